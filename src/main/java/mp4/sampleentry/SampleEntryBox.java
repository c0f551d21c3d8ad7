package mp4.sampleentry;

import com.googlecode.mp4parser.AbstractContainerBox;

/**
 * Base for sample entry boxes; the type string goes straight to AbstractContainerBox.
 */
public abstract class SampleEntryBox extends AbstractContainerBox implements SampleEntry {
    /**
     * Stays 1 until parse reads the stored value.
     */
    public int dataReferenceIndex = 1;

    public SampleEntryBox(String type) {
        super(type);
    }
}

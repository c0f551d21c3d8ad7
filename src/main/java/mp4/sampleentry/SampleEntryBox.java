package mp4.sampleentry;

import vendor.isobmff.core.AbstractBox;

/**
 * Base for sample entry boxes; the type string goes straight to AbstractBox.
 */
public abstract class SampleEntryBox extends AbstractBox implements SampleEntry {
    /**
     * Stays 1 until parse reads the stored value.
     */
    public int dataReferenceIndex = 1;

    public SampleEntryBox(String type) {
        super(type);
    }
}

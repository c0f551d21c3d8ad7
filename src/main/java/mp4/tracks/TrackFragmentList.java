package mp4.tracks;

import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.samples.FragmentedMp4SampleList;
import com.googlecode.mp4parser.authoring.samples.DefaultMp4SampleList;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.fragment.MovieExtendsBox;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only list of the samples of the track that owns the given sample description; get and
 * size delegate to samples.
 */
public class TrackFragmentList extends AbstractList {

    public List<Sample> samples;

    public TrackFragmentList(SampleDescriptionBox sampleDescriptionBox, IsoFile... additionalFragments) {
        // Taken two levels above the owning TrackBox: the movie box, then that box's parent.
        Container parent = ((Box) trackBox(sampleDescriptionBox).getParent()).getParent();
        // True only when the movie box holds no MovieExtendsBox children.
        boolean unfragmented = trackBox(sampleDescriptionBox).getParent().getBoxes(MovieExtendsBox.class).isEmpty();

        if (!unfragmented) {
            // MovieExtendsBox present: the samples are read from the fragments
            samples = new FragmentedMp4SampleList(trackId(sampleDescriptionBox), parent, additionalFragments);
        } else {
            // additional fragments are only accepted for fragmented files
            if (additionalFragments.length > 0) {
                // Fails the constructor, so no instance exists when extra fragment files are
                // passed in this branch.
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with " +
                        "( fragmented MP4 files AND additional fragments in standalone files )");
            }

            samples = new DefaultMp4SampleList(trackId(sampleDescriptionBox), parent);
        }
    }

    @Override
    public Object get(int location) {
        return samples.get(location);
    }

    @Override
    public int size() {
        return samples.size();
    }

    /** TrackBox that holds the given box, found by walking up the parents. */
    private static TrackBox trackBox(Box box) {
        Container c = box.getParent();
        while (c instanceof Box && !(c instanceof TrackBox)) {
            c = ((Box) c).getParent();
        }
        return (TrackBox) c;
    }

    /** Id of the track whose TrackBox holds the given box, found by walking up the parents. */
    private static long trackId(Box box) {
        Container c = box.getParent();
        while (c instanceof Box && !(c instanceof TrackBox)) {
            c = ((Box) c).getParent();
        }
        return ((TrackBox) c).getTrackHeaderBox().getTrackId();
    }
}

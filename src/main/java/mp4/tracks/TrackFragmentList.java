package mp4.tracks;

import vendor.isobmff.core.authoring.Track2;
import vendor.isobmff.core.authoring.samples.FragmentedTrackList;
import vendor.isobmff.core.authoring.samples.StaticTrackList;
import vendor.mp4.iso.IsoFile;
import vendor.mp4.iso.boxes.Box;
import vendor.mp4.iso.boxes.ContainerBox;
import vendor.mp4.iso.boxes.SampleDescriptionBox;
import vendor.mp4.iso.boxes.fragment.TrackBox;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only list of the Track2 items for the track that owns the given sample description; get and
 * size delegate to trafs.
 */
public class TrackFragmentList extends AbstractList {

    public List<Track2> trafs;

    public TrackFragmentList(SampleDescriptionBox sampleDescriptionBox, IsoFile... additionalFragments) {
        // Taken two levels up: the sample description's parent, then that box's parent.
        ContainerBox parent = ((Box) sampleDescriptionBox.parent).getParent();
        // True only when the sample description's parent holds no TrackBox children.
        boolean liveStreamFilm = sampleDescriptionBox.parent.getBoxes(TrackBox.class).isEmpty();

        if (!liveStreamFilm) {
            // TrackBox children present: the samples are read from the fragments
            trafs = new FragmentedTrackList(sampleDescriptionBox.getIsoFile().getMovieFragments(), parent, additionalFragments);
        } else {
            // additional fragments are only accepted for fragmented files
            if (additionalFragments.length > 0) {
                // Fails the constructor, so no instance exists when extra fragment files are
                // passed in this branch.
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with " +
                        "( fragmented MP4 files AND additional fragments in standalone files )");
            }

            trafs = new StaticTrackList(sampleDescriptionBox.getIsoFile().getMovieFragments(), parent);
        }
    }

    @Override
    public Object get(int location) {
        return trafs.get(location);
    }

    @Override
    public int size() {
        return trafs.size();
    }
}

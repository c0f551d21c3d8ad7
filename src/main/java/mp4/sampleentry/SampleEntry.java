package mp4.sampleentry;

import vendor.mp4.iso.boxes.Box;

/**
 * Marker type that adds no members to Box.
 */
public interface SampleEntry extends Box {

}

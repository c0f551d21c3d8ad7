/*
 * Marker interface for sample entry boxes; it adds nothing to Box.
 */
package mp4.sampleentry;

import com.coremedia.iso.boxes.Box;

public interface SampleEntry extends Box {

}

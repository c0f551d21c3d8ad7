// Stand-in for Telegram's org.telegram.messenger.MediaController (never published as an
// artifact): finding a track of a media file, and converting a video. The converter is an engine
// (MediaCodec re-encoding), so here it is a plain stand-in: the result file gets the source's
// samples as they are, cut to the requested time range (mp4parser) when one is given.
package org.telegram.messenger;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MediaController {

    /** The index of the first audio (or video) track, or -5 when there is none. */
    public static int findTrack(MediaExtractor extractor, boolean audio) {
        String prefix = audio ? "audio/" : "video/";
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) return i;
        }
        return -5;
    }

    public static boolean convertVideo(VideoEditedInfo info) {
        try {
            if (info.endTime > 0) {
                cut(info);
                return true;
            }
            Files.copy(info.originalFile.toPath(), info.resultFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The samples of each track from startTime to endTime (microseconds) into the result file. */
    private static void cut(VideoEditedInfo info) throws IOException {
        Movie source = MovieCreator.build(info.originalFile.getAbsolutePath());
        Movie result = new Movie();
        for (Track track : source.getTracks()) {
            long from = -1, to = 0, time = 0;
            long[] durations = track.getSampleDurations();
            for (int i = 0; i < durations.length; i++) {
                long at = time * 1_000_000L / track.getTrackMetaData().getTimescale();
                if (at >= info.startTime && at < info.endTime) {
                    if (from < 0) from = i;
                    to = i + 1;
                }
                time += durations[i];
            }
            if (from >= 0) result.addTrack(new CroppedTrack(track, from, to));
        }
        try (FileOutputStream out = new FileOutputStream(info.resultFile)) {
            new DefaultMp4Builder().build(result).writeContainer(out.getChannel());
        }
    }
}

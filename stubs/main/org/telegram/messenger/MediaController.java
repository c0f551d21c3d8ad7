// Stand-in for Telegram's org.telegram.messenger.MediaController (never published as an
// artifact): finding a track of a media file, and converting a video. The converter is an engine
// (MediaCodec re-encoding), so here it is a plain stand-in: the result file gets the source's
// bytes as they are.
package org.telegram.messenger;

import android.media.MediaExtractor;
import android.media.MediaFormat;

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
            Files.copy(info.originalFile.toPath(), info.resultFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

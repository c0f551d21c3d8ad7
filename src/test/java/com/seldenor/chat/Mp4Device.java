package com.seldenor.chat;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's camera and media framework for the video tests: a recorded clip (an MP4 of one
 * video track, one frame a second, written with mp4parser) and a MediaExtractor that reads a
 * file's tracks (kind, size, duration) from the MP4 itself.
 */
public final class Mp4Device {
    static final int WIDTH = 640;
    static final int HEIGHT = 360;

    private Mp4Device() {
    }

    /** Records a clip of the given seconds into file, and lets the media player open it. */
    public static File record(Context context, File file, int seconds) throws IOException {
        Movie movie = new Movie();
        movie.addTrack(new Clip(seconds));
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    /** The length of an MP4 file's first track, in milliseconds. */
    public static long durationMs(File file) throws IOException {
        Track track = MovieCreator.build(file.getAbsolutePath()).getTracks().get(0);
        return track.getDuration() * 1000 / track.getTrackMetaData().getTimescale();
    }

    /** A video track of one-second frames. */
    private static final class Clip extends AbstractTrack {
        private final int seconds;
        private final TrackMetaData meta = new TrackMetaData();
        private final SampleDescriptionBox description = new SampleDescriptionBox();

        Clip(int seconds) {
            super("clip");
            this.seconds = seconds;
            meta.setTimescale(1000);
            meta.setWidth(WIDTH);
            meta.setHeight(HEIGHT);
            VisualSampleEntry avc1 = new VisualSampleEntry("avc1");
            avc1.setWidth(WIDTH);
            avc1.setHeight(HEIGHT);
            description.addBox(avc1);
        }

        @Override
        public SampleDescriptionBox getSampleDescriptionBox() {
            return description;
        }

        @Override
        public long[] getSampleDurations() {
            long[] d = new long[seconds];
            Arrays.fill(d, 1000);
            return d;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return meta;
        }

        @Override
        public String getHandler() {
            return "vide";
        }

        @Override
        public List<Sample> getSamples() {
            List<Sample> samples = new ArrayList<>();
            for (int i = 0; i < seconds; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) i})));
            return samples;
        }

        @Override
        public void close() {
        }
    }

    /** MediaExtractor over an MP4 file: its tracks as the file describes them. */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        private static final java.util.Set<String> read = new java.util.HashSet<>();

        @Implementation
        @Override
        protected void setDataSource(String path) {
            try {
                if (read.add(path))
                for (Track t : MovieCreator.build(path).getTracks()) {
                    MediaFormat format = t.getHandler().equals("vide")
                            ? MediaFormat.createVideoFormat("video/avc", (int) t.getTrackMetaData().getWidth(), (int) t.getTrackMetaData().getHeight())
                            : MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
                    format.setLong(MediaFormat.KEY_DURATION, t.getDuration() * 1_000_000L / t.getTrackMetaData().getTimescale());
                    ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[0]);
                }
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            super.setDataSource(path);
        }
    }
}

package com.seldenor.chat;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.mp4parser.iso14496.part15.AvcConfigurationBox;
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
            AvcConfigurationBox avcC = new AvcConfigurationBox();
            avcC.setConfigurationVersion(1);
            avcC.setAvcProfileIndication(66);
            avcC.setProfileCompatibility(0xC0);
            avcC.setAvcLevelIndication(30);
            avcC.setLengthSizeMinusOne(3);
            avcC.setSequenceParameterSets(List.of(sps()));
            avcC.setPictureParameterSets(List.of(new byte[]{0x68, (byte) 0xCE, 0x38, (byte) 0x80}));
            avc1.addBox(avcC);
            description.addBox(avc1);
        }

        /** The sequence parameter set of a baseline-profile stream of WIDTH x HEIGHT (16-pixel blocks, the bottom cropped). */
        private static byte[] sps() {
            StringBuilder bits = new StringBuilder("01100111").append("01000010").append("11000000").append("00011110");
            int blocksHigh = (HEIGHT + 15) / 16;
            for (int v : new int[]{0, 0, 2, 1}) golomb(bits, v); // set id, frame number size, picture order type, reference frames
            bits.append('0');
            golomb(bits, WIDTH / 16 - 1);
            golomb(bits, blocksHigh - 1);
            bits.append("111"); // frames only, direct 8x8, cropped
            for (int v : new int[]{0, 0, 0, (blocksHigh * 16 - HEIGHT) / 2}) golomb(bits, v);
            bits.append("01"); // no VUI, stop bit
            while (bits.length() % 8 != 0) bits.append('0');
            byte[] out = new byte[bits.length() / 8];
            for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(bits.substring(8 * i, 8 * i + 8), 2);
            return out;
        }

        private static void golomb(StringBuilder bits, int value) {
            String code = Integer.toBinaryString(value + 1);
            bits.append("0".repeat(code.length() - 1)).append(code);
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

    /** The camera's recorder: what it recorded, a clip of the seconds it ran, in its output file. */
    @Implements(android.media.MediaRecorder.class)
    public static class Recorder extends org.robolectric.shadows.ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = android.os.SystemClock.elapsedRealtime();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                record(org.robolectric.RuntimeEnvironment.getApplication(), new File(getOutputPath()),
                        (int) ((android.os.SystemClock.elapsedRealtime() - started) / 1000));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The camera preview's surface: there as soon as the view is (no GPU draws it here). */
    @Implements(android.view.TextureView.class)
    public static class Preview extends org.robolectric.shadows.ShadowTextureView {
        @Implementation
        protected boolean isAvailable() {
            return true;
        }

        @Implementation
        protected android.graphics.SurfaceTexture getSurfaceTexture() {
            return null;
        }
    }
}

/*
 * Cuts and re-encodes MP4 video files. trim crops every track of a parsed MP4 to the samples
 * between a start and an end time and writes a new container with mp4parser. trimVideo and
 * convertVideo read the frame size, frame rate and bitrate with MediaExtractor and
 * MediaMetadataRetriever, fill a VideoEditedInfo, hand it to MediaController.convertVideo and
 * return the resultFile it holds afterwards. convertVideo also picks the output size and bitrate
 * from the source resolution, and getFileExtension gives all three methods the output suffix.
 */
package com.seldenor.videoprofile.trimlib;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;

public class TrimUtils {
    /**
     * Takes the bounds in milliseconds, works in seconds, and writes a file named from the current
     * time plus the source's extension into folder.
     */
    public static File trim(File src, File folder, double startMs, double endMs) throws IOException {

        FileDataSourceImpl mp4 = new FileDataSourceImpl(src);
        Movie sourceMovie = MovieCreator.build(mp4);

        // The source tracks are kept here and the movie gets an empty list, so the loop reads the
        // original tracks while addTrack fills the new list with their cropped versions.
        List<Track> tracks = sourceMovie.getTracks();
        sourceMovie.setTracks(new LinkedList<Track>());

        double startSeconds = startMs / 1000;
        double endSeconds = endMs / 1000;

        for (Track currentTrack : tracks) {
            // The counters restart for each track because audio and video samples have different
            // durations, so every track gets its own sample indices for the same times.
            long currentSample = 0;
            double currentTime = 0;
            // Starting at -1 lets the first sample, at time 0, pass the currentTime > lastTime
            // test.
            double lastTime = -1;
            long startSample = -1;
            long endSample = -1;

            for (int n = 0; n < currentTrack.getSampleDurations().length; n++) {
                long delta = currentTrack.getSampleDurations()[n];

                // The condition currentTime > lastTime skips samples that start at the same time
                // as the one before, so the first of them is kept. startSample ends as the last
                // sample starting at or before the start time. With 0.04 s samples and a 1.0 s
                // start, that is sample 25.
                if (currentTime > lastTime && currentTime <= startSeconds) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                // endSample is found the same way, so a sample starting exactly at the end time
                // is still included. Both stay -1 only when the bound is below zero.
                if (currentTime > lastTime && currentTime <= endSeconds) {
                    // current sample is still before the new endtime
                    endSample = currentSample;
                }

                lastTime = currentTime;
                // Durations are in the track's timescale units, so they are divided by it to get
                // seconds; a delta of 3600 at timescale 90000 adds 0.04 s.
                currentTime += (double) delta / (double) currentTrack.getTrackMetaData().getTimescale();
                currentSample++;
            }

            // The sample indices found for this track become its crop range, wrapped in an
            // AppendTrack before being added to the rebuilt movie.
            sourceMovie.addTrack(new AppendTrack(new CroppedTrack(currentTrack, startSample, endSample)));

        }

        // The name is only precise to the second, so two trims in the same second share a name;
        // createNewFile is then skipped and FileOutputStream truncates, leaving the later result.
        String outputFileName = "TRIMMED_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + getFileExtension(src);

        File outputFile = new File(folder, outputFileName);
        if (!outputFile.exists())
            outputFile.createNewFile();

        long buildStart = System.currentTimeMillis();

        // The builder lays out the cropped tracks as a new MP4 box structure; nothing reaches the
        // disk until writeContainer.
        Container isoFile = new DefaultMp4Builder().build(sourceMovie);

        long writeStart = System.currentTimeMillis();
        FileOutputStream fos = new FileOutputStream(outputFile);
        FileChannel fc = fos.getChannel();
        isoFile.writeContainer(fc);

        fc.close();
        fos.close();
        long writeEnd = System.currentTimeMillis();
        System.err.println("Building IsoFile took : " + (writeStart - buildStart) + "ms");
        System.err.println("Writing IsoFile took  : " + (writeEnd - writeStart) + "ms");
        System.err.println("Writing IsoFile speed : " + (new File(String.format("output-%f-%f.mp4", startSeconds, endSeconds)).length() / Math.max(1, writeEnd - writeStart) / 1000) + "MB/s");

        return outputFile;
    }

    /**
     * Builds the start time of every sync sample, then returns the first one later than time when
     * next is true, or else the last one at or before it. With sync samples at 0, 2 and 4 s and
     * time 3, next gives 4 and otherwise 2.
     */
    private static double correctTimeToSyncSample(Track currentTrack, double time, boolean next) {
        int syncSampleCount = currentTrack.getSyncSamples().length;
        double[] sampleAlignedTimes = new double[syncSampleCount];

        int currentSample = 0;
        double currentTime = 0;
        double lastTime = 0;

        for (int i = 0; i < currentTrack.getSampleDurations().length; i++) {
            long delta = currentTrack.getSampleDurations()[i];
            // Sync sample numbers are 1-based, hence currentSample + 1, and the binary search
            // expects getSyncSamples to be sorted.
            if (Arrays.binarySearch(currentTrack.getSyncSamples(), currentSample + 1) >= 0) {
                // current sample is also a sync sample
                sampleAlignedTimes[Arrays.binarySearch(currentTrack.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / (double) currentTrack.getTrackMetaData().getTimescale();
            currentSample++;
        }
        for (int i = 0; i < syncSampleCount; i++) {
            double sample = sampleAlignedTimes[i];
            if (sample > time) {
                return next ? sample : lastTime;
            }
            lastTime = sample;
        }
        // Reached when no sync sample starts after time, so the last sync time is returned
        // whatever next is.
        return sampleAlignedTimes[syncSampleCount - 1];
    }

    /**
     * Cuts the range between startTime and endTime out of the video into a temp file
     * in the app's movies directory. The folder argument is not used.
     */
    public static File trimVideo(Context context, File videoFile, File folder, int startTime, int endTime) throws IOException {
        // createTempFile appends its own random digits to this prefix, so the name is unique even
        // when the millisecond value repeats.
        String outputFileName = "Video_".concat("" + Calendar.getInstance().getTimeInMillis());
        File outputFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File outputvideoFile = File.createTempFile(outputFileName, getFileExtension(videoFile), outputFile);

        Log.d("VideoUploadLog_trimVideoFunction", "Start");
        // The int bounds are multiplied by 1000 before VideoEditedInfo receives them.
        VideoEditedInfo convert = new VideoEditedInfo(videoFile, outputvideoFile, startTime * 1000, endTime * 1000);

        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(videoFile.getAbsolutePath());
        // The width, height and frame rate below are read from the format of the track index
        // MediaController.findTrack returns.
        int trackId = MediaController.findTrack(extractor, false);
        MediaFormat format = extractor.getTrackFormat(trackId);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoFile.getAbsolutePath());

        convert.resultWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        convert.resultHeight = format.getInteger(MediaFormat.KEY_HEIGHT);

        String bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        // A missing bitrate entry becomes -1; a non-numeric one makes parseInt throw
        // NumberFormatException.
        int bitRate = bitRateStr == null ? -1 : Integer.parseInt(bitRateStr);
        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            convert.framerate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        }

        convert.bitrate = bitRate;
        // Both readers are released before the conversion, so they hold no handle on the source
        // while it is read again.
        retriever.release();
        extractor.release();

        Log.d("VideoUploadLog_ConvertVideo-start", "Startstart_time".concat("" + startTime).concat("end_time").concat("" + endTime));
        MediaController.convertVideo(convert);
        Log.d("VideoUploadLog_ConvertVideo-End", "End");
        // The returned file is the resultFile set on convert, not the temp file created above.
        outputFile = convert.resultFile;

        Log.d("myphoto", outputFile.getAbsolutePath());
        return outputFile;
    }

    public static File convertVideo(Context context, File videofile, File folder) throws IOException {
        String outputFileName = "CONVERT_".concat(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        File outputFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File outputvideoFile = File.createTempFile(outputFileName, getFileExtension(videofile), outputFile);

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videofile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int trackId = MediaController.findTrack(extractor, false);
        MediaFormat format = extractor.getTrackFormat(trackId);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videofile.getAbsolutePath());
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);

        String bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        int bitRate = bitRateStr == null ? -1 : Integer.parseInt(bitRateStr);

        // When the format has no frame rate, the 15 fps cap is used as the original rate.
        int originalFrameRate = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 15;
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalFrameRate::" + originalFrameRate);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalBitRate::" + bitRate);
        // Caps the frame rate at 15: 30 becomes 15, while 12 stays 12.
        int frameRate = originalFrameRate > 15 ? 15 : originalFrameRate;
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "FrameRate:::" + frameRate);

        // KEY_DURATION is in microseconds; here it only feeds the size estimate logged below.
        long trackDuration = format.getLong(MediaFormat.KEY_DURATION);

        retriever.release();
        extractor.release();

        // Caps at 900000 while a missing bitrate stays -1; the cap reaches the output only through
        // the rescaling branch.
        int limitedBitRate = bitRate > 900000 ? 900000 : bitRate;
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalBitRate::" + limitedBitRate);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "original_width" + width);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "original_height" + height);

        int resultWidth = 0, resultHeight = 0;
        int compressionRatio = 0, select_comp = 3;

        // Resolution tier of the source, from 1 (up to 480) to 5 (above 1280)
        if (width <= 480 && height <= 480)
            compressionRatio = 1;
        else if (width <= 640 && height <= 640)
            compressionRatio = 2;
        else if (width <= 848 && height <= 848)
            compressionRatio = 3;
        else if (width <= 1280 && height <= 1280)
            compressionRatio = 4;
        else
            compressionRatio = 5;

        Log.d("VideoUploadLog_compression_ratio", "resolution:::-" + select_comp);

        Log.d("VideoUploadLog_compression_count1", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

        // Tiers 1 to 3 give select_comp = tier - 1 and take the keep-size branch further down.
        // Tiers 4 and 5 leave it at 3, so the rescaling branch runs with the 1280 default case.
        select_comp = compressionRatio <= select_comp ? compressionRatio - 1 : select_comp;
        Log.d("VideoUploadLog_compression_count2", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

        if (select_comp != compressionRatio - 1) {
            Log.d("VideoUploadLog_compression_count3", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

            float maxSize = 0, bitRatio = 0;
            int TargetBitrate = 0;

            switch (select_comp) {
                case 0:
                    maxSize = 432.0f;
                    TargetBitrate = 400000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;
                case 1:
                    maxSize = 640.0f;
                    TargetBitrate = 900000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;

                case 2:
                    maxSize = 848.0f;
                    TargetBitrate = 1100000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;
                default:
                    maxSize = 1280.0f;
                    TargetBitrate = 2500000;
                    Log.d("VideoUploadLog_case::", "default" + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
            }

            // The scale maps the longer side to maxSize. A 1920x1080 source gets 1280 / 1920,
            // about 0.667, and becomes 1280x720.
            bitRatio = (width > height) ? maxSize / width : maxSize / height;
            Log.d("VideoUploadLog_ConvertVideo_scale", "" + bitRatio);
            // Halving, rounding and doubling always yields an even dimension; 1080 * 0.667 / 2
            // rounds to 360, giving 720.
            resultWidth = Math.round(width * bitRatio / 2) * 2;
            resultHeight = Math.round(height * bitRatio / 2) * 2;
            Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "result_width" + resultWidth);
            Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "result_height" + resultHeight);


            if (limitedBitRate != 0) {
                // scale the source bitrate with the frame size, capped by the target bitrate
                limitedBitRate = Math.min(TargetBitrate, (int) (bitRate * bitRatio));
                Log.d("MySeekLog", "Frame siwze " + limitedBitRate / 8 * trackDuration / 1000);
            }
            bitRate = limitedBitRate;
        }

        // Sources up to 848 on both sides keep their size, and bitRate here is still the value
        // read from metadata rather than limitedBitRate.
        if (select_comp == compressionRatio - 1) {

            Log.d("VideoUploadLog_selectedCompression", "Bitrate1::" + bitRate);
            Log.d("VideoUploadLog_selectedCompression", String.valueOf(select_comp) + "resultWid::" + width + "resultHeight::" + height);
            Log.d("VideoUploadLog_compression_count4", "count:::-" + compressionRatio + "resultWid::" + width + "resultHeight::" + height);
            resultWidth = width;
            resultHeight = height;

        }

        long start_time = Calendar.getInstance().getTimeInMillis();
        Log.d("VideoUploadLog_Compression_ConvertVideo", "Start".concat("" + new Date(start_time)));

        Log.d("VideoUploadLog_selectedCompression", "Bitrate2::" + bitRate);
        Log.d("VideoUploadLog_selectedCompression", "Framerate::" + frameRate);

        VideoEditedInfo convert = new VideoEditedInfo(videofile, outputvideoFile, resultWidth, resultHeight, frameRate, bitRate);

        // A fresh extractor is opened because the first one was released, this time only to read
        // the duration for the end time.
        extractor = new MediaExtractor();
        extractor.setDataSource(videofile.getAbsolutePath());
        trackId = MediaController.findTrack(extractor, false);
        format = extractor.getTrackFormat(trackId);
        convert.startTime = 0;
        // The microsecond duration is cast to int, which wraps for sources longer than about 2147
        // seconds.
        convert.endTime = (int) format.getLong(MediaFormat.KEY_DURATION);

        extractor.release();
        MediaController.convertVideo(convert);
        outputFile = convert.resultFile;

        long end_time = Calendar.getInstance().getTimeInMillis();

        Log.d("VideoUploadLog_Compression_ConvertVideo", "End" + new Date(end_time) + "");

        // Integer division truncates to whole seconds, so a 1999 ms conversion logs 1.
        long convert_time = (end_time - start_time) / 1000;

        Log.d("VideoUploadLog_compression_ConvertTime", convert_time + " seconds");

        return outputFile;
    }


    /**
     * Returns the name from its last dot on, dot included, so "clip.v2.mp4" gives ".mp4", a name
     * with no dot gives "", and ".nomedia" is returned whole.
     */
    public static String getFileExtension(File file) {
        String extension = "";

        String name = file.getName();
        int i = name.lastIndexOf(".");
        if (i == -1) {
            return extension;
        }

        return name.substring(i);
    }
}

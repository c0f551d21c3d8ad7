// Stand-in for the video conversion request of Telegram's messenger code (org.telegram.messenger,
// never published as an artifact), which the code builds for MediaController.convertVideo: the
// source and result files, the range to keep (microseconds) and the result's size, frame rate
// and bit rate.
package org.telegram.messenger;

import java.io.File;

public class VideoEditedInfo {
    public File originalFile;
    public File resultFile;
    public long startTime;
    public long endTime = -1;
    public int resultWidth;
    public int resultHeight;
    public int framerate;
    public int bitrate;

    public VideoEditedInfo(File originalFile, File resultFile, long startTime, long endTime) {
        this.originalFile = originalFile;
        this.resultFile = resultFile;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public VideoEditedInfo(File originalFile, File resultFile, int resultWidth, int resultHeight, int framerate, int bitrate) {
        this.originalFile = originalFile;
        this.resultFile = resultFile;
        this.resultWidth = resultWidth;
        this.resultHeight = resultHeight;
        this.framerate = framerate;
        this.bitrate = bitrate;
    }
}

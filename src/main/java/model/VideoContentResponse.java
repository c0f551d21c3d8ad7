package model;

/**
 * Reply of the video-profile content call: the texts shown after a recording.
 */
public class VideoContentResponse extends BaseResponse {
    public Content RECORDINGSUCCESS;

    public static class Content {
        public String HEADING;
        public String CONTENT;
    }
}

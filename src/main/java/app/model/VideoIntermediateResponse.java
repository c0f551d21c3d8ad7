package app.model;

/**
 * Reply of the video-call notification intermediate call.
 */
public class VideoIntermediateResponse extends BaseResponse {
}

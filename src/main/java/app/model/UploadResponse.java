package app.model;

/**
 * Reply of a multipart file upload (trust-badge image, profile video): the outcome in
 * RESPONSECODE/ERRCODE and the server's message (MESSAGE, or MSG on the video upload).
 */
public class UploadResponse extends BaseResponse {
    public String MESSAGE;
    public String MSG;
}

package app.model;

/**
 * Reply of approving a photo-password request.
 */
public class PhotoRequestResponse extends BaseResponse {
}

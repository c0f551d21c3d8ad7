package app.model;

public class RatingBarResponse extends BaseResponse {
    /**
     * Wraps one RatingDetails; it stays null if the server sends none.
     */
    public RatingDetails RATINGBARDET;
    /** 0 when the request succeeded. */
    public int ERRORCODE;
}

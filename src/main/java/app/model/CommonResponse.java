package app.model;

/**
 * Reply of the NRI auto-renewal call.
 */
public class CommonResponse extends BaseResponse {
    public int ERRORCODE;
    public String MESSAGE;
}

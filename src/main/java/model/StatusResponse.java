package model;

/**
 * Reply of the calls that report a status with a message (country code, payment verification).
 */
public class StatusResponse extends BaseResponse {
    public String PHONENO;
    public String ERRMSG;
    public String MESSAGE;
}

package model;

import java.util.List;

/**
 * Reply of the calls that report a status with a message (country code, payment verification);
 * the country-code lookup lists the phone numbers found (PHONENO).
 */
public class StatusResponse extends BaseResponse {
    public List<String> PHONENO;
    public String ERRMSG;
    public String MESSAGE;
}

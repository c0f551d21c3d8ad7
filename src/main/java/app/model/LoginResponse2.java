package app.model;

/**
 * Reply of the auto-login lookup the install referrer triggers (request 1341): the member's login
 * id and the encrypted password (decrypt with Config.getDecryptedPhoneDetails).
 */
public class LoginResponse2 extends BaseResponse {
    public String USERID;
    public String PASSWORD;
}

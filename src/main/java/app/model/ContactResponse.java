package app.model;

/**
 * Reply of the safety feature flags: the safety contact number.
 */
public class ContactResponse extends BaseResponse {
    public String SAFEMATRICONTACT;
}

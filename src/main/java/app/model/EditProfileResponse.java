package app.model;

/**
 * Reply of a profile edit or feedback report.
 */
public class EditProfileResponse extends BaseResponse {
    public String SUCCESSCONTENT;
    public String ERRORCONTENT;
    public String SAFEMATRICONTACT;
}

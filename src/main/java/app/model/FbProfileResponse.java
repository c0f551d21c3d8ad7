package app.model;

import java.util.ArrayList;

/**
 * Reply of GET_FB_INFO (BmApiInterface.getSocialBadgeInfo): the Facebook details a member linked
 * to the profile, as ViewFacebookProfile shows them; PHOTOS holds photo URLs.
 */
public class FbProfileResponse extends BaseResponse {
    public String NAME;
    public String FIRSTNAME;
    public String LASTNAME;
    public String PROFILEIMAGE;
    public String BIRTHDAY;
    public String GENDER = "";
    public String LOCATION = "";
    public String HOMETOWN = "";
    public String EMAIL = "";
    public ArrayList<String> PHOTOS;
}

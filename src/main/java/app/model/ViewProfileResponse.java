package app.model;

/**
 * Reply of the view-profile calls as the Java screens read it to share a profile: the address
 * it is shared by (OTHERINFO.SHAREURL), the member's name, phone number and photo.
 */
public class ViewProfileResponse extends BaseResponse {

    public ProfileDet PROFILEDET;

    public static class ProfileDet {
        public PersonalInfo PERSONALINFO;
        public OtherInfo OTHERINFO;
        public PhotoInfo PHOTOINFO;
    }

    public static class PersonalInfo {
        public String NAME;
    }

    public static class OtherInfo {
        public String SHAREURL;
        public String PHONENO;
    }

    public static class PhotoInfo {
        public String PHOTOURL;
    }
}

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
        /** The member's partner preferences as display text, which the strict filter screen lists. */
        public MemberPref MEMBERPREF;
    }

    public static class PersonalInfo {
        public String NAME;
        /** "Male" or "Female"; the strict filter screen reads the first letter. */
        public String GENDER;
    }

    public static class OtherInfo {
        public String SHAREURL;
        public String PHONENO;
    }

    public static class PhotoInfo {
        public String PHOTOURL;
    }

    /**
     * Partner preferences as the view-profile reply sends them: display text per field ("-" or
     * empty when not set), age as numbers and height as a from/to pair of texts.
     */
    public static class MemberPref {
        public SelectContactFilterResponse.AgeRange AGE;
        public HeightRange HEIGHT;
        public String MARITALSTATUS;
        public String HAVECHILD;
        public String PHYSICALSTATUS;
        public String EATINGHABITS;
        public String SMOKINGHABITS;
        public String DRINKINGHABITS;
        public String MOTHERTONGUE;
        public String RELIGION;
        public String RELIGIONVAL;
        public String CASTE;
        public String SUBCASTE;
        public String STAR;
        public String GOTHRA;
        public String MANGLIK;
        public String MANGLIKLABEL;
        public String EDUCATION;
        public String EMPLOYEDIN;
        public String OCCUPATION;
        public String ANNUALINCOME;
        public String COUNTRY;
        public String RESIDINGSTATE;
        public String RESIDINGCITY;
        public String CITIZENSHIP;
        public String ANCESTRAL;
    }

    public static class HeightRange {
        public String FROM;
        public String TO;
    }
}

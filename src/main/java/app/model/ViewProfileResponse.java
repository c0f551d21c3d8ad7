package app.model;

/**
 * Reply of the view-profile calls as the Java screens read it to share a profile: the address
 * it is shared by (OTHERINFO.SHAREURL), the member's name, phone number and photo; and of the
 * own-profile call (appownprofile), which edit profile shows section by section.
 */
public class ViewProfileResponse extends BaseResponse {

    public ProfileDet PROFILEDET;

    public static class ProfileDet {
        public PersonalInfo PERSONALINFO;
        public OtherInfo OTHERINFO;
        public PhotoInfo PHOTOINFO;
        /** The member's partner preferences as display text, which the strict filter screen lists. */
        public MemberPref MEMBERPREF;
        /** The own profile's sections (appownprofile), each field as display text ("" when not given). */
        public ReligiousInfo RELIGIOUSINFO;
        public LocationInfo LOCATIONINFO;
        public ProfessionalInfo PROFESSIONALINFO;
        public FamilyInfo FAMILYINFO;
        public ProfileDetailResponse.HobbiesInfo HOBBIESINFO;
        /** 1: the partner preference is set on the web page (newPPLayout), not in sections. */
        public int ACCEPTABLEFLAG;
    }

    public static class PersonalInfo {
        public String NAME;
        /** "Male" or "Female"; the strict filter screen reads the first letter. */
        public String GENDER;
        /** The heading of the member's own words and the words themselves. */
        public String TITLE;
        public String ABOUTME;
        public String MATRIID;
        public String AGE;
        public String HEIGHT;
        public String MARITALSTATUS;
        public String PROFILECREATEDBY;
        public String PHYSICALSTATUS;
        public String BODYTYPE;
        public String COMPLEXION;
        public String EATINGHABITS;
        public String DRINKINGHABITS;
        public String SMOKINGHABITS;
    }

    public static class ReligiousInfo {
        public String RELIGION;
        public String MOTHERTONGUE;
        public String CASTE;
        public String SUBCASTE;
        public String GOTHRA;
        public String STAR;
        public String RAASI;
        public String DOSHAM;
    }

    public static class LocationInfo {
        public String COUNTRY;
        public String RESIDINGSTATE;
        public String RESIDINGCITY;
        public String CITIZENSHIP;
        public String ANCESTRALORIGIN;
    }

    public static class ProfessionalInfo {
        public String EDUCATION;
        public String EMPLOYEDIN;
        public String OCCUPATION;
        public String ANNUALINCOME;
    }

    public static class FamilyInfo {
        public String FAMILYVALUE;
        public String FAMILYTYPE;
        public String FAMILYSTATUS;
        public String FATHEROCCUPATION;
        public String MOTHEROCCUPATION;
        public Brothers BROTHERS;
        public Sisters SISTERS;
        /** The heading of the words about the family and the words ("" or "Not specified" when none). */
        public String ABOUTFAMILYTITLE;
        public String ABOUTFAMILY;
    }

    /** How many brothers the member has and how many of them are married ("-" when not given). */
    public static class Brothers {
        public String NOOFBROTHERS;
        public String BROTHERSMARRIED;
    }

    /** How many sisters the member has and how many of them are married ("-" when not given). */
    public static class Sisters {
        public String NOOFSISTERS;
        public String SISTERMARRIED;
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
        /** The heading of the words about the partner sought and the words. */
        public String PARTNERDESCLABEL;
        public String PARTNERDESCRIPTION;
    }

    public static class HeightRange {
        public String FROM;
        public String TO;
    }
}

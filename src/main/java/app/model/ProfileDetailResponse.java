/*
 * Holds one member's profile as PROFILEDET: identity and contact, religion and caste, birth date
 * parts, residence, marital and children data, plus nested hobbies and sibling records. Most
 * choices arrive as int codes, and several have a text twin beside the code, such as CASTETXT or
 * COUNTRYTXT.
 */
package app.model;

public class ProfileDetailResponse extends BaseResponse {
    public ProfileDetail PROFILEDET;

    /**
     * Ints default to 0 and strings to null, so a zero code and an unset code look alike.
     */
    public static class ProfileDetail {
        public int MOTHERTONGUE;
        public int AGE;
        public int FRUADPHONE;
        public String PASSWD1;
        public String REGVAL;
        public String MOBILENO;
        public String GENDER;
        public String EMAIL;
        public int LANDINGPAGE;
        public int COUNTRYCODE;
        public String NAME;
        public int REGRESIDENTSTATUS;

        public int RELIGION;
        public int CASTE_NORMAL;
        public int DOSHAM;
        public int CITIZENSHIP;
        public String CASTETXT;
        public String SUBCASTETXT;
        public String CASTENORMALTXT;
        public String COUNTRYTXT;

        /**
         * The birth date is split into day, month and year ints; there is no single date field
         * here.
         */
        public int DOBDAY;
        public int DOBMONTH;
        public int DOBYEAR;
        public int M_COUNTRYCODE;
        public String CHILDLIVINGWITHME;
        public int NOOFCHILDREN;
        public int BYWHOM;
        public int COUNTRY;
        public int RESIDINGSTATE;
        public int RESIDINGCITYID;
        public int SUBCASTEID;
        public String GOTHRA;
        public int GOTHRAID;
        public String GOTHRAMFREETXT;
        public String GOTHRAMTXT;
        public String STATE;
        public String CITY;
        public String RESIDINGCITY;
        public String DOSHAMTYPE;
        public String SUBCASTE;
        public String SUBCASTEFREETXT;
        public int MARITAL_STATUS;
        public String CASTE_FREETEXT;
        public String SAMECASTE;
        /**
         * HOBBIESINFO and FAMILYINFO start null, so check them before reading their fields.
         */
        public HobbiesInfo HOBBIESINFO;
        public FamilyInfo FAMILYINFO;
    }

    /**
     * The member's hobbies and interests, each category the selected entries as one
     * comma-separated string ("-" when none).
     */
    public static class HobbiesInfo {
        public String HOBBIES;
        public String INTERESTS;
        public String MUSIC;
        public String READS;
        public String MOVIES;
        public String SPORTS;
        public String CUISINE;
        public String DRESSSTYLE;
        public String LANGUAGES;
    }

    /**
     * The member's siblings: how many brothers and sisters, and how many of each are married
     * (counts as the server sends them, "-" when not given).
     */
    public static class FamilyInfo {
        public Brothers BROTHERS;
        public Sisters SISTERS;
    }

    /**
     * The counts are strings, not ints, so arithmetic needs parsing first.
     */
    public static class Brothers {
        public String NOOFBROTHERS;
        public String BROTHERSMARRIED;
    }

    /**
     * These fields mirror Brothers, but the married field is SISTERMARRIED, in the singular.
     */
    public static class Sisters {
        public String NOOFSISTERS;
        public String SISTERMARRIED;
    }
}

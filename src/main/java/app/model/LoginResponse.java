package app.model;

import java.util.ArrayList;

/**
 * Login reply; here the member's partner preferences (MEMBERPREF), which the listing replies
 * carry too and which refine starts from.
 */
public class LoginResponse extends BaseResponse {
    public MemberPrefs MEMBERPREF;

    public static class MemberPrefs {
        public Range AGE;
        public Bounds HEIGHT;
        public ArrayList<String> MARITALSTATUS;
        public ArrayList<String> PHYSICALSTATUS;
        public Lifestyle LIFESTYLE;
        public ArrayList<String> RELIGION;
        public ArrayList<String> MOTHERTONGUE;
        public ArrayList<String> CASTE;
        public ArrayList<String> SUBCASTE;
        public String SUBCASTEVALUES;
        public ArrayList<String> STARPREF;
        public ArrayList<String> GOTHRAIDRIGHT1;
        public ArrayList<String> DOSHAM;
        public ArrayList<String> EDUCATION;
        public ArrayList<String> EDUCATIONID;
        public ArrayList<String> MATCHOCCUPATION;
        public Income INCOMEPREF;
        public ArrayList<String> COUNTRY;
        public ArrayList<String> RESIDINGSTATE;
        public ArrayList<String> RESIDINGCITY;
        public ArrayList<String> CITIZENSHIP;
        public ArrayList<String> HAVINGCHILDREN;
        public ArrayList<String> EMPLOYIN;
    }

    /** Age range in years. */
    public static class Range {
        public int FROM;
        public int TO;
    }

    /** Height range as the server's height ids. */
    public static class Bounds {
        public String FROM;
        public String TO;
    }

    public static class Lifestyle {
        public ArrayList<String> EATING;
        public ArrayList<String> SMOKING;
        public ArrayList<String> DRINKING;
    }

    /** Income range as the server's income ids. */
    public static class Income {
        public String STINCOME;
        public String ENDINCOME;
    }

    /** The PIN the WhatsApp-number registration sends back; the resend request returns it. */
    public String PINNO;

    /** The member's stats block (MEMBERSTATS) as the login reply sends it. */
    public static class MemberStatsData {
        public String PHOTOAVAILABLE;
        public String PHOTOTHUMB;
        public int NOOFPHOTOS;
        public String PHOTODOMAIN;
        public String PARTNERPREFSET;
        public int RENEWAL_TAG;
        public String HOBBIESINTERESTAVAILABLE;
        public CountDetails COUNTDET;
        public ShortlistDetails SHORTLIST;
    }

    /** Interest counts of the stats block. */
    public static class CountDetails {
        public int ACCEPTED;
        public int NEW;
        public int REPLIED;
    }

    /** Shortlist count of the stats block. */
    public static class ShortlistDetails {
        public int SHORTLISTCNT;
    }

    // OTP login replies (otp-login.php, otp-login-validation.php, resend-otp.php): the step
    // (PAGETYPE 1 request, 2 validate, 3 resend), its message, the profiles on the number and,
    // after validation, the member's id and encrypted password.
    public String PAGETYPE;
    public String MESSAGE;
    public String MATRIID;
    public String PASSWORD;
    public java.util.HashMap<String, java.util.ArrayList<OtpProfile>> PROFILEIDS;

    public static class OtpProfile {
        public String MATRIID;
        public String MEMNAME;
    }
}

package app.model;

import java.util.ArrayList;

/** Reply of the contact-filter read (1312, SELECTCONTACTFILTER): who may contact the member. */
public class SelectContactFilterResponse extends BaseResponse {
    public int ERRORCODE;
    public String ERRMSG;
    /** 2: only members matching CONTACTFILTER may contact; otherwise everyone may. */
    public int SELECTEDOPTION;
    public ContactFilter CONTACTFILTER;

    public static class ContactFilter {
        public AgeRange AGE;
        /** Keys as text; a first entry "" means any. */
        public ArrayList<String> MOTHERTONGUE;
        public ArrayList<String> RELIGION;
        public ArrayList<String> CASTE;
        public ArrayList<String> MARITALSTATUS;
        public ArrayList<String> COUNTRY;
        /** "0" means any education. */
        public ArrayList<String> EDUCATIONID;
    }

    public static class AgeRange {
        public int FROM;
        public int TO;
    }
}

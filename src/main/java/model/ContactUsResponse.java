package model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reply of the branch search (appcontactus, 1114): the offices near the member or in the state and
 * city asked for, the state and city keys the search used, and the states to pick from.
 */
public class ContactUsResponse extends BaseResponse {
    public String STATEKEY;
    public String CITYKEY;
    /** State key to name. */
    public LinkedHashMap<String, String> STATELIST;
    public OfficeDetails OFFICEDET;

    public static class OfficeDetails {
        public ArrayList<Office> OFFICEID;
    }

    /** One branch. */
    public static class Office {
        public String NAME;
        public String ADDRESS;
        public String LOCALITY;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String LATITUDE;
        public String LONGITUDE;
        public String OFFICETIMING;
        public String CONTACTEMAIL;
        public ArrayList<Contact> CONTACTNO;
        /** The phone numbers joined for display (filled by the screen). */
        public String ContactUs_combine = "";
    }

    public static class Contact {
        public String PHONE;
    }
}

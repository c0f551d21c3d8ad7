/*
 * Holds a suggested-matches reply: a total count and the member cards, reached through PROFILEDET,
 * then SIMILARPROFILES, then MATCHES.
 */
package model;

import java.util.ArrayList;

/** Members suggested to send an interest to: how many were found and their cards. */
public class SuggestedMatchesResponse extends BaseResponse {
    public int TOTAL_FOUND;
    /**
     * These nested fields have no initial value, so a level missing from the reply stays null and
     * must be checked before MATCHES is read.
     */
    public ProfileDetails PROFILEDET;

    public static class ProfileDetails {
        public SimilarProfiles SIMILARPROFILES;
    }

    public static class SimilarProfiles {
        public ArrayList<SuggestedMatch> MATCHES;
    }

    /** One suggested member's card. */
    public static class SuggestedMatch {
        public String MATRIID;
        public String NAME;
        public String SNAME;
        public String AGE;
        public String HEIGHT;
        public String RELIGION;
        public String CASTE;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String EDUCATION;
        public String OCCUPATION;
        /**
         * NRITAG is text here, whereas BasicProfile declares its NRITAG as an int.
         */
        public String NRITAG;
        public String PHOTOAVAILABLE;
        public String PHOTOCOUNT;
        public String PHOTOIMAGE;
        public String SPHOTO;
        public String SHORTLISTED;
    }
}

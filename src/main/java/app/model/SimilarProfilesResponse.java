package app.model;

import java.util.ArrayList;

/**
 * Reply of the similar-profiles call: TOTAL_FOUND and the suggestions under
 * PROFILEDET.SIMILARPROFILES.MATCHES.
 */
public class SimilarProfilesResponse extends BaseResponse {
    public int TOTAL_FOUND;
    public ProfileDet PROFILEDET;

    public static class ProfileDet {
        public SimilarProfiles SIMILARPROFILES;
    }

    public static class SimilarProfiles {
        public ArrayList<EiSuggestion> MATCHES;
    }

    /** One suggested member: ID is the member's MatriId; INTERESETSENT 1 once an interest went. */
    public static class EiSuggestion {
        public String ID;
        public String NAME;
        public String AGEHEIGHT;
        public String PHOTOAVAILABLE;
        public String[] PHOTOURL;
        public int INTERESETSENT;
        public String AGE;
        public String HEIGHT;
        public String RELIGION;
        public String CASTE;
        public String SUBCASTE;
        public String STAR;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String EDUCATION;
        public String OCCUPATION;
    }
}

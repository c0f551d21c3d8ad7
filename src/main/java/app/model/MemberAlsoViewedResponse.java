package app.model;

import java.util.ArrayList;

/**
 * Reply of the people-also-viewed call (RequestTypeNew.PEOPLE_ALSO_VIEWED): TOTALFOUND and the
 * profiles under PROFILES.WHOVIEWEDALSOVIEWED.MATCHES.
 */
public class MemberAlsoViewedResponse extends BaseResponse {
    public int TOTALFOUND;
    public Profiles PROFILES;

    public static class Profiles {
        public WhoViewedAlsoViewed WHOVIEWEDALSOVIEWED;
    }

    public static class WhoViewedAlsoViewed {
        public ArrayList<MemberAlsoViewedProfile> MATCHES;
    }

    /** One member that viewers of this profile also viewed; ID is the member's MatriId. */
    public static class MemberAlsoViewedProfile {
        public String ID;
        public String NAME;
        public String AGEHEIGHT;
        public String PHOTOAVAILABLE;
        public String[] PHOTOURL;
    }
}

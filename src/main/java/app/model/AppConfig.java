package app.model;

/**
 * The app configuration reply's list versions (VERSIONDET): the server's current version of each
 * dynamic list, compared with the versions saved on the phone to decide which lists to fetch again.
 */
public class AppConfig extends BaseResponse {
    public VersionDetails VERSIONDET;

    public static class VersionDetails {
        public int RELIGIONLIST;
        public int MOTHERTONGUELIST;
        public int CASTELIST;
        public int ALTERNATECASTELIST;
        public int COUNTRYLIST;
    }
}

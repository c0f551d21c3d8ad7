/*
 * Holds discover sections like DiscoverListResponse, but each section also carries its PROFILEDET
 * list of short profiles; the count here is named TOTALS, not TOTALRESULTS.
 */
package app.model;

import java.util.ArrayList;

public class DiscoverProfilesResponse extends BaseResponse {
    public ArrayList<DiscoverProfileSection> DISCOVERLISTALL;

    public static class DiscoverProfileSection {
        public String TITLE;
        public String NAME = "";
        public String THUMBNAME = "";
        public String LABEL;
        public int TOTALS;
        public int NEWCOUNT;
        public ArrayList<DiscoverProfile> PROFILEDET;
    }

    public static class DiscoverProfile {
        public String COUNTRY;
        public String MATRIID;
        public String AGEHEIGHT;
        public String AGE;
        public String THUMBNAME;
        public String CITY;
        public String NAME;
        /**
         * PHOTOAVAILABLE is a string, not a boolean, so checks compare text.
         */
        public String PHOTOAVAILABLE;
    }
}

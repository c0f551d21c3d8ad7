/*
 * Lists sites, each with a url, a name, an int id and two image strings; the keys here are
 * lowercase.
 */
package app.model;

import java.util.ArrayList;

public class SiteListResponse extends BaseResponse {
    public ArrayList<Site> site;

    public static class Site {
        public String url;
        public String name;
        public int id;
        public String image720x300;
        public String image672x240;
    }
}

/*
 * Holds discover sections, each a title, label and two counts; NAME and THUMBNAME start as empty
 * strings rather than null.
 */
package app.model;

import java.util.ArrayList;

public class DiscoverListResponse extends BaseResponse {
    public ArrayList<DiscoverSection> DISCOVERLISTALL;

    public static class DiscoverSection {
        public String TITLE;
        public String NAME = "";
        public String LABEL;
        public String THUMBNAME = "";
        public int TOTALRESULTS;
        public int NEWCOUNT;
    }
}

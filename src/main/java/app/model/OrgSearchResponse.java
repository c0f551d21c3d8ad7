package app.model;

import java.util.ArrayList;

/** Organisation / institution name search (SEARCHTYPE ORG or EDU): the matching names and their count. */
public class OrgSearchResponse extends BaseResponse {
    public String TOTALNOOFREC;
    public ArrayList<OrgSearchItem> SEARCHRESULT;

    /** One name the search found: its id and its text. */
    public static class OrgSearchItem {
        public String DOCID;
        public String NAME;
    }
}

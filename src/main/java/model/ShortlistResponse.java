package model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import parser.SearchProfile;

/**
 * Reply of the shortlist listings (shortlisted by me, shortlisted me): the total and the entries
 * under SHORTLISTEDIDS "SHLSTID", each with the shortlisted member's profile card.
 */
public class ShortlistResponse extends app.model.BaseResponse {
    public int TOTALSHORTLIST;
    public LinkedHashMap<String, ArrayList<ShortlistEntry>> SHORTLISTEDIDS;

    public static class ShortlistEntry {
        public SearchProfile PROFILE;
    }
}

package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import parser.SearchProfile;

/**
 * Reply of the listing calls (search, matches of each kind, viewed matches, discover): the rows
 * under SEARCHRES "PROFILE", the counts (TOTALRESULTS yet to view, ALLRESULTS including viewed,
 * MATCHINGCOUNT for viewed-me), the member's partner preferences, the viewed-list paging cursor
 * and, for the search forms, the facet values.
 */
public class SearchResponse extends BaseResponse {
    public int TOTALRESULTS;
    public int ALLRESULTS;
    public String MATCHINGCOUNT;
    public LinkedHashMap<String, ArrayList<SearchProfile>> SEARCHRES;
    public LoginResponse.MemberPrefs MEMBERPREF;
    public String VIEWEDAPIPAGE;
    public String VIEWEDAPITIMESTAMP;
    public ArrayList<LinkedHashMap<String, String>> FACETOUTPUT;
    /** 1 when the list's viewed tab is to be shown (read by ConstantsNew.showViewedTab). */
    public int VIEWTAB;
}

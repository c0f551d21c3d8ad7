package model;

import java.util.LinkedHashMap;

/**
 * The sub-castes and gothras of the caste picked at registration (request 1187, "GET_SUBCASTE"):
 * each list keyed by the server's id (as text), in the order sent; a list is absent when the
 * caste has none.
 */
public class SubcasteGothraResponse extends BaseResponse {
    public SubcasteDynamic SUBCASTE_DYNAMIC;
    public GothraDynamic GOTHRA_DYNAMIC;

    public static class SubcasteDynamic {
        public LinkedHashMap<String, String> SUBCASTE_DYNAMIC;
    }

    public static class GothraDynamic {
        public LinkedHashMap<String, String> GOTHRA_DYNAMIC;
    }
}

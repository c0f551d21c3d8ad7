package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The dynamic lists the server sends for registration and profile forms (castes by religion, income currencies). */
public class AssetBundle extends BaseResponse {
    public CasteCategoryData CASTELIST;
    public IncomeCurrency INCOMECURRENCYHASH;

    /** Castes grouped by category ("gender|religion"). */
    public static class CasteCategoryData {
        public ArrayList<CasteCategory> CASTESET;

        /** The castes of one category: id to name, in the server's order. */
        public static class CasteCategory {
            public String CATEGORY;
            public LinkedHashMap<String, String> CASTE;
        }
    }

    /** The income currencies: country key to its currency. */
    public static class IncomeCurrency {
        public LinkedHashMap<String, String> CURRENCY;
    }
}

package app.model;

import java.util.LinkedHashMap;

/** Reply of the currency call (getCurrency, 1110): the income currencies by country. */
public class AssetBundle extends BaseResponse {
    public IncomeCurrency INCOMECURRENCYHASH;

    public static class IncomeCurrency {
        /** Country key to its currency. */
        public LinkedHashMap<String, String> CURRENCY;
    }

    /** The caste lists LocalData keeps, one per "religion|group" category. */
    public static class CasteCategoryData {
        public static class CasteCategory {
            public String CATEGORY;
            /** Caste key to name. */
            public LinkedHashMap<String, String> CASTE;
        }
    }
}

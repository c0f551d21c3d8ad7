package app.model;

import java.util.List;

/**
 * Reply of the saved-searches call: the member's saved searches.
 */
public class PaymentConfigs extends BaseResponse {
    public SavedSearches SAVEDSEARCH;

    public static class SavedSearches {
        public int COUNT;
        public List<FilterOption> ITEMS;
    }

    /**
     * One saved search: its id and name, and the criteria it searches by, under the names a search
     * sends them (ages, height keys, "~"-joined ids, city, PHOTO_OPT "Y" for with photo).
     */
    public static class FilterOption {
        public String SEARCHID;
        public String SEARCHNAME;
        public String AGESTART, AGEEND, HEIGHTSTART, HEIGHTEND, MARITALSTATUS, RELIGION, CASTE, MOTHERTONGUE, COUNTRY, STATE,
                CITY, EDUCATION, OCCUPATION, STAR, INCOMESTART, INCOMEEND, PHOTO_OPT, SORT;
    }

    /** The saved search being refined. */
    public static class Entry {
    }
}

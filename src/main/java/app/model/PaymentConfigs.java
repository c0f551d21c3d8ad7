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

    /** One saved search. */
    public static class FilterOption {
    }

    /** The saved search being refined. */
    public static class Entry {
    }
}

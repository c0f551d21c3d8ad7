package model;

import java.util.ArrayList;

import app.model.PaymentConfigs;
import app.payment.SearchFilterState;
import com.seldenor.search.Search_Fragment;

/**
 * A saved search turned back into what the app runs: its criteria as a search URL, and its values
 * as the refine screen starts from (SearchFilterState, which RefineNewActivity reads for the
 * search results).
 */
public class SavedSearchHelper {

    /** The saved search's criteria as "KEY=value" pairs joined by "&", as a search sends them. */
    public static String SavedConstructPPUrl(PaymentConfigs.FilterOption search) {
        String[][] criteria = {{"AGESTART", search.AGESTART}, {"AGEEND", search.AGEEND}, {"HEIGHTSTART", search.HEIGHTSTART},
                {"HEIGHTEND", search.HEIGHTEND}, {"MARITALSTATUS", search.MARITALSTATUS}, {"RELIGION", search.RELIGION},
                {"CASTE", search.CASTE}, {"MOTHERTONGUE", search.MOTHERTONGUE}, {"COUNTRY", search.COUNTRY}, {"STATE", search.STATE},
                {"CITY", search.CITY}, {"EDUCATION", search.EDUCATION}, {"OCCUPATION", search.OCCUPATION}, {"STAR", search.STAR},
                {"INCOMESTART", search.INCOMESTART}, {"INCOMEEND", search.INCOMEEND}, {"PHOTO_OPT", search.PHOTO_OPT}, {"SORT", search.SORT}};
        StringBuilder url = new StringBuilder();
        for (String[] criterion : criteria) {
            if (criterion[1] == null || criterion[1].isEmpty()) continue;
            url.append(url.length() == 0 ? "" : "&").append(criterion[0]).append('=').append(criterion[1]);
        }
        return url.toString();
    }

    /** Puts the saved search's values where the refine screen reads the search's own values. */
    public static void savevalueforrefine(PaymentConfigs.FilterOption search) {
        SearchFilterState.ageFrom = number(search.AGESTART);
        SearchFilterState.ageTo = number(search.AGEEND);
        SearchFilterState.heightFrom = number(search.HEIGHTSTART);
        SearchFilterState.heightTo = number(search.HEIGHTEND);
        SearchFilterState.religion = number(search.RELIGION);
        SearchFilterState.incomeFrom = number(search.INCOMESTART);
        SearchFilterState.incomeTo = number(search.INCOMEEND);
        SearchFilterState.cityText = search.CITY == null ? "" : search.CITY;
        SearchFilterState.maritalStatusList = ids(search.MARITALSTATUS);
        SearchFilterState.casteList = ids(search.CASTE);
        SearchFilterState.motherTongueList = ids(search.MOTHERTONGUE);
        SearchFilterState.countryList = ids(search.COUNTRY);
        SearchFilterState.stateList = ids(search.STATE);
        SearchFilterState.educationList = ids(search.EDUCATION);
        SearchFilterState.occupationList = ids(search.OCCUPATION);
        SearchFilterState.starList = ids(search.STAR);
        Search_Fragment.keepForRefine();
    }

    /** "~"-joined ids; "0" (any) gives none. */
    private static ArrayList<Integer> ids(String joined) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (joined == null) return ids;
        for (String id : joined.split("~")) {
            if (number(id) > 0) ids.add(number(id));
        }
        return ids;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

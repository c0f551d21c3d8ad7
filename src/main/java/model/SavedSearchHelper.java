package model;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.model.PaymentConfigs;
import app.payment.SearchFilterState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.registration.LocalData;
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
        // Their labels, from the income list the search form picks from ("Any" for none, as the form has it).
        SearchFilterState.incomeFromText = SearchFilterState.incomeFrom == 0
                ? BmAppstate.getInstance().getContext().getString(R.string.any) : income(SearchFilterState.incomeFrom);
        SearchFilterState.incomeToText = income(SearchFilterState.incomeTo);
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

    /** The search form's income list's name of id, "" when it has none. */
    private static String income(int id) {
        Set<?> list = LocalData.getDynamicArray(BmAppstate.getInstance().getContext(), LocalData.DYN_ARRAY_ANNUALINCOME_INDEX, "", false);
        for (Object entry : list == null ? Set.of() : list) {
            if (String.valueOf(id).equals(((Map.Entry<?, ?>) entry).getKey())) return String.valueOf(((Map.Entry<?, ?>) entry).getValue());
        }
        return "";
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

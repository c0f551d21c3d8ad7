/*
 * Builds a criteria string from a search form and keeps the form's values in static
 * SearchFilterState fields, so they outlive this fragment and its view. onCreateView fills the age
 * and height spinners, wires each list field to openList, and calls showValues to copy
 * SearchFilterState onto the widgets. openList shows a single- or multi-pick list inside the
 * form's picker container and records the field in picking. The ChangeFilterValue callbacks then
 * store the pick and close the picker. On Search, criteria reads the widgets back into
 * SearchFilterState, snapshots everything through keepForRefine, and encodes it for
 * SearchResultActivity.
 */
package com.seldenor.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.payment.SearchFilterState;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.registration.LocalData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The search form (the first tab of SearchProfileContainerFarg): age and height ranges, marital
 * status, religion, caste, mother tongue, country, state, city, education, occupation, star,
 * income and "with photo". A list field opens its pick list over the form (SearchSelectList for
 * one value, MultiSearchSelectList for several); HomeScreen hands the pick back through the
 * container (ChangeFilterValue). The values are kept in SearchFilterState, where refine reads
 * them; Search opens SearchResultActivity with the criteria. Its reset (confirmed in
 * Show_Common_Alert_Dialog) clears the form.
 */
public class Search_Fragment extends Fragment implements SearchProfileContainerFarg.ChangeFilterValue {

    /**
     * The age spinners hold every age from 18 to 70 inclusive, 53 entries, so an age maps to
     * spinner position age - MIN_AGE; 25 sits at position 7.
     */
    private static final int MIN_AGE = 18, MAX_AGE = 70;

    /**
     * Kept so that showLists, openList and closeList can find the list fields and the picker
     * container after onCreateView.
     */
    private View view;
    private Spinner ageFrom, ageTo, heightFrom, heightTo;
    private EditText city;
    private CheckBox withPhoto;
    /** The list field whose pick list is open. */
    private TextView picking;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_form, container, false);
        ageFrom = view.findViewById(R.id.search_age_from);
        ageTo = view.findViewById(R.id.search_age_to);
        heightFrom = view.findViewById(R.id.search_height_from);
        heightTo = view.findViewById(R.id.search_height_to);
        city = view.findViewById(R.id.search_city);
        withPhoto = view.findViewById(R.id.search_with_photo);
        ArrayList<Integer> ages = new ArrayList<>();
        for (int age = MIN_AGE; age <= MAX_AGE; age++) ages.add(age);
        // Height spinner positions are 0-based, while SearchFilterState keeps heights 1-based, so
        // position i stands for height i + 1.
        ArrayList<String> heights = new ArrayList<>(Constants.getEditProfileHeightArr().values());
        for (Spinner spinner : new Spinner[]{ageFrom, ageTo}) {
            spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, ages));
        }
        for (Spinner spinner : new Spinner[]{heightFrom, heightTo}) {
            spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, heights));
        }
        // Each of the ten list fields opens its own pick list; the same id array appears in
        // showLists, so a new field must be added to both.
        for (int id : new int[]{R.id.search_marital, R.id.search_religion, R.id.search_caste, R.id.search_mother_tongue, R.id.search_country,
                R.id.search_state, R.id.search_education, R.id.search_occupation, R.id.search_star, R.id.search_income}) {
            view.findViewById(id).setOnClickListener(v -> openList((TextView) v));
        }
        view.findViewById(R.id.search_submit).setOnClickListener(v -> search());
        view.findViewById(R.id.search_reset).setOnClickListener(v ->
                Show_Common_Alert_Dialog.showAlertDialogForReset(getString(R.string.search_reset_confirm), this));
        // Runs on every new view, so the form always reflects SearchFilterState, including values
        // another screen changed while the view was gone.
        showValues();
        return view;
    }

    /** The form as SearchFilterState holds it (the member's partner preference when nothing was chosen yet). */
    private void showValues() {
        AppState state = AppState.getInstance();
        // An ageFrom of 0 means no search has set the ages yet, so both ends come from the
        // member's partner preference, or 18 and 70 when it is unset.
        if (SearchFilterState.ageFrom == 0) {
            SearchFilterState.ageFrom = state.Member_PP_AgeFrom > 0 ? state.Member_PP_AgeFrom : MIN_AGE;
            SearchFilterState.ageTo = state.Member_PP_AgeTo > 0 ? state.Member_PP_AgeTo : MAX_AGE;
        }
        // A heightTo of 0 means the heights were never set, so the full range is used, from height
        // 1 to the last entry of the height table.
        if (SearchFilterState.heightTo == 0) {
            SearchFilterState.heightFrom = 1;
            SearchFilterState.heightTo = Constants.getEditProfileHeightArr().size();
        }
        // Clamped at 0 so an age below 18 selects 18; for example, an ageFrom of 30 selects
        // position 12.
        ageFrom.setSelection(Math.max(0, SearchFilterState.ageFrom - MIN_AGE));
        // ageTo is first capped at 70 and then turned into a position, so a stored 75 selects
        // position 52, which is age 70.
        ageTo.setSelection(Math.max(0, Math.min(MAX_AGE, SearchFilterState.ageTo) - MIN_AGE));
        // The stored heights are 1-based, so subtracting 1 gives the spinner position; a
        // heightFrom of 1 selects position 0.
        heightFrom.setSelection(SearchFilterState.heightFrom - 1);
        heightTo.setSelection(SearchFilterState.heightTo - 1);
        city.setText(SearchFilterState.cityText);
        showLists();
    }

    /** The list fields' labels (the ages, height and city picked on the form stay as they are). */
    private void showLists() {
        for (int id : new int[]{R.id.search_marital, R.id.search_religion, R.id.search_caste, R.id.search_mother_tongue, R.id.search_country,
                R.id.search_state, R.id.search_education, R.id.search_occupation, R.id.search_star, R.id.search_income}) {
            TextView field = view.findViewById(id);
            field.setText(label(field));
        }
    }

    /** What a list field shows: the names of the chosen values, or "Any". */
    private String label(TextView field) {
        // Names are added in the order of the choices list, not the order they were picked in;
        // chosen ids [5, 2] give the names of 2 and then 5.
        List<ArrayClass> choices = choices(field.getId());
        ArrayList<Integer> chosen = chosen(field.getId());
        StringBuilder names = new StringBuilder();
        for (ArrayClass choice : choices) {
            if (chosen.contains(choice.getKey())) names.append(names.length() == 0 ? "" : ", ").append(choice.getValue());
        }
        // With nothing chosen, or only ids that match no choice, the field reads "<hint>: Any".
        return getString(hint(field.getId())) + ": " + (names.length() == 0 ? getString(R.string.any) : names);
    }

    private int hint(int field) {
        if (field == R.id.search_marital) return R.string.search_marital_status;
        if (field == R.id.search_religion) return R.string.search_religion;
        if (field == R.id.search_caste) return R.string.search_caste;
        if (field == R.id.search_mother_tongue) return R.string.search_mother_tongue;
        if (field == R.id.search_country) return R.string.search_country;
        if (field == R.id.search_state) return R.string.search_state;
        if (field == R.id.search_education) return R.string.search_education;
        if (field == R.id.search_occupation) return R.string.search_occupation;
        if (field == R.id.search_star) return R.string.search_star;
        // Any id not matched above falls through to the income hint.
        return R.string.search_income;
    }

    /** The ids chosen for a list field, as SearchFilterState keeps them. */
    private ArrayList<Integer> chosen(int field) {
        // Religion and income are single values in which 0 means none, so each becomes a list of
        // at most one id.
        ArrayList<Integer> ids = new ArrayList<>();
        if (field == R.id.search_religion) {
            if (SearchFilterState.religion > 0) ids.add(SearchFilterState.religion);
            return ids;
        }
        if (field == R.id.search_income) {
            if (SearchFilterState.incomeFrom > 0) ids.add(SearchFilterState.incomeFrom);
            return ids;
        }
        // For the multi-pick fields this returns SearchFilterState's own list rather than a copy,
        // and an empty list only when that field is null.
        ArrayList<Integer> list = list(field);
        return list != null ? list : ids;
    }

    private ArrayList<Integer> list(int field) {
        if (field == R.id.search_marital) return SearchFilterState.maritalStatusList;
        if (field == R.id.search_caste) return SearchFilterState.casteList;
        if (field == R.id.search_mother_tongue) return SearchFilterState.motherTongueList;
        if (field == R.id.search_country) return SearchFilterState.countryList;
        if (field == R.id.search_state) return SearchFilterState.stateList;
        if (field == R.id.search_education) return SearchFilterState.educationList;
        if (field == R.id.search_occupation) return SearchFilterState.occupationList;
        // Any other id falls through to the star list; setList below uses the same fallback.
        return SearchFilterState.starList;
    }

    private void setList(int field, ArrayList<Integer> ids) {
        if (field == R.id.search_marital) SearchFilterState.maritalStatusList = ids;
        else if (field == R.id.search_caste) SearchFilterState.casteList = ids;
        else if (field == R.id.search_mother_tongue) SearchFilterState.motherTongueList = ids;
        else if (field == R.id.search_country) SearchFilterState.countryList = ids;
        else if (field == R.id.search_state) SearchFilterState.stateList = ids;
        else if (field == R.id.search_education) SearchFilterState.educationList = ids;
        else if (field == R.id.search_occupation) SearchFilterState.occupationList = ids;
        else SearchFilterState.starList = ids;
    }

    /** The values a list field offers, from the form lists the login stored (LocalData). */
    private List<ArrayClass> choices(int field) {
        ArrayList<ArrayClass> choices = new ArrayList<>();
        if (field == R.id.search_marital) {
            // The member's gender picks which string array is offered: "M" reads the female array
            // and any other value the male one.
            String[] names = getResources().getStringArray(AppState.getInstance().getMemberGender().equals("M")
                    ? R.array.martialstatus_female_array : R.array.martialstatus_male_array);
            // Entry 0 of the array is skipped and the keys are the array indices, so key i always
            // names names[i].
            for (int i = 1; i < names.length; i++) choices.add(new ArrayClass(i, names[i]));
            return choices;
        }
        int index;
        // The caste list is keyed by the chosen religion and the state list by a country; the
        // other lists need no id.
        String id = "";
        if (field == R.id.search_religion) index = LocalData.DYN_ARRAY_RELIGIONLIST_INDEX;
        else if (field == R.id.search_caste) {
            index = LocalData.DYN_ARRAY_CASTELIST_INDEX;
            id = "1|" + SearchFilterState.religion;
        } else if (field == R.id.search_mother_tongue) index = LocalData.DYN_ARRAY_MOTHERTONGUELIST_INDEX;
        else if (field == R.id.search_country) index = LocalData.DYN_ARRAY_COUNTRYLIST_INDEX;
        else if (field == R.id.search_state) {
            index = LocalData.DYN_ARRAY_STATELIST_INDEX;
            ArrayList<Integer> countries = SearchFilterState.countryList;
            // The state list follows the first positive id in countryList; with none chosen it
            // uses 98.
            id = String.valueOf(countries != null && !countries.isEmpty() && countries.get(0) > 0 ? countries.get(0) : 98);
        } else if (field == R.id.search_education) index = LocalData.DYN_ARRAY_EDUCATIONLIST_INDEX;
        else if (field == R.id.search_occupation) index = LocalData.DYN_ARRAY_OCCUPATIONLIST_INDEX;
        else if (field == R.id.search_star) index = LocalData.DYN_ARRAY_STARLIST_INDEX;
        else index = LocalData.DYN_ARRAY_ANNUALINCOME_INDEX;
        // With no religion picked, caste gets no entries, so openList shows its "religion first"
        // toast instead of a list.
        Set<?> entries = (field == R.id.search_caste && SearchFilterState.religion == 0) ? null
                : LocalData.getDynamicArray(requireContext(), index, id, false);
        if (entries != null) addEntries(choices, entries);
        return choices;
    }

    /** Adds each id and name of a list; a grouped list (group name to its ids and names) adds each group's entries. */
    private static void addEntries(ArrayList<ArrayClass> choices, Set<?> entries) {
        // Each entry must be a Map.Entry. A key that Integer.parseInt cannot read throws
        // NumberFormatException, and nested maps are flattened depth-first.
        for (Object entry : entries) {
            Object value = ((Map.Entry<?, ?>) entry).getValue();
            if (value instanceof Map) {
                addEntries(choices, ((Map<?, ?>) value).entrySet());
            } else {
                choices.add(new ArrayClass(Integer.parseInt(String.valueOf(((Map.Entry<?, ?>) entry).getKey())), String.valueOf(value)));
            }
        }
    }

    /** Opens the pick list of a field over the form: one value for religion and income, several for the rest. */
    private void openList(TextView field) {
        List<ArrayClass> choices = choices(field.getId());
        // When a field has no choices, nothing opens and picking keeps its last value.
        if (choices.isEmpty()) {
            Toast.makeText(getActivity(), field.getId() == R.id.search_caste ? R.string.search_religion_first : R.string.search_list_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        picking = field;
        AppState state = AppState.getInstance();
        // isFromRefineSearch stays true while the picker is open, and closeList sets it back to
        // false.
        state.isFromRefineSearch = true;
        state.horo_state_city = "";
        Fragment list;
        if (field.getId() == R.id.search_religion || field.getId() == R.id.search_income) {
            state.loadType = 0;
            // The list adapters are stored on AppState before the list fragment is created, which
            // is how the choices are handed over.
            state.Search_Array_List_Adpter = new ListAdapter(getActivity(), choices);
            list = new SearchSelectList();
        } else {
            ArrayList<ChkBoxArrayClass> rows = new ArrayList<>();
            ArrayList<Integer> chosen = chosen(field.getId());
            // Each row starts ticked when its key is already in the field's chosen ids, so
            // reopening a field shows the current picks.
            for (ArrayClass choice : choices) rows.add(new ChkBoxArrayClass(choice.getKey(), choice.getValue(), chosen.contains(choice.getKey())));
            state.Search_multi_List_Adpter = new MultiSelectListAdapter(getActivity(), rows);
            list = new MultiSearchSelectList();
        }
        view.findViewById(R.id.search_form_picker).setVisibility(View.VISIBLE);
        // commitNow attaches the pick list before this method returns, rather than on a later
        // frame.
        getChildFragmentManager().beginTransaction().replace(R.id.search_form_picker, list).commitNow();
    }

    private void closeList() {
        // This order matters: the pick list is removed, the picker is hidden, then picking is
        // cleared, so a late callback finds picking null and does nothing.
        Fragment list = getChildFragmentManager().findFragmentById(R.id.search_form_picker);
        if (list != null) getChildFragmentManager().beginTransaction().remove(list).commitNow();
        view.findViewById(R.id.search_form_picker).setVisibility(View.GONE);
        AppState.getInstance().isFromRefineSearch = false;
        picking = null;
        // Relabels every list field, because a religion pick can also clear the castes.
        showLists();
    }

    /** The one value picked for religion (which clears the castes of the last religion) or income. */
    @Override
    public void getuserselectedval_interface(ArrayClass picked) {
        if (picking == null || picked == null) return;
        if (picking.getId() == R.id.search_religion) {
            // The caste choices depend on the religion, so picking a different religion empties
            // casteList; picking the same religion again keeps the castes.
            if (SearchFilterState.religion != picked.getKey()) SearchFilterState.casteList = new ArrayList<>();
            SearchFilterState.religion = picked.getKey();
        } else if (picking.getId() == R.id.search_income) {
            SearchFilterState.incomeFrom = picked.getKey();
            SearchFilterState.incomeFromText = picked.getValue();
        }
        closeList();
    }

    /** The values ticked for a multi-pick field. */
    @Override
    public void getUserSelectedMultiVal_interface(List<ChkBoxArrayClass> picked) {
        // setList runs before closeList, because closeList sets picking to null and the field
        // could not be found afterwards.
        if (picking == null) return;
        ArrayList<Integer> ids = new ArrayList<>();
        // A null pick saves an empty list, and the field then reads "Any".
        if (picked != null) {
            for (ChkBoxArrayClass row : picked) ids.add(row.getKey());
        }
        setList(picking.getId(), ids);
        closeList();
    }

    @Override
    public void doneselected_interface() {
        // Done takes the ticked rows from SearchFilterState.selectedItems, not from an argument.
        getUserSelectedMultiVal_interface(SearchFilterState.selectedItems);
    }

    @Override
    public void emptyselected_interface() {
        closeList();
    }

    @Override
    public void emptyMultiselected_interface() {
        closeList();
    }

    @Override
    public void emptySpinnerselected_interface() {
        closeList();
    }

    /** The criteria the form holds, as "KEY=value" pairs joined by "&" (several ids joined by "~"). */
    private String criteria() {
        // This is the reverse of showValues: ages are 18 plus the spinner position and heights are
        // the position plus 1.
        SearchFilterState.ageFrom = MIN_AGE + ageFrom.getSelectedItemPosition();
        SearchFilterState.ageTo = MIN_AGE + ageTo.getSelectedItemPosition();
        SearchFilterState.heightFrom = heightFrom.getSelectedItemPosition() + 1;
        SearchFilterState.heightTo = heightTo.getSelectedItemPosition() + 1;
        SearchFilterState.cityText = city.getText().toString().trim();
        // An unset income still gets display text, the "Any" string, for refine to show.
        if (SearchFilterState.incomeFrom == 0) SearchFilterState.incomeFromText = getString(R.string.any);
        // Runs before the string is built, so empty lists have already become [0] and are encoded
        // as "0".
        keepForRefine();
        // With ages 25 to 30, every height, and no other picks, the string starts
        // "AGESTART=25&AGEEND=30&HEIGHTSTART=1&HEIGHTEND=<last height>&MARITALSTATUS=0".
        StringBuilder url = new StringBuilder()
                .append("AGESTART=").append(SearchFilterState.ageFrom).append("&AGEEND=").append(SearchFilterState.ageTo)
                .append("&HEIGHTSTART=").append(SearchFilterState.heightFrom).append("&HEIGHTEND=").append(SearchFilterState.heightTo)
                .append("&MARITALSTATUS=").append(join(SearchFilterState.maritalStatusList))
                .append("&RELIGION=").append(SearchFilterState.religion)
                .append("&CASTE=").append(join(SearchFilterState.casteList))
                .append("&MOTHERTONGUE=").append(join(SearchFilterState.motherTongueList))
                .append("&COUNTRY=").append(join(SearchFilterState.countryList))
                .append("&STATE=").append(join(SearchFilterState.stateList))
                .append("&CITY=").append(SearchFilterState.cityText)
                .append("&EDUCATION=").append(join(SearchFilterState.educationList))
                .append("&OCCUPATION=").append(join(SearchFilterState.occupationList))
                .append("&STAR=").append(join(SearchFilterState.starList))
                .append("&INCOMESTART=").append(SearchFilterState.incomeFrom);
        // The photo filter is only sent when the box is ticked; it is not kept in
        // SearchFilterState.
        if (withPhoto.isChecked()) url.append("&PHOTO_OPT=Y");
        return url.toString();
    }

    /**
     * Keeps the search's values where refine starts from and tells changes by (the lists, and
     * their copies as the search had them); a list nothing was chosen in holds 0, "any". A new
     * search: refine starts from its values, not from what was applied to the last one.
     */
    public static void keepForRefine() {
        RefineNewActivity.refine_applied = false;
        // Each list is normalised in place first, so the snapshots below hold [0] instead of an
        // empty list.
        SearchFilterState.maritalStatusList = anyIfEmpty(SearchFilterState.maritalStatusList);
        SearchFilterState.casteList = anyIfEmpty(SearchFilterState.casteList);
        SearchFilterState.motherTongueList = anyIfEmpty(SearchFilterState.motherTongueList);
        SearchFilterState.countryList = anyIfEmpty(SearchFilterState.countryList);
        SearchFilterState.stateList = anyIfEmpty(SearchFilterState.stateList);
        SearchFilterState.educationList = anyIfEmpty(SearchFilterState.educationList);
        SearchFilterState.occupationList = anyIfEmpty(SearchFilterState.occupationList);
        SearchFilterState.starList = anyIfEmpty(SearchFilterState.starList);
        SearchFilterState.educationIdList = anyIfEmpty(SearchFilterState.educationIdList);
        SearchFilterState.AGE_FROM = SearchFilterState.ageFrom;
        SearchFilterState.AGE_TO = SearchFilterState.ageTo;
        SearchFilterState.HEIGHT_FROM = SearchFilterState.heightFrom;
        SearchFilterState.HEIGHT_TO = SearchFilterState.heightTo;
        SearchFilterState.RELIGION_KEY = SearchFilterState.religion;
        // The snapshots are new ArrayLists, so later edits to the lowercase lists leave them
        // unchanged.
        SearchFilterState.MARITAL_STATUS_LIST = new ArrayList<>(SearchFilterState.maritalStatusList);
        SearchFilterState.CASTE_LIST = new ArrayList<>(SearchFilterState.casteList);
        SearchFilterState.MOTHER_TONGUE_LIST = new ArrayList<>(SearchFilterState.motherTongueList);
        SearchFilterState.COUNTRY_LIST = new ArrayList<>(SearchFilterState.countryList);
        SearchFilterState.STATE_LIST = new ArrayList<>(SearchFilterState.stateList);
        SearchFilterState.EDUCATION_LIST = new ArrayList<>(SearchFilterState.educationList);
        SearchFilterState.EDUCATION_ID_LIST = new ArrayList<>(SearchFilterState.educationIdList);
        SearchFilterState.OCCUPATION_LIST = new ArrayList<>(SearchFilterState.occupationList);
        SearchFilterState.STAR_LIST = new ArrayList<>(SearchFilterState.starList);
        // These three refine-only lists are reset to [0] on every new search.
        SearchFilterState.EMP_IN_LIST = anyIfEmpty(null);
        SearchFilterState.GOTHRA_LIST = anyIfEmpty(null);
        SearchFilterState.SUBCASTE_LIST = anyIfEmpty(null);
    }

    /**
     * A non-empty list comes back as the same object; a null or empty list is replaced by a new
     * list holding only 0.
     */
    private static ArrayList<Integer> anyIfEmpty(ArrayList<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            ids = new ArrayList<>();
            ids.add(0);
        }
        return ids;
    }

    private static String join(ArrayList<Integer> ids) {
        // Null or empty gives "0"; [3, 7] gives "3~7"; a list holding only [0] also gives "0".
        if (ids == null || ids.isEmpty()) return "0";
        StringBuilder joined = new StringBuilder();
        for (Integer id : ids) joined.append(joined.length() == 0 ? "" : "~").append(id);
        return joined.toString();
    }

    /** Runs the search: its results open with the form's criteria. */
    private void search() {
        Intent results = new Intent(getActivity(), SearchResultActivity.class);
        // criteria() also writes the widget values into SearchFilterState as it builds the string.
        results.putExtra("SEARCH_RESULT_URL", criteria());
        startActivity(results);
    }

    public void resetRefineSearchForm() {
        SearchFilterState.resetFilters();
        // Zeroing ageFrom and heightTo sets the flags showValues checks, so it restores the
        // partner-preference ages and the full height range.
        SearchFilterState.ageFrom = 0;
        SearchFilterState.heightTo = 0;
        SearchFilterState.religion = 0;
        SearchFilterState.incomeFrom = 0;
        SearchFilterState.cityText = "";
        for (int id : new int[]{R.id.search_marital, R.id.search_caste, R.id.search_mother_tongue, R.id.search_country,
                R.id.search_state, R.id.search_education, R.id.search_occupation, R.id.search_star}) {
            // Each multi-pick field gets a new empty list; keepForRefine turns these into [0] at
            // the next search.
            setList(id, new ArrayList<>());
        }
        // Without a view only SearchFilterState is reset, and the next onCreateView shows the
        // reset values through showValues.
        if (view != null) {
            withPhoto.setChecked(false);
            showValues();
        }
    }

    /**
     * Whether AppState has lost the member's partner preference (a fresh AppState after the process
     * was restarted): its marital statuses, which every load of the preference sets, are unset.
     */
    public static boolean checkAppstatevalue() {
        // Only the marital statuses are checked; the other preference fields are not looked at.
        return AppState.getInstance().Member_PP_MaritalStatus == null;
    }
}

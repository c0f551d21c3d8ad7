package com.seldenor.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.editprof.contactfilter;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.registration.LocalData;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.matches.MatchesApiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import RetrofitBase.BmApiInterface;
import app.model.CityListResponse2;
import app.model.SearchResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.PrefillData;
import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import model.SubcasteGothraResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The multi-pick list of the right drawer, with search: with a "url" argument (refine) the values
 * the search url's facet answer counts for the refine type ("reqtype"), named from the app's own
 * lists (cities from the location form's city list, subcastes and gothras from the registration form's) and ticked as refine holds them; without one the rows of AppState.Search_multi_List_Adpter.
 * Tapping a row ticks or unticks it ("Any", key 0, and the other rows untick each other; tempClear
 * keeps the rows ticked in this panel); Done hands the
 * ticked rows over in SearchFilterState.selectedItems (and to refine in
 * sortRefineDataStore.ReceiveCommonResult) and tells the screen, which reads them for its current
 * list (AppState.loadType).
 */
public class MultiSearchSelectList extends Fragment implements MultiSelectListAdapter.onItemClickListner {

    public static List<ChkBoxArrayClass> tempClear = new ArrayList<>();

    private MultiSelectListAdapter adapter;
    /** The cities of the states refine picked, by id (its city row's names). */
    private final Map<String, String> cities = new LinkedHashMap<>();
    /** The subcastes and the gothras of the castes refine picked, by id (its subcaste and gothra rows' names). */
    private final Map<String, String> subcastes = new LinkedHashMap<>(), gothras = new LinkedHashMap<>();
    /** Shown while the screen still loads the rows. */
    protected View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_search_select_list, container, false);
        RecyclerView list = view.findViewById(R.id.multi_search_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        progress = view.findViewById(R.id.multi_search_progress);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null && !url.isEmpty() && getArguments().getInt("reqtype", 0) == 26) {
            loadCities(list, url, new ArrayList<>(RefineNewActivity.sortRefineDataStore.STATELIST[getArguments().getInt("SearchResultActivity", 0)]));
        } else if (url != null && !url.isEmpty() && (getArguments().getInt("reqtype", 0) == 20 || getArguments().getInt("reqtype", 0) == 27)) {
            loadSubcastes(list, url, new ArrayList<>(RefineNewActivity.sortRefineDataStore.CASTELIST[getArguments().getInt("SearchResultActivity", 0)]));
        } else if (url != null && !url.isEmpty()) {
            load(list, url);
        } else {
            adapter = AppState.getInstance().Search_multi_List_Adpter;
            if (adapter != null) {
                adapter.setOnclicklistner(this);
                list.setAdapter(adapter);
            }
        }
        ((EditText) view.findViewById(R.id.multi_search_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.multi_search_done).setOnClickListener(v -> done());
        view.findViewById(R.id.multi_search_back_button).setOnClickListener(v -> cancel());
        return view;
    }

    /**
     * Asks the search url's facet counts (as SearchSelectList does for the single-pick rows) and
     * lists the values counted, each with its count, ticked when refine holds it.
     */
    private void load(RecyclerView list, String url) {
        final int reqtype = getArguments().getInt("reqtype", 0);
        final int slot = getArguments().getInt("SearchResultActivity", 0);
        progress.setVisibility(View.VISIBLE);
        MatchesApiUtil matchapi = new MatchesApiUtil();
        matchapi.setMatchesApiUtilCallback(new NetRequestListenerNew() {
            @Override
            public void onReceiveResult(int requestType, Response<?> response, String apiUrl) {
                progress.setVisibility(View.GONE);
                try {
                    SearchResponse res = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                    if (getActivity() == null || res.RESPONSECODE != 1 || res.ERRCODE != 0 || res.FACETOUTPUT == null || res.FACETOUTPUT.isEmpty()) return;
                    Map<String, String> names = names(reqtype, slot);
                    List<Integer> held = held(reqtype, slot);
                    ArrayList<ChkBoxArrayClass> rows = new ArrayList<>();
                    for (Map.Entry<String, String> facet : res.FACETOUTPUT.get(0).entrySet()) {
                        String name = names.get(facet.getKey());
                        if (name == null) continue;
                        String count = facet.getValue() == null || facet.getValue().isEmpty() || facet.getValue().equals("0") ? "" : "(" + facet.getValue() + ")";
                        int key = Integer.parseInt(facet.getKey());
                        ChkBoxArrayClass row = new ChkBoxArrayClass(key, name + count, held != null && held.contains(key));
                        // Shown in the grouped lists' layout too (occupation's), as a row under no header.
                        row.isExpanded = true;
                        rows.add(row);
                    }
                    adapter = new MultiSelectListAdapter(getActivity(), rows);
                    adapter.setOnclicklistner(MultiSearchSelectList.this);
                    list.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveError(int requestType, String error, String apiUrl) {
                progress.setVisibility(View.GONE);
            }
        });
        url = (url + "^PIINFO=" + PreferenceHelper.create().getValueOrDefault("PIINFO", "")).replace("?", "");
        matchapi.callMatchesAPI(getArguments().getInt("RequestFrom", 0), 0, 10000, new ArrayMap<String, String>(), url);
    }

    /**
     * Refine's city row: the names of the cities of the states picked, asked state by state as the
     * location form asks them ("cityload"), then the facet counts.
     */
    private void loadCities(RecyclerView list, String url, List<Integer> states) {
        if (states.isEmpty()) {
            load(list, url);
            return;
        }
        SearchFilterState.stateId = String.valueOf(states.remove(0));
        SearchFilterState.countryId = stateCountry(SearchFilterState.stateId);
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        Call<CityListResponse2> call = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).getregisterfieldsdet(
                token.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload", new String[]{})));
        ApiClient.getInstance().enqueueRequest(call, new ResultCallback() {
            @Override
            public void onReceiveResult(int apiId, Response response, String apiUrl) {
                try {
                    CityListResponse2 res = ApiClient.getInstance().parseBody(response, CityListResponse2.class);
                    if (res.RESIDINGCITY != null) cities.putAll(res.RESIDINGCITY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadCities(list, url, states);
            }

            @Override
            public void onReceiveError(int apiId, String errorCode) {
                loadCities(list, url, states);
            }
        }, 1108);
    }

    /** The country of a refine state id: the United States when its state list holds it, else India. */
    private String stateCountry(String state) {
        if (getActivity() == null) return "98";
        Map<String, String> usStates = new LinkedHashMap<>();
        putNames(usStates, LocalData.getDynamicArray(getActivity().getApplicationContext(), 7, "222", false));
        return usStates.containsKey(state) ? "222" : "98";
    }

    /**
     * Refine's subcaste and gothra rows: the subcastes and gothras of the castes picked, asked caste
     * by caste as the registration form asks them ("GET_SUBCASTE"), then the facet counts.
     */
    private void loadSubcastes(RecyclerView list, String url, List<Integer> castes) {
        if (castes.isEmpty()) {
            load(list, url);
            return;
        }
        PrefillData.caste = castes.remove(0);
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        Call<SubcasteGothraResponse> call = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).getSubcasteGothraAPI(
                token.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GET_SUBCASTE")));
        ApiClient.getInstance().enqueueRequest(call, new ResultCallback() {
            @Override
            public void onReceiveResult(int apiId, Response response, String apiUrl) {
                try {
                    SubcasteGothraResponse res = ApiClient.getInstance().parseBody(response, SubcasteGothraResponse.class);
                    if (res.SUBCASTE_DYNAMIC != null && res.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC != null) subcastes.putAll(res.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC);
                    if (res.GOTHRA_DYNAMIC != null && res.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC != null) gothras.putAll(res.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadSubcastes(list, url, castes);
            }

            @Override
            public void onReceiveError(int apiId, String errorCode) {
                loadSubcastes(list, url, castes);
            }
        }, 1187);
    }

    /** The names of the values of refine type reqtype, by id, from the lists the app keeps (as refine names them). */
    private Map<String, String> names(int reqtype, int slot) {
        Map<String, String> names = new LinkedHashMap<>();
        switch (reqtype) {
            case 15:
                putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 2, null, true), "MORE OPTIONS", "FREQUENTLY SELECTED OPTIONS");
                break;
            case 17: {
                int religion = RefineNewActivity.sortRefineDataStore.religionSelectedkey[slot];
                putNames(names, LocalData.DynamicCasteList(religion == 0 ? 9 : religion, new int[]{0}, getActivity().getApplicationContext(), 0));
                break;
            }
            case 18:
                putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 14, null, false));
                break;
            case 19: {
                // Refine names the statuses from the list for the other gender, by position.
                String[] statuses = getResources().getStringArray(AppState.getInstance().getMemberGender().equals("M")
                        ? R.array.martialstatus_female_array : R.array.martialstatus_male_array);
                for (int i = 1; i < statuses.length; i++) names.put(String.valueOf(i), statuses[i]);
                break;
            }
            case 21:
            case 51:
                putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 5, null, false));
                break;
            case 23:
                putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 8, null, false));
                break;
            case 24:
                putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 12, null, false));
                break;
            case 22:
                // The states of India and the United States, as refine names them for the countries picked.
                for (int country : RefineNewActivity.sortRefineDataStore.COUNTRYLIST[slot]) {
                    if (country == 98 || country == 222) putNames(names, LocalData.getDynamicArray(getActivity().getApplicationContext(), 7, String.valueOf(country), false));
                }
                break;
            case 26:
                names.putAll(cities);
                break;
            case 20:
                names.putAll(subcastes);
                break;
            case 27:
                names.putAll(gothras);
                break;
            case 1:
                putArray(names, R.array.edit_occupation_catagory, 1, 1);
                break;
            case 2:
                for (ArrayClass created : Constants.getproflist(getActivity())) names.put(String.valueOf(created.getKey()), created.getValue());
                break;
            case 4:
                putArray(names, R.array.srch_frm_onlyProfiles_array, 0, 1);
                break;
            case 5:
                putArray(names, R.array.edit_resident_status, 1, 1);
                break;
            case 6:
                // One list for the three habits: eating 1-3, drinking 4-6, smoking 7-9.
                putArray(names, R.array.edit_pp_eating_habits, 1, 1);
                putArray(names, R.array.edit_pp_drinking_habits, 1, 4);
                putArray(names, R.array.edit_pp_smoke_habits, 1, 7);
                break;
            case 7:
                // Refine keeps a physical status one above the id it sends: 1 normal, 2 physically challenged.
                putArray(names, R.array.edit_pp_phy_status, 1, 1);
                break;
            case 8:
                putArray(names, R.array.edit_complexion, 1, 1);
                break;
            case 9:
                putArray(names, R.array.edit_body_type, 1, 1);
                break;
            case 10:
                putArray(names, R.array.edit_family_value, 1, 1);
                break;
            case 11:
                putArray(names, R.array.edit_family_type, 1, 1);
                break;
            case 28:
                putArray(names, R.array.edit_family_status, 1, 1);
                break;
        }
        return names;
    }

    /** Adds the entries of a string array from index skip on (past its "Select" or "Doesn't matter"), keyed from firstKey up. */
    private void putArray(Map<String, String> names, int array, int skip, int firstKey) {
        String[] values = getResources().getStringArray(array);
        for (int i = skip; i < values.length; i++) names.put(String.valueOf(firstKey + i - skip), values[i]);
    }

    /** Adds the names of a list LocalData gives, flat or in groups (every group, or the groups named). */
    private static void putNames(Map<String, String> names, Set<?> list, String... groups) {
        if (list == null) return;
        for (Object o : list) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            if (!(entry.getValue() instanceof Map)) {
                names.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            } else if (groups.length == 0 || List.of(groups).contains(String.valueOf(entry.getKey()).toUpperCase())) {
                for (Map.Entry<?, ?> value : ((Map<?, ?>) entry.getValue()).entrySet()) {
                    names.put(String.valueOf(value.getKey()), String.valueOf(value.getValue()));
                }
            }
        }
    }

    /** The ids refine holds for refine type reqtype (the list its setvalueafterselect writes). */
    private static List<Integer> held(int reqtype, int slot) {
        SortRefineDataStore store = RefineNewActivity.sortRefineDataStore;
        switch (reqtype) {
            case 15: return store.MOTHERTONGUE[slot];
            case 17: return store.CASTELIST[slot];
            case 18: return store.STARLIST[slot];
            case 19: return store.MARITALSTATUS[slot];
            case 21: return store.COUNTRYLIST[slot];
            case 51: return store.CitizenList[slot];
            case 23: return store.EDUCATION_IDLIST[slot];
            case 24: return store.OCCUPATIONLIST[slot];
            case 22: return store.STATELIST[slot];
            case 26: return store.CITYLIST[slot];
            case 20: return store.SUBCASTEARRAYLIST[slot];
            case 27: return store.GOTHRALIST[slot];
            case 1: return store.EmpInList[slot];
            case 2: return store.CreatedByList[slot];
            case 4: return store.PtypeList[slot];
            case 5: return store.ResStatusList[slot];
            case 6: return store.HabbitsList[slot];
            case 7: return store.PhyStatusList[slot];
            case 8: return store.COMPLEXION[slot];
            case 9: return store.BodyTypeList[slot];
            case 10: return store.FamilyValList[slot];
            case 11: return store.FamilyTypeList[slot];
            case 28: return store.FamilyStatusList[slot];
            default: return null;
        }
    }

    @Override
    public void onItemClick(View view, Integer position) {
        ChkBoxArrayClass item = adapter.values.get(position);
        item.setChecked(!item.isChecked());
        if (item.isChecked()) tempClear.add(item);
        else tempClear.remove(item);
        // "Any" (key 0) and the other rows exclude each other: a tick on one side unticks the other.
        for (ChkBoxArrayClass other : adapter.dumvalues) {
            if (item.isChecked() && other != item && (item.key == 0 || other.key == 0) && other.isChecked()) {
                other.setChecked(false);
                tempClear.remove(other);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void done() {
        ArrayList<ChkBoxArrayClass> ticked = new ArrayList<>();
        if (adapter != null) {
            for (ChkBoxArrayClass item : adapter.dumvalues) {
                if (item.isChecked()) ticked.add(item);
            }
        }
        onDone(ticked);
    }

    /** Hands the ticked rows to the screen. */
    protected void onDone(ArrayList<ChkBoxArrayClass> ticked) {
        SearchFilterState.selectedItems = ticked;
        FragmentActivity activity = getActivity();
        if (activity instanceof RefineAnnualFragment.MultiSearchSpinnerInterface) {
            if (activity instanceof RefineNewActivity) RefineNewActivity.sortRefineDataStore.ReceiveCommonResult = new ArrayList<>(ticked);
            ((RefineAnnualFragment.MultiSearchSpinnerInterface) activity).doneselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        } else if (activity instanceof ContactFilterNew) {
            ((ContactFilterNew) activity).loadRightMenu(2);
        }
    }

    /** The list was left without Done. */
    protected void cancel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RefineAnnualFragment.MultiSearchSpinnerInterface) {
            ((RefineAnnualFragment.MultiSearchSpinnerInterface) activity).emptySpinnerselected();
        } else if (activity instanceof contactfilter) {
            SearchFilterState.selectedItems = null;
            ((contactfilter) activity).loadRightMenu(2);
        } else if (activity instanceof ContactFilterNew) {
            SearchFilterState.selectedItems = null;
            ((ContactFilterNew) activity).loadRightMenu(2);
        }
    }
}

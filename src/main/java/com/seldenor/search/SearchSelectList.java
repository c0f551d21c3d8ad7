/*
 * Shows a single-choice list that the user can filter by typing, and hands the tapped row back to
 * the host activity through SearchListInterface. initializeView picks where the rows come from. It
 * uses fixed option lists keyed on AppState.loadType, or a state or city list fetched with
 * Retrofit when AppState.horo_state_city names one, or refine-search facet counts fetched through
 * MatchesApiUtil when the sortrefine argument is set. Network replies arrive in onReceiveResult,
 * which builds ArrayClass rows, often into the static per-screen arrays of SortRefineDataStore. It
 * then wraps them in a ListAdapter stored on the AppState singleton and calls listviewAction to
 * attach it. Because the adapters live in AppState rather than in the fragment, the text watcher,
 * the item-click handler and removeEditProfileProgress all read whatever AppState holds, so
 * AppState's flags and adapters decide what is shown and which list a tap or a search uses.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;
import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.registration.LocalData;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.matches.MatchesApiUtil;
import com.seldenor.viewmodel.matches.MatchesViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

import app.model.CityListResponse;
import app.model.StateListResponse;
import app.model.SearchResponse;

/**
 * Acts as its own ResultCallback for the state and city requests and as the item-click listener of
 * whichever adapter it attaches; the host must implement SearchListInterface for selections and
 * the back action to be delivered.
 */
public class SearchSelectList extends Fragment implements View.OnClickListener, ResultCallback, ListAdapter.OnItemCLiCk {
    private static final String TAG = "SearchSelectList";
    /**
     * Host callback that receives the chosen row or the back action; assigned in onAttach and
     * again in initializeView, and left null when no branch in either place matches the host.
     */
    private SearchListInterface Srch_arr_list;
    /**
     * Runs the refine-search facet request; its replies go to mListenerNew, set just before the
     * call.
     */
    private MatchesApiUtil matchapi = new MatchesApiUtil();

    private RecyclerView listview;
    private RelativeLayout list_container,search_prominence_lay;
    private LinearLayout progressbar,edit_progressbar;
    private TextView no_resultFound_view;
    private Activity activity;
    private ExceptionTrack exceptiontrack = ExceptionTrack.getInstance();

    /**
     * Reset to 0 at the end of the hint step in initializeView, so each view creation finishes
     * that step with 0.
     */
    private int flag2 = 0;

    /**
     * Retrofit service built once per fragment instance from the shared ApiClient; used only for
     * the state and city list calls.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so request codes 1138 and 1139 come back to this fragment's
     * onReceiveResult.
     */
    private ResultCallback mListener = this;

    /**
     * Copied from the "refineType" argument; in onReceiveResult the value 3 selects the
     * profile-created-within rows instead of religion rows. It is separate from AppState.loadType,
     * which drives initializeView.
     */
    private int loadType = 0;
    private boolean sortrefine; // check its sort/refine search.
    /**
     * Points at RefineNewActivity's static store once sortrefine is set; it holds the previously
     * selected keys for each result screen.
     */
    private SortRefineDataStore mSortrefinedatastore;
    private final List<ArrayClass> arraylist = new ArrayList<>();
    /**
     * Scratch list shared by getStateList and getCityList; the state comparator also reads it, so
     * it must be filled before the TreeSet is built.
     */
    private List<ArrayClass> StateArrayList;
    /**
     * Index into the per-screen arrays of SortRefineDataStore, taken from the
     * "SearchResultActivity" argument; every facet builder reads and writes only this slot.
     */
    private int sortrefinefor;
    /**
     * Taken from the "RequestFrom" argument and passed as the first parameter of callMatchesAPI.
     */
    private int RequestComesFrom;

    private MatchesViewModel MatchesViewModel;

    /**
     * Bridges MatchesApiUtil's callback to this fragment. It ignores the status code and routes
     * each response by the "reqtype" argument, which is how onReceiveResult tells facet types 16
     * to 19 and 26 apart.
     */
    private NetRequestListenerNew mListenerNew = new NetRequestListenerNew() {
        @Override
        public void onReceiveResult(int statusCode, Response<?> response, String apiTag) {
            System.out.println("onReceiveResult  result");
            // Read from the arguments when the reply arrives; getInt gives 0 for a missing key,
            // which matches no case in onReceiveResult, so such a reply is dropped.
            int oldReqType = getArguments().getInt("reqtype");
            SearchSelectList.this.onReceiveResult(oldReqType,response,apiTag);
        }

        @Override
        public void onReceiveError(int statusCode, String statusText, String apiTag) {
            System.out.println("onReceiveResult  Error");
            // The status code is passed in the request-type slot, but onReceiveError shows the
            // no-result state whatever that value is.
            SearchSelectList.this.onReceiveError(statusCode, statusText);
        }
    };

    @Override
    public void onAttach(Context context) {
        activity = getActivity();
        // Arguments are read here as well as in initializeView so that sortrefine is already known
        // when the last HomeScreen branch below is tested.
        if (getArguments() != null) {
            loadType = getArguments().getInt("refineType", 0);
            sortrefine = getArguments().getBoolean("sortrefine", false);
        } else {
            sortrefine = false;
        }

        // Each branch casts the host to SearchListInterface, and a host that reaches a cast
        // without implementing the interface throws ClassCastException. The first three branches
        // and any non-HomeScreen host cast; a HomeScreen host reaches the fifth branch, which
        // casts unless that activity is also a ContactFilterNew.
        if (activity instanceof ProfileComplete) {
            Srch_arr_list = (SearchListInterface) activity;
        } else if (activity instanceof RefineNewActivity) {
                Srch_arr_list = (SearchListInterface) activity;
        }else if (activity instanceof Reg_PartnerPreferenceOnboard ) {
                Srch_arr_list = (SearchListInterface) activity;
        } else if (!(activity instanceof HomeScreen)) {
            Srch_arr_list = (SearchListInterface) activity;
        } else if (!(activity instanceof ContactFilterNew)) {
                Srch_arr_list = (SearchListInterface) activity;
        } else if (activity instanceof HomeScreen
                && AppState.getInstance().isFromRefineSearch && !sortrefine) {
            Srch_arr_list = (SearchListInterface) activity;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the soft keyboard belonging to whichever host view currently has focus before the
        // list layout is inflated.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return inflater.inflate(R.layout.form_option_list, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    /**
     * Implemented by hosts: getUserSelectedVal receives the tapped ArrayClass row, and
     * emptyselected is called from the back arrow.
     */
    public interface SearchListInterface {
        void getUserSelectedVal(ArrayClass mArrayClass);

        void emptyselected();
    }

    /**
     * Wires the views, picks the hint and row source from AppState.loadType,
     * AppState.horo_state_city and the arguments, then either attaches a ready adapter or starts a
     * request whose reply attaches it later. Any exception is logged and stops setup where it
     * happened, so later steps such as adding the search watcher are skipped.
     */
    private void initializeView(View view) {
        try {
            if (activity == null)
                activity = getActivity();
            // The host is cast again here because onAttach can leave the callback null.
            if (!(activity instanceof HomeScreen)) {
                Srch_arr_list = (SearchListInterface) activity;
            }
            if (activity instanceof ProfileComplete) {
                Srch_arr_list = (SearchListInterface) activity;
            }

            if (activity instanceof ContactFilterNew) {
                Srch_arr_list = (SearchListInterface) activity;
            }

            // Handler bound to the thread running onViewCreated; it delays the state and city
            // requests below.
            Handler handler = new Handler();

            // Setting even a null listener marks the view clickable, so taps on it are consumed
            // instead of passing through to views underneath.
            view.findViewById(R.id.general_single).setOnClickListener(null);

            progressbar    = view.findViewById(com.seldenor.R.id.vp_ProgressBar);
            TextView progress_text = view.findViewById(R.id.progress_text);

            edit_progressbar = view.findViewById(R.id.edit_progressbar);
            ImageView back_navigation_arrow = view.findViewById(R.id.multi_search_back_button);

            list_container = view.findViewById(R.id.list_container);
            search_prominence_lay = view.findViewById(R.id.search_prominence_lay);

            no_resultFound_view = view.findViewById(R.id.no_found_view);
            no_resultFound_view.setVisibility(View.GONE);

            if (getArguments() != null) {
                loadType = getArguments().getInt("refineType", 0);
                sortrefine = getArguments().getBoolean("sortrefine", false);
            } else {
                sortrefine = false;
            }

            // Refine mode shares RefineNewActivity's static store, and sortrefinefor picks this
            // screen's slot in it.
            if (sortrefine) {
                mSortrefinedatastore = RefineNewActivity.sortRefineDataStore;
                sortrefinefor = getArguments().getInt("SearchResultActivity", 0);
                RequestComesFrom = getArguments().getInt("RequestFrom", 0);
            }

            // The back arrow is active only in refine search; elsewhere it is hidden and never
            // gets a listener.
            if (AppState.getInstance().isFromRefineSearch) {
                back_navigation_arrow.setOnClickListener(this);
            } else {
                back_navigation_arrow.setVisibility(View.GONE);
            }

            EditText mSearchEdittext = view.findViewById(R.id.cmn_list_edit_txt_single);
            mSearchEdittext.requestFocus();

            // The prominence layout is shown only when the device locale code equals "en".
            if(!Constants.getcurrentlocaleofdevice(1).equals("en")){
                search_prominence_lay.setVisibility(View.GONE);
            }else
                search_prominence_lay.setVisibility(View.VISIBLE);

            // Fixed option lists: each branch clears arraylist, fills it with keyed rows and
            // stores a new ListAdapter in AppState. The keys are what the host receives; for
            // example, the language list uses keys 5 to 13, not 1 to 9.
            if (AppState.getInstance().loadType == 20) {
                mSearchEdittext.setHint("Search ChartStyle");
                arraylist.clear();
                arraylist.add(new ArrayClass(1, this.activity.getResources().getString(R.string.south_indian)));
                arraylist.add(new ArrayClass(2, this.activity.getResources().getString(R.string.north_indian)));
                arraylist.add(new ArrayClass(3, this.activity.getResources().getString(R.string.east_indian)));
                arraylist.add(new ArrayClass(4, this.activity.getResources().getString(R.string.kerala)));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        arraylist);

            } else if (AppState.getInstance().loadType == 50) {
                // For loadType 50 only the hint is set here; the rows come from an adapter
                // supplied elsewhere, and the spinner check further down shows progress while it
                // is missing.
                mSearchEdittext.setHint("Search Additional degree");
            } else if (AppState.getInstance().loadType == 30) {
                mSearchEdittext.setHint("Search Language");
                arraylist.clear();

                arraylist.add(new ArrayClass(5, this.activity.getResources().getString(R.string.english)));
                arraylist.add(new ArrayClass(6, this.activity.getResources().getString(R.string.tamil)));
                arraylist.add(new ArrayClass(7, this.activity.getResources().getString(R.string.malayalam)));
                arraylist.add(new ArrayClass(8, this.activity.getResources().getString(R.string.kannada)));
                arraylist.add(new ArrayClass(9, this.activity.getResources().getString(R.string.telugu)));
                arraylist.add(new ArrayClass(10, this.activity.getResources().getString(R.string.hindi)));
                arraylist.add(new ArrayClass(11, this.activity.getResources().getString(R.string.marati)));
                arraylist.add(new ArrayClass(12, this.activity.getResources().getString(R.string.gujarati)));
                arraylist.add(new ArrayClass(13, this.activity.getResources().getString(R.string.bengali)));

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        arraylist);

            } else if (AppState.getInstance().loadType == 31) {
                mSearchEdittext.setHint("Select Gender");
                arraylist.clear();

                arraylist.add(new ArrayClass(1, "Male"));
                arraylist.add(new ArrayClass(2, "Female"));

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        arraylist);

            } else if (AppState.getInstance().loadType == 32) {
                mSearchEdittext.setHint("Select Relationship");
                arraylist.clear();

                arraylist.add(new ArrayClass(1, "Relative"));
                arraylist.add(new ArrayClass(2, "Friend"));
                arraylist.add(new ArrayClass(3, "Colleague"));
                arraylist.add(new ArrayClass(4, "Others"));

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        arraylist);

            } else if (AppState.getInstance().loadType == 33) {
                mSearchEdittext.setHint("Years known to me");
                arraylist.clear();

                arraylist.add(new ArrayClass(1, "Less than 1 year"));
                arraylist.add(new ArrayClass(2, "1 year"));
                arraylist.add(new ArrayClass(3, "2 year"));
                arraylist.add(new ArrayClass(4, "3 year"));
                arraylist.add(new ArrayClass(5, "4 year"));
                arraylist.add(new ArrayClass(6, "5 year"));
                arraylist.add(new ArrayClass(7, "6 year"));
                arraylist.add(new ArrayClass(8, "7 year"));
                arraylist.add(new ArrayClass(9, "8 year"));
                arraylist.add(new ArrayClass(10, "9 year"));
                arraylist.add(new ArrayClass(11, "10 year"));
                arraylist.add(new ArrayClass(12, "more than 10 year"));

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);

            } else if (AppState.getInstance().loadType == 1000) {
                mSearchEdittext.setHint("Time Correction");
                arraylist.clear();
                arraylist.add(new ArrayClass(0, "Standard Time"));
                arraylist.add(new ArrayClass(1, "Daylight Saving"));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        arraylist);

            } else if (AppState.getInstance().loadType == 122) {
                // Sort options come from the static SortbyList for this screen, and the stored
                // sort key is passed as the selected one.
                mSearchEdittext.setHint("Search Sort By");
                sortrefinefor = getArguments().getInt("SearchResultActivity", 0);
                mSortrefinedatastore = RefineNewActivity.sortRefineDataStore;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                        SortRefineDataStore.SortbyList[sortrefinefor],
                        mSortrefinedatastore.sortbySelectedkey[sortrefinefor]);

            } else {

                try {
                    // Division hint for loadType 3 when Constants.CHRISTIAN_RELI is 3; otherwise
                    // the hint resource is looked up by name, so loadType 7 reads string "hint7".
                    // A missing resource gives id 0, setHint then throws
                    // Resources.NotFoundException, and the catch falls back to "Select".
                    if ((AppState.getInstance().loadType == 3 && Constants.CHRISTIAN_RELI == 3 && flag2 == 0)) {
                        flag2 = 1;
                        mSearchEdittext.setHint("Select Division");
                    } else {
                        flag2 = 0;
                        mSearchEdittext.setHint(activity.getResources()
                                .getIdentifier("hint" + AppState.getInstance().loadType, "string", activity.getPackageName()));
                    }
                    flag2 = 0;
                }catch (Exception e){
                    mSearchEdittext.setHint("Select");
                    exceptiontrack.TrackLog(e);
                }
            }

            // The RecyclerView gets a divider decoration and a linear layout manager before any
            // adapter is attached.
            listview = (RecyclerView) view.findViewById(R.id.single_recyclerview);
            RecyclerviewItenDecorator itemDecorator = new RecyclerviewItenDecorator(ContextCompat.getDrawable(activity, R.drawable.list_divider_no_padding));
            listview.addItemDecoration(itemDecorator);
            LinearlayoutManager linearLayoutManager = new LinearlayoutManager(activity);
            listview.setLayoutManager(linearLayoutManager);

            // Names which location list, if any, this fragment opens: "STATELIST" or "CITYLIST".
            String mSelectedOpenedList = AppState.getInstance().horo_state_city;

            // Time correction clears both location flags in AppState, so neither the location
            // branches below nor the text watcher and item click treat this list as a state or
            // city list.
            if (AppState.getInstance().loadType == 1000) {
                AppState.getInstance().horo_state_city_selector_flag = "";
                AppState.getInstance().horo_state_city = "";
                mSelectedOpenedList = "";
            }


            // These load types expect an adapter supplied from outside; while it is missing only
            // the spinner shows, and removeEditProfileProgress(1) later hides it and attaches the
            // adapter.
            if (AppState.getInstance().Search_Array_List_Adpter == null && (AppState.getInstance().loadType == 49 || AppState.getInstance().loadType == 45 ||
                    AppState.getInstance().loadType == 50 ||
                    AppState.getInstance().loadType == 4 || AppState.getInstance().loadType == 5 || AppState.getInstance().loadType == 9)) {
                edit_progressbar.setVisibility(View.VISIBLE);
            } else if (mSelectedOpenedList != null && mSelectedOpenedList.equals("STATELIST")) {
                // CountryKey defaults to 0 when absent, which gives the string "0".
                final String countrycode = ((Integer) getArguments().getInt("CountryKey")).toString();
                mSearchEdittext.setHint("Search State");
                listview.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                progress_text.setVisibility(View.GONE);
                // Runs after 500 ms. The first call argument is a token built by
                // UiUtils.appendMatriIdAndString with "~", followed by the app version code, and
                // request code 1138 routes the reply to getStateList.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle mApiBundle = UiUtils.newStringBundle("urlConstant", "HORO_STATELIST");
                        mApiBundle.putString("countrycode", countrycode);
                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        Call<StateListResponse> statelist = RetroApiCall.apphoroloadstates(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("HORO_STATELIST", new String[]{countrycode})));
                        ApiClient.getInstance().enqueueRequest(statelist, mListener, 1138);
                    }
                }, 500);
            } else if (mSelectedOpenedList != null && mSelectedOpenedList.equals("CITYLIST")) {
                final String countrycode = ((Integer) getArguments().getInt("CountryKey")).toString();
                mSearchEdittext.setHint("Search City");
                final String statecode = ((Integer) getArguments().getInt("StateKey")).toString();
                listview.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                progress_text.setVisibility(View.GONE);
                // Mirrors the state request with the state code added to the URL parts; request
                // code 1139 routes the reply to getCityList.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle mApiBundle = UiUtils.newStringBundle("urlConstant", "HORO_CITYLIST");
                        mApiBundle.putString("countrycode", countrycode);
                        mApiBundle.putString("statecode", statecode);
                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        Call<CityListResponse> citylist = RetroApiCall.apphoroloadcities(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("HORO_CITYLIST", new String[]{countrycode, statecode})));
                        ApiClient.getInstance().enqueueRequest(citylist, mListener, 1139);
                    }
                }, 500);
            } else if (sortrefine) { // refine search load types
                int reqtype = getArguments().getInt("reqtype", 0);
                String url = "";
                if (reqtype != 0) {
                    switch (reqtype) {
                        case 16:
                            mSearchEdittext.setHint("Search Religion");
                            break;
                        case 18:
                            mSearchEdittext.setHint("Search SuddhaJadhagam");
                            break;
                        case 26:
                            mSearchEdittext.setHint("Search Profile Created Within");
                            break;
                        case 17:
                            mSearchEdittext.setHint("Search "+ getArguments().getString("title"));
                            break;
                    }
                    edit_progressbar.setVisibility(View.VISIBLE);
                    url = getArguments().getString("url");
                    // Appends "^PIINFO=" and the stored PIINFO preference (empty when unset), then
                    // removes every "?"; for example, "a?b" with PIINFO "x" becomes "ab^PIINFO=x".
                    url = url+"^PIINFO="+String.valueOf(PreferenceHelper.create().getValueOrDefault("PIINFO", ""));
                    url = url.replace("?", "");
                    // The callback is set before the call so the reply reaches mListenerNew.
                    matchapi.setMatchesApiUtilCallback(mListenerNew);
                    matchapi.callMatchesAPI(RequestComesFrom, 0,10000, new ArrayMap<String, String>(), url);
                }
            } else {
                // Plain lists attach whichever adapter AppState already holds.
                listviewAction();
            }

            // Added last, so the watcher is in place only when every earlier step succeeded.
            mSearchEdittext.addTextChangedListener(ListFilterWatcher);

        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }


    /**
     * Attaches the first adapter that fits, checked in order: the state adapter on a STATELIST
     * screen, then the city adapter on a CITYLIST screen, then the general adapter. If a flagged
     * list's adapter is null the general adapter is used instead, and if that is null too nothing
     * is attached. The fragment registers as the click listener of the adapter it attaches.
     */
    private void listviewAction() {
        if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("STATELIST") && AppState.getInstance().Search_Array_List_Adpter_Horo != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo);
            AppState.getInstance().Search_Array_List_Adpter_Horo.setonitmclick(this);
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") && AppState.getInstance().Search_Array_List_Adpter_Horo != null && AppState.getInstance().Search_Array_List_Adpter_Horo_City != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo_City);
            AppState.getInstance().Search_Array_List_Adpter_Horo_City.setonitmclick(this);
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") && AppState.getInstance().Search_Array_List_Adpter_Horo_City != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo_City);
            AppState.getInstance().Search_Array_List_Adpter_Horo_City.setonitmclick(this);
        } else if (AppState.getInstance().Search_Array_List_Adpter != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter);
            AppState.getInstance().Search_Array_List_Adpter.setonitmclick(this);
        }
    }

    /**
     * Turns the server's state map into rows, orders them through a TreeSet, stores the result as
     * the state adapter in AppState, then shows the list and hides the spinner.
     */
    private void getStateList(LinkedHashMap<Integer, String> mResultData) {
        // Filled first because the comparator below checks membership in this list.
        StateArrayList = new ArrayList<>();
        for (Map.Entry<Integer, String> mList : mResultData.entrySet()) {
            Integer key = mList.getKey();
            StateArrayList.add(new ArrayClass(key, mList.getValue().toString()));
        }

        // compare returns 0 only when o1 is in StateArrayList and o2 is not, and returns 1 in
        // every other case. TreeSet treats 0 as a duplicate and drops the new element, while 1
        // places the new element after the one it is compared with.
        class TopCountry implements Comparator<ArrayClass> {
            @Override
            public int compare(ArrayClass o1, ArrayClass o2) {
                if (StateArrayList.contains(o1) && !StateArrayList.contains(o2))
                    return 0;
                else
                    return 1;
            }
        }

        Set<ArrayClass> set = new TreeSet<>(new TopCountry());
        Config.getInstance().hideSoftKeyboard(activity);
        for (Map.Entry<Integer, String> entry : mResultData.entrySet()) {
            set.add(new ArrayClass(entry.getKey(), entry.getValue().toString()));
        }

        // The first list is emptied only after the set holds its own ArrayClass objects, and it is
        // then replaced by a list in the set's order.
        if (StateArrayList != null)
            StateArrayList.clear();

        StateArrayList = new ArrayList<>(set);
        AppState.getInstance().Search_Array_List_Adpter_Horo = new ListAdapter(activity,
                StateArrayList);

        listview.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        listviewAction();


    }

    /**
     * Works like the state builder but keeps the server's order with no TreeSet. A fresh list is
     * assigned, so the list behind an earlier state adapter is left intact.
     */
    private void getCityList(LinkedHashMap<Integer, String> mResultData) {
        StateArrayList = new ArrayList<>();
        for (Map.Entry<Integer, String> mList : mResultData.entrySet()) {
            Integer key = mList.getKey();
            StateArrayList.add(new ArrayClass(key, mList.getValue().toString()));
        }
        Config.getInstance().hideSoftKeyboard(activity);

        AppState.getInstance().Search_Array_List_Adpter_Horo_City = new ListAdapter(activity, StateArrayList);

        listview.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        listviewAction();

    }

    /**
     * Rebuilds this screen's dosham rows: a leading key-0 row without a count, then one row per
     * facet whose key has a label (0, 1, 2 or 99). For facets {"1":"12","2":"0","5":"3"} the
     * result is the leading row, the yes label with " (12)", and the no label with no count; key 5
     * has no label and is skipped. A non-numeric key throws NumberFormatException, which ends in
     * onReceiveResult's catch.
     */
    private void LoadDoshamArrayList(LinkedHashMap<String, String> mResultData) {

        if (SortRefineDataStore.SelectedDosham[sortrefinefor] != null) {
            SortRefineDataStore.SelectedDosham[sortrefinefor].clear();
        }
        SortRefineDataStore.SelectedDosham[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> mLabels = new LinkedHashMap<>();
        mLabels.put(0, activity.getResources().getString(R.string.refine_srch_dosham_does));
        mLabels.put(1, activity.getResources().getString(R.string.refine_srch_dosham_yes));
        mLabels.put(2, activity.getResources().getString(R.string.refine_srch_dosham_no));
        mLabels.put(99, activity.getResources().getString(R.string.refine_srch_dosham_not_spec));
        SortRefineDataStore.SelectedDosham[sortrefinefor].add(new ArrayClass(0, activity.getResources().getString(R.string.refine_srch_dosham_does)));
        for (Map.Entry<String, String> facet : mResultData.entrySet()) {

            String rno;
            // The count suffix appears only for a non-null, non-empty value other than "0".
            if (facet.getValue() != null && !facet.getValue().equalsIgnoreCase("0") && !facet.getValue().isEmpty())
                rno = " (" + facet.getValue() + ")";
            else
                rno = "";

            if (mLabels.get(Integer.parseInt(facet.getKey())) != null)
                SortRefineDataStore.SelectedDosham[sortrefinefor].add(new ArrayClass(Integer.parseInt(facet.getKey()), mLabels.get(Integer.parseInt(facet.getKey())) + rno));

        }
        mLabels.clear();


    }

    /**
     * Same pattern for SuddhaJadhagam, but with no leading row and no label filter: every facet
     * adds a row, and only keys 1 and 2 have labels in the map.
     */
    private void LoadSudhjadgam(LinkedHashMap<String, String> mResultData) {

        if (SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor] != null) {
            SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].clear();
        }
        SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> mLabels = new LinkedHashMap<>();
        mLabels.put(1, activity.getResources().getString(R.string.refine_srch_dosham_yes));
        mLabels.put(2, activity.getResources().getString(R.string.refine_srch_dosham_no));

        for (Map.Entry<String, String> facet : mResultData.entrySet()) {

            String rno;
            if (facet.getValue() != null && !facet.getValue().equalsIgnoreCase("0") && !facet.getValue().isEmpty())
                rno = " (" + facet.getValue() + ")";
            else
                rno = "";
            SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].add(new ArrayClass(Integer.parseInt(facet.getKey()), mLabels.get(Integer.parseInt(facet.getKey())) + rno));
        }
        mLabels.clear();

    }

    /**
     * Have-children rows: a leading key-0 summary row whose count is the sum of all non-zero facet
     * counts, then one row per labelled key (0, 1, 2, 3, 99). For {"1":"4","3":"6","99":"2"} the
     * summary shows "(12)", followed by the living row "(4)", the no-children row "(6)" and the
     * not-specified row "(2)".
     */
    private void LoadHAveChildrenArrayList(LinkedHashMap<String, String> mResultData) {

        if (SortRefineDataStore.SelectedHaveChildren[sortrefinefor] != null) {
            SortRefineDataStore.SelectedHaveChildren[sortrefinefor].clear();
        }
        SortRefineDataStore.SelectedHaveChildren[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> mLabels = new LinkedHashMap<>();
        mLabels.put(0, getResources().getString(R.string.refine_srch_child_does));
        mLabels.put(1, getResources().getString(R.string.refine_srch_child_living));
        mLabels.put(2, getResources().getString(R.string.refine_srch_child_not_living));
        mLabels.put(3, getResources().getString(R.string.refine_srch_child_no));
        mLabels.put(99, getResources().getString(R.string.refine_srch_child_notspec));
        // The map's keys are Strings, so containsKey with the Integer 0 is false and this
        // placeholder row is added on every call; it takes index 0, which the set call after the
        // loop overwrites with the summed count.
        if (!mResultData.containsKey(0) && mLabels.get(0) != null)
            SortRefineDataStore.SelectedHaveChildren[sortrefinefor].add(new ArrayClass(0, getResources().getString(R.string.refine_srch_child_does) + " (0)"));
        int livingChild = 0;
        for (Map.Entry<String, String> facet : mResultData.entrySet()) {
            String rno;
            if (facet.getValue() != null && !facet.getValue().equalsIgnoreCase("0") && !facet.getValue().isEmpty()) {
                rno = " (" + facet.getValue() + ")";
                // Summed over every facet, labelled or not; a non-numeric count throws
                // NumberFormatException.
                livingChild += Integer.parseInt(facet.getValue());
            } else
                rno = "";

            if (mLabels.get(Integer.parseInt(facet.getKey())) != null)
                SortRefineDataStore.SelectedHaveChildren[sortrefinefor].add(new ArrayClass(Integer.parseInt(facet.getKey()), mLabels.get(Integer.parseInt(facet.getKey())) + rno));

        }

        if (!mResultData.containsKey(0) && mLabels.get(0) != null)
            SortRefineDataStore.SelectedHaveChildren[sortrefinefor].set(0, (new ArrayClass(0, getResources().getString(R.string.refine_srch_child_does) + " (" + livingChild + ")")));

        mLabels.clear();

    }

    /**
     * Religion rows: labels come from LocalData.getDynamicArray with argument 1, a key-0 "any" row
     * leads, and only facets whose key has a label become rows, each with a count suffix when
     * non-zero. If LocalData returns null, the list stays empty.
     */
    private void loadReligionArrayList(LinkedHashMap<String, String> mResultData) {

        if (SortRefineDataStore.ReligionArraylist[sortrefinefor] != null) {
            SortRefineDataStore.ReligionArraylist[sortrefinefor].clear();
        }
        SortRefineDataStore.ReligionArraylist[sortrefinefor] = new ArrayList<>();
        Set<Map.Entry<String, String>> mReligion = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false);
        if (mReligion != null) {
            LinkedHashMap<String, String> mLabels = new LinkedHashMap<>();
            for (Map.Entry<String, String> religion : mReligion) {
                mLabels.put(religion.getKey(), religion.getValue());
            }
            SortRefineDataStore.ReligionArraylist[sortrefinefor].clear();
            SortRefineDataStore.ReligionArraylist[sortrefinefor].add(new ArrayClass(0, activity.getResources().getString(R.string.any)));

            // Cleared only after its entries are copied into mLabels.
            mReligion.clear();

            for (Map.Entry<String, String> facet : mResultData.entrySet()) {

                if (mLabels.get(facet.getKey()) != null) {
                    String rno;
                    if (facet.getValue() != null && !facet.getValue().equalsIgnoreCase("0") && !facet.getValue().isEmpty())
                        rno = " (" + facet.getValue() + ")";
                    else
                        rno = "";
                    SortRefineDataStore.ReligionArraylist[sortrefinefor].add(new ArrayClass(Integer.parseInt(facet.getKey()), mLabels.get(facet.getKey()) + rno));
                }
            }
        }

    }

    /**
     * Filters the adapter matching the current screen as the user types. It checks
     * horo_state_city_selector_flag, while listviewAction and onitemclick check horo_state_city,
     * so the two flags must agree for typing and tapping to use the same adapter.
     */
    private final TextWatcher ListFilterWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (AppState.getInstance().Search_Array_List_Adpter_Horo != null
                    && AppState.getInstance().horo_state_city_selector_flag.equals("STATELIST")) {
                AppState.getInstance().Search_Array_List_Adpter_Horo.getFilter().filter(s);
            } else if (AppState.getInstance().Search_Array_List_Adpter_Horo_City != null
                    && AppState.getInstance().horo_state_city_selector_flag.equals("CITYLIST")) {
                AppState.getInstance().Search_Array_List_Adpter_Horo_City.getFilter().filter(s);
            } else if (AppState.getInstance().Search_Array_List_Adpter != null) {
                AppState.getInstance().Search_Array_List_Adpter.getFilter().filter(s);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onReceiveResult(int requesttype, Response response, String resultKey) {
        if (response != null) {
            try {
                ArrayList<LinkedHashMap<String, String>> mResultData;
                switch (requesttype) {

                    case 1138:
                        StateListResponse states = ApiClient.getInstance().parseBody(response, StateListResponse.class);
                        // On failure the error code goes to analytics, and the spinner stays
                        // visible with the list hidden.
                        if(states.RESPONSECODE == 1 && states.ERRCODE == 0)
                            getStateList(states.STATE);
                        else
                            AnalyticsManager.sendErrorCode(states.ERRCODE, Constants.str_ExURL, TAG);
                        break;
                    case 1139:
                        CityListResponse cities = ApiClient.getInstance().parseBody(response, CityListResponse.class);
                        if(cities.RESPONSECODE == 1 && cities.ERRCODE == 0)
                            getCityList(cities.CITY);
                        else
                            AnalyticsManager.sendErrorCode(cities.ERRCODE, Constants.str_ExURL, TAG);
                        break;

                    // Religion or profile-created-within facets
                    case 16:
                    case 26:
                        SearchResponse mainres = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                        if (mainres.RESPONSECODE == 1 && mainres.ERRCODE == 0 &&
                                mainres.FACETOUTPUT != null) {
                            mResultData = mainres.FACETOUTPUT;
                            if (mResultData != null && mResultData.size() > 0) {
                                // loadType here is the "refineType" argument: 3 builds
                                // profile-created-within rows from keys "0" to "3", and any other
                                // value builds religion rows.
                                if (loadType == 3) {
                                    if (mSortrefinedatastore.Pcreatearray != null) {
                                        mSortrefinedatastore.Pcreatearray[sortrefinefor].clear();
                                    }
                                    mSortrefinedatastore.Pcreatearray[sortrefinefor] = new ArrayList<>();
                                    LinkedHashMap<String, String> mLabels = new LinkedHashMap<String, String>() {{
                                        put("0", activity.getResources().getString(R.string.any));
                                        put("1", activity.getResources().getString(R.string.refine_srch_prof_cre_day));
                                        put("2", activity.getResources().getString(R.string.refine_srch_prof_cre_week));
                                        put("3", activity.getResources().getString(R.string.refine_srch_prof_cre_month));
                                    }};

                                    // Only the first facet map is used, and the adapter receives
                                    // this screen's Latest value as its selected key.
                                    for (Map.Entry<String, String> facet : mResultData.get(0).entrySet()) {
                                        String desc = "";
                                        if (facet.getValue() != null && !facet.getValue().equalsIgnoreCase("0") && !facet.getValue().isEmpty())
                                            desc = " (" + facet.getValue() + ")";
                                        if (mLabels.get(facet.getKey()) != null) {
                                            mSortrefinedatastore.Pcreatearray[sortrefinefor].add(new ArrayClass(Integer.parseInt(facet.getKey()), mLabels.get(facet.getKey()) + desc));
                                        }
                                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                                                activity, mSortrefinedatastore.Pcreatearray[sortrefinefor], mSortrefinedatastore.Latest[sortrefinefor]);
                                    }
                                    mLabels.clear();
                                } else {
                                    loadReligionArrayList(mResultData.get(0));
                                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                                            activity, SortRefineDataStore.ReligionArraylist[sortrefinefor], mSortrefinedatastore.religionSelectedkey[sortrefinefor]);
                                }
                                edit_progressbar.setVisibility(View.GONE);

                                listviewAction();
                            } else {
                                edit_progressbar.setVisibility(View.GONE);
                                no_resultFound_view.setVisibility(View.VISIBLE);
                                list_container.setVisibility(View.GONE);
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }

                        break;

                    // Dosham facets
                    case 17:
                        SearchResponse mainres1 = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                        if (mainres1.RESPONSECODE == 1 && mainres1.ERRCODE == 0 &&
                                mainres1.FACETOUTPUT != null && mainres1.FACETOUTPUT.size() > 0) {
                            mResultData = mainres1.FACETOUTPUT;

                            if (mResultData != null) {
                                LoadDoshamArrayList(mResultData.get(0));
                                // Falls back to 0 when the stored dosham selection is null or not
                                // a number.
                                int selected = 0;
                                try {
                                    selected = Integer.parseInt(mSortrefinedatastore.sDosham[sortrefinefor]);
                                } catch (Exception ignored) {}
                                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                                        SortRefineDataStore.SelectedDosham[sortrefinefor], selected);
                                edit_progressbar.setVisibility(View.GONE);

                                listviewAction();
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }

                        break;
                    case 18:
                        SearchResponse mainres2 = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                        // The spinner is hidden before the checks, so it is gone after both
                        // success and failure.
                        edit_progressbar.setVisibility(View.GONE);
                        if (mainres2.RESPONSECODE == 1 && mainres2.ERRCODE == 0 &&
                                mainres2.FACETOUTPUT != null && mainres2.FACETOUTPUT.size() > 0) {
                            mResultData = mainres2.FACETOUTPUT;

                            if (mResultData != null) {
                                LoadSudhjadgam(mResultData.get(0));
                                // Unlike case 17, a non-numeric stored selection throws here and
                                // ends in the catch below.
                                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                                        SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor], Integer.parseInt(mSortrefinedatastore.sSuddhaJadhagam[sortrefinefor]));

                                listviewAction();
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }

                        break;
                    case 19:
                        SearchResponse mainres3 = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                        edit_progressbar.setVisibility(View.GONE);
                        if (mainres3.RESPONSECODE == 1 && mainres3.ERRCODE == 0 &&
                                mainres3.FACETOUTPUT != null && mainres3.FACETOUTPUT.size() > 0) {
                            mResultData = mainres3.FACETOUTPUT;

                            if (mResultData != null) {
                                LoadHAveChildrenArrayList(mResultData.get(0));
                                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,
                                        SortRefineDataStore.SelectedHaveChildren[sortrefinefor], Integer.parseInt(mSortrefinedatastore.sHavechildren[sortrefinefor]));

                                listviewAction();
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }

                        break;
                }
            } catch (Exception e) {
                // Reports the request type as a network problem, so a parsing or row-building
                // error looks the same to the user as a failed call.
                Config.getInstance().reportNetworkProblem(activity,String.valueOf(requesttype));
                exceptiontrack.TrackLog(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int reqType, String resultKey) {

        // Any failure, whatever its request type, hides the spinner and shows the no-results view
        // in place of the list.
        edit_progressbar.setVisibility(View.GONE);
        no_resultFound_view.setVisibility(View.VISIBLE);
        list_container.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only wired in refine search; calls the host's emptyselected.
        if (v.getId() == R.id.multi_search_back_button) {
            Srch_arr_list.emptyselected();
        }
    }

    @Override
    public void onitemclick(int position) {
        Config.getInstance().hideSoftKeyboard(activity);
        if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("STATELIST") &&
                AppState.getInstance().Search_Array_List_Adpter_Horo.values.size() > position) {
            Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter_Horo.values.get(position));
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") &&
                AppState.getInstance().Search_Array_List_Adpter_Horo_City.values.size() > position) {
            Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter_Horo_City.values.get(position));
        } else {
            if (AppState.getInstance().Search_Array_List_Adpter.values.size() > position
                    && AppState.getInstance().Search_Array_List_Adpter.values.get(position).getKey() != 505050) {
                // For refine search inside HomeScreen, the row is also stored in the static
                // SearchFilterState.selectedItem before delivery.
                if (AppState.getInstance().isFromRefineSearch && activity instanceof HomeScreen) {
                    SearchFilterState.selectedItem = AppState.getInstance().Search_Array_List_Adpter.values.get(position);
                    Srch_arr_list.getUserSelectedVal(SearchFilterState.selectedItem);
                } else
                    Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter.values.get(position));
            }
        }
    }

    /**
     * Public hook for the spinner shown for externally supplied lists: 1 hides it and attaches
     * whatever adapter AppState now holds, 2 only hides it, and other values do nothing.
     */
    public void removeEditProfileProgress(int param) {

        switch (param) {

            case 1:
                edit_progressbar.setVisibility(View.GONE);
                listviewAction();
                break;
            case 2:
                edit_progressbar.setVisibility(View.GONE);
                break;
        }

    }
}

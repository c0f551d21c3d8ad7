/*
 * Requests discover profile sections for the signed-in member and shows them in a RecyclerView.
 * After the activity is created, Getdiscovermatchesprof takes a base filter string from AppState
 * and rewrites and extends its caret-separated KEY=value parts using AppState lists and stored
 * preferences. It then enqueues request 1349 with this fragment as the callback. onReceiveResult
 * parses the reply, copies each section's profile details into the section and passes the list to
 * initViews. onReceiveError, an empty result and the offline path all show the same try-again
 * panel in the host activity.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.DiscoverProfilesResponse;
import app.model.DiscoverProfilesResponse.DiscoverProfileSection;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

/**
 * OnItemSelectedListener and OnClickListener are implemented with empty bodies; only the
 * ResultCallback methods do any work.
 */
public class DiscoverFragment extends Fragment implements View.OnClickListener,ResultCallback, AdapterView.OnItemSelectedListener{

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Set in onAttach; initViews builds the list only while this is non-null.
     */
    private Activity Ainstance;
    /**
     * Root inflated in onCreateView; every later lookup of the progress bar and the list goes
     * through it, so those lookups depend on onCreateView having run first.
     */
    private View view;
    /**
     * Retrofit proxy built once, at field initialisation, from the shared ApiClient instance.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private LinearLayout progressBar;
    /**
     * Passed to enqueueRequest as the result callback; it starts as this fragment and is cleared
     * in onDetach.
     */
    private ResultCallback mListener = this;
    /**
     * Last parsed reply to request 1349; its sections are also copied into
     * Discover_matches_list_all for the adapter.
     */
    private DiscoverProfilesResponse Discover_matches_list;
    private ArrayList<DiscoverProfileSection> Discover_matches_list_all;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private LinearLayout tryagain_button_search,TryAgain;
    /**
     * Filled from stored preferences while the filter is built, and defaulted to "0" in most
     * branches so the appended parts never read "null".
     */
    private String state_id = null,country_id = null,city_id = null;
    /**
     * Set after the first load in onActivityCreated; onResume refreshes the preference values only
     * while this is still false.
     */
    private boolean shut_loadpp_sec = false;
    /**
     * Id lists that genDisPPUrl joins with '~' in case 0 (location), case 3 (education) and case 1
     * (occupation).
     */
    private ArrayList<String> Discover_loc_array = new ArrayList<>();
    private ArrayList<Integer> Discover_edu_array = new ArrayList<>(),Discover_occu_array  = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DiscoverFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover_sub_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the same Constants call that onResume makes, before the filter is built from
        // AppState and preferences.
        Constants.getppprefvalues();
        Getdiscovermatchesprof();
        shut_loadpp_sec = true;
    }

    /**
     * Works only on the online branch when AppState supplies a non-empty base filter; for a null
     * or empty filter the progress bar is shown and no request is sent. Offline, it shows the
     * try-again panel instead. Any exception, for example from a missing view or a null gender,
     * goes to TrackLog and leaves the screen unchanged.
     */
    private void Getdiscovermatchesprof() {
        try {

            String str_disc = "M";
            if (Config.getInstance().isNetworkAvailable()) {

                progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
                progressBar.setVisibility(View.VISIBLE);
                String Selected_filter =  AppState.getInstance().Getdiscovermatchesprof();

                // Picks the opposite gender letter: member "M" gives "F", member "F" gives "M",
                // and anything else gives "".
                if(AppState.getInstance().getMemberGender().equals("M")) str_disc = "F";
                else if(AppState.getInstance().getMemberGender().equals("F")) str_disc = "M";
                else str_disc = "";



                if (Selected_filter != null && !Selected_filter.equalsIgnoreCase("")) {
                    // Removes only the text "GENDER=" plus that letter and leaves the surrounding
                    // carets: for a male member, "A=1^GENDER=F^B=2" becomes "A=1^^B=2".
                    Selected_filter = Selected_filter.replace("GENDER=" + str_disc,"");
                    // Read now and used later as the search text when the EDUCATIONID value is
                    // replaced.
                    String str_edu_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPEducationId", null);

                    // This branch runs for exactly one preferred country whose id is not 0. A null
                    // list, several countries or a single 0 go to the branch at the final else.
                    if (AppState.getInstance().Member_PP_country != null && AppState.getInstance().Member_PP_country.size() == 1 && !AppState.getInstance().Member_PP_country.get(0).equals(0)) {
                        String str_countryresid = Integer.toString(AppState.getInstance().Member_PP_country.get(0));

                        // Only the single country id "98" gets state-level handling; any other
                        // single country sets state and city to 0.
                        if (str_countryresid.equals("98")) {

                            // True when the state list is null, holds more than one entry, or is
                            // one entry whose value is 0 (indexOf(0) == 0 means the value 0 sits
                            // at index 0). In that case the member's own stored country, state and
                            // city keys are used; a single non-zero state goes to the else branch.
                            if ((AppState.getInstance().Member_PP_state == null || AppState.getInstance().Member_PP_state.size() > 1) || (AppState.getInstance().Member_PP_state.size() == 1 && AppState.getInstance().Member_PP_state.indexOf(0) == 0)) {

                                String prefCountryKey_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_country_key", null);
                                state_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_state_key", null);
                                city_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_city_key", null);
                                String prefState_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPState", null);

                                // Defaults keep "null" out of the RESIDINGSTATE and RESIDINGCITY
                                // values.
                                if (state_id == null) state_id = "0";
                                if (city_id == null) city_id = "0";

                                // The replacement only happens when the filter contains exactly
                                // "^RESIDINGSTATE=" followed by the stored PPState value. With
                                // PPState "5" and state_id "12", "^RESIDINGSTATE=5" becomes
                                // "^RESIDINGSTATE=12". A null PPState makes the search text end in
                                // "null".
                                Selected_filter = Selected_filter.replace("^RESIDINGSTATE=" +prefState_Disc,"^RESIDINGSTATE="+state_id);
                                Selected_filter = Selected_filter.replace("^COUNTRYRIGHT1=" +str_countryresid,"^COUNTRYRIGHT1="+prefCountryKey_Disc);


                                // City is appended, not replaced, so the base filter is expected
                                // to carry no RESIDINGCITY part.
                                Selected_filter = Selected_filter + "^RESIDINGCITY="+city_id;

                            } else {
                                // Copies the AppState location list, which genDisPPUrl(0) joins
                                // into the city value: ["3","7"] gives "3~7", and an empty list
                                // gives "".
                                Discover_loc_array.addAll(AppState.getInstance().Discover_loc_array_pp);
                                String locationUpdate = genDisPPUrl(0);
                                String prefState_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPState", null);
                                // The state value is the single preferred state id from AppState.
                                state_id = Integer.toString(AppState.getInstance().Member_PP_state.get(0));
                                if (state_id == null) state_id = "0";

                                Selected_filter = Selected_filter.replace("^RESIDINGSTATE=" + prefState_Disc, "^RESIDINGSTATE=" + state_id);
                                Selected_filter = Selected_filter.replace("^COUNTRYRIGHT1=" + str_countryresid, "^COUNTRYRIGHT1=" + str_countryresid);

                                Selected_filter = Selected_filter + "^RESIDINGCITY=" + locationUpdate;

                            }

                        } else {

                            String prefCountry_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPState", null);
                            if (prefCountry_Disc == null) prefCountry_Disc = "0";
                            Selected_filter = Selected_filter.replace("^COUNTRYRIGHT1=" + str_countryresid, "^COUNTRYRIGHT1=" + str_countryresid);

                            // Other single countries zero both the state value and the appended
                            // city.
                            Selected_filter = Selected_filter.replace("^RESIDINGSTATE=" + prefCountry_Disc, "^RESIDINGSTATE=0");
                            Selected_filter = Selected_filter + "^RESIDINGCITY=0";

                        }

                    } else {

                        // With no single usable country, the country, state and city values all
                        // come from the member's stored PI_* keys, each replacing or following its
                        // part in the filter.
                        String prefState_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPState", null);
                        String prefCountry_Disc = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPCountry", null);
                        country_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_country_key", null);
                        state_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_state_key", null);
                        city_id = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_city_key", null);


                        if (state_id == null) state_id = "0";
                        if (city_id == null) city_id = "0";
                        Selected_filter = Selected_filter.replace("^RESIDINGSTATE=" + prefState_Disc, "^RESIDINGSTATE="+state_id);
                        Selected_filter = Selected_filter.replace("^COUNTRYRIGHT1=" + prefCountry_Disc, "^COUNTRYRIGHT1="+country_id);

                        Selected_filter = Selected_filter + "^RESIDINGCITY="+city_id;
                    }


                    // A single education entry of value 0 means the member's own stored
                    // "Education" value is used. Any other list is joined by genDisPPUrl(3).
                    if (AppState.getInstance().Member_PP_education_id != null && AppState.getInstance().Member_PP_education_id.size() == 1 && AppState.getInstance().Member_PP_education_id.indexOf(0) == 0) {
                        String str_Mem_edu_id = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("Education", null);
                        Selected_filter = Selected_filter.replace("^EDUCATIONID=" + str_edu_id, "^EDUCATIONID=" + str_Mem_edu_id);

                    } else {
                        // A null list is skipped, so genDisPPUrl(3) joins an empty list and the
                        // EDUCATIONID value becomes "".
                        if (AppState.getInstance().Member_PP_education_id != null){
                            Discover_edu_array.addAll(AppState.getInstance().Member_PP_education_id);
                        }
                        Selected_filter = Selected_filter.replace("^EDUCATIONID=" + str_edu_id, "^EDUCATIONID=" + genDisPPUrl(3));

                    }


                    // Same single-0 rule as education, except that the occupation part is appended
                    // rather than replaced.
                    if (AppState.getInstance().Discover_Occu_array_pp != null && AppState.getInstance().Discover_Occu_array_pp.size() == 1 && AppState.getInstance().Discover_Occu_array_pp.indexOf(0) == 0) {
                        Selected_filter = Selected_filter+"^OCCUPATIONCATEGORY=" + PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("Occupationid", null);
                    } else {
                        String str_Occu_array_id = "";
                        // Assigns the AppState list itself, not a copy, so genDisPPUrl(1) reads
                        // AppState's current contents.
                        Discover_occu_array = AppState.getInstance().Discover_Occu_array_pp != null ? AppState.getInstance().Discover_Occu_array_pp : new ArrayList<>();
                        str_Occu_array_id = genDisPPUrl(1);
                        Selected_filter = Selected_filter+"^OCCUPATIONCATEGORY=" + str_Occu_array_id;

                    }


                    // Read from the default preference store rather than the named
                    // "RememberPassword" one, with "" as the default.
                    String str_disperna = String.valueOf(PreferenceHelper.create().getValueOrDefault("PIINFO",""));
                    Selected_filter = Selected_filter+"^PIINFO="+str_disperna;
                    // When AppState has a star list, a non-null Discover_PP_Star_Url rebuilds it.
                    // Commas become '~', the result is written back to AppState and then split, so
                    // "4,9" gives ["4","9"] and genDisPPUrl(2) gives "4~9". Without a star list
                    // the value is "0".
                    if(AppState.getInstance().Discover_Star_array_pp!=null){
                        if(AppState.getInstance().Discover_PP_Star_Url!=null) {
                            AppState.getInstance().Discover_PP_Star_Url =AppState.getInstance().Discover_PP_Star_Url.replace(",","~");
                            String[] siblingtype = AppState.getInstance().Discover_PP_Star_Url.split("~");
                            AppState.getInstance().Discover_Star_array_pp = new ArrayList<>(Arrays.asList(siblingtype));
                        }
                         Selected_filter = Selected_filter+"^STARRIGHT="+genDisPPUrl(2);
                    }
                    else{
                        Selected_filter = Selected_filter+ "^STARRIGHT=0";
                    }


                    // 1349 is both the API id for building the URL and the service code passed to
                    // enqueueRequest, which onReceiveResult switches on.
                    String    profile_url = new ApiUrlBuilder().buildUrl(1349, new String[]{Selected_filter});
                    // Sends the member id together with the parameter map derived from the built
                    // URL.
                    Call<DiscoverProfilesResponse> discoverApi = RetroApiCall.Discovermatches(AppState.getInstance().getMemberMatriID(),Constants.constructApiUrlMap(profile_url));

                    ApiClient.getInstance().enqueueRequest( discoverApi, mListener, 1349);

                }
            } else {
                // Offline, the try-again panel is looked up in the host activity while the
                // progress bar comes from this fragment's view; a network problem is also reported
                // through Config.
                tryagain_button_search = (LinearLayout) getActivity().findViewById(R.id.try_again_window);
                TryAgain = (LinearLayout) getActivity().findViewById(R.id.try_again_layout);
                progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
                progressBar.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setEnabled(true);

                TextView TryAgainTxt = (TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1);
                TryAgainTxt.setText(getActivity().getResources().getString(R.string.srch_no_profiles_discover));
                tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                ImageView pro_pic = (ImageView) tryagain_button_search.findViewById(R.id.error_img);
                Config.getInstance().reportNetworkProblem();
                pro_pic.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.icn_error_screen));
            }
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from getActivity rather than from the context parameter.
        Ainstance = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the callback handed to later enqueueRequest calls.
        mListener = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    @Override
    public void onClick(View v) {

    }
    /**
     * Chooses a list by code (0 location, 1 occupation, 2 stars, 3 education) and joins its
     * entries with '~', with no trailing separator: [4,9,11] gives "4~9~11". An empty list or an
     * unknown code returns "". Case 2 reads the AppState star list directly and is only called
     * after its null check.
     */
    private String genDisPPUrl(int female) {


        StringBuilder str_loc_array = new StringBuilder();
        switch (female)
        {
            case 0: //Location
                if(Discover_loc_array.size()>0){
                    str_loc_array = new StringBuilder();
                    int i = 0;
                    for (String sapid : Discover_loc_array) {
                        str_loc_array.append(sapid);
                        // The index counter i puts a separator after every entry except the last.
                        if (i < Discover_loc_array.size() - 1)
                            str_loc_array.append("~");
                        i++;
                    }
                }
                break;
            case 1: //occupation
                if(Discover_occu_array.size()>0){
                    str_loc_array = new StringBuilder();
                    int i = 0;
                    for (int sapid : Discover_occu_array) {
                        str_loc_array.append(sapid);
                        if (i < Discover_occu_array.size() - 1)
                            str_loc_array.append("~");
                        i++;
                    }
                }
                break;
            case 2: //stars
                if(AppState.getInstance().Discover_Star_array_pp.size()>0){
                    str_loc_array = new StringBuilder();
                    int i = 0;
                    for (String sapid : AppState.getInstance().Discover_Star_array_pp) {
                        str_loc_array.append(sapid);
                        if (i < AppState.getInstance().Discover_Star_array_pp.size() - 1)
                            str_loc_array.append("~");
                        i++;
                    }
                }
                break;
            case 3: //education
                if(Discover_edu_array.size()>0){
                    str_loc_array = new StringBuilder();
                    int i = 0;
                    for (int sapid : Discover_edu_array) {
                        str_loc_array.append(sapid);
                        if (i < Discover_edu_array.size() - 1)
                            str_loc_array.append("~");
                        i++;
                    }
                }
                break;
        }
        return str_loc_array.toString();
    }


    @Override
    public void onReceiveResult(int serviceCode, Response mResult, String response_str) {

        // A null result is ignored, so the progress bar stays visible; only service code 1349 is
        // handled.
        if (mResult != null) {
            switch (serviceCode) {
                case 1349:
                    try
                    {
                        Discover_matches_list = ApiClient.getInstance().parseBody(mResult,DiscoverProfilesResponse.class);
                        // Only RESPONSECODE 1 together with ERRCODE 0 changes the screen; any
                        // other code leaves the progress bar showing.
                        if(Discover_matches_list.RESPONSECODE == 1 && Discover_matches_list.ERRCODE == 0) {
                            progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
                            progressBar.setVisibility(View.GONE);

                            // A new list is built for each reply, so the adapter never sees
                            // sections from an earlier response.
                            Discover_matches_list_all = new ArrayList<>();

                            if(Discover_matches_list.DISCOVERLISTALL!=null  && Discover_matches_list.DISCOVERLISTALL.size()>0) {
                                for (int i = 0; i < Discover_matches_list.DISCOVERLISTALL.size(); i++) {
                                    // Each pass overwrites NAME and THUMBNAME, so a section ends
                                    // up with its last profile's values: with three details, index
                                    // 2 wins. An empty PROFILEDET leaves both unchanged.
                                    int PP_CONlength = Discover_matches_list.DISCOVERLISTALL.get(i).PROFILEDET.size();
                                    for(int j=0;j<PP_CONlength;j++){
                                        Discover_matches_list.DISCOVERLISTALL.get(i).NAME = Discover_matches_list.DISCOVERLISTALL.get(i).PROFILEDET.get(j).NAME;
                                        Discover_matches_list.DISCOVERLISTALL.get(i).THUMBNAME = Discover_matches_list.DISCOVERLISTALL.get(i).PROFILEDET.get(j).THUMBNAME;
                                    }
                                    Discover_matches_list_all.add(Discover_matches_list.DISCOVERLISTALL.get(i));
                                }
                                // The whole parsed reply is stored in AppState only when it has at
                                // least one section.
                                AppState.getInstance().storeDiscoverResults(Discover_matches_list);
                            }
                            else{
                                // An empty or missing section list shows the same try-again panel
                                // as the offline and error paths.
                                tryagain_button_search = (LinearLayout) getActivity().findViewById(R.id.try_again_window);
                                TryAgain = (LinearLayout) getActivity().findViewById(R.id.try_again_layout);
                                progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
                                progressBar.setVisibility(View.GONE);
                                TryAgain.setVisibility(View.VISIBLE);
                                TryAgain.setEnabled(true);

                                TextView TryAgainTxt = (TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1);
                                TryAgainTxt.setText(getActivity().getResources().getString(R.string.srch_no_profiles_discover));
                                tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                                ImageView pro_pic = (ImageView) tryagain_button_search.findViewById(R.id.error_img);
                                pro_pic.setImageDrawable(getActivity().getApplicationContext().getDrawable(R.drawable.icn_error_screen));
                            }
                            // Runs in both branches, so an empty result still gets an adapter with
                            // no items.
                            initViews();
                        }
                    } catch (Exception ex) {
                        exe_track.TrackLog(ex);
                    }
                    break;
            }
        }
    }
    /**
     * Builds the list only while an activity is attached, using a LinearlayoutManager on the
     * application context and a new DiscoverHomeAdapter over Discover_matches_list_all for each
     * call.
     */
    private void initViews() {
        if (Ainstance != null) {
            RecyclerView recyclerViewLinear = (RecyclerView) view.findViewById(R.id.discover_list);
            recyclerViewLinear.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearlayoutManager(Ainstance.getApplicationContext());
            layoutManager.setItemPrefetchEnabled(true);
            recyclerViewLinear.setLayoutManager(layoutManager);
            DiscoverHomeAdapter DiscoverHomeAdapter = new DiscoverHomeAdapter(Ainstance,Discover_matches_list_all);
            recyclerViewLinear.setAdapter(DiscoverHomeAdapter);
        }
    }

    @Override
    public void onReceiveError(int serviceCode, String errorMessage) {
        try {
            tryagain_button_search = (LinearLayout) getActivity().findViewById(R.id.try_again_window);
            TryAgain = (LinearLayout) getActivity().findViewById(R.id.try_again_layout);
            progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
            progressBar.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setEnabled(true);

            TextView TryAgainTxt = (TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1);
            TryAgainTxt.setText(getActivity().getResources().getString(R.string.srch_no_profiles_discover));
            tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

            ImageView pro_pic = (ImageView) tryagain_button_search.findViewById(R.id.error_img);
            pro_pic.setImageDrawable(getActivity().getApplicationContext().getDrawable(R.drawable.icn_error_screen));

        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the preference values on resume only while shut_loadpp_sec is false.
        if(!shut_loadpp_sec)
            Constants.getppprefvalues();
    }
}

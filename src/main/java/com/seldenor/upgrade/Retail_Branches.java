/*
 * Shows branch offices in a list inside a fragment hosted by BranchLocator, with state and city
 * spinners when AppState's CN is "IN". Unless the explore-branch landing flag asks for a blank
 * list, startup may first get a device location from the fused provider and store it in
 * LoginSession; init() then requests the office list, and the reply arrives in onReceiveResult
 * under code 1114. That handler fills the office list, the "lat~~long~~address" strings and the
 * state list, and initViews() binds the adapter and spinners. A state selection fetches that
 * state's cities under code 1339, and a city selection or the search icon requests offices for the
 * chosen keys again. The *_spinnerTouched flags decide whether a selection callback sends a
 * request, which separates selections made in code from those made by the user.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BranchLocator;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import model.BranchCityListResponse;
import app.model.ContactUsInfo;
import model.ContactUsResponse;
import app.login.LoginSession;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own click, network-result and spinner-selection listener. Every network reply
 * comes back through onReceiveResult and is told apart by its request code.
 */
public class Retail_Branches extends Fragment implements View.OnClickListener, ResultCallback, AdapterView.OnItemSelectedListener {
    private AppCompatSpinner branch_city;
    private TextView branch_title;
    private ImageView branch_icn_srch;


    /**
     * Holds the selected state and city keys as decimal strings. FindValueinArray yields "99" when
     * nothing matches, for example for the "Select" entry, and both "" and "99" count as no
     * choice.
     */
    private String State_select, City_select;
    /**
     * Keeps the last parsed replies: the office list from code 1114 and, in the next field, the
     * city list from code 1339.
     */
    private ContactUsResponse Retail_Branches_list_show;
    private BranchCityListResponse Retail_Branches_list;
    private RelativeLayout state_lay;
    private RelativeLayout no_loc_found;


    private View view_inflater;
    private RelativeLayout title_container;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Built once per fragment instance at construction, and every request in this class goes
     * through it.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    private ArrayList<String> Statearrayvalues;
    /**
     * LATITUDE_ARRAY holds one "lat~~long~~address" string per office, in the same order as
     * cont_us_profile_main, and is passed to the adapter together with that list. The *select
     * lists are spinner contents with "Select" at index 0.
     */
    private ArrayList<String> Cityarrayvalues, LATITUDE_ARRAY, Statearraylistselect, Cityarraylistselect;
    private Activity Ainstance;
    private BranchLocator activity;
    // These are arrays for state and city only used in this activity for globally cityarraylist and statearraylist
    private ArrayList<ArrayClass> CITYARRAYLIST, STATEARRAYLIST;

    /**
     * Passed to ApiClient so that replies reach this fragment's onReceiveResult.
     */
    private ResultCallback mListener=this;
    /**
     * Set to true on ACTION_DOWN over a spinner and cleared when code restores a saved selection.
     * onItemSelected sends a request only while the matching flag is true.
     */
    private boolean state_spinnerTouched = false, city_spinnerTouched = false;
    private TextView city_txt;


    /**
     * Holds the offices from the latest successful reply, in reply order, and is reset to empty
     * when the server reports no offices.
     */
    private ArrayList<ContactUsResponse.Office> cont_us_profile_main;
    private ArrayList<ContactUsInfo> cont_us_profile;
    private LinearLayout progressBar, TryAgain;
    private ProgressBar city_progress;
    private String phone;
    /**
     * Request code for office-list requests. init() sets it to 1114 on both of its paths, so those
     * replies land in the first case of onReceiveResult.
     */
    private int type;
    private TextView try_again_text_view1;
    private View view_city_divider;
    /**
     * Comes from the FROMPAGE argument, or "" without it, and is passed to every adapter built
     * here.
     */
    private String branch_titletxt,frompage="";

    /**
     * Binds the views, then chooses how to load. The explore-branch flag leads to the blank list;
     * otherwise the host's getLocationData() decides. A value up to 1 tries for a location, on API
     * 23+ only when checkPermissions returns 1. A value of 3 tries for a location only on API 23+
     * and calls init() directly below that level, and any other value goes straight to init().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        branch_city = (AppCompatSpinner) view_inflater.findViewById(R.id.branch_city);
        branch_title = (TextView) view_inflater.findViewById(R.id.branch_title);
        branch_icn_srch = (ImageView) view_inflater.findViewById(R.id.branch_icn_srch);
        title_container = (RelativeLayout) view_inflater.findViewById(R.id.title_container);
        state_lay=(RelativeLayout)view_inflater.findViewById(R.id.state_lay);
        no_loc_found = (RelativeLayout)view_inflater.findViewById(R.id.no_loc_found);
        city_txt=(TextView)view_inflater.findViewById(R.id.city_txt);
        view_city_divider=view_inflater.findViewById(R.id.view_city_divider);

        branch_icn_srch.setOnClickListener(this);

        LATITUDE_ARRAY = new ArrayList<String>();


        progressBar = (LinearLayout) view_inflater.findViewById(R.id.ProgressBar);
        // Stays visible until a reply or the blank-list path hides it.
        progressBar.setVisibility(View.VISIBLE);

        TryAgain = (LinearLayout) view_inflater.findViewById(R.id.try_again_layout);
        try_again_text_view1=(TextView)view_inflater.findViewById(R.id.try_again_text_view1);

        city_progress=(ProgressBar)view_inflater.findViewById(R.id.city_progress);
        // Fallback for when onAttach left it null. The location code and its callbacks use this
        // Activity.
        if(Ainstance==null)
            Ainstance=getActivity();
        if(getArguments()!=null){
            if(getArguments().getString("FROMPAGE")!=null){
                frompage=getArguments().getString("FROMPAGE");}
            else
                frompage="";

        }
        if(AppState.getInstance().explore_branch_landing){
            Book_Appointment();
        }else{
            if (activity.getLocationData() <= 1) {
                // The three setup calls must come before getLocationSettings, which checks
                // mLocationSettingsRequest and later registers mLocationCallback.
                setLocationRequest();
                setLocationBuilder();
                setLocationCallback();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionflag = Constants.checkPermissions(getActivity(), "LOCATION");
                    if (permissionflag == 1) {
                        getLocationSettings();
                    }
                } else {
                    getLocationSettings();
                }
            } else if (activity.getLocationData() == 3) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setLocationRequest();
                    setLocationBuilder();
                    setLocationCallback();
                    getLocationSettings();
                } else {
                    init();
                }
            } else {
                init();
            }
        }
    }

    /**
     * Shows one blank office at coordinates 0.00 with its matching "0.0~~0.0~~ " entry, so the
     * adapter gets equal-length lists without any request. The list view itself is left invisible.
     * contact_location is set to true as in the reply handler.
     */
    private void Book_Appointment() {
        try {
            progressBar.setVisibility(View.GONE);
            Constants.contact_location=true;
            ArrayList<ContactUsResponse.Office> ofconlistMain = new ArrayList<>();
            ArrayList<String> listMain = new ArrayList<>();
            // This is a local list; the field of the same name is not touched here.
            ArrayList<ContactUsInfo> cont_us_profile = new ArrayList<>();

            ofconlistMain.add(new ContactUsResponse.Office());
            ofconlistMain.get(0).COUNTRY = "";
            ofconlistMain.get(0).STATE = "";
            ofconlistMain.get(0).CITY = "";
            ofconlistMain.get(0).LATITUDE = "0.00";
            ofconlistMain.get(0).LONGITUDE = "0.00";
            ofconlistMain.get(0).ContactUs_combine = "";
            ofconlistMain.get(0).OFFICETIMING = "";
            ofconlistMain.get(0).CONTACTEMAIL = "";
            ofconlistMain.get(0).LOCALITY = "";
            ofconlistMain.get(0).CONTACTNO = new ArrayList<>();
            listMain.add("0.0" + "~~" + "0.0" + "~~" + " ");
            cont_us_profile.add(new ContactUsInfo());
            cont_us_profile.get(0).ContactUs_combine = "";
            cont_us_profile.get(0).NAME = "";

            RecyclerView recyclerView = (RecyclerView) view_inflater.findViewById(R.id.card_recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearlayoutManager linearlayoutManager = new LinearlayoutManager(activity);
            linearlayoutManager.setItemPrefetchEnabled(true);
            recyclerView.setLayoutManager(linearlayoutManager);
            recyclerView.setVisibility(View.INVISIBLE);
            Rtgs_Neft_DataAdapter adapter = new Rtgs_Neft_DataAdapter(getActivity(), ofconlistMain, listMain, cont_us_profile, frompage);
            recyclerView.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the host Activity before onCreate runs, because onCreate needs it to build the
     * fused location client.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Ainstance = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(Ainstance);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BranchLocator, or this cast throws ClassCastException.
        activity = (BranchLocator) getActivity();
        view_inflater = inflater.inflate(R.layout.activity_retail__branches, container, false);
        return view_inflater;
    }

    /**
     * Holds the result of Constants.checkPermissions for LOCATION; only the value 1 goes on to the
     * settings check.
     */
    private int permissionflag;

    /**
     * Handles replies by request code: 1114 carries offices and states, and 1339 carries the
     * cities of one state. Any other code is ignored.
     */
    @Override
    public void onReceiveResult(int request_code, Response result, String getdeviceId) {
        switch (request_code) {
            case 1114:
                try {
                    // The city row is hidden on every office reply and reappears only when a city
                    // list is loaded.
                    progressBar.setVisibility(View.GONE);
                    branch_city.setVisibility(View.GONE);
                    city_txt.setVisibility(View.GONE);
                    view_city_divider.setVisibility(View.GONE);
                    // Rebuilt so that entries from an earlier reply do not sit next to the new
                    // offices.
                    LATITUDE_ARRAY = new ArrayList<String>();
                    if (result != null) {
                        Retail_Branches_list_show = ApiClient.getInstance().parseBody(result, ContactUsResponse.class);
                        // RESPONSECODE 1 with ERRCODE 0 means offices were returned; the pair 2
                        // and 1 is handled below as no offices found.
                        if (Retail_Branches_list_show.RESPONSECODE == 1 && Retail_Branches_list_show.ERRCODE == 0) {
                            cont_us_profile_main = new ArrayList<ContactUsResponse.Office>();
                            int count = 0;
                            // Offices are read only when the list exists and is non-empty;
                            // otherwise count stays 0 and the list shown is empty.
                            if (Retail_Branches_list_show.OFFICEDET != null && Retail_Branches_list_show.OFFICEDET.OFFICEID != null && Retail_Branches_list_show.OFFICEDET.OFFICEID.size() > 0) {
                                count = Retail_Branches_list_show.OFFICEDET.OFFICEID.size();
                                if (Retail_Branches_list_show.STATEKEY != null && Retail_Branches_list_show.CITYKEY != null) {
                                    State_select = Retail_Branches_list_show.STATEKEY;
                                    City_select = Retail_Branches_list_show.CITYKEY;
                                }
                                String adres;
                                for (int i = 0; i < count; i++) {
                                    adres = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).ADDRESS;
                                    // Each entry packs coordinates and address with "~~" between
                                    // them. For example, latitude "12.9", longitude "77.6" and
                                    // address "MG Road" give "12.9~~77.6~~MG Road".
                                    // Constants.total is a shared static used as the scratch
                                    // value.
                                    Constants.total = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).LATITUDE + "~~" + Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).LONGITUDE + "~~" + adres;
                                    LATITUDE_ARRAY.add(Constants.total);
                                    int numberofcontact_counts = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).CONTACTNO.size();
                                    String seperator;
                                    // Joins the phone numbers with " / " between them and nothing
                                    // after the last, so three numbers A, B and C append "A / B /
                                    // C" to ContactUs_combine.
                                    for (int j = 0; j < numberofcontact_counts; j++) {
                                        phone = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).CONTACTNO.get(j).PHONE;
                                        if (numberofcontact_counts > 1 && j < (numberofcontact_counts - 1)) {
                                            seperator = " / ";
                                        } else {
                                            seperator = "";
                                        }
                                        Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).ContactUs_combine += phone + seperator;
                                    }
                                    cont_us_profile_main.add(Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i));
                                }
                            }

                            // The state list is loaded before initViews so that initViews can fill
                            // the state spinner from it.
                            if (Retail_Branches_list_show.STATELIST != null) {
                                loadstatearraylist(Retail_Branches_list_show.STATELIST);
                            }
                            Constants.contact_location = true;
                            initViews();
                        } else if (Retail_Branches_list_show.RESPONSECODE == 2 && Retail_Branches_list_show.ERRCODE == 1) {
                            cont_us_profile_main = new ArrayList<ContactUsResponse.Office>();
                            ((RecyclerView) view_inflater.findViewById(R.id.card_recycler_view)).setAdapter(null);
                            if (AppState.getInstance().CN.equals("IN")) {
                                if (Retail_Branches_list_show.STATELIST != null) {
                                    loadstatearraylist(Retail_Branches_list_show.STATELIST);
                                }
                                if (Retail_Branches_list_show.STATEKEY != null && Retail_Branches_list_show.CITYKEY != null) {
                                    State_select = Retail_Branches_list_show.STATEKEY;
                                    City_select = Retail_Branches_list_show.CITYKEY;
                                }
                                // Left true so that a selection callback from the state spinner,
                                // including one caused by setSelection in initViews, can request
                                // the city list for the returned state.
                                state_spinnerTouched=true;
                                Constants.contact_location = true;
                                initViews();
                            }else{
                                // When CN is not "IN" there are no spinners, so only the
                                // empty-result view is shown.
                                no_loc_found.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            // Handles the city list for the state chosen in the state spinner.
            case 1339:
                try {
                    // Hidden before parsing so the progress indicator does not stay up if parsing
                    // throws.
                    city_progress.setVisibility(View.GONE);
                    Retail_Branches_list = ApiClient.getInstance().parseBody(result, BranchCityListResponse.class);

                    if (Retail_Branches_list.RESPONSECODE == 1 && Retail_Branches_list.ERRCODE == 0) {
                        if (Retail_Branches_list.RESIDINGCITY != null) {
                            loadcityarraylist(Retail_Branches_list.RESIDINGCITY);
                            branch_city.setVisibility(View.VISIBLE);
                            view_city_divider.setVisibility(View.VISIBLE);
                            Spinner citySpinner = (Spinner) (view_inflater.findViewById(R.id.branch_city));
                            city_txt.setVisibility(View.VISIBLE);
                            view_city_divider.setVisibility(View.VISIBLE);
                            if (Cityarraylistselect != null && Cityarraylistselect.size() > 0) {
                                int city_select_pos = 0;
                                // A saved city key is matched to its name. The values "", "99" and
                                // an unmatched key all leave position 0, which is the "Select"
                                // entry.
                                if (City_select != null && !City_select.equals("") && !City_select.equals("99")) {
                                    for (int i = 0; i < CITYARRAYLIST.size(); i++) {
                                        if (CITYARRAYLIST.get(i).getKey() == Integer.parseInt(City_select)) {
                                            // The city is found by name because Cityarraylistselect
                                            // is sorted by name, with "Select" at index 0, while
                                            // CITYARRAYLIST keeps map order.
                                            city_select_pos = Cityarraylistselect.indexOf(CITYARRAYLIST.get(i).getValue());
                                            // Cleared so that the selection set in code below does
                                            // not send an office request as if the user had chosen
                                            // the city.
                                            city_spinnerTouched = false;
                                        }
                                    }
                                }
                                branch_city.setVisibility(View.VISIBLE);
                                city_txt.setVisibility(View.VISIBLE);
                                view_city_divider.setVisibility(View.VISIBLE);
                                ArrayAdapter cityAdapter = new ArrayAdapter<String>(activity,R.layout.dropdown_retail_branch_item,  Cityarraylistselect);
                                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                citySpinner.setAdapter(cityAdapter);
                                // The false argument tells the spinner not to animate the change.
                                citySpinner.setSelection(city_select_pos, false);
                                // Marks a real user touch. Returning false lets the spinner still
                                // handle the event and open its list.
                                citySpinner.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                            city_spinnerTouched = true;
                                        }
                                        return false;
                                    }
                                });
                                citySpinner.setOnItemSelectedListener(this);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onReceiveError(int request_code, String error_msg) {

    }

    /**
     * Requests the office list under code 1114. When either LoginSession coordinate is 0, the
     * saved state and city keys are sent, each defaulting to "0"; otherwise both keys stay empty
     * strings.
     */
    private void init(){
        progressBar.setVisibility(View.VISIBLE);
        String prev_state_key = "",prev_city_key="";
        if (LoginSession.latitude == 0 || LoginSession.longitude == 0) {
            // Without a known location, search with the saved state and city
            prev_state_key = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "PI_state_key", "0");
            prev_city_key = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "PI_Rescity_key", "0");
            type = 1114;
        } else {
            type = 1114;
        }
        StringBuilder builder = new StringBuilder();
        // Other requests in this class send the member id, then "~", then the version code. Here
        // the builder is first filled by appendMatriIdAndString, and the version code is appended
        // after it.
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<ContactUsResponse> callretail = RetroApiCall.appcontactus(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{prev_state_key, prev_city_key})));
        ApiClient.getInstance().enqueueRequest(callretail, mListener, type);
        // Recorded in ApiClient.activeCalls, as the other office-list calls are.
        ApiClient.activeCalls.add(callretail);
        LATITUDE_ARRAY = new ArrayList<String>();
    }

    /**
     * Binds the adapter and spinners from the current fields. There are three cases: offices
     * exist; no offices but cont_us_profile has entries; or neither. In the last case the empty
     * view is shown, and when CN is "IN" the state spinner is still offered. Exceptions are
     * swallowed, so a failure partway leaves the views half updated.
     */
    private void initViews() {
        try {
            RecyclerView recyclerView = (RecyclerView) view_inflater.findViewById(R.id.card_recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearlayoutManager linearlayoutManager = new LinearlayoutManager(activity);
            linearlayoutManager.setItemPrefetchEnabled(true);
            recyclerView.setLayoutManager(linearlayoutManager);
            no_loc_found.setVisibility(View.GONE);
            title_container.setVisibility(View.GONE);
            // Each caller in this class sets contact_location to true just before calling, so in
            // practice this branch depends on whether offices are present.
            if ((Constants.contact_location && cont_us_profile_main != null && cont_us_profile_main.size() > 0) ){
                Rtgs_Neft_DataAdapter adapters = new Rtgs_Neft_DataAdapter(getActivity(), cont_us_profile_main, LATITUDE_ARRAY, cont_us_profile,frompage);
                recyclerView.setAdapter(adapters);
                // Spinners and the heading are set up only when CN is "IN".
                if(AppState.getInstance().CN.equals("IN")) {
                    title_container.setVisibility(View.VISIBLE);
                    state_lay.setVisibility(View.VISIBLE);
                    if (Statearraylistselect != null && Statearraylistselect.size() > 0) {
                        int state_select_pos = 0;
                        if (State_select != null && !State_select.equals("") && !State_select.equals("99")) {
                            for (int j = 0; j < STATEARRAYLIST.size(); j++) {
                                if (STATEARRAYLIST.get(j).getKey() == Integer.parseInt(State_select)) {
                                    // States keep map order in both STATEARRAYLIST and
                                    // Statearraylistselect, so index j maps to j + 1 after the
                                    // leading "Select". For example, keys 10 and 12 in that order
                                    // with State_select "12" give position 2.
                                    state_select_pos = j + 1;
                                    state_spinnerTouched = false;
                                }
                            }
                        }
                        Spinner stateSpinner = (Spinner) (view_inflater.findViewById(R.id.branch_state));
                        ArrayAdapter stateAdapter = new ArrayAdapter<String>(activity,R.layout.dropdown_retail_branch_item,  Statearraylistselect);
                        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        stateSpinner.setAdapter(stateAdapter);
                        stateSpinner.setSelection(state_select_pos);
                        stateSpinner.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    state_spinnerTouched = true;
                                }
                                return false;
                            }
                        });
                        stateSpinner.setOnItemSelectedListener(this);
                    }
                    // With no city list yet, the state callback stays armed so it can fetch one.
                    // With a city list, the city callback is disarmed so that restoring the city
                    // does not send a new office request.
                    if (Cityarraylistselect == null) {
                        state_spinnerTouched = true;
                    }else{
                        city_spinnerTouched=false;
                    }
                    if (Cityarraylistselect != null && Cityarraylistselect.size() > 0) {
                        int city_select_pos = 0;
                        String selected_city = "";
                        if (City_select != null && !City_select.equals("") && !City_select.equals("99")) {
                            for (int i = 0; i < CITYARRAYLIST.size(); i++) {
                                if (CITYARRAYLIST.get(i).getKey() == Integer.parseInt(City_select)) {
                                    selected_city = CITYARRAYLIST.get(i).getValue();
                                    city_spinnerTouched = false;
                                }
                            }
                            // indexOf is checked because a key missing from CITYARRAYLIST leaves
                            // selected_city empty, which is not in the list; the position then
                            // stays 0.
                            if (Cityarraylistselect.indexOf(selected_city) > -1) {
                                city_select_pos = Cityarraylistselect.indexOf(selected_city);
                            }
                        }
                        branch_city.setVisibility(View.VISIBLE);
                        city_txt.setVisibility(View.VISIBLE);
                        view_city_divider.setVisibility(View.VISIBLE);
                        ArrayAdapter cityAdapter = new ArrayAdapter<String>(activity,R.layout.dropdown_retail_branch_item, Cityarraylistselect);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        branch_city.setAdapter(cityAdapter);
                        branch_city.setSelection(city_select_pos, false);
                        branch_city.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    city_spinnerTouched = true;
                                }
                                return false;
                            }
                        });
                        branch_city.setOnItemSelectedListener(this);
                    }
                    // The heading is a resource string formatted with the app name and passed
                    // through Constants.fromAppHtml.
                    branch_titletxt=getResources().getString(R.string.nearestbranch_name,getString(R.string.app_name));
                    branch_title.setText(Constants.fromAppHtml(branch_titletxt));
                }else{
                    if (cont_us_profile.size()==0)
                        no_loc_found.setVisibility(View.VISIBLE);
                }
            } else if (cont_us_profile != null && cont_us_profile.size() > 0) {
                // Reached when there are no offices but cont_us_profile has entries; both lists go
                // to the adapter as they are.
                Rtgs_Neft_DataAdapter adapter = new Rtgs_Neft_DataAdapter(getActivity(), cont_us_profile_main, LATITUDE_ARRAY, cont_us_profile, frompage);
                recyclerView.setAdapter(adapter);
            } else {
               // With contact_location set and CN "IN", the state spinner is still set up beside
               // the empty view. Without contact_location, only the empty view is shown.
               if(Constants.contact_location){
                   if (AppState.getInstance().CN.equals("IN")) {
                       no_loc_found.setVisibility(View.VISIBLE);
                       if (Statearraylistselect != null && Statearraylistselect.size() > 0) {
                           state_lay.setVisibility(View.VISIBLE);
                           int state_select_pos = 0;
                           if (State_select != null && !State_select.equals("") && !State_select.equals("99")) {
                               for (int j = 0; j < STATEARRAYLIST.size(); j++) {
                                   if (STATEARRAYLIST.get(j).getKey() == Integer.parseInt(State_select)) {
                                       // Uses the same j + 1 mapping as above. Here the touch flag
                                       // is not cleared, so a state restored in code can still
                                       // trigger a city request.
                                       state_select_pos = j + 1;
                                   }
                               }
                           }
                           Spinner stateSpinner = (Spinner) (view_inflater.findViewById(R.id.branch_state));
                           ArrayAdapter stateAdapter = new ArrayAdapter<String>(activity,R.layout.dropdown_retail_branch_item,  Statearraylistselect);
                           stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           stateSpinner.setAdapter(stateAdapter);
                           stateSpinner.setSelection(state_select_pos);
                           stateSpinner.setOnTouchListener(new View.OnTouchListener() {
                               @Override
                               public boolean onTouch(View v, MotionEvent event) {
                                   if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                       state_spinnerTouched = true;
                                   }
                                   return false;
                               }
                           });
                           stateSpinner.setOnItemSelectedListener(this);
                       }
                   }else{
                       if (cont_us_profile_main.size()==0)
                        no_loc_found.setVisibility(View.VISIBLE);
                   }
                }else {
                   no_loc_found.setVisibility(View.VISIBLE);
               }

            }

            RecyclerView.OnItemTouchListener recyclerView_touch = new RecyclerView.OnItemTouchListener() {
                public GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                });

                // Returning false leaves every touch to the item views and to the list's own
                // scrolling.
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {


                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }

            };

            // Register the item touch listener on the list
            recyclerView.addOnItemTouchListener(recyclerView_touch);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the city lists from a key-to-name map. CITYARRAYLIST keeps map order with integer
     * keys, while the spinner list holds the names sorted, with "Select" put first. For example,
     * {"5":"Pune","2":"Agra"} gives ["Select","Agra","Pune"]. A key that is not a number stops the
     * loop; the exception is logged, and the lists keep what was added so far, unsorted and
     * without "Select".
     */
    private void loadcityarraylist(Map<String, String> resarraylist) {
        CITYARRAYLIST = new ArrayList<ArrayClass>();
        Cityarrayvalues = new ArrayList<String>();
        Cityarraylistselect = new ArrayList<String>();
        try {
            for (Object newobj : resarraylist.entrySet()) {
                Map.Entry mapent = (Map.Entry) newobj;
                int keys = Integer.parseInt((String) mapent.getKey());
                CITYARRAYLIST.add(new ArrayClass(keys, (String) mapent.getValue()));
                Cityarrayvalues.add((String) mapent.getValue());
            }
            Collections.sort(Cityarrayvalues);
            Cityarraylistselect.add("Select");
            Cityarraylistselect.addAll(Cityarrayvalues);
        } catch (Exception oe) {
            exe_track.TrackLog(oe);
        }
    }

    /**
     * Rebuilds the state lists like loadcityarraylist but without sorting, so each spinner entry
     * sits one position after its STATEARRAYLIST entry, which initViews relies on. "Select" is
     * added before the loop, so a bad key leaves "Select" plus the entries read before that key.
     */
    private void loadstatearraylist(Map<String, String> resarraylist) {
        STATEARRAYLIST = new ArrayList<ArrayClass>();
        Statearrayvalues = new ArrayList<String>();
        Statearraylistselect = new ArrayList<String>();
        try {
            Statearraylistselect.add("Select");

            for (Object newobj : resarraylist.entrySet()) {
                Map.Entry mapent = (Map.Entry) newobj;
                int keys = Integer.parseInt((String) mapent.getKey());
                STATEARRAYLIST.add(new ArrayClass(keys, (String) mapent.getValue()));
                Statearrayvalues.add((String) mapent.getValue());
            }
            Statearraylistselect.addAll(Statearrayvalues);
        } catch (Exception oe) {
            exe_track.TrackLog(oe);
        }
    }

    /**
     * Both spinners share this listener and are told apart by view id. Nothing is sent unless the
     * matching touch flag is set.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.branch_state:
                    if (state_spinnerTouched) {
                        // Picking "Select" finds no match and yields "99", which skips the city
                        // request.
                        State_select = FindValueinArray(STATEARRAYLIST, parent.getItemAtPosition(position).toString()) + "";
                        if (!State_select.equals("99")) {
                            // The city row is hidden and its progress indicator shown until the
                            // 1339 reply rebuilds the row.
                            branch_city.setVisibility(View.GONE);
                            city_txt.setVisibility(View.GONE);
                            view_city_divider.setVisibility(View.GONE);
                            city_progress.setVisibility(View.VISIBLE);

                            Call<BranchCityListResponse> cityCall = RetroApiCall.apploadbranchcitylist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1339, new String[]{State_select})));
                            ApiClient.getInstance().enqueueRequest(cityCall, mListener, 1339);
                        }
                    }
                    break;
                case R.id.branch_city:
                    if (city_spinnerTouched) {
                        // City_select can become "99" when "Select" is picked, and the request is
                        // still sent with that value.
                        City_select = FindValueinArray(CITYARRAYLIST, parent.getItemAtPosition(position).toString()) + "";
                        progressBar.setVisibility(View.VISIBLE);
                        Call<ContactUsResponse> mainCall = RetroApiCall.appcontactus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{State_select, City_select})));
                        // Uses type, the code set by init(), so the reply is handled like the
                        // first office load.
                        ApiClient.getInstance().enqueueRequest(mainCall, mListener, type);
                        ApiClient.activeCalls.add(mainCall);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The search icon sends the office request again for the current state and city keys. Without
     * a real state key it shows a toast instead.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.branch_icn_srch) {
                if(State_select!=null && !State_select.equals("") && !State_select.equals("99")) {
                    progressBar.setVisibility(View.VISIBLE);
                    Call<ContactUsResponse> searchCall = RetroApiCall.appcontactus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{State_select, City_select})));
                    ApiClient.getInstance().enqueueRequest(searchCall, mListener, type);
                    ApiClient.activeCalls.add(searchCall);
                }else
                    Toast.makeText(activity, "Please select State", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
        }
    }

    // Returns the key whose value matches (ignoring case), or 99 if none does
    private int FindValueinArray(ArrayList<ArrayClass> arraylist, String valuetofind) {
        // Scans in list order, so when names repeat the first key wins. For example, "mumbai"
        // matches an entry named "Mumbai".
        for (ArrayClass e : arraylist) {
            if (e.getValue().equalsIgnoreCase(valuetofind))
                return e.getKey();
        }
        return 99;
    }

    /**
     * Clears the landing flag so a later instance runs the location flow, and removes any location
     * updates still registered.
     */
    @Override
    public void onDestroy() {
        AppState.getInstance().explore_branch_landing=false;
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }


    //google  api location************************************************************************************

    private Location mCurrentLocation;
    /**
     * Built by setLocationRequest with high accuracy, an update every UPDATE_INTERVAL ms, and no
     * update faster than FASTEST_INTERVAL ms.
     */
    private LocationRequest mLocationRequest;
    // Location update intervals in milliseconds
    private static final int UPDATE_INTERVAL = 10000; // 10 sec
    private static final int FASTEST_INTERVAL = 5000; // 5 sec

    // Provides access to the Fused Location Provider API
    private FusedLocationProviderClient mFusedLocationClient;
    // Settings request used to check the device location settings
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Set by setLocationCallback. It receives location fixes and stops updates after the first
     * non-null one.
     */
    private com.google.android.gms.location.LocationCallback mLocationCallback;


    /**
     * Removes the updates registered with mLocationCallback; the completion listener does nothing.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            com.google.android.gms.tasks.Task<Void> task = mFusedLocationClient.removeLocationUpdates(mLocationCallback);

            task.addOnCompleteListener(Ainstance, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
                }
            });
        }

    }

    /**
     * Checks the device location settings against mLocationSettingsRequest, so setLocationRequest
     * and setLocationBuilder must run first. On success it registers for updates if either
     * location permission is granted. On failure it may ask the user to change settings. Without
     * an Activity it falls back to init() with no location.
     */
    private void getLocationSettings() {

        if (getActivity() != null) {

            com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity());
            builder.addApi(com.google.android.gms.location.LocationServices.API);


            builder.build().connect();

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


            Activity A;

            A = Ainstance;

            SettingsClient settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(A);
            com.google.android.gms.tasks.Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(mLocationSettingsRequest);
            OnSuccessListener<LocationSettingsResponse> successListener = new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // Request updates only when a location permission is granted
                    if (androidx.core.content.ContextCompat.checkSelfPermission(Ainstance, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            androidx.core.content.ContextCompat.checkSelfPermission(Ainstance, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // With neither permission granted nothing is registered, so no location
                        // arrives through this path.
                        return;
                    } else {
                        // Looper.myLooper() is the main looper here, because this listener runs on
                        // the main-thread executor.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,  Looper.myLooper());
                    }
                }
            };

            Task f = (Task) task;
            // Runs the success listener on the main thread.
            f.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, successListener);

            f.addOnFailureListener(Ainstance, new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // The cast assumes the failure from checkLocationSettings is an ApiException;
                    // its status code picks the branch.
                    int statusCode = ((com.google.android.gms.common.api.ApiException) e).getStatusCode();

                    switch (statusCode) {
                        case 6: // resolution required
                            try {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                // Ask the user to change the location settings
                                com.google.android.gms.common.api.ResolvableApiException rae = (com.google.android.gms.common.api.ResolvableApiException) e;
                                // The outcome is delivered to the host Activity with request code
                                // 1247.
                                rae.startResolutionForResult(Ainstance, 1247);
                            } catch (IntentSender.SendIntentException sie) {
                                e.printStackTrace();
                            }
                            // Updates are stopped on every failure branch.
                            stopLocationUpdates();
                            break;
                        case 8502: // settings change unavailable
                            stopLocationUpdates();
                            Toast.makeText(Ainstance, "Location Services Unavailable", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            stopLocationUpdates();
                            break;
                    }


                }
            });

        } else {
            init();
        }

    }


    private void setLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Wraps mLocationRequest in a settings request; if mLocationRequest is null, the settings
     * request carries no location request.
     */
    private void setLocationBuilder() {
        ArrayList<LocationRequest> list = new ArrayList<>();
        if (mLocationRequest != null) {
            list.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).build();
    }

    /**
     * Copies each non-null fix into the static LoginSession coordinates, so the following init()
     * sees non-zero values and sends empty state and city keys, and then updates are removed. Null
     * results are skipped and updates continue. A fix with a coordinate exactly 0 still makes
     * init() send the saved keys.
     */
    private void setLocationCallback() {
        mLocationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();

                if (mCurrentLocation != null) {
                    LoginSession.latitude = mCurrentLocation.getLatitude();
                    LoginSession.longitude = mCurrentLocation.getLongitude();
                    init();
                    stopLocationUpdates();
                }
            }
        };

    }
}

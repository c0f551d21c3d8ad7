/*
 * Loads a profile's family details, lets the user change them and sends them back. callWebService
 * requests the current values under action id 1029 after a 600 ms delay. onReceiveResult turns
 * each returned key into a label from a list built from a string-array resource, and shows it in
 * an EditText that opens a picker. A picker tap stores a ListAdapter and a loadType code from 60
 * to 69 on the shared AppState and calls loadRightMenu(1) on the hosting ActivityEditProfile.
 * FillUserSelectedVal reads that same loadType to decide which field and key a chosen ArrayClass
 * updates. Save runs validateFramilyDetFrag, then constructFamilyDeatilUrl fills a form map and
 * posts it under action id 1129.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.EditProfileResponse;
import app.model.FamilyDetailResponse;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResultCallback so both requests report back to onReceiveResult or onReceiveError, and
 * OnClickListener so one onClick serves the save button, the picker fields and the retry layout.
 */
public class FamilyDetailFrag extends Fragment implements ResultCallback, View.OnClickListener {
    /**
     * Set in onAttach, and read again from getActivity() in onActivityCreated and onClick when
     * still null. It is cast to ActivityEditProfile for pickers and label lookups, so the fragment
     * only works inside that activity.
     */
    private Activity activity;

    private static final String TAG = "FamilyDetailFrag";
    private View view;
    private LinearLayout try_again_layout;
    /**
     * Scratch list for the two "married" pickers. It is refilled from the sibling list on each
     * open and cleared when a brother or sister count is chosen.
     */
    private ArrayList<ArrayClass> tempArr = new ArrayList<>();

    /**
     * Keys from the sibling list. Besides the counts 1 to 6 it holds key 0 and key 99; key 99
     * hides the matching "married" field.
     */
    private int BROTHERS, SISTERS;
    /**
     * Picked keys. Key 0 is what an empty fetched value maps to, and validation rejects 0 for all
     * three.
     */
    private int FAMILYVALUE, FAMILYTYPE, FAMILYSTATUS;
    /**
     * ANCESTRAL_STATE holds a key from the local ancestral list; picking key 999 shows the
     * free-text origin field.
     */
    private int ANCESTRAL_STATE, BROTHERSMARRIED, SISTERSMARRIED;
    /**
     * These occupation keys are only set through the pickers, which open only when familyOccType
     * is 1.
     */
    private int FATHEROCCUPATION, MOTHEROCCUPATION;
    private EditText edit_family_value, edit_family_type,edit_family_status;
    private EditText edit_no_brothers,edit_no_sisters;
    private EditText edit_bro_married,edit_sisters_married;
    private TextInputLayout edit_bro_married_parent,edit_sisters_married_parent;

    private EditText  edit_father_occupation,edit_mother_occupation ;
    /**
     * These stay null until a 1029 fetch reaches them, so a tap before then shows "Unable to
     * load".
     */
    private ArrayList<ArrayClass> edit_father_occu_list;
    private ArrayList<ArrayClass> edit_mother_occu_list;
    private ArrayList<ArrayClass> edit_family_value_list, edit_family_type_list,edit_family_status_list,edit_no_bro_sis_list;

    private LinearLayout progressBar;
    /**
     * Written by validateFramilyDetFrag just before it returns false, then shown as a toast by the
     * save click.
     */
    private String ValidateMsg = "";
    /**
     * Set to 1 when the fetched NEWDROPSTATUS is "1", which switches both occupation fields from
     * typed text to pickers.
     */
    private int familyOccType = 0;
    /**
     * Read from the fragment arguments; each only decides which field takes focus at start.
     */
    private boolean fromunified_familydetails,fromunified_ancestralorigin;
    /**
     * ANCESTRALSTATE and ANCESTRALSTATEOLD both take the fetched ANCESTRALORIGIN text.
     * ANCESTRALSTATE is sent as the second half of the "ancestral" value on save.
     */
    private String ANCESTRALSTATE="",ANCESTRALSTATEOLD="",ANCESTRALSTATENEW="";

    private EditText edit_ancest_org, edit_ancest_org_txt;
    private TextInputLayout edit_ancest_org_parent, edit_ancest_org_txt_parent;
    /**
     * Form map built once and reused on every save. put overwrites the keys written each time, but
     * a key written only under a condition (PID, COMTYPE, FULLFILLMENTID, NEWDROPSTATUS) stays
     * from an earlier save.
     */
    private ArrayMap<String, String> nameValuePairs;
    /**
     * Created on the main thread in onActivityCreated; both requests are posted through it with a
     * 600 ms delay.
     */
    private Handler handler;

    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private ArrayList<ArrayClass> ancestral_state;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so results for both action ids come back to this fragment.
     */
    private final ResultCallback mListener = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up every child view through it.
        view = inflater.inflate(R.layout.edit_family_detail_textinputlyt, container, false);
        return view;
    }

  @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity == null)
            activity = getActivity();

        // Must exist before callWebService, which posts through it a few lines below.
        handler = new Handler();

        progressBar = view.findViewById(R.id.ProgressBar);
        // Setting even a null listener makes the overlay clickable, so while it shows it takes
        // taps meant for the fields beneath it.
        progressBar.setOnClickListener(null);

        // The 2 is only an initial capacity; the map grows as fields are added.
        nameValuePairs = new ArrayMap<>(2);

        (view.findViewById(R.id.edit_save)).setOnClickListener(this);

        edit_ancest_org_txt_parent  = view.findViewById(R.id.edit_ancest_org_txt_parent);
        edit_ancest_org_parent  = view.findViewById(R.id.edit_ancest_org_parent);
        edit_bro_married_parent  = view.findViewById(R.id.edit_bro_married_parent);
        edit_sisters_married_parent  = view.findViewById(R.id.edit_sisters_married_parent);

        // getArguments() must be non-null here; the fragment needs an arguments bundle to start.
        fromunified_familydetails = getArguments().getBoolean("fromunified_familydetails");
        fromunified_ancestralorigin = getArguments().getBoolean("fromunified_ancestralorigin");

        try_again_layout = view.findViewById(R.id.try_again_layout);

        edit_family_value = view.findViewById(R.id.edit_famil_value);
        edit_family_value.setOnClickListener(this);

        edit_family_type = view.findViewById(R.id.edit_famil_type);
        edit_family_type.setOnClickListener(this);

        edit_family_status = view.findViewById(R.id.edit_family_status);
        edit_family_status.setOnClickListener(this);

        edit_father_occupation = view.findViewById(R.id.edit_father_occupation);
        edit_father_occupation.setOnClickListener(this);

        edit_mother_occupation = view.findViewById(R.id.edit_mother_occupation);
        edit_mother_occupation.setOnClickListener(this);

        edit_ancest_org = view.findViewById(R.id.edit_ancest_org);
        edit_ancest_org.setOnClickListener(this);

        edit_ancest_org_txt = view.findViewById(R.id.edit_ancest_org_txt);

        edit_no_brothers = view.findViewById(R.id.edit_no_brothers);
        edit_no_brothers.setOnClickListener(this);

        edit_bro_married = view.findViewById(R.id.edit_bro_married);
        edit_bro_married.setOnClickListener(this);

        edit_no_sisters = view.findViewById(R.id.edit_no_sisters);
        edit_no_sisters.setOnClickListener(this);

        edit_sisters_married = view.findViewById(R.id.edit_sisters_married);
        edit_sisters_married.setOnClickListener(this);


        // Only one of the two flags is expected; if both are set, the ancestral field asks for
        // focus last.
        if (fromunified_familydetails){
            edit_family_value.setFocusable(true);
            edit_family_value.requestFocus();
        }

        if (fromunified_ancestralorigin){
            edit_ancest_org.requestFocus();
        }

        // The request runs from the handler after this method returns, so ancestral_state below is
        // filled before any result can read it.
        callWebService();

        ancestral_state = new ArrayList<ArrayClass>();
        // The states come from local data set 118, less its placeholder row with key "0".
        Set<Map.Entry<String, Object>> ancestral_origin_set = LocalData.getDynamicArray(activity.getApplicationContext(), 118, null, false);
        if (ancestral_origin_set != null) {
            for (Map.Entry<String, Object> entry : ancestral_origin_set) {
                // Every other key must be numeric, or parseInt throws here.
                if (!entry.getKey().equalsIgnoreCase("0"))
                    ancestral_state.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        if (activity == null)
            activity = getActivity();

        // Each picker case repeats one pattern: a non-null list becomes the shared adapter with
        // the current key, loadType records which field is open, and the host opens its right
        // menu.
        switch (v.getId()) {
            // Validation must pass first; otherwise the message it set is shown and nothing is
            // sent.
            case R.id.edit_save:
                if (validateFramilyDetFrag()) {
                    constructFamilyDeatilUrl();
                } else {
                    Config.getInstance().showToast(activity, ValidateMsg);
                }
                break;

            case R.id.edit_famil_value:
                if (edit_family_value_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_value_list, FAMILYVALUE);
                    AppState.getInstance().loadType = 60;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_famil_type:
                if (edit_family_type_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_type_list, FAMILYTYPE);
                    AppState.getInstance().loadType = 61;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_family_status:
                if (edit_family_status_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_status_list, FAMILYSTATUS);
                    AppState.getInstance().loadType = 62;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            // In free-text mode (familyOccType 0) a tap does nothing here, because the field takes
            // typed text.
            case R.id.edit_father_occupation:
                if(familyOccType==1) {
                    if (edit_father_occu_list != null) {
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_father_occu_list, FATHEROCCUPATION);
                        AppState.getInstance().loadType = 67;
                        ((ActivityEditProfile) activity).loadRightMenu(1);
                    } else {
                        unableToLoad();
                    }
                }
                break;
            case R.id.edit_mother_occupation:
                if (familyOccType==1) {
                    if (edit_mother_occu_list != null) {
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_mother_occu_list, MOTHEROCCUPATION);
                        AppState.getInstance().loadType = 68;
                        ((ActivityEditProfile) activity).loadRightMenu(1);
                    } else {
                        unableToLoad();
                    }
                }
                break;
            // This list is created in onActivityCreated and is never null afterwards, but it can
            // be empty if the local data returned nothing.
            case R.id.edit_ancest_org:
                if (ancestral_state != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, ANCESTRAL_STATE);
                    AppState.getInstance().loadType = 69;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_no_brothers:
                if (edit_no_bro_sis_list!= null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_no_bro_sis_list, BROTHERS);
                    AppState.getInstance().loadType = 63;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_bro_married:
                if (edit_no_bro_sis_list!= null) {
                    tempArr.clear();
                    tempArr.addAll(edit_no_bro_sis_list);
                    // Keeps the first BROTHERS+2 entries of the sibling list, so with BROTHERS = 2
                    // the choices are the entries at positions 0 to 3 (keys 0, 99, 1 and 2). When
                    // BROTHERS is 99 this field is hidden, so the call is not reached from the
                    // screen. tempArr is refilled from the sibling list each time the picker
                    // opens.
                    tempArr.subList(BROTHERS+2,tempArr.size()).clear();
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, tempArr, BROTHERSMARRIED);
                    AppState.getInstance().loadType = 64;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_no_sisters:
                if (edit_no_bro_sis_list!= null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_no_bro_sis_list, SISTERS);
                    AppState.getInstance().loadType = 65;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_sisters_married:
                if (edit_no_bro_sis_list!= null) {
                    tempArr.clear();
                    tempArr.addAll(edit_no_bro_sis_list);
                    // Keeps the first SISTERS+2 entries of the sibling list, so with SISTERS = 3
                    // the choices are the entries at positions 0 to 4 (keys 0, 99, 1, 2 and 3).
                    // tempArr is shared with the brothers picker and is refilled each time a
                    // picker opens.
                    tempArr.subList(SISTERS+2,tempArr.size()).clear();
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, tempArr, SISTERSMARRIED);
                    AppState.getInstance().loadType = 66;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;

            // Offline taps leave the retry layout shown. An online tap hides it and removes its
            // listener first, so a second tap cannot start another fetch.
            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    try_again_layout.setVisibility(View.GONE);
                    try_again_layout.setOnClickListener(null);
                    callWebService();
                }
                break;
            default:
                break;
        }
    }

    private void callWebService() {
        // When offline, the retry layout is shown instead, and its click calls back into this
        // method.
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            // The call is only built when the runnable runs, 600 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    // The first argument is the string appendMatriIdAndString builds with "~",
                    // followed by APPVERSIONCODE. The "6" in the URL parts matches EDITFORM 6 sent
                    // on save.
                    Call<FamilyDetailResponse> call = RetroApiCall.fetchprofilefamily(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                            buildUrl("editpproffetch", new String[]{"6","editpproffetch"})));
                    // Action id 1029 routes the response to the fetch case in onReceiveResult.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1029);
                }
            }, 600);
        } else {
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        }
    }

    @Override
    public void onReceiveResult(int actionId, Response response, String responseFailureReason) {
        // Every step runs inside one try. A parse failure, a null field or a failed parseInt goes
        // to the catch, which shows the retry layout for 1029 or a "try later" popup for 1129.
        try {
            // Hidden first, for both action ids and for a null response.
            progressBar.setVisibility(View.GONE);
            // A null response only reports a network problem; it does not show the retry layout.
            if (response != null){
            switch (actionId) {
                case 1029:
                    FamilyDetailResponse profileResponse = ApiClient.getInstance().parseBody(response, FamilyDetailResponse.class);

                    // Empty values become "0" so parseInt does not throw. For example, FAMILYVALUE
                    // "" becomes key 0, which shows the label at position 0, and save stays
                    // blocked until the user picks another value.
                    if(profileResponse.FAMILYINFO.FAMILYVALUE.equals(""))
                        profileResponse.FAMILYINFO.FAMILYVALUE="0";

                    // Each list must be built before FindValueinArray looks the key up in it.
                    loadFamilyValueList(R.array.edit_family_value);
                    FAMILYVALUE = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYVALUE);
                    edit_family_value.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_value_list, FAMILYVALUE)));

                    if(profileResponse.FAMILYINFO.FAMILYTYPE.equals(""))
                        profileResponse.FAMILYINFO.FAMILYTYPE="0";

                    loadFamilyTypeList(R.array.edit_family_type);
                    FAMILYTYPE = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYTYPE);
                    edit_family_type.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_type_list, FAMILYTYPE)));

                    if(profileResponse.FAMILYINFO.FAMILYSTATUS.equals(""))
                        profileResponse.FAMILYINFO.FAMILYSTATUS="0";

                    loadFamilyStatusList(R.array.edit_family_status);
                    FAMILYSTATUS = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYSTATUS);
                    edit_family_status.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_status_list, FAMILYSTATUS)));

                    // A non-null "1" selects picker mode. Making the fields non-focusable stops
                    // taps from opening a keyboard, and the arrow icon marks them as pickers.
                    if(profileResponse.FAMILYINFO.NEWDROPSTATUS != null && profileResponse.FAMILYINFO.NEWDROPSTATUS.equals("1")) {
                        edit_father_occupation.setFocusable(false);
                        edit_mother_occupation.setFocusable(false);
                        familyOccType = 1;

                        // Only empty strings are replaced; a null occupation here throws and lands
                        // in the catch.
                        if (profileResponse.FAMILYINFO.FATHEROCCUPATION.equals(""))
                            profileResponse.FAMILYINFO.FATHEROCCUPATION = "0";
                        if (profileResponse.FAMILYINFO.MOTHEROCCUPATION.equals(""))
                            profileResponse.FAMILYINFO.MOTHEROCCUPATION = "0";

                        loadFatherOccupation(R.array.edit_father_occupation);
                        FATHEROCCUPATION = Integer.parseInt(profileResponse.FAMILYINFO.FATHEROCCUPATION);
                        edit_father_occupation.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_father_occu_list, FATHEROCCUPATION)));

                        loadMotherOccupation(R.array.edit_mother_occupation);
                        MOTHEROCCUPATION = Integer.parseInt(profileResponse.FAMILYINFO.MOTHEROCCUPATION);
                        edit_mother_occupation.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_mother_occu_list, MOTHEROCCUPATION)));

                        edit_mother_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_right_arrow, 0);
                        edit_father_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_right_arrow, 0);


                    }else{

                        // In free-text mode, null becomes "" and the fetched text is shown as it
                        // is.
                        if(profileResponse.FAMILYINFO.FATHEROCCUPATION == null)
                            profileResponse.FAMILYINFO.FATHEROCCUPATION = "";
                        if(profileResponse.FAMILYINFO.MOTHEROCCUPATION == null)
                            profileResponse.FAMILYINFO.MOTHEROCCUPATION = "";
                        edit_mother_occupation.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.MOTHEROCCUPATION));
                        // The watcher is added after setText, so filling in the fetched text does
                        // not mark the form as changed.
                        edit_mother_occupation.addTextChangedListener(txtwatcher);
                        edit_mother_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        edit_father_occupation.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.FATHEROCCUPATION));
                        edit_father_occupation.addTextChangedListener(txtwatcher);
                        edit_father_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    // When ANCESTRALSTATE is null the label is not set; when it is empty the key
                    // keeps its current value but the label is still looked up.
                    if(profileResponse.FAMILYINFO.ANCESTRALSTATE != null){
                        if(!profileResponse.FAMILYINFO.ANCESTRALSTATE.equals(""))
                            ANCESTRAL_STATE = Integer.parseInt(profileResponse.FAMILYINFO.ANCESTRALSTATE);
                        edit_ancest_org.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(ancestral_state, ANCESTRAL_STATE)));
                    }

                    // MotherTongueValue 17 with key 999 shows the text field next to the picker.
                    // Any other mother tongue shows only the text field. Value 17 with another key
                    // keeps the layout as it was inflated.
                    if(ANCESTRAL_STATE == 999 && AppState.getInstance().MotherTongueValue == 17){
                        edit_ancest_org_txt.setVisibility(View.VISIBLE);
                        edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
                    }else if(AppState.getInstance().MotherTongueValue != 17) {
                        edit_ancest_org_txt.setVisibility(View.VISIBLE);
                        edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
                        edit_ancest_org.setVisibility(View.GONE);
                        edit_ancest_org_parent.setVisibility(View.GONE);
                    }

                    if(profileResponse.FAMILYINFO.ANCESTRALORIGIN != null){
                        edit_ancest_org_txt.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.ANCESTRALORIGIN));
                        ANCESTRALSTATE = profileResponse.FAMILYINFO.ANCESTRALORIGIN;
                        ANCESTRALSTATEOLD = profileResponse.FAMILYINFO.ANCESTRALORIGIN;
                    }

                    // Built before the brother and sister lookups below, which all read this list.
                    loadBrotherSisterList(R.array.edit_brothers_sisters);


                    if(profileResponse.FAMILYINFO.BROTHERS.equals(""))
                        profileResponse.FAMILYINFO.BROTHERS="0";

                    BROTHERS = Integer.parseInt(profileResponse.FAMILYINFO.BROTHERS);
                    // The same rule as choosing 99 in FillUserSelectedVal: the "married" field and
                    // its parent layout are hidden.
                    if(BROTHERS == 99){
                        edit_bro_married.setVisibility(View.GONE);
                        edit_bro_married_parent.setVisibility(View.GONE);}
                    edit_no_brothers.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, BROTHERS)));

                    if(profileResponse.FAMILYINFO.BROTHERSMARRIED.equals(""))
                        profileResponse.FAMILYINFO.BROTHERSMARRIED="0";

                    BROTHERSMARRIED = Integer.parseInt(profileResponse.FAMILYINFO.BROTHERSMARRIED);
                    edit_bro_married.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, BROTHERSMARRIED)));

                    if(profileResponse.FAMILYINFO.SISTERS.equals(""))
                        profileResponse.FAMILYINFO.SISTERS="0";

                    SISTERS = Integer.parseInt(profileResponse.FAMILYINFO.SISTERS);
                    if(SISTERS == 99){
                        edit_sisters_married.setVisibility(View.GONE);
                        edit_sisters_married_parent.setVisibility(View.GONE);}
                    edit_no_sisters.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, SISTERS)));

                    if(profileResponse.FAMILYINFO.SISTERSMARRIED.equals(""))
                        profileResponse.FAMILYINFO.SISTERSMARRIED="0";

                    SISTERSMARRIED = Integer.parseInt(profileResponse.FAMILYINFO.SISTERSMARRIED);
                    edit_sisters_married.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, SISTERSMARRIED)));

                    // Added last, after the field holds its fetched label, so only later changes
                    // set EditFromChanged.
                    edit_ancest_org.addTextChangedListener(txtwatcher);
                    break;
                case 1129:
                    EditProfileResponse editResponse = ApiClient.getInstance().parseBody(response, EditProfileResponse.class);

                    // On success a popup opens with request code 10 so the host can react to its
                    // result. savepref runs first so the saved flags match what was just sent.
                    if (editResponse.RESPONSECODE == 1) {
                        Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                        intent.putExtra("editcontent",editResponse.SUCCESSCONTENT);
                        intent.putExtra("successFailure",true);
                        if(!ANCESTRALSTATENEW.equalsIgnoreCase(ANCESTRALSTATEOLD) && !ANCESTRALSTATENEW.equals("") && ANCESTRALSTATEOLD.equals("")){
                            intent.putExtra("EditType","124");
                            intent.putExtra("FromPage","EditProfile");
                            intent.putExtra("ReqType","other");
                        }
                        savepref();
                        activity.startActivityForResult(intent, 10);
                    } else {
                        // Of the failure codes, only ERRCODE 2 gives feedback: an analytics error
                        // event and a popup with the server's text. Any other failure only hides
                        // the progress bar.
                        if (editResponse.ERRCODE == 2) {
                            int errorcode = editResponse.ERRCODE;
                            AnalyticsManager.sendErrorCode(errorcode, Constants.str_ExURL,TAG);
                            Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            intent.putExtra("editcontent",editResponse.ERRORCONTENT);
                            activity.startActivity(intent);
                        }
                    }
            }
            }else
                Config.getInstance().reportNetworkProblem();
        } catch (Exception e) {
            if (actionId == 1029) {
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_layout.setOnClickListener(this);
            } else if (actionId == 1129) {
                Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                intent.putExtra("editcontent", getString(R.string.edit_try_later));
                activity.startActivity(intent);
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int actionId, String responseFailureReason) {
        // Same outcomes as the catch in onReceiveResult: retry for the fetch, "try later" popup
        // for the save.
        if (actionId == 1029) {
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        } else if (actionId == 1129) {
            Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
            intent.putExtra("editcontent", getString(R.string.edit_try_later));
            activity.startActivity(intent);
        }
    }

    /**
     * Fills nameValuePairs in order: shared request fields, family keys, occupations, siblings,
     * ancestral values, form id, unified-mailbox fields and language. It then shows progress, may
     * send one analytics event, and posts the request 600 ms later. The map is read only when the
     * runnable runs.
     */
    private void constructFamilyDeatilUrl() {

        UiUtils.putMatriId(nameValuePairs,"MATRIID");
        nameValuePairs.put("OUTPUTTYPE","2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putDoubleString(Constants.APPVERSION, nameValuePairs,"APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        UiUtils.putEncodedMatriId(nameValuePairs,"ENCID");
        UiUtils.putTokenId(nameValuePairs,"TOKENID");

        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), FAMILYSTATUS,nameValuePairs,"familystatus");
        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), FAMILYTYPE,nameValuePairs,"familytype");
        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), FAMILYVALUE,nameValuePairs,"familyval");

        // PID is added only when a requested id is set.
        if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase(""))
            nameValuePairs.put("PID",ConstantsNew.Companion.getREQMATRIID());

        // Occupations are sent as "<text>!~!<key>"
        if ( familyOccType==1) {
            // In picker mode the key comes first and the second half is always 0, so key 3 is sent
            // as "3!~!0".
            nameValuePairs.put("fatherocc", FATHEROCCUPATION + "!~!0");
            nameValuePairs.put("motherocc", MOTHEROCCUPATION + "!~!0");
            nameValuePairs.put("NEWDROPSTATUS","1");

        }else {
            UiUtils.putBuilderInt(new StringBuilder().append(edit_father_occupation.getText().toString().trim()).append("!~!"), FATHEROCCUPATION,nameValuePairs,"fatherocc");
            UiUtils.putBuilderInt(new StringBuilder().append(edit_mother_occupation.getText().toString().trim()).append("!~!"), MOTHEROCCUPATION,nameValuePairs,"motherocc");
        }

        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), SISTERS,nameValuePairs,"sisterVal");
        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), SISTERSMARRIED,nameValuePairs,"sistermarriedVal");
        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""), BROTHERS,nameValuePairs,"brotherVal");
        UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""),BROTHERSMARRIED,nameValuePairs,"brothermarriedVal");

        // The key is always sent. "ancestral" is reset to "" first so a value from an earlier save
        // does not remain when the text field is hidden.
        nameValuePairs.put("ansstate", String.valueOf(ANCESTRAL_STATE));
        nameValuePairs.put("ancestral", "");
        // The typed ancestral origin goes while its field shows, with the fetched one, as "new!~!old".
        if (edit_ancest_org_txt.getVisibility() == View.VISIBLE)
            UiUtils.putBuilderString(new StringBuilder().append(edit_ancest_org_txt.getText().toString().trim()).append("!~!"), ANCESTRALSTATE, nameValuePairs, "ancestral");

        nameValuePairs.put("EDITFORM", Integer.toString(6));

        // The unified values are copied into the map and then cleared in AppState, so a later save
        // does not read them again.
        if (AppState.getInstance().MAILBOX_UNIFIED){
            nameValuePairs.put("COMTYPE",AppState.getInstance().UNIFIED_COMTYPE_ADD);
            nameValuePairs.put("FULLFILLMENTID",AppState.getInstance().UNIFIED_ADD_INFO_MATRIID);
            AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = "";
            AppState.getInstance().UNIFIED_COMTYPE_ADD = "";
        }

        String mLangVal = "";
        // A device locale of "ta" sends "tm"; every other locale sends "en".
        if (Constants.getcurrentlocaleofdevice(1).equals("ta")) {
            mLangVal = "tm";
        } else {
            mLangVal = "en";
        }
        nameValuePairs.put("Lang", mLangVal);
        progressBar.setVisibility(View.VISIBLE);

        // Sends at most one event; the parent flag is checked before the sibling flag.
        if (new PreferenceHelper("RememberPassword").getValue("DASHBOARD_PARENT") != null && ((String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD_PARENT")).equalsIgnoreCase("Y"))
        {
            AnalyticsManager.sendEvent("Dashboard", "Parent Details", "Add parent details");
        }
        else if(new PreferenceHelper("RememberPassword").getValue("DASHBOARD_SIBLINGS") != null && ((String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD_SIBLINGS")).equalsIgnoreCase("Y"))
        {
            AnalyticsManager.sendEvent("Dashboard", "Sibling details", "Add Sibling details");
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(),nameValuePairs);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1129);
            }
        }, 600);


        // Set as soon as the request is queued, before any response arrives.
        AppState.getInstance().EditProfileDetails = 1;
    }

    /**
     * Public entry point for a picked item. It switches on the loadType that onClick stored, and
     * stores the key UiUtils.setHtmlAndGetKey returns for that item and field.
     */
    public void FillUserSelectedVal(ArrayClass uservalue) {

        switch (AppState.getInstance().loadType) {

            case 60:
                FAMILYVALUE = UiUtils.setHtmlAndGetKey( uservalue, edit_family_value);
                break;
            case 61:
                FAMILYTYPE = UiUtils.setHtmlAndGetKey( uservalue, edit_family_type);
                break;
            case 62:
                FAMILYSTATUS = UiUtils.setHtmlAndGetKey( uservalue, edit_family_status);
                break;
            // A new brother count clears tempArr. Choosing 99 hides the "married" field and resets
            // its key to 0, which validation accepts with 99. Any other count shows the field but
            // keeps the old married key, so count 2 with a previous married key 3 later fails
            // validation.
            case 63:
                BROTHERS = UiUtils.setHtmlAndGetKey( uservalue, edit_no_brothers);
                tempArr.clear();
                if(uservalue.getKey() == 99){
                    edit_bro_married.setVisibility(View.GONE);
                    edit_bro_married_parent.setVisibility(View.GONE);
                    BROTHERSMARRIED = 0;
                }else{
                    edit_bro_married.setVisibility(View.VISIBLE);
                    edit_bro_married_parent.setVisibility(View.VISIBLE);
                }
                break;
            case 64:
                BROTHERSMARRIED = UiUtils.setHtmlAndGetKey( uservalue, edit_bro_married);
                break;
            case 65:
                SISTERS = UiUtils.setHtmlAndGetKey( uservalue, edit_no_sisters);
                tempArr.clear();
                if(uservalue.getKey() == 99){
                    edit_sisters_married.setVisibility(View.GONE);
                    edit_sisters_married_parent.setVisibility(View.GONE);
                    SISTERSMARRIED=0;
                }else{
                    edit_sisters_married.setVisibility(View.VISIBLE);
                    edit_sisters_married_parent.setVisibility(View.VISIBLE);
                }
                break;
            case 66:
                SISTERSMARRIED = UiUtils.setHtmlAndGetKey( uservalue, edit_sisters_married);
                break;
            case 67:
                FATHEROCCUPATION = UiUtils.setHtmlAndGetKey( uservalue, edit_father_occupation);
                break;
            case 68:
                MOTHEROCCUPATION = UiUtils.setHtmlAndGetKey( uservalue, edit_mother_occupation);
                break;
            // Key 999 empties and shows the text field. Any other key hides it, and
            // constructFamilyDeatilUrl then sends "ancestral" as "".
            case 69:
                ANCESTRAL_STATE = UiUtils.setHtmlAndGetKey( uservalue, edit_ancest_org);

                 if(ANCESTRAL_STATE == 999){
                    edit_ancest_org_txt.setText("");
                    edit_ancest_org_txt.setVisibility(View.VISIBLE);
                    edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
                }else{
                    edit_ancest_org_txt.setVisibility(View.GONE);
                    edit_ancest_org_txt_parent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shown when a picker is tapped before its list exists.
     */
    private void unableToLoad() {
        Config.getInstance().showToast(activity, "Unable to load");
    }


    /**
     * Pairs the i-th string with id[i]. A resource with more entries than id throws
     * ArrayIndexOutOfBoundsException; within onReceiveResult that lands in the catch and shows the
     * retry layout.
     */
    private void loadFamilyValueList(int staticresId) {
        edit_family_value_list = new ArrayList<>();
        String[] fvalue = getResources().getStringArray(staticresId);
        int id[] = {0, 1, 2, 3, 4};
        for (int i = 0; i < fvalue.length; i++) {
            edit_family_value_list.add(new ArrayClass(id[i], fvalue[i]));
        }
    }
    private void loadFamilyTypeList(int staticresId) {
        edit_family_type_list = new ArrayList<>();
        String[] ftype = getResources().getStringArray(staticresId);
        int id[] = {0, 1, 2, 3};
        for (int i = 0; i < ftype.length; i++) {
            edit_family_type_list.add(new ArrayClass(id[i], ftype[i]));
        }
    }
    private void loadFamilyStatusList(int staticresId) {
        edit_family_status_list = new ArrayList<>();
        String[] fstatus = getResources().getStringArray(staticresId);
        int id[] = {0, 1, 2, 3, 4};
        for (int i = 0; i < fstatus.length; i++) {
            edit_family_status_list.add(new ArrayClass(id[i], fstatus[i]));
        }
    }
    private void loadFatherOccupation(int staticresId) {
        edit_father_occu_list = new ArrayList<>();
        String[] focc = getResources().getStringArray(staticresId);
        int id[] = {0, 1, 2, 3, 4, 5, 6};
        for (int i = 0; i < focc.length; i++) {
            edit_father_occu_list.add(new ArrayClass(id[i], focc[i]));
        }
    }
    /**
     * Delegates to edit_mother_occupation_list_init, which builds the list the same way as the
     * father's.
     */
    private void loadMotherOccupation(int staticresId) {
        edit_mother_occupation_list_init(staticresId);
    }
    private void edit_mother_occupation_list_init(int staticresId) {
        edit_mother_occu_list = new ArrayList<>();
        String[] mocc = getResources().getStringArray(staticresId);
        int id[] = {0, 1, 2, 3, 4, 5, 6};
        for (int i = 0;i < mocc.length;i++) {
            edit_mother_occu_list.add(new ArrayClass(id[i],mocc[i]));
        }
    }
    /**
     * Position 1 holds key 99, and from position 2 on each position p holds key p-1. The married
     * pickers rely on this when they cut the list at count+2.
     */
    private void loadBrotherSisterList(int headerType) {
        edit_no_bro_sis_list = new ArrayList<>();
        String[] Bro_Sis = getResources().getStringArray(headerType);
        int id[] = {0, 99, 1, 2, 3, 4, 5, 6};
        for (int i = 0; i < Bro_Sis.length; i++) {
            edit_no_bro_sis_list.add(new ArrayClass(id[i], Bro_Sis[i]));
        }
    }

    /**
     * Checks run in order and the first failure sets ValidateMsg. For siblings: a count of 0
     * allows only married 0; a count of 99 allows married 0 or 99; otherwise a married key other
     * than 0 or 99 must not exceed the count. BROTHERS 3 with married 2 passes; BROTHERS 0 with
     * married 1 fails.
     */
    private boolean validateFramilyDetFrag() {
        if (FAMILYVALUE == 0) {
             ValidateMsg = getString(R.string.bas_fam_val);
            return false;
        }
        if (FAMILYTYPE == 0) {
            ValidateMsg = getString(R.string.bas_fam_type);
            return false;
        }
        if (FAMILYSTATUS == 0) {
            ValidateMsg = getString(R.string.bas_fam_stat);
            return false;
        }
        if ((BROTHERS == 0 && BROTHERSMARRIED != 0) || (BROTHERS == 99 && BROTHERSMARRIED != 99 && BROTHERSMARRIED != 0) || (BROTHERSMARRIED != 0 && BROTHERSMARRIED != 99 && BROTHERSMARRIED > BROTHERS)) {
            ValidateMsg = getString(R.string.bas_fam_brot);
            return false;
        }
        if ((SISTERS == 0 && SISTERSMARRIED != 0) || (SISTERS == 99 && SISTERSMARRIED != 99 && SISTERSMARRIED != 0) || ( SISTERSMARRIED!=0 && SISTERSMARRIED!=99 && SISTERSMARRIED > SISTERS)) {
             ValidateMsg = getString(R.string.bas_fam_sist);
            return false;
        }
        return true;
    }

    /**
     * Writes "1" or "0" completion flags to the "RememberPassword" preferences. An occupation
     * counts as filled when its text is non-empty and does not contain the "select" string.
     */
    private void savepref(){
        if (edit_father_occupation.getText().toString() != null &&  !edit_father_occupation.getText().toString().isEmpty() && !edit_father_occupation.getText().toString().contains(activity.getResources().getString(R.string.select))) {
            new PreferenceHelper("RememberPassword").putValue("FatherOccupation", "1");
        } else {
            new PreferenceHelper("RememberPassword").putValue("FatherOccupation", "0");
        }
        if (edit_mother_occupation.getText().toString() != null && !edit_mother_occupation.getText().toString().isEmpty() && !edit_mother_occupation.getText().toString().contains(activity.getResources().getString(R.string.select))) {
            new PreferenceHelper("RememberPassword").putValue("MotherOccupation", "1");
        } else {
            new PreferenceHelper("RememberPassword").putValue("MotherOccupation", "0");
        }
        // Each side is complete when its count is 99, or when both its count and married key are
        // non-zero. SISTERS 2 with SISTERSMARRIED 0 therefore stores "0", whatever the brothers
        // hold.
        boolean sibling = (SISTERS == 99) || ((SISTERS != 0) && (SISTERSMARRIED != 0));
        boolean sibling1 = (BROTHERS == 99) || ((BROTHERS != 0) && (BROTHERSMARRIED != 0));
        if (sibling && sibling1) {
            new PreferenceHelper("RememberPassword").putValue("Sibling_Details", "1");
        } else {
            new PreferenceHelper("RememberPassword").putValue("Sibling_Details", "0");
        }
    }

    /**
     * One shared watcher. Any text change in a field it is attached to sets
     * AppState.EditFromChanged.
     */
    private final TextWatcher txtwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppState.getInstance().EditFromChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}

/*
 * Runs the second registration screen, which collects marital status, children, caste, subcaste,
 * gothra, dosham, country, state, city, citizenship and residency. Answers go into the shared
 * static holders PrefillData, FormState and ShortlistState, and are shown through the bound
 * RegisterController. A list field is filled in four steps: set AppState.loadType and an adapter,
 * open the activity's right panel, then receive the pick in FillSelectedVal_reg2 or
 * FillUserMultiSelectVal, which switch on that same loadType. Network calls are enqueued with
 * numeric request ids, and onReceiveResult handles each answer by id. Submit validates every field
 * and sends the partial registration, then loads the education and occupation lists before page
 * three opens.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.model.BaseResponse;
import app.model.CityListResponse2;
import app.model.PhoneVerifyResponse;
import app.model.ProfileDetailResponse;
import model.SubcasteGothraResponse;
import app.payment.FormState;
import app.payment.PrefillData;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.FeedBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the item-selected listener for all four spinners and as the ResultCallback for every
 * request it enqueues. All events therefore pass through one switch on the view id and one switch
 * on the request id. The host activity must be a RegistrationActivity, because almost every method
 * casts activity to it to reach RetroApiCall, LoadRightFragment, LoadRegPage and the clearError
 * helpers.
 */
public class RegistrationSecondfrag extends Fragment implements
        AdapterView.OnItemSelectedListener, ResultCallback {

    /**
     * Log tag. It is passed with the server error code to AnalyticsManager.sendErrorCode when
     * request 1006 answers with RESPONSECODE 2.
     */
    private static final String TAG = LogBuilder.makeLogTag("RegistrationSecondfrag");
    /**
     * Saved partial profile, parsed by setPartialData. RegistrationPartialInitView and
     * setPreFilledValues read it only when LANDINGPAGE is 2, and it stays null when no partial
     * JSON was applied. The response cases in onReceiveResult declare locals with the same name,
     * which hide this field inside those cases.
     */
    private ProfileDetailResponse parser;
    /**
     * Set to 2 when the screen opens through the push-notification or SMS branch of
     * onActivityCreated. On a valid submit it sends one extra analytics event, returns to 0 and
     * sets AppState.prcasescreen3 for the next page.
     */
    private int prcase_screen = 0;
    private RegistrationSecondBinding regtwobinnd;
    private Activity activity;
    /**
     * Runs the network calls delayed by 500 ms and the posted scroll actions, so each call starts
     * after the progress dialog is on screen.
     */
    private final Handler handler = new Handler();
    /**
     * regCompFrmPushNoti and RegiFrmIncmp hold partial-profile JSON taken from the arguments.
     * BGprpmptxt and locationprpmptxt fill the placeholders of the headline and location-title
     * format strings. about_txt is passed in the bundle when page three loads.
     */
    private String regCompFrmPushNoti = null, RegiFrmIncmp = null, BGprpmptxt, locationprpmptxt, about_txt;
    /**
     * Read from the arguments. The JSON in RegiFrmIncmp is applied only when this is 2 and the
     * screen was not opened from a push notification or the SMS flow.
     */
    private int RegIncompletepage = 0;
    /**
     * Landing page of the saved profile, assigned inside the condition in setPartialData; the
     * value 2 means saved answers are shown and prefillCountry is skipped. Because it is static,
     * every instance shares it, and it keeps its last value when setPartialData does not assign
     * it. Picking a caste sets it to 0, so the next 1187 answer clears the shown subcaste.
     */
    private static int LANDINGPAGE;
    /**
     * Countries of the "FREQUENTLY SELECTED OPTIONS" group, keyed by id as text. They are
     * collected while countryarray is built and then merged into the "MORE OPTIONS" group.
     */
    private LinkedHashMap<String, String> countryFrequentArray;
    /**
     * Flat country list for the right panel. Each group name appears as an entry keyed 505050,
     * followed by that group's countries. The citizenship and country pickers both use this list.
     */
    private ArrayList<ArrayClass> countryarray;
    /**
     * StateArray, CityArray, casteArray, SubcasteArray and GothraArray are rebuilt from their
     * sources each time a picker opens or the caste list is expanded, so they never carry entries
     * over from an earlier country, state or caste.
     */
    private List<ArrayClass> StateArray;
    private List<ArrayClass> CityArray;
    private ProgressDialog progress;
    private List<ArrayClass> casteArray;
    private List<ArrayClass> SubcasteArray;
    private List<ArrayClass> GothraArray;
    /**
     * Observable texts and visibility flags bound to the layout through setContent. Writing these
     * fields is how the code fills the text boxes and shows or hides inputs, and reading them is
     * how submit gets the typed texts.
     */
    private final RegisterController regContent = new RegisterController();
    /**
     * Used only for its FindValuesinArray and FindKeyinArray lookups over the option and country
     * lists.
     */
    private RegistrationActivity registeration_obj;
    /**
     * Country ids that get a state picker. Inside this list, 98 and 222 also get a city picker and
     * the other ids get a free-text city box; a country outside the list shows neither state nor
     * city. contains autoboxes the int country, so the check compares values, not references.
     */
    private List<Integer> array_find;
    /**
     * Dosham options for the multi-select panel. check_domain_manglik rebuilds them, ticking each
     * box whose key is in MANGLIKSELECT.
     */
    private ArrayList<ChkBoxArrayClass> select_manglik_ArrayList;
    /**
     * Text of the picked subcaste. When it equals "Others", ignoring case, validation requires the
     * trimmed subcaste free text to be 2 to 60 characters. A new caste pick clears it to an empty
     * string.
     */
    private String checkOtherSubcaste = "";
    private ExceptionTrack exceptiontrack;
    /**
     * Keys of the ticked dosham options. When the dosham spinner is at position 1 and its field is
     * shown, validation needs at least one key here.
     */
    private ArrayList<Integer> MANGLIKSELECT = new ArrayList<>();
    /**
     * False for the check that follows each single pick, which stops at the first failing field.
     * True only when the submit button is pressed, where every check runs, all errors are shown
     * and the overall result decides whether request 1006 is sent.
     */
    private boolean finalvalidate = false;
    /**
     * Name of the field that was just picked or opened. validatePartialRegistration returns false
     * as soon as that field's own check passes, so a pick validates only the fields above it and
     * itself. Submit clears it, so no early return is possible then.
     */
    private String choosedField ="";
    /**
     * Set when a different country is picked. setResidentialState then clears the shown state and
     * opens the state picker, and resets this flag.
     */
    private boolean stateclick =false;
    /**
     * Set when a different state is picked. The 1010 answer then opens the city picker and resets
     * this flag.
     */
    private boolean cityClick = false;
    /**
     * loadingRegister_two_Start is taken just before request 1006 goes out.
     * loadingRegister_two_Secs receives the elapsed milliseconds when the answer arrives, and that
     * value is sent as a timing event.
     */
    private long loadingRegister_two_Secs = 0;
    private long loadingRegister_two_Start = 0;
    /**
     * Whether the children-living question has been answered, either by a radio button or from the
     * saved profile. Validation requires it when marital status and number of children are both
     * above 1.
     */
    private boolean children_living_check = false;
    /**
     * This fragment, passed as the callback with every enqueued request so all answers reach
     * onReceiveResult or onReceiveError.
     */
    private final ResultCallback mListener = this;

    /**
     * Inflates the layout, reads the arguments, sends screen analytics, sends a tracking call when
     * enabled, and marks page two as incomplete. getArguments() is used without a null check, so
     * the caller must supply arguments. onAttach has already run by now, so activity is set for
     * the analytics call.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        regtwobinnd = DataBindingUtil.inflate(inflater, R.layout.registration_second, container, false);
        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Two");
        regCompFrmPushNoti = getArguments().getString("RegiCompltFrmPN");
        RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
        RegIncompletepage = getArguments().getInt("RegIncompletepage");
        BGprpmptxt = getArguments().getString("title_reg");
        about_txt =  getArguments().getString("about_txt");

        registeration_obj = new RegistrationActivity();
        // Fixed-size list built by Arrays.asList; the code only reads it, through contains.
        array_find = Arrays.asList(222, 98, 195, 13, 39, 221, 80, 220, 161, 17, 18, 173, 129, 114, 185, 189);


        GAVariables.EVENT_ACTION = "Registration Screen Two";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent("Registration", GAVariables.EVENT_ACTION, "Opened");

        PreferenceHelper rememberpsw = new PreferenceHelper("RememberPassword");
        // Stored as an Integer with a default of 0. Only the value 1 sends the tracking call
        // below.
        Integer register_track_flag = (Integer) rememberpsw.getValueOrDefault("REGISTERTRACKFLAG",0);

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        if (register_track_flag == 1) {
            // The tracking string from Constants.registration_track is sent only when it is
            // neither null nor empty.
            String trackdata = Constants.registration_track(3, 3);
            if (trackdata != null && !trackdata.equals("")) {

                BmApiInterface reg_bai = ((RegistrationActivity) activity).RetroApiCall;
                StringBuilder paramsBuilder = new StringBuilder();
                // Parameter string built from the matri id and "~", both appended by Constants,
                // followed by the app version code.
                Constants.appendMatriIdAndString(paramsBuilder, "~");
                paramsBuilder.append(Constants.APPVERSIONCODE);
                Call<BaseResponse> register_tracking = reg_bai.Registrationtracking(
                        paramsBuilder.toString(),
                        Constants.constructApiUrlMap(
                                new ApiUrlBuilder().buildUrl(1356, trackdata)
                        )
                );
                // The call is added to ApiClient.activeCalls before it is enqueued. Its answer
                // returns as id 1356, and onReceiveResult has no case for that id, so nothing on
                // this screen waits for it.
                ApiClient.activeCalls.add(register_tracking);
                ApiClient.getInstance().enqueueRequest(register_tracking,
                        mListener,
                        1356);
            }
        }

        // Marks page two as unfinished, with the time in whole seconds. For example
        // 1,234,567,890,123 ms becomes "1234567890". A successful 1006 answer sets both keys back
        // to "0".
        new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "1");
        Long tsLong = System.currentTimeMillis() / 1000;
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", tsLong.toString());

        return regtwobinnd.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host before onCreateView runs. Every later cast to RegistrationActivity goes
        // through this reference.
        activity = (Activity) context;
    }

    /**
     * Sets up the screen in a fixed order: bind, load countries, apply any partial profile, build
     * the caste list, build the views and spinners, then choose the dosham label. The caste list
     * must come after setPartialData because it reads the religion and mother tongue that the
     * profile may set. The country list must come before RegistrationPartialInitView because
     * prefillCountry looks names up in countryarray.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fallback for when onAttach did not store the host.
        if (activity == null) {
            activity = getActivity();
        }
        // Binds the observable content and the click handler. All later writes to regContent
        // depend on this binding to reach the layout.
        regtwobinnd.setContent(regContent);
        regtwobinnd.setClickaction(RegistrationSecondfrag.this);
        exceptiontrack = ExceptionTrack.getInstance();

        // The same campaign preference, defaulting to an empty string, is copied into both
        // PrefillData.source and FormState.campaign.
        PrefillData.source = (String) new PreferenceHelper().getValueOrDefault("CampaignTypeCustom", "");
        FormState.campaign = (String) new PreferenceHelper().getValueOrDefault("CampaignTypeCustom", "");
        loadCountryRithtpanelvalues();

        // On a normal entry, RegiFrmIncmp is applied only for incomplete page 2. The push or SMS
        // path always applies regCompFrmPushNoti, clears the SMS flag and sets prcase_screen to 2,
        // so the submit step can report it.
        if (!AppState.getInstance().fromPushNotification && !AppState.getInstance().smsPRcaseFlow) {
            if (RegIncompletepage == 2) {
                setPartialData(RegiFrmIncmp);
            }
        } else {
            setPartialData(regCompFrmPushNoti);
            if (AppState.getInstance().fromPushNotification) {
                AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "Click");
            }
            if (AppState.getInstance().smsPRcaseFlow) {
                AppState.getInstance().smsPRcaseFlow = false;
            }
            prcase_screen = 2;
        }

        loadCasteRightpanelvalues();

        // Builds the spinners, prompt texts and text watchers, then shows either the saved answers
        // or the prefilled country.
        RegistrationPartialInitView();

        String domainName = "";
        // Any exception from the domain lookup leaves an empty name, which falls to the last label
        // branch. A null result from the map is caught by the null test in the condition below.
        try {
            domainName = Config.getInstance().domain_name().get(FormState.domainId);
        } catch (Exception e) {
            domainName = "";
        }

        // An ancestral mother tongue takes priority over the domain. Otherwise the tamil, telugu,
        // kerala and kannada domains get the dosham label and every other domain gets the dosh
        // label.
        if (Constants.isAncestralMotherTongue(getActivity(),  PrefillData.motherTongueId)) {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosh));
        } else if (domainName != null && (domainName.equalsIgnoreCase("tamil") || domainName.equalsIgnoreCase("telugu") || domainName.equalsIgnoreCase("kerala") || domainName.equalsIgnoreCase("kannada"))) {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosham));
        } else {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosh));
        }

        prefillState();
    }

    private void prefillState() {
    }

    /*This method is used to get the data from the Right Fragment and set it to this page's UI fields*/
    public void FillSelectedVal_reg2(ArrayClass selcls) {
        // Receives a single pick from the right panel and switches on AppState.loadType, which
        // RegtwoAction set when the panel opened: 3 caste, 4 subcaste, 5 gothra, 6 citizenship, 8
        // state, 9 city, 12 country. Any other value does nothing. Each case stores the id in the
        // holders, shows the text, clears the related errors and then runs the single-pick
        // validation.
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 3:
                // Key 9999 is the "show more" entry that loadCasteRightpanelvalues adds for
                // religion 1. It is never stored as the caste, so the earlier PrefillData.caste
                // remains.
                if (selcls.getKey() != 9999) {
                    PrefillData.caste = selcls.getKey();
                }
                String c =  String.valueOf(Constants.fromAppHtml(selcls.getValue()));
                ShortlistState.caste =PrefillData.caste;
                // The expansion rebuilds the caste list with form "1|0" and drops only key 0, so
                // keys 1000 and 9999 from the data stay in, unlike the first list. It sorts by
                // name, appends the key-0 opt-out entry and reopens the panel with loadType 3, so
                // the next pick returns to this case.
                if(selcls.getKey() == 9999) {
                    casteArray = new ArrayList<>();

                    Set<Map.Entry<String, String>> casteDynamicArray;
                    casteDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(), 3, "1|0", true);
                    if (casteDynamicArray != null) {
                        for (Map.Entry<String, String> entry : casteDynamicArray) {
                            if (Integer.parseInt(entry.getKey()) != 0) {
                                casteArray.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
                            }
                        }
                    }
                    if (casteArray.size() > 0) {
                        Collections.sort(casteArray, new RegistrationActivity.NameSorter());
                    }
                    casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                    AppState.getInstance().loadType = 3;
                    ((RegistrationActivity)activity).LoadRightFragment(1);
                } else {
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regEtCaste,regtwobinnd.errCasteTxt);
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regEtSubCaste,regtwobinnd.errSubCasteTxt);
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regSubCasteFreeTxt,regtwobinnd.errSubCastefreeTxt);
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regCasteFreeTxt,regtwobinnd.errCastefreeTxt);
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regGothramFreeTxt,regtwobinnd.errGothramfreeTxt);
                    ((RegistrationActivity)activity).clearError(regtwobinnd.regEtGothram,regtwobinnd.errGothramTxt);
                    regContent.MemCaste.set(c);
                    // Key 999 needs a typed caste, so the free-text caste box is shown. Any other
                    // key hides the box.
                    if(selcls.getKey() == 999) {
                        regContent.castefreetxtvisibility(true);
                    } else {
                        regContent.castefreetxtvisibility(false);
                    }
                    // With LANDINGPAGE at 0, the 1187 answer clears the shown subcaste, because a
                    // subcaste chosen under the earlier caste no longer applies.
                    LANDINGPAGE = 0;
                    // The dialog opened here is cancelled by the 1187 case or by onReceiveError.
                    // Without a network, only a warning is shown, and the subcaste and gothra
                    // lists stay as they were.
                    if (Config.getInstance().isNetworkAvailable()) {
                        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                        progress.setContentView(R.layout.custom_progress_bar);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The subcaste id and the Others marker are reset before the new
                                // lists arrive, so validation cannot pass with a subcaste taken
                                // from the old caste.
                                FormState.subCasteId =0;
                                checkOtherSubcaste = "";
                                Call<SubcasteGothraResponse> subcaste_gothra = ((RegistrationActivity) activity).RetroApiCall.getSubcasteGothraAPI(
                                        (Constants.appendMatriIdAndString(new StringBuilder(), "~"))
                                                .append(Constants.APPVERSIONCODE)
                                                .toString(),
                                        Constants.constructApiUrlMap(
                                                new ApiUrlBuilder().buildUrl("GET_SUBCASTE")
                                        )
                                );
                                ApiClient.getInstance().enqueueRequest(subcaste_gothra, mListener, 1187);
                            }
                        }, 500L);
                    } else {
                        ((RegistrationActivity)activity).showCommonWarn(getResources().getString(R.string.no_internet),1);
                    }
                }
                // When the picker was opened from the caste field, choosedField is "caste", so
                // validation stops right after the caste check passes.
                validatePartialRegistration();
                break;
            case 4:
                // A listed subcaste empties the free-text subcaste and records its text in
                // checkOtherSubcaste for the Others length check.
                FormState.subCasteId =selcls.getKey();
                FormState.subCaste = String.valueOf(Constants.fromAppHtml(selcls.getValue()));
                checkOtherSubcaste = String.valueOf(Constants.fromAppHtml(selcls.getValue()));
                regContent.MemSubcasteTxt.set("");
                c =  String.valueOf(Constants.fromAppHtml(selcls.getValue()));
                regContent.MemSubCaste.set(c);

                ((RegistrationActivity)activity).clearError(regtwobinnd.regEtSubCaste,regtwobinnd.errSubCasteTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.regSubCasteFreeTxt,regtwobinnd.errSubCastefreeTxt);
                // Compares the shown text, trimmed and ignoring case, with the Others label. On a
                // match, the caste and subcaste hints are set to the subcaste wording and the
                // free-text subcaste box appears.
                if(String.valueOf(Constants.fromAppHtml(selcls.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))){ //others
                    regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste));
                    regContent.subcastfreetxtvisibility(true);
                } else {
                    regContent.subcastfreetxtvisibility(false);
                }
                validatePartialRegistration();
                break;
            case 5:
                // The gothra id is also saved to the REG_GOTHRA preference.
                FormState.gothraId = selcls.getKey();
                FormState.gothra = String.valueOf(Constants.fromAppHtml(selcls.getValue()));
                PreferenceHelper saveExchJobfield = new PreferenceHelper();
                saveExchJobfield.putValue("REG_GOTHRA", selcls.getKey());

                regContent.MemGothram.set(String.valueOf(Constants.fromAppHtml(selcls.getValue())));

                ((RegistrationActivity)activity).clearError(regtwobinnd.regEtGothram,regtwobinnd.errGothramTxt);
                // An Others gothra shows the free-text gothra box, and validation then requires 2
                // to 60 characters in it.
                if (String.valueOf(Constants.fromAppHtml(selcls.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))) { //Others
                    regContent.setGothratxtvis(true);
                } else {
                    regContent.setGothratxtvis(false);
                }
                validatePartialRegistration();
                break;
            case 6:
                // Citizenship first resets the residency answer to 0 and its spinner to the
                // placeholder, then decides whether residency must be asked again.
                FormState.citizenship = selcls.getKey();
                regContent.MemCitizen.set(String.valueOf(Constants.fromAppHtml(selcls.getValue())));
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCitizen,regtwobinnd.locationdet.errCitizenTxt);
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat,regtwobinnd.locationdet.errResistatTxt);
                PrefillData.residentStatus = 0;
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                // When citizenship equals the country of residence, the residency question is
                // hidden and PrefillData.residentStatus is set to 1 so its check passes.
                if (PrefillData.country == selcls.getKey()) {
                    regContent.setResistatvis(false);
                    PrefillData.residentStatus = 1;
                } else {
                    regContent.setResistatvis(true);
                }

                // The scroll is posted so that it runs after the visibility changes above have
                // taken effect.
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(130);
                    }
                });
                choosedField = "citizen";
                validatePartialRegistration();
                break;

            case 8:
                // cityClick is set only when the state id changes, so picking the same state again
                // does not reopen the city picker.
                if(PrefillData.residingState != selcls.getKey()) {
                    cityClick = true;
                }
                PrefillData.residingState = selcls.getKey();
                FormState.residingState = PrefillData.residingState;
                ShortlistState.stateId = PrefillData.residingState;
                regContent.MemState.set(String.valueOf(Constants.fromAppHtml(selcls.getValue())));

                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtState,regtwobinnd.locationdet.errStateTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regCityFreeTxt,regtwobinnd.locationdet.errCityfreeTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCity,regtwobinnd.locationdet.errCityTxt);
                // A new state invalidates the city, so the city id and both city texts are
                // cleared.
                FormState.residingCityId =0;
                regContent.MemCity.set("");
                regContent.MemCityTxt.set("");

                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(130);
                    }
                });
                choosedField = "state";
                validatePartialRegistration();

                // Countries in this list get no city request, and the free-text city box is
                // hidden; validation skips both city checks for the same list. For example,
                // country 222 sends request 1010 after 500 ms, while 220 only hides the box.
                if (PrefillData.country != 220 && PrefillData.country != 161 && PrefillData.country != 17 && PrefillData.country != 18 && PrefillData.country != 173 && PrefillData.country!=129
                        && PrefillData.country != 114 && PrefillData.country != 185 && PrefillData.country != 189) {
                    // The 1010 case cancels this dialog when it is showing; onReceiveError cancels
                    // it on failure.
                    progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                    progress.setContentView(R.layout.custom_progress_bar);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Call<CityListResponse2> city_call = ((RegistrationActivity) activity).RetroApiCall.getregisterfieldsdet(
                                    new StringBuilder("")
                                            .append(Constants.APPVERSIONCODE)
                                            .toString(),
                                    Constants.constructApiUrlMap(
                                            new ApiUrlBuilder().buildUrl("RegistrationSecond")
                                    )
                            );
                            ApiClient.getInstance().enqueueRequest(city_call, mListener, 1010);
                        }
                    }, 500L);
                } else {
                    regContent.setCitytxtvis(false);
                }

                break;
            case 9:
                // A listed city replaces any typed city text, which is cleared below.
                FormState.residingCityId = selcls.getKey();
                regContent.MemCity.set(String.valueOf(Constants.fromAppHtml(selcls.getValue())));
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCity,regtwobinnd.locationdet.errCityTxt);
                FormState.residingCityText = "";
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(130);
                    }
                });
                choosedField = "city";
                validatePartialRegistration();
                break;
            case 12:
                // stateclick is set only when the country really changes, so setResidentialState
                // opens the state picker only in that case.
                if (PrefillData.country != selcls.getKey()) {
                    stateclick = true;
                }
                PrefillData.country = selcls.getKey();

                String.valueOf(Constants.fromAppHtml(selcls.getValue()));

                ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(selcls.getValue()));


                ShortlistState.countryId = PrefillData.country;
                PreferenceHelper countrypref = new PreferenceHelper();
                // The country id is also saved to the REG_USER_COUNTRY preference.
                countrypref.putValue("REG_USER_COUNTRY", PrefillData.country);

                regContent.MemCountry.set(String.valueOf(Constants.fromAppHtml(selcls.getValue())));
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCountry,regtwobinnd.locationdet.errCountryTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regCityFreeTxt,regtwobinnd.locationdet.errCityfreeTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCity,regtwobinnd.locationdet.errCityTxt);

                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtState, regtwobinnd.locationdet.errStateTxt);
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regStateFreeTxt,regtwobinnd.locationdet.errStatefreeTxt);

                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regEtCitizen,regtwobinnd.locationdet.errCitizenTxt);
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat,regtwobinnd.locationdet.errResistatTxt);
                PrefillData.residentStatus = 0;

                // Country 98 hides citizenship and residency and fills both values in code
                // (FormState.citizenship 98, PrefillData.residentStatus 1), so the hidden checks pass. Other countries
                // clear them and ask again.
                if (PrefillData.country == 98) {
                    regContent.setCitizenvis(false);
                    regContent.setResistatvis(false);
                    FormState.citizenship = 98;
                    PrefillData.residentStatus = 1;
                } else {
                    FormState.citizenship = 0;
                    PrefillData.residentStatus = 0;
                    regContent.MemCitizen.set("");
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);
                }
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(130);
                    }
                });

                // The state is set up before the city. setResidentialState may open the state
                // picker, and setResidentialCity then settles the city inputs for the new country.
                setResidentialState();
                setResidentialCity();
                choosedField = "country";
                validatePartialRegistration();

                break;
        }
    }


    /**
     * Receives the ticked options from the multi-select panel. Only loadType 25, the dosham field,
     * is handled. The keys are stored in MANGLIKSELECT, joined with "~" into FormState.manglik,
     * and the shown text is looked up from the option list.
     */
    public void FillUserMultiSelectVal(ArrayList<ChkBoxArrayClass> value) {
        int j = 0;
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 25:
                if (MANGLIKSELECT != null) {
                    MANGLIKSELECT.clear();
                }
                MANGLIKSELECT = new ArrayList<Integer>();
                for (ChkBoxArrayClass chk : value) {
                    MANGLIKSELECT.add(chk.key);
                }

                // j counts the separators, so none follows the last key. Keys 4, 20 and 80 give
                // "4~20~80", the single key 10 gives "10", and no keys give an empty string.
                StringBuilder sb = new StringBuilder();
                for (Integer s : MANGLIKSELECT) {
                    sb.append(s);
                    if (j < MANGLIKSELECT.size() - 1) {
                        sb.append("~");
                        j++;
                    }
                }
                FormState.manglik = sb.toString();

                regContent.MemDosham.set(registeration_obj.FindValuesinArray(select_manglik_ArrayList, MANGLIKSELECT));
                ((RegistrationActivity)activity).clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
                choosedField = "manglik";
                validatePartialRegistration();
                break;
        }
    }

    /*This method is used to perform the click action*/
    public void RegtwoAction(View v) {

        // Opens the right-panel picker for the tapped field, or submits. Each picker case puts a
        // ListAdapter or MultiSelectListAdapter in AppState and sets loadType, so the pick returns
        // to the matching case. Panel 1 is the single-choice list and panel 2 the multi-select.
        switch (v.getId()) {
            case R.id.regEtCitizen:
                // Citizenship and country share countryarray; only loadType 6 or 12 tells their
                // picks apart.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 6;
                ((RegistrationActivity)activity).LoadRightFragment(1);
                choosedField = "citizen";
                break;
            case R.id.regEtCountry:
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 12;
                ((RegistrationActivity)activity).LoadRightFragment(1);
                choosedField = "country";

                break;
            case R.id.regEtGothram:
                // Builds the gothra list from ShortlistState.gothraList in stored order, without
                // sorting. A null list or a non-numeric key throws; the exception is logged and no
                // panel opens.
                try {
                    if (GothraArray != null) {
                        GothraArray.clear();
                    }
                    LinkedHashMap<String, String> gothra_array = ShortlistState.gothraList;
                    final Iterator iteratorKey = gothra_array.entrySet().iterator();
                    GothraArray = new ArrayList<ArrayClass>();
                    while (iteratorKey.hasNext()) {
                        Map.Entry<String, String> Gothra_entry = (Map.Entry<String, String>) iteratorKey.next();
                        String key = Gothra_entry.getKey();
                        String value = Gothra_entry.getValue();
                        GothraArray.add(new ArrayClass(Integer.parseInt(key), value));
                    }
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, GothraArray, -99, 99);
                    AppState.getInstance().loadType = 5;
                    ((RegistrationActivity)activity).LoadRightFragment(1);
                    choosedField = "gothram";
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;
            case R.id.regEtCaste:
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                AppState.getInstance().loadType = 3;
                choosedField = "caste";
                ((RegistrationActivity)activity).LoadRightFragment(1);
                break;
            // Builds the subcaste list from ShortlistState.subCasteList, which the 1187 answer
            // stores. The map is read without a null check, and each key must parse as an int.
            case R.id.regEtSubCaste: {
                if (SubcasteArray != null) {
                    SubcasteArray.clear();
                }
                LinkedHashMap<String, String> subCaste_array = ShortlistState.subCasteList;
                final Iterator iteratorKey = subCaste_array.entrySet().iterator();
                SubcasteArray = new ArrayList<ArrayClass>();
                while (iteratorKey.hasNext()) {
                    Map.Entry<String, String> SubCaste_entry_get = (Map.Entry<String, String>) iteratorKey.next();
                    String key = SubCaste_entry_get.getKey();
                    String value = SubCaste_entry_get.getValue();
                    SubcasteArray.add(new ArrayClass(Integer.parseInt(key), value));
                }
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, SubcasteArray, -99, 99);
                AppState.getInstance().loadType = 4;
                ((RegistrationActivity)activity).LoadRightFragment(1);
                choosedField = "subcaste";
                break;
            }
            // States come from local data form 7, keyed by the country id as text. With country 0
            // or no data, the panel opens with an empty list.
            case R.id.regEtState:
                if (StateArray != null) {
                    StateArray.clear();
                }
                StateArray = new ArrayList<ArrayClass>();
                final String country = Integer.toString(PrefillData.country);
                Set<Map.Entry<String, String>> stateDynamicArray;
                stateDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(), 7, country, true);
                if (PrefillData.country != 0 && stateDynamicArray != null) {
                    for (Map.Entry<String, String> entry : stateDynamicArray) {
                        StateArray.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
                    }
                }

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, StateArray, -99, 99);
                AppState.getInstance().loadType = 8;
                ((RegistrationActivity)activity).LoadRightFragment(1);
                break;
            case R.id.regEtCity:
                // The city picker needs a state first: an empty state field shows a toast and the
                // case stops. When ShortlistState.cityList is null, nothing opens.
                if (regtwobinnd.locationdet.regEtState.getText() == null || regtwobinnd.locationdet.regEtState.getText().toString().isEmpty()) {
                    Config.getInstance().showToast(activity, getResources().getString(R.string.state_error_txt));
                    break;
                }
                if (CityArray != null) {
                    CityArray.clear();
                }
                LinkedHashMap<String, String> city_array = ShortlistState.cityList;
                if (city_array != null) {
                    final Iterator iteratorKey = city_array.entrySet().iterator();
                    CityArray = new ArrayList<ArrayClass>();
                    while (iteratorKey.hasNext()) {
                        Map.Entry<String, String> City_entry_get = (Map.Entry<String, String>) iteratorKey.next();
                        String key = City_entry_get.getKey();
                        String value = City_entry_get.getValue();
                        CityArray.add(new ArrayClass(Integer.parseInt(key), value));
                    }

                    // Cities are sorted by name, and the list has no placeholder entry.
                    if (CityArray.size() > 0) {
                        Collections.sort(CityArray, new RegistrationActivity.NameSorter());
                    }

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, CityArray, -99, 99);
                    AppState.getInstance().loadType = 9;
                    ((RegistrationActivity)activity).LoadRightFragment(1);
                }

                break;
            case R.id.regEtDosham:
                // The dosham options are rebuilt first, so the ticks match the current
                // MANGLIKSELECT.
                check_domain_manglik();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, select_manglik_ArrayList, 99);
                AppState.getInstance().loadType = 25;
                ((RegistrationActivity)activity).LoadRightFragment(2);
                choosedField = "manglik";
                break;
            case R.id.regSubmitTwo:
                // Submit first copies the typed texts from the bound fields into the holders.
                // State and city free text are copied only when their box is shown and the country
                // is not 98, so a hidden box cannot overwrite a value.
                PrefillData.motherTongueId =ShortlistState.motherTongueId;
                PrefillData.casteFreeText = regContent.MemCasteTxt.get().trim();
                FormState.subCaste = regContent.MemSubcasteTxt.get().trim();
                FormState.gothra = regContent.MemGothramTxt.get().trim();
                if (PrefillData.country != 98 && regtwobinnd.locationdet.regStateFreeTxt.isShown()) {
                    PrefillData.residingStateText = regContent.MemStateTxt.get().trim();
                }
                if (PrefillData.country != 98 && regtwobinnd.locationdet.regCityFreeTxt.isShown()) {
                    FormState.residingCityText = regContent.MemCityTxt.get().trim();
                }
                Config.getInstance().hideSoftKeyboard(activity);
                // A true finalvalidate and an empty choosedField make validation run every check,
                // show every error and return the overall result.
                finalvalidate=true;
                choosedField="";
                // On failure nothing more happens, because the errors are already on screen.
                if (!validatePartialRegistration()) {

                } else {
                    if (Config.getInstance().isNetworkAvailable()) {
                        if (prcase_screen == 2) {
                            AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "RegScreenTwo-Submit");
                            prcase_screen = 0;
                            AppState.getInstance().prcasescreen3 = true;
                        }
                        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                        progress.setContentView(R.layout.custom_progress_bar);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                String IntentConnectionType = "";
                                String IntentServiceName = "";
                                // Connection type and operator name are gathered on a best-effort
                                // basis: any exception leaves both empty and is logged.
                                try {
                                    IntentConnectionType = FeedBack.getNetworkClass(getActivity());
                                    TelephonyManager tManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                    IntentServiceName = !tManager.getNetworkOperatorName().equals("") ? tManager.getNetworkOperatorName() : "";
                                } catch (Exception e) {
                                    exceptiontrack.TrackLog(e);
                                }

                                // Start time for the page-two-to-three timing, which is sent when
                                // request 1006 answers.
                                loadingRegister_two_Start = System.currentTimeMillis();

                                BmApiInterface reg_second_bai = ((RegistrationActivity) activity).RetroApiCall;
                                StringBuilder paramsBuilder = new StringBuilder();
                                Call<PhoneVerifyResponse> partial_reg_two_call = reg_second_bai.getRegistrationPartialAPI(IntentConnectionType,
                                        IntentServiceName, "2", Constants.APPTYPE, paramsBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        new RequestParams().build("RegistrationPartial"));
                                // The answer arrives in onReceiveResult as id 1006.
                                ApiClient.getInstance().enqueueRequest(partial_reg_two_call, mListener, 1006);
                            }
                        }, 500L);
                    } else {
                        ((RegistrationActivity)activity).showCommonWarn(getResources().getString(R.string.no_internet),1);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the dosham options for the current domain. Each key comes by position from {4, 5,
     * 10, 20, 40, 80}, so the first string gets key 4 and the third gets key 10. Every string
     * array used must have at most six entries, since a[i] is read for each entry. Tamil, telugu
     * and kerala each have their own array; kannada and every other domain use other_manglik.
     */
    private void check_domain_manglik() {
        select_manglik_ArrayList = new ArrayList<ChkBoxArrayClass>();
        String domainValue = null;
        // domainValue has no null guard. A missing entry for FormState.domainId throws on the first
        // equalsIgnoreCase call.
        domainValue = Config.getInstance().domain_name().get(FormState.domainId);

        if (domainValue.equalsIgnoreCase("tamil")) {
            String tamil_manglik[] = getResources().getStringArray(R.array.tamil_manglik);

            int a[] = {4, 5, 10, 20, 40, 80};
            int i = 0;
            // A box starts ticked when its key is already in MANGLIKSELECT; for example,
            // MANGLIKSELECT [10] ticks the third option.
            for (String x : tamil_manglik) {

                if (MANGLIKSELECT.contains(a[i])) {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, true));
                } else {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, false));
                }
                i++;
            }

        } else if (domainValue.equalsIgnoreCase("telugu")) {
            String telugu_manglik[] = getResources().getStringArray(R.array.telugu_manglik);
            int a[] = {4, 5, 10, 20, 40, 80};
            int i = 0;
            for (String x : telugu_manglik) {
                if (MANGLIKSELECT.contains(a[i])) {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, true));
                } else {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, false));
                }
                i++;
            }
        } else if (domainValue.equalsIgnoreCase("kerala")) {
            String kerala_manglik[] = getResources().getStringArray(R.array.kerala_manglik);
            int a[] = {4, 5, 10, 20, 40, 80};
            int i = 0;
            for (String x : kerala_manglik) {
                if (MANGLIKSELECT.contains(a[i])) {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, true));
                } else {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, false));
                }
                i++;
            }

        } else if (domainValue.equalsIgnoreCase("kannada")) {
            String other_manglik[] = getResources().getStringArray(R.array.other_manglik);
            int a[] = {4, 5, 10, 20, 40, 80};
            int i = 0;
            for (String x : other_manglik) {
                if (MANGLIKSELECT.contains(a[i])) {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, true));
                } else {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, false));
                }
                i++;
            }

        } else {
            // Only this default branch also changes the dosham label text.
            regtwobinnd.doshamlabel.setText(getResources().getString(R.string.dosh_txt));
            String other_manglik[] = getResources().getStringArray(R.array.other_manglik);
            int a[] = {4, 5, 10, 20, 40, 80};
            int i = 0;
            for (String x : other_manglik) {
                if (MANGLIKSELECT.contains(a[i])) {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, true));
                } else {
                    select_manglik_ArrayList.add(new ChkBoxArrayClass(a[i], x, false));
                }
                i++;
            }
        }
    }

    /*This method is used to handle the radio buttons of other community and children living status*/
    public void Regcheckaction(View v) {
        // sameCaste takes "Y" or "N" from the two other-community buttons. Each children-living
        // button checks itself, unchecks the other, hides the children error and marks the
        // question answered, so the validation check for it passes.
        switch (v.getId()) {
            case R.id.OthercommNo:
                FormState.sameCaste = "N";
                break;
            case R.id.OthercommYes:
                FormState.sameCaste = "Y";
                break;
            case R.id.childlivingyes:
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(false);
                regtwobinnd.childlivingyes.setChecked(true);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                FormState.childrenLiving = "Y";
                break;
            case R.id.childlivingno:
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                FormState.childrenLiving = "N";
                break;
        }
    }

    /*This method is used to handle the API responses*/
    @Override
    public void onReceiveResult(int id, Response result,String msgs) {
        // A null response returns before any case runs. Each case parses its own body and logs any
        // exception, so one failed parse does not affect the others.
        if (result == null) {
            return;
        }

        switch (id) {
            // Answer to submit. The fraud-phone count is kept only when it is positive.
            // RESPONSECODE 1 with ERRCODE 0 counts as success: the incomplete markers are reset,
            // analytics and an AppsFlyerLib event with REGID are sent, ids are copied into
            // ShortlistState, and request 1225 follows. RESPONSECODE 2 logs the code and shows the
            // message from DisplayError; any other code shows nothing.
            case 1006:
                try {
                    // The elapsed time is stored and sent in a single expression.
                    AnalyticsManager.sendTiming("Loading Time", loadingRegister_two_Secs = System.currentTimeMillis() - loadingRegister_two_Start, "Reg Page two to three");
                    PhoneVerifyResponse parser = ApiClient.getInstance().parseBody(result, PhoneVerifyResponse.class);
                    progress.cancel();
                    if (parser.FRUADPHONE > 0) {
                        PrefillData.fraudPhone =parser.FRUADPHONE;
                    } else {
                        PrefillData.fraudPhone = 0;
                    }
                    if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                        new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "0");
                        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
                        trackRegGA();

                        HashMap<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("REGID", parser.REGID);
                        // The AppsFlyerLib calls run only while the fragment still has an
                        // activity. The customer user id is set to the device's ANDROID_ID.
                        if(getActivity()!= null && getActivity().getApplicationContext() != null) {
                            AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration Second Screen", eventValue);
                            String device_id = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                            AppsFlyerLib.getInstance().setCustomerUserId(device_id);
                        }

                        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Submit");
                        ShortlistState.countryId =PrefillData.country;
                        ShortlistState.motherTongueId =PrefillData.motherTongueId;
                        ShortlistState.religionId = PrefillData.religionId;
                        ShortlistState.caste = PrefillData.caste;
                        FormState.countryCode = parser.COUNTRYCODE;

                        // The dialog cancelled above is replaced by a new one, which the 1225 case
                        // cancels.
                        if (Config.getInstance().isNetworkAvailable()) {
                            progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                            progress.setContentView(R.layout.custom_progress_bar);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Call<CityListResponse2> call = ((RegistrationActivity) activity).RetroApiCall.getregisterfieldsdet(
                                            new StringBuilder("")
                                                    .append(Constants.APPVERSIONCODE)
                                                    .toString(),
                                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("REGISTRATION_OCU_EDU"))
                                    );
                                    ApiClient.getInstance().enqueueRequest(call, mListener, 1225);
                                }
                            }, 500L);
                        } else {
                            ((RegistrationActivity)activity).showCommonWarn(getResources().getString(R.string.no_internet),1);
                        }
                    } else if (parser.RESPONSECODE == 2) {
                        AnalyticsManager.sendErrorCode(parser.ERRCODE, Constants.str_ExURL, TAG);
                        ((RegistrationActivity)activity).showCommonWarn(Config.getInstance().DisplayError(activity,parser.ERRCODE,""),1);
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;
            // Education and occupation maps are stored only when both are present. Page three then
            // loads with about_txt, unless the push flag is set. If either map is missing, the
            // screen stays where it is.
            case 1225:
                try {
                    CityListResponse2 parser = ApiClient.getInstance().parseBody(result, CityListResponse2.class);
                    progress.cancel();
                    LinkedHashMap<String, LinkedHashMap<String, String>> edu_occu_dynamic = parser.EDUCATION;
                    LinkedHashMap<String, LinkedHashMap<String, String>> occu_edu_dynamic = parser.OCCUPATION;
                    if (edu_occu_dynamic != null && occu_edu_dynamic != null) {
                        ShortlistState.educationMap = edu_occu_dynamic;
                        ShortlistState.occupationMap = occu_edu_dynamic;

                        if (!AppState.getInstance().fromPushNotification) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("about_txt", about_txt);
                            ((RegistrationActivity) activity).LoadRegPage(3, bundle);
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;

            case 1010:
                try {
                    CityListResponse2 parser = ApiClient.getInstance().parseBody(result, CityListResponse2.class);
                    if(progress!=null && progress.isShowing())
                        progress.cancel();

                    // A returned city list keeps the picker visible and, after a state change,
                    // opens it at once. With no list, the picker is hidden; for countries other
                    // than 98 the free-text city box is shown, choosedField becomes "city" and the
                    // city field is clicked.
                    ShortlistState.cityList = parser.RESIDINGCITY;
                    if (ShortlistState.cityList != null) {
                        if (cityClick) {
                            cityClick = false;
                            regContent.setCityselvis(true);
                            regContent.setCitytxtvis(false);
                            regtwobinnd.locationdet.regEtCity.performClick();
                        }
                    } else {
                        regContent.setCityselvis(false);
                        if (PrefillData.country != 98) {
                            regContent.setCitytxtvis(true);
                            choosedField="city";
                            regtwobinnd.locationdet.regEtCity.performClick();
                        } else {
                            regContent.setCitytxtvis(false);
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;

            // Subcaste and gothra lists for the chosen caste. With a subcaste list, the picker
            // shows, the free-text box hides, and religion 3 uses the caste wording. Without one,
            // the free-text box shows with the optional wording, and its text is cleared.
            case 1187:
                try {
                    SubcasteGothraResponse parser = ApiClient.getInstance().parseBody(result, SubcasteGothraResponse.class);
                    if ((parser.SUBCASTE_DYNAMIC!= null) && (parser.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC != null)) {
                        regContent.subcastvisibility(true);
                        regContent.subcastfreetxtvisibility(false);

                        if (PrefillData.religionId == 3) {
                            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste));
                            regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_caste));
                        } else {
                            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste));
                            regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_subcaste));
                        }
                        // A saved profile (LANDINGPAGE 2) keeps its prefilled subcaste; after a
                        // new caste pick the subcaste is cleared.
                        if (LANDINGPAGE != 2) {
                            regContent.MemSubCaste.set("");
                        }
                        ShortlistState.subCasteList = parser.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC;
                    } else {
                        regContent.subcastvisibility(false);
                        regContent.subcastfreetxtvisibility(true);
                        regContent.MemSubcasteTxt.set("");

                        if (PrefillData.religionId == 3) {
                            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste_optional));
                            regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_caste));
                        } else {
                            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste_optional));
                            regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_subcaste));
                        }
                    }
                    // The gothra list is replaced only when the server sends one. Otherwise the
                    // old ShortlistState.gothraList stays, but the gothra field is hidden.
                    if ((parser.GOTHRA_DYNAMIC!= null) && (parser.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC != null)) {
                        ShortlistState.gothraList = parser.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC;
                        regContent.setGothravis(true);
                    } else {
                        regContent.setGothravis(false);
                    }
                    // The dialog is cancelled only after both lists are handled. A parse failure
                    // skips this line and is logged.
                    progress.cancel();
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;
        }
    }

    @Override
    public void onReceiveError(int requestId,String msgs) {
        // Any failed request closes the current dialog; no message is shown here.
        if(progress!=null) {
            progress.cancel();
        }
    }

    /*Fill the Reg Second Page values from the partial profile JSON*/
    private void setPartialData(final String msgs) {
        // Clears the push flag first, then parses the JSON into parser. Only a profile with
        // PROFILEDET and LANDINGPAGE 2 is copied into PrefillData, FormState and ShortlistState
        // and triggers the subcaste and gothra request. Anything else leaves the holders as they
        // were.
        AppState.getInstance().fromPushNotification=false;

        parser = ApiClient.getInstance().createGson().fromJson(msgs, ProfileDetailResponse.class);
        if (parser != null) {
            // LANDINGPAGE is assigned inside the condition. When PROFILEDET is null, the
            // assignment is skipped and LANDINGPAGE keeps its earlier value.
            if ((parser.PROFILEDET != null) && ((LANDINGPAGE = parser.PROFILEDET.LANDINGPAGE) == 2)) {
                PrefillData.religionId = (parser.PROFILEDET.RELIGION);
                PrefillData.country = (parser.PROFILEDET.COUNTRY);
                PrefillData.profileForId = (parser.PROFILEDET.BYWHOM);
                PrefillData.name = (parser.PROFILEDET.NAME);
                PrefillData.age = (parser.PROFILEDET.AGE);
                PrefillData.dobDay = (parser.PROFILEDET.DOBDAY);
                PrefillData.dobMonth =(parser.PROFILEDET.DOBMONTH);
                PrefillData.dobYear =(parser.PROFILEDET.DOBYEAR);

                PrefillData.gender =(parser.PROFILEDET.GENDER);
                PrefillData.countryCode =(parser.PROFILEDET.M_COUNTRYCODE);
                // The chained assignment stores the mother tongue in both PrefillData and
                // ShortlistState.
                PrefillData.motherTongueId = ShortlistState.motherTongueId =(parser.PROFILEDET.MOTHERTONGUE);
                PrefillData.email =(parser.PROFILEDET.EMAIL);
                PrefillData.password =(parser.PROFILEDET.PASSWD1);
                PrefillData.mobileNo =(parser.PROFILEDET.MOBILENO);

                FormState.regUniqueId =(parser.PROFILEDET.REGVAL);

                ShortlistState.gender = PrefillData.gender;
                // Requests the subcaste and gothra lists for the saved caste; the answer arrives
                // as 1187.
                if (Config.getInstance().isNetworkAvailable()) {
                    progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                    progress.setContentView(R.layout.custom_progress_bar);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Call<SubcasteGothraResponse> subcaste_gothra = ((RegistrationActivity) activity).RetroApiCall.getSubcasteGothraAPI(
                                    Constants.appendMatriIdAndString(new StringBuilder(), "~")
                                            .append(Constants.APPVERSIONCODE)
                                            .toString(),
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GET_SUBCASTE"))
                            );
                            ApiClient.getInstance().enqueueRequest(subcaste_gothra, mListener, 1187);
                        }
                    }, 500L);
                } else {
                    ((RegistrationActivity)activity).showCommonWarn(getResources().getString(R.string.no_internet),1);
                }

                // Applies the same rule as a country pick: country 98 fills citizenship 98 and
                // residency 1 in code, and any other country clears both so the user answers them.
                if (PrefillData.country == 98) {
                    FormState.citizenship = 98;
                    PrefillData.residentStatus = 1;
                } else {
                    FormState.citizenship = 0;
                    PrefillData.residentStatus = 0;
                    regContent.MemCitizen.set("");
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions are stored directly as the values, and position 0 is the disabled
        // placeholder. No validation runs here; it runs on the next pick or on submit.
        finalvalidate = false;
        switch (parent.getId()) {
            // Position 1 or less hides both children questions and sets childrenLiving to "N".
            // Above 1, the children spinner shows and is reset to 0, so a count must be chosen
            // again; for example, moving from position 2 to 3 clears an earlier count.
            case R.id.regMaritalStatus:
                FormState.maritalStatus = parent.getSelectedItemPosition();
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.regMaritalStatus,regtwobinnd.errMaritalTxt);
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.regNoofchild,regtwobinnd.errNoChildTxt);
                if (FormState.maritalStatus > 1) {
                    FormState.noOfChildren = 0;
                    regContent.setChildrenvis(true);
                    if (FormState.noOfChildren > 1) {
                        regContent.setChildrenlivingvis(true);
                    }
                    regtwobinnd.regNoofchild.setSelection(0);
                } else {
                    regContent.setChildrenvis(false);
                    regContent.setChildrenlivingvis(false);
                    FormState.childrenLiving = "N"; //spinner value N
                }
                break;

            case R.id.regNoofchild:
                FormState.noOfChildren = parent.getSelectedItemPosition();
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.regNoofchild,regtwobinnd.errNoChildTxt);
                // The living-with-me question needs both values above 1. Marital 2 with children 1
                // hides it; marital 2 with children 2 shows it.
                if (parent.getSelectedItemPosition() > 1 && FormState.maritalStatus > 1) {
                    regContent.setChildrenlivingvis(true);
                } else {
                    regContent.setChildrenlivingvis(false);
                }
                break;
            // Position 1 shows the dosham details. Any other position clears the ticked options
            // and FormState.manglik.
            case R.id.regEtHavDosham:
                FormState.dosham = parent.getSelectedItemPosition();
                if (parent.getSelectedItemPosition() == 1) {
                    regContent.seDoshamdetvis(true);
                } else {
                    regContent.seDoshamdetvis(false);
                    FormState.manglik = "";
                    MANGLIKSELECT.clear();
                }
                ((RegistrationActivity)activity).clearError(regtwobinnd.regEtDosham,regtwobinnd.errDoshamTxt);
                // The options are rebuilt on every change of this spinner, including the first
                // callback after setAdapter, so the panel always matches MANGLIKSELECT.
                check_domain_manglik();

                break;
            case R.id.regResiStat:
                // Only real entries are stored. A selection of position 0 (the placeholder,
                // including the first call after setAdapter) keeps the earlier PrefillData.residentStatus.
                if (position > 0) {
                    PrefillData.residentStatus = parent.getSelectedItemPosition();
                }
                ((RegistrationActivity)activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat,regtwobinnd.locationdet.errResistatTxt);
                break;
        }
    }

    /* This method used to get the residential city view from the user */
    private void setResidentialCity() {
        // Resets the city and chooses which city input is shown. For example, country 98 or 222
        // shows the picker, 13 (listed in array_find) shows the text box, and a country outside
        // array_find shows neither.
        FormState.residingCityId = 0;
        FormState.residingCityText = "";
        regContent.MemCity.set("");
        regContent.MemCityTxt.set("");

        if (array_find.contains(PrefillData.country)) {
            if (PrefillData.country == 98 || PrefillData.country == 222) {
                regContent.setCityselvis(true);
                regContent.setCitytxtvis(false);
            } else {
                regContent.setCityselvis(false);
                regContent.setCitytxtvis(true);
            }
        } else {
            regContent.setCityselvis(false);
            regContent.setCitytxtvis(false);
        }
    }

    /* This method used to get the residential state view from the user */
    private void setResidentialState() {

        // The old state is cleared before the views are switched. With PrefillData.residingState at 0, the
        // state check fails until a new pick is made.
        PrefillData.residingStateText ="";
        PrefillData.residingState =0;

        // stateclick only decides whether the shown state text is cleared and the picker opened;
        // the stored state is cleared above in every case.
        if (stateclick) {
            regContent.MemState.set("");
            regtwobinnd.locationdet.errStatefreeTxt.setText("");
        }
        // Countries in array_find show the state picker and set choosedField to "state". Every
        // other country hides both the state and the city inputs.
        if (array_find.contains(PrefillData.country)) {
            regContent.setStateselvis(true);
            regContent.setStatetxtvis(false);

            choosedField = "state";

            if(stateclick) {
                stateclick=false;
                // performClick goes through RegtwoAction, which opens the state panel for the new
                // country.
                regtwobinnd.locationdet.regEtState.performClick();
            }
        } else {
            regContent.setStateselvis(false);
            regContent.setStatetxtvis(false);
            regContent.setCityselvis(false);
            regContent.setCitytxtvis(false);
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Builds the country list shown in the right panel
     */
    private void loadCountryRithtpanelvalues() {
        // Local data form 5 returns the country groups in order, and the result is iterated
        // without a null check. Each group name is added as an entry keyed 505050, and its
        // countries follow it.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> countryDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(),5, null, true);
        Iterator<Map.Entry<String, LinkedHashMap<String, String>>> iteratorEntry = countryDynamicArray.iterator();
        countryarray = new ArrayList<>();
        countryFrequentArray = new LinkedHashMap<>();
        while (iteratorEntry.hasNext()) {
            Map.Entry<String, LinkedHashMap<String, String>> Country_entry = iteratorEntry.next();
            String key = Country_entry.getKey();
            LinkedHashMap<String, String> country = Country_entry.getValue();
            countryarray.add(new ArrayClass(505050, key));
            // The MORE OPTIONS group receives the frequent countries and is then sorted by value.
            // It must therefore come after the FREQUENTLY SELECTED group in iteration order to
            // include them; for example, frequent {98} with more {5, 13} gives one sorted group of
            // all three.
            if (key.toUpperCase().equals("MORE OPTIONS")) {
                country.putAll(countryFrequentArray);
                country = Constants.sortHashMapByValues(country);
            }
            for (Map.Entry<String, String> entry : country.entrySet()) {
                String id = entry.getKey();
                String value = entry.getValue();
                countryarray.add(new ArrayClass(Integer.parseInt(id), value));
                if (key.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                    countryFrequentArray.put(id, value);
                }

            }
        }
    }

    /**
     * Fills the country field from the prefilled country code
     */
    private void prefillCountry() {
        // Fills the country from PrefillData.countryCode on a fresh form; a code of 0 does
        // nothing. The name is looked up in countryarray, so loadCountryRithtpanelvalues must have
        // run first. stateclick is not set here, so the state picker is shown but not opened.
        if (PrefillData.countryCode != 0) {
            PrefillData.country = PrefillData.countryCode;

            String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, PrefillData.countryCode)));

            ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, PrefillData.countryCode)));

            ShortlistState.countryId = PrefillData.country;
            PreferenceHelper countrypref = new PreferenceHelper();
            // Saved to REG_USER_COUNTRY, as when a country is picked.
            countrypref.putValue("REG_USER_COUNTRY", PrefillData.country);

            String country = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, PrefillData.countryCode)));
            regContent.MemCountry.set(country);

            PrefillData.residentStatus = 0;
            if (PrefillData.country == 98) {
                regContent.setCitizenvis(false);
                regContent.setResistatvis(false);
                FormState.citizenship = 98;
                PrefillData.residentStatus = 1;
            } else {
                FormState.citizenship = 0;
                PrefillData.residentStatus = 0;
                regContent.MemCitizen.set("");
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                regContent.setCitizenvis(true);
                // For countries other than 98, focus moves to the marital status spinner and the
                // page scrolls to the top.
                regtwobinnd.regMaritalStatus.requestFocus();
                regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
            }
            setResidentialState();
            setResidentialCity();
            choosedField = "country";

        }
    }

    /**
     * Loads the caste list shown in the right panel
     * */
    private void loadCasteRightpanelvalues() {

        // Builds the caste form key: religion 1 uses its mother tongue and any other religion uses
        // 0. For example, religion 1 with mother tongue 17 gives "1|17", and religion 3 gives
        // "3|0".
        String form = PrefillData.religionId+"|"+ PrefillData.motherTongueId;
        if(PrefillData.religionId != 1){
            form = new StringBuilder().append(PrefillData.religionId).append("|0").toString();
        }
        if (casteArray != null) {
            casteArray.clear();
        }
        casteArray = new ArrayList<ArrayClass>();
        Set<Map.Entry<String, String>> casteDynamicArray;
        casteDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(), 3, form, true);
        // Religion 0 or missing data leaves only the entries appended below. For religion 1, keys
        // 0, 1000 and 9999 are dropped from the data; for other religions only key 0 is dropped.
        if (PrefillData.religionId != 0 && casteDynamicArray != null) {
            for (Map.Entry<String, String> entry : casteDynamicArray) {
                if (PrefillData.religionId == 1) {
                    if (Integer.parseInt(entry.getKey()) != 0 && Integer.parseInt(entry.getKey()) != 1000 && Integer.parseInt(entry.getKey()) != 9999) {
                        casteArray.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
                    }
                } else {
                    if (Integer.parseInt(entry.getKey()) != 0) {
                        casteArray.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
                    }
                }
            }
        }
        // Sorting comes first, so the fixed entries stay at the end. The opt-out entry has key 0,
        // which passes the caste check because only negative values fail. Religion 1 also gets the
        // 9999 "show more" entry.
        if (casteArray.size() > 0) {
            Collections.sort(casteArray, new RegistrationActivity.NameSorter());
        }
        casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));
        if(PrefillData.religionId == 1) {
            casteArray.add(new ArrayClass(9999, getResources().getString(R.string.reg_show_more_caste)));
        }
    }

    private void setPreFilledValues() {

        // Shows saved answers on the views; the ids themselves are copied by
        // RegistrationPartialInitView. PROFILEDET is read here without a null check.
        if(parser.PROFILEDET.CASTE_NORMAL != 0) {
            String c =  String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTETXT));
            regContent.MemCaste.set(c);

        }
        if(parser.PROFILEDET.CASTE_FREETEXT!=null && !parser.PROFILEDET.CASTE_FREETEXT.isEmpty()) {
            regContent.castefreetxtvisibility(true);
            String s = String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTE_FREETEXT));
            regContent.MemCasteTxt.set(s);
        }
        // A non-zero subcaste id shows the picker text. Otherwise the free-text box shows
        // SUBCASTEFREETXT.
        if (parser.PROFILEDET.SUBCASTEID != 0) {
            regContent.subcastvisibility(true);
            regContent.MemSubCaste.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTETXT)));
        } else {
            regContent.subcastfreetxtvisibility(true);
            regContent.MemSubcasteTxt.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTEFREETXT)));
        }
        // Gothra is shown only for a non-zero id: the listed name when present, otherwise the free
        // text.
        if (parser.PROFILEDET.GOTHRAID != 0) {
            if (parser.PROFILEDET.GOTHRAMTXT != null) {
                regContent.setGothravis(true);
                String go =String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMTXT));
                regContent.MemGothram.set(go);
            } else if (parser.PROFILEDET.GOTHRAMFREETXT != null) {
                regContent.setGothratxtvis(true);
                String go = String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMFREETXT));
                regContent.MemGothramTxt.set(go);
            }
        }
        // setSelection moves the spinners to the saved positions, and their onItemSelected
        // callbacks then store the values.
        if (parser.PROFILEDET.MARITAL_STATUS != 0) {
            regtwobinnd.regMaritalStatus.setSelection(parser.PROFILEDET.MARITAL_STATUS);
        }
        if (parser.PROFILEDET.NOOFCHILDREN != 0) {
            regContent.setChildrenvis(true);
            regtwobinnd.regNoofchild.setSelection(parser.PROFILEDET.NOOFCHILDREN);
            regContent.setChildrenlivingvis(true);
            // "2" marks "not living with me"; every other non-null value, "1" included, marks
            // "living with me". Either case counts as answered.
            if ("2".equals(parser.PROFILEDET.CHILDLIVINGWITHME)) {
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                FormState.childrenLiving = "N";
            } else if (parser.PROFILEDET.CHILDLIVINGWITHME != null) {
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(false);
                regtwobinnd.childlivingyes.setChecked(true);
                FormState.childrenLiving = "Y";
            }
        }
        // SAMECASTE "0" checks No, and any other non-null value checks Yes; a null value throws
        // here.
        if (parser.PROFILEDET.SAMECASTE.equals("0")) {
            regtwobinnd.OthercommNo.setChecked(true);
            regtwobinnd.OthercommYes.setChecked(false);
        } else {
            regtwobinnd.OthercommNo.setChecked(false);
            regtwobinnd.OthercommYes.setChecked(true);
        }

        if (parser.PROFILEDET.COUNTRY != 0) {
            regContent.MemCountry.set(parser.PROFILEDET.COUNTRYTXT);
        }

        // Countries 98 and 222 show both pickers directly and keep the saved state. Other
        // countries go through setResidentialState and setResidentialCity, which clear state and
        // city first.
        if (parser.PROFILEDET.COUNTRY == 98 || parser.PROFILEDET.COUNTRY == 222) {
            regtwobinnd.locationdet.regEtCountry.setVisibility(View.VISIBLE);
            regContent.setCityselvis(true);
            regContent.setStateselvis(true);

        } else {
            setResidentialState();
            setResidentialCity();
            choosedField = "country";
        }
        // Citizenship is shown for any saved value other than 0 and 98.
        if (parser.PROFILEDET.CITIZENSHIP != 0 && parser.PROFILEDET.CITIZENSHIP != 98) {
            regContent.setCitizenvis(true);
        }
        if (parser.PROFILEDET.REGRESIDENTSTATUS != 0 && parser.PROFILEDET.COUNTRY != 98) {
            regContent.setResistatvis(true);
            regtwobinnd.locationdet.regResiStat.setSelection(parser.PROFILEDET.REGRESIDENTSTATUS);
        }
        // GENDER is read without a null check. BYWHOM values with no branch below keep the
        // BGprpmptxt from the arguments.
        if(parser.PROFILEDET.GENDER.equalsIgnoreCase("M")){
            locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
        } else {
            locationprpmptxt = getResources().getString(R.string.reg_page_brides);
        }
        int pwID = parser.PROFILEDET.BYWHOM;
        if(pwID == 8) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
        } else if (pwID == 9) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
        } else if (pwID == 10) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
        } else if (pwID == 11) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
        }else if (pwID == 4) {
            BGprpmptxt =getResources().getString(R.string.reglabel_title_reg_rel);
        } else if (pwID == 5) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);
        } else if (pwID == 1) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_you);
        }
        // BGprpmptxt fills the placeholder of regtoppromo2, and locationprpmptxt fills that of
        // reglocationtitle.
        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));
        regtwobinnd.locationdet.locationtitle.setText(getString(R.string.reglocationtitle, locationprpmptxt));
    }

    /* This method used to get the initial value to draw view for reg second screen */
    private void RegistrationPartialInitView() {
        // PrefillData.caste is set to -1 whenever no saved caste exists. The caste check reads that as
        // "not picked".
        if (LANDINGPAGE == 2 && parser != null) {
            // Copies each saved value only when it is set (non-zero or non-null), so unset values
            // keep what the holders already had.
            if (parser.PROFILEDET.CASTE_NORMAL != 0) {
                PrefillData.caste = parser.PROFILEDET.CASTE_NORMAL;
                if (parser.PROFILEDET.CASTE_FREETEXT != null) {
                    PrefillData.casteFreeText = parser.PROFILEDET.CASTE_FREETEXT;
                }
                if (parser.PROFILEDET.SUBCASTE != null) {
                    FormState.subCaste = parser.PROFILEDET.SUBCASTE;
                }
                if (parser.PROFILEDET.SUBCASTEID != 0) {
                    FormState.subCasteId =parser.PROFILEDET.SUBCASTEID;
                }
                if (parser.PROFILEDET.REGRESIDENTSTATUS != 0) {
                    PrefillData.residentStatus = parser.PROFILEDET.REGRESIDENTSTATUS;
                }
                if (parser.PROFILEDET.CITIZENSHIP != 0) {
                    FormState.citizenship = parser.PROFILEDET.CITIZENSHIP;
                }
                if (parser.PROFILEDET.MARITAL_STATUS != 0) {
                    FormState.maritalStatus = parser.PROFILEDET.MARITAL_STATUS;
                }
                if (parser.PROFILEDET.NOOFCHILDREN != 0) {
                    FormState.noOfChildren = parser.PROFILEDET.NOOFCHILDREN;
                }
                if (parser.PROFILEDET.SAMECASTE != null) {
                    FormState.sameCaste = parser.PROFILEDET.SAMECASTE;
                }
                if(parser.PROFILEDET.CHILDLIVINGWITHME != null) {
                    FormState.childrenLiving = parser.PROFILEDET.CHILDLIVINGWITHME;
                }
                if (parser.PROFILEDET.GOTHRA != null) {
                    FormState.gothra = parser.PROFILEDET.GOTHRA;
                }
                if (parser.PROFILEDET.GOTHRAID != 0) {
                    FormState.gothraId = parser.PROFILEDET.GOTHRAID;
                }
            } else {
                PrefillData.caste = -1;
            }
        } else {
            PrefillData.caste = -1;
        }


        // Headline, location and about texts depend on BYWHOM. Values 8 and 10 use the grooms
        // text, 9 and 11 the brides text, and 1, 4 and 5 go by gender. Any other value keeps the
        // earlier texts.
        if (LANDINGPAGE == 2 && parser !=null) {
            switch (parser.PROFILEDET.BYWHOM) {
                case 1:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_you);
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ?  getResources().getString(R.string.reg_page_grooms) :  getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                    break;

                case 8:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
                    locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                    break;

                case 9:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
                    locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                    break;

                case 10:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
                    locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                    break;

                case 11:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
                    locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                    break;

                case 4:
                    BGprpmptxt =getResources().getString(R.string.reglabel_title_reg_rel);
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ?  getResources().getString(R.string.reg_page_grooms) :  getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                    break;

                case 5:
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ?  getResources().getString(R.string.reg_page_grooms) :  getResources().getString(R.string.reg_page_brides);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                    break;
            }
        }

        // The dosham field is hidden by default and shown only for religions 1, 15, 16 and 5.
        regContent.setdosam(false);
        if ((PrefillData.religionId == 1) || (PrefillData.religionId == 15) || (PrefillData.religionId == 16) || (PrefillData.religionId == 5)) {
            regContent.setdosam(true);
            ((RegistrationActivity)activity).clearError(regtwobinnd.regEtDosham,regtwobinnd.errDoshamTxt);
        }

        // Gender from PrefillData.gender overrides the location text chosen above. With no gender, the
        // neutral text is used.
        if (PrefillData.gender != null) {
            if(PrefillData.gender.equalsIgnoreCase("M")){
                locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
            } else {
                locationprpmptxt = getResources().getString(R.string.reg_page_brides);
            }
        } else {
            locationprpmptxt = getResources().getString(R.string.reg_page_brides_grooms);
        }

        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));
        regtwobinnd.locationdet.locationtitle.setText(getString(R.string.reglocationtitle, locationprpmptxt));

        // The spinner arrays are chosen before any adapter is built, because the marital list
        // differs by gender.
        String[] marital_array;
        // ShortlistState.gender must be non-null here. It selects the male or female list of marital
        // statuses.
        if (ShortlistState.gender.equalsIgnoreCase("M")) {
            marital_array = getResources().getStringArray(R.array.reg_martialstatus_male);
        } else {
            marital_array = getResources().getStringArray(R.array.reg_martialstatus_female);
        }
        // Each spinner adapter draws position 0 in grey and the other rows in black at the _14sp
        // size. It also disables position 0, so the placeholder cannot be chosen from the
        // dropdown, while setSelection(0) can still show it.
        ArrayAdapter<CharSequence> maritalAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, marital_array) {

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return mView;
            }

            //Disabling the first item of Spinner.
            @Override
            public boolean isEnabled(int position) {
                return position == 0 ? false : true;
            }
        };


        // Residency spinner adapter; a position above 0 becomes PrefillData.residentStatus.
        ArrayAdapter<CharSequence> resistatAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_resident_status)) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return mView;
            }

            //Disabling the first item of Spinner.
            @Override
            public boolean isEnabled(int position) {
                return position == 0 ? false : true;
            }
        };

        // Number-of-children adapter; the selected position becomes FormState.noOfChildren.
        ArrayAdapter<CharSequence> noofchildAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.regnoofchildren_array)) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return mView;
            }

            //Disabling the first item of Spinner.
            @Override
            public boolean isEnabled(int position) {
                return position == 0 ? false : true;
            }
        };

        // Dosham answer adapter; position 1 shows the dosham details and any other position clears
        // them.
        ArrayAdapter<CharSequence> ismanglik_dapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_havdosham)) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return mView;
            }

            //Disabling the first item of Spinner.
            @Override
            public boolean isEnabled(int position) {
                return position == 0 ? false : true;
            }
        };

        maritalAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        resistatAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        noofchildAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ismanglik_dapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        regtwobinnd.locationdet.regResiStat.setAdapter(resistatAdapter);
        regtwobinnd.regNoofchild.setAdapter(noofchildAdapter);
        regtwobinnd.regMaritalStatus.setAdapter(maritalAdapter);
        regtwobinnd.regEtHavDosham.setAdapter(ismanglik_dapter);

        // Listeners are attached after the adapters, and all four route to onItemSelected in this
        // class.
        regtwobinnd.regMaritalStatus.setOnItemSelectedListener(this);
        regtwobinnd.regNoofchild.setOnItemSelectedListener(this);
        regtwobinnd.locationdet.regResiStat.setOnItemSelectedListener(this);
        regtwobinnd.regEtHavDosham.setOnItemSelectedListener(this);

        // Initial hints: religion 3 uses the caste wording with an optional caste label, and every
        // other religion uses the optional subcaste label. The 1187 answer may change these later.
        if (PrefillData.religionId == 3) {
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste_optional));
        } else {
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste_optional));
        }

        // Transparent button drawables hide the default radio circles on all four buttons.
        regtwobinnd.childlivingno.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.childlivingyes.setButtonDrawable(android.R.color.transparent);

        regtwobinnd.OthercommNo.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.OthercommYes.setButtonDrawable(android.R.color.transparent);
        // Defaults: No for other community, and "N" for both stored answers. setPreFilledValues
        // may then change the radio buttons.
        regtwobinnd.OthercommNo.setChecked(true);

        FormState.sameCaste = "N";
        FormState.childrenLiving = "N";

        // Saved answers are shown only after the spinners have adapters, because
        // setPreFilledValues calls setSelection on them.
        if ((LANDINGPAGE == 2) && (parser !=null)) {
            setPreFilledValues();
        }

        // The country is prefilled from PrefillData.countryCode only on a fresh form. A partial profile
        // brings its own country.
        if (LANDINGPAGE != 2) {
            prefillCountry();
        }

        // MANGLIKSELECT starts empty here, after any prefill, so saved dosham picks are not
        // ticked.
        MANGLIKSELECT = new ArrayList<Integer>();
        // Each watcher clears its field's error as soon as the text is about to change; the other
        // two callbacks do nothing.
        regtwobinnd.regCasteFreeTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regCasteFreeTxt,regtwobinnd.errCastefreeTxt);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        regtwobinnd.regSubCasteFreeTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        regtwobinnd.regGothramFreeTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regGothramFreeTxt,regtwobinnd.errGothramfreeTxt);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        regtwobinnd.locationdet.regStateFreeTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regStateFreeTxt,regtwobinnd.locationdet.errStatefreeTxt);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        regtwobinnd.locationdet.regCityFreeTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regCityFreeTxt,regtwobinnd.locationdet.errCityfreeTxt);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends one analytics event for each answered field, judged from the holders and the current
     * view texts. It is called only after a successful 1006 answer.
     */
    private void trackRegGA() {
        if (FormState.maritalStatus != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Marital Status-Filled");
        }
        if (FormState.noOfChildren != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "No.of Children-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtCaste.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regCasteFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtSubCaste.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub Caste-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regSubCasteFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub-Caste Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCountry.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Country-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtState.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regStateFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCity.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regCityFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCitizen.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Citizenship-Filled");
        }
        if (regtwobinnd.locationdet.regResiStat.getSelectedItemPosition() != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residential Status-Filled");
        }
        if (FormState.childrenLiving != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "ChildrenLivingStatus-Filled");
        }
        if (FormState.sameCaste != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste NoBar-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtGothram.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regGothramFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra Free Text-Filled");
        }
        if ((!FormState.manglik.equals(""))&&(FormState.manglik !=null)) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Having dosam-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtDosham.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Dosam-Filled");
        }
    }

    /**
     Validates the partial complete information
     * @return success
     * */
    private boolean validatePartialRegistration() {
        // Checks the fields from top to bottom: marital status, children, living status, caste,
        // caste text, subcaste, subcaste text, gothra, gothra text, dosham, country, state, state
        // text, city, city text, citizenship, residency. For a single pick it returns false at the
        // first failing field, or right after the picked field passes. On submit it marks every
        // failure and returns true only if none failed.
        boolean success = true;



        // A marital status of 0, the placeholder, fails. On submit this error also scrolls the
        // page to the top.
        if (FormState.maritalStatus <=0){
            reportSpinnerError(true,regtwobinnd.regMaritalStatus,getResources().getString(R.string.marital_status_msg),regtwobinnd.errMaritalTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("maritalstatus")){
            choosedField="";
            return false;
        }

        /* no.of childrens */
        if (FormState.maritalStatus>1 && FormState.noOfChildren <=0){
            // A children count is required only when marital status is above 1.
            reportSpinnerError(true,regtwobinnd.regNoofchild,getResources().getString(R.string.no_of_children_msg),regtwobinnd.errNoChildTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("maritalstatus")){
            choosedField="";
            return false;
        }


        /* children living status */
        if (FormState.maritalStatus>1 && FormState.noOfChildren >1 && children_living_check == false ){
            // This error is shown directly on errNoChildTxt, and the page scrolls up at once, not
            // only on submit.
            regtwobinnd.errNoChildTxt.setVisibility(View.VISIBLE);
            regtwobinnd.errNoChildTxt.setText(getResources().getString(R.string.children_living_status));
            regtwobinnd.childrenLivingStatus.requestFocus();
            regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("childrenliving")){
            choosedField="";
            return false;
        }

        // PrefillData.caste is set to -1 whenever no caste comes from the partial profile, so a
        // negative value here means no caste has been picked yet. A picked key of 0 ("don't wish
        // to specify") passes.
        if (PrefillData.caste<0) {
            if (PrefillData.religionId ==3) {
                reportError(true,regtwobinnd.regEtCaste,getResources().getString(R.string.division_msg),regtwobinnd.errCasteTxt);
            }else {
                reportError(true,regtwobinnd.regEtCaste,getResources().getString(R.string.caste_msg),regtwobinnd.errCasteTxt);
            }
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("caste")){
            choosedField="";
            return false;
        }

        // Caste free text, when visible, must be 2 to 60 characters, counted without trimming. "A"
        // fails and "AB" passes.
        if (regtwobinnd.regCasteFreeTxt.isShown() && ( regtwobinnd.regCasteFreeTxt.length() < 2 || regtwobinnd.regCasteFreeTxt.length() > 60))  {
            reportError(true,regtwobinnd.regCasteFreeTxt,getResources().getString(R.string.enter_caste_msg),regtwobinnd.errCastefreeTxt);
            regtwobinnd.regCasteFreeTxt.requestFocus();
            if (!finalvalidate) {
                return false;
            }
            success = false;
        }

        // A visible subcaste picker needs an id above 0, and a new caste pick resets it to 0.
        if (regtwobinnd.regEtSubCaste.isShown() && FormState.subCasteId <=0) {
            reportError(true,regtwobinnd.regEtSubCaste,getResources().getString(R.string.subcaste_msg),regtwobinnd.errSubCasteTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("subcaste")){
            choosedField="";
            return false;
        }


        // The Others check trims first, so " X " has length 1 and fails while "XY" passes. It does
        // not test whether the box is visible.
        if (checkOtherSubcaste != null ) {
            if (checkOtherSubcaste.equalsIgnoreCase("Others") && ((regContent.MemSubcasteTxt.get().trim().length() < 2) || (regContent.MemSubcasteTxt.get().trim().length() > 60)))  {
                reportError(true,regtwobinnd.regSubCasteFreeTxt,getResources().getString(R.string.enter_subcaste_msg),regtwobinnd.errSubCastefreeTxt);
                if (!finalvalidate) {
                    return false;
                }
                success = false;
            }
        }

        // This check and every one below pass false for scrolling, so their errors take focus
        // without scrolling the page to the top.
        if (regtwobinnd.regEtGothram.isShown() && FormState.gothraId <=0) {
            reportError(false,regtwobinnd.regEtGothram,getResources().getString(R.string.select_gothra_msg),regtwobinnd.errGothramTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("gothram")){
            choosedField="";
            return false;
        }

        // Gothra free text, when visible, must be 2 to 60 characters, counted without trimming.
        if ((regtwobinnd.regGothramFreeTxt.length() < 2 || regtwobinnd.regGothramFreeTxt.length() > 60) && regtwobinnd.regGothramFreeTxt.isShown() ) {
            reportError(false,regtwobinnd.regGothramFreeTxt,getResources().getString(R.string.enter_gothra_msg),regtwobinnd.errGothramfreeTxt);
            regtwobinnd.regGothramFreeTxt.requestFocus();
            if (!finalvalidate) {
                return false;
            }
            success = false;
        }

        // Dosham details are required only when the field is shown and the spinner is at position
        // 1.
        if(regtwobinnd.regEtDosham.isShown() && FormState.dosham ==1){
            if (MANGLIKSELECT.size() <= 0) {
                reportError(false,regtwobinnd.regEtDosham,getResources().getString(R.string.bas_reli_dosham),regtwobinnd.errDoshamTxt);
                if (!finalvalidate) {
                    return false;
                }
                success = false;
            } else if(choosedField.equalsIgnoreCase("manglik")){
                choosedField="";
                return false;
            }
        } else if(choosedField.equalsIgnoreCase("manglik")){
            choosedField="";
            return false;
        }


        // The country must be an id above 0.
        if (PrefillData.country<=0) {
            reportError(false,regtwobinnd.locationdet.regEtCountry,getResources().getString(R.string.country_msg),regtwobinnd.locationdet.errCountryTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("country")){
            choosedField="";
            return false;
        }

        // The state picker is required only for countries in array_find, and only while it is
        // shown.
        if (array_find.contains(PrefillData.country) && PrefillData.residingState <=0 && regtwobinnd.locationdet.regEtState.isShown()) {
            reportError(false,regtwobinnd.locationdet.regEtState,getResources().getString(R.string.residing_state_msg),regtwobinnd.locationdet.errStateTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("state")){
            choosedField="";
            return false;
        }

        // The free-text state is checked for countries other than 98 and 222, and only when its
        // box is visible. An empty MemStateTxt fails even when PrefillData.residingStateText is not null.
        if ((PrefillData.country !=98 && PrefillData.country !=222) && (PrefillData.residingStateText == null || regContent.MemStateTxt.get().length() ==0) && regtwobinnd.locationdet.regStateFreeTxt.isShown()) {
            reportError(false,regtwobinnd.locationdet.regStateFreeTxt,getResources().getString(R.string.enter_residing_state_msg),regtwobinnd.locationdet.errStatefreeTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("state")){
            choosedField="";
            return false;
        }


        // The city picker needs an id above 0, except for the country list that also skips the
        // city request. For example, country 222 with city 0 fails, while 220 passes.
        if (regtwobinnd.locationdet.regEtCity.isShown() && FormState.residingCityId <=0 && (PrefillData.country != 220 && PrefillData.country != 161 && PrefillData.country != 17 && PrefillData.country != 18 && PrefillData.country != 173 && PrefillData.country !=129
                && PrefillData.country !=114 && PrefillData.country != 185 && PrefillData.country != 189)) {
            reportError(false,regtwobinnd.locationdet.regEtCity,getResources().getString(R.string.city_msg),regtwobinnd.locationdet.errCityTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("city")){
            choosedField="";
            return false;
        }

        // Typed city text, when visible and the country is neither 98 nor in that list, must be 2
        // to 40 characters; 41 characters fail.
        if (PrefillData.country != 98 && (regtwobinnd.locationdet.regCityFreeTxt.isShown() && (regContent.MemCityTxt.get().length() < 2 || regContent.MemCityTxt.get().length() > 40) && (PrefillData.country != 220 && PrefillData.country != 161 && PrefillData.country != 17 && PrefillData.country != 18 && PrefillData.country != 173 && PrefillData.country != 129
                && PrefillData.country != 114 && PrefillData.country != 185 && PrefillData.country != 189))) {
            reportError(false,regtwobinnd.locationdet.regCityFreeTxt,getResources().getString(R.string.city_enter_msg),regtwobinnd.locationdet.errCityfreeTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("city")){
            choosedField="";
            return false;
        }

        // Citizenship is required only while its field is shown. Country 98 hides the field and
        // fills 98 in code.
        if (regtwobinnd.locationdet.regEtCitizen.isShown() && FormState.citizenship<=0) {
            reportError(false,regtwobinnd.locationdet.regEtCitizen,getResources().getString(R.string.citizen_msg),regtwobinnd.locationdet.errCitizenTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else if(choosedField.equalsIgnoreCase("citizen")){
            choosedField="";
            return false;
        }

        // PrefillData.residentStatus is set to 1 in code whenever the residency question is hidden (country 98,
        // or citizenship equal to country). That way this check does not depend on the spinner
        // when it is not shown.
        if (regtwobinnd.locationdet.regResiStat.isShown() && PrefillData.residentStatus<=0) {
            reportSpinnerError(false,regtwobinnd.locationdet.regResiStat,getResources().getString(R.string.res_status_msg),regtwobinnd.locationdet.errResistatTxt);
            if (!finalvalidate) {
                return false;
            }
            success = false;
        } else  if(choosedField.equalsIgnoreCase("resistat")){
            choosedField="";
            return false;
        }
        // A single pick that reaches this line had no failure in any earlier field and matched
        // none of the fields that return early.
        return success;
    }

    /*function to put focus and error txt and spinner,for ex: editext-red color border*/
    private void reportError(boolean scrollshot, EditText editText, String errtxt,TextView text) {
        // Gives the EditText the error background and shows errtxt below it; an empty errtxt keeps
        // the message already there. The message view then takes focus.
        editText.setBackground(activity.getDrawable(R.drawable.reg_edittext_error));
        text.setVisibility(View.VISIBLE);
        if (!errtxt.equalsIgnoreCase("")) {
            text.setText(errtxt);
        }
         text.requestFocus();
        // The page scrolls to the top only when the caller asks for it and the check comes from
        // submit. The scroll is posted so the shown message is laid out first.
        if (scrollshot && (finalvalidate ==true)) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /*function to put focus and error txt and spinner,for ex: spinner-red color border*/
    private void reportSpinnerError(boolean scrollshot, Spinner spinnerView, String errtxt,TextView text) {
        // Works the same as reportError but for a Spinner, using the spinner error background.
        spinnerView.setBackground(activity.getDrawable(R.drawable.reg_spinner_error));
        text.setVisibility(View.VISIBLE);
        if (!errtxt.equalsIgnoreCase("")) {
            text.setText(errtxt);
        }
        text.requestFocus();
        if (scrollshot && (finalvalidate ==true)) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }
}

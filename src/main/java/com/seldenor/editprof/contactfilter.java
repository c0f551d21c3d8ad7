/*
 * Loads the member's contact filter from the server and shows it as rows for age, mother tongue,
 * religion, caste, marital status, country and education, lets the user edit each row, and saves
 * the result with a second request. onCreate wires the views, builds the education list and posts
 * request 1312. Its result in onReceiveResult builds the choice lists and fills the static
 * SearchFilterState id lists and labels, which every later step reads and writes. A list row puts
 * a MultiSelectListAdapter and a loadType code into AppState and opens MultiSearchSelectList in
 * the right drawer. loadRightMenu(2) then copies SearchFilterState.selectedItems back into the
 * matching ids by that loadType, while education goes through EducationFilterActivity and
 * onActivityResult. The actionDone tap joins the state into one caret-separated string and posts
 * request 1310; criteria are sent only when privacyoptSelected is 2.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.EducationFilterDAO;
import com.seldenor.common.GATrackDAO;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;
import com.seldenor.view.webapps.WebAppsActivity;

import app.model.GenericResponse;
import app.model.SelectContactFilterResponse;

import app.params.ApiUrlBuilder;
import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResultCallback so both network calls report back to onReceiveResult with their
 * request ids, 1312 for loading and 1310 for saving. The two SearchSelectList.SearchListInterface
 * methods are left empty.
 */
public class contactfilter extends BaseActivity implements View.OnClickListener, SearchSelectList.SearchListInterface, ResultCallback {

    // Religion ,Caste,Mothertongue and Maritial status Global Array

    private ArrayList<ChkBoxArrayClass> religionArrayList;
    /**
     * Each list holds ChkBoxArrayClass rows (key, label, checked) for one criterion, with the row
     * keyed 0 standing for the Any choice. The filterload and filterreset methods rebuild them.
     * onReceiveResult uses them to turn stored ids into labels, and onClick hands them to the
     * drawer adapter.
     */
    private ArrayList<ChkBoxArrayClass> casteArrayList;
    private ArrayList<ChkBoxArrayClass> motherTongueArrayList;
    private ArrayList<ChkBoxArrayClass> mariStateList;
    private ArrayList<ChkBoxArrayClass> countryList;

    /**
     * Holds 1 until the 1312 response or a radio click sets 0 or 2. actionDone sends it as
     * OPTIONTOCONTACT and includes the criteria only when it equals 2, so a tap before either
     * event takes the short branch and sends 1.
     */
    private int privacyoptSelected = 1;
    private TextView filtermore, actionDone, filterSubtitle, countryfilter, martialstatusfilter, castefilter, religionfilter, mtonguefilter, agetxtfilter;
    private FrameLayout rightFrame;
    private RadioButton privacy1, privacy2;
    private DrawerLayout mDrawerLayout;
    private LinearLayout comm_progressBar, bottom_view, middle_view, contactFilterbtn;
    private ScrollView scrollview;
    private Handler handler;
    /**
     * Key given to every group heading row in countryList, so headings never share a key with a
     * real country id. onActivityResult uses the same literal as the exclusive upper bound for
     * accepted education keys.
     */
    private int loadValue = 505050;
    /**
     * Written by actionDone and read later by the posted Runnable, so the request sends whatever
     * value the field holds when the Runnable runs.
     */
    private String URL = "";
    private  BmApiInterface RetroApiCall;
    /**
     * The anonymous Runnables pass this reference to enqueueRequest, so results come back to this
     * activity's onReceiveResult.
     */
    private ResultCallback mListener = this;
    /**
     * Grouped education entries from LocalData type 8, set by loadEducation. The 1312 handler
     * keeps only the stored education ids that appear in one of these groups; if this is null, no
     * stored id survives.
     */
    private Set<Map.Entry<String, LinkedHashMap<String, String>>> eduSet = null;
    /**
     * Chosen education ids, where a list holding only 0 means Any. It is sent as EDUCATIONID,
     * passed to EducationFilterActivity, and replaced in onActivityResult.
     */
    private ArrayList<Integer> selectedEducationsList = new ArrayList<>();
    /**
     * Display rows for education: Any (0), the 555 and 666 rows, then the local entries, in that
     * order. findEducationValuesInArray uses it to label the ids from the 1312 response.
     */
    private ArrayList<EducationFilterDAO> educationList = new ArrayList<>();
    private TextView tvEducationFilter;
    private RelativeLayout rlEducationFilter;

    /**
     * Matched in onActivityResult to recognise the reply from EducationFilterActivity.
     */
    private final int EDUCATION_REQUEST_CODE = 111;

    public contactfilter() {
        // The Retrofit interface is created when the object is constructed, before onCreate, so it
        // is ready for the request posted there.
        RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    }


    @Override
    public void onReceiveResult(int requestId, Response response, String urlConstant) {
        // 1310 is the save result and 1312 the load result. Any exception in either branch is
        // caught and dropped, so a parse failure leaves the screen as it was, including the
        // progress bar during loading.
        switch (requestId) {
            case 1310: {
                try {
                    // The server's ERRMSG is shown as a toast whatever the response code, and the
                    // subtitle is reset to the first filter title.
                    GenericResponse updateResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    filterSubtitle.setText(getResources().getString(R.string.filter_title1));
                    Toast.makeText(this, Constants.fromAppHtml(updateResponse.ERRMSG), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                break;
            }
            case 1312: {
                try {
                    // The lists are built before the response is parsed so the FindValueinArray
                    // calls below have labels to match. On the first response religionArrayList
                    // and casteArrayList are still null, so the reset calls fall through to
                    // filterloadReligion and filterloadCaste.
                    filterloadMotherTng();
                    filterresetreligion();
                    filterresetCasteList();
                    filterloadMariStateList();
                    filterloadCountryList();
                    SelectContactFilterResponse selectResponse = ApiClient.getInstance().parseBody(response, SelectContactFilterResponse.class);
                    // Only RESPONSECODE 1 with ERRORCODE 0 reveals the form and fills the state.
                    // The pair 2/2 only shows the message, and any other pair changes nothing.
                    if (selectResponse.RESPONSECODE == 1 && selectResponse.ERRORCODE == 0) {
                        comm_progressBar.setVisibility(View.GONE);
                        contactFilterbtn.setVisibility(View.VISIBLE);

                        scrollview.setVisibility(View.VISIBLE);

                        // Option 2 checks the second radio and shows the criteria. It also removes
                        // privacy2's click listener so repeat taps do nothing; the privacy1 branch
                        // of onClick puts the listener back.
                        if (selectResponse.SELECTEDOPTION == 2) {
                            privacy2.setChecked(true);
                            privacyoptSelected = 2;
                            middle_view.setVisibility(View.VISIBLE);
                            filtermore.setVisibility(View.VISIBLE);
                            privacy2.setOnClickListener(null);
                        } else {
                            privacy1.setChecked(true);
                            // Any option other than 2 is stored as 0, not as the 1 the field
                            // starts with.
                            privacyoptSelected = 0;
                        }
                        filterSubtitle.setText(getResources().getString(R.string.filter_title1));
                        // A stored range of 0 to 0 counts as no range and is replaced by a gender
                        // default: "M" gives 18 to 70 Yrs and any other value gives 21 to 70 Yrs.
                        if (selectResponse.CONTACTFILTER.AGE.FROM == 0 && selectResponse.CONTACTFILTER.AGE.TO == 0) {
                            if (AppState.getInstance().getMemberGender().equals("M")) {
                                selectResponse.CONTACTFILTER.AGE.FROM = 18;
                                selectResponse.CONTACTFILTER.AGE.TO = 70;
                            } else {
                                selectResponse.CONTACTFILTER.AGE.FROM = 21;
                                selectResponse.CONTACTFILTER.AGE.TO = 70;
                            }
                        }
                        // Stored in SearchFilterState because actionDone reads ageFrom and ageTo
                        // from there and the storeValueFromMultipleFilterList case for loadType
                        // 115 redisplays them.
                        SearchFilterState.ageFrom = selectResponse.CONTACTFILTER.AGE.FROM;
                        SearchFilterState.ageTo = selectResponse.CONTACTFILTER.AGE.TO;
                        agetxtfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.age_txt) + " <font color=#777777>" + selectResponse.CONTACTFILTER.AGE.FROM + " Yrs - " + selectResponse.CONTACTFILTER.AGE.TO + " Yrs</font>"));
                        // A null list or a first element of "" means nothing is stored, and the
                        // else branch records [0]. An empty list makes get(0) throw, and the outer
                        // catch then stops the rest of the fill.
                        if (selectResponse.CONTACTFILTER.MOTHERTONGUE != null && !selectResponse.CONTACTFILTER.MOTHERTONGUE.get(0).equals("")) {
                            if (SearchFilterState.motherTongueIds == null) {
                                SearchFilterState.motherTongueIds = new ArrayList<>();
                            } else {
                                SearchFilterState.motherTongueIds.clear();
                            }
                            SearchFilterState.motherTongueText = "";
                            for (String mothgertongueId : selectResponse.CONTACTFILTER.MOTHERTONGUE) {
                                // Unlike the other criteria, null and empty mother tongue ids are
                                // skipped here. A non-numeric id still throws
                                // NumberFormatException out to the outer catch.
                                if (mothgertongueId != null && !mothgertongueId.equals("")) {
                                    SearchFilterState.motherTongueIds.add(Integer.parseInt(mothgertongueId));
                                }
                            }
                        } else {
                            if (SearchFilterState.motherTongueIds == null) {
                                SearchFilterState.motherTongueIds = new ArrayList<>();
                            } else {
                                SearchFilterState.motherTongueIds.clear();
                            }
                            // A list holding only 0 is the Any selection, and key 0 matches the
                            // Any row that filterloadMotherTng puts first.
                            SearchFilterState.motherTongueIds.add(0);
                        }
                        // Labels come from whichever list rows have keys in the ids. An empty
                        // result, meaning no row matched, is shown as the literal Any.
                        SearchFilterState.motherTongueText = FindValueinArray(contactfilter.this.motherTongueArrayList, SearchFilterState.motherTongueIds);
                        if (!SearchFilterState.motherTongueText.equals("")) {
                            mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>" + SearchFilterState.motherTongueText + "</font>"));
                        } else {
                            mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>Any</font>"));
                        }
                        // Same pattern as mother tongue, but every element is parsed, so a null or
                        // blank element past the first one throws to the outer catch.
                        if (selectResponse.CONTACTFILTER.RELIGION != null && !selectResponse.CONTACTFILTER.RELIGION.get(0).equals("")) {
                            if (SearchFilterState.religionIds == null) {
                                SearchFilterState.religionIds = new ArrayList<>();
                            } else {
                                SearchFilterState.religionIds.clear();
                            }
                            SearchFilterState.religionText = "";
                            for (String religId : selectResponse.CONTACTFILTER.RELIGION) {
                                SearchFilterState.religionIds.add(Integer.parseInt(religId));
                            }
                        } else {
                            if (SearchFilterState.religionIds == null) {
                                SearchFilterState.religionIds = new ArrayList<>();
                            } else {
                                SearchFilterState.religionIds.clear();
                            }
                            SearchFilterState.religionIds.add(0);
                        }
                        // With ids [0], religionArrayList's Any row (key 0) supplies the label.
                        SearchFilterState.religionText = FindValueinArray(contactfilter.this.religionArrayList, SearchFilterState.religionIds);
                        if (!SearchFilterState.religionText.equals("")) {
                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.religion_txt) + " <font color=#777777>" + SearchFilterState.religionText + "</font>"));
                        } else {
                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.religion_txt) + " <font color=#777777>Any</font>"));
                        }
                        // Caste follows the same pattern as religion, matched against
                        // casteArrayList from filterresetCasteList.
                        if (selectResponse.CONTACTFILTER.CASTE != null && !selectResponse.CONTACTFILTER.CASTE.get(0).equals("")) {
                            if (SearchFilterState.casteIds == null) {
                                SearchFilterState.casteIds = new ArrayList<>();
                            } else {
                                SearchFilterState.casteIds.clear();
                            }
                            SearchFilterState.casteText = "";
                            for (String casteId : selectResponse.CONTACTFILTER.CASTE) {
                                SearchFilterState.casteIds.add(Integer.parseInt(casteId));
                            }
                        } else {
                            if (SearchFilterState.casteIds == null) {
                                SearchFilterState.casteIds = new ArrayList<>();
                            } else {
                                SearchFilterState.casteIds.clear();
                            }
                            SearchFilterState.casteIds.add(0);
                        }
                        SearchFilterState.casteText = FindValueinArray(contactfilter.this.casteArrayList, SearchFilterState.casteIds);
                        if (!SearchFilterState.casteText.equals("")) {
                            castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>" + SearchFilterState.casteText + "</font>"));
                        } else {
                            castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>Any</font>"));
                        }
                        // Marital status ids are array positions from filterloadMariStateList, so
                        // [0] matches the first entry of the gender's string array.
                        if (selectResponse.CONTACTFILTER.MARITALSTATUS != null && !selectResponse.CONTACTFILTER.MARITALSTATUS.get(0).equals("")) {
                            if (SearchFilterState.maritalStatusIds == null) {
                                SearchFilterState.maritalStatusIds = new ArrayList<>();
                            } else {
                                SearchFilterState.maritalStatusIds.clear();
                            }
                            SearchFilterState.maritalStatusText = "";
                            for (String maristateId : selectResponse.CONTACTFILTER.MARITALSTATUS) {
                                SearchFilterState.maritalStatusIds.add(Integer.parseInt(maristateId));
                            }
                        } else {
                            if (SearchFilterState.maritalStatusIds == null) {
                                SearchFilterState.maritalStatusIds = new ArrayList<>();
                            } else {
                                SearchFilterState.maritalStatusIds.clear();
                            }
                            SearchFilterState.maritalStatusIds.add(0);
                        }
                        SearchFilterState.maritalStatusText = FindValueinArray(contactfilter.this.mariStateList, SearchFilterState.maritalStatusIds);
                        if (!SearchFilterState.maritalStatusText.equals("")) {
                            martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>" + SearchFilterState.maritalStatusText + "</font>"));
                        } else {
                            martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>Any</font>"));
                        }

                        // Country ids are matched against countryList. Its heading rows use
                        // loadValue as their key, so they only match if that number is stored as
                        // an id.
                        if (selectResponse.CONTACTFILTER.COUNTRY != null && !selectResponse.CONTACTFILTER.COUNTRY.get(0).equals("")) {
                            if (SearchFilterState.countryIds == null) {
                                SearchFilterState.countryIds = new ArrayList<>();
                            } else {
                                SearchFilterState.countryIds.clear();
                            }
                            SearchFilterState.countryText = "";
                            for (String countryId : selectResponse.CONTACTFILTER.COUNTRY) {
                                SearchFilterState.countryIds.add(Integer.parseInt(countryId));
                            }
                        } else {
                            if (SearchFilterState.countryIds == null) {
                                SearchFilterState.countryIds = new ArrayList<>();
                            } else {
                                SearchFilterState.countryIds.clear();
                            }
                            SearchFilterState.countryIds.add(0);
                        }
                        SearchFilterState.countryText = FindValueinArray(contactfilter.this.countryList, SearchFilterState.countryIds);
                        if (!SearchFilterState.countryText.equals("")) {
                            countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>" + SearchFilterState.countryText + "</font>"));
                        } else {
                            countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>Any</font>"));
                        }
                        // A null EDUCATIONID leaves the education row untouched. A list containing
                        // "0" keeps selectedEducationsList empty, which then becomes [0].
                        if (selectResponse.CONTACTFILTER.EDUCATIONID != null) {

                            selectedEducationsList.clear();
                            if (!selectResponse.CONTACTFILTER.EDUCATIONID.contains("0")) {
                                if (eduSet != null) {
                                    // Each stored id is kept once for every group in eduSet that
                                    // holds it. For example, ["5","9"] where only 5 exists locally
                                    // gives [5], and ids that match nothing fall back to [0]
                                    // below.
                                    for (Map.Entry<String, LinkedHashMap<String, String>> i : eduSet) {
                                        for (String eduId : selectResponse.CONTACTFILTER.EDUCATIONID) {
                                            if (i.getValue().containsKey(eduId)) {
                                                selectedEducationsList.add(Integer.parseInt(eduId));
                                            }
                                        }
                                    }
                                }
                            }
                            if (selectedEducationsList.isEmpty()) {
                                selectedEducationsList.add(0);
                            }
                            // Labels come from educationList, whose key-0 row
                            // findEducationValuesInArray relabels as Any.
                            tvEducationFilter.setText(Constants.fromAppHtml(getString(R.string.contact_education) + " <font color=#777777>" + findEducationValuesInArray(educationList, selectedEducationsList) + "</font>"));
                        }

                    } else if (selectResponse.RESPONSECODE == 2 && selectResponse.ERRORCODE == 2) {
                        Toast.makeText(this, Constants.fromAppHtml(selectResponse.ERRMSG), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String urlConstant) {
        // A failed request only hides the progress bar. The form and the contact filter buttons
        // keep their current visibility.
        comm_progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       try{
            // With ACCEPTABLEMATCHFLAG "1" and a non-empty web apps base URL B, the activity opens
            // WebAppsActivity at B + "/16/" + the encoded {"InApp":1} + "/" and finishes. finish()
            // does not return from onCreate, so the setup below still runs for this instance.
            String mAcceptableMatchFlag = (String)new PreferenceHelper().getValueOrDefault("ACCEPTABLEMATCHFLAG","0");
            if (mAcceptableMatchFlag.equals("1")) {
                String webAppsMembershipUrl = AppState.getInstance().getWebAppsBaseUrl();
                if (!webAppsMembershipUrl.equals("")) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    JSONObject parameter = new JSONObject();
                    parameter.put("InApp", 1);
                    Intent intent = new Intent(getApplicationContext(),WebAppsActivity.class);
                    String mUrl = webAppsMembershipUrl + "/16/";
                    mUrl += Config.getInstance().bmUrlEncode(parameter.toString())+"/";
                    intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL,mUrl);
                    String pageTitle = Constants.KEY_WEBAPPS_PAGE_MAILBOX;
                    intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, pageTitle);
                    // The start goes through this activity, so the intent does not need
                    // FLAG_ACTIVITY_NEW_TASK.
                    startActivity(intent);
                    finish();
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // The views below exist only after setContentView, so every findViewById must come after
        // this line.
        setContentView(R.layout.activity_contactfilter);
        setToolbarTitle(getResources().getString(R.string.contact_filter).toUpperCase());

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        privacy1 = (RadioButton) findViewById(R.id.privacy1);
        privacy2 = (RadioButton) findViewById(R.id.privacy2);
        // The transparent drawable replaces the radio indicator, so only the button's own
        // background shows which option is checked.
        privacy1.setButtonDrawable(android.R.color.transparent);
        privacy2.setButtonDrawable(android.R.color.transparent);
        middle_view = (LinearLayout) findViewById(com.seldenor.R.id.middle_view);
        comm_progressBar = (LinearLayout) findViewById(R.id.comm_progressBar);
        contactFilterbtn = (LinearLayout) findViewById(R.id.contactFilterbtn);
        bottom_view = (LinearLayout) findViewById(com.seldenor.R.id.bottom_view);
        scrollview = (ScrollView) findViewById(R.id.scrollView);
        filtermore = (TextView) findViewById(com.seldenor.R.id.filtermore);
        actionDone = (TextView) findViewById(R.id.actionDone);
        filterSubtitle = (TextView) findViewById(R.id.Filtersubtitle);
        castefilter = (TextView) findViewById(com.seldenor.R.id.castefilter);
        mtonguefilter = (TextView) findViewById(R.id.mtonguefilter);
        agetxtfilter = (TextView) findViewById(R.id.agetxtfilter);
        countryfilter = (TextView) findViewById(com.seldenor.R.id.countryfilter);
        martialstatusfilter = (TextView) findViewById(R.id.martialstatusfilter);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);
        rightFrame = (FrameLayout) findViewById(R.id.right_menu_frame_abuse);
        religionfilter = (TextView) findViewById(R.id.religionfilter);
        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so swipes cannot open the right panel.
        // openDrawer still opens it from code.
        mDrawerLayout.setDrawerLockMode(1, rightFrame);
        // Option one is checked until the 1312 response says otherwise.
        privacy1.setChecked(true);
        privacy1.setOnClickListener(this);
        privacy2.setOnClickListener(this);
        martialstatusfilter.setOnClickListener(this);
        religionfilter.setOnClickListener(this);
        castefilter.setOnClickListener(this);
        mtonguefilter.setOnClickListener(this);
        agetxtfilter.setOnClickListener(this);
        filtermore.setOnClickListener(this);
        countryfilter.setOnClickListener(this);
        actionDone.setOnClickListener(this);

        // Cleared so a selection left from another screen is not applied by
        // storeValueFromMultipleFilterList.
        SearchFilterState.selectedItems = null;
        tvEducationFilter = (TextView) findViewById(R.id.tvEducationFilter);
        rlEducationFilter = (RelativeLayout) findViewById(R.id.rlEducationFilter);
        rlEducationFilter.setOnClickListener(this);
        //Dyn Load
        loadEducation();
        handler = new Handler();
        // Posting to the main-thread Handler sends the load request after onCreate returns. The
        // request carries the member id, "~" and the app version code, and its result arrives in
        // onReceiveResult as 1312.
        handler.post(new Runnable() {

            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("urlConstant", "SELECTCONTACTFILTER");
                bundle.putString("classname", "contactfilter");
                StringBuilder requestPrefix = new StringBuilder();
                UiUtils.appendMatriIdAndString(requestPrefix, "~");
                Call<SelectContactFilterResponse> call = RetroApiCall.selectcontactfilterinfo(requestPrefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1312,new String[]{"SELECTCONTACTFILTER",""})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1312);
            }
        });
    }

    public void onBackPressed() {
        // The slide-out animation is applied after finish() so the screen leaves toward the left.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; key repeats from a held button go to super. If the drawer
        // is open, the press just closes it and returns false instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mDrawerLayout != null && rightFrame != null) {
                if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                    mDrawerLayout.closeDrawer(rightFrame, true);
                    return false;
                }
            }
            onBackPressed();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds motherTongueArrayList so each row's checked flag matches
     * SearchFilterState.motherTongueIds. It sorts by label, copies each row into a fresh TreeSet
     * with the new flag, swaps the set back in through UiUtils, then puts an Any row (key 0)
     * first, checked when the ids contain 0. With null or empty ids no Any row is added, and a
     * null list is loaded from scratch instead.
     */
    private void FilterresetMotherTng() {
        if (motherTongueArrayList != null) {
            TreeSet<ChkBoxArrayClass> tree = UiUtils.removeAtNewTreeSet(motherTongueArrayList,0);
            // The TreeSet's order and duplicate handling follow ChkBoxArrayClass's own ordering;
            // this sort only changes the order in which rows are visited.
            if (motherTongueArrayList.size() > 0) Collections.sort(motherTongueArrayList, new AlphaSort());
            for (ChkBoxArrayClass ac : motherTongueArrayList) {
                int mKey   = ac.key;
                String mval = ac.value;
                if (SearchFilterState.motherTongueIds != null && SearchFilterState.motherTongueIds.size() > 0) {
                    if (SearchFilterState.motherTongueIds.contains(mKey)) {
                        tree.add(new ChkBoxArrayClass(mKey, mval, true));
                    } else{
                        tree.add(new ChkBoxArrayClass(mKey, mval, false));
                    }
                } else{
                    tree.add(new ChkBoxArrayClass(mKey, mval, false));
                }
            }
            motherTongueArrayList = UiUtils.replaceWithTreeSet(motherTongueArrayList,tree);
            if (SearchFilterState.motherTongueIds != null && SearchFilterState.motherTongueIds.size() > 0) {
                if (SearchFilterState.motherTongueIds.contains(0)) {
                    motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                } else {
                    motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                }
            }
            tree.clear();
        } else {
            filterloadMotherTng();
        }
    }

    /**
     * Same rebuild as the mother tongue list, driven by religionIds. The difference is that with
     * null or empty ids it still adds an unchecked Any row labelled with the literal "Any".
     */
    private void filterresetreligion() {
        if (religionArrayList != null) {
            TreeSet<ChkBoxArrayClass> tree = UiUtils.removeAtNewTreeSet(religionArrayList,0);
            if (religionArrayList.size() > 0) Collections.sort(religionArrayList, new AlphaSort());
            for (ChkBoxArrayClass ac : religionArrayList) {
                int mKey   = ac.key;
                String mval = ac.value;
                if (SearchFilterState.religionIds != null && SearchFilterState.religionIds.size() > 0) {
                    if (SearchFilterState.religionIds.contains(mKey)) {
                        tree.add(new ChkBoxArrayClass(mKey, mval, true));
                    } else {
                        tree.add(new ChkBoxArrayClass(mKey, mval, false));
                    }
                } else {
                    tree.add(new ChkBoxArrayClass(mKey, mval, false));
                }
            }
            religionArrayList = UiUtils.replaceWithTreeSet(religionArrayList,tree);
            if (SearchFilterState.religionIds != null && SearchFilterState.religionIds.size() > 0) {
                if (SearchFilterState.religionIds.contains(0)) {
                    religionArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                } else {
                    religionArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                }
            } else {
                religionArrayList.add(0, new ChkBoxArrayClass(0, "Any", false));
            }
            tree.clear();
        } else {
            filterloadReligion();
        }
    }

    /**
     * Same rebuild driven by casteIds. With null or empty ids no Any row is added, and a null list
     * falls back to filterloadCaste.
     */
    private void filterresetCasteList() {
        if (casteArrayList != null) {
            TreeSet<ChkBoxArrayClass> tree = UiUtils.removeAtNewTreeSet(casteArrayList,0);
            if (casteArrayList.size() > 0) Collections.sort(casteArrayList, new AlphaSort());
            for (ChkBoxArrayClass ac : casteArrayList) {
                int mKey   = ac.key;
                String mval = ac.value;
                if (SearchFilterState.casteIds != null && SearchFilterState.casteIds.size() > 0) {
                    if (SearchFilterState.casteIds.contains(mKey)) {
                        tree.add(new ChkBoxArrayClass(mKey, mval, true));
                    } else {
                        tree.add(new ChkBoxArrayClass(mKey, mval, false));
                    }
                } else {
                    tree.add(new ChkBoxArrayClass(mKey, mval, false));
                }
            }
            casteArrayList = UiUtils.replaceWithTreeSet(casteArrayList,tree);
            if (SearchFilterState.casteIds != null && SearchFilterState.casteIds.size() > 0) {
                if (SearchFilterState.casteIds.contains(0)) {
                    casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                } else {
                    casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                }
            }
            tree.clear();
        } else {
            filterloadCaste();
        }
    }

    public void onClick(View v) {
        // These AppState flags are set on every click, before the switch. onPause puts
        // contactfilter back to 0.
        AppState.getInstance().isFromRefineSearch = false;
        AppState.getInstance().contactfilter = 1;
        switch (v.getId()) {
            case com.seldenor.R.id.filtermore:
                // Reveals both sections. The scroll is posted so it runs after the new layout is
                // measured and reaches the real bottom.
                middle_view.setVisibility(View.VISIBLE);
                bottom_view.setVisibility(View.VISIBLE);
                filtermore.setVisibility(View.GONE);
                scrollview.post(new Runnable() {
                    public void run() {
                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.privacy1:
                // Hides the criteria and restores privacy2's click listener, which option 2
                // removes.
                middle_view.setVisibility(View.GONE);
                bottom_view.setVisibility(View.GONE);
                privacy2.setOnClickListener(this);
                privacyoptSelected = 0;
                break;
            case R.id.privacy2:
                middle_view.setVisibility(View.VISIBLE);
                filtermore.setVisibility(View.VISIBLE);
                privacy2.setOnClickListener(null);
                privacyoptSelected = 2;
                break;
            case R.id.actionDone: {
                // This branch needs every SearchFilterState id list to be non-null, which the 1312
                // handler or the drawer results ensure. Queued analytics events are sent once and
                // cleared first.
                if (privacyoptSelected == 2) {
                    if(trackList != null){
                        AnalyticsManager.sendMultipleGAEvents(trackList);
                        trackList.clear();
                    }
                    StringBuilder religVal = new StringBuilder();
                    StringBuilder casteVal = new StringBuilder();
                    StringBuilder mtongVa = new StringBuilder();
                    StringBuilder martialVa = new StringBuilder();
                    StringBuilder countryVal = new StringBuilder();
                    StringBuilder educationval = new StringBuilder();
                    // Every id is followed by "~". For example, religionIds [3,7] and casteIds [0]
                    // start the string "RELIGION=3~7~^CASTE=0~".
                    for (int i = 0; i < SearchFilterState.religionIds.size(); i++) {
                        religVal.append(SearchFilterState.religionIds.get(i)).append("~");
                    }

                    String mReligVal = "RELIGION=" + religVal;
                    for (int i = 0; i < SearchFilterState.casteIds.size(); i++) {
                        casteVal.append(SearchFilterState.casteIds.get(i)).append("~");
                    }

                    String mCasteVal = "^CASTE=" + casteVal;
                    for (int i = 0; i < SearchFilterState.motherTongueIds.size(); i++) {
                        mtongVa.append(SearchFilterState.motherTongueIds.get(i)).append("~");
                    }

                    String mMotherTongueVa = "^MOTHERTONGUE=" + mtongVa;
                    for (int i = 0; i < SearchFilterState.maritalStatusIds.size(); i++) {
                        martialVa.append(SearchFilterState.maritalStatusIds.get(i)).append("~");
                    }

                    String mMaritialStatusVa = "^MARITIALSTATUS=" + martialVa;
                    for (int i = 0; i < SearchFilterState.countryIds.size(); i++) {
                        countryVal.append(SearchFilterState.countryIds.get(i)).append("~");
                    }

                    String mCountryVa = "^COUNTRY=" + countryVal;

                    for (Integer i : selectedEducationsList) {
                        educationval.append(i).append("~");
                    }
                    String mEducationValue = "^EDUCATIONID=" + educationval;

                    String mAgeVa = new StringBuilder().append("^AGEABOVE=").append(SearchFilterState.ageFrom).append("^AGEBELOW=").append(SearchFilterState.ageTo).toString();
                    // The fixed order is religion, caste, marital status, mother tongue, country,
                    // age, education, then OPTIONTOCONTACT=2 and EDIT=1, for example
                    // "...^AGEABOVE=21^AGEBELOW=30^EDUCATIONID=0~^OPTIONTOCONTACT=2^EDIT=1".
                    URL = new StringBuilder().append(mReligVal).append(mCasteVal).append(mMaritialStatusVa).append(mMotherTongueVa).append(mCountryVa).append(mAgeVa).append(mEducationValue).append("^OPTIONTOCONTACT=").append(privacyoptSelected).append("^EDIT=").append("1").toString();
                } else {
                    AnalyticsManager.sendEvent("ContactFilter","Anyone","UpdateFilter");
                    // Without option 2 only the option and the edit flag are sent, for example
                    // "OPTIONTOCONTACT=0^EDIT=1", so any stored criteria are left out.
                    URL = new StringBuilder().append("OPTIONTOCONTACT=").append(privacyoptSelected).append("^EDIT=").append("1").toString();
                }
                // The save goes out as request 1310 with the URL field, and onReceiveResult shows
                // the server message.
                handler.post(new Runnable() {

                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("urlConstant", "UPDATECONTACTFILTER");
                        bundle.putString("UPDATEFILTER", URL);
                        StringBuilder requestPrefix = new StringBuilder();
                        UiUtils.appendMatriIdAndString(requestPrefix, "~");
                        Call<GenericResponse> call = RetroApiCall.updatecontactfilterinfo(requestPrefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1310,new String[]{"UPDATECONTACTFILTER",URL})));
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1310);
                    }
                });
                break;
            }
            case R.id.mtonguefilter:
                // The list is rebuilt first so its checks match the current ids. loadType 112
                // tells storeValueFromMultipleFilterList which ids and label to update when the
                // drawer result returns.
                FilterresetMotherTng();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, motherTongueArrayList);
                AppState.getInstance().loadType = 112;

                loadRightMenu(1);
                break;
            case com.seldenor.R.id.countryfilter:
                // Country is rebuilt completely from local data on each tap rather than reset, and
                // loadType 80 is its code.
                filterloadCountryList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, countryList);
                AppState.getInstance().loadType = 80;
                loadRightMenu(1);
                break;
            case R.id.martialstatusfilter:
                // Marital status is also rebuilt from the string arrays, with loadType 102 as its
                // code.
                filterloadMariStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, mariStateList);
                AppState.getInstance().loadType = 102;
                loadRightMenu(1);
                break;
            case R.id.religionfilter:
                // Religion uses loadType 111, which is the one case in
                // storeValueFromMultipleFilterList that starts its label from "".
                filterresetreligion();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, religionArrayList); //set all the details in fragmengt list page and load specific data and title
                AppState.getInstance().loadType = 111;
                loadRightMenu(1);
                break;
            case com.seldenor.R.id.castefilter:
                // Caste uses loadType 113 and its list is reset in place from casteIds.
                filterresetCasteList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, casteArrayList);
                AppState.getInstance().loadType = 113;
                loadRightMenu(1);
                break;
            case R.id.agetxtfilter: {
                // Age skips the multi-select list and puts RefineAnnualFragment with refineType 1
                // straight into the drawer. loadType 115 makes the result step only redisplay
                // ageFrom and ageTo.
                openDrawer();
                Bundle refineTypeBundle = UiUtils.bundleWithInt("refineType",1);
                Fragment refineAmt = new RefineAnnualFragment();
                refineAmt.setArguments(refineTypeBundle);
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.right_menu_frame_abuse, refineAmt, null);
                transaction.commit();
                AppState.getInstance().loadType = 115;
                break;
            }
            case R.id.rlEducationFilter:
                Bundle bundl = new Bundle();
                // The current ids go to EducationFilterActivity, and its reply is handled in
                // onActivityResult under EDUCATION_REQUEST_CODE.
                bundl.putIntegerArrayList("SelectedEducationsKeys", selectedEducationsList);

                Intent educationIntent = new Intent(getApplicationContext(), EducationFilterActivity.class);
                educationIntent.putExtras(bundl);
                startActivityForResult(educationIntent, EDUCATION_REQUEST_CODE);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);

                break;
        }
    }

    private void closeDrawer() {
        // If a field is null it is looked up again, using the abuse_drawer id here rather than the
        // filter_drawer_layout id used in onCreate.
        if (mDrawerLayout == null)
            mDrawerLayout = (DrawerLayout) findViewById(R.id.abuse_drawer);
        if (rightFrame == null)
            rightFrame = (FrameLayout) findViewById(R.id.right_menu_frame_abuse);
        mDrawerLayout.closeDrawer(rightFrame, true);
    }

    /**
     * Value 1 opens the drawer with MultiSearchSelectList over the adapter just stored in AppState
     * and hides the keyboard. Value 2 stores the selection and closes the drawer. Other values do
     * nothing, and exceptions in either case are dropped.
     */
    public void loadRightMenu(int value) {

        switch (value) {
            case 1:
                try {
                    openDrawer();
                    FragmentManager supportFrag = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction spt = supportFrag.beginTransaction();
                    spt.replace(R.id.right_menu_frame_abuse, new MultiSearchSelectList(), null);
                    spt.commit();
                    Config.getInstance().hideSoftKeyboard(contactfilter.this);
                } catch (Exception e) {
                }

                break;
            case 2:
                try {
                    storeValueFromMultipleFilterList();
                    closeDrawer();
                } catch (Exception e) {
                }

                break;

        }
    }

    /**
     * Applies the drawer selection to the criterion named by AppState.loadType. A case acts only
     * when SearchFilterState.selectedItems is non-null and sets it back to null, so a second call
     * cannot apply the same selection twice. The analytics label is queued even when nothing is
     * selected.
     */
    private void storeValueFromMultipleFilterList() {
        try {

            int loadType = AppState.getInstance().loadType;
            switch (loadType) {
                case 111:
                    addMyCriteriaGAList("Religion-UpdateFilter");
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.religionText = "";
                        if (SearchFilterState.religionIds == null) {
                            SearchFilterState.religionIds = new ArrayList<>();
                        } else {
                            SearchFilterState.religionIds.clear();
                        }
                        // An empty selection is stored as [0], the Any id.
                        if (SearchFilterState.selectedItems.size() == 0) {
                            SearchFilterState.religionIds.add(0);
                        } else {
                            int ivc = 0;
                            for (ChkBoxArrayClass acc : SearchFilterState.selectedItems) {
                                SearchFilterState.religionIds.add(acc.key);
                                SearchFilterState.religionText = SearchFilterState.religionText + acc.value;
                                if (ivc < SearchFilterState.selectedItems.size() - 1) {
                                    SearchFilterState.religionText = SearchFilterState.religionText + ", ";
                                }
                                ivc++;
                            }
                            // Religion's label starts from "", so an empty selection leaves it ""
                            // and the else branch below shows Any.
                            if (SearchFilterState.religionText.length() == 1) {
                                SearchFilterState.religionText = getString(R.string.srch_frm_any_txt);
                            }
                        }
                        if (!SearchFilterState.religionText.equalsIgnoreCase("")) {
                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.edit_reli) + " <font color=#777777>" + SearchFilterState.religionText + "</font>"));
                        } else {
                            religionfilter.setText(Constants.fromAppHtml(getString(R.string.edit_reli) + " : <font color=#777777>" + getString(R.string.srch_frm_any_txt) + "</font>"));
                        }
                        SearchFilterState.selectedItems = null;
                    }
                    break;
                case 112:
                    addMyCriteriaGAList("MotherTongue-UpdateFilter");
                    if (SearchFilterState.selectedItems != null) {
                        // The label starts as " ", so an empty selection leaves length 1 and is
                        // replaced with Any. For example, rows (12,"A") and (15,"B") give ids
                        // [12,15] and the label " A, B".
                        SearchFilterState.motherTongueText = " ";
                        if (SearchFilterState.motherTongueIds == null) {
                            SearchFilterState.motherTongueIds = new ArrayList<>();
                        } else {
                            SearchFilterState.motherTongueIds.clear();
                        }
                        if (SearchFilterState.selectedItems.size() == 0) {
                            SearchFilterState.motherTongueIds.add(0);
                        } else {
                            int ivc = 0;
                            for (ChkBoxArrayClass acc : SearchFilterState.selectedItems) {
                                SearchFilterState.motherTongueIds.add(acc.key);
                                SearchFilterState.motherTongueText = SearchFilterState.motherTongueText + acc.value;
                                if (ivc < SearchFilterState.selectedItems.size() - 1) {
                                    SearchFilterState.motherTongueText = SearchFilterState.motherTongueText + ", ";
                                }
                                ivc++;
                            }
                        }
                        if (SearchFilterState.motherTongueText.length() == 1) {
                            SearchFilterState.motherTongueText = getString(R.string.srch_frm_any_txt);
                        }
                        mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>" + SearchFilterState.motherTongueText + "</font>"));
                        SearchFilterState.selectedItems = null;
                    }
                    break;
                case 113:
                    addMyCriteriaGAList("Caste-UpdateFilter");
                    if (SearchFilterState.selectedItems != null) {
                        // Same as mother tongue: the leading " " marks the no-selection case,
                        // which the length check turns into Any.
                        SearchFilterState.casteText = " ";
                        if (SearchFilterState.casteIds == null) {
                            SearchFilterState.casteIds = new ArrayList<>();
                        } else {
                            SearchFilterState.casteIds.clear();
                        }
                        if (SearchFilterState.selectedItems.size() == 0) {
                            SearchFilterState.casteIds.add(0);
                        } else {
                            int ivc = 0;
                            for (ChkBoxArrayClass acc : SearchFilterState.selectedItems) {
                                SearchFilterState.casteIds.add(acc.key);
                                SearchFilterState.casteText = SearchFilterState.casteText + acc.value;
                                if (ivc < SearchFilterState.selectedItems.size() - 1) {
                                    SearchFilterState.casteText = SearchFilterState.casteText + ", ";
                                }
                                ivc++;
                            }
                        }
                        if (SearchFilterState.casteText.length() == 1) {
                            SearchFilterState.casteText = getString(R.string.srch_frm_any_txt);
                        }
                        castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>" + SearchFilterState.casteText + "</font>"));
                        SearchFilterState.selectedItems = null;
                    }
                    break;
                case 102:
                    addMyCriteriaGAList("MartialStatus-UpdateFilter");
                    if (SearchFilterState.selectedItems != null) {
                        // Marital status keys come from the list positions in
                        // filterloadMariStateList.
                        SearchFilterState.maritalStatusText = " ";
                        if (SearchFilterState.maritalStatusIds == null) {
                            SearchFilterState.maritalStatusIds = new ArrayList<>();
                        } else {
                            SearchFilterState.maritalStatusIds.clear();
                        }
                        if (SearchFilterState.selectedItems.size() == 0) {
                            SearchFilterState.maritalStatusIds.add(0);
                        } else {
                            int ivc = 0;
                            for (ChkBoxArrayClass acc : SearchFilterState.selectedItems) {
                                SearchFilterState.maritalStatusIds.add(acc.key);
                                SearchFilterState.maritalStatusText = SearchFilterState.maritalStatusText + acc.value;
                                if (ivc < SearchFilterState.selectedItems.size() - 1) {
                                    SearchFilterState.maritalStatusText = SearchFilterState.maritalStatusText + ", ";
                                }
                                ivc++;
                            }
                        }
                        if (SearchFilterState.maritalStatusText.length() == 1) {
                            SearchFilterState.maritalStatusText = getString(R.string.srch_frm_any_txt);
                        }
                        martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>" + SearchFilterState.maritalStatusText + "</font>"));
                        SearchFilterState.selectedItems = null;
                    }
                    break;
                case 80:
                    addMyCriteriaGAList("Country-UpdateFilter");
                    if (SearchFilterState.selectedItems != null) {

                        // Heading rows keyed loadValue would also be stored here if they came back
                        // selected.
                        SearchFilterState.countryText = " ";
                        if (SearchFilterState.countryIds == null) {
                            SearchFilterState.countryIds = new ArrayList<>();
                        } else {
                            SearchFilterState.countryIds.clear();
                        }
                        if (SearchFilterState.selectedItems.size() == 0) {
                            SearchFilterState.countryIds.add(0);

                        } else {
                            int ivc = 0;
                            for (ChkBoxArrayClass acc : SearchFilterState.selectedItems) {
                                SearchFilterState.countryIds.add(acc.key);
                                SearchFilterState.countryText = SearchFilterState.countryText + acc.value;
                                if (ivc < SearchFilterState.selectedItems.size() - 1) {
                                    SearchFilterState.countryText = SearchFilterState.countryText + ", ";
                                }
                                ivc++;
                            }
                        }
                        if (SearchFilterState.countryText.length() == 1) {
                            SearchFilterState.countryText = getString(R.string.srch_frm_any_txt);
                        }
                        countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>" + SearchFilterState.countryText + "</font>"));
                        SearchFilterState.selectedItems = null;
                    }
                    break;
                case 115:
                    addMyCriteriaGAList("Age-UpdateFilter");
                    // The age fragment writes no ids here; the row is redrawn from the shared
                    // ageFrom and ageTo.
                    agetxtfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.age_txt) + " <font color=#777777>" + SearchFilterState.ageFrom + " Yrs - " + SearchFilterState.ageTo + " Yrs</font>"));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void filterloadMariStateList() {
        // Picks the male or female array by member gender. Keys are array positions, so the first
        // entry has key 0, the same id stored when no status is chosen, and ids [0] check that
        // first entry.
        mariStateList = new ArrayList<>();
        String[] arrayStrings;
        if(UiUtils.isMemberGender("M")){
            arrayStrings = this.getResources().getStringArray(R.array.pp_mari_status_male);
        }else{
            arrayStrings = this.getResources().getStringArray(R.array.pp_mari_status_female);
        }
        int stringOrder =0;
        for(String str : arrayStrings ){
            if (SearchFilterState.maritalStatusIds != null && SearchFilterState.maritalStatusIds.size() > 0) {
                if (SearchFilterState.maritalStatusIds.contains(stringOrder)) {
                    mariStateList.add(new ChkBoxArrayClass(stringOrder,str,true));
                } else{
                    mariStateList.add(new ChkBoxArrayClass(stringOrder,str,false));
                }
            } else {
                mariStateList.add(new ChkBoxArrayClass(stringOrder,str,false));
            }
            stringOrder++;
        }
    }

    private void filterloadCountryList() {
        // Starts with an Any row (key 0), checked only when countryIds contains 0. Then, for each
        // local group from type 5, it adds a heading row keyed loadValue followed by that group's
        // countries, each checked when its id is in countryIds.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> country = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        if (countryList != null) {
            countryList.clear();
        }
        countryList = new ArrayList<>();
        if (SearchFilterState.countryIds != null && SearchFilterState.countryIds.size() > 0) {
            if (SearchFilterState.countryIds.contains(0)) {
                countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
        } else {
            countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        if (country != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> introject : country) {
                String groupName = introject.getKey();
                LinkedHashMap<String, String> actualVal = introject.getValue();
                countryList.add(new ChkBoxArrayClass(loadValue, groupName, false));
                for (Map.Entry<String, String> valueSet : actualVal.entrySet()) {
                    // A non-numeric key throws NumberFormatException, which is not caught here.
                    int countrykey = Integer.parseInt(valueSet.getKey());
                    if (SearchFilterState.countryIds != null && SearchFilterState.countryIds.size() > 0) {
                        if (SearchFilterState.countryIds.contains(countrykey)) {
                            countryList.add(new ChkBoxArrayClass(countrykey, valueSet.getValue(), true));
                        } else {
                            countryList.add(new ChkBoxArrayClass(countrykey, valueSet.getValue(), false));
                        }
                    } else {
                        countryList.add(new ChkBoxArrayClass(countrykey, valueSet.getValue(), false));
                    }
                }
            }
            country.clear();
        }
    }


    private void filterloadMotherTng() {
        TreeSet<ChkBoxArrayClass> tree = new TreeSet<>();
        // Only the groups named "MORE OPTIONS" and "FREQUENTLY SELECTED OPTIONS" are used,
        // compared in upper case. Other groups are ignored.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> prefered = LocalData.getDynamicArray(getApplicationContext(), 2, null, true);
        // Merging into one LinkedHashMap keeps each id once; when both groups hold an id, the
        // later group's label wins.
        LinkedHashMap<String, String> linked = new LinkedHashMap<>();  //convert arraylist to linkedhashmap
        for (Map.Entry<String, LinkedHashMap<String, String>> preferedKey : prefered) {
            String groupName = preferedKey.getKey().toString();
            if (groupName.toUpperCase().equals("MORE OPTIONS"))
                linked.putAll(preferedKey.getValue());
            if (groupName.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS"))
                linked.putAll(preferedKey.getValue());
        }
        for (Map.Entry<String, String> splitValue : linked.entrySet()) {
            int mKey = UiUtils.parseEntryKeyInt(splitValue);
            tree.add(new ChkBoxArrayClass(mKey, splitValue.getValue().toString(), false));
        }
        if (motherTongueArrayList != null) {
            motherTongueArrayList.clear();
        }
        // No row here reads motherTongueIds: every language is unchecked and Any is checked.
        // FilterresetMotherTng applies the real checks before the drawer opens.
        motherTongueArrayList = new ArrayList<>(tree);
        motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        tree.clear();
    }

    private void filterloadReligion() {
        Set<Map.Entry<String, String>> religion;
        religionArrayList = new ArrayList<>();
        // Rows come from local data type 1, each checked when its key is in religionIds. The Any
        // row added at the end starts unchecked.
        religion = LocalData.getDynamicArray(getApplicationContext(), 1, null, false);
        if (religionArrayList.size() > 0)
            Collections.sort(religionArrayList, new AlphaSort());
        TreeSet<ChkBoxArrayClass> tree = new TreeSet<>();
        if (religion != null) {
            for (Map.Entry<String, String> religvalue : religion) {
                int mKey = UiUtils.parseEntryKeyInt(religvalue);
                if (SearchFilterState.religionIds != null && SearchFilterState.religionIds.size() > 0) {
                    if (SearchFilterState.religionIds.contains(mKey)) {
                        tree.add(new ChkBoxArrayClass(mKey, religvalue.getValue().toString(), true));
                    } else {
                        tree.add(new ChkBoxArrayClass(mKey, religvalue.getValue().toString(), false));
                    }
                } else {
                    tree.add(new ChkBoxArrayClass(mKey, religvalue.getValue().toString(), false));
                }
            }
        }
        if (religionArrayList != null) {
            religionArrayList.clear();
        }
        religionArrayList = new ArrayList<>(tree);
        religionArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        tree.clear();
    }

    private void filterloadCaste() {
        TreeSet<ChkBoxArrayClass> tree = new TreeSet<>();
        // Key 0 is skipped so the only row with key 0 is the checked Any row added first below.
        Set<Map.Entry<String, String>> castevalue = LocalData.DynamicCasteList(1, new int[]{0}, getApplicationContext(), 2);
        if (castevalue != null) {
            for (Map.Entry<String, String> casteList : castevalue) {
                int mKey = Integer.parseInt(casteList.getKey());
                if (mKey != 0) {
                    tree.add(new ChkBoxArrayClass(mKey, casteList.getValue().toString(), false));
                }
            }
            castevalue.clear();
        }
        if (casteArrayList != null) {
            casteArrayList.clear();
        }
        casteArrayList = new ArrayList<>(tree);
        casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        tree.clear();
    }

    private void openDrawer() {
        if (mDrawerLayout == null)
            mDrawerLayout = (DrawerLayout) findViewById(R.id.abuse_drawer);
        if (rightFrame == null)
            rightFrame = (FrameLayout) findViewById(R.id.right_menu_frame_abuse);
        // Opens the drawer from code, which works even though onCreate locks it against swipes.
        mDrawerLayout.openDrawer(rightFrame, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDUCATION_REQUEST_CODE:
                // Only an OK reply with extras is used; a cancel or empty reply keeps the previous
                // selection.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    addMyCriteriaGAList("Education-UpdateFilter");
                    Bundle bundle = data.getExtras();
                    ArrayList<EducationFilterDAO> sEducationList = bundle.getParcelableArrayList("SelectedEducationsList");
                    if (sEducationList != null) {
                        selectedEducationsList = new ArrayList<Integer>();
                        for (EducationFilterDAO selectedItem : sEducationList) {
                            // Only checked keys from 0 to 505049 are considered, and 555 and 666
                            // are never stored. A checked 0 clears everything and ends the loop.
                            // For example, checked keys 555, 12, 0 give [0], while 555 and 12 give
                            // [12].
                            if (selectedItem.isChecked) {
                                if (selectedItem.key > -1 && selectedItem.key < 505050) {
                                    if (selectedItem.key != 555 && selectedItem.key != 666) {
                                        selectedEducationsList.add(selectedItem.key);
                                    }
                                    if (selectedItem.key == 0) {
                                        selectedItem.value = getString(R.string.srch_frm_any_txt);
                                        selectedEducationsList.clear();
                                        selectedEducationsList.add(selectedItem.key);
                                        break;
                                    }
                                }
                            }
                        }
                        // Nothing usable checked means Any, stored as [0].
                        if (selectedEducationsList.isEmpty())
                            selectedEducationsList.add(0);


                        // Labels here come from the returned list, not educationList.
                        UiUtils.setHtmlText(new StringBuilder().append(getString(R.string.contact_education)).append(" <font color=#777777>"), findEducationValuesInArray(sEducationList, selectedEducationsList), "</font>", tvEducationFilter);
                    }
                }
                break;
        }
    }

    @Override
    public void getUserSelectedVal(ArrayClass ac) {

    }

    @Override
    public void emptyselected() {

    }

    /**
     * Walks the rows in list order and joins the labels whose keys are in ids. The comma test uses
     * ids.size() rather than the number of matches, so it assumes each id matches exactly one row;
     * for example, ids [3,7] with rows 3 "A" and 7 "B" give "A, B". Null inputs give "".
     */
    private String FindValueinArray(ArrayList<ChkBoxArrayClass> arrayClass, ArrayList<Integer> ids) {
        int count = 0;
        StringBuilder mstr = new StringBuilder();
        if (arrayClass != null && ids != null) {
            int keysize = ids.size();
            for (ChkBoxArrayClass acc : arrayClass) {
                if (ids.contains(acc.key)) {
                    mstr.append(acc.value);
                    if (count < keysize - 1) {
                        mstr.append(", ");
                    }
                    count++;
                }
            }

        }

        return mstr.toString();
    }

    /**
     * Relabels the key-0 row of the passed list as Any, changing that list, before matching. Keys
     * 555 and 666 are never shown even when present in ids, but they still count in keysize for
     * the comma test.
     */
    private String findEducationValuesInArray(ArrayList<EducationFilterDAO> arrayClass, ArrayList<Integer> ids) {
        int count = 0;
        StringBuilder mstr = new StringBuilder();
        if (arrayClass != null && ids != null) {
            int keysize = ids.size();
            for (EducationFilterDAO acc : arrayClass) {
                if ((acc.key == 0))
                    acc.value = getString(R.string.srch_frm_any_txt);
                if (ids.contains(acc.key)) {
                    if (acc.key == 555 || acc.key == 666)
                        continue;
                    mstr.append(acc.value);
                    if (count < keysize - 1) {
                        mstr.append(", ");
                    }
                    count++;
                }
            }

        }

        return mstr.toString();
    }

    //Education
    private void loadEducation() {
        // Builds educationList only when local data type 8 exists. The Any, 555 and 666 rows come
        // first with 2 as the last argument, then every local entry except ids 1, 2, 4, 34, 40, 41
        // and 42 with 3. An exception leaves the list partly built.
        try {
            eduSet = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
            if (educationList != null) {
                educationList.clear();
            }
            educationList = new ArrayList<>();
            if (eduSet != null) {
                educationList.add(new EducationFilterDAO(0, getString(R.string.srch_frm_any_txt), false, 2));
                educationList.add(new EducationFilterDAO(555, getString(R.string.any_bach_degree), false, 2));
                educationList.add(new EducationFilterDAO(666, getString(R.string.any_master_degree), false, 2));
                for (Map.Entry<String, LinkedHashMap<String, String>> i : eduSet) {
                    for (Map.Entry<String, String> j : i.getValue().entrySet()) {
                        int val = Integer.parseInt(j.getKey());
                        if (val == 4 || val == 1 || val == 2 || val == 34 || val == 41 || val == 40 || val == 42)
                            continue;
                        educationList.add(new EducationFilterDAO(val, j.getValue(), false, 3));
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Analytics events queued per criterion and sent together only when actionDone saves with
     * option 2.
     */
    private ArrayList<GATrackDAO> trackList = new ArrayList<GATrackDAO>();

    /**
     * Duplicates are skipped as decided by GATrackDAO.equals, so editing the same criterion twice
     * queues one event.
     */
    private void addMyCriteriaGAList(String label) {
        GATrackDAO trackDAO = new GATrackDAO("ContactFilter", "MyCriteria", label);
        if (!trackList.contains(trackDAO)) {
            trackList.add(trackDAO);
        }
    }

    /**
     * Orders rows by label without regard to case; the filterreset methods use it before copying
     * rows into their TreeSets.
     */
    public  class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public int compare(ChkBoxArrayClass o1, ChkBoxArrayClass o2) {
            return o1.value.compareToIgnoreCase(o2.value);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag that onClick sets to 1.
        AppState.getInstance().contactfilter = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not just the first.
        AnalyticsManager.sendScreenViewFA(this,"AdvancedSettings/ContactFilter");
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar home arrow closes the screen with the same slide as back, and the event is
        // still passed to super.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

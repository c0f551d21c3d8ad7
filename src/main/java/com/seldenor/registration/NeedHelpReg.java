/*
 * Runs a registration helper screen where the user picks describe-me tags and hobbies from chip
 * lists and edits an about-me text, then hands the result back to the calling screen. onCreate
 * compares the current form choices with the ones saved last time to set APIREGCALL, parses any
 * tag lists passed in, and sends request 1226. onReceiveResult fills both chip lists and the text
 * box from the reply. The chips come either from the reply's own tags or from the passed-in lists,
 * with earlier picks pre-selected. Tapping Done makes onClick read the selections back out of the
 * two model lists, build id strings and a composed about-me text, save the tag lists to
 * preferences and finish with RESULT_OK.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.ui.addhobbies.HobbiesAdapter;
import com.seldenor.ui.addhobbies.HobbiesModel;
import com.seldenor.ui.listeners.AdapterOnclickListener;

import app.model.HobbiesTagsResponse;
import app.params.ApiUrlBuilder;
import app.payment.FormState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own network callback (through mListener) for the tag reply and as its own click
 * listener for the Done view.
 */
public class NeedHelpReg extends BaseActivity implements ResultCallback, View.OnClickListener {
    public TextView Describeme, HobbMentioned;
    /**
     * describeAdapter shows needHelpdesModelsList and hobbiesAdapter shows
     * needHelpHobbiesModelsList; both adapters are created in onReceiveResult.
     */
    public HobbiesAdapter hobbiesAdapter, describeAdapter;
    public RecyclerView hobbiesRecycleView, describeRecycleView;
    private Activity activity;
    private EditText EditAboutme;
    private TextView actionDone;
    private ExceptionTrack exceptiontrack;
    private LinearLayout linearLayout;
    private NestedScrollView sview;
    /**
     * Hobby list passed in as an intent extra in the form id~label#id~label#, parsed into
     * HobbiesAPIOutput only when APIREGCALL is 0.
     */
    private String HobbieAPI = "";

    /**
     * Describe-me list passed in the same id~label# form, parsed into DesccribeAPIOutput.
     */
    private String DescribeAPI = "";
    /**
     * Rebuilt in id~label# form from the describe-me tags shown on screen, and saved under
     * DESCRIPEAPIOUTPUT when Done is tapped.
     */
    private String DescripeMeTagsAPI = "";

    /**
     * HobbiesTagsAPI is the hobby counterpart of DescripeMeTagsAPI and is saved under
     * HOBBIESAPIOUTPUT. The two titles come from the reply and head the sentences composed in
     * onClick.
     */
    private String  HobbiesTagsAPI = "", HobbiesTitle = "", TAGSTITLE = "";
    /**
     * Model lists behind the hobby and describe-me chip adapters. onClick reads each model's
     * isSelected flag from these same lists, which are the ones handed to the adapters.
     */
    private ArrayList<HobbiesModel> needHelpHobbiesModelsList = new ArrayList<>();
    private ArrayList<HobbiesModel> needHelpdesModelsList = new ArrayList<>();
    /**
     * Hobby id to label, parsed from HobbieAPI; entries with id 0 or an empty label are left out.
     */
    private
            ArrayMap<Integer, String> HobbiesAPIOutput;
    /**
     * Describe-me id to label, parsed from DescribeAPI with the same filtering.
     */
    private
            ArrayMap<Integer, String> DesccribeAPIOutput;
    /**
     * Set to 1 when the saved form choices are missing or differ from the current ones; tags then
     * come fresh from the reply and earlier picks are dropped. Set to 0 when they match, so the
     * passed-in lists and picks are reused.
     */
    private int APIREGCALL = 0;

    // Retrofit Implementation
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Handed to enqueueRequest; since it is this activity, replies arrive in onReceiveResult or
     * onReceiveError.
     */
    private final ResultCallback mListener = this;
    // Retrofit Implementation End

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_reg);

        // Custom dimensions 3 and 4 are set here, before onResume sends the screen view.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        // The code below calls equals and split directly on HobbieAPI, DescribeAPI and both tag
        // strings. Callers therefore pass empty strings rather than leaving these extras out.
        HobbieAPI = getIntent().getStringExtra("HobbieAPI");
        DescribeAPI = getIntent().getStringExtra("DescribeAPI");
        String DESC_SELECTEDTAGS = getIntent().getStringExtra("DESCSELECTEDTAGS");
        String HOBB_SELECTEDTAGS = getIntent().getStringExtra("HOBBSELECTEDTAGS");
        // Optional label for the about-me heading; a null or empty value keeps the layout's own
        // text.
        String ABOUT_ME =getIntent().getStringExtra("aboutme");
        setToolbarTitle(getResources().getString(R.string.registration_need_help_title_txt));

        // Fingerprint of the choices made earlier in registration, joined by tildes. It is used to
        // tell whether the tags shown on an earlier visit still apply.
        String selectedString =FormState.selectedReligion +"~"+FormState.selectedCaste +"~"+FormState.selectedSubCaste +"~"+FormState.selectedMotherTongue+"~"+FormState.selectedGender+"~"+FormState.selectedMaritalStatus;
        String  regselectedval = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "RegselectedVal", "");

        // A null stored value becomes "" so the equals checks below cannot fail on null.
        if (regselectedval != null) {
            regselectedval = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "RegselectedVal", "");
        } else {
            regselectedval = "";
        }

        // An empty value means nothing was saved yet, and a different value means one of the form
        // choices changed. In both cases the new fingerprint is saved, APIREGCALL becomes 1, and
        // the passed-in picks are cleared so no tag from the old choices stays selected.
        if (regselectedval.equals("") || !regselectedval.equals(selectedString)) {
            new PreferenceHelper("RememberPassword").putSecondaryValue("RegselectedVal", selectedString);
            APIREGCALL = 1;
            DESC_SELECTEDTAGS = "";
            HOBB_SELECTEDTAGS = "";
        } else if (regselectedval.equals(selectedString)) {
            APIREGCALL = 0;
        }

        if (APIREGCALL == 0) {
            // Picks arrive as ids joined by tildes, e.g. "12~15". An empty string splits into one
            // empty element, which the equals("") checks skip. A non-numeric id would throw from
            // parseInt.
            String[] HOBBIES_ARRAY = HOBB_SELECTEDTAGS.split("~");
            String[] DESCRIBEME_ARRAY = DESC_SELECTEDTAGS.split("~");

            if (HOBBIES_ARRAY.length > 0) {
                Hobbieshash = new ArrayMap<>();
                for (int i = 0; i <= HOBBIES_ARRAY.length - 1; i++) {
                    if (!HOBBIES_ARRAY[i].equals("")) {
                        // The stored value is only the position in the pick string; later code
                        // checks just whether an id is present.
                        Hobbieshash.put(Integer.parseInt(HOBBIES_ARRAY[i]), i);
                    }
                }
            }
            if (!HobbieAPI.equals("")) {
                // $HobbieAPIOutput--convert the id~value# string into a map
                HobbiesAPIOutput = new ArrayMap<>();
                // E.g. "12~Reading#15~Music#" splits into "12~Reading" and "15~Music", because
                // split drops the trailing empty piece. This gives 12→Reading and 15→Music; an
                // entry such as "0~X", or one with an empty label, is left out.
                String[] api_result = HobbieAPI.split("#");
                for (String aApi_result : api_result) {
                    String[] value_array = aApi_result.split("~");
                    int key = Integer.parseInt(value_array[0]);
                    String value = value_array[1];
                    if (key != 0 && !value.equals("")) {
                        HobbiesAPIOutput.put(key, value);
                    }
                }
            }
            // Same id-to-position map for describe-me picks, looked up in onReceiveResult to
            // pre-select chips.
            if (DESCRIBEME_ARRAY.length > 0) {
                hash = new ArrayMap<>();
                for (int i = 0; i <= DESCRIBEME_ARRAY.length - 1; i++) {
                    if (!DESCRIBEME_ARRAY[i].equals("")) {
                        hash.put(Integer.parseInt(DESCRIBEME_ARRAY[i]), i);
                    }
                }
            }

            // Same parsing as for the hobby string above.
            if (!DescribeAPI.equals("")) {
                // $DesccribeAPIOutput--convert the id~value# string into a map
                DesccribeAPIOutput = new ArrayMap<>();
                String[] api_result = DescribeAPI.split("#");
                for (String aApi_result : api_result) {
                    String[] value_array = aApi_result.split("~");
                    int key = Integer.parseInt(value_array[0]);
                    String value = value_array[1];
                    if (key != 0 && !value.equals("")) {
                        DesccribeAPIOutput.put(key, value);
                    }
                }
            }
        }
        if (activity == null) {
            activity = NeedHelpReg.this;
        }
        ProgressBar progressView = new ProgressBar(this);
        progressView.setVisibility(View.VISIBLE);

        Describeme = (TextView) findViewById(R.id.Describeme);
        TextView TxtAboutme=(TextView)findViewById(R.id.TxtAboutme);
        // The heading shows the passed label upper-cased with a colon, e.g. "about me" becomes
        // "ABOUT ME:".
        if(TxtAboutme!=null&&ABOUT_ME!=null&&!ABOUT_ME.equalsIgnoreCase("")){
           TxtAboutme.setText(ABOUT_ME.toUpperCase()+":");
        }

        HobbMentioned = (TextView) findViewById(R.id.HobbMentioned);
        hobbiesRecycleView = (RecyclerView) findViewById(R.id.hobbiesRecycleView);
        describeRecycleView = (RecyclerView) findViewById(R.id.describeRecycleView);
        sview = (NestedScrollView) findViewById(R.id.scrollviews);
        EditAboutme = (EditText) findViewById(R.id.EditAboutme);
        actionDone = (TextView) findViewById(R.id.actionDone);
        if (actionDone != null) {
            actionDone.setOnClickListener(this);
        }
        linearLayout = (LinearLayout) findViewById(R.id.comm_progressBar);
        // While the request runs only the progress layout is visible. onReceiveResult hides it and
        // shows the scroll view and Done once a reply is parsed.
        linearLayout.setVisibility(View.VISIBLE);
        actionDone.setVisibility(View.GONE);
        sview.setVisibility(View.GONE);

        // The request header value is the matri id followed by a tilde, written by UiUtils, and
        // then the app version code.
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // 1226 selects the endpoint and is also the request code that onReceiveResult switches on,
        // so the two must change together.
        String api_cal = new ApiUrlBuilder().buildUrl(1226, new String[0]);
        Call<HobbiesTagsResponse> call = RetroApiCall.getaboutmeAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(api_cal));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1226);
        // Fetched after the request is queued; the catch block in onClick relies on it being set.
        exceptiontrack = ExceptionTrack.getInstance();
    }

    @Override
    public void onClick(View v) {
        // Any exception while building the result closes the screen without calling setResult, so
        // the caller gets the default cancelled result. The exception is then logged.
        try {
            int id = v.getId();
            if (id == R.id.actionDone) {
                String DescItags = "", AboutMecontentWithTag = "", aboutmecontent = "";
                String DescItagsWithValues = "", PersonalTags = "";
                String HobbiesItags = "", HobbiesItagsWithValues = "";
                String describemedefaultArray = "", hobbiesValuesDefault = "";
                String comma = "~";

                // Selected hobbies give two strings: ids joined by tildes, e.g. "12~15", and
                // labels joined by comma-space, e.g. "Reading, Music". A hobby with a null id
                // still adds its label.
                if (needHelpHobbiesModelsList.size() > 0) {
                    for (HobbiesModel modelList : needHelpHobbiesModelsList) {
                        if (modelList.isSelected()) {
                            if (modelList.getHobbiesId() != null) {
                                HobbiesItags = HobbiesItags + modelList.getHobbiesId() + comma;
                            }
                            if (!modelList.getHobbies().equals("")) {
                                HobbiesItagsWithValues = HobbiesItagsWithValues + modelList.getHobbies() + ", ";
                            }
                        }
                    }
                    if (!HobbiesItags.equals("")) {
                        // Drops the one trailing tilde.
                        HobbiesItags = HobbiesItags.substring(0, HobbiesItags.length() - 1);
                    }
                    if (!HobbiesItagsWithValues.equals("")) {
                        // Drops the trailing comma and space.
                        HobbiesItagsWithValues = HobbiesItagsWithValues.substring(0, HobbiesItagsWithValues.length() - 2);
                    }
                }else {
                    HobbiesItagsWithValues = "";
                    HobbiesItags = "";
                }
                // Builds the same two strings for the describe-me picks.
                if (needHelpdesModelsList.size() > 0) {
                    for (HobbiesModel modelList : needHelpdesModelsList) {
                        if (modelList.isSelected()) {
                            DescItags = DescItags + modelList.getHobbiesId() + comma;
                            DescItagsWithValues = DescItagsWithValues + modelList.getHobbies() + ", ";
                        }
                    }
                    if (!DescItags.equals("")) {
                        DescItags = DescItags.substring(0, DescItags.length() - 1);
                    }
                    if (!DescItagsWithValues.equals("")) {
                        DescItagsWithValues = DescItagsWithValues.substring(0, DescItagsWithValues.length() - 2);
                    }
                } else {
                    DescItagsWithValues = "";
                    DescItags = "";
                }
                // Selected describe-me labels joined by tildes, in their original case, returned
                // as PERSONALTAGSARRAY.
                for (HobbiesModel modelList : needHelpdesModelsList) {
                    if (modelList.isSelected()) {
                        describemedefaultArray = describemedefaultArray + modelList.getHobbies() + comma;
                    }
                }
                if (!describemedefaultArray.equals("")) {
                    describemedefaultArray = describemedefaultArray.substring(0, describemedefaultArray.length() - 1);
                }
                // Lower-cased so both lists read as running text after their titles.
                DescItagsWithValues = DescItagsWithValues.toLowerCase();
                hobbiesValuesDefault = HobbiesItagsWithValues.toLowerCase();
                // Counts describe-me picks. With two or more, the last comma becomes " and": for
                // "kind, calm, honest", lastIndexOf finds the comma before " honest", and "kind,
                // calm" + " and" + " honest" gives "kind, calm and honest". With one pick there is
                // no comma and this step is skipped.
                int ns = 0;
                for (HobbiesModel modelList : needHelpdesModelsList) {
                    if (modelList.isSelected()) {
                        ns++;
                    }
                }
                if (ns > 1) {
                    int idx = DescItagsWithValues.lastIndexOf(",");
                    DescItagsWithValues = DescItagsWithValues.substring(0, idx) + " and" + DescItagsWithValues.substring(idx + 1);
                }

                // Same count and " and" joining for hobbies.
                ns = 0;
                for (HobbiesModel modelList : needHelpHobbiesModelsList) {
                    if (modelList.isSelected()) {
                        ns++;
                    }
                }
                if (ns > 1) {
                    int idx = hobbiesValuesDefault.lastIndexOf(",");
                    hobbiesValuesDefault = hobbiesValuesDefault.substring(0, idx) + " and" + hobbiesValuesDefault.substring(idx + 1);
                }
                // Four cases, set by which lists are non-empty. Each non-empty list adds, after
                // the typed text, a blank line, its title with only the first letter upper-cased,
                // the list and a full stop. E.g. "Hi" + "I AM"/"kind and calm" gives "Hi\n\nI am
                // kind and calm.". With neither list, the typed text stands alone. The title used
                // must be non-empty, since charAt(0) is read.
                if (!DescItagsWithValues.equals("") && !hobbiesValuesDefault.equals("")) {
                    aboutmecontent = EditAboutme.getText().toString() + "\n\n";
                    aboutmecontent = aboutmecontent + String.valueOf(TAGSTITLE.charAt(0)).toUpperCase() + TAGSTITLE.substring(1).toLowerCase() + " "
                            + DescItagsWithValues + "." + "\n\n"
                            + String.valueOf(HobbiesTitle.charAt(0)).toUpperCase() + HobbiesTitle.substring(1).toLowerCase() + " "
                            + hobbiesValuesDefault + ".";

                } else if (!DescItagsWithValues.equals("") && hobbiesValuesDefault.equals("")) {
                    aboutmecontent = EditAboutme.getText().toString() + "\n\n";
                    aboutmecontent = aboutmecontent + String.valueOf(TAGSTITLE.charAt(0)).toUpperCase() + TAGSTITLE.substring(1).toLowerCase() + " " + DescItagsWithValues + ".";

                } else if (DescItagsWithValues.equals("") && !hobbiesValuesDefault.equals("")) {
                    aboutmecontent = EditAboutme.getText().toString() + "\n\n";
                    aboutmecontent = aboutmecontent + String.valueOf(HobbiesTitle.charAt(0)).toUpperCase() + HobbiesTitle.substring(1).toLowerCase() + " " + hobbiesValuesDefault + ".";

                } else if (DescItagsWithValues.equals("") && hobbiesValuesDefault.equals("")) {
                    aboutmecontent = EditAboutme.getText().toString();
                }
                AboutMecontentWithTag = aboutmecontent;
                Intent result = new Intent();
                // ABOUTMECONTENT carries only the typed text; the version with the tag sentences
                // goes in ABOUTMECONTENTWITHTAG.
                String EDITABOUT_VALUE = EditAboutme.getText().toString();
                result.putExtra("ABOUTMECONTENT", EDITABOUT_VALUE.trim());
                // These id strings use the same tilde form that onCreate reads from the
                // DESCSELECTEDTAGS and HOBBSELECTEDTAGS extras.
                result.putExtra("DESCSELECTEDTAGS", DescItags.trim());
                result.putExtra("HOBBSELECTEDTAGS", HobbiesItags.trim());
                result.putExtra("ABOUTMECONTENTWITHTAG", AboutMecontentWithTag.trim());
                result.putExtra("PERSONALTAGSARRAY", describemedefaultArray.trim());
                // The full tag lists shown are stored in the same id~label# form that HobbieAPI
                // and DescribeAPI are parsed from.
                new PreferenceHelper("RememberPassword").putSecondaryValue("HOBBIESAPIOUTPUT", HobbiesTagsAPI);
                new PreferenceHelper("RememberPassword").putSecondaryValue("DESCRIPEAPIOUTPUT", DescripeMeTagsAPI);
                // The result is set before finish so the caller receives it; the analytics event
                // is sent afterwards.
                setResult(Activity.RESULT_OK, result);
                finish();
                AnalyticsManager.sendEvent("Need Help Link","Registration Screen Three","AboutMe-Done");
            }
        } catch (Exception e) {
            finish();
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * The toolbar home arrow closes the screen without setting a result.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onReceiveError(int requestcode, String response) {
    }

    /**
     * Describe-me id to its position in the passed pick string. It is filled in onCreate only when
     * APIREGCALL is 0, and a non-null lookup marks the chip selected.
     */
    private ArrayMap<Integer, Integer> hash;
    /**
     * Hobby counterpart of hash, used the same way for hobby chips.
     */
    private ArrayMap<Integer, Integer> Hobbieshash;

    @Override
    public void onReceiveResult(int requestCode, Response response, String rawResponse) {
        // Only request 1226 is handled. A null response, or a body that fails to parse, leaves the
        // progress layout showing and the content hidden.
        if (response != null) {
            switch (requestCode) {
                case 1226:
                    HobbiesTagsResponse hobbiesTagsResponse = null;
                    try {
                        hobbiesTagsResponse = ApiClient.getInstance().parseBody(response, HobbiesTagsResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (hobbiesTagsResponse != null) {
                        // Each reply section is used only when present and is built on its own, so
                        // a reply with only HOBBIES fills just the hobby chips.
                        if (hobbiesTagsResponse.TAGS != null) {
                            TAGSTITLE = hobbiesTagsResponse.TAGSTITLE;
                            // The heading is the upper-cased title plus " :", passed through
                            // fromAppHtml.
                            Describeme.setText(Constants.fromAppHtml(TAGSTITLE.toUpperCase() + " :"));
                            // Setting For ACTION_DONE in the AboutMe Activity
                            actionDone.setVisibility(View.VISIBLE);


                            needHelpdesModelsList = new ArrayList<>();
                            // Fresh case: every non-empty tag from the reply becomes an unselected
                            // chip and is appended to DescripeMeTagsAPI as key~label#.
                            if (DescribeAPI.equals("") || APIREGCALL == 1) {
                                for (Map.Entry<Integer, String> entry : hobbiesTagsResponse.TAGS.entrySet()) {
                                    Integer key = entry.getKey();
                                    String value = entry.getValue();
                                    if (!value.equals("")) {
                                        DescripeMeTagsAPI = DescripeMeTagsAPI+key+"~"+value+"#";
                                        needHelpdesModelsList.add(new HobbiesModel(key.toString(), value));
                                    }
                                }
                            } else if (!DescribeAPI.equals("") && APIREGCALL == 0) {
                                // $DesccribeAPIOutput--is passed from the Aboutme activity to Need help activity, that has full array of the apioutput.
                                if (DesccribeAPIOutput.size() > 0) {
                                    // Reuse case: the string is cleared and rebuilt from the
                                    // passed-in list, and each id found in hash starts selected.
                                    DescripeMeTagsAPI = "";
                                    for (Map.Entry<Integer, String> entry : DesccribeAPIOutput.entrySet()) {
                                        Integer key = entry.getKey();
                                        String value = entry.getValue();
                                        if (!value.equals("")) {
                                            DescripeMeTagsAPI = DescripeMeTagsAPI+key+"~"+value+"#";
                                            HobbiesModel model = new HobbiesModel(key.toString(), value);
                                            if (hash.get(key) != null) {
                                                model.setSelected(true);
                                            }
                                            needHelpdesModelsList.add(model);
                                        }
                                    }
                                }
                            }
                            // Equal horizontal and vertical spacing between chips.
                            describeRecycleView.addItemDecoration(new SpacingItemDecoration(
                                    getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                                    getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));
                            // Chips are laid out in horizontal rows, with children centred
                            // vertically and scrolling enabled.
                            ChipsLayoutManager mDescribeChips=ChipsLayoutManager.newBuilder(getApplicationContext()).setChildGravity(Gravity.CENTER_VERTICAL).setScrollingEnabled(true).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
                            describeRecycleView.setLayoutManager(mDescribeChips);
                            // Only the describe-me adapter gets the "Needhelp" argument; the hobby
                            // adapter gets an empty string.
                            describeAdapter = new HobbiesAdapter(this, needHelpdesModelsList, "Needhelp");
                            describeRecycleView.setAdapter(describeAdapter);
                            describeAdapter.notifyDataSetChanged();
                            // Its callback does nothing; selection is read from the models in
                            // onClick.
                            describeAdapter.setOnclickListener(mdesListener);

                        }
                        if (hobbiesTagsResponse.HOBBIES != null) {
                            HobbiesTitle = hobbiesTagsResponse.HOBBIESTITLE;
                            HobbMentioned.setText(Constants.fromAppHtml(HobbiesTitle.toUpperCase() + " :"));
                            needHelpHobbiesModelsList = new ArrayList<>();
                            // $Hobbieshash has the keys of the hobby ids selected by the user.
                            // $APIREGCALL==1: first visit in the registration flow, tags come from the API response.
                            // $APIREGCALL==0: the need help page is visited again, tags come from $HobbiesAPIOutput.
                            if (HobbieAPI.equals("") || APIREGCALL == 1) {
                                // $HobbieAPIOutput--first time visited in the APP Session.

                                needHelpHobbiesModelsList = new ArrayList<>();
                                // Fresh case for hobbies: every non-empty hobby becomes an
                                // unselected chip and is appended to HobbiesTagsAPI.
                                for (Map.Entry<Integer, String> entry : hobbiesTagsResponse.HOBBIES.entrySet()) {
                                    Integer key = entry.getKey();
                                    String value = entry.getValue();
                                    if (!value.equals("")) {

                                        needHelpHobbiesModelsList.add(new HobbiesModel(key.toString(), value));
                                        HobbiesTagsAPI = HobbiesTagsAPI+key+"~"+value+"#";
                                    }
                                }
                            } else if (!HobbieAPI.equals("") && APIREGCALL == 0) {
                                // $HobbieAPIOutput--is passed from the Aboutme activity to Need help activity, that has full array of the apioutput.
                                if (HobbiesAPIOutput.size() > 0) {
                                    // Reuse case: chips come from the passed-in list, and an id
                                    // present in Hobbieshash starts selected.
                                    for (Map.Entry<Integer, String> entry : HobbiesAPIOutput.entrySet()) {
                                        Integer key = entry.getKey();
                                        String value = entry.getValue();
                                        if (!value.equals("")) {
                                            HobbiesModel model = new HobbiesModel(key.toString(), value);
                                            if (Hobbieshash.get(key) != null) {
                                                model.setSelected(true);
                                            }
                                            needHelpHobbiesModelsList.add(model);
                                            HobbiesTagsAPI = HobbiesTagsAPI+key+"~"+value+"#";
                                        }
                                    }
                                }
                            }
                            hobbiesRecycleView.addItemDecoration(new SpacingItemDecoration(
                                    getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                                    getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));
                             ChipsLayoutManager mHobbiesChips=ChipsLayoutManager.newBuilder(getApplicationContext()).setChildGravity(Gravity.CENTER_VERTICAL).setScrollingEnabled(true).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
                            hobbiesRecycleView.setLayoutManager(mHobbiesChips);
                            hobbiesAdapter = new HobbiesAdapter(this, needHelpHobbiesModelsList, "");
                            hobbiesRecycleView.setAdapter(hobbiesAdapter);
                            hobbiesAdapter.notifyDataSetChanged();
                            hobbiesAdapter.setOnclickListener(mHobbisListener);
                        }
                        // CONTENT from the reply pre-fills the about-me box; a missing value
                        // clears it.
                        String CONTENT = hobbiesTagsResponse.CONTENT;
                        if (CONTENT != null) {
                            EditAboutme.setText(CONTENT);
                        } else {
                            EditAboutme.setText("");
                        }
                        //Edittext request focus
                        EditAboutme.requestFocus();
                        // Content is revealed and the progress layout hidden only after a parsed
                        // reply.
                        sview.setVisibility(View.VISIBLE);
                        actionDone.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Chip taps need no work here; onClick reads selection from the model lists instead.
     */
    private AdapterOnclickListener mHobbisListener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {

        }
    };

    private AdapterOnclickListener mdesListener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "AboutMeNeedHelp");
    }
}

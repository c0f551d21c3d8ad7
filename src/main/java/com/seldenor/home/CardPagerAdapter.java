/*
 * Shows a swipeable pager of profile-completion cards, one page per entry in
 * HomeScreen.profileComp, and sends the member's answers to the server. instantiateItem inflates a
 * page and reads the entry's button_action code to choose which inputs it shows and what its
 * submit button does. The choices are kept in adapter fields that all pages share. A submit either
 * opens another screen or goes through constructCompleteProfileData and constructProfessionalUrl,
 * which build a caret-separated query string and enqueue a request with code 1190. On a successful
 * reply, onReceiveResult removes the card at positionmove, refreshes the pager and saves the
 * submitted value to preferences, choosing the key by card_position.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.registration.LocalData;
import com.seldenor.search.SearchResultFragment;

import app.dialog.DialogManager;
import model.BaseResponse;
import app.model.GenericResponse;
import app.prefs.PreferenceHelper;
import app.params.ApiUrlBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class CardPagerAdapter extends PagerAdapter implements ResultCallback {
    /**
     * SpinnerstarArrayList holds the star names after HTML decoding, sorted alphabetically.
     * StarArrayListselect is the same list with a prompt in front, and it is the data the star
     * spinner actually shows.
     */
    private ArrayList<String> SpinnerstarArrayList, StarArrayListselect;
    /**
     * Key/raw-label pairs for stars, kept apart from the sorted display list so that
     * FindValueinArray can map a chosen label back to its numeric key whatever the display order.
     */
    private ArrayList<ArrayClass> starArrayList;
    /**
     * Multiplier for the card's maximum elevation. Each page gets mBaseElevation times this value
     * as its max elevation.
     */
    private int MAX_ELEVATION_FACTOR = 3;
    private ExceptionTrack exe_track;
    /**
     * Elevation read from the first inflated CardView. Zero means it has not been captured yet,
     * which is why instantiateItem reads it only while it is zero.
     */
    private float mBaseElevation;
    private Activity activity;

    /**
     * These two spinner fields are overwritten on every instantiateItem call, so they always point
     * at the widgets of the page inflated most recently.
     */
    private Spinner spinner_det, spinner_det_annual_income;
    /**
     * Static flags that are set to 1 when the siblings card (PP), the photo card or the horoscope
     * card is acted on. Being static, they outlive this adapter and can be read by other classes.
     */
    public static int PP_CARD_AVAILABLE = 0;
    public static int PHOTO_CARD_AVAILABLE = 0, HORO_CARD_AVAILABLE = 0;
    /**
     * card_position holds the button_action code of the last submission, and onReceiveResult uses
     * it to pick which preference to write. positionmove is the pager index of the card to remove
     * after a successful reply.
     */
    private int card_position, positionmove;

    /**
     * Per-page widget slots, indexed by pager position. Each array has 11 slots, so getCount must
     * not exceed 11 or instantiateItem will index past the end.
     */
    private Spinner spinner_det1[] = new Spinner[11];
    private Spinner spinner_det2[] = new Spinner[11];
    private Spinner spinner_det3[] = new Spinner[11];
    private Spinner spinner_det4[] = new Spinner[11];
    private Spinner spinner_det5[] = new Spinner[11];
    private Spinner spinner_det6[] = new Spinner[11];
    /**
     * entered_value holds the last value submitted, which onReceiveResult later saves or parses.
     * QueryString is assembled in constructProfessionalUrl and read inside its posted runnable.
     */
    private String entered_value, QueryString = "";

    /**
     * Adapters built from string-array resources for father and mother occupation, brother and
     * sister counts, and married counts.
     */
    private ArrayAdapter<CharSequence> fatherAdapt, motherAdapt, brotherAdapt, brotherAdaptmarry, sisterAdapt, sisterAdaptMarry;

    /**
     * currencyAdapt lists three-letter currency labels. starArrayAdapter and Rassi_arrayadapter
     * feed the star spinner and the raasi spinner.
     */
    private ArrayAdapter<String> currencyAdapt, starArrayAdapter, Rassi_arrayadapter;

    /**
     * Sibling state shared by the four sibling spinners: -1 means nothing chosen, 99 comes from
     * the spinner's second item, and any other value is the spinner position minus one. bro_stat
     * is the pager index of the siblings page, so the listeners can reach that page's spinners.
     */
    private int SiblingBrother = 0, SiblingSister = 0, SiblingBrothermarry = 0, SiblingSisterMarry = 0, bro_stat = 0;
    /**
     * Numeric keys of the chosen star and raasi. Both are 0 while nothing is chosen or when the
     * label is not found, and the button_action 9 submit refuses to send while either is 0.
     */
    private int Star_Spinner_sel, Spinner_sel_rassi;
    /**
     * Retrofit service created once in the constructor and used for every update request this
     * adapter sends.
     */
    private BmApiInterface RetroApiCall;
    /**
     * Points back at this adapter, so replies to enqueued requests arrive in onReceiveResult and
     * onReceiveError.
     */
    private ResultCallback mListener;
    /**
     * No-argument Handler, bound to the Looper of the thread that constructed the adapter.
     * constructProfessionalUrl posts the request-building runnable to it.
     */
    private Handler handler;

    private EditText pc_et_complete[] = new EditText[11];
    private TextView submit_data[] = new TextView[11];

    /**
     * Currency keys in the same order as the currency spinner's labels, so spinner position i maps
     * to key currArrayKey.get(i).
     */
    private ArrayList<String> currArrayKey;


    /**
     * Assigned only in instantiateItem, and only the value 1. The checks against it therefore pass
     * once any page has been built.
     */
    private int annualIncome_flag;

    /**
     * Income range labels, with "-Select-" at index 0. This means a label's index is one more than
     * the index of its entry in annual_income_key_List.
     */
    private ArrayList<String> annualIncomeList;
    private ArrayList<ArrayClass> annual_income_key_List;
    /**
     * Currency key from the currency spinner. While it equals "98", income is chosen from the
     * range spinner; any other key switches the card to free numeric text.
     */
    private String CurrencyKey = "98";

    /**
     * Name and id of the organisation or institution picked in the dialog. They are written to
     * preferences only after a successful reply for card 2 or card 4.
     */
    private String organOrInstName = "", organOrInstID = "";

    /**
     * Builds the API service and a Handler, and registers this adapter as the receiver of its own
     * request results. The pages themselves come from instantiateItem.
     */
    public CardPagerAdapter(Activity activity) {
        exe_track = ExceptionTrack.getInstance();
        this.activity = activity;
        RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        mListener = this;
        handler = new Handler();
    }


    /**
     * Inflates one card for the given position and stores its widgets in the per-position slots.
     * It wires the submit action for that entry's button_action, then shows or hides inputs and
     * fills spinners for that code. The entry is read again from HomeScreen.profileComp at click
     * time, so the click follows whatever the list holds then.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching to the container. The page is added at the end of this method
        // with container.addView, and destroyItem removes it again.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.complete_cardview_profile, container, false);
        // Tagging the page with its position lets enableAnnualRangeSpinner find it later through
        // findViewWithTag.
        view.setTag(position);
        CardView cardView = (CardView) view.findViewById(R.id.cardview);
        // Set before any listener below can run, because the currency listener and the income
        // submit both test this flag.
        annualIncome_flag = 1;
        // Captured only once, so later pages get the same base elevation and the maximum elevation
        // stays consistent across cards.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        pc_et_complete[position] = (EditText) view.findViewById(R.id.pc_et_complete);
        submit_data[position] = (TextView) view.findViewById(R.id.submit_data);
        final ImageView image = (ImageView) view.findViewById(R.id.pc_image);
        TextView text = (TextView) view.findViewById(R.id.pc_text);
        spinner_det1[position] = (Spinner) view.findViewById(R.id.spinner_det1);
        spinner_det2[position] = (Spinner) view.findViewById(R.id.spinner_det2);
        spinner_det3[position] = (Spinner) view.findViewById(R.id.spinner_det3);
        spinner_det4[position] = (Spinner) view.findViewById(R.id.spinner_det4);
        spinner_det5[position] = (Spinner) view.findViewById(R.id.spinner_det5);
        spinner_det6[position] = (Spinner) view.findViewById(R.id.spinner_det6);
        spinner_det = (Spinner) view.findViewById(R.id.spinner_det);
        spinner_det_annual_income = (Spinner) view.findViewById(R.id.spinner_det_annual_income);
        // Tints every spinner's background black with SRC_ATOP, which keeps the drawable's shape
        // and replaces its colour.
        spinner_det.getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det_annual_income.getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det1[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det2[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det3[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det4[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det5[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
        spinner_det6[position].getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.bm_black), PorterDuff.Mode.SRC_ATOP);

        // Codes 2 and 4 collect their value through a dialog, so the text field starts hidden for
        // them. The visibility branches further down hide it for other codes as well.
        if (HomeScreen.profileComp.get(position).button_action == 2 || HomeScreen.profileComp.get(position).button_action == 4) {
            pc_et_complete[position].setVisibility(View.GONE);
        } else {
            pc_et_complete[position].setVisibility(View.VISIBLE);
        }
        // position is captured as final, so each page's listener always acts on its own entry and
        // its own widget slots.
        submit_data[position].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records that the action came from this pager, along with the code of the action,
                // in shared app state before the action is dispatched.
                AppState.getInstance().OWNPROFPAGER = true;
                // Code 0 opens the photo screen and remembers which card started it, under the
                // Card_Photo_Position preference.
                if (HomeScreen.profileComp.get(position).button_action == 0) {
                    constructCompleteProfileData(0, "", "", "", "");
                    new PreferenceHelper("RememberPassword").putValue("Card_Photo_Position", position);
                    AppState.getInstance().OWNPROFPAGERPOS = 0;
                } else if (HomeScreen.profileComp.get(position).button_action == 1) {
                    // positionmove is set before dispatch because constructCompleteProfileData
                    // passes it to the edit screen as PCSCardPosition.
                    positionmove = position;
                    constructCompleteProfileData(1, "", "", "", "");
                    AppState.getInstance().OWNPROFPAGERPOS = 1;
                } else if (HomeScreen.profileComp.get(position).button_action == 10) {
                    //webView Tymlive
                    AppState.getInstance().OWNPROFPAGERPOS = 10;
                    // Code 10 opens the web view screen directly, with the card position and a
                    // page selector as extras. It sends no request and sets no card_position.
                    Intent webviewintent = new Intent(BmAppstate.getInstance().getContext(), WebViewActivity.class);
                    webviewintent.putExtra("PCSCardPosition", position);
                    webviewintent.putExtra("WebViewTymlivepe", 1371);
                    activity.startActivity(webviewintent);
                    AnalyticsManager.sendEvent("Aadhar-Add", "Matches Card", "Clicked");
                } else if (HomeScreen.profileComp.get(position).getButton_action() == 2) {
                    AppState.getInstance().OWNPROFPAGERPOS = 2;
                    // Code 2 opens the dialog in mode 0. The callback gives the id in fieldName
                    // and the display name in fieldValue, and these are passed on as the value and
                    // the key of the query.
                    DialogManager.instance.showInstituteDialog(activity, 0, new DialogManager.OrgSelectionListener() {
                        @Override
                        public void getSelectedValue(String fieldName, String fieldValue) {
                            positionmove = position;
                            organOrInstName = fieldValue;
                            organOrInstID = fieldName;
                            constructProfessionalUrl(fieldValue, fieldName, "", "", HomeScreen.profileComp.get(position).getButton_action());
                        }
                    });
                } else if (HomeScreen.profileComp.get(position).button_action == 3) {
                    AppState.getInstance().OWNPROFPAGERPOS = 3;
                    // Since the flag is 1 by now, CurrencyKey decides the path. With "98" the
                    // range spinner's key is sent. With any other currency the typed number is
                    // sent, so typing 500000 under key K gives currencyval=500000 and
                    // currencytype=K.
                    if (annualIncome_flag == 1 && CurrencyKey.equalsIgnoreCase("98")) {
                        positionmove = position;
                        // The selected key stays 0 until a range other than the "-Select-" prompt
                        // is picked, so submitting without a choice shows a warning instead.
                        if (annualIncome_Selected_key > 0) {
                            entered_value = String.valueOf(annualIncome_Selected_key);
                            constructCompleteProfileData(3, entered_value, CurrencyKey, "", "");
                        } else
                            Config.getInstance().showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.pcs_warning_annual_sel));
                    } else {
                        String enteredIncome = pc_et_complete[position].getText().toString();
                        // Blocks both an empty field and the literal text "null" before anything
                        // is sent.
                        if (!enteredIncome.equals("null") && !enteredIncome.equals("")) {
                            positionmove = position;
                            entered_value = enteredIncome;
                            constructCompleteProfileData(3, entered_value, CurrencyKey, "", "");
                        } else {
                            Config.getInstance().showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.pcs_warning_annual_enter));
                        }
                    }
                } else if (HomeScreen.profileComp.get(position).button_action == 4) {
                    AppState.getInstance().OWNPROFPAGERPOS = 4;
                    // Code 4 uses the same dialog in mode 1. The rest of the flow matches code 2,
                    // including the card removal that depends on positionmove.
                    DialogManager.instance.showInstituteDialog(activity, 1, new DialogManager.OrgSelectionListener() {
                        @Override
                        public void getSelectedValue(String fieldName, String fieldValue) {
                            positionmove = position;
                            organOrInstName = fieldValue;
                            organOrInstID = fieldName;
                            constructProfessionalUrl(fieldValue, fieldName, "", "", HomeScreen.profileComp.get(position).getButton_action());
                        }
                    });
                } else if (HomeScreen.profileComp.get(position).button_action == 5) {
                    AppState.getInstance().OWNPROFPAGERPOS = 5;
                    // With an ArrayAdapter the item id equals the position, so any id above 0
                    // means something past the first entry is chosen. Choosing the third entry
                    // sends "2".
                    if (spinner_det1[position].getSelectedItemId() > 0) {
                        // The stored value carries a trailing space while the request uses the
                        // bare id. The spaced form is what onReceiveResult saves as
                        // Father_Occupation.
                        entered_value = spinner_det1[position].getSelectedItemId() + " ";
                        positionmove = position;
                        constructCompleteProfileData(5, spinner_det1[position].getSelectedItemId() + "", "", "", "");
                    } else {
                        Config.getInstance().showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.pcs_warning_father_sel));
                    }
                } else if (HomeScreen.profileComp.get(position).button_action == 6) {
                    AppState.getInstance().OWNPROFPAGERPOS = 6;
                    // Same rule as code 5, applied to the mother occupation list. The stored value
                    // again keeps a trailing space and is saved as Mother_Occupation.
                    if (spinner_det1[position].getSelectedItemId() > 0) {
                        entered_value = spinner_det1[position].getSelectedItemId() + " ";
                        positionmove = position;
                        constructCompleteProfileData(6, spinner_det1[position].getSelectedItemId() + "", "", "", "");
                    } else {
                        Config.getInstance().showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.pcs_warning_mother_sel));
                    }
                } else if (HomeScreen.profileComp.get(position).button_action == 7) {
                    AppState.getInstance().OWNPROFPAGERPOS = 7;
                    // Passes if either the brother side or the sister side is consistent: count at
                    // least 0, married count not -1, and married count either 99 or not above the
                    // count. For example, two brothers (position 3) with one married (position 2)
                    // gives 1 <= 2 and passes.
                    if (((SiblingBrother >= 0) && (SiblingBrothermarry == 99 || SiblingBrothermarry <= SiblingBrother) && SiblingBrothermarry != -1)
                            || ((SiblingSister >= 0) && (SiblingSisterMarry == 99 || SiblingSisterMarry <= SiblingSister) && SiblingSisterMarry != -1)) {
                        positionmove = position;
                        // Only the marker "1" is stored for the preference. The actual counts
                        // travel in the four arguments below.
                        entered_value = "1";
                        // The arguments reach the query as brothers, brothersmarried, sisters,
                        // sistersmarried. The values 2, 1, 99, 99 produce
                        // "^brothers=2^sisters=99^brothersmarried=1^sistersmarried=99".
                        constructCompleteProfileData(7, SiblingBrother + "", SiblingBrothermarry + "", SiblingSister + "", SiblingSisterMarry + "");
                    } else {
                        Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.pcs_warning_fill_det)), Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (HomeScreen.profileComp.get(position).button_action == 8) {
                    AppState.getInstance().OWNPROFPAGERPOS = 8;
                    // Code 8 opens the profile editor for result 1344 only when the network is up.
                    // Otherwise the tap does nothing and shows no message.
                    if (Config.getInstance().isNetworkAvailable()) {
                        Bundle Own_prof_bundle = new Bundle();
                        Own_prof_bundle.putInt("OwnProfile", 1048);
                        Own_prof_bundle.putInt("page_type", 1048);
                        Own_prof_bundle.putString("SCROLLTO", "PP");
                        Own_prof_bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                        Own_prof_bundle.putString("Member_Name", AppState.getInstance().getMemberName());
                        Intent edIntent = new Intent(activity.getApplicationContext(), OwnProfileEdit.class);
                        edIntent.putExtra("OwnProfileBundle", Own_prof_bundle);
                        edIntent.putExtra("fromEditPreference", 1);
                        edIntent.putExtra("PCSCardPosition", position);
                        activity.startActivityForResult(edIntent, 1344);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        AnalyticsManager.sendEvent("Cards", "Add PP", "Click");
                    }
                } else if (HomeScreen.profileComp.get(position).button_action == 9) {
                    AppState.getInstance().OWNPROFPAGERPOS = 9;
                    // Both keys must be non-zero. When both are missing, the star warning takes
                    // precedence because it is checked first.
                    if (Star_Spinner_sel != 0 && Spinner_sel_rassi != 0) {
                        positionmove = position;
                        constructCompleteProfileData(9, String.valueOf(Star_Spinner_sel), String.valueOf(Spinner_sel_rassi), "", "");
                    } else if (Star_Spinner_sel == 0) {
                        Config.getInstance().showToast(activity.getApplicationContext(), activity.getString(R.string.PCS_SEL_STAR_ERROR));
                    } else if (Spinner_sel_rassi == 0) {
                        Config.getInstance().showToast(activity.getApplicationContext(), activity.getString(R.string.PCS_SEL_RASI_error));
                    }
                }
            }

        });

        // Fills the title, the button label and the input hint from the list entry for this
        // position.
        text.setText(HomeScreen.profileComp.get(position).text);
        submit_data[position].setText(HomeScreen.profileComp.get(position).but_name);
        pc_et_complete[position].setHint(HomeScreen.profileComp.get(position).texthint_value);

        // Grows the card image from zero to full size around its centre over 300 ms, overshooting
        // slightly before it settles. A failure here is logged and the page still builds.
        try {
            image.setBackgroundResource(HomeScreen.profileComp.get(position).photo);
            ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            image.startAnimation(anim);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        // Codes 0, 1, 10 and 8 submit without any inline input, so their text field and all six
        // spinners are hidden.
        if (HomeScreen.profileComp.get(position).button_action == 0) {

            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);

        } else if (HomeScreen.profileComp.get(position).button_action == 1) {

            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);

        } else if (HomeScreen.profileComp.get(position).button_action == 10) {

            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);

        } else if (HomeScreen.profileComp.get(position).button_action == 2) {
            // For code 2 only the spinners are hidden. The text field was already hidden above and
            // the value comes from the dialog.
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
        } else if (HomeScreen.profileComp.get(position).button_action == 3) {
            // The income lists are rebuilt before the currency spinner is set up, because
            // selecting a currency immediately uses annualIncomeList.
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
            loadAnnualIncomeList();
            pc_et_complete[position].setInputType(InputType.TYPE_CLASS_NUMBER);

            // Starting selection index for the currency spinner, used when no entry's country
            // matches the member's.
            int default_currency = 97;
            ArrayList<String> currencyArrayList = new ArrayList<>();
            currArrayKey = new ArrayList<>();
            Set<Map.Entry<String, String>> currencyTypeDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(), LocalData.DYN_ARRAY_CURRENCY_INDEX, null, false);
            if (currencyTypeDynamicArray != null && currencyTypeDynamicArray.size() > 0) {
                spinner_det.setVisibility(View.VISIBLE);
                for (Map.Entry<String, String> mapEntry1 : currencyTypeDynamicArray) {
                    // Each value is split on "-" and part 1 is compared with the member's country.
                    // On a match the spinner selects key minus one, so key "5" selects index 4,
                    // which relies on keys running from 1 in iteration order. A value without "-"
                    // or a non-numeric key is caught and logged, and the entry is still listed.
                    String[] str = mapEntry1.getValue().toString().split("-");
                    try {
                        if (str[1].trim().equals(AppState.getInstance().Mem_Country.trim()))
                            default_currency = Integer.parseInt((mapEntry1.getKey().toString())) - 1;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                    // The label is the first three characters of the value, so each value needs at
                    // least three characters.
                    currencyArrayList.add(mapEntry1.getValue().toString().substring(0, 3));
                    currArrayKey.add(mapEntry1.getKey());
                }

                // These overrides only call the superclass, so the spinner shows the labels
                // exactly as ArrayAdapter renders them.
                currencyAdapt = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.editprof_spinner, currencyArrayList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // Return the view of drop down items
                        return super.getDropDownView(position, convertView, parent);
                    }

                    @Override
                    public View getView(int pos, View cnvtView, ViewGroup prnt) {
                        return super.getView(pos, cnvtView, prnt);
                    }

                };
                currencyAdapt.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
                spinner_det.setAdapter(currencyAdapt);
                // Selecting an item causes the listener below to run, which sets CurrencyKey from
                // the parallel key list and shows the matching income input.
                spinner_det.setSelection(default_currency);
            }

            spinner_det.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                    // Positions here line up with currArrayKey because both lists were filled in
                    // the same loop.
                    CurrencyKey = currArrayKey.get(pos);
                    if (annualIncome_flag == 1) {
                        enableAnnualRangeSpinner(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapt) {

                }
            });
        } else if (HomeScreen.profileComp.get(position).button_action == 4) {
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
        } else if (HomeScreen.profileComp.get(position).button_action == 5) {
            // Code 5 shows only the first spinner and fills it with father occupations. Its
            // selection is read back when the card is submitted.
            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.VISIBLE);
            fatherAdapt = ArrayAdapter.createFromResource(activity, R.array.edit_father_occupation, R.layout.editprof_spinner);
            fatherAdapt.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det1[position].setAdapter(fatherAdapt);
        } else if (HomeScreen.profileComp.get(position).button_action == 6) {
            // Hides the soft keyboard before showing the spinner-only mother occupation card.
            Config.getInstance().hideSoftKeyboard(activity);
            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.VISIBLE);
            motherAdapt = ArrayAdapter.createFromResource(activity, R.array.edit_mother_occupation, R.layout.editprof_spinner);
            motherAdapt.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det1[position].setAdapter(motherAdapt);
        } else if (HomeScreen.profileComp.get(position).button_action == 7) {
            // spinner_det1 holds the brother count and spinner_det3 the sister count. The married
            // spinners det2 and det4 are shown or hidden by the count listeners once a count is
            // picked.
            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.VISIBLE);
            spinner_det3[position].setVisibility(View.VISIBLE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
            // Stored so the listeners reach this page's married spinners through the slot arrays,
            // even after later pages have been inflated.
            bro_stat = position;
            brotherAdapt = ArrayAdapter.createFromResource(activity, R.array.brothers, R.layout.editprof_spinner);
            brotherAdapt.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det1[position].setAdapter(brotherAdapt);
            spinner_det1[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Position 0 sets both values to -1 and hides the married spinner. Position 1
                    // sets both to 99 and hides it. Position n of 2 or more means n-1 brothers,
                    // resets married to -1 and shows the married spinner reset to its prompt. For
                    // example, position 4 gives 3 brothers.
                    if (pos > 0) {
                        if (pos == 1) {
                            SiblingBrother = 99;
                            SiblingBrothermarry = 99;
                            spinner_det2[bro_stat].setVisibility(View.INVISIBLE);
                        } else {
                            SiblingBrother = pos - 1;
                            SiblingBrothermarry = -1;
                            spinner_det2[bro_stat].setSelection(0);
                            spinner_det2[bro_stat].setVisibility(View.VISIBLE);
                        }
                    } else {
                        SiblingBrother = -1;
                        SiblingBrothermarry = -1;
                        spinner_det2[bro_stat].setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            brotherAdaptmarry = ArrayAdapter.createFromResource(activity, R.array.brother_sisters_marry, R.layout.editprof_spinner);
            brotherAdaptmarry.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det2[position].setAdapter(brotherAdaptmarry);
            spinner_det2[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Position 1 maps to 99 and position n to n-1. A married count above the
                    // brother count is rejected: with 2 brothers, position 4 gives 3, which is
                    // reset to -1 with a warning. Position 1 (99) is always accepted.
                    if (pos > 0) {
                        if (pos == 1) {
                            SiblingBrothermarry = 99;
                        } else {
                            SiblingBrothermarry = pos - 1;
                        }
                        if (((SiblingBrother != SiblingBrothermarry && SiblingBrother < SiblingBrothermarry) || (SiblingBrother == 99 && (SiblingBrothermarry >= 1 && SiblingBrothermarry < 99))) && (SiblingBrother >= 1 && SiblingBrothermarry != 99)) {
                            SiblingBrothermarry = -1;
                            Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.bas_fam_brot)), Toast.LENGTH_SHORT).show();
                            spinner_det2[bro_stat].setSelection(0);
                        }
                    } else
                        spinner_det2[bro_stat].setSelection(0);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sisterAdapt = ArrayAdapter.createFromResource(activity, R.array.sisters, R.layout.editprof_spinner);
            sisterAdapt.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det3[position].setAdapter(sisterAdapt);
            spinner_det3[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Mirrors the brother count listener for sisters, toggling spinner_det4 in the
                    // same way.
                    if (pos > 0) {
                        if (pos == 1) {
                            SiblingSister = 99;
                            SiblingSisterMarry = 99;
                            spinner_det4[bro_stat].setVisibility(View.INVISIBLE);
                        } else {
                            SiblingSister = pos - 1;
                            SiblingSisterMarry = -1;
                            spinner_det4[bro_stat].setSelection(0);
                            spinner_det4[bro_stat].setVisibility(View.VISIBLE);
                        }
                    } else {
                        SiblingSister = -1;
                        SiblingSisterMarry = -1;
                        spinner_det4[bro_stat].setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sisterAdaptMarry = ArrayAdapter.createFromResource(activity, R.array.brother_sisters_marry, R.layout.editprof_spinner);
            sisterAdaptMarry.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det4[position].setAdapter(sisterAdaptMarry);
            spinner_det4[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Mirrors the married-brothers check for sisters: a married count above the
                    // sister count is reset to -1 with a warning, and 99 is accepted.
                    if (pos > 0) {
                        if (pos == 1) {
                            SiblingSisterMarry = 99;
                        } else {
                            SiblingSisterMarry = pos - 1;
                        }
                        if (((SiblingSister != SiblingSisterMarry && SiblingSister < SiblingSisterMarry) || (SiblingSister == 99 && (SiblingSisterMarry >= 1 && SiblingSisterMarry < 99))) && (SiblingSister >= 1 && SiblingSisterMarry != 99)) {
                            SiblingSisterMarry = -1;
                            Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.bas_fam_sist)), Toast.LENGTH_SHORT).show();
                            spinner_det4[bro_stat].setSelection(0);
                        }
                    } else
                        spinner_det4[bro_stat].setSelection(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else if (HomeScreen.profileComp.get(position).button_action == 8) {
            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.GONE);
            spinner_det6[position].setVisibility(View.GONE);
        } else if (HomeScreen.profileComp.get(position).button_action == 9) {
            // Code 9 shows the star spinner. The raasi spinner stays invisible but keeps its space
            // until a star is chosen.
            pc_et_complete[position].setVisibility(View.GONE);
            spinner_det1[position].setVisibility(View.GONE);
            spinner_det2[position].setVisibility(View.GONE);
            spinner_det3[position].setVisibility(View.GONE);
            spinner_det4[position].setVisibility(View.GONE);
            spinner_det5[position].setVisibility(View.VISIBLE);
            spinner_det6[position].setVisibility(View.INVISIBLE);
            // Must run before the adapter is built, because it recreates StarArrayListselect.
            loadStar();
            starArrayAdapter = new ArrayAdapter<String>(activity, R.layout.editprof_spinner, StarArrayListselect);
            starArrayAdapter.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
            spinner_det5[position].setAdapter(starArrayAdapter);
            spinner_det5[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // The label is mapped back to its key by HTML-decoded, case-insensitive
                    // comparison, and the prompt maps to 0. HomeScreen.STAR is written before
                    // HomeScreen.createSubRasiList() runs, and the resulting RaasiArrayListselect
                    // feeds the raasi spinner.
                    Star_Spinner_sel = FindValueinArray(starArrayList, parent.getItemAtPosition(pos).toString());
                    HomeScreen.STAR = Star_Spinner_sel;
                    if (Star_Spinner_sel != 0) {
                        spinner_det6[position].setVisibility(View.VISIBLE);
                        HomeScreen.createSubRasiList();
                        Rassi_arrayadapter = new ArrayAdapter<String>(activity, R.layout.editprof_spinner, HomeScreen.RaasiArrayListselect);
                        Rassi_arrayadapter.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
                        spinner_det6[position].setAdapter(Rassi_arrayadapter);
                    } else {
                        // Going back to the prompt empties the shared raasi list and hides the
                        // raasi spinner again.
                        if (HomeScreen.RaasiArrayListselect != null && HomeScreen.RaasiArrayListselect.size() > 0) {
                            HomeScreen.RaasiArrayListselect.clear();
                        }
                        spinner_det6[position].setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinner_det6[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                    // The raasi label is looked up in HomeScreen.subRasiArrayList, so the key
                    // comes from the static list that createSubRasiList prepared.
                    Spinner_sel_rassi = FindValueinArray(HomeScreen.subRasiArrayList, parent.getItemAtPosition(i).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // The maximum elevation is three times the base, so a base of 4 gives 12.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);

        // Added at index 0, and the same view is returned as the page key, which isViewFromObject
        // compares by identity.
        container.addView(view, 0);
        return view;
    }

    /**
     * Switches the income input of the page tagged with the given position. It does nothing if
     * that page is not currently attached under SearchResultFragment.VHeiHSNew.memCard. Each call
     * builds a fresh range adapter and listener.
     */
    private void enableAnnualRangeSpinner(int position) {
        if (annualIncome_flag == 1) {

            View rowvw = SearchResultFragment.VHeiHSNew.memCard.findViewWithTag(position);
            if (rowvw != null) {
                Spinner annualIncome_spinner = (Spinner) rowvw.findViewById(R.id.spinner_det_annual_income);
                EditText[] annualIncomeEditTexts = new EditText[11];
                // The local array holds only the slot for this position, which points at the text
                // field of the page that was found.
                annualIncomeEditTexts[position] = (EditText) rowvw.findViewById(R.id.pc_et_complete);
                ArrayAdapter<String> annual_income_adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.editprof_spinner, annualIncomeList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // Return the view of drop down items
                        return super.getDropDownView(position, convertView, parent);
                    }

                    @Override
                    public View getView(int pos, View cnvtView, ViewGroup prnt) {
                        return super.getView(pos, cnvtView, prnt);
                    }
                };

                // With key "98" the range spinner replaces the text field. Any other key hides the
                // spinner and shows the numeric text field.
                if (CurrencyKey.equalsIgnoreCase("98")) {
                    annualIncome_spinner.setVisibility(View.VISIBLE);
                    annualIncomeEditTexts[position].setVisibility(View.GONE);
                    annual_income_adapter.setDropDownViewResource(R.layout.editprof_spinner_dropdown_item);
                    annualIncome_spinner.setAdapter(annual_income_adapter);
                    annualIncome_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            // The prompt at position 0 is skipped, so an earlier valid key stays
                            // in place if the user goes back to "-Select-".
                            if (parent.getSelectedItemPosition() > 0) {
                                annualIncome_Selected_key = FindValueinArray(annual_income_key_List, parent.getItemAtPosition(pos).toString());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } else {
                    annualIncomeEditTexts[position].setVisibility(View.VISIBLE);
                    annualIncome_spinner.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Range key taken from annual_income_key_List. It is 0 until a real range is picked or when
     * the label is not found.
     */
    private int annualIncome_Selected_key;

    /**
     * Linear search that returns the key of the first entry whose HTML-decoded value matches the
     * label, ignoring case. It returns 0 when nothing matches, so a real key of 0 cannot be told
     * apart from no match.
     */
    private int FindValueinArray(ArrayList<ArrayClass> arrayList, String value) {
        int selKey = 0;
        Spanned spannedValue = Constants.fromAppHtml(value);
        for (ArrayClass arrVal : arrayList) {
            if (String.valueOf(Constants.fromAppHtml(arrVal.getValue())).equalsIgnoreCase(String.valueOf(spannedValue))) {
                selKey = arrVal.getKey();
                return selKey;
            }
        }
        return selKey;
    }

    private void loadAnnualIncomeList() {
        // Rebuilds both income lists from the cached dynamic array on each call. Keys must be
        // numeric strings, or parseInt throws.
        annual_income_key_List = new ArrayList<>();
        annualIncomeList = new ArrayList<>();
        annualIncomeList.add("-Select-");
        Set<Map.Entry<String, String>> annualIncomeDynamicArray = LocalData.getDynamicArray(activity.getApplicationContext(), LocalData.DYN_ARRAY_ANNUALINCOME_INDEX, null, false);
        if (annualIncomeDynamicArray != null && annualIncomeDynamicArray.size() > 0) {
            for (Map.Entry<String, String> mapEntry1 : annualIncomeDynamicArray) {
                annual_income_key_List.add(new ArrayClass(Integer.parseInt(mapEntry1.getKey().toString()), mapEntry1.getValue().toString()));
                annualIncomeList.add(mapEntry1.getValue().toString());
            }
        }
    }

    /*
    * For rendering Star list **/
    private void loadStar() {
        // Rebuilds the star lists. The raw-label pairs keep map order, the display names are
        // decoded and sorted alphabetically, and the prompt goes first. Because of the sorting,
        // spinner positions do not match keys and selection relies on label lookup.
        starArrayList = new ArrayList<>();
        SpinnerstarArrayList = new ArrayList<>();
        StarArrayListselect = new ArrayList<>();
        if (activity != null) {
            StarArrayListselect.add(activity.getString(R.string.PCS_SEL_STAR));
        }
        Set<Map.Entry<String, String>> starTypeDynamicArray = LocalData.getDynamicArray(activity, LocalData.DYN_ARRAY_STARLIST_INDEX, null, false);
        // Each key must parse as an int. The raw value is stored, while its decoded form is what
        // the spinner shows.
        for (Map.Entry<String, String> mapEntry1 : starTypeDynamicArray) {
            Spanned fromHtml = Constants.fromAppHtml(mapEntry1.getValue().toString());
            starArrayList.add(new ArrayClass(Integer.parseInt(mapEntry1.getKey()), mapEntry1.getValue().toString()));
            SpinnerstarArrayList.add(String.valueOf(fromHtml));
        }
        if (SpinnerstarArrayList.size() > 0) {
            Collections.sort(SpinnerstarArrayList);
        }
        StarArrayListselect.addAll(SpinnerstarArrayList);
    }

    /**
     * The page count follows the shared static list, so it must stay within the 11 slots of the
     * widget arrays.
     */
    @Override
    public int getCount() {
        return HomeScreen.profileComp.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page. This is
     * how a removed card disappears and the remaining cards take their new positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Builds QueryString for the given code, then posts a runnable with zero delay that appends
     * the COMTYPE and source parts and enqueues request 1190. Codes not listed leave QueryString
     * as it was. The runnable reads the field when it runs, so the last query built before then is
     * the one sent.
     */
    private void constructProfessionalUrl(final String entered_value, final String entered_key, String entered_val_add_complete, String add_entered_key, final int tag_postion) {
        Config.getInstance().hideSoftKeyboard(activity);
        //To Construct the Profile Data Query Sting For Professional Preference
        if (tag_postion == 2) {
            // card_position is set here for codes 2 and 4, because those codes come straight from
            // the dialog and bypass constructCompleteProfileData.
            card_position = tag_postion;
            // Name X with id 12 gives
            // "^organisation=X^organisationid=12^collegeAvail=1^profilemodFlg=1".
            QueryString = "^organisation=" + entered_value + "^" + "organisationid=" + entered_key + "^collegeAvail=1^profilemodFlg=1";
            AnalyticsManager.sendEvent("Cards", "Organization", "Submit");
        }
        if (tag_postion == 3) { //To construct Query string for Annual Income
            // The income goes into currencyval, the currency key into currencytype, and
            // annualincome is fixed at 0.
            QueryString = "annualincome=0^currencyval=" + entered_value + "^currencytype=" + entered_key;
        }

        if (tag_postion == 4) { //To construct Query string for Education Details
            card_position = tag_postion;
            QueryString = "^college=" + entered_value + "^collegeid=" + entered_key + "^collegeAvail=1^profilemodFlg=1";
            AnalyticsManager.sendEvent("Cards", "Educational Institution", "Submit");
        }

        if (tag_postion == 5) { //To construct Query string for Family Details
            // A father choice at position 2 gives "^fatherocc=2".
            QueryString = "^fatherocc=" + entered_value;
        }

        if (tag_postion == 6) {
            QueryString = "^motherocc=" + entered_value;
        }

        if (tag_postion == 7) {
            QueryString = "^brothers=" + entered_value + "^sisters=" + entered_val_add_complete + "^brothersmarried=" + entered_key + "^sistersmarried=" + add_entered_key;
        }

        if (tag_postion == 9) { //for raasi, nakshatram
            // This query, unlike most others, has no leading caret. Star key 3 with raasi key 5
            // gives "memstar=3^memraasi=5".
            QueryString = "memstar=" + entered_value + "^memraasi=" + entered_key;
        }

        // Zero delay still defers the send to a later turn of the handler's looper, after the
        // current click handling returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String COMTYPE = "";
                // A COMTYPE extra above 0 on the host activity's launch intent is appended as its
                // own caret part. Otherwise that part is empty.
                if (activity.getIntent().getIntExtra("COMTYPE", 0) > 0)
                    COMTYPE = "^COMTYPE=" + activity.getIntent().getIntExtra("COMTYPE", 0);
                String SOURCETYPE = "";
                // Source type "5" is sent only for the organisation and institution cards. Other
                // codes send an empty source.
                if (tag_postion == 2 || tag_postion == 4)
                    SOURCETYPE = "5";
                // The first argument joins the member id and the app version code with "~". The
                // request path is built from "requestupdate" and four parts, and the reply comes
                // back to mListener under code 1190.
                Call<GenericResponse> call = RetroApiCall.editrequestcall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("requestupdate", new String[]{QueryString, ConstantsNew.Companion.getREQMATRIID(), COMTYPE, SOURCETYPE})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1190);

            }
        }, 0);

    }

    //use this for onClick of submit button
    private void constructCompleteProfileData(int button_pos, final String entered_value, final String currency_key, final String entered_key_add, final String entered_value_add) {
        // card_position is recorded first, so onReceiveResult knows which preference to save.
        // Codes 0 and 1 open screens, and 3, 5, 6, 7 and 9 send an update. Codes 2, 4, 8 and 10
        // are handled before this method is reached.
        card_position = button_pos;
        if (button_pos == 0) {
            // The photo screen is told which screen started it, and the photo flag is raised when
            // the screen opens, not when a photo is saved.
            Intent i = new Intent(activity.getApplicationContext(), AddPhotoScreen.class);
            i.putExtra("AddPhotoPageSource", "CardPagerAdapter");
            activity.startActivity(i);
            PHOTO_CARD_AVAILABLE = 1;
            AnalyticsManager.sendEvent("Cards", "Add Photo", "Click");
        } else if (button_pos == 1) {
            // Opens the editor in horoscope mode for result 1142, passing positionmove, which the
            // click handler set just before.
            Intent i = new Intent(activity, ActivityEditProfile.class);
            i.putExtra("HOROSTATUS", "YES");
            i.putExtra("PCSCardPosition", positionmove);
            activity.startActivityForResult(i, 1142);
            activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
            HORO_CARD_AVAILABLE = 1;
            AnalyticsManager.sendEvent("Cards", "Add Horoscope", "Click");
        } else if (button_pos == 5) {
            constructProfessionalUrl(entered_value, "", "", "", button_pos);
            AnalyticsManager.sendEvent("Cards", "Family Member Father", "Submit");
        } else if (button_pos == 6) {
            constructProfessionalUrl(entered_value, "", "", "", button_pos);
            AnalyticsManager.sendEvent("Cards", "Family Member Mother", "Submit");
        } else if (button_pos == 7) {
            constructProfessionalUrl(entered_value, currency_key, entered_key_add, entered_value_add, button_pos);
            PP_CARD_AVAILABLE = 1;
            AnalyticsManager.sendEvent("Cards", "Family Member Siblings", "Submit");
        } else if (button_pos == 3) {
            // For income, currency_key lands in the key slot, which becomes currencytype in the
            // query.
            constructProfessionalUrl(entered_value, currency_key, "", "", button_pos);
            AnalyticsManager.sendEvent("Cards", "Annual Income", "Submit");
        } else if (button_pos == 9) {
            constructProfessionalUrl(entered_value, currency_key, entered_key_add, entered_value_add, button_pos);
            AnalyticsManager.sendEvent("Cards", "Star/Raasi", "Submit");
        }

    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String errMsg) {
        // Only the update request is handled here. An IOException while parsing leaves the
        // response null, so nothing happens.
        if (requestCode == 1190) {
            BaseResponse genericResponse = null;
            try {
                genericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Success requires RESPONSECODE 1 and ERRCODE 0. Anything else keeps the card in place
            // and saves nothing.
            if (genericResponse != null && genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) {
                // The card at positionmove is removed from the shared list before the refresh, so
                // the rebuilt pager no longer contains it.
                SearchResultFragment.removePCScard(positionmove);
                notifyDataSetChanged();
                if (card_position == 2) {
                    new PreferenceHelper("RememberPassword").putValue("Organization_name", organOrInstName);
                    new PreferenceHelper("RememberPassword").putValue("Organization_id", organOrInstID);
                }
                if (card_position == 3) {
                    // Reads the field entered_value set by the click handler, not the method
                    // parameter, and parses it as a long. Non-numeric text would throw here.
                    new PreferenceHelper("RememberPassword").putValue("Annual_income", Long.parseLong(entered_value));
                }
                if (card_position == 4) {
                    new PreferenceHelper("RememberPassword").putValue("Institution_Name", organOrInstName);
                    new PreferenceHelper("RememberPassword").putValue("Institiude_id", organOrInstID);
                }

                if (card_position == 5) {
                    new PreferenceHelper("RememberPassword").putValue("Father_Occupation", entered_value);
                }
                if (card_position == 6) {
                    new PreferenceHelper("RememberPassword").putValue("Mother_Occupation", entered_value);
                }
                if (card_position == 7) {
                    new PreferenceHelper("RememberPassword").putValue("Sibling_Details", entered_value);
                }
                if (card_position == 9) {
                    // Stores the star and raasi keys chosen in the spinners, not their labels.
                    new PreferenceHelper("RememberPassword").putValue("Star", Star_Spinner_sel);
                    new PreferenceHelper("RememberPassword").putValue("Raasi", Spinner_sel_rassi);
                }
            }

        }
    }

    /**
     * Errors are ignored: the card stays, no message is shown and no preference changes.
     */
    @Override
    public void onReceiveError(int requestCode, String errorMsg) {

    }
}

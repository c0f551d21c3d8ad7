/*
 * Shows the result screen after a payment. On creation it waits one second, then sends a benefits
 * request tagged 1268. onReceiveResult parses the reply into paymentsuccessbenfits and chooses one
 * of three layouts: a combo-pack screen, a package-benefits list, or a bare screen with the
 * benefit sections hidden. The parsed reply and the two strings add_match_content and
 * combo_app_link are the state that onClick, the add-match dialog and subscribeMemberShip read
 * later. That is safe because the click listeners are only attached inside onReceiveResult, after
 * the parse. The continue buttons in the combo view and dialog, the home button, back, and the
 * matching-profiles button when no upsell applies all go through movetoSplash, while the upsell
 * button fills the static PaymentSettings fields and opens PaymentOptions.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.login.SplashScreen;
import com.seldenor.upgrade.PaymentOptions;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.model.PaymentBenefits;
import app.model.GenericResponse;

import app.payment.PaymentSettings;
import app.payment.ShortlistState;

/**
 * The activity is its own ResultCallback, so replies to both requests it enqueues, tagged 1268 and
 * 1219, arrive in onReceiveResult.
 */
public class PaymentSuccess extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Parsed benefits reply; it stays null until the 1268 response has been handled, and onClick
     * and subscribeMemberShip read it afterwards.
     */
    private PaymentBenefits paymentsuccessbenfits;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Set only in the combo branch of onReceiveResult, and only when the server value is
     * non-empty; otherwise they stay null, and the add-match dialog treats null and "" the same
     * way.
     */
    private String add_match_content,combo_app_link;
    private Toolbar toolbar;
    /**
     * Loading overlay shown while the request is pending; onReceiveResult hides it first, whatever
     * the request type.
     */
    private LinearLayout payment_success_progressbar;
    /**
     * Retrofit service built once, during field initialisation, from the shared client.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Refers to this activity; it is handed to enqueueRequest so that responses come back to
     * onReceiveResult.
     */
    private ResultCallback mListener = this;
    /**
     * Alternative root views: the combo branch shows the first and hides the second, while the
     * other branches only hide the first.
     */
    private ScrollView combo_pack_success_lay, payment_success_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success);
        setToolbarTitle(getString(R.string.payment_success));
        payment_success_progressbar = (LinearLayout) findViewById(R.id.payment_success_progressbar);
        toolbar = (Toolbar)findViewById(com.seldenor.R.id.toolbar);
        // The toolbar starts hidden; the branch chosen in onReceiveResult decides whether it is
        // shown.
        toolbar.setVisibility(View.GONE);
        combo_pack_success_lay = (ScrollView) findViewById(R.id.combo_pack_success_lay);
        payment_success_lay = (ScrollView) findViewById(R.id.payment_success_lay);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // Custom dimensions 3 and 4 are filled with the app state value and the app name, on the
        // tracker initialised just above.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        HomeScreen.DashBoardDirectUrl = "";
        // Until a reply arrives, the screen keeps its XML state with the toolbar hidden.
        callpaymentsuccessresult();
    }

    /**
     * When a network is available, it shows the progress overlay and posts a runnable to a Handler
     * on the current thread's looper with a 1000 ms delay; the runnable builds the URL for id 1268
     * and enqueues the call tagged 1268. When offline, no request is made: the problem is reported
     * and the user is sent to the splash screen.
     */
    private void callpaymentsuccessresult(){
        if (Config.getInstance().isNetworkAvailable()) {
            payment_success_progressbar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new BMThread() {
                public void run() {
                    Bundle BundledValues = new Bundle();
                    BundledValues.putInt("payment_success_benifits", 1268);
                    BundledValues.putString("urlConstant", "payment_success_benifits");
                    Call<PaymentBenefits> apiCall;
                    String urlLink = new ApiUrlBuilder().buildUrl(1268);
                    StringBuilder builder = new StringBuilder();
                    // The helper writes into the builder using "~" as a separator, and
                    // APPVERSIONCODE is appended after it; the resulting string is the first
                    // argument of the call, and the URL from buildUrl, converted by
                    // constructApiUrlMap, is the second.
                    UiUtils.appendMatriIdAndString(builder, "~");
                    apiCall = RetroApiCall.goappsuccespayment(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(urlLink));
                    // The tag 1268 must match the check in onReceiveResult, or the reply only
                    // hides the progress overlay and is otherwise ignored.
                    ApiClient.getInstance().enqueueRequest(apiCall, mListener, 1268);
                }
            }, 1000L);

        } else {
            Config.getInstance().reportNetworkProblem();
            // There is no retry when offline; the screen is left straight away for the splash
            // screen.
            movetoSplash();
        }
    }
    /**
     * Adds one horizontal row per benefit string to the given layout, with an arrow image followed
     * by HTML-rendered text. An empty array adds nothing. Any exception stops the loop: rows
     * already added stay, and nothing is logged. Its only caller is the add-match dialog, which
     * passes add_match_content split on "~".
     */
    private void generatebenefitstext(String[] individual_benefits, LinearLayout benifits_detail_lay) {
        try {
            if (individual_benefits.length > 0) {

                for (String benifits : individual_benefits) {
                    LinearLayout combo_benefits_parent_lay = new LinearLayout(PaymentSuccess.this);
                    LinearLayout.LayoutParams combobenifits_parent_LayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each row gets 4sdp of padding above and below, converted to pixels from the
                    // dimension resource.
                    combo_benefits_parent_lay.setPadding(0, getResources().getDimensionPixelSize(R.dimen._4sdp), 0, getResources().getDimensionPixelSize(R.dimen._4sdp));
                    combo_benefits_parent_lay.setLayoutParams(combobenifits_parent_LayoutParam);
                    combo_benefits_parent_lay.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams dash_arrowParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    ImageView dash_arrow_image = new ImageView(this);
                    dash_arrow_image.setImageResource(R.drawable.dash_arrow_card);
                    // The 4sdp top margin lowers the arrow to line up with the text, and the 10sdp
                    // right margin separates it from the text.
                    dash_arrowParam.setMargins(0, getResources().getDimensionPixelSize(R.dimen._4sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    dash_arrow_image.setLayoutParams(dash_arrowParam);
                    combo_benefits_parent_lay.addView(dash_arrow_image);

                    LinearLayout.LayoutParams benefitstextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView benefit_content = new TextView(this);
                    benefit_content.setLayoutParams(benefitstextParam);
                    String decryptContent = "";

                    // The stored mobile value is read with "" as default and decrypted on every
                    // iteration, including rows that contain no placeholder.
                    String mobile = (String) new PreferenceHelper()
                            .getValueOrDefault("Mem_Mobile", "");
                    String DycuptedNumber = Constants.getDecryptText(mobile);
                    // "#####" marks where the phone details go, and replace substitutes every
                    // occurrence before HTML parsing. For example, "Reach us on #####" gets the
                    // result of getDecryptedPhoneDetails in place of the marker.
                    if(benifits.contains("#####")) {
                        decryptContent = Config.getInstance().getDecryptedPhoneDetails(DycuptedNumber);
                        benefit_content.setText(Constants.fromAppHtml(benifits.replace("#####", decryptContent)));
                    }else {
                        benefit_content.setText((Constants.fromAppHtml(benifits)));
                    }
                    benefit_content.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._25sdp), 0);
                    // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                    // being scaled a second time as sp.
                    benefit_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sp));
                    benefit_content.setTextColor(getResources().getColor(R.color.mat_font_title));
                    combo_benefits_parent_lay.addView(benefit_content);
                    benifits_detail_lay.addView(combo_benefits_parent_lay);

                }
            }

        } catch (Exception e) {
        }
    }
    @Override
    public void onReceiveError(int requestType, String response) {  }

    /**
     * The progress overlay is hidden for any request type, including the 1219 reply from
     * subscribeMemberShip; only a non-null response tagged 1268 is parsed. The whole body sits in
     * one try block, so any exception, such as a missing nested object, is logged through TrackLog
     * and the remaining setup is skipped, leaving the screen partly updated.
     */
    @Override
    public void onReceiveResult(int nRequestType, Response resResponse, String Respbody) {
        try {
            payment_success_progressbar.setVisibility(View.GONE);
            if (resResponse != null && nRequestType == 1268) {
                paymentsuccessbenfits = ApiClient.getInstance().parseBody(resResponse, PaymentBenefits.class);
                TextView go_matching_profiles = (TextView) findViewById(R.id.go_matching_profiles);
                TextView benifit_con_2 = (TextView) findViewById(R.id.benifit_con_2);
                // The flash-deal sentence is built whenever TUMELIGIBLE is 1, before RESPONSECODE
                // is checked, and it hides package_describe.
                if(paymentsuccessbenfits.TUMELIGIBLE == 1) {
                    StrikethroughSpan STRIKE_TROUGH_SPAN = new StrikethroughSpan();
                    String flashDealWord = "FLASH DEAL!";
                    // Example: ACTUALAMOUNT "1000", OFFERAMOUNT "700" and VALIDITY "3 Months" give
                    // "You are now eligible for a FLASH DEAL! Pay just 1000 700 more and enjoy 3
                    // Months Validity."
                    String fullStr = "You are now eligible for a FLASH DEAL! Pay just " + paymentsuccessbenfits.UPSELLING.ACTUALAMOUNT
                            + " " + paymentsuccessbenfits.UPSELLING.OFFERAMOUNT
                            + " more and enjoy " + paymentsuccessbenfits.UPSELLING.VALIDITY + " Validity.";

                    String strike = paymentsuccessbenfits.UPSELLING.ACTUALAMOUNT;
                    String bold1 = paymentsuccessbenfits.UPSELLING.VALIDITY;
                    String bold2 = paymentsuccessbenfits.UPSELLING.OFFERAMOUNT;
                    findViewById(R.id.package_describe).setVisibility(View.GONE);
                    // BufferType.SPANNABLE makes getText return a Spannable, which is what lets
                    // the cast on the next line succeed; with a normal buffer that cast would
                    // fail.
                    benifit_con_2.setText(fullStr, BufferType.SPANNABLE);
                    Spannable spannable1 = (Spannable) benifit_con_2.getText();
                    // Each span is placed with indexOf, so it covers the first occurrence of the
                    // value in the sentence. A value that is not found gives -1, setSpan throws,
                    // and processing ends in the catch block. In the example above, "1000" is
                    // struck through.
                    spannable1.setSpan(STRIKE_TROUGH_SPAN, fullStr.indexOf(strike), fullStr.indexOf(strike)
                            + strike.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new StyleSpan(Typeface.BOLD), fullStr.indexOf(bold1), fullStr.indexOf(bold1)
                            + bold1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new StyleSpan(Typeface.BOLD), fullStr.indexOf(bold2), fullStr.indexOf(bold2)
                            + bold2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The validity and offer amount get opaque black on top of bold, and "FLASH
                    // DEAL!" gets a fixed accent colour.
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff000000")), fullStr.indexOf(bold1),
                            fullStr.indexOf(bold1) + bold1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff000000")), fullStr.indexOf(bold2),
                            fullStr.indexOf(bold2) + bold2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff973e")), fullStr.indexOf(flashDealWord),
                            fullStr.indexOf(flashDealWord) + flashDealWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                }
                // The listener is attached only here, after the parse, which is what guarantees
                // onClick never runs before paymentsuccessbenfits is set.
                go_matching_profiles.setOnClickListener(this);
                // For ShortlistState.status 8 or 9 the button text changes; in the package branch
                // with TUMELIGIBLE 1, the text set later in the eligible block replaces it.
                if ((ShortlistState.status == 8 || ShortlistState.status == 9)) {
                    go_matching_profiles.setText(getResources().getString(R.string.profile_complete));
                }
                // The COMBOAVAILABLE checks come down to a null-guarded equals("1"); the combo
                // layout also needs RESPONSECODE 1 and ERRCODE 0.
                if (paymentsuccessbenfits.RESPONSECODE == 1 && paymentsuccessbenfits.ERRCODE == 0 && paymentsuccessbenfits.COMBOAVAILABLE != null && !paymentsuccessbenfits.COMBOAVAILABLE.equals("") && paymentsuccessbenfits.COMBOAVAILABLE.equals("1")) {
                    toolbar.setVisibility(View.GONE);
                    combo_pack_success_lay.setVisibility(View.VISIBLE);
                    payment_success_lay.setVisibility(View.GONE);
                    TextView comboBenifitsContent = (TextView)findViewById(R.id.combo_benefits_content);
                    TextView continueToAppTV = (TextView) findViewById(R.id.continue_to_app);
                    TextView add_a_match = (TextView) findViewById(R.id.combo_add_match_lay);
                    add_a_match.setOnClickListener(this);
                    // An empty or null SUCCESSCONTENT leaves the text from the XML layout.
                    if (paymentsuccessbenfits.SUCCESSCONTENT!=null && !paymentsuccessbenfits.SUCCESSCONTENT.equals("")) {
                        comboBenifitsContent.setText(Constants.fromAppHtml(paymentsuccessbenfits.SUCCESSCONTENT));
                    }
                    // The continue label is a format string filled with the app name.
                    continueToAppTV.setText(getResources().getString(R.string.continue_to_app_txt,getResources().getString(R.string.app_name)));
                    continueToAppTV.setOnClickListener(this);
                    // Kept for the add-match dialog, which splits this value on "~" into benefit
                    // rows.
                    if (paymentsuccessbenfits.ADDMATCHCONTENT!=null && !paymentsuccessbenfits.ADDMATCHCONTENT.equals("")) {
                        add_match_content  = paymentsuccessbenfits.ADDMATCHCONTENT;
                    }
                    if (paymentsuccessbenfits.COMBOAPPSTORELINK!=null && !paymentsuccessbenfits.COMBOAPPSTORELINK.equals("")) {
                        combo_app_link  = paymentsuccessbenfits.COMBOAPPSTORELINK;
                    }
                    // The combo screen is drawn under a transparent status bar because the toolbar
                    // stays hidden.
                    statusbartransparent();
                } else if (paymentsuccessbenfits.RESPONSECODE == 1 && paymentsuccessbenfits.ERRCODE == 0) {
                    toolbar.setVisibility(View.VISIBLE);
                    combo_pack_success_lay.setVisibility(View.GONE);
                    LinearLayout calss_benifits_drawable = (LinearLayout) findViewById(R.id.classic_packages_benifits_drawable);
                    LinearLayout calss_benifits_Texts = (LinearLayout) findViewById(R.id.calssic_benifits_details);
                    RelativeLayout tum_Eligible_lay = (RelativeLayout) findViewById(R.id.tum_eligible);
                    TextView memType = (TextView) findViewById(R.id.mem_type_value);
                    TextView dont_miss_txt = (TextView) findViewById(R.id.dont_miss_txt);
                    View lineSep = findViewById(R.id.line_sep);
                    View lineSep1 = findViewById(R.id.line_sep1);
                    // Example: VALIDITY "6 Months" and AMOUNT "1500" give " 6 Months - 1500", with
                    // a leading space after the label.
                    memType.setText(" "+paymentsuccessbenfits.PACKAGEINFO.VALIDITY +" - "+ paymentsuccessbenfits.PACKAGEINFO.AMOUNT);
                    String Pkgbenifits,PkgIcons;
                    TextView Membership_title = (TextView) findViewById(R.id.Membership_title);
                    TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
                    // When eligible, the titles, benefits and icon names come from UPSELLING, and
                    // the upsell panel, separators and savings line are shown. For example,
                    // PERCENTAGE "30" gives "Don't miss out. 30% savings every month."
                    if(paymentsuccessbenfits.TUMELIGIBLE == 1) {
                        if (paymentsuccessbenfits.UPSELLING.PKGBENIFITTITLE!=null && !paymentsuccessbenfits.UPSELLING.PKGBENIFITTITLE.equals("")) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(paymentsuccessbenfits.UPSELLING.PKGBENIFITTITLE);
                        }
                        Membership_title.setText(paymentsuccessbenfits.UPSELLING.BENIFITSTITLE);
                        Pkgbenifits = paymentsuccessbenfits.UPSELLING.PKGBENEFITS;
                        PkgIcons = paymentsuccessbenfits.UPSELLING.PKGBENIFITIMG;
                        tum_Eligible_lay.setVisibility(View.VISIBLE);
                        go_matching_profiles.setText(getResources().getString(R.string.switch_to_TUM));
                        lineSep.setVisibility(View.VISIBLE);
                        lineSep1.setVisibility(View.VISIBLE);
                        dont_miss_txt.setText("Don\'t miss out. " + paymentsuccessbenfits.UPSELLING.PERCENTAGE + "% savings every month.");
                        dont_miss_txt.setVisibility(View.VISIBLE);
                    }else{
                        // Otherwise the same values come from PACKAGEINFO, and the upsell views
                        // keep their XML visibility.
                        if (paymentsuccessbenfits.PACKAGEINFO.PKGBENIFITTITLE!=null && !paymentsuccessbenfits.PACKAGEINFO.PKGBENIFITTITLE.equals("")) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(paymentsuccessbenfits.PACKAGEINFO.PKGBENIFITTITLE);
                        }
                        Membership_title.setText(paymentsuccessbenfits.PACKAGEINFO.BENIFITSTITLE);
                        Pkgbenifits = paymentsuccessbenfits.PACKAGEINFO.PKGBENEFITS;
                        PkgIcons = paymentsuccessbenfits.PACKAGEINFO.PKGBENIFITIMG;
                    }

                    // This is 32dp converted to pixels and rounded. At density 1.5 it gives (int)
                    // 48.5 = 48, so the narrow padding applies; at density 2.0 it gives 64, so the
                    // wider left padding applies.
                    final int scale = (int) (32.0f * getResources().getDisplayMetrics().density + 0.5f);
                    // The switch below picks drawables by position in this array, so reordering it
                    // changes which icon each name gets; position 9 is the bullet used as the
                    // fallback.
                    int[] Images_array = {R.drawable.img_plan1,R.drawable.img_plan2,R.drawable.img_plan3,R.drawable.img_plan4,R.drawable.img_plan5,R.drawable.img_plan7,R.drawable.img_plan8,R.drawable.img_plan9,R.drawable.img_plan10,R.drawable.iimg_bullet,R.drawable.ic_pay_sms_icon,R.drawable.ic_video,};
                    // The two lists are parallel: icon entry i decorates benefit row i. The icon
                    // list must have at least as many "~" parts as the benefit list, or
                    // Image_split[i] throws and the remaining rows are skipped by the outer catch.
                    // Example: "Calls~Chat" with "phoneicon~chaticon" gives two rows with the
                    // phone and chat drawables.
                    String[] splitdata = Pkgbenifits.split("~");
                    String[] Image_split = PkgIcons.split("~");
                    int i = 0;
                    for ( String datas : splitdata) {
                        TextView textView  = new TextView(PaymentSuccess.this);
                        textView.setText(datas);
                        // Both branches use the same text size; only the raw-pixel left and right
                        // padding differs.
                        if (scale <= 50) {
                            textView.setPadding(3, 4, 2, 4);
                            textView.setCompoundDrawablePadding(8);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
                        } else if (scale > 50) {
                            textView.setPadding(15, 4, 5, 4);
                            textView.setCompoundDrawablePadding(8);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        calss_benifits_Texts.addView(textView);

                        ImageView imageView = new ImageView(PaymentSuccess.this);
                        // The membership type is always read from PACKAGEINFO, even when the
                        // benefits came from UPSELLING; the two twin-pack types always get the
                        // bullet icon.
                        if(!(paymentsuccessbenfits.PACKAGEINFO.MEMBERSHIPTYPE.equalsIgnoreCase("TWINPACK") || paymentsuccessbenfits.PACKAGEINFO.MEMBERSHIPTYPE.equalsIgnoreCase("TWINPACK TILL_U_MARRY"))) {
                            // Example: "smsicon" maps to position 10, and "premiumicon" reuses
                            // position 6 like "uninterruptedicon"; any unknown name falls back to
                            // the bullet at position 9.
                            switch (Image_split[i]) {
                                case "phoneicon":            // Phone Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[0], 0, 0, 0);
                                    break;
                                case "messagesicon":            // Message Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[1], 0, 0, 0);
                                    break;
                                case "chaticon":            //Chat Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[2], 0, 0, 0);
                                    break;
                                case "membershiptagicon":    // Membershiptag Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[3], 0, 0, 0);
                                    break;
                                case "highlightericon":   //Highlight Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[4], 0, 0, 0);
                                    break;
                                case "horoscopeicon":    // Horoscope Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[5], 0, 0, 0);
                                    break;
                                case "uninterruptedicon": // UNINTERRUPTED Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[6], 0, 0, 0);
                                    break;
                                case "executiveicon": // EXECUTIVE Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[7], 0, 0, 0);
                                    break;
                                case "visibilityicon": // VISIBILITY Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[8], 0, 0, 0);
                                    break;
                                case "smsicon": // SMS Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[10], 0, 0, 0);
                                    break;
                                case "videocallicon":   //Video Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[11], 0, 0, 0);
                                    break;
                                case "premiumicon":   //Premium Icon
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[6], 0, 0, 0);
                                    break;
                                default:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[9], 0, 0, 0);
                                    break;

                            }
                        } else { textView.setCompoundDrawablesWithIntrinsicBounds(Images_array[9], 0, 0, 0); }
                        // Moves the parallel index forward so the next benefit row reads the next
                        // icon name.
                        i += 1;
                        // Each benefit row also adds one ImageView with no image to the drawable
                        // container.
                        calss_benifits_drawable.addView(imageView);
                    }
                }else {
                    // When RESPONSECODE is not 1 or ERRCODE is not 0, the toolbar is shown, both
                    // benefit sections are hidden and the title is blanked; the combo layout stays
                    // as it is.
                    toolbar.setVisibility(View.VISIBLE);
                    LinearLayout classic_benifits = (LinearLayout) findViewById(R.id.classic_benifits);
                    LinearLayout package_describe = (LinearLayout) findViewById(R.id.package_describe);
                    TextView membership_title = (TextView) findViewById(R.id.Membership_title);
                    classic_benifits.setVisibility(View.GONE);
                    package_describe.setVisibility(View.GONE);
                    membership_title.setText("");
                }
            }
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_matching_profiles:
                // An eligible user is taken into the upsell payment flow and anyone else goes to
                // the splash screen; the analytics event is sent in both cases.
                if(paymentsuccessbenfits.TUMELIGIBLE == 1){
                    subscribeMemberShip(paymentsuccessbenfits.UPSELLING.PKGID, paymentsuccessbenfits.UPSELLING.NORMALAMOUNT,paymentsuccessbenfits.UPSELLING.VALIDITY,paymentsuccessbenfits.UPSELLING.MEMBERSHIPTYPE);
                }else {
                    movetoSplash();
                }
                AnalyticsManager.sendEvent("Payment-Success", "Go To Matching Profiles", "Clicked");
                break;
            case R.id.continue_to_app:
                movetoSplash();
                break;
            case R.id.combo_add_match_lay:
                try {
                    // The wrapper applies the CustomAlertDialog style to the dialog built from the
                    // combo_additional_match layout.
                    ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.CustomAlertDialog );
                    AlertDialog.Builder filter_builder = new AlertDialog.Builder(ctw);
                    LayoutInflater inflater = getLayoutInflater();
                    View additionalMacthView = inflater.inflate(R.layout.combo_additional_match, null);
                    LinearLayout additionalBenifitLay = (LinearLayout) additionalMacthView.findViewById(R.id.benefits_details);
                    TextView single_continue = (TextView) additionalMacthView.findViewById(R.id.continue_to_matches);
                    TextView install_app_cta = (TextView) additionalMacthView.findViewById(R.id.install_app_cta);
                    // Benefit rows are added only when the combo branch stored add_match_content;
                    // otherwise the section stays empty.
                    if (add_match_content!=null && !add_match_content.equals("")) {
                        String[] split_add_match_benefits = add_match_content.split("~");
                        generatebenefitstext(split_add_match_benefits, additionalBenifitLay);
                    }
                    // The install button appears only when the combo branch stored an app link.
                    if (combo_app_link!=null && !combo_app_link.equals("")) {
                        install_app_cta.setVisibility(View.VISIBLE);
                    }else {
                        install_app_cta.setVisibility(View.GONE);
                    }
                    single_continue.setText(getResources().getString(R.string.continue_to_view_match_in ,getResources().getString(R.string.app_name)));
                    filter_builder.setView(additionalMacthView);
                    AlertDialog cancel_confirm = filter_builder.create();
                    // A touch outside does not close the dialog; the continue button dismisses it
                    // and leaves for the splash screen.
                    cancel_confirm.setCanceledOnTouchOutside(false);
                    cancel_confirm.show();
                    // The listeners are attached after show, and they capture the dialog so that
                    // continue can dismiss it before navigating.
                    single_continue.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            cancel_confirm.dismiss();
                            movetoSplash();
                        }
                    });
                    install_app_cta.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Opens the stored link with ACTION_VIEW; the dialog stays open behind
                            // the opened activity.
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(combo_app_link)));
                        }
                    });
                }catch (Exception e) {  }
                break;
        }
    }

    /**
     * Reads the window attributes, then either ORs the bits in or clears them with AND NOT, and
     * writes the attributes back; nothing changes until setAttributes runs. For example, on =
     * false with FLAG_TRANSLUCENT_STATUS clears only that bit and keeps every other flag.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {  }
    }

    /**
     * The layout flags let content extend behind the status bar, and the translucent flag is
     * cleared so that the transparent colour set next takes effect. Any exception is dropped,
     * leaving the default status bar.
     */
    private void statusbartransparent() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setWindowFlag(PaymentSuccess.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }catch (Exception e){  }
    }

    /**
     * Sets the country code, then enqueues a request tagged 1219, whose reply only hides the
     * progress overlay in onReceiveResult. It then copies the currency, package id and gateway and
     * card statuses from UPSELLING.CITRUSPAY into the static PaymentSettings fields before
     * starting PaymentOptions with the package extras.
     */
    private void subscribeMemberShip(int pkgId, int amount, String validity,String membershipTitle){
        // AppState.CN is used when it is non-empty; otherwise the country code falls back to "IN".
        if(AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
            PaymentSettings.countryCode = AppState.getInstance().CN;
        else
            PaymentSettings.countryCode = "IN";
        Bundle requestname_ = new Bundle();
        requestname_.putString("urlConstant","subscriptions");
        Call<GenericResponse> apiCall;
        // Two empty query parameters are passed to buildUrl for id 1219.
        String[] qparams = new String[]{"",""};
        String urlLink = new ApiUrlBuilder().buildUrl(1219, qparams);
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        apiCall = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(urlLink));
        ApiClient.getInstance().enqueueRequest( apiCall,mListener, 1219);
        // These static fields are shared application state, and they are all assigned before
        // startActivity so they hold this package's values when PaymentOptions starts.
        PaymentSettings.paymentCurrency = paymentsuccessbenfits.UPSELLING.CURRENCY;
        PaymentSettings.packageId = pkgId;
        PaymentSettings.citrusGatewayStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        PaymentSettings.citrusDebitCardStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentSettings.citrusCreditCardStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentSettings.citrusNetBankingStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
        PaymentSettings.citrusCreditMasterCardStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusCreditVisaStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusCreditMaestroStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusCreditAmexStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusCreditDiscoverStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;
        PaymentSettings.citrusDebitMasterCardStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusDebitVisaStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusDebitMaestroStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusDebitAmexStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusDebitDiscoverStatus = paymentsuccessbenfits.UPSELLING.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;
        // PCKGPRICE carries the integer amount passed in, NORMALAMOUNT from onClick, while
        // PCKGPRICEVALUE carries OFFERAMOUNT rendered from HTML to plain text.
        Intent needspayment = new Intent(getApplicationContext(), PaymentOptions.class);
        needspayment.putExtra("PCKGNAME", membershipTitle);
        needspayment.putExtra("PCKGCURRENCY", paymentsuccessbenfits.UPSELLING.CURRENCY);
        needspayment.putExtra("PCKGPRICE", amount);
        needspayment.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(paymentsuccessbenfits.UPSELLING.OFFERAMOUNT).toString());
        needspayment.putExtra("PKGID",  pkgId);
        startActivity(needspayment);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes to the splash screen instead of simply finishing this
            // activity.
            case android.R.id.home:
                movetoSplash();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onResume() {
        super.onResume();
        // A screen-view event is sent on every resume, including the first one after onCreate.
        AnalyticsManager.sendScreenViewFA(this,"paymentsuccesspage");
    }
    /**
     * The combined flags clear the whole task, so the splash screen becomes its only activity. For
     * ShortlistState.status 8 or 9 it also passes paymentregister = true and resets
     * AppState.registration_flag to 0 before starting.
     */
    private void movetoSplash(){
        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (ShortlistState.status == 8 || ShortlistState.status == 9) {
            intent.putExtra("paymentregister", true);
            AppState.getInstance().registration_flag = 0;
        }
        startActivity(intent);
    }
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the splash screen is then started in a
        // cleared task anyway.
        super.onBackPressed();
        movetoSplash();
    }
}

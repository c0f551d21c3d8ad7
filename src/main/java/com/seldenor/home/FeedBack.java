/*
 * Collects a user's written feedback, or a request to be called back, and sends it to the server,
 * then reacts to the reply on the same screen. onCreate reads the launch extras, decides which
 * help options and upgrade prompt to show, fills in the helpline number and records network type
 * and carrier in static fields. onClick handles every tappable view. Both submit paths enqueue the
 * same feedback request with request code 1151, and onReceiveResult matches on that code. The
 * shared AppState.feedbackcall flag must be set before a call-back request is enqueued, because it
 * is how the reply handler tells a call-back reply from a typed-feedback reply.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;

import retrofit2.Call;
import retrofit2.Response;

import app.model.BaseResponse;
import app.model.ApiResponse;

/**
 * The activity is its own click listener for every wired view and its own ResultCallback for the
 * requests it enqueues.
 */
public class FeedBack extends BaseActivity implements ResultCallback, View.OnClickListener {

    private static final String TAG = LogBuilder.makeLogTag("FeedBack");

    /**
     * Extra text from the "errmsg" extra, appended to Comments on both submit paths; it becomes
     * null when the extra is absent, which is why each use checks for null first.
     */
    private String errcontent = "";
    private EditText feedback_edt;
    private TextView feedback_btn, feedback_success, right_txt1, right_txt2;
    private ImageView right_icn;
    private LinearLayout progressBar;
    /**
     * The typed comment with every space character removed, used only for the 15-character
     * minimum-length check.
     */
    private String CommentsReplace;
    /**
     * Static, so the value outlives this activity instance; it is overwritten on every submit
     * attempt.
     */
    public static String Comments;
    private final Context context = this;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Built once per activity instance, when the fields are initialized.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so that results arrive in onReceiveResult or onReceiveError of this
     * activity.
     */
    private ResultCallback mListener = this;
    /**
     * Request code, set to 1151 in onCreate and matched by the switch in onReceiveResult.
     */
    private int type;
    private LinearLayout feed_layout;
    public static String Network_info;
    /**
     * Static and only overwritten with a non-empty carrier name, so it keeps the last known
     * carrier across later launches and stays "UnKnown" until one is read.
     */
    public static String operatorName = "UnKnown";


    /**
     * Static fields written by onCreate from the launch extras; pageType is also set to "7" by the
     * call-back path.
     */
    public static Double rateValue = 0.0;
    public static String pageType = "1";
    /**
     * Filled in onCreate before any click handler can read it for the dial intents.
     */
    private static String Helpline_number = "";

    private TextView Updateaction;
    private LinearLayout update_layout;

    /**
     * Chooses the screen name reported in onResume; false when the extra is missing.
     */
    private boolean LowRating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feed_back_form);
        setToolbarTitle(getString(R.string.lp_feedback));
        // Must match the case label in onReceiveResult, or replies to this screen's requests fall
        // through the switch unhandled.
        type = 1151;

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            // getDouble gives 0.0 when "ratevalue" is missing, so a missing rating counts as below
            // 4 in the pageType "2" checks.
            rateValue = mBundle.getDouble("ratevalue");
            // Defaults to "1" when "PageType" is absent, so the equals checks further down in
            // onCreate cannot hit null.
            pageType = mBundle.getString("PageType", "1");


            errcontent = mBundle.getString("errmsg");
            LowRating = mBundle.getBoolean("LowRating");

        } else {
            pageType = "1";
        }
        /* replace the action bar up icon */
        int actionBarTitleId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (actionBarTitleId > 0) {
            ImageView title = findViewById(actionBarTitleId);
            if (title != null) {
                title.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        progressBar = findViewById(R.id.ProgressBar);
        feed_layout = findViewById(R.id.feed_layout);
        LinearLayout feed_container = findViewById(R.id.feed_container);
        LinearLayout call_us = findViewById(R.id.feedback_bottom_lay_callus),

                taphere = findViewById(R.id.feedback_bottom_lay_taphere),
                choose = findViewById(R.id.feedback_bottom_lay_opt),
                chatnow = findViewById(R.id.feedback_bottom_lay_ct);
        feedback_edt = findViewById(R.id.feedback_edt);
        feedback_btn = findViewById(R.id.feedback_btn);
        TextView feedback_header = findViewById(R.id.feedback_header_txt);
        feedback_success = findViewById(R.id.feedback_success);
        TextView call_us_txt = findViewById(R.id.feedback_helpline_no);

        update_layout = findViewById(R.id.update_layout);
        Updateaction = findViewById(R.id.Updateaction);

        // Hidden by default and shown only for pageType "2" with a rating below 4 when the UPGRADE
        // preference is true.
        update_layout.setVisibility(View.GONE);

        TextView ct_txt = findViewById(R.id.txt_contact_phone);
        TextView ct_txt1 = findViewById(R.id.feedback_helpline_no_ct);
        //Freshchat
        right_txt1 = findViewById(R.id.right_txt1);
        right_txt2 = findViewById(R.id.right_txt2);
        right_icn = findViewById(R.id.right_icn);
        call_us_txt.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
        feed_container.setOnClickListener(this);
        call_us.setOnClickListener(this);
        taphere.setOnClickListener(this);
        chatnow.setOnClickListener(this);
        Updateaction.setOnClickListener(this);

        // A non-empty "stackTrace" extra triggers the submit handler at once, before the
        // visibility setup below runs; it goes through the same network and 15-character checks as
        // a user tap, and those checks measure only the edit text, not errcontent.
        if (mBundle != null) {
            if (!TextUtils.isEmpty(mBundle.getString("stackTrace"))) {
                feedback_btn.performClick();
            }
        }


        // Defaulting an empty or null CN to "IN" keeps the equals calls below from failing on
        // null.
        if (AppState.getInstance().CN == null || AppState.getInstance().CN.equals("")) {
            AppState.getInstance().CN = "IN";
        }

        // For pageType "2" with a rating below 4, both option rows are hidden in every country.
        // Otherwise "IN" shows the choose row and hides chat, and any other country does the
        // reverse. For example, CN "US" with pageType "1" hides choose and shows chatnow.
        if (AppState.getInstance().CN.equals("IN")) {
            if (pageType.equals("2") && rateValue < 4) {
                choose.setVisibility(View.GONE);
                chatnow.setVisibility(View.GONE);

                // The preference defaults to FALSE when the key is absent, so the cast to Boolean
                // never sees null from that default.
                if ((Boolean) new PreferenceHelper().getValueOrDefault("UPGRADE", Boolean.FALSE)) {
                    update_layout.setVisibility(View.VISIBLE);
                    AnalyticsManager.sendEvent("VersionUpdate", "Feedback", "Served");
                }

            } else {
                choose.setVisibility(View.VISIBLE);
                chatnow.setVisibility(View.GONE);

            }
        } else {
            if (pageType.equals("2") && rateValue < 4) {
                choose.setVisibility(View.GONE);
                chatnow.setVisibility(View.GONE);

                if ((Boolean) new PreferenceHelper().getValueOrDefault("UPGRADE", Boolean.FALSE)) {
                    update_layout.setVisibility(View.VISIBLE);
                    AnalyticsManager.sendEvent("VersionUpdate", "Feedback", "Served");
                }


            } else {
                choose.setVisibility(View.GONE);
                chatnow.setVisibility(View.VISIBLE);

            }
        }
        // Any other header value leaves the text from the layout unchanged.
        if (Constants.FeedBackHeader.equals("isfeedback")) {
            feedback_header.setText(getResources().getString(R.string.how_was_exp));
        } else if (Constants.FeedBackHeader.equals("isratebar")) {

            feedback_header.setText(getResources().getString(R.string.tell_us));
        }

        // Helpline_number
        if (Constants.CCNUM != null && !Constants.CCNUM.equals("")) {
            Helpline_number = Constants.CCNUM;
        } else {
            Helpline_number = "08100000000";
        }
        call_us_txt.setText(Helpline_number);
        ct_txt.setText(Helpline_number);
        ct_txt1.setText(Helpline_number);

        // With the chat flag at 1, the right-hand option is relabelled and re-iconed as a chat
        // entry.
        if (AppState.getInstance().getFreshchatflag() == 1) {
            right_txt1.setText(getResources().getString(R.string.chat_now).toUpperCase());
            right_txt2.setText(getResources().getString(R.string.customer_care));
            right_icn.setBackground(getApplicationContext().getDrawable(R.drawable.icn_chat1));
        }
        Network_info = getNetworkClass(this);

        // getNetworkOperatorName returns an empty string when no operator is known; operatorName
        // then keeps its earlier value.
        TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        if (!carrierName.equals("")) {
            operatorName = manager.getNetworkOperatorName();

        }

    }

    /**
     * Maps the active connection to a label: "WIFI" for Wi-Fi, a generation label for known mobile
     * subtypes, "Unknown" for other connection types or unlisted subtypes, and "-" when nothing is
     * connected. For example, a connected mobile network with subtype LTE returns "4G", and EVDO_0
     * returns "3G". Mobile subtypes return straight from the switch, while the other cases fall
     * through to the final return of type.
     */
    public static String getNetworkClass(Context context) {
        String type;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int netType = networkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                type = "WIFI";
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                int netSubType = networkInfo.getSubtype();
                switch (netSubType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    // Unknown
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    // Any subtype not named above, including newer ones, is reported as "Unknown".
                    default:
                        return "Unknown";
                }
            } else {
                type = "Unknown";
            }
        } else {
            type = "-";
        }
        return type;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is followed by overridePendingTransition so the exit uses the left-slide
        // animations instead of the default ones.
        this.finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with the same animation as back.
            case android.R.id.home:
                this.finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // These GA values are set on every click and are the ones sent as the success event in
        // onReceiveResult.
        GAVariables.EVENT_ACTION = "Feedback Screen";
        GAVariables.EVENT_LABEL = "Click";
        // Looked up on each click, but used only in the submit branch to swap the hint for the
        // error text.
        TextView minimum = findViewById(R.id.minimumtxt);
        TextView errminimum = findViewById(R.id.errminimumtxt);

        switch (view.getId()) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // any failure to start it is logged.
            case R.id.feedback_helpline_no:
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + Helpline_number));
                    startActivity(callIntent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.feedback_bottom_lay_callus:
                //callus
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(new StringBuilder().append("tel:").append(Helpline_number).toString()));
                // NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                AnalyticsManager.sendEvent("FeedbackForm-Eng","Call us", "Click");

                break;
            case R.id.feedback_bottom_lay_ct:
                Intent cntact_intent = new Intent(Intent.ACTION_DIAL);
                cntact_intent.setData(Uri.parse(new StringBuilder().append("tel:").append(Helpline_number).toString()));
                startActivity(cntact_intent);
                break;
            case R.id.feedback_bottom_lay_taphere:
                AnalyticsManager.sendEvent("FeedbackForm-Eng","Chat Now", "Click");

                // With the chat flag at 1, the unread counter is reset and conversations open.
                // Otherwise a confirmation dialog asks whether the user wants a call back.
                if (AppState.getInstance().getFreshchatflag() == 1) {
                    try {
                        AppState.getInstance().TOTALCNTFRESHCHAT = 0;

                        Freshchat.showConversations(getApplicationContext());

                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }

                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.feedback_confimation);
                    TextView clsetBtn = dialog.findViewById(R.id.btn_yes);
                    TextView btn_no = dialog.findViewById(R.id.btn_no);
                    clsetBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a network the request is skipped and the dialog simply
                            // closes.
                            if (Config.getInstance().isNetworkAvailable()) {
                                // The fixed text is joined to errcontent with no separator; for
                                // example, errcontent "X" gives "Call the UserX".
                                Comments = "Call the User";
                                if (errcontent != null && !errcontent.equals("") && errcontent.length() > 0) {
                                    Comments = Comments.concat(errcontent);
                                }

                                // Comments always holds at least the fixed prefix here, so this
                                // branch is taken whenever the network check passed.
                                if (Comments.length() > 0) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    pageType = "7";
                                    Handler fbHandler = new Handler();
                                    // post queues the runnable on the current thread's looper, so
                                    // the request is built after this click handler returns.
                                    fbHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Setting the flag before enqueueing makes
                                            // onReceiveResult treat the reply as a call-back
                                            // request and show the call-back toast.
                                            AppState.getInstance().feedbackcall = true;
                                            Call<ApiResponse> call;
                                            StringBuilder builder = new StringBuilder();
                                            // The first request argument is whatever
                                            // appendMatriIdAndString writes, with "~" passed to
                                            // it, followed by APPVERSIONCODE.
                                            UiUtils.appendMatriIdAndString(builder, "~");
                                            call = RetroApiCall.appfeedback(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("FeedBack", new String[0])));
                                            // The reply arrives in onReceiveResult with request
                                            // code 1151.
                                            ApiClient.getInstance().enqueueRequest(call, mListener, type);
                                        }
                                    });

                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.feed_container:
                try {
                    // Tapping the empty area of the form closes the keyboard; any failure is
                    // logged.
                    Config.getInstance().hideSoftKeyboard(FeedBack.this);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }

                break;
            case R.id.feedback_btn:
                // With no network this branch does nothing, and no message is shown here.
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(FeedBack.this);

                    // Only literal space characters are removed, so tabs and newlines still count
                    // toward the minimum. For example, "good app" becomes "goodapp", length 7,
                    // which is below 15 and shows the error.
                    Comments = UiUtils.getTrimmedText(feedback_edt);
                    CommentsReplace = Comments.replaceAll(" ", "");
                    if (errcontent != null && !errcontent.equals("") && errcontent.length() > 0) {
                        Comments = Comments.concat(errcontent);
                    }
                    // The length check of 15 or more already implies a length above zero; exactly
                    // 15 non-space characters passes.
                    if (CommentsReplace.length() > 0 && CommentsReplace.length() >= 15) {
                        progressBar.setVisibility(View.VISIBLE);
                        Handler fbHandler = new Handler();
                        fbHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Call<ApiResponse> call;
                                StringBuilder builder = new StringBuilder();
                                UiUtils.appendMatriIdAndString(builder, "~");
                                call = RetroApiCall.appfeedback(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("FeedBack", new String[0])));
                                ApiClient.getInstance().enqueueRequest(call, mListener, type);
                            }
                        });
                        // This break skips the error display below when the request was sent.
                        break;
                    }
                    // too short or empty: show the minimum-length error
                    minimum.setVisibility(View.GONE);
                    errminimum.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.Updateaction:
                // The market: URI opens the store app; if no activity handles it,
                // ActivityNotFoundException falls back to the web store page.
                String appPackage = getApplication().getPackageName();

                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appPackage)));
                } // redirects to google play from the app
                catch (ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appPackage)));
                } //redirects to google play from browser
                AnalyticsManager.sendEvent("VersionUpdate", "Feedback", "Click");
                break;

        }
    }

    /**
     * A null response is reported as a network problem. Success requires RESPONSECODE 1 and
     * ERRCODE 0, and the feedbackcall flag then picks between the typed-feedback and call-back
     * outcomes.
     */
    @Override
    public void onReceiveResult(int resultCode, Response result, String userData) {
        try {
            if (result != null) {
                progressBar.setVisibility(View.GONE);
                switch (resultCode) {

                    case 1151:

                        BaseResponse responseBody = ApiClient.getInstance().parseBody(result, ApiResponse.class);
                        // On typed-feedback success, the form is cleared and replaced by the
                        // success view, the event is sent, and with the chat flag at 1 the FAQ
                        // screen opens.
                        if (responseBody.RESPONSECODE == 1 && responseBody.ERRCODE == 0 && !AppState.getInstance().feedbackcall) {
                               feedback_edt.setText("");
                            //EventTrack for feedback

                            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

                            Toast.makeText(this, "Thanks for your Feedback", Toast.LENGTH_LONG).show();
                            feed_layout.setVisibility(View.GONE);
                            feedback_success.setVisibility(View.VISIBLE);

                            //Freshchat
                            if (AppState.getInstance().getFreshchatflag() == 1) {
                                try {
                                    FaqOptions faqOptions = new FaqOptions().
                                            showFaqCategoriesAsGrid(true).
                                            showContactUsOnAppBar(true).
                                            showContactUsOnFaqScreens(true).
                                            showContactUsOnFaqNotHelpful(true);
                                    Freshchat.showFAQs(getApplicationContext(), faqOptions);
                                } catch (Exception e) {
                                    exe_track.TrackLog(e);
                                }
                            }
                            AnalyticsManager.sendEvent("FeedbackForm-Eng","Message", "Submit");
                        } else if (responseBody.RESPONSECODE == 1 && responseBody.ERRCODE == 0 && AppState.getInstance().feedbackcall) {
                            feedback_edt.setText("");


                            //EventTrack for call me back feedback

                            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

                            AppState.getInstance().feedbackcall = false;
                            Toast.makeText(this, "We will call you shortly", Toast.LENGTH_LONG).show();
                        } else {
                            // Any other reply reports ERRCODE to analytics and asks the user to
                            // retry.
                            AnalyticsManager.sendErrorCode(responseBody.ERRCODE, Constants.str_ExURL, TAG);
                            Toast.makeText(this, "Try again later", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }

        } catch (Exception e) {
            // Exceptions raised while parsing or updating the views are logged instead of escaping
            // the callback.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String userData) {
        // Hides the spinner shown at submit so the form can be used again after a failed request.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is recorded on every resume, not only on the first display.
        if (LowRating) {
            AnalyticsManager.sendScreenViewFA(this, "LowApp Rating/Feedback Screen");
        } else {
            AnalyticsManager.sendScreenViewFA(this, "Feedback Screen");
        }
    }

}

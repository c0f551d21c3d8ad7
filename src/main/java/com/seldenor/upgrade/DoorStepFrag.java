/*
 * Collects a postal address for doorstep payment collection and submits it to the server, with an
 * optional WhatsApp notification opt-in. onCreateView inflates the form and reads the fragment
 * arguments and intent extras, onActivityCreated binds views and listeners, and onClick checks the
 * first address line before doorstepsubmitleadpass asks for confirmation. Confirming shows a
 * progress dialog and, after a 500 ms delay, enqueues request 1228 and possibly request 1505
 * through ApiClient, with this fragment as the callback. onReceiveResult routes by request code:
 * 1228 closes the progress dialog and shows success or error dialogs through
 * doorstepCollectionActions, while 1505 records the consent in AppState and preferences.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.search.SearchResultFragment;

import app.text.UiUtils;

import app.params.ApiUrlBuilder;
import app.params.RequestParams;

import app.prefs.PreferenceHelper;

import app.payment.PaymentSettings;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import app.model.BaseResponse;
import app.model.GenericResponse;
import app.model.LandlineResponse;

public class DoorStepFrag extends Fragment implements View.OnClickListener, ResultCallback {
    /**
     * Created in onActivityCreated and used by the confirm dialog to delay submission, so a submit
     * depends on onActivityCreated having run first.
     */
    private Handler handler;
    /**
     * Trimmed first address line, read again on each confirm tap; an empty value blocks
     * submission.
     */
    private String doorAddressTxt1val;
    /**
     * Shown when the user confirms, and cancelled in onReceiveResult once request 1228 returns or
     * comes back with null data.
     */
    private ProgressDialog progress;
    private Dialog alertDialog, confirmalertDialog;
    private EditText dooraddresstxt1, dooraddresstxt2;
    private ScrollView scroll_check;
    private TextView tv_door_stp_confirm_button;
    /**
     * Read from the FROM_SEGMENT intent extra in onCreateView; it selects the segment analytics
     * events in onClick.
     */
    private boolean from_segment_page;
    /**
     * Captured in onAttach; every view lookup in onActivityCreated goes through the activity's
     * view hierarchy, not the fragment's own root view.
     */
    private Activity mActivity;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    private CardView Reg_card;
    private CheckBox whatsAppconsentCheckbox;
    private LinearLayout whatsappConsentLayout;

    /**
     * Retrofit service built from the shared ApiClient retrofit when the fragment is constructed;
     * both the submit and the consent request go through it.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * The fragment receives its own request results, so onReceiveResult sees both request codes
     * 1228 and 1505.
     */
    private ResultCallback mListener = this;
    /**
     * Set from the Curateflag argument in onCreateView; when true, a confirmed submission sets
     * AppState curate_door_flag.
     */
    private boolean CURATE_FLAG_DOOR = false;
    /**
     * WhatsApp opt-in state, on by default and flipped by taps on the consent layout; it is
     * checked at submit time before request 1505 is sent.
     */
    private boolean is_whatapp_enable = true;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Dispatches taps for the views that onActivityCreated registers with this fragment. The GA
     * action and label are written to shared static fields on every tap, before the view is
     * identified.
     */
    public void onClick(View view) {
        GAVariables.EVENT_ACTION = "DoorstepCollection";
        GAVariables.EVENT_LABEL = "Click";

        switch (view.getId()) {

            case R.id.dooraddresstxt2: {

                // Posting defers the scroll until the view's queued work, such as layout, has run,
                // so the form ends up scrolled to its bottom.
                scroll_check.post(new Runnable() {
                    public void run() {
                        scroll_check.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;

            }
            case R.id.door_stp_confirm_button: {

                doorAddressTxt1val = UiUtils.getTrimmedText(dooraddresstxt1);

                // Only the first address line is required; the second may stay empty.
                // Whitespace-only input trims to "" and shows the toast instead.
                if (doorAddressTxt1val.equalsIgnoreCase("")) {

                    Toast.makeText(getActivity().getApplication(), R.string.address_details, Toast.LENGTH_SHORT).show();

                } else {

                    // The confirmation dialog opens first; the analytics events below fire as soon
                    // as it opens, whether or not the user then confirms.
                    doorstepsubmitleadpass();
                    // Branches are checked in order and only the first match sends an event;
                    // inside the segment branch only package ids 1 and 2 send one, so any other id
                    // sends nothing.
                    if (from_segment_page) {
                        if (PaymentSettings.packageId == 1)
                            AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "SegmentZero-3MTH", "PMode-Confirm-Doorstep");
                        if (PaymentSettings.packageId == 2)
                            AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "SegmentZero-6MTH", "PMode-Confirm-Doorstep");
                    } else if (AppState.getInstance().fromPushNotification)
                        AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-doorstep-confirm");
                    else if (getArguments().getString("GA_track") != null && getArguments().getString("GA_track").equals("FromInApp_Payment")) {
                        AnalyticsManager.sendEvent("UpgradeMembership", "InApp-Payment", "upgradmemship-doorstep-confirm");
                    } else if (GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack")) {
                        AnalyticsManager.sendEvent("Pay Now Button", "DoorstepCollection", "Click-TwinPack");
                        // Clearing the label makes the twin-pack event fire once, until something
                        // sets the label again.
                        GAVariables.TWINPACK_LABEL = "";
                    } else
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "PaymentFailure-UpgradeStrip-" + SearchResultFragment.currentScreen, "Submit-Doorstep");
                }
            }
            break;

            case R.id.membership_toll_number:
                try {
                    Intent calcall = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the helpline number filled in; the user
                    // still places the call.
                    calcall.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(calcall);
                } catch (Exception e) {
                    // Covers cases such as no app handling the dial intent; the failure is logged
                    // and the user sees nothing.
                    exe_track.TrackLog(e);
                }
                break;

            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getActivity().getApplication(), "2", null, "DoorStep");
                AppState.getInstance().gamoogaSendMsg = false;
                break;

            case R.id.whatsappConsentLayout:
                // Flipping the field and then setting the checkbox keeps the two in step for taps
                // on the layout.
                is_whatapp_enable = !is_whatapp_enable;
                whatsAppconsentCheckbox.setChecked(is_whatapp_enable);
                break;
            default:
        }
    }

    /**
     * Turns the request 1228 response into UI. Success needs RESPONSECODE 1 and ERRCODE 0: both
     * address fields are cleared and the step-2 dialog is shown. RESPONSECODE 2 picks a message by
     * ERRCODE, with a generic fallback, and a null response shows the generic error. Any other
     * combination, such as RESPONSECODE 1 with ERRCODE 3, shows nothing.
     */
    private void doorstepCollectionActions(LandlineResponse pojo) {

        if (pojo != null && pojo.RESPONSECODE == 1 && pojo.ERRCODE == 0) {

            // After a success the first field is empty, so a second confirm tap is stopped by the
            // empty check in onClick.
            dooraddresstxt1.getText().clear();
            dooraddresstxt2.getText().clear();

            confirmalertDialog = new Dialog(getActivity());
            confirmalertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmalertDialog.setContentView(R.layout.doorstep_collection_step2);
            confirmalertDialog.findViewById(R.id.door_stp_2_ok_button).setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    confirmalertDialog.dismiss();
                }
            });
            confirmalertDialog.show();

        } else if (pojo != null && pojo.RESPONSECODE == 2) {

            // Example: RESPONSECODE 2 with ERRCODE 4 asks for another payment mode, while ERRCODE
            // 9 falls to the default and shows door_stp_error.
            switch (pojo.ERRCODE) {
                case 1:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Authentication failure occurred. Please try again later.", "OK");
                    break;

                case 2:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Validation failure occurred. Please try again later.", "OK");
                    break;

                case 3:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Validation failed. Please try again later.", "OK");
                    break;

                case 4:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Please try other payment mode.", "OK");
                    break;

                case 5:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Authentication failed. Please try again later.", "OK");
                    break;

                default:
                    Show_Common_Alert_Dialog.bouncingAlert(getActivity(), R.string.door_stp_error, "OK");
                    break;
            }

        } else if (pojo == null)
            Show_Common_Alert_Dialog.bouncingAlert(getActivity(), R.string.door_stp_error, "OK");
    }

    // Sends the member's WhatsApp notification consent to the server.
    private void enableWhatsAppNotification() {

        // Without a network the consent is not sent and nothing is shown.
        if (Config.getInstance().isNetworkAvailable()) {

            // A new Handler binds to the calling thread's looper; here that is the thread running
            // the delayed submit runnable.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    RequestParams params = new RequestParams()
                            .build("EnableWhatsappNotification", new String[]{"2", "1"});

                    // UiUtils.appendMatriIdAndString fills the builder using "~", then
                    // APPVERSIONCODE is appended to form the first argument; the submit request
                    // builds it the same way.
                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<GenericResponse> downloadData = RetroApiCall.enableWhatsappnotification(builder.append(Constants.APPVERSIONCODE).toString(), params);

                    // Code 1505 routes the response to the consent branch of onReceiveResult.
                    ApiClient.getInstance().enqueueRequest(downloadData, mListener, 1505);

                }
            });
        }
    }

    /**
     * Shows a yes/no confirmation dialog for the address entered. Yes closes it and, with a
     * network, shows a progress dialog and submits after a 500 ms delay; no only closes it. Each
     * call builds a new dialog and replaces alertDialog.
     */
    public void doorstepsubmitleadpass() {

        alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.doorstep_collection_confirm);
        alertDialog.findViewById(R.id.door_stp_conf_yes_button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                alertDialog.dismiss();
                GAVariables.EVENT_CATEGORY = "Doorstep Collection";
                if (Config.getInstance().isNetworkAvailable()) {

                    // The progress dialog stays up until onReceiveResult cancels it for request
                    // 1228.
                    progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.door_stp_sending_request), getResources().getString(R.string.please_wait), true);
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // Same AppState test that makes the consent layout visible in
                            // onActivityCreated, plus the user's opt-in, so consent is sent only
                            // when the layout was shown and left checked.
                            if (is_whatapp_enable
                                    && AppState.getInstance().WHATSAPPBANNER != null
                                    && !AppState.getInstance().WHATSAPPBANNER.isEmpty()
                                    && AppState.getInstance().WHATSAPPBANNER.equals("0")
                                    && AppState.getInstance().COUNTRYKEY != null
                                    && !AppState.getInstance().COUNTRYKEY.isEmpty()
                                    && AppState.getInstance().COUNTRYKEY.equals("98")) {
                                // Member opted in to WhatsApp notifications
                                enableWhatsAppNotification();
                            }

                            Bundle bundle = UiUtils.newStringBundle("urlConstant", "DoorstepCollectionSubmit");
                            bundle.putString("dooraddress", dooraddresstxt1.getText().toString() + dooraddresstxt2.getText().toString());
                            bundle.putString("pckgid", "" + PaymentSettings.packageId);

                            if (CURATE_FLAG_DOOR)
                                AppState.getInstance().curate_door_flag = true;

                            // Both address lines are joined with no separator, e.g. "12 Main St"
                            // and "Near Park" become "12 Main StNear Park"; packageId 2 becomes
                            // "2".
                            String builtUrl = new ApiUrlBuilder()
                                    .buildUrl(1228,
                                            new String[]{"DoorstepCollectionSubmit", dooraddresstxt1.getText().toString() + dooraddresstxt2.getText().toString(),
                                                    PaymentSettings.packageId + "" + ""});

                            // Constants.constructApiUrlMap turns the built URL string into the map
                            // passed to submitdoorstepdet.
                            Map<String, String> mMap = Constants.constructApiUrlMap(builtUrl);

                            StringBuilder builder = new StringBuilder();
                            UiUtils.appendMatriIdAndString(builder, "~");
                            Call<LandlineResponse> downloadData = RetroApiCall.submitdoorstepdet(builder.append(Constants.APPVERSIONCODE).toString(), mMap);

                            // Code 1228 routes the result to doorstepCollectionActions through
                            // onReceiveResult.
                            ApiClient.getInstance().enqueueRequest(downloadData, mListener, 1228);
                        }
                    }, 500);
                } else
                    Config.getInstance().toast(getActivity(), R.string.no_internet, 0, Toast.LENGTH_LONG);
            }

        });

        alertDialog.findViewById(R.id.door_stp_conf_no_button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // Stores a progress dialog tied to this activity in MyWebViewClient's static dialog field.
        MyWebViewClient.dialog = new ProgressDialog(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflation; the arguments must be present here and in onClick, which reads
        // GA_track from them.
        CURATE_FLAG_DOOR = getArguments().getBoolean("Curateflag", false);
        AnalyticsManager.initializeAnalyticsTracker(mActivity);
        // The screen view is not reported when the screen was opened from a push notification.
        if (!AppState.getInstance().fromPushNotification)
            AnalyticsManager.sendScreenViewFA(getActivity(), "Doorstep_collection");
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        from_segment_page = getActivity().getIntent().getBooleanExtra("FROM_SEGMENT", false);
        return layoutInflater.inflate(R.layout.doorstep_collection_step1, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getIdentifier returns 0 when the platform has no "up" id, so the check skips the icon
        // swap; the view itself may also be absent, hence the null check.
        int resId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (resId > 0) {
            ImageView up = (ImageView) mActivity.findViewById(resId);
            if (up != null) {
                up.setImageDrawable(getActivity().getApplicationContext().getDrawable(R.drawable.left));
            }
        }

        handler = new Handler();
        // Lookups go through the activity, so these ids must be in its hierarchy once the fragment
        // view is attached.
        tv_door_stp_confirm_button = (TextView) mActivity.findViewById(R.id.door_stp_confirm_button);
        dooraddresstxt2 = (EditText) mActivity.findViewById(R.id.dooraddresstxt2);
        dooraddresstxt1 = (EditText) mActivity.findViewById(R.id.dooraddresstxt1);
        TextView clickhere = (TextView) mActivity.findViewById(R.id.membership_toll_number);
        scroll_check = (ScrollView) mActivity.findViewById(R.id.scroll_check);
        TextView chat_now = (TextView) mActivity.findViewById(R.id.tv_chatnow);
        TextView durationdetails = (TextView) mActivity.findViewById(R.id.Duration_details);
        TextView payamount = (TextView) mActivity.findViewById(R.id.payamount);
        // Intent extras fill the duration and amount texts unchanged; a missing extra gives null,
        // which setText shows as empty text.
        String DURATION_DETAILS = getActivity().getIntent().getStringExtra("DURATION");
        String WithCurrency = getActivity().getIntent().getStringExtra("WithCurrency");
        boolean FromReg = getActivity().getIntent().getBooleanExtra("FromRegistration",false);

        Reg_card = (CardView)mActivity.findViewById(R.id.Reg_card);
        whatsAppconsentCheckbox = (CheckBox )mActivity.findViewById(R.id.whatsAppconsentCheckbox);
        whatsappConsentLayout = (LinearLayout )mActivity.findViewById(R.id.whatsappConsentLayout);
        whatsappConsentLayout.setOnClickListener(this);


        // The consent layout is made visible only when WHATSAPPBANNER is "0" and COUNTRYKEY is
        // "98"; otherwise it keeps the visibility set in the layout.
        if (AppState.getInstance().WHATSAPPBANNER != null
                && !AppState.getInstance().WHATSAPPBANNER.isEmpty()
                && AppState.getInstance().WHATSAPPBANNER.equals("0")
                && AppState.getInstance().COUNTRYKEY != null
                && !AppState.getInstance().COUNTRYKEY.isEmpty()
                && AppState.getInstance().COUNTRYKEY.equals("98")) {
            whatsappConsentLayout.setVisibility(View.VISIBLE);
        }

        // The FromRegistration extra defaults to false, so the card is shown only when the caller
        // sets it.
        if (FromReg)
            Reg_card.setVisibility(View.VISIBLE);


        durationdetails.setText(DURATION_DETAILS);
        payamount.setText(WithCurrency);

        chat_now.setOnClickListener(this);
        dooraddresstxt2.setOnClickListener(this);
        clickhere.setText(String.valueOf(PaymentSettings.helplineNumber));
        clickhere.setOnClickListener(this);
        Constants.openGamooga(getActivity().getApplicationContext(), "0", null);
        tv_door_stp_confirm_button.setOnClickListener(this);

        if (CURATE_FLAG_DOOR && !isAdded()) {

        }

    }

    /**
     * Handles results for both request codes. 1505 is handled first and silently; every other code
     * goes to the doorstep branch, where only 1228 with non-null data is acted on.
     */
    @Override
    public void onReceiveResult(int requestCode, Response data, String errMessage) {

        if (requestCode == 1505) {

            try{

                BaseResponse notificat_pojo = ApiClient.getInstance().parseBody(data, GenericResponse.class);

                // Success sets WHATSAPPBANNER to "1", so the consent layout test in
                // onActivityCreated fails on later visits, and stores REMOVEWHATSAPPBANNER as
                // true.
                if(notificat_pojo.RESPONSECODE == 1 && notificat_pojo.ERRCODE == 0){

                    AppState.getInstance().WHATSAPPBANNER = "1";
                    new PreferenceHelper().putValue("REMOVEWHATSAPPBANNER", Boolean.TRUE);
                }
            }catch (Exception e){
                // A parse failure or a null parse result ends here and is only logged; the user is
                // not told.
                exe_track.TrackLog(e);
            }
        }
        else {

            try {
                // Null data means the request produced no response, so the progress dialog is
                // closed and the retry alert shown.
                if (data != null) {

                    switch (requestCode) {

                        case 1228:
                            doorstepCollectionActions(ApiClient.getInstance().parseBody(data, LandlineResponse.class));
                            progress.cancel();
                            break;

                    }

                } else {

                    // If cancelling fails, for example because no progress dialog exists, the
                    // catch reports a network problem and shows the same alert.
                    try {
                        progress.cancel();
                        Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Unable to send request for doorstep collection. Please try again.", "OK");
                    } catch (Exception e) {
                        Config.getInstance().reportNetworkProblem(getActivity(), String.valueOf(requestCode));
                        Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Unable to send request for doorstep collection. Please try again.", "OK");
                        exe_track.TrackLog(e);
                    }
                }

            } catch (Exception e) {
                // A failure while parsing or showing the result is reported with the request code,
                // logged, and answered with the same retry alert.
                Config.getInstance().reportNetworkProblem(getActivity(), String.valueOf(requestCode));
                Show_Common_Alert_Dialog.bouncingAlert(getActivity(), "Unable to send request for doorstep collection. Please try again.", "OK");
                exe_track.TrackLog(e);
            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
    }

}

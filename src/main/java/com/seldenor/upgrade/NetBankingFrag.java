/*
 * Drives the net banking step of a membership payment: it shows four shortcut bank tiles plus a
 * full bank list, records the chosen bank code, and on "pay" builds a form-encoded post string and
 * starts JusPayActivity with it. The bank list is fetched from the server on resume, cached as
 * JSON in AppState, and shown by the host PaymentOptions activity, which later calls
 * FillUserSelectedVal with the pick. Server replies arrive through ResultCallback, keyed by
 * request codes 1222 (bank list) and 1505 (messaging consent). Much state is global:
 * PaymentSettings, ChooseUpgradePackages, AppState and GAVariables are read and written here.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.seldenor.common.LogBuilder;
import com.seldenor.search.SearchResultFragment;
import com.gamooga.livechat.client.LiveChatActivity;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.prefs.PreferenceHelper;
import app.payment.PaymentSettings;
import app.model.GenericResponse;
import app.model.NetBankListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class NetBankingFrag extends Fragment implements View.OnClickListener, ResultCallback {

    public static final String TAG = LogBuilder.makeLogTag("NetBankingFrag");
    private Activity mActivity;
    private LinearLayout ProgressBar;
    private ProgressDialog dialog;
    private LinearLayout try_again_layout;
    private TextView try_again_text_view1;
    private ImageView sbi, hdfc, icici, axis;
    private ImageView state_selected_img, hdfc_selected_img, icici_selected_img, axis_selected_img;
    private TextView select_bank;
    /**
     * Read from the "Curateflag" argument; when true the post data gets "&CURATE_FLAG=1".
     */
    private boolean CURATE_FLAG_NET = false;
    /**
     * Bank code sent as netBankingCards; set by both the tiles and the list, and must be non-empty
     * for the gateway step, since its first three characters are compared with "CID".
     */
    private String selectedNetBank = "";
    /**
     * Only filled when the bank comes from the full list; each tile click clears it.
     */
    private String selectedNetBankList = "";
    /**
     * Tile code sent as PopularnetBankingCards; cleared when a bank is picked from the full list,
     * so only one source is ever marked as popular.
     */
    private String PopularnetBank = "";
    private CardView Reg_card;
    /**
     * Assigned only when the disabled-bank list in use is non-empty, so otherwise it keeps its
     * value from an earlier pay attempt (false at first).
     */
    private boolean non_bank = false;

    /**
     * True only when both the gateway status and the net banking status read in onActivityCreated
     * equal 1.
     */
    private boolean citrusChk = true;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private BmApiInterface RetroApiCall =  ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Points at this fragment, so every enqueued request reports back to onReceiveError or
     * onReceiveResult here.
     */
    private ResultCallback mListener = this;
    private Handler handler;
    /**
     * Rebuilt by setBankList from the cached JSON; a null or empty list is what makes onResume
     * fetch again.
     */
    private List<PaymentArrayClass> bankArrayList;
    /**
     * 1 adds "&REWARDENABLE=1" to the post data and selects the reward analytics labels.
     */
    private int reward_enable = 0;
    private boolean from_segment_page;
    private LinearLayout whatsappConsentLayout;
    private CheckBox whatsAppconsentCheckbox;
    /**
     * Starts true, so consent counts as given unless the user taps the consent row; only used when
     * the consent row's conditions hold.
     */
    private boolean is_whatapp_enable= true;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        dialog = new ProgressDialog(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.net_banking, container, false);
        CURATE_FLAG_NET = getArguments().getBoolean("Curateflag", false);
        AnalyticsManager.initializeAnalyticsTracker(mActivity);
        // Screen views are skipped when the screen was opened from a push notification.
        if(!AppState.getInstance().fromPushNotification) {
            AnalyticsManager.sendScreenViewFA(mActivity,"NetBanking");
        }
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        new UpgradeCommon(mActivity);

        // For package ids 101, 54, 277, 270, 238, and 237 when upselling is on, the gateway
        // statuses come from PaymentSettings; other packages use ChooseUpgradePackages. Example:
        // gateway 1 and net banking 0 make citrusChk false. Ids 237 and 238 still take the
        // non-add-on branches in onClick and gotoPaymentGateWay.
        if (PaymentSettings.packageId == 101 || PaymentSettings.packageId == 54
                 || PaymentSettings.packageId == 277
                 || PaymentSettings.packageId == 270||PaymentSettings.packageId == 238||(PaymentSettings.packageId == 237 && AppState.getInstance().tum_upselling_enable)) {
            citrusChk = !(PaymentSettings.citrusGatewayStatus != 1 || PaymentSettings.citrusNetBankingStatus
                    != 1);
        } else {
            citrusChk = !(ChooseUpgradePackages.int_citrus_gateway != 1 || ChooseUpgradePackages.int_citrus_netbank != 1);
        }

        // Created on the calling thread (the UI thread here); callBanksList posts its delayed
        // request on it, and onResume runs after this so it is ready by then.
        handler = new Handler();

        boolean From_Registraion = getActivity().getIntent().getBooleanExtra("FromRegistration", false);

        Reg_card = (CardView) mActivity.findViewById(R.id.Reg_card);

        // The registration card is only revealed for flows started from registration; otherwise it
        // keeps its layout visibility.
        if (From_Registraion) {
            Reg_card.setVisibility(View.VISIBLE);
        }

        sbi = (ImageView) mActivity.findViewById(R.id.sbi);
        hdfc = (ImageView) mActivity.findViewById(R.id.hdfc);
        icici = (ImageView) mActivity.findViewById(R.id.icici);
        axis = (ImageView) mActivity.findViewById(R.id.axis);
        TextView tv_chatnow = (TextView) mActivity.findViewById(R.id.tv_chatnow);

        ProgressBar = (LinearLayout) mActivity.findViewById(R.id.ProgressBar);
        try_again_layout = (LinearLayout) mActivity.findViewById(R.id.try_again_layout);
        TextView Duration_details = (TextView) mActivity.findViewById(R.id.Duration_details);
        TextView payamount = (TextView) mActivity.findViewById(R.id.payamount);
        try_again_text_view1 = (TextView) mActivity.findViewById(R.id.try_again_text_view1);
        state_selected_img = (ImageView) mActivity.findViewById(R.id.state_selected_img);
        hdfc_selected_img = (ImageView) mActivity.findViewById(R.id.hdfc_selected_img);
        icici_selected_img = (ImageView) mActivity.findViewById(R.id.icici_selected_img);
        axis_selected_img = (ImageView) mActivity.findViewById(R.id.axis_selected_img);

        TextView try_again_text_view2 = (TextView) mActivity.findViewById(R.id.try_again_text_view2);
        TextView netbanking_pay_btn = (TextView) mActivity.findViewById(R.id.netbanking_pay_btn);
        TextView membership_toll_number = (TextView) mActivity.findViewById(R.id.membership_toll_number);
        select_bank = (TextView) mActivity.findViewById(R.id.select_bank);
        select_bank.setOnClickListener(this);
        UiUtils.setTextFromResource(mActivity,R.string.try_ltr, try_again_text_view2);


        whatsAppconsentCheckbox = mActivity.findViewById(R.id.whatsAppconsentCheckbox);
        whatsappConsentLayout = mActivity.findViewById(R.id.whatsappConsentLayout);

        // The consent row appears only when the banner flag is exactly "0" and the country key is
        // exactly "98"; the same test is repeated before the consent request is sent.
        if(AppState.getInstance().WHATSAPPBANNER!=null && !AppState.getInstance().WHATSAPPBANNER.isEmpty() && AppState.getInstance().WHATSAPPBANNER.equals("0")
                && AppState.getInstance().COUNTRYKEY!=null && !AppState.getInstance().COUNTRYKEY.isEmpty() && AppState.getInstance().COUNTRYKEY.equals("98"))
            whatsappConsentLayout.setVisibility(View.VISIBLE);

        membership_toll_number.setText(String.valueOf(PaymentSettings.helplineNumber));

        membership_toll_number.setOnClickListener(this);
        whatsappConsentLayout.setOnClickListener(this);
        sbi.setOnClickListener(this);
        hdfc.setOnClickListener(this);
        icici.setOnClickListener(this);
        axis.setOnClickListener(this);
        netbanking_pay_btn.setOnClickListener(this);
        tv_chatnow.setOnClickListener(this);

        // Duration and the currency-formatted amount come from the activity's intent, not from the
        // fragment arguments.
        String DURATION = getActivity().getIntent().getStringExtra("DURATION");
        String WithCurrency = getActivity().getIntent().getStringExtra("WithCurrency");
        from_segment_page = getActivity().getIntent().getBooleanExtra("FROM_SEGMENT", false);

        Duration_details.setText(DURATION);
        payamount.setText(WithCurrency);

        // Defaults to 0 when no arguments were passed, which keeps the reward branches off.
        if(getArguments()!=null)
            reward_enable =  getArguments().getInt("REWARDENABLE", 0);

        Constants.openGamooga(getActivity().getApplicationContext(), "0", null);
    }

    @Override
    public void onClick(View view) {

        if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
            GAVariables.EVENT_ACTION = "PaymentFailure-UpgradeStrip-" + SearchResultFragment.currentScreen;
            GAVariables.EVENT_LABEL = "Submit-Netbanking";

        } else {
            GAVariables.EVENT_ACTION = "NetBanking";
            GAVariables.EVENT_LABEL = "Click";
        }

        switch (view.getId()) {

            // Each tile sets PopularnetBank and selectedNetBank to the same code, clears the list
            // choice, outlines only its own tile in green and shows only its own tick; the other
            // three tiles follow the same pattern with their own codes.
            case R.id.sbi:
                UiUtils.setTextFromResource(mActivity, R.string.SBI_Bank, select_bank);
                PopularnetBank = "CID005";
                selectedNetBank = "CID005";
                selectedNetBankList = "";
                sbi.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_green));
                hdfc.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                icici.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                axis.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                state_selected_img.setVisibility(View.VISIBLE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.GONE);
                break;

            case R.id.hdfc:
                UiUtils.setTextFromResource(mActivity, R.string.HDFC_Bank, select_bank);
                PopularnetBank = "CID010";
                selectedNetBank = "CID010";
                selectedNetBankList = "";
                sbi.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                hdfc.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_green));
                icici.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                axis.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.VISIBLE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.GONE);
                break;

            case R.id.icici:
                UiUtils.setTextFromResource(mActivity, R.string.ICICI_Bank, select_bank);
                PopularnetBank = "CID001";
                selectedNetBank = "CID001";
                selectedNetBankList = "";
                sbi.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                hdfc.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                icici.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_green));
                axis.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.VISIBLE);
                axis_selected_img.setVisibility(View.GONE);
                break;

            case R.id.axis:
                UiUtils.setTextFromResource(mActivity, R.string.AXIS_Bank, select_bank);
                PopularnetBank = "CID002";
                selectedNetBank = "CID002";
                selectedNetBankList = "";
                sbi.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                hdfc.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                icici.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
                axis.setBackground(getActivity().getApplicationContext().getDrawable(R.drawable.bank_selector_bg_green));
                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.VISIBLE);
                break;

            // Any open live chat activity is closed first; a failure to close it is only logged,
            // so payment continues anyway.
            case R.id.netbanking_pay_btn:
                LiveChatActivity liveChat = LiveChatActivity.current;
                if (liveChat != null) {
                    try {
                        liveChat.finish();
                    } catch (Exception exception) {
                        exe_track.TrackLog(exception);
                    }
                }
                if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
                    GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                } else {
                    GAVariables.EVENT_CATEGORY = "Pay Now Button";
                }
                ApiUrlBuilder mUB = new ApiUrlBuilder();
                // With no network or no bank chosen nothing starts; only the missing bank case
                // shows a message (from basicValidation).
                if (Config.getInstance().isNetworkAvailable() && basicValidation()) {
                    String paymentUrlData;
                    // Add-on package ids 101, 54, 277 and 270 post to a fixed redirect page; every
                    // other package uses the URL that ApiUrlBuilder builds for "PAYMENT_GATEWAY".
                    if (PaymentSettings.packageId == 101 || PaymentSettings.packageId == 54
                            || PaymentSettings.packageId == 277|| PaymentSettings.packageId == 270)

                    {
                        String str_dom = "https://www.portal.example";

                        paymentUrlData = str_dom + "/payments/appaddonpaymentredirectnet.php";

                    } else {
                        paymentUrlData = mUB.buildUrl("PAYMENT_GATEWAY",new String[]{});
                    }
                    // Tab type 3 matches the "&tabtype=3" written into the post data.
                    AppState.getInstance().sTabTypeCitrus = 3;
                    // The first matching context wins: segment page, then payment failure, then
                    // TwinPack, then push notification, then in-app payment, then rewards, then
                    // the default category. Only packageId 1 or 2 set a segment action.
                    if(from_segment_page){
                        GAVariables.EVENT_CATEGORY="Payment-Promo_Popup_BM";
                        GAVariables.EVENT_LABEL="PMode-PayNow-Netbank";
                        if(PaymentSettings.packageId==1)
                            GAVariables.EVENT_ACTION= "SegmentZero-3MTH";
                        if(PaymentSettings.packageId==2)
                            GAVariables.EVENT_ACTION="SegmentZero-6MTH";
                    }else if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
                        GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                    } else if(GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack")) {
                        GAVariables.EVENT_CATEGORY = "Pay Now Button";
                        GAVariables.EVENT_ACTION = "NetBanking";
                        GAVariables.EVENT_LABEL = "Click-TwinPack";
                    }else if(AppState.getInstance().fromPushNotification){
                        GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                        GAVariables.EVENT_ACTION = GAVariables.PaymentNotificationSource;
                        GAVariables.EVENT_LABEL = "upgradmemship-netbanking-paynow";
                    }
                    else if(getArguments().getString("GA_track") !=null &&getArguments().getString("GA_track").equals("FromInApp_Payment")){
                        GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                        GAVariables.EVENT_ACTION = "InApp-Payment";
                        GAVariables.EVENT_LABEL = "upgradmemship-netbanking-paynow";
                    }else if(reward_enable==1){
                        if(PaymentSettings.packageId==277) {
                            GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                            GAVariables.EVENT_ACTION = "ProfileHighlighter";
                            GAVariables.EVENT_LABEL = "PayNow";
                        }
                        else if((PaymentSettings.packageId!=0)) {
                            GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                            GAVariables.EVENT_ACTION = "Upsell";
                            GAVariables.EVENT_LABEL = "PayNow";
                        }
                    } else {
                        GAVariables.EVENT_CATEGORY = "Pay Now Button";
                    }

                    // The consent request is sent just before leaving for the gateway, and only
                    // while consent is still ticked and the banner and country conditions hold.
                    if(is_whatapp_enable && AppState.getInstance().WHATSAPPBANNER!=null && !AppState.getInstance().WHATSAPPBANNER.isEmpty() && AppState.getInstance().WHATSAPPBANNER.equals("0")
                            && AppState.getInstance().COUNTRYKEY!=null && !AppState.getInstance().COUNTRYKEY.isEmpty() && AppState.getInstance().COUNTRYKEY.equals("98")){
                        enableWhatsAppNotification();
                    }
                    gotoPaymentGateWay(paymentUrlData);
                }
                break;

            case R.id.select_bank:
                // Falls back to the cached JSON when the list was never built, e.g. if this
                // fragment was recreated after an earlier fetch.
                if ((bankArrayList == null || bankArrayList.isEmpty()) && AppState.getInstance().bankListArr != null) {
                    setBankList(AppState.getInstance().bankListArr);
                }
                if(bankArrayList != null) {
                    // The adapter travels through AppState; load type 97 tells the host which list
                    // to show and is also what FillUserSelectedVal checks before it accepts a
                    // pick. The host activity must be a PaymentOptions.
                    AppState.getInstance().Payment_Array_List_Adpter = new PaymentListAdapter(mActivity, bankArrayList);
                    AppState.getInstance().loadType = 97;
                    ((PaymentOptions) mActivity).LoadRightFragment();
                }
                break;

            case R.id.membership_toll_number:
                try {
                    // A dial intent only fills in the dialer, so no call permission is needed;
                    // failures such as no dialer app are logged.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(phoneIntent);
                } catch (Exception exception) {
                    exe_track.TrackLog(exception);
                }
                break;

            // The whole row toggles the flag and the checkbox just mirrors it, so the two stay in
            // step.
            case R.id.whatsappConsentLayout:
                is_whatapp_enable = !is_whatapp_enable;
                whatsAppconsentCheckbox.setChecked(is_whatapp_enable);
                break;

            case R.id.tv_chatnow:
                Constants.openGamoogaChat(mActivity.getApplicationContext(), "2",null, "NetBanking");
                AppState.getInstance().gamoogaSendMsg = false;
                break;

        }
    }

    private void callBanksList() {
        // The Thread object is only used as a Runnable: its run executes on the handler's thread
        // after 500 ms, not on a new thread. The reply comes back with code 1222.
        if(Config.getInstance().isNetworkAvailable()) {
            handler.postDelayed(new Thread() {
                public void run() {
                    // The first call argument is built by the id helper with a "~" separator,
                    // followed by the app version code.
                    StringBuilder matriIdBuilder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(matriIdBuilder, "~");
                    ApiUrlBuilder mUB = new ApiUrlBuilder();
                    Call<NetBankListResponse> mApi = RetroApiCall.getbanklist(matriIdBuilder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(mUB.buildUrl("GETBANKLIST", new String[]{""})));
                    ApiClient.getInstance().enqueueRequest(mApi, mListener, 1222);
                }
            }, 500);
        }
    }
    private void enableWhatsAppNotification(){
        // Posted right away on a new Handler; the reply comes back with code 1505 and is handled
        // in onReceiveResult.
        if (Config.getInstance().isNetworkAvailable()) {
            Handler handlerMessage = new Handler();
            handlerMessage.post(new Runnable() {
                public void run() {
                StringBuilder matriIdBuilder = new StringBuilder();
                UiUtils.appendMatriIdAndString(matriIdBuilder, "~");
                Call<GenericResponse> profileSectionsCall = RetroApiCall.enableWhatsappnotification(matriIdBuilder.append(Constants.APPVERSIONCODE).toString(),
                        new RequestParams().build("EnableWhatsappNotification", new String[]{"2","1"}));
                    ApiClient.getInstance().enqueueRequest(profileSectionsCall, mListener, 1505);
                }
            });
        }
    }
    /**
     * Passes if either code is set; tiles set both and list picks set selectedNetBank, so a pass
     * also means selectedNetBank is non-empty.
     */
    private boolean basicValidation() {
        boolean flag = true;

        if (PopularnetBank.equals("") && selectedNetBank.equals("")) {
            Config.getInstance().showToast(mActivity, "Please select bank");
            flag = false;
        }

        return flag;
    }

    private void gotoPaymentGateWay(String paymentUrlData) {

        // The event uses whatever category, action and label onClick left in GAVariables.
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,GAVariables.EVENT_ACTION,GAVariables.EVENT_LABEL);


        // Clearing the TwinPack label keeps it from tagging later payments.
        if(GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack"))
            GAVariables.TWINPACK_LABEL="";

        // A non-cancelable spinner blocks input while the post data is built; both branches below
        // dismiss it.
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(mActivity.getString(R.string.load_pls_w));
        dialog.show();

        // Example: "CID010" starts with "CID", so citrusBank equals citrusChk for any tile code.
        boolean citrusBank = citrusChk && selectedNetBank.substring(0, 3).equals("CID");
        // The Citrus redirect only applies outside the add-on categories
        boolean CitrusRedirect = false;
        if (PaymentSettings.packageId == 101||PaymentSettings.packageId == 54||PaymentSettings.packageId == 277|| PaymentSettings.packageId == 270) {
            // The selected code overrides the popular code when present. Example: tap the hdfc
            // tile, so both are "CID010"; if "CID010" is in the disabled list, non_bank becomes
            // true. After a list pick PopularnetBank is "", so only selectedNetBank decides.
            if (PaymentSettings.disabledNetBanks != null && PaymentSettings.disabledNetBanks.length > 0) {
                non_bank = Arrays.asList(PaymentSettings.disabledNetBanks).contains(PopularnetBank);
                if(selectedNetBank!=null&&!selectedNetBank.equals(""))
                    non_bank = Arrays.asList(PaymentSettings.disabledNetBanks).contains(selectedNetBank);
            }
        }else {
            if (ChooseUpgradePackages.NON_BANK_CITRUS != null && ChooseUpgradePackages.NON_BANK_CITRUS.length > 0) {
                non_bank = Arrays.asList(ChooseUpgradePackages.NON_BANK_CITRUS).contains(PopularnetBank);

                if(selectedNetBank!=null&&!selectedNetBank.equals(""))
                    non_bank = Arrays.asList(ChooseUpgradePackages.NON_BANK_CITRUS).contains(selectedNetBank);
            }
            CitrusRedirect = citrusBank;
        }

        // When the redirect applies and the bank is not disabled, the spinner is closed and no
        // payment activity is started from here.
        if(CitrusRedirect && !non_bank)
        {
            dialog.dismiss();
        }
        else {
            String req_param = "";
            // Add-on package ids add their own marker: 101 and 277 give "&PH=1", 54 gives "&AM=1",
            // 270 gives "&TP=1"; other packages add nothing.
            if(PaymentSettings.packageId == 101||PaymentSettings.packageId == 277) {
                req_param="&PH=1";
            }else if  (PaymentSettings.packageId == 54) {
                req_param="&AM=1";
            } else if  (PaymentSettings.packageId == 270) {
                req_param="&TP=1";
            }
            String UserSegmentParam = "";
            if(from_segment_page){
                UserSegmentParam="&FROMUSERSEGMENT=1";
            }
            String rewardparam ="";
            if(reward_enable==1){
                rewardparam = "&REWARDENABLE=1";
            }
            Intent intent = new Intent(mActivity.getApplicationContext(), JusPayActivity.class);
            intent.putExtra("PaymentUrlData", paymentUrlData);

            String addOnCK = "";
            // The add-on marker is added only when the stored flag is true and the package is
            // outside the excluded id list; astro_checkout picks "&bmck=9" over "&bmck=4".
            if((Boolean) new PreferenceHelper("RememberPassword").getValueOrDefault("ADDONCHECKFLAG", Boolean.FALSE)) {
                    if (PaymentSettings.packageId != 237 && PaymentSettings.packageId != 238 && PaymentSettings.packageId != 270&& PaymentSettings.packageId != 54
                         &&PaymentSettings.packageId != 101 && PaymentSettings.packageId != 277&& PaymentSettings.packageId != 48
                            && PaymentSettings.packageId != 80 && PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322) {
                   if(AppState.getInstance().astro_checkout==true)
                        addOnCK = "&bmck=9";
                   else
                        addOnCK = "&bmck=4";
                }
            }

            String CURATE_FLAG_NEW = "";
            if (CURATE_FLAG_NET)
                CURATE_FLAG_NEW = "&CURATE_FLAG=1";

            // The post data is a URL-encoded style string. Example: after tapping the hdfc tile it
            // carries
            // "&PopularnetBankingCards=CID010&netBankingCards=CID010&netBankingCardslist=", and
            // after a list pick of key K it carries
            // "&PopularnetBankingCards=&netBankingCards=K&netBankingCardslist=K". req_param and
            // rewardparam are passed separately to appendTwoStrings.
            StringBuilder dataBuilder = UiUtils.newBuilderFrom("matriId=");
            UiUtils.appendMatriIdAndString(dataBuilder, "&category=");
            String str_data = UiUtils.appendTwoStrings(dataBuilder.append(PaymentSettings.packageId)
                    .append("&CN=").append(PaymentSettings.countryCode).append("&map=").append(Constants.APPTYPE)
                    .append("&tabtype=3&PopularnetBankingCards=").append(PopularnetBank)
                    .append("&netBankingCards=").append(selectedNetBank).append("&netBankingCardslist=")
                    .append(selectedNetBankList).append("&APPVERSION=").append(Constants.APPVERSION)
                    .append("&APPVERSIONCODE=").append(Constants.APPVERSIONCODE).append(addOnCK)
                    .append(UserSegmentParam).append(CURATE_FLAG_NEW)
                      ,req_param,rewardparam);

            dialog.dismiss();
            intent.putExtra("PAY_POST_DATA", str_data);
            startActivity(intent);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String ErrorResponse) {
        // A failed consent request (1505) is ignored; any other failure, such as the bank list,
        // shows the try-again layout with an error text.
        switch (requestCode) {
            case 1505:
                break;
            default:
                ProgressBar.setVisibility(View.GONE);
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
                break;
        }

    }

    @Override
    public void onReceiveResult(int requestCode, Response Result, String msg) {
        switch (requestCode) {
            // Handled before the null check on Result; a null or unparsable body throws inside the
            // try and is only logged. Success (response code 1, error code 0) sets the banner flag
            // to "1" and stores a preference, so the consent row's "0" test fails from then on.
            case 1505:
                try {
                    GenericResponse  IMAGE_LOCK_RESPONSE = ApiClient.getInstance().parseBody(Result, GenericResponse.class);
                    if (IMAGE_LOCK_RESPONSE.RESPONSECODE == 1 && IMAGE_LOCK_RESPONSE.ERRCODE == 0) {
                        AppState.getInstance().WHATSAPPBANNER ="1";
                        new PreferenceHelper().putValue("REMOVEWHATSAPPBANNER", Boolean.TRUE);
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            default:
                break;
        }

        if(Result!=null) {
            switch (requestCode) {
                case 1222:
                    NetBankListResponse list = null;
                    try {
                        // If parsing fails, list stays null; Gson then serializes it as "null",
                        // and setBankList gets a null object back and leaves the list as it was.
                        list = ApiClient.getInstance().parseBody(Result, NetBankListResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The parsed reply is turned back into JSON so it can be cached as a
                        // string in AppState and reused by the select_bank click path.
                        String bancklist = ApiClient.getInstance().createGson().toJson(list);
                        AppState.getInstance().bankListArr = bancklist;
                        setBankList(bancklist);
                    }catch (Exception e){

                    }


                    break;
            }
        }
    }

    private void setBankList(String bankListArr) {
        // Any failure here, including a response without NETBANKINGLIST, shows the try-again
        // layout and reports the stack trace.
        try {
            NetBankListResponse list;
            list = ApiClient.getInstance().createGson().fromJson(bankListArr, NetBankListResponse.class);
            if(list != null) {
                Set<Map.Entry<String, String>> setEntry = list.NETBANKINGLIST.entrySet();
                Iterator<Map.Entry<String, String>> setIterator = setEntry.iterator();
                // A new list replaces the old one, in the map's iteration order, with each entry
                // becoming a key and display-value pair.
                bankArrayList = new ArrayList<>();
                while (setIterator.hasNext()) {
                    Map.Entry<String, String> bank = setIterator.next();
                    bankArrayList.add(new PaymentArrayClass(bank.getKey(), bank.getValue().toString()));
                }
                select_bank.setOnClickListener(this);
            }

        } catch (Exception e) {
            try_again_layout.setVisibility(View.VISIBLE);
            Config.getInstance().reportNetworkProblem(mActivity, Log.getStackTraceString(e));
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while no list exists, so coming back to this screen after a successful load
        // sends no new request.
        if (bankArrayList == null || bankArrayList.isEmpty()) {
            callBanksList();
        }
    }

    public void FillUserSelectedVal(PaymentArrayClass mPAC) {

        if (AppState.getInstance().loadType == 97) {
            sbi.setBackground(mActivity.getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
            hdfc.setBackground(mActivity.getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
            icici.setBackground(mActivity.getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
            axis.setBackground(mActivity.getApplicationContext().getDrawable(R.drawable.bank_selector_bg_black));
            state_selected_img.setVisibility(View.GONE);
            hdfc_selected_img.setVisibility(View.GONE);
            icici_selected_img.setVisibility(View.GONE);
            axis_selected_img.setVisibility(View.GONE);
            select_bank.setText(mPAC.getValue());
            selectedNetBank = selectedNetBankList = mPAC.getKey();
            PopularnetBank = "";
        }
    }



}

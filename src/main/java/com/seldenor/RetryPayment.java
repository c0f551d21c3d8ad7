/*
 * Shows a payment-incomplete dialog, loads the payment-package settings, and lets the user retry,
 * choose doorstep collection, or skip. onCreate picks a country code, stores the failed package ID
 * when Failure_flag is 1, and queues request 1111. onReceiveResult fills the dialog texts, shows
 * the dialog, and copies gateway and card settings into static fields of PaymentSettings,
 * ChooseUpgradePackages and AppState. It also keeps the response as JSON in jsonInString. A button
 * click picks a package ID, and subscribeMemberShip queues tracking request 1219 and opens
 * UpgradeMain with that JSON. State is shared through the AppState singleton and PreferenceHelper
 * keys.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;

import app.model.GenericResponse;
import app.model.PaymentPackagesResponse;
import model.StatusResponse;

import app.payment.PaymentSettings;

import app.prefs.PreferenceHelper;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.UpgradeMain;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retry Payment
 */
public class RetryPayment extends BaseExtendActivity implements View.OnClickListener, ResultCallback {

    /**
     * Views are bound in onCreate, but the text views get their content only when response 1111
     * arrives.
     */
    private ImageView img_retry, close_activity;
    private TextView doorstep,fail_textview,fail_textview1,skip_text,pay_retry;

    //Retry payment
    private ResultCallback mListener = this;
    /**
     * The API interface is created when the activity object is constructed, so ApiClient is set up
     * before onCreate runs.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Stays null until response 1111 is parsed. A click before that passes null as APIResults to
     * UpgradeMain.
     */
    private String jsonInString;

    // initilze progress bar
    private LinearLayout payment_success_progressbar;
    /**
     * Revealed only in onReceiveResult, after the package response arrives.
     */
    private LinearLayout linear_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, otherwise Android throws,
        // so this comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retry_payment);
        close_activity = (ImageView) findViewById(com.seldenor.R.id.close_activity);
        img_retry = (ImageView) findViewById(R.id.img_retry);
        fail_textview1 = (TextView) findViewById(R.id.fail_textview1);
        doorstep = (TextView) findViewById(R.id.doorstep);
        fail_textview = (TextView) findViewById(R.id.fail_textview);
        skip_text = (TextView) findViewById(R.id.skip_text);
        pay_retry = (TextView) findViewById(R.id.pay_retry);
        // A null or empty CN falls back to "IN".
        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
            PaymentSettings.countryCode = AppState.getInstance().CN;
        } else {
            PaymentSettings.countryCode = "IN";
        }
        doorstep.setOnClickListener(this);
        close_activity.setOnClickListener(this);
        skip_text.setOnClickListener(this);
        pay_retry.setOnClickListener(this);
        payment_success_progressbar = (LinearLayout) findViewById(R.id.payment_success_progressbar);
        linear_dialog = (LinearLayout) findViewById(R.id.linear_dialog);
        // On a flagged failure, the failed package ID is kept for payment and the second banner
        // flag is set to 1.
        if(AppState.getInstance().Failure_flag == 1){
            new PreferenceHelper().putValue("UpgradePackageIDForPay", AppState.getInstance().Package_id);
            new PreferenceHelper().putValue("FAILURE_SECOND_BANNER", 1);
        }
        // Without a network no request is made, so onReceiveResult never runs and the dialog texts
        // stay unset.
        if (Config.getInstance().isNetworkAvailable()) {
            payment_success_progressbar.setVisibility(View.VISIBLE);
            Bundle getPackageUrlConstant = new Bundle();
            getPackageUrlConstant.putString("urlConstant", "payments");
            Call<PaymentPackagesResponse> paymentPackageResponseInfoCall;
            // Failure_flag chooses the OTHERPAYSOURCE value (68 or 70). The first argument joins
            // the member ID and version code with "~", for example "X1" and 50 give "X1~50".
            if(AppState.getInstance().Failure_flag == 1){
                paymentPackageResponseInfoCall = RetroApiCall.getpaymentpackagesdet( Constants.getMatriId() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{"OTHERPAYSOURCE", "68"})));
            }else {
                paymentPackageResponseInfoCall = RetroApiCall.getpaymentpackagesdet(Constants.getMatriId() + "~" + Constants.APPVERSIONCODE , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111,new String[]{"OTHERPAYSOURCE","70"})));
            }
            // 1111 is echoed back as serviceID, and onReceiveResult ignores every other ID.
            ApiClient.getInstance().enqueueRequest(paymentPackageResponseInfoCall, mListener, 1111);
        }
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM","Trans-Incomplete-Popup","Opened");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doorstep:
                // Set before subscribeMemberShip so that it adds FROM_FAILURE_DOORSTEP to the
                // intent.
                AppState.getInstance().faliure_click_type = 5;
                // A stored "packageid" above 0 wins. Otherwise AppState Package_id is used when
                // Failure_flag is 1. For example, packageid 0 with Failure_flag 1 and Package_id
                // 42 subscribes 42, while packageid 17 subscribes 17. If neither applies, nothing
                // is subscribed, but the dialog still closes.
                int upgradeDoorstepID = (Integer) new PreferenceHelper().getValueOrDefault("packageid", 0);
                if(AppState.getInstance().Failure_flag == 1 && upgradeDoorstepID ==0) {
                    subscribeMemberShip(AppState.getInstance().Package_id);
                } else if(upgradeDoorstepID > 0){
                    subscribeMemberShip(upgradeDoorstepID);
                }
                // Finishing after startActivity keeps this dialog off the back stack behind
                // UpgradeMain.
                finish();
                break;
            // Close and skip share one path: a Skip event, then finish.
            case com.seldenor.R.id.close_activity:
            case R.id.skip_text:
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM","Trans-Incomplete-Popup","Skip");
                finish();
                break;
            case R.id.pay_retry:
                // Same package choice as doorstep, but faliure_click_type is not set here. It
                // keeps whatever value the AppState singleton already holds.
                int upgradeID = (Integer) new PreferenceHelper().getValueOrDefault("packageid", 0);
                if(AppState.getInstance().Failure_flag == 1 && upgradeID ==0){
                    subscribeMemberShip(AppState.getInstance().Package_id);
                } else if(upgradeID > 0){
                    subscribeMemberShip(upgradeID);
                }
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM","Trans-Incomplete-Popup","Complete Transaction Now");
                finish();
                break;
        }
    }

    //sending package id from request to method for subscription
    private void subscribeMemberShip(int packageiid){
        // save the package id to shared preference
        new PreferenceHelper().putValue("UpgradePackageIDForPay", packageiid);
        Bundle retryPaymentUrlConstant = new Bundle();
        retryPaymentUrlConstant.putString("urlConstant", "subscriptions");

        // Stored in static PaymentSettings so the choice outlives this finishing activity.
        PaymentSettings.selectedPackageId = packageiid;
        // Tracking request 1219. Its result reaches onReceiveResult, which returns early for any
        // ID other than 1111.
        Call<GenericResponse> reqRetryPayment1 = RetroApiCall.paymenttrack(Constants.getMatriId() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2", ""})));
        ApiClient.getInstance().enqueueRequest(reqRetryPayment1, mListener, 1219);
        Intent intent = new Intent(getApplicationContext(), UpgradeMain.class);
        if (AppState.getInstance().faliure_click_type == 5) {
            intent.putExtra("FROM_FAILURE_DOORSTEP", true);
        }
        intent.putExtra("FAILURERETRY",true);
        intent.putExtra("RETRY_PKG_ID",packageiid);
        Bundle bundle = new Bundle();
        // The package response JSON travels inside a nested bundle under "upgrade_payment_plan".
        bundle.putString("APIResults", jsonInString);
        intent.putExtra("upgrade_payment_plan", bundle);
        startActivity(intent);

    }

    @Override
    public void onDestroy() {
        // Sent on every destroy, whichever button closed the dialog.
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM","Trans-Incomplete-Popup","Skip");

        super.onDestroy();
    }

    @Override
    public void onReceiveResult(int serviceID, Response response, String taskName) {
        // Only the package response is handled; tracking results are dropped.
        if (serviceID != 1111) {
            return;
        }
        // Any exception here, from null fields, empty card lists or view updates, is reported
        // through reportNetworkProblem.
        try {
            fail_textview.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete)));
            // A flagged failure uses the package name and duration from AppState. Otherwise stored
            // preference values are used, each defaulting to "0".
            if(AppState.getInstance().Failure_flag == 1){
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete1, AppState.getInstance().Package_name.toUpperCase(),AppState.getInstance().Package_duration.toUpperCase())));
            } else{
                String InCompleteItemName = (String) new PreferenceHelper().getValueOrDefault("getpkgname", "0");
                String InCompletePkgDuration = (String) new PreferenceHelper().getValueOrDefault("getpkgduration", "0");
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete3, InCompleteItemName.toUpperCase(),InCompletePkgDuration.toUpperCase())));
            }

            doorstep.setText(Constants.fromAppHtml(getString(R.string.doorCollect)));
            // The close icon is hidden once the dialog appears, so skip_text becomes the only
            // dismiss control on screen.
            close_activity.setVisibility(View.GONE);
            payment_success_progressbar.setVisibility(View.GONE);
            linear_dialog.setVisibility(View.VISIBLE);
            img_retry.setVisibility(View.VISIBLE);

            // A null response still shows the dialog, but leaves every payment setting unchanged.
            if (response != null) {
                PaymentPackagesResponse paymentPackagesResponse;
                paymentPackagesResponse = ApiClient.getInstance().parseBody(response, PaymentPackagesResponse.class);
                // The parsed object is re-serialized, so the JSON holds only the fields
                // PaymentPackagesResponse maps.
                jsonInString = ApiClient.getInstance().createGson().toJson(paymentPackagesResponse);
                // Settings are copied only when RESPONSECODE is 1 and ERRCODE is 0.
                if (paymentPackagesResponse.RESPONSECODE == 1) {
                    if (paymentPackagesResponse.ERRCODE == 0) {
                        String WapRegionalFlag = String.valueOf(paymentPackagesResponse.CITRUSPAY.WAPREGIONALFLAG);
                        if (WapRegionalFlag != null) {
                            PaymentSettings.wapRegionalFlag = paymentPackagesResponse.CITRUSPAY.WAPREGIONALFLAG;
                        }
                        String NonBankCitrus = paymentPackagesResponse.CITRUSPAY.DISABLENETBANKINGLIST;
                        if (NonBankCitrus != null) {
                            // A single bank without "~" becomes a one-entry list.
                            if (!NonBankCitrus.equalsIgnoreCase("")) {
                                // "A~B" yields ["A","B"]. An empty string leaves the previous
                                // static array in place.
                                ChooseUpgradePackages.NON_BANK_CITRUS = paymentPackagesResponse.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
                            }
                        }
                        String helpline = paymentPackagesResponse.PAYMENTHELPLINE.PHONENO1;
                        if (helpline != null) {
                            PaymentSettings.helplineNumber = helpline;
                        }
                        // Removal flag is copied into the AppState singleton.
                        AppState.getInstance().removal_flag = paymentPackagesResponse.REMOVALFLAG;
                        if (String.valueOf(paymentPackagesResponse.CITRUSPAY.WAPREGIONALFLAG) != null) {
                            PaymentSettings.wapRegionalFlag = paymentPackagesResponse.CITRUSPAY.WAPREGIONALFLAG;
                        }
                        int selected = PaymentSettings.selectedPackageId;
                        /** upi VariablE */
                        PaymentSettings.razorpayUpiEnabled = paymentPackagesResponse.RAZORPAYUPI;
                        if (paymentPackagesResponse.MOBILENO != null) {
                            // Mobile number and email are encrypted before they are stored in
                            // preferences.
                            new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(paymentPackagesResponse.MOBILENO));
                        }
                        if (paymentPackagesResponse.EMAILID != null) {
                            new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(paymentPackagesResponse.EMAILID));
                        }

                        String getPayTmOfferId = paymentPackagesResponse.PAYTMOFFER;
                        // CITRUS PAY GETTING RESPONSE CODE;
                        PaymentPackagesResponse.CitrusPayConfig citrusPayConfig =paymentPackagesResponse.CITRUSPAY;
                        // Gateway and card-type status values are copied into static fields of
                        // ChooseUpgradePackages.
                        ChooseUpgradePackages.int_citrus_gateway = citrusPayConfig.CITRUSPAYGATEWAYSTATUS;
                        ChooseUpgradePackages.int_citrus_debit = citrusPayConfig.CITRUSPAYDEBITCARDSTATUS;
                        ChooseUpgradePackages.int_citrus_credit = citrusPayConfig.CITRUSPAYCREDITCARDSTATUS;
                        ChooseUpgradePackages.int_citrus_netbank = citrusPayConfig.CITRUSPAYNETBANKINGSTATUS;
                        ChooseUpgradePackages.int_juspay_credit = citrusPayConfig.JUSPAYCREDITCARDSTATUS;
                        ChooseUpgradePackages.int_juspay_debit = citrusPayConfig.JUSPAYDEBITCARDSTATUS;
                        // Brand flags come from the first entry of each card list. An empty list
                        // throws, and the catch below handles it.
                        ChooseUpgradePackages.citrus_credit_master = citrusPayConfig.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                        ChooseUpgradePackages.citrus_credit_visa = paymentPackagesResponse.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                        ChooseUpgradePackages.citrus_credit_maestro = paymentPackagesResponse.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                        ChooseUpgradePackages.citrus_credit_amex = paymentPackagesResponse.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                        ChooseUpgradePackages.citrus_credit_discover = paymentPackagesResponse.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
                        //Debit card
                        ChooseUpgradePackages.citrus_debit_master = paymentPackagesResponse.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                        ChooseUpgradePackages.citrus_debit_visa = paymentPackagesResponse.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                        ChooseUpgradePackages.citrus_debit_maestro = paymentPackagesResponse.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                        ChooseUpgradePackages.citrus_debit_amex = paymentPackagesResponse.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                        ChooseUpgradePackages.citrus_debit_discover = paymentPackagesResponse.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
                        }
                    }
                }
            } catch(Exception ex){
                // Reports the failure with the service ID as text, for example "1111".
                Config.getInstance().reportNetworkProblem(RetryPayment.this, String.valueOf(serviceID));
            }

    }

    /**
     * Errors are ignored, so after a failed request the progress bar stays visible and the dialog
     * texts stay unset.
     */
    @Override
    public void onReceiveError(int serviceID, String taskName) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only the first.
        AnalyticsManager.sendScreenViewFA(this,"LastsessionPaymentfailureInter");
    }

}

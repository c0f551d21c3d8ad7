/*
 * Shows the screen that appears after a failed payment, set up from the reason, payment mode,
 * heading and error code in the launching intent. Error codes 3, 4, 6 and 10 show the supplied
 * heading and reason as they are and hide the retry options. Any other code shows retry options
 * chosen by the payment mode. A retry option posts a payment-track request (service 1219), stores
 * the chosen option in AppState.faliure_click_type and finishes. The activity is its own
 * ResultCallback, but both callbacks are empty, so responses are discarded. A helper builds a POST
 * body and opens a payment page in WebViewActivity.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.seldenor.R;
import com.seldenor.AppState;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GenericResponse;

import app.payment.PaymentSettings;

import app.params.ApiUrlBuilder;

public class PaymentFailure extends Activity implements View.OnClickListener, ResultCallback {

    /**
     * Requests sent from this screen report back to the activity itself through this field.
     */
    private ResultCallback mListener = this;
    private TextView fail_textview, fail_textview1, pay_assist_text ;
    private TextView debit_credit,doorsetp;
    private RelativeLayout nri_credit_debit_lay,paymode_credit_debit,nri_discover_lay,doorstep_lay;

    /**
     * Reason holds the upper-cased "Reason" extra used in the generic message; Reason1 holds the
     * same extra unchanged for the error-code branch.
     */
    private String Reason = "";
    private String Reason1 = "";
    private String Paymode = "";
    private String Payhead="";
    private String Payecode="";
    // Retrofit calling
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();


    /**
     * Opens the payment page in WebViewActivity, passing the member, package, country and option
     * details as a POST body in PAY_POST_DATA.
     */
    private void gowappaymetpage(Integer payOpt, String gaAct) {
        String addtionalParam = "";
        // The bmck parameter is added only when the payment flow is enabled and the package id is
        // none of the eight listed. For example, package 100 with astro_checkout false appends
        // "&bmck=8", and with astro_checkout true appends "&bmck=9".
        if (PaymentSettings.paymentFlowEnabled && PaymentSettings.packageId != 237 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 101 && PaymentSettings.packageId != 270 && PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80 && PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322){
            addtionalParam = AppState.getInstance().astro_checkout ? "&bmck=9" : "&bmck=8";
        }
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("HoroType", 0);
        intent.putExtra("setWapheight", 1);
        intent.putExtra("HoroUrlData", "https://app.example/payments/apppayment/mobpaysealpayment.php");
        intent.putExtra("WebViewTymlivepe", 1223);
        intent.putExtra("PAYMENTPAGETITLETAMIL", true);
        // Values are joined as key=value pairs separated by "&". ENCID carries the member id
        // passed through ApiUrlBuilder.encrypt, and the bmck suffix, if any, comes last.
        intent.putExtra("PAY_POST_DATA", "ID=" + AppState.getInstance().getMemberMatriID() + "&TOKENID=" + AppState.getInstance().getMemberTokenID() + "&ENCID=" + ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()) + "&OUTPUTTYPE=2&APPTYPE=" + Constants.APPTYPE + "&CN=" + PaymentSettings.countryCode + "&PKGID=" + PaymentSettings.packageId + "&PAYOPT=" + payOpt + "&gaact=" + gaAct + "&gasrc=MOBUPMODE" + "&APPVERSION=" + Constants.APPVERSION+addtionalParam);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Each retry option writes its own faliure_click_type code: 1 for card, 3 for NRI card, 4
        // for Discover/Amex and 5 for doorstep.
        switch (view.getId()) {
            case com.seldenor.R.id.debit_credit:
                // The tracking request is sent only when a network is available, but the screen
                // finishes either way.
                if (Config.getInstance().isNetworkAvailable()) {
                    Bundle para = new Bundle();
                    para.putString("urlConstant", "subscriptions");
                    para.putString("Page_type", "3");
                    // The member id and app version code are joined with "~", and the URL map
                    // comes from service 1219 with the parameters "3" and "".
                    Call<GenericResponse> call = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(call,mListener,1219);
                    AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Instant-Failure-Popup", "DebitCard_Credit_Card");
                    AppState.getInstance().faliure_click_type = 1;
                    finish();
                } finish();
                break;
            case R.id.close_activity:
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Instant-Failure-Popup", "Skip");
                // Closing through the close button sets gamooga_check on the shared AppState,
                // which no other option does.
                AppState.getInstance().gamooga_check = true;
                finish();
                break;
            case com.seldenor.R.id.pay_assist_text:
                // Dialing is wrapped so that a failure to start the dialer, for example when no
                // app handles ACTION_DIAL, is logged instead of crashing the screen.
                try {
                    Intent callphone = new Intent(Intent.ACTION_DIAL);
                    callphone.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(callphone);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case com.seldenor.R.id.nri_credit_debit_lay:
                if (Config.getInstance().isNetworkAvailable()) {
                    Bundle para = new Bundle();
                    para.putString("urlConstant", "subscriptions");
                    para.putString("Page_type", "3");
                    Call<GenericResponse> call = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(call,mListener,1219);
                    AppState.getInstance().faliure_click_type = 3;
                    finish();
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentSettings.nriEventName, "Payment-Option-CreditCard/DebitCard");
                } finish();
                break;
            case com.seldenor.R.id.nri_discover_lay:
                if (Config.getInstance().isNetworkAvailable()) {
                    Bundle para = new Bundle();
                    para.putString("urlConstant", "subscriptions");
                    para.putString("Page_type", "3");
                    Call<GenericResponse> call = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(call,mListener,1219);
                    AppState.getInstance().faliure_click_type = 4;
                    finish();
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentSettings.nriEventName, "Payment-Option-Discover/Amex");
                } finish();
                break;
            // The doorstep option records code 5 and finishes without a tracking request or an
            // analytics event.
            case com.seldenor.R.id.doorsetp:

                AppState.getInstance().faliure_click_type = 5;
                finish();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.seldenor.R.layout.activity_payment_failure);
        ImageView close = (ImageView) findViewById(R.id.close_activity);
        fail_textview = (TextView) findViewById(com.seldenor.R.id.fail_textview);
        fail_textview1 = (TextView) findViewById(com.seldenor.R.id.fail_textview1);
        pay_assist_text = (TextView) findViewById(com.seldenor.R.id.pay_assist_text);
        debit_credit = (TextView) findViewById(com.seldenor.R.id.debit_credit);
        doorsetp = (TextView) findViewById(com.seldenor.R.id.doorsetp);
        nri_credit_debit_lay = (RelativeLayout) findViewById(com.seldenor.R.id.nri_credit_debit_lay);
        paymode_credit_debit = (RelativeLayout) findViewById(com.seldenor.R.id.paymode_credit_debit);
        nri_discover_lay = (RelativeLayout)findViewById(com.seldenor.R.id.nri_discover_lay);
        doorstep_lay = (RelativeLayout)findViewById(com.seldenor.R.id.doorstep_lay);

        Reason = this.getIntent().getStringExtra("Reason").toUpperCase();
        Paymode = this.getIntent().getStringExtra("PaymentMode");
        Payhead = this.getIntent().getStringExtra("Reasonhead");
        Payecode=this.getIntent().getStringExtra("errorcode");
        // For error codes 3, 4, 6 and 10 the option click listeners are never attached, so only
        // close and the helpline text respond.
        if (Payecode != null && (Payecode.equals("3") || Payecode.equals("4") || Payecode.equals("6") || Payecode.equals("10"))) {
            Reason1 = this.getIntent().getStringExtra("Reason");
            paymode_credit_debit.setVisibility(View.GONE);
            nri_credit_debit_lay.setVisibility(View.GONE);
            nri_credit_debit_lay.setVisibility(View.GONE);
            doorstep_lay.setVisibility(View.GONE);
            fail_textview.setText(Payhead);
            fail_textview1.setText(Reason1);
        } else {
            // NRI modes show the NRI card and Discover layouts plus the helpline. CREDIT, DEBIT
            // and NETBANKING show the domestic card option with its label. Any other mode leaves
            // the layouts as the XML sets them.
            switch (Paymode) {
                case "NRICREDITDEBIT":
                case "DISCOVERAMEX":
                    nri_credit_debit_lay.setVisibility(View.VISIBLE);
                    paymode_credit_debit.setVisibility(View.GONE);
                    nri_discover_lay.setVisibility(View.VISIBLE);
                    doorstep_lay.setVisibility(View.GONE);
                    pay_assist_text.setVisibility(View.VISIBLE);
                    break;
                case "CREDIT":
                case "DEBIT":
                case "NETBANKING":
                    debit_credit.setText(getResources().getString(com.seldenor.R.string.credit_debit_txt));
                    paymode_credit_debit.setVisibility(View.VISIBLE);
                    break;
            }
            // The upper-cased reason is put into the fail_text1 string resource, and the result is
            // rendered as HTML.
            fail_textview.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.fail_text1, new Object[]{Reason})));
            doorsetp.setOnClickListener(this);
            debit_credit.setOnClickListener(this);
            nri_credit_debit_lay.setOnClickListener(this);
            nri_discover_lay.setOnClickListener(this);
        }
        // Close and helpline listeners are attached in both branches.
        close.setOnClickListener(this);
        pay_assist_text.setOnClickListener(this);
        pay_assist_text.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.pay_asiistance, new Object[]{PaymentSettings.helplineNumber})));
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Instant-Failure-Popup", "Opened");
    }


    @Override
    public void onDestroy() {
        // This runs on every destroy, including after an option button finishes the activity, so
        // "Skip" is logged on those paths too.
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Instant-Failure-Popup", "Skip");
        super.onDestroy();
    }

    @Override
    public void onReceiveResult(int serviceType, Response result, String url) {

    }

    @Override
    public void onReceiveError(int serviceType, String error) {

    }
}

/*
 * Shows the bank account details a user needs to pay by bank transfer, fetched from the server
 * when the screen opens. onCreate binds the views, shows the progress bar and enqueues one request
 * with tag 1338, and ApiClient then calls back onReceiveResult or onReceiveError on this activity.
 * A successful response is kept in Rtgsneftlist, and its ADCBDET fields fill the detail views. The
 * same object later supplies the phone number and email address for the three tappable contact
 * lines handled in onClick.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import app.model.NeftListResponse;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class Bank_transfer extends BaseActivity implements ResultCallback, View.OnClickListener {

    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Set only by onReceiveResult and null until a response parses, so a tap before then throws
     * inside onClick and the exception is only logged.
     */
    private NeftListResponse Rtgsneftlist;
    /**
     * Built once per activity instance from the shared Retrofit instance; onCreate calls
     * getrtgsneftlist on it to get the Call it enqueues.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so the response is delivered back to this activity's
     * onReceiveResult and onReceiveError.
     */
    private ResultCallback mListener = this;

    private TextView adcb_ibank_accno;

    private LinearLayout RTGS_NEFT_progressbar;
    private LinearLayout bank_transfer_lay;

    private TextView adcb_bank_iban_value;
    private TextView adcb_swift_value;
    private TextView adcb_branch_value;
    private TextView Adcb_bank_txt2;
    private TextView Adcb_bank_txt3;
    private TextView Adcb_bank_txt4;
    private TextView pay_bank_name;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Txt2 and txt4 both open the dialer with TOLLFREENO, and txt3 opens a mail composer
        // addressed to EMAIL; any exception, such as no app handling the intent, is logged and the
        // tap is dropped.
        switch (v.getId()) {

            case R.id.Adcb_bank_txt2:
                try {
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Rtgsneftlist.ADCBDET.TOLLFREENO));
                    startActivity(intent);
                }catch(Exception e){
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.Adcb_bank_txt3:
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setData(Uri.parse("mailto:"));
                    // EXTRA_EMAIL takes a String array, so the single address is wrapped in a
                    // one-element array.
                    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{Rtgsneftlist.ADCBDET.EMAIL});
                    intent.setType("message/rfc822");
                    startActivity(intent);
                }catch(Exception e){
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.Adcb_bank_txt4:
                try {
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Rtgsneftlist.ADCBDET.TOLLFREENO));
                    startActivity(intent);
                }catch(Exception e){
                    exe_track.TrackLog(e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_bank_transfer);
        setToolbarTitle("Bank Transfer");

        RTGS_NEFT_progressbar = (LinearLayout) findViewById(R.id.RTGS_NEFT_progressbar);
        bank_transfer_lay = (LinearLayout) findViewById(R.id.bank_transfer_lay);
        // The progress bar shows until onReceiveResult or onReceiveError hides it.
        RTGS_NEFT_progressbar.setVisibility(View.VISIBLE);
        adcb_ibank_accno = (TextView) findViewById(R.id.adcb_ibank_accno);
        adcb_bank_iban_value = (TextView) findViewById(R.id.adcb_bank_iban_value);
        adcb_swift_value = (TextView) findViewById(R.id.adcb_swift_value);
        adcb_branch_value = (TextView) findViewById(R.id.adcb_branch_value);
        Adcb_bank_txt2 = (TextView) findViewById(R.id.Adcb_bank_txt2);
        Adcb_bank_txt3 = (TextView) findViewById(R.id.Adcb_bank_txt3);
        Adcb_bank_txt4 = (TextView) findViewById(R.id.Adcb_bank_txt4);
        pay_bank_name = (TextView) findViewById(R.id.pay_bank_name);

        // The three contact lines send their taps to onClick, but their text is filled only once
        // the response arrives.
        Adcb_bank_txt2.setOnClickListener(this);
        Adcb_bank_txt3.setOnClickListener(this);
        Adcb_bank_txt4.setOnClickListener(this);

        StringBuilder builder = new StringBuilder();
        // The member id, "~" and the version code form the first argument of the request; the same
        // pattern builds the request in ChooseElitePackagesFragment.
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<NeftListResponse> call = RetroApiCall.getrtgsneftlist(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1338,new String[0])));
        // Tag 1338 is passed back to onReceiveResult, whose switch handles only this value.
        ApiClient.getInstance().enqueueRequest(call, mListener, 1338);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int tag, Response result, String errorMsg) {
        try {
            // The content is revealed before the tag and response codes are checked, so a
            // non-success response leaves the layout visible with its views unfilled.
            RTGS_NEFT_progressbar.setVisibility(View.GONE);
            bank_transfer_lay.setVisibility(View.VISIBLE);
            switch (tag) {
                case 1338:
                    if (result != null) {
                        Rtgsneftlist = ApiClient.getInstance().parseBody(result, NeftListResponse.class);

                        // Only RESPONSECODE 1 together with ERRCODE 0 counts as success; any other
                        // pair leaves the views as they were.
                        if(( Rtgsneftlist.RESPONSECODE == 1)&&(Rtgsneftlist.ERRCODE == 0)) {
                                if (Rtgsneftlist.ADCBDET != null) {
                                    NeftListResponse.AdcbDetails adcbDetails = Rtgsneftlist.ADCBDET;
                                    adcb_ibank_accno.setText(adcbDetails.ACCOUNTNO);
                                    adcb_bank_iban_value.setText(Rtgsneftlist.ADCBDET.IBAN);
                                    adcb_swift_value.setText(Rtgsneftlist.ADCBDET.SWIFTCODE);
                                    adcb_branch_value.setText(Rtgsneftlist.ADCBDET.BRANCH);
                                    pay_bank_name.setText(Rtgsneftlist.ADCBDET.BANKNAME);
                                    // Each contact line formats its string resource with the
                                    // number or address and renders the result as HTML, so the
                                    // resource text decides how the value appears.
                                    Adcb_bank_txt2.setText(Constants.fromAppHtml(getResources().getString(R.string.Adcb_bank_txt2, Rtgsneftlist.ADCBDET.TOLLFREENO)));
                                    Adcb_bank_txt3.setText(Constants.fromAppHtml(getResources().getString(R.string.Adcb_bank_txt3, Rtgsneftlist.ADCBDET.EMAIL)));
                                    Adcb_bank_txt4.setText(Constants.fromAppHtml(getResources().getString(R.string.Adcb_bank_txt4, Rtgsneftlist.ADCBDET.TOLLFREENO)));
                                } else {
                                    bank_transfer_lay.setVisibility(View.GONE);
                                    RTGS_NEFT_progressbar.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    break;
            }
        }catch(Exception e){
            // Any exception from parsing or filling the views is logged, not rethrown.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        // Only the progress bar is hidden; the toast asks the user to try later, and the request
        // is not retried.
        RTGS_NEFT_progressbar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.try_ltr, Toast.LENGTH_SHORT).show();
    }
}

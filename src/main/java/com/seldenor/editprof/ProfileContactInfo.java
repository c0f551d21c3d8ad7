/*
 * Fetches the logged-in member's contact details once, when the screen is created, and fills a
 * single text view with them. The request goes out under code 1302 with this activity as the
 * callback, so the answer arrives in onReceiveResult or onReceiveError. Both of those hide the
 * progress view first. Each field of a good reply is decrypted through Config before being
 * formatted into one string resource. A rejected, empty or unparsable reply ends in the same
 * try-later text.
 */
package com.seldenor.editprof;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.model.PhoneDetailResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.RequestParams;
import retrofit2.Response;

/**
 * The member's own contact details as other members see them (the web page's "UpdateContact"):
 * mobile number, contact person, relationship and the time to call, from PROFILECONTACTINFO.
 */
public class ProfileContactInfo extends BaseActivity implements ResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_contact_info);
        setToolbarTitle(getString(R.string.misc_contact_info));
        // The key is the member ID and the app version code joined by "~", and the member ID is
        // also the only parameter.
        ApiClient.getInstance().enqueueRequest(ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).modifycontactdet(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                new RequestParams().buildParams("PROFILECONTACTINFO", new String[]{AppState.getInstance().getMemberMatriID()})), this, 1302);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        findViewById(R.id.contact_info_progress).setVisibility(View.GONE);
        try {
            PhoneDetailResponse reply = ApiClient.getInstance().parseBody(response, PhoneDetailResponse.class);
            // A null reply throws on the RESPONSECODE read and reaches the catch below, so every
            // kind of failure shows the same text.
            if (reply.RESPONSECODE != 1 || reply.PHONEDET == null) {
                onReceiveError(requestCode, "");
                return;
            }
            Config config = Config.getInstance();
            // The phone is shown as "+", the decrypted country code, a space and the decrypted
            // number; for example, 44 and 7700900000 give "+44 7700900000".
            PhoneDetailResponse.PhoneDetails det = reply.PHONEDET;
            ((TextView) findViewById(R.id.contact_info_text)).setText(getString(R.string.misc_contact_info_details,
                    "+" + config.getDecryptedPhoneDetails(det.COUNTRYCODE) + " " + config.getDecryptedPhoneDetails(det.MOBILENO),
                    config.getDecryptedPhoneDetails(det.CONTACTPERSON), config.getDecryptedPhoneDetails(det.RELATIONSHIP),
                    config.getDecryptedPhoneDetails(det.TIMETOCALL)));
        } catch (Exception e) {
            // Any exception thrown while parsing or formatting ends here.
            onReceiveError(requestCode, "");
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        findViewById(R.id.contact_info_progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.contact_info_text)).setText(R.string.try_ltr);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

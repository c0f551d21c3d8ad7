/*
 * Shows the transfer account on a single screen. onCreate queues call 1338 with this activity as
 * the ResultCallback. onReceiveResult or onReceiveError then hides the progress view and fills the
 * details text with either the account or a try-again-later message.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.model.NeftListResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Paying by RTGS / NEFT: the account to transfer the package amount to (bank, account number,
 * IFSC/SWIFT, branch) and whom to tell after paying, from the RTGS/NEFT details call (1338).
 */
public class Rtgs_Neft_list extends BaseActivity implements ResultCallback {

    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private TextView details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtgs_neft_list);
        setToolbarTitle(getString(R.string.upgrade_rtgs_neft));
        details = findViewById(R.id.rtgs_details);
        // The member id and the app version code are sent joined by "~", so member M123 on version
        // code 45 sends "M123~45".
        Call<NeftListResponse> call = RetroApiCall.getrtgsneftlist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1338, new String[]{})));
        ApiClient.getInstance().enqueueRequest(call, this, 1338);
    }

    @Override
    public void onReceiveResult(int tag, Response result, String url) {
        findViewById(R.id.rtgs_progress).setVisibility(View.GONE);
        try {
            NeftListResponse list = ApiClient.getInstance().parseBody(result, NeftListResponse.class);
            // All three checks must pass: RESPONSECODE 1, ERRCODE 0 and account details present.
            // Any other reply shows the try-later text.
            if (list.RESPONSECODE == 1 && list.ERRCODE == 0 && list.ADCBDET != null) {
                NeftListResponse.AdcbDetails account = list.ADCBDET;
                // The seven values fill the string's placeholders in this order: bank, account
                // number, SWIFT code, IBAN, branch, toll-free number and e-mail.
                details.setText(getString(R.string.upgrade_rtgs_account, account.BANKNAME, account.ACCOUNTNO,
                        account.SWIFTCODE, account.IBAN, account.BRANCH, account.TOLLFREENO, account.EMAIL));
            } else {
                details.setText(R.string.edit_try_later);
            }
        } catch (Exception e) {
            // A body that cannot be parsed ends up here. It shows the same message as a refused
            // reply and is also logged through ExceptionTrack.
            details.setText(R.string.edit_try_later);
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int tag, String error) {
        // A network failure also hides the progress view, so the spinner does not stay up next to
        // the error text.
        findViewById(R.id.rtgs_progress).setVisibility(View.GONE);
        details.setText(R.string.edit_try_later);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of being passed to BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

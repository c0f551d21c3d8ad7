/*
 * Shows the detail screen for the elite service, where tapping the get-in-touch text sends a lead
 * request with promo 2 through the shared ApiClient, and the reply comes back to onReceiveResult
 * on this same activity. A successful reply shows a thank-you toast, closes the screen and sets
 * AppState.eliteinterestcheck, which EliteFragment reads in onResume to swap its call-to-action
 * for the interest-shown block. Failed or non-matching replies leave the screen as it is.
 */
package com.seldenor.services;

import app.text.UiUtils;
import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GenericResponse;
import app.params.ApiUrlBuilder;

public class EliteDetailActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Retrofit proxy built when the field is initialised, from the shared ApiClient's Retrofit
     * instance; callService is its only user here.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Points at this activity, so the enqueued request delivers its outcome to onReceiveResult or
     * onReceiveError below.
     */
    private ResultCallback mListener = this;

    private Activity activity;

    private void callService(int promo) {
        StringBuilder builder = new StringBuilder();
        // The builder is filled with the member's id and "~" before the version code is appended,
        // so the first argument is that prefix followed by APPVERSIONCODE.
        UiUtils.appendMatriIdAndString(builder, "~");
        // The second argument is the URL map built from the "assisted" path with the promo value
        // as its only parameter, so promo 2 yields a one-element array holding "2".
        Call<GenericResponse> call = RetroApiCall.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder()
                        .buildUrl("assisted", new String[]{String.valueOf(promo)})));
        // Request id 1307 is the value onReceiveResult tests for, so the two must be changed
        // together.
        ApiClient.getInstance().enqueueRequest(call, mListener, 1307);
    }

    @Override
    public void onClick(View view) {
        // onCreate registers this activity only on interest_text, so clicks from any other view
        // fall through without effect.
        if (view.getId() == R.id.interest_text) {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "EliteMatrimony", "Elite-Getintouch");
            // Promo 2 is the same value EliteFragment sends from its own get-in-touch button.
            callService(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.elite_matrimony_more);
        // Kept as the Context for the toast shown when the reply arrives.
        activity = this;
        setToolbarTitle(getString(R.string.elite_matrimony));

        TextView interest_text = (TextView) findViewById(R.id.interest_text);
        interest_text.setOnClickListener(this);

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.sendScreenViewFA(this, "EliteService");

        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen with a fade-in animation, and the item is
        // still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.anim_window_in, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int requestId, Response result, String message) {
        if (result != null) {
            try {
                GenericResponse response = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                // All three must hold: request id 1307, RESPONSECODE 1 and ERRCODE 0; for example
                // RESPONSECODE 1 with ERRCODE 2 shows nothing and keeps the screen open.
                if (requestId == 1307 && response.RESPONSECODE == 1 && response.ERRCODE == 0) {

                    Toast.makeText(activity, "Thank you for your interest. We will get in touch with you shortly", Toast.LENGTH_LONG).show();
                    finish();
                    // finish only schedules the close, so this line still runs, and the flag is in
                    // place before EliteFragment.onResume runs on the way back.
                    AppState.getInstance().eliteinterestcheck=true;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {

    }
}

/*
 * Handles broadcasts that carry a referrer extra. A referrer containing Memdet is only decoded and
 * split. Any other referrer is decoded, reformatted and saved under two preference keys, then
 * handed to the Google Analytics campaign receiver and logged as analytics events. The class also
 * acts as a network ResultCallback that stores the returned user id and decrypted password after a
 * successful login reply.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import retrofit2.Response;

import app.model.LoginResponse2;

import app.prefs.PreferenceHelper;

import app.login.LoginSession;

public class CustomReceiver extends BroadcastReceiver implements ResultCallback {
    @Override
    public void onReceive(Context context, Intent intent) {

        String CampaignTypeData;
        try {
            CampaignTypeData = ((String) new PreferenceHelper().getValueOrDefault("CampaignTypeCustom", ""));
            if (CampaignTypeData != null) {
                CampaignTypeData = ((String) new PreferenceHelper().getValueOrDefault("CampaignTypeCustom", ""));
            }

            String referrer = intent.getStringExtra("referrer");
            String[] splitval;


            // A broadcast without a referrer extra makes this throw, and the catch below only
            // prints the trace.
            if (intent.getStringExtra("referrer").contains("Memdet")) {

                // In this branch nothing is saved to preferences and no analytics event is sent.
                splitval = Config.getInstance().bmUrlDecode(intent.getStringExtra("referrer")).split("Memdet=");

            } else {

                referrer = Config.getInstance().bmUrlDecode(referrer);
                // = becomes $$ and & becomes ~~, so a decoded referrer a=1&b=2 is stored as
                // a$$1~~b$$2.
                referrer = referrer.replace("=", "$$");
                referrer = referrer.replace("&", "~~");
                if (referrer != null && !referrer.equals("")) {
                    new PreferenceHelper().putValue("CampaignTypeCustom", referrer);
                    new PreferenceHelper().putValue("RegCampaignTypeCustom", referrer);

                }


                CampaignTrackingReceiver googletack = new CampaignTrackingReceiver();
                // The same intent is forwarded so the Google Analytics receiver still processes
                // it. The events below log the raw, undecoded referrer.
                googletack.onReceive(context, intent);
                AnalyticsManager.sendEvent("Campaign", intent.getAction() + "referrer::" + intent.getStringExtra("referrer"), "Click");
                AnalyticsManager.sendCampaign("referrer::" + intent.getStringExtra("referrer"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String message) {
        // Only request code 1341 with a non-null response is handled. Other codes, and everything
        // passed to onReceiveError, are ignored.
        if (requestCode == 1341 && result != null) {
            try {
                LoginResponse2 ole = ApiClient.getInstance().parseBody(result, LoginResponse2.class);
                // Credentials are stored only when RESPONSECODE is 1 and ERRCODE is 0. The
                // password is decrypted, set on the shared LoginSession and then saved through
                // Constants.
                if (ole.RESPONSECODE == 1 && ole.ERRCODE == 0) {
                    LoginSession.userId = ole.USERID;
                    LoginSession.password = Config.getInstance().getDecryptedPhoneDetails(ole.PASSWORD);
                    Constants.saveEncryptedLoginDetails(LoginSession.userId, LoginSession.password);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {

    }
}

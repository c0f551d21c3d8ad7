/*
 * Logs the member out behind a progress dialog that can't be cancelled. onCreate shows the dialog
 * and calls memberLogout. memberLogout closes the chat socket when chat is enabled, then, from the
 * main thread's queue, either stops for lack of network or sends the logout request under request
 * code 1118. The activity is its own callback. onReceiveError closes the dialog and finishes, and
 * onReceiveResult does the same for an unreadable reply or an accepted one. An accepted reply also
 * opens the web apps logout page.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.search.SortRefineDataStore;
import com.seldenor.view.webapps.WebAppsActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import model.BaseResponse;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

public class LogoutActivity extends BaseActivity implements ResultCallback {

    private ProgressDialog dialog;
    private BmAppstate appstate;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Built once per activity instance from the shared Retrofit client; memberLogout uses it to
     * create the logout call.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private SortRefineDataStore sortRefineDataStore;
    private ResultCallback mLogoutListener = this;

    /**
     * Clears the Facebook id, member id and access token on the shared AppState and resets the
     * login type to 0. It is static because it touches only AppState.
     */
    private static void clearFacebookData() {
        AppState.getInstance().BM_FBID = null;
        AppState.getInstance().BM_FBMID = null;
        AppState.getInstance().BM_FBACCESSTOKEN = null;
        AppState.getInstance().BM_Login_Type = 0;
    }

    private void memberLogout() {

        int ChatEnable = AppState.getInstance().getChatEnable();
        // Only a chat setting of 2 disconnects the socket; any other value skips that step.
        int BMCHAT_ENABLE = 2;
        if (ChatEnable == BMCHAT_ENABLE) {
            new HomeScreen().disConnectSocket(0);
        }
        // The handler is created on the main thread during onCreate, so the runnable runs on the
        // main looper after onCreate returns and the dialog is already showing.
        Handler updateIn = new Handler();
        updateIn.post(new Runnable() {
            @Override
            public void run() {
                // With no network, no request is sent, so the dialog is closed and the activity ends.
                if (!Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().reportNetworkProblem();
                    dismissAndFinish();
                } else {
                    UiUtils.putStringIntoNewBundle("urlConstant", "LogOut");
                    StringBuilder tokenBuilder = new StringBuilder();
                    // The token is whatever appendMatriIdAndString writes with "~", followed by
                    // the app version code.
                    UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                    Call<GenericResponse> callBack = RetroApiCall.getLogoutAPI(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118, new String[0])));
                    // Request code 1118 links this call to the matching case in onReceiveResult;
                    // replies go to this activity through mLogoutListener.
                    ApiClient.getInstance().enqueueRequest(callBack, mLogoutListener, 1118);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_activity);
        // The dialog can't be cancelled, so the user stays here until the logout attempt ends and
        // closes the activity.
        dialog = ProgressDialog.show(this, null, "Error 666...");
        dialog.setCancelable(false);
        // The cast requires the application class to be BmAppstate; otherwise it throws
        // ClassCastException.
        appstate = (BmAppstate) getApplicationContext();
        memberLogout();
    }


    @Override
    public void onReceiveError(int requestCode, String message) {
        Config.getInstance().reportNetworkProblem();
        dismissAndFinish();
    }

    private void dismissAndFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceiveResult(int reqcode, Response response, String message) {
        BaseResponse logoutData = null;
        if (response != null) {
            switch (reqcode) {
                case 1118:
                    try {
                        // If parsing throws IOException, logoutData stays null and the check below
                        // closes the dialog and finishes.
                        logoutData = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (logoutData == null) {
                        dismissAndFinish();
                        return;
                    }
                    // && binds tighter than ||, so the test reads as (RESPONSECODE 1 and ERRCODE
                    // 0) or ERRCODE 61. For example, RESPONSECODE 0 with ERRCODE 61 still passes.
                    // With any other combination this method neither dismisses the dialog nor
                    // finishes.
                    if (logoutData.RESPONSECODE == 1 && logoutData.ERRCODE == 0 || logoutData.ERRCODE == 61) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        finish();
                        // Joins the stored web apps base URL (default "") with "/" and "6". The
                        // same "6" is passed as the page view extra.
                        String url = UiUtils.appendThreeStrings(new StringBuilder(), (String) new PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, ""), "/", "6");
                        Intent webapsLogout = new Intent(getApplicationContext(), WebAppsActivity.class);
                        webapsLogout.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, "6");
                        webapsLogout.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
                        startActivity(webapsLogout);
                    }
            }
        } else {
            // A null response reports a network problem but leaves the dialog shown and the
            // activity open.
            Config.getInstance().reportNetworkProblem();
        }
    }

}

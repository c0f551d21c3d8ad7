/*
 * Fetches the member's trust-badge status and submits social-badge answers over Retrofit, with
 * both replies coming back through one ResultCallback. Each request method enqueues its call with
 * a request code (1504 for status, 1414 for the social badge), and onReceiveResult switches on
 * that code. A reply counts as success only when RESPONSECODE is 1 and ERRCODE is 0. On success
 * the view model updates its public state and notifies the TrustBadgesCallback. The status reply
 * is split into five TrustBadgePojo rows in badgesList, plus levelType and gestureImgUrl, and the
 * screen reads these after onBadgesStatusReceived.
 */
package com.seldenor.trustbadge;

import RetrofitBase.BmApiInterface;

import app.text.UiUtils;

import app.model.BadgesResponse;
import model.BaseResponse;
import app.model.NotesResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.params.RequestParams;

import com.seldenor.AppState;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TrustBadgesViewModel implements ResultCallback {
    private TrustBadgesActivity activity;
    /**
     * Retrofit proxy built once from the shared app Retrofit instance; both request methods create
     * their calls from it.
     */
    private BmApiInterface retroApiCall;

    private TrustBadgesCallback callback;
    /**
     * Public and read by the screen; replaced in full on each successful status reply and left
     * unchanged otherwise.
     */
    public ArrayList<TrustBadgePojo> badgesList = new ArrayList<>();
    /**
     * Starts empty and is overwritten only when a status reply carries a non-null GESTUREIMG, so a
     * null value keeps the previous URL.
     */
    public String gestureImgUrl = "";

    /**
     * Copied from LEVELTYPE on each successful status reply.
     */
    private int levelType;

    public TrustBadgesViewModel(TrustBadgesActivity activity) {
        this.activity = activity;
        retroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    }

    @Override
    public void onReceiveResult(int apiRequestCode, Response response, String json) {
        // Any exception from parsing or from the callback is caught and printed here, so a bad
        // body ends with no callback at all.
        try {
            BaseResponse badgesResp;
            switch (apiRequestCode) {
                // add social badge request
                case 1414:
                    badgesResp = (BaseResponse) ApiClient.getInstance().parseBody(response, NotesResponse.class);
                    // Any other code pair is dropped silently and does not reach onReceiveError.
                    if (badgesResp.RESPONSECODE == 1 && badgesResp.ERRCODE == 0) {
                        // The analytics event is sent before the screen is notified.
                        AnalyticsManager.sendEvent("TrustBadge","social badge upload","facebook-click");
                        callback.onAddSocialBadgeReceived();
                    }
                    break;
                // trust badge status request
                case 1504:
                    BadgesResponse statusResp = ApiClient.getInstance().parseBody(response, BadgesResponse.class);
                    if (statusResp.RESPONSECODE == 1 && statusResp.ERRCODE == 0) {

                        // Cleared first so a repeated refresh replaces the rows instead of adding
                        // to them; after success the list always holds exactly five entries.
                        badgesList.clear();
                        // Rows are added with types in the order 1, 3, 2, 4, 5, so list index and
                        // BADGETYPE do not line up: for example, index 1 holds type 3.
                        TrustBadgePojo tdata = new TrustBadgePojo();
                        tdata.BADGETYPE = 1;
                        tdata.IDENTITYVERIFIED = statusResp.BADGES.IDENTITYVERIFIED;
                        tdata.IDENTITYDOCUMENT = statusResp.BADGES.IDENTITYDOCUMENT;
                        tdata.IDENTITYSTATUS   = statusResp.BADGES.IDENTITYSTATUS;
                        badgesList.add(tdata);

                        TrustBadgePojo edata = new TrustBadgePojo();
                        edata.BADGETYPE = 3;
                        edata.EDUCATIONVERIFIED = statusResp.BADGES.EDUCATIONVERIFIED;
                        edata.SALARYSLIPVERIFIED = statusResp.BADGES.SALARYSLIPVERIFIED;
                        edata.EDUCATIONSTATUS  = statusResp.BADGES.EDUCATIONSTATUS;
                        edata.SALARYSLIPSTATUS = statusResp.BADGES.SALARYSLIPSTATUS;
                        badgesList.add(edata);

                        TrustBadgePojo pdata = new TrustBadgePojo();
                        pdata.BADGETYPE = 2;
                        pdata.PROFILEVERIFIED = statusResp.BADGES.PROFILEVERIFIED;
                        pdata.PROFILESTATUS  = statusResp.BADGES.PROFILESTATUS;
                        pdata.LOCATIONSTATUS = statusResp.BADGES.LOCATIONSTATUS;
                        badgesList.add(pdata);

                        TrustBadgePojo sdata = new TrustBadgePojo();
                        sdata.BADGETYPE = 4;
                        sdata.FACEBOOKVERIFIED = statusResp.BADGES.FACEBOOKVERIFIED;
                        sdata.LINKEDINVERIFIED = statusResp.BADGES.LINKEDINVERIFIED;
                        sdata.FACEBOOKSTATUS = statusResp.BADGES.FACEBOOKSTATUS;
                        badgesList.add(sdata);

                        TrustBadgePojo mdata = new TrustBadgePojo();
                        mdata.BADGETYPE = 5;
                        mdata.MOBILEVERIFIED = statusResp.BADGES.MOBILEVERIFIED;
                        mdata.MOBILESTATUS = statusResp.BADGES.MOBILESTATUS;
                        badgesList.add(mdata);

                        levelType = statusResp.LEVELTYPE;

                        String selfieUrl = statusResp.GESTUREIMG;
                        if (selfieUrl != null) {
                            gestureImgUrl = selfieUrl;
                        }
                        callback.onBadgesStatusReceived();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveError(int apiRequestCode, String errorMessage) {
        // Failures from both requests arrive here, and the request code is passed on so the screen
        // can tell which call failed.
        callback.onReceiveError(apiRequestCode, errorMessage);
    }

    /**
     * qntKey and ansKey are sent as the two values of a "SocialBadge" parameter set; the reply
     * comes back to onReceiveResult under code 1414.
     */
    public void addSocialBadge(String qntKey, String ansKey) {
        StringBuilder builder = new StringBuilder();
        // The first argument is the member id and "~", followed by APPVERSIONCODE.
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<NotesResponse> addSocialBadgeCall = retroApiCall.addSocialBadge(
                builder.append(Constants.APPVERSIONCODE).toString(),
                new RequestParams().build("SocialBadge", new String[]{qntKey, ansKey})
        );
        // This code must match the 1414 case in onReceiveResult, or the reply is ignored.
        ApiClient.getInstance().enqueueRequest(addSocialBadgeCall, this, 1414);
    }

    public void getTrustBadgeStatus() {
        // Sends the member id together with a URL map built for "GetTrustBadgeStatus" with no
        // extra values.
        Call<BadgesResponse> getTrustBadgeStatusCall = retroApiCall.getTrustBadgeStatus(
                AppState.getInstance().getMemberMatriID(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GetTrustBadgeStatus", new String[0]))
        );
        ApiClient.getInstance().enqueueRequest(getTrustBadgeStatusCall, this, 1504);
    }

    /**
     * Must be called before any request completes or the back action fires, because every path
     * calls the callback directly.
     */
    public void setTrustBadgesCallback(TrustBadgesCallback callback) {
        this.callback = callback;
    }

    public void onBackClick() {
        callback.onBackClick();
    }

    public interface TrustBadgesCallback {
        void onBadgesStatusReceived();

        void onAddSocialBadgeReceived();

        void onBackClick();

        void onReceiveError(int apiRequestCode, String errorMessage);
    }
}

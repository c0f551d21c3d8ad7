/*
 * Chooses between adding and removing from the ShortlistProfileCheck extra, sends that single
 * request in onCreate and finishes on the first callback. On success it writes the new status into
 * AppState and ShortlistState and returns the request id as the result code, so the caller learns
 * which action ran from the code alone.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;

import RetrofitBase.BmApiInterface;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.ShortlistState;
import app.text.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shortlists the member in "MatriId" ("Member_Name"), or takes them off the shortlist when
 * "ShortlistProfileCheck" is "Y", and returns to the caller with result 1032 (shortlisted) or
 * 1021 (removed); the result intent carries the action "Success" and the caller's "position".
 * A failed request closes with RESULT_CANCELED and the server's message.
 */
public class ShortlistDialogActivity extends BaseActivityNew implements ResultCallback {

    /**
     * Both ids serve as request ids and, on success, as result codes.
     */
    private static final int SHORTLIST = 1032;
    private static final int SHORTLIST_DELETE = 1021;

    /**
     * Records which of the two ids the request was sent with.
     */
    private int requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortlist_dialog_activity);

        String matriId = getIntent().getStringExtra("MatriId");
        String name = getIntent().getStringExtra("Member_Name");
        // Case is ignored, so "y" also means already shortlisted; a missing extra means adding.
        boolean shortlisted = "Y".equalsIgnoreCase(getIntent().getStringExtra("ShortlistProfileCheck"));
        TextView text = findViewById(R.id.shortlist_dialog_text);
        // The name falls back to the MatriId and then to an empty string, so the format argument
        // is never null.
        text.setText(getString(shortlisted ? R.string.profile_shortlist_removing : R.string.profile_shortlist_adding,
                name != null ? name : (matriId != null ? matriId : "")));

        // The MatriId is stored in two shared static fields before the request is built; the URL
        // builders below receive only an action name and an empty string.
        ShortlistState.shortlistId = matriId;
        Constants.SHORTLIST_PROFILE_ID = matriId;
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdChar(builder, '~');
        String token = builder.append(Constants.APPVERSIONCODE).toString();
        Call<GenericResponse> call;
        if (shortlisted) {
            requestId = SHORTLIST_DELETE;
            call = api.deleteshortlist(token, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete", "")));
        } else {
            requestId = SHORTLIST;
            call = api.shortlist(token, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", "")));
        }
        ApiClient.getInstance().enqueueRequest(call, this, requestId);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        GenericResponse result = null;
        try {
            // A null response or an unreadable body leaves result null, which goes to the failure
            // branch.
            result = response != null ? ApiClient.getInstance().parseBody(response, GenericResponse.class) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null && result.RESPONSECODE == 1) {
            // The new status follows the action that succeeded, "Y" after adding and "N" after
            // removing, and is copied to both shared holders.
            AppState.getInstance().shortlistStauts = apiId == SHORTLIST ? "Y" : "N";
            ShortlistState.shortlistStatus = AppState.getInstance().shortlistStauts;
            Intent data = new Intent();
            data.setAction("Success");
            data.putExtra("position", getIntent().getIntExtra("position", 0));
            data.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
            // apiId is 1032 or 1021, so the caller tells the action apart by result code.
            setResult(apiId, data);
        } else {
            String message = result != null && result.OUTPUTMESSAGE != null && !result.OUTPUTMESSAGE.isEmpty()
                    ? result.OUTPUTMESSAGE : getString(R.string.pls_try_agian);
            ((TextView) findViewById(R.id.shortlist_dialog_text)).setText(message);
            setResult(RESULT_CANCELED);
        }
        findViewById(R.id.shortlist_dialog_progress).setVisibility(View.GONE);
        finish();
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        // Network errors close with RESULT_CANCELED and no message.
        setResult(RESULT_CANCELED);
        finish();
    }
}

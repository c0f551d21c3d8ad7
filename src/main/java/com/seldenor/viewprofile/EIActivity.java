/*
 * Builds a token, sends one express-interest request for the MatriId extra and closes as soon as
 * either callback arrives, so the activity lives for exactly one request. Both callbacks set the
 * result before finish(). The static result() builder is shared with PMActivity, so the interest
 * and message screens hand back the same extras.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.model.ActionResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * Sends an express interest to the member in the extras ("MatriId", "Member_Name") through
 * appeisend (ApiUrlBuilder 17) and hands the caller result code 17 with the communication the
 * server made (ComActionHeading, ComActionTag, ComActionContent, PendingCount) and the caller's
 * "position"; a refused interest shows the server's message and returns RESULT_CANCELED.
 */
public class EIActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Serves three roles: the id given to ApiUrlBuilder, the request id echoed to the callbacks,
     * and the result code on success.
     */
    static final int INTEREST_SENT = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_send);
        String name = getIntent().getStringExtra("Member_Name");
        // Falls back to the MatriId when no name came, and the status line below reads the title
        // back, so it shows whichever one was chosen.
        setTitle(name != null ? name : getIntent().getStringExtra("MatriId"));
        ((TextView) findViewById(R.id.mail_send_status)).setText(getString(R.string.mb_sending_interest, getTitle()));
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        // The token is what appendMatriIdAndString writes with the "~" separator, followed by the
        // app version code.
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        ApiClient.getInstance().enqueueRequest(api.appeisend2(token.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(INTEREST_SENT, getIntent().getStringExtra("MatriId")))), this, INTEREST_SENT);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        ActionResponse sent = null;
        try {
            sent = ApiClient.getInstance().parseBody(response, ActionResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both codes must agree, so RESPONSECODE 1 with a non-zero ERRCODE still goes to the
        // refusal branch.
        if (sent != null && sent.RESPONSECODE == 1 && sent.ERRCODE == 0) {
            Toast.makeText(this, Constants.fromAppHtml(sent.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
            setResult(INTEREST_SENT, result(getIntent(), sent));
        } else {
            Toast.makeText(this, sent != null && sent.OUTPUTMESSAGE != null ? Constants.fromAppHtml(sent.OUTPUTMESSAGE) : getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        Toast.makeText(this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /** What the screens that send an interest or a message hand back: the communication made and the caller's row. */
    static Intent result(Intent request, ActionResponse sent) {
        Intent data = new Intent();
        data.putExtra("MatriId", request.getStringExtra("MatriId"));
        // An absent position becomes 0, and EISHORTLISTPOSITION repeats it as text, so position 5
        // gives both 5 and "5".
        data.putExtra("position", request.getIntExtra("position", 0));
        data.putExtra("EISHORTLISTPOSITION", String.valueOf(request.getIntExtra("position", 0)));
        data.putExtra("ACTIONTAKEN", true);
        // Callers must pass a non-null sent. Without a RECORDLIST only the MatriId, position and
        // ACTIONTAKEN extras are returned, and PendingCount is left out when it is null.
        if (sent.RECORDLIST != null) {
            data.putExtra("ComActionHeading", sent.RECORDLIST.COMACTIONHEADING);
            data.putExtra("ComActionTag", sent.RECORDLIST.COMACTIONTAG);
            data.putExtra("ComActionContent", sent.RECORDLIST.COMACTIONCONTENT);
            if (sent.RECORDLIST.PENDINGCOUNT != null) data.putExtra("PendingCount", sent.RECORDLIST.PENDINGCOUNT);
        }
        return data;
    }
}

package com.seldenor.home;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * Opened once a member has added a detail that others asked for (extras "reqType": photo, horo or
 * other; "reqDetail": the request code; "FullFillMent": the member whose request it answers, or
 * none for everyone who asked; "FromSource"): the pending requests for that detail are accepted at
 * once (appmultiplereqaccept, ApiUrlBuilder 1324). It hands back result code 111, on which
 * AddRequestPopup forwards the outcome and closes.
 */
public class BulkAcceptActivity extends AppCompatActivity implements ResultCallback {

    static final int BULK_ACCEPT = 1324;
    static final int DONE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String receiver = getIntent().getStringExtra("FullFillMent");
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        ApiClient.getInstance().enqueueRequest(ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).appmultiplereqaccept(
                token.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(BULK_ACCEPT,
                        receiver != null ? receiver : "", getIntent().getStringExtra("reqDetail")))), this, BULK_ACCEPT);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        try {
            GenericResponse accepted = ApiClient.getInstance().parseBody(response, GenericResponse.class);
            if (accepted.RESPONSECODE == 1 && accepted.OUTPUTMESSAGE != null) Toast.makeText(this, Constants.fromAppHtml(accepted.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(DONE);
        finish();
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        setResult(DONE);
        finish();
    }
}

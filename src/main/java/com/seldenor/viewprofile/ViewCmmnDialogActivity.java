package com.seldenor.viewprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.GenericResponse;
import app.params.ApiUrlBuilder;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The common action dialog of view profile and the mailbox: asks the member to confirm the action
 * "CommunicationId" names on "MatriId" ("Member_Name", the photo as "imagebitmap") and sends it with
 * the action's own call (ApiUrlBuilder's URL for that id: reminders, accepting or declining an
 * interest or message, sending or answering a photo or horoscope request). The caller gets the id
 * back as the result code, with the extras it sent, once the server took the action.
 */
public class ViewCmmnDialogActivity extends AppCompatActivity implements NetRequestListenerNew {

    private int communicationId;
    private String matriId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cmmn_dialog);
        communicationId = getIntent().getIntExtra("CommunicationId", 0);
        matriId = getIntent().getStringExtra("MatriId");
        name = getIntent().getStringExtra("Member_Name");
        Bitmap photo = getIntent().getParcelableExtra("imagebitmap");
        if (photo != null) {
            ((ImageView) findViewById(R.id.cmmn_img)).setImageBitmap(photo);
        }
        ((TextView) findViewById(R.id.cmmn_name)).setText(name);
        ((TextView) findViewById(R.id.cmmn_question)).setText(getString(question(communicationId), name));
        findViewById(R.id.cmmn_yes).setOnClickListener(v -> send());
        findViewById(R.id.cmmn_no).setOnClickListener(v -> finish());
    }

    /** What the member is asked for each action the dialog is opened with. */
    private static int question(int id) {
        switch (id) {
            case 1: return R.string.profile_cmmn_pm_reminder;
            case 4: return R.string.profile_cmmn_pm_decline;
            case 6: return R.string.profile_cmmn_ei_reminder;
            case 7: case 38: case 39: return R.string.profile_cmmn_ei_accept;
            case 11: return R.string.profile_cmmn_ei_decline;
            case 22: case 1202: return R.string.profile_cmmn_photo_accept;
            case 33: case 1203: return R.string.profile_cmmn_photo_decline;
            case 25: case 1206: return R.string.profile_cmmn_horo_accept;
            case 32: case 1207: return R.string.profile_cmmn_horo_decline;
            case 1200: return R.string.profile_cmmn_photo_request;
            case 1201: return R.string.profile_cmmn_photo_password;
            case 1204: return R.string.profile_cmmn_horo_request;
            case 1205: return R.string.profile_cmmn_horo_password;
            default: return R.string.profile_cmmn_action;
        }
    }

    private void send() {
        String url = new ApiUrlBuilder().buildUrl(communicationId, matriId, getIntent().getStringExtra("ComInfoId"));
        if (url == null || url.isEmpty() || !Config.getInstance().isNetworkAvailable()) {
            return;
        }
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        Call<GenericResponse> call = api.commanRequestByViewCmmn(Constants.constructApiUrlSchema(url), Constants.constructApiUrlMap(url));
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(call, this, communicationId);
    }

    @Override
    public void onReceiveResult(int requestType, Response<?> response, String apiUrl) {
        GenericResponse result = (GenericResponse) response.body();
        if (result != null && result.RESPONSECODE == 1) {
            Config.getInstance().showToast(this, result.OUTPUTMESSAGE != null ? result.OUTPUTMESSAGE : getString(R.string.profile_cmmn_done));
            setResult(communicationId, new Intent().putExtras(getIntent()));
            finish();
        } else {
            Config.getInstance().showToast(this, result != null && result.ERRMSG != null ? result.ERRMSG : getString(R.string.profile_cmmn_failed));
        }
    }

    @Override
    public void onReceiveError(int requestType, String error, String apiUrl) {
        Config.getInstance().showToast(this, getString(R.string.profile_cmmn_failed));
    }
}

/*
 * Checks the typed text, starts one message request and waits for the reply, which is moved to the
 * UI thread before it is judged. On success the caller's own intent is returned with RESULT_OK and
 * the screen closes. On any failure a toast appears and the screen stays open, so the text can be
 * sent again.
 */
package com.seldenor.viewprofile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ActionResponse;
import app.payment.EIParams;
import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Writes a short text to the member whose contact details were shown ("MatriId", "Member_Name",
 * the photo as "imagebitmap" or "BitmapImage"), sent with the app's message call (30,
 * appinbox/sendmsg.php). The caller gets RESULT_OK once the server took it.
 */
public class SMSActivity extends AppCompatActivity implements NetRequestListenerNew {

    private EditText smsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        ((TextView) findViewById(R.id.sms_to)).setText(getString(R.string.profile_sms_to, getIntent().getStringExtra("Member_Name")));
        // Prefers the "imagebitmap" key when the intent has it and reads "BitmapImage" otherwise.
        Bitmap photo = getIntent().getParcelableExtra(getIntent().hasExtra("imagebitmap") ? "imagebitmap" : "BitmapImage");
        if (photo != null) {
            ((ImageView) findViewById(R.id.sms_img)).setImageBitmap(photo);
        }
        smsText = findViewById(R.id.sms_text);
        findViewById(R.id.sms_send).setOnClickListener(v -> send());
    }

    private void send() {
        String text = smsText.getText().toString().trim();
        // The text is trimmed first, so whitespace alone counts as empty.
        if (text.isEmpty()) {
            Config.getInstance().showToast(this, getString(R.string.profile_sms_empty));
            return;
        }
        // Without a network the method returns without sending.
        if (!Config.getInstance().isNetworkAvailable()) {
            return;
        }
        // The text is handed over in the shared static EIParams.message; the argument array below
        // carries only the MatriId.
        EIParams.message = text;
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        Call<ActionResponse> call = api.sendmsg(UiUtils.appendMatriIdString(new StringBuilder(), "~") + Constants.APPVERSIONCODE,
                new UrlparserNew().getAPIParam(30, new String[]{getIntent().getStringExtra("MatriId")}));
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(call, this, 30);
    }

    @Override
    public void onReceiveResult(int requestType, Response<?> response, String apiUrl) {
        // A null body reaches sent() as null and is handled there as a failure.
        runOnUiThread(() -> sent((ActionResponse) response.body()));
    }

    private void sent(ActionResponse result) {
        // Only RESPONSECODE is checked here, unlike the interest and message screens, which also
        // check ERRCODE.
        if (result != null && result.RESPONSECODE == 1) {
            Config.getInstance().showToast(this, getString(R.string.profile_sms_sent, getIntent().getStringExtra("Member_Name")));
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            Config.getInstance().showToast(this, result != null && result.ERRMSG != null ? result.ERRMSG : getString(R.string.profile_sms_failed));
        }
    }

    @Override
    public void onReceiveError(int requestType, String error, String apiUrl) {
        runOnUiThread(() -> Config.getInstance().showToast(this, getString(R.string.profile_sms_failed)));
    }
}

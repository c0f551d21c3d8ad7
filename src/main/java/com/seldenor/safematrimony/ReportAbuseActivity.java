/*
 * Builds the report as a form map on the report button's tap, after checking that both fields hold
 * non-blank text. It sends the map through the ApiClient queue under request code 1308, and the
 * reply comes back to onReceiveResult on this activity. The form map is a field, so a second tap
 * writes the same keys again before the report is resent.
 */
package com.seldenor.safematrimony;

import RetrofitBase.BmApiInterface;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import app.model.EditProfileResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Report abuse screen: the member names the profile reported (FRM_VIEWPROFILE_MATRIID, when the
 * caller sends one, fills it in) and says what happened; the report goes out as the same
 * feedback report (request code 1308) that the safety screens send, and the screen closes once
 * the server takes it.
 */
public class ReportAbuseActivity extends AppCompatActivity implements ResultCallback {
    private EditText editText_matriid, editText_comments;
    /**
     * Filled only in sendReport. ArrayMap.put replaces the value of an existing key, so a repeated
     * send overwrites the previous values and adds no duplicates.
     */
    private final ArrayMap<String, String> reportabusePop = new ArrayMap<String, String>();
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * The Retrofit service is built once for each activity instance, when the fields are
     * initialised.
     */
    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_fraud);
        editText_matriid = (EditText) findViewById(R.id.editText_matriid);
        editText_comments = (EditText) findViewById(R.id.editText_comments);
        TextView report = (TextView) findViewById(R.id.btn_reportfraud);
        TextView cancel = (TextView) findViewById(R.id.btn_cancel);

        String reportOn = getIntent().getStringExtra("FRM_VIEWPROFILE_MATRIID");
        // Only a non-empty extra prefills the field, and the member can still edit the value
        // before sending.
        if (reportOn != null && !reportOn.isEmpty()) {
            editText_matriid.setText(reportOn);
        }

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is checked, so a field of only spaces counts as empty. The ID field
                // is checked first, so only one error shows at a time.
                if (editText_matriid.getText().toString().trim().equals("")) {
                    editText_matriid.setError("Enter Matri ID");
                } else if (editText_comments.getText().toString().trim().equals("")) {
                    editText_comments.setError("Enter your message");
                } else {
                    sendReport();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void sendReport() {
        // The three parts are joined with commas, for example manufacturer, model and app version
        // as "A,B,C".
        String deviceDetails = Build.MANUFACTURER + "," + Build.MODEL + "," + Constants.APPVERSION;
        // The UiUtils helpers fill the member's own identity and token fields under the key names
        // given here.
        UiUtils.putMatriId(reportabusePop, "MatriId");
        reportabusePop.put("OUTPUTTYPE", "2");
        reportabusePop.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putEncodedMatriId(reportabusePop, "ENCID");
        UiUtils.putTokenId(reportabusePop, "TOKENID");
        reportabusePop.put("PageType", "5");
        reportabusePop.put("APPVersion", String.valueOf(Constants.APPVERSION));
        reportabusePop.put("Rating", "0.0");
        reportabusePop.put("DeviceDetails", deviceDetails);
        // The comment is sent as typed, while REPORTON below is trimmed.
        reportabusePop.put("Comments", editText_comments.getText().toString());
        reportabusePop.put("REPORTON", editText_matriid.getText().toString().trim());
        StringBuilder urlBuilder = new StringBuilder();
        // The path value is what appendMatriIdAndString writes with "~", followed by
        // APPVERSIONCODE. BlockListActivity.key builds the same value in the same way.
        UiUtils.appendMatriIdAndString(urlBuilder, "~");
        Call<EditProfileResponse> call = RetroApiCall.appfeedbackreport(urlBuilder.append(Constants.APPVERSIONCODE).toString(), reportabusePop);
        // Code 1308 is the only id that onReceiveResult acts on.
        ApiClient.getInstance().enqueueRequest(call, this, 1308);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        // A null response or any other id is ignored, and the screen stays as it is.
        if (response != null && apiId == 1308) {
            try {
                EditProfileResponse reportResponse = ApiClient.getInstance().parseBody(response, EditProfileResponse.class);
                // On RESPONSECODE 1 the screen closes. Any other code shows the server's
                // ERRORCONTENT and leaves the form filled, so the member can send again.
                if (reportResponse.RESPONSECODE == 1) {
                    Config.getInstance().showToast(getApplicationContext(), "Report Sent");
                    finish();
                } else Config.getInstance().showToast(getApplicationContext(), reportResponse.ERRORCONTENT);
            } catch (Exception e) {
                // Parse failures are only logged, and the member sees no message.
                exe_track.TrackLog(e);
            }
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
    }
}

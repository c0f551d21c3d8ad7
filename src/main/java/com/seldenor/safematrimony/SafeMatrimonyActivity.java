/*
 * Shows the safety screen with links to fraud tips, abuse reporting, a helpline number and the
 * privacy policy, and lets the member report another profile from a dialog. onCreate wires the
 * click targets, then requests the helpline number; the answer arrives in onReceiveResult under id
 * 1515 and replaces the shown number. The report dialog fills the shared reportabusePop map and
 * sends it after a short delay under id 1308. A success answer closes both the dialog and the
 * screen. Every request goes through ApiClient with this activity as the callback, so
 * onReceiveResult tells the two answers apart by id.
 */
package com.seldenor.safematrimony;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import app.model.ContactResponse;
import app.model.EditProfileResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SafeMatrimonyActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private TextView txt_contactusphone, privacy_policy;
    private Dialog dialog = null;
    /**
     * Holds the report request parameters; it lives as long as the activity, so each send after
     * the first reuses it and overwrites the same keys.
     */
    private ArrayMap<String, String> reportabusePop;
    private String comment;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;
    private Handler handler;
    private final Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_matrimony);

        // The starting capacity is 1 << 1 = 2, and ArrayMap grows as callServicePop adds its keys.
        reportabusePop = new ArrayMap<String, String>(1 << 1);
        handler = new Handler();
        RelativeLayout rel_identifyfraud = (RelativeLayout) findViewById(R.id.rel_identifyfraud);
        RelativeLayout rel_reportabuse = (RelativeLayout) findViewById(R.id.rel_reportabuse);
        LinearLayout linear_contactphone = (LinearLayout) findViewById(R.id.linear_contactphone);
        LinearLayout linear_contact_reportus = (LinearLayout) findViewById(R.id.linear_contact_reportus);
        txt_contactusphone = (TextView) findViewById(R.id.txt_contactusphone);
        privacy_policy = (TextView) findViewById(R.id.privacy_policy);
        privacy_policy.setText(Constants.fromAppHtml("<font color='#327fc3'><u>Click Here</u></font> to view our Privacy Policy."));

        setToolbarTitle(getString(R.string.safematrimony));
        rel_identifyfraud.setOnClickListener(this);
        rel_reportabuse.setOnClickListener(this);
        linear_contactphone.setOnClickListener(this);
        // Listeners must be attached before the extras check below, because performClick only
        // fires a listener that is already set.
        linear_contact_reportus.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null){
                String intentFrom = extras.getString("INTENT_FROM","");
                if(intentFrom.equals("FEMALE_SAFETY")){
                    // Opening from the FEMALE_SAFETY entry point shows the report dialog at once,
                    // before the screen has drawn, by running the same click branch a tap would.
                    linear_contact_reportus.performClick();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The contact request runs on every creation; until its answer arrives, the phone field
        // shows whatever text the layout gave it.
        getReportContactInfo();

    }

    private void getReportContactInfo() {
        ArrayMap<String, String> hParams = new ArrayMap<String, String>();
        hParams.put("ID", AppState.getInstance().getMemberMatriID());
        hParams.put("OUTPUTTYPE", "2");
        hParams.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        hParams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        hParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
        hParams.put("APPVersion", String.valueOf(Constants.APPVERSION));

        StringBuilder urlBuilder = new StringBuilder();
        // The path segment is the member id and "~", followed by the app version code.
        UiUtils.appendMatriIdAndString(urlBuilder, "~");
        Call<ContactResponse> call = RetroApiCall.getFeatureFlagDetails(urlBuilder.append(Constants.APPVERSIONCODE).toString(), hParams);
        // Id 1515 is the key onReceiveResult uses to route this answer to the helpline branch.
        ApiClient.getInstance().enqueueRequest(call, mListener, 1515);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, finish and the slide-out animation run, so going back always
        // ends this screen with the same transition as the toolbar home button.
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_identifyfraud:
                AnalyticsManager.sendScreenViewFA(this, "Safematrimony/identifyfraudsters");
                startActivity(new Intent(getApplicationContext(), IdentifyFraudActivity.class));
                break;
            case R.id.rel_reportabuse:
                AnalyticsManager.sendScreenViewFA(this, "Safematrimony/reportabuse");
                startActivity(new Intent(getApplicationContext(), ReportAbuseActivity.class));
                break;
            case R.id.linear_contactphone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the view at tap time, so it is the server's number only
                // once the 1515 answer has replaced the layout text. ACTION_DIAL only opens the
                // dialer with the number filled in; it does not place the call.
                intent.setData(Uri.parse(UiUtils.newBuilderFrom("tel:").append(txt_contactusphone.getText().toString()).toString()));
                startActivity(intent);
                break;
            case R.id.linear_contact_reportus: {
                // Each tap builds a new dialog and stores it in the field, which the Cancel button
                // and the 1308 success branch dismiss later.
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.report_fraud);
                TextView Report = (TextView) dialog.findViewById(R.id.btn_reportfraud);
                TextView Cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                final EditText editText_comments = (EditText) dialog.findViewById(R.id.editText_comments);
                final EditText editText_matriid = (EditText) dialog.findViewById(R.id.editText_matriid);

                Report.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both fields are trimmed before the check, so input made only of spaces
                        // counts as empty. The Matri ID is checked first, so at most one error
                        // shows per tap.
                        if (editText_matriid.getText().toString().trim().equals("")) {
                            editText_matriid.setError("Enter Matri ID");
                        } else if(editText_comments.getText().toString().trim().equals("")){
                            editText_comments.setError("Enter your message");
                        }else {
                            callServicePop();

                            AnalyticsManager.sendEvent("Privacy Settings","SafewithUs-Female","EmailUs");

                        }
                    }

                    private void callServicePop() {
                        // The comment is stored untrimmed; the trim above was only for validation.
                        comment = editText_comments.getText().toString();
                        StringBuilder device = new StringBuilder();
                        // Yields a string such as "maker,model,version" from the build
                        // manufacturer, the device model and Constants.APPVERSION.
                        String deviceDetails = device.append(Build.MANUFACTURER).append(",").append(Build.MODEL).append(",").append(Constants.APPVERSION).toString();
                        UiUtils.putMatriId(reportabusePop, "MatriId");
                        reportabusePop.put("OUTPUTTYPE", "2");
                        reportabusePop.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        UiUtils.putEncodedMatriId(reportabusePop, "ENCID");
                        UiUtils.putTokenId(reportabusePop, "TOKENID");
                        reportabusePop.put("PageType", "5");
                        reportabusePop.put("APPVersion", String.valueOf(Constants.APPVERSION));
                        reportabusePop.put("Rating", "0.0");
                        reportabusePop.put("DeviceDetails", deviceDetails);
                        if (!comment.equals("") && comment != null) {
                            reportabusePop.put("Comments", comment);
                            reportabusePop.put("REPORTON", editText_matriid.getText().toString());
                        }
                        // The request is posted to the main-thread handler and sent 500 ms later
                        // instead of being sent at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder urlBuilder = new StringBuilder();
                                UiUtils.appendMatriIdAndString(urlBuilder, "~");
                                Call<EditProfileResponse> call = RetroApiCall.appfeedbackreport(urlBuilder.append(Constants.APPVERSIONCODE).toString(), reportabusePop);
                                // Id 1308 sends the answer to the report branch of
                                // onReceiveResult.
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1308);
                            }
                        }, 500);
                    }
                });
                Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            break;
            case R.id.privacy_policy:{
                AnalyticsManager.sendScreenViewFA(this,"Safematrimony/privacypolicy");
                Intent PrivacyIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                PrivacyIntent.putExtra("HoroType", 0);
                // The policy address is put together from the package name, the member's country
                // code and the app type, and is handed to WebViewActivity as an extra.
                PrivacyIntent.putExtra("HoroUrlData", "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?COUNTRYCODE=" + AppState.getInstance().CN + "&APPTYPE=" + Constants.APPTYPE);
                PrivacyIntent.putExtra("WebViewTymlivepe", 1120);
                startActivity(PrivacyIntent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item finishes the screen here; every item, home included, is still
        // passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        // A null response is dropped without any message, so a report stays open in its dialog.
        if (response != null) {
            switch (apiId) {
                case 1308: {
                    try {
                        // Parsing errors and missing fields are caught below and only logged, so a
                        // bad answer leaves the dialog as it is.
                        EditProfileResponse reportResponse = app.network.ApiClient.getInstance().parseBody(response, EditProfileResponse.class);
                        int responseCode = reportResponse.RESPONSECODE;
                        // Only code 1 closes the dialog and the whole screen; any other code
                        // shows the server's reason and leaves the dialog open for another try.
                        if (responseCode == 1) {
                            Config.getInstance().showToast(getApplicationContext(), "Report Sent");
                            // The dialog is dismissed before finish so that it is not left
                            // attached to an activity that is closing.
                            dialog.dismiss();
                            finish();
                        } else Config.getInstance().showToast(getApplicationContext(), reportResponse.ERRORCONTENT);
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                break;
                case 1515: {
                    try {
                        app.model.ContactResponse contactResponse = ApiClient.getInstance().parseBody(response, ContactResponse.class);
                        int responseCode = contactResponse.RESPONSECODE;
                        if(responseCode == 1){
                            String contact = contactResponse.SAFEMATRICONTACT;
                            // A missing or empty number, or any response code other than 1, keeps
                            // the number already shown.
                            if (contact != null && !contact.isEmpty()) {
                                txt_contactusphone.setText(contactResponse.SAFEMATRICONTACT);
                            }
                        }
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {

    }
}

/*
 * Activity offering two contact options: dialing the phone number shown on screen, and a dialog
 * for reporting fraud. The report dialog checks that a comment was entered, fills the shared
 * parameter map, and after a 500 ms delay enqueues a Retrofit call with this activity as the
 * callback. onReceiveResult parses the reply; on response code 1 it shows a toast, closes the
 * dialog and finishes. onCreate must run before any tap, because it creates the map and handler
 * that the report path uses.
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
import android.widget.TextView;

import app.network.ResultCallback;
import app.network.ApiClient;
import app.model.EditProfileResponse;
import app.text.UiUtils;
import androidx.collection.ArrayMap;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class IdentifyFraudActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Retrofit service proxy, built when the activity instance is constructed and used only for
     * the fraud report call.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Holds the most recently built report dialog; the cancel button and onReceiveResult dismiss
     * whichever dialog this field references at that moment.
     */
    private Dialog dialog = null;
    private final Context context = this;
    private TextView txt_contactusphone;
    /**
     * Report request parameters, created in onCreate and reused across submissions, so each send
     * overwrites the values stored under the same keys.
     */
    private ArrayMap<String, String> reportabusePop;
    private String comment;
    private Handler handler;
    /**
     * Passed to enqueueRequest so results come back to onReceiveResult or onReceiveError of this
     * activity.
     */
    private ResultCallback mListener = this;

    @Override
    public void onClick(View v) {
        // Only the two rows registered in onCreate use this listener.
        switch (v.getId()) {
            case R.id.linear_contact_reportus:
                // Each tap on the report row builds a new dialog and replaces the dialog field.
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.report_fraud);
                final TextView btn_reportfraud = (TextView) dialog.findViewById(R.id.btn_reportfraud);
                final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                final EditText editText_comments = (EditText) dialog.findViewById(R.id.editText_comments);
                final EditText editText_matriid = (EditText) dialog.findViewById(R.id.editText_matriid);
                btn_reportfraud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two checks are mutually exclusive: an empty comment only shows a
                        // field error, and a non-empty one sends the report.
                        if (UiUtils.textEquals(editText_comments, "")) {
                            editText_comments.setError("Enter your message");
                        }
                        if (!UiUtils.textEquals(editText_comments, "")) {
                            callServicePop();
                        }
                    }
                    private void callServicePop() {
                        comment = editText_comments.getText().toString();
                        // Joined with commas as manufacturer, model, then app version.
                        String deviceDetails = Build.MANUFACTURER + "," + Build.MODEL + "," + Constants.APPVERSION;
                        UiUtils.putMatriId(reportabusePop, "MatriId");
                        reportabusePop.put("OUTPUTTYPE", "2");
                        reportabusePop.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        UiUtils.putEncodedMatriId(reportabusePop, "ENCID");
                        UiUtils.putTokenId(reportabusePop, "TOKENID");
                        reportabusePop.put("PageType", "5");
                        reportabusePop.put("APPVersion", String.valueOf(Constants.APPVERSION));
                        reportabusePop.put("Rating", "0.0");
                        reportabusePop.put("DeviceDetails", deviceDetails);
                        // Comments and REPORTON are added only for non-empty text; the reported id
                        // is sent exactly as typed.
                        if (!comment.equals("") && comment != null) {
                            reportabusePop.put("Comments", comment);
                            reportabusePop.put("REPORTON", editText_matriid.getText().toString());
                        }
                        // Posted to the main-thread handler from onCreate and run 500 ms later;
                        // the dialog stays open until a success reply arrives.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder builder = new StringBuilder();
                                // The first call argument is whatever appendMatriIdAndString
                                // writes with the "~" separator, followed by APPVERSIONCODE.
                                UiUtils.appendMatriIdAndString(builder, "~");
                                Call<EditProfileResponse> call = RetroApiCall.appfeedbackreport(builder.append(Constants.APPVERSIONCODE).toString(), reportabusePop);
                                // 1308 is the request code of the fraud report
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1308);
                            }
                        }, 500);
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.linear_contactphone:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer prefilled with "tel:" plus the displayed
                // number; the user still places the call.
                callIntent.setData(Uri.parse(UiUtils.newBuilderFrom("tel:").append(txt_contactusphone.getText().toString()).toString()));
                startActivity(callIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_fraud);
        // Must exist before any report tap, since callServicePop writes into it.
        reportabusePop=new ArrayMap<String, String>(2);
        // A no-argument Handler binds to the looper of the thread running onCreate, so the delayed
        // request starts on the main thread.
        handler=new Handler();
        LinearLayout linear_contactphone = (LinearLayout) findViewById(R.id.linear_contactphone);
        LinearLayout linear_contact_reportus = (LinearLayout) findViewById(R.id.linear_contact_reportus);
        txt_contactusphone = (TextView) findViewById(R.id.txt_contactusphone);
        setToolbarTitle(getString(R.string.safematrimony));
        linear_contactphone.setOnClickListener(this);
        linear_contact_reportus.setOnClickListener(this);
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The toolbar back arrow closes the screen with a custom enter animation and no
                // exit animation, then still calls super.
                overridePendingTransition(R.anim.anim_window_in,0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int RequestCode, Response resultData, String tag) {
        try
        {
            // Replies are ignored unless they carry the fraud report request code.
            if (resultData != null && RequestCode == 1308)
            {
                EditProfileResponse res= ApiClient.getInstance().parseBody(resultData, EditProfileResponse.class);
                // Only code 1 counts as success; any other code, or an exception while parsing,
                // leaves the dialog open with no message.
                if (res.RESPONSECODE == 1) {
                    Config.getInstance().showToast(getApplicationContext(), "Report Sent");
                    dialog.dismiss();
                    finish();
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onReceiveError(int RequestCode, String tag) {

    }
}

/*
 * Lets the member edit a default draft message and save it to the server. onCreate fills the
 * editor from the DRAFTMESSAGE extra. The save click posts a Retrofit request tagged 1314 and at
 * once shows a success dialog, without waiting for the reply. ApiClient then calls back
 * onReceiveResult or onReceiveError; an error closes that dialog and shows a retry toast. The
 * dialog's action and back navigation both go through onBackPressed, which marks the draft as
 * saved in AppState.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import androidx.appcompat.app.AlertDialog;

import app.network.ApiClient;

import app.params.ApiUrlBuilder;

import app.text.UiUtils;

import androidx.collection.ArrayMap;

import retrofit2.Call;
import retrofit2.Response;

import app.model.ViewDraftResponse;

public class DefaultDraftActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private TextView composeSave;
    private TextView composeText;
    /**
     * Built when the activity is constructed, from the shared app Retrofit instance held by
     * ApiClient.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * The activity itself receives the result of each request it enqueues.
     */
    private ResultCallback mListener = this;
    /**
     * Keeps the success dialog so onReceiveError can dismiss it if the save fails.
     */
    private Dialog draftDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_draft);
        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        setToolbarTitle(getResources().getString(R.string.edit_default_message_updated));

        composeText = (TextView) findViewById(R.id.editText_mail);
        composeSave = (TextView) findViewById(R.id.btn_vp_save_default_draft);

        // The DRAFTMESSAGE extra is HTML and is rendered through Constants.fromAppHtml before
        // editing.
        composeText.setText(Constants.fromAppHtml(getIntent().getStringExtra("DRAFTMESSAGE")));
        composeText.requestFocus();

        composeSave.setOnClickListener(this);
        AnalyticsManager.sendEvent("DraftScreen", "DefaultDraft", "Edit");
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_vp_save_default_draft:
                // Text that is blank after trimming is rejected with a toast, and no request is
                // sent.
                if (composeText.getText().toString().trim().length() > 0) {
                    // Create and fire a request
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {

                            String lang;

                            // Device locale "ta" maps to the server language code "tm"; every
                            // other locale is sent as "en".
                            if (Constants.getcurrentlocaleofdevice(1).equals("ta"))
                                lang = "tm";
                            else
                                lang = "en";

                            ArrayMap<String, String> params = new ArrayMap<>();
                            params.put("ID", AppState.getInstance().getMemberMatriID());
                            params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
                            params.put("APPVERSION", Double.toString(Constants.APPVERSION));
                            params.put("OUTPUTTYPE", "2");
                            params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
                            params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                            params.put("SAVE", "1");
                            // DraftId comes from the DRAFTMESSAGEID extra; the message is sent
                            // untrimmed.
                            params.put("DraftId", getIntent().getStringExtra("DRAFTMESSAGEID"));
                            params.put("DraftMessage", composeText.getText().toString());
                            params.put("Lang", lang);

                            StringBuilder idBuilder = new StringBuilder();
                            // The path argument is the member's MatriID and "~" followed by
                            // APPVERSIONCODE.
                            UiUtils.appendMatriIdAndString(idBuilder, "~");
                            Call<ViewDraftResponse> call = RetroApiCall.draftinfosave(idBuilder.append(Constants.APPVERSIONCODE).toString(), params);
                            // Tag 1314 is what onReceiveResult and onReceiveError check to
                            // recognise this save.
                            ApiClient.getInstance().enqueueRequest(call, mListener, 1314);
                            // Registering the call lets ApiClient.cancelAllCalls cancel it.
                            ApiClient.activeCalls.add(call);
                        }
                    };
                    // The Runnable joins the handler thread's queue, so the request is built after
                    // this click handler returns and after the dialog below is shown.
                    handler.post(r);

                    // Show dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(DefaultDraftActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.defaultdraft_success_popup, null);
                    builder.setView(dialogLayout);
                    TextView successAction = (TextView) dialogLayout.findViewById(R.id.draft_success_action);
                    final Dialog composeDialog = builder.create();
                    draftDialog = composeDialog;
                    successAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendEvent("DraftScreen", "DefaultDraft", "Got It Clicked");
                            // Leaving through onBackPressed marks the draft as saved before the
                            // screen closes.
                            onBackPressed();
                        }
                    });
                    composeDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.pls_ent_msg)), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Set on every back press, whether or not the save succeeded.
        AppState.getInstance().is_draft_saved = true;
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onReceiveError(int requestType, String errorMessage) {
        // Only failures of the draft save react here; the dialog is dismissed first if it is still
        // showing.
        if (requestType == 1314) {
            if (draftDialog != null && draftDialog.isShowing()) {
                draftDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveResult(int requestType, Response response, String errorMessage) {
        switch (requestType) {
            case 1314:
                // A reply only records an analytics event; the response body is not read.
                AnalyticsManager.sendEvent("DraftScreen", "DefaultDraft", "Saved");
                break;

        }
    }
}

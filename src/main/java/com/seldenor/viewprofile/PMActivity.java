/*
 * Holds a message editor whose buttons pick, edit or save drafts on other screens, or send the
 * text. Draft state travels through AppState flags: draftprefill triggers a one-off draft request
 * in onCreate, and selecteddraft is read and cleared in onResume when the drafts screen returns.
 * Both requests report to the same callbacks, told apart by request id. The send button stays
 * disabled from the click until a failure re-enables it or a success finishes the activity.
 * Subclasses change only send().
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.model.ActionResponse;
import app.model.ViewDraftResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Writes and sends a personal message to the member in the extras ("MatriId", "Member_Name")
 * through sendmsg (ApiUrlBuilder 30). Opened with AppState.draftprefill it starts from the
 * member's first draft, which "edit" opens in DefaultDraftActivity; the drafts screen
 * (DraftMsgActivity) gives another draft or keeps the text as one. A sent message hands the caller
 * its "CommunicationId" (30 when none) as result code, with the communication the server made; an
 * empty message shows the app's message and sends nothing.
 */
public class PMActivity extends AppCompatActivity implements ResultCallback, View.OnClickListener {

    /**
     * Request id for the send call, and the result code when the caller passed no CommunicationId.
     */
    static final int MESSAGE_SENT = 30;
    /**
     * Request id of the draft lookup, used to keep its replies and errors apart from the send's.
     */
    static final int DRAFTS = 1313;

    /**
     * Protected, like api and token(), so a subclass can override send() and reuse them.
     */
    protected EditText message;
    protected BmApiInterface api;
    /**
     * Set only when the draft reply fills the text, at the same point the edit button is made
     * visible.
     */
    private ViewDraftResponse.DraftEntry defaultDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm);
        String name = getIntent().getStringExtra("Member_Name");
        setTitle(name != null ? name : getIntent().getStringExtra("MatriId"));
        message = findViewById(R.id.pm_message);
        findViewById(R.id.pm_send).setOnClickListener(this);
        findViewById(R.id.pm_choose_draft).setOnClickListener(this);
        findViewById(R.id.pm_save_draft).setOnClickListener(this);
        findViewById(R.id.pm_edit_draft).setOnClickListener(this);
        api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        if (AppState.getInstance().draftprefill) {
            // Clearing the flag first makes the prefill apply to this screen only, not to the next
            // message screen opened.
            AppState.getInstance().draftprefill = false;
            ApiClient.getInstance().enqueueRequest(api.draftinfocount(token(), Constants.constructApiUrlMap(
                    new ApiUrlBuilder().buildUrl("draftcount", AppState.getInstance().getMemberMatriID(), ""))), this, DRAFTS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A draft picked on the drafts screen replaces the text.
        if (AppState.getInstance().selecteddraft) {
            // Cleared so the same draft is not applied again on the next resume.
            AppState.getInstance().selecteddraft = false;
            message.setText(Constants.fromAppHtml(AppState.getInstance().DraftSelected));
        }
    }

    @Override
    public void onClick(View view) {
        String text = message.getText().toString();
        int id = view.getId();
        // Branch order matters. The two draft buttons work on an empty editor, while saving and
        // sending come after the blank check, so text like "   " trims to empty and only shows the
        // prompt.
        if (id == R.id.pm_choose_draft) {
            startActivity(new Intent(this, DraftMsgActivity.class).putExtra("editcontent", "2"));
        } else if (id == R.id.pm_edit_draft) {
            startActivity(new Intent(this, DefaultDraftActivity.class).putExtra("DRAFTMESSAGE", defaultDraft.DRAFTCONTENT)
                    .putExtra("DRAFTMESSAGEID", defaultDraft.DRAFTID));
        } else if (text.trim().isEmpty()) {
            Toast.makeText(this, Constants.fromAppHtml(getString(R.string.pls_ent_msg)), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.pm_save_draft) {
            startActivity(new Intent(this, DraftMsgActivity.class).putExtra("savedraft", true).putExtra("mail_msg", text));
        } else {
            // Disabled so a second tap cannot send twice; failure paths re-enable it, and success
            // finishes the screen.
            view.setEnabled(false);
            ApiClient.getInstance().enqueueRequest(send(text), this, MESSAGE_SENT);
        }
    }

    /** The call that sends text to the member. */
    protected Call<ActionResponse> send(String text) {
        // Sender identity and app version go into the form map, along with the receiver from the
        // MatriId extra and the raw text.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ID", AppState.getInstance().getMemberMatriID());
        params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        params.put("APPVERSION", Double.toString(Constants.APPVERSION));
        params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        params.put("RECEIVERID", getIntent().getStringExtra("MatriId"));
        params.put("MESSAGE", text);
        return api.sendmsg(token(), params);
    }

    protected String token() {
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        return token.append(Constants.APPVERSIONCODE).toString();
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        try {
            if (apiId == DRAFTS) {
                ViewDraftResponse drafts = ApiClient.getInstance().parseBody(response, ViewDraftResponse.class);
                // The draft only fills an editor that is still empty, so anything typed before the
                // reply arrives is kept; the first draft in the list is used.
                if (drafts.VIEWDRAFT != null && !drafts.VIEWDRAFT.isEmpty() && message.getText().length() == 0) {
                    defaultDraft = drafts.VIEWDRAFT.get(0);
                    message.setText(Constants.fromAppHtml(defaultDraft.DRAFTCONTENT));
                    findViewById(R.id.pm_edit_draft).setVisibility(View.VISIBLE);
                }
                return;
            }
            ActionResponse sent = ApiClient.getInstance().parseBody(response, ActionResponse.class);
            if (sent.RESPONSECODE == 1 && sent.ERRCODE == 0) {
                Toast.makeText(this, Constants.fromAppHtml(sent.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                // The result code echoes the caller's CommunicationId, so opening with
                // CommunicationId 7 returns 7, and it is 30 when absent.
                setResult(getIntent().getIntExtra("CommunicationId", MESSAGE_SENT), EIActivity.result(getIntent(), sent));
                finish();
            } else {
                Toast.makeText(this, Constants.fromAppHtml(sent.OUTPUTMESSAGE != null ? sent.OUTPUTMESSAGE : getString(R.string.pls_try_agian)), Toast.LENGTH_SHORT).show();
                findViewById(R.id.pm_send).setEnabled(true);
            }
        } catch (Exception e) {
            // Any parse or field failure goes through onReceiveError with "3", so a broken draft
            // reply stays silent and a broken send reply re-enables the button.
            onReceiveError(apiId, "3");
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        if (apiId == DRAFTS) return;
        Toast.makeText(this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
        findViewById(R.id.pm_send).setEnabled(true);
    }
}

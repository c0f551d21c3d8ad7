/*
 * Shows one mailbox message and turns the row's server-given actions into at most two buttons.
 * onCreate reads everything from the launching intent and decodes the actions. onClick sends a tap
 * to the common action dialog, to the first-message accept request or to the reply screen. The
 * accept answer comes back through onReceiveResult, and any non-cancelled answer from a screen
 * opened here closes this one with ACTIONTAKEN.
 */
package com.seldenor.modifiedunified;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.model.api.entity.Communication;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import RetrofitBase.BmApiInterface;
import app.model.CommunicationListResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import retrofit2.Response;

/**
 * A member's message in full, opened from its mailbox row ("MEMBERNAME", "MEMBERID",
 * "MEMBERMESSAGE", "MEMBERPHOTO"; the row's actions as JSON in BUNDLESTRING/BUNDLEDATA), with the
 * row's buttons: reply (action 2) opens the reply screen, accept (action 40) accepts the first
 * message and then opens it; the other action goes to the common action dialog. Once the member
 * has answered, the mailbox gets ACTIONTAKEN with result 100.
 */
public class ReplyView extends AppCompatActivity implements ResultCallback, View.OnClickListener {

    /**
     * Result code that onActivityResult sends back to the mailbox together with the ACTIONTAKEN
     * extra.
     */
    static final int REPLY_VIEW = 100;
    static final int PM_ACCEPT = 1306;

    /**
     * Row actions decoded in onCreate. They are null when BUNDLESTRING is missing, and then both
     * buttons stay hidden with no listener, so onClick only runs when this is set.
     */
    private Communication actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_view);
        setTitle(getIntent().getStringExtra("MEMBERNAME"));
        ((TextView) findViewById(R.id.reply_view_name)).setText(getIntent().getStringExtra("MEMBERNAME"));
        ((TextView) findViewById(R.id.reply_view_message)).setText(Constants.fromAppHtml(getIntent().getStringExtra("MEMBERMESSAGE")));
        Constants.loadGlideImage(this, getIntent().getStringExtra("MEMBERPHOTO"), findViewById(R.id.reply_view_photo), R.drawable.ic_male_avatar_bg, R.drawable.ic_male_avatar_bg, 1);
        Bundle bundle = getIntent().getBundleExtra("BUNDLESTRING");
        // The actions arrive as JSON text under BUNDLEDATA inside the BUNDLESTRING bundle and are
        // decoded with the ApiClient's Gson.
        actions = bundle == null ? null : ApiClient.getInstance().createGson().fromJson(bundle.getString("BUNDLEDATA"), Communication.class);
        Button primary = findViewById(R.id.reply_view_primary);
        Button secondary = findViewById(R.id.reply_view_secondary);
        // An ID of 0 or less counts as no action, so the button is hidden rather than shown
        // without a usable action.
        if (actions != null && actions.getPRIMARYACTION() != null && actions.getPRIMARYACTION().getID() > 0) {
            primary.setText(actions.getPRIMARYACTION().getLABEL());
            primary.setOnClickListener(this);
        } else {
            primary.setVisibility(View.GONE);
        }
        // Only the first secondary action becomes a button; any further entries in the list are
        // not shown.
        if (actions != null && actions.getSECONDARYACTION() != null && !actions.getSECONDARYACTION().isEmpty() && actions.getSECONDARYACTION().get(0).getID() > 0) {
            secondary.setText(actions.getSECONDARYACTION().get(0).getLABEL());
            secondary.setOnClickListener(this);
        } else {
            secondary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        String matriId = getIntent().getStringExtra("MEMBERID");
        if (view.getId() == R.id.reply_view_secondary) {
            // The action ID serves as both the dialog's CommunicationId and its request code;
            // onActivityResult does not look at the request code.
            int action = actions.getSECONDARYACTION().get(0).getID();
            startActivityForResult(new Intent(this, ViewCmmnDialogActivity.class).putExtra("CommunicationId", action)
                    .putExtra("MatriId", matriId).putExtra("Member_Name", getIntent().getStringExtra("MEMBERNAME"))
                    .putExtra("PHOTOPROTECTED_STATUS", getIntent().getStringExtra("PHOTOPROTECTED_STATUS")), action);
        } else if (actions.getPRIMARYACTION().getID() == 40) {
            // Action 40 is the first-message accept; the answer comes back to onReceiveResult
            // because this activity is passed as the callback.
            MailboxUtil.getInstance().firstTimePMAccept(this, matriId, ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class), this);
        } else {
            // Any other primary ID opens a plain reply.
            reply(false);
        }
    }

    /**
     * Opens the reply screen for communication 2 with request code 2; with accepted true it also
     * sets the firstPMAccept extra, which marks the reply as following a first-message accept.
     */
    private void reply(boolean accepted) {
        Intent reply = new Intent(this, reply_activity.class);
        reply.putExtra("MatriId", getIntent().getStringExtra("MEMBERID"));
        reply.putExtra("Member_Name", getIntent().getStringExtra("MEMBERNAME"));
        reply.putExtra("CommunicationId", 2);
        reply.putExtra("CommunicationMsg", getIntent().getStringExtra("MEMBERMESSAGE"));
        if (accepted) reply.putExtra("firstPMAccept", "firstPMAccept");
        startActivityForResult(reply, 2);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        try {
            CommunicationListResponse accepted = ApiClient.getInstance().parseBody(response, CommunicationListResponse.class);
            // Success needs both values. For example, RESPONSECODE 1 with ERRCODE 2 shows the
            // server's OUTPUTMESSAGE as a toast and opens nothing.
            if (accepted.RESPONSECODE == 1 && accepted.ERRCODE == 0) {
                reply(true);
                return;
            }
            Toast.makeText(this, Constants.fromAppHtml(accepted.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A body that cannot be parsed is reported like a network failure, with the generic
            // try-again toast.
            onReceiveError(apiId, "3");
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        Toast.makeText(this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
    }

    /** The member answered (replied or took the other action): the mailbox takes the row out. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves this one open so the member can pick another button; any other
        // result, whatever its code, closes it and reports that an action was taken.
        if (resultCode != RESULT_CANCELED) {
            setResult(REPLY_VIEW, new Intent().putExtra("ACTIONTAKEN", true));
            finish();
        }
    }
}

package com.seldenor.viewprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.common.Constants;
import com.seldenor.R;

import app.model.ActionResponse;
import app.params.ApiUrlBuilder;
import retrofit2.Call;

/**
 * Replies to the member's message or interest ("MatriId", "Member_Name"; the message answered in
 * "CommunicationMsg" and "LastCommunicationDate", or, after a first message was accepted
 * ("firstPMAccept"), the accepted communication's heading "mHead") through replymsg (ApiUrlBuilder
 * "InboxReply"). The reply joins the pair's thread; the caller gets its "CommunicationId" back as
 * result code, as PMActivity gives it.
 */
public class reply_activity extends PMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answered = getIntent().hasExtra("firstPMAccept") ? getIntent().getStringExtra("mHead") : getIntent().getStringExtra("CommunicationMsg");
        if (answered != null && !answered.isEmpty()) {
            TextView replyTo = findViewById(R.id.pm_reply_to);
            String date = getIntent().getStringExtra("LastCommunicationDate");
            replyTo.setText(Constants.fromAppHtml(date != null && !date.isEmpty() ? answered + "<br/>- " + date : answered));
            replyTo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Call<ActionResponse> send(String text) {
        return api.replymsg(token(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("InboxReply", getIntent().getStringExtra("MatriId"), "", text)));
    }
}

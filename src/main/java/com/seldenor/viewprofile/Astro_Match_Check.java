/*
 * Shows a horoscope match report for another member. onCreate fills in the title and an
 * introductory body line from the intent extras. If a member id is present and the network is up,
 * it queues one match request with this activity as the listener. When the reply arrives, the
 * report URL is loaded into the WebView, or the body text is replaced by the server's message or
 * by a fallback string.
 */
package com.seldenor.viewprofile;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.AstroMatchResponse;
import app.params.ApiUrlBuilder;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ApiInterface;

import app.text.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The horoscope match with a member (MEM_NAME, VIEWMATRIID), opened from the astro match page's
 * edit menu: the match is asked for again (appgenhoromatchastrovision, VIEW_ASTROMATCH) and its
 * report shown, or the server's reason when there is none.
 */
public class Astro_Match_Check extends AppCompatActivity implements NetRequestListenerNew {

    /**
     * Assigned in onCreate before any request is queued, so both result callbacks can safely write
     * to it.
     */
    private TextView body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astro_match_check);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_astro_match_title);
        body = findViewById(R.id.jc_screen_body);
        body.setText(getString(R.string.jc_astro_match_text,
                getIntent().getStringExtra("MEM_NAME"), getIntent().getStringExtra("VIEWMATRIID")));
        // With no member id or no network, no request is made and the body keeps its introductory
        // text.
        if (getIntent().getStringExtra("VIEWMATRIID") != null && Config.getInstance().isNetworkAvailable()) {
            ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
            Call<AstroMatchResponse> call = api.appgenhoromatchastrovision(UiUtils.appendMatriIdString(new StringBuilder(), "~") + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewAstroMatch", getIntent().getStringExtra("VIEWMATRIID"), "0")));
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(call, this, RequestTypeNew.VIEW_ASTROMATCH);
        }
    }

    @Override
    public void onReceiveResult(int requestType, Response<?> response, String apiUrl) {
        // The cast relies on this being the only request the screen queues, so requestType is not
        // checked.
        AstroMatchResponse reply = (AstroMatchResponse) response.body();
        // The report is loaded only when RESPONSECODE is 1 and a URL is present. Otherwise the
        // server's message, if any, replaces the body; with neither, the screen stays unchanged.
        if (reply != null && reply.RESPONSECODE == 1 && reply.HOROMATCHURL != null) {
            ((WebView) findViewById(R.id.astro_match_report)).loadUrl(reply.HOROMATCHURL);
        } else if (reply != null && reply.HOROERRORMESSAGE != null) {
            body.setText(reply.HOROERRORMESSAGE);
        }
    }

    @Override
    public void onReceiveError(int requestType, String error, String apiUrl) {
        // Any request failure shows the same unavailable text, whatever the error string says.
        body.setText(R.string.profile_horo_unavailable);
    }
}

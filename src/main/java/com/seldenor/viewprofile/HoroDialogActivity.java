/*
 * Shows a horoscope in a WebView by one of three paths chosen in onCreate: a ready URL from the
 * caller, a plain notice when the Horo_Check extra is not "Y", or a request. The request's reply
 * either loads the returned URL or fills the message view. Only the request path uses the
 * callbacks, which post their view updates to the UI thread.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.io.IOException;

import model.HoroscopeResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A member's horoscope ("MatriId", "Member_Name"), opened from the profile page and the mailbox.
 * The horoscope is at "HOROSCOPEURL_CALLBACK" when the caller already asked for it; otherwise it
 * is asked for here with the profile's own call (apphorotoviewhoro, 1393, with "Horo_Protected"),
 * and the server's message is shown when it is refused.
 */
public class HoroDialogActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Both views are kept in fields because the network callbacks update them after onCreate
     * returns.
     */
    private WebView horoscope;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horo_dialog);
        String matriId = getIntent().getStringExtra("MatriId");
        ((TextView) findViewById(R.id.horo_name)).setText(getString(R.string.profile_horo_of, getIntent().getStringExtra("Member_Name"), matriId));
        horoscope = findViewById(R.id.horo_view);
        message = findViewById(R.id.horo_message);
        findViewById(R.id.horo_close).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("HOROSCOPEURL_CALLBACK");
        // A URL from the caller wins and no request is made, even when Horo_Check is also set.
        if (url != null) {
            horoscope.loadUrl(url);
        } else if (!"Y".equals(getIntent().getStringExtra("Horo_Check"))) {
            message.setText(getString(R.string.horo_without_content, getIntent().getStringExtra("Member_Name")));
        } else {
            String protectedHoro = getIntent().getStringExtra("Horo_Protected");
            PreferenceHelper preferences = new PreferenceHelper("RememberPassword");
            // Missing preferences become "0" here: the integer default 0 and the string default
            // "0" are both turned into text for the URL.
            String available = String.valueOf(preferences.getValueOrDefault("Horoscope_available", 0));
            String created = String.valueOf(preferences.getSecondaryValueOrDefault("TIMECREATED", "0"));
            BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
            // Horo_Protected goes out as "N" when it is absent. The request id 1393 matches the
            // ApiUrlBuilder id, though the callbacks do not check it.
            Call<HoroscopeResponse> call = api.apphorotoviewhoro(UiUtils.appendMatriIdString(new StringBuilder(), "~") + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1393, matriId, protectedHoro == null ? "N" : protectedHoro, available, created)));
            ApiClient.getInstance().enqueueRequest(call, this, 1393);
        }
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        runOnUiThread(() -> {
            try {
                HoroscopeResponse reply = ApiClient.getInstance().parseBody(response, HoroscopeResponse.class);
                // A reply counts only when it has RESPONSECODE 1 and a URL. Otherwise the server's
                // MESSAGE is shown, or the stock unavailable text when there is none.
                if (reply.RESPONSECODE == 1 && reply.HOROSCOPEURL != null) {
                    horoscope.loadUrl(reply.HOROSCOPEURL);
                } else {
                    message.setText(reply.MESSAGE != null ? reply.MESSAGE : getString(R.string.profile_horo_unavailable));
                }
            } catch (IOException e) {
                // An unreadable body gets the same unavailable text as a network error.
                message.setText(R.string.profile_horo_unavailable);
            }
        });
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        runOnUiThread(() -> message.setText(R.string.profile_horo_unavailable));
    }
}

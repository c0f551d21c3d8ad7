/*
 * Asks the server for the current do-not-call value (1257) and checks the matching radio button.
 * Only then does it start listening for changes, so each later check sends its position, 1 to 5,
 * under 1258. Both replies return through onReceiveResult. A failure or an unparsable reply shows
 * the try-later toast.
 */
package com.seldenor.settings;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.model.DoNotCallResponse;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * When members may call the member (the advanced settings' entry): the do-not-call choice the
 * server keeps (1257), changed with a tap (1258), numbered 1 to 5 as SettingsFragment sends them.
 */
public class SettingsCallPreferences extends BaseActivity implements ResultCallback {
    /** The choices, in the order of their values 1 to 5. */
    private static final int[] CHOICES = {R.id.checked_list01, R.id.checked_grid01, R.id.checked_grid02, R.id.checked_grid03, R.id.checked_list0};
    /**
     * Shared by the read call and the save call.
     */
    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private RadioGroup choices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_call_preferences);
        setToolbarTitle(getString(R.string.jc_call_preferences));
        choices = findViewById(R.id.settings_call_choices);
        ApiClient.getInstance().enqueueRequest(RetroApiCall.unsubscribecall(key(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1257, new String[]{"UNSUBSCRIBE_DONTCALL"}))), this, 1257);
    }

    /**
     * The request key: what appendMatriIdAndString leaves in the builder with "~", followed by
     * APPVERSIONCODE.
     */
    private String key() {
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        return builder.append(Constants.APPVERSIONCODE).toString();
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            if (requestCode == 1257) {
                DoNotCallResponse current = ApiClient.getInstance().parseBody(response, DoNotCallResponse.class);
                // DNDVAL is 1-based, so "3" checks CHOICES[2], checked_grid02. A value outside 1
                // to 5, or one that is not a number, throws and ends in onReceiveError with no
                // listener set.
                choices.check(CHOICES[Integer.parseInt(current.DNDVAL) - 1]);
                // The listener is set after the check above, so showing the stored value does not
                // send it back as a change. A later 1257 reply would replace this listener.
                choices.setOnCheckedChangeListener((group, checkedId) -> {
                    for (int i = 0; i < CHOICES.length; i++) {
                        // Finds the checked button's position; for example, checked_list0 is at
                        // index 4 and is sent as "5".
                        if (CHOICES[i] != checkedId) continue;
                        ApiClient.getInstance().enqueueRequest(RetroApiCall.unsubscribecallaction(key(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                                .buildUrl(1258, new String[]{"UNSUBSCRIBE_DONTCALL_CLIECKED", Integer.toString(i + 1)}))), this, 1258);
                    }
                });
            } else {
                // Any request other than 1257 is the save reply.
                GenericResponse saved = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                if (saved.RESPONSECODE == 1 && saved.ERRCODE == 0) {
                    Toast.makeText(getApplicationContext(), "Successfully Updated!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.try_ltr), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            onReceiveError(requestCode, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        Toast.makeText(this, getString(R.string.try_ltr), Toast.LENGTH_SHORT).show();
    }
}

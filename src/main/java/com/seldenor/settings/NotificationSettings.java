/*
 * Opens with the switches hidden behind a progress bar and asks the server for every alert's state
 * under request 1220. The reply sets each switch and shows the list. A tap on a switch looks up
 * its alert name in the alerts map, remembers the switch in changed, and sends that name with 1 or
 * 0 under 1221. The replies, and any parse failure, come back through onReceiveResult and
 * onReceiveError, which share changed to undo a refused change.
 */
package com.seldenor.settings;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityNotificationSettingsBinding;
import com.seldenor.home.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import model.NotificationResponse;
import retrofit2.Response;

/**
 * The member's notification settings: which alerts (member activity, matches, payments) the app
 * sends. The choices are read from the server (1220); a switch tapped saves that alert (1221) and
 * goes back when the server refuses it.
 */
public class NotificationSettings extends BaseActivity implements NotificationSettingsBinding, ResultCallback {

    /**
     * Built once per activity and used for both the read call and the update call.
     */
    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ActivityNotificationSettingsBinding binding;
    /** Each switch and the alert it stands for, as the server names it. */
    private final Map<SwitchCompat, String> alerts = new LinkedHashMap<>();
    /**
     * Only the most recently tapped switch is kept. If two updates are in flight, a refusal undoes
     * the later tap.
     */
    private SwitchCompat changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        binding.setSettingsnotify(this);
        setToolbarTitle(getString(R.string.jc_notification_settings));
        // The map's insertion order is the order in which the switches are set when the settings
        // arrive. It is keyed by the switch view itself, which is what EnableNotification
        // receives.
        alerts.put(binding.toggleButtonPhoneNo, "PHONENO");
        alerts.put(binding.toggleButtonRequest, "REQUEST");
        alerts.put(binding.toggleButtonSlist, "SHORTLIST");
        alerts.put(binding.toggleButtonChat, "CHAT");
        alerts.put(binding.toggleButtonProfile, "PROFILE");
        alerts.put(binding.toggleButtonNewmatches, "NEWMATCHES");
        alerts.put(binding.toggleButtonD10, "D10");
        alerts.put(binding.toggleButtonActivitybase, "ACTIVITYBASE");
        alerts.put(binding.toggleButtonPaymentoffer, "PAYMENTOFFER");
        binding.notificaionScroll.setVisibility(View.GONE);
        binding.notificationProgress.setVisibility(View.VISIBLE);
        ApiClient.getInstance().enqueueRequest(RetroApiCall.managenotification(key(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1220, new String[]{"NOTIFICATION_SETTINGS_ALL"}))), this, 1220);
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

    /** A tapped alert switch: its new state is saved. */
    @Override
    public void EnableNotification(View view) {
        String alert = alerts.get(view);
        // A view that is not in the map sends nothing.
        if (alert == null) return;
        changed = (SwitchCompat) view;
        // For example, the CHAT switch turned on sends "CHAT~1", and turned off sends "CHAT~0".
        ApiClient.getInstance().enqueueRequest(RetroApiCall.managenotificationupdate(key(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1221, new String[]{alert + "~" + (changed.isChecked() ? 1 : 0)}))), this, 1221);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            if (requestCode == 1220) {
                NotificationResponse settings = ApiClient.getInstance().parseBody(response, NotificationResponse.class);
                for (Map.Entry<SwitchCompat, String> alert : alerts.entrySet()) {
                    Integer on = settings.NOTIFICATIONSETTINGS == null ? null : settings.NOTIFICATIONSETTINGS.get(alert.getValue());
                    // An alert missing from the reply, or a reply with no NOTIFICATIONSETTINGS,
                    // leaves its switch on. Any stored value other than 1 turns it off, so
                    // {"CHAT":0} unchecks only the chat switch.
                    alert.getKey().setChecked(on == null || on == 1);
                }
                binding.notificationProgress.setVisibility(View.GONE);
                binding.notificaionScroll.setVisibility(View.VISIBLE);
            } else if (requestCode == 1221) {
                GenericResponse saved = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                if (saved.RESPONSECODE == 1 && saved.ERRCODE == 0) {
                    Toast.makeText(this, Constants.fromAppHtml(saved.MESSAGE), Toast.LENGTH_SHORT).show();
                } else {
                    // When the server refuses, the switch is flipped back to the state it had
                    // before the tap.
                    changed.toggle();
                    Toast.makeText(this, getString(R.string.try_ltr), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // A reply that fails to parse is handled like a network error, so a tapped switch is
            // also reverted.
            onReceiveError(requestCode, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        binding.notificationProgress.setVisibility(View.GONE);
        // changed is null until the first tap, hence the check.
        if (requestCode == 1221 && changed != null) changed.toggle();
        Toast.makeText(this, getString(R.string.try_ltr), Toast.LENGTH_SHORT).show();
    }
}

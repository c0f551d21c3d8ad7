/*
 * Shows a privacy settings screen whose entries open other screens: call preferences, contact
 * filter, blocked list, ignored list and phone-permission steps. Clicks do nothing when the
 * network is down. Entries are shown or hidden in onCreate based on device maker, member type,
 * days since registration and flags from the UiUtils map. The confirm entry expands a panel with a
 * switch seeded from the stored "confirm_EI_falg" value. After the panel has been opened, each
 * switch change sends request 1376 through ApiClient. A successful reply stores the new value and
 * sets the static isConfimEIChanged.
 */
package com.seldenor.settings;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PhonePermissionStepsActivity;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.BlockListActivity;
import com.seldenor.search.IgnoreListActivity;
import com.seldenor.view.contactfilters.ContactFilterNew;

import app.dialog.SplitTextSpan;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

public class AdvancedSettings extends BaseActivity implements ResultCallback,View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Retrofit service built when the activity is created. Used only by callConfirmEIAPI.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so replies come back to this activity's onReceiveResult.
     */
    private ResultCallback mListener = this;
    private RelativeLayout confirmei_layout;
    private Context mContext;
    /**
     * makeapicall becomes true only after the switch is seeded on the first panel open, so that
     * seeding does not send a request. isWCSM chooses which contact filter screen opens.
     */
    private boolean makeapicall = false, isWCSM=false;
    /**
     * 1 means on and 0 means off. The same value is sent in the request and, on success, saved to
     * preferences.
     */
    private int confirm_ei_flg;
    private SwitchCompat toggle_button_confirm_ei;
    /**
     * Static, so it stays true for the rest of the process once any update succeeds here.
     */
    public static boolean isConfimEIChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_privacy);
        mContext = this;

        setToolbarTitle(getResources().getString(R.string.advanced_settings));

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // Dimension 3 gets the app-state dimension value and dimension 4 gets the app name, before
        // any event is sent from this screen.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        TextView tv_privacy_call = (TextView) findViewById(R.id.privacy_call);
        TextView tv_privacy_contact = (TextView) findViewById(R.id.privacy_contact);
        TextView tv_privacy_blocked = (TextView) findViewById(R.id.privacy_blocked);
        TextView tv_privacy_ignored = (TextView) findViewById(R.id.privacy_ignored);
        TextView tv_privacy_action_confirm = (TextView) findViewById(R.id.privacy_action_confirm);
        TextView tv_phoneermission = (TextView) findViewById(R.id.PhonePermisson);
        confirmei_layout = (RelativeLayout) findViewById(R.id.confirmei_layout);
        toggle_button_confirm_ei = (SwitchCompat) findViewById(R.id.toggle_button_confirm_ei);

        tv_privacy_call.setOnClickListener(this);
        tv_privacy_contact.setOnClickListener(this);
        tv_privacy_blocked.setOnClickListener(this);
        tv_privacy_ignored.setOnClickListener(this);
        tv_privacy_action_confirm.setOnClickListener(this);
        tv_phoneermission.setOnClickListener(this);
        toggle_button_confirm_ei.setOnCheckedChangeListener(this);
        String manufacturer = Build.MANUFACTURER;
        // The phone-permission steps entry is made visible only on VIVO or OPPO devices, matched
        // case-insensitively.
        if (manufacturer.equalsIgnoreCase("VIVO") || manufacturer.equalsIgnoreCase("OPPO")) {
            tv_phoneermission.setVisibility(View.VISIBLE);
        }

        // The confirm entry stays only for member type "F", compared case-insensitively.
        if (!UiUtils.isMemberTypeIgnoreCase("F"))
            tv_privacy_action_confirm.setVisibility(View.GONE);

        /**
         * Check days of registration for controlling Call Preferences visibility
         * */
        if (AppState.getInstance().DAYSOFREGISTRATION < 40) {
            // Call preferences show only from day 40 of registration onward.
            tv_privacy_call.setVisibility(View.GONE);
        }

        // Missing keys give "" and "0", so a missing ACCEPTABLEMATCHFLAG keeps the contact entry.
        String wcvmFlag = (String) UiUtils.getFromNewMap("WCVMFILTER", "");
        String acceptable_flag = (String) UiUtils.getFromNewMap("ACCEPTABLEMATCHFLAG", "0");

        // ACCEPTABLEMATCHFLAG "1" always hides the contact entry. Otherwise, WCVMFILTER "1"
        // relabels it for gender F and hides it for gender M. Any other combination leaves the
        // layout's label and the old filter screen.
        if (acceptable_flag.equals("1")) {
            tv_privacy_contact.setVisibility(View.GONE);
        } else {
            if (wcvmFlag != null && !wcvmFlag.isEmpty() && wcvmFlag.equalsIgnoreCase("1") && UiUtils.isMemberGenderIgnoreCase("F")) {
                final String venue = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
                SpannableString ss = new SpannableString(venue);
                // Styles the whole VOIPTM string with a black SplitTextSpan.
                ss.setSpan(new SplitTextSpan(Color.BLACK), 0, venue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final String text;
                text = BmAppstate.getInstance().getContext().getString(R.string.contact_filter_header);
                // The label becomes the header text, then the styled string, then a space.
                tv_privacy_contact.setText(TextUtils.concat(text, "", ss, " ", ""));
                isWCSM = true;
            } else if (wcvmFlag != null && !wcvmFlag.isEmpty() && wcvmFlag.equalsIgnoreCase("1") && UiUtils.isMemberGenderIgnoreCase("M"))
                tv_privacy_contact.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int RequestCode, Response resultData, String requestType) {

        // Null replies are dropped before parsing.
        if (resultData == null) {
            return;
        }
        try {
            // Only the confirm update request, code 1376, is handled.
            if (RequestCode == 1376) {
                final GenericResponse data = ApiClient.getInstance().parseBody(resultData,GenericResponse.class);
                // Success needs RESPONSECODE 1 and ERRCODE 0. Otherwise nothing is shown and the
                // switch keeps its new position without the value being saved.
                if (data.RESPONSECODE == 1 && data.ERRCODE == 0) {
                    String msg = "";
                    if (data.MESSAGE != null && !data.MESSAGE.equals(""))
                        msg = data.MESSAGE;
                    else
                        msg = getResources().getString(R.string.privacy_update);
                    Toast.makeText(getApplicationContext(), Constants.fromAppHtml(msg), Toast.LENGTH_SHORT).show();
                    PreferenceHelper prefhelper = new PreferenceHelper();
                    // Saved under the key that onClick reads back when seeding the switch.
                    prefhelper.putValue("confirm_EI_falg", confirm_ei_flg);
                    isConfimEIChanged = true;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Request errors are ignored, so a failed update shows no message.
     */
    @Override
    public void onReceiveError(int responsecode, String message) {
    }

    @Override
    public void onClick(View view) {
        // Offline, every click on this screen is ignored.
        if (Config.getInstance().isNetworkAvailable()) {
            switch (view.getId()) {
                case R.id.privacy_call:
                    startActivity(new Intent(mContext, SettingsCallPreferences.class));
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                case R.id.privacy_contact:
                    Intent contactFilter;
                    if (isWCSM) {
                        AnalyticsManager.sendEvent("ContactFilter", "Venue", "Settings");
                        contactFilter = new Intent(mContext, ContactFilterNew.class);
                    } else {
                        contactFilter = new Intent(mContext, contactfilter.class);
                    }
                    startActivity(contactFilter);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                case R.id.privacy_blocked:
                    // The app-state flag is set before opening the blocked list.
                    AppState.getInstance().BLOCK_PROFILE_CLK = 1;
                    Intent privacy_blocked = new Intent(mContext, BlockListActivity.class);
                    // Blocked and ignored lists open the same way with different extras: category
                    // 1263 at position 6 for blocked, and 1311 at position 7 for ignored.
                    privacy_blocked.putExtra("DiscoverCategory", 1263);
                    privacy_blocked.putExtra("Discover_Position", 6);
                    startActivity(privacy_blocked);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                case R.id.privacy_ignored:
                    AppState.getInstance().IGNORE_PROFILE_CLK = 1;
                    Intent privacy_ignored = new Intent(mContext, IgnoreListActivity.class);
                    privacy_ignored.putExtra("DiscoverCategory", 1311);
                    privacy_ignored.putExtra("Discover_Position", 7);
                    startActivity(privacy_ignored);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                case R.id.privacy_action_confirm:
                    // Each click shows or hides the switch panel.
                    if (confirmei_layout.getVisibility() == View.VISIBLE)
                        confirmei_layout.setVisibility(View.GONE);
                    else
                        confirmei_layout.setVisibility(View.VISIBLE);

                    PreferenceHelper prefhelper = new PreferenceHelper();
                    // Re-read on every click, so the switch reflects the last successfully saved
                    // value, defaulting to 0 (off).
                    confirm_ei_flg = (int) prefhelper.getValueOrDefault("confirm_EI_falg", 0);
                    if (confirm_ei_flg == 1)
                        toggle_button_confirm_ei.setChecked(true);
                    else
                        toggle_button_confirm_ei.setChecked(false);
                    // Set only after setChecked above, so the first seeding's change callback
                    // skips the request.
                    makeapicall = true;
                    break;
                // The last case needs no break.
                case R.id.PhonePermisson:
                    startActivity(new Intent(this, PhonePermissionStepsActivity.class));
            }
        }
    }

    private void callConfirmEIAPI() {
        // Posted to a Handler on the calling thread, which is the UI thread when called from
        // onCheckedChanged. The request is built after the current event finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
                StringBuilder keyBuilder = new StringBuilder();
                // The key is the member's matri ID and "~", followed by the app version code.
                UiUtils.appendMatriIdAndString(keyBuilder, "~");
                Call<GenericResponse> mReq = RetroApiCall.managenotificationupdate(keyBuilder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(apiUrlBuilder.buildUrl(1376, new String[]{String.valueOf(confirm_ei_flg)})));
                ApiClient.getInstance().enqueueRequest(mReq, mListener, 1376);
                // The call is also added to ApiClient.activeCalls after it is queued.
                ApiClient.activeCalls.add(mReq);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.toggle_button_confirm_ei) {
            if (checkNetworkNotAvail())
                toggle_button_confirm_ei.toggle();
            else {
                // The flag mirrors the switch, and an analytics event records ON or OFF.
                if (isChecked) {
                    confirm_ei_flg = 1;
                    AnalyticsManager.sendEvent("AdvancedSettings", "SentInterstConfirm", "ON");
                } else {
                    confirm_ei_flg = 0;
                    AnalyticsManager.sendEvent("AdvancedSettings", "SentInterstConfirm", "OFF");
                }
                // Before the panel has been opened, switch changes only update the flag and send
                // no request.
                if (makeapicall)
                    callConfirmEIAPI();
            }
        }
    }

    /**
     * True when Config reports no network.
     */
    private boolean checkNetworkNotAvail(){
        if(!Config.getInstance().isNetworkAvailable()) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume(){
        super.onResume();
        // A screen view is sent on every resume, including returns from the screens opened here.
        AnalyticsManager.sendScreenViewFA(this,"PrivacySettings");
    }
}

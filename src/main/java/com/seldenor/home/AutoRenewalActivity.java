/*
 * Shows the auto-renewal state held in SettingsFragment's shared object and lets the member flip
 * it with one server call. onCreate fills the text through showStatus and labels the toggle from
 * that state, which is read only once. A tap sends the opposite value under code 1340. On success,
 * onReceiveResult flips the shared status in place, so later readers of that object see the new
 * value, and then closes the screen.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.model.CommonResponse;
import app.model.MembershipParser;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * Whether the member's membership renews itself (SettingsFragment.AUTORENEWALOBJ, from the
 * membership details), the package ("Package", "MatriId" extras) and the number to call; the
 * button turns the renewal on or off on the server (1340, SUBSCRIBE 1 or 0) and shows its answer.
 */
public class AutoRenewalActivity extends AppCompatActivity implements ResultCallback {

    /**
     * This must be set before showStatus runs, because showStatus writes into it.
     */
    private TextView body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_renewal);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_auto_renewal);
        body = findViewById(R.id.jc_screen_body);
        showStatus();
        TextView toggle = findViewById(R.id.auto_renewal_toggle);
        MembershipParser.AutoRenewalList renewal = SettingsFragment.AUTORENEWALOBJ;
        // A missing renewal object counts as off, here and in showStatus. The click lambda
        // captures on, so the value sent matches what was shown at creation: "0" when on, "1" when
        // off.
        boolean on = renewal != null && renewal.AUTORENEWALSTATUS == 1;
        toggle.setText(on ? R.string.misc_auto_renewal_turn_off : R.string.misc_auto_renewal_turn_on);
        toggle.setOnClickListener(v -> {
            StringBuilder key = new StringBuilder();
            // The key starts with what UiUtils.appendMatriIdAndString writes with "~" and ends
            // with the app version code.
            UiUtils.appendMatriIdAndString(key, "~");
            ApiClient.getInstance().enqueueRequest(ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).autorenewelNri(
                    key.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1340, new String[]{on ? "0" : "1"}))), this, 1340);
        });
    }

    private void showStatus() {
        MembershipParser.AutoRenewalList renewal = SettingsFragment.AUTORENEWALOBJ;
        StringBuilder text = new StringBuilder();
        String pkg = getIntent().getStringExtra("Package");
        // The package line appears only when the "Package" extra is present, and the "MatriId"
        // extra fills the same string.
        if (pkg != null) text.append(getString(R.string.misc_auto_renewal_package, pkg, getIntent().getStringExtra("MatriId"))).append("\n");
        text.append(getString(renewal != null && renewal.AUTORENEWALSTATUS == 1 ? R.string.jc_auto_renewal_on : R.string.jc_auto_renewal_off));
        // The contact line is added only for a non-empty toll-free number.
        if (renewal != null && renewal.PKGTOLLFREENUMBER != null && !renewal.PKGTOLLFREENUMBER.isEmpty()) {
            text.append("\n").append(getString(R.string.jc_auto_renewal_contact, renewal.PKGTOLLFREENUMBER));
        }
        body.setText(text);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            CommonResponse reply = ApiClient.getInstance().parseBody(response, CommonResponse.class);
            if (reply.RESPONSECODE == 1 && reply.ERRORCODE == 0 && SettingsFragment.AUTORENEWALOBJ != null) {
                // 1 - status turns 1 into 0 and 0 into 1. With no shared object, the change is not
                // recorded and the screen stays open.
                SettingsFragment.AUTORENEWALOBJ.AUTORENEWALSTATUS = 1 - SettingsFragment.AUTORENEWALOBJ.AUTORENEWALSTATUS;
                finish();
            }
            // The toast is shown even after finish(), with the server's message whether or not the
            // change went through.
            Toast.makeText(this, Constants.fromAppHtml(reply.MESSAGE), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.try_ltr, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        Toast.makeText(this, R.string.try_ltr, Toast.LENGTH_SHORT).show();
    }
}

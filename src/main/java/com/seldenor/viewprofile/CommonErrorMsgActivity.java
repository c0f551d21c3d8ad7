/*
 * Shows an error message passed in the COMMON_ERROR_MSG extra, with close and call buttons whose
 * roles depend on other extras. HORO_GENERATION or MODIFY_HOROSCOPE turns the call button into a
 * close that opens BulkAcceptActivity. Otherwise the call button dials support through
 * openPhoneWindow. The overridden finish sets the result and plays the exit animation on every
 * close path.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiClient;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.upgrade.UpgradeMain;

import app.text.UiUtils;

/*
 * Class for show errors
 */
public class CommonErrorMsgActivity extends BaseExtendActivity implements View.OnClickListener {

    public static final String TAG = LogBuilder.makeLogTag("CommonErrorMsgActivity");
    /**
     * This class never assigns returntype or returnIntent, so finish always reports 0 with a null
     * intent.
     */
    private int returntype;
    private Intent returnIntent;
    private TextView all_common_err_msg, error_call;
    private LinearLayout progressBar;
    /**
     * Set when the horoscope extras are present; it stops the dialing listener below from
     * replacing the horoscope listener on error_call.
     */
    private boolean for_horo = false;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public void onCreate(Bundle bndle) {
        super.onCreate(bndle);
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom);
        String common_err_msg;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Without COMMON_ERROR_MSG no layout is set and no views are bound, and only analytics is
        // initialised.
        if (getIntent().getStringExtra("COMMON_ERROR_MSG") != null) {
            setContentView(R.layout.all_common_errormessage);
            all_common_err_msg = (TextView) findViewById(R.id.all_error_txt);
            error_call = (TextView) findViewById(R.id.error_call);
            TextView error_close = (TextView) findViewById(R.id.all_error_close);

            progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
            ImageView sucess = (ImageView) findViewById(R.id.alert_sucess);

            // Hides the close button and relabels error_call as the close action.
            if (getIntent().getStringExtra("HORO_GENERATION") != null || getIntent().getStringExtra("MODIFY_HOROSCOPE")!=null) {
                error_close.setVisibility(View.GONE);
                error_call.setVisibility(View.VISIBLE);
                error_call.setText(getResources().getString(R.string.close_caps));
                for_horo = true;

                error_call.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent ints = new Intent(CommonErrorMsgActivity.this, BulkAcceptActivity.class);
                        ints.putExtra("reqType", "horo");
                        ints.putExtra("reqDetail", "60");
                        ints.putExtra("FromSource", "Add Horoscope");
                        // A negative request code means no result is delivered back, so this acts
                        // like a plain start before the activity finishes.
                        startActivityForResult(ints, -1);
                        finish();
                    }
                });
            }

            // These blocks run after the horoscope block, so a matching extra can make error_close
            // visible again.
            if (getIntent().getStringExtra("NOCONNECTIVITY") != null) {
                error_close.setVisibility(View.VISIBLE);
                error_call.setVisibility(View.VISIBLE);
            }
            if (getIntent().getStringExtra("SERVER_PROB") != null) {
                sucess.setVisibility(View.GONE);
                error_close.setVisibility(View.VISIBLE);
                error_call.setVisibility(View.VISIBLE);
            }


            common_err_msg = getIntent().getStringExtra("COMMON_ERROR_MSG");
            all_common_err_msg.setText(common_err_msg);

            error_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    finish();
                }
            });
            if (!for_horo) {
                error_call.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            for_horo = false;
                            String ccnum = Constants.CCNUM;
                            // Falls back to the literal support number when Constants.CCNUM is
                            // null or empty.
                            if (ccnum != null && !ccnum.equals(""))
                                openPhoneWindow(Constants.CCNUM);
                            else
                                openPhoneWindow("01234567890");
                        } catch (Exception e) {
                            // If dialing throws here, the support number is shown as text instead
                            // and the call button is hidden.
                            all_common_err_msg.setText("Customer Support No\n 01234567890");
                            error_call.setVisibility(View.INVISIBLE);
                            sucess.setVisibility(View.GONE);
                            exe_track.TrackLog(e);
                        }
                    }
                });
            }
        }
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

    }

    /**
     * Finishes before starting the dial intent, so this screen is gone when the dialer opens. If
     * the intent fails, the number is shown as text in the error message.
     */
    private void openPhoneWindow(String phoneNo) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNo));
            finish();
            startActivity(intent);
        } catch (Exception e) {
            error_call.setVisibility(View.INVISIBLE);
            all_common_err_msg.setText("Customer Support No\n" + phoneNo);
            progressBar.setVisibility(View.GONE);
            exe_track.TrackLog(e);
        }

    }

    @Override
    public void finish() {
        // Sets the result before super.finish so the caller receives it.
        setResult(returntype, returnIntent);
        System.gc();
        super.finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }


    @Override
    public void onDestroy() {
        // Cancels every call registered in ApiClient, not only calls made by this screen.
        ApiClient.cancelAllCalls();
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_right_action:
                // Only members of type "F" are sent to UpgradeMain; for others the click does
                // nothing.
                if (UiUtils.isMemberType("F")) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), UpgradeMain.class));
                }
                break;
        }
    }
}

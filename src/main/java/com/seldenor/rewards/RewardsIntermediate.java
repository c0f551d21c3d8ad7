/*
 * Shows a full-screen interstitial that offers the user their stored reward points before going
 * on. It reads the points and a user type from preferences, picks one of three message texts from
 * the type, and logs that the screen was served. Either button closes this screen; the claim
 * button also opens RewardsActivity with a slide transition, and each choice is logged.
 */
package com.seldenor.rewards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;

import app.prefs.PreferenceHelper;

public class RewardsIntermediate extends BaseActivityNew implements View.OnClickListener{
    private TextView reward_main_content,continue_match,rewards_claim_cta;
    private RelativeLayout rewards_claim_lay;

    /**
     * Turns the given window flag bits on with OR or off with AND-NOT, then writes the attributes
     * back so the window applies them.
     */
    private static void setWindowFlag(final Activity activity, final int bits, final boolean on) {
        try {
            final Window win = activity.getWindow();
            final WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

    /**
     * Lets content draw behind the status bar and makes the bar transparent; clearing the
     * translucent flag comes first so the plain transparent colour takes effect, and any failure
     * is ignored.
     */
    private void statusbartransparent() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screenshot blocking and the content view are set up before the status bar is styled and
        // views are looked up, since the lookups need the inflated layout.
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_rewards_intermediate);
        statusbartransparent();

        reward_main_content = findViewById(R.id.reward_main_content);
        continue_match = findViewById(R.id.continue_match);
        rewards_claim_lay = findViewById(R.id.rewards_claim_lay);
        rewards_claim_cta = findViewById(R.id.rewards_claim_cta);
        continue_match = findViewById(R.id.continue_match);
        continue_match.setOnClickListener(this);
        rewards_claim_lay.setOnClickListener(this);

        // Both values are read as strings with an empty-string default.
        String mYourpoints = (String)new PreferenceHelper().getValueOrDefault("RewardPoints","");
        String mRewardUser_type = (String)new PreferenceHelper().getValueOrDefault("RewardUserType","");
        if(mYourpoints != null) {
            rewards_claim_cta.setText(getResources().getString(R.string.rewards_get_my_reward_points,mYourpoints));
        }

        // Type "B" and type "C" get their own messages; a null, empty or any other value falls
        // through to the type A message.
        if(mRewardUser_type!=null && !mRewardUser_type.equals("") && mRewardUser_type.equals("B")){
            reward_main_content.setText(getResources().getString(R.string.rewards_get_my_reward_user_b));
        }else if(mRewardUser_type!=null && !mRewardUser_type.equals("") && mRewardUser_type.equals("C")){
            reward_main_content.setText(getResources().getString(R.string.rewards_get_my_reward_user_c));
        }else{
            reward_main_content.setText(getResources().getString(R.string.rewards_get_my_reward_user_a));
        }
        AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "Served");
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.continue_match:
                // The screen is finished before the event is sent, so the user returns to whatever
                // was underneath.
                finish();
                AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "continuematches");
                break;
            case R.id.rewards_claim_lay:
                // This screen is finished before RewardsActivity starts, so going back from the
                // rewards screen skips this one.
                finish();
                Intent intent = new Intent(RewardsIntermediate.this, RewardsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "getmyrewardpoints-click");
                break;
        }
    }
}

/*
 * Shows the result of a reward request as a message with one call-to-action. The server response
 * arrives as a JSON string inside the "REWARDRESPONSEDATA" bundle extra and is parsed with Gson
 * into RewardDetailResponse. Its landing type decides both the button text and what leaving does:
 * type "1" restarts the app at SplashScreen in a cleared task, while any other type returns result
 * code 2 with the original bundle to the caller. Back and the button share this choice and differ
 * only in the "BACKPRESSED" flag they send back.
 */
package com.seldenor.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ApiClient;

import com.seldenor.R;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import app.model.RewardDetailResponse;

public class RewardsPopupActivity extends BaseExtendActivity implements View.OnClickListener {

        private TextView success_content,success_pop_cta,continue_view_matches;
        private RelativeLayout success_pop_cta_lay;
        /**
         * rewardLandType stays null when no response was parsed, which sends both exit paths down
         * the result-returning branch.
         */
        private String success_msg, rewardLandType,Result;
        private Bundle bundle_data;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_rewards_popup);
            success_content = findViewById(R.id.success_content);
            success_pop_cta = findViewById(R.id.success_pop_cta);
            success_pop_cta_lay = findViewById(R.id.success_pop_cta_lay);
            continue_view_matches = findViewById(R.id.continue_view_matches);
            success_pop_cta_lay.setOnClickListener(this);
            continue_view_matches.setOnClickListener(this);
            continue_view_matches.setVisibility(View.GONE);

            // A missing bundle or malformed JSON throws into the empty catch, leaving the message
            // and button as the layout defines them.
            try{
                if(getIntent() != null) {
                     bundle_data = getIntent().getBundleExtra("REWARDRESPONSEDATA");
                     Result = bundle_data.getString("APIResults");
                }
                if(Result != null) {
                    RewardDetailResponse rstatus = ApiClient.getInstance().createGson().fromJson(Result, RewardDetailResponse.class);
                    rewardLandType = rstatus.REWARDLANDINGTYPE;
                    success_msg = rstatus.MESSAGE;
                    success_content.setText(success_msg);

                    success_pop_cta_lay.setVisibility(View.VISIBLE);
                    success_content.setVisibility(View.VISIBLE);

                    // Only the exact string "1" selects the matches text; null or any other value
                    // shows the discount voucher text.
                    if(rewardLandType!=null && rewardLandType.equals("1")){
                        success_pop_cta.setText(getResources().getString(R.string.rewards_view_your_matches));
                    }else {
                        success_pop_cta.setText(getResources().getString(R.string.rewards_discount_voucher));
                    }
                }
            }catch(Exception e){

            }

        }

        @Override
        public void onBackPressed() {
            // Type "1" restarts at SplashScreen with NEW_TASK and CLEAR_TASK, so nothing of the
            // current stack is left to go back to.
            if(rewardLandType!=null && rewardLandType.equals("1")){
                Intent intent = new Intent(RewardsPopupActivity.this, SplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }else {
                // Hands the received bundle back unchanged with BACKPRESSED "1", so the caller can
                // tell a back press from a button press, which sends "0".
                Intent intentdata = new Intent();
                intentdata.putExtra("REWARDRESPONSEDATA",bundle_data);
                intentdata.putExtra("BACKPRESSED","1");
                setResult(2,intentdata);
                finish();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Any exception from starting an activity or setting the result is swallowed, so a
                // failed tap does nothing visible.
                switch (v.getId()) {
                    case R.id.success_pop_cta_lay:
                        if(rewardLandType!=null && rewardLandType.equals("1")){
                            Intent intent = new Intent(RewardsPopupActivity.this, SplashScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Intent intentdata = new Intent();
                            intentdata.putExtra("REWARDRESPONSEDATA",bundle_data);
                            intentdata.putExtra("BACKPRESSED","0");
                            setResult(2,intentdata);
                            finish();
                        }
                        break;

                    case R.id.continue_view_matches:
                        finish();
                        Intent i = new Intent(RewardsPopupActivity.this, HomeScreen.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        break;

                }

            }catch (Exception ex){

            }
        }
    }

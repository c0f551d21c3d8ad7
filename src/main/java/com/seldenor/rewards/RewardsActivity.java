/*
 * Shows the member's reward points and two lists, open offers and availed offers, fetched from the
 * server as request 1417. onCreate starts the fetch. onReceiveResult either fills the lists
 * through setupAdapter and animates the point total, or, when the reply carries a message, hands
 * the serialized reply to RewardsPopupActivity. onActivityResult reacts to the popup and to the
 * offer detail screen: it may chain another popup, refetch and then open the voucher for the
 * reward just availed, or refetch with a range after a landing-type "1" offer. The adapter's
 * offer-expiry timer runs only between onResume and onPause.
 */
package com.seldenor.rewards;

import RetrofitBase.BmApiInterface;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.model.RewardDetailResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import offers.OfferDetails;
import app.params.RequestParams;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RewardsActivity extends BaseActivityNew implements View.OnClickListener,ResultCallback {

    private TextView rewards_tot_points;
    private TextView toolbar_title;
    private String Result;
    private ProgressDialog progress;
    /**
     * Size of the count-up window: the points animation starts this many below its target, floored
     * at 0.
     */
    private int animDigitsUpInt = 500;
    private int animStartRangeInt;
    private int animEndRangeInt;
    private RecyclerView mRecyclerView;
    private RewardsAdapter rewardsAdapter;
    private ArrayList<RewardDetailResponse.RewardItem> rewardsOfferArrayList  = new ArrayList<>();
    private ArrayList<RewardDetailResponse.AvailedRewardItem> rewardsAvailedArrayList  = new ArrayList<>();
    private RelativeLayout rewards_points_lay;
    private ImageView backarrowimg;
    /**
     * Id of the reward reported by the popup. It is static, so it outlives this instance within
     * the process; it is read after the refetch to pick which availed voucher to open.
     */
    private static int availed_reward_id;
    private RelativeLayout no_reward_found;
    private LinearLayout reward_error_screen;
    private TextView reward_reload_btn;
    /**
     * Set from the popup's BACKPRESSED extra; when it equals 1, the refetch after availing does
     * not open the voucher screen. It stays 0 until the first such result.
     */
    private int backpressed = 0;
    private Bundle bundle_data;
    /**
     * Set once the deducted total has been animated on the message path, so a later successful
     * load does not animate again from the server total.
     */
    private boolean showanimation = false;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    /**
     * Section tags for the adapter: SLOT_1 for open offers, SLOT_2 for availed ones, and
     * SLOT_EMPTY for a section with no items.
     */
    public static final String SLOT_1 = "SLOT1";
    public static final String SLOT_2 = "SLOT2";
    public static final String SLOT_EMPTY = "SLOT_EMPTY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_rewards);

        rewards_tot_points = findViewById(R.id.rewards_tot_points);
        toolbar_title = findViewById(com.seldenor.R.id.toolbar_title);
        rewards_points_lay = findViewById(R.id.rewards_points_lay);
        no_reward_found = findViewById(R.id.no_reward_found);
        reward_error_screen = findViewById(R.id.reward_error_screen);
        reward_reload_btn = findViewById(R.id.reward_reload_btn);

        backarrowimg = findViewById(com.seldenor.R.id.backarrowimg);
        backarrowimg.setOnClickListener(this);
        reward_reload_btn.setOnClickListener(this);

        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(getResources().getString(R.string.rewards_title));

        statusbartransparent();

        mRecyclerView = findViewById(R.id.rewards_recyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        progress = new ProgressDialog(this);

        // The first fetch runs after the progress dialog exists, since callrewarddetails shows it.
        callrewarddetails();

        new PreferenceHelper().putValue("REWARDSVISITED", 1);
        AnalyticsManager.sendScreenViewFA(this,"matrimonyrewards");
    }

    private void statusbartransparent() {
        try {
            // Lets content draw behind the status bar, clears the translucent-status flag and
            // makes the bar transparent; any failure is ignored and the default bars stay.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }catch (Exception ignored ){ }
    }

    /**
     * Adds the given flag bits to the window attributes when on is true, otherwise clears them,
     * then writes the attributes back to the window.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }catch (Exception ignored){}

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after the first successful load, so before that there is no
        // timer to start; onPause stops it under the same check.
        if(rewardsAdapter != null)
            rewardsAdapter.startOfferExpiryTimer();

    }

    @Override
    public void onPause() {
        super.onPause();
        if(rewardsAdapter != null)
            rewardsAdapter.stopOfferExpiryTimer();
    }

    private void callrewarddetails() {
        try{
            // Without a network nothing happens: no dialog, no request and no error screen. The
            // dialog is non-cancelable, so it stays up until a reply or an error dismisses it.
            if(Config.getInstance().isNetworkAvailable()) {
                if(progress != null) {
                    progress.setMessage(getString(R.string.app_loading));
                    progress.show();
                    progress.setCancelable(false);
                }
                // The empty parameter array requests the unranged detail; the 1111 path in
                // onActivityResult sends a start and an end instead. The call is also added to
                // ApiClient.activeCalls.
                Call<RewardDetailResponse> rewardresponse = RetroApiCall.getRewardDetail(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, new RequestParams().buildUrl("REWARDS_DETAIL", new String[0]));
                ApiClient.getInstance().enqueueRequest(rewardresponse, mListener, 1417);
                ApiClient.activeCalls.add(rewardresponse);
            }
        } catch (Exception ignored){ }

    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case com.seldenor.R.id.backarrowimg:
                    finish();
                    overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
                    break;
                case R.id.reward_reload_btn:
                    callrewarddetails();
                    break;
                default:
                    break;
            }
        }catch (Exception ignored ){}

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String responseString) {
        // Only non-null replies to request 1417 are processed.
        if(response != null && requestId == 1417) {
            try {

                progress.dismiss();
                reward_error_screen.setVisibility(View.GONE);

                RewardDetailResponse rewardDetail = ApiClient.getInstance().parseBody(response, RewardDetailResponse.class);
                // Fresh lists for each reply; setupAdapter builds a new adapter over them each
                // time, so items from an earlier load never carry over.
                rewardsOfferArrayList = new ArrayList<>();
                rewardsAvailedArrayList  = new ArrayList<>();
                // Three outcomes. Success with no MESSAGE fills the screen; success with a
                // non-empty MESSAGE opens the popup; anything else, including success with an
                // empty-string MESSAGE, shows the no-rewards view.
                if (rewardDetail.RESPONSECODE ==1 && rewardDetail.ERRCODE == 0 && rewardDetail.MESSAGE == null) {
                    if(rewardDetail.REWARDS != null && rewardDetail.REWARDS.size()>0)
                        rewardsOfferArrayList.addAll(rewardDetail.REWARDS);
                    if(rewardDetail.AVAILEDOFFERS != null && rewardDetail.AVAILEDOFFERS.size()>0)
                        rewardsAvailedArrayList.addAll(rewardDetail.AVAILEDOFFERS);
                    // A non-numeric REWARDSPOINTS throws and ends in the catch, which only
                    // dismisses the dialog.
                    int points = Integer.parseInt(rewardDetail.REWARDSPOINTS);
                    AppState.getInstance().TotalRewardPoints = points;
                    if(!showanimation){
                        showrewardpointsanimation(points);
                    }
                    // A non-null adapter means this is a refetch, which follows a popup result of
                    // 2. The adapter is rebuilt and the voucher of the just-availed reward is
                    // opened.
                    if(rewardsAdapter == null){
                        setupAdapter();
                    }else{
                        setupAdapter();
                        rewardsAdapter.notifyDataSetChanged();

                        if(backpressed != 1) {
                            int myAvailPos = 0;

                            // Finds the availed item whose REWARDID matches availed_reward_id; the
                            // last match wins, and with no match position 0 is opened. Example:
                            // ids 7, 12, 9 with availed_reward_id 12 give position 1.
                            for (int i = 0; i < rewardsAvailedArrayList.size(); i++) {
                                int reward_id = Integer.parseInt(rewardsAvailedArrayList.get(i).REWARDID);
                                if (reward_id == availed_reward_id) {
                                    myAvailPos = i;
                                }
                            }
                            showvoucherdetails(myAvailPos,rewardsAvailedArrayList);
                        }
                    }
                }else {
                    if((rewardDetail.RESPONSECODE ==1 && rewardDetail.ERRCODE == 0) && (rewardDetail.MESSAGE != null && !rewardDetail.MESSAGE.equals("")) ) {
                        // Animates the total minus the points being spent. Example: 1200 total and
                        // 300 availing count up to 900, starting from 400.
                        if(AppState.getInstance().AvailingRewardPoints > 0){
                            showanimation = true;
                            showrewardpointsanimation(AppState.getInstance().TotalRewardPoints-AppState.getInstance().AvailingRewardPoints);
                        }
                        // The reply is passed on as JSON in a bundle under REWARDRESPONSEDATA and
                        // APIResults, the same keys onActivityResult reads back.
                        String Results = ApiClient.getInstance().createGson().toJson(rewardDetail);
                        Intent intent_rew_popup = new Intent(this, RewardsPopupActivity.class);
                        Bundle bundles = new Bundle();
                        bundles.putString("APIResults",Results);
                        intent_rew_popup.putExtra("REWARDRESPONSEDATA",bundles);
                        final Intent finalIntent = intent_rew_popup;
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            public void run() {
                                int startActivity_RC = 1417;
                                startActivityForResult(finalIntent,startActivity_RC);
                            }
                        };

                        // The popup is launched 500 ms later with request code 1417, so its result
                        // arrives in onActivityResult.
                        handler.postDelayed(r, 500);
                    }else {
                        no_reward_found.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                if(progress != null)
                  progress.dismiss();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String responseString) {
        try {
            if (progress != null && progress.isShowing())
                progress.dismiss();
            // The error layout holds the reload button, whose click runs callrewarddetails again.
            reward_error_screen.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Adds exactly two sections: open offers in SLOT_1 or an empty placeholder, then availed
     * offers titled Availed Offers in SLOT_2 or a placeholder. The no-rewards view is shown only
     * when both lists are empty.
     */
    private void setupAdapter() {
        try {
            List<RewardDetailResponse.RewardItem> rewardOffers = rewardsOfferArrayList;
            List<RewardDetailResponse.AvailedRewardItem> availedOffers = rewardsAvailedArrayList;
            rewardsAdapter = new RewardsAdapter(this);
            if(rewardOffers.size() >0 )
                rewardsAdapter.addSnap(new SnapHelp(Gravity.START, "", SLOT_1, rewardOffers, 1));
            else
                rewardsAdapter.addSnap(new SnapHelp(Gravity.START, "", SLOT_EMPTY,null, 1));

            if(availedOffers.size() >0 )
                rewardsAdapter.addSnap(new SnapHelp(Gravity.START, "Availed Offers", SLOT_2, availedOffers, 2));
            else
                rewardsAdapter.addSnap(new SnapHelp(Gravity.START, "", SLOT_EMPTY,null, 2));

            mRecyclerView.setAdapter(rewardsAdapter);

            if(rewardOffers.size() ==0 && availedOffers.size() ==0)
                no_reward_found.setVisibility(View.VISIBLE);
        }catch (Exception ignored){}


    }

    /**
     * Counts up over 600 ms to updatevalue, starting animDigitsUpInt below it, floored at 0.
     * Examples: 300 runs from 0, and 1200 runs from 700.
     */
    private void showrewardpointsanimation(int updatevalue){
       try {
           rewards_points_lay.setVisibility(View.VISIBLE);

           int startint = 0;
           if (updatevalue < animDigitsUpInt)
               startint = 0;
           else
               startint = updatevalue - animDigitsUpInt;
           animStartRangeInt = startint;
           animEndRangeInt =updatevalue;
           ValueAnimator animator = ValueAnimator.ofInt(animStartRangeInt, updatevalue);
           animator.setDuration(600);

           animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               public void onAnimationUpdate(ValueAnimator animation) {

                   rewards_tot_points.setText(animation.getAnimatedValue().toString());
               }
           });
           animator.start();

       }catch (Exception ignored ){ }

    }

    /**
     * Sends the whole offer list as JSON plus the tapped position. Landing type "1" uses request
     * code 1111, which onActivityResult answers with a ranged refetch; any other type uses 1417,
     * the popup code.
     */
    public void showviewofferdetails(int pos,List<RewardDetailResponse.RewardItem> itemArrayList) {
        try {
            Gson jsonConverter = new Gson();
            String ItemArray = jsonConverter.toJson(itemArrayList);
            String Offertype = itemArrayList.get(pos).REWARDOFFER.REWARDLANDINGTYPE;

            int RC = 1417;
            if (Offertype != null && Offertype.equals("1"))
                RC = 1111;
            Intent viewdetail = new Intent(this, RewardsOfferDetailActivity.class);
            viewdetail.putExtra("RewardsOfferImage", itemArrayList.get(pos).REWARDOFFER.REWARDOFFERIMAGE);
            viewdetail.putExtra("RewardsLandingType", itemArrayList.get(pos).REWARDOFFER.REWARDLANDINGTYPE);
            viewdetail.putExtra("RewardsOfferlist", ItemArray);
            viewdetail.putExtra("position", String.valueOf(pos));
            startActivityForResult(viewdetail, RC);
            overridePendingTransition(R.anim.left_right, R.anim.right_left);

        }catch (Exception ignored ){
        }
    }

    /**
     * Works like showviewofferdetails but for availed items, with fordisvoucher set to "1". It
     * starts the detail screen without asking for a result.
     */
    public void showvoucherdetails(int pos,List<RewardDetailResponse.AvailedRewardItem> itemArrayList){
        try {
            Gson jsonConverter = new Gson();
            String ItemArray = jsonConverter.toJson(itemArrayList);
        Intent viewdetail = new Intent(this,RewardsOfferDetailActivity.class);
        viewdetail.putExtra("RewardsOfferImage",itemArrayList.get(pos).REWARDOFFER.REWARDOFFERIMAGE);
        viewdetail.putExtra("RewardsLandingType",itemArrayList.get(pos).REWARDOFFER.REWARDLANDINGTYPE);
        viewdetail.putExtra("RewardsAvaillist",ItemArray);
        viewdetail.putExtra("position",String.valueOf(pos));
        viewdetail.putExtra("fordisvoucher","1");
        startActivity(viewdetail);
        overridePendingTransition(R.anim.left_right, R.anim.right_left);

        }catch (Exception ignored ){ }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Result 1 from a 1417 screen: if the returned reply is a success with a message, the
            // deduction is animated and the popup is chained again with the same data. Result is a
            // field, so when the intent is null the previous reply is reused.
            if (requestCode == 1417 && resultCode == 1) {
                if (intent != null) {
                    bundle_data = intent.getBundleExtra("REWARDRESPONSEDATA");
                    Result = bundle_data.getString("APIResults");
                }
                if(Result != null) {
                    RewardDetailResponse rewardDetailResponse = ApiClient.getInstance().createGson().fromJson(Result, RewardDetailResponse.class);
                    if (rewardDetailResponse.RESPONSECODE == 1 && rewardDetailResponse.ERRCODE == 0) {
                        if (rewardDetailResponse.MESSAGE != null && !rewardDetailResponse.MESSAGE.equals("")) {
                            if(AppState.getInstance().AvailingRewardPoints > 0){
                                showanimation = true;
                                showrewardpointsanimation(AppState.getInstance().TotalRewardPoints-AppState.getInstance().AvailingRewardPoints);
                            }
                            String Results = ApiClient.getInstance().createGson().toJson(rewardDetailResponse);
                            Intent intent_rew_popup = new Intent(this, RewardsPopupActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("APIResults", Results);
                            intent_rew_popup.putExtra("REWARDRESPONSEDATA", bundles);
                            final Intent finalIntent = intent_rew_popup;
                            Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    int startActivity_RC = 1417;
                                    startActivityForResult(finalIntent, startActivity_RC);
                                }
                            };

                            handler.postDelayed(r, 500);
                        }
                    }
                }
            }else if (requestCode == 1417 && resultCode == 2){
                if (intent != null) {
                    bundle_data = intent.getBundleExtra("REWARDRESPONSEDATA");
                    Result = bundle_data.getString("APIResults");
                    backpressed = Integer.parseInt(intent.getStringExtra("BACKPRESSED"));
                }

                if(Result != null) {
                    RewardDetailResponse rewardDetailResponse = ApiClient.getInstance().createGson().fromJson(Result, RewardDetailResponse.class);
                    availed_reward_id = Integer.parseInt(rewardDetailResponse.REWARDID);
                    callrewarddetails();
                }
            }else if (requestCode == 1111 && resultCode == 1) {

                AppState.getInstance().Rewards_Txn_Status = false;

                if (Config.getInstance().isNetworkAvailable()) {
                    if (progress != null) {
                        progress.setMessage(getString(R.string.app_loading));
                        progress.show();
                        progress.setCancelable(false);
                    }
                    String[] rangeParams={String.valueOf(OfferDetails.rangeStart),String.valueOf(OfferDetails.rangeEnd)};
                    Call<RewardDetailResponse> rewardresponse = RetroApiCall.getRewardDetail(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, new RequestParams().buildUrl("REWARDS_DETAIL",rangeParams));
                    ApiClient.getInstance().enqueueRequest(rewardresponse, mListener, 1417);
                    ApiClient.activeCalls.add(rewardresponse);
                }
            }
        } catch (Exception ignored){}
    }
}

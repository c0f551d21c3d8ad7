/*
 * Fills one section's nested list with either reward offer cards or availed-reward entries. The
 * slot string picks which holder and layout to create and which bind routine runs, while the list
 * type picks which of the two lists is counted and read, so callers pair "SLOT1" with rewards data
 * and "SLOT2" with availed data. Reward cards may run a per-row CountDownTimer to midnight. Every
 * benefits holder registers itself in a shared list so stopOfferExpiryTimer can cancel all running
 * countdowns, and startOfferExpiryTimer restarts them by rebinding. Taps on cards and voucher
 * buttons call back into RewardsActivity with the row position and the whole list.
 */
package com.seldenor.rewards;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.RewardDetailResponse;

public class RewardsRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean mHorizontal;
    private int mListType;

    private RewardsActivity mActivity;

    /**
     * Only the list matching mListType is set by the constructor; the other stays null.
     */
    private List<RewardDetailResponse.RewardItem> rewardsArrayList;
    private List<RewardDetailResponse.AvailedRewardItem> availedArrayList;

    private String mSlot;
    /**
     * Holds every benefits holder this adapter has created and is never cleared, so cancelling
     * through it reaches off-screen and recycled rows as well.
     */
    private final List<RewardsBenefitsViewHolder> benefitsHolders = new ArrayList<>();
    public final static String PAYMENT_LANDING = "1";
    private final String BAZAAR_LANDING = "2";
    private final String WEBVIEW_LANDING = "4";
    /**
     * THIRD_PARTY_LANDING is matched against an offer's landing type to show the advertiser logo
     * in place of the title and card image.
     */
    public final static String THIRD_PARTY_LANDING = "3";

    /**
     * Keeps the row position and reward id captured at bind time; a new listener is set on every
     * bind, so a recycled card always reports its current position.
     */
    public class RewardsClickListener implements View.OnClickListener {
        public int mPosition;
        public String mRewardid;

        public RewardsClickListener(int position,String rewardId) {
            mPosition = position;
            mRewardid = rewardId;
        }

        @Override
        public void onClick(View v) {
            try {

                // An empty result means this tap came too soon after the previous one and is
                // dropped.
                String mCurrentClickTime = Constants.preventDoubleClick();

                if (mCurrentClickTime.equals(""))
                    return;

                switch (v.getId()) {
                    case R.id.benefits_parent_lay:
                        // Passes the full rewards list and the position so the activity can look
                        // up the tapped offer itself.
                        mActivity.showviewofferdetails(mPosition,rewardsArrayList);
                        break;

                }
            } catch (Exception ex) {

            }
        }
    }

    public class RewardsBenefitsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Countdown owned by this holder; it is cancelled each time the row is bound, so a recycled
         * row never keeps the previous item's countdown.
         */
        public CountDownTimer timer;
        /**
         * Registration happens in the constructor, so each holder joins benefitsHolders once, when
         * RecyclerView creates it.
         */
        public RewardsBenefitsViewHolder(View itemView) {
            super(itemView);
            benefitsHolders.add(this);
        }

    }

    public class RewardsAvailedViewHolder extends RecyclerView.ViewHolder {
        public RewardsAvailedViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is cast without a check; it must hold RewardItem for the rewards type or
     * AvailedRewardItem for the availed type, and any other list type leaves both lists null.
     */
    public <T> RewardsRowAdapter(RewardsActivity activity, boolean horizontal, List<T> list,String mSlot,int listType) {
        mHorizontal = horizontal;
        mListType = listType;
        this.mSlot = mSlot;
        mActivity = activity;
        switch (listType) {
            case SnapHelp.LIST_TYPE_REWARDS:
                rewardsArrayList = (List<RewardDetailResponse.RewardItem>) list;
                break;
            case SnapHelp.LIST_TYPE_AVAILED:
                availedArrayList = (List<RewardDetailResponse.AvailedRewardItem>) list;
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any slot other than "SLOT1" or "SLOT2" gets the empty layout, and onBindViewHolder then
        // binds nothing for it.
        switch (mSlot) {
            case "SLOT1":
                viewHolder = new RewardsBenefitsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_adapter_benefits, parent, false));
                break;
            case "SLOT2":
                viewHolder = new RewardsAvailedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_adapter_offers, parent, false));
                break;
            default:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_empty_slot, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts rely on onCreateViewHolder having used the same slot to pick the holder class.
        switch (mSlot) {
            case "SLOT1":
                bindRewardsResponseValues((RewardsBenefitsViewHolder) holder, position);
                break;
            case "SLOT2":
                bindAvailedResponseValues((RewardsAvailedViewHolder) holder, position);
                break;
        }
    }

    /**
     * Shows the time left until midnight by current clock time, not the timer's own remaining
     * milliseconds.
     */
    private void setRemainingTime(final TextView tvHr, final TextView tvMin, TextView tvSec) {
        try{
            Calendar mCalendar = Calendar.getInstance();

            // Worked example: at 22:15:30 this gives 1, 44 and 29, shown as "01", "44" and "29";
            // at 23:59:59 all three are 0.
            int hours = 23 - mCalendar.get(Calendar.HOUR_OF_DAY);
            int mins = 59 - mCalendar.get(Calendar.MINUTE);
            int secs = 59 - mCalendar.get(Calendar.SECOND);

            // Values under 10 get a leading zero so each field is always two digits.
            String hoursStr = (hours < 10 ? "0" : "") + hours;
            String minsStr = (mins < 10 ? "0" : "") + mins;
            String secsStr = (secs < 10 ? "0" : "") + secs;

            // Hours and minutes go through the same format string, with a space added before the
            // hours.
            tvHr.setText(mActivity.getResources().getString(R.string.rewards_timer_txt, " "+hoursStr));
            tvMin.setText(mActivity.getResources().getString(R.string.rewards_timer_txt, minsStr));
            tvSec.setText(secsStr);

        }catch (Exception ex){

        }
    }
    /**
     * The screen stops the rows' countdowns when it pauses; binding the rows again on resume
     * starts them anew.
     */
    public void startOfferExpiryTimer() {
        notifyDataSetChanged();
    }

    /**
     * Cancels without clearing holder.timer; the next bind cancels it again before starting a new
     * one.
     */
    public void stopOfferExpiryTimer() {
        for (RewardsBenefitsViewHolder holder : benefitsHolders) {
            if (holder.timer != null) {
                holder.timer.cancel();
            }
        }
    }


    @Override
    public int getItemCount() {
        // An unknown list type counts as an empty list.
        switch (mListType) {
            case SnapHelp.LIST_TYPE_REWARDS:
                return rewardsArrayList.size();
            case SnapHelp.LIST_TYPE_AVAILED:
                return availedArrayList.size();
            default:
                return 0;
        }
    }

    /**
     * Reads the entry by position and fills the date, content and points, each passed through the
     * app's HTML formatter; an exception leaves the row as it was.
     */
    private void bindAvailedResponseValues(RewardsAvailedViewHolder holder, final int position) {
        try {
            RewardDetailResponse.AvailedRewardItem mAvailedItem = availedArrayList.get(position);
            TextView offer_details_tv = holder.itemView.findViewById(R.id.availed_offer_details);
            TextView offer_points_tv = holder.itemView.findViewById(R.id.availed_offer_points);
            TextView offer_title_tv = holder.itemView.findViewById(R.id.availed_offer_date);
            TextView seperator = holder.itemView.findViewById(R.id.seperator);
            TextView discount_voucher = holder.itemView.findViewById(R.id.discount_voucher);

            switch (mListType) {
                case SnapHelp.LIST_TYPE_AVAILED:
                    offer_details_tv.setText(Constants.fromAppHtml(mAvailedItem.AVAILEDCONTENT));
                    offer_points_tv.setText(Constants.fromAppHtml(mAvailedItem.REWARDDISPOINTS));
                    offer_title_tv.setText(Constants.fromAppHtml(mAvailedItem.AVAILEDDATE));

                    // The separator and voucher button show only when the entry has a non-empty
                    // coupon code.
                    if(mAvailedItem.COUPONCODE!= null && !mAvailedItem.COUPONCODE.equals("")){
                        seperator.setVisibility(View.VISIBLE);
                        discount_voucher.setVisibility(View.VISIBLE);
                    }else{
                        seperator.setVisibility(View.GONE);
                        discount_voucher.setVisibility(View.GONE);
                    }

                    // The listener is replaced on each bind so it uses this bind's position.
                    discount_voucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mActivity.showvoucherdetails(position,availedArrayList);
                        }
                    });
                            break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills one reward card: resets state left by recycling, sets up the expiry display and
     * countdown, then the text, points, tap listener and image chosen by landing type. An
     * exception at any step stops the rest and is swallowed.
     */
    private void bindRewardsResponseValues(RewardsBenefitsViewHolder holder, final int position) {
        try {
            RewardDetailResponse.RewardItem mRewardsResponseItem = rewardsArrayList.get(position);
            TextView offer_title_tv = holder.itemView.findViewById(R.id.benefits_title);
            TextView offer_title_tv_1 = holder.itemView.findViewById(R.id.benefits_title_1);
            TextView offer_points_tv = holder.itemView.findViewById(R.id.offer_points);
            View divider = holder.itemView.findViewById(R.id.divider);
            TextView offer_details_tv = holder.itemView.findViewById(R.id.offer_details);
            TextView offer_expiry_tv = holder.itemView.findViewById(R.id.benefits_expiry);
            TextView tvHr= holder.itemView.findViewById(R.id.tvHr);
            TextView tvMin = holder.itemView.findViewById(R.id.tvMin);
            TextView tvSec = holder.itemView.findViewById(R.id.tvSec);
            LinearLayout counter_lay = holder.itemView.findViewById(R.id.offer_expiry_timer);

            ImageView reward_benefits_imgview = holder.itemView.findViewById(R.id.reward_benefits_imgview);
            CardView benefits_parent_lay = holder.itemView.findViewById(R.id.benefits_parent_lay);
            ImageView ivAdLogo = holder.itemView.findViewById(R.id.ivAdLogo);

            // Resets the row before applying flags, because recycled holders keep visibility and
            // the expiry text from earlier items.
            divider.setVisibility(View.VISIBLE);
            offer_details_tv.setVisibility(View.VISIBLE);
            offer_expiry_tv.setText("");
            counter_lay.setVisibility(View.GONE);
            tvHr.setVisibility(View.GONE);
            tvMin.setVisibility(View.GONE);
            tvSec.setVisibility(View.GONE);
            // Cancel timer
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            // Expiry is shown only when the timer flag is exactly "1"; otherwise the counter stays
            // hidden from the reset above.
            if(mRewardsResponseItem.REWARDOFFER.TIMERFLAG!= null && mRewardsResponseItem.REWARDOFFER.TIMERFLAG.equals("1")){
                counter_lay.setVisibility(View.VISIBLE);
                // An empty value counts as 0 days; a non-numeric value throws and ends the bind.
                int offerExpiresIn = !mRewardsResponseItem.REWARDOFFER.OFFEREXPIRESIN.equals("")?Integer.parseInt(
                        mRewardsResponseItem.REWARDOFFER.OFFEREXPIRESIN):0;
                // More than one day shows a day count; 1, 0 or less shows a live countdown to
                // midnight instead.
                if(offerExpiresIn > 1){
                    offer_expiry_tv.setText(mActivity.getResources().getString(R.string.rewards_offer_expires_in)+" "+offerExpiresIn+ " days");
                }else{
                    tvHr.setVisibility(View.VISIBLE);
                    tvMin.setVisibility(View.VISIBLE);
                    tvSec.setVisibility(View.VISIBLE);
                    // Set Timer. Offer gets expired at 12am
                    Calendar calendar= Calendar.getInstance();
                    // Worked example: at 22:15:30 this is 1 h, 44 min, 29 s, so the timer below
                    // runs for (3600 + 2640 + 29) × 1000 = 6,269,000 ms.
                    int hour = 23 - calendar.get(Calendar.HOUR_OF_DAY);
                    int min = 59 - calendar.get(Calendar.MINUTE);
                    int sec = 59 - calendar.get(Calendar.SECOND);
                    long STARTTIMELIMITINMILS = ((hour * 60 * 60) + (min * 60) + (1 *sec)) * 1000;
                    // Ticks every second, with each tick re-reading the clock; stored on the
                    // holder so a later bind or stopOfferExpiryTimer can cancel it.
                    holder.timer = new CountDownTimer(STARTTIMELIMITINMILS, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            setRemainingTime(tvHr, tvMin, tvSec);
                        }

                        @Override
                        public void onFinish() {
                            tvHr.setVisibility(View.GONE);
                            tvMin.setVisibility(View.GONE);
                            tvSec.setVisibility(View.GONE);
                        }
                    }.start();
                }
            }

            switch (mListType) {
                case SnapHelp.LIST_TYPE_REWARDS:
                    offer_title_tv.setText(Constants.fromAppHtml(mRewardsResponseItem.REWARDNAME));
                    offer_title_tv_1.setText(Constants.fromAppHtml(mRewardsResponseItem.REWARDOFFERCONTENT));
                    if(mRewardsResponseItem.REWARDOFFERPOINTS != null && !mRewardsResponseItem.REWARDOFFERPOINTS.equals("")) {
                        // Points show only when present; otherwise they are hidden, so a recycled
                        // row does not keep the previous item's points.
                        offer_points_tv.setVisibility(View.VISIBLE);
                        offer_points_tv.setText(Constants.fromAppHtml(mRewardsResponseItem.REWARDOFFERPOINTS));
                    } else {
                        offer_points_tv.setVisibility(View.GONE);
                    }
                    benefits_parent_lay.setOnClickListener(new RewardsClickListener(position, mRewardsResponseItem.REWARDID));

                    // Third-party offers show only the logo image; all other landing types show
                    // the title and the card image, with a bundled drawable when no image URL is
                    // given.
                    if(mRewardsResponseItem.REWARDOFFER.REWARDLANDINGTYPE.equals(THIRD_PARTY_LANDING)){
                        offer_title_tv.setVisibility(View.GONE);
                        reward_benefits_imgview.setVisibility(View.GONE);
                        ivAdLogo.setVisibility(View.VISIBLE);

                        // SIZE_ORIGINAL makes Glide load the image at its own pixel size instead
                        // of scaling it to the view.
                        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        if(mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE != null && !mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE.trim().equals("")) {
                            Glide.with(mActivity).load(mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE).apply(options).into(ivAdLogo);
                        }else{
                            Glide.with(mActivity).load(0).apply(options).into(ivAdLogo);
                        }

                    }else{
                        offer_title_tv.setVisibility(View.VISIBLE);
                        reward_benefits_imgview.setVisibility(View.VISIBLE);
                        ivAdLogo.setVisibility(View.GONE);

                        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        if(mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE != null && !mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE.trim().equals("")) {
                            Glide.with(mActivity).load(mRewardsResponseItem.REWARDOFFER.REWARDOFFERIMAGE).apply(options).into(reward_benefits_imgview);
                        }else{
                            Glide.with(mActivity).load(R.drawable.rewards_benefits_card_4).apply(options).into(reward_benefits_imgview);
                        }
                    }

                    break;
            }
        } catch (Exception e) {
        }
    }


}

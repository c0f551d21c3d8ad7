/*
 * Binds a call-history list into a RecyclerView, with one row layout chosen by the logged-in
 * member's gender. The records arrive in a list owned by the caller. onCreateViewHolder inflates a
 * plain row or a female row with an expandable phone section. onBindViewHolder fills the matching
 * holder from each record's BasicProfile, and its click handlers route back through the hosting
 * CallHistoryActivity or launch ReportAbuseActivity. The female row's expand state is kept in each
 * record's isOpened flag, so it survives recycling and is reapplied on every bind.
 */
package com.seldenor.viewprofile;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.safematrimony.ReportAbuseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.text.UiUtils;

import java.util.ArrayList;

import app.model.CallHistoryResponse;
import app.model.BasicProfile;

/**
 * Row type is decided per adapter by UiUtils.isMemberGenderIgnoreCase("M"), not per record, so
 * every row in one list uses the same holder class.
 */
public class CallHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a CallHistoryActivity, because the row click handlers cast it to call
     * moveViewProfile.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; the female rows write isOpened back into these records, and
     * getItemCount reads the live size.
     */
    private ArrayList<CallHistoryResponse.CallHistoryRecord> mCallHistoryList;

    public CallHistoryAdapter(Context pContext, ArrayList<CallHistoryResponse.CallHistoryRecord> pCallHistoryList) {
        mContext = pContext;
        mCallHistoryList = pCallHistoryList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The record is looked up by the holder's current adapter position rather than the
        // position argument, and the same lookup is repeated for each field below.
        final BasicProfile profile = mCallHistoryList.get(holder.getAdapterPosition()).PROFILE;
        // Must make the same gender test as onCreateViewHolder, or the cast below fails with a
        // ClassCastException.
        if (UiUtils.isMemberGenderIgnoreCase("M")) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The overflow menu icon appears only for records whose COMTYPE is "74"; the
            // visibility is reset on every bind because holders are recycled.
            itemViewHolder.mMoreImg.setVisibility(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMTYPE.equals("74") ? View.VISIBLE : View.GONE);

            // Any ONLINESTATUS other than "N" puts the online dot to the right of the name; the
            // "N" branch clears it so a recycled row does not keep a stale dot.
            if (profile.ONLINESTATUS.equals("N"))
                itemViewHolder.mNameTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            else
                itemViewHolder.mNameTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.online_circle_bg, 0);


            // With no thumbnail, any pending load is cleared and the placeholder avatar is shown.
            if (profile.THUMBNAME != null) {
                // The placeholder follows the member's gender: edit_avatar_male when the member is
                // "F", edit_avatar_female otherwise.
                Glide.with(mContext).load(profile.THUMBNAME).apply(new RequestOptions().placeholder(UiUtils.isMemberGenderIgnoreCase("F") ? R.drawable.edit_avatar_male : R.drawable.edit_avatar_female)).into(itemViewHolder.mUserImg);
            } else {
                Glide.with(mContext).clear(itemViewHolder.mUserImg);
                itemViewHolder.mUserImg.setImageResource(UiUtils.isMemberGenderIgnoreCase("F") ? R.drawable.edit_avatar_male : R.drawable.edit_avatar_female);
            }
            itemViewHolder.mActionTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMACTIONTAG);
            itemViewHolder.mActionHeadingTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMACTIONHEADING);

            // The second argument is the bracketed MatriID suffix, built from "  (", the MatriID
            // and ")", and setNameTxt styles it apart from the bold name.
            setNameTxt(profile.NAME, UiUtils.appendTwoStrings(UiUtils.newBuilderFrom("  ("),profile.MATRIID,")"), itemViewHolder.mNameTxt);
            itemViewHolder.mDateTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMDATE);
            // The position is read when the click happens, so the activity gets the row's current
            // index even after inserts or removals.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CallHistoryActivity) mContext).moveViewProfile(itemViewHolder.getAdapterPosition());
                }
            });
            itemViewHolder.mMoreImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Inflates the shared view-profile menu and hides every listed item except
                    // report.
                    PopupMenu popup = new PopupMenu(mContext, itemViewHolder.mMoreImg);
                    popup.inflate(R.menu.viewprofile);
                    popup.getMenu().findItem(R.id.vp_horoscope).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_sms).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_ignore).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_block_unblock).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_notes).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_share).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_safe_matrimony).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_report).setVisible(true);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.vp_report:
                                    Intent report = new Intent(mContext, ReportAbuseActivity.class);
                                    // Concatenating with "" turns the MatriID into a String,
                                    // giving "null" rather than a missing extra when it is null.
                                    report.putExtra("FRM_VIEWPROFILE_MATRIID", "" + mCallHistoryList.get(itemViewHolder.getAdapterPosition()).PROFILE.MATRIID);
                                    mContext.startActivity(report);
                                    break;
                            }
                            // Returning false reports the click as unhandled for every item,
                            // including report.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        } else {
            // Female rows carry the same fields plus a collapsible phone number section.
            final FemaleItemViewHolder itemViewHolder = (FemaleItemViewHolder) holder;

            itemViewHolder.mMoreImg.setVisibility(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMTYPE.equals("74") ? View.VISIBLE : View.GONE);

            if (profile.ONLINESTATUS.equals("N"))
                itemViewHolder.mNameTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            else
                itemViewHolder.mNameTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.online_circle_bg, 0);

            if (profile.THUMBNAME != null) {
                Glide.with(mContext).load(profile.THUMBNAME).apply(new RequestOptions().placeholder(UiUtils.isMemberGenderIgnoreCase("F") ? R.drawable.edit_avatar_male : R.drawable.edit_avatar_female)).into(itemViewHolder.mUserImg);
            } else {
                Glide.with(mContext).clear(itemViewHolder.mUserImg);
                itemViewHolder.mUserImg.setImageResource(UiUtils.isMemberGenderIgnoreCase("F") ? R.drawable.edit_avatar_male : R.drawable.edit_avatar_female);
            }

            itemViewHolder.mActionTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMACTIONTAG);
            itemViewHolder.mActionHeadingTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMACTIONHEADING);
            setNameTxt(profile.NAME, UiUtils.appendTwoStrings(UiUtils.newBuilderFrom("  ("),profile.MATRIID,")"), itemViewHolder.mNameTxt);
            itemViewHolder.mDateTxt.setText(mCallHistoryList.get(itemViewHolder.getAdapterPosition()).COMDATE);

            // With PHONEHIDDEN "N", the text is "+", the country code, a space and the decrypted
            // number (for example "+91 " followed by the digits), and the protective background is
            // removed; any other value shows ENCMOBNO as stored over the number_protect
            // background.
            if (profile.PHONEHIDDEN.equals("N")) {
                itemViewHolder.mMobNumberTxt.setText(UiUtils.newBuilderFrom("+").append(profile.COUNTRYCODE).append(" ").append(Config.getInstance().getDecryptedPhoneDetails(profile.ENCMOBNO)).toString());
                itemViewHolder.mMobNumberTxt.setBackground(null);
            } else {
                itemViewHolder.mMobNumberTxt.setText(profile.ENCMOBNO);
                itemViewHolder.mMobNumberTxt.setBackgroundResource(R.drawable.number_protect);
            }
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CallHistoryActivity) mContext).moveViewProfile(itemViewHolder.getAdapterPosition());
                }
            });

            itemViewHolder.mMoreImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(mContext, itemViewHolder.mMoreImg);
                    popup.inflate(R.menu.viewprofile);
                    popup.getMenu().findItem(R.id.vp_horoscope).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_sms).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_ignore).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_block_unblock).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_notes).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_share).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_safe_matrimony).setVisible(false);
                    popup.getMenu().findItem(R.id.vp_report).setVisible(true);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.vp_report:
                                    Intent report = new Intent(mContext, ReportAbuseActivity.class);
                                    report.putExtra("FRM_VIEWPROFILE_MATRIID", "" + mCallHistoryList.get(itemViewHolder.getAdapterPosition()).PROFILE.MATRIID);
                                    mContext.startActivity(report);
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });
            itemViewHolder.mDownArrowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyItemChanged rebinds the row
                    // so setArrowClickView shows the flipped state.
                    mCallHistoryList.get(position).isOpened = !mCallHistoryList.get(position).isOpened;
                    notifyItemChanged(position);
                }
            });


            // Applies the stored expand state on every bind, so a recycled holder never keeps
            // another record's open section.
            setArrowClickView(itemViewHolder.mDateTxt, itemViewHolder.mDownArrowImg, itemViewHolder.mMobNumberLay, mCallHistoryList.get(position).isOpened);

        }
    }

    /**
     * When flag is true, shows the up arrow and makes both the date text and the phone layout
     * visible. When false, shows the down arrow and hides both (GONE), so they take no space.
     */
    private void setArrowClickView(TextView textView, ImageView imageView, RelativeLayout view, boolean flag) {
        if (flag) {
            imageView.setImageResource(R.drawable.arrow_up);
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.arrow_down);
            view.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * The name gets a bold span. The second string keeps normal weight and the mat_font_subtitle
     * colour, and is appended after setText so both styled parts end up in one TextView. Both
     * callers pass the bracketed MatriID text as age.
     */
    private void setNameTxt(String name, String age, TextView nameTxt) {
        SpannableString nameContent = new SpannableString(name);
        nameContent.setSpan(new StyleSpan(Typeface.BOLD), 0, nameContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameTxt.setText(nameContent);

        SpannableString ageContent = new SpannableString(age);
        ageContent.setSpan(new StyleSpan(Typeface.NORMAL), 0, ageContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ageContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mat_font_subtitle)), 0, ageContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nameTxt.append(ageContent);
    }

    @Override
    public int getItemCount() {
        // Reflects the caller's list directly, so changes made to it need a notify call before the
        // RecyclerView sees them.
        return mCallHistoryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates adap_call_history_row for "M" members and adap_call_history_female_row
        // otherwise, matching the holder cast in onBindViewHolder.
        if (UiUtils.isMemberGenderIgnoreCase("M")) {
            View view = UiUtils.inflateView(parent,R.layout.adap_call_history_row, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = UiUtils.inflateView(parent,R.layout.adap_call_history_female_row, parent, false);
            return new FemaleItemViewHolder(view);
        }
    }

    /**
     * Caches the plain row's views once per holder so binding does no findViewById lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mMoreImg;
        private TextView mNameTxt;
        private TextView mActionTxt;
        private TextView mDateTxt;
        private TextView mActionHeadingTxt;
        private CircleImageView mUserImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mMoreImg = (ImageView)itemView.findViewById(R.id.more_list_img);
            mNameTxt = (TextView) itemView.findViewById(R.id.name_txt);
            mActionTxt = (TextView) itemView.findViewById(R.id.action_txt);
            mDateTxt = (TextView) itemView.findViewById(R.id.date_txt);
            mActionHeadingTxt = (TextView) itemView.findViewById(R.id.action_heading_txt);
            mUserImg = (CircleImageView) itemView.findViewById(R.id.user_image);
        }
    }

    /**
     * Holds the plain row's views plus the down arrow, phone layout and phone text used by the
     * expand toggle.
     */
    public class FemaleItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameTxt;
        private TextView mActionTxt;
        private TextView mDateTxt;
        private TextView mActionHeadingTxt;
        private CircleImageView mUserImg;
        private ImageView mMoreImg;
        private ImageView mDownArrowImg;
        private RelativeLayout mMobNumberLay;
        private TextView mMobNumberTxt;

        public FemaleItemViewHolder(View itemView) {
            super(itemView);
            mMoreImg = (ImageView)itemView.findViewById(R.id.more_list_img);
            mNameTxt = (TextView) itemView.findViewById(R.id.name_txt);
            mActionTxt = (TextView) itemView.findViewById(R.id.action_txt);
            mDateTxt = (TextView) itemView.findViewById(R.id.date_txt);
            mActionHeadingTxt = (TextView) itemView.findViewById(R.id.action_heading_txt);
            mUserImg = (CircleImageView) itemView.findViewById(R.id.user_image);
            mMobNumberLay = (RelativeLayout) itemView.findViewById(R.id.mob_number_lay);
            mDownArrowImg = (ImageView) itemView.findViewById(R.id.down_arrow_img);
            mMobNumberTxt = (TextView) itemView.findViewById(R.id.mob_number_txt);

        }
    }
}

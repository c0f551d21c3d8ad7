/*
 * Binds profile summaries to horizontal recommendation cards, each showing a thumbnail, a
 * shortened name, and the age with a compact height. Every bound card gets its own click listener
 * that carries the profile id and list position. On a tap it clears two shared home-screen
 * counters, then opens DailySwipe marked as coming from the promotion. The list passed to the
 * constructor is used directly, so later changes to it show after the caller notifies the adapter.
 */
package com.seldenor.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.model.ProfileSummaryItem;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.home.HomeScreen;

import java.util.ArrayList;

public class DailyrecommendPromotionAdapter extends RecyclerView.Adapter<DailyrecommendPromotionAdapter.ViewHolderHorizontalItem> {
    private Context mcontext;
    private ArrayList<ProfileSummaryItem> mValues;
    public class ViewHolderHorizontalItem extends RecyclerView.ViewHolder {

        public LinearLayout dailyrecommend_recycler_item;
        public TextView dailyrecommend_name;
        public TextView dailyrecommend_id;
        public ImageView dailyrecommend_img;

        public ViewHolderHorizontalItem(View view) {
            super(view);
            dailyrecommend_recycler_item = (LinearLayout) view.findViewById(R.id.dailyrecommend_recycler_item);
            dailyrecommend_name = (TextView) view.findViewById(R.id.dailyrecommend_name);
            dailyrecommend_id = (TextView) view.findViewById(R.id.dailyrecommend_id);
            dailyrecommend_img = (ImageView) view.findViewById(R.id.dailyrecommend_img);
        }
    }

    public DailyrecommendPromotionAdapter(Context context, ArrayList<ProfileSummaryItem> values) {
        mcontext = context;
        mValues = values;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderHorizontalItem holder, int i) {

        int holderimg = 0;
        // The placeholder is picked by the member's own gender: for "M" it uses the add_photo_f
        // avatar, and for any other value add_photo_m.
        if(UiUtils.isMemberGender("M")){
            holderimg = R.drawable.add_photo_f_75x75_avatar;
        }else{
            holderimg = R.drawable.add_photo_m_75x75_avatar;
        }
        // THUMBIMGL may hold several comma-separated URLs, and only the first is loaded; a value
        // with no comma is loaded whole. If loading fails, the bm_gray color is shown instead.
        String[] URLUPDATE = mValues.get(i).THUMBIMGL.split(",");
        Glide.with(mcontext).load(URLUPDATE[0]).apply(new RequestOptions().placeholder(holderimg).error(R.color.bm_gray)).into(holder.dailyrecommend_img);
        // Names of seven characters or fewer are shown as they are; longer ones go through
        // appendSubstring with range 0 to 7 and the ".." suffix.
        if (mValues.get(i).NAME.length() > 7) {
            String stringBuilder = UiUtils.appendSubstring(mValues.get(i).NAME, 0, 7, new StringBuilder(), "..");
            holder.dailyrecommend_name.setText(stringBuilder);
        } else {
            holder.dailyrecommend_name.setText(mValues.get(i).NAME);
        }
        String height = mValues.get(i).HEIGHT;
        // Keeps the text before the first '/'; a height with no '/' makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        height = height.substring(0, height.indexOf('/'));
        // For example, "5 Ft 6 In/167 Cms" becomes "5 Ft 6 In", then "5 ft 6 in", then "5' 6 in",
        // then "5' 6''".
        height = height.toLowerCase().replace(" ft", "\'").replace(" in", "\'\'");
        StringBuilder stringBuilder = new StringBuilder();
        // With AGE 25, this gives text such as "25 Yrs, 5' 6''".
        String age = stringBuilder.append(mValues.get(i).AGE).append(" Yrs, ").append(height).toString();
        holder.dailyrecommend_id.setText(age);
        // A new listener is made on each bind, so it holds the id and the position the card had
        // when it was last bound.
        holder.dailyrecommend_recycler_item.setOnClickListener(new DiscoverViewprofile(mValues.get(i).ID, i, mcontext));
    }

    @Override
    public ViewHolderHorizontalItem onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = UiUtils.inflateView(viewGroup,R.layout.dailyrecommend_single_item, viewGroup, false);
        return new ViewHolderHorizontalItem(itemView);
    }

    public class DiscoverViewprofile implements View.OnClickListener {

        public final String MatriId;
        public final int Idpos;
        public Context actcontext;

        private DiscoverViewprofile(String MatriId, int Position, Context discover_screen) {
            this.MatriId = MatriId;
            this.Idpos = Position;
            this.actcontext = discover_screen;
        }

        @Override
        public void onClick(View view) {

            // Both shared counters are reset before DailySwipe starts, so the screen it opens sees
            // them as zero.
            HomeScreen.DAILY6AVAILABLE = 0;
            AppState.getInstance().HEADER_FOR_MATCHES = 0;
            Intent DiscoverMatches = new Intent(actcontext, DailySwipe.class);
            DiscoverMatches.putExtra("Matriid", this.MatriId);
            DiscoverMatches.putExtra("Position", this.Idpos);
            DiscoverMatches.putExtra("Cdate", AppState.getInstance().current_date);
            DiscoverMatches.putExtra("FROMPROMO", "1");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
            // Activity.
            DiscoverMatches.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            actcontext.startActivity(DiscoverMatches);
            AnalyticsManager.sendEvent("DailyRecommendations", "DailyRecStrip-Matches", "Click");
        }
    }
}

/*
 * Binds a list of discover sections into cards in a RecyclerView, each with a title, an icon
 * picked by the section's LABEL code, and up to three profile thumbnails with shortened names.
 * Each bind first resets every slot, then fills slots from the section's PROFILEDET entries by
 * index. Click listeners are small inner classes that capture a profile id or section code at bind
 * time. A thumbnail click opens that profile through Constants.callViewProfile, and a card click
 * opens SearchResultActivity for the section. The adapter keeps the list reference and the
 * activity it was built with, and the item count follows that list.
 */
package com.seldenor.search;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DiscoverProfilesResponse.DiscoverProfileSection;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The section list is kept by reference, not copied, so the caller's later changes to it show up
 * in getItemCount and in later binds.
 */
public class DiscoverHomeAdapter extends RecyclerView.Adapter<DiscoverHomeAdapter.ViewHolder> {

    private final ArrayList<DiscoverProfileSection> mValues;
    /**
     * Supplies the application context for every Glide call and is the context that launches both
     * the profile and search screens.
     */
    private Activity activity;

    public DiscoverHomeAdapter(Activity activity, ArrayList<DiscoverProfileSection> items) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = UiUtils.inflateView(parent, R.layout.fragment_discover_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.discover_title.setText(Constants.fromAppHtml(mValues.get(position).TITLE));
        // LABEL codes "0" to "3" select the city, profession, star and education icons.
        // DiscoverPromotionAdapter uses the same codes for its section extras.
        if (mValues.get(position).LABEL.equals("0"))
            holder.discover_logo.setImageResource(R.drawable.city);
        if (mValues.get(position).LABEL.equals("1"))
            holder.discover_logo.setImageResource(R.drawable.profession);
        if (mValues.get(position).LABEL.equals("2"))
            holder.discover_logo.setImageResource(R.drawable.star_dis);
        if (mValues.get(position).LABEL.equals("3"))
            holder.discover_logo.setImageResource(R.drawable.education);
        // Only the first three entries are drawn. All slots are emptied first, so a card with
        // fewer entries shows blank slots with no click target.
        clearSlot(holder.discover_profile1, holder.Name_1);
        clearSlot(holder.discover_profile2, holder.Name_2);
        clearSlot(holder.discover_profile3, holder.Name_3);
        if (mValues.get(position).PROFILEDET.size() > 0) {
            // Each index maps to a fixed slot: i == 0 fills slot 1, i == 1 slot 2 and i == 2 slot
            // 3. No branch matches any later index.
            for (int i = 0; i < mValues.get(position).PROFILEDET.size(); i++) {
                if (i == 0) {
                    // Only an empty, non-null THUMBNAME takes the static placeholder. A null or
                    // non-empty value goes to Glide, which is given the same opposite-gender
                    // avatar as its error image.
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null&& mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        // placeholder avatar of the opposite gender to the member
                        if (UiUtils.isMemberGender("M"))
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    }
                    else {
                        int addPic;
                        if (UiUtils.isMemberGender("M"))
                            addPic = R.drawable.add_photo_f_75x75_avatar;
                        else
                            addPic = R.drawable.add_photo_m_75x75_avatar;
                        // Slot 1 builds its request inline, with a gray placeholder while loading,
                        // the avatar on error and a circular crop. Slots 2 and 3 pass the same
                        // avatar and gray colour to Constants.loadGlideImage.
                        Glide.with(activity.getApplicationContext()).load(mValues.get(position).PROFILEDET.get(i).THUMBNAME)
                                .apply(new RequestOptions().error(addPic).placeholder(R.color.bm_gray).circleCrop())
                                .into(holder.discover_profile1);
                    }
                    // Names of eight or more characters go through appendSubstring with the range
                    // 0 to 7 and a ".." suffix. A name of exactly seven characters is shown
                    // unchanged.
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_1.setText(UiUtils.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else {
                        holder.Name_1.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }
                    // The listener captures this entry's MATRIID now, so a recycled card opens the
                    // profile it currently shows. clearSlot has already dropped the old listener.
                    holder.discover_profile1.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));
                }
                if (i == 1) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null&&mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        if (UiUtils.isMemberGender("M"))
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    } else {
                        int addPic;
                        if (UiUtils.isMemberGender("M"))
                            addPic = R.drawable.add_photo_f_75x75_avatar;
                        else
                            addPic = R.drawable.add_photo_m_75x75_avatar;
                        Constants.loadGlideImage(activity.getApplicationContext(), mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile2, addPic, R.color.bm_gray, 1);
                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_2.setText(UiUtils.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else {
                        holder.Name_2.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }
                    holder.discover_profile2.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));
                }
                if (i == 2) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null &&mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        if (UiUtils.isMemberGender("M"))
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    } else {
                        int addPic;
                        if (UiUtils.isMemberGender("M"))
                            addPic = R.drawable.add_photo_f_75x75_avatar;
                        else
                            addPic = R.drawable.add_photo_m_75x75_avatar;
                        Constants.loadGlideImage(activity.getApplicationContext(), mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile3, addPic, R.color.bm_gray, 1);
                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_3.setText(UiUtils.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else {
                        holder.Name_3.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }
                    holder.discover_profile3.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));
                }
            }

        }

        // LABEL must be a numeric string, because Integer.parseInt throws on anything else. The
        // parsed code, not the adapter position, becomes the section index sent to the search
        // screen, so a LABEL of "2" opens section 2 wherever the card sits.
        holder.profile_container.setOnClickListener(new DiscoverViewMore(Integer.parseInt(mValues.get(position).LABEL)));
    }

    /**
     * Resets one slot of a recycled card. Clearing the Glide request first stops a late load from
     * an earlier bind from landing in this view. setClickable(false) comes after removing the
     * listener because View.setOnClickListener marks the view clickable even when given null.
     */
    private void clearSlot(CircleImageView image, TextView name) {
        Glide.with(activity.getApplicationContext()).clear(image);
        image.setImageDrawable(null);
        name.setText("");
        image.setOnClickListener(null);
        image.setClickable(false);
    }


    /**
     * The position field holds the section code parsed from LABEL, not a RecyclerView position.
     */
    public class DiscoverViewMore implements View.OnClickListener {

        public final int position;

        public DiscoverViewMore(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent Discover_seemore = new Intent(activity, SearchResultActivity.class);
            // The search URL comes from the member URL held in AppState at click time, not at bind
            // time. The section code and the discover flag travel with it.
            Discover_seemore.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            Discover_seemore.putExtra("FROM_SEC_DISCOVER", position);
            Discover_seemore.putExtra("FROM_DISCOVER", true);
            activity.overridePendingTransition(R.anim.anim_window_in,
                    R.anim.anim_window_out);
            activity.startActivity(Discover_seemore);
        }
    }


    /**
     * A null id leaves MatriId as ViewProfileIntentOf set it. Any other id is upper-cased first.
     * FromPage marks the request as coming from this discover screen.
     */
    public class DiscoverViewprofile implements View.OnClickListener {

        public final String MatriId;

        public DiscoverViewprofile(String maid) {
            this.MatriId = maid;
        }

        @Override
        public void onClick(View view) {
            ViewProfileIntentData viewIntent = ViewProfileIntentData.ViewProfileIntentOf();
            if (MatriId != null)
                viewIntent.MatriId = MatriId.toUpperCase();
            viewIntent.inbox_photoviewer = "inbox_photoviewer";
            viewIntent.FromPage = "FROMDISCOVER";
            Constants.callViewProfile(activity, viewIntent, false, 2);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Looks up the nine child views once per inflated card, so each bind reuses these references
     * instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView discover_profile1;
        public final CircleImageView discover_profile2;
        public final CircleImageView discover_profile3;
        public final TextView Name_1;
        public final TextView Name_2;
        public final TextView Name_3;
        public final TextView discover_title;
        public final LinearLayout profile_container;
        public final ImageView discover_logo;

        public ViewHolder(View view) {
            super(view);
            discover_profile1=  view.findViewById(R.id.discover_profile1);
            discover_profile2= view.findViewById(R.id.discover_profile2);
            discover_profile3= view.findViewById(R.id.discover_profile3);
            Name_1= view.findViewById(R.id.Name_1);
            Name_2= view.findViewById(R.id.Name_2);
            Name_3= view.findViewById(R.id.Name_3);
            discover_title= view.findViewById(R.id.discover_title);
            profile_container= view.findViewById(R.id.profile_container);
            discover_logo= view.findViewById(R.id.discover_logo);


        }

        @Override
        public String toString() {

            return new StringBuilder()
                    .append(super.toString())
                    .append("")
                    .toString();
        }
    }
}

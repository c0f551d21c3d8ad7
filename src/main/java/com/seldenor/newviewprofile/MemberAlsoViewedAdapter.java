/*
 * Shows a horizontal row of profile cards followed, while VIEWMOREAVAILABLE is true, by one footer
 * cell. getItemCount adds the footer slot, getItemViewType marks the position just past the last
 * profile as the footer, and onBindViewHolder uses one inflated layout for both kinds, switching
 * which child views are visible. Tapping the footer asks the owning ViewProfileNewFragment for
 * more profiles and shows a spinner in its place.
 */
package com.seldenor.newviewprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import java.util.ArrayList;

import app.model.MemberAlsoViewedResponse;
import app.text.UiUtils;

/**
 * Horizontal strip of the "members also viewed" cards on the view-profile screen, in the card
 * layout of SimilarProfileAdapter; while VIEWMOREAVAILABLE a trailing footer offers "more".
 */
public class MemberAlsoViewedAdapter extends RecyclerView.Adapter<MemberAlsoViewedAdapter.MavHolder> {

    /**
     * View-type codes; FOOTERVIEW is returned only for the position equal to the list size.
     */
    private final int ITEMVIEW = 1, FOOTERVIEW = 2;
    public boolean VIEWMOREAVAILABLE = true;
    private Context mContext;
    private ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile> mavList;
    private Fragment fragment;

    public MemberAlsoViewedAdapter(Context context, ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile> objects, Fragment fragment) {
        this.mContext = context;
        // Keeps the caller's list object itself, so profiles the caller adds to it appear after a
        // notify call; a null argument becomes an empty list.
        this.mavList = objects != null ? objects : new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public MavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same card layout; the bind step decides which parts show.
        View itemView = UiUtils.inflateView(parent, R.layout.horizontal_listview_item, parent, false);
        return new MavHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 profiles and VIEWMOREAVAILABLE true the count is 5, positions 0 to 3 are
        // cards and 4 is the footer; with the flag false, position 4 is never requested.
        return mavList.size() != position ? ITEMVIEW : FOOTERVIEW;
    }

    @Override
    public void onBindViewHolder(MavHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == ITEMVIEW) {
            viewHolder.view_similar_name.setVisibility(View.VISIBLE);
            viewHolder.view_similar_img.setVisibility(View.VISIBLE);
            viewHolder.view_similar_txt.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);

            MemberAlsoViewedResponse.MemberAlsoViewedProfile profile = mavList.get(position);
            String name = profile.NAME != null ? profile.NAME : "";
            // Names over 15 characters are cut: a 20-character name shows its first 15 characters
            // followed by "...".
            if (name.length() > 15) {
                name = UiUtils.concatStrings(name.substring(0, 15), "...");
            }
            viewHolder.view_similar_name.setText(Constants.fromAppHtml(name));
            // An empty age-height or a lone "-" clears the text rather than showing it.
            if (profile.AGEHEIGHT != null && !profile.AGEHEIGHT.isEmpty() && !profile.AGEHEIGHT.equalsIgnoreCase("-"))
                viewHolder.view_similar_txt.setText(Constants.fromAppHtml(profile.AGEHEIGHT));
            else
                viewHolder.view_similar_txt.setText("");
            // Only the first photo URL is loaded; with no URL the image shows the grey colour.
            if (profile.PHOTOURL != null && profile.PHOTOURL.length > 0)
                Constants.loadGlideImage(mContext, profile.PHOTOURL[0], viewHolder.view_similar_img, -1, R.color.grey, 5);
            else
                viewHolder.view_similar_img.setImageResource(R.color.grey);
        } else {
            viewHolder.view_similar_name.setVisibility(View.GONE);
            viewHolder.view_similar_img.setVisibility(View.GONE);
            viewHolder.view_similar_txt.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.tv_more.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request goes out only when the owner is a ViewProfileNewFragment; the
                    // spinner replaces the more control either way and stays until this footer is
                    // bound again.
                    if (fragment instanceof ViewProfileNewFragment) {
                        ((ViewProfileNewFragment) fragment).viewSimilarRequest();
                    }
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // When false, no footer slot is counted.
        return VIEWMOREAVAILABLE ? mavList.size() + 1 : mavList.size();
    }

    public class MavHolder extends RecyclerView.ViewHolder {
        public TextView view_similar_name;
        public ImageView view_similar_img;
        public TextView view_similar_txt;
        public ImageView tv_more;
        public ProgressBar progressBar;

        public MavHolder(View itemView) {
            super(itemView);
            view_similar_name = (TextView) itemView.findViewById(R.id.view_similar_name);
            view_similar_img = (ImageView) itemView.findViewById(R.id.view_similar_img);
            view_similar_txt = (TextView) itemView.findViewById(R.id.view_similar_txt);
            tv_more = (ImageView) itemView.findViewById(R.id.tv_more);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}

/*
 * Shows a fixed row of promotion tiles for location, profession, education and, when stored
 * preferences allow, star searches, each with its own icon and label. The tiles have no backing
 * list: adapter position alone selects the content. Each click sends an analytics event and opens
 * SearchResultActivity with the stored member search URL and a section code. The tile count is
 * read from preferences on every getItemCount call, so the star tile follows the stored value.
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

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;

public class DiscoverPromotionAdapter extends RecyclerView.Adapter<DiscoverPromotionAdapter.ViewHolderHorizontalItem>{

    /**
     * This may be a non-Activity context, so the launch intent sets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from outside an Activity.
     */
    private Context mcontext;


    public class ViewHolderHorizontalItem extends RecyclerView.ViewHolder{

        public LinearLayout discover_recycler_item;
        public ImageView  discovericon;
        public TextView discovertitle;


        public ViewHolderHorizontalItem(final View view) {
            super(view);

            discover_recycler_item = view.findViewById(R.id.discover_recycler_item);
            discovertitle = view.findViewById(R.id.discover_text);
            discovericon = view.findViewById(R.id.discover_img);

        }
    }


    public DiscoverPromotionAdapter(Context context) {
        mcontext = context;

    }


    @Override
    public ViewHolderHorizontalItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = UiUtils.inflateView(parent, R.layout.discover_single_item, parent, false);
        return new DiscoverPromotionAdapter.ViewHolderHorizontalItem(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderHorizontalItem holder, final int position) {

        // Positions 2 and 3 are education and star, but their section codes are 3 and 2. This
        // matches the LABEL codes in DiscoverHomeAdapter, where 2 is star and 3 is education.
        // Position 3 is only bound when getItemCount returns 4.
        switch (position){
            case 0:
                holder.discovericon.setImageDrawable(mcontext.getDrawable(R.drawable.location_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_location));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(0,"-Location-Click"));

                break;

            case 1:
                holder.discovericon.setImageDrawable(mcontext.getDrawable(R.drawable.profession_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_profession));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(1,"-Profession-Click"));

                break;
            case 2:
                holder.discovericon.setImageDrawable(mcontext.getDrawable(R.drawable.education_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_education));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(3,"-Education-Click"));
                break;
            case 3:
                holder.discovericon.setImageDrawable(mcontext.getDrawable(R.drawable.star_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_star_));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(2,"-Star-Click"));

                break;
            default:
                break;
        }
    }
    public class OnclickAction implements View.OnClickListener{

        public int mpos;
        public String eventName;

        public OnclickAction(int position,String s) {
            mpos = position;
            eventName=s;
        }

        @Override
        public void onClick(View view) {
            // The label is "Matches-List" plus the tile's suffix. For example, the first tile
            // sends "Matches-List-Location-Click".
            AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", new StringBuilder().append("Matches-List").append(eventName).toString());
            Intent Discover_seemore = new Intent(mcontext, SearchResultActivity.class);
            Discover_seemore.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            Discover_seemore.putExtra("FROM_SEC_DISCOVER", mpos);
            Discover_seemore.putExtra("FROM_DISCOVER", true);
            // This extra is set only here and not by the card click in DiscoverHomeAdapter, so the
            // results screen can tell the two launch paths apart.
            Discover_seemore.putExtra("FROM_MATCHES_PROMOTION",true);
            Discover_seemore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mcontext.startActivity(Discover_seemore);
        }
    }

    @Override
    public int getItemCount(){
        // the star item is shown only when a star search URL is stored
        PreferenceHelper helperProfDet = new PreferenceHelper("RememberPassword");
        String s;
        // The concatenated key is "Discover_PP_Star_Url". The cast assumes the stored value is a
        // String, and the "" default stands for no value.
        s =  (String) helperProfDet.getSecondaryValueOrDefault("Discover_" + "PP_" + "Star" + "_" + "Url", "");
        // An empty value or "0" in any case gives three tiles, which hides the star tile at
        // position 3. Any other string gives four tiles.
        if(!s.isEmpty() && !s.equalsIgnoreCase("0")){
            return 4;

        } else {
            return 3;

        }

    }
}

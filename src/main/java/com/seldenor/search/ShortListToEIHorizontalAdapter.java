/*
 * Supplies ViewPager pages, one card per entry in the static HomeScreen.SHORTLISTTOEILIST, so the
 * list's size and contents drive the pager directly. instantiateItem inflates a card and fills in
 * the name, ID, photo, basic details and a paid-tier tag. It then wires three click targets. The
 * card body opens the profile, the accept icon hands control to the host SearchResultFragment, and
 * the photo either enlarges or opens the profile. The card and photo handlers store the pager's
 * current item in SearchResultFragment.SHORTLISTTTOEIPOSITION so the card position travels with
 * the profile request. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged
 * rebuilds all pages from the list.
 */
package com.seldenor.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.enlargePhoto.EnlargePhoto;

import app.text.UiUtils;

import model.ShortlistResponse;

public class ShortListToEIHorizontalAdapter extends PagerAdapter {
    /**
     * These view fields are reassigned on each instantiateItem call, so they always refer to the
     * most recently built page; the click listeners rely on the captured entry and context instead
     * of these fields.
     */
    private ImageView profilePicBasicview, payment_promo_tag, accepticon;
    private TextView profileIdBasicview, profileNameBasicview, profileDetailBasicview, profileTimeBasicview, blurr_image_listtxt, shortlist_to_ei_title, shortlist_to_ei_sub_title;
    private String profileName;
    private LinearLayout suggestiveMatches;
    private CardView ei_pending;
    private Context mContext;
    private RelativeLayout commonidview;
    private Fragment mFragment;
    /**
     * Built from the host fragment and used for every protected-photo rendering.
     */
    private final ViewUtil mViewUtil;

    public ShortListToEIHorizontalAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
        mViewUtil = new ViewUtil(fragment);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the item layout to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as stale, so after notifyDataSetChanged removed or reordered
        // entries never keep an old page.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Read live from the static list, so changes to it must be followed by
        // notifyDataSetChanged before the pager asks for a page.
        return HomeScreen.SHORTLISTTOEILIST.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        ViewGroup itemView = (ViewGroup) mLayoutInflater.inflate(R.layout.shortlisttoei_horizontal_list_item, container, false);
        // position is always below getCount, so the index is in range while the list is unchanged.
        final ShortlistResponse.ShortlistEntry data = HomeScreen.SHORTLISTTOEILIST.get(position);

        commonidview =  itemView.findViewById(R.id.commonidview);
        accepticon =  itemView.findViewById(R.id.accepticon);
        profilePicBasicview = itemView.findViewById(R.id.srch_res_mem_photo_img_id);
        blurr_image_listtxt = itemView.findViewById(R.id.blurr_image_txtlist);
        profileIdBasicview = itemView.findViewById(R.id.srch_result_member_name_text_view);
        profileNameBasicview = itemView.findViewById(R.id.srch_result_member_name_text_view_name);
        profileDetailBasicview = itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
        profileTimeBasicview = itemView.findViewById(R.id.srch_res_profile_time);
        shortlist_to_ei_title = itemView.findViewById(R.id.shortlist_to_ei_title);
        shortlist_to_ei_sub_title = itemView.findViewById(R.id.shortlist_to_ei_sub_title);
        payment_promo_tag = itemView.findViewById(R.id.payment_banner_tag);
        suggestiveMatches = itemView.findViewById(R.id.suggestiveMatches);
        ei_pending = itemView.findViewById(R.id.ei_pending);
        // This card type always hides suggestions and the time, and always shows the pending
        // panel.
        suggestiveMatches.setVisibility(View.GONE);
        ei_pending.setVisibility(View.VISIBLE);
        profileTimeBasicview.setVisibility(View.GONE);
        // A viewer whose gender is "M" gets "she" and "her", and anyone else gets "he" and "his",
        // which are substituted into the title and subtitle format strings.
        String gender = AppState.getInstance().getMemberGender().equals("M") ? "she" : "he";
        String gender1 = AppState.getInstance().getMemberGender().equals("M") ? "her" : "his";
        shortlist_to_ei_title.setText(mContext.getResources().getString(R.string.shortlist_to_ei_title, gender));
        shortlist_to_ei_sub_title.setText(mContext.getResources().getString(R.string.shortlist_to_ei_sub_title, gender1));

        profileName = data.PROFILE.NAME;
        // A null name is passed to setText as-is, which shows empty text.
        if (profileName != null) {
            if (profileName.length() > 13) {
                // shorten long names to 13 characters followed by ".."
                StringBuilder strBuild = new StringBuilder();
                profileName = UiUtils.appendSubstring(profileName, 0, 13, strBuild, "..");
            }
        }
        profileNameBasicview.setText(profileName);
        profileIdBasicview.setText(data.PROFILE.MATRIID);

        // PHOTOAVAILABLE is matched case-sensitively, so only "Y" loads a photo. Protection "Y"
        // picks mode 1 or 2 by a case-insensitive gender check, "C" picks 3 or 4 by a
        // case-sensitive one, and any other value loads the thumbnail through Glide.
        if (data.PROFILE.PHOTOAVAILABLE.equals("Y")) {
            switch (data.PROFILE.PHOTOPROTECTED) {
                case "Y":
                    if (UiUtils.isMemberGenderIgnoreCase("M"))
                        mViewUtil.setMemberImage(profilePicBasicview, data.PROFILE.THUMBNAME, blurr_image_listtxt, 1);
                    else {
                        mViewUtil.setMemberImage(profilePicBasicview, data.PROFILE.THUMBNAME, blurr_image_listtxt, 2);
                    }
                    break;
                case "C":
                    if (UiUtils.isMemberGender("M"))
                        mViewUtil.setMemberImage(profilePicBasicview, data.PROFILE.THUMBNAME, blurr_image_listtxt, 3);
                    else
                        mViewUtil.setMemberImage(profilePicBasicview, data.PROFILE.THUMBNAME, blurr_image_listtxt, 4);
                    break;
                default:
                    Constants.loadGlideImage(mContext, data.PROFILE.THUMBNAME, profilePicBasicview, -1, -1, 1);
                    break;
            }

        } else {
            // With no photo, a viewer of gender "M" sees the _f placeholder and anyone else sees
            // the _m one.
            profilePicBasicview.setImageDrawable(BmAppstate.getInstance().getContext().getDrawable(UiUtils.isMemberGender("M") ? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar));
        }

        profileDetailBasicview.setText(Constants.fromAppHtml(data.PROFILE.BasicDetails));
        // Hidden first, so a profile whose type matches neither branch shows no tag.
        payment_promo_tag.setVisibility(View.GONE);
        // CPM, C, CS, CP or CA in any case shows the premium tag, and AM shows the assisted tag.
        // In both cases NRITAG equal to 1 picks the NRI variant, and a null type skips both
        // branches.
        if (data.PROFILE.HIGHLIGHTTYPE != null && (data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("C") || data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {
            payment_promo_tag.setVisibility(View.VISIBLE);
            if (data.PROFILE.NRITAG == 1) {
                payment_promo_tag.setImageResource(R.drawable.tag_premium_nri);
            } else {
                payment_promo_tag.setImageResource(R.drawable.tag_premium);
            }
        } else if (data.PROFILE.HIGHLIGHTTYPE != null && data.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
            payment_promo_tag.setVisibility(View.VISIBLE);
            if (data.PROFILE.NRITAG == 1) {
                payment_promo_tag.setImageResource(R.drawable.tag_assisted_nri);
            } else {
                payment_promo_tag.setImageResource(R.drawable.tag_assisted);
            }
        }
        commonidview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the pager's visible item, which is then sent as CardPosition.
                SearchResultFragment.SHORTLISTTTOEIPOSITION = SearchResultFragment.VHeiHSNew.memCard.getCurrentItem();
                ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
                intentData.MatriId = data.PROFILE.MATRIID;
                intentData.Member_Name = data.PROFILE.NAME;
                intentData.FromPage = "SHORTLIST2EICARDVIEW";
                intentData.CardPosition = SearchResultFragment.SHORTLISTTTOEIPOSITION;
                intentData.inbox_photoviewer = "inbox_photoviewer";
                GAVariables.SHORTLISTTOEI = "SHORTLISTTOEI";
                Constants.callViewProfile(mContext, intentData, false, 2);
            }
        });

        // Passes the ID, name and this page's position to the host; the cast requires mFragment to
        // be a SearchResultFragment.
        accepticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SearchResultFragment) mFragment).showShortListToEIUndo(data.PROFILE.MATRIID,data.PROFILE.NAME,position);
            }
        });

        profilePicBasicview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enlarges only when the photo is available and protection is "N", both ignoring
                // case. Otherwise it opens the profile with FromPage "EICARDVIEW", not the
                // "SHORTLIST2EICARDVIEW" that the card body sends.
                if (data.PROFILE.PHOTOAVAILABLE.equalsIgnoreCase("Y") && data.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                    Intent enlargeIntent = new Intent(mContext, EnlargePhoto.class);
                    enlargeIntent.putExtra("MatriId", data.PROFILE.MATRIID);
                    enlargeIntent.putExtra("page_type", 1078);
                    enlargeIntent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                    enlargeIntent.putExtra("Horo_Protected", "N");
                    mContext.startActivity(enlargeIntent);
                } else {
                    SearchResultFragment.SHORTLISTTTOEIPOSITION = SearchResultFragment.VHeiHSNew.memCard.getCurrentItem();
                    ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
                    intentData.MatriId = data.PROFILE.MATRIID;
                    intentData.Member_Name = data.PROFILE.NAME;
                    intentData.FromPage = "EICARDVIEW";
                    intentData.CardPosition = SearchResultFragment.SHORTLISTTTOEIPOSITION;
                    intentData.inbox_photoviewer = "inbox_photoviewer";
                    GAVariables.SHORTLISTTOEI = "SHORTLISTTOEI";
                    Constants.callViewProfile(mContext, intentData, false, 2);
                    GAVariables.EVENT_PRE_ACTION = "Cards-ShortlistToEI";
                }

                // The visible item is recorded again after either branch, so it is set even when
                // the photo is enlarged.
                SearchResultFragment.SHORTLISTTTOEIPOSITION = SearchResultFragment.VHeiHSNew.memCard.getCurrentItem();
            }
        });
        // The page is added and returned as the key, which lets isViewFromObject and destroyItem
        // match it.
        container.addView(itemView);
        return itemView;
    }

}

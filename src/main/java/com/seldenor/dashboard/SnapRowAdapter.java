/*
 * Feeds one horizontal dashboard row in a RecyclerView. The constructor stores the caller's list
 * in one of nine typed fields, chosen by listType. The slot key string then decides, for every
 * position, which layout and view holder onCreateViewHolder builds and which branch of
 * onBindViewHolder fills it. Binding helpers read the typed list, load images through
 * Constants.loadGlideImage, and attach click handlers that start activities directly, pass the tap
 * to the AdapterItemClickListener, or call back into DashboardFragment. Several handlers write
 * data to the AppState singleton (the match list, counts, the swipe list) before opening another
 * screen. The daily-recommendation slot owns a once-per-second Handler timer, which binding
 * creates and startDailyRecomTimer and stopDailyRecomTimer control.
 */
package com.seldenor.dashboard;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;
import com.seldenor.databinding.DashAdapterDailyRecommendsBinding;
import com.seldenor.databinding.DashAdapterLoadingBinding;
import com.seldenor.databinding.DashEmptySlotBinding;
import com.seldenor.databinding.DashSlot07Binding;
import com.seldenor.databinding.DashSlot0Binding;
import com.seldenor.databinding.DashViewedMyProfileBinding;
import com.seldenor.databinding.SlotExploreBinding;
import com.seldenor.databinding.VhMutualMatchBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.newviewprofile.ExpandableLayout;
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.notification.push_in_app;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.services.ServicesActivity;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.whatsapp.WhatsappNotification;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dialog.DialogManager;
import model.BasicProfile;
import app.model.CommunicationListResponse;
import app.model.ProfileCard;
import app.model.ProfileHomeResponse;
import app.model.ProfileSummaryItem;
import model.SuggestedMatchesResponse;
import app.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The holder type is the base RecyclerView.ViewHolder because one class serves many layouts.
 * onCreateViewHolder and onBindViewHolder switch on the same mslot value, so the cast in each bind
 * branch matches the holder built for that slot. Adding a slot means adding a case to both
 * switches, and to the SnapRowViewHolder constructor if that holder is reused.
 */
public class SnapRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for list type 2. The SLOT3, SLOT4, SLOT14, SLOT16 and SLOT18 paths read it by
     * position. SLOT3, SLOT14 and SLOT18 also read it again inside SnapRowViewHolder.onClick.
     */
    private List<App> mApps;
    /**
     * Backing list for list type 1. It is read by the profile-card binders (SLOT2, SLOT7, SLOT8,
     * SLOT10 to SLOT13, SLOT15, SLOT17) and by callviewprofile, which also hands this same list
     * object to AppState. The constructor's cast to ArrayList is checked at run time, so type 1
     * callers must pass an ArrayList, not just any List.
     */
    private ArrayList<BasicProfile> matchesList;
    /**
     * Backing list for list type 4, bound by SLOT1. All of its entries appear inside a single
     * card, which is why getItemCount reports at most one row for this type. The whole list is
     * also copied to AppState when a thumbnail is tapped.
     */
    private List<ProfileSummaryItem> dailyRecomList;
    /**
     * Backing list for list type 7; only its size is read, as the item count.
     */
    private List<Integer> countList;
    /**
     * Backing list for list type 6, read by SLOT6 (image cards) and SLOT9 (bindPromo7Values).
     */
    private List<ProfileCard> promoCardList;

    /**
     * Backing list for list type 5; only its size is read here, as the item count.
     */
    private List<SuggestedMatchesResponse.SuggestedMatch> suggestmatches;
    /**
     * Backing list for list type 3, bound by SLOT5. The accept and decline handlers pass the whole
     * list with an index to DashboardFragment.AwaitingResponseactions, so the fragment works on
     * this same list object.
     */
    private List<CommunicationListResponse.CommunicationRecord> awaitingresponseList;
    /**
     * Backing list for list type 8, bound by SLOT0 as the expandable strip.
     */
    private List<ProfileHomeResponse.PromoStrip> freeMember;
    /**
     * Backing list for list type 9, bound by SLOT19 through bindExploreValues.
     */
    private List<ProfileHomeResponse.ExploreItem> explore;
    /**
     * Host fragment. It receives institute selections and awaiting-response actions, and supplies
     * add_req_array and req_notify_arr, which classify SLOT5 records.
     */
    private DashboardFragment mFragment;
    private boolean mHorizontal;
    /**
     * Typeface style for the payment-promo heading, sub-content, bottom text and CTA.
     * bindPromo7Values chooses it from the template's four text-style values.
     */
    private int style;
    private boolean mPager;
    /**
     * Selects which of the nine backing lists is in use, from 1 to 9. Any other value leaves every
     * list null, so getItemCount returns 0 and no binder runs.
     */
    private int mListType;
    /**
     * Request code for the row. SLOT4 passes it to startActivityForResult, callviewprofile uses it
     * as page_type and to pick the analytics label, and it decides the view-all rules in
     * callviewprofile and bindMutualMatchesValues.
     */
    private int mRequestType;
    private Activity mActivity;
    /**
     * Set through setAdapterItemClickListener. Several click handlers call it without a null
     * check, so it must be set before the row can be tapped.
     */
    private AdapterItemClickListener mAdapterListener;
    /**
     * Slot key such as "SLOT3" or "SLOT_LOADING", fixed for the adapter's lifetime. It selects the
     * layout, the holder type, the view lookups, and the bind and click branches; an unknown key
     * gets VhEmptySlot.
     */
    private String mslot;
    /**
     * Total result count for the row as given by the caller. It can exceed the number of cards
     * held in matchesList, and the difference drives the "+N more" tile and the view-all check in
     * callviewprofile.
     */
    private int totalResultCount;

    ///////////////// Daily Recom Timer////////////////////////////
    private Handler mHandler;
    /**
     * Together with mHandler, this runnable is created in bindDailyRecomValues and repeats once a
     * second to refresh the countdown. Until the first SLOT1 bind, both are null and
     * startDailyRecomTimer and stopDailyRecomTimer do nothing.
     */
    private Runnable mRunnable;
    /**
     * Guards against posting the runnable twice. Each post starts a chain that reschedules itself,
     * so a second post would make the countdown tick twice per second. stopDailyRecomTimer clears
     * it.
     */
    private boolean isTimerStarted;
    //////////////// Pcs Anim///////////////////////////////////////
    private SnapRowAdapter pcs_adapter;
    /**
     * Row index recorded by startAnimation, together with pcs_adapter. It is moved back by one
     * when the removed row was the one at pos.
     */
    private int position;
    private int animStartRangeInt;
    private int animEndRangeInt;
    private int animDigitsUpInt = 500;

    /**
     * The casts from List<T> are unchecked, so a list that does not match listType fails only
     * later, when a binder reads an element and casts it. listType and the slot key must agree
     * with each other: for example, SLOT5 needs type 3 and SLOT19 needs type 9.
     */
    public <T> SnapRowAdapter(Activity act, DashboardFragment fragment, boolean horizontal, boolean pager, List<T> apps, String slot, int listType, int requesttype, int resultcount) {
        mHorizontal = horizontal;
        mPager = pager;
        mslot = slot;
        mListType = listType;
        mFragment = fragment;
        mRequestType = requesttype;
        totalResultCount = resultcount;
        switch (mListType) {
            case 1:
                matchesList = (ArrayList<BasicProfile>) apps;
                break;
            case 2:
                mApps = (List<App>) apps;
                break;
            case 3:
                awaitingresponseList = (List<CommunicationListResponse.CommunicationRecord>) apps;
                break;
            case 4:
                dailyRecomList = (List<ProfileSummaryItem>) apps;
                break;
            case 5:
                suggestmatches = (List<SuggestedMatchesResponse.SuggestedMatch>) apps;
                break;
            case 6:
                promoCardList = (List<ProfileCard>) apps;
                break;
            case 7:
                countList = (List<Integer>) apps;
                break;
            case 8:
                freeMember = (List<ProfileHomeResponse.PromoStrip>) apps;
                break;

            case 9:
                explore = (List<ProfileHomeResponse.ExploreItem>) apps;
                break;

        }
        mActivity = act;
    }

    /**
     * Holder for the dash_adapter_daily_recommends layout. SLOT2, SLOT10, SLOT11 and SLOT17 use
     * it, and all four are filled from matchesList by bindMatchesValues.
     */
    public class VhDailyRecommendations extends RecyclerView.ViewHolder {

        public DashAdapterDailyRecommendsBinding binding;

        public VhDailyRecommendations(DashAdapterDailyRecommendsBinding b) {
            super(b.getRoot());
            binding = b;

        }
    }

    /**
     * Holder for slot keys that onCreateViewHolder does not know. onBindViewHolder has no case for
     * them, so the empty layout is shown as inflated.
     */
    public class VhEmptySlot extends RecyclerView.ViewHolder {
        public VhEmptySlot(DashEmptySlotBinding b) {
            super(b.getRoot());
        }
    }


    /**
     * Holder for SLOT1. Its one card shows the first daily recommendations plus the hour, minute
     * and second fields that the timer created in bindDailyRecomValues updates.
     */
    public class VhSlot0 extends RecyclerView.ViewHolder {

        public DashSlot0Binding binding;

        public VhSlot0(DashSlot0Binding b) {
            super(b.getRoot());
            binding = b;

        }
    }

    /**
     * Holder shared by SLOT7, SLOT12 and SLOT13, all bound by bindViewedMyProfileValues.
     */
    public class VhViewedMyProfile extends RecyclerView.ViewHolder {

        public DashViewedMyProfileBinding binding;

        public VhViewedMyProfile(DashViewedMyProfileBinding b) {
            super(b.getRoot());
            binding = b;

        }
    }

    /**
     * Holder for SLOT9, the promotion card bound by bindPromo7Values.
     */
    public class VhSlot7 extends RecyclerView.ViewHolder {

        public DashSlot07Binding binding;
        public float headingPercentWidth, ctaPercentWidth;

        public VhSlot7(DashSlot07Binding b) {
            super(b.getRoot());
            binding = b;
            // Captures the layout's own percentage widths for the heading and CTA at creation.
            // bindPromo7Values changes these for AddOnPromo cards. A recycled holder later bound
            // to another promo restores them from these two fields, because the live params would
            // still hold the AddOnPromo values.
            headingPercentWidth = ((ConstraintLayout.LayoutParams) b.promoOfferHeading.getLayoutParams()).matchConstraintPercentWidth;
            ctaPercentWidth = ((ConstraintLayout.LayoutParams) b.promoOfferCta.getLayoutParams()).matchConstraintPercentWidth;

        }
    }

    /**
     * Holder for SLOT_LOADING; binding only starts the dots animation.
     */
    public class VhDashboardLoading extends RecyclerView.ViewHolder {

        public DashAdapterLoadingBinding binding;

        public VhDashboardLoading(DashAdapterLoadingBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Holder for SLOT8 and SLOT15, bound by bindMutualMatchesValues.
     */
    public class VhMutualMatches extends RecyclerView.ViewHolder {
        public VhMutualMatchBinding binding;

        public VhMutualMatches(VhMutualMatchBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }


    /**
     * Holder shared by SLOT0, SLOT3, SLOT4, SLOT6, SLOT14, SLOT16, SLOT18 and SLOT20. Its
     * constructor looks up only the views that exist in the current slot's layout, so every field
     * belonging to another slot stays null. Bind and click code for a slot must touch only that
     * slot's fields.
     */
    public class SnapRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /////////////////Slot0********************************
        public TextView ds_rst_text_photo, ds_rst_text_horo, ds_rst_text_istitution;
        public TextView ds_rst_txt_title;
        public TextView ds_rst_text_payment_promo;
        public ImageView ds_rst_iv_arrow;
        public LinearLayout ds_rst_linear_photo, ds_rst_linear_horo, ds_rst_linear_inst, rst_linear_parent, rst_linear;
        public Button ds_rst_btn_upgrade;
        public ExpandableLayout ds_rst_expand_layout;
        //////////////SLot3******************************
        public CardView pcs_cardview;
        public ImageView pcs_icon, pp_icon, pcs_arrow;
        public LinearLayout pcs_layout;
        public TextView slot2_title, slot2_cta, slot3_title, slot3_content, slot11_matches_count;
        public AnimatedDotsView slot3_loading;
        public CardView slot9layout;
        public ImageView slot9_icon;
        public ImageView slot10_bg;
        public TextView slot10_title;
        public TextView slot10_content;
        public TextView slot10_cta;
        public LinearLayout slot10_common_lay;
        public RelativeLayout slot10_getbadge_btn_lay, view_matches_layout;
        public LinearLayout supportLayout, discover_cont;
        public LinearLayout card_promo;
        public ImageView promo_image, slot3_icon;

        public CardView banner_layout, whatsapp_layout;
        public RelativeLayout realtive_layout;
        public float slot10_content_size;
        public Typeface slot10_content_typeface;


        public SnapRowViewHolder(View v) {
            super(v);
            // mslot is read from the enclosing adapter, so the lookups and click wiring match the
            // layout that onCreateViewHolder inflated for the same key.
            switch (mslot) {

                // The whole banner is clickable; onClick opens the web view for this slot.
                case "SLOT20":
                    supportLayout = v.findViewById(R.id.supportLayout);
                    v.setOnClickListener(this);
                    break;
                // Only the header row, the arrow and the upgrade button receive clicks; onClick
                // tells them apart by view id.
                case "SLOT0":
                    ds_rst_expand_layout = v.findViewById(R.id.ds_rst_expand_layout);
                    ds_rst_iv_arrow = v.findViewById(R.id.ds_rst_iv_arrow);
                    ds_rst_txt_title = v.findViewById(R.id.ds_rst_txt_title);
                    rst_linear = v.findViewById(R.id.rst_linear);
                    ds_rst_linear_photo = v.findViewById(R.id.ds_rst_linear_photo);
                    ds_rst_linear_horo = v.findViewById(R.id.ds_rst_linear_horo);
                    ds_rst_linear_inst = v.findViewById(R.id.ds_rst_linear_inst);
                    rst_linear_parent = v.findViewById(R.id.rst_linear_parent);
                    ds_rst_btn_upgrade = v.findViewById(R.id.ds_rst_btn_upgrade);
                    ds_rst_text_istitution = v.findViewById(R.id.ds_rst_text_istitution);
                    ds_rst_text_payment_promo = v.findViewById(R.id.ds_rst_text_payment_promo);
                    ds_rst_text_photo = v.findViewById(R.id.ds_rst_text_photo);
                    ds_rst_text_horo = v.findViewById(R.id.ds_rst_text_horo);
                    ds_rst_btn_upgrade.setOnClickListener(this);
                    ds_rst_iv_arrow.setOnClickListener(this);
                    rst_linear.setOnClickListener(this);
                    break;

                case "SLOT1":
                    v.setOnClickListener(this);
                    break;

                // The tap that opens the discover screen is set on discover_cont during binding.
                // The slot3 fields found here are the ones the SLOT4 bind branch fills.
                case "SLOT4":
                    v.setOnClickListener(this);
                    slot3_icon = v.findViewById(R.id.slot3_icon);
                    discover_cont = v.findViewById(R.id.discover_cont);
                    slot3_title = v.findViewById(R.id.slot3_title);
                    slot3_content = v.findViewById(R.id.slot3_content);
                    slot3_loading = v.findViewById(R.id.slot3_loading);
                    break;

                // The tap that opens the promotion is set on card_promo during binding and
                // reported through the adapter listener.
                case "SLOT6":
                    v.setOnClickListener(this);
                    promo_image = (ImageView) v.findViewById(R.id.promo_image);
                    card_promo = (LinearLayout) v.findViewById(R.id.card_promo);
                    break;

                // SLOT14 and SLOT20 share the dash_slot10 layout. The content view's original text
                // size and typeface are kept here because the trust-badge styling in
                // onBindViewHolder overwrites them, and other banners put these values back.
                case "SLOT14":
                    v.setOnClickListener(this);
                    slot10_bg = (ImageView) v.findViewById(R.id.slot10_background);
                    slot10_title = (TextView) v.findViewById(R.id.slot10_title);
                    slot10_content = (TextView) v.findViewById(R.id.slot10_content);
                    slot10_cta = (TextView) v.findViewById(R.id.slot10_cta);
                    slot10_common_lay = (LinearLayout) v.findViewById(R.id.common_banner_lay);
                    slot10_getbadge_btn_lay = (RelativeLayout) v.findViewById(R.id.get_badge_btn_lay);
                    banner_layout = v.findViewById(R.id.banner_layout);
                    whatsapp_layout = v.findViewById(R.id.whatsapp_layout);
                    realtive_layout = v.findViewById(R.id.realtive_layout);
                    slot10_content_size = slot10_content.getTextSize();
                    slot10_content_typeface = slot10_content.getTypeface();
                    break;

                // Binding sets a separate listener on slot9layout, which forwards the tap to the
                // adapter listener as "SLOT16".
                case "SLOT16":
                    v.setOnClickListener(this);
                    slot9_icon = (ImageView) v.findViewById(R.id.slot9_icon);
                    slot9layout = (CardView) v.findViewById(R.id.slot9layout);
                    break;

                // onClick takes this item's title from mApps and hands it to onclickSlot2.
                case "SLOT18":
                    v.setOnClickListener(this);
                    break;

                // Only the CTA text is clickable for this slot; onClick maps the item's title
                // through onclickSlot2.
                case "SLOT3":
                    pcs_icon = (ImageView) v.findViewById(R.id.pcs_icon);
                    pp_icon = (ImageView) v.findViewById(R.id.pp_icon);
                    pcs_arrow = (ImageView) v.findViewById(R.id.pcs_arrow);
                    pcs_layout = (LinearLayout) v.findViewById(R.id.pcs_layout);
                    pcs_cardview = (CardView) v.findViewById(R.id.pcs_cardview);
                    slot2_title = (TextView) v.findViewById(R.id.slot2_title);
                    slot2_cta = (TextView) v.findViewById(R.id.slot2_cta);
                    slot2_cta.setOnClickListener(this);
                    break;

                case "SLOT15":
                    break;

                default:
                    v.setOnClickListener(this);
                    break;
            }
        }

        /**
         * Dispatches on the adapter's slot key. Positions come from getAdapterPosition at tap
         * time, so a row that moved since binding still reads the right item from mApps.
         */
        @Override
        public void onClick(View v) {

            switch (mslot) {
                case "SLOT20":
                    // Opens the in-app web view in the mode chosen by the frompage extra, then
                    // records the banner tap.
                    Intent i = new Intent(mActivity.getApplicationContext(), ExploreWebViewActivity.class);
                    i.putExtra("frompage", "chatbot");
                    mActivity.startActivity(i);
                    AnalyticsManager.sendEvent("Dashboard", "chatbotbanner", "Clicked");
                    break;
                case "SLOT15":
                    ((HomeScreen) mActivity).changeMenu(R.id.action_home, 0);
                    ((HomeScreen) mActivity).fromDashboardClick = true;
                    ((HomeScreen) mActivity).dashboardRequestType = mRequestType;
                    AnalyticsManager.sendEvent("Dashboard", "Dashboard View All Matches", "View All");
                    AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard View All Matches");
                    // no break: continues into the SLOT0 handling

                case "SLOT0":

                    // A tap on the header or the arrow toggles the expandable panel and turns the
                    // arrow with it: 180 degrees when open, back to 0 when closed, over 500 ms.
                    // The open state is read from the layout itself, so the toggle stays in step
                    // with however the panel was last left.
                    if (v.getId() == R.id.rst_linear || v.getId() == R.id.ds_rst_iv_arrow) {
                        if (ds_rst_expand_layout.isExpanded()) {

                            ds_rst_expand_layout.collapse();
                            ds_rst_iv_arrow.animate().setDuration(500).rotation(0);

                        } else {
                            ds_rst_expand_layout.expand();
                            ds_rst_iv_arrow.animate().setDuration(500).rotation(180);
                        }
                    } else {

                        // The upgrade button returns straight after starting the upgrade screen;
                        // any other id in this branch does nothing.
                        if (v.getId() == R.id.ds_rst_btn_upgrade) {
                            AnalyticsManager.sendEvent("Dashboard", "TopPanelExpPayPromo", "Reg30DBef-UpgradeClick");
                            mActivity.startActivity(new Intent(mActivity, UpgradeMain.class));
                            return;
                        }
                    }


                    break;
                case "SLOT18":
                    // The item's title, not its position, decides which profile-completion screen
                    // onclickSlot2 opens.
                    onclickSlot2(mApps.get(getAdapterPosition()).getName());
                    break;

                case "SLOT3":
                    onclickSlot2(mApps.get(getAdapterPosition()).getName());
                    break;

                case "SLOT14":
                    // The checks run in order and the first match wins: WhatsApp content first,
                    // then the elite, paid-helpline and assisted titles compared with the app's
                    // string resources, then the campaign-banner and trust-badge content. An item
                    // that matches none of them does nothing on tap.
                    if (mApps.get(getAdapterPosition()).getContent().equalsIgnoreCase("whatsapp")) {
                        AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "Banner-Click");
                        Intent intent = new Intent(mActivity, WhatsappNotification.class);
                        mActivity.startActivity(intent);
                    } else {
                        if (mApps.get(getAdapterPosition()).getName().equals(mActivity.getResources().getString(R.string.dash_slot10_elite_title))) {
                            AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard/Elitematrimony");
                            Intent myintent = new Intent(mActivity.getApplicationContext(), ServicesActivity.class);
                            myintent.putExtra("elitepromo", 1);
                            mActivity.startActivity(myintent);
                            mActivity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        } else if (mApps.get(getAdapterPosition()).getName().equals(mActivity.getResources().getString(R.string.dash_slot10_paid_helpline))) {

                            //*****************************************Call Intent*********************************************
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only fills the dialer with the helpline number from
                            // AppState; the user still places the call, so no call permission is
                            // needed.
                            callIntent.setData(Uri.parse("tel:" + AppState.getInstance().PAIDHELPLINE));
                            mActivity.startActivity(callIntent);
                            AnalyticsManager.sendEvent("Dashboard", "Paid Member Helpline", "Clicked");
                            //*************************************************************************************************
                        } else if (mApps.get(getAdapterPosition()).getName().equals(mActivity.getResources().getString(R.string.dash_slot10_asssited_title))) {// Assisted Matrimony
                            AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard/Assistedmatrimony");
                            // The assist type stored in preferences picks the analytics label: 1,
                            // 2, and 3 or 4 each have their own label. Anything else, including
                            // the default "5" used when nothing is stored, counts as generic.
                            String assis_type = (String) new PreferenceHelper().getValueOrDefault("AssistUserType", "5");
                            if (assis_type != null && !assis_type.equals("") && assis_type.equals("1"))
                                AnalyticsManager.sendEvent("Dashboard", "AssistBan-NRI", "Clicked");
                            else if (assis_type != null && !assis_type.equals("") && assis_type.equals("2"))
                                AnalyticsManager.sendEvent("Dashboard", "AssistBan-Doctor", "Clicked");
                            else if (assis_type != null && !assis_type.equals("") && (assis_type.equals("3") || assis_type.equals("4")))
                                AnalyticsManager.sendEvent("Dashboard", "AssistBan-Divorce", "Clicked");
                            else
                                AnalyticsManager.sendEvent("Dashboard", "AssistBan-Generic", "Clicked");
                            Intent intent = new Intent(mActivity.getApplicationContext(), ServicesActivity.class);
                            intent.putExtra("source", "71");
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        } else if (mApps.get(getAdapterPosition()).getContent().equals(AppState.getInstance().COMPAIGNBANNER)) {
                            Intent intent = new Intent(mActivity, push_in_app.class);
                            intent.putExtra("url", mApps.get(getAdapterPosition()).getCta());
                            mActivity.startActivity(intent);

                        } else if (mApps.get(getAdapterPosition()).getContent().equals(mActivity.getString(R.string.dash_slot10_badge_content))) {
                            mActivity.startActivity(new Intent(mActivity, TrustBadgeTabsActivity.class));
                            AnalyticsManager.sendEvent("TrustBadge", "trust badge source", "dashboard-Click");
                        }
                    }
                    break;
            }


        }
    }


    /**
     * Holder for SLOT19, bound by bindExploreValues.
     */
    public class ExploreView extends RecyclerView.ViewHolder {
        public SlotExploreBinding binding;

        public ExploreView(SlotExploreBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Holder for SLOT5 with no cached fields; bindAwaitingResponseValues looks its views up on
     * every bind.
     */
    public class AwaitingResponseViewHolder extends RecyclerView.ViewHolder {

        private AwaitingResponseViewHolder(View view) {
            super(view);
        }
    }


    ////////////////////////setRemainingTime************************************
    private void setRemainingTime(TextView hour, TextView min, TextView sec) {
        // Computes the time left until midnight from the device clock. At 14:05:30, for example,
        // it gives 23-14=9, 59-5=54 and 59-30=29, shown as 09, 54 and 29. At 23:59:59 it reaches
        // 00, 00, 00.
        Calendar rightNow = Calendar.getInstance();
        int hourLeft = 23 - rightNow.get(Calendar.HOUR_OF_DAY);
        int minLeft = 59 - rightNow.get(Calendar.MINUTE);
        int secLeft = 59 - rightNow.get(Calendar.SECOND);

        // Each part is zero-padded to two digits, since hours fall between 0 and 23 and minutes
        // and seconds between 0 and 59.
        String hr = (hourLeft < 10 ? "0" : "") + hourLeft;
        String min1 = (minLeft < 10 ? "0" : "") + minLeft;
        String sec1 = (secLeft < 10 ? "0" : "") + secLeft;
        hour.setText(hr);
        min.setText(min1);
        sec.setText(sec1);
    }

//*************************************************************************************


    @Override
    public int getItemCount() {
        // Returns the size of the list picked by mListType. List type 4 is the exception: all
        // daily recommendations share one card, so any non-empty list counts as one row (7 entries
        // give 1) and an empty list gives 0. An unknown list type gives 0.
        int listSize = 0;
        switch (mListType) {
            case 5:
                listSize = suggestmatches.size();
                break;
            case 6:
                listSize = promoCardList.size();
                break;
            case 2:
                listSize = mApps.size();
                break;
            case 9:
                listSize = explore.size();
                break;
            case 4:
                if (dailyRecomList.size() > 0)
                    listSize = 1;
                else listSize = dailyRecomList.size();
                break;
            case 7:
                listSize = countList.size();
                break;
            case 3:
                listSize = awaitingresponseList.size();
                break;
            case 1:
                listSize = matchesList.size();
                break;

            case 8:
                listSize = freeMember.size();
                break;

        }
        return listSize;
    }

    /**
     * viewType is not used. The layout and holder depend only on mslot, so every position in this
     * row gets the same holder class. A key with no case here falls to the empty-slot layout,
     * which onBindViewHolder leaves as it is.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1;
        DashSlot07Binding dashSlot07Binding;
        DashSlot0Binding dashSlot0Binding;
        DashAdapterDailyRecommendsBinding dashAdapterDailyRecommendsBinding;
        DashViewedMyProfileBinding dashViewedMyProfileBinding;
        DashEmptySlotBinding emptySlotBinding;
        SlotExploreBinding slotExploreBinding;
        VhMutualMatchBinding vhMutualMatcheBinding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (mslot) {
            case "SLOT_LOADING":
                DashAdapterLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.dash_adapter_loading, parent, false);
                viewHolder = new VhDashboardLoading(binding);
                break;
            case "SLOT0":
                v1 = inflater.inflate(R.layout.db_rst_slot, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;
            case "SLOT1":
                dashSlot0Binding = DataBindingUtil.inflate(inflater, R.layout.dash_slot0, parent, false);
                viewHolder = new VhSlot0(dashSlot0Binding);
                break;
            case "SLOT2":
                dashAdapterDailyRecommendsBinding = DataBindingUtil.inflate(inflater, R.layout.dash_adapter_daily_recommends, parent, false);
                viewHolder = new VhDailyRecommendations(dashAdapterDailyRecommendsBinding);
                break;
            case "SLOT3":
                v1 = inflater.inflate(R.layout.slot_pcs_card, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;

            // SLOT14 and SLOT20 inflate the same dash_slot10 layout; the SnapRowViewHolder
            // constructor looks up different views in it for each key.
            case "SLOT14":
                v1 = inflater.inflate(R.layout.dash_slot10, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;

            case "SLOT5":
                v1 = inflater.inflate(R.layout.dash_slot4, parent, false);
                viewHolder = new AwaitingResponseViewHolder(v1);
                break;

            case "SLOT6":
                v1 = inflater.inflate(R.layout.dash_slot_promo, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;

            case "SLOT20":
                v1 = inflater.inflate(R.layout.dash_slot10, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;

            case "SLOT4":
                v1 = inflater.inflate(R.layout.dash_slot3, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;

            case "SLOT7":

                dashViewedMyProfileBinding = DataBindingUtil.inflate(inflater, R.layout.dash_viewed_my_profile, parent, false);
                viewHolder = new VhViewedMyProfile(dashViewedMyProfileBinding);

                break;
            case "SLOT9":
                dashSlot07Binding = DataBindingUtil.inflate(inflater, R.layout.dash_slot07, parent, false);
                viewHolder = new VhSlot7(dashSlot07Binding);
                break;
            case "SLOT18":
                v1 = inflater.inflate(R.layout.slot_edit_pp, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;
            case "SLOT16":

                v1 = inflater.inflate(R.layout.dash_slot9, parent, false);
                viewHolder = new SnapRowViewHolder(v1);
                break;
            case "SLOT19":

                slotExploreBinding = DataBindingUtil.inflate(inflater, R.layout.slot_explore, parent, false);
                viewHolder = new ExploreView(slotExploreBinding);
                break;
            case "SLOT15":

                vhMutualMatcheBinding = DataBindingUtil.inflate(inflater, R.layout.vh_mutual_match, parent, false);
                viewHolder = new VhMutualMatches(vhMutualMatcheBinding);
                break;

            case "SLOT17":

                dashAdapterDailyRecommendsBinding = DataBindingUtil.inflate(inflater, R.layout.dash_adapter_daily_recommends, parent, false);
                viewHolder = new VhDailyRecommendations(dashAdapterDailyRecommendsBinding);
                break;


            case "SLOT10":
            case "SLOT11":

                dashAdapterDailyRecommendsBinding = DataBindingUtil.inflate(inflater, R.layout.dash_adapter_daily_recommends, parent, false);
                viewHolder = new VhDailyRecommendations(dashAdapterDailyRecommendsBinding);
                break;
            case "SLOT12":

                dashViewedMyProfileBinding = DataBindingUtil.inflate(inflater, R.layout.dash_viewed_my_profile, parent, false);
                viewHolder = new VhViewedMyProfile(dashViewedMyProfileBinding);
                break;
            case "SLOT8":

                vhMutualMatcheBinding = DataBindingUtil.inflate(inflater, R.layout.vh_mutual_match, parent, false);
                viewHolder = new VhMutualMatches(vhMutualMatcheBinding);

                break;

            case "SLOT13":
                dashViewedMyProfileBinding = DataBindingUtil.inflate(inflater, R.layout.dash_viewed_my_profile, parent, false);
                viewHolder = new VhViewedMyProfile(dashViewedMyProfileBinding);
                break;

            default:

                emptySlotBinding = DataBindingUtil.inflate(inflater, R.layout.dash_empty_slot, parent, false);
                viewHolder = new VhEmptySlot(emptySlotBinding);
                break;
        }
        return viewHolder;

    }

    /**
     * Binds position i according to the adapter's slot key, and each branch casts the holder to
     * the class onCreateViewHolder built for that same key. Several branches catch every exception
     * and only print it. A failure partway through therefore leaves that holder showing whatever
     * it was showing before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        switch (mslot) {
            case "SLOT_LOADING":
                ((VhDashboardLoading) holder).binding.adv1.startAnimation();

                break;
            case "SLOT1":

                // All daily recommendations go into the one SLOT1 card. Up to four indexes are
                // passed to bindDailyRecomValues, which fills three thumbnails and turns the third
                // into a "+N more" tile once the list has more than three entries. For six
                // entries, k runs 0 to 3 and the tile reads "+4 more". The full list size is
                // passed so the tile counts every entry, not just the ones looped over.
                VhSlot0 dailyRecomHolder = (VhSlot0) holder;

                int count2 = dailyRecomList.size();

                if (count2 > 4) {
                    count2 = 4;
                }
                for (int k = 0; k < count2; k++) {
                    bindDailyRecomValues(dailyRecomHolder, k, dailyRecomList.size());
                }
                break;

            case "SLOT2":
                bindMatchesValues((VhDailyRecommendations) holder, i);
                break;

            case "SLOT5":
                bindAwaitingResponseValues((AwaitingResponseViewHolder) holder, i);

                break;
            case "SLOT12":
                bindViewedMyProfileValues((VhViewedMyProfile) holder, i);
                break;
            case "SLOT14":
                try {
                    SnapRowViewHolder banner = (SnapRowViewHolder) holder;
                    App bannerApp = mApps.get(i);
                    // WhatsApp banners swap in their own layout and skip all the background and
                    // text styling below.
                    if (bannerApp.getContent().equals("whatsapp")) {

                        banner.banner_layout.setVisibility(View.GONE);
                        banner.whatsapp_layout.setVisibility(View.VISIBLE);

                    } else {


                        banner.banner_layout.setVisibility(View.VISIBLE);
                        banner.whatsapp_layout.setVisibility(View.GONE);

                        // The first matching case decides the background. The campaign banner and
                        // the paid helpline use image values from AppState, and the assisted
                        // banner uses an image URL stored in preferences; these three hide the
                        // text overlay. Any other banner shows its drawable resource with title,
                        // content and CTA text.
                        if (bannerApp.getContent().equals(AppState.getInstance().COMPAIGNBANNER)) {

                            banner.slot10_common_lay.setVisibility(View.GONE);
                            // For campaign banners the content string is compared with
                            // AppState.COMPAIGNBANNER, and that same value is what gets loaded as
                            // the background.
                            Constants.loadGlideImage(mActivity, AppState.getInstance().COMPAIGNBANNER, banner.slot10_bg, 0, 0, 1);

                        } else if (bannerApp.getName().equals(mActivity.getResources().getString(R.string.dash_slot10_paid_helpline))) {
                            banner.slot10_common_lay.setVisibility(View.GONE);
                            Constants.loadGlideImage(mActivity, AppState.getInstance().PAIDHELPLINEIMG, banner.slot10_bg, 0, 0, 1);
                            // The helpline banner records a "Served" event each time it is bound,
                            // so scrolling it back into view counts again.
                            AnalyticsManager.sendEvent("Dashboard", "Paid Member Helpline", "Served");
                        } else if (bannerApp.getName().equals(mActivity.getResources().getString(R.string.dash_slot10_asssited_title))) {
                            String imgurl = (String) new PreferenceHelper().getValueOrDefault("DashboardAssistImg", "");
                            banner.slot10_common_lay.setVisibility(View.GONE);
                            Constants.loadGlideImage(mActivity, imgurl, banner.slot10_bg, 0, 0, 1);
                        } else {
                            banner.slot10_bg.setImageResource(bannerApp.getDrawable());
                            banner.slot10_common_lay.setVisibility(View.VISIBLE);
                            banner.slot10_title.setText(bannerApp.getName());
                            banner.slot10_content.setText(bannerApp.getContent());
                            banner.slot10_cta.setText(bannerApp.getCta());
                        }

                        // The trust badge style changes visibility and font size. Other banners
                        // get the default look back, since a recycled holder may have shown the
                        // badge style.
                        if (bannerApp.getContent().equals(mActivity.getResources().getString(R.string.dash_slot10_badge_content))) {
                            banner.slot10_title.setVisibility(View.GONE);
                            banner.slot10_cta.setVisibility(View.GONE);
                            banner.slot10_getbadge_btn_lay.setVisibility(View.VISIBLE);
                            banner.slot10_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._10sdp));
                            banner.slot10_content.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                        } else {
                            banner.slot10_title.setVisibility(View.VISIBLE);
                            banner.slot10_cta.setVisibility(View.VISIBLE);
                            banner.slot10_getbadge_btn_lay.setVisibility(View.GONE);
                            banner.slot10_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, banner.slot10_content_size);
                            banner.slot10_content.setTypeface(banner.slot10_content_typeface);
                        }

                        // A new outline is built on every bind: transparent fill, a 2 px white
                        // stroke and a 50 px corner radius, which gives the CTA a pill-shaped
                        // border.
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(Color.TRANSPARENT);
                        gd.setCornerRadius(50f);
                        gd.setStroke(2, Color.WHITE);
                        banner.slot10_cta.setBackground(gd);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "SLOT13": {
                bindViewedMyProfileValues((VhViewedMyProfile) holder, i);
            }
            break;
            case "SLOT16":
                try {
                    SnapRowViewHolder h = (SnapRowViewHolder) holder;
                    App a = mApps.get(i);
                    // A lone card takes the full width with plain ViewGroup params. In a longer
                    // row each card has a fixed _245sdp by _100sdp size, and only the first card
                    // gets the _20sdp start margin, so the following cards sit flush after it.
                    if (getItemCount() == 1) {

                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        h.slot9layout.setLayoutParams(lp);
                    } else {
                        int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
                        int margin_top = (int) mActivity.getResources().getDimension(R.dimen._8sdp);
                        int margin_end = (int) mActivity.getResources().getDimension(R.dimen._8sdp);
                        int margin_btm = (int) mActivity.getResources().getDimension(R.dimen._13sdp);
                        int item_width = (int) mActivity.getResources().getDimension(R.dimen._245sdp);
                        int item_height = (int) mActivity.getResources().getDimension(R.dimen._100sdp);

                        if (i == 0) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item_width, item_height);
                            //Define left side margin
                            params.setMargins(margin_start, margin_top, margin_end, 0);
                            h.slot9layout.setLayoutParams(params);

                        } else {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item_width, item_height);
                            params.setMargins(0, margin_top, margin_end, 0);
                            h.slot9layout.setLayoutParams(params);
                        }
                    }

                    Constants.loadGlideImage(mActivity, a.getWeddingImage(), h.slot9_icon, 0, 0, 1);
                    // The listener reads the holder's current position when tapped, so the index
                    // reported as "SLOT16" follows any later insert or removal.
                    h.slot9layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapterListener.onItemClicked("SLOT16", h.getAdapterPosition());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "SLOT8":
            case "SLOT15":
                bindMutualMatchesValues((VhMutualMatches) holder, i);
                break;

            case "SLOT10":
            case "SLOT11":
            case "SLOT17":
                bindMatchesValues((VhDailyRecommendations) holder, i);
                break;

            case "SLOT20":
                SnapRowViewHolder mysupport = (SnapRowViewHolder) holder;
                mysupport.supportLayout.setVisibility(View.VISIBLE);

                break;

            case "SLOT6":

                final SnapRowViewHolder holder_promo = (SnapRowViewHolder) holder;
                final ProfileCard promo = promoCardList.get(i);
                if (getItemCount() == 1) {

                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder_promo.card_promo.setLayoutParams(lp);
                }

                // The card image is loaded from the card's PHOTO field.
                Constants.loadGlideImage(mActivity, promo.PHOTO, holder_promo.promo_image, 0, 0, 1);
                // Taps are passed on as "SLOT6" with the position read at tap time; the listener
                // decides what opens.
                holder_promo.card_promo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterListener.onItemClicked("SLOT6", holder_promo.getAdapterPosition());
                    }
                });


                // Fixed card size in a horizontal row. The first card gets a _20sdp start margin
                // and the others start at 0; all of them keep the same _13sdp top and _8sdp end
                // margins.
                int item_width = (int) mActivity.getResources().getDimension(R.dimen._245sdp);
                int item_height = (int) mActivity.getResources().getDimension(R.dimen._117sdp);
                int margin_top = (int) mActivity.getResources().getDimension(R.dimen._13sdp);
                int margin_end = (int) mActivity.getResources().getDimension(R.dimen._8sdp);

                if (i == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width, item_height);
                    //Define left side margin
                    int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
                    params.setMargins(margin_start, margin_top, margin_end, 0);

                    holder_promo.card_promo.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width, item_height);
                    params.setMargins(0, margin_top, margin_end, 0);
                    holder_promo.card_promo.setLayoutParams(params);
                }

                break;

            case "SLOT4":
                SnapRowViewHolder matches = (SnapRowViewHolder) holder;
                final App matchesApp = mApps.get(i);
                matches.slot3_icon.setImageResource(matchesApp.getDrawable());
                matches.slot3_title.setText(matchesApp.getName());
                // The discover screen is opened for a result with the row's request code, so the
                // hosting activity's onActivityResult sees it under mRequestType.
                matches.discover_cont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, DiscoverActivity.class);
                        intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
                        // The label is parsed as an integer at tap time, so a non-numeric mlabel
                        // throws NumberFormatException from this click.
                        intent.putExtra("FROM_SEC_DISCOVER", Integer.parseInt(matchesApp.mlabel()));
                        intent.putExtra("FROM_DISCOVER", true);
                        intent.putExtra("FROM_DASHBOARD", true);
                        mActivity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        mActivity.startActivityForResult(intent, mRequestType);
                    }
                });

                // A count of 0 is shown as still loading: the dots animate and the count text is
                // hidden. When a later rebind brings a positive count, the formatted count
                // followed by " matches" appears and the animation stops.
                if (matchesApp.mcount() == 0) {
                    matches.slot3_loading.startAnimation();
                    matches.slot3_content.setVisibility(View.GONE);
                    matches.slot3_loading.setVisibility(View.VISIBLE);

                } else {
                    String content = AppState.getInstance().formatMatchCount(matchesApp.mcount()) + " matches";
                    matches.slot3_content.setVisibility(View.VISIBLE);
                    matches.slot3_content.setText(content);
                    matches.slot3_loading.setVisibility(View.GONE);
                    matches.slot3_loading.stopAnimation();
                }

                int margin_end_count = (int) mActivity.getResources().getDimension(R.dimen._14sdp);

                // Only the first tile gets the _20sdp start margin; every tile keeps a _14sdp end
                // margin.
                if (i == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //Define left side margin
                    int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
                    params.setMargins(margin_start, 0, margin_end_count, 0);

                    matches.discover_cont.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, margin_end_count, 0);
                    matches.discover_cont.setLayoutParams(params);
                }

                break;

            case "SLOT3":
                final SnapRowViewHolder pcs = (SnapRowViewHolder) holder;
                App app = mApps.get(i);
                // The title is the name with the content appended in parentheses: name "Photo" and
                // content "2" give "Photo (2)". An empty content gives just the name.
                String ctatext = app.getName() + (("" + app.getContent()).equals("") ? "" : (" (" + app.getContent() + ")"));

                pcs.slot2_title.setText(ctatext);

                // All three optional views are hidden first because holders are recycled; the
                // branches below turn on only the ones this item needs.
                pcs.pp_icon.setVisibility(View.GONE);
                pcs.pcs_layout.setVisibility(View.GONE);
                pcs.pcs_arrow.setVisibility(View.GONE);
                // Content "slot1", in any letter case, selects the icon-only look with pp_icon,
                // and the title keeps its parenthesised form.
                if (app.getContent().equalsIgnoreCase("slot1")) {
                    pcs.pp_icon.setVisibility(View.VISIBLE);
                    pcs.pp_icon.setImageResource(app.getDrawable());
                    pcs.pcs_arrow.setVisibility(View.GONE);
                } else {
                    String cta = app.getCta();


                    // When the CTA equals the survey CTA string, the parenthesised title is
                    // replaced by the plain name and the icon row is shown. Other items show the
                    // same row but keep the longer title.
                    if (mActivity.getString(R.string.dash_slot2_survey_cta).equalsIgnoreCase(cta)) {
                        pcs.pcs_icon.setImageResource(app.getDrawable());
                        pcs.slot2_title.setText(app.getName());
                        pcs.pcs_layout.setVisibility(View.VISIBLE);
                    } else {
                        pcs.pcs_arrow.setVisibility(View.GONE);
                        pcs.pcs_layout.setVisibility(View.VISIBLE);
                        pcs.pcs_icon.setImageResource(app.getDrawable());

                    }
                }


                pcs.slot2_cta.setText(app.getCta());

                // Margin left
                item_width = (int) mActivity.getResources().getDimension(R.dimen._250sdp);
                // item_width, margin_top and margin_end are the int locals declared in the SLOT6
                // case above. Locals declared in one case stay in scope for later cases of the
                // same switch block, so moving those declarations would break this branch. Cards
                // here are _250sdp wide and wrap their height.
                margin_top = (int) mActivity.getResources().getDimension(R.dimen._13sdp);
                margin_end = (int) mActivity.getResources().getDimension(R.dimen._9sdp);
                if (i == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
                    //Define left side margin
                    params.setMargins(margin_start, margin_top, margin_end, 0);
                    pcs.pcs_cardview.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, margin_top, margin_end, 0);
                    pcs.pcs_cardview.setLayoutParams(params);
                }

                break;

            case "SLOT9":
                bindPromo7Values((VhSlot7) holder, i);

                break;

            case "SLOT7":
                bindViewedMyProfileValues((VhViewedMyProfile) holder, i);

                break;

            case "SLOT19":
                bindExploreValues((ExploreView) holder, i);
                break;

            case "SLOT0":

                try {
                    SnapRowViewHolder banner_optin = (SnapRowViewHolder) holder;

                    // Reads the strip for this position from freeMember; each of its text parts is
                    // optional.
                    ProfileHomeResponse.PromoStrip promo_model = freeMember.get(i);

                    String head_title = promo_model.HEADER_CONTENT;
                    String free_1 = promo_model.PHOTO_CONTENT;
                    String free_2 = promo_model.HORO_CONTENT;
                    String free_3 = promo_model.INSTTUTION_CONTENT;
                    String free_4 = promo_model.PAYMENT_PROMO_CONTENT;
                    int strip_color_value = promo_model.STRIP_COLOR_VALUE;

                    // The title is set only when the header has text; otherwise the view keeps the
                    // text it already had, from the layout or an earlier bind.
                    if (head_title != null && !head_title.equals(""))
                        banner_optin.ds_rst_txt_title.setText(Constants.fromAppHtml(head_title));


                    // Strip colour 0 gives the black background and arrow, 1 gives the red pair,
                    // and any other value leaves both unchanged.
                    if (strip_color_value == 0) {
                        banner_optin.rst_linear_parent.setBackgroundResource(R.drawable.round_black);
                        banner_optin.ds_rst_iv_arrow.setImageResource(R.drawable.ic_arrow_down_black);
                    } else if (strip_color_value == 1) {
                        banner_optin.rst_linear_parent.setBackgroundResource(R.drawable.round_red);
                        banner_optin.ds_rst_iv_arrow.setImageResource(R.drawable.ic_arrow_down_red);
                    }

                    // Each benefit row is shown only when its text is non-empty and hidden
                    // otherwise, so a recycled holder does not keep a row from an earlier strip.
                    if (free_1 != null && !free_1.equals("")) {
                        banner_optin.ds_rst_linear_photo.setVisibility(View.VISIBLE);
                        banner_optin.ds_rst_text_photo.setText(Constants.fromAppHtml(free_1));
                    } else {
                        banner_optin.ds_rst_linear_photo.setVisibility(View.GONE);
                    }


                    if (free_2 != null && !free_2.equals("")) {
                        banner_optin.ds_rst_linear_horo.setVisibility(View.VISIBLE);
                        banner_optin.ds_rst_text_horo.setText(Constants.fromAppHtml(free_2));
                    } else {
                        banner_optin.ds_rst_linear_horo.setVisibility(View.GONE);
                    }

                    if (free_3 != null && !free_3.equals("")) {
                        banner_optin.ds_rst_linear_inst.setVisibility(View.VISIBLE);
                        banner_optin.ds_rst_text_istitution.setText(Constants.fromAppHtml(free_3));
                    } else {
                        banner_optin.ds_rst_linear_inst.setVisibility(View.GONE);
                    }

                    // The payment-promo text is replaced only when non-empty. There is no else
                    // branch, so an empty value leaves the text the view already had.
                    if (free_4 != null && !free_4.equals("")) {
                        banner_optin.ds_rst_text_payment_promo.setText(Constants.fromAppHtml(free_4));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * Must be called before the row is shown. The SLOT6, SLOT9 and SLOT16 taps, the add-on CTA and
     * the view-all handlers all call the listener without checking for null.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.mAdapterListener = adapterItemClickListener;
    }

    /**
     * Callbacks for taps the adapter does not handle itself. onItemClicked receives a key
     * ("SLOT6", "SLOT9", "SLOT16" or "ADDON") and the position at tap time. onViewAllClicked
     * receives the row's request type and the label "View All".
     */
    public interface AdapterItemClickListener {

        void onItemClicked(String viewId, int position);

        void onViewAllClicked(int requestType, String valueAsString);
    }

    /**
     * Notifies the given adapter that the row at primaryIndex was removed or changed.
     * When a removed row is the one at pos, the row before it is refreshed instead.
     *
     * @param pcs_adapter  adapter to notify
     * @param primaryIndex position of the row
     * @param removeItem   true if the row was removed
     * @param pos          position compared against primaryIndex after a removal
     */
    public void startAnimation(SnapRowAdapter pcs_adapter, int primaryIndex, boolean removeItem, int pos) {
        this.position = primaryIndex;

        this.pcs_adapter = pcs_adapter;
        if (removeItem) {
            pcs_adapter.notifyItemRemoved(primaryIndex);

            // Removing row 3 with pos 3 reports the removal at 3 and then a change at row 2. With
            // pos 5 instead, the change is reported at row 3, the index the following row now
            // holds.
            if (this.position == pos) {
                this.position = primaryIndex - 1;
                this.pcs_adapter.notifyItemRangeChanged(this.position, 1);
            } else {
                this.pcs_adapter.notifyItemRangeChanged(primaryIndex, 1);
            }
        } else {

            this.pcs_adapter.notifyItemChanged(primaryIndex);

        }

    }

    /*****************************Daily Recommendation Slot Timer************************************/
    public void startDailyRecomTimer() {

        // Does nothing until the first SLOT1 bind has created the handler and runnable, or while a
        // chain is already running. The first tick waits for the next full second (750 ms at
        // 12:00:00.250), so the countdown changes in step with the clock; after that the runnable
        // reposts itself every 1000 ms.
        if (mHandler != null && mRunnable != null && !isTimerStarted) {
            isTimerStarted = true;
            Calendar now = Calendar.getInstance();
            // first tick aligned to the next full second
            int millis = 1000 - now.get(Calendar.MILLISECOND);
            mHandler.postDelayed(mRunnable, millis);
        }

    }

    public void stopDailyRecomTimer() {
        // Removes the pending tick, which ends the self-posting chain, and clears the flag so
        // startDailyRecomTimer can start it again. The handler and runnable are kept for that
        // restart.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            isTimerStarted = false;
        }
    }

    /**
     * Fills a SLOT7, SLOT12 or SLOT13 card from matchesList: name, an "age, height" line, the
     * photo and a tap handler. It then sets visibility and margins depending on whether this is
     * the last card. Any exception is printed and leaves the card partly bound.
     */
    private void bindViewedMyProfileValues(SnapRowAdapter.VhViewedMyProfile holder, int position) {
        final BasicProfile model = matchesList.get(position);
        try {
            String age_height = "";
            if (model.AGE != null) age_height = model.AGE + " Yrs, ";
            if (model.HEIGHT != null) {
                System.out.println("height->" + model.NAME + ":" + model.HEIGHT);
                String height = model.HEIGHT;
                // A height containing a slash is cut before the slash and lowercased. Feet and
                // inches then become symbols and spaces are dropped: "5 Ft 4 In / 162 Cms" becomes
                // "5 ft 4 in " and ends as 5'4 followed by a double quote.
                if (height.contains("/")) {
                    int index = height.indexOf('/');
                    height = height.substring(0, index);
                    height = height.toLowerCase();
                }
                height = height.replace("ft", "'").replace("in", "\"").replace(" ", "");
                age_height += height;
            }
            holder.binding.tvName.setText(model.NAME);
            holder.binding.tvProfDetails.setText(Constants.fromAppHtml(age_height));

            // The last card becomes the "+N more" tile when the row's total exceeds the cards
            // held. N counts the hidden results plus this covered card: with 25 results and 10
            // cards it reads "+ 16 more" (25 - 9). When nothing is hidden, the last card shows as
            // an ordinary profile.
            if (position + 1 == matchesList.size()) {
                holder.binding.tvName.setVisibility(View.GONE);
                holder.binding.tvProfDetails.setVisibility(View.GONE);
                holder.binding.toolbarBg.setVisibility(View.VISIBLE);
                holder.binding.viewAll.setVisibility(View.VISIBLE);
                holder.binding.tvmore.setVisibility(View.VISIBLE);

                if (totalResultCount - matchesList.size() > 0) {
                    String view_more = "+ " + (totalResultCount - (matchesList.size() - 1)) + " more";
                    holder.binding.tvmore.setText(view_more);
                } else {
                    holder.binding.toolbarBg.setVisibility(View.GONE);
                    holder.binding.tvName.setVisibility(View.VISIBLE);
                    holder.binding.tvmore.setVisibility(View.GONE);
                    holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
                    holder.binding.viewAll.setVisibility(View.GONE);
                }

            } else {
                holder.binding.toolbarBg.setVisibility(View.GONE);
                holder.binding.tvName.setVisibility(View.VISIBLE);
                holder.binding.tvmore.setVisibility(View.GONE);
                holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
                holder.binding.viewAll.setVisibility(View.GONE);
            }
            int imgId = 0;
            int defaultId = 0;
            // A female member gets the male avatar as both placeholder and error image, and
            // everyone else gets the female one. The same rule is repeated in each profile binder.
            if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                imgId = R.drawable.ic_m_avadhar;
                defaultId = R.drawable.ic_m_avadhar;
            } else {
                imgId = R.drawable.ic_f_avadhar;
                defaultId = R.drawable.ic_f_avadhar;
            }
            Constants.loadGlideImage(mActivity, model.THUMBNAME, holder.binding.ivProfilePic, imgId, defaultId, 3);


            holder.binding.dashMatchesParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when clicked, so callviewprofile sees the current
                    // index. On the "+N more" tile that sends a "view all" instead of opening
                    // the profile.
                    callviewprofile(model.MATRIID, model.NAME, holder.getAdapterPosition());
                }
            });

            // Only the first card gets the _20sdp start margin, and every card gets a _14sdp end
            // margin. The last-card check runs second, so its _26sdp end-margin params replace
            // whatever was set before.
            int margin_end_count = (int) mActivity.getResources().getDimension(R.dimen._14sdp);
            int margin_end_mid = (int) mActivity.getResources().getDimension(R.dimen._26sdp);
            if (position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //Define left side margin
                int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
                params.setMargins(margin_start, 0, margin_end_count, 0);
                holder.binding.dashMatchesParent.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, margin_end_count, 0);
                holder.binding.dashMatchesParent.setLayoutParams(params);
            }
            if (position + 1 == matchesList.size()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, margin_end_mid, 0);
                holder.binding.dashMatchesParent.setLayoutParams(params);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //**************************************************************************************************************//
    private void setDailyRecomClickListener(ImageView iv, int position) {
        // Each thumbnail opens DailySwipe at the given index. The whole list is copied into
        // AppState.daily6_list right before, so the swipe screen gets a snapshot taken at tap
        // time. The result comes back to the activity under request code 1385.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int REQUEST_CODE_DAILY_SWIPE = 1385;
                AppState.getInstance().daily6_list = new ArrayList<>();
                AppState.getInstance().daily6_list.addAll(dailyRecomList);
                Intent intent = new Intent(mActivity, DailySwipe.class);
                intent.putExtra("Matriid", dailyRecomList.get(position).ID);
                intent.putExtra("Position", position);
                intent.putExtra("Cdate", System.currentTimeMillis());
                intent.putExtra("FromDashboard", true);
                mActivity.startActivityForResult(intent, REQUEST_CODE_DAILY_SWIPE);
            }
        });
    }

    /**
     * Fills one daily-recommendation thumbnail: index 0 and 1 go to profile views 1 and 2, and
     * index 2 goes to view 4. Higher indexes set nothing but still reach the timer setup below.
     */
    private void bindDailyRecomValues(SnapRowAdapter.VhSlot0 holder, int position, int listSize) {
        int imgId = 0, defaultId = 0;

        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
            imgId = R.drawable.ic_m_avadhar;
            defaultId = R.drawable.ic_m_avadhar;
        } else {
            imgId = R.drawable.ic_f_avadhar;
            defaultId = R.drawable.ic_f_avadhar;
        }

        ProfileSummaryItem model = dailyRecomList.get(position);

        switch (position) {
            case 0:
                holder.binding.tvName1.setText(model.NAME);
                Constants.loadGlideImage(mActivity, model.PHOTOURL, holder.binding.ivProfile1, imgId, defaultId, 1);
                setDailyRecomClickListener(holder.binding.ivProfile1, position);
                break;

            case 1:
                holder.binding.tvName2.setText(model.NAME);
                Constants.loadGlideImage(mActivity, model.PHOTOURL, holder.binding.ivProfile2, imgId, defaultId, 1);
                setDailyRecomClickListener(holder.binding.ivProfile2, position);
                break;

            case 2:
                holder.binding.tvName4.setText(model.NAME);
                Constants.loadGlideImage(mActivity, model.PHOTOURL, holder.binding.ivProfile4, imgId, defaultId, 1);
                // The third thumbnail opens the swipe screen at index 0, not 2, and so does the
                // "+N more" overlay.
                setDailyRecomClickListener(holder.binding.ivProfile4, 0);
                // With more than three entries, the third thumbnail turns into a tile. Its name is
                // replaced by "+N more" with N = listSize - 2 (5 entries give "+3 more"), the
                // overlay image is shown, and the photo dims to 20% opacity while the text stays
                // opaque.
                if (listSize > 3) {
                    String tv4Value = new StringBuilder("+")
                            .append(listSize - 2)
                            .append(" more").toString();
                    holder.binding.tvName4.setText(tv4Value);
                    holder.binding.ivMoreMatches.setVisibility(View.VISIBLE);
                    setDailyRecomClickListener(holder.binding.ivMoreMatches, 0);
                    ContextCompat.getColor(mActivity, R.color.dash_daily_recom_bg);
                    holder.binding.ivProfile4.setAlpha(.20f);
                    holder.binding.tvName4.setAlpha(1f);
                }
                break;
            default:
                break;
        }

        // The timer is set up once per adapter, on the first bind. The runnable keeps references
        // to that first holder's three time views, so later binds with other holders do not change
        // which views it updates. startDailyRecomTimer is called right here, so the countdown
        // starts without any caller action.
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // Handler() attaches to the looper of the thread that ran the bind, which for
                    // RecyclerView is the main thread, so runOnUiThread runs the update directly
                    // there.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRemainingTime(holder.binding.tvHr, holder.binding.tvMinute, holder.binding.tvSec);
                        }
                    });
                    // Rescheduling from inside run keeps the one-second chain going until
                    // stopDailyRecomTimer removes the pending post.
                    mHandler.postDelayed(this, 1000);
                }
            };
            startDailyRecomTimer();
        }
    }

    /**
     * Fills a SLOT8 or SLOT15 card from matchesList with the name, an HTML details text, the
     * photo, and taps that open the profile. The last card also carries the view-all box.
     */
    private void bindMutualMatchesValues(SnapRowAdapter.VhMutualMatches holder, int position) {
        final BasicProfile model = matchesList.get(position);

        String age_height = "", basic_details = "";
        if (model.AGE != null) age_height = model.AGE + " Yrs, ";
        if (model.HEIGHT != null) {
            basic_details = model.HEIGHT;
        }
        // A comma always follows the height part, and each non-empty part adds its own separator
        // and line break. For AGE 28, HEIGHT "5 Ft 6 In", EDUCATION "B.E.", OCCUPATION "Engineer"
        // and STATE "Goa", the text is "28 Yrs, 5 Ft 6 In, B.E.,<br>Engineer,<br>Goa.<br>". The
        // country is added only when COUNTRYSELECTED is set and is not "98".
        basic_details += ",";
        if (model.EDUCATION != null && !model.EDUCATION.equals(""))
            basic_details += " " + model.EDUCATION + ",<br>";

        if (model.OCCUPATION != null && !model.OCCUPATION.equals(""))
            basic_details += model.OCCUPATION + ",<br>";

        if (model.STATE != null && !model.STATE.equals(""))
            basic_details += model.STATE + ".<br>";

        if (model.COUNTRYSELECTED != null && !model.COUNTRYSELECTED.equals("") && !"".concat(model.COUNTRYSELECTED).equals("98")) // not in India
            basic_details += model.COUNTRY + ".";

        basic_details = basic_details.replace(",,", ",");

        String age_height_details = age_height + basic_details;

        if (model.BasicDetails != null) {

            holder.binding.tvBasicDetails.setText(Constants.fromAppHtml(model.BasicDetails.trim()));
        } else {
            holder.binding.tvBasicDetails.setText("");
        }
        holder.binding.tvName.setText(model.NAME);
        holder.binding.tvBasicDetails.setText(Constants.fromAppHtml(age_height_details));

        // The last card shows the view-all box, except for request type 1389. Its tap sends the
        // row's request type to onViewAllClicked.
        if (position + 1 == matchesList.size()) {
            GradientDrawable gd = new GradientDrawable();

            if (mRequestType == 1389) {
                holder.binding.llViewAll.setVisibility(View.GONE);
            } else {
                holder.binding.llViewAll.setVisibility(View.VISIBLE);
            }
            holder.binding.tvMatchCount.setText(mActivity.getString(R.string.dash_mutual_count));
            holder.binding.llViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapterListener.onViewAllClicked(mRequestType, "View All");
                }
            });

        } else {
            holder.binding.llViewAll.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvBasicDetails.setVisibility(View.VISIBLE);
        }
        int imgId = 0;
        int defaultId = 0;
        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
            imgId = R.drawable.ic_m_avadhar;
            defaultId = R.drawable.ic_m_avadhar;
        } else {
            imgId = R.drawable.ic_f_avadhar;
            defaultId = R.drawable.ic_f_avadhar;
        }

        Constants.loadGlideImage(mActivity, model.THUMBNAME, holder.binding.ivProfilePic, imgId, defaultId, 3);
        // Both the photo and the text block open the profile; callviewprofile may turn a last-card
        // tap into view-all instead.
        holder.binding.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callviewprofile(model.MATRIID, model.NAME, holder.getAdapterPosition());
            }
        });
        holder.binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callviewprofile(model.MATRIID, model.NAME, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Fills a SLOT2, SLOT10, SLOT11 or SLOT17 card from matchesList the same way
     * bindViewedMyProfileValues does. That means the name, "age, height", a "+N more" last card
     * when the total exceeds the cards, the same margins, and a tap that goes through
     * callviewprofile.
     */
    private void bindMatchesValues(SnapRowAdapter.VhDailyRecommendations holder, int position) {
        final BasicProfile model = matchesList.get(position);

        String age_height = "";
        if (model.AGE != null) age_height = model.AGE + " Yrs, ";
        // An empty height is skipped here as well as a null one.
        if (model.HEIGHT != null && !model.HEIGHT.equals("")) {
            String height = model.HEIGHT;
            if (height.contains("/")) {
                int index = height.indexOf('/');
                height = height.substring(0, index);
                height = height.toLowerCase();
            }
            height = height.replace("ft", "'").replace("in", "\"").replace(" ", "");
            age_height += height;
        }
        holder.binding.tvName.setText(model.NAME);
        holder.binding.tvProfDetails.setText(Constants.fromAppHtml(age_height));


        // Visibility is reset to the ordinary card first because holders are recycled; the
        // last-card block below then switches to the tile or back.
        holder.binding.viewAll.setVisibility(View.GONE);
        holder.binding.tvName.setVisibility(View.VISIBLE);
        holder.binding.tvProfDetails.setVisibility(View.VISIBLE);

        if (position + 1 == matchesList.size()) {
            holder.binding.viewAll.setVisibility(View.VISIBLE);
            holder.binding.tvName.setVisibility(View.GONE);
            holder.binding.tvmore.setVisibility(View.VISIBLE);
            holder.binding.tvProfDetails.setVisibility(View.GONE);
            holder.binding.toolbarBg.setVisibility(View.VISIBLE);
            // Same count as the viewed-profile tile: 40 results over 12 cards read "+ 29 more" (40
            // - 11).
            if (totalResultCount - matchesList.size() > 0) {
                String view_more = new StringBuilder("+ ")
                        .append(totalResultCount - (matchesList.size() - 1))
                        .append(" more").toString();
                holder.binding.tvmore.setText(view_more);
            } else {
                holder.binding.viewAll.setVisibility(View.GONE);
                holder.binding.tvName.setVisibility(View.VISIBLE);
                holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
                holder.binding.toolbarBg.setVisibility(View.GONE);
                holder.binding.tvmore.setVisibility(View.GONE);
            }
        } else {
            holder.binding.viewAll.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
            holder.binding.toolbarBg.setVisibility(View.GONE);
            holder.binding.tvmore.setVisibility(View.GONE);
        }
        int imgId = 0;
        int defaultId = 0;
        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
            imgId = R.drawable.ic_m_avadhar;
            defaultId = R.drawable.ic_m_avadhar;
        } else {
            imgId = R.drawable.ic_f_avadhar;
            defaultId = R.drawable.ic_f_avadhar;
        }

        int margin_end_count = (int) mActivity.getResources().getDimension(R.dimen._14sdp);
        int margin_end_mid = (int) mActivity.getResources().getDimension(R.dimen._26sdp);
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //Define left side margin
            int margin_start = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
            params.setMargins(margin_start, 0, margin_end_count, 0);
            holder.binding.dashDailyRecParent.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin_end_count, 0);
            holder.binding.dashDailyRecParent.setLayoutParams(params);
        }
        if (position + 1 == matchesList.size()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin_end_mid, 0);
            holder.binding.dashDailyRecParent.setLayoutParams(params);
        }
        Constants.loadGlideImage(mActivity, model.THUMBNAME, holder.binding.ivProfilePic, imgId, defaultId, 3);
        holder.binding.dashDailyRecParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callviewprofile(model.MATRIID, model.NAME, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds a SLOT9 promotion card according to its TYPE. Every container is first reset to the
     * default promo look, then the TYPE checks adjust it. The checks are separate ifs, so each
     * card passes through all of them. The click handlers at the end are attached whatever the
     * type.
     */
    private void bindPromo7Values(SnapRowAdapter.VhSlot7 holder, int position) {
        final ProfileCard promoCard = promoCardList.get(position);
        // The two starting values and the gender check end with one avatar for both: male when the
        // member is female, female otherwise.
        int imgId = R.drawable.ic_m_avadhar;
        int defaultId = R.drawable.ic_f_avadhar;
        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
            defaultId = R.drawable.ic_m_avadhar;
        } else {
            imgId = R.drawable.ic_f_avadhar;
        }
        holder.binding.accetptedView.setVisibility(View.GONE);
        holder.binding.layout.setVisibility(View.VISIBLE);
        holder.binding.promoTitle.setVisibility(View.VISIBLE);
        holder.binding.renewImage.setVisibility(View.GONE);
        holder.binding.promoImage.setVisibility(View.VISIBLE);
        holder.binding.storyLayout.setVisibility(View.GONE);
        holder.binding.promoLayout.setVisibility(View.VISIBLE);
        holder.binding.otherImage.setVisibility(View.GONE);
        holder.binding.paymentPromoContainer.setVisibility(View.GONE);
        holder.binding.successStoryContainer.setVisibility(View.GONE);
        holder.binding.promoOverAllLayout.setVisibility(View.VISIBLE);

        // PaymentPromo and AddOnPromo cards are drawn entirely from TemplateList: texts, colours,
        // styles and a background image.
        if (promoCard.TYPE.equalsIgnoreCase("PaymentPromo") || promoCard.TYPE.equalsIgnoreCase("AddOnPromo")) {
            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.paymentPromoContainer.setVisibility(View.VISIBLE);
            // any "normal" style keeps the text regular, otherwise "bold" makes it bold
            if (!promoCard.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("normal")
                    && !promoCard.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("normal")
                    && !promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("normal")
                    && !promoCard.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("normal")) {
                // Bold needs all four styles to be something other than "normal" and at least one
                // of them to be "bold". With all four "bold" the style is BOLD; with any one
                // "normal" it is NORMAL.
                if (promoCard.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("bold")
                        || promoCard.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("bold")
                        || promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("bold")
                        || promoCard.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("bold")) {
                    style = Typeface.BOLD;
                }
            } else {
                style = Typeface.NORMAL;
            }
            holder.binding.promoOfferHeading.setText(Constants.fromAppHtml(promoCard.TemplateList.HEADING));
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read,
            // and this binder has no catch. Every colour in TemplateList must therefore be a valid
            // colour string such as #RRGGBB.
            holder.binding.promoOfferHeading.setTextColor(Color.parseColor(promoCard.TemplateList.HEADINGTEXTCOLOR));
            holder.binding.promoOfferHeading.setTypeface(null, style);
            // OFFERVALINRS "1" enlarges the offer text to _18sdp. Any other value keeps the size
            // and limits the offer's width to 73.8% of the container through a cloned
            // ConstraintSet.
            if (promoCard.TemplateList.OFFERVALINRS.equals("1")) {
                holder.binding.promoOffer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._18sdp));
            } else {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(holder.binding.paymentPromoContainer);
                constraintSet.constrainPercentWidth(R.id.promo_offer, 0.738F);
                constraintSet.applyTo(holder.binding.paymentPromoContainer);
            }
            holder.binding.promoOffer.setText(Constants.fromAppHtml(promoCard.TemplateList.OFFERCONTENT));
            holder.binding.promoOffer.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERTEXTCOLOR));
            // The offer line is set bold whatever style was chosen above.
            holder.binding.promoOffer.setTypeface(holder.binding.promoOffer.getTypeface(), Typeface.BOLD);
            holder.binding.promoOfferSubContent.setText(Constants.fromAppHtml(promoCard.TemplateList.OFFERSUBCONTENT));
            holder.binding.promoOfferSubContent.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR));
            holder.binding.promoOfferSubContent.setTypeface(holder.binding.promoOfferSubContent.getTypeface(), style);
            // A fresh promo_btn_bg is set before tinting, so each bind tints a new drawable rather
            // than the one tinted for the card this holder showed before.
            holder.binding.promoOfferCta.setBackground(mActivity.getResources().getDrawable(R.drawable.promo_btn_bg));
            holder.binding.promoOfferCta.setText(Constants.fromAppHtml(promoCard.TemplateList.CTATEXT));
            holder.binding.promoOfferCta.setTextColor(Color.parseColor(promoCard.TemplateList.CTATEXTCOLOR));
            holder.binding.promoOfferCta.setTypeface(holder.binding.promoOfferCta.getTypeface(), style);
            Drawable ctaBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(holder.binding.promoOfferCta.getBackground());
            ctaBackground.setTint(Color.parseColor(promoCard.TemplateList.CTABGCOLOR));
            holder.binding.promoOfferCta.setBackground(ctaBackground);
            // AddOnPromo hides the sub-content with INVISIBLE, which keeps its space, and shows
            // the bottom text instead. The heading is narrowed to 80% and the CTA width depends on
            // PCKID: 54 gives 85%, 270 gives 88%, 101 gives 80%, and any other package keeps the
            // width it already has.
            if (promoCard.TYPE.equalsIgnoreCase("AddOnPromo")) {
                holder.binding.promoOfferSubContent.setVisibility(View.INVISIBLE);
                holder.binding.promoOfferBtmTxt.setText(Constants.fromAppHtml(promoCard.TemplateList.BOTTOMTEXT));
                holder.binding.promoOfferBtmTxt.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR));
                holder.binding.promoOfferBtmTxt.setTypeface(holder.binding.promoOfferBtmTxt.getTypeface(), style);
                ConstraintLayout.LayoutParams ctaParams = (ConstraintLayout.LayoutParams) holder.binding.promoOfferCta.getLayoutParams();
                ConstraintLayout.LayoutParams headingParams = (ConstraintLayout.LayoutParams) holder.binding.promoOfferHeading.getLayoutParams();
                headingParams.matchConstraintPercentWidth = 0.8F;
                holder.binding.promoOfferHeading.setLayoutParams(headingParams);
                if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equalsIgnoreCase("54")) {
                    ctaParams.matchConstraintPercentWidth = 0.85F;
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equalsIgnoreCase("270")) {
                    ctaParams.matchConstraintPercentWidth = 0.88F;
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equalsIgnoreCase("101")) {
                    ctaParams.matchConstraintPercentWidth = 0.8F;
                }
                holder.binding.promoOfferCta.setLayoutParams(ctaParams);
            } else {
                // Other payment promos restore the percentage widths VhSlot7 captured at creation,
                // undoing any AddOnPromo change left on a recycled holder.
                holder.binding.promoOfferSubContent.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams ctaParams = (ConstraintLayout.LayoutParams) holder.binding.promoOfferCta.getLayoutParams();
                ctaParams.matchConstraintPercentWidth = holder.ctaPercentWidth;
                holder.binding.promoOfferCta.setLayoutParams(ctaParams);
                ConstraintLayout.LayoutParams headingParams = (ConstraintLayout.LayoutParams) holder.binding.promoOfferHeading.getLayoutParams();
                headingParams.matchConstraintPercentWidth = holder.headingPercentWidth;
                holder.binding.promoOfferHeading.setLayoutParams(headingParams);
            }
            // The template image becomes the container's background once loaded. The target is
            // tied to the container view, so Glide can cancel the request when the view is reused.
            // A failed load keeps the current background.
            Glide.with(mActivity).load(promoCard.TemplateList.BGIMAGE)
                    .into(new CustomViewTarget<ConstraintLayout, Drawable>(holder.binding.paymentPromoContainer) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            holder.binding.paymentPromoContainer.setBackground(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onResourceCleared(Drawable placeholder) {
                        }
                    });
        }

        // "Other" shows only the image, loaded as its background; its tap is handled by the
        // otherImage listener below.
        if (promoCard.TYPE.equalsIgnoreCase("Other")) {
            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.promoLayout.setVisibility(View.GONE);
            holder.binding.otherImage.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(promoCard.PHOTO)
                    .into(new CustomViewTarget<ImageView, Drawable>(holder.binding.otherImage) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            holder.binding.otherImage.setBackground(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onResourceCleared(Drawable placeholder) {
                        }
                    });
        }

        // A Success card whose PHOTO contains "~" is a two-photo story. The value is split at "~";
        // the first part loads into the first image and the second into the second, each with
        // rounded corners and a white border. PHONENO is shown as the title text.
        if (promoCard.TYPE.equalsIgnoreCase("Success") && promoCard.PHOTO.contains("~")) {
            holder.binding.successStoryContainer.setVisibility(View.VISIBLE);
            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.paymentPromoContainer.setVisibility(View.GONE);
            if (promoCard.PHOTO != null && !promoCard.PHOTO.equals("")) {
                String[] photos = promoCard.PHOTO.split("~");
                new RequestOptions().transform(new RoundedCorners((int) mActivity.getResources().getDimension(R.dimen._10sdp)));
                Glide.with(mActivity).load(photos[0])
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity,
                                (int) mActivity.getResources().getDimension(R.dimen._10sdp),
                                (int) mActivity.getResources().getDimension(R.dimen._5sdp), "#ffffff",
                                (int) mActivity.getResources().getDimension(R.dimen._1sdp))))
                        .into(holder.binding.successImage1);
                Glide.with(mActivity).load(photos[1])
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity,
                                (int) mActivity.getResources().getDimension(R.dimen._10sdp),
                                (int) mActivity.getResources().getDimension(R.dimen._5sdp), "#ffffff",
                                (int) mActivity.getResources().getDimension(R.dimen._1sdp))))
                        .into(holder.binding.successImage2);
            }
            holder.binding.successpromoTitle.setText(promoCard.PHONENO);
            holder.binding.successpromoBtn.setText(mActivity.getString(R.string.go_premium_sucess));
            holder.binding.successpromoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            });
            holder.binding.successStoryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            });
        } else if (promoCard.TYPE.equalsIgnoreCase("Success")) {
            // A Success card with a single photo uses the story layout: one image with _10sdp
            // rounded corners, and PHONENO as the message.
            holder.binding.storyLayout.setVisibility(View.VISIBLE);
            holder.binding.promoImage.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.GONE);
            holder.binding.promoTitle.setVisibility(View.GONE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new RoundedCorners((int) mActivity.getResources().getDimension(R.dimen._10sdp)));
            Glide.with(mActivity).load(promoCard.PHOTO).apply(requestOptions).into(holder.binding.storyImage);
            holder.binding.promoMsg.setText(promoCard.PHONENO);
            holder.binding.promoBtn.setText(mActivity.getString(R.string.go_premium_sucess));
        }

        // AwaitingEI fills the button and message with him or her for gender "M" or "F". Any other
        // gender value leaves both texts as they were.
        if (promoCard.TYPE.equalsIgnoreCase("AwaitingEI")) {
            Constants.loadGlideImage(mActivity, promoCard.PHOTO, holder.binding.promoImage, imgId, defaultId, 1);
            if (AppState.getInstance().getMemberGender().equals("M")) {
                holder.binding.promoBtn.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_button),
                        mActivity.getResources().getString(R.string.dash_her_caps)));
                holder.binding.promoMsg.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_content),
                        mActivity.getResources().getString(R.string.her)));
            } else if (AppState.getInstance().getMemberGender().equals("F")) {
                holder.binding.promoBtn.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_button),
                        mActivity.getResources().getString(R.string.dash_him_caps)));
                holder.binding.promoMsg.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_content),
                        mActivity.getResources().getString(R.string.him)));
            }
            // Names over 15 characters are cut to 15 plus "..", so "ABCDEFGHIJKLMNOPQRST" becomes
            // "ABCDEFGHIJKLMNO..". The model itself is changed, and a rebind cuts the 17-character
            // result back to the same text.
            if (promoCard.NAME.length() > 15) {
                promoCard.NAME = promoCard.NAME.substring(0, 15) + "..";
            }
            holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_title), promoCard.NAME));
        }

        if (promoCard.TYPE.equalsIgnoreCase("AcceptedEI")) {
            holder.binding.accetptedView.setVisibility(View.VISIBLE);
            // A COUNT above 1 uses the plural title string; 1 or less uses the singular.
            if (promoCard.COUNT > 1) {
                holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_accept_title_more),
                        promoCard.COUNT + ""));
            } else {
                holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_accept_title),
                        promoCard.COUNT + ""));
            }
            holder.binding.promoMsg.setText(mActivity.getString(R.string.dash_slot7_accept_content));
            holder.binding.promoBtn.setText(mActivity.getString(R.string.dash_slot7_accept_button));
            Constants.loadGlideImage(mActivity, promoCard.PHOTO, holder.binding.promoImage, imgId, defaultId, 5);
        }

        if (promoCard.TYPE.equalsIgnoreCase("Membership")) {
            holder.binding.promoTitle.setText(Html.fromHtml(String.format(mActivity.getResources().getString(R.string.dash_slot7_paid_title), promoCard.DAYS)));
            // An empty OFFER picks the no-offer message; otherwise the offer is formatted into the
            // paid-content text.
            if (promoCard.OFFER.isEmpty()) {
                holder.binding.promoMsg.setText(Html.fromHtml(mActivity.getResources().getString(R.string.dash_slot7_paid_content_no_off)));
            } else {
                holder.binding.promoMsg.setText(Html.fromHtml(String.format(mActivity.getResources().getString(R.string.dash_slot7_paid_content), promoCard.OFFER)));
            }
            holder.binding.promoBtn.setText(mActivity.getString(R.string.dash_renew));
            holder.binding.renewImage.setImageResource(R.drawable.dash_renew);
            holder.binding.promoImage.setVisibility(View.GONE);
            holder.binding.renewImage.setVisibility(View.VISIBLE);
        }

        // The payment container and its CTA share the same action. For AddOnPromo it logs a label
        // by PCKID, opens the intermediate payment page with the template URL (backslashes
        // removed), and reports "ADDON" to the listener. Any other type goes straight to the
        // upgrade screen.
        holder.binding.paymentPromoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoCard.TYPE.equalsIgnoreCase("AddOnPromo")) {
                    // PCKID may be missing, so each constant is compared against it, as in the
                    // layout code above.
                    if ("101".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-ProfileHighlighter-NRI", "Clicked");
                    } else if ("54".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-AstroMatch-NRI", "Clicked");
                    } else if ("270".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-TopPlacement-NRI", "Clicked");
                    }
                    String addOnUrl = promoCard.TemplateList.URL.replace("https://app.example",
                            "https://app.example").replace("\\", "");
                    Intent intent = new Intent(mActivity, PaymentPromoIntermediatePage.class);
                    intent.putExtra("ADDONURL", addOnUrl);
                    intent.putExtra("fromPage", "intermediateAddOn");
                    mActivity.startActivity(intent);
                    mAdapterListener.onItemClicked("ADDON", holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashbboard-DhoniSegZero-one", "Clicked");
                }
            }
        });
        // Same action as the container tap, so a tap on the button and a tap on the card behave
        // alike.
        holder.binding.promoOfferCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoCard.TYPE.equalsIgnoreCase("AddOnPromo")) {
                    if ("101".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-ProfileHighlighter-NRI", "Clicked");
                    } else if ("54".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-AstroMatch-NRI", "Clicked");
                    } else if ("270".equals(promoCard.TemplateList.PCKID)) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-TopPlacement-NRI", "Clicked");
                    }
                    String addOnUrl = promoCard.TemplateList.URL.replace("https://app.example",
                            "https://app.example").replace("\\", "");
                    Intent intent = new Intent(mActivity, PaymentPromoIntermediatePage.class);
                    intent.putExtra("ADDONURL", addOnUrl);
                    intent.putExtra("fromPage", "intermediateAddOn");
                    mActivity.startActivity(intent);
                    mAdapterListener.onItemClicked("ADDON", holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashbboard-DhoniSegZero-one", "Clicked");
                }
            }
        });
        // The AutoRenewalNRI card is reported to the listener as "SLOT9" instead of opening the
        // upgrade screen itself.
        holder.binding.otherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoCard.NAME != null && promoCard.NAME.equalsIgnoreCase("AutoRenewalNRI")) {
                    mAdapterListener.onItemClicked("SLOT9", holder.getAdapterPosition());
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashboard-AutoRenewal-NRI", "ContinueMembership-Clicked");
                } else {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Daily Offer");
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            }
        });
        // Picks the analytics label by TYPE, then opens the upgrade screen. A TYPE outside the
        // five checked still opens it, only without an event.
        holder.binding.promoOverAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoCard.TYPE.equalsIgnoreCase("Success")) {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Success Stories");
                } else if (promoCard.TYPE.equalsIgnoreCase("AwaitingEI")) {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Awaiting Reply");
                } else if (promoCard.TYPE.equalsIgnoreCase("AcceptedEI")) {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Accepted");
                } else if (promoCard.TYPE.equalsIgnoreCase("Membership")) {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Renewal");
                } else if (promoCard.TYPE.equalsIgnoreCase("Other")) {
                    AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Daily Offer");
                }
                Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
    }

    /**
     * The last card sends "view all" instead of opening a profile when it is the "+N more" tile
     * (the row's total is larger than its cards), and on the suggestions row (1287), whose "view
     * all" pages through the suggested profiles, except for request types 1389, 1403 and 1500,
     * whose mutual-match cards have no "+N more" tile and whose last card opens normally.
     * Position must be a current index into matchesList.
     */
    private void callviewprofile(String Matriid, String Member_name, int Position) {
        // With 25 results, 10 cards and request type 1386, a tap on position 9 calls
        // onViewAllClicked; the same tap with 1389 opens the profile. The last position comes from
        // getItemCount, which equals matchesList's size for list type 1.
        if (Position + 1 == getItemCount() && (totalResultCount > matchesList.size() || mRequestType == 1287) && mRequestType != 1389 && mRequestType != 1403 && mRequestType != 1500) {//***************Last Position & View All
            mAdapterListener.onViewAllClicked(mRequestType, "View All");
            return;
        }
        ViewProfileIntentData viewProfileData = ViewProfileIntentData.ViewProfileIntentOf();
        if (Matriid != null)
            viewProfileData.MatriId = Matriid.toUpperCase();

        // Sets the static analytics pre-action label in GAVariables. A request type without a case
        // leaves the label from its last assignment.
        switch (mRequestType) {
            case 1016:
                GAVariables.EVENT_PRE_ACTION = "DashboardShorlistedByYou";
                break;
            case 1300:
                GAVariables.EVENT_PRE_ACTION = "DashboardShorlistedYou";
                break;
            case 1390:
                GAVariables.EVENT_PRE_ACTION = "Dashboard Viewed my profile";
                break;
            case 1287:
                GAVariables.EVENT_PRE_ACTION = "Dashboard Suggestion Matches";
                break;
            case 1386:
                GAVariables.EVENT_PRE_ACTION = "Dashboard New Matches";
                break;
            case 1512:
                GAVariables.EVENT_PRE_ACTION = "DashboardHoroscopeMatches-List";
                break;
            case 1389:
                GAVariables.EVENT_PRE_ACTION = "Dashboard Premium Members";
                break;
            case 1403:
                GAVariables.EVENT_PRE_ACTION = "DashboardMatchesBasedPref";
                break;
            case 1500:
                GAVariables.EVENT_PRE_ACTION = "Dashboard Mutual Matches";
                break;
            case 1501:
                GAVariables.EVENT_PRE_ACTION = "Dashboard MLFM";
        }
        viewProfileData.Member_Name = Member_name;
        viewProfileData.inbox_photoviewer = "inbox_photoviewer";
        viewProfileData.position = Position;
        viewProfileData.page_type = mRequestType;
        // AppState receives the row's total, the number of cards and the list object itself before
        // the profile screen opens.
        AppState.getInstance().SEARCH_TOTAL_CNT = totalResultCount;
        AppState.getInstance().ST_LIMIT = matchesList.size();
        AppState.getInstance().Basiclist = matchesList;

        // The tapped profile's interest-expiry flag, like label and undo text are copied into
        // AppState from the same index.
        AppState.getInstance().vpEIExpFlag = matchesList.get(Position).EIEXPFLAG;
        AppState.getInstance().vpEILabel = matchesList.get(Position).LIKELABEL;
        AppState.getInstance().vpEIUndoText = matchesList.get(Position).UNDOEITEXT;

        Constants.callViewProfile(mActivity, viewProfileData, false, 1, mRequestType);
    }

    /**
     * Opens the completion step whose title matches the slot title, comparing case-insensitively
     * against string resources in order; a title that matches none does nothing. Most branches
     * start an activity for a result with their own request code. Several of them first write a
     * "Y" flag into the RememberPassword preferences.
     */
    private void onclickSlot2(String slotTitle) {
        if (mActivity.getString(R.string.dash_slot2_photo_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, AddPhotoScreen.class);
            intent.putExtra("AddPhotoPageSource", "SnapRowAdapter");
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD", "Y");
            mActivity.startActivityForResult(intent, 1396);
        } else if (mActivity.getString(R.string.dash_slot2_horoscope_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("HOROSTATUS", "YES");
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_HORO", "Y");
            mActivity.startActivityForResult(intent, 1142);
            mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
        } else if (mActivity.getString(R.string.dash_slot2_pp_title).equalsIgnoreCase(slotTitle)) {
            Bundle bundle = new Bundle();
            bundle.putInt("OwnProfile", 1048);
            bundle.putInt("page_type", 1048);
            bundle.putString("SCROLLTO", "PP");
            bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
            bundle.putString("Member_Name", AppState.getInstance().getMemberName());
            Intent intent = new Intent(mActivity.getApplicationContext(), OwnProfileEdit.class);
            intent.putExtra("OwnProfileBundle", bundle);
            intent.putExtra("fromEditPreference", 1);
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_PP", "Y");
            new PreferenceHelper("RememberPassword").putValue("PROFILE_COMP_SCORE", AppState.getInstance().getMemberProfileCompleteness());
            mActivity.startActivityForResult(intent, 1048);
            mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
        } else if (mActivity.getString(R.string.dash_slot2_organization_title).equalsIgnoreCase(slotTitle)) {
            // The organisation and college entries show the institute dialog and write the choice
            // back through DashboardFragment.updateField, so no activity result is involved.
            DialogManager.instance.showInstituteDialog(mActivity, 0, new DialogManager.OrgSelectionListener() {
                @Override
                public void getSelectedValue(String value, String label) {
                    mFragment.updateField(0, value, label, 8);
                }
            });
        } else if (mActivity.getString(R.string.dash_slot2_college_inst_title).equalsIgnoreCase(slotTitle)) {
            DialogManager.instance.showInstituteDialog(mActivity, 1, new DialogManager.OrgSelectionListener() {
                @Override
                public void getSelectedValue(String value, String label) {
                    mFragment.updateField(1, value, label, 7);
                }
            });
        } else if (mActivity.getString(R.string.dash_slot2_income_title).equalsIgnoreCase(slotTitle)) {
            // The income, eating, smoking, drinking and star entries all open AddRequestPopup with
            // a different ADDREQUEST number and analytics texts, under the same request code 111.
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 9);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Income details");
            intent.putExtra("GALABEL", "Add annual income");
            mActivity.startActivityForResult(intent, 111);
        } else if (mActivity.getString(R.string.dash_slot2_family_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 6);
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_PARENT", "Y");
            mActivity.startActivityForResult(intent, 1392);
            mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
        } else if (mActivity.getString(R.string.dash_slot2_sibling_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 6);
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_SIBLINGS", "Y");
            mActivity.startActivityForResult(intent, 1392);
            mActivity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
            AnalyticsManager.sendEvent("Dashboard", "Sibling details", "Add Sibling details");
        } else if (mActivity.getString(R.string.dash_slot2_eating_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 3);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Eating habits");
            intent.putExtra("GALABEL", "Add eating habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (mActivity.getString(R.string.dash_slot2_smoking_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 1);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Smoking habits");
            intent.putExtra("GALABEL", "Add Smoking habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (mActivity.getString(R.string.dash_slot2_drinking_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 2);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Drinking habits");
            intent.putExtra("GALABEL", "Add drinking habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (mActivity.getString(R.string.dash_slot2_hobbies_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 8);
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_HOBBIES", "Y");
            mActivity.startActivityForResult(intent, 1397);
        } else if (mActivity.getString(R.string.dash_slot2_survey_title).equalsIgnoreCase(slotTitle)) {
            // The survey entry goes through IntermediateDisplay instead of starting an activity
            // here.
            IntermediateDisplay.navigateIntermediatePromo(9, mActivity, null, null);
            new PreferenceHelper("RememberPassword").putValue("DASHBOARD_SURVEY", "Y");
        } else if (mActivity.getString(R.string.dash_slot2_identity_title).equalsIgnoreCase(slotTitle)) {
            AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "Dashboard-CompProf-GetIdBadge");
            Intent intent = new Intent(mActivity, TrustBadgeTabsActivity.class);
            intent.putExtra("FromPage", "Intermediate");
            mActivity.startActivityForResult(intent, 1419);
        } else if (mActivity.getString(R.string.dash_slot2_star_title).equalsIgnoreCase(slotTitle)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 4);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Star/Rasi");
            intent.putExtra("GALABEL", "Add Star/Rasi");
            mActivity.startActivityForResult(intent, 111);
        }
    }

    /**
     * Fills a SLOT5 card from awaitingresponseList, finding its views on every bind, and wires
     * four taps to AwaitingResponseAdapterClick. Any exception, for example a null PROFILE, is
     * printed and leaves the card partly bound.
     */
    private void bindAwaitingResponseValues(SnapRowAdapter.AwaitingResponseViewHolder holder, int position) {


        try {
            final CommunicationListResponse.CommunicationRecord awaitingresModel = awaitingresponseList.get(position);
            final CircleImageView prof_image = holder.itemView.findViewById(R.id.slot4_prof_pic);
            final ImageView icon = holder.itemView.findViewById(R.id.slot4_decline_action_close);
            final ImageView tag_img = holder.itemView.findViewById(R.id.slot4_action_tag_img);
            final TextView action_msg = holder.itemView.findViewById(R.id.slot4_action_cta);
            final TextView action = holder.itemView.findViewById(R.id.accept_request_from_match_tv);
            final View sep_view = holder.itemView.findViewById(R.id.divider);
            final TextView second_action = holder.itemView.findViewById(R.id.decline_request);
            final TextView chat_name = holder.itemView.findViewById(R.id.match_name);

            int imgId;

            if (AppState.getInstance().getMemberGender().equals("M"))
                imgId = R.drawable.ic_f_avadhar_round;
            else imgId = R.drawable.ic_m_avadhar_round;

            // A photo is loaded only when PHOTOAVAILABLE is "Y" and a thumbnail name exists;
            // otherwise an empty URL is passed with the gender placeholder.
            if ((awaitingresModel.PROFILE.PHOTOAVAILABLE.equalsIgnoreCase("Y") && awaitingresModel.PROFILE.THUMBNAME != null)) {
                Constants.loadGlideImage(mActivity, awaitingresModel.PROFILE.THUMBNAME, prof_image, imgId, -1, 1);
            } else
                Constants.loadGlideImage(mActivity, "", prof_image, imgId, -1, 1);

            // COMTYPE decides the card type, and the first match wins. 12, 10, 22 or 2 is an
            // interest with accept and decline; a value in the fragment's add_req_array is a
            // request; 11 or 1 is a reminder with one action whose label adds her or him.
            // Integer.parseInt on a non-numeric COMTYPE throws and ends the bind in the outer
            // catch.
            if ((awaitingresModel.COMTYPE != null && !awaitingresModel.COMTYPE.equals("") && (awaitingresModel.COMTYPE.equals("12") || (awaitingresModel.COMTYPE.equals("10")) || (awaitingresModel.COMTYPE.equals("22")) || awaitingresModel.COMTYPE.equals("2")))) {
                icon.setVisibility(View.GONE);
                sep_view.setVisibility(View.VISIBLE);
                second_action.setVisibility(View.VISIBLE);
                action.setVisibility(View.VISIBLE);
                action.setText(awaitingresModel.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                tag_img.setImageDrawable(mActivity.getDrawable(R.drawable.dash_awaiting_interest));
            } else if (awaitingresModel.COMTYPE != null && !awaitingresModel.COMTYPE.equals("") && (mFragment.add_req_array.contains(Integer.parseInt(awaitingresModel.COMTYPE)))) {
                icon.setVisibility(View.GONE);
                // The request tag icon changes only when the primary action id is in
                // req_notify_arr; otherwise the tag keeps its earlier image.
                if (mFragment.req_notify_arr.contains(awaitingresModel.COMMUNICATIONACTION.PRIMARYACTION.ID)) {
                    tag_img.setImageDrawable(mActivity.getDrawable(R.drawable.dash_awaiting_request));
                }
                sep_view.setVisibility(View.VISIBLE);
                second_action.setVisibility(View.VISIBLE);
                action.setVisibility(View.VISIBLE);
                action.setText(awaitingresModel.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
            } else if (awaitingresModel.COMTYPE != null && !awaitingresModel.COMTYPE.equals("") && (awaitingresModel.COMTYPE.equals("11") || awaitingresModel.COMTYPE.equals("1")))//**************** Reminder
            {
                icon.setVisibility(View.GONE);
                tag_img.setImageDrawable(mActivity.getDrawable(R.drawable.dash_awaiting_reminder));
                sep_view.setVisibility(View.GONE);
                second_action.setVisibility(View.GONE);
                action.setVisibility(View.VISIBLE);

                if (AppState.getInstance().getMemberGender().equals("M"))
                    action.setText(awaitingresModel.COMMUNICATIONACTION.PRIMARYACTION.LABEL + " " + mActivity.getString(R.string.her_ds));
                else
                    action.setText(awaitingresModel.COMMUNICATIONACTION.PRIMARYACTION.LABEL + " " + mActivity.getString(R.string.him_ds));
            }

            try {

                // The member's name inside the heading is replaced by the bold name followed by
                // age and height. For NAME "X", AGE 27, HEIGHT "5 Ft 2 In" and the heading "X is
                // waiting", the result is "<b>X </b>(27 Yrs, 5 Ft 2 In) is waiting". A failure
                // here is caught separately, so the listeners below are still set.
                String detail = awaitingresModel.PROFILE.AGE + " Yrs, " + awaitingresModel.PROFILE.HEIGHT;
                String temp_msg = awaitingresModel.COMACTIONHEADING.replace(awaitingresModel.PROFILE.NAME, "<b>" + awaitingresModel.PROFILE.NAME + " </b>(" + detail + ")");
                chat_name.setText(Constants.fromAppHtml(temp_msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position is fixed at bind time. second_action goes through the ImageView
            // constructor with the close icon, and onClick tells the taps apart by the id of the
            // clicked view, not by the stored views.
            action.setOnClickListener(new AwaitingResponseAdapterClick(position, awaitingresModel.PROFILE.MATRIID, awaitingresModel.PROFILE.NAME, action_msg, prof_image));
            prof_image.setOnClickListener(new AwaitingResponseAdapterClick(position, awaitingresModel.PROFILE.MATRIID, awaitingresModel.PROFILE.NAME, prof_image, prof_image));
            chat_name.setOnClickListener(new AwaitingResponseAdapterClick(position, awaitingresModel.PROFILE.MATRIID, awaitingresModel.PROFILE.NAME, chat_name, prof_image));
            second_action.setOnClickListener(new AwaitingResponseAdapterClick(position, awaitingresModel.PROFILE.MATRIID, awaitingresModel.PROFILE.NAME, icon, prof_image));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Click handler for SLOT5 cards. It holds the index, member id and name captured at bind time;
     * the two constructors differ only in whether a TextView or an ImageView is kept.
     */
    public class AwaitingResponseAdapterClick implements View.OnClickListener {

        public int position;
        public ImageView imageview;
        public String Matriid, Member_name;
        public TextView textview;
        public ImageView imageview1;

        public AwaitingResponseAdapterClick(int Position, String matriid, String membername, ImageView imageview, ImageView imageview1) {
            this.position = Position;
            this.Matriid = matriid;
            this.Member_name = membername;
            this.imageview = imageview;
            this.imageview1 = imageview1;

        }


        public AwaitingResponseAdapterClick(int Position, String matriid, String membername, TextView action, ImageView imageview1) {
            this.position = Position;
            this.Matriid = matriid;
            this.Member_name = membername;
            this.textview = action;
            this.imageview1 = imageview1;
        }


        @Override
        public void onClick(View v) {
            try {
                // A tap that Constants.preventDoubleClick answers with an empty string is dropped.
                if (Constants.preventDoubleClick().equals(""))
                    return;

                switch (v.getId()) {
                    // Accept (0) and decline (1) go to the fragment with the whole list and the
                    // bound index, but only when the network is available; offline the tap does
                    // nothing.
                    case R.id.accept_request_from_match_tv://**********************************Accept
                        if (Config.getInstance().isNetworkAvailable()) {
                            mFragment.AwaitingResponseactions(position, awaitingresponseList, 0, imageview1);
                        }
                        break;

                    case R.id.decline_request://**********************************Decline
                        if (Config.getInstance().isNetworkAvailable()) {
                            mFragment.AwaitingResponseactions(position, awaitingresponseList, 1, imageview1);
                        }
                        break;

                    // The name and photo open the profile directly; unlike callviewprofile,
                    // nothing is written to AppState first.
                    case R.id.match_name://**********************************Member Name
                    case R.id.slot4_prof_pic://*****************************Member Photo ImageView

                        if (Config.getInstance().isNetworkAvailable()) {
                            ViewProfileIntentData viewProfileData = ViewProfileIntentData.ViewProfileIntentOf();
                            if (Matriid != null)
                                viewProfileData.MatriId = Matriid.toUpperCase();
                            if (Member_name != null)
                                viewProfileData.Member_Name = Member_name;
                            viewProfileData.inbox_photoviewer = "inbox_photoviewer";
                            Constants.callViewProfile(mActivity, viewProfileData, false, 2, mRequestType);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Fills an explore tile with its HTML title and icon and sets margins, with only the first
     * tile getting the _20sdp start margin. It then wires the tap.
     */
    private void bindExploreValues(SnapRowAdapter.ExploreView holder, int position) {
        ProfileHomeResponse.ExploreItem explore_val = explore.get(position);

        holder.binding.tvTitle.setText(Constants.fromAppHtml(explore_val.TITLE));

        int margin_end = (int) mActivity.getResources().getDimension(R.dimen._14sdp);
        int margin_start = (int) mActivity.getResources().getDimension(R.dimen._26sdp);
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //Define left side margin
            int margin_first = (int) mActivity.getResources().getDimension(R.dimen._20sdp);
            params.setMargins(margin_first, 0, margin_end, 0);
            holder.binding.exploreParent.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin_end, 0);
            holder.binding.exploreParent.setLayoutParams(params);
        }
        Constants.loadGlideImage(mActivity, explore_val.ICON, holder.binding.ivIcon, 0, 0, 1);
        holder.binding.exploreParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    String eventLabel = "";
                    // Nothing happens for an empty URL, not even analytics. LANDING 1 opens the
                    // URL with ACTION_VIEW outside the app. Any other value opens the in-app web
                    // view for a result with request code 1604, passing the item's ID.
                    if (explore_val.URL != null && !explore_val.URL.equals("")) {
                        if (explore_val.LANDING == 1) {//opens the URL outside the app
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(explore_val.URL));
                            mActivity.startActivity(browserIntent);
                        } else {
                            Intent exploreWebView = new Intent(mActivity, ExploreWebViewActivity.class);
                            exploreWebView.putExtra("ExploreUrlData", explore_val.URL);
                            exploreWebView.putExtra("WebViewTymlivepe", 1604);
                            exploreWebView.putExtra("ID", explore_val.ID);
                            mActivity.startActivityForResult(exploreWebView, 1604);
                        }
                        // IDs 1 to 9 map to their analytics labels. A non-empty ID outside that
                        // range still sends the event, with an empty label.
                        if (explore_val.ID != null && !explore_val.ID.equals("")) {
                            if (explore_val.ID.equals("1"))
                                eventLabel = "Elite";
                            else if (explore_val.ID.equals("2"))
                                eventLabel = "Help";
                            else if (explore_val.ID.equals("3"))
                                eventLabel = "Matrimony_Bazaar";
                            else if (explore_val.ID.equals("4"))
                                eventLabel = "Matrimony_Mandaps";
                            else if (explore_val.ID.equals("5"))
                                eventLabel = "GoPremium";
                            else if (explore_val.ID.equals("6"))
                                eventLabel = "RetailBranches";
                            else if (explore_val.ID.equals("7"))
                                eventLabel = "Privacy";
                            else if (explore_val.ID.equals("8"))
                                eventLabel = "SuccessStories";
                            else if (explore_val.ID.equals("9"))
                                eventLabel = "Assisted";
                            else
                                explore_val.ID.equals("10");

                            AnalyticsManager.sendEvent("Dashboard", "ExploreBM", eventLabel);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}

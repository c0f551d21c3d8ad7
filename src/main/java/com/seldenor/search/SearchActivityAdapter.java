/*
 * Feeds a RecyclerView of search-result profiles and mixes promotional rows in with the profile
 * rows: an onboarding banner at the top, a horizontal suggestion strip after an expressed
 * interest, promo or payment cards at positions 5, 15 and 25 and every 60 rows beyond each, and a
 * load-more footer. getItemCount widens the profile count using banner flags in the AppState
 * singleton. getItemViewType picks each row's kind and, as a side effect, sets those flags and the
 * promo index fields, so counts and offsets only reflect a banner once some row's type has set its
 * flag. onBindViewHolder maps an adapter position back to a profile index by subtracting the rows
 * inserted before it, then fills a list or card layout. Taps go through SearchAdapterClick, which
 * dispatches on the tapped view's id to the hosting SearchResultActivity, and selectedArray keeps
 * the profile indices chosen for multi-select.
 */
package com.seldenor.search;

import Util.LinearlayoutManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.VpCommonDet;

import java.util.ArrayList;

import model.BasicProfile;
import app.payment.EIParams;
import app.prefs.PreferenceHelper;

public class SearchActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Request kind passed in by the caller; the values 1014, 1263 and 1311 are compared against it
     * to allow or suppress footers, banners and banner offsets.
     */
    private int ReqType;
    /**
     * Slide-in animation loaded once in the constructor and attached to the post-interest
     * suggestion strip each time that strip is bound with data.
     */
    private Animation animation;
    /**
     * Constructor flag that picks between list-style banner handling (false) and card-style
     * handling (true); it is separate from AppState.ViewType, which picks the profile row layout.
     */
    private final boolean displayType;
    /**
     * Profile indices (positions in data, not adapter positions) selected in multi-select mode;
     * onBindViewHolder shows the overlay for rows whose index is in this list.
     */
    public final ArrayList<Integer> selectedArray;

    /**
     * Host activity; every cast in this adapter treats it as SearchResultActivity, so the adapter
     * only works when hosted there.
     */
    private final Activity activity;
    /**
     * Profile list handed in by the caller; the adapter only reads its size and entries, so the
     * caller must notify the adapter after changing it.
     */
    private final ArrayList<BasicProfile> data;
    private final DisplayMetrics metrics_;
    /**
     * Helper that loads member photos into list rows and card rows.
     */
    private final ViewUtil mViewUtil;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so each must stay distinct; getItemViewType also returns the literals 3
     * and 15 where EI_ACCEPT and EI_PENDING are meant, so those two constants must not change on
     * their own.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 5;
    private final int EI_ACCEPT = 3;
    private final int EI_PENDING = 15;
    private final int TYPE_THIRD_BANNER = 1;
    private final int TYPE_TWELVETH_BANNER = 2;
    private final int TYPE_PAID_THIRD_BANEER = 6;
    private final int TYPE_POST_EISHORTLIST = 7; //Post EI Suggestions
    /**
     * Member type cached by setBanner and the promo binders; the promo click handlers read it at
     * tap time, so it holds the value from the most recent bind.
     */
    private String membertype  = "";

    private final int TYPE_ONBOARD_BANNER = 4;
    /**
     * Indexes into AppState Pendingpromolist and Acceptedpromolist, chosen by getItemViewType for
     * the promo slot it classified last; setEIpendingBanner and setEIBanner read them, so a promo
     * bind has to follow its own type lookup.
     */
    private int pendingpromoshowedcount;
    private int acceptpromoshowedcount;
    /**
     * Set when banner rows are bound: 1 for payment banners, and 2 or 3 for the promo variant
     * depending on whether a payment banner was bound first and HEADER_FOR_MATCHES is 0.
     */
    private int thirdprofilepromo = 0;
    /**
     * MAILTOMESSAGE preference read once at construction; a value of 1 switches mail labels to
     * their message wording in list rows and in the card action button.
     */
    private int mail_to_message = 0;
    /**
     * Selected-language preference, default "en", read once at construction; any other value makes
     * list rows use the regional title view.
     */
    private String language = "en";

    /**
     * Reads the display metrics, the slide animation and two preferences once, so preference
     * changes made later are not seen until a new adapter is built; People becomes data as is, and
     * flag becomes displayType.
     */
    public SearchActivityAdapter(Activity activity, ArrayList<BasicProfile> People, boolean flag, double version, int reqtype) {
        this.activity = activity;
        this.data = People;
        ReqType = reqtype;
        this.displayType = flag;
        selectedArray = new ArrayList<>();
        metrics_ = new DisplayMetrics();
        mViewUtil = new ViewUtil(activity);
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics_);
        // The right-to-left animation is set to 600 ms and repeat mode 0 before it is first used.
        animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
        animation.setDuration(600);
        animation.setRepeatMode(0);
        // PreferenceHelper returns Object, so the stored values are cast to Integer and String
        // here.
        mail_to_message = (Integer) new PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0);
        language = (String) new PreferenceHelper().getValueOrDefault("Language_selected", "en");
    }

    /**
     * Starts from the profile count and adds one row for the suggestion strip and one for the
     * onboarding banner, both only when there are profiles. Then, for each banner flag that
     * getItemViewType has set, it adds one row for the first slot plus one per 60-row repeat that
     * fits in the count so far.
     */
    @Override
    public int getItemCount() {
        int paymentBannerCount = 0;
        int position = data.size();
        if (data.size() > 0 && AppState.getInstance().POST_EI_SUGGESTIONS > 0) {
            position = position + 1;
        }
        if (data.size() > 0 && AppState.getInstance().ONBOARD_BANNER == 1) {
            position = position + 1;
        }
        // With no profiles, getbannerposition(5, 0) returns 5 and 5 / 60 is 0, so a set BANNER_SIX
        // still adds one row.
        if (AppState.getInstance().BANNER_SIX == 1) {
            // Example: 100 profiles, no strip or onboarding, BANNER_SIX set: getbannerposition(5,
            // 100) steps through 5, 65 and 125 and returns 65; 65 / 60 = 1, so the count becomes
            // 100 + 1 + 1 = 102.
            int bannerPos = getbannerposition(5, position);
            paymentBannerCount = bannerPos / 60;
            position = (position + paymentBannerCount) + 1;
        }
        // Each later flag is measured against the count already widened by the earlier ones;
        // continuing the example, getbannerposition(15, 102) returns 75, so 102 becomes 104.
        if (AppState.getInstance().BANNER_SIXTEEN == 1) {
            int bannerPos = getbannerposition(15, position);
            paymentBannerCount = bannerPos / 60;
            position = (position + paymentBannerCount) + 1;
        }

        // The 25-slot flag is set only by the pending promo branch of getItemViewType and is
        // counted the same way.
        if (AppState.getInstance().BANNER_TWENTYSIX == 1) {
            int bannerPos = getbannerposition(25, position);
            paymentBannerCount = bannerPos / 60;
            position = (position + paymentBannerCount) + 1;
        }
        return position;
    }

    /**
     * Classifies an adapter position in a fixed order: suggestion strip, footer, the 5, 15 and 25
     * slots, then the onboarding banner at 0, and otherwise a profile row. Besides returning the
     * type it writes AppState flags (EI_ACCEPT, EI_PENDING, THIRD_BANNER and the BANNER_* slot
     * flags) and the promo index fields, which getItemCount, onBindViewHolder and the promo
     * binders read later. Nothing here sets a BANNER_* flag back to 0. It calls getItemCount, so
     * the count reflects flags set by earlier calls.
     */
    @Override
    public int getItemViewType(int position) {

        // True when AppState Basiclist holds more than 4 profiles while HEADER_FOR_MATCHES is
        // nonzero, or more than 5 otherwise; only the 5-slot branch requires it.
        boolean HEADER_FLAG = false;

        if (AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 4) {
            HEADER_FLAG = true;
        } else if (AppState.getInstance().Basiclist.size() > 5) {
            HEADER_FLAG = true;
        }

        // The strip sits at the adapter position stored in POST_EI_SUGGESTIONS; 0 means there is
        // no strip, so position 0 is never the strip. Each slot test below also accepts the
        // position one later when the strip sits just before it: with POST_EI_SUGGESTIONS at 5 the
        // strip takes 5 and the 5 slot moves to 6.
        if (position == AppState.getInstance().POST_EI_SUGGESTIONS && AppState.getInstance().POST_EI_SUGGESTIONS > 0) {
            return TYPE_POST_EISHORTLIST;
        } else if (position == getItemCount() - 1 && ReqType == 1014 &&
                ((SearchResultActivity) activity).addFooterToList != 0) {
            // For ReqType 1014 the last row is the footer whenever the activity's addFooterToList
            // is nonzero; other request types get a footer only through the 5-slot and 15-slot
            // branches below.
            return TYPE_FOOTER;
        } else if ((((position - 1) == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 6 || ((position - 1) > 60 && (position - 1) % 60 == 5))) ||
                position == 5 || (position > 60 && position % 60 == 5)) && !AppState.getInstance().ViewType && HEADER_FLAG) {
            //EI banner postion


            if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2) ||
                    (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)) {
                // The two alternatives above together only require Acceptedpromolistcount >= 2.
                // Free members (type "F") get an accepted-interest promo card; other member types
                // fail the fallback test below as well and end as TYPE_ITEM.
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                    // Each 60-row repeat of the slot shows the next accepted promo and wraps
                    // around the list. Example: position 125 with 2 promos gives 125 / 60 = 2,
                    // which exceeds 2 - 1, so the index is 2 % 2 = 0; position 65 gives 1.
                    int pos = position / 60;
                    acceptpromoshowedcount = pos > AppState.getInstance().Acceptedpromolistcount - 1 ? pos % AppState.getInstance().Acceptedpromolistcount : pos;
                    // Setting BANNER_SIX makes getItemCount add room for this slot and makes
                    // onBindViewHolder subtract it when mapping later profile rows.
                    AppState.getInstance().EI_ACCEPT = 1;
                    AppState.getInstance().BANNER_SIX = 1;
                    return 3;
                }
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2) {
                // Reached with fewer than 2 accepted and at least 2 pending promos; free members
                // get a pending promo card, returned as 15 (EI_PENDING).
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                    int pos = position / 60;
                    // Same wrap-around as the accepted index, over Pendingpromolistcount: position
                    // 185 with 3 promos gives 185 / 60 = 3, and 3 > 2, so the index is 3 % 3 = 0.
                    pendingpromoshowedcount = pos > AppState.getInstance().Pendingpromolistcount - 1 ? pos % AppState.getInstance().Pendingpromolistcount : pos;
                    AppState.getInstance().EI_PENDING = 1;
                    AppState.getInstance().BANNER_SIX = 1;
                    return 15;
                }
            }
            // Fallback for the 5 slot when accepted promos are under 2 and pending promos are at
            // most 2; with exactly 2 pending, a free member has already returned above, so only
            // non-free members reach this test in that case.
            if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2) {
                // On the last row a footer wins over a banner, except for ReqType 1263 and 1311.
                if (position == getItemCount() - 1 && (ReqType != 1263 && ReqType != 1311)
                        && ((SearchResultActivity) activity).addFooterToList != 0) {
                    return TYPE_FOOTER;
                }
                //3rd banner position
                else if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {

                    // displayType picks which promo image must exist: paymentmatchespromo for the
                    // list variant, paymentmatchespromocard for the card variant; both branches
                    // otherwise apply the same request-type and push-notification tests.
                    if (!displayType) {// only for list view only

                        // The banner is suppressed for ReqType 1263 and 1311, and when the screen
                        // was opened from a push notification whose msgType is 5.
                        if (AppState.getInstance().paymentmatchespromo != null && (ReqType != 1263
                                && ReqType != 1311) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIX = 1;
                            return TYPE_THIRD_BANNER;
                        } else {
                            // THIRD_BANNER is cleared but BANNER_SIX is left as it was; 0 is
                            // TYPE_ITEM, so the slot shows a profile.
                            AppState.getInstance().THIRD_BANNER = 0;
                            return 0;
                        }
                    } else {
                        // card view
                        if (AppState.getInstance().paymentmatchespromocard != null && (ReqType != 1263
                                && ReqType != 1311) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIX = 1;
                            return TYPE_THIRD_BANNER;
                        } else {
                            AppState.getInstance().THIRD_BANNER = 0;
                            return 0;
                        }
                    }
                } else if (AppState.getInstance().getMemberType().equalsIgnoreCase("P") && (AppState.getInstance().HEADER_FOR_MATCHES == 0) && !displayType) {
                    // Paid members (type "P") get a payment banner here only with
                    // HEADER_FOR_MATCHES 0 and displayType false, and only if a paid banner or an
                    // expiry banner string is present.
                    if ((AppState.getInstance().WVMPPAIDBANNER != null || AppState.getInstance().PAYMENTEXPIRYBANNER != null) &&
                            (ReqType != 1263 && ReqType != 1311) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIX = 1;
                        return TYPE_PAID_THIRD_BANEER;
                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return 0;
                    }
                } else {
                    // Any other member type gets a plain profile row in this slot.
                    AppState.getInstance().THIRD_BANNER = 0;
                    return TYPE_ITEM;
                }
            }
        } else if (((position - 1) == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 16 || ((position - 1) > 60 && (position - 1) % 60 == 15)) ||
                position == 15 || (position > 60 && position % 60 == 15)) && !AppState.getInstance().ViewType) {
            //Pending Promo Banner
            if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2) ||
                    (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2) ||
                    (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2)) {
                // 15 slot: positions 15, 75, 135 and so on, or one later after the strip. Unlike
                // the 5 slot it needs no HEADER_FLAG. It proceeds when either promo count is at
                // least 2, but shows payment banners rather than promo cards and flags
                // BANNER_SIXTEEN.
                if (position == getItemCount() - 1 && (ReqType != 1263 && ReqType != 1311) && ((SearchResultActivity) activity).addFooterToList != 0) {
                    return TYPE_FOOTER;
                }
                //3rd banner position
                else if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {

                    if (!displayType) {// only for list view only

                        if (AppState.getInstance().paymentmatchespromo != null && (ReqType != 1263
                                && ReqType != 1311) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIXTEEN = 1;
                            return TYPE_THIRD_BANNER;
                        } else {
                            AppState.getInstance().THIRD_BANNER = 0;
                            return 0;
                        }
                    } else {
                        // card view
                        if (AppState.getInstance().paymentmatchespromocard != null && (ReqType != 1263
                                && ReqType != 1311) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIXTEEN = 1;
                            return TYPE_THIRD_BANNER;
                        } else {
                            AppState.getInstance().THIRD_BANNER = 0;
                            return 0;
                        }
                    }
                } else if (AppState.getInstance().getMemberType().equalsIgnoreCase("P") && (AppState.getInstance().HEADER_FOR_MATCHES == 0) && !displayType) {
                    // Same paid-member test as in the 5 slot.
                    if ((AppState.getInstance().WVMPPAIDBANNER != null || AppState.getInstance().PAYMENTEXPIRYBANNER != null) &&
                            (ReqType != 1263 && ReqType != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5))) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                        return TYPE_PAID_THIRD_BANEER;
                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return 0;
                    }
                } else {
                    AppState.getInstance().THIRD_BANNER = 0;
                    return TYPE_ITEM;
                }
            }
        } else if (((position - 1) == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 26 || ((position - 1) > 60 && (position - 1) % 60 == 25)) ||
                position == 25 || (position > 60 && position % 60 == 25)) && !AppState.getInstance().ViewType) {
            // 25 slot: a second pending promo card is shown only when both promo counts are at
            // least 2 and the member is free; otherwise the position falls through to TYPE_ITEM.
            if (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2) {
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                    // Example: position 25 gives index 0 and position 85 gives index 1, with the
                    // same wrap-around.
                    int pos = position / 60;
                    pendingpromoshowedcount = pos > AppState.getInstance().Pendingpromolistcount - 1 ? pos % AppState.getInstance().Pendingpromolistcount : pos;
                    AppState.getInstance().EI_PENDING = 1;
                    AppState.getInstance().BANNER_TWENTYSIX = 1;
                    return EI_PENDING;
                }
            }
        }else  if(position == 0 && AppState.getInstance().ONBOARD_BANNER == 1 ){
            // Position 0 with ONBOARD_BANNER 1 is the onboarding banner, unless the footer test
            // above already took it as the last row.
            return TYPE_ONBOARD_BANNER;
        }

        // Also the result when a slot branch matched but none of its inner cases returned.
        return TYPE_ITEM;
    }

    /**
     * Binds by the type the holder was created with rather than by re-running getItemViewType;
     * profile rows first map adapterPosition to a data index. The whole body is wrapped, so any
     * exception, such as an index past the end of data or a holder of the wrong class, is printed
     * and leaves the row as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        try {
            int pos = 0;
            switch (holder.getItemViewType()) {
                case TYPE_ONBOARD_BANNER:

                    ViewHolder_idealflow  vHolder =(ViewHolder_idealflow) holder;
                    // The first true flag among fromMLFM, fromMutualMatches and fromHoroMatches
                    // picks the title; with none set, the title keeps its layout text or its
                    // previously bound text.
                    if(AppState.getInstance().fromMLFM){

                        vHolder.banner_title.setText(activity.getResources().getString(R.string.mlfm_banner_text));
                    }else if(AppState.getInstance().fromMutualMatches){
                        vHolder.banner_title.setText(activity.getResources().getString(R.string.mutualmatches_banner_text));
                    }else if(AppState.getInstance().fromHoroMatches){
                        vHolder.banner_title.setText(activity.getResources().getString(R.string.horomatches_banner_text));
                    }

                    break;

                case EI_PENDING:
                    // Uses pendingpromoshowedcount as getItemViewType last left it.
                    setEIpendingBanner((ViewHolderListpendingtpromo) holder, adapterPosition);
                    break;
                case TYPE_FOOTER:
                    final ViewHolderProgressBar VHProgress = (ViewHolderProgressBar) holder;
                    // Made visible on each bind because a recycled footer may carry another state.
                    VHProgress.load_more_tab_view.setVisibility(View.VISIBLE);

                    // addFooterToList 2 shows a retry button with an icon and no spinner; any
                    // other value shows the loading text with the spinner.
                    if (((SearchResultActivity) activity).addFooterToList == 2) {
                        VHProgress.load_more_tab_view.setText((activity.getResources().getString(R.string.chat_retry) +
                                "...").toUpperCase());
                        VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
                        VHProgress.load_more_progressBar.setVisibility(View.GONE);
                        VHProgress.search_footer_container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((SearchResultActivity) activity).FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                                VHProgress.load_more_tab_view.setText(activity.getResources().getString(R.string.loading_caps));
                                // The listener removes itself after one tap, so a second tap
                                // cannot start another fetch while the first runs; the next bind
                                // installs it again if the activity still reports 2.
                                VHProgress.search_footer_container.setOnClickListener(null);
                                VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                VHProgress.load_more_progressBar.setVisibility(View.VISIBLE);
                            }
                        });


                    } else {
                        // At position 0 the footer is the only row, so the container is hidden
                        // instead of showing a spinner.
                        if (adapterPosition == 0) {
                            VHProgress.search_footer_container.setVisibility(View.GONE);
                        } else {
                            VHProgress.load_more_tab_view.setText(activity.getResources().getString(R.string.loading_caps));
                            VHProgress.search_footer_container.setOnClickListener(null);
                            VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            VHProgress.load_more_progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case EI_ACCEPT:
                    // Uses acceptpromoshowedcount as getItemViewType last left it.
                    setEIBanner((ViewHolderListEIpromo) holder, adapterPosition);
                    break;
                case TYPE_ITEM:
                    // map the adapter position to the data index by skipping the inserted banner rows
                    int position = adapterPosition;
                    // The onboarding banner takes adapter position 0, so each profile row sits one
                    // position further down.
                    if (AppState.getInstance().ONBOARD_BANNER == 1) {
                        position = position - 1;
                    }
                    // getbannerposition is called here with 6, 16 and 26 rather than the 5, 15 and
                    // 25 used in getItemCount, so rows right after a banner slot map past it.
                    // Example: adapterPosition 130 with BANNER_SIX gives pos 126, so position is reduced
                    // by 126 / 60 + 1 = 3.
                    pos = getbannerposition(6, adapterPosition);
                    if (adapterPosition >= pos && (ReqType != 1263 && ReqType != 1311) && AppState.getInstance().BANNER_SIX == 1) {
                        position = position - ((pos / 60) + 1);
                    }

                    // Rows after the suggestion strip sit one further down; the strict comparison
                    // excludes the strip's own position.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS > 0 && adapterPosition > AppState.getInstance().POST_EI_SUGGESTIONS && ReqType != 1263 && ReqType != 1311) {
                        position = position - 1;
                    }
                    pos = getbannerposition(16, adapterPosition);
                    if (adapterPosition >= pos && (ReqType != 1263 && ReqType != 1311) && AppState.getInstance().BANNER_SIXTEEN == 1) {
                        position = position - ((pos / 60) + 1);
                    }
                    pos = getbannerposition(26, adapterPosition);
                    if (adapterPosition >= pos && (ReqType != 1263 && ReqType != 1311) && AppState.getInstance().BANNER_TWENTYSIX == 1) {
                        position = position - ((pos / 60) + 1);
                    }

                    // Worked mapping: adapterPosition 20 with onboarding, BANNER_SIX and
                    // BANNER_SIXTEEN set and no strip gives 20 - 1 = 19; getbannerposition(6, 20)
                    // = 6, so 19 - 1 = 18; getbannerposition(16, 20) = 16, so 17, and data.get(17)
                    // is bound. Before a slot, for example adapterPosition 3, getbannerposition(6,
                    // 3) returns 6, 3 < 6, and nothing is subtracted.
                    final BasicProfile items = data.get(position);
                    // pos_ is the mapped data index, captured for the click handlers created
                    // below.
                    final int pos_ = position;

                    // AppState.ViewType false means list rows and true means card rows;
                    // onCreateViewHolder used the same flag and both layouts share view type 0, so
                    // the holder class matches only while the flag is unchanged since the holder
                    // was created.
                    if (!AppState.getInstance().ViewType) {
                        ViewHolderListView listHolder = (ViewHolderListView) holder;

                        // A PROFILESTATUS of 1 hides the whole row and returns early, which skips
                        // the selection overlay and the online text.
                        if (items.PROFILESTATUS != 1) {
                            listHolder.srch_basicview_container_list.setVisibility(View.VISIBLE);
                            listHolder.TimeReceived.setVisibility(View.GONE);
                            listHolder.ignored_markasvwd.setVisibility(View.VISIBLE);
                            // ViewUtil sets up the photo, the blurred-photo text, the
                            // photo-request text and the reload icon.
                            mViewUtil.setMemberPhoto(items, listHolder.image, listHolder.blurr_image_listtxt, listHolder.req_phototxt, listHolder.ivReload);

                            // Photo-request state is read from AppState Basiclist at the same
                            // index as data, so both lists must stay index-aligned; values 1 and 3
                            // show the already-sent text.
                            if (AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 1 || AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 3) {
                                listHolder.req_phototxt.setText(activity.getResources().getString(R.string.sent_request_vp));
                            } else {
                                listHolder.req_phototxt.setText(activity.getResources().getString(R.string.request_photo));
                            }

                            // The LISTVIEWFLAG layout choice is applied again on each bind because
                            // a recycled holder may carry the other state; setListViewActionList,
                            // called below, can still hide list_action_new depending on EIPMDET.
                            if ((Integer) PreferenceHelper.create().getValueOrDefault("LISTVIEWFLAG", 0) == 1 &&
                                    !AppState.getInstance().getMemberType().equals("P")) {
                                listHolder.ignored_markasvwd.setVisibility(View.INVISIBLE);
                                listHolder.exp.setVisibility(View.GONE);
                                listHolder.list_action_new.setVisibility(View.VISIBLE);
                                // Member gender "M" shows like_her_profile; any other value shows
                                // like_his_profile.
                                listHolder.list_action_title.setText(AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile)
                                        : activity.getResources().getString(R.string.like_his_profile));
                            } else {
                                listHolder.ignored_markasvwd.setVisibility(View.VISIBLE);
                                listHolder.list_action_new.setVisibility(View.GONE);
                                listHolder.exp.setVisibility(View.VISIBLE);
                            }

                            // The payment tag is reset before it is shown, then the text and
                            // action buttons are filled; both use the mapped data index, and
                            // setListViewActionList also gets adapterPosition to use as the
                            // actualpos of its listeners.
                            LoadPaymentTagList(items, listHolder);
                            setListViewActionList(items, listHolder, position, adapterPosition);
                            listHolder.image.setOnClickListener(new SearchAdapterClick(position, listHolder.image));
                            // The verified badge needs a non-empty ADDEDBADGECOUNT other than "0"
                            // and is hidden on horoscope-match screens; exactly "1" shows the
                            // single badge, and any other count shows the multiple-badge icon.
                            if (items.ADDEDBADGECOUNT != null && !items.ADDEDBADGECOUNT.isEmpty() && !items.ADDEDBADGECOUNT.equals("0") && !AppState.getInstance().fromHoroMatches) {
                                listHolder.badgeVerifyTag.setVisibility(View.VISIBLE);
                                listHolder.badgeVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(items.ADDEDBADGECOUNT.equals("1") ? R.drawable.ic_tag_verified : R.drawable.ic_tag_muliple_verified, 0, 0, 0);
                            } else {
                                listHolder.badgeVerifyTag.setVisibility(View.GONE);
                            }

                            // The options listener is attached only outside long-press mode, and
                            // the mode is checked again at tap time; the tap calls ViewPopupInvoke
                            // with the data index and 1.
                            if (!SearchResultActivity.IsLongPressListener) {
                                listHolder.ignored_markasvwd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!SearchResultActivity.IsLongPressListener) {
                                            ((SearchResultActivity) activity).ViewPopupInvoke(pos_, 1);
                                        }
                                    }
                                });
                            }

                            // Both the action bar and the profile body open the profile through
                            // SearchAdapterClick; the body's id is SingleProfile, which the click
                            // switch matches.
                            listHolder.srch_basicview_action_linear.setOnClickListener(new SearchAdapterClick(position));
                            listHolder.srch_basicview_container.setOnClickListener(new SearchAdapterClick(position, listHolder.image));

                            // Highlighted profiles put the highlight drawable on the outer
                            // container and make the inner backgrounds transparent so it shows
                            // through; other profiles reset all three to white, undoing a recycled
                            // highlight.
                            if (items.PROFILEHIGHLIGHTTYPE == 1) {
                                listHolder.srch_basicview_container_list.setBackground(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.image_highlight));
                                listHolder.srch_basicview_action_linear.setBackgroundColor(Color.TRANSPARENT);
                                listHolder.srch_basicview_container.setBackgroundColor(Color.TRANSPARENT);
                            } else {
                                listHolder.srch_basicview_container_list.setBackgroundColor(Color.WHITE);
                                listHolder.srch_basicview_action_linear.setBackgroundColor(Color.WHITE);
                                listHolder.srch_basicview_container.setBackgroundColor(Color.WHITE);
                            }
                        } else {
                            listHolder.srch_basicview_container_list.setVisibility(View.GONE);
                            return;
                        }


                        // selectedArray holds data indices, so the check uses the mapped position.
                        if (selectedArray.contains(position)) {
                            listHolder.overlaylayout.setVisibility(View.VISIBLE);
                        } else {
                            listHolder.overlaylayout.setVisibility(View.GONE);
                        }

                        // The online/notify text is hidden first and shown only for paid members,
                        // so free members do not see it in list rows.
                        listHolder.notifyMeTxt.setVisibility(View.GONE);
                        if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                            listHolder.notifyMeTxt.setVisibility(View.VISIBLE);
                            listHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));
                            // Precedence: online status "Y" wins, then INSTANTALERT 1 shows the
                            // notified text, then 0 shows a tappable notify-me text; any other
                            // INSTANTALERT value hides it.
                            if (items.ONLINESTATUS != null && items.ONLINESTATUS.equals("Y")) {
                                listHolder.notifyMeTxt.setText(R.string.online);
                                listHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.bm_lightblack));
                                listHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable((R.drawable.online)), null, null, null);
                            } else if (items.INSTANTALERT == 1) {
                                listHolder.notifyMeTxt.setText(R.string.notified_msg);
                                listHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                                listHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                            } else if (items.INSTANTALERT == 0) {
                                listHolder.notifyMeTxt.setText(R.string.notify_me);
                                listHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                                // notifymeEnable receives the data index together with AppState
                                // Basiclist, which again relies on both lists sharing indices.
                                listHolder.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((SearchResultActivity) activity).notifymeEnable(pos_, AppState.getInstance().Basiclist);
                                    }
                                });
                                listHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                            } else {
                                listHolder.notifyMeTxt.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        //Card View
                        final ViewHolderCardView cardHolder = (ViewHolderCardView) holder;

                        // Card rows follow the same PROFILESTATUS rule, and the early return here
                        // also hides the action bar.
                        if (items.PROFILESTATUS != 1) {
                            cardHolder.srch_basicview_container_card.setVisibility(View.VISIBLE);
                            cardHolder.TimeReceived.setVisibility(View.GONE);

                            // The options icon shows only for Constants.CurrentReqType 1014, 1017
                            // and 1024; INVISIBLE keeps its space in the layout.
                            if (Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                                    Constants.CurrentReqType == 1024) {
                                cardHolder.ignored_markasvwd.setVisibility(View.VISIBLE);
                            } else {
                                cardHolder.ignored_markasvwd.setVisibility(View.INVISIBLE);
                            }

                            // pos1 captures the data index for the anonymous listener below.
                            final int pos1 = position;

                            cardHolder.ignored_markasvwd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!SearchResultActivity.IsLongPressListener) {
                                        ((SearchResultActivity) activity).ViewPopupInvoke(pos1, 1);
                                    }
                                }
                            });

                            cardHolder.srch_basicview_action_linear.setOnClickListener(new SearchAdapterClick(position));

                            // Card-specific photo loader, tag image and action texts;
                            // setListViewAction builds its listeners with actualpos 0.
                            mViewUtil.setMemberPhotoCard(items, cardHolder.image, cardHolder.blurr_image_text);
                            LoadPaymentTag(items, cardHolder);
                            setListViewAction(items, cardHolder, position);

                            if (items.ADDEDBADGECOUNT != null && !items.ADDEDBADGECOUNT.isEmpty() && !items.ADDEDBADGECOUNT.equals("0") && !AppState.getInstance().fromHoroMatches) {
                                cardHolder.badgeVerifyTag.setVisibility(View.VISIBLE);
                                cardHolder.badgeVerifyTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, items.ADDEDBADGECOUNT.equals("1") ? R.drawable.ic_tag_verified : R.drawable.ic_tag_muliple_verified), null, null, null);
                            } else {
                                cardHolder.badgeVerifyTag.setVisibility(View.GONE);
                            }

                            // The horoscope label is built as HTML and rendered through
                            // Html.fromHtml; a HOROPERCENT of 78 shows a bold green 78% followed
                            // by the horoscope_match string in black.
                            String matchesPercentage = "";
                            if (AppState.getInstance().fromHoroMatches && items.HOROPERCENT != null && !items.HOROPERCENT.equals("")) {
                                cardHolder.horo_percentange_icon.setVisibility(View.VISIBLE);
                                matchesPercentage = "<font color=#1ba261><b>" + items.HOROPERCENT + "%</b></font>" +  " <font color=#000000>" + activity.getResources().getString(R.string.horoscope_match) + "</font>";
                                cardHolder.horo_percentange_icon.setText(Html.fromHtml(matchesPercentage));
                            } else {
                                cardHolder.horo_percentange_icon.setVisibility(View.GONE);
                            }

                            cardHolder.image.setOnClickListener(new SearchAdapterClick(position, cardHolder.image));

                            // Highlighted cards get a light-blue background with radius 5, padding
                            // 3 and elevation 5; the else branch restores white with no padding
                            // and a maximum elevation of 0.
                            if (items.PROFILEHIGHLIGHTTYPE == 1) {
                                cardHolder.search_card_container.setCardBackgroundColor(Color.rgb(116, 197, 225));
                                cardHolder.search_card_container.setRadius(5);
                                cardHolder.search_card_container.setContentPadding(3, 3, 3, 3);
                                cardHolder.search_card_container.setMaxCardElevation(5);
                                cardHolder.search_card_container.setCardElevation(5);
                            } else {
                                cardHolder.search_card_container.setCardBackgroundColor(Color.WHITE);
                                cardHolder.search_card_container.setContentPadding(0, 0, 0, 0);
                                cardHolder.search_card_container.setMaxCardElevation(0);
                            }
                            cardHolder.srch_basicview_container.setBackgroundColor(Color.WHITE);
                        } else {
                            cardHolder.srch_basicview_container_card.setVisibility(View.GONE);
                            cardHolder.srch_basicview_action_linear.setVisibility(View.GONE);
                            return;
                        }


                        // Same selection overlay rule as list rows, keyed by data index.
                        if (selectedArray.contains(position)) {
                            cardHolder.overlaylayout.setVisibility(View.VISIBLE);
                        } else {
                            cardHolder.overlaylayout.setVisibility(View.GONE);
                        }

                        // Same online/notify precedence as list rows, but online text is white on
                        // the card.
                        if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                            cardHolder.notifyMeTxt.setVisibility(View.VISIBLE);
                            if (items.ONLINESTATUS != null && items.ONLINESTATUS.equals("Y")) {
                                cardHolder.notifyMeTxt.setText(R.string.online);
                                cardHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.white));
                                cardHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable((R.drawable.online)), null, null, null);
                            } else if (items.INSTANTALERT == 1) {
                                cardHolder.notifyMeTxt.setText(R.string.notified_msg);
                                cardHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                                cardHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                            } else if (items.INSTANTALERT == 0) {
                                cardHolder.notifyMeTxt.setText(R.string.notify_me);
                                cardHolder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                                cardHolder.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((SearchResultActivity) activity).notifymeEnable(pos_, AppState.getInstance().Basiclist);
                                    }
                                });
                                cardHolder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                            } else {
                                cardHolder.notifyMeTxt.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case TYPE_THIRD_BANNER:
                    // Payment banners are bound only when displayType is false; thirdprofilepromo
                    // 1 records that one was bound.
                    if (!displayType) {
                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner) holder, adapterPosition);
                    }
                    break;
                case TYPE_PAID_THIRD_BANEER:
                    if (!displayType) {
                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner) holder, adapterPosition);
                    }
                    break;

                case TYPE_TWELVETH_BANNER:
                    if (!displayType) {
                        // thirdprofilepromo becomes 3 when a payment banner was bound earlier and
                        // HEADER_FOR_MATCHES is 0, otherwise 2; the row then shows an accepted
                        // promo card.
                        if (thirdprofilepromo >= 1 && AppState.getInstance().HEADER_FOR_MATCHES == 0) {
                            thirdprofilepromo = 3;
                        } else {
                            thirdprofilepromo = 2;
                        }
                        setEIBanner((ViewHolderListEIpromo) holder, adapterPosition);
                    }
                    break;
                case TYPE_POST_EISHORTLIST:
                    ViewHolderEIHorzontalSuggestion horHolder = (ViewHolderEIHorzontalSuggestion) holder;
                    // The strip gets white backgrounds, a title formatted with
                    // POST_EI_SIMILARTOPROFILE, and visible list views on each bind.
                    horHolder.title_layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                    horHolder.titleTxt.setText(String.format(activity.getResources().getString(R.string.tv_vp_more_profiles_similar), AppState.getInstance().POST_EI_SIMILARTOPROFILE));
                    horHolder.memberlist.setVisibility(View.VISIBLE);
                    horHolder.horizontalView.setVisibility(View.VISIBLE);
                    horHolder.horizontalView.setBackgroundColor((ContextCompat.getColor(activity.getApplicationContext(), R.color.white)));
                    horHolder.memberlist.setBackgroundColor((ContextCompat.getColor(activity.getApplicationContext(), R.color.white)));
                    // A new horizontal layout manager that prefetches 4 items is built on each
                    // bind; it is attached only when suggestions exist.
                    LinearlayoutManager horizontalLayoutManagaer = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    horizontalLayoutManagaer.setItemPrefetchEnabled(true);
                    horizontalLayoutManagaer.setInitialPrefetchItemCount(4);
                    // An empty suggestion list shows the progress view with the checking message;
                    // the strip then has no layout manager or adapter until a later bind finds
                    // items.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() == 0) {
                        horHolder.ProgressBar.setVisibility(View.VISIBLE);
                        horHolder.progress_msg.setText(activity.getResources().getString(R.string.similar_profile_ckeck));
                    } else {
                        // The inner adapter is created here and stored in the activity's
                        // mPostEISuggestionadapter field, so the activity can reach it; its second
                        // argument is null. The progress view is hidden and the slide-in animation
                        // is attached.
                        horHolder.memberlist.setLayoutManager(horizontalLayoutManagaer);
                        ((SearchResultActivity) activity).mPostEISuggestionadapter =
                                new PostEISUggestionsAdapter(activity.getApplicationContext(), null, activity);
                        horHolder.memberlist.setAdapter(((SearchResultActivity) activity).mPostEISuggestionadapter);
                        horHolder.ProgressBar.setVisibility(View.GONE);
                        horHolder.memberlist.setAnimation(animation);
                    }
                    // Restores the saved horizontal scroll position, which is reset to 0 when the
                    // strip is closed.
                    horHolder.memberlist.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS);
                    horHolder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing clears the strip state in AppState; with POST_EI_SUGGESTIONS
                            // back at 0, getItemCount drops the extra row and getItemViewType
                            // stops returning the strip type on the full refresh below.
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
                            notifyDataSetChanged();
                        }
                    });
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the holder for a type code. Profile rows pick the list or card layout from
     * AppState.ViewType at creation time. Several types are gated: the onboarding banner needs
     * ONBOARD_BANNER 1, while the accept promo, the free payment banner, the promo variant and the
     * suggestion strip need displayType false. When a gate fails, or inflation throws, null is
     * returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == TYPE_ITEM) {
                if (!AppState.getInstance().ViewType) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.searchprofile_list_view_action, parent, false);
                    return new ViewHolderListView(itemView);
                } else {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.searchprofile_card_view_action, parent, false);
                    return new ViewHolderCardView(itemView);
                }
            }else if(viewType == TYPE_ONBOARD_BANNER){
                if (AppState.getInstance().ONBOARD_BANNER==1) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.memberslookingformebanner, parent, false);
                    return new ViewHolder_idealflow(itemView);
                }
            }
            else if (viewType == TYPE_FOOTER) {
                // The footer layout has no gate.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
                return new ViewHolderProgressBar(itemView);
            } else if (viewType == EI_ACCEPT) {
                if (!displayType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_eipromo, parent, false);
                    return new ViewHolderListEIpromo(itemView);
                }
            } else if (viewType == EI_PENDING) {
                // Pending promo cards have no displayType gate.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_pendingpromo, parent, false);
                return new ViewHolderListpendingtpromo(itemView);
            } else if (viewType == TYPE_THIRD_BANNER) {
                if (!displayType) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.payment_search_banner, parent, false);
                    return new ViewHolderListBanner(itemView);
                }
            } else if (viewType == TYPE_PAID_THIRD_BANEER) {
                // The paid banner reuses the payment banner layout and holder, with no displayType
                // gate.
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.payment_search_banner, parent, false);
                return new ViewHolderListBanner(itemView);
            } else if (viewType == TYPE_TWELVETH_BANNER) {
                if (!displayType) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.payment_eipromo, parent, false);
                    return new ViewHolderListEIpromo(itemView);
                }
            } else{
                if (viewType == TYPE_POST_EISHORTLIST && !displayType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                    return new ViewHolderEIHorzontalSuggestion(itemView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Holds the list-row views, looked up once per inflation so that binding does not repeat
     * findViewById.
     */
    public class ViewHolderListView extends RecyclerView.ViewHolder {

        public final TextView Online_txt;
        public final ImageView Online;
        public final TextView shrt_txt;
        public final ImageView shrt;
        public final TextView exp;
        public final TextView TimeReceived;
        public final ImageView image;
        public final TextView blurr_image_listtxt;
        public final LinearLayout srch_basicview_container;
        public final LinearLayout srch_basicview_container_list;
        public final TextView req_phototxt;
        public final TextView MatriID;
        public final TextView IDName;
        public final TextView Name;
        public final TextView notifyMeTxt;
        public AppCompatTextView payment_promo_tag;
        public AppCompatTextView horo_percentange_icon;
        public AppCompatTextView horoTagText;
        public final View overlaylayout;
        public RelativeLayout srch_basicview_action_linear;
        public ImageView ignored_markasvwd;
        public AppCompatTextView badgeVerifyTag;
        public final LinearLayout singleclick;
        public final LinearLayout list_action_new;
        public ImageView list_action_Interest;
        public ImageView list_action_Skip;
        public ImageView action_compose;
        public final TextView list_action_title;
        public final TextView action_singleclick;
        public final TextView list_action_title_reg;
        public ImageView ivReload;


        public ViewHolderListView(View itemView) {
            super(itemView);

            exp = itemView.findViewById(R.id.srch_basic_exp_action);
            action_singleclick = (TextView) itemView.findViewById(R.id.action_singleclick);
            action_compose = (ImageView) itemView.findViewById(R.id.action_compose);
            singleclick = (LinearLayout) itemView.findViewById(R.id.singleclick);
            list_action_new = (LinearLayout) itemView.findViewById(R.id.list_action_new);
            list_action_title = (TextView) itemView.findViewById(R.id.list_action_title);
            list_action_Skip = (ImageView) itemView.findViewById(R.id.list_action_Skip);
            list_action_Interest = (ImageView) itemView.findViewById(R.id.list_action_Interest);
            list_action_title_reg = (TextView) itemView.findViewById(R.id.list_action_title_regional);

            Online_txt = itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            shrt_txt = itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = itemView.findViewById(R.id.srch_basic_shrt_delete);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);
            ignored_markasvwd = (ImageView) itemView.findViewById(R.id.more_options);

            srch_basicview_container = itemView.findViewById(R.id.SingleProfile);
            image = itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt);
            MatriID = itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = (AppCompatTextView) itemView.findViewById(R.id.payment_banner_tag);
            horo_percentange_icon = (AppCompatTextView) itemView.findViewById(R.id.horo_percentange_icon);
            horoTagText = (AppCompatTextView) itemView.findViewById(R.id.horo_percentangeTag);
            badgeVerifyTag = (AppCompatTextView) itemView.findViewById(R.id.badge_verify_tag);
            notifyMeTxt = (TextView) itemView.findViewById(R.id.notifyMeTxt);


            TimeReceived = itemView.findViewById(R.id.srch_res_profile_time);

            overlaylayout = itemView.findViewById(R.id.overlaylayout);
            srch_basicview_container_list = itemView.findViewById(R.id.srch_basicview_container_list);

            // The initial visibilities match what the bind applies again: time hidden, options
            // visible, then the LISTVIEWFLAG choice between the new action strip and the interest
            // button.
            TimeReceived.setVisibility(View.GONE);
            ignored_markasvwd.setVisibility(View.VISIBLE);
            ivReload = (ImageView) itemView.findViewById(R.id.ivReload);

            // LISTVIEWFLAG 1 with a non-paid member hides the options icon (INVISIBLE keeps its
            // space) and the interest button, and shows the action strip.
            if ((Integer) new PreferenceHelper().getValueOrDefault("LISTVIEWFLAG", 0) == 1 &&
                    !AppState.getInstance().getMemberType().equals("P")) {
                ignored_markasvwd.setVisibility(View.INVISIBLE);
                exp.setVisibility(View.GONE);
                list_action_new.setVisibility(View.VISIBLE);
            } else {
                ignored_markasvwd.setVisibility(View.VISIBLE);
                list_action_new.setVisibility(View.GONE);
                exp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a text tag for premium or assisted highlight types, hiding it first so a recycled row
     * does not keep another profile's tag; the NRI wording is chosen when NRITAG is 1.
     */
    private void LoadPaymentTagList(BasicProfile items, ViewHolderListView holder) {
        try {
            holder.payment_promo_tag.setVisibility(View.GONE);
            // HIGHLIGHTTYPE values CPM, C, CS, CP and CA, compared ignoring case, share the
            // premium text; a null HIGHLIGHTTYPE leaves the tag hidden.
            if (items.HIGHLIGHTTYPE != null && (items.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || items.HIGHLIGHTTYPE.equalsIgnoreCase("C") ||
                    items.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || items.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || items.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {//premium member
                holder.payment_promo_tag.setVisibility(View.VISIBLE);
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setText(this.activity.getString(R.string.prem_mem_nri));
                } else {
                    holder.payment_promo_tag.setText(this.activity.getString(R.string.prem_mem));
                }
            } else if (items.HIGHLIGHTTYPE != null && items.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {//assisted member
                // AM gets the assisted text, with the same NRI choice.
                holder.payment_promo_tag.setVisibility(View.VISIBLE);
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setText(this.activity.getString(R.string.assisted_mem_nri));
                } else {
                    holder.payment_promo_tag.setText(this.activity.getString(R.string.assisted_mem));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card counterpart that sets tag images; it has no try block of its own, so errors reach
     * onBindViewHolder's handler.
     */
    private void LoadPaymentTag(BasicProfile items, ViewHolderCardView holder) {
        holder.payment_promo_tag.setVisibility(View.GONE);
        if (items.HIGHLIGHTTYPE != null && (items.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || items.HIGHLIGHTTYPE.equalsIgnoreCase("C") ||
                items.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || items.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || items.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {//premium member
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            // Premium images are the same in grid and list modes; only the assisted images differ,
            // vp_tag_assisted* in grid mode and tag_assisted* otherwise.
            if (AppState.getInstance().ViewType) {
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium);
                }
            } else {
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium);
                }
            }
        } else if (items.HIGHLIGHTTYPE != null && items.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {//assisted member
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            if (AppState.getInstance().ViewType) {
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted);
                }
            } else {
                if (items.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_assisted_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_assisted);
                }
            }
        }
    }

    /**
     * Returns the last value in the series pos, pos + 60, pos + 120 and so on that is at most len,
     * or pos itself when pos already exceeds len. Examples: (5, 130) steps through 5, 65, 125 and
     * 185 and returns 125; (5, 3) never loops, 5 - 60 is negative, so 5 is returned. Callers test
     * position >= result to tell whether a slot lies at or before the position, and divide the
     * result by 60 to count repeats.
     */
    private int getbannerposition(int pos, int len) {
        while (pos <= len) {
            pos = pos + 60;
        }
        // Steps back over the value that passed len; callers pass values below 60, so this goes
        // negative only when the loop never ran.
        int returnpos = pos - 60;

        return (returnpos >= 0 ? returnpos : pos);
    }

    /**
     * Card-row views; the constructor styles the time label once (black shadow, white text), and
     * binding only hides it.
     */
    public class ViewHolderCardView extends RecyclerView.ViewHolder {

        public final TextView Online_txt;
        public final ImageView Online;
        public final TextView shrt_txt;
        public final ImageView shrt;
        public final TextView exp;
        public final TextView TimeReceived;
        public final ImageView image;
        public final LinearLayout srch_basicview_container;
        public final TextView blurr_image_text;
        public final TextView MatriID;
        public final TextView IDName;
        public final TextView Name;
        public final TextView notifyMeTxt;
        public RelativeLayout srch_basicview_action_linear;
        public ImageView ignored_markasvwd;
        public ImageView payment_promo_tag;
        public AppCompatTextView horo_percentange_icon;
        public AppCompatTextView badgeVerifyTag;
        public final View overlaylayout;
        public CardView search_card_container;
        public FrameLayout srch_basicview_container_card;

        public ViewHolderCardView(View itemView) {
            super(itemView);

            exp = itemView.findViewById(R.id.srch_basic_exp_action);
            Online_txt = itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            shrt_txt = itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = itemView.findViewById(R.id.srch_basic_shrt_delete);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);

            srch_basicview_container_card = (FrameLayout) itemView.findViewById(R.id.card_view_single_profile);

            image = itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_text = (TextView) itemView.findViewById(R.id.blurr_image_title);
            TimeReceived = itemView.findViewById(R.id.srch_res_profile_time);
            MatriID = itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            notifyMeTxt = (TextView) itemView.findViewById(R.id.notifyMeTxt);
            payment_promo_tag = (ImageView) itemView.findViewById(R.id.payment_banner_tag);
            badgeVerifyTag = (AppCompatTextView) itemView.findViewById(R.id.badge_verify_tag);
            horo_percentange_icon = (AppCompatTextView) itemView.findViewById(R.id.horo_percentange_icon);

            search_card_container = (CardView) itemView.findViewById(R.id.search_card_container);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container);
            ignored_markasvwd = (ImageView) itemView.findViewById(R.id.more_options);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);

            TimeReceived.setVisibility(View.GONE);
            TimeReceived.setShadowLayer(1, 0, 0, ContextCompat.getColor(activity, R.color.bm_black));
            TimeReceived.setTextColor(ContextCompat.getColor(activity, R.color.white));

            // Same CurrentReqType rule for the options icon as in the bind.
            if (Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                    Constants.CurrentReqType == 1024) {
                ignored_markasvwd.setVisibility(View.VISIBLE);
            } else {
                ignored_markasvwd.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Click handler shared by profile rows, action buttons and banners. It carries the data index
     * of its row and, depending on the constructor, the photo view, the profile and an actualpos;
     * onClick routes by the tapped view's id to the hosting SearchResultActivity.
     */
    public class SearchAdapterClick implements View.OnClickListener {

        /**
         * Data index passed to the activity calls.
         */
        public final int position;
        /**
         * Photo view handed to the interest, shortlist, chat and photo calls; null when built with
         * the position-only constructor.
         */
        public ImageView imageview;
        public View v;
        /**
         * Profile passed to InvokeChat; only the constructor that takes a BasicProfile sets it,
         * and that constructor is used for the chat icon.
         */
        public BasicProfile items;
        /**
         * Extra position forwarded to ExpressInterestInvoke and ShortListProfileInvoke; list rows
         * pass adapterPosition, while card rows pass 0.
         */
        public int actualpos;

        public SearchAdapterClick(int position, View v) {
            this.position = position;
            this.v = v;
        }

        public SearchAdapterClick(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
            this.actualpos = 0;
        }

        public SearchAdapterClick(int position, BasicProfile items, ImageView imageview) {
            this.items = items;
            this.imageview = imageview;
            this.position = position;
            this.actualpos = 0;
        }

        public SearchAdapterClick(int position, ImageView imageview, int pos) {
            this.imageview = imageview;
            this.position = position;
            this.actualpos = pos;
        }

        /**
         * Position-only form, used for banners and containers that need no photo.
         */
        public SearchAdapterClick(int position) {
            this.position = position;
        }

        /**
         * Checks come first: the click is dropped when preventDoubleClick() returns an empty
         * string, and a toast is shown when there is no network. Routing then happens only while
         * AppState.IGNORE_PROFILE_FLAG is true.
         */
        @Override
        public void onClick(View v) {
            if (Constants.preventDoubleClick().equals("")) {
                return;
            }
            if (!Config.getInstance().isNetworkAvailable()) {
                Toast.makeText(activity, R.string.check_network_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            // Copies the previous screen label into EVENT_ACTION before some branches below
            // overwrite EVENT_PRE_ACTION.
            GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
            if (AppState.getInstance().IGNORE_PROFILE_FLAG) {
                // Most actions are skipped while SearchResultActivity.IsLongPressListener is set;
                // opening a profile from the body, the name or the photo in that mode, and banner
                // taps, are not blocked.
                switch (v.getId()) {
                    case R.id.srch_basic_exp_action: //interest
                        GAVariables.EVENT_PRE_ACTION = "SearchResults";
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).ExpressInterestInvoke(position, imageview, activity, actualpos);
                        }
                        break;

                    case R.id.srch_basic_shrt_delete: //shortList
                    case R.id.srch_basic_shrt_delete_text: //shortList Text
                        // Grid and list screens set their analytics label only if
                        // SearchResultFragment.currentScreen already names that screen; otherwise
                        // EVENT_PRE_ACTION is left as it was.
                        if (AppState.getInstance().ViewType) {
                            if (SearchResultFragment.currentScreen.equals("Matches-Grid"))
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                        } else {
                            if (SearchResultFragment.currentScreen.equals("Matches-List"))
                                GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).ShortListProfileInvoke(position, imageview, activity, actualpos);
                        }
                        break;

                    case R.id.srch_res_mem_nam_txt_id: //Information (view profile)
                        if (Config.getInstance().isNetworkAvailable()) {
                            ((SearchResultActivity) activity).ViewProfileCall(position);
                        } else {
                            Toast.makeText(activity, R.string.check_network_connection, Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.SingleProfile:
                    case R.id.srch_basicview_action_linear:
                        ((SearchResultActivity) activity).ViewProfileCall(position);
                        // Opening the profile from the row also blanks EIParams.primaryValue and
                        // secondaryValue after the call.
                        EIParams.primaryValue = "";
                        EIParams.secondaryValue = "";
                        break;

                    case R.id.srch_res_mem_online_txt_id_matchingprofile: //Chat
                        if (AppState.getInstance().ViewType) {
                            if (SearchResultFragment.currentScreen.equals("Matches-Grid"))
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                        } else {
                            if (SearchResultFragment.currentScreen.equals("Matches-List"))
                                GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).InvokeChat(items, imageview, position, activity);
                        }
                        break;

                    case R.id.srch_res_mem_photo_img_id: //full-screen photo
                        // In list mode outside long-press, the photo opens full screen and
                        // VpCommonDet.mfromEnlargeEi_pos gets the next data index if Basiclist has
                        // one: position 4 of 10 stores 5, and the last position stores nothing.
                        // Otherwise the profile opens.
                        if (!SearchResultActivity.IsLongPressListener && !AppState.getInstance().ViewType) {
                            ((SearchResultActivity) activity).PhotoInvoke(position, imageview, activity);
                            if (position + 1 < AppState.getInstance().Basiclist.size())
                                VpCommonDet.mfromEnlargeEi_pos = position + 1;
                        } else {
                            ((SearchResultActivity) activity).ViewProfileCall(position);
                        }
                        break;

                    case R.id.pymt_search_banner:
                    case R.id.search_img_promo: //banner

                        // rand 1 to 3 selects which analytics label records the click; other
                        // values send no event.
                        if (AppState.getInstance().rand == 1) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");
                        } else if (AppState.getInstance().rand == 2) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
                        } else if (AppState.getInstance().rand == 3) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
                        }

                        // A non-empty PAYMENTEXPIRYBANNER routes to Banner_PAID, otherwise to
                        // Banner.
                        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {
                            ((SearchResultActivity) activity).Banner_PAID();
                        } else {
                            ((SearchResultActivity) activity).Banner();
                        }

                        break;

                    case R.id.action_singleclick:

                        // Same as the interest case but with the extra argument 1.
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).ExpressInterestInvoke(position, imageview, activity, actualpos, 1);
                        }
                        break;

                    case R.id.list_action_Interest:
                        GAVariables.EVENT_PRE_ACTION = "SearchResults";
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).ExpressInterestInvoke(position, imageview, activity, actualpos);
                        }
                        break;

                    case R.id.list_action_Skip:
                        if (!SearchResultActivity.IsLongPressListener) {
                            ((SearchResultActivity) activity).ViewPopupInvoke(position, 1);
                        }
                        break;

                    // Compose logs an analytics event, then makes the same ExpressInterestInvoke
                    // call as the interest button.
                    case R.id.action_compose:
                        if (!SearchResultActivity.IsLongPressListener) {
                            AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION, "Compose Mail-Click");
                            ((SearchResultActivity) activity).ExpressInterestInvoke(position, imageview, activity, actualpos);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Footer views: the label, the tappable container and the spinner.
     */
    public class ViewHolderProgressBar extends RecyclerView.ViewHolder {
        public TextView load_more_tab_view;
        public LinearLayout search_footer_container;
        public ProgressBar load_more_progressBar;

        public ViewHolderProgressBar(View itemView) {
            super(itemView);
            load_more_tab_view = (TextView) itemView.findViewById(R.id.load_more_tab_view);
            search_footer_container = (LinearLayout) itemView.findViewById(R.id.search_footer_container);

            load_more_progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
        }
    }

    /**
     * Views of the payment banner layout shared by the free and paid banner types; setBanner
     * chooses which sections show.
     */
    public class ViewHolderListBanner extends RecyclerView.ViewHolder {

        public LinearLayout paymt_one, linear_search_img_promo;
        public LinearLayout paymt_two, paymt_thre, paymnt_newrenew;
        public ImageView img_promo, search_img_promo;
        public TextView promo_txt, promo_btn, renew_note, renew_txt2, renew_txt1;
        public FrameLayout pymt_search_banner;

        public ViewHolderListBanner(View itemView) {
            super(itemView);
            paymt_one = (LinearLayout) itemView.findViewById(R.id.paymnt1);
            paymt_two = (LinearLayout) itemView.findViewById(R.id.paymnt2);
            paymt_thre = (LinearLayout) itemView.findViewById(R.id.paymnt3);
            paymnt_newrenew = (LinearLayout) itemView.findViewById(R.id.paymnt_newrenew);
            linear_search_img_promo = (LinearLayout) itemView.findViewById(R.id.linear_search_img_promo);
            img_promo = (ImageView) itemView.findViewById(R.id.img_promo);
            search_img_promo = (ImageView) itemView.findViewById(R.id.search_img_promo);
            promo_txt = (TextView) itemView.findViewById(R.id.promo_txt);
            promo_btn = (TextView) itemView.findViewById(R.id.promo_btn);
            renew_note = (TextView) itemView.findViewById(R.id.renew_note);
            renew_txt2 = (TextView) itemView.findViewById(R.id.renew_txt2);
            renew_txt1 = itemView.findViewById(R.id.renew_txt1);
            pymt_search_banner = (FrameLayout) itemView.findViewById(R.id.pymt_search_banner);
        }
    }

    /**
     * Views of the horizontal suggestion strip.
     */
    public class ViewHolderEIHorzontalSuggestion extends RecyclerView.ViewHolder {
        public RecyclerView memberlist;
        public WrapContentViewPager memCard;
        public RelativeLayout title_layout;
        public ImageView closeView;
        public LinearLayout horizontalView;
        public TextView titleTxt;
        public LinearLayout ProgressBar;
        public TextView progress_msg;

        public ViewHolderEIHorzontalSuggestion(View itemView) {
            super(itemView);
            title_layout = (RelativeLayout) itemView.findViewById(R.id.title_layout);
            closeView = (ImageView) itemView.findViewById(R.id.closeView);
            horizontalView = (LinearLayout) itemView.findViewById(R.id.horizontalView);
            titleTxt = (TextView) itemView.findViewById(R.id.titleTxt);
            memberlist = (RecyclerView) itemView.findViewById(R.id.memberlist);
            memCard = (WrapContentViewPager) itemView.findViewById(R.id.pending_card);
            ProgressBar = (LinearLayout) itemView.findViewById(R.id.ProgressBar);
            progress_msg = (TextView) itemView.findViewById(R.id.progress_msg);
            // Defaults: progress hidden, list shown, card pager hidden; the bind turns progress
            // back on while no suggestions have arrived.
            ProgressBar.setVisibility(View.GONE);
            memberlist.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
            memCard.setVisibility(View.GONE);
        }
    }

    /**
     * Views of the accepted-interest promo card filled by setEIBanner.
     */
    public class ViewHolderListEIpromo extends RecyclerView.ViewHolder {

        public TextView call_now, eipromotext_view2, eipromotext_view, eipromo_name;
        public ImageView eipromoimg;
        public LinearLayout eipromo;

        public ViewHolderListEIpromo(View itemView) {
            super(itemView);
            call_now = (TextView) itemView.findViewById(R.id.call_now);
            eipromotext_view2 = (TextView) itemView.findViewById(R.id.eipromotext_view2);
            eipromotext_view = (TextView) itemView.findViewById(R.id.eipromotext_view);
            eipromo_name = (TextView) itemView.findViewById(R.id.eipromo_name);
            eipromoimg = (ImageView) itemView.findViewById(R.id.eipromoimg);
            eipromo = (LinearLayout) itemView.findViewById(R.id.eipromo);
        }
    }

    /**
     * Views of the pending-interest promo card filled by setEIpendingBanner.
     */
    public class ViewHolderListpendingtpromo extends RecyclerView.ViewHolder {
        public TextView pending_view_phone_num, eipendingpromotext_view2, eipendingpromotext_view, eipendingpromo_name;
        public ImageView eipendingpromoimg;
        public LinearLayout eipendingpromo;

        public ViewHolderListpendingtpromo(View itemView) {
            super(itemView);
            pending_view_phone_num = (TextView) itemView.findViewById(R.id.pending_view_phone_num);
            eipendingpromotext_view2 = (TextView) itemView.findViewById(R.id.eipendingpromotext_view2);
            eipendingpromotext_view = (TextView) itemView.findViewById(R.id.eipendingpromotext_view);
            eipendingpromo_name = (TextView) itemView.findViewById(R.id.eipendingpromo_name);
            eipendingpromoimg = (ImageView) itemView.findViewById(R.id.eipendingpromoimg);
            eipendingpromo = (LinearLayout) itemView.findViewById(R.id.eipendingpromo);
        }
    }


    /**
     * Fills a list row's name, details, chat, horoscope, shortlist and interest or mail controls.
     * pos is the data index used for activity calls, and pos_ is the adapter position passed as
     * actualpos to the shortlist and action listeners. Errors are printed and leave the rest of
     * the row unbound.
     */
    private void setListViewActionList(BasicProfile items, ViewHolderListView listViewHolder, final int pos, final int pos_) {
        try {
            listViewHolder.srch_basicview_action_linear.setVisibility(View.VISIBLE);

            listViewHolder.MatriID.setText(Constants.fromAppHtml(items.MATRIID));
            listViewHolder.IDName.setText(Constants.fromAppHtml(items.NAME));

            // Names longer than 20 characters are cut to the first 19 plus "...", so a
            // 25-character name shows 22 characters; shorter names keep the full text set just
            // before.
            if (items.NAME.length() > 20) {
                listViewHolder.IDName.setText(Constants.fromAppHtml(items.NAME.subSequence(0, 19).toString() + "..."));
            }
            listViewHolder.Name.setText(Constants.fromAppHtml(items.BasicDetails));

            // The chat icon's listener is the only one here built with the profile, which
            // InvokeChat needs.
            listViewHolder.Online.setOnClickListener(new SearchAdapterClick(pos, items, listViewHolder.image));

            // Online "Y" clears any tint, then applies green with the chat-now text; otherwise a
            // grey tint with the last-login text.
            if (items.ONLINESTATUS != null && items.ONLINESTATUS.equals("Y")) {
                listViewHolder.Online.setColorFilter(null);
                listViewHolder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
                listViewHolder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), PorterDuff.Mode.SRC_ATOP);
                listViewHolder.Online_txt.setText(activity.getResources().getString(R.string.chat_now));
            } else {
                listViewHolder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
                listViewHolder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
                listViewHolder.Online_txt.setText(items.LASTLOGIN);
            }

            // The percentage and its tag show only on horoscope-match screens with a non-empty
            // HOROPERCENT; a value of 82 shows as 82%.
            if (AppState.getInstance().fromHoroMatches && items.HOROPERCENT != null && !items.HOROPERCENT.equals("")) {
                listViewHolder.horo_percentange_icon.setVisibility(View.VISIBLE);
                listViewHolder.horoTagText.setVisibility(View.VISIBLE);
                listViewHolder.horo_percentange_icon.setText(items.HOROPERCENT + "%");
            } else {
                listViewHolder.horo_percentange_icon.setVisibility(View.GONE);
                listViewHolder.horoTagText.setVisibility(View.GONE);
            }

            // The shortlist icon is the same drawable either way; only the tint (orange for "Y",
            // grey otherwise) and the label change.
            if (items.PROFILESHORTLISTED.equals("Y")) {
                listViewHolder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                listViewHolder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), PorterDuff.Mode.SRC_ATOP);
                listViewHolder.shrt_txt.setText(R.string.srch_basic_shortlisted);

            } else {
                listViewHolder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                listViewHolder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                listViewHolder.shrt_txt.setText(R.string.srch_basic_shortlist);

            }
            listViewHolder.shrt.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));
            listViewHolder.shrt_txt.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));

            // Status codes are tested before member type: 2, 3, 5 and 6 show a green status button
            // whose tap opens the profile, and they hide the single-click and new action views.
            // Per the resources used, the four statuses are interest sent, interest received, mail
            // sent and mail received.
            if (items.EIPMDET == 2) {
                listViewHolder.singleclick.setVisibility(View.GONE);
                listViewHolder.list_action_new.setVisibility(View.GONE);
                listViewHolder.exp.setVisibility(View.VISIBLE);
                listViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.interest_sent), null, null, null);
                listViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));

                listViewHolder.exp.setText(R.string.interestSent);
                listViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultActivity) activity).ViewProfileCall(pos);
                    }
                });
            } else if (items.EIPMDET == 3) {
                listViewHolder.singleclick.setVisibility(View.GONE);
                listViewHolder.list_action_new.setVisibility(View.GONE);
                listViewHolder.exp.setVisibility(View.VISIBLE);
                listViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.interest_recd), null, null, null);
                listViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewHolder.exp.setText(R.string.interestrecv);
                listViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultActivity) activity).ViewProfileCall(pos);
                    }
                });
            } else if (items.EIPMDET == 5) {
                listViewHolder.singleclick.setVisibility(View.GONE);
                listViewHolder.list_action_new.setVisibility(View.GONE);
                listViewHolder.exp.setVisibility(View.VISIBLE);
                listViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.mail_sent), null, null, null);
                listViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // mail_to_message 1 swaps in the message wording.
                if (mail_to_message == 1)
                    listViewHolder.exp.setText(R.string.mail_to_message_text_sent);
                else
                    listViewHolder.exp.setText(R.string.srch_basic_mail_sent);
                listViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultActivity) activity).ViewProfileCall(pos);
                    }
                });
            } else if (items.EIPMDET == 6) {
                listViewHolder.singleclick.setVisibility(View.GONE);
                listViewHolder.list_action_new.setVisibility(View.GONE);
                listViewHolder.exp.setVisibility(View.VISIBLE);
                listViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.mail_recd), null, null, null);
                listViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                if (mail_to_message == 1)
                    listViewHolder.exp.setText(R.string.srch_basic_message_recv);
                else
                    listViewHolder.exp.setText(R.string.srch_basic_mail_recv);
                listViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultActivity) activity).ViewProfileCall(pos);
                    }
                });
            } else if (items.EIPMDET == 1 || AppState.getInstance().getMemberType().equals("F")) {
                // Status 1, or a free member without one of the status codes above, gets an
                // interest action: the new like/skip strip when LISTVIEWFLAG is 1 for a non-paid
                // member, otherwise the standard interest button.
                listViewHolder.singleclick.setVisibility(View.GONE);
                if ((Integer) new PreferenceHelper().getValueOrDefault("LISTVIEWFLAG", 0) == 1 && !AppState.getInstance().getMemberType().equals("P")) {
                    listViewHolder.exp.setVisibility(View.GONE);
                    listViewHolder.list_action_new.setVisibility(View.VISIBLE);
                    // English keeps list_action_title visible and hides the regional view; any
                    // other language shows list_action_title_reg and hides list_action_title.
                    if (language.equalsIgnoreCase("en")) {
                        listViewHolder.list_action_title.setVisibility(View.VISIBLE);
                        listViewHolder.list_action_title_reg.setVisibility(View.GONE);
                        listViewHolder.list_action_title.setText(AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile)
                                : activity.getResources().getString(R.string.like_his_profile));
                    } else {
                        listViewHolder.list_action_title.setVisibility(View.GONE);
                        listViewHolder.list_action_title_reg.setVisibility(View.VISIBLE);
                        listViewHolder.list_action_title.setText(AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile)
                                : activity.getResources().getString(R.string.like_his_profile));
                    }
                    listViewHolder.list_action_Interest.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));
                    listViewHolder.list_action_Skip.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));

                } else {
                    listViewHolder.list_action_new.setVisibility(View.GONE);
                    listViewHolder.exp.setVisibility(View.VISIBLE);
                    listViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.send_interest), null, null, null);
                    listViewHolder.exp.setText(R.string.interest);
                    listViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
                    listViewHolder.exp.setBackgroundResource(R.drawable.interest_drawable);
                    listViewHolder.exp.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));
                }

            } else if (items.EIPMDET == 4 || AppState.getInstance().getMemberType().equals("P")) {
                // Status 4, or a paid member without a matching status, gets the single-click mail
                // action with the compose icon, and the interest button and strip are hidden. A
                // profile whose status matches nothing and whose member type is neither F nor P
                // keeps its recycled action views.
                listViewHolder.singleclick.setVisibility(View.VISIBLE);
                listViewHolder.list_action_new.setVisibility(View.GONE);
                listViewHolder.exp.setVisibility(View.GONE);

                if (mail_to_message == 1)
                    listViewHolder.action_singleclick.setText(R.string.mail_to_message_text);
                else
                    listViewHolder.action_singleclick.setText(R.string.srch_basic_mail);

                listViewHolder.action_compose.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));
                listViewHolder.action_singleclick.setOnClickListener(new SearchAdapterClick(pos, listViewHolder.image, pos_));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Card-row counterpart of setListViewActionList with the same order of status and member-type
     * tests, but it changes only the one action button's icon, text, colours and listener. Its
     * listeners carry actualpos 0, and it has no try block of its own.
     */
    private void setListViewAction(BasicProfile items, final ViewHolderCardView cardViewHolder, final int pos) {

        if (!AppState.getInstance().ViewType)
            cardViewHolder.srch_basicview_action_linear.setVisibility(View.VISIBLE);

        if (!AppState.getInstance().ViewType)
            cardViewHolder.srch_basicview_action_linear.setVisibility(View.VISIBLE);

        // List mode renders the ID through fromAppHtml; grid mode shows it in parentheses as plain
        // text.
        if (!AppState.getInstance().ViewType) {
            cardViewHolder.MatriID.setText(Constants.fromAppHtml(items.MATRIID));
        } else {
            cardViewHolder.MatriID.setText("(" + items.MATRIID + ")");
        }
        cardViewHolder.IDName.setText(Constants.fromAppHtml(items.NAME));


        // Same 20-character cut as list rows: the first 19 characters plus "...".
        if (items.NAME.length() > 20) {
            cardViewHolder.IDName.setText(Constants.fromAppHtml(items.NAME.subSequence(0, 19).toString() + "..."));
        }

        cardViewHolder.Name.setText(Constants.fromAppHtml(items.BasicDetails));

        cardViewHolder.Online.setOnClickListener(new SearchAdapterClick(pos, items, cardViewHolder.image));

        if (items.ONLINESTATUS != null && items.ONLINESTATUS.equals("Y")) {
            cardViewHolder.Online.setColorFilter(null);
            cardViewHolder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            cardViewHolder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), PorterDuff.Mode.SRC_ATOP);
            cardViewHolder.Online_txt.setText(activity.getResources().getString(R.string.chat_now));
        } else {
            cardViewHolder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            cardViewHolder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
            cardViewHolder.Online_txt.setText(items.LASTLOGIN);
        }

        if (items.PROFILESHORTLISTED.equals("Y")) {
            cardViewHolder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
            cardViewHolder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), PorterDuff.Mode.SRC_ATOP);
            cardViewHolder.shrt_txt.setText(R.string.srch_basic_shortlisted);
        } else {
            cardViewHolder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
            cardViewHolder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
            cardViewHolder.shrt_txt.setText(R.string.srch_basic_shortlist);
        }

        cardViewHolder.shrt.setOnClickListener(new SearchAdapterClick(pos, cardViewHolder.image, 0));
        cardViewHolder.shrt_txt.setOnClickListener(new SearchAdapterClick(pos, cardViewHolder.image, 0));

        // Status codes 2, 3, 5 and 6 turn the button into a green status label whose tap opens the
        // profile.
        if (items.EIPMDET == 2) {

            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.interest_sent), null, null, null);
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            cardViewHolder.exp.setText(R.string.interestSent);
            cardViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultActivity) activity).ViewProfileCall(pos);
                }
            });
        } else if (items.EIPMDET == 3) {
            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.interest_recd), null, null, null);
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            cardViewHolder.exp.setText(R.string.interestrecv);
            cardViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultActivity) activity).ViewProfileCall(pos);
                }
            });
        } else if (items.EIPMDET == 5) {
            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.mail_sent), null, null, null);
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            cardViewHolder.exp.setText(R.string.srch_basic_mail_sent);
            cardViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultActivity) activity).ViewProfileCall(pos);
                }
            });
        } else if (items.EIPMDET == 6) {
            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.mail_recd), null, null, null);
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            cardViewHolder.exp.setText(R.string.srch_basic_mail_recv);
            cardViewHolder.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultActivity) activity).ViewProfileCall(pos);
                }
            });
        } else if (items.EIPMDET == 1 || AppState.getInstance().getMemberType().equals("F")) {
            // The free-member interest and paid-member mail buttons use the two-argument
            // SearchAdapterClick, so actualpos stays 0.
            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.send_interest), null, null, null);
            cardViewHolder.exp.setText(R.string.interest);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawable);
            cardViewHolder.exp.setOnClickListener(new SearchAdapterClick(pos, cardViewHolder.image));
        } else if (items.EIPMDET == 4 || AppState.getInstance().getMemberType().equals("P")) {
            // Paid members see the mail icon, with the message wording when mail_to_message is 1.
            cardViewHolder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.send_mail), null, null, null);
            cardViewHolder.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            cardViewHolder.exp.setBackgroundResource(R.drawable.interest_drawable);
            if (mail_to_message == 1)
                cardViewHolder.exp.setText(R.string.mail_to_message_text);
            else
                cardViewHolder.exp.setText(R.string.srch_basic_mail);
            cardViewHolder.exp.setOnClickListener(new SearchAdapterClick(pos, cardViewHolder.image));
        }
    }

    /**
     * Toggles a data index in the selection, refreshes all rows so the overlays update, then
     * retitles the action mode as the count followed by the search_res_selected string, for
     * example 3 selected. AppState actionmode must be set before this is called, since it is used
     * without a check.
     */
    public void setNewSelection(Integer position) {
        if (selectedArray.contains(position)) {
            // position is an Integer, so this calls remove(Object) and deletes the value; an int
            // argument would call remove(int) and delete by list index instead.
            selectedArray.remove(position);
        } else {
            selectedArray.add(position);
        }
        notifyDataSetChanged();
        AppState.getInstance().actionmode.setTitle(selectedArray.size() + " " + this.activity.getResources().getString(R.string.search_res_selected));
    }

    /**
     * Empties the selection and refreshes so the overlays hide; the action mode title is left
     * unchanged.
     */
    @SuppressLint("UseSparseArrays")
    public void clearSelection() {
        selectedArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show on the next bind.
     */
    public ArrayList<Integer> getSelection() {
        return selectedArray;
    }

    /**
     * Binds the payment banner. Later blocks override earlier ones: renewal, then expiry image,
     * then renewal text, which hides the image again. paymentmatchespromo may be null.
     */
    private void setBanner(ViewHolderListBanner _bannerholer, int position) {

        // Sets the analytics label by the current view mode at bind time.
        if (AppState.getInstance().ViewType)
            GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
        else
            GAVariables.EVENT_PRE_ACTION = "Matches-List";
        // Cached in the field that the promo click handlers also read.
        membertype = AppState.getInstance().getMemberType();
        // A non-empty promo URL first hides the image section; the branches below show it again
        // when they load the image.
        if (AppState.getInstance().paymentmatchespromo != null && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase(""))
            _bannerholer.linear_search_img_promo.setVisibility(View.GONE);

        // For any PAYMENTPROMOTYPE other than 2 with a non-empty promo URL, each rand value,
        // including values outside 1 to 3, loads the same image into search_img_promo.
        if (AppState.getInstance().PAYMENTPROMOTYPE != 2 && AppState.getInstance().paymentmatchespromo != null && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {

            if (AppState.getInstance().rand == 1) {
                _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, _bannerholer.search_img_promo, -1, -1, 1);
            } else if (AppState.getInstance().rand == 2 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, _bannerholer.search_img_promo, -1, -1, 1);
            } else if (AppState.getInstance().rand == 3 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, _bannerholer.search_img_promo, -1, -1, 1);
            } else {
                if (!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                    _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
                    Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, _bannerholer.search_img_promo, -1, -1, 1);
                }
            }
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("M")) {
            // PAYMENTPROMOTYPE 2 shows the assisted-service text block instead: member type "M"
            // gets the assisted_matrimomy text with the male image, "F" gets the
            // get_assisted_service text with the female image, and other types change nothing.
            _bannerholer.paymt_one.setVisibility(View.VISIBLE);
            _bannerholer.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));
            _bannerholer.promo_txt.setText(activity.getResources().getString(R.string.assisted_matrimomy));
            _bannerholer.promo_btn.setText(activity.getResources().getString(R.string.get_it_now));
            _bannerholer.promo_txt.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
            _bannerholer.promo_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));
            _bannerholer.promo_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
            _bannerholer.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            _bannerholer.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            _bannerholer.img_promo.setImageResource(R.drawable.male);
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("F")) {
            _bannerholer.paymt_one.setVisibility(View.VISIBLE);
            _bannerholer.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));
            _bannerholer.promo_txt.setText(activity.getResources().getString(R.string.get_assisted_service));
            _bannerholer.promo_btn.setText(activity.getResources().getString(R.string.get_it_now));
            _bannerholer.promo_txt.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
            _bannerholer.promo_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));
            _bannerholer.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            _bannerholer.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            _bannerholer.promo_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
            _bannerholer.img_promo.setImageResource(R.drawable.female);
        }

        // The remaining checks run regardless of the branch above and can override it; renew
        // reloads paymentmatchespromo even when it is empty or null, and leaves that case to
        // loadGlideImage.
        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, _bannerholer.search_img_promo, -1, -1, 1);
        }
        // A non-empty expiry banner replaces the image with PAYMENTEXPIRYBANNER.
        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {
            _bannerholer.linear_search_img_promo.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTEXPIRYBANNER, _bannerholer.search_img_promo, -1, -1, 1);
        }
        // Renewal text, when present, shows the renewal section and hides the image; the second
        // line is filled only when RENEWALCONTENT2 is non-empty, otherwise it keeps its layout or
        // recycled text.
        if (AppState.getInstance().RENEWALCONTENT1 != null && !AppState.getInstance().RENEWALCONTENT1.equalsIgnoreCase("")) {
            _bannerholer.paymnt_newrenew.setVisibility(View.VISIBLE);
            _bannerholer.linear_search_img_promo.setVisibility(View.GONE);
            _bannerholer.renew_txt1.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1));
            _bannerholer.renew_txt1.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
            _bannerholer.renew_txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));
            _bannerholer.renew_note.setVisibility(View.VISIBLE);
            if (AppState.getInstance().RENEWALCONTENT2 != null && !AppState.getInstance().RENEWALCONTENT2.equalsIgnoreCase(""))
                _bannerholer.renew_txt2.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2));

        }

        // Both the frame and the image reach the banner case of SearchAdapterClick through their
        // ids.
        _bannerholer.pymt_search_banner.setOnClickListener(new SearchAdapterClick(position));
        _bannerholer.search_img_promo.setOnClickListener(new SearchAdapterClick(position));

    }

    //EI Promo banner
    private void setEIBanner(ViewHolderListEIpromo _eiholer, int position) {
        // Fills an accepted-interest promo card from AppState Acceptedpromolist at
        // acceptpromoshowedcount, the index getItemViewType set for this slot. An out-of-range
        // index or a missing field throws, and the card stays partly bound after the stack trace
        // prints.
        try {
            membertype = AppState.getInstance().getMemberType();
            _eiholer.eipromo.setVisibility(View.VISIBLE);
            // Names over 12 characters are cut to 12 plus "..", so a 15-character name shows 14
            // characters.
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.length() > 12) {
                _eiholer.eipromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            } else {
                _eiholer.eipromo_name.setText(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME);
            }

            // Member gender picks the her or him wording; COMTYPE "13" and "14" pick between the
            // two accepted texts, and both add the promo's phone number in bold. Other COMTYPE
            // values leave the texts as they were.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    _eiholer.eipromotext_view.setText(this.activity.getResources().getString(R.string.you_accepted_her));
                    _eiholer.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
                } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")) {
                    _eiholer.eipromotext_view.setText(this.activity.getResources().getString(R.string.she_accepted_you));
                    _eiholer.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
                }
            } else if (AppState.getInstance().getMemberGender().equals("F")) {
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    _eiholer.eipromotext_view.setText(this.activity.getResources().getString(R.string.you_accepted_him));
                    _eiholer.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
                } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")) {
                    _eiholer.eipromotext_view.setText(this.activity.getResources().getString(R.string.he_accepted_you));
                    _eiholer.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
                }
            }
            // A non-empty photo URL is loaded; an empty one shows the avatar of the other gender,
            // the female avatar for a male member and the male avatar for a female member.
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO != null && !AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equals("")) {
                Constants.loadGlideImage(this.activity.getApplicationContext(), AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO, _eiholer.eipromoimg, -1, -1, 1);
            } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("M")) {
                _eiholer.eipromoimg.setImageDrawable(this.activity.getDrawable(R.drawable.add_photo_f_75x75_avatar));
            } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("F")) {
                _eiholer.eipromoimg.setImageDrawable(this.activity.getDrawable(R.drawable.add_photo_m_75x75_avatar));
            }
            _eiholer.call_now.setText(this.activity.getResources().getString(R.string.contextual_callnow_btn));
            // The tapped promo index is captured at bind time, so it stays the one shown in this
            // row even if other slots are laid out meanwhile.
            final int promoIndex = acceptpromoshowedcount;
            // The anonymous subclass replaces onClick entirely, so SearchAdapterClick's network
            // and double-click checks do not apply; it posts to the UI thread, and only free
            // members reach AcceptPromo, with 1 as the last argument.
            _eiholer.eipromo.setOnClickListener(new SearchAdapterClick(position) {

                @Override
                public void onClick(View view) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (membertype.equals("F")) {
                                ((SearchResultActivity) activity).AcceptPromo(AppState.getInstance().Acceptedpromolist.get(promoIndex).NAME,
                                        AppState.getInstance().Acceptedpromolist.get(promoIndex).PHOTO, 1);
                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pending-interest counterpart of setEIBanner that reads Pendingpromolist at
     * pendingpromoshowedcount. It uses the same name cut and avatar rules, text chosen by gender
     * alone without COMTYPE, and 2 as AcceptPromo's last argument.
     */
    private void setEIpendingBanner(ViewHolderListpendingtpromo _eipendingholer, int position) {
        try {
            membertype = AppState.getInstance().getMemberType();
            _eipendingholer.eipendingpromo.setVisibility(View.VISIBLE);
            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.length() > 12) {
                _eipendingholer.eipendingpromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            } else {
                _eipendingholer.eipendingpromo_name.setText(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME);
            }

            if (AppState.getInstance().getMemberGender().equals("M")) {
                _eipendingholer.eipendingpromotext_view.setText(this.activity.getResources().getString(R.string.why_wait_for_her_reply));
                _eipendingholer.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact her directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));
            } else if (AppState.getInstance().getMemberGender().equals("F")) {
                _eipendingholer.eipendingpromotext_view.setText(this.activity.getResources().getString(R.string.why_wait_for_him_reply));
                _eipendingholer.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact him directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));
            }
            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO != null && !AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equals("")) {
                Constants.loadGlideImage(this.activity.getApplicationContext(), AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO, _eipendingholer.eipendingpromoimg, -1, -1, 1);
            } else if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("M")) {
                _eipendingholer.eipendingpromoimg.setImageDrawable(this.activity.getDrawable(R.drawable.add_photo_f_75x75_avatar));
            } else if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("F")) {
                _eipendingholer.eipendingpromoimg.setImageDrawable(this.activity.getDrawable(R.drawable.add_photo_m_75x75_avatar));
            }
            _eipendingholer.pending_view_phone_num.setText(this.activity.getResources().getString(R.string.contextual_viewphone_btn));
            // Captured at bind time, like promoIndex in setEIBanner, so a tap uses the promo this
            // card shows even if another slot changes pendingpromoshowedcount first.
            final int promoIndex = pendingpromoshowedcount;
            _eipendingholer.eipendingpromo.setOnClickListener(new SearchAdapterClick(position) {

                @Override
                public void onClick(View view) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (membertype.equals("F")) {
                                ((SearchResultActivity) activity).AcceptPromo(AppState.getInstance().Pendingpromolist.get(promoIndex).NAME,
                                        AppState.getInstance().Pendingpromolist.get(promoIndex).PHOTO, 2);
                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the onboarding banner's title, which onBindViewHolder fills according to the screen's
     * source flags.
     */
    public class ViewHolder_idealflow extends RecyclerView.ViewHolder {
        public TextView banner_title;
        private ViewHolder_idealflow(final View itemView) {
            super(itemView);
            banner_title = (TextView) itemView.findViewById(R.id.banner_title);
        }

    }
}

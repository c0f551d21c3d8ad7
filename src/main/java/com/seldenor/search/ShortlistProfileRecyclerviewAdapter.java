/*
 * Feeds a RecyclerView with shortlisted profiles from data. Profiles appear in a list layout when
 * displayType is false and a card layout when it is true. Extra rows are spliced in: a count
 * header at the top, a horizontal suggestion strip, promo banners at positions 5, 15 and 25 of
 * every 60-row cycle, and a loading or retry footer. getItemViewType decides each row type from
 * AppState counters and flags, and while doing so writes AppState banner flags and this adapter's
 * promo index fields. getItemCount and onBindViewHolder read those flags back, to add banner slots
 * and to map an adapter position to a data index, so the three methods must agree on banner
 * placement. Clicks go through SearchAdapterClick and anonymous listeners into methods of the
 * fragment, cast to SearchResultFragment.
 */
package com.seldenor.search;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.VpCommonDet;

import java.util.ArrayList;

import model.BasicProfile;

import app.payment.EIParams;

import app.prefs.PreferenceHelper;

import app.text.UiUtils;

public class ShortlistProfileRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Profiles shown as rows. They are indexed by the data position computed in onBindViewHolder,
     * not by adapter position; click callbacks often index AppState Basiclist with that same
     * number.
     */
    public final ArrayList<BasicProfile> data;
    /**
     * False selects the list layouts and true the card layouts in onCreateViewHolder and in the
     * bind code. Several banner rules, the header row and the bounds check apply only when it is
     * false.
     */
    private final boolean displayType;
    private final Activity activity;
    private final Fragment fragment;
    /**
     * View type codes returned by getItemViewType. onBindViewHolder switches on the literals 6,
     * 13, 15 and 18, which equal TYPE_PAID_THIRD_BANEER, EI_ACCEPT, EI_PENDING and
     * TYPE_POSTEI_SUGGESTIONS. Changing a value here means changing those cases too.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOADINGSYB = 1;
    private final int TYPE_BANNER = 2;
    private final int TYPE_THIRD_BANNER = 16;
    private final int TYPE_FIRST_BANNER = 3;
    private final int TYPE_FOOTER = 5;
    private final int TYPE_PAID_THIRD_BANEER = 6;
    /**
     * AppState has fields with the same names. this.EI_ACCEPT and this.EI_PENDING are the returned
     * view types, while AppState.getInstance().EI_ACCEPT and EI_PENDING are flags set to 1, so the
     * two must not be mixed up.
     */
    private final int EI_ACCEPT = 13;
    private final int EI_PENDING = 15;
    private final int TYPE_POSTEI_SUGGESTIONS = 18;
    private final int TYPE_BAJAJ_BANNER = 21;
    /**
     * Loads member photos into list and card rows; built from the fragment in the constructor.
     */
    private ViewUtil mViewUtil;
    /**
     * Reqtype is the request type passed in. 1263 and 1311 block every promo banner and banner
     * offset that tests them, and 1300 switches the footer retry to the who-shortlisted query.
     * mail_to_message is a preference read once; 1 swaps mail wording for message wording.
     */
    private int Reqtype, mail_to_message;
    /**
     * language is read once in the constructor and picks the English or regional like-title view.
     * membertype is rewritten by every banner bind and read later, at click time, by the promo
     * click handlers.
     */
    private String language, membertype = "";
    /**
     * Indexes into the accepted and pending promo lists. getItemViewType and isbannershown set
     * them from position / 60, and setEIBanner and setEIpendingBanner read them, so a bind shows
     * the promo chosen by the latest type lookup.
     */
    private int pendingpromoshowedcount, acceptpromoshowedcount;
    /**
     * A single shared animation instance, attached to the suggestion strip each time it binds with
     * a non-empty list.
     */
    private Animation animation;

    /**
     * Stores its inputs and reads two preferences once. Rows bound later do not see changes made
     * to Language_selected or MAILTOMESSAGE after construction, while LISTVIEWFLAG is read again
     * on every bind.
     */
    public ShortlistProfileRecyclerviewAdapter(Fragment fragment, Activity activity, ArrayList<BasicProfile> data, boolean displayType, int reqType) {
        this.activity = activity;
        mViewUtil = new ViewUtil(fragment);
        this.data = data;
        this.fragment = fragment;
        this.displayType = displayType;
        Reqtype = reqType;
        // Loads the right_to_left animation with the application context and sets its duration to
        // 600 ms.
        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.right_to_left);
        animation.setDuration(600);
        animation.setRepeatMode(0);
        // Defaults to en when no language was saved, which picks the English title view in the
        // bind code.
        language = (String) new PreferenceHelper().getValueOrDefault("Language_selected", "en");
        mail_to_message = (int) new PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0);
    }

    /**
     * Starts from data.size() and adds one slot for each extra row: the suggestion strip, the
     * footer, the shortlist header, and one banner per started 60-row cycle for each banner flag
     * already set. Each later flag sees the count already grown by the earlier ones. With 130
     * profiles, no other extras and BANNER_SIX on, getbannerposition(5, 130) is 125 and 125 / 60
     * is 2, so the count is 130 + 2 + 1 = 133: banners at 5, 65 and 125.
     */
    @Override
    public int getItemCount() {
        // Every adjustment below works on this local copy; data itself is never changed here.
        int datasize = data.size();

        // One-shot correction for a deletion that leaves Basiclist at five entries. The three
        // banner flags are cleared, one slot is removed, and srt_del is reset so the next call
        // does not subtract again. The flags come back only when a type lookup picks a banner
        // again.
        if (AppState.getInstance().srt_del && AppState.getInstance().Basiclist.size() == 5) {
            AppState.getInstance().BANNER_SIX = 0;
            AppState.getInstance().BANNER_SIXTEEN = 0;

            AppState.getInstance().BANNER_TWENTYSIX = 0;
            datasize -= 1;
            AppState.getInstance().srt_del = false;
        }

        // The strip counts only when at least one other row exists. POST_EI_SUGGESTIONS holds the
        // strip's position, so 0 means there is no strip.
        if (datasize > 0 && AppState.getInstance().POST_EI_SUGGESTIONS > 0) {
            datasize++;
        }

        // Any nonzero addFooterToList adds the loading or retry footer as the last row. The cast
        // requires the fragment to be a SearchResultFragment.
        if (((SearchResultFragment) fragment).addFooterToList != 0)
            datasize++;

        // The shortlist header row exists only in list mode.
        if (AppState.getInstance().HEADER_FOR_SHORTLIST != 0 && !displayType) {
            datasize++;
        }

        // For datasize 30, getbannerposition(5, 30) is 5 and 5 / 60 is 0, so the count becomes 31:
        // one banner for the first cycle. Nothing here checks whether the data reaches position 5.
        if (AppState.getInstance().BANNER_SIX == 1) {

            int size = getbannerposition(5, datasize);

            datasize = size / 60 + datasize + 1;
        }

        // The second banner is counted from slot 15 against the already grown count, one row per
        // cycle, like the first.
        if (AppState.getInstance().BANNER_SIXTEEN == 1) {

            int size = getbannerposition(15, datasize);
            datasize = size / 60 + datasize + 1;
        }

        // The third banner is counted the same way from slot 25.
        if (AppState.getInstance().BANNER_TWENTYSIX == 1) {
            int size = getbannerposition(25, datasize);
            datasize = size / 60 + datasize + 1;
        }

        // getItemViewType calls this method, so this count and the one-shot correction above can
        // also run during a type lookup.
        return datasize;
    }

    /**
     * Picks a row type by testing the position against the suggestion strip, then banner slots 5,
     * 15 and 25 of each 60-row cycle, then the header and the footer. While choosing a banner it
     * sets the matching AppState flag (BANNER_SIX, BANNER_SIXTEEN or BANNER_TWENTYSIX) and
     * THIRD_BANNER, which getItemCount and onBindViewHolder use to account for the banner row.
     * Looking up a type can therefore change later counts and data offsets. Branches that choose
     * nothing fall through to the final return 0, which equals TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {

        // The suggestion strip wins over every other type at its own position.
        if (position == AppState.getInstance().POST_EI_SUGGESTIONS && AppState.getInstance().POST_EI_SUGGESTIONS > 0) {
            return TYPE_POSTEI_SUGGESTIONS;

        }

        // The first banner needs more than five loaded profiles, or more than four when
        // HEADER_FOR_MATCHES is nonzero.
        boolean firstbannerval = (((AppState.getInstance().HEADER_FOR_MATCHES == 0)
                ? ((AppState.getInstance().Basiclist.size() > 5))
                : ((AppState.getInstance().Basiclist.size() > 4)))) ?
                true : false;
        // pos is the previous position. It moves a banner slot down by one when the strip sits
        // just before it: with the strip at 5, position 6 is still treated as the first banner
        // slot.
        int pos = position - 1;
        // Matches position 5, every position above 60 whose remainder by 60 is 5 (65, 125 and so
        // on), or the slot moved down by the strip. It applies only in list mode with enough
        // profiles.
        if (((pos == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 6 || ((pos > 60) ? (pos % 60) == 5 : false)))
                || (position == 5 || ((position > 60) ? position % 60 == 5 : false))) && (!displayType
                && firstbannerval)) {

            // The type 21 banner takes the first slot ahead of every promo rule while its AppState
            // flag is on and the grid flag ViewType is off.
            if (AppState.getInstance().BAJAJBANNER && !AppState.getInstance().ViewType) {
                AppState.getInstance().BANNER_SIX = 1;
                return TYPE_BAJAJ_BANNER;
            }

            // Both alternatives need at least two accepted promos, and any pending count is either
            // at least 2 or at most 2. So this branch holds for every free member with two or more
            // accepted promos.
            if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2
                    || AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)
                    && UiUtils.isMemberType("F")) {
                // Picks which accepted promo to show: the cycle number position / 60, wrapped by
                // the list size. With two accepted promos, position 65 gives 1, and position 125
                // gives 2, which wraps to 0.
                acceptpromoshowedcount = (position / 60);
                if (acceptpromoshowedcount > AppState.getInstance().Acceptedpromolistcount - 1)
                    acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;

                // Besides returning the row type, this sets the AppState EI_ACCEPT flag and
                // BANNER_SIX. BANNER_SIX is what makes getItemCount reserve this slot and
                // onBindViewHolder skip it for profile rows.
                AppState.getInstance().EI_ACCEPT = 1;
                AppState.getInstance().BANNER_SIX = 1;
                return this.EI_ACCEPT;

            } else if (AppState.getInstance().Acceptedpromolistcount <=1 && AppState.getInstance().Pendingpromolistcount >1
                    && UiUtils.isMemberType("F")) {
                // Free members with at most one accepted promo and more than one pending promo get
                // the pending promo here. The index is chosen with the same position / 60 wrap,
                // using the pending list size.
                pendingpromoshowedcount = (position / 60);
                if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1)
                    pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;

                AppState.getInstance().EI_PENDING = 1;
                AppState.getInstance().BANNER_SIX = 1;
                return this.EI_PENDING;
            } else if (AppState.getInstance().Acceptedpromolistcount <=1 && AppState.getInstance().Pendingpromolistcount <=2) {

                // For at most one accepted and at most two pending promos, the slot becomes the
                // footer if it is also the last row, and otherwise a payment banner when member
                // type and promo data allow it.
                if (position == (getItemCount() - 1) && Reqtype != 1263 && Reqtype != 1311
                        && ((SearchResultFragment) fragment).addFooterToList != 0) {
                    return TYPE_LOADINGSYB;
                }
                // Free members: list mode needs paymentmatchespromo and card mode needs
                // paymentmatchespromocard to be non-null. Request types 1263 and 1311, and the
                // case where HomeScreen reports a push with msgType 5 on tab 1, get a plain
                // profile row instead.
                if (UiUtils.isMemberType("F")) {
                    if (!displayType) {
                        if (AppState.getInstance().paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 &&
                                !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIX = 1;
                            return this.TYPE_THIRD_BANNER;
                        } else {
                            AppState.getInstance().THIRD_BANNER = 0;
                            return TYPE_ITEM;
                        }
                    } else {
                        if (AppState.getInstance().paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 &&
                                !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                            AppState.getInstance().THIRD_BANNER = 1;
                            AppState.getInstance().BANNER_SIX = 1;
                            return this.TYPE_THIRD_BANNER;
                        } else {
                            AppState.getInstance().THIRD_BANNER = 0;
                            return TYPE_ITEM;
                        }
                    }

                } else if (UiUtils.isMemberType("P") &&
                        AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) {
                    // Paid members in list mode with HEADER_FOR_MATCHES at 0 get
                    // TYPE_PAID_THIRD_BANEER only when both WVMPPAIDBANNER and PAYMENTEXPIRYBANNER
                    // are non-null and non-empty.
                    if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.isEmpty() &&
                            AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.isEmpty()
                            && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIX = 1;
                        return TYPE_PAID_THIRD_BANEER;

                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return TYPE_ITEM;
                    }
                } else {
                    AppState.getInstance().THIRD_BANNER = 0;
                    return TYPE_ITEM;
                }
            }

        } else if (((pos == AppState.getInstance().POST_EI_SUGGESTIONS) && (position == 16 || ((pos > 60) ? (pos % 60) == 15 : false)))
                || position == 15 || ((position > 60) ? position % 60 == 15 : false)) {

            // A footer that lands on this slot stays a footer.
            if (position == (getItemCount() - 1) && Reqtype != 1263 && Reqtype != 1311
                    && ((SearchResultFragment) fragment).addFooterToList != 0) {
                return TYPE_LOADINGSYB;
            }

            // The three clauses reduce to at most one accepted and at most one pending promo. With
            // more than one accepted promo, the first clause needs pending at most 1 and the
            // second needs pending above 2, and both cannot hold.
            if ((AppState.getInstance().Acceptedpromolistcount <=1 || AppState.getInstance().Pendingpromolistcount <=1)
                    && (AppState.getInstance().Acceptedpromolistcount <=1 || AppState.getInstance().Pendingpromolistcount > 2)
                    && (AppState.getInstance().Acceptedpromolistcount > 1 || AppState.getInstance().Pendingpromolistcount <=1)) {

                // In that case only paid members in list mode can get a banner at this slot. The
                // push test here drops the tab condition used at the first slot.
                if (UiUtils.isMemberType("P") && !displayType) {
                    if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.isEmpty() &&
                            AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.isEmpty()
                            && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                        return this.TYPE_PAID_THIRD_BANEER;
                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return TYPE_ITEM;
                    }
                } else {
                    AppState.getInstance().THIRD_BANNER = 0;
                    return TYPE_ITEM;
                }
            } else if (position == (getItemCount() - 1) && Reqtype != 1263 && Reqtype != 1311
                    && ((SearchResultFragment) fragment).addFooterToList != 0) {
                return TYPE_LOADINGSYB;
            } else if (UiUtils.isMemberType("F")) {
                // With any other promo mix, free members get TYPE_THIRD_BANNER here when the promo
                // field is set. Other member types fall through to return 0.
                if (!displayType) {
                    if (AppState.getInstance().paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                        return this.TYPE_THIRD_BANNER;
                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return TYPE_ITEM;
                    }
                } else {
                    // The card test at this slot also requires paymentmatchespromocard to be
                    // non-empty, not just non-null.
                    if (AppState.getInstance().paymentmatchespromocard != null && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")
                            && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                        AppState.getInstance().THIRD_BANNER = 1;
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                        return this.TYPE_THIRD_BANNER;
                    } else {
                        AppState.getInstance().THIRD_BANNER = 0;
                        return TYPE_ITEM;
                    }
                }

            }

        } else if (((pos == AppState.getInstance().POST_EI_SUGGESTIONS) && (position == 26 || pos > 60 ? (pos % 60) == 25 : false) ||
                position == 25 || ((position > 60) ? position % 60 == 25 : false)) && !AppState.getInstance().ViewType) {
            // Third slot: position 25 and positions above 60 with remainder 25, only while
            // ViewType is off. Only free members with more than one accepted and more than one
            // pending promo get the pending promo here; all other cases fall through to return 0,
            // a profile row.
            if (AppState.getInstance().Acceptedpromolistcount > 1 && AppState.getInstance().Pendingpromolistcount >1
                    && UiUtils.isMemberType("F")) {
                pendingpromoshowedcount = (position / 60);
                if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1)
                    pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;

                AppState.getInstance().EI_PENDING = 1;
                AppState.getInstance().BANNER_TWENTYSIX = 1;
                return this.EI_PENDING;

            }

        } else if (position == 0 && AppState.getInstance().HEADER_FOR_SHORTLIST != 0 && !displayType) {
            // Header row at the top, in list mode only; reached only when no banner test above
            // claimed position 0.
            return TYPE_BANNER;
        } else if (position == (getItemCount() - 1) && ((SearchResultFragment) fragment).addFooterToList != 0) {
            // The last row is the footer whenever addFooterToList is nonzero. Unlike the banner
            // slots, no request type is excluded here.
            return TYPE_LOADINGSYB;
        } else {
            return TYPE_ITEM;
        }
        // Reached only when a banner branch matched but chose no type; 0 equals TYPE_ITEM.
        return 0;
    }

    /**
     * Sets the same BANNER_SIX, BANNER_SIXTEEN and BANNER_TWENTYSIX flags and promo index fields
     * that getItemViewType sets for the three banner slots, without returning a type. Instead of
     * slot positions it checks profile counts: more than 5, 15 or 25 profiles for the three
     * banners, one fewer each when HEADER_FOR_MATCHES is nonzero. It only ever sets flags to 1 and
     * never touches THIRD_BANNER, EI_ACCEPT or EI_PENDING.
     */
    public void isbannershown(int position) {

        boolean firstbannerval = (((AppState.getInstance().HEADER_FOR_MATCHES == 0)
                ? ((AppState.getInstance().Basiclist.size() > 5))
                : ((AppState.getInstance().Basiclist.size() > 4)))) ?
                true : false;

        // First banner: list mode and enough profiles, then the same promo-count rules as the
        // first slot in getItemViewType, without the footer test and without the type 21 banner.
        if (!displayType && firstbannerval) {

            if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2
                    || AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)
                    && UiUtils.isMemberType("F")) {
                acceptpromoshowedcount = (position / 60);
                if (acceptpromoshowedcount > AppState.getInstance().Acceptedpromolistcount - 1)
                    acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;

                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount <=1 && AppState.getInstance().Pendingpromolistcount >1
                    && UiUtils.isMemberType("F")) {
                pendingpromoshowedcount = (position / 60);
                if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1)
                    pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;

                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <=2) {

                if (UiUtils.isMemberType("F")) {
                    if (!displayType) {
                        if (AppState.getInstance().paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 &&
                                !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    } else {
                        if (AppState.getInstance().paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 &&
                                !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    }

                } else if (UiUtils.isMemberType("P") &&
                        AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) {
                    if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.isEmpty() &&
                            AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.isEmpty()
                            && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5 && HomeScreen.tab_selected == 1)) {
                        AppState.getInstance().BANNER_SIX = 1;
                    }
                }

            }
        }

        // Second banner: more than 15 profiles (14 when HEADER_FOR_MATCHES is nonzero). The three
        // promo alternatives reduce to more than one accepted or more than one pending promo.
        if (((AppState.getInstance().HEADER_FOR_MATCHES == 0)
                ? ((AppState.getInstance().Basiclist.size() > 15)) : (AppState.getInstance().Basiclist.size() > 14)) &&
                (AppState.getInstance().Acceptedpromolistcount > 1 && AppState.getInstance().Pendingpromolistcount > 1
                        || AppState.getInstance().Acceptedpromolistcount > 1
                        && AppState.getInstance().Pendingpromolistcount <=1
                        || AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >1)) {

            if (UiUtils.isMemberType("F")) {
                if (!displayType) {
                    if (AppState.getInstance().paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                } else {
                    if (AppState.getInstance().paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 &&
                            !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                }

            } else if (UiUtils.isMemberType("P") &&
                    AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) {
                if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.isEmpty() &&
                        AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.isEmpty()
                        && Reqtype != 1263 && Reqtype != 1311 &&
                        !(HomeScreen.fromPushNotification == true && HomeScreen.msgType == 5)) {
                    AppState.getInstance().BANNER_SIXTEEN = 1;
                }
            }
        }

        // Third banner: grid flag off, free member, more than 25 profiles (24 when
        // HEADER_FOR_MATCHES is nonzero), and more than one promo of each kind. This also sets the
        // pending promo index from position / 60.
        if (!AppState.getInstance().ViewType && UiUtils.isMemberType("F")) {
            if (((AppState.getInstance().HEADER_FOR_MATCHES == 0)
                    ? (AppState.getInstance().Basiclist.size() > 25)
                    : (AppState.getInstance().Basiclist.size() > 24))
                    && (AppState.getInstance().Acceptedpromolistcount > 1 && AppState.getInstance().Pendingpromolistcount > 1)) {

                pendingpromoshowedcount = (position / 60);
                if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1)
                    pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;

                AppState.getInstance().BANNER_TWENTYSIX = 1;
            }
        }
    }

    /**
     * Binds by the holder's view type. RecyclerView obtained that type from getItemViewType for
     * this position, so the AppState banner flags and promo indexes set there are already in
     * place. Profile rows first turn the adapter position into a data index by removing earlier
     * banner, header and strip rows. The other types fill banners, the footer, the header or the
     * suggestion strip.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewHolder.getItemViewType()) {
            case TYPE_ITEM:
                // Index into the data list after skipping inserted banner rows
                int dataPosition = position;
                // Each banner flag removes one row per cycle up to this position. At position 70
                // with BANNER_SIX on, getbannerposition(6, 70) is 66 and 66 / 60 + 1 is 2, so
                // dataPosition becomes 68. At position 10 it gives 10 - 1 = 9. At position 3
                // getbannerposition returns 6, which is larger, so nothing is removed.
                int datapos = getbannerposition(6, position);
                if (position >= datapos && Reqtype != 1263 && Reqtype != 1311
                        && AppState.getInstance().BANNER_SIX == 1) {
                    dataPosition = position - (datapos / 60 + 1);
                }
                // The second and third banners are removed the same way, measured from 16 and 26,
                // and only when their flags are set. Request types 1263 and 1311 skip all three
                // steps.
                datapos = getbannerposition(16, position);
                if (position >= datapos && Reqtype != 1263 && Reqtype != 1311
                        && AppState.getInstance().BANNER_SIXTEEN == 1) {
                    dataPosition = dataPosition - (datapos / 60 + 1);
                }
                datapos = getbannerposition(26, position);
                if (position >= datapos && Reqtype != 1263 && Reqtype != 1311
                        && AppState.getInstance().BANNER_TWENTYSIX == 1) {
                    dataPosition = dataPosition - (datapos / 60 + 1);
                }

                // List mode also removes the header row and the strip when they come before this
                // position. Position 10 with BANNER_SIX and the header on gives 10 - 1 - 1 = 8.
                if (!displayType) {
                    if (AppState.getInstance().HEADER_FOR_SHORTLIST != 0) {
                        dataPosition = dataPosition - 1;
                    }

                    // The strip is removed only for positions after it, matching the single row
                    // getItemCount added for it.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS > 0 && position > AppState.getInstance().POST_EI_SUGGESTIONS) {
                        dataPosition = dataPosition - 1;
                    }


                    // In list mode, rows whose computed index is past the end of data are left
                    // unbound.
                    if (dataPosition < data.size()) {
                        ViewHolderList holderList = (ViewHolderList) viewHolder;
                        BasicProfile item = data.get(dataPosition);
                        // LISTVIEWFLAG is read from preferences on every bind. At 1, for a
                        // non-paid member, the row shows the like block in place of the exp
                        // button.
                        if ((int) new PreferenceHelper().getValueOrDefault("LISTVIEWFLAG", 0) == 1 && !UiUtils.isMemberType("P")) {
                            holderList.notifyMeTxt.setVisibility(View.GONE);
                            holderList.exp.setVisibility(View.GONE);
                            holderList.list_action_new.setVisibility(View.VISIBLE);
                            holderList.list_action_Skip.setVisibility(View.GONE);

                            // English uses list_action_title and other languages use
                            // list_action_title_reg; the other view is hidden. The pronoun text
                            // depends on the member's gender: a male member sees the her text.
                            if (language.equalsIgnoreCase("en")) {
                                holderList.list_action_title.setVisibility(View.VISIBLE);
                                holderList.list_action_title_reg.setVisibility(View.GONE);
                                holderList.list_action_title.setText(UiUtils.isMemberGenderIgnoreCase("M") ?
                                        activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));

                            } else {
                                holderList.list_action_title.setVisibility(View.GONE);
                                holderList.list_action_title_reg.setVisibility(View.VISIBLE);
                                holderList.list_action_title_reg.setText(UiUtils.isMemberGenderIgnoreCase("M") ?
                                        activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));

                            }


                            // list_action_title receives the same text again whatever the
                            // language, so it is filled even while hidden.
                            holderList.list_action_title.setText(UiUtils.isMemberGenderIgnoreCase("M") ?
                                    activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));


                        } else {
                            // Otherwise exp is shown and notifyMeTxt is hidden first. The branches
                            // below only set its text, colour, icon and click action. Online
                            // status is tested before the alert state.
                            holderList.list_action_new.setVisibility(View.GONE);
                            holderList.exp.setVisibility(View.VISIBLE);
                            holderList.notifyMeTxt.setVisibility(View.GONE);
                            holderList.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));
                            if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
                                holderList.notifyMeTxt.setText(R.string.online);
                                holderList.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.bm_lightblack));
                                holderList.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online),
                                        null, null, null);
                            } else if (item.INSTANTALERT == 0) {
                                holderList.notifyMeTxt.setText(R.string.notify_me);
                                holderList.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                                // Captures the data index now, because the listener runs later and
                                // the holder may be rebound in the meantime.
                                final int posi = dataPosition;
                                holderList.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        SearchResultFragment fragment = ((SearchResultFragment) ShortlistProfileRecyclerviewAdapter.this.fragment);
                                        // The click passes the data index together with AppState
                                        // Basiclist, not the adapter's data list.
                                        fragment.notifymeEnable(posi, AppState.getInstance().Basiclist);
                                    }
                                });
                                holderList.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);

                            } else if (item.INSTANTALERT == 1) {
                                holderList.notifyMeTxt.setText(R.string.notified_msg);
                                holderList.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                                holderList.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                            } else {
                                holderList.notifyMeTxt.setVisibility(View.GONE);
                            }
                        }
                        holderList.TimeReceived.setVisibility(View.GONE);
                        // shortListView fills the text, shortlist and chat controls and the action
                        // buttons. The photo, mutual mark and row listeners are set after it.
                        shortListView(item, holderList, dataPosition, position);

                        // A profile with PROFILESTATUS 4 gets the deleted placeholder of the other
                        // gender before setMemberPhoto runs, and setMemberPhoto then receives the
                        // same image view.
                        if (item.PROFILESTATUS == 4) {
                            if (UiUtils.isMemberGender("M")) {

                                holderList.image.setImageDrawable(activity.getDrawable(R.drawable.female_profile_deleted));
                            } else {
                                holderList.image.setImageDrawable(activity.getDrawable(R.drawable.male_profile_deleted));
                            }
                        }
                        // setMemberPhoto also gets the blur caption, request-photo text and reload
                        // icon of this row.
                        mViewUtil.setMemberPhoto(item, holderList.image, holderList.list_blurr_image_txt, holderList.req_phototxt, holderList.ivReload);


                        // Photo-request and mutual state are read from AppState Basiclist at
                        // dataPosition, not from item, so both lists must line up index for index.
                        // PHOTOREQUESTSENT 1 or 3 shows the sent text; any other value shows the
                        // request text.
                        if (AppState.getInstance().Basiclist.get(dataPosition).PHOTOREQUESTSENT == 1 ||
                                AppState.getInstance().Basiclist.get(dataPosition).PHOTOREQUESTSENT == 3) {
                            UiUtils.setTextFromResource(activity, R.string.sent_request_vp, holderList.req_phototxt);
                        } else {
                            UiUtils.setTextFromResource(activity, R.string.request_photo, holderList.req_phototxt);
                        }
                        if (AppState.getInstance().Basiclist.get(dataPosition).MUTUAL != null && AppState.getInstance().Basiclist.get(dataPosition).MUTUAL.equalsIgnoreCase("Y")) {
                            holderList.Mutual.setVisibility(View.VISIBLE);
                        } else {
                            holderList.Mutual.setVisibility(View.GONE);
                        }

                        // The photo listener has no adapter position, so adapterclickposition
                        // stays 0. The shortlist icon and its text carry the adapter position for
                        // ShortListProfileInvoke.
                        holderList.image.setOnClickListener(new SearchAdapterClick(dataPosition, holderList.image));
                        holderList.shrt.setOnClickListener(new SearchAdapterClick(dataPosition, holderList.image, position));
                        holderList.shrt_txt.setOnClickListener(new SearchAdapterClick(dataPosition, holderList.image, position));
                        // PROFILEHIGHLIGHTTYPE 1 draws the highlight background. Every other value
                        // resets it to white, so a recycled row loses an earlier highlight.
                        if (item.PROFILEHIGHLIGHTTYPE == 1)
                            holderList.srch_basicview_container_listview.setBackground(activity.getApplicationContext().getDrawable(R.drawable.image_highlight));
                        else
                            holderList.srch_basicview_container_listview.setBackgroundColor(Color.WHITE);
                        // Tapping the row opens the profile at the data index, marks the open as
                        // coming from the shortlist, and clears the EIParams event labels.
                        final int pos = dataPosition;
                        holderList.srch_basicview_container_listview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View paramAnonymousView) {
                                VpCommonDet.mFromShortlist = true;
                                ((SearchResultFragment) fragment).ViewProfileCall(pos, 0);
                                EIParams.eventLabel = "";
                                EIParams.eventAction = "";
                            }
                        });

                        LoadPaymentTag(item, holderList);

                        // The badge shows for any count other than null, empty or 0. A count of 1
                        // picks the single tick; any other value picks the multiple tick.
                        if (item.ADDEDBADGECOUNT != null && !item.ADDEDBADGECOUNT.isEmpty() && !item.ADDEDBADGECOUNT.equals("0")) {
                            holderList.badgeVerifyTag.setVisibility(View.VISIBLE);
                            holderList.badgeVerifyTag.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(item.ADDEDBADGECOUNT.equals("1") ?
                                    R.drawable.badge_single_verified_tick : R.drawable.badge_mulitiple_verified_tick), null, null, null);
                        } else {
                            holderList.badgeVerifyTag.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Card mode uses dataPosition with the banner offsets and the suggestion offset
                    // applied. It has no header offset and no bounds check.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS > 0 && position > AppState.getInstance().POST_EI_SUGGESTIONS) {
                        dataPosition = dataPosition - 1;
                    }
                    ViewHolderCard holderCard = (ViewHolderCard) viewHolder;
                    BasicProfile item = data.get(dataPosition);
                    holderCard.TimeReceived.setVisibility(View.GONE);
                    // shortListCarddView sets the text and action buttons before the photo and
                    // listeners are applied.
                    shortListCarddView(item, holderCard, dataPosition);

                    if (item.PROFILESTATUS == 4) {
                        if (UiUtils.isMemberGender("M")) {

                            holderCard.image.setImageDrawable(activity.getDrawable(R.drawable.female_profile_deleted));
                        } else {
                            holderCard.image.setImageDrawable(activity.getDrawable(R.drawable.male_profile_deleted));
                        }
                    }
                    mViewUtil.setMemberPhotoCard(item, holderCard.image, holderCard.blurr_img_txt);
                    // The card image, shortlist icon and shortlist text all use the two-argument
                    // SearchAdapterClick, so adapterclickposition stays 0 for them.
                    holderCard.image.setOnClickListener(new SearchAdapterClick(dataPosition, holderCard.image));
                    holderCard.shrt.setOnClickListener(new SearchAdapterClick(dataPosition, holderCard.image));
                    holderCard.shrt_txt.setOnClickListener(new SearchAdapterClick(dataPosition, holderCard.image));
                    holderCard.srch_basicview_container_shrtlist.setBackgroundColor(Color.WHITE);
                    holderCard.shrtlist_card_linear.setBackgroundColor(Color.WHITE);
                    // Highlighted cards get a light blue background, a 5 px corner radius, 3 px
                    // padding and elevation 5. Other cards go back to white with no padding.
                    if (item.PROFILEHIGHLIGHTTYPE == 1) {
                        holderCard.shortlist_cardview.setCardBackgroundColor(Color.rgb(116, 197, 225));
                        holderCard.shortlist_cardview.setRadius(5.0f);
                        holderCard.shortlist_cardview.setContentPadding(3, 3, 3, 3);
                        holderCard.shortlist_cardview.setMaxCardElevation(5.0f);
                        holderCard.shortlist_cardview.setCardElevation(5);

                    } else {
                        holderCard.shortlist_cardview.setCardBackgroundColor(Color.WHITE);
                        holderCard.shortlist_cardview.setContentPadding(0, 0, 0, 0);
                        holderCard.shortlist_cardview.setMaxCardElevation(0);
                    }
                    // In card mode only paid members get the notify text set up, and it is hidden
                    // first as in list mode. Online status is again tested before the alert state.
                    if (UiUtils.isMemberType("P")) {
                        holderCard.notifyMeTxt.setVisibility(View.GONE);
                        if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
                            holderCard.notifyMeTxt.setText(R.string.online);
                            holderCard.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.white));
                            holderCard.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online),
                                    null, null, null);
                        } else if (item.INSTANTALERT == 1) {
                            holderCard.notifyMeTxt.setText(R.string.notified_msg);
                            holderCard.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                            holderCard.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                        } else if (item.INSTANTALERT == 0) {
                            holderCard.notifyMeTxt.setText(R.string.notify_me);
                            holderCard.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                            final int posi = dataPosition;
                            holderCard.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    SearchResultFragment fragment = ((SearchResultFragment) ShortlistProfileRecyclerviewAdapter.this.fragment);
                                    fragment.notifymeEnable(posi, AppState.getInstance().Basiclist);
                                }
                            });
                            holderCard.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
                        } else {
                            holderCard.notifyMeTxt.setVisibility(View.GONE);
                        }

                    }
                    LoadPaymentTagCard(item, holderCard);

                    if (item.ADDEDBADGECOUNT != null && !item.ADDEDBADGECOUNT.isEmpty() && !item.ADDEDBADGECOUNT.equals("0")) {
                        holderCard.badgeVerifyTag.setVisibility(View.VISIBLE);
                        holderCard.badgeVerifyTag.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(item.ADDEDBADGECOUNT.equals("1") ?
                                R.drawable.badge_single_verified_tick : R.drawable.badge_mulitiple_verified_tick), null, null, null);
                    } else {
                        holderCard.badgeVerifyTag.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_LOADINGSYB:
                // Footer: addFooterToList 2 shows a retry text and icon with a tap that repeats
                // the query for ST_LIMIT. Any other nonzero value shows the loading text and
                // spinner and removes the tap.
                ViewHolderProgressBar holderList = (ViewHolderProgressBar) viewHolder;
                holderList.load_more_tab_view.setVisibility(View.VISIBLE);

                if (((SearchResultFragment) fragment).addFooterToList == 2) {
                    // The fragment's footerTapToRetry text is preferred. When it is null or empty,
                    // the retry string plus three dots, upper-cased, is shown.
                    if (((SearchResultFragment) fragment).footerTapToRetry != null && !((SearchResultFragment) fragment).footerTapToRetry.isEmpty()) {
                        holderList.load_more_tab_view.setText(((SearchResultFragment) fragment).footerTapToRetry);
                    } else {
                        holderList.load_more_tab_view.setText((activity.getResources().getString(R.string.chat_retry) + "...").toUpperCase());
                    }
                    holderList.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
                    holderList.load_more_progressBar.setVisibility(View.GONE);

                    holderList.search_footer_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request type 1300 retries with the who-shortlisted query; every
                            // other type retries with the shortlist query.
                            if (Reqtype == 1300)
                                ((SearchResultFragment) fragment).MakeWhoShortListQuery(AppState.getInstance().ST_LIMIT);
                            else
                                ((SearchResultFragment) fragment).MakeShortListQuery(AppState.getInstance().ST_LIMIT);
                        }
                    });
                } else {
                    UiUtils.setTextFromResource(activity, R.string.loading_profiles, holderList.load_more_tab_view);
                    // Clearing the listener keeps a recycled retry footer from firing a query
                    // while loading.
                    holderList.search_footer_container.setOnClickListener(null);
                    holderList.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holderList.load_more_progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_BANNER:
                // Header: a total of exactly one uses the singular title and a second line naming
                // her or him by the member's gender. A total above one uses the plural title and
                // the instant-response line. Zero or less leaves both texts as they were.
                ViewHolderWhoSHORTLISTED holderBanner = (ViewHolderWhoSHORTLISTED) viewHolder;

                if (AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) == 1) {
                    holderBanner.count_shrtlist.setText(AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) + " " +
                            activity.getResources().getString(R.string.shortlistedprofile_banner_title));
                    String membername = AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? activity.getResources().getString(R.string.her) : activity.getResources().getString(R.string.him);
                    holderBanner.shrtlst_response.setText(activity.getResources().getString(R.string.shortlistedprofile_banner_title_2, membername));
                } else if (AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) > 1) {
                    holderBanner.count_shrtlist.setText(AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) + " " +
                            activity.getResources().getString(R.string.shortlistedprofile_banner_title_1));
                    UiUtils.setTextFromResource(activity, R.string.get_instant_response, holderBanner.shrtlst_response);
                }

                // The header's upgrade button always calls Banner with 0, whatever the row
                // position.
                holderBanner.upgrade_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultFragment) fragment).Banner(0);
                    }
                });


                break;

            // TYPE_PAID_THIRD_BANEER uses the same list banner holder and filler as the free promo
            // banner.
            case 6:
                if (!displayType) {
                    setBanner((ViewHolderListBanner) viewHolder, position);
                }

                break;

            // Free promo banner: list holders get setBanner and card holders get setCardBanner,
            // matching the holder onCreateViewHolder built for the same displayType.
            case TYPE_THIRD_BANNER:
                if (!displayType) {
                    setBanner((ViewHolderListBanner) viewHolder, position);
                } else
                    setCardBanner((ViewHolderCardBanner) viewHolder, position);
                break;
            // Accepted and pending promo rows read acceptpromoshowedcount or
            // pendingpromoshowedcount, as left by the type lookup for this position.
            case (13):
                setEIBanner((ViewHolderListEIpromo) viewHolder, position);
                break;

            case (15):
                setEIpendingBanner((ViewHolderListpendingtpromo) viewHolder, position);
                break;
            // View type 21 has its own list filler but uses the shared card banner filler in card
            // mode.
            case TYPE_BAJAJ_BANNER:
                if (!displayType) {
                    setBanner_forBajaj((ViewHolderListBanner) viewHolder, position);
                } else
                    setCardBanner((ViewHolderCardBanner) viewHolder, position);
                break;

            case (18):
                // Suggestion strip: while POST_EI_SUGGESTIONS_LIST is empty, only the progress
                // view is shown. Once it has entries, every bind attaches a new horizontal layout
                // manager and a new PostEISUggestionsAdapter, and also stores that adapter on the
                // fragment.
                ViewHolderEIHorzontalSuggestion holderSuggestion = (ViewHolderEIHorzontalSuggestion) viewHolder;

                holderSuggestion.title_layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                // The title string is formatted with POST_EI_SIMILARTOPROFILE.
                holderSuggestion.titleTxt.setText(String.format(activity.getResources().getString(R.string.tv_vp_more_profiles_similar),
                        AppState.getInstance().POST_EI_SIMILARTOPROFILE));
                holderSuggestion.memberlist.setVisibility(View.VISIBLE);
                holderSuggestion.horizontalView.setVisibility(View.VISIBLE);
                holderSuggestion.horizontalView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                holderSuggestion.memberlist.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() == 0) {
                    holderSuggestion.ProgressBar.setVisibility(View.VISIBLE);
                } else {

                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, RecyclerView.HORIZONTAL, false);
                    // Prefetching four items lets the nested horizontal list prepare its first
                    // rows before the strip scrolls into view.
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    holderSuggestion.memberlist.setLayoutManager(layoutManager);
                    ((SearchResultFragment) fragment).mPostEISuggestionadapter = new PostEISUggestionsAdapter(activity.getApplicationContext(),
                            fragment, null);
                    holderSuggestion.memberlist.setAdapter(((SearchResultFragment) fragment).mPostEISuggestionadapter);
                    holderSuggestion.ProgressBar.setVisibility(View.GONE);
                    // The shared animation instance is attached to the list each time the strip
                    // binds with data.
                    holderSuggestion.memberlist.setAnimation(animation);

                }

                // Restores the strip's saved scroll position on every bind, including while the
                // list is still loading.
                holderSuggestion.memberlist.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS);
                holderSuggestion.closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing clears all suggestion state, including POST_EI_SUGGESTIONS.
                        // After notifyDataSetChanged, getItemCount no longer adds the strip and
                        // later profile rows stop subtracting it.
                        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
                        AppState.getInstance().POST_EI_APICALL_FOR = "";
                        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                        AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
                        notifyDataSetChanged();
                    }
                });
                break;

        }

    }

    /**
     * Fills the list promo banner for free and paid rows. Later steps override earlier ones: the
     * promo image, then the assisted block when PAYMENTPROMOTYPE is 2, then the renew image, then
     * PAYMENTEXPIRYBANNER, and last the renewal text block, which hides the image container again.
     * Both click targets lead to the banner case of SearchAdapterClick.
     */
    private void setBanner(final ViewHolderListBanner holder, final int position) {
        holder.bajafinparent.setVisibility(View.GONE);
        if (AppState.getInstance().ViewType) {
            // Sets the analytics prefix that SearchAdapterClick copies into EVENT_ACTION on the
            // next click.
            GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
        } else {
            GAVariables.EVENT_PRE_ACTION = "Matches-List";
        }
        // membertype is a field, so this also changes what any promo click handler reads later.
        membertype = AppState.getInstance().getMemberType();
        // paymentmatchespromo can be null here, because the paid banner type is picked without
        // checking it.
        if (AppState.getInstance().paymentmatchespromo != null && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase(""))
            holder.linear_search_img_promo.setVisibility(View.GONE);
        // Every rand branch, including the last, shows the container and loads the same
        // paymentmatchespromo URL. rand only changes the analytics label sent when the banner is
        // clicked.
        if (AppState.getInstance().PAYMENTPROMOTYPE != 2 && AppState.getInstance().paymentmatchespromo != null
                && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
            if (AppState.getInstance().rand == 1) {
                holder.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromo, holder.search_img_promo, -1, -1, 1);
            } else if (AppState.getInstance().rand == 2 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                holder.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromo, holder.search_img_promo, -1, -1, 1);

            } else if (AppState.getInstance().rand == 3 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                holder.linear_search_img_promo.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromo, holder.search_img_promo, -1, -1, 1);

            } else {
                if (!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
                    holder.linear_search_img_promo.setVisibility(View.VISIBLE);
                    Constants.loadGlideImage(activity.getApplicationContext(),
                            AppState.getInstance().paymentmatchespromo, holder.search_img_promo, -1, -1, 1);
                }
            }
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
            // With PAYMENTPROMOTYPE 2 the image is skipped and the assisted block is shown, with
            // text and icon chosen by member type M or F. Other member types get nothing here.
            if (membertype.equals("M")) {
                holder.paymt_one.setVisibility(View.VISIBLE);
                holder.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));
                UiUtils.setTextFromResource(activity, R.string.assisted_matrimomy, holder.promo_txt);
                UiUtils.setTextFromResource(activity, R.string.get_it_now, holder.promo_btn);
                holder.promo_txt.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
                holder.promo_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));
                holder.promo_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
                holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
                holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                holder.img_promo.setImageResource(R.drawable.male);


            } else if (membertype.equals("F")) {
                holder.paymt_one.setVisibility(View.VISIBLE);
                holder.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));

                UiUtils.setTextFromResource(activity, R.string.get_assisted_service, holder.promo_txt);
                UiUtils.setTextFromResource(activity, R.string.get_it_now, holder.promo_btn);
                holder.promo_txt.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
                holder.promo_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));
                holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
                holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.promo_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
                holder.img_promo.setImageResource(R.drawable.female);


            }

        }

        // renew loads paymentmatchespromo into the same image view again, unless PAYMENTPROMOTYPE
        // is 2.
        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            holder.linear_search_img_promo.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(activity.getApplicationContext(),
                    AppState.getInstance().paymentmatchespromo, holder.search_img_promo, -1, -1, 1);
        }
        // A non-empty PAYMENTEXPIRYBANNER is loaded last into the image view. It also makes the
        // click in SearchAdapterClick call Banner_PAID instead of Banner.
        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {
            holder.linear_search_img_promo.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(activity.getApplicationContext(),
                    AppState.getInstance().PAYMENTEXPIRYBANNER, holder.search_img_promo, -1, -1, 1);
        }


        // Renewal content replaces the image: the container is hidden and the first text is parsed
        // as HTML. The second text is set only when RENEWALCONTENT2 is non-empty.
        if (AppState.getInstance().RENEWALCONTENT1 != null && !AppState.getInstance().RENEWALCONTENT1.equalsIgnoreCase("")) {
            holder.paymnt_newrenew.setVisibility(View.VISIBLE);
            holder.linear_search_img_promo.setVisibility(View.GONE);
            holder.renew_txt1.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1));
            holder.renew_txt1.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
            holder.renew_txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sp));


            holder.renew_note.setVisibility(View.VISIBLE);
            if (AppState.getInstance().RENEWALCONTENT2 != null && !AppState.getInstance().RENEWALCONTENT2.equalsIgnoreCase(""))
                holder.renew_txt2.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2));


        }

        // SearchAdapterClick dispatches by view id, so these two views must keep the ids
        // pymt_search_banner and search_img_promo for the click to reach the banner case.
        holder.pymt_search_banner.setOnClickListener(new SearchAdapterClick(position));
        holder.search_img_promo.setOnClickListener(new SearchAdapterClick(position));


    }

    /**
     * Fills view type 21 in list mode. It hides every other part of the shared banner layout and
     * shows its own parent layout. For tabs 3 and 6 it sets a background, a promo text with
     * HomeScreen's loan amount appended, and a tab-specific analytics event; other tabs leave
     * background and text as they were.
     */
    private void setBanner_forBajaj(ViewHolderListBanner holder, int position) {

        holder.linear_search_img_promo.setVisibility(View.GONE);
        holder.paymt_one.setVisibility(View.GONE);
        holder.renew_note.setVisibility(View.GONE);
        holder.paymnt_newrenew.setVisibility(View.GONE);
        holder.bajafinparent.setVisibility(View.VISIBLE);

        switch (HomeScreen.tab_selected) {
            case 3:
                holder.bajafinparent.setBackground(activity.getDrawable(R.drawable.bajafinpromotwo));
                holder.bajajPromoText.setText(activity.getString(R.string.bajajPromoText3) + HomeScreen.bajajLoanAmount);
                // Each bind on tabs 3 and 6 sends one served event, so rebinding the same row
                // sends it again.
                AnalyticsManager.sendEvent("Part-Delv-Banner-" + activity.getResources().getString(R.string.app_name)
                        , "BajajFinServ", "Shortlisted-Banner-Served");

                break;
            case 6:
                holder.bajafinparent.setBackground(activity.getDrawable(R.drawable.bajafinpromo));
                holder.bajajPromoText.setText(activity.getString(R.string.bajajPromoText3) + HomeScreen.bajajLoanAmount);
                AnalyticsManager.sendEvent("Part-Delv-Banner-" + activity.getResources().getString(R.string.app_name)
                        , "BajajFinServ", "ShortlistedMe-Banner-Served");

                break;
        }
        holder.bajajPromoButton.setOnClickListener(new SearchAdapterClick(position));
    }

    /**
     * Card-mode promo filler. It resets the card to white with no padding or elevation. It then
     * loads paymentmatchespromocard when non-empty, PAYMENTEXPIRYBANNER when non-empty, and
     * paymentmatchespromocard again when renew is set, each into the same image view.
     */
    private void setCardBanner(final ViewHolderCardBanner holder, final int position) {
        holder.search_card_container.setCardBackgroundColor(Color.WHITE);
        holder.search_card_container.setContentPadding(0, 0, 0, 0);
        holder.search_card_container.setMaxCardElevation(0);
        membertype = AppState.getInstance().getMemberType();
        // Expects paymentmatchespromocard to be non-null; the card branches of getItemViewType
        // that pick TYPE_THIRD_BANNER check it. As in setBanner, every rand value loads the same
        // image.
        if (!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
            if (AppState.getInstance().rand == 1 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
                holder.linear_search_img_promocard.setVisibility(View.VISIBLE);

                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromocard, holder.search_img_promo, -1, -1, 1);
            } else if (AppState.getInstance().rand == 2 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
                holder.linear_search_img_promocard.setVisibility(View.VISIBLE);

                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromocard, holder.search_img_promo, -1, -1,1);
            } else if (AppState.getInstance().rand == 3 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {

                holder.linear_search_img_promocard.setVisibility(View.VISIBLE);

                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().paymentmatchespromocard, holder.search_img_promo, -1, -1, 1);
            } else {
                if (!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
                    holder.linear_search_img_promocard.setVisibility(View.VISIBLE);


                    Constants.loadGlideImage(activity.getApplicationContext(),
                            AppState.getInstance().paymentmatchespromocard, holder.search_img_promo, -1, -1,1);
                }
            }
        }
        // The expiry image is loaded after the card promo, into the same view.
        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {
            holder.linear_search_img_promocard.setVisibility(View.VISIBLE);

            Constants.loadGlideImage(activity.getApplicationContext(),
                    AppState.getInstance().PAYMENTEXPIRYBANNER, holder.search_img_promo, -1, -1,1);
        }

        // renew loads the card promo once more, after the expiry image.
        if (AppState.getInstance().renew) {
            holder.linear_search_img_promocard.setVisibility(View.VISIBLE);

            Constants.loadGlideImage(activity.getApplicationContext(),
                    AppState.getInstance().paymentmatchespromocard, holder.search_img_promo, -1, -1,1);
        }

        holder.linear_search_img_promocard.setOnClickListener(new SearchAdapterClick(position));
    }

    /**
     * Fills an accepted-promo row from Acceptedpromolist at acceptpromoshowedcount: the name, a
     * gendered heading, a bold line with the phone number, and the photo or an avatar. Any
     * exception, such as an index past the end of the list, is printed, and the row keeps whatever
     * was set before it.
     */
    private void setEIBanner(final ViewHolderListEIpromo holder, final int position) {

        try {
            membertype = AppState.getInstance().getMemberType();

            holder.eipromo.setVisibility(View.VISIBLE);


            // Names longer than 12 characters are cut: a 15-character name shows its first 12
            // characters followed by two dots.
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.length() > 12) {
                holder.eipromo_name.setText(Constants.fromAppHtml((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME).subSequence(0, 12) + ".."));
            } else
                holder.eipromo_name.setText(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME);


            // A member gender other than M or F leaves both text views unchanged.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                holder.eipromotext_view.setText(activity.getResources().getString(R.string.she_accepted_you));
                holder.eipromotext_view2.setText(Constants.fromAppHtml("<b> " + "It's your turn to contact her on" + "<br>"
                        + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
            } else if (AppState.getInstance().getMemberGender().equals("F")) {
                holder.eipromotext_view.setText(activity.getResources().getString(R.string.he_accepted_you));
                holder.eipromotext_view2.setText(Constants.fromAppHtml("<b> " + "It's your turn to contact him on" + "<br>"
                        + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));

            }

            // A non-empty PHOTO URL is loaded. An empty one shows the female avatar for a male
            // member and the male avatar for a female member.
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO != null && !AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equals("")) {
                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO, holder.eipromoimg, -1, -1,1);
            } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("M")) {
                holder.eipromoimg.setImageDrawable(activity.getDrawable(R.drawable.add_photo_f_75x75_avatar));

            } else if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("F")) {
                holder.eipromoimg.setImageDrawable(activity.getDrawable(R.drawable.add_photo_m_75x75_avatar));

            }


            // The call button label is set on every bind.
            holder.call_now.setText(activity.getResources().getString(R.string.call_nowtxt));

            final int promoIndex = acceptpromoshowedcount;
            holder.eipromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View paramAnonymousView) {

                    // The click handler uses the promo index captured when this row was bound.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // membertype is read at click time, so it reflects the most recent
                            // banner bind. Only F triggers AcceptPromo, with mode 1 for accepted
                            // promos.
                            if (membertype.equals("F")) {

                                ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Acceptedpromolist.get(promoIndex).NAME, AppState.getInstance().Acceptedpromolist.get(promoIndex).PHOTO, 1);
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
     * Follows the same steps as setEIBanner but reads Pendingpromolist at pendingpromoshowedcount,
     * with wait-for-reply headings and contact lines. An index past the end of the list is caught
     * and printed the same way.
     */
    private void setEIpendingBanner(final ViewHolderListpendingtpromo holder, final int position) {

        try {
            membertype = AppState.getInstance().getMemberType();

            holder.eipendingpromo.setVisibility(View.VISIBLE);


            // Pending names are cut at 12 characters plus two dots, as accepted ones are.
            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.length() > 12) {
                holder.eipendingpromo_name.setText(Constants.fromAppHtml((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME).subSequence(0, 12) + ".."));
            } else
                holder.eipendingpromo_name.setText(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME);


            if (AppState.getInstance().getMemberGender().equals("M")) {
                holder.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_her_reply));
                holder.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> " + "Contact her directly on" + "<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));
            } else if (AppState.getInstance().getMemberGender().equals("F")) {
                holder.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_him_reply));
                holder.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> " + "Contact him directly on" + "<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));

            }

            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO != null && !AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equals("")) {
                Constants.loadGlideImage(activity.getApplicationContext(),
                        AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO, holder.eipendingpromoimg, -1, -1,1);
            } else if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("M")) {
                holder.eipendingpromoimg.setImageDrawable(activity.getDrawable(R.drawable.add_photo_f_75x75_avatar));

            } else if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("F")) {
                holder.eipendingpromoimg.setImageDrawable(activity.getDrawable(R.drawable.add_photo_m_75x75_avatar));

            }


            // Pending rows label their button with view_phno_small instead of the call text.
            holder.pending_view_phone_num.setText(activity.getResources().getString(R.string.view_phno_small));

            // Captures the pending index at bind time, since the field changes on later type
            // lookups.
            final int promoIndex = pendingpromoshowedcount;
            holder.eipendingpromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View paramAnonymousView) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // As with accepted promos, only member type F acts on the click,
                            // passing mode 2 for pending promos.
                            if (membertype.equals("F")) {

                                ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Pendingpromolist.get(promoIndex).NAME, AppState.getInstance().Pendingpromolist.get(promoIndex).PHOTO, 2);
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
     * Inflates the layout for a view type. Profile rows, the free promo banner and view type 21
     * choose list or card variants by displayType. TYPE_PAID_THIRD_BANEER, the footer, header,
     * both promo rows and the suggestion strip have one layout each.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_ITEM) {
            if (!displayType) {
                view = UiUtils.inflateView(parent, R.layout.shortlist_listview, parent, false);
                return new ViewHolderList(view);
            } else {
                view = UiUtils.inflateView(parent, R.layout.shortlist_cardview, parent, false);
                return new ViewHolderCard(view);
            }
        } else if (viewType == TYPE_LOADINGSYB) {
            view = UiUtils.inflateView(parent, R.layout.load_more_footer, parent, false);
            return new ViewHolderProgressBar(view);
        } else if (viewType == EI_ACCEPT) {

            view = UiUtils.inflateView(parent, R.layout.payment_eipromo, parent, false);

            return new ViewHolderListEIpromo(view);

        } else if (viewType == EI_PENDING) {
            view = UiUtils.inflateView(parent, R.layout.payment_pendingpromo, parent, false);

            return new ViewHolderListpendingtpromo(view);

        } else if (viewType == TYPE_BAJAJ_BANNER) {
            if (!displayType) {
                view = UiUtils.inflateView(parent, R.layout.payment_search_banner, parent, false);

                return new ViewHolderListBanner(view);
            } else {
                view = UiUtils.inflateView(parent, R.layout.promocard, parent, false);
                return new ViewHolderCardBanner(view);
            }

        } else if (viewType == TYPE_THIRD_BANNER) {

            if (!displayType) {
                view = UiUtils.inflateView(parent, R.layout.payment_search_banner, parent, false);
                return new ViewHolderListBanner(view);
            } else {
                view = UiUtils.inflateView(parent, R.layout.promocard, parent, false);
                return new ViewHolderCardBanner(view);
            }

        } else if (viewType == TYPE_PAID_THIRD_BANEER) {

            view = UiUtils.inflateView(parent, R.layout.payment_search_banner, parent, false);

            return new ViewHolderListBanner(view);

        } else if (viewType == TYPE_BANNER) {
            view = UiUtils.inflateView(parent, R.layout.shortlist_promo, parent, false);
            return new ViewHolderWhoSHORTLISTED(view);
        } else if (viewType == TYPE_POSTEI_SUGGESTIONS) {
            view = UiUtils.inflateView(parent, R.layout.horizontal_list_container, parent, false);
            return new ViewHolderEIHorzontalSuggestion(view);
        }
        // Any view type not handled above returns null.
        return null;
    }

    // Largest i + 60*k not above datasize, or i when that would be negative
    private int getbannerposition(int i, int datasize) {
        int retval;
        // Steps through i, i + 60 and so on until past datasize, then steps back once.
        // getbannerposition(5, 130) walks 5, 65, 125, 185 and returns 125. getbannerposition(5, 3)
        // never enters the loop, gets -55 and returns 5.
        for (retval = i; retval <= datasize; retval = retval + 60) {
        }
        retval = retval - 60;
        return retval >= 0 ? retval : i;
    }


    /**
     * Shared click handler that dispatches on the clicked view's id to SearchResultFragment
     * actions. position is a data index for profile actions and an adapter position for banners.
     * adapterclickposition comes from the three-argument constructor (card interest rows pass -1)
     * and is 0 otherwise. items is set only by the profile-based constructor used for the chat
     * icon.
     */
    public class SearchAdapterClick implements View.OnClickListener {

        public final int position;
        public ImageView imageview;
        public int adapterclickposition;
        public BasicProfile items;

        public SearchAdapterClick(int position) {
            this.position = position;
        }

        public SearchAdapterClick(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
        }

        public SearchAdapterClick(int position, ImageView imageview, int adapterclickposition) {
            this.position = position;
            this.imageview = imageview;
            this.adapterclickposition = adapterclickposition;
        }

        public SearchAdapterClick(BasicProfile items, ImageView imageview, int position) {

            this.items = items;
            this.imageview = imageview;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A click is dropped when Constants.preventDoubleClick() returns an empty string.
            if (Constants.preventDoubleClick().equals("")) {
                return;
            }

            // EVENT_ACTION takes the prefix current before this click; changes to EVENT_PRE_ACTION
            // made below affect only later clicks.
            GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;

            switch (view.getId()) {

                // Photo tap: with ViewType off it opens the photo view and records the next index
                // when Basiclist has one; with ViewType on it opens the profile.
                case R.id.srch_res_mem_photo_img_id:
                    if (!AppState.getInstance().ViewType) {
                        ((SearchResultFragment) fragment).PhotoInvoke(position, imageview);
                        if (position + 1 < AppState.getInstance().Basiclist.size())
                            VpCommonDet.mfromEnlargeEi_pos = position + 1;
                    } else {
                        VpCommonDet.mFromShortlist = true;
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                    break;

                case R.id.srch_res_mem_nam_txt_id:
                    VpCommonDet.mFromShortlist = true;
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    break;
                // Only the chat icon uses the constructor that stores the profile, so items is set
                // for this case.
                case R.id.srch_res_mem_online_txt_id_matchingprofile:
                    ((SearchResultFragment) fragment).InvokeChat(this.items, this.imageview, position);
                    break;

                // Interest buttons pass AppState Basiclist, not the adapter's data, together with
                // both positions.
                case R.id.list_action_Interest:
                case R.id.srch_basic_exp_action:
                    ((SearchResultFragment) fragment).ExpressInterestInvoke(position, this.imageview, adapterclickposition, AppState.getInstance().Basiclist);
                    break;

                // Single-click actions are ignored while SearchResultActivity reports a long
                // press.
                case R.id.action_singleclick:
                    if (!SearchResultActivity.IsLongPressListener) {
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, this.imageview, adapterclickposition, AppState.getInstance().Basiclist, 1);
                    }
                    break;

                case R.id.action_compose:
                case R.id.singleclick:
                    // Picks an analytics prefix from currentScreen for the privacy screens, or
                    // from the grid or list screen name when it matches ViewType.
                    if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
                        GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
                    } else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
                        GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
                    } else if (AppState.getInstance().ViewType) {
                        if (SearchResultFragment.currentScreen.equals("Matches-Grid")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                        }
                    } else {
                        if (SearchResultFragment.currentScreen.equals("Matches-List")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }
                    }
                    if (!SearchResultActivity.IsLongPressListener) {
                        // The compose event is sent with EVENT_ACTION as copied at the top of
                        // onClick.
                        AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION, "Compose Mail-Click");
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, this.imageview, adapterclickposition, AppState.getInstance().Basiclist);
                    }
                    break;
                // Shortlist removal passes adapterclickposition as well as the data index.
                case R.id.srch_basic_shrt_delete:
                case R.id.srch_basic_shrt_delete_text:
                    ((SearchResultFragment) fragment).ShortListProfileInvoke(position, this.imageview, adapterclickposition, AppState.getInstance().Basiclist);
                    break;
                case R.id.pymt_search_banner:
                case R.id.search_img_promo:
                    // rand only selects the analytics variant label and sends nothing for other
                    // values. The action depends on PAYMENTEXPIRYBANNER.
                    if (AppState.getInstance().rand == 1) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");

                    } else if (AppState.getInstance().rand == 2) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
                    } else if (AppState.getInstance().rand == 3) {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
                    }
                    // A non-empty expiry banner calls Banner_PAID; otherwise Banner receives the
                    // banner row's adapter position.
                    if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase(""))

                        ((SearchResultFragment) fragment).Banner_PAID();
                    else
                        ((SearchResultFragment) fragment).Banner(position);


                    break;
                case R.id.bajajPromoButton:
                    // The type 21 button acts only while its AppState flag is on and ViewType is
                    // off.
                    if (AppState.getInstance().BAJAJBANNER&&!AppState.getInstance().ViewType) {
                        ((SearchResultFragment) fragment).weddingPartner();
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Holds the list-mode profile row views, looked up by id. list_action_Skip is hidden here, and
     * the binds keep it hidden.
     */
    public class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LinearLayout srch_basicview_container_listview;
        public final LinearLayout singleclick;
        public final TextView action_singleclick;
        public final ImageView action_compose;
        public final LinearLayout list_action_new;
        public final ImageView list_action_Skip;
        public final TextView list_action_title, list_action_title_reg;
        public final ImageView list_action_Interest;
        public final ImageView image;
        public final TextView list_blurr_image_txt;
        public final TextView MatriID;
        public final AppCompatTextView Mutual;
        public final TextView req_phototxt;
        public final TextView IDName;
        public final TextView Name;
        public final TextView payment_promo_tag;
        public final TextView notifyMeTxt;
        public final TextView TimeReceived;
        public final RelativeLayout srch_basicview_action_linear;
        public final ImageView shrt;
        public final TextView shrt_txt;
        public final ImageView Online;
        public final TextView Online_txt;
        public final TextView exp;
        public final ImageView ivReload;
        public final AppCompatTextView badgeVerifyTag;

        public ViewHolderList(View itemview) {
            super(itemview);
            // The field srch_basicview_container_listview binds to id
            // srch_basicview_container_shrtlistview, the id this holder's onClick tests.
            srch_basicview_container_listview = (LinearLayout) itemview.findViewById(R.id.srch_basicview_container_shrtlistview);
            action_singleclick = (TextView) itemview.findViewById(R.id.action_singleclick);
            action_compose = (ImageView) itemview.findViewById(R.id.action_compose);
            singleclick = (LinearLayout) itemview.findViewById(R.id.singleclick);
            list_action_new = (LinearLayout) itemview.findViewById(R.id.list_action_new);
            list_action_title = (TextView) itemview.findViewById(R.id.list_action_title);
            list_action_title_reg = (TextView) itemview.findViewById(R.id.list_action_title_regional);
            list_action_Skip = (ImageView) itemview.findViewById(R.id.list_action_Skip);
            list_action_Interest = (ImageView) itemview.findViewById(R.id.list_action_Interest);
            list_action_Skip.setVisibility(View.GONE);
            image = (ImageView) itemview.findViewById(R.id.srch_res_mem_photo_img_id);
            list_blurr_image_txt = (TextView) itemview.findViewById(R.id.shortlist_blurr_image_list);
            MatriID = (TextView) itemview.findViewById(R.id.srch_result_member_name_text_view);
            Mutual = (AppCompatTextView) itemview.findViewById(R.id.mutual_icon);
            req_phototxt = (TextView) itemview.findViewById(R.id.req_phototxt);
            IDName = (TextView) itemview.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = (TextView) itemview.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = (TextView) itemview.findViewById(R.id.payment_banner_tag);
            badgeVerifyTag = itemview.findViewById(R.id.badge_verify_tag);
            notifyMeTxt = (TextView) itemview.findViewById(R.id.notifyMeTxt);
            TimeReceived = (TextView) itemview.findViewById(R.id.srch_res_profile_time);
            srch_basicview_action_linear = (RelativeLayout) itemview.findViewById(R.id.srch_basicview_action_linear);
            shrt = (ImageView) itemview.findViewById(R.id.srch_basic_shrt_delete);
            shrt_txt = (TextView) itemview.findViewById(R.id.srch_basic_shrt_delete_text);
            Online = (ImageView) itemview.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            Online_txt = (TextView) itemview.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            exp = (TextView) itemview.findViewById(R.id.srch_basic_exp_action);
            ivReload = itemview.findViewById(R.id.ivReload);
        }

        /**
         * Turns getAdapterPosition into a data index by removing only the shortlist header row,
         * then opens that profile.
         */
        @Override
        public void onClick(View paramView) {
            if (paramView.getId() == R.id.srch_basicview_container_shrtlistview) {
                int pos = getAdapterPosition();
                if (AppState.getInstance().HEADER_FOR_SHORTLIST != 0) {
                    pos = pos - 1;
                }
                VpCommonDet.mFromShortlist = true;
                ((SearchResultFragment) fragment).ViewProfileCall(pos, 0);

                EIParams.eventLabel = "";
                EIParams.eventAction = "";
            }
        }
    }

    /**
     * Card-mode profile row views. payment_promo_tag is an ImageView here, unlike the TextView in
     * list mode, which is why LoadPaymentTagCard sets drawables.
     */
    public class ViewHolderCard extends RecyclerView.ViewHolder {
        public final LinearLayout srch_basicview_container_shrtlist;
        public final CardView shortlist_cardview;
        public final LinearLayout shrtlist_card_linear;
        public final ImageView image;
        public final TextView blurr_img_txt;
        public final TextView MatriID;
        public final TextView IDName;
        public final TextView Name;
        public final TextView TimeReceived;
        public final ImageView payment_promo_tag;
        public final AppCompatTextView badgeVerifyTag;
        public final TextView notifyMeTxt;
        public final RelativeLayout srch_basicview_action_linear;
        public final TextView shrt_txt;
        public final TextView exp;
        public final ImageView shrt;
        public final ImageView Online;
        public final TextView Online_txt;

        public ViewHolderCard(View itemview) {
            super(itemview);
            srch_basicview_container_shrtlist = (LinearLayout) itemview.findViewById(R.id.srch_basicview_container_shrtlist);
            shortlist_cardview = (CardView) itemview.findViewById(R.id.shortlist_cardview);
            // shrtlist_card_linear binds to id srch_basicview_container.
            shrtlist_card_linear = (LinearLayout) itemview.findViewById(R.id.srch_basicview_container);
            image = (ImageView) itemview.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_img_txt = (TextView) itemview.findViewById(R.id.shortlist_blurr_image_title);
            TimeReceived = (TextView) itemview.findViewById(R.id.srch_res_profile_time);
            MatriID = (TextView) itemview.findViewById(R.id.srch_result_member_name_text_view);
            IDName = (TextView) itemview.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = (TextView) itemview.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = (ImageView) itemview.findViewById(R.id.payment_banner_tag);
            badgeVerifyTag = itemview.findViewById(R.id.badge_verify_tag);
            notifyMeTxt = (TextView) itemview.findViewById(R.id.notifyMeTxt);
            srch_basicview_action_linear = (RelativeLayout) itemview.findViewById(R.id.srch_basicview_action_linear);
            shrt = (ImageView) itemview.findViewById(R.id.srch_basic_shrt_delete);
            shrt_txt = (TextView) itemview.findViewById(R.id.srch_basic_shrt_delete_text);
            Online = (ImageView) itemview.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            Online_txt = (TextView) itemview.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            exp = (TextView) itemview.findViewById(R.id.srch_basic_exp_action);
        }
    }

    /**
     * Footer row views for the loading and retry states.
     */
    public class ViewHolderProgressBar extends RecyclerView.ViewHolder {
        public final TextView load_more_tab_view;
        public final LinearLayout search_footer_container;
        public final ProgressBar load_more_progressBar;

        public ViewHolderProgressBar(View itemView) {
            super(itemView);
            load_more_tab_view = (TextView) itemView.findViewById(R.id.load_more_tab_view);
            search_footer_container = (LinearLayout) itemView.findViewById(R.id.search_footer_container);
            load_more_progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
        }
    }

    /**
     * Header row views for the shortlist count banner and its upgrade button.
     */
    public class ViewHolderWhoSHORTLISTED extends RecyclerView.ViewHolder {
        public TextView count_shrtlist, shrtlst_response, upgrade_button;

        private ViewHolderWhoSHORTLISTED(View itemview) {
            super(itemview);
            count_shrtlist = (TextView) itemview.findViewById(R.id.count_shrtlist);
            shrtlst_response = (TextView) itemview.findViewById(R.id.shrtlst_response);
            upgrade_button = (TextView) itemview.findViewById(R.id.upgrade_button);
        }
    }

    /**
     * List banner views shared by the free, paid and type 21 banners. Each filler shows its own
     * parts and hides or leaves the rest.
     */
    public class ViewHolderListBanner extends RecyclerView.ViewHolder {

        public LinearLayout paymt_one, paymnt_newrenew, linear_search_img_promo;
        public ImageView img_promo, search_img_promo;
        public TextView promo_txt, promo_btn, renew_note, renew_txt2, renew_txt1, bajajPromoText, bajajPromoButton;
        public FrameLayout pymt_search_banner;
        public RelativeLayout bajafinparent;

        public ViewHolderListBanner(View Itemviewlist) {
            super(Itemviewlist);
            this.paymt_one = (LinearLayout) Itemviewlist.findViewById(R.id.paymnt1);
            this.paymnt_newrenew = (LinearLayout) Itemviewlist.findViewById(R.id.paymnt_newrenew);
            this.linear_search_img_promo = (LinearLayout) Itemviewlist.findViewById(R.id.linear_search_img_promo);
            this.img_promo = (ImageView) Itemviewlist.findViewById(R.id.img_promo);
            this.search_img_promo = (ImageView) Itemviewlist.findViewById(R.id.search_img_promo);
            this.promo_txt = (TextView) Itemviewlist.findViewById(R.id.promo_txt);
            this.promo_btn = (TextView) Itemviewlist.findViewById(R.id.promo_btn);
            this.renew_note = (TextView) Itemviewlist.findViewById(R.id.renew_note);
            this.renew_txt2 = (TextView) Itemviewlist.findViewById(R.id.renew_txt2);
            this.renew_txt1 = (TextView) Itemviewlist.findViewById(R.id.renew_txt1);
            this.pymt_search_banner = (FrameLayout) Itemviewlist.findViewById(R.id.pymt_search_banner);
            this.bajafinparent = (RelativeLayout) Itemviewlist.findViewById(R.id.bajafinparent);
            this.bajajPromoButton = (TextView) Itemviewlist.findViewById(R.id.bajajPromoButton);
            this.bajajPromoText=(TextView)Itemviewlist.findViewById(R.id.bajajPromoText);
        }
    }

    /**
     * Card banner views: the clickable image container, the image, and the card that setCardBanner
     * resets.
     */
    public class ViewHolderCardBanner extends RecyclerView.ViewHolder {

        public LinearLayout linear_search_img_promocard;
        public ImageView search_img_promo;
        public CardView search_card_container;

        public ViewHolderCardBanner(View Itemviewcard) {
            super(Itemviewcard);
            this.linear_search_img_promocard = (LinearLayout) Itemviewcard.findViewById(R.id.linear_search_img_promocard);
            this.search_img_promo = (ImageView) Itemviewcard.findViewById(R.id.search_img_promo);
            this.search_card_container = (CardView) Itemviewcard.findViewById(R.id.search_card_container);
        }
    }

    /**
     * Accepted-promo row views filled by setEIBanner.
     */
    public class ViewHolderListEIpromo extends RecyclerView.ViewHolder {

        public TextView eipromotext_view, eipromotext_view2, call_now, eipromo_name;
        public ImageView eipromoimg;
        public LinearLayout eipromo;

        public ViewHolderListEIpromo(View Itemviewlist) {
            super(Itemviewlist);
            this.call_now = (TextView) Itemviewlist.findViewById(R.id.call_now);
            this.eipromotext_view2 = (TextView) Itemviewlist.findViewById(R.id.eipromotext_view2);
            this.eipromotext_view = (TextView) Itemviewlist.findViewById(R.id.eipromotext_view);
            this.eipromo_name = (TextView) Itemviewlist.findViewById(R.id.eipromo_name);
            this.eipromoimg = (ImageView) Itemviewlist.findViewById(R.id.eipromoimg);
            this.eipromo = (LinearLayout) Itemviewlist.findViewById(R.id.eipromo);

        }
    }

    /**
     * Pending-promo row views filled by setEIpendingBanner.
     */
    public class ViewHolderListpendingtpromo extends RecyclerView.ViewHolder {

        public TextView eipendingpromotext_view, eipendingpromotext_view2, pending_view_phone_num, eipendingpromo_name;
        public ImageView eipendingpromoimg;
        public LinearLayout eipendingpromo;

        private ViewHolderListpendingtpromo(View Itemviewlist) {
            super(Itemviewlist);
            this.pending_view_phone_num = (TextView) Itemviewlist.findViewById(R.id.pending_view_phone_num);
            this.eipendingpromotext_view2 = (TextView) Itemviewlist.findViewById(R.id.eipendingpromotext_view2);
            this.eipendingpromotext_view = (TextView) Itemviewlist.findViewById(R.id.eipendingpromotext_view);
            this.eipendingpromo_name = (TextView) Itemviewlist.findViewById(R.id.eipendingpromo_name);
            this.eipendingpromoimg = (ImageView) Itemviewlist.findViewById(R.id.eipendingpromoimg);
            this.eipendingpromo = (LinearLayout) Itemviewlist.findViewById(R.id.eipendingpromo);

        }
    }

    /**
     * Suggestion strip views. They start with the progress view hidden and the list shown, and
     * onBindViewHolder switches the progress view by list contents.
     */
    public class ViewHolderEIHorzontalSuggestion extends RecyclerView.ViewHolder {

        public TextView titleTxt;
        public ImageView closeView;
        public LinearLayout ProgressBar;
        public RelativeLayout title_layout;
        public RecyclerView memberlist;
        public LinearLayout horizontalView;
        public WrapContentViewPager memCard;

        private ViewHolderEIHorzontalSuggestion(View Itemviewlist) {
            super(Itemviewlist);
            this.title_layout = (RelativeLayout) Itemviewlist.findViewById(R.id.title_layout);
            this.closeView = (ImageView) Itemviewlist.findViewById(R.id.closeView);
            this.horizontalView = (LinearLayout) Itemviewlist.findViewById(R.id.horizontalView);
            this.titleTxt = (TextView) Itemviewlist.findViewById(R.id.titleTxt);
            this.memberlist = (RecyclerView) Itemviewlist.findViewById(R.id.memberlist);
            // memCard comes from id pending_card and is hidden at creation; no bind in this
            // adapter shows it.
            this.memCard = (WrapContentViewPager) Itemviewlist.findViewById(R.id.pending_card);
            this.ProgressBar = (LinearLayout) Itemviewlist.findViewById(R.id.ProgressBar);
            ProgressBar.setVisibility(View.GONE);
            memberlist.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
            memCard.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a text tag for highlighted profiles. HIGHLIGHTTYPE CPM, C, CS, CP or CA, in any case,
     * gives the premium text; AM gives the assisted text; each has an NRI variant when NRITAG is
     * 1. The tag is hidden first, so other or null types leave it hidden, and both displayType
     * branches set the same text.
     */
    private void LoadPaymentTag(BasicProfile item, ViewHolderList holder) {

        holder.payment_promo_tag.setVisibility(View.GONE);

        if (item.HIGHLIGHTTYPE != null && (item.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || item.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                || item.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || item.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || item.HIGHLIGHTTYPE.equalsIgnoreCase("CA")
        )) {
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            if (displayType) {
                if (item.NRITAG == 1)
                    holder.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
                else
                    holder.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
            } else {
                if (item.NRITAG == 1)
                    holder.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
                else
                    holder.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
            }


        } else if (item.HIGHLIGHTTYPE != null && item.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            if (displayType) {
                if (item.NRITAG == 1) {
                    holder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
                } else {
                    holder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
                }

            } else {
                if (item.NRITAG == 1) {
                    holder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
                } else {
                    holder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
                }

            }

        }
    }


    /**
     * Card version: the same type and NRI tests pick a tag drawable instead of text. It uses the
     * vp_ drawables when displayType is true and the plain tag drawables otherwise.
     */
    private void LoadPaymentTagCard(BasicProfile item, ViewHolderCard holder) {

        holder.payment_promo_tag.setVisibility(View.GONE);

        if (item.HIGHLIGHTTYPE != null && (item.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || item.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                || item.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || item.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || item.HIGHLIGHTTYPE.equalsIgnoreCase("CA")
        )) {
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            // Card rows are bound only when displayType is true, so card rows get the vp_
            // drawables.
            if (displayType) {
                if (item.NRITAG == 1)
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium_nri);
                else
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium);
            } else {
                if (item.NRITAG == 1)
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_premium_nri);
                else
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_premium);
            }


        } else if (item.HIGHLIGHTTYPE != null && item.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
            holder.payment_promo_tag.setVisibility(View.VISIBLE);
            if (displayType) {
                if (item.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted);
                }

            } else {
                if (item.NRITAG == 1) {
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_assisted_nri);
                } else {
                    holder.payment_promo_tag.setImageResource(R.drawable.tag_assisted);
                }

            }

        }
    }


    /**
     * Fills a card row's text and actions. The action button follows EIPMDET in order: 2, 3, 5 and
     * 6 show a sent or received state that opens the profile; then 1 or any free member gets the
     * interest button; then 4 or any paid member gets the mail button. A free member with EIPMDET
     * 4 therefore still sees the interest button, and a member matching none leaves exp as last
     * bound.
     */
    private void shortListCarddView(BasicProfile item, ViewHolderCard holder, final int position) {

        if (displayType) {
            // In card mode MATRIID is wrapped in parentheses; otherwise it is shown as parsed
            // HTML.
            UiUtils.setHtmlText(UiUtils.newBuilderFrom("("), item.MATRIID, ")", holder.MatriID);
        } else
            holder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
        holder.IDName.setText(Constants.fromAppHtml(item.NAME));

        if (!AppState.getInstance().ViewType) {
            // With ViewType off, the details line appends education and occupation when non-empty,
            // each after a comma. Details X with education B and empty occupation give X, B.
            holder.Name.setText(Constants.fromAppHtml(item.BasicDetails) + (((item.EDUCATION != null && !item.EDUCATION.equals(""))) ? UiUtils.newBuilderFrom(", ").append(item.EDUCATION).toString() : "") +
                    (((item.OCCUPATION != null && !item.OCCUPATION.equals(""))) ? UiUtils.newBuilderFrom(", ").append(item.OCCUPATION).toString() : ""));
        } else {
            if (item.BasicDetails != null)
                holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));
        }

        // Only request type 1300 reads PROFILESHORTLISTED, which must then be non-null. Y shows
        // the shortlisted label; anything else greys the icon and shows the shortlist label.
        if (Constants.CurrentReqType == 1300) {
            if (item.PROFILESHORTLISTED.equals("Y")) {
                holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                holder.shrt_txt.setText(R.string.srch_basic_shortlisted);
            } else {
                holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                holder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                holder.shrt_txt.setText(R.string.srch_basic_shortlist);
            }
        } else {
            holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
        }
        // The chat icon's listener carries the whole profile, for InvokeChat.
        holder.Online.setOnClickListener(new SearchAdapterClick(item, holder.image, position));
        if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
            // The filter is cleared before the green tint is applied. Offline rows get a grey tint
            // and the last-login text.
            holder.Online.setColorFilter(null);
            holder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            holder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            UiUtils.setTextFromResource(activity, R.string.chat_now, holder.Online_txt);
        } else {
            holder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            holder.Online.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.grey),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            holder.Online_txt.setText(item.LASTLOGIN);
        }

        holder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        // Sent and received states replace the button's click with opening the profile at this
        // data index.
        if (item.EIPMDET == 2) {
            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.interest_sent), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            holder.exp.setText(R.string.interestSent);
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 3) {
            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.interest_recd), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            holder.exp.setText(R.string.interestrecv);
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 5) {
            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.mail_sent), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            // mail_to_message 1 swaps mail wording for message wording in the sent, received and
            // compose states.
            if (mail_to_message == 1) {
                holder.exp.setText(R.string.mail_to_message_text_sent);
            } else {

                holder.exp.setText(R.string.srch_basic_mail_sent);
            }
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);

                }
            });
        } else if (item.EIPMDET == 6) {

            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.mail_recd), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            if (mail_to_message == 1) {
                holder.exp.setText(R.string.srch_basic_message_recv);
            } else {

                holder.exp.setText(R.string.srch_basic_mail_recv);
            }
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 1 || UiUtils.isMemberType("F")) {

            // Card interest clicks pass -1 as adapterclickposition.
            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.send_interest), null, null, null);
            UiUtils.setTextColorFromActivity(activity, R.color.mat_font_subtitle, holder.exp);
            holder.exp.setBackgroundResource(R.drawable.interest_drawable);
            holder.exp.setText(R.string.interest);
            holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image, -1));

        } else if (item.EIPMDET == 4 || UiUtils.isMemberType("P")) {
            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                            .getDrawable(R.drawable.send_mail),
                    null, null, null);
            UiUtils.setTextColorFromActivity(activity, R.color.mat_font_subtitle, holder.exp);

            holder.exp.setBackgroundResource(R.drawable.interest_drawable);
            if (mail_to_message == 1) {
                holder.exp.setText(R.string.mail_to_message_text);
            } else {

                holder.exp.setText(R.string.srch_basic_mail);
            }
            holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image));
        }

        // Runs last, so it overrides the details text and action row set above.
        if (item.PROFILESTATUS == 4) {
            UiUtils.setTextFromResource(activity, R.string.profile_unavailable, holder.Name);
            holder.srch_basicview_action_linear.setVisibility(View.GONE);
        }

    }


    /**
     * List version of shortListCarddView, with the same EIPMDET order, plus switching between exp,
     * the like block and the single-click mail row. clickPosition, the adapter position, is passed
     * as adapterclickposition to every interest and mail listener. Name is set to BasicDetails
     * alone in both ViewType states, and IDName only when NAME is non-null.
     */
    private void shortListView(BasicProfile item, ViewHolderList holder, final int position, int clickPosition) {

        if (displayType) {
            UiUtils.setHtmlText(UiUtils.newBuilderFrom("("), item.MATRIID, ")", holder.MatriID);
        } else
            holder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
        if (item.NAME != null)
            holder.IDName.setText(Constants.fromAppHtml(item.NAME));

        if (!AppState.getInstance().ViewType) {
            holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));
        } else {
            holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));
        }
        if (Constants.CurrentReqType == 1300) {
            if (item.PROFILESHORTLISTED.equals("Y")) {
                holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                holder.shrt_txt.setText(R.string.srch_basic_shortlisted);
            } else {
                holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
                holder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                holder.shrt_txt.setText(R.string.srch_basic_shortlist);
            }
        } else {
            holder.shrt.setImageDrawable(activity.getDrawable(R.drawable.vp_shortlist));
        }
        holder.Online.setOnClickListener(new SearchAdapterClick(item, holder.image, position));
        if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
            holder.Online.setColorFilter(null);
            holder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            holder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            UiUtils.setTextFromResource(activity, R.string.chat_now, holder.Online_txt);
        } else {
            holder.Online.setImageDrawable(activity.getDrawable(R.drawable.chat));
            holder.Online.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_text_field_bg),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            holder.Online_txt.setText(item.LASTLOGIN);
        }

        holder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        // Sent and received states hide the single-click and like blocks and show exp.
        if (item.EIPMDET == 2) {
            holder.singleclick.setVisibility(View.GONE);
            holder.list_action_new.setVisibility(View.GONE);
            holder.exp.setVisibility(View.VISIBLE);

            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.interest_sent), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            holder.exp.setText(R.string.interestSent);
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 3) {
            holder.singleclick.setVisibility(View.GONE);
            holder.list_action_new.setVisibility(View.GONE);
            holder.exp.setVisibility(View.VISIBLE);

            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.interest_recd), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            holder.exp.setText(R.string.interestrecv);
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 5) {
            holder.singleclick.setVisibility(View.GONE);
            holder.list_action_new.setVisibility(View.GONE);
            holder.exp.setVisibility(View.VISIBLE);

            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.mail_sent), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            if (mail_to_message == 1) {
                holder.exp.setText(R.string.mail_to_message_text_sent);
            } else {

                holder.exp.setText(R.string.srch_basic_mail_sent);
            }
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);

                }
            });
        } else if (item.EIPMDET == 6) {
            holder.singleclick.setVisibility(View.GONE);
            holder.list_action_new.setVisibility(View.GONE);
            holder.exp.setVisibility(View.VISIBLE);

            holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                    .getDrawable(R.drawable.mail_recd), null, null, null);
            holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            UiUtils.setTextColorFromActivity(activity, R.color.white, holder.exp);
            if (mail_to_message == 1) {
                holder.exp.setText(R.string.srch_basic_message_recv);
            } else {

                holder.exp.setText(R.string.srch_basic_mail_recv);
            }
            holder.exp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                }
            });
        } else if (item.EIPMDET == 1 || UiUtils.isMemberType("F")) {

            holder.singleclick.setVisibility(View.GONE);
            // For the interest state, LISTVIEWFLAG 1 and a non-paid member show the like block
            // with list_action_Interest as its click target; otherwise exp becomes the interest
            // button.
            if ((int) new PreferenceHelper().getValueOrDefault("LISTVIEWFLAG", 0) == 1 && !UiUtils.isMemberType("P")) {
                holder.exp.setVisibility(View.GONE);
                holder.list_action_new.setVisibility(View.VISIBLE);
                holder.list_action_Skip.setVisibility(View.GONE);

                if (language.equalsIgnoreCase("en")) {
                    holder.list_action_title.setVisibility(View.VISIBLE);
                    holder.list_action_title_reg.setVisibility(View.GONE);
                    holder.list_action_title.setText(UiUtils.isMemberGenderIgnoreCase("M") ?
                            activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                } else {

                    holder.list_action_title.setVisibility(View.GONE);
                    holder.list_action_title_reg.setVisibility(View.VISIBLE);
                    holder.list_action_title_reg.setText(UiUtils.isMemberGenderIgnoreCase("M") ?
                            activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));


                }

                // This listener replaces any click an earlier bind left on list_action_Interest.
                holder.list_action_Interest.setOnClickListener(new SearchAdapterClick(position, holder.image, clickPosition));
            } else {
                holder.list_action_new.setVisibility(View.GONE);
                holder.exp.setVisibility(View.VISIBLE);

                holder.exp.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext()
                        .getDrawable(R.drawable.send_interest), null, null, null);
                UiUtils.setTextColorFromActivity(activity, R.color.mat_font_subtitle, holder.exp);
                holder.exp.setBackgroundResource(R.drawable.interest_drawable);
                holder.exp.setText(R.string.interest);
                holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image, clickPosition));

            }
        } else if (item.EIPMDET == 4 || UiUtils.isMemberType("P")) {
            // Mail state shows the single-click row; its compose icon, its text and its container
            // all send the same click.
            holder.singleclick.setVisibility(View.VISIBLE);
            holder.list_action_new.setVisibility(View.GONE);
            holder.exp.setVisibility(View.GONE);

            if (mail_to_message == 1) {
                holder.action_singleclick.setText(R.string.mail_to_message_text);
            } else {

                holder.action_singleclick.setText(R.string.srch_basic_mail);
            }
            holder.action_compose.setOnClickListener(new SearchAdapterClick(position, holder.image, clickPosition));
            holder.action_singleclick.setOnClickListener(new SearchAdapterClick(position, holder.image, clickPosition));
            holder.singleclick.setOnClickListener(new SearchAdapterClick(position, holder.image, clickPosition));
        }

        // Runs last, so an unavailable profile always ends with the unavailable text and no action
        // row.
        if (item.PROFILESTATUS == 4) {
            UiUtils.setTextFromResource(activity, R.string.profile_unavailable, holder.Name);

            holder.srch_basicview_action_linear.setVisibility(View.GONE);

        }


    }


}

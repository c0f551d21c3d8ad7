package com.seldenor.search;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import RetrofitBase.BmApiInterface;
import app.network.ApiClient;

import com.seldenor.home.HomeScreen;

/**
 * The search-result list. For now only what other screens read off it: the shared API
 * interface and the name of the screen the member is on (for analytics labels).
 */
public class SearchResultFragment extends Fragment {

    public static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /** Analytics name of the list screen shown last. */
    public static String currentScreen = "";

    /* ---- the profile-completion cards row (core slice) ---- */

    /** The row of profile-completion cards in the list: its pager of cards and the row itself. */
    public static class VHeiHSNew {
        public static ViewPager memCard;
        public static View horizontalView;
    }

    /** Removes the profile-completion card at position (HomeScreen.profileComp) and redraws the cards. */
    public static void removePCScard(int position) {
        if (position >= 0 && position < HomeScreen.profileComp.size()) {
            HomeScreen.profileComp.remove(position);
        }
        if (VHeiHSNew.memCard != null && VHeiHSNew.memCard.getAdapter() != null) {
            VHeiHSNew.memCard.getAdapter().notifyDataSetChanged();
        }
    }

    /* ---- the extended-matches paging and the near-you banner (RefineNewActivity resets and reads them) ---- */

    /** Extended matches shown after the list's own results: the position reached and how many were loaded. */
    public static int extendedmatches_pos, extendedmatches;
    /** The extended-matches call: due, under way, made; from_noprofile: asked for because the list came back empty. */
    public static boolean makeextendedapicall, extendedapicall, extendedapicalled, from_noprofile;
    /** Whether the list shows the near-you banner (results by the member's city). */
    public static boolean near_you_banner;

    /* ---- the shortlist-to-interest cards row (ShortListToEIHorizontalAdapter) ---- */

    /** The card of that row the member opened last, to find it again on return. */
    public static int SHORTLISTTTOEIPOSITION;

    /**
     * The member chose to send an interest to a shortlisted profile of that row: the interest
     * screen (EIActivity) is started for it and its card leaves the row.
     */
    public void showShortListToEIUndo(String matriId, String memberName, int position) {
        if (getActivity() == null) {
            return;
        }
        android.content.Intent eiIntent = new android.content.Intent(getActivity(), com.seldenor.viewprofile.EIActivity.class);
        eiIntent.putExtra("MatriId", matriId);
        eiIntent.putExtra("Member_Name", memberName);
        startActivity(eiIntent);
        if (position >= 0 && position < HomeScreen.SHORTLISTTOEILIST.size()) {
            HomeScreen.SHORTLISTTOEILIST.remove(position);
        }
        if (VHeiHSNew.memCard != null && VHeiHSNew.memCard.getAdapter() != null) {
            VHeiHSNew.memCard.getAdapter().notifyDataSetChanged();
        }
    }

    /** Location fallback flags the matches list sets when the location settings are refused. */
    public static int loc_check, loc_check_again;
}

package com.seldenor.search;

import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

import model.BasicProfile;

/**
 * The search results: the profiles a search, a saved search or a discover group returns, as a
 * list the member pages through and acts on.
 */
public class SearchResultActivity extends BaseActivity {

    /** The profiles of the current results, shared with the profile pager they open. */
    public static ArrayList<BasicProfile> SearchResult_Basiclist = new ArrayList<>();
    /** Set while a row is long-pressed: the row's own clicks are ignored meanwhile. */
    public static boolean IsLongPressListener = false;

    /** A profile removed from the list, with the position it is put back at on undo. */
    public static class SearchProfileAndPosition {
        public final BasicProfile profile;
        public final int position;

        public SearchProfileAndPosition(BasicProfile profile, int position) {
            this.profile = profile;
            this.position = position;
        }
    }
}

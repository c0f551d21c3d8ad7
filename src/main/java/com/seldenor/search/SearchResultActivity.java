package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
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

    /* ---- the results screen: the list (SearchResultFragment), refine, save, skip with undo ---- */

    private static final int REQUEST_REFINE = 1327;
    private static final int REQUEST_SAVE_SEARCH = 1018;

    /** The list's footer state, as SearchResultFragment keeps it (SearchActivityAdapter reads it here). */
    public int addFooterToList;
    public PostEISUggestionsAdapter mPostEISuggestionadapter;

    private SearchResultFragment list;
    private SearchProfileAndPosition skipped;
    /** The criteria of the search on screen ("KEY=value" pairs joined by "&" or "^"). */
    private String searchUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        boolean shortlist = getIntent().hasExtra("ShortlistedProfileList");
        setToolbarTitle(getString(shortlist ? R.string.search_shortlisted_title : R.string.search_results_title));
        searchUrl = getIntent().getStringExtra("SEARCH_RESULT_URL");
        if (searchUrl == null) searchUrl = "";
        AppState.getInstance().Member_Search_Url = searchUrl;
        AppState.getInstance().fromSearchResultActivity = true;
        findViewById(R.id.search_result_refine).setVisibility(shortlist ? View.GONE : View.VISIBLE);
        findViewById(R.id.search_result_save).setVisibility(shortlist ? View.GONE : View.VISIBLE);
        findViewById(R.id.search_result_refine).setOnClickListener(v -> {
            Intent refine = new Intent(this, RefineNewActivity.class);
            refine.putExtra("ApiRequestType", RequestTypeNew.SEARCH_PROFILES);
            refine.putExtra("SearchResultActivity", true);
            startActivityForResult(refine, REQUEST_REFINE);
        });
        findViewById(R.id.search_result_save).setOnClickListener(v -> {
            Intent save = new Intent(this, SaveSearchDialog.class);
            save.putExtra("SaveSearch", searchUrl);
            startActivityForResult(save, REQUEST_SAVE_SEARCH);
        });
        findViewById(R.id.search_result_undo).setOnClickListener(v -> {
            findViewById(R.id.search_result_undo_bar).setVisibility(View.GONE);
            if (skipped != null) list.undoSkip(skipped);
            skipped = null;
        });
        showList(shortlist ? SearchResultFragment.SHORTLISTED : SearchResultFragment.SEARCH_RESULTS);
    }

    private void showList(int requestType) {
        list = SearchResultFragment.newInstance(requestType, searchUrl);
        getSupportFragmentManager().beginTransaction().replace(R.id.search_result_container, list).commitAllowingStateLoss();
    }

    /** The count of profiles the search found, shown above the list. */
    public void showCount(int total) {
        ((TextView) findViewById(R.id.search_result_count)).setText(getResources().getQuantityString(R.plurals.search_result_count, total, total));
    }

    /** Refine came back with the refined search (an empty URL keeps the results on screen). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFINE && data != null && data.getBooleanExtra("RefineDone", false)) {
            String url = data.getStringExtra("URL");
            if (url != null && !url.isEmpty()) {
                searchUrl = url;
                AppState.getInstance().Member_Search_Url = url;
                showList(SearchResultFragment.SEARCH_RESULTS);
            }
        }
    }

    public void FetchNextSetProfiles(int start) {
        list.FetchNextSetProfiles(start);
    }

    public void ViewProfileCall(int position) {
        list.ViewProfileCall(position, 0);
    }

    public void ExpressInterestInvoke(int position, ImageView image, Activity activity, int adapterPosition, int... single) {
        list.ExpressInterestInvoke(position, image, adapterPosition, AppState.getInstance().Basiclist, single);
    }

    public void ShortListProfileInvoke(int position, ImageView image, Activity activity, int adapterPosition) {
        list.ShortListProfileInvoke(position, image, adapterPosition, AppState.getInstance().Basiclist);
    }

    public void InvokeChat(BasicProfile profile, ImageView image, int position, Activity activity) {
        list.InvokeChat(profile, image, position);
    }

    public void PhotoInvoke(int position, ImageView image, Activity activity) {
        list.PhotoInvoke(position, image);
    }

    /** Skips the profile at position; the bar below the list offers to undo it. */
    public void ViewPopupInvoke(int position, int type) {
        skipped = list.ViewPopupInvoke(position);
        if (skipped != null) findViewById(R.id.search_result_undo_bar).setVisibility(View.VISIBLE);
    }

    public void notifymeEnable(int position, ArrayList<BasicProfile> profiles) {
        list.notifymeEnable(position, profiles);
    }

    public void Banner() {
        list.Banner(0);
    }

    public void Banner_PAID() {
        list.Banner_PAID();
    }

    public void AcceptPromo(String name, String photo, int type) {
        list.AcceptPromo(name, photo, type);
    }
}

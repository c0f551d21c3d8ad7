package com.seldenor.search;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import RetrofitBase.BmApiInterface;
import app.network.ApiClient;

import com.seldenor.home.HomeScreen;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.login.LoginSession;
import app.model.SearchResponse;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.EIParams;
import app.payment.ShortlistState;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import model.BasicProfile;
import model.ShortlistResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The search-result list: the profiles a search finds (SearchResultActivity), or the member's
 * shortlist, paged as the member scrolls, with the actions of each row (view the profile, send an
 * interest, shortlist, chat, enlarge the photo). Its statics are shared with other screens: the
 * API interface and the name of the screen the member is on (for analytics labels).
 */
public class SearchResultFragment extends Fragment implements ResultCallback {

    public static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /** Analytics name of the list screen shown last. */
    public static String currentScreen = "";

    /* ---- the list: search results (1014) or the member's shortlist (1016), paged ---- */

    /** The list's kind: 1014 search results (SearchResultActivity), 1016 the member's shortlist. */
    public static final int SEARCH_RESULTS = 1014;
    public static final int SHORTLISTED = 1016;
    private static final int REQUEST_SHORTLIST_DIALOG = 1032;

    /** The row after the last profile: 0 none, 1 loading the next page, 2 the page failed (tap to retry). */
    public int addFooterToList;
    /** The retry footer's text, when the failed page left one. */
    public String footerTapToRetry = "";
    /** The similar profiles suggested after an interest (the lists' post-interest row). */
    public PostEISUggestionsAdapter mPostEISuggestionadapter;

    private int requestType = SEARCH_RESULTS;
    private String searchUrl = "";
    private int total;
    private boolean loading;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView noResult;
    private View progress;

    /** The list of a kind; searchUrl is the search's criteria ("KEY=value" pairs joined by "&" or "^"). */
    public static SearchResultFragment newInstance(int requestType, String searchUrl) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("RequestType", requestType);
        args.putString("SEARCH_RESULT_URL", searchUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            requestType = getArguments().getInt("RequestType", SEARCH_RESULTS);
            searchUrl = getArguments().getString("SEARCH_RESULT_URL", "");
        }
        noResult = view.findViewById(R.id.search_result_empty);
        progress = view.findViewById(R.id.search_result_progress);
        RecyclerView list = view.findViewById(R.id.search_result_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        AppState state = AppState.getInstance();
        state.Basiclist = new ArrayList<>();
        state.IGNORE_PROFILE_FLAG = true;
        currentScreen = requestType == SHORTLISTED ? "Shortlisted" : "SearchResults";
        if (requestType == SEARCH_RESULTS) {
            adapter = new SearchActivityAdapter(getActivity(), state.Basiclist, false, Constants.APPVERSION, requestType);
        } else {
            adapter = new ShortlistProfileRecyclerviewAdapter(this, getActivity(), state.Basiclist, false, requestType);
        }
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (addFooterToList == 1 && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(AppState.getInstance().ST_LIMIT);
                }
            }
        });
        load(0);
    }

    /** The next page of the search results from start (the load-more footer's retry). */
    public void FetchNextSetProfiles(int start) {
        load(start);
    }

    /** The next page of the shortlist from start. */
    public void MakeShortListQuery(int start) {
        load(start);
    }

    /** The who-shortlisted-me list is the dashboard's row; this list pages the member's own shortlist. */
    public void MakeWhoShortListQuery(int start) {
        load(start);
    }

    /** Asks the server for the page of the list that starts at start (0 starts the list afresh). */
    private void load(int start) {
        if (!Config.getInstance().isNetworkAvailable()) {
            setFooter(AppState.getInstance().Basiclist.isEmpty() ? 0 : 2);
            showEmpty(R.string.check_network_connection);
            return;
        }
        loading = true;
        if (start == 0) progress.setVisibility(View.VISIBLE);
        String token = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        Call<?> call;
        if (requestType == SEARCH_RESULTS) {
            LoginSession.startLimit = start;
            call = RetroApiCall.appsearchres(token, Constants.constructApiUrlMap(
                    new ApiUrlBuilder().buildUrl("SearchResults", searchUrl)));
        } else {
            ShortlistState.startLimit = String.valueOf(start);
            call = RetroApiCall.getShortlistAPI(token, Constants.constructApiUrlMap(
                    new ApiUrlBuilder().buildUrl("ShortlistedProfileList", "", "")));
        }
        ApiClient.getInstance().enqueueRequest(call, this, requestType);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        if (!isAdded()) return;
        loading = false;
        progress.setVisibility(View.GONE);
        AppState state = AppState.getInstance();
        try {
            List<? extends BasicProfile> page;
            if (requestId == SEARCH_RESULTS) {
                SearchResponse res = ApiClient.getInstance().parseBody(response, SearchResponse.class);
                if (res == null || res.RESPONSECODE != 1) throw new IOException("search failed");
                total = res.TOTALRESULTS;
                page = res.SEARCHRES != null && res.SEARCHRES.get("PROFILE") != null ? res.SEARCHRES.get("PROFILE") : new ArrayList<BasicProfile>();
            } else {
                ShortlistResponse res = ApiClient.getInstance().parseBody(response, ShortlistResponse.class);
                if (res == null || res.RESPONSECODE != 1) throw new IOException("shortlist failed");
                total = res.TOTALSHORTLIST;
                ArrayList<BasicProfile> profiles = new ArrayList<>();
                if (res.SHORTLISTEDIDS != null && res.SHORTLISTEDIDS.get("SHLSTID") != null) {
                    for (ShortlistResponse.ShortlistEntry entry : res.SHORTLISTEDIDS.get("SHLSTID")) profiles.add(entry.PROFILE);
                }
                page = profiles;
            }
            state.Basiclist.addAll(page);
            state.ST_LIMIT = state.Basiclist.size();
            state.SEARCH_TOTAL_CNT = total;
            setFooter(state.Basiclist.size() < total && !page.isEmpty() ? 1 : 0);
            adapter.notifyDataSetChanged();
            if (state.Basiclist.isEmpty()) {
                showEmpty(requestId == SEARCH_RESULTS ? R.string.no_search_results : R.string.no_shortlised_profiles);
            } else {
                noResult.setVisibility(View.GONE);
            }
            if (getActivity() instanceof SearchResultActivity) ((SearchResultActivity) getActivity()).showCount(total);
        } catch (IOException e) {
            onReceiveError(requestId, "");
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        if (!isAdded()) return;
        loading = false;
        progress.setVisibility(View.GONE);
        if (AppState.getInstance().Basiclist.isEmpty()) {
            setFooter(0);
            showEmpty(R.string.try_ltr);
        } else {
            setFooter(2);
            adapter.notifyDataSetChanged();
        }
    }

    /** The footer state, kept on SearchResultActivity too, whose adapter reads it there. */
    private void setFooter(int state) {
        addFooterToList = state;
        if (getActivity() instanceof SearchResultActivity) ((SearchResultActivity) getActivity()).addFooterToList = state;
    }

    private void showEmpty(int message) {
        noResult.setText(message);
        noResult.setVisibility(View.VISIBLE);
    }

    private BasicProfile profileAt(int position) {
        ArrayList<BasicProfile> list = AppState.getInstance().Basiclist;
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /** Opens the profile at position, paging through this list from there. */
    public void ViewProfileCall(int position, int viewType) {
        BasicProfile profile = profileAt(position);
        if (profile == null || getActivity() == null) return;
        SearchResultActivity.SearchResult_Basiclist = AppState.getInstance().Basiclist;
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = profile.MATRIID;
        data.Member_Name = profile.NAME;
        data.position = position;
        data.page_type = requestType;
        data.inbox_photoviewer = "inbox_photoviewer";
        Constants.callViewProfile(getActivity(), data, false, 2);
    }

    /** An interest (or, with single, the one-tap interest) to the profile at position: the interest screen opens for it. */
    public void ExpressInterestInvoke(int position, ImageView image, int adapterPosition, ArrayList<BasicProfile> list, int... single) {
        BasicProfile profile = profileAt(position);
        if (profile == null || getActivity() == null) return;
        EIParams.matriId = profile.MATRIID;
        Intent intent = new Intent(getActivity(), EIActivity.class);
        intent.putExtra("MatriId", profile.MATRIID);
        intent.putExtra("Member_Name", profile.NAME);
        intent.putExtra("position", position);
        intent.putExtra("MEMBERIMAGE", profile.THUMBNAME);
        startActivityForResult(intent, 17);
    }

    /** Shortlists the profile at position, or takes it off the shortlist (ShortlistDialogActivity does the call). */
    public void ShortListProfileInvoke(int position, ImageView image, int adapterPosition, ArrayList<BasicProfile> list) {
        BasicProfile profile = profileAt(position);
        if (profile == null || getActivity() == null) return;
        ShortlistState.selectedMatriId = profile.MATRIID;
        Intent intent = new Intent(getActivity(), ShortlistDialogActivity.class);
        intent.putExtra("MatriId", profile.MATRIID);
        intent.putExtra("position", position);
        intent.putExtra("Member_Name", profile.NAME);
        intent.putExtra("ShortlistProfileCheck", profile.PROFILESHORTLISTED);
        startActivityForResult(intent, REQUEST_SHORTLIST_DIALOG);
    }

    /** The shortlist dialog's answer: 1032 shortlisted, 1021 taken off (and off this list when it is the shortlist). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SHORTLIST_DIALOG || data == null) return;
        int position = data.getIntExtra("position", -1);
        BasicProfile profile = profileAt(position);
        if (profile == null) return;
        if (resultCode == 1032) {
            profile.PROFILESHORTLISTED = "Y";
        } else if (resultCode == 1021) {
            profile.PROFILESHORTLISTED = "N";
            if (requestType == SHORTLISTED) {
                AppState.getInstance().Basiclist.remove(position);
                AppState.getInstance().ST_LIMIT = AppState.getInstance().Basiclist.size();
                total--;
                if (AppState.getInstance().Basiclist.isEmpty()) showEmpty(R.string.no_shortlised_profiles);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Chat with the member at position. */
    public void InvokeChat(BasicProfile profile, ImageView image, int position) {
        if (profile == null) profile = profileAt(position);
        if (profile == null || getActivity() == null) return;
        Intent intent = new Intent(getActivity(), SocketChatWindow.class);
        intent.putExtra("MemID", profile.MATRIID);
        intent.putExtra("MemName", profile.NAME);
        intent.putExtra("MemPhoto", profile.THUMBNAME);
        intent.putExtra("MemAge", profile.AGE);
        intent.putExtra("MemCity", profile.CITY);
        intent.putExtra("MemOnlineStatus", profile.ONLINESTATUS);
        startActivity(intent);
    }

    /** The photo at position enlarged, when it is open to all; else its profile. */
    public void PhotoInvoke(int position, ImageView image) {
        BasicProfile profile = profileAt(position);
        if (profile == null || getActivity() == null) return;
        if ("Y".equalsIgnoreCase(profile.PHOTOAVAILABLE) && "N".equalsIgnoreCase(profile.PHOTOPROTECTED)) {
            Intent intent = new Intent(getActivity(), com.seldenor.view.enlargePhoto.EnlargePhoto.class);
            intent.putExtra("MatriId", profile.MATRIID);
            intent.putExtra("page_type", 1078);
            intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
            intent.putExtra("Horo_Protected", profile.PHOTOPROTECTED);
            intent.putExtra("Member_Name", profile.NAME);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            ViewProfileCall(position, 0);
        }
    }

    /** Skips the profile at position: it leaves this list (SearchResultActivity keeps it for undo). */
    public SearchResultActivity.SearchProfileAndPosition ViewPopupInvoke(int position) {
        BasicProfile profile = profileAt(position);
        if (profile == null) return null;
        AppState.getInstance().Basiclist.remove(position);
        adapter.notifyDataSetChanged();
        return new SearchResultActivity.SearchProfileAndPosition(profile, position);
    }

    /** Puts a skipped profile back where it was. */
    public void undoSkip(SearchResultActivity.SearchProfileAndPosition skipped) {
        ArrayList<BasicProfile> list = AppState.getInstance().Basiclist;
        list.add(Math.min(skipped.position, list.size()), skipped.profile);
        adapter.notifyDataSetChanged();
    }

    /** Turns on the instant alert of the member at position. */
    public void notifymeEnable(int position, ArrayList<BasicProfile> profiles) {
        BasicProfile profile = profileAt(position);
        if (profile == null) return;
        profile.INSTANTALERT = 1;
        adapter.notifyDataSetChanged();
    }

    /** The upgrade banner of the list. */
    public void Banner(int position) {
        if (getActivity() != null) startActivity(new Intent(getActivity(), UpgradeMain.class));
    }

    /** The renewal banner of a member whose membership has run out. */
    public void Banner_PAID() {
        Banner(0);
    }

    /** The accepted-interest (1) or pending-interest (2) promotion of the list: the upgrade page for that member. */
    public void AcceptPromo(String name, String photo, int type) {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), UpgradeMain.class);
        intent.putExtra("IntermediateCall", 1);
        intent.putExtra("fromsrchURL", photo);
        intent.putExtra("Member_Name", name);
        startActivity(intent);
    }

    /** The wedding-loan banner: the wedding partners page. */
    public void weddingPartner() {
        if (getActivity() == null) return;
        Intent intent = new Intent();
        intent.setClassName(getActivity(), "com.seldenor.weddingpartner.WeddingPartnerActivity");
        startActivity(intent);
    }

    /* ---- the profile-completion cards row ---- */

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

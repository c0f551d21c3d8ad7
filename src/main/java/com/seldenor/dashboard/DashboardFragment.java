/*
 * Builds the dashboard out of independent sections. onViewCreated adds one hidden row per ROWS
 * entry, tagged with its request type, and load() fires every request at once, each carrying its
 * type as the callback ID. Replies arrive in any order, are posted to the main thread and are
 * dispatched by ID in show() to a renderer that fills its section and makes it visible; sections
 * without data stay hidden. Renderers also publish data into static fields of HomeScreen and
 * AppState that other screens read, and a saved profile update reloads the whole dashboard.
 */
package com.seldenor.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.MailboxUtil;
import com.seldenor.PopupHighlightPager;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.AutoRenewalActivity;
import com.seldenor.home.CardItem;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.search.DailyrecommendPromotionAdapter;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.ShortListToEIHorizontalAdapter;
import com.seldenor.view.matches.MatchesApiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import RetrofitBase.BmApiInterface;
import app.model.CommunicationListResponse;
import app.model.DiscoverListResponse;
import app.model.GenericResponse;
import app.model.ProfileCard;
import app.model.ProfileHomeResponse;
import app.model.SearchResponse;
import app.model.ViewedListResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import model.BasicProfile;
import model.ShortlistResponse;
import model.SuggestedMatchesResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The member's dashboard, the first screen of HomeScreen: the member's name and ID, the promotion
 * cards of the home statistics (interests accepted and awaiting a reply, the upgrade offer), the
 * profile-completion cards, the match of the day, the daily recommendations, the shortlisted
 * profiles awaiting an interest, and one row of profiles per row request type. It is a
 * search-result list for the shortlist-to-interest cards, whose interest action that list hosts.
 */
public class DashboardFragment extends SearchResultFragment implements ResultCallback, NetRequestListenerNew, SnapRowAdapter.AdapterItemClickListener {
    private static final int REQUEST_HOME = 1000;
    private static final int REQUEST_UPDATE = 1190;
    /**
     * Callback IDs for requests that do not fill a row of their own. REQUEST_SUGGESTIONS is also
     * in ROWS, so its reply fills the row tagged 1287.
     */
    private static final int REQUEST_SUGGESTIONS = 1287;
    /**
     * This ID is not in ROWS: its reply feeds the shortlist-to-interest pager rather than a row.
     */
    private static final int REQUEST_SHORTLIST_TO_EI = 1526;
    /** The rows in the order they show, by request type. */
    private static final int[] ROWS = {1403, 1386, 1389, 1500, 1501, 1390, 1016, 1300, 1287, 1512, 1349};

    /** Communication types that show as requests, and the actions of those that only notify. */
    public ArrayList<Integer> add_req_array = new ArrayList<>();
    public ArrayList<Integer> req_notify_arr = new ArrayList<>();

    private View root;
    /**
     * Bound to the main looper, so posted work runs on the thread where views may be touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /** The dashboard's own view: the search-result list's view and paging are not used here. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept so that the renderers, which run later, can look up views; show() ignores replies
        // while it is null.
        root = view;
        AppState state = AppState.getInstance();
        ((TextView) view.findViewById(R.id.dash_member_name)).setText(getString(R.string.home_dashboard_welcome, state.getMemberName()));
        ((TextView) view.findViewById(R.id.dash_member_id)).setText(getString(R.string.home_dashboard_matriid, state.getMemberMatriID()));
        LinearLayout rows = view.findViewById(R.id.dash_row_list);
        for (int type : ROWS) {
            View row = getLayoutInflater().inflate(R.layout.dash_row, rows, false);
            // The boxed type is the tag that showRow and showDiscover use to find the row, since
            // findViewWithTag compares tags with equals.
            row.setTag(type);
            // Hidden until its data arrives, so a row whose reply is empty or fails never appears.
            row.setVisibility(View.GONE);
            ((RecyclerView) row.findViewById(R.id.dash_row_items)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rows.addView(row);
        }
        ((RecyclerView) view.findViewById(R.id.dash_promo_list)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) view.findViewById(R.id.dash_support_list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) view.findViewById(R.id.dash_daily_list)).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Runs on each view creation, so coming back to the dashboard fetches everything again.
        load();
    }

    /** Asks the server for the home statistics and every part of the dashboard. */
    private void load() {
        AppState state = AppState.getInstance();
        // The member ID and the app version code joined by "~", the token that the app-server
        // calls take.
        String token = state.getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        ApiClient.getInstance().enqueueRequest(api.memstats(token, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("Home"))), this, REQUEST_HOME);
        ApiClient.getInstance().enqueueRequest(api.suggestedmatches(token, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl(REQUEST_SUGGESTIONS, new String[]{state.getMemberMatriID(), "", "", "DASHBOARD"}))), this, REQUEST_SUGGESTIONS);

        // The matches rows with a dashboard call of their own, and the match of the day.
        for (int type : new int[]{1403, 1386, 1389, RequestTypeNew.NODE_MATCH_OF_THE_DAY, 1349}) {
            // These types are asked for through MatchesApiUtil, with this fragment as its callback
            // and a new util for each type. show() reads 1403, 1386 and 1389 in its default case,
            // and the match of the day and 1349 in their own cases.
            MatchesApiUtil util = new MatchesApiUtil();
            util.setMatchesApiUtilCallback(this);
            util.callMatchesAPI(type, 0, 8, new ArrayMap<>(), "");
        }
        // The other rows: the lists' own calls, asked for the dashboard (APIFOR) and its row size.
        RetroConnectNew connect = RetroConnectNew.Companion.getINSTANCE();
        // Rows are split by server: the search-node instance serves 1500, 1501 and 1512, and the
        // app instance serves the rest.
        ApiInterface node = connect.retrofitForSearchNode().create(ApiInterface.class);
        ApiInterface app = connect.retrofit().create(ApiInterface.class);
        String id = state.getMemberMatriID();
        // Each call is enqueued with its row's type as the ID, which is how show() and showRow
        // reach the right row.
        connect.addToEnqueue(node.getMutualMatches(id, rowParams()), this, 1500);
        connect.addToEnqueue(node.getMLFMMatches(id, rowParams()), this, 1501);
        connect.addToEnqueue(node.getHoroMatchesList(id, id, rowParams()), this, 1512);
        connect.addToEnqueue(app.getViewedMyProfiles(id, rowParams()), this, 1390);
        connect.addToEnqueue(app.getShortlistMeProfiles(id, rowParams()), this, 1300);
        connect.addToEnqueue(app.viewshortlistids(token, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl("ShortlistedProfileList", new String[]{"^APIFOR=DASHBOARD", "", "8"}))), this, 1016);
        // Same endpoint as the 1016 row; adding EXCLUDEDCONTACT makes this reply feed the
        // shortlist-to-interest pager instead.
        connect.addToEnqueue(app.viewshortlistids(token, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl("ShortlistedProfileList", new String[]{"^APIFOR=DASHBOARD", "EXCLUDEDCONTACT", "8"}))), this, REQUEST_SHORTLIST_TO_EI);
        connect.addToEnqueue(app.yetTobeViewed(token, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl("DASHBOARD_DAILY6_YETTOVIEW"))), this, RequestTypeNew.DAILY_YETTOVIEW);
    }

    private ArrayMap<String, String> rowParams() {
        // Starts from the matches defaults and then overrides APIFOR and LIMIT, because put
        // replaces an existing key. Each call gets a fresh map, so no two requests share one.
        ArrayMap<String, String> params = new MatchesApiUtil().getMatchesDefaultParams("");
        params.put("APIFOR", "DASHBOARD");
        params.put("LIMIT", "8");
        return params;
    }

    /** Replies are shown on the main thread (the network layer may call back on its own). */
    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        // The ID travels into the posted task, so show() routes each reply by the type it was
        // enqueued with.
        main.post(() -> show(apiId, response));
    }

    private void show(int apiId, Response response) {
        // Drops replies that come before the view exists or once the fragment is no longer added,
        // which also keeps getActivity() non-null below.
        if (root == null || !isAdded()) return;
        try {
            switch (apiId) {
                case REQUEST_HOME:
                    showHome(ApiClient.getInstance().parseBody(response, ProfileHomeResponse.class));
                    break;
                case REQUEST_UPDATE:
                    GenericResponse update = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    // A saved update re-runs load(), so every section is asked for again.
                    if (update != null && update.RESPONSECODE == 1) load();
                    break;
                case REQUEST_SUGGESTIONS:
                    SuggestedMatchesResponse suggested = ApiClient.getInstance().parseBody(response, SuggestedMatchesResponse.class);
                    // A count of zero leaves the suggestions row hidden; otherwise profileOf turns
                    // each match into a row card.
                    if (suggested != null && suggested.TOTAL_FOUND > 0) {
                        ArrayList<BasicProfile> profiles = new ArrayList<>();
                        for (SuggestedMatchesResponse.SuggestedMatch s : suggested.PROFILEDET.SIMILARPROFILES.MATCHES) profiles.add(profileOf(s));
                        showRow(REQUEST_SUGGESTIONS, profiles, suggested.TOTAL_FOUND);
                    }
                    break;
                case RequestTypeNew.NODE_MATCH_OF_THE_DAY:
                    // Raw bodies are cast to the type each call returns. A mismatch or a null body
                    // throws, and the catch below leaves the section hidden.
                    showMatchOfTheDay((SearchResponse) response.body());
                    break;
                case 1349:
                    showDiscover((DiscoverListResponse) response.body());
                    break;
                case RequestTypeNew.DAILY_YETTOVIEW:
                    showDailyRecommendations((ViewedListResponse) response.body());
                    break;
                case REQUEST_SHORTLIST_TO_EI:
                    showShortlistToEI((ShortlistResponse) response.body());
                    break;
                case 1016:
                case 1300:
                    ShortlistResponse shortlist = (ShortlistResponse) response.body();
                    ArrayList<BasicProfile> shortlisted = new ArrayList<>();
                    // entries() turns a missing list into an empty one, and showRow leaves an
                    // empty list hidden.
                    for (ShortlistResponse.ShortlistEntry entry : entries(shortlist)) shortlisted.add(entry.PROFILE);
                    showRow(apiId, shortlisted, shortlist.TOTALSHORTLIST);
                    break;
                default:
                    SearchResponse matches = (SearchResponse) response.body();
                    if (apiId == 1403) {
                        // The member's matches: the count the drawer's Matches row shows.
                        AppState.getInstance().CBS_MENU_CNT = AppState.getInstance().formatMatchCount(matches.TOTALRESULTS);
                        // Only the first item of the drawer's list is rebound. getActivity() is
                        // non-null here because show() returns early unless the fragment is added.
                        RecyclerView menu = getActivity().findViewById(R.id.home_menu_list);
                        if (menu != null && menu.getAdapter() != null) menu.getAdapter().notifyItemChanged(0);
                    }
                    // Profiles sit under the PROFILE key of SEARCHRES. Without them the row stays
                    // hidden, although for 1403 the count has already been updated.
                    if (matches.SEARCHRES != null && matches.SEARCHRES.get("PROFILE") != null) {
                        showRow(apiId, new ArrayList<>(matches.SEARCHRES.get("PROFILE")), matches.TOTALRESULTS);
                    }
                    break;
            }
        } catch (IOException | RuntimeException e) {
            // Every parse or runtime failure stops here. Only the home statistics show the
            // unavailable text; other sections just stay hidden.
            if (apiId == REQUEST_HOME) showUnavailable();
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        // Only a failed home request shows anything; other failed sections stay hidden.
        if (apiId == REQUEST_HOME) main.post(this::showUnavailable);
    }

    private void showUnavailable() {
        if (root != null && isAdded()) {
            TextView stats = root.findViewById(R.id.dash_stats);
            stats.setText(R.string.home_dashboard_unavailable);
            stats.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceiveError(int requestType, String error, String apiUrl) {
        // The three-argument error of NetRequestListenerNew is forwarded to the ResultCallback
        // form, so errors from both network layers end in one place.
        onReceiveError(requestType, error);
    }

    /** The home statistics: the counts on the bottom navigation, the promotion cards and the profile-completion cards. */
    private void showHome(ProfileHomeResponse home) {
        // Any response code other than 1 counts as unavailable, and nothing below runs.
        if (home == null || home.RESPONSECODE != 1) {
            showUnavailable();
            return;
        }
        new PreferenceHelper().putValue("LISTVIEWFLAG", home.LISTVIEWFLAG);
        // Whether the member's support chat is the chatbot (1), where the help centre reads it.
        new PreferenceHelper().putValue("CHATBOTENABLE", home.CHATBOTENABLESTATUS);
        // The partner-preference URL under the names the matches lists, discover and edit read it by.
        AppState.getInstance().memberNodePPUrl = AppState.getInstance().Member_PP_Url = home.PPURL;
        new PreferenceHelper().putValue("NodeMatchesPPUrl", home.PPURL);
        new PreferenceHelper("RememberPassword").putSecondaryValue("PPUrl", home.PPURL);
        AppState.getInstance().APIHITLIMIT = home.APIHITLIMIT;
        new PreferenceHelper("RememberPassword").putValue("Horoscope_available", home.HOROSCOPEAVAILABLE);
        if (home.MEMBERSTATS != null) {
            AppState.getInstance().SetMemberStats(home.MEMBERSTATS);
            new PreferenceHelper("RememberPassword").putValue("Photo_available", home.MEMBERSTATS.PHOTOAVAILABLE);
        }
        // The bottom-navigation badges at positions 2 and 3 take the awaiting count and the unread
        // notification count.
        HomeScreen.setmenu_badge(2, home.AWAITINGPROFILECOUNT);
        HomeScreen.setmenu_badge(3, home.NOTIFICATIONUNREADCOUNT);
        // The promotion runs only when an accepting member is named and ACCEPTEDDATE is positive.
        // Its details are stored in AppState before navigateIntermediatePromo is called.
        if (home.ACCEPTMATRIID != null && home.ACCEPTEDDATE > 0) {
            // A member accepted the member's interest: the interest-accepted promotion.
            AppState.getInstance().ACCEPTMATRIID = home.ACCEPTMATRIID;
            AppState.getInstance().ACCEPTEDRECEIVER = home.ACCEPTEDDATE;
            IntermediateDisplay.navigateIntermediatePromo(3, getActivity(), null, null);
        }
        TextView stats = root.findViewById(R.id.dash_stats);
        stats.setText(getString(R.string.home_dashboard_counts, home.ACCEPTEDPROFILECOUNT, home.AWAITINGPROFILECOUNT));
        stats.setVisibility(View.VISIBLE);

        ArrayList<ProfileCard> promos = new ArrayList<>();
        // Only the first accepted profile gets a card, and it carries the whole count: with 4
        // accepted profiles there is one card showing 4. A positive count with a null or empty
        // list throws, and show() catches it.
        if (home.ACCEPTEDPROFILECOUNT > 0) {
            ProfileHomeResponse.AcceptedProfileItem first = home.ACCEPTEDPROFILELIST.get(0);
            promos.add(new ProfileCard(first.NAME, first.MATRIID, first.PHOTO, first.PHONENO, first.COMTYPE, "AcceptedEI", home.ACCEPTEDPROFILECOUNT, "", ""));
        }
        if (home.AWAITINGPROFILELIST != null) {
            // Each awaiting profile gets its own card with a count of 0, placed after the accepted
            // card.
            for (ProfileHomeResponse.AwaitingProfileItem item : home.AWAITINGPROFILELIST) {
                promos.add(new ProfileCard(item.NAME, item.MATRIID, item.PHOTO, item.PHONENO, "", "AwaitingEI", 0, "", ""));
            }
        }
        // The payment offer is added last, so the cards run accepted, then awaiting, then the
        // offer.
        if (home.PAYMENTPROMOOFFERLIST != null) promos.add(new ProfileCard("PaymentPromo", home.PAYMENTPROMOOFFERLIST));
        RecyclerView promoList = root.findViewById(R.id.dash_promo_list);
        // The whole promo row uses the slot SLOT9, which is the one onItemClicked matches to open
        // auto-renewal.
        SnapRowAdapter promoAdapter = new SnapRowAdapter(getActivity(), this, true, false, promos, "SLOT9", 6, 0, promos.size());
        promoAdapter.setAdapterItemClickListener(this);
        promoList.setAdapter(promoAdapter);
        promoList.setVisibility(promos.isEmpty() ? View.GONE : View.VISIBLE);
        // The support card, which opens the chatbot, while the member's support chat is the chatbot.
        RecyclerView support = root.findViewById(R.id.dash_support_list);
        support.setAdapter(new SnapRowAdapter(getActivity(), this, false, false, java.util.Collections.singletonList(home.CHATBOTENABLESTATUS), "SLOT20", 7, 0, 1));
        // The support adapter is always set, but the list shows only when the status is 1.
        support.setVisibility(home.CHATBOTENABLESTATUS == 1 ? View.VISIBLE : View.GONE);

        // Cleared first so that a reload does not add the cards twice, and filled before the
        // pager's adapter is created.
        HomeScreen.profileComp.clear();
        if (home.PCSCARDS != null) {
            for (int card : home.PCSCARDS) HomeScreen.profileComp.add(cardItem(card));
        }
        ViewPager pcs = root.findViewById(R.id.dash_pcs_pager);
        pcs.setAdapter(new CardPagerAdapter(getActivity()));
        // The pager and its title show and hide together.
        int visible = HomeScreen.profileComp.isEmpty() ? View.GONE : View.VISIBLE;
        pcs.setVisibility(visible);
        root.findViewById(R.id.dash_pcs_title).setVisibility(visible);
    }

    /** A profile-completion card by what its button does (as CardPagerAdapter numbers it). */
    private CardItem cardItem(int action) {
        switch (action) {
            case 0: return new CardItem(R.drawable.error_photo, getString(R.string.home_pcs_photo), getString(R.string.home_pcs_photo_button), "", 0);
            case 2: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_organisation), getString(R.string.home_pcs_add), "", 2);
            case 4: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_college), getString(R.string.home_pcs_add), "", 4);
            case 5: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_father), getString(R.string.home_pcs_submit), "", 5);
            case 6: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_mother), getString(R.string.home_pcs_submit), "", 6);
            case 7: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_siblings), getString(R.string.home_pcs_submit), "", 7);
            case 9: return new CardItem(R.drawable.error_star, getString(R.string.home_pcs_star), getString(R.string.home_pcs_submit), "", 9);
            // Codes 0, 2, 4, 5, 6, 7 and 9 each have their own card. Any other code, such as 3,
            // gets the preference card but keeps 3 as its action.
            default: return new CardItem(R.drawable.pcs_details, getString(R.string.home_pcs_preference), getString(R.string.home_pcs_add), "", action);
        }
    }

    /** One row of profiles: its title with the total, the cards of its kind, the last one leading to all of them. */
    private void showRow(int type, ArrayList<BasicProfile> profiles, int total) {
        // row is null when the type is not one of ROWS. An empty list returns here, so a row
        // filled by an earlier load keeps its old cards.
        View row = root.findViewById(R.id.dash_row_list).findViewWithTag(type);
        if (row == null || profiles.isEmpty()) return;
        // Slot by type: 1390 gives SLOT7, 1403 gives SLOT15, 1389 and 1500 give SLOT8, and every
        // other row, 1287 included, gives SLOT2.
        String slot = type == 1390 ? "SLOT7" : type == 1403 ? "SLOT15" : type == 1389 || type == 1500 ? "SLOT8" : "SLOT2";
        ((TextView) row.findViewById(R.id.dash_row_title)).setText(getString(titleOf(type), total));
        SnapRowAdapter adapter = new SnapRowAdapter(getActivity(), this, true, false, profiles, slot, 1, type, total);
        adapter.setAdapterItemClickListener(this);
        ((RecyclerView) row.findViewById(R.id.dash_row_items)).setAdapter(adapter);
        row.setVisibility(View.VISIBLE);
    }

    /** The discover row: a card per group of the member's matches with its count, opening the group in DiscoverActivity. */
    private void showDiscover(DiscoverListResponse discover) {
        // An empty or missing group list leaves the discover row hidden.
        if (discover.DISCOVERLISTALL == null || discover.DISCOVERLISTALL.isEmpty()) return;
        int[] icons = {R.drawable.city, R.drawable.profession, R.drawable.star_dis, R.drawable.education, R.drawable.ic_tag_premium};
        ArrayList<App> groups = new ArrayList<>();
        for (DiscoverListResponse.DiscoverSection group : discover.DISCOVERLISTALL) {
            // LABEL is parsed as an index into icons, so "2" gives star_dis. A label outside 0 to
            // 4 throws, and show() catches it, leaving the row hidden.
            groups.add(new App(group.TITLE, icons[Integer.parseInt(group.LABEL)], group.TOTALRESULTS, 0, group.LABEL));
        }
        View row = root.findViewById(R.id.dash_row_list).findViewWithTag(1349);
        ((TextView) row.findViewById(R.id.dash_row_title)).setText(R.string.matches_discover_row);
        // The total passed here is the number of groups, not the number of profiles.
        SnapRowAdapter adapter = new SnapRowAdapter(getActivity(), this, true, false, groups, "SLOT4", 2, 1349, groups.size());
        adapter.setAdapterItemClickListener(this);
        ((RecyclerView) row.findViewById(R.id.dash_row_items)).setAdapter(adapter);
        row.setVisibility(View.VISIBLE);
    }

    private int titleOf(int type) {
        switch (type) {
            case 1403: return R.string.home_row_preference;
            case 1386: return R.string.home_row_new;
            case 1389: return R.string.home_row_premium;
            case 1500: return R.string.home_row_mutual;
            case 1501: return R.string.home_row_looking_for_me;
            case 1390: return R.string.home_row_viewed_my_profile;
            case 1016: return R.string.home_row_shortlisted_by_you;
            case 1300: return R.string.home_row_shortlisted_you;
            case 1287: return R.string.home_row_suggestions;
            // Every type not listed, 1512 included, takes the horoscope title. showDiscover sets
            // its own title, so 1349 never comes here.
            default: return R.string.home_row_horoscope;
        }
    }

    private void showMatchOfTheDay(SearchResponse response) {
        // Returns with the card hidden when there is no profile.
        if (response.SEARCHRES == null || response.SEARCHRES.get("PROFILE") == null || response.SEARCHRES.get("PROFILE").isEmpty()) return;
        // The list is copied into HomeScreen's static fields along with the availability flag, for
        // other screens to read; only the first profile is shown here.
        HomeScreen.MATCHOFTHEDAYLIST = new ArrayList<>(response.SEARCHRES.get("PROFILE"));
        HomeScreen.MATCHOFTHEDAYAVAILABLE = 1;
        final BasicProfile match = HomeScreen.MATCHOFTHEDAYLIST.get(0);
        TextView mod = root.findViewById(R.id.dash_mod);
        // BasicDetails is HTML converted to text; when it is missing or empty, the card shows only
        // the name line.
        String details = match.BasicDetails == null ? "" : String.valueOf(Constants.fromAppHtml(match.BasicDetails));
        mod.setText(getString(R.string.home_match_of_the_day, match.NAME) + (details.isEmpty() ? "" : "\n" + details));
        mod.setVisibility(View.VISIBLE);
        mod.setOnClickListener(v -> {
            // The match is marked as viewed when tapped, before the profile opens.
            HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
            ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
            data.MatriId = match.MATRIID;
            data.Member_Name = match.NAME;
            data.inbox_photoviewer = "inbox_photoviewer";
            Constants.callViewProfile(getActivity(), data, false, 1);
        });
    }

    private void showDailyRecommendations(ViewedListResponse response) {
        // Nothing is shown, and the availability flag stays as it was, unless the list of IDs is
        // non-empty.
        if (response.YETTOBEVIEWED == null || response.YETTOBEVIEWED.YETTOBEVIEWED_IDS == null || response.YETTOBEVIEWED.YETTOBEVIEWED_IDS.isEmpty()) return;
        HomeScreen.DAILY6AVAILABLE = 1;
        RecyclerView daily = root.findViewById(R.id.dash_daily_list);
        daily.setAdapter(new DailyrecommendPromotionAdapter(getActivity(), response.YETTOBEVIEWED.YETTOBEVIEWED_IDS));
        daily.setVisibility(View.VISIBLE);
        root.findViewById(R.id.dash_daily_title).setVisibility(View.VISIBLE);
    }

    private void showShortlistToEI(ShortlistResponse response) {
        // Unlike the other sections, the shared fields are written even for an empty reply, so a
        // reload with no profiles resets availability to 0.
        HomeScreen.SHORTLISTTOEILIST = entries(response);
        HomeScreen.SHORTLISTTOEITOTALCOUNT = response.TOTALSHORTLIST;
        HomeScreen.SHORTLIST_TO_EI_AVAILABLE = HomeScreen.SHORTLISTTOEILIST.isEmpty() ? 0 : 1;
        ViewPager pager = root.findViewById(R.id.dash_shortlist_pager);
        // The pager is handed to VHeiHSNew.memCard before its adapter is set.
        VHeiHSNew.memCard = pager;
        pager.setAdapter(new ShortListToEIHorizontalAdapter(getActivity(), this));
        int visible = HomeScreen.SHORTLISTTOEILIST.isEmpty() ? View.GONE : View.VISIBLE;
        pager.setVisibility(visible);
        root.findViewById(R.id.dash_shortlist_title).setVisibility(visible);
    }

    private static ArrayList<ShortlistResponse.ShortlistEntry> entries(ShortlistResponse response) {
        // A missing map or SHLSTID key gives an empty list; otherwise the result is a copy, so
        // changes by callers leave the response's list untouched.
        if (response.SHORTLISTEDIDS == null || response.SHORTLISTEDIDS.get("SHLSTID") == null) return new ArrayList<>();
        return new ArrayList<>(response.SHORTLISTEDIDS.get("SHLSTID"));
    }

    /** A suggested member as the rows' cards read a profile. */
    private static BasicProfile profileOf(SuggestedMatchesResponse.SuggestedMatch s) {
        // Only these fields are copied, with PHOTOIMAGE going to THUMBNAME and SHORTLISTED to
        // PROFILESHORTLISTED; every other field keeps its default.
        BasicProfile p = new BasicProfile();
        p.MATRIID = s.MATRIID;
        p.NAME = s.NAME;
        p.AGE = s.AGE;
        p.HEIGHT = s.HEIGHT;
        p.RELIGION = s.RELIGION;
        p.CASTE = s.CASTE;
        p.CITY = s.CITY;
        p.STATE = s.STATE;
        p.COUNTRY = s.COUNTRY;
        p.EDUCATION = s.EDUCATION;
        p.OCCUPATION = s.OCCUPATION;
        p.PHOTOAVAILABLE = s.PHOTOAVAILABLE;
        p.THUMBNAME = s.PHOTOIMAGE;
        p.PROFILESHORTLISTED = s.SHORTLISTED;
        return p;
    }

    /** The matches tab of each row, by request type (MatchesTabFragment's tab order). */
    private static final int[] TAB_ROWS = {1403, 1386, 1389, 1500, 1390, 1300, 1501, 1512, 0, 1016};

    /** A row's "view all": the suggestions page through their profiles; the other rows open their list in the matches tabs. */
    @Override
    public void onViewAllClicked(int requestType, String valueAsString) {
        if (requestType == REQUEST_SUGGESTIONS) {
            Intent intent = new Intent(getActivity(), PopupHighlightPager.class);
            intent.putExtra("FROMHIGHLIGHTTYPE", 2);
            startActivity(intent);
            return;
        }
        // The cast needs HomeScreen as the host, and the flag and type are set before changeMenu
        // switches the tab.
        HomeScreen home = (HomeScreen) getActivity();
        home.fromDashboardClick = true;
        home.dashboardRequestType = requestType;
        int tab = 0;
        // A type's index in TAB_ROWS is its tab, so 1390, at index 4, opens tab 4. Types not
        // listed, such as 1349, fall back to tab 0.
        for (int i = 0; i < TAB_ROWS.length; i++) if (TAB_ROWS[i] == requestType) tab = i;
        home.changeMenu(R.id.action_home, tab);
    }

    /** A promotion card's own action: the auto-renewal offer continues the membership. */
    @Override
    public void onItemClicked(String viewId, int position) {
        // Clicks from any other slot do nothing.
        if (viewId.equals("SLOT9")) startActivity(new Intent(getActivity(), AutoRenewalActivity.class));
    }

    /** Accept (0) or decline (1) an awaiting communication: the reply screen of its action. */
    public void AwaitingResponseactions(int position, List<CommunicationListResponse.CommunicationRecord> list, int action, ImageView image) {
        CommunicationListResponse.CommunicationRecord record = list.get(position);
        // Action 0 takes the primary action's ID, and any other value takes the first secondary
        // action, so a record without secondary actions throws.
        int type = action == 0 ? record.COMMUNICATIONACTION.PRIMARYACTION.ID : record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
        MailboxUtil.getInstance().callReplyActivity(1, getActivity(), this, record, type, record.PROFILE.MATRIID, record.PROFILE.NAME, image);
    }

    /**
     * Saves the organisation (type 0) or college (type 1) picked in the selection dialog, as the
     * profile-completion cards send it (requestupdate, 1190); the dashboard reloads when saved.
     */
    public void updateField(int type, String id, String name, int editPart) {
        // Type 0 builds an organisation pair and any other type builds a college pair. For
        // example, type 0, ID 12 and name ABC give ^organisation=ABC^organisationid=12. The name
        // goes in as it is.
        String query = type == 0 ? "^organisation=" + name + "^organisationid=" + id : "^college=" + name + "^collegeid=" + id;
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        Call<GenericResponse> call = api.editrequestcall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("requestupdate",
                        new String[]{query + "^collegeAvail=1^profilemodFlg=1", ConstantsNew.Companion.getREQMATRIID(), "", "5"})));
        // The reply is routed as REQUEST_UPDATE in show(), and any response code other than 1
        // leaves the dashboard as it is.
        ApiClient.getInstance().enqueueRequest(call, this, REQUEST_UPDATE);
    }

    /** From the shortlist-to-interest screen when it has too few profiles: show the dashboard. */
    public static void callFromEIIntermediate() {
        // Does nothing while HomeScreen.instance is null.
        if (HomeScreen.instance != null) HomeScreen.instance.changeMenu(R.id.action_dashboard, 0);
    }
}

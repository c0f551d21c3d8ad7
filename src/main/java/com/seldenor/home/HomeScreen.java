package com.seldenor.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.AppState;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.dashboard.App;
import com.seldenor.dashboard.DashBoardMenuAdapter;
import com.seldenor.dashboard.DashBoradGroupClass;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.rewards.RewardsActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.notes.NotesActivity;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.login.SplashScreen;
import com.seldenor.notification.NotificationFragment;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchProfileContainerFarg;
import com.seldenor.search.SearchSelectList;
import com.seldenor.model.api.entity.Chips;
import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.mailbox.MailBoxTabFragment;
import com.seldenor.view.matches.MatchesTabFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import RetrofitBase.BmApiInterface;
import app.model.WeddingServicesResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/**
 * The hub after login: the member's dashboard, the matches tabs and the mailbox on a bottom
 * navigation, the menu in a left drawer. Its static members carry the state that the hosted
 * screens, notifications and the network layer share with it.
 */
public class HomeScreen extends BaseActivityHome implements SearchSelectList.SearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        MailBoxFragment.OnFragmentInteractionListener {

    public static HomeScreen instance;

    /** Tab of the matches pager last shown, and the bottom-navigation position. */
    public static int tab_selected = 0;
    public static int Menupos = 0;

    /** Opened from a notification: its message type, sender and landing. */
    public static boolean fromPushNotification = false;
    public static boolean fromPushNotificationDashboard = false;
    public static boolean fromMailer = false;
    public static boolean fromVoipNotification = false;
    public static boolean PUSH_FOR_VOICECALLBOOL = false;
    public static int msgType = 0;
    public static String pushNotifyMatriId = "";
    public static String pushNotifyLanding = "";
    public static String Notify_PKG_ID = "";
    public static String DashBoardDirectUrl = "";
    public static boolean fromWebAppsFinish = false;

    /** Where the mailbox opens when it is shown next. */
    public static Bundle mailboxBundle = null;
    public static boolean moveToMailbox = false;
    public static boolean moveToInAppNotify = false;
    public static boolean MovetoMailboxAccept = false;
    public static boolean MovetoMailboxpending = false;
    public static boolean MovetoMailboxSent = false;
    public static boolean explorePrime = false;

    /** Match of the day, daily recommendations and shortlisted-to-interest rows of the dashboard. */
    public static int MATCHOFTHEDAYAVAILABLE = 0;
    public static int MATCHOFTHEDAY_VIEWED = 0;
    public static int MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
    public static int MATCHOFTHEDAY_SENDMAIL = 0;
    public static int MATCHOFTHEDAY_INTEREST = 0;
    public static int MATCHOFTHEDAY_SHORTLISTED = 0;
    public static int DAILY6AVAILABLE = 0;
    public static int SHORTLIST_TO_EI_AVAILABLE = 0;
    public static long SHORTLISTTOEITOTALCOUNT = 0;
    public static int FromShortlistIntermediate = 0;
    public static int PP_AWARENESS_CARD = 0;
    public static String bajajLoanAmount = "";

    /** Profile-completion cards and the star/raasi lists of the star card. */
    public static ArrayList<CardItem> profileComp = new ArrayList<>();
    public static int STAR = 0;
    public static ArrayList<String> RaasiArrayListselect = new ArrayList<>();
    /** The raasis of the chosen STAR (key and name), and the domain's star-to-raasi map they come from. */
    public static ArrayList<ArrayClass> subRasiArrayList = new ArrayList<>();
    public static LinkedHashMap<String, ArrayList<String>> domainRasiMap;
    public static LinkedHashMap<String, String> rasiWholeMap;

    public static boolean completepermissioncheck = false;
    public static ArrayList<String> IceCandidateList = new ArrayList<>();

    public ArrayList<App> weddingservicelist = new ArrayList<>();
    public boolean isLocPermissionCalled = false;
    public boolean fromDashboardClick = false;
    public int dashboardRequestType = 0;

    private final ArrayList<DashBoradGroupClass> menuGroups = new ArrayList<>();
    private DrawerLayout drawer;
    private BottomNavigationView bottomNav;
    private Runnable applyFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.home_screen);
        drawer = findViewById(R.id.home_drawer);
        bottomNav = findViewById(R.id.home_bottom_nav);
        findViewById(R.id.home_menu_button).setOnClickListener(v -> drawer.openDrawer(findViewById(R.id.home_left_menu)));
        setUpMenu();
        loadWeddingServices();
        Intent intent = getIntent();
        fromPushNotification = intent.getBooleanExtra("FromPushnotification", false);
        msgType = intent.getIntExtra("messageType", 0);
        // A tapped notification of a received interest or message opens the mailbox.
        if (fromPushNotification && intent.hasExtra("RECEIVEMSG")) moveToMailbox = true;
        // A tapped notification of the shortlist opens the shortlist list.
        if (fromPushNotification && intent.hasExtra("ShortlistedProfileList")) startActivity(new Intent(this, com.seldenor.search.SearchResultActivity.class).putExtra("ShortlistedProfileList", 3));
        com.seldenor.socketchat.SocketChatWindow.connect();
        if (intent.getIntExtra("CHATREDIRECTFLAG", 0) == 1) openChat(intent);
        bottomNav.setOnItemSelectedListener(item -> {
            changeMenu(item.getItemId(), tab_selected);
            return true;
        });
        if (savedInstanceState == null) {
            if (moveToMailbox) changeMenu(R.id.action_mailbox, 0);
            else changeMenu(R.id.action_dashboard, 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** Shows the screen of a bottom-navigation item; tab is the matches tab to open. */
    public void changeMenu(int menuId, int tab) {
        tab_selected = tab;
        Menu menu = bottomNav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == menuId) {
                Menupos = i;
                menu.getItem(i).setChecked(true);
            }
        }
        Fragment fragment;
        if (menuId == R.id.action_mailbox) {
            fragment = new MailBoxTabFragment();
            fragment.setArguments(mailboxBundle != null ? mailboxBundle : new Bundle());
            mailboxBundle = null;
            moveToMailbox = false;
        } else if (menuId == R.id.action_notification) {
            fragment = NotificationFragment.getInstance();
        } else if (menuId == R.id.action_home) {
            fragment = new MatchesTabFragment();
            Bundle tabs = new Bundle();
            tabs.putInt(MatchesTabFragment.Companion.getKEY_SELECTED_TAB(), tab);
            fragment.setArguments(tabs);
        } else {
            fragment = new DashboardFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.home_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * The drawer: the entries DashBoardMenuAdapter shows (a group opens its entries, which
     * DashBoardSubMenuAdapter starts), then the version footer, which is its last row.
     */
    private void setUpMenu() {
        menuGroups.clear();
        menuGroups.add(new DashBoradGroupClass(R.string.lp_matches, R.drawable.matches_orange));
        menuGroups.add(new DashBoradGroupClass(R.string.search, R.drawable.search_1));
        menuGroups.add(new DashBoradGroupClass(R.string.daily_recomendation, R.drawable.daily_reco));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_edit_prof, R.drawable.ic_aboutme_vec));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_addpto, R.drawable.icn_add_photo));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_edit_preference, R.drawable.refine_edit));
        menuGroups.add(new DashBoradGroupClass(R.string.get_trust_badge, R.drawable.ic_trust_badge_top));
        menuGroups.add(new DashBoradGroupClass(R.string.dash_notes, R.drawable.note_notavail));
        menuGroups.add(new DashBoradGroupClass(R.string.calls, R.drawable.call));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_getrewards, R.drawable.ic_earn));
        DashBoradGroupClass wedding = new DashBoradGroupClass(R.string.lp_weddingservice_partner, R.drawable.rewards_photography_img);
        wedding.subgroupList.add(new DashBoradGroupClass(R.string.lp_wedding_service, 0));
        wedding.subgroupList.add(new DashBoradGroupClass(R.string.lp_wedding, 0));
        menuGroups.add(wedding);
        DashBoradGroupClass help = new DashBoradGroupClass(R.string.lp_help, R.drawable.ic_flag_vec);
        for (int entry : new int[]{R.string.Help_Center, R.string.lp_assisted, R.string.lp_safe_matrimony, R.string.lp_ratebar, R.string.lp_qcktur, R.string.privacy_policy}) {
            help.subgroupList.add(new DashBoradGroupClass(entry, 0));
        }
        menuGroups.add(help);
        menuGroups.add(new DashBoradGroupClass(R.string.learn_how_to_safe_with_us, R.drawable.trust_badge_tick));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_feedback, R.drawable.icn_send_message));
        menuGroups.add(new DashBoradGroupClass(R.string.lp_lgout, R.drawable.ic_menu));
        menuGroups.add(new DashBoradGroupClass(0, 0));
        RecyclerView list = findViewById(R.id.home_menu_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        DashBoardMenuAdapter adapter = new DashBoardMenuAdapter(this, menuGroups);
        adapter.setonclicUpdatekListener(view -> view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME)))));
        adapter.setOnItemClickListener((position, view) -> {
            if (position >= menuGroups.size() - 1) return;
            DashBoradGroupClass entry = menuGroups.get(position);
            if (!entry.subgroupList.isEmpty()) {
                entry.divider = !entry.divider;
                adapter.notifyItemChanged(position);
                return;
            }
            drawer.closeDrawers();
            openMenuEntry(entry.menuName);
        });
        list.setAdapter(adapter);
    }

    /** Opens the screen of a drawer entry, as the web menu's events open the same screens. */
    private void openMenuEntry(int menuName) {
        Intent intent = null;
        if (menuName == R.string.lp_matches) {
            changeMenu(R.id.action_home, 0);
        } else if (menuName == R.string.search) {
            showSearch();
        } else if (menuName == R.string.daily_recomendation) {
            intent = new Intent(this, DailySwipe.class);
        } else if (menuName == R.string.lp_edit_prof) {
            Bundle profile = new Bundle();
            profile.putInt("OwnProfile", 1048);
            profile.putInt("page_type", 1048);
            profile.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
            profile.putString("Member_Name", AppState.getInstance().getMemberName());
            intent = new Intent(this, OwnProfileEdit.class).putExtra("OwnProfileBundle", profile);
        } else if (menuName == R.string.lp_addpto) {
            intent = new Intent(this, AddPhotoScreen.class);
        } else if (menuName == R.string.lp_edit_preference) {
            intent = new Intent(this, OwnProfileEdit.class).putExtra("fromEditPreference", 1);
        } else if (menuName == R.string.get_trust_badge || menuName == R.string.view_trust_badge) {
            intent = new Intent(this, TrustBadgeTabsActivity.class);
        } else if (menuName == R.string.dash_notes) {
            intent = new Intent(this, NotesActivity.class);
        } else if (menuName == R.string.calls) {
            intent = new Intent(this, CallHistoryLogActivity.class);
        } else if (menuName == R.string.lp_getrewards) {
            intent = new Intent(this, RewardsActivity.class);
        } else if (menuName == R.string.learn_how_to_safe_with_us) {
            intent = new Intent(this, SafeMatrimonyActivity.class);
        } else if (menuName == R.string.lp_feedback) {
            intent = new Intent(this, FeedBack.class);
        } else if (menuName == R.string.lp_lgout) {
            intent = new Intent(this, SettingsFragment.class);
        }
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
        }
    }

    /** The wedding services the drawer's wedding entries open (1502). */
    private void loadWeddingServices() {
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        ApiClient.getInstance().enqueueRequest(api.getweddingserviceslist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1502))), new ResultCallback() {
            @Override
            public void onReceiveResult(int apiId, Response response, String apiUrl) {
                try {
                    WeddingServicesResponse services = ApiClient.getInstance().parseBody(response, WeddingServicesResponse.class);
                    if (services == null || services.WEDDINGSERVICES == null) return;
                    weddingservicelist.clear();
                    for (WeddingServicesResponse.WeddingService s : services.WEDDINGSERVICES) {
                        weddingservicelist.add(new App(s.ID, s.NAME, s.IMAGE, s.LINK));
                    }
                } catch (IOException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }

            @Override
            public void onReceiveError(int apiId, String errorCode) {
            }
        }, 1502);
    }

    /** Moves to the matches tab the in-app notification list asks for. */
    public void moveTab() {
        changeMenu(R.id.action_home, NotificationUtil.getInstance().tabpos);
    }

    /** Opens the mailbox with the given arguments (message type, tab). */
    public static void callMailBox(Bundle bundle) {
        mailboxBundle = bundle;
        moveToMailbox = true;
        if (instance != null) instance.changeMenu(R.id.action_mailbox, 0);
    }

    /** Shows count on the bottom-navigation item at position (2 mailbox, 3 notifications). */
    public static void setmenu_badge(int position, int count) {
        if (instance == null || position >= instance.bottomNav.getMenu().size()) return;
        int id = instance.bottomNav.getMenu().getItem(position).getItemId();
        if (count > 0) instance.bottomNav.getOrCreateBadge(id).setNumber(count);
        else instance.bottomNav.removeBadge(id);
    }

    /** A new day began: the day's match and daily recommendations are fetched again. */
    public static void callUserStatus() {
        MATCHOFTHEDAYAVAILABLE = 0;
        MATCHOFTHEDAY_VIEWED = 0;
        DAILY6AVAILABLE = 0;
    }

    /** The mailbox's filter sheet applies its filters through this callback. */
    public void registerApplyFiler(Runnable onApply) {
        applyFilter = onApply;
    }

    public void showCommonWarn(String message, int priority) {
        Toast.makeText(this, message, priority > 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Quick-tour hint for a view of a hosted screen; shown only when show is set. */
    public void showDemo(boolean show, int position, View anchor, String description, String secondary) {
        if (show) Toast.makeText(this, description, Toast.LENGTH_LONG).show();
    }

    /** Ends the chat socket and its video-call signalling: its pending ICE candidates are dropped. */
    public void disConnectSocket(int reason) {
        IceCandidateList.clear();
        com.seldenor.socketchat.SocketChatWindow.disconnect();
    }

    /** After logout or account deletion: back to the splash (login) screen, as a new task. */
    public void MoveToSplashScreen() {
        Intent intent = new Intent(this, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Fills subRasiArrayList and RaasiArrayListselect (a prompt, then the names sorted) with the raasis of STAR. */
    public static void createSubRasiList() {
        subRasiArrayList = new ArrayList<>();
        ArrayList<String> spinnerRaasiArrayList = new ArrayList<>();
        RaasiArrayListselect = new ArrayList<>();
        RaasiArrayListselect.add(BmAppstate.getInstance().getString(R.string.PCS_SEL_RASI));
        if (STAR != 0 && domainRasiMap != null && rasiWholeMap != null && domainRasiMap.get("" + STAR) != null) {
            for (String rasiId : domainRasiMap.get("" + STAR)) {
                subRasiArrayList.add(new ArrayClass(Integer.parseInt(rasiId), rasiWholeMap.get(rasiId)));
                spinnerRaasiArrayList.add(String.valueOf(Constants.fromAppHtml(rasiWholeMap.get(rasiId))));
            }
            Collections.sort(spinnerRaasiArrayList);
            RaasiArrayListselect.addAll(spinnerRaasiArrayList);
        }
    }
    /** The match of the day shown on the dashboard (its first entry is the profile). */
    public static ArrayList<model.BasicProfile> MATCHOFTHEDAYLIST = new ArrayList<>();
    /** Shortlisted profiles shown as cards inviting an express interest (ShortListToEIHorizontalAdapter). */
    public static ArrayList<model.ShortlistResponse.ShortlistEntry> SHORTLISTTOEILIST = new ArrayList<>();

    /* ---- the search tabs (SearchProfileContainerFarg): the form, search by ID, saved searches ---- */

    /** Shows the search tabs in the frame. */
    public void showSearch() {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_frame, new SearchProfileContainerFarg()).commitAllowingStateLoss();
    }

    /** The search tabs on screen, which the form's pick lists answer through; null when another screen shows. */
    private SearchProfileContainerFarg searchTabs() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_frame);
        return shown instanceof SearchProfileContainerFarg ? (SearchProfileContainerFarg) shown : null;
    }

    /** A value picked in the search form's single-pick list. */
    @Override
    public void getUserSelectedVal(ArrayClass picked) {
        if (searchTabs() != null) searchTabs().getuserselectedval_fun(picked);
    }

    /** The single-pick list was left without a pick. */
    @Override
    public void emptyselected() {
        if (searchTabs() != null) searchTabs().emptyselected_fun();
    }

    /** The search form's multi-pick list is done (its rows in SearchFilterState.selectedItems). */
    @Override
    public void doneselected() {
        if (searchTabs() != null) searchTabs().doneselected_fun();
    }

    /** The multi-pick list was left without Done. */
    @Override
    public void emptySpinnerselected() {
        if (searchTabs() != null) searchTabs().emptySpinnerselected_fun();
    }

    /** The mailbox tab screen on home_frame, which the mailbox list reports to; null when another screen shows. */
    private MailBoxTabFragment mailboxTabs() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_frame);
        return shown instanceof MailBoxTabFragment ? (MailBoxTabFragment) shown : null;
    }

    /**
     * The screens the mailbox opens from this activity (MailBoxActionUtil) answer here; the mailbox
     * gets their results. Results of screens a fragment opened itself carry the registry's request
     * codes (0x10000 and up) and reach that fragment directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode < 0x10000 && mailboxTabs() != null) mailboxTabs().onActivityResult(requestCode, resultCode, data);
    }

    /** Permissions this activity asked for on behalf of the screen shown (the matches tabs' nearby list) go on to it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_frame);
        if (shown != null) shown.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The mailbox tab's filter sheet: its filters (SearchFilterState.mailboxFilters, the section
     * headers 5050xx left out) to tick; Apply hands the ticked ones on as
     * SearchFilterState.selectedFilterList to the tab's apply step.
     */
    @Override
    public void onMailboxDrawerOpened() {
        ArrayList<com.seldenor.common.ChkBoxArrayClass> rows = new ArrayList<>(app.payment.SearchFilterState.mailboxFilters);
        rows.removeIf(f -> f.key >= 505050);
        String[] labels = new String[rows.size()];
        boolean[] ticks = new boolean[rows.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = rows.get(i).value;
            ticks[i] = rows.get(i).isChecked;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.mb_filter)
                .setMultiChoiceItems(labels, ticks, (d, i, on) -> rows.get(i).isChecked = on)
                .setPositiveButton(R.string.mb_filter_apply, (d, w) -> {
                    rows.removeIf(f -> !f.isChecked);
                    app.payment.SearchFilterState.selectedFilterList = rows;
                    if (applyFilter != null) applyFilter.run();
                }).show();
    }

    @Override
    public void updateNewCount(int pendingCount, int acceptedCount, int declinedCount, int sentCount) {
        if (mailboxTabs() != null) mailboxTabs().updateNewCount(pendingCount, acceptedCount, declinedCount, sentCount);
    }

    /** While mailbox rows are selected the selection bar stands where the bottom navigation is. */
    @Override
    public void selectionAvail(boolean isAvail) {
        bottomNav.setVisibility(isAvail ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getChips(ArrayList<Chips> chiplist) {
        if (mailboxTabs() != null) mailboxTabs().getChips(chiplist);
    }

    @Override
    public void retainFilterData(int globalTabPos, ArrayList<Integer> pending, ArrayList<Integer> accepted, ArrayList<Integer> declined,
                                 ArrayList<Integer> sent, ArrayList<Integer> filtered, String pendingStr, String acceptedStr,
                                 String declinedStr, String sentStr, String filterStr) {
        if (mailboxTabs() != null) mailboxTabs().retainValues(globalTabPos, pending, accepted, declined, sent, filtered,
                pendingStr, acceptedStr, declinedStr, sentStr, filterStr);
    }

    /** A chat notification was tapped: the chat window of its member, or the chats when it told of several members. */
    private void openChat(Intent notification) {
        Intent chat = new Intent(this, notification.hasExtra("MemID") ? com.seldenor.socketchat.SocketChatWindow.class : com.seldenor.chat.ChatBuddyActivity.class);
        startActivity(chat.putExtras(notification));
    }
}

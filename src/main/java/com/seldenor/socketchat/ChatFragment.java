/*
 * Shows the member's chat conversations as a list that loads twenty at a time from a remote
 * chat-list endpoint. Entries live in a static list shared with a static adapter, so the static
 * update methods can change rows when socket messages arrive. onResume clears the list and asks
 * for the first page, and onReceiveResult sends each page (request type 1264) to
 * ConstructSearchResult, which adds the entries, sorts them by unread count and refreshes the
 * view. ContinuousScroll asks for the next page near the end of the list. A long press opens an
 * action mode whose delete item removes the selected rows locally and sends their ids to a delete
 * endpoint (type 1265). Empty results and errors swap the list for a try-again panel whose text
 * depends on member type.
 */
package com.seldenor.socketchat;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.chat.ChatBuddyActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.upgrade.UpgradeMain;

import app.params.ApiUrlBuilder;
import app.model.ChatListResponse2;
import app.model.ChatListResponse2.ChatEntry;
import app.model.GenericResponse;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the callback for network results, view clicks and adapter item clicks. onAttach casts
 * the context, so the host must be a ChatBuddyActivity.
 */
@SuppressLint("ShowToast")
public class ChatFragment extends Fragment implements ResultCallback, View.OnClickListener, SocketChatResultAdapter.OnItemClickListner {

    /**
     * Static so updateMyChatList and updateMyChatReadStatus can notify it without an instance. It
     * is set to null in onDestroy, onDestroyView and on retry, and switchView or loadListView
     * creates it again.
     */
    public static SocketChatResultAdapter mSocketChatResultAdapter;
    private View mainView;
    /**
     * Static backing list shared with the adapter. Its indices are adapter positions, used by
     * delete, item click and the socket update methods. It is cleared in onResume and on retry.
     */
    public static ArrayList<ChatListResponse2.ChatEntry> mBasiclist = new ArrayList<>();
    private Activity activity;
    private RecyclerView listview;
    private LinearlayoutManager mlayoutManager;
    private LinearLayout TryAgain, TryAgainParent;
    /**
     * ReloadScreen sets network_error_check, and it must be set before a try-again click does
     * anything. fetchnextprofiles is set when a non-empty page arrives and cleared when scrolling
     * starts the next fetch, so scrolling starts at most one request per page received.
     */
    private boolean network_error_check = false, fetchnextprofiles = false;
    /**
     * Item count recorded the last time the scroll listener saw a pending page arrive. It is reset
     * together with the paging counters.
     */
    private int previousTotal = 0;

    private TextView load_more_tab_view;
    private ProgressBar mProgressBarLoadMore;
    private LinearLayout mFooterView, progressBar;
    private ActionMode actionMode;
    /**
     * True while the delete action mode is open; set in onCreateActionMode and cleared when the
     * selection empties or the mode is destroyed.
     */
    public boolean isLongClickEvent;
    private ProgressDialog progress;

    private ExceptionTrack exe_track = ExceptionTrack.getInstance();


    private RelativeLayout mychatonboard;
    private ImageView mychat_close_btn;

    private ImageView upgrade_chatpromo;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed as the callback to every request this fragment enqueues, so replies come back through
     * onReceiveResult or onReceiveError.
     */
    private ResultCallback mListener = this;

    /**
     * Contextual action mode for deleting chats. A long press in switchView starts it, and its
     * callbacks share counttodelet and the adapter's selection with onitemSlectForDelete.
     */
    private ActionMode.Callback mActionMode = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // Publishes the running mode in AppState and clears the shared IGNORE_PROFILE_FLAG.
            AppState.getInstance().actionmode = mode;
            AppState.getInstance().IGNORE_PROFILE_FLAG=false;
            activity.getMenuInflater().inflate(R.menu.contextual_menu, menu);
            // Only the delete item is shown in this menu; the ignore item is hidden.
            menu.findItem(R.id.item_delete).setVisible(true);
            menu.findItem(R.id.ignore).setVisible(false);
            isLongClickEvent = true;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            Bundle bundle=new Bundle();
            switch (item.getItemId()) {
                case R.id.item_delete:
                    if (mSocketChatResultAdapter != null) {
                        // The adapter supplies the positions selected for deletion.
                        ArrayList<Integer> mChatToDelete = mSocketChatResultAdapter.deleteFromListView();
                        if (mChatToDelete.size() > 0) {
                            // Sorting ascending and then reversing removes the highest position
                            // first, so each later remove(position) still hits the intended entry.
                            // Removing lower positions first would shift the rest. For example, a
                            // selection of [1, 4] removes index 4 and then index 1.
                            Collections.sort(mChatToDelete);
                            Collections.reverse(mChatToDelete);
                        }
                        StringBuilder deletechatwith = new StringBuilder();
                        // Ids are joined with a trailing "~" after each one, so ids A and B give
                        // "A~B~".
                        for (int position : mChatToDelete) {
                            deletechatwith.append(mBasiclist.get(position).MATRIID).append("~");
                            mBasiclist.remove(position);
                        }
                        // Drops the final "~", turning "A~B~" into "A~B". When nothing was
                        // appended, the empty builder is used as is.
                        StringBuilder deletemathcchat = deletechatwith.length()>1?new StringBuilder(deletechatwith.substring(0,deletechatwith.length()-1)):deletechatwith;
                        bundle.putString("deletchatwith",deletemathcchat.toString());
                        // The request token is the output of appendMatriIdAndString with "~",
                        // followed by the app version code. FetchNextSetProfiles builds its token
                        // the same way.
                        StringBuilder tokenBuilder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                        Call<GenericResponse> deletechat = RetroApiCall.deletechat(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1265, new String[]{deletemathcchat.toString()})));
                        // The reply comes back as api type 1265 in onReceiveResult, which shows
                        // the empty panel if no chats are left.
                        ApiClient.getInstance().enqueueRequest(deletechat, mListener, 1265);
                        ApiClient.activeCalls.add(deletechat);
                        // Rows are removed locally before the server replies, so the list changes
                        // at once.
                        mSocketChatResultAdapter.notifyDataSetChanged();
                        // Finishing the mode triggers onDestroyActionMode, which resets the
                        // selection state.
                        mode.finish();
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Other items, or a missing adapter, return false, leaving the event unhandled.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode closes (after delete, on back press, or when the selection
            // count reaches zero) and resets both counttodelet and the adapter's selection.
            if (mSocketChatResultAdapter != null) {
                counttodelet = 0;
                mSocketChatResultAdapter.clearArrayForDelete();
                mode.finish();
                mSocketChatResultAdapter.notifyDataSetChanged();
                isLongClickEvent = false;
            }
        }
    };

    /**
     * Created in onActivityCreated. FetchNextSetProfiles posts its request through it, so no fetch
     * may start before that.
     */
    private Handler handler;

    /**
     * Parses one chat-list page and merges it into mBasiclist, returning quietly unless
     * RESPONSECODE is 1 and ERRCODE is 0. A page with a positive TOTALREC advances CHAT_ST_LIMIT
     * by 20, adds the entries, re-sorts the whole list and refreshes the view. The empty panel
     * appears only when nothing arrived on the first page. Exceptions are logged, not rethrown.
     */
    private void ConstructSearchResult(Response response) {

        try {
            ChatListResponse2 chatListResponse2 = ApiClient.getInstance().parseBody(response,ChatListResponse2.class);

            if (1 != chatListResponse2.RESPONSECODE || 0 != chatListResponse2.ERRCODE) {
                return;
            }

            // CNT_FLAG becomes 1 once any entry is added. CNT_SIZE_FLAG starts at 1 and becomes 0
            // when this page was not the first.
            int CNT_SIZE_FLAG = 1, CNT_FLAG = 0;

            if (chatListResponse2.TOTALREC > 0) {

                // The onboarding banner appears once: only while the "chatonboard" preference is
                // still true (default true), for member type "P" with exactly one payment. The
                // preference is then written false.
                AppState.getInstance().chatonboard = (Boolean) new PreferenceHelper().getValueOrDefault("chatonboard", true);

                if (AppState.getInstance().chatonboard && AppState.getInstance().getMemberType().equals("P") && AppState.getInstance().NUMBEROFPAYMENTS == 1) {
                    mychatonboard.setVisibility(View.VISIBLE);
                    new PreferenceHelper().putValue("chatonboard", false);
                }

                // The total is refreshed from each page's TOTALREC, and the scroll listener
                // compares it with CHAT_ST_LIMIT and the item count.
                CHAT_TOTAL_CNT = chatListResponse2.TOTALREC;
                fetchnextprofiles = true;
                // Read before the increment, so the first page (limit 0) gives 1 and later pages
                // give 0. After the first page CHAT_ST_LIMIT is 20; the next request uses
                // stlimit=20, and its reply yields CNT_SIZE_FLAG 0 and a limit of 40.
                CNT_SIZE_FLAG = CHAT_ST_LIMIT == 0 ? 1 : 0;
                CHAT_ST_LIMIT += 20;


                if (chatListResponse2.PAYMENTPROMO != null && !chatListResponse2.PAYMENTPROMO.equalsIgnoreCase("")) {
                    upgrade_chatpromo.setVisibility(View.VISIBLE);
                    Constants.loadGlideImage(getActivity(),chatListResponse2.PAYMENTPROMO,upgrade_chatpromo,-1,-1, 1);
                }

                for (ChatEntry entry : chatListResponse2.RECORDLIST.get("RECORDDET")) {
                    // Each entry's TIMESTAMP is multiplied by 1000 once, when the entry is added.
                    entry.TIMESTAMP = entry.TIMESTAMP * 1000;
                    mBasiclist.add(entry);
                    // Counts entries received since the last reset. ContinuousScroll.onScrolled
                    // uses it as the end-of-list marker.
                    profilesfetched++;

                    // Collects distinct ids that have unread incoming messages (MSGFLAG 1 and a
                    // positive count). onPause stores its size as TOTALUNREADCOUNT.
                    if(!AppState.getInstance().CHATHUNDREDCOUNTLIST.contains(entry.MATRIID) && entry.MSGFLAG==1 && entry.MSGUNREADCOUNT > 0) {
                        AppState.getInstance().CHATHUNDREDCOUNTLIST.add(entry.MATRIID);
                    }
                    CNT_FLAG = 1;
                }

                // The whole list is re-sorted after every page, so rows already shown can move
                // when later pages load. Collections.sort is stable, so entries with equal unread
                // counts keep their arrival order.
                if (mBasiclist.size() > 0) {
                    Collections.sort(mBasiclist, new Comparator<ChatEntry>() {
                        @Override
                        public int compare(ChatEntry entry1, ChatEntry entry2) {
                            // Entries with more unread messages come first.
                            return Integer.compare(entry2.MSGUNREADCOUNT, entry1.MSGUNREADCOUNT);
                        }
                    });
                }

                if (CNT_FLAG == 1) {
                    loadListView();
                }
            }
            // Empty state: no entries on the first page. CHAT_ST_LIMIT is still 0 here only when
            // TOTALREC was not positive, because a positive total would have raised it to 20.
            if(CNT_FLAG == 0 && CNT_SIZE_FLAG == 1 && CHAT_ST_LIMIT == 0)
            {
                progressBar.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                TryAgainParent.setVisibility(View.VISIBLE);

                if (chatListResponse2.PAYMENTPROMO != null && !chatListResponse2.PAYMENTPROMO.equalsIgnoreCase("")) {
                    upgrade_chatpromo.setVisibility(View.VISIBLE);
                    Constants.loadGlideImage(getActivity(),chatListResponse2.PAYMENTPROMO,upgrade_chatpromo,-1,-1,1);
                }

                TryAgain.setEnabled(true);
                // onClick handles a tap on this text under try_again_text_view1: it opens the
                // upgrade screen for free members and the online-members tab for everyone else.
                TextView noChatText = (TextView) mainView.findViewById(R.id.try_again_text_view1);

                noChatText.setOnClickListener(this);

                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F"))
                    noChatText.setText(Constants.fromAppHtml(getActivity().getResources().getString(R.string.no_chat_free_member)));
                else
                    noChatText.setText(Constants.fromAppHtml(getActivity().getResources().getString(R.string.no_chat_paid_member)));


                mainView.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                ((ImageView) mainView.findViewById(R.id.error_img)).setVisibility(View.GONE);

            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Number of rows selected in action mode. onitemSlectForDelete keeps it in step with the
     * adapter's backgrndChangeList, and onDestroyActionMode resets it.
     */
    private Integer counttodelet = 0;

    /**
     * Toggles the selection of one row. A position not yet in backgrndChangeList is added, and one
     * already there is removed. At a count of zero the mode finishes; otherwise the title shows
     * the count, e.g. "2 selected". actionMode must already be set, which the long-press handler
     * does before calling this.
     */
    public void onitemSlectForDelete(int position) {
        if (!mSocketChatResultAdapter.backgrndChangeList.contains(position)) {
            counttodelet = counttodelet + 1;
            mSocketChatResultAdapter.setChatTodelet(position);

        } else {
            counttodelet = counttodelet - 1;
            mSocketChatResultAdapter.removemChatToDelete(position);
        }

        if (counttodelet == 0) {
            counttodelet = 0;
            mSocketChatResultAdapter.clearArrayForDelete();
            actionMode.finish();
            mSocketChatResultAdapter.notifyDataSetChanged();
            isLongClickEvent = false;
        } else {
            mSocketChatResultAdapter.notifyDataSetChanged();
            actionMode.setTitle(counttodelet.toString() + " selected");
        }
    }

    private int profilesfetched = 0;

    private int CHAT_TOTAL_CNT = 0;
    /**
     * Offset of the next page to request. It grows by 20 per non-empty page and is reset to 0 in
     * onResume and on retry. Several checks treat 0 as meaning no page has arrived yet.
     */
    private int CHAT_ST_LIMIT = 0;

    /**
     * Requests one page of up to 20 chats starting at stlimit, as request type 1264, posted
     * through the handler. Offline it does nothing, so callers must handle that case themselves;
     * onResume falls back to ReloadScreen.
     */
    private void FetchNextSetProfiles(final int stlimit) {

        if (Config.getInstance().isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // The full-screen progress is shown only for the first page; later pages rely
                    // on the footer.
                    if (CHAT_ST_LIMIT == 0)
                        progressBar.setVisibility(View.VISIBLE);

                    // Parameters are "^"-separated key=value pairs; stlimit 20 gives
                    // "^stlimit=20^endlimit=20".
                    String urlParams = "^stlimit=" + stlimit + "^endlimit=20";

                    Bundle mBundle = new Bundle();
                    mBundle.putString("urlConstant", "mychatslist");
                    mBundle.putString("urlParams", urlParams);


                    StringBuilder tokenBuilder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                    Call<ChatListResponse2> fetch = RetroApiCall.appchathistui_1(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("mychatslist",new String[]{urlParams})));
                    ApiClient.getInstance().enqueueRequest(fetch, mListener, 1264);
                    ApiClient.activeCalls.add(fetch);
                }
            });

            // The footer views exist only after switchView has run; before that this step is
            // skipped.
            if(mProgressBarLoadMore!=null){
                mProgressBarLoadMore.setVisibility(View.VISIBLE);
                load_more_tab_view.setVisibility(View.VISIBLE);
                load_more_tab_view.setText(getResources().getString(R.string.loading_caps));

            }
        }
    }

    /**
     * Shows the try-again panel and sets network_error_check, which is required before a try-again
     * click will restart loading.
     */
    private void ReloadScreen() {
        network_error_check = true;
        progressBar.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);
        TryAgainParent.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and hides every loading and error view. It reuses the adapter if one exists
     * and otherwise builds a new one over mBasiclist. Exceptions are logged.
     */
    private void loadListView() {

        try {
            mainView.setVisibility(View.VISIBLE);

            if (mSocketChatResultAdapter != null) {
                mSocketChatResultAdapter.notifyDataSetChanged();
            } else {

                listview.setLayoutManager(mlayoutManager);

                mSocketChatResultAdapter = new SocketChatResultAdapter(ChatFragment.this, activity, mBasiclist);
                mSocketChatResultAdapter.setonclicklistner(this);
                listview.setAdapter(mSocketChatResultAdapter);

            }

            progressBar.setVisibility(View.GONE);
            mProgressBarLoadMore.setVisibility(View.GONE);
            load_more_tab_view.setVisibility(View.GONE);
            mFooterView.setVisibility(View.GONE);
            TryAgain.setVisibility(View.GONE);
            TryAgainParent.setVisibility(View.GONE);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

    }

    /**
     * Inflates the footer, looks up the banner views and sets up the RecyclerView, then always
     * replaces the adapter with a new one over mBasiclist. It runs from onActivityCreated and
     * again on retry, and clears AppState.ChatCount each time.
     */
    private void switchView() {
        AppState.getInstance().ChatCount.clear();

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated with no parent; its progress bar and text are shown and hidden by
        // the paging code.
        mFooterView = (LinearLayout) inflater.inflate(R.layout.load_more_footer,
                null);
        mProgressBarLoadMore = (ProgressBar) mFooterView.findViewById(R.id.load_more_progressBar);
        mProgressBarLoadMore.setVisibility(View.GONE);

        load_more_tab_view = (TextView) mFooterView.findViewById(R.id.load_more_tab_view);
        load_more_tab_view.setOnClickListener(null);
        mFooterView.setClickable(false);

        mychatonboard = (RelativeLayout) mainView.findViewById(R.id.mychatonboard);
        mychat_close_btn = (ImageView) mainView.findViewById(R.id.mychat_close_btn);
        mychat_close_btn.setOnClickListener(this);
        upgrade_chatpromo = (ImageView) mainView.findViewById(R.id.upgrade_chatpromo);
        upgrade_chatpromo.setOnClickListener(this);

        mlayoutManager=new LinearlayoutManager(activity);
        listview=(RecyclerView) mainView.findViewById(R.id.cmn_list_view);
        listview.setLayoutManager(mlayoutManager);

        Drawable mDrawable= activity.getDrawable(R.drawable.list_divider);

        RecyclerviewItenDecorator itemDecoration = new RecyclerviewItenDecorator(mDrawable);
        // Item decorations and listeners are added only while the RecyclerView has none, so a
        // retry that calls this again on the same RecyclerView does not add them a second time.
        if (listview.getItemDecorationCount() == 0) {
            listview.addItemDecoration(itemDecoration);
            listview.addOnScrollListener(new ContinuousScroll());
            listview.addOnItemTouchListener(new RecyclerviewOnTouchListner(activity.getApplicationContext(), listview, new ClickListner() {
                @Override
                public void OnLongClick(View view, int position) {
                    // The mode is started first so that actionMode is set before
                    // onitemSlectForDelete calls setTitle or finish on it.
                    actionMode = activity.startActionMode(mActionMode);
                    onitemSlectForDelete(position);
                }
            }));
        }

        listview = (RecyclerView) mainView.findViewById(R.id.cmn_list_view);
        mSocketChatResultAdapter = new SocketChatResultAdapter(ChatFragment.this, activity, mBasiclist);
        mSocketChatResultAdapter.setonclicklistner(this);
        listview.setAdapter(mSocketChatResultAdapter);

    }

    /**
     * Called statically for an incoming socket message. It finds the first entry whose id matches
     * case-insensitively and whose TIME differs from TimeStamp, marks it incoming, sets the
     * message, adds one to its unread count and stores TimeStamp parsed as a long. Only that one
     * entry changes, and the list is not re-sorted. An empty list or no match does nothing, and a
     * non-numeric TimeStamp throws NumberFormatException.
     */
    public static void updateMyChatList(String MatriId, String Message, String TimeStamp) {

        if (mBasiclist.size() == 0) {
            return;
        }

        // The manual index tracks the for-each position, so get(positionToupdate) returns the same
        // object as entry.
        int positionToupdate = 0;
        for (ChatEntry entry : mBasiclist) {
            if (entry.MATRIID.equalsIgnoreCase(MatriId) && !entry.TIME.equalsIgnoreCase(TimeStamp)) {
                mBasiclist.get(positionToupdate).MSGFLAG = 1;
                mBasiclist.get(positionToupdate).MESSAGE = Message;
                mBasiclist.get(positionToupdate).MSGUNREADCOUNT += 1;
                mBasiclist.get(positionToupdate).TIMESTAMP = Long.valueOf(TimeStamp);
                if (mSocketChatResultAdapter != null)
                    mSocketChatResultAdapter.notifyDataSetChanged();
                break;
            }
            positionToupdate++;
        }
    }

    /**
     * Uses the same matching as updateMyChatList, but only sets READSTATUS on the first matching
     * entry.
     */
    public static void updateMyChatReadStatus(String MatriId, String TimeStamp, int status) {
        if (mBasiclist.size() == 0) {
            return;
        }
        int positionToupdate = 0;
        for (ChatEntry entry : mBasiclist) {
            if (entry.MATRIID.equalsIgnoreCase(MatriId) && !entry.TIME.equalsIgnoreCase(TimeStamp)) {
                mBasiclist.get(positionToupdate).READSTATUS = status;
                if (mSocketChatResultAdapter != null)
                    mSocketChatResultAdapter.notifyDataSetChanged();
                break;
            }
            positionToupdate++;
        }
    }

    /**
     * Cancels outstanding calls, creates the handler, wires the try-again views and progress
     * dialog, then calls switchView. This runs before onResume, whose fetch depends on the
     * handler. It returns early if the fragment is not added or has no activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        try {

            if (!isAdded() || activity == null)
                return;

            super.onActivityCreated(savedInstanceState);

            handler = new Handler();
            actionMode = null;
            isLongClickEvent = false;
            ApiClient.cancelAllCalls();

            TryAgain = (LinearLayout) mainView.findViewById(R.id.try_again_layout);
            TryAgainParent = (LinearLayout) mainView.findViewById(R.id.try_again_parent);

            if (TryAgain != null) {
                TryAgain.setOnClickListener(this);
                TryAgain.setVisibility(View.GONE);
                TryAgainParent.setVisibility(View.GONE);
            }


            progressBar = (LinearLayout) mainView.findViewById(R.id.ProgressBar);
            progress = new ProgressDialog(activity);
            progress.setIndeterminate(false);
            progress.setCancelable(false);

            switchView();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than ChatBuddyActivity makes this cast throw ClassCastException.
        activity = (ChatBuddyActivity) context;

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Footer retry. It removes its own listener so repeated taps start no further
            // requests; onReceiveResult attaches it again if the page comes back null.
            case R.id.load_more_tab_view:
                if (Config.getInstance().isNetworkAvailable()) {
                    load_more_tab_view.setOnClickListener(null);
                    load_more_tab_view.setText(getResources().getString(R.string.loading_caps));
                    load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mProgressBarLoadMore.setVisibility(View.VISIBLE);
                    FetchNextSetProfiles(CHAT_ST_LIMIT);
                }
                break;

            case R.id.try_again_layout:
                // Full reset, done only after ReloadScreen armed it and while the network is up:
                // the adapter, list and paging counters are cleared, the views are rebuilt and the
                // first page is requested.
                if (network_error_check && Config.getInstance().isNetworkAvailable()) {
                    TryAgain.setVisibility(View.GONE);
                    TryAgainParent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    mSocketChatResultAdapter = null;
                    mBasiclist.clear();
                    CHAT_ST_LIMIT = 0;
                    profilesfetched = 0;
                    previousTotal = 0;
                    network_error_check = false;

                    switchView();
                    FetchNextSetProfiles(0);
                }

            case R.id.mychat_close_btn:
                mychatonboard.setVisibility(View.GONE);
                break;

            case R.id.try_again_text_view1:

                // Free members go to the upgrade screen. Other members get a simulated tap on the
                // host's online-members tab, if that tab exists.
                if (UiUtils.isMemberTypeIgnoreCase("F")) {
                    Intent upgrade = new Intent(activity.getApplicationContext(),UpgradeMain.class);
                    upgrade.putExtra("source","40");
                    startActivity(upgrade);
                    AnalyticsManager.sendEvent("EmptySectionInfo", "Mychats", "Upgrade-Clicked");
                } else {
                    if(activity.findViewById(R.id.online_members_tab) != null) {
                        activity.findViewById(R.id.online_members_tab).performClick();
                    }
                    AnalyticsManager.sendEvent("EmptySectionInfo", "Mychats", "ChatNow-Clicked");
                }
                break;

            case R.id.upgrade_chatpromo:
                AnalyticsManager.sendEvent("UpgradePromoBanner", "ChatPromobanner", "Clicked");
                Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                upgrade.putExtra("source", "40");
                startActivity(upgrade);
                break;

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Without a container no view is created.
        if (container == null) {
            return null;
        }

        if (activity == null)
            activity = getActivity();

        mainView = inflater.inflate(R.layout.chat_listview, container, false);
        return mainView;
    }

    /**
     * Cancels requests, releases drawables held by the list and drops the static adapter
     * reference. The static update methods check for null, so afterwards they only change the
     * list.
     */
    @Override
    public void onDestroy() {

        try {
            ApiClient.cancelAllCalls();
            Config.getInstance().unbindDrawables(listview);
            System.gc();
            mSocketChatResultAdapter = null;
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        super.onDestroy();
    }

    /**
     * Cancels requests and drops the static adapter when the view goes away; switchView builds a
     * new one with the next view.
     */
    @SuppressLint("NewApi")
    @Override
    public void onDestroyView() {
        try {


            ApiClient.cancelAllCalls();
            mSocketChatResultAdapter = null;
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        super.onDestroyView();
    }


    /**
     * Opens the chat window for the tapped entry. A non-zero unread count is saved in
     * AppState.MSGUNREADCOUNT under the entry's id, every tracked chat notification is cancelled,
     * and ReceivedMsg=1 is passed only when there were unread messages. The local count is zeroed
     * after the launch, and onResume reloads the list on return.
     */
    @Override
    public void onItemClick(View v, int position) {
        ChatEntry chatEntry = mBasiclist.get(position);

        if (mBasiclist.get(position).MSGUNREADCOUNT != 0) {
            AppState.getInstance().MSGUNREADCOUNT.put(mBasiclist.get(position).MATRIID, mBasiclist.get(position).MSGUNREADCOUNT);
        }

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        for (Integer value : AppState.getInstance().CHAT_NOTIF_CANCEL_LIST) {
            notificationManager.cancel("BMChatNotification",value);
        }
        if (AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.size() > 0) {
            AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.clear();
        }

        Intent chatwindow = new Intent(BmAppstate.getInstance().getContext(), SocketChatWindow.class);

        if(chatEntry.MSGUNREADCOUNT>0)
            chatwindow.putExtra("ReceivedMsg", 1);

        chatwindow.putExtra("MemID", chatEntry.MATRIID);
        chatwindow.putExtra("MemName", chatEntry.NAME);
        chatwindow.putExtra("MemPhoto", chatEntry.PHOTOURL);
        chatwindow.putExtra("MemAge", chatEntry.AGE);
        chatwindow.putExtra("MemCity", chatEntry.RESIDINGSTATE);
        chatwindow.putExtra("BLOCKED", chatEntry.BLOCKED);
        chatwindow.putExtra("IGNORED", chatEntry.IGNORED);
        activity.startActivity(chatwindow);

        mBasiclist.get(position).MSGUNREADCOUNT = 0;

    }
    /**
     * Cancels requests and publishes the number of distinct chats with unread messages.
     */
    @Override
    public void onPause() {
        super.onPause();
        ApiClient.cancelAllCalls();
        AppState.getInstance().TOTALUNREADCOUNT = AppState.getInstance().CHATHUNDREDCOUNTLIST.size();
    }
    /**
     * Any error, whatever the request type, closes the dialog and shows the try-again panel.
     */
    @Override
    public void onReceiveError(int apiType, String ErrorMessage) {
        progress.cancel();
        ReloadScreen();
    }

    /**
     * Sets the host's page type to 2, then handles each request type. For 1264 it hides the
     * progress; a null response turns the footer into a retry button handled by onClick. For 1265
     * it shows the empty panel if the delete left no entries. Any exception reports a network
     * problem and shows the try-again panel.
     */
    @Override
    public void onReceiveResult(int apiType, Response response, String message) {
        try {
            ChatBuddyActivity.chatBuddyPageType = 2;

            if (1264 == apiType) {
                progressBar.setVisibility(View.GONE);
                if(response !=null) {
                    ConstructSearchResult(response);
                }else{
                    load_more_tab_view.setOnClickListener(this);
                    load_more_tab_view.setText(getResources().getString(R.string.chat_retry).toUpperCase());
                    load_more_tab_view.setVisibility(View.VISIBLE);
                    load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
                    mProgressBarLoadMore.setVisibility(View.GONE);
                    Config.getInstance().reportNetworkProblem();
                    }
            } else if (1265 == apiType) {
                if (mBasiclist != null && mBasiclist.size() == 0) {
                        progressBar.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        TryAgain.setVisibility(View.VISIBLE);
                        TryAgainParent.setVisibility(View.VISIBLE);
                        TryAgain.setEnabled(true);
                        TextView noChatText = (TextView) mainView.findViewById(R.id.try_again_text_view1);
                        noChatText.setOnClickListener(this);
                        if (AppState.getInstance().getMemberType().equalsIgnoreCase("F"))
                            noChatText.setText(Constants.fromAppHtml(getActivity().getResources().getString(R.string.no_chat_free_member)));
                        else
                            noChatText.setText(Constants.fromAppHtml(getActivity().getResources().getString(R.string.no_chat_paid_member)));
                        mainView.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                        ((ImageView)mainView.findViewById(R.id.error_img)).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Config.getInstance().reportNetworkProblem(getActivity(),String.valueOf(apiType));
            progress.cancel();
            ReloadScreen();
            exe_track.TrackLog(e);
        }
    }
    /**
     * Every resume drops the loaded entries and resets paging, so the list is reloaded from offset
     * 0. When offline it shows the try-again panel instead.
     */
    @Override
    public void onResume() {
        super.onResume();

        mBasiclist.clear();
        if(mSocketChatResultAdapter != null) {
            mSocketChatResultAdapter.notifyDataSetChanged();
        }
        CHAT_ST_LIMIT = 0;
        profilesfetched = 0;
        previousTotal = 0;
        if (Config.getInstance().isNetworkAvailable()) {
            FetchNextSetProfiles(CHAT_ST_LIMIT);

        } else {
            ReloadScreen();
        }
    }

    /**
     * Detects long presses over list rows and reports the row's layout position.
     * onInterceptTouchEvent always returns false, so taps and scrolling still reach the list.
     */
    public class RecyclerviewOnTouchListner implements RecyclerView.OnItemTouchListener{
        private GestureDetector gestureDetector;

        public RecyclerviewOnTouchListner(Context context, final RecyclerView mrecyclerView, final ClickListner clickListner){
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is looked up in the fragment's listview field, the same RecyclerView
                    // that switchView passes in.
                    View child = listview.findChildViewUnder(e.getX(), e.getY());

                    // Negative layout positions are ignored, so no long click is reported for
                    // them.
                    if (child != null && clickListner != null && listview.getChildLayoutPosition(child) >= 0) {
                        clickListner.OnLongClick(child, listview.getChildLayoutPosition(child));

                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

            gestureDetector.onTouchEvent(motionEvent);
            return false;
        }
        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    /**
     * Endless scrolling. When the last visible position plus 3 reaches profilesfetched and the
     * server has more records, it requests the next page. loading marks a page as pending until
     * the item count grows.
     */
    public class ContinuousScroll extends RecyclerView.OnScrollListener {
        private boolean loading = true;
        private final int visibleThreshold = 4;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // This check runs for every scroll state except SETTLING; if the footer progress is
            // showing, loading is cleared.
            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {

                if (CHAT_TOTAL_CNT > CHAT_ST_LIMIT && loading) {
                    if (AppState.getInstance().Basiclist != null && mlayoutManager.findLastVisibleItemPosition() == AppState.getInstance().Basiclist.size() && AppState.getInstance().Basiclist.size()>18)
                        mProgressBarLoadMore.setVisibility(View.VISIBLE);
                }

                if (loading) {
                    if (mProgressBarLoadMore.isShown()) {
                        loading = false;
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {

                int visibleItemCount = mlayoutManager.getChildCount();
                int totalItemCount = mlayoutManager.getItemCount();
                int firstVisibleItem = mlayoutManager.findFirstVisibleItemPosition();

                // With 20 entries fetched, this branch runs once position 17 is visible (17 + 3 =
                // 20).
                if ((mlayoutManager.findLastVisibleItemPosition() + 3) >= profilesfetched) {
                    // End has been reached

                    if (loading) {
                        // An item count higher than the one last recorded means the pending page
                        // has arrived, so the footer is hidden and the new count recorded.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            mProgressBarLoadMore.setVisibility(View.GONE);
                            load_more_tab_view.setVisibility(View.GONE);
                            previousTotal = totalItemCount;
                        }
                    }

                    if (CHAT_TOTAL_CNT > totalItemCount) {

                        // All four conditions must hold. The list must be near its end by the
                        // threshold; with 20 items, 8 visible and the first visible at 9, that is
                        // 12 <= 13. The server must have more records, a page must have arrived
                        // since the last fetch, and the first page must already be loaded
                        // (CHAT_ST_LIMIT != 0), since onResume fetches that one.
                        if (((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) && CHAT_TOTAL_CNT > CHAT_ST_LIMIT && fetchnextprofiles && CHAT_ST_LIMIT != 0) {
                            FetchNextSetProfiles(CHAT_ST_LIMIT);
                            mFooterView.setVisibility(View.VISIBLE);
                            loading = true;
                            fetchnextprofiles = false;
                        }
                    }

                }

            } catch (Exception e) {
                exe_track.TrackLog(e);


            }
        }

    }


    /**
     * Callback through which RecyclerviewOnTouchListner reports a long-pressed row view and its
     * layout position.
     */
    public interface ClickListner{
        void OnLongClick(View view, int position);
    }
}

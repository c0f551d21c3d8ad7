/*
 * Shows the chat buddy screen: a filterable expandable list with three groups of buddies, loaded
 * from one network request. onActivityCreated binds the views and, when the network is up,
 * loadChatBuddyList sends a request tagged 1100. onReceiveResult sorts the returned entries into
 * three lists by their GR value, then createGroupList builds the groups, their children and one
 * "more" listener per group, which go to a ChatBuddyAdapter, and every group is expanded. Tapping
 * a child or a group's "more" action hands off to ChatBuddyActivity or to ChatBuddySubFrag,
 * sharing state through static fields on ChatBuddyActivity and ChatState. Any failure shows the
 * try-again layout, whose click repeats the request.
 */
package com.seldenor.chat;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;

import app.model.ChatBuddyListResponse;

import app.params.ApiUrlBuilder;

import app.payment.ChatState;

import app.prefs.PreferenceHelper;

import app.text.UiUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ChatBuddyMainFrag extends Fragment implements ResultCallback, View.OnClickListener {

    public static final String TAG = LogBuilder.makeLogTag("ChatBuddyMainFrag");
    private TextView try_again_text_view_nobuddy;
    private TextView try_again_text_view1;
    private EditText filterList;
    public ExpandableListView elv;
    private LinearLayout TryAgain;
    private ImageView errImg;
    private View onlinemembers_view;
    /**
     * Groups in display order; their positions are the groupPosition values the list view reports.
     */
    private List<ChatGroupClass> groupList;
    private List<ChatChildClass> childList;
    /**
     * Maps each group to its child rows; a LinkedHashMap keeps the groups in insertion order,
     * matching groupList.
     */
    private Map<ChatGroupClass, List<ChatChildClass>> Collection;
    private ChatBuddyAdapter chatadapter;
    private Handler handler;
    private LinearLayout progressBar;
    /**
     * Filled from the response: entries with GR 2 go into shrt_buddy_list, GR 1 into
     * cnted_buddy_list and GR 3 into pref_buddy_list.
     */
    private ArrayList<ChatChildClass> shrt_buddy_list;
    private ArrayList<ChatChildClass> cnted_buddy_list;
    private ArrayList<ChatChildClass> pref_buddy_list;
    /**
     * Each *_indx is the next entry loadChildBuddyList copies into the group; it only grows, so
     * entries are never added twice.
     */
    private int sht_list_indx = 0;
    private int alredy_cnt_list_indx = 0;
    private int pref_list_indx = 0;
    /**
     * Caps on how many entries a group shows; loadChildBuddyList lowers each cap to its list's
     * total when the total is smaller.
     */
    private int sht_list_disp_cnt = 5;
    private int alredy_cnt_list_disp_cnt = 5;
    private int pref_list_disp_cnt = 5;
    /**
     * One click listener per group, added in group order, handed to the adapter together with
     * groupList.
     */
    private ArrayList<View.OnClickListener> moreObj;
    private int sht_list_total = 0;
    private int alredy_cnt_list_total = 0;
    private int pref_list_total = 0;
    private Activity activity;
    /**
     * One flag per group: 1 when the group's list is empty and shows only a placeholder row, 0
     * otherwise.
     */
    private int[] gpColor;
    // Exception Tracking
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Held as a field so the Runnable in loadChatBuddyList can pass this fragment as the callback;
     * inside that Runnable, this refers to the Runnable.
     */
    private ResultCallback mListener = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The root view is kept because onActivityCreated and later callbacks look up child views
        // from it.
        onlinemembers_view = inflater.inflate(R.layout.chat_main_layout, container, false);
        return onlinemembers_view;

    }

    /**
     * Builds the three groups in order (shortlist list as group 1, contacted list as group 2,
     * preferred list as group 3) from the totals set in onReceiveResult, so it must run after
     * those totals are computed.
     */
    private void createGroupList() {

        groupList = new ArrayList<>();
        /* creating the HashMap for children */
        Collection = new LinkedHashMap<>();

        // preparing groups
        ChatGroupClass group_s = new ChatGroupClass(getString(R.string.s_m), 1);

        groupList.add(group_s);

        childList = new ArrayList<>();

        if (sht_list_total == 0) {
            gpColor[0] = 1;
            // An empty group gets a single row built from text alone, so the group still shows
            // something when expanded.
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(group_s, childList);
        } else {
            gpColor[0] = 0;
            // The empty list is put into Collection first because loadChildBuddyList fetches the
            // list to fill from Collection by group.
            Collection.put(group_s, childList);
            loadChildBuddyList(1, group_s);

            // The "chat" preference defaults to true and is set to false once the first group has
            // entries.
            Boolean callIfBasic = (Boolean) new PreferenceHelper().getValueOrDefault("chat", true);
            if(callIfBasic){
                new PreferenceHelper().putValue("chat", false);
            }
        }

        // "More" action for the first group: opens ChatBuddySubFrag with CataType 1 in place of
        // this fragment, and does nothing when the network is unavailable.
        moreObj.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    // A copy is shared, so the clear of shrt_buddy_list in onDestroy does not
                    // empty ChatState.chatList.
                    ChatState.chatList = new ArrayList<>(shrt_buddy_list);
                    Bundle bundle = UiUtils.bundleWithInt("CataType", 1);
                    Fragment curFragment = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment subFrag = new ChatBuddySubFrag();
                    subFrag.setArguments(bundle);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // The fragment found in chat_frame is removed and the sub fragment is added in
                    // one transaction, so the two never show together.
                    ft.remove(curFragment);
                    ft.add(R.id.chat_frame, subFrag);
                    ft.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });
        // preparing groups
        ChatGroupClass group_e = new ChatGroupClass(getString(R.string.a_c), 2);

        groupList.add(group_e);

        childList = new ArrayList<>();

        if (alredy_cnt_list_total == 0) {
            gpColor[1] = 1;
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(group_e, childList);
        } else {
            gpColor[1] = 0;
            Collection.put(group_e, childList);
            loadChildBuddyList(2, group_e);
        }

        moreObj.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    ChatState.chatList = new ArrayList<>(cnted_buddy_list);
                    Bundle bundle = UiUtils.bundleWithInt("CataType", 2);
                    Fragment curFragment = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment subFrag = new ChatBuddySubFrag();
                    subFrag.setArguments(bundle);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(curFragment);
                    ft.add(R.id.chat_frame, subFrag);
                    ft.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });
        // Third group, filled from pref_buddy_list; its "more" action opens the sub fragment with
        // CataType 3.
        ChatGroupClass group_d = new ChatGroupClass(getString(R.string.p_m), 3);

        groupList.add(group_d);

        childList = new ArrayList<>();

        if (pref_list_total == 0) {
            gpColor[2] = 1;
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(group_d, childList);
        } else {
            gpColor[2] = 0;
            Collection.put(group_d, childList);
            loadChildBuddyList(3, group_d);
        }

        moreObj.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    ChatState.chatList = new ArrayList<>(pref_buddy_list);
                    Bundle bundle = UiUtils.bundleWithInt("CataType", 3);
                    Fragment curFragment = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment subFrag = new ChatBuddySubFrag();
                    subFrag.setArguments(bundle);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(curFragment);
                    ft.add(R.id.chat_frame, subFrag);
                    ft.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });
    }

    /**
     * Shows the progress bar, then sends the request 600 ms later on the main handler; the id 1100
     * is the one onReceiveResult handles.
     */
    private void loadChatBuddyList() {
        progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            public void run() {
                UiUtils.putStringIntoNewBundle("urlConstant", "ChatBuddyList");
                StringBuilder builder = new StringBuilder();
                // The request's first argument is the value appended by appendMatriIdAndString,
                // then "~", then the app version code.
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<ChatBuddyListResponse> chatBuddyListCall = RetroApiCall.buddylistsphinx(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ChatBuddyList", new String[0])));
                ApiClient.getInstance().enqueueRequest(chatBuddyListCall, mListener, 1100);
                // The call is recorded in ApiClient.activeCalls alongside the enqueue.
                ApiClient.activeCalls.add(chatBuddyListCall);
            }
        }, 600);
    }

    /**
     * Appends the next entries of one category's list to that group's child list, which is already
     * in Collection; category is 1 for shortlist, 2 for already contacted and 3 for preferred, and any
     * other value does nothing.
     */
    private void loadChildBuddyList(int category, ChatGroupClass group) {
        if (category == 1) {
            childList = Collection.get(group);
            // Example: with a cap of 5 and a total of 3, the cap becomes 3 and the loop copies
            // indexes 0 to 2; with a total of 6 the cap stays 5 and index 5 is not shown.
            sht_list_disp_cnt = sht_list_disp_cnt > sht_list_total ? sht_list_total : sht_list_disp_cnt;
            while (sht_list_indx < sht_list_disp_cnt) {
                childList.add(shrt_buddy_list.get(sht_list_indx));
                sht_list_indx++;
            }
        } else if (category == 2) {
            childList = Collection.get(group);
            alredy_cnt_list_disp_cnt = alredy_cnt_list_disp_cnt > alredy_cnt_list_total ? alredy_cnt_list_total : alredy_cnt_list_disp_cnt;
            while (alredy_cnt_list_indx < alredy_cnt_list_disp_cnt) {
                childList.add(cnted_buddy_list.get(alredy_cnt_list_indx));
                alredy_cnt_list_indx++;
            }
        } else if (category == 3) {
            childList = Collection.get(group);
            pref_list_disp_cnt = pref_list_disp_cnt > pref_list_total ? pref_list_total : pref_list_disp_cnt;
            while (pref_list_indx < pref_list_disp_cnt) {
                childList.add(pref_buddy_list.get(pref_list_indx));
                pref_list_indx++;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so the callbacks can use the activity and check it is non-null before touching
        // resources.
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null)
            activity = getActivity();
        if (isAdded() && activity != null) {
            handler = new Handler();
            // The four ChatState counters are reset each time the screen is built.
            ChatState.chatCountB = 0;
            ChatState.chatCountE = 0;
            ChatState.chatCountD = 0;
            ChatState.chatCountC = 0;
            progressBar = (LinearLayout) onlinemembers_view.findViewById(R.id.ProgressBar);
            errImg = (ImageView) onlinemembers_view.findViewById(R.id.error_img);
            TryAgain = (LinearLayout) onlinemembers_view.findViewById(R.id.try_again_layout);
            try_again_text_view1 = (TextView) onlinemembers_view.findViewById(R.id.try_again_text_view2);
            try_again_text_view_nobuddy = (TextView) onlinemembers_view.findViewById(R.id.try_again_text_view1);
            try_again_text_view1.setText(getResources().getString(R.string.try_ltr));
            TryAgain.setVisibility(View.GONE);

            // Try-again clicks are routed to onClick, which only acts on the try_again_layout id.
            TryAgain.setOnClickListener(this);
            shrt_buddy_list = new ArrayList<>(5);
            cnted_buddy_list = new ArrayList<>(5);
            pref_buddy_list = new ArrayList<>(5);
            moreObj = new ArrayList<View.OnClickListener>(3);
            // Three slots, one per group, set by createGroupList.
            gpColor = new int[3];

            filterList = (EditText) onlinemembers_view.findViewById(R.id.chat_list_edit_txt1);
            elv = (ExpandableListView) onlinemembers_view.findViewById(R.id.elv_buddy_list);
            // A cache color hint of 0 is transparent.
            elv.setCacheColorHint(0);
            elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    try {
                        // Briefly disable the list to ignore repeated taps
                        elv.setEnabled(false);
                        // A fresh Handler re-enables the list 1000 ms after the tap.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                elv.setEnabled(true);
                            }
                        }, 1000);
                        // Reads the row from the adapter's own groupList and Collections, so the
                        // positions match the rows the adapter is currently showing.
                        ChatChildClass curbuddy = chatadapter.Collections.get(chatadapter.groupList.get(groupPosition)).get(childPosition);

                        // Rows whose mId is null or empty, such as text-only rows, are ignored.
                        if (curbuddy.mId != null  && !curbuddy.mId.equals("")){
                            // For member type "P", a chat opens only when the buddy's state is
                            // "available" or "away", and other states show an offline warning;
                            // every other member type goes to InvokeFreeMember whatever the state.
                            if ((AppState.getInstance().getMemberType().equals("P"))) {
                                if (curbuddy.state.equals("available") || curbuddy.state.equals("away")) {
                                    ((ChatBuddyActivity) activity).InvokePaidMember(getActivity(), curbuddy.mId, curbuddy.name, curbuddy.url,curbuddy.BasicView);
                                } else {
                                    ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.member_currently_offline));
                                }
                            } else {
                                ((ChatBuddyActivity) activity).InvokeFreeMember(getActivity(), curbuddy.mId, curbuddy.name, curbuddy.url,curbuddy.BasicView);
                            }
                        }
                    }catch(Exception e){
                        // Any failure while handling the tap is logged and sets the page type to
                        // 1. The listener returns false either way, so the tap is not reported as
                        // consumed.
                        ChatBuddyActivity.chatBuddyPageType = 1;
                        exe_track.TrackLog(e);
                    }
                    return false;
                }
            });

            if (Config.getInstance().isNetworkAvailable()) {
                loadChatBuddyList();
            } else {
                Config.getInstance().reportNetworkProblem();
                // Without network the filter box is hidden, the retry layout is shown and a
                // warning is raised, and no request is sent.
                ChatBuddyActivity.chatBuddyPageType = 1;
                filterList.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);

                TryAgain.setOnClickListener(this);
                ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.error70));
            }
        }
    }

    @Override
    public void onReceiveResult(int id, Response networkResponse, String errorResponse) {
        // Set to 1 for every result, before the response is checked.
        ChatBuddyActivity.chatBuddyPageType = 1;
        try {
            // A null response, or a fragment no longer attached, only reports a network problem
            // and leaves the progress bar as it is.
            if (networkResponse != null && isAdded() && activity != null) {
                ChatBuddyListResponse mChatBuddyListResponse = ApiClient.getInstance().parseBody(networkResponse, ChatBuddyListResponse.class);
                switch (id) {
                    case 1100:
                        // Lists are built only when BUDDY_COUNT is positive and BUDDY_LISTS is
                        // present; otherwise the server's ERRMSG is shown in the no-buddy view.
                        if (mChatBuddyListResponse.BUDDY_COUNT > 0 && mChatBuddyListResponse.BUDDY_LISTS != null) {
                            for (int i = 0; i < mChatBuddyListResponse.BUDDY_LISTS.size(); i++) {
                                ChatBuddyListResponse.BuddyEntry buddyhash_entry = mChatBuddyListResponse.BUDDY_LISTS.get(i);
                                // GR values other than 1, 2 and 3 are skipped.
                                switch (buddyhash_entry.GR) {
                                    case 1:
                                        // The size check admits an entry while the list holds up
                                        // to 5 items, so each list can reach 6 entries.
                                        if (cnted_buddy_list != null && cnted_buddy_list.size() <= 5)
                                            cnted_buddy_list.add(new ChatChildClass(buddyhash_entry.N, buddyhash_entry.ID, buddyhash_entry.AL, buddyhash_entry.S,buddyhash_entry.BASICVIEW, buddyhash_entry.MU));
                                        break;
                                    case 2:
                                        if (shrt_buddy_list != null && shrt_buddy_list.size() <= 5)
                                            shrt_buddy_list.add(new ChatChildClass(buddyhash_entry.N, buddyhash_entry.ID, buddyhash_entry.AL, buddyhash_entry.S,buddyhash_entry.BASICVIEW, buddyhash_entry.MU));
                                        break;
                                    case 3:
                                        if (pref_buddy_list != null && pref_buddy_list.size() <= 5)
                                            pref_buddy_list.add(new ChatChildClass(buddyhash_entry.N, buddyhash_entry.ID, buddyhash_entry.AL, buddyhash_entry.S,buddyhash_entry.BASICVIEW, buddyhash_entry.MU));
                                        break;
                                }
                            }
                            // The totals drive both the placeholder choice in createGroupList and
                            // the cap in loadChildBuddyList.
                            if (shrt_buddy_list != null)
                                sht_list_total = shrt_buddy_list.size();
                            if (cnted_buddy_list != null)
                                alredy_cnt_list_total = cnted_buddy_list.size();
                            if (pref_buddy_list != null)
                                pref_list_total = pref_buddy_list.size();
                            createGroupList();
                            chatadapter = new ChatBuddyAdapter(activity, this, groupList, Collection, moreObj, gpColor);
                            elv.setAdapter(chatadapter);

                            // Every group starts expanded.
                            for (int p = 0; p < groupList.size(); p++) {
                                elv.expandGroup(p);
                            }

                            filterList.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Touching the filter box expands every group again, so
                                    // matches in collapsed groups become visible.
                                    for (int p = 0; p < chatadapter.groupList.size(); p++) {
                                        ChatBuddyMainFrag.this.elv.expandGroup(p);
                                    }
                                    // Returns false so the EditText still handles the touch and
                                    // takes focus.
                                    return false;
                                }
                            });
                            progressBar.setVisibility(View.GONE);
                            filterList.addTextChangedListener(new TextWatcher() {

                                public void afterTextChanged(Editable s) {
                                }

                                public void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
                                }

                                public void onTextChanged(CharSequence s, int start,
                                        int before, int count) {
                                    if (chatadapter != null) {
                                        // Each change passes the full current text to the
                                        // adapter's filter.
                                        chatadapter.getFilter().filter(s);
                                    }

                                }
                            });
                        } else {
                            progressBar.setVisibility(View.GONE);
                            filterList.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.VISIBLE);
                            try_again_text_view1.setVisibility(View.GONE);
                            try_again_text_view_nobuddy.setText(mChatBuddyListResponse.ERRMSG);
                            errImg.setImageDrawable(activity.getDrawable(R.drawable.no_chat));
                        }
                        break;
                    default:
                        break;
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (NullPointerException e) {
            progressBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            try_again_text_view1.setVisibility(View.GONE);
            // Resources and drawables are read only while the fragment is attached.
            if (isAdded() && activity != null) {
                try_again_text_view_nobuddy.setText(getResources().getString(R.string.no_buddies_online));
                errImg.setImageDrawable(activity.getDrawable(R.drawable.no_chat));
            }
            exe_track.TrackLog(e);
        } catch (Exception e) {
            // Any other failure reports a network problem with the request id and shows the
            // generic error warning.
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(id));
            progressBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);

            TryAgain.setOnClickListener(this);
            if (isAdded() && activity != null)
                ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.error116));
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onDestroy() {
        // Pending network calls are cancelled before the lists are cleared and the fields set to
        // null.
        ApiClient.cancelAllCalls();
        if (groupList != null) {
            groupList.clear();
            groupList = null;
        }
        if (Collection != null) {
            Collection.clear();
            Collection = null;
        }
        if (childList != null) {
            childList.clear();
            childList = null;
        }

        if (shrt_buddy_list != null) {
            shrt_buddy_list.clear();
            shrt_buddy_list = null;
        }
        if (cnted_buddy_list != null) {
            cnted_buddy_list.clear();
            cnted_buddy_list = null;
        }
        if (pref_buddy_list != null) {
            pref_buddy_list.clear();
            pref_buddy_list = null;
        }
        chatadapter = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.try_again_layout:
                // Retries only when the network is available; otherwise the retry layout stays
                // visible and nothing is sent.
                if (Config.getInstance().isNetworkAvailable()) {

                    filterList.setVisibility(View.VISIBLE);
                    TryAgain.setVisibility(View.GONE);
                    loadChatBuddyList();
                }
            default:
                break;
        }

    }

    @Override
    public void onReceiveError(int id, String error) {
        progressBar.setVisibility(View.GONE);
        filterList.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);

        TryAgain.setOnClickListener(this);
        if (isAdded() && activity != null) {
            Toast toast = Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.error116)), Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

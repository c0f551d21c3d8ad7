/*
 * Shows a filterable list of chat buddies for the category passed as the "CataType" argument.
 * onActivityCreated seeds the list from a copy of ChatState.chatList, wires the filter box, the
 * "need more" footer and row clicks, and sets ChatState counters by category. It then either
 * requests the buddy list (request code 1101) after a short delay or, when offline, shows cached
 * entries or a try-again panel. onReceiveResult appends each returned buddy to chat_common_list,
 * creates the adapter on the first data or re-filters an existing one, and loadChildBuddyList
 * decides whether the footer offers more. Each footer tap raises ChatState.chatCountB by 5 before
 * asking again. onDestroy empties both the local list and the shared ChatState list.
 */
package com.seldenor.chat;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.network.ApiClient;

import app.params.ApiUrlBuilder;
import app.payment.ChatState;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;

import app.text.UiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import app.model.ChatBuddyListResponse;

public class ChatBuddySubFrag extends Fragment implements ResultCallback, View.OnClickListener {

    public final static String TAG = LogBuilder.makeLogTag("ChatBuddySubFrag");

    private Activity activity;
    private AppCompatEditText filterList;
    private ListView listView;
    private ArrayList<ChatChildClass> chat_common_list;
    private LinearLayout progressBar;
    private Handler handler;
    /**
     * Paging counter. The "need more" footer is shown while this value is a multiple of 5.
     */
    private int list_disp_cnt=10;
    private TextView Chat_need_more_Layout;
    private View onlineMembers_subview;
    private ChatBuddySubAdapter subAdapter;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private LinearLayout TryAgain;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to ApiClient as the callback, so replies arrive in onReceiveResult or onReceiveError.
     */
    private ResultCallback mListener = this;

    /**
     * Caps the counter at the list size, then advances it by 5 and shows the footer when the
     * capped value is a multiple of 5. With count 10 and 23 entries, it stays 10, becomes 15 and
     * the footer shows. With count 15 and 12 entries, it drops to 12 and the footer stays hidden.
     * An empty list gives 0, then 5, with the footer shown.
     */
    private void loadChildBuddyList() {
        int chatCountListSize = chat_common_list.size();
        Chat_need_more_Layout.setVisibility(View.GONE);
        list_disp_cnt = ((list_disp_cnt <= chatCountListSize) ? list_disp_cnt : chatCountListSize);

        if(list_disp_cnt % 5 == 0){
            list_disp_cnt = list_disp_cnt + 5;
            Chat_need_more_Layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Points the adapter's filter source at the current list and re-runs the filter with the typed
     * text, so new entries respect the prefix. The filtered result is published later, after this
     * notify.
     */
    private void refreshChatBuddyList(){
        subAdapter.dummchatSubList = chat_common_list;
        subAdapter.getFilter().filter(filterList.getText());
        subAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach normally sets the activity already; this covers the case where it is still
        // null.
        if (activity == null) {
            activity = getActivity();
        }
        handler = new Handler();
        TryAgain = (LinearLayout) onlineMembers_subview.findViewById(R.id.try_again_layout);
        TryAgain.setOnClickListener(this);
        if (ChatState.chatList != null) {
            // Works on a copy, so appends from responses do not change ChatState.chatList
            // directly.
            chat_common_list = new ArrayList<>(ChatState.chatList);
          } else {
            chat_common_list = new ArrayList<>();
        }

        progressBar = (LinearLayout) onlineMembers_subview.findViewById(R.id.ProgressBar);
        filterList = (AppCompatEditText) onlineMembers_subview.findViewById(R.id.chat_list_edit_txt2);
        filterList.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Until the first data arrives there is no adapter, so typing before then does
                    // not filter anything.
                    if(subAdapter !=null) {
                        subAdapter.getFilter().filter(s);
                    }
                    // Hides the footer while any text is typed. It comes back only when the box is
                    // cleared and the counter is a multiple of 5.
                    if(s.length()>0){
                        Chat_need_more_Layout.setVisibility(View.GONE);
                    }else if(s.length() == 0){
                        if(list_disp_cnt % 5 == 0){
                            Chat_need_more_Layout.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ignore){
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        filterList.setOnTouchListener(null);
        listView = (ListView) onlineMembers_subview.findViewById(R.id.chat_lview);
        listView.setCacheColorHint(Color.TRANSPARENT);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View chatNeedMoreLayo = inflater.inflate(R.layout.chat_need_more_layout, listView, false);
        // Adds the footer as a non-selectable row. The footer is in place before any setAdapter
        // call in this method or in the response handlers.
        listView.addFooterView(chatNeedMoreLayo, null, false);
        // Fetched through the activity, not through the inflated footer view.
        Chat_need_more_Layout = (TextView) activity.findViewById(R.id.need_more_id);
        Chat_need_more_Layout.setVisibility(View.VISIBLE);
        chatNeedMoreLayo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks a request as pending. onReceiveResult sets it back to 1, and so does the
                // catch below if the setup throws.
                ChatBuddyActivity.chatBuddyPageType = 0;
				try {
                    if(Config.getInstance().isNetworkAvailable()) {
                        Config.getInstance().hideSoftKeyboard(activity);
                        // Widens the shared count by 5 on each tap before the delayed request is
                        // sent. Nothing happens when the network is unavailable.
                        ChatState.chatCountB =ChatState.chatCountB+5;
                        progressBar.setVisibility(View.VISIBLE);
                        // Sends the same request as loadSubChatBuddyList, but after 500 ms.
                        // onDestroy removes any still-queued callback.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                UiUtils.putStringIntoNewBundle("urlConstant", "ChatBuddyListSLACPM");
                                StringBuilder builder = new StringBuilder();
                                UiUtils.appendMatriIdAndString(builder,"~");
                                Call<ChatBuddyListResponse> call = RetroApiCall.appbuddylistsphinx_sub(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ChatBuddyListSLACPM", new String[0])));
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1101);
                            }
                        }, 500);
                    }
                } catch(Exception e) {
                    ChatBuddyActivity.chatBuddyPageType = 1;
				    exe_track.TrackLog(e);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes the currently shown, possibly filtered, list.
                    ChatChildClass cs = subAdapter.chatSubList.get(position);
                    if(cs.mId !=null) {
                        // Member type "P" can start a chat only with buddies whose state is
                        // "available" or "away"; others get an offline warning. Every other member
                        // type goes to InvokeFreeMember whatever the buddy's state.
                        if (AppState.getInstance().getMemberType().equals("P")) {
                            if(cs.state.equals("available") || cs.state.equals("away")){
                                ((ChatBuddyActivity) activity).InvokePaidMember(getActivity(),cs.mId, cs.name, cs.url,cs.BasicView);
                            }else{
                                ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.member_currently_offline));
                            }
                        } else {
                            ((ChatBuddyActivity) activity).InvokeFreeMember(getActivity(),cs.mId, cs.name, cs.url,cs.BasicView);
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }
        });

        // Requires arguments to be present. Category 1, 2 and 3 set chatCountA to 2, 1 and 3
        // respectively, set one of chatCountC, D or E to 6, and reset chatCountB to 6. Any other
        // value leaves the counters as they are.
        int cat_type = getArguments().getInt("CataType");
        switch (cat_type) {
            case 1:
                ChatState.chatCountA = 2;
                ChatState.chatCountC = 6;
                ChatState.chatCountB = 6;
                break;
            case 2:
                ChatState.chatCountA = 1;
                ChatState.chatCountD = 6;
                ChatState.chatCountB = 6;
                break;
            case 3:
                ChatState.chatCountA = 3;
                ChatState.chatCountE = 6;
                ChatState.chatCountB = 6;
        }

        if(Config.getInstance().isNetworkAvailable()){
            loadSubChatBuddyList();
        }else {
            // When offline, a non-empty cached list is shown straight away. Otherwise the filter
            // box is hidden and the try-again panel and a warning appear.
            if(chat_common_list.size() > 0){
                subAdapter = new ChatBuddySubAdapter(getActivity(),chat_common_list);
                loadChildBuddyList();
                listView.setAdapter(subAdapter);
            }else {
                Config.getInstance().reportNetworkProblem();
                filterList.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setOnClickListener(this);
                ((ChatBuddyActivity)activity).showCommonWarn(getString(R.string.error70));
            }
        }

    }
	

	
    /**
     * Shows the progress view, then after 600 ms builds the request from UiUtils' prefix, "~" and
     * the app version code, and enqueues it with request code 1101.
     */
    private void loadSubChatBuddyList(){
        progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            public void run() {
                UiUtils.putStringIntoNewBundle("urlConstant", "ChatBuddyListSLACPM");

                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder,"~");
                Call<ChatBuddyListResponse> call = RetroApiCall.appbuddylistsphinx_sub(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ChatBuddyListSLACPM", new String[0])));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1101);
            }
        }, 600);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onlineMembers_subview = inflater.inflate(R.layout.chat_sub_layout, container, false);
        return onlineMembers_subview;
    }

    /**
     * Also clears and nulls the shared ChatState.chatList, so the next fragment starts from an
     * empty list. Removing handler callbacks stops a delayed request from being sent after
     * destroy.
     */
    @Override
    public void onDestroy() {
        if(chat_common_list != null) {
            chat_common_list.clear();
            chat_common_list = null;
        }
        if(ChatState.chatList != null) {
            ChatState.chatList.clear();
            ChatState.chatList = null;
        }
        subAdapter = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Config.getInstance().unbindDrawables(listView);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String resultData) {
        // Resets the pending flag even when the reply is then dropped.
        ChatBuddyActivity.chatBuddyPageType = 1;
        // A reply that arrives after the fragment is gone is dropped.
        if (!isAdded()) {
            return;
        }
        try {
            if(response != null){
                ChatBuddyListResponse buddyResponse = ApiClient.getInstance().parseBody(response, ChatBuddyListResponse.class);
                switch (requestCode) {
                    case 1101:
                        progressBar.setVisibility(View.GONE);
                        // Each response appends to the existing list rather than replacing it. A
                        // null list is treated as "no more": cached entries are shown if no
                        // adapter exists yet, a warning is given and the footer is hidden.
                        if (buddyResponse.BUDDY_LISTS != null) {
                            for (int j = 0; j < buddyResponse.BUDDY_LISTS.size(); j++) {
                                ChatBuddyListResponse.BuddyEntry buddy = buddyResponse.BUDDY_LISTS.get(j);
                                // The constructor arguments are passed in the response's field
                                // order: N, ID, AL, S, BASICVIEW, MU.
                                ChatChildClass chatChildClass = new ChatChildClass(buddy.N, buddy.ID, buddy.AL, buddy.S, buddy.BASICVIEW, buddy.MU);
                                chat_common_list.add(chatChildClass);
                            }
                            if (subAdapter == null) {
                                subAdapter = new ChatBuddySubAdapter(activity, chat_common_list);
                                loadChildBuddyList();
                                listView.setAdapter(subAdapter);
                            } else {
                                loadChildBuddyList();
                                refreshChatBuddyList();
                            }
                        } else {
                            if (chat_common_list.size() > 0 && subAdapter == null) {
                                subAdapter = new ChatBuddySubAdapter(activity, chat_common_list);
                                loadChildBuddyList();
                                listView.setAdapter(subAdapter);
                            }
                            ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.no_more));
                            Chat_need_more_Layout.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }else{
                Config.getInstance().showToast(activity, getString(R.string.error116));
            }
        } catch (Exception e) {
            // If parsing or binding throws, cached entries are shown when there is no adapter yet;
            // otherwise the try-again panel replaces the filter box.
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestCode));
            if(!(subAdapter == null && chat_common_list != null && chat_common_list.size() > 0)){
            progressBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setOnClickListener(this);
            ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.error116));
            }else{
                subAdapter = new ChatBuddySubAdapter(activity, chat_common_list);
                loadChildBuddyList();
                listView.setAdapter(subAdapter);
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String resultData) {
        if (!isAdded()) {
            return;
        }
        // Mirrors the exception path: cached entries win over the try-again panel when no adapter
        // exists yet.
        if(subAdapter == null && chat_common_list != null && chat_common_list.size() > 0){
            subAdapter = new ChatBuddySubAdapter(activity, chat_common_list);
            loadChildBuddyList();
            listView.setAdapter(subAdapter);
            return;
        }
        progressBar.setVisibility(View.GONE);
        filterList.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);
        TryAgain.setOnClickListener(this);
        ((ChatBuddyActivity)activity).showCommonWarn(getString(R.string.error116));
    }

    @Override
    public void onClick(View view) {
        // Only the try-again panel is handled. A tap while offline leaves the panel visible and
        // sends nothing.
        switch (view.getId()) {
            case R.id.try_again_layout:
                if(Config.getInstance().isNetworkAvailable()) {
                    TryAgain.setVisibility(View.GONE);
                    filterList.setVisibility(View.VISIBLE);
                    loadSubChatBuddyList();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts the chat screen, a two-tab page whose content fragment in chat_frame is swapped between
 * ChatFragment (built with a "page_type" argument) and ChatBuddyMainFrag. onCreate picks the first
 * fragment from AppState's left-menu flag or a "fromchatnotification" extra. A tab click swaps
 * fragments only when the static chatBuddyPageType holds that tab's trigger value, and each swap
 * resets it to 0 and calls changeColor to repaint the tabs. The static Matching flag makes back
 * and up replace the content with ChatBuddyMainFrag. InvokeFreeMember and InvokePaidMember open
 * SocketChatWindow for a member when AppState reports chat enable value 2.
 */
package com.seldenor.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.socketchat.ChatFragment;
import com.seldenor.socketchat.SocketChatWindow;

public class ChatBuddyActivity extends BaseActivityNew implements View.OnClickListener {

    public static final String TAG  = LogBuilder.makeLogTag("ChatBuddyActivity");
    /**
     * Static, so it is shared with other classes and survives across instances of this screen;
     * while true, back and up first restore ChatBuddyMainFrag and then clear it.
     */
    public static boolean        Matching    = false;
    /**
     * Static tab-switch gate: onClick swaps to My Chats only on 1 and to online members only on 2;
     * every swap in this class writes 0, so a second click on the same tab does nothing.
     */
    public static int             chatBuddyPageType   = 0;
    private LinearLayout         online_members, mychat;
    private TextView             online_members_tab_txt, mychats_txt, mTitle;
    /**
     * Chooses which of the two color schemes the next changeColor call applies; each call flips
     * it, so calls must stay paired with fragment swaps to keep the highlight on the right tab.
     */
    private boolean              colorflag = true;
    private Toolbar              toolbar;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Repaints both tab containers and their labels and toggles colorflag. The true branch colors
     * the online-members label background and the false branch colors the my-chats label
     * background; neither branch resets the other label's background.
     */
    private void changeColor() {
        if ( colorflag ) {
            online_members.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mychat.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
            mychats_txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tabs_inactive));
            online_members_tab_txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            online_members_tab_txt.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
            colorflag = false;
        } else {
            online_members.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
            mychat.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mychats_txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            online_members_tab_txt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tabs_inactive));
            mychats_txt.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
            colorflag = true;
        }
    }

    /**
     * Starts SocketChatWindow from the given activity rather than this one; it does nothing unless
     * chat enable is 2. Blocked and ignored are passed as empty strings.
     */
    public void InvokeFreeMember(Activity chatact, String matriId, String userName, String imagename, String city) {
        if(AppState.getInstance().getChatEnable() == 2){
            Intent intent = new Intent(chatact, SocketChatWindow.class);
            intent.putExtra("MemID", matriId);
            intent.putExtra("MemName", userName);
            intent.putExtra("MemPhoto", imagename);
            intent.putExtra("MemCity", city);
            intent.putExtra("BLOCKED", "");
            intent.putExtra("IGNORED", "");
            // This extra is the only difference from the intent built by InvokePaidMember.
            intent.putExtra("FreeMemberChatTrail", 1);
            chatact.startActivity(intent);
        }
    }

    public void InvokePaidMember(Activity chatact, String matriId, String userName, String imagename,String membercity) {
        //socket chat
        if(AppState.getInstance().getChatEnable() == 2) {
            Intent msg = new Intent(chatact, SocketChatWindow.class);
            msg.putExtra("MemID", matriId);
            msg.putExtra("MemName", userName);
            msg.putExtra("MemPhoto", imagename);
            msg.putExtra("MemCity", membercity);
            msg.putExtra("BLOCKED", "");
            msg.putExtra("IGNORED", "");
            chatact.startActivity(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the total unread count to the size of AppState's CHATHUNDREDCOUNTLIST before the
        // screen closes.
        AppState.getInstance().TOTALUNREADCOUNT=AppState.getInstance().CHATHUNDREDCOUNTLIST.size();
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
    }

    @Override
    public void onClick(View v) {
        // These analytics fields are set on every click, even when the tab's gate blocks the swap
        // below.
        GAVariables.EVENT_ACTION = "Chat";
        GAVariables.EVENT_LABEL = "Click";
        switch ( v.getId() ) {
            case R.id.mychats:
                AnalyticsManager.sendScreenViewFA(this,"My Chats");
                GAVariables.EVENT_PRE_ACTION = "My Chats";

                // Needs both the socket-chat mode (2) and page type 1. Otherwise the click only
                // records the screen view and the pre-action label.
                if ( AppState.getInstance().getChatEnable() == 2 && chatBuddyPageType == 1 ) {
                            chatBuddyPageType = 0;
                            // Closes the keyboard before the fragment holding the input is
                            // removed.
                            Config.getInstance().hideSoftKeyboard(ChatBuddyActivity.this);
                            Bundle fragmentArgs = new Bundle();
                            fragmentArgs.putInt("page_type", 1264);
                            Fragment currentFragment = getSupportFragmentManager().findFragmentById(
                                    R.id.chat_frame);
                            Fragment newFragment = new ChatFragment();
                            newFragment.setArguments(fragmentArgs);
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.remove(currentFragment);
                            fragmentTransaction.add(R.id.chat_frame, newFragment);
                            fragmentTransaction.commit();
                            changeColor();
                            // Ends any contextual action mode still open in AppState so it does
                            // not outlive the fragment it was started for.
                            if (AppState.getInstance().actionmode != null) {
                                AppState.getInstance().actionmode.finish();
                            }
                }
                break;
            case R.id.online_members_tab:
                AnalyticsManager.sendScreenViewFA(this,"Chat Online Member");
                // Unlike the My Chats case, this swap does not check the chat enable value.
                if ( chatBuddyPageType == 2 ) {
                    chatBuddyPageType = 0;
                    ChatBuddyMainFrag newFragment = new ChatBuddyMainFrag();
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(
                            R.id.chat_frame);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(currentFragment);
                    fragmentTransaction.add(R.id.chat_frame, newFragment);
                    fragmentTransaction.commit();
                    changeColor();
                    if ( AppState.getInstance().actionmode != null ) {
                        AppState.getInstance().actionmode.finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so screenshot blocking is in place before any chat content is
        // drawn.
        Constants.disableScreenshot(this);
        setContentView(R.layout.chatbuddy_layout);
        AnalyticsManager.setCustomDimension(3,AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.themegreen));
        getSupportActionBar().setTitle(null);
        mTitle = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
        mTitle.setText(getResources().getString(R.string.chat).toUpperCase());
        online_members = (LinearLayout) findViewById(R.id.online_members_tab);
        mychat = (LinearLayout) findViewById(R.id.mychats);
        online_members_tab_txt = (TextView) findViewById(R.id.online_members_tab_txt);
        mychats_txt = (TextView) findViewById(R.id.mychats_txt);

        online_members.setOnClickListener(this);
        mychat.setOnClickListener(this);

        // Looks up the platform's "up" view id by name; getIdentifier returns 0 when no such id
        // exists, hence the id > 0 check, and findViewById can still return null.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");

        if (id > 0) {
            android.widget.ImageView up_indicator = (android.widget.ImageView) findViewById(id);
            if (up_indicator != null) {
                up_indicator.setImageDrawable(getApplicationContext().getDrawable(R.drawable.left));
            }
        }

        // Opens on My Chats when arriving from the left menu or from a chat notification whose
        // extra is 1; otherwise opens on the online-members list.
        if ( AppState.getInstance().leftMenuMyChat || getIntent().getIntExtra("fromchatnotification",0)==1) {
            if (AppState.getInstance().getChatEnable() == 2){
                AnalyticsManager.sendScreenViewFA(this,"My Chats");
                GAVariables.EVENT_PRE_ACTION = "My Chats";
                chatBuddyPageType = 0;
                Bundle fragmentArgs = new Bundle();
                fragmentArgs.putInt("page_type", 1264);
                Fragment newFragment = new ChatFragment();
                newFragment.setArguments(fragmentArgs);
                FragmentManager fmgr = getSupportFragmentManager();
                FragmentTransaction tranCom = fmgr.beginTransaction();
                tranCom.add(R.id.chat_frame, newFragment);
                tranCom.commit();
                colorflag = false;
                changeColor();
            }
            colorflag = false;
            changeColor();
        } else {
            AnalyticsManager.sendScreenViewFA(this,"Chat Online Member");
            GAVariables.EVENT_PRE_ACTION = "Chat Online Member";
            // Here colorflag still has its initial true, so changeColor applies the first scheme
            // and leaves colorflag false.
            chatBuddyPageType = 0;
            ChatBuddyMainFrag newFragment = new ChatBuddyMainFrag();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.chat_frame, newFragment);
            fragmentTransaction.commit();
            changeColor();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: if Matching, the content is replaced by ChatBuddyMainFrag, but the activity
        // finishes either way and false is returned. The replacement fragment is committed just
        // before the activity closes.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            try {
                if ( Matching ) {
                    chatBuddyPageType = 0;
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.chat_frame);
                    ChatBuddyMainFrag newFragment = new ChatBuddyMainFrag();
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    if ( currentFragment != null ) {
                        ft.remove(currentFragment);
                    }
                    ft.add(R.id.chat_frame, newFragment);
                    ft.commit();
                    Matching = false;
                }
                finish();
                return false;
            } catch ( Exception e ) {
                chatBuddyPageType = 1;
                exe_track.TrackLog(e);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // Unlike the back key, up while Matching only restores ChatBuddyMainFrag and keeps
                // the activity open.
                if ( Matching ) {
                    chatBuddyPageType = 0;
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.chat_frame);
                    ChatBuddyMainFrag newFragment = new ChatBuddyMainFrag();
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    if ( currentFragment != null ) {
                        ft.remove(currentFragment);
                    }
                    ft.add(R.id.chat_frame, newFragment);
                    ft.commit();
                    Matching = false;
                    return false;
                } else {
                    // Otherwise up behaves like back: it updates the unread count, finishes and
                    // plays the slide animation.
                    onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If HomeScreen has no live instance, it is started with its tab reset to 0 and
        // FLAG_ACTIVITY_CLEAR_TOP. The rest of this method still runs.
        if ( HomeScreen.instance == null ){
            HomeScreen.tab_selected = 0;
            Intent intent = new Intent(getApplicationContext(),HomeScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Restores the analytics pre-action label from the page type. Type 1, the value the My
        // Chats click needs, maps to "Chat Online Member", and type 2 maps to "My Chats".
        if(chatBuddyPageType == 1){
            GAVariables.EVENT_PRE_ACTION = "Chat Online Member";
        }else if(chatBuddyPageType == 2){
            GAVariables.EVENT_PRE_ACTION = "My Chats";
        }
    }

    /**
     * Converts the message with Constants.fromAppHtml before showing it as a short toast.
     */
    public void showCommonWarn(String e) {
        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(e), Toast.LENGTH_SHORT).show();
    }

}

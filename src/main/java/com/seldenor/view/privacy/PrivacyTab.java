/*
 * Shows the privacy settings screen as tabs: a ViewPager filled by CommonTabPagerAdapter, linked
 * both ways to a TabLayout, with the adapter built differently for member type "P". Intent extras
 * pick the starting page, checked in two passes so the later pass wins. The pager's adapter is
 * refreshed when a MULTIPLE_PHOTOUPLOAD_ACTION broadcast arrives or when a page is selected while
 * AppState.privacyPageUpdate is set. The receiver is registered at the end of onCreate and
 * unregistered in onDestroy, and a back press sets AppState flags that outlive the activity.
 */
package com.seldenor.view.privacy;

import Util.LinearlayoutManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.databinding.ActivityPrivacyTabBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.util.CommonTabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;

public class PrivacyTab extends BaseActivity  {

    /**
     * Assigned from the binding in onCreate, so it is null until onCreate has run.
     */
    public ViewPager viewpager;
    private CommonTabPagerAdapter mAdapter;
    private MultiplePhotoUploadReceiver myReceiver;
    private ActivityPrivacyTabBinding vbinding;
    /**
     * Written by PrivacyTabChangeListener on every tab selection; no code in this class reads it.
     */
    public int currentTabPos;

    /**
     * Unregisters any earlier receiver before creating a new one, so a second call never leaves
     * two receivers handling the same action.
     */
    private void registerReceiver() {

        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }

        myReceiver = new MultiplePhotoUploadReceiver();

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying exactly this action string reach the receiver, so senders must
        // use the same literal.
        intentFilter.addAction("MULTIPLE_PHOTOUPLOAD_ACTION");
        registerReceiver(myReceiver, intentFilter);

    }

    @Override
    public void onBackPressed() {

        // The activity is already finishing when the flags below are written; they live in the
        // AppState singleton, so other screens can read them after this one closes.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

        // The extra is a string compared with "true", not a boolean extra; the null check keeps a
        // missing extra from throwing.
        if ((getIntent().getStringExtra("FromSearch") != null) && (getIntent().getStringExtra("FromSearch").equals("true"))) {
            AppState.getInstance().GOTO_MATCHES = true;

        }
        if ((getIntent().getStringExtra("FromCallList") != null) && (getIntent().getStringExtra("FromCallList").equals("true"))) {
            AppState.getInstance().CALLLOG_LIST_REFRESH = true;
        }

        // Set on every back press, whatever extras the activity was started with.
        AppState.getInstance().phonePrivacyPopUp = true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        vbinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_tab);

        setToolbarTitle(getString(R.string.privacy_settings));

        LinearlayoutManager llm = new LinearlayoutManager(this);
        llm.setOrientation(LinearLayout.VERTICAL);

        viewpager = vbinding.viewpager;
        // The page listener moves the tab indicator on swipes, and setupWithViewPager makes tab
        // taps switch pages and takes tab titles from the adapter.
        vbinding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(vbinding.tabs));
        vbinding.tabs.setupWithViewPager(vbinding.viewpager);
        vbinding.tabs.setSmoothScrollingEnabled(true);
         vbinding.tabs.addOnTabSelectedListener(new PrivacyTabChangeListener());
        // Member type "P" gets an adapter built with 2 as its last argument, all others with 1;
        // both branches use tab mode 0, which is TabLayout.MODE_SCROLLABLE.
        if (UiUtils.isMemberTypeIgnoreCase("P")) {

            mAdapter = new CommonTabPagerAdapter(this, getSupportFragmentManager(), 2);
            vbinding.tabs.setTabMode(0);

        } else {
            mAdapter = new CommonTabPagerAdapter(this, getSupportFragmentManager(), 1);
            vbinding.tabs.setTabMode(0);
        }
        vbinding.viewpager.setAdapter(mAdapter);


        try {

            // From=VideoIntermediate opens page 3 for member type "P" (read from AppState here,
            // not through UiUtils) and page 4 otherwise; any exception, such as an index the
            // adapter lacks, is swallowed and the pager stays on page 0.
            if ((getIntent().getStringExtra("From")!=null)&& (getIntent().getStringExtra("From").equals("VideoIntermediate"))) {
                if ("P".equals(AppState.getInstance().getMemberType())){
                    vbinding.viewpager.setCurrentItem(3);
                }
                else {
                    vbinding.viewpager.setCurrentItem(4);
                }

            }

            else if (getIntent().getIntExtra("chatbotpos",0)!=0){

                // A chatbotpos of 0 counts as absent, so this extra can never select the first
                // page.
                vbinding.viewpager.setCurrentItem(getIntent().getIntExtra("chatbotpos",0));
            }
        }catch (Exception e){}


        try {

            // Runs after the block above, so FromPrivacy overrides it: From=VideoIntermediate
            // together with FromPrivacy=Photo ends on page 1. Values other than SecureConnect and
            // Photo leave the page unchanged.
            if (getIntent().getStringExtra("FromPrivacy") != null) {
                if (getIntent().getStringExtra("FromPrivacy").equals("SecureConnect")) {
                    vbinding.viewpager.setCurrentItem(0);
                } else if (getIntent().getStringExtra("FromPrivacy").equals("Photo")) {
                    vbinding.viewpager.setCurrentItem(1);
                }
            } else {
                // Secureconnectrefe is cleared only when the FromPrivacy extra is absent.
                AppState.getInstance().Secureconnectrefe = false;
            }
        } catch (Exception e) {e.printStackTrace();}

        vbinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The flag is cleared before the refresh, so each time another screen sets it
                // causes one refresh, on the next page selection.
                if (AppState.getInstance().privacyPageUpdate == true) {
                    AppState.getInstance().privacyPageUpdate = false;
                    vbinding.viewpager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered after the adapter is set, so the receiver's refresh always finds an adapter.
        registerReceiver();
    }

    public interface updatePrivacyOption {
        public void updatePrivacy();
    }


    /**
     * An inner class, so it can reach the activity's binding. It refreshes only when the adapter
     * has at least one page; exceptions are logged and dropped.
     */
    public class MultiplePhotoUploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if (vbinding.viewpager.getAdapter().getCount()>0) {
                    vbinding.viewpager.getAdapter().notifyDataSetChanged();
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field lets registerReceiver's guard skip an unregister for a receiver that
        // is already gone.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every options item, including the toolbar's home button, behaves as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        int currentTab = vbinding.viewpager.getCurrentItem();

        // Forwards the result only to the adapter's item at the current page, and not to super, so
        // other pages' fragments never see it.
        mAdapter.getItem(currentTab).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public class PrivacyTabChangeListener implements TabLayout.OnTabSelectedListener {

        /**
         * Private constructor: only the enclosing activity creates this listener.
         */
        private PrivacyTabChangeListener() {}

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            currentTabPos = tab.getPosition();
            // Tabs are matched by title text against string resources; a tab whose title matches
            // none of these sends no analytics event.
            if (tab.getText().equals(getResources().getString(R.string.privacy_mobile))) {

                AnalyticsManager.sendEvent("Privacy Settings", "MobileTab", "Opened");
            } else if (tab.getText().equals(getResources().getString(R.string.privacy_photo))) {

                AnalyticsManager.sendEvent("Privacy Settings", "Photo", "Opened");
            } else if (tab.getText().equals(getResources().getString(R.string.privacy_horo))) {

                AnalyticsManager.sendEvent("Privacy Settings", "Horoscope", "Opened");
            } else if (tab.getText().equals(getResources().getString(R.string.privacy_profile))) {

                AnalyticsManager.sendEvent("Privacy Settings", "Profile", "Opened");
            } else if (tab.getText().equals(getResources().getString(R.string.privacy_video_profile))) {

                AnalyticsManager.sendEvent("Privacy Settings", "VideoProfile", "Opened");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

}

/*
 * Hosts a tabbed ViewPager of service pages whose count, tabs and toolbar style depend on
 * AppState.ELITEPROMOENABLE. When it is 1 there are two pages, assisted and elite, the tab strip
 * shows and the elite page opens first. Any other value gives a single assisted page with hidden
 * tabs, a white toolbar pushed below a transparent status bar, and the assisted-services title.
 * The "source" intent extra goes into a static field that the static adapter passes to each
 * assisted page, and onResume reports a screen view for the current page and for every later page
 * selection.
 */
package com.seldenor.services;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;
import com.google.android.material.tabs.TabLayout;

public class ServicesActivity extends BaseActivityNew {

    private ViewPager vpPager;
    private LinearLayout  toolbar_layout;
    private TextView toolbar_title;
    private ImageView BackimgView;
    /**
     * Copy of ELITEPROMOENABLE taken at the end of onCreate to choose tab visibility and the
     * starting page.
     */
    private int mDisplayTypeElite;
    /**
     * Static so the nested static adapter can read it; it keeps its earlier value when the intent
     * has no extras, and becomes null when extras exist but hold no "source".
     */
    private static String Source = "";

    private TabLayout tabsStrip;

    /**
     * Position 0 reports the assisted screen; position 1 reports the elite screen only when the
     * promo is enabled; other positions report nothing.
     */
    private void getGA(int pos) {

        switch (pos) {
            case 0:
                AnalyticsManager.sendScreenViewFA(this, "AssistedService");
                break;
            case 1:
                if (AppState.getInstance().ELITEPROMOENABLE == 1) {
                    AnalyticsManager.sendScreenViewFA(this, "EliteService");
                }
                break;
        }
    }

    /**
     * Sets or clears only the given bits in the window flags; for example on=false with
     * FLAG_TRANSLUCENT_STATUS clears that bit and leaves the other flags as they were.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }catch(Exception ex){

        }
    }

    private void statusbartransparent() {
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Lets the layout draw under the status bar, which is why onCreate adds a top margin
            // to the toolbar before calling this method.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // The translucent-status flag is cleared first so that the transparent colour set next
            // is the one shown.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // The light-status-bar flag exists from API 23 on; it is ORed into the current flags
            // so the layout flags set above are kept, giving dark icons on the white toolbar.
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }catch(Exception ex){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The slide-out transition is applied after finishing, so back navigation animates to the
        // left.
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);

        setContentView(R.layout.activity_services);
        vpPager = (ViewPager) findViewById(R.id.vpPager);
        BackimgView = (ImageView) findViewById(R.id.BackimgView);
        toolbar_layout = (LinearLayout) findViewById(R.id.toolbar_layout);

        toolbar_title = (TextView) findViewById(com.seldenor.R.id.toolbar_title);
        toolbar_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        toolbar_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        // Non-elite layout: the toolbar is moved down by the _22sdp dimension to clear the status
        // bar, because statusbartransparent lets content run under it.
        if (AppState.getInstance().ELITEPROMOENABLE != 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar_layout.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._22sdp), 0, 0);
            toolbar_layout.setLayoutParams(params);
            toolbar_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            toolbar_title.setText(getResources().getString(R.string.assisted_services));
            toolbar_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mat_font_title));
            BackimgView.setImageDrawable(getDrawable(R.drawable.icn_back_arrow));
            statusbartransparent();
        }
        vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps every page the adapter can create alive while the user switches tabs.
        vpPager.setOffscreenPageLimit(2);

        tabsStrip = (TabLayout) findViewById(R.id.tabs);
        tabsStrip.setupWithViewPager(vpPager);

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            Source = bundle.getString("source");
        }

        BackimgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mDisplayTypeElite = AppState.getInstance().ELITEPROMOENABLE;
        if (mDisplayTypeElite == 1) {
            tabsStrip.setVisibility(View.VISIBLE);
            // Index 1 is the elite page, so with the promo on the screen opens on it rather than
            // on assisted.
            vpPager.setCurrentItem(1);
        } else {
          tabsStrip.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page shown on resume; the listener below covers later page changes.
        getGA(vpPager.getCurrentItem());
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getGA(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Static, so it is shared by every adapter instance and is reset by each constructor to 2
         * or 1.
         */
        private static int NUM_ITEMS = 1;
        /**
         * Read once per adapter, so getCount, getItem and getPageTitle all follow the flag as it
         * stood when the adapter was built.
         */
        private int mDisplayType = AppState.getInstance().ELITEPROMOENABLE;


        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            if (mDisplayType == 1) {
                NUM_ITEMS = 2;
            } else {
                NUM_ITEMS = 1;
            }
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the elite page only when the promo is on; position 0 and every
            // other position give an assisted page built with the same arguments and the static
            // Source.
            switch (position) {
                case 1:
                    if (mDisplayType == 1) {
                        return EliteFragment.newInstance(1, "Page # 1");
                    } else {
                        return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
                    }
                case 0:
                    return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
                default:
                    return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With the promo off, case 1 falls through to default and returns null, which matches
            // the hidden tab strip.
            switch (position) {
                case 0:
                    return "ASSISTED SERVICE";
                case 1:
                    if (mDisplayType == 1) {
                        return "ELITE MATRIMONY";
                    }
                default:
                    return null;
            }
        }
    }

}

/*
 * Shows a row of tabs over a ViewPager, with one web page per link passed in the "weddinglink"
 * extra and tab titles from the "weddingName" extra. Each page is a loadFragment that loads its
 * link in a WebView, with tracking query parameters taken from the "frompage" extra and the
 * member's ID. The pager opens on the 1-based tab given by "source". Screen views go to analytics
 * for the first tab shown and on each tab change, keyed on the tab's name. They are skipped when
 * "pageslot9" names one of three dashboard pages. If no links arrive, the activity backs out at
 * once.
 */
package com.seldenor.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WeddingServiceActivity extends BaseActivity
{
    /**
     * Built only when there are links, so it stays null when the activity backs out.
     */
    private TabLayout tabsStrip;
    private int source = 0;
    private ArrayList<String> weddinglinklist, weddingNamelist;
    /**
     * Default to "" so the equals() checks in onCreate and the split() in loadFragment never see
     * null from a missing extra.
     */
    private String slot9page = "", frompage= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_service);
        setToolbarTitle(getString(R.string.lp_weddingservice));
        weddinglinklist = new ArrayList<String>();
        weddingNamelist = new ArrayList<String>();

        // "source" is a 1-based tab number. A missing key yields 0.
        if (getIntent().getExtras() != null)
            source = getIntent().getExtras().getInt("source");

        // The lists start empty and are replaced only when the extra exists, so the pager code
        // below can rely on non-null lists.
        if (getIntent().getExtras() != null && getIntent().getExtras().getStringArrayList("weddinglink") != null)
            weddinglinklist = getIntent().getExtras().getStringArrayList("weddinglink");

        if (getIntent().getExtras() != null && getIntent().getExtras().getStringArrayList("weddingName") != null)
            weddingNamelist = getIntent().getExtras().getStringArrayList("weddingName");

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("pageslot9") != null)
            slot9page = getIntent().getExtras().getString("pageslot9");

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("frompage") != null)
            frompage = getIntent().getExtras().getString("frompage");

        // Get ViewPager from layout
        ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);

        // With no links there is nothing to page through, so onBackPressed closes the screen
        // instead.
        if (weddinglinklist != null && weddinglinklist.size() > 0) {
            // Set the adapter with fragments on the ViewPager
            vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            // Keeps one page on each side alive, so a neighbouring WebView is not reloaded when
            // the user swipes back to it.
            vpPager.setOffscreenPageLimit(1);
            // Converts the 1-based source to a page index, so source 3 opens the third tab. A
            // source of 0 gives -1, which ViewPager clamps to the first page.
            vpPager.setCurrentItem(source - 1);

            tabsStrip = (TabLayout) findViewById(R.id.tabs);
            tabsStrip.setupWithViewPager(vpPager);

            // Three or more tabs scroll sideways. One or two keep the default fixed tab mode.
            if (weddinglinklist.size() > 2)
                tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else
            onBackPressed();

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

        // The page listener is added after setCurrentItem, so it never fires for the starting tab.
        // The first screen view is therefore sent here.
        if (!slot9page.equals("Dashboard/matrimonymandaps") && !slot9page.equals("Dashboard/matrimonybazaar") && !slot9page.equals("Dashboard/matrimonyphotography")) {
            getGA(vpPager.getCurrentItem());
        }
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Called when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                // Track the screen view unless opened from a dashboard slot
                if (!slot9page.equals("Dashboard/matrimonymandaps") && !slot9page.equals("Dashboard/matrimonybazaar") && !slot9page.equals("Dashboard/matrimonyphotography"))
                    getGA(position);
            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            });

        }
    /**
     * Sends a screen view only for the three names matched below, compared case-insensitively.
     * "mandap.com" maps to ".../MatrimonyMandaps", and any other name sends nothing. An index past
     * the end of the name list, or a null name, throws, and the catch swallows it.
     */
    private void getGA(int position){
        try {
            if (weddingNamelist.get(position).equalsIgnoreCase("MatrimonyBazaar"))
                AnalyticsManager.sendScreenViewFA(this,"WeddingService/MatrimonyBazaar");
            else if (weddingNamelist.get(position).equalsIgnoreCase("MatrimonyPhotography"))
                AnalyticsManager.sendScreenViewFA(this,"WeddingService/MatrimonyPhotography");
            else if (weddingNamelist.get(position).equalsIgnoreCase("mandap.com"))
                AnalyticsManager.sendScreenViewFA(this,"WeddingService/MatrimonyMandaps");
        }
        catch (Exception e){

        }
    }

    /**
     * Inner class, so it reads the activity's lists directly. Page count follows the link list,
     * while titles come from the name list, which may be shorter.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return weddinglinklist.size();
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // The fragment's page number is 1-based, so position 0 becomes page 1.
            int pos = position;
            pos++;
            try {
                return loadFragment.newInstance(pos, weddinglinklist.get(position), frompage);
            }
            catch (Exception e){
                // Returns null if the link lookup fails.
                return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            try {
                return weddingNamelist.get(position);
            }
            catch (Exception e){
                // A tab with no matching name gets a blank title instead of crashing the tab
                // strip.
                return "";
            }
        }
    }

    // ONBACK PRESSED
    @Override
    public void onBackPressed() {
        // Closes the screen with a left-slide animation. onCreate also calls this when there are
        // no links.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen with the same animation as back, then still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

  // LOAD FRAGMENTS
    public static class loadFragment extends Fragment
    {
        private WebView wv;
        private ProgressBar wp;
        /**
         * URL from the arguments. urltoLoad is that URL plus the tracking parameters added in
         * onCreateView.
         */
        private String WebUrl;
        private String urltoLoad = "", frompage= "";

        // newInstance constructor for creating fragment with arguments
        public static loadFragment newInstance(int page, String url, String screen) {
            // Values go through the arguments Bundle so the fragment can be rebuilt by the
            // framework with the same link.
            loadFragment fragment = new loadFragment();
            Bundle args = new Bundle();
            args.putInt("someInt", page);
            args.putString("someUrl", url);
            args.putString("frompage", screen);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Read in onCreate so they are set before onCreateView builds the URL.
            WebUrl = getArguments().getString("someUrl");
            frompage = getArguments().getString("frompage");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the view for the fragment based on layout XML
            View view = inflater.inflate(R.layout.wedding_fragment_layout, container, false);

            wv = (WebView) view.findViewById(R.id.webview_page);
            wp = (ProgressBar) view.findViewById(R.id.webview_progress);

            initWebView();
            String screen = frompage;
            String[] arr_string = screen.split("-");
            // utm_medium is the third "-"-separated part of frompage; "a-b-c" gives "c", while a
            // value with fewer parts leaves utm_medium empty.
            String medium = arr_string.length > 2 ? arr_string[2] : "";
            // Parameters are appended with "&", so the link is expected to already carry a "?"
            // query. With frompage "a-b-c", this appends
            // "&utm_source=a-b-c&utm_medium=c&source=a-b-c&matriid=" plus the member ID. Values
            // are not URL-encoded.
            urltoLoad = WebUrl + "&utm_source=" + screen + "&utm_medium=" + medium + "&source=" + screen +"&matriid="+ AppState.getInstance().getMemberMatriID();
            wv.loadUrl(urltoLoad);

            return view;
        }

        @SuppressLint("SetJavaScriptEnabled")
            private void initWebView() {
                // JavaScript is switched on for every page this fragment loads.
                wv.getSettings().setJavaScriptEnabled(true);
                wv.setWebViewClient(new WebViewClient() {
                         @Override
                         public void onPageFinished(WebView view, String url) {
                             // Once a page finishes, the spinner hides and the WebView shows.
                             // shouldOverrideUrlLoading reverses this while a link loads.
                             wp.setVisibility(View.GONE);
                             wv.setVisibility(View.VISIBLE);
                         }

                         @Override
                         public boolean shouldOverrideUrlLoading(WebView view, String url) {

                             // Any URL containing "tel:" anywhere opens the dialer instead of the
                             // WebView. Every other link reloads in the same WebView behind the
                             // spinner. Returning true tells the WebView this method handled the
                             // navigation itself.
                             if (url.contains("tel:")) {
                                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                 view.getContext().startActivity(intent);
                             } else {
                                 view.loadUrl(url);
                                 wp.setVisibility(View.VISIBLE);
                                 wv.setVisibility(View.GONE);
                             }
                             return true;
                         }

        });
    }
 }
        }

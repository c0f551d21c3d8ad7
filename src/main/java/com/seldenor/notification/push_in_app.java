/*
 * Shows a web page in an activity and lets that page trigger native actions. onCreate reads the
 * "url" and "Landing" extras and sets up the toolbar. It then configures a WebView with JavaScript
 * and DOM storage enabled and registers onSafetyClickFun under the name "onSafetyClick" before
 * loading the URL. Script calls to onResponse pass a JSON string whose "type" picks a dial, an
 * activity launch, a return home or closing the screen. A Landing value of 5 hides the action bar
 * and tints the status bar.
 */
package com.seldenor.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.HomeScreen;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.view.privacy.PrivacyTab;

import org.json.JSONObject;

public class push_in_app extends BaseActivityNew
{
    public static final String TAG = LogBuilder.makeLogTag("push_in_app");
    private Toolbar toolbar;
    private TextView toolbar_title;
    private WebView myWebView;
    private int Landing = 0;

    /**
     * Sets or clears the given bits in the window's layout flags and then reapplies the
     * attributes; with bits 0x4, on turns flags 0x1 into 0x5 and off turns 0x5 back into 0x1. Any
     * exception is swallowed.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window     win  = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();

            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }

            win.setAttributes(winParams);
        }catch (Exception ex)
        {

        }
    }

    private void statusbartransparent(String col)
    {
        try {
            Window window = getWindow();

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and the translucent status flag off for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.parseColor(col));
            // Dark status bar icons are requested only for white, matched case-insensitively, so
            // the "#ffe9f3" used by onCreate keeps the default icons. A string Color.parseColor
            // cannot read throws, and the catch swallows it.
            if(col.equalsIgnoreCase("#FFFFFF"))
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }catch (Exception ex)
        {

        }
    }

    /**
     * Requests a garbage collection before the normal finish; the explicit finish calls in this
     * class, including those from the script bridge, go through this override.
     */
    public void finish() {
        System.gc();
        super.finish();
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(push_in_app.this);
        setContentView(R.layout.webview);
        String url = getIntent().getStringExtra("url");
        Landing = getIntent().getIntExtra("Landing", 0);
        // Looks up the framework's "up" view id by name; 0 means the platform has no such id, and
        // a found id may still match no view in this layout, hence both checks.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {
            ImageView image = (ImageView) findViewById(id);
            if (image != null) {
                image.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar_title = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
        toolbar.setAlpha(1.0f);
        toolbar.setBackgroundColor(ContextCompat.getColor(push_in_app.this,R.color.themegreen));
        toolbar_title.setText(getString(R.string.app_name));
        myWebView = (WebView) findViewById(R.id.webView1);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.setWebViewClient(new MyWebViewClient(push_in_app.this, myWebView, this));
        myWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge is exposed to page script as window.onSafetyClick, and only its
        // @JavascriptInterface method onResponse is callable from script.
        myWebView.addJavascriptInterface(new onSafetyClickFun(), "onSafetyClick");
        // The bridge is registered before loadUrl so it is already present for the first page.
        myWebView.loadUrl(url);

        // Checked after the page starts loading; any other value, including the default 0, keeps
        // the green toolbar.
        if (Landing == 5) {
            getSupportActionBar().hide();
            statusbartransparent("#ffe9f3");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown has run.
        myWebView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item without an icon closes the screen; the item is still passed to the
        // superclass afterwards.
        if (item.getIcon() == null)
            finish();

        return super.onOptionsItemSelected(item);
    }
    /**
     * The private constructor means only this activity creates the bridge; as an inner class it
     * calls the activity's getString, startActivity and finish directly.
     */
    public class onSafetyClickFun {
        private onSafetyClickFun() {}

        @JavascriptInterface
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws when "type" is absent, and the catch below logs it; a numeric
                // type such as 3 comes back as the string "3", so both forms match the cases.
                String typeStr = jsonObject.getString("type");
                switch (typeStr) {
                    case "1":
                        Intent callintent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills the dialer with the number from R.string.mobile,
                        // and the user still places the call.
                        callintent.setData(Uri.parse("tel:" + getString(R.string.mobile)));
                        startActivity(callintent);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "CallCustSupport");
                        break;
                    case "2":
                        Intent mintent = new Intent(getApplicationContext(), SafeMatrimonyActivity.class);
                        mintent.putExtra("INTENT_FROM", "FEMALE_SAFETY");
                        startActivity(mintent);
                        break;
                    case "3":
                        Intent branchIntent = new Intent(getApplicationContext(), BranchLocator.class);
                        branchIntent.putExtra("FROMPAGE", "SETTINGS");
                        startActivity(branchIntent);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "VisitBranch");
                        break;
                    case "4":
                        Intent intreport = new Intent(getApplicationContext(), ReportAbuseActivity.class);
                        intreport.putExtra("FRM_VIEWPROFILE_MATRIID", "");
                        intreport.putExtra("INTENT_FROM", "FEMALE_SAFETY");
                        startActivity(intreport);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "ReportProfile");
                        break;
                    case "5":
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "Confident");
                        // Returns to HomeScreen and finishes this activity, so the web page is not
                        // left on the back stack.
                        Intent ihome = new Intent(getApplicationContext(), HomeScreen.class);
                        ihome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ihome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(ihome);
                        push_in_app.this.finish();
                        break;
                    case "6":
                        Intent privacyintent = new Intent(getApplicationContext(), PrivacyTab.class);
                        startActivity(privacyintent);
                        // The transition override follows startActivity, so it applies to opening
                        // PrivacyTab.
                        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        AnalyticsManager.sendScreenViewFA(getApplicationContext(), "PrivacySettings");
                        break;
                    case "7":
                           finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

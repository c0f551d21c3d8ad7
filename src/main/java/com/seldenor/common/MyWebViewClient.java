/*
 * Shows a cancelable loading dialog from the start of a page until it finishes. Phone, mail,
 * WhatsApp and intent: links go to other activities instead of the WebView, and every other URL
 * loads in the WebView as usual.
 */
package com.seldenor.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenor.R;

/**
 * The app's web page client: a loading dialog while a page loads, and phone, mail and
 * WhatsApp links handed to the apps that open them.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Static, so one dialog is shared by every instance of this client, and a page finishing in
     * any WebView dismisses whichever dialog is showing.
     */
    public static ProgressDialog dialog;

    protected final Activity mActivity;
    protected final WebView mWebView;
    protected final Context mCaller;

    public MyWebViewClient(Activity activity, WebView webView, Context caller) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.mCaller = caller;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Skipped for a missing or finishing activity, and while a dialog is already showing, so
        // redirects during one load do not stack dialogs.
        if (mActivity != null && !mActivity.isFinishing() && (dialog == null || !dialog.isShowing())) {
            dialog = new ProgressDialog(mActivity);
            dialog.setMessage(mActivity.getString(R.string.loading));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("whatsapp:") || url.startsWith("intent:")) {
            try {
                Intent intent;
                if (url.startsWith("intent:")) {
                    // The intent: URI is parsed into a full Intent. Clearing its component and
                    // selector and adding BROWSABLE means only activities that accept browsable
                    // links can receive it, not a class the page names.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }
                mActivity.startActivity(intent);
            } catch (Exception e) {
                // Failures, such as no app being able to open the link, are only logged; true is
                // still returned, so the WebView never loads these schemes itself.
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return true;
        }
        return false;
    }
}

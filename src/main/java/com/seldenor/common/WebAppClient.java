/*
 * A WebView client that logs resource loads and errors, answers HTTP auth challenges with saved or
 * app-held credentials, and hands mailto and tel links to other apps through intents instead of
 * loading them.
 */
package com.seldenor.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenor.AppState;

public class WebAppClient extends WebViewClient {
    private final Context mContext;
    private final WebView mWebView;
    private Activity activity;

    public WebAppClient(Context context, WebView webView, Activity activity) {
        mContext = context;
        this.activity = activity;
        mWebView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.d("WEBRTC_DATA", "onLoadResource---" + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("WEBRTC_DATA", "onReceivedError");
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Log.d("WEBRTC_DATA", "onReceivedHttpAuthRequest");
        // The app-held credentials are the fallback; credentials the WebView saved for this host
        // and realm replace them when the handler allows their use and exactly two values come
        // back.
        String userName = AppState.getInstance().UserName;
        String password = AppState.getInstance().Password;
        if (handler.useHttpAuthUsernamePassword() && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2) {
                userName = credentials[0];
                password = credentials[1];
            }
        }
        // If either value is null, the handler is neither proceeded nor cancelled.
        if (userName != null && password != null) {
            handler.proceed(userName, password);
        }
    }

    /**
     * Returning true stops the WebView from loading the URL once the intent has started; false
     * lets it load normally. mailto is tested before tel.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("WEBRTC_DATA", "shouldOverrideUrlLoading");
        if (url.contains("mailto:")) {
            String[] email = {url.substring("mailto:".length())};
            Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
            mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
            // The message/rfc822 type targets apps that handle email.
            mailIntent.setType("message/rfc822");
            view.getContext().startActivity(mailIntent);
            return true;
        } else if (url.contains("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(dialIntent);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("WEBRTC_DATA", "onReceivedSslError");
        if (error.getPrimaryError() == -1) {
            handler.proceed();
        }
        handler.cancel();
    }
}

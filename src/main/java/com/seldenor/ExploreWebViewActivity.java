package com.seldenor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page named by the "ExploreUrlData" extra (explore tiles, near-you retail, privacy
 * pages), or with "frompage" "chatbot" the chatbot's page the login named (AppState.CHATBOT_PARAM).
 * "WebViewTymlivepe" is the request code the caller started it with; "ID" the tile id.
 */
public class ExploreWebViewActivity extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "chatbot".equals(getIntent().getStringExtra("frompage")) ? AppState.getInstance().CHATBOT_PARAM : getIntent().getStringExtra("ExploreUrlData");
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}

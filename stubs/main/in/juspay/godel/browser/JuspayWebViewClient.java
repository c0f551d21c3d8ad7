// Stand-in for in.juspay.godel.browser.JuspayWebViewClient of the Juspay Godel SDK: the client
// that the payment browser's web view runs with.
package in.juspay.godel.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.juspay.godel.ui.JuspayBrowserFragment;

public class JuspayWebViewClient extends WebViewClient {
    protected final JuspayBrowserFragment fragment;

    public JuspayWebViewClient(WebView webView, JuspayBrowserFragment fragment) {
        this.fragment = fragment;
    }
}

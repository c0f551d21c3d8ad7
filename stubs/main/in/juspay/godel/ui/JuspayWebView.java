// Stand-in for in.juspay.godel.ui.JuspayWebView of the Juspay Godel SDK: the web view that shows
// the payment pages.
package in.juspay.godel.ui;

import android.content.Context;
import android.webkit.WebView;

public class JuspayWebView extends WebView {
    public JuspayWebView(Context context) {
        super(context);
    }
}

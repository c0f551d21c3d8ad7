// Stand-in for in.juspay.godel.ui.JuspayBrowserFragment of the Juspay Godel SDK (no served
// artifact): a fragment that shows the payment page given in its arguments ("url", posted with
// "postData" when there is one) in a JuspayWebView. Back goes back in the page history, and from
// the first page cancels the transaction.
package in.juspay.godel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JuspayBrowserFragment extends Fragment {

    public interface JuspayWebviewCallback {
        void webviewReady();
    }

    public interface JuspayBackButtonCallback {
        void transactionCancelled(JSONObject orderStatus);
    }

    private JuspayWebView webView;
    private JuspayWebviewCallback webviewCallback;
    private JuspayBackButtonCallback backButtonCallback;

    public static void openJuspayConnection(Context context) {
        // The SDK warms its connection here; pages load on demand instead.
    }

    public void setupJuspayWebviewCallbackInterface(JuspayWebviewCallback callback) {
        webviewCallback = callback;
    }

    public void setupJuspayBackButtonCallbackInterface(JuspayBackButtonCallback callback) {
        backButtonCallback = callback;
    }

    public JuspayWebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new JuspayWebView(inflater.getContext());
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (webviewCallback != null) webviewCallback.webviewReady();
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("url");
        if (url == null) return;
        String postData = args.getString("postData");
        if (postData != null) {
            webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    public void juspayBackPressedHandler(boolean confirmed) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (backButtonCallback != null) {
            JSONObject status = new JSONObject();
            try {
                status.put("status", "backpressed");
            } catch (JSONException e) {
                // a constant key and value cannot fail
            }
            backButtonCallback.transactionCancelled(status);
        }
    }
}

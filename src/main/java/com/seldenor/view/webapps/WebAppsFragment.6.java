package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import app.model.MembershipParser;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WebAppsFragment extends Fragment implements ResultCallback{
    private String pckname;
    private int pckid;
    private int pckrate;
    private String pckgdiscountrate;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;
    private WebAppsFragmentCallback mActivityCallback;

    public class WebAppAddonEvents {
        private WebAppAddonEvents() {
        }

        @JavascriptInterface
        public void onResponse(String paymentResponse) {
            try {
                // The page sends JSON escaped inside a string; strip the escaping before parsing
                String paymentResponseString = paymentResponse.replace("\\", "")
                        .replace("\"{", "{")
                        .replace("}\"", "}");
                JSONObject mActionObj = new JSONObject(paymentResponseString);
                if (mActionObj.getString("STATUS") != null && mActionObj.getString("STATUS").equalsIgnoreCase("Success")) {
                    if (mActionObj.getString("MESSAGE") != null) {
                        Config.getInstance().showToast(getActivity(), mActionObj.getString("MESSAGE"));
                    } else {
                        Config.getInstance().showToast(getActivity(), "Your payment is successful");
                    }
                    mActivityCallback.finishActivity();
                } else if(mActionObj.has("LANDINGURL") &&
                        mActionObj.getString("LANDINGURL") != null
                        &&!(mActionObj.getString("LANDINGURL").equals(""))) {
                    Intent mPaymentWebview = new Intent(getActivity(), PaymentWebViewActivity.class);
                    mPaymentWebview.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                    mPaymentWebview.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, (mActionObj.getString("LANDINGURL")));
                    startActivity(mPaymentWebview);
                } else {
                    pckid = Integer.parseInt(mActionObj.getString("PKGID"));
                    pckname = mActionObj.getString("PKGNAME");
                    pckrate = Integer.parseInt(mActionObj.getString("PKGRATE"));
                    pckgdiscountrate = mActionObj.getString("PKGDISCOUNTEDRATE");
                    Bundle addonsBundle = new Bundle();
                    addonsBundle.putString("urlConstant","");
                    Call<MembershipParser> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE,
                                                                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259,new String[]{})));
                    ApiClient.getInstance().enqueueRequest(call,mListener,1259);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static class MyJavaScriptChromeClient extends WebChromeClient {
        private MyJavaScriptChromeClient() {
        }
        @Override
        public Bitmap getDefaultVideoPoster() {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
    }

}

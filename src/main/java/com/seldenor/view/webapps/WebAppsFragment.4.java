package com.seldenor.view.webapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.WebAppClient;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.videoprofile.VideoTrimActivity;

import app.prefs.PreferenceHelper;

public class WebAppsFragment extends Fragment implements ResultCallback {

    private FragmentWebAppsBinding mBinding;
    private Bundle getBundle;
    private String url,PAGE_LOAD,PAGE_DATA,CalldUrl;
    public static WebView WebAppsWebView;
    private int PaymentGoBack,bywhom;
    public static ProgressDialog dialog;
    private boolean isLocationPermissionNeed = false;
    private int LOADED_PAGE_FINISH = 0;
    private String replaceVideoFlag = "";
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_apps, container,false);
        Constants.transparentStatusbar(getActivity());

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBundle = getArguments();
        Log.d(" Login-LoadingTime", "Webapps - Push notification landing called");
        if(isAdded()) {
            Log.d("WebFragmentLoad","created");
            mBinding.wvWebApps.getSettings().setJavaScriptEnabled(true);
            mBinding.wvWebApps.getSettings().setBuiltInZoomControls(true);
            mBinding.wvWebApps.getSettings().setUseWideViewPort(true);
            mBinding.wvWebApps.getSettings().setLoadWithOverviewMode(true);
            mBinding.wvWebApps.getSettings().setDomStorageEnabled(true);
            mBinding.wvWebApps.getSettings().setDisplayZoomControls(false);
            mBinding.wvWebApps.getSettings().setAllowFileAccess(true);
            mBinding.wvWebApps.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mBinding.wvWebApps.getSettings().setAllowContentAccess(true);
            mBinding.wvWebApps.getSettings().setMediaPlaybackRequiresUserGesture(false);

            WebAppsWebView = mBinding.wvWebApps;

            Constants.WebAppsFullyLoaded = 0;
            dialog = new ProgressDialog(getActivity());

            if(AppState.clrCache) {
                mBinding.wvWebApps.clearHistory();
                mBinding.wvWebApps.clearFormData();
                mBinding.wvWebApps.clearCache(true);
                AppState.clrCache = false;
            }

            mBinding.wvWebApps.setWebChromeClient(new MyJavaScriptChromeClient());

            mBinding.wvWebApps.setWebViewClient(new WebAppClient(getActivity(), mBinding.wvWebApps, getActivity()){

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view,url);
                    if(!Config.getInstance().isNetworkAvailable(false) && (Constants.WebAppsFullyLoaded == 0)){
                        Log.d("OnloadResource","true"+Constants.WebAppsFullyLoaded);
                        Log.d("OnloadResource_resp",""+PAGE_LOAD);
                        mBinding.template.getRoot().setVisibility(View.VISIBLE);
                        mBinding.wvWebApps.setVisibility(View.GONE);
                        mBinding.template.progressLayout.setVisibility(View.GONE);
                        View btnTryAgain = mBinding.template.rlTryAgain.btnTryAgain;
                        View tryAgainRL = mBinding.template.rlTryAgain.getRoot();
                        if(PAGE_LOAD != null && !PAGE_LOAD.equals("")){
                            if(PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)){
                                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                                mBinding.template.dashlayout.llDashLoader.setVisibility(View.GONE);
                                mBinding.template.dashlayout.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                btnTryAgain = mBinding.template.dashlayout.rlTryAgain.btnTryAgain;
                                tryAgainRL = mBinding.template.dashlayout.rlTryAgain.getRoot();
                            }else if(PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)){
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                btnTryAgain = mBinding.template.rlTryAgain.btnTryAgain;
                                tryAgainRL = mBinding.template.rlTryAgain.getRoot();
                            }else if(PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)){
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.GONE);
                                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                                mBinding.template.matches.pbLoader.setVisibility(View.GONE);
                                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                btnTryAgain = mBinding.template.matches.rlTryAgain.btnTryAgain;
                                tryAgainRL = mBinding.template.matches.rlTryAgain.getRoot();
                            }else if(PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)){
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.pay.payment.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                btnTryAgain = mBinding.template.rlTryAgain.btnTryAgain;
                                tryAgainRL = mBinding.template.rlTryAgain.getRoot();
                            }else if(PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)){
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                btnTryAgain = mBinding.template.rlTryAgain.btnTryAgain;
                                tryAgainRL = mBinding.template.rlTryAgain.getRoot();
                            }else{
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                 if(isAdded())
                                   dialog.dismiss();
                            }

                        }
                        btnTryAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent TryAgain_Intent = new Intent(getActivity(), WebAppsActivity.class);
                                TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, CalldUrl);
                                if (getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_DASHBOARD);
                                } else if (getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MATCHES);
                                } else if (getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE);
                                } else if (getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                                } else if (getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_SEARCH);
                                }
                                if(Config.getInstance().isNetworkAvailable()){
                                    startActivity(TryAgain_Intent);
                                }

                            }
                        });
                    } else {
                        Log.d("OnloadResource","false"+Constants.WebAppsFullyLoaded);
                    }
                }



                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if(url.contains("mailto:")){
                        String recipient = url.substring(7); // remove scheme part i.e. mailto:
                        String[] address = {recipient};
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, address);
                        intent.setType("message/rfc822");
                        view.getContext().startActivity(intent);
                        return  true;
                    }

                    if(url.contains("tel:")){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }

                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    try {
                        Log.d("Login-LoadingTime", "HomeScreen-Case-R.id.action_dashboard-WebActivity-onPageFinished" + url+";");
                        if ((isAdded()) && (dialog != null) && dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    Log.d("mydateag",failingUrl+errorCode+description);
                }
            });
            mBinding.wvWebApps.addJavascriptInterface(new WebAppEvents(), "onWebAppsClick");
            mBinding.wvWebApps.addJavascriptInterface(new WebAppAddonEvents(), "onAddonStatusClick");
            url = getBundle.getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
            CalldUrl = url;
            PAGE_LOAD = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW);
            PAGE_DATA = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_DATA);
            bywhom = getBundle.getInt("bywhom", 0);
            loadPage();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if(Constants.needOpenRatingPopup) {
                            Constants.needOpenRatingPopup = false;
                            AppRate.NotificationPermission(getActivity(),getResources().getString(R.string.app_name));
                        }
                    }
                }
            },2000);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1510){
            if(resultCode == Activity.RESULT_OK){
                inappEvent("2");
            }else{
                inappEvent("1");
            }
        }else if(requestCode == 125){
            if(resultCode == Activity.RESULT_OK){
                isLocationPermissionNeed = true;
                checkLocationSettings();
            }else{
                isLocationPermissionNeed = false;
                mBinding.wvWebApps.loadUrl("javascript:"+"PayBranchLocation"+"(0,0)");
                mBinding.wvWebApps.loadUrl("javascript:"+"nearyouPermission"+"(0.0,0.0)");
            }
        } else if(requestCode == 111) {
            if (data != null && data.getExtras() != null) {
                String Query_String = data.getExtras().getString("QueryString", "");
                if (Query_String.contains("annualincome")) {
                    new PreferenceHelper("RememberPassword").putValue("Annual_income", 1L);
                }


            }

        }else if(resultCode == Activity.RESULT_OK && requestCode == 101){
            Uri selectedImageUri = data.getData();
            String selectedImagePath = selectedImageUri.getPath();

            dialog.setMessage(getString(R.string.load_pls_we));
            dialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {

                    if ((getActivity() != null) && !getActivity().isFinishing()) {
                        String videoOrigPath = Constants.copyVideoToInternalStorage(getActivity(), selectedImageUri); // copies the picked video into internal storage

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if ((dialog != null) && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(videoOrigPath));
                                long duration = mediaPlayer.getDuration();
                                mediaPlayer.release();

                                if(duration >= 30000L){

                                    Intent intent=new Intent(getActivity(), VideoTrimActivity.class);
                                    intent.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);
                                    intent.putExtra(Constants.KEY_VIDEO_FILE_PATH,videoOrigPath);//getting video file path which is to be croped
                                    intent.putExtra(Constants.KEY_VIDEO_FROM, "2");
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(getActivity(), "Minimum 30 seconds video required.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when a hardware key is pressed.
     *
     * @param keyCode A key code that represents the button pressed, from
     *                {@link android.view.KeyEvent}.
     * @param event   The KeyEvent object that defines the button action.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PaymentGoBack == 1) {
                mBinding.wvWebApps.goBack();
            } else if (LOADED_PAGE_FINISH == 1) {
                mBinding.wvWebApps.loadUrl("javascript:" + "Php_BackEventHandler" + "()");
            } else {
                mBinding.wvWebApps.loadUrl("javascript:appBackEventHandler()");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onReceiveError(int taskType, String error) {
        if (taskType == 1383) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                }
            });
        }
    }

    public static class MyJavaScriptChromeClient extends WebChromeClient
    {
        private MyJavaScriptChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
    }

}

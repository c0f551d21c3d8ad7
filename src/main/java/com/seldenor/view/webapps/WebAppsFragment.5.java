package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.ProfileContactInfo;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.home.SettingsFragment;
import com.seldenor.home.SuccessStories;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.photo.ManagePhotos;
import com.seldenor.quicktour.DemoView;
import com.seldenor.rewards.RewardsActivity;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.services.ServicesActivity;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.ui.myChats.MyChatActivity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.notes.NotesActivity;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.weddingpartner.WeddingPartnerActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.razorpay.BaseRazorpay;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import app.dialog.DialogManager;
import app.model.MembershipParser;
import app.model.PaymentOrderResponse;
import app.params.ApiUrlBuilder;
import app.payment.FormState;
import app.payment.PaymentSettings;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;

public class WebAppsFragment extends Fragment implements ResultCallback{

    public static WebView WebAppsWebView;

    private FragmentWebAppsBinding mBinding;



    public static ProgressDialog dialog;

    private int LocationEnabled;


    // The Google Play services location API client
    private FusedLocationProviderClient mFusedLocationClient = null;

    private Bundle getBundle;
    private final Handler weakHandler = new Handler();
    private String profileVideoEventData = "";
    private int LOADED_PAGE_FINISH = 0;
    private String PAGE_LOAD;

    private int pckid, pckrate;
    private String pckname, pckgdiscountrate;

    public static String landingMailTab = "";
    public static String landingPrimeTab = "";
    private JSONObject mVoipObject;


    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    public static int WebAppPermission = 0;
    private boolean isFirstLaunch = true;
    private int PaymentGoBack;
    private boolean pageRendered = false;

    private String replaceVideoFlag = "";

    private WebAppsFragmentCallback mActivityCallback;


    public class WebAppEvents {
        @JavascriptInterface
        public void onResponse(final String response) {
            if (Config.getInstance().isNetworkAvailable(true)) {
                try {
                    final JSONObject eventObj = new JSONObject(response);
                    String eventName = eventObj.getString("event_name");
                    switch (eventName) {
                        case "Dash_AddPhoto":
                            ResetWebAppsFlag(0);
                            Intent addPhoto = new Intent(getActivity(), AddPhotoScreen.class);

                            if (eventObj.has("FROM_MODULE") && eventObj.getString("FROM_MODULE") != null && !eventObj.getString("FROM_MODULE").equals("")) {
                                addPhoto.putExtra("primeintermediate", eventObj.getString("FROM_MODULE"));
                            }

                            addPhoto.putExtra("AddPhotoPageSource", "SnapRowAdapter");
                            PreferenceHelper.createNamed("RememberPassword").putValue("DASHBOARD", "Y");
                            startActivity(addPhoto);
                            break;
                        case "Dash_Identity":
                            ResetWebAppsFlag(0);
                            Intent trustDash = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            trustDash.putExtra("FromPage", "Intermediate");
                            if (eventObj.has("FROM_MODULE") && eventObj.getString("FROM_MODULE") != null && !eventObj.getString("FROM_MODULE").equals("")) {
                                trustDash.putExtra(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE, eventObj.getString("FROM_MODULE"));
                            }
                            startActivityForResult(trustDash, 1419);
                            break;
                        case "Dash_AddHoro":
                            ResetWebAppsFlag(0);
                            Intent horoDashIntent = new Intent(getActivity(), ActivityEditProfile.class);
                            horoDashIntent.putExtra("HOROSTATUS", "YES");
                            PreferenceHelper.createNamed("RememberPassword").putValue("DASHBOARD_HORO", "Y");
                            startActivityForResult(horoDashIntent, 1142);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "Menu_EditProfile":
                        case "EditPP_back":
                            ResetWebAppsFlag(0);
                            Bundle mProfileBundle = new Bundle();
                            mProfileBundle.putInt("OwnProfile", 1048);
                            mProfileBundle.putInt("page_type", 1048);
                            mProfileBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            mProfileBundle.putString("Member_Name", AppState.getInstance().getMemberName());
                            Intent mProfileIntent = new Intent(getActivity(), OwnProfileEdit.class);
                            mProfileIntent.putExtra("OwnProfileBundle", mProfileBundle);
                            startActivity(mProfileIntent);
                            break;
                        case "Generate_Horoscope":
                            ResetWebAppsFlag(0);
                            Intent horoProfileIntent = new Intent(getActivity(), ActivityEditProfile.class);
                            horoProfileIntent.putExtra("HOROSTATUS", "YES");
                            startActivityForResult(horoProfileIntent, 1142);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
                        case "Menu_EditPreferences":
                        case "dailyrec_edit_preference":
                        case "listing_edit_preference":
                        case "Dash_EditPP":
                            ResetWebAppsFlag(0);
                            try {
                                String dashboardPP = (String) PreferenceHelper.create().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0");
                                if (dashboardPP.equals("1")) {
                                    String weburl = AppState.getInstance().getWebAppsBaseUrl();
                                    if (!weburl.equals("")) {
                                        JSONObject dashInApp = new JSONObject();
                                        dashInApp.put("InApp", 1);
                                        if (eventObj.has("FromSection") && eventObj.getString("FromSection") != null && !eventObj.getString("FromSection").equals(""))
                                            dashInApp.put("fromsection", eventObj.getString("FromSection"));
                                        Intent dashIntent = new Intent(getActivity(), WebAppsActivity.class);
                                        weburl = weburl + "/16/" + Config.getInstance().bmUrlEncode(dashInApp.toString()) + "/";
                                        dashIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, weburl);
                                        dashIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                        startActivity(dashIntent);
                                    }
                                } else {
                                    Intent dashIntent;
                                    if (eventName.equalsIgnoreCase("Dash_EditPP")) {
                                        Bundle ownProfileBundle = new Bundle();
                                        ownProfileBundle.putInt("OwnProfile", 1048);
                                        ownProfileBundle.putInt("page_type", 1048);
                                        ownProfileBundle.putString("SCROLLTO", "PP");
                                        ownProfileBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                                        ownProfileBundle.putString("Member_Name", AppState.getInstance().getMemberName());
                                        dashIntent = new Intent(getActivity(), OwnProfileEdit.class);
                                        dashIntent.putExtra("OwnProfileBundle", ownProfileBundle);
                                        dashIntent.putExtra("fromEditPreference", 1);
                                        PreferenceHelper.createNamed("RememberPassword").putValue("DASHBOARD_PP", "Y");
                                        PreferenceHelper.createNamed("RememberPassword").putValue("PROFILE_COMP_SCORE", AppState.getInstance().getMemberProfileCompleteness());
                                        startActivityForResult(dashIntent,1048);
                                        getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                    } else {
                                        dashIntent = new Intent(getActivity(), OwnProfileEdit.class);
                                        dashIntent.putExtra("fromEditPreference", 1);
                                        startActivity(dashIntent);
                                    }
                                }
                            } catch (JSONException jaw3) {
                                jaw3.printStackTrace();
                            }
                            break;
                        case "Dash_Assisted":
                            ResetWebAppsFlag(0);
                            Intent assistIntent = new Intent(getActivity(), ServicesActivity.class);
                            assistIntent.putExtra("source", "71");
                            startActivity(assistIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
                        case "Dash_Elite":
                            ResetWebAppsFlag(0);
                            Intent eliteIntent = new Intent(getActivity(), ServicesActivity.class);
                            eliteIntent.putExtra("elitepromo", 1);
                            startActivity(eliteIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
                        case "ReloadEditProfile":
                            if (eventObj.has("REFRESH") && eventObj.getString("REFRESH") != null && !eventObj.getString("REFRESH").equals("")) {
                                AppState.getInstance().EditProfileRefresh = 1;
                                if (!eventObj.getString("TOASTCONTENT").equals("")) {
                                    Toast.makeText(getActivity(), eventObj.getString("TOASTCONTENT"), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        case "checkconnectivity":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String networkType = Config.getInstance().getNetworkState().toString();
                                    mBinding.wvWebApps.loadUrl("javascript:connectionstatus(" + networkType + ")");
                                }
                            });
                            break;
                        case "inapp_update" :
                            Check_Update(getActivity(),"DASH_BOARD");
                            break;
                        case "page_rendered":
                            System.out.println("TESTRENDERED 1");
                            pageRendered = true;
                            final JSONObject ConfirmEIObj = new JSONObject();
                            ConfirmEIObj.put("confirmEiFlag", ((Integer) PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0)).intValue());

                            if (eventObj.has("EIPMCNT") && eventObj.getString("EIPMCNT") != null && !eventObj.getString("EIPMCNT").equals("")) {
                                PreferenceHelper.create().putValue("EIPMPENDINGCNT", eventObj.getString("EIPMCNT"));
                            }
                            if (eventObj.has("MAILBOXINTERMEDIATE") && eventObj.getString("MAILBOXINTERMEDIATE") != null && !eventObj.getString("MAILBOXINTERMEDIATE").equals("")) {
                                PreferenceHelper.create().putValue("INTERMEDIATEVISITCOUNT", eventObj.getString("MAILBOXINTERMEDIATE"));
                            }
                            if (eventObj.has("ACCEPTABLEMATCHFLAG") && eventObj.getString("ACCEPTABLEMATCHFLAG") != null && !eventObj.getString("ACCEPTABLEMATCHFLAG").equals("")) {
                                PreferenceHelper.create().putValue("ACCEPTABLEMATCHFLAG", eventObj.getString("ACCEPTABLEMATCHFLAG"));
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.template.webTemplate.setVisibility(View.GONE);

                                    if (isAdded() && dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    WebAppsWebView.loadUrl("javascript:confirmEI(" + ConfirmEIObj.toString() + ")");
                                    if (PAGE_LOAD != null && !PAGE_LOAD.isEmpty()) {
                                        Log.e("PAGE_LOAD", PAGE_LOAD + " / " + Constants.KEY_WEBAPPS_PAGE_DASHBOARD);
                                        if (PAGE_LOAD.equalsIgnoreCase(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                           inappUpdate();
                                        }
                                    }
                                    final String pageName = eventObj.optString("page_name", "");
                                    if (pageName.equalsIgnoreCase("dashboard") && !isFirstLaunch) {
                                        sendPCSData();
                                        sendTrustbadgeData();
                                    }
                                    if (pageName.equalsIgnoreCase("search") || pageName.equalsIgnoreCase("listing")) {
                                        try {
                                            JSONObject passToWebApps = new JSONObject();

                                            JSONObject params = new JSONObject();
                                            params.put("PRIMEENABLEDSTATUS", (String) new PreferenceHelper().getValueOrDefault("PRIMETOGGLE", "0"));
                                            passToWebApps.put("event_name", params);
                                            new PreferenceHelper().putValue("PRIMETOGGLE", "0");
                                            mBinding.wvWebApps.loadUrl("javascript:updatePrime(" + passToWebApps.toString() + ")");
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    if (pageName.equalsIgnoreCase("castecluster")) {
                                        try {
                                            JSONObject passToWebApps = new JSONObject();

                                            JSONObject params = new JSONObject();
                                            params.put("CASTECLUSTERURL", (String) new PreferenceHelper().getValueOrDefault("CASTECLUSTERURL", ""));
                                            passToWebApps.put("event_name", params);
                                            mBinding.wvWebApps.loadUrl("javascript:CasteclusterParam(" + passToWebApps.toString() + ")");

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    if (isFirstLaunch) {
                                        mBinding.wvWebApps.loadUrl("javascript:enableLog(0)");
                                    }
                                    Constants.WebAppsFullyLoaded = 1;
                                    isFirstLaunch = false;
                                }
                            });

                            if (eventObj.has("CHATBOTENABLE") && eventObj.getString("CHATBOTENABLE") != null && !eventObj.getString("CHATBOTENABLE").equals("")) {
                                int chatbotenable = Integer.parseInt(eventObj.optString("CHATBOTENABLE", "0") );
                                PreferenceHelper.create().putValue("CHATBOTENABLE", chatbotenable);
                                if (chatbotenable == 1) {
                                    if (AppState.getInstance().CHATBOT_PARAM != null && !AppState.getInstance().CHATBOT_PARAM.equals("") && !AppState.getInstance().CHATBOT_PARAM.equals("null")) {
                                        PreferenceHelper.createNamed("RememberPassword").putValue("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM);
                                    } else
                                        AppState.getInstance().CHATBOT_PARAM = (String) PreferenceHelper.create().getValueOrDefault("CHATBOTPARAM", "");
                                }
                            }
                            break;
                        case "webview_rendered":

                            if (PAGE_LOAD != null && PAGE_LOAD.equalsIgnoreCase("6") && isAdded())
                                getActivity().finish();

                            final JSONObject cbsObject = new JSONObject();

                            cbsObject.put("MailboxCount", ((Integer) PreferenceHelper.create().getValueOrDefault("PENNEWCNT", 0)).intValue());
                            cbsObject.put("NotifyCount", NotificationUtil.NOTIFY_COUNT);
                            cbsObject.put("ChatCount", AppState.getInstance().TOTALUNREADCOUNT);
                            cbsObject.put("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM);
                            cbsObject.put("EXPLOREBMPARAM", AppState.getInstance().EXPLOREBM_PARAM);
                            cbsObject.put("ConfirmEI", ((Integer) PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0)).intValue());
                            cbsObject.put("AppInstallDdate", AppState.getInstance().getInstalledDate());
                            cbsObject.put("RatingDate", (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", ""));
                            cbsObject.put("installedDate", AppState.getInstance().getInstalledDate());
                            cbsObject.put("loginMemPhotoProtected", (String) PreferenceHelper.create().getValueOrDefault("Mem_Photo_protected", "N"));
                            final String listViewDemo = (String) PreferenceHelper.create().getValueOrDefault("ListViewDemo", "0");
                            final String draftDemo = (String) PreferenceHelper.create().getValueOrDefault("DraftDemo", "0");
                            cbsObject.put("ListViewDemo", listViewDemo);
                            cbsObject.put("DraftDemo", draftDemo);
                            cbsObject.put("MAILBOX_BUBBLE_COUNT", AppState.getInstance().MAILBOX_COUNT);

                            if (cbsObject.length() > 0) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WebAppsWebView.loadUrl("javascript:WebAppsInfoLoad(" + cbsObject.toString() + ")");
                                    }
                                });
                            }

                            NotificationUtil.NOTIFY_COUNT = 0;
                            AppState.getInstance().TOTALUNREADCOUNT = 0;
                            Constants.WebAppsFullyLoaded = 1;
                            break;
                        case "Logout":

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.wvWebApps.clearHistory();
                                    mBinding.wvWebApps.clearFormData();
                                    mBinding.wvWebApps.clearCache(true);
                                }
                            });

                            PreferenceHelper.create().putValue("ACCEPTABLEMATCHFLAG", "0");
                            AppState.clrCache = false;
                            HomeScreen.instance.MoveToSplashScreen();
                            break;
                        case "VideoProfile":
                            replaceVideoFlag = eventObj.optString("ReplaceVideo", "0");
                            if(eventObj.optString("UploadVideo", "0").equals("1")){
                                openGallery();
                            }else{
                                openRecordScreen();
                            }
                            break;
                        case "VideoProfilePopup":
                            replaceVideoFlag = eventObj.optString("replace_video_flag", "0");

                            String popupUrl = AppState.getInstance().getWebAppsBaseUrl() + "/20/{\"InApp\":1}";

                            Intent Popup = new Intent(getActivity(),WebAppsActivity.class);
                            Popup.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);
                            Popup.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, popupUrl);
                            startActivity(Popup);
                            break;
                        case "ProfileVideoAdded":
                            profileVideoEventData = eventObj.getString("ProfileVideoAdded");
                            sendPCSData();
                            break;
                        case "LoadBmUrl":
                            String redirectUrl = eventObj.optString("url", "");
                            String landingPageName = eventObj.optString("landingPage", "");

                            Intent url = new Intent(getActivity(), WebAppsActivity.class);
                            url.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, redirectUrl);
                            url.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, landingPageName);
                            startActivity(url);
                            break;
                        case "LoadBmInnerPage":

                            int pageno = eventObj.optInt("PAGENO", 0);
                            LOADED_PAGE_FINISH = pageno;
                            break;
                        case "WebRedirect":
                            String webRedirectUrl = eventObj.optString("url", "");
                            String webRedirectPackage = eventObj.optString("package_name", "");
                            if (!webRedirectPackage.equals("")) {
                                try {
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                    marketIntent.setData(Uri.parse("market://details?id=" + webRedirectPackage));
                                    startActivity(marketIntent);
                                } catch (Exception ex) {
                                    // No store app to handle market links, open the web store page instead
                                    Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                                    storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + webRedirectPackage));
                                    startActivity(storeIntent);
                                }
                            } else if (!webRedirectUrl.equals("")) {
                                Intent redirectIntent = new Intent(Intent.ACTION_VIEW);
                                redirectIntent.setData(Uri.parse(webRedirectUrl));
                                startActivity(redirectIntent);
                            }
                            break;
                        case "ExitPopup":
                            ResetWebAppsFlag(0);
                            Show_Common_Alert_Dialog.showAlertDialogWebApps(getString(R.string.do_want_exit), getActivity());
                            break;
                        case "VOIP":
                        case "videoChat":
                            if (Build.VERSION.SDK_INT >= 23) {
                                mVoipObject = eventObj;
                                int voipValue ;
                                if (eventObj.getString("event_name").equalsIgnoreCase("videoChat"))
                                    voipValue = Constants.checkPermissions(getActivity(), "VIDEO");
                                else
                                    voipValue = Constants.checkPermissions(getActivity(), "VOICE");
                                if (voipValue == 1) {
                                    moveVoiceCallActivity();
                                }

                            }
                            break;
                        case "GamoogaOpen":
                            PaymentSettings.gamoogaTag = eventObj.getString("GammogaTag");
                            PaymentSettings.gamoogaPriority = eventObj.getString("GammogaPriority");
                            Constants.openGamoogaChat(getActivity(), eventObj.getString("SHOWCHAT"), null, eventObj.getString("FROMPAGE"));
                            AppState.getInstance().gamoogaSendMsg = false;
                            break;
                        case "ExploreBm":

                            if (eventObj.optString("Landing","").equals("1")){
                                Uri webpage = Uri.parse(eventObj.getString("ExploreURL"));
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                startActivity(intent);
                            }else {
                                Intent expIntent = new Intent(getActivity(), ExploreWebViewActivity.class);
                                expIntent.putExtra("ExploreUrlData", eventObj.getString("ExploreURL"));
                                expIntent.putExtra("WebViewTymlivepe", 1604);
                                expIntent.putExtra("ID" , eventObj.optString("ExploreID",""));
                                expIntent.putExtra("ONPAGEFINISHED" , 1);
                                startActivity(expIntent);
                                break;
                            }

                            break;
                        case "WebviewLanding":
                            if (!eventObj.getString("WEBVIEWLANDINGURL").equals("")) {
                                HomeScreen.DashBoardDirectUrl = eventObj.getString("WEBVIEWLANDINGURL");
                            }
                            break;
                        case "Gamooga_Close":
                            try {
                                if (LiveChatActivity.a == null) return;
                                LiveChatActivity.a.finish();
                            } catch (Exception e) {
                            }
                            break;
                        case "Gamooga_Timer2_Flag":

                            if (eventObj.getString("UPDATEVAL").equals("1")) {
                                PreferenceHelper.create().putValue("GamoogaShow", true);
                            } else {
                                PreferenceHelper.create().putValue("GamoogaShow", false);
                            }
                            break;

                        case "ListViewDemo":
                            PreferenceHelper.create().putValue("ListViewDemo", eventObj.optString("ListViewDemo", "1"));
                            break;
                        case "DraftDemo":
                            PreferenceHelper.create().putValue("DraftDemo", eventObj.optString("DraftDemo", "1"));
                            break;
                        case "Dash_Rewards":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            break;
                        case "Chat":
                            ResetWebAppsFlag(0);
                            String chatMatriId = eventObj.getString("matriid");
                            String chatMemberName = eventObj.getString("member_name");
                            String phoneHiddenStatus = eventObj.getString("phone_hidden_status");
                            String onlineStatus = eventObj.getString("online_status");
                            String lastLogin = eventObj.getString("last_login");
                            String phoneAlreadyViewed = eventObj.getString("phone_already_viewed");
                            if (phoneAlreadyViewed.equals("1") || phoneAlreadyViewed.equals("3"))
                                phoneAlreadyViewed = "R";
                            String memberPhoto = eventObj.getString("member_photo");
                            String memberAgeHeight = eventObj.getString("member_age_height");
                            String livesIn = eventObj.getString("lives_in");
                            String blockedStatus = eventObj.getString("blocked");
                            String ignoredStatus = eventObj.getString("ignored");
                            String chatPage = eventObj.optString("page", "");

                            Intent chatIntent = new Intent(getActivity(), SocketChatWindow.class);
                            chatIntent.putExtra("MemID", chatMatriId);
                            chatIntent.putExtra("MemName", chatMemberName);
                            chatIntent.putExtra("PhoneHiddenStatus", phoneHiddenStatus);
                            chatIntent.putExtra("MemOnlineStatus", onlineStatus);
                            chatIntent.putExtra("LASTLOGIN", lastLogin);
                            chatIntent.putExtra("PhoneAlreadyViewed", phoneAlreadyViewed);
                            chatIntent.putExtra("MemPhoto", memberPhoto);
                            chatIntent.putExtra("MemAge", memberAgeHeight);
                            chatIntent.putExtra("MemCity", livesIn);
                            chatIntent.putExtra("BLOCKED", blockedStatus);
                            chatIntent.putExtra("IGNORED", ignoredStatus);
                            chatIntent.putExtra("WebAppFromPage", chatPage);

                            // Free member chat trial
                            if (!AppState.getInstance().getMemberType().equals("P"))
                                chatIntent.putExtra("FreeMemberChatTrail", 1);

                            if (getBundle != null && getBundle.getInt("CHATNOTIFICATION", 0) == 1)
                                chatIntent.putExtra("FromPushnotification", true);

                            startActivity(chatIntent);
                            break;
                        case "Threadedview_Vp":
                            String matriId = "", memberName = "", photoProtected = "", HoroAvailable = "", HoroProtected = "", profileGender = "", horoType = "";
                            int position = 0;
                            int FromPagetype = 0;
                            String UnifiedPpProtected = "";
                            String ProfilePhoto = "", City = "";

                            ResetWebAppsFlag(0);
                            matriId = eventObj.getString("matriid");
                            memberName = eventObj.getString("member_name");
                            if (eventObj.getString("communication_id") != null && !eventObj.getString("communication_id").equals("")) {
                                position = eventObj.getInt("communication_id");
                            }
                            photoProtected = eventObj.getString("photo_protected");
                            HoroAvailable = eventObj.getString("horo_available");
                            HoroProtected = eventObj.getString("horo_protected");
                            profileGender = eventObj.getString("profile_gender");
                            horoType = eventObj.getString("horo_type");
                            FromPagetype = eventObj.getInt("from_page_type");
                            UnifiedPpProtected = eventObj.getString("unified_photo_protected");
                            ProfilePhoto = eventObj.getString("member_photo");
                            City = eventObj.getString("lives_in");


                            Intent intentVP = new Intent(getActivity(), UniMoreConversationActivity.class);
                            intentVP.putExtra("MatriId", matriId);
                            if (FromPagetype == 1270)
                                intentVP.putExtra("FROMINBOXPENDING", true);
                            intentVP.putExtra("FromUnifiedSearch", true);
                            intentVP.putExtra("position", position);
                            intentVP.putExtra("Member_Name", memberName);
                            intentVP.putExtra("fromWhichActivity", 1030);
                            intentVP.putExtra("PHOTOPROTECTED_STATUS", photoProtected);
                            intentVP.putExtra("Horo_Check", HoroAvailable);
                            intentVP.putExtra("Horo_Protected", HoroProtected);
                            intentVP.putExtra("viewprofilegender", profileGender);
                            intentVP.putExtra("horoavilable", horoType);
                            intentVP.putExtra("UnifiedPhotoProtected", UnifiedPpProtected);
                            intentVP.putExtra("MEMBER_PHOTO", ProfilePhoto);
                            intentVP.putExtra("Country", City);
                            intentVP.putExtra("State", "");
                            intentVP.putExtra("City", "");
                            intentVP.putExtra("Height", "");
                            intentVP.putExtra("Age", "");

                            startActivity(intentVP);

                            break;

                        case "Dash_StarRassi":
                            ResetWebAppsFlag(0);
                            Intent starRassiDash = new Intent(getActivity(), AddRequestPopup.class);
                            starRassiDash.putExtra("ADDREQUEST", 4);
                            starRassiDash.putExtra("DASHBOARD", true);
                            starRassiDash.putExtra("GAACTION", "Star/Rasi");
                            starRassiDash.putExtra("GALABEL", "Add Star/Rasi");
                            startActivityForResult(starRassiDash, 111);
                            break;
                        case "Dash_EatDrinkSmoke":
                            ResetWebAppsFlag(0);
                            Intent eatSmokeDash = new Intent(getActivity(), AddRequestPopup.class);
                            eatSmokeDash.putExtra("ADDREQUEST", 3);
                            eatSmokeDash.putExtra("DASHBOARD", true);
                            eatSmokeDash.putExtra("GAACTION", "Eating habits");
                            eatSmokeDash.putExtra("GALABEL", "Add eating habits");
                            startActivityForResult(eatSmokeDash, 111);
                            break;
                        case "Dash_AnnualIncome":
                            ResetWebAppsFlag(0);
                            Intent annualIncomeDash = new Intent(getActivity(), AddRequestPopup.class);
                            annualIncomeDash.putExtra("ADDREQUEST", 9);
                            annualIncomeDash.putExtra("DASHBOARD", true);
                            annualIncomeDash.putExtra("GAACTION", "Income details");
                            annualIncomeDash.putExtra("GALABEL", "Add annual income");
                            startActivityForResult(annualIncomeDash, 111);
                            break;
                        case "Dash_Sibling":
                            ResetWebAppsFlag(0);
                            Intent siblingDash = new Intent(getActivity(), ActivityEditProfile.class);
                            siblingDash.putExtra("editpart", 6);
                            PreferenceHelper.createNamed("RememberPassword").putValue("DASHBOARD_SIBLINGS", "Y");
                            startActivityForResult(siblingDash,1392);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "Dash_Hobbies":
                            ResetWebAppsFlag(0);
                            Intent hobbiesDash = new Intent(getActivity(), ActivityEditProfile.class);
                            hobbiesDash.putExtra("editpart", 8);
                            PreferenceHelper.createNamed("RememberPassword").putValue("DASHBOARD_HOBBIES", "Y");
                            startActivityForResult(hobbiesDash, 1397);
                            break;
                        case "Dash_Video_Promotion":
                            ResetWebAppsFlag(0);
                            Intent videoPromotion = new Intent(getActivity(), MyChatActivity.class);
                            startActivity(videoPromotion);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "listing_branch_locator":
                            ResetWebAppsFlag(0);
                            Intent branchLocator = new Intent(getActivity(), BranchLocator.class);
                            if (eventObj.has("FROMPAGE") && eventObj.getString("FROMPAGE") != null && !eventObj.getString("FROMPAGE").equals("")) {
                                branchLocator.putExtra("FROMPAGE", eventObj.getString("FROMPAGE"));
                            } else {
                                branchLocator.putExtra("FROMPAGE", "BANNER");
                            }
                            startActivity(branchLocator);
                            break;
                        case "listing_payment_accept":
                            Context context = BmAppstate.getInstance().getContext();
                            Intent inAppListing = new Intent(context, UpgradeMain.class);
                            inAppListing.putExtra("IntermediateCall", 1);
                            inAppListing.putExtra("source", "");
                            inAppListing.putExtra("InApp", 0);
                            inAppListing.putExtra("fromsrchURL", eventObj.getString("member_photo"));
                            inAppListing.putExtra("Member_Name", eventObj.getString("member_name"));
                            startActivity(inAppListing);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AppState.getInstance().eiacceptpromo = true;
                            break;
                        case "listing_payment_pending":
                            Context contextEiPayment = BmAppstate.getInstance().getContext();
                            Intent eiPayment = new Intent(contextEiPayment, UpgradeMain.class);
                            eiPayment.putExtra("IntermediateCall", 1);
                            eiPayment.putExtra("InApp", 0);
                            eiPayment.putExtra("source", "");
                            eiPayment.putExtra("fromsrchURL", eventObj.getString("member_photo"));
                            eiPayment.putExtra("Member_Name", eventObj.getString("member_name"));
                            startActivity(eiPayment);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AppState.getInstance().eiacceptpromo = true;
                            break;
                        case "chatbot":
                            Intent Explore = new Intent(getActivity(), ExploreWebViewActivity.class);
                            Explore.putExtra("frompage", "chatbot");
                            startActivity(Explore);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "PageClose":
                        case "WebViewClose":


                            if (eventObj.has("EIINTERMEDIATE") && eventObj.getString("EIINTERMEDIATE") != null && !eventObj.getString("EIINTERMEDIATE").equals(""))
                                Constants.MAILBOX_REFRESH_FLAG = true;

                            if (eventObj.has("LOADED_PAGE_FINISH") && eventObj.getString("LOADED_PAGE_FINISH") != null && !eventObj.getString("LOADED_PAGE_FINISH").equals(""))
                                LOADED_PAGE_FINISH = 0;
                            mActivityCallback.finishActivity();
                            break;
                        case "Reg_NewPpPageClose":
                            if (AppState.getInstance().frommobverifyskip == 0 && AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                                Context newPpContext = BmAppstate.getInstance().getContext();
                                Intent nxtucActivity = new Intent(newPpContext, BulkEiPromo.class);
                                startActivity(nxtucActivity);
                            } else {
                                if (FormState.currentPage == 98 && AppState.getInstance().MemProfilecreatedfor != 8 && AppState.getInstance().MemProfilecreatedfor != 9) {
                                    Context popUpcontext = BmAppstate.getInstance().getContext();
                                    Intent uCintent = new Intent(popUpcontext, UpgradeMain.class);
                                    uCintent.putExtra("parentreg", true);
                                    uCintent.putExtra("bywhom", ShortlistState.byWhom);
                                    uCintent.putExtra("ENABLEGAMOOGA", 0);
                                    getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                    startActivity(uCintent);
                                } else {
                                    Intent homeScreen = new Intent(getActivity(), HomeScreen.class);
                                    startActivity(homeScreen);
                                }
                            }
                            mActivityCallback.finishActivity();
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_PPONBOARD", "0");
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_TIME", "0");
                            break;
                        case "REGISTRATIONPAYMENTSKIP":
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_PAYMENT", "0");
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_TIME", "0");
                            mActivityCallback.finishActivity();
                            break;
                        case "listing_payment_third_banner":
                            Intent thirdBanner = new Intent(getActivity(), UpgradeMain.class);
                            thirdBanner.putExtra("source", eventObj.getString("source"));
                            thirdBanner.putExtra("InApp", 0);
                            thirdBanner.putExtra("asistedpromo", Integer.parseInt(eventObj.getString("position")));
                            startActivity(thirdBanner);
                            break;
                        case "Dash_AwaitResp":
                        case "menu_inbox":
                        case "Menu_Received":
                        case "Dash_Remind":
                        case "Menu_Accept":
                            if(!eventName.equals("menu_inbox")) {
                                Constants.PRIMEENABLED = 0;
                            }
                            try {
                                Constants.PRIMEENABLED = Integer.parseInt(eventObj.getString("primetooglestatus"));
                                landingPrimeTab = eventObj.getString("primetooglestatus");
                            } catch (Exception primeError) {
                                primeError.printStackTrace();
                            }
                            ResetWebAppsFlag(0);
                            HomeScreen.moveToInAppNotify = false;
                            if (eventName.equalsIgnoreCase("menu_inbox") || eventName.equalsIgnoreCase("Dash_AwaitResp")) {
                                HomeScreen.moveToMailbox = true;
                            } else if (eventName.equalsIgnoreCase("Menu_Received")) {
                                HomeScreen.MovetoMailboxpending = true;
                            } else if (eventName.equalsIgnoreCase("Menu_Accept")) {
                                HomeScreen.MovetoMailboxAccept = true;
                            } else if (eventName.equalsIgnoreCase("Dash_Remind")) {
                                HomeScreen.MovetoMailboxSent = true;
                            }
                            NotificationUtil.NOTIFY_COUNT = eventObj.getInt("InappCount");
                            if (NotificationUtil.NOTIFY_COUNT > 0) {
                                weakHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HomeScreen.setmenu_badge(3, NotificationUtil.NOTIFY_COUNT);
                                    }
                                }, 500);
                            }
                            mActivityCallback.changeBottomView();
                            break;
                        case "inapp_listing":
                            ResetWebAppsFlag(0);
                            HomeScreen.moveToInAppNotify = true;
                            HomeScreen.moveToMailbox = false;
                            HomeScreen.MovetoMailboxAccept = false;
                            HomeScreen.MovetoMailboxpending = false;
                            HomeScreen.MovetoMailboxSent = false;
                            AppState.getInstance().MAILBOX_COUNT = eventObj.optInt("MailboxCount", 0);
                            if (AppState.getInstance().MAILBOX_COUNT > 0) {
                                weakHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HomeScreen.setmenu_badge(2, AppState.getInstance().MAILBOX_COUNT);
                                    }
                                }, 500);
                            }
                            mActivityCallback.changeBottomView();
                            break;
                        case "Dash_AwaitResp_AddPhoto":
                            ResetWebAppsFlag(0);
                            Intent intentAddPhoto = new Intent(getActivity(), AddPhotoScreen.class);
                            intentAddPhoto.putExtra("AddPhotoPageSource", "DashboardFragment");
                            startActivity(intentAddPhoto);
                            break;
                        case "Dash_AwaitResp_AddDetail":
                            ResetWebAppsFlag(0);
                            Bundle mProfileBundleDetail = new Bundle();
                            mProfileBundleDetail.putInt("OwnProfile", 1048);
                            mProfileBundleDetail.putInt("page_type", 1048);
                            mProfileBundleDetail.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            mProfileBundleDetail.putString("Member_Name", AppState.getInstance().getMemberName());
                            Intent mProfileIntentDetail = new Intent(getActivity(), OwnProfileEdit.class);
                            mProfileIntentDetail.putExtra("OwnProfileBundle", mProfileBundleDetail);
                            startActivity(mProfileIntentDetail);
                            break;
                        case "Menu_MembershipDetails":
                            ResetWebAppsFlag(0);
                            Intent setting = new Intent(getActivity(), SettingsFragment.class);
                            setting.putExtra("FRM", "FRM_DASHBOARD");
                            startActivity(setting);
                            break;
                        case "Menu_YourNotes":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), NotesActivity.class));
                            break;
                        case "Menu_Chats":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), MyChatActivity.class));
                            break;
                        case "MAILTO":
                            Intent mail = new Intent(Intent.ACTION_SEND);
                            mail.setType("message/rfc822");
                            mail.putExtra(Intent.EXTRA_EMAIL, new String[]{eventObj.getString("EmailId")});
                            mail.putExtra(Intent.EXTRA_SUBJECT, "");
                            mail.putExtra(Intent.EXTRA_TEXT, "");
                            try {
                                startActivity(Intent.createChooser(mail, "Send mail..."));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "DIALPAD":
                            Intent dialPad = new Intent(Intent.ACTION_DIAL);
                            dialPad.setData(Uri.parse("tel:" + eventObj.getString("MobileNumber")));
                            startActivity(dialPad);
                            break;
                        case "WebViewURL":
                            Intent webViewUrlIntent = new Intent(Intent.ACTION_VIEW);
                            webViewUrlIntent.setData(Uri.parse(eventObj.getString("URL")));
                            startActivity(webViewUrlIntent);
                            break;
                        case "Report_Profile":
                            String reportMatriid = "";
                            ResetWebAppsFlag(0);
                            reportMatriid = eventObj.getString("matriid");
                            Intent reportReason = new Intent(getActivity(), ReportAbuseActivity.class);
                            reportReason.putExtra("FRM_VIEWPROFILE_MATRIID", "" + reportMatriid);
                            startActivity(reportReason);
                            break;
                        case "Add_Identity":
                        case "Add_PhotoBadge":
                        case "Add_SalaryBadge":
                        case "Add_EducationBadge":
                            ResetWebAppsFlag(0);

                            Intent trustBadge = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            if (eventName.equalsIgnoreCase("Add_PhotoBadge")) {
                                trustBadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "2");
                            } else if (eventName.equalsIgnoreCase("Add_SalaryBadge")) {
                                trustBadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "3");
                            } else if (eventName.equalsIgnoreCase("Add_EducationBadge")) {
                                trustBadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "4");
                            }
                            startActivity(trustBadge);
                            break;
                        case "Add_TrustBadge":
                            ResetWebAppsFlag(0);
                            Intent AddTrustbadge = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            startActivity(AddTrustbadge);
                            break;
                        case "View_Astromatch":
                            ResetWebAppsFlag(0);
                            String AstroMatriid = "", MemberName = "", Url = "";
                            AstroMatriid = eventObj.getString("matriid");
                            MemberName = eventObj.getString("member_name");
                            Url = eventObj.getString("horo_match_url");
                            AppState.getInstance().View_astromatch_url = Url;
                            Intent intAstromatch = new Intent(getActivity(), WebViewActivity.class);
                            intAstromatch.putExtra("ASTROENABLE", 1);
                            intAstromatch.putExtra("MEM_NAME", MemberName);
                            intAstromatch.putExtra("HoroUrlData", Url);
                            intAstromatch.putExtra("WebViewTymlivepe", 1281);
                            intAstromatch.putExtra("VIEWMATRIID", AstroMatriid);
                            intAstromatch.putExtra("DISPLAYPOP", false);
                            startActivity(intAstromatch);
                            break;
                        case "View_Horoscope":
                            ResetWebAppsFlag(0);
                            int horoscope_type = 0;
                            String horoscope_url = "", matri_id1 = "", member_name = "";
                            int from_own_view_profile = 0;
                            horoscope_type = eventObj.getInt("horo_type");
                            horoscope_url = eventObj.getString("horo_url");
                            matri_id1 = eventObj.getString("matri_id");
                            member_name = eventObj.getString("member_name");
                            from_own_view_profile = eventObj.getInt("from_own_view_profile");
                            Intent intHoroscope = new Intent(getActivity(), WebViewActivity.class);
                            intHoroscope.putExtra("HoroType", horoscope_type);
                            intHoroscope.putExtra("FROMPAGE", 1);
                            intHoroscope.putExtra("DOWNLOAD", true);
                            if (eventObj.has("DOWNLOADURL") && eventObj.getString("DOWNLOADURL") != null && !eventObj.getString("DOWNLOADURL").equals("")) {
                                intHoroscope.putExtra("DOWNLOADURL", eventObj.getString("DOWNLOADURL"));
                            }
                            intHoroscope.putExtra("DISPLAYPOP", false);
                            intHoroscope.putExtra("VIEWMATRIID", matri_id1);
                            intHoroscope.putExtra("MEM_NAME", member_name);
                            intHoroscope.putExtra("DISPLAYPOP", false);
                            if (AppState.getInstance().getMemberMatriID().equals(matri_id1)) {
                                intHoroscope.putExtra("SameGender", 1);
                                intHoroscope.putExtra("FromViewToWeb", 1);
                            }
                            if (from_own_view_profile == 1) {
                                intHoroscope.putExtra("FROMOWNVIEW", from_own_view_profile);
                            }
                            intHoroscope.putExtra("HoroUrlData", horoscope_url);
                            intHoroscope.putExtra("WebViewTymlivepe", 1034);
                            startActivity(intHoroscope);
                            break;
                        case "ManagePhoto":
                        case "ManageVideo":
                            Intent managePhoto = new Intent(getActivity(), ManagePhotos.class);
                            if (eventName.equals("ManageVideo")) {
                                managePhoto.putExtra("VideoUploadNotify", true);
                            }
                            managePhoto.putExtra("page_type", 1079);
                            startActivity(managePhoto);
                            break;
                        case "Add_Photo":
                            ResetWebAppsFlag(0);
                            Intent addPhotoDash = new Intent(getActivity(), AddPhotoScreen.class);
                            startActivity(addPhotoDash);
                            break;
                        case "Menu_HelpCenter":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                            break;
                        case "Menu_Settings":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), SettingsFragment.class));
                            break;
                        case "Menu_QickTour":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), DemoView.class));
                            break;
                        case "Menu_Rating":
                            ResetWebAppsFlag(0);
                            Intent rateintent = new Intent(Intent.ACTION_VIEW);
                            rateintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            rateintent.setData(Uri.parse("market://details?id=com."+Constants.PACKAGE_NAME));
                            if(AppRate.MyStartActivity(getActivity(),rateintent))
                                rateintent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com."+Constants.PACKAGE_NAME));
                            break;
                        case "Menu_Success":
                            ResetWebAppsFlag(0);
                            Intent intSuccess = new Intent(getActivity(), SuccessStories.class);
                            startActivity(intSuccess);
                            break;
                        case "Menu_WeddingPartner":
                            ResetWebAppsFlag(0);
                            Intent intWeddingPartner = new Intent(getActivity(), WeddingPartnerActivity.class);
                            startActivity(intWeddingPartner);
                            break;
                        case "Menu_WeddingServices":
                            ResetWebAppsFlag(0);
                            Intent intWeddingService = new Intent(getActivity(), WeddingServiceActivity.class);
                            if (!eventObj.getString("selected_id").equals("")) {
                                intWeddingService.putExtra("source", Integer.parseInt(eventObj.getString("selected_id")));
                            }
                            intWeddingService.putExtra("frompage", "BM-APP-DASHMENU");
                            JSONArray jsonArray = eventObj.getJSONArray("details");
                            ArrayList<String> weddingLink = new ArrayList<>();
                            ArrayList<String> weddingName = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject webAppsObj = jsonArray.getJSONObject(i);
                                weddingLink.add(webAppsObj.getString("url"));
                                weddingName.add(webAppsObj.getString("name"));
                            }
                            intWeddingService.putStringArrayListExtra("weddinglink", weddingLink);
                            intWeddingService.putStringArrayListExtra("weddingName", weddingName);
                            startActivity(intWeddingService);
                            break;
                        case "Menu_SafeWihtUs":
                            ResetWebAppsFlag(0);
                            Intent intSafeMatrimony;
                            String SafeMatrimonyUrl = (String) PreferenceHelper.create().getValueOrDefault("SAFETYCOMURL", "");
                            if (SafeMatrimonyUrl != null && !SafeMatrimonyUrl.equals(""))
                                SafeMatrimonyUrl = Constants.getDecryptText(SafeMatrimonyUrl);
                            if (!SafeMatrimonyUrl.equalsIgnoreCase("")) {
                                intSafeMatrimony = new Intent(getActivity(), WebViewActivity.class);
                                intSafeMatrimony.putExtra("HoroUrlData", SafeMatrimonyUrl);
                                intSafeMatrimony.putExtra("WebViewTymlivepe", 1513);
                                intSafeMatrimony.putExtra("DISPLAYPOP", false);
                                startActivityForResult(intSafeMatrimony, 1513);
                            }
                            break;
                        case "Menu_SafeMatrimony":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), SafeMatrimonyActivity.class));
                            break;
                        case "Menu_YourCalls":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), CallHistoryLogActivity.class));
                            break;
                        case "Menu_Rewards":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            break;
                        case "Menu_PersonalizedServices":
                            ResetWebAppsFlag(0);
                            Intent intService = new Intent(getActivity(), ServicesActivity.class);
                            intService.putExtra("source", "71");
                            startActivity(intService);
                            break;
                        case "listing_payment":
                            Intent upIntent;
                            upIntent = new Intent(getActivity(), UpgradeMain.class);
                            if (eventObj.has("FromInApp") && eventObj.getString("FromInApp") != null && !eventObj.getString("FromInApp").equals("")) {
                                upIntent.putExtra("InApp", 1);
                            } else {
                                upIntent.putExtra("InApp", 0);
                            }
                            startActivity(upIntent);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "getRegisterId":
                            final JSONObject RegIdObj = new JSONObject();
                            RegIdObj.put("permissionname", "DEVICEREGID");
                            RegIdObj.put("deviceId", AppState.getInstance().getRegId());
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("ddddddd", RegIdObj.toString());
                                    mBinding.wvWebApps.loadUrl("javascript:" + "getAppPermissionDetails(" + RegIdObj.toString() + ")");
                                }
                            });
                            break;
                        case "getAppPermission":
                            if (Build.VERSION.SDK_INT >= 23) {
                                int registerResult = Constants.checkPermissions(getActivity(), eventObj.getString("permissionname"));
                                final JSONObject permissonObj = new JSONObject();
                                AppState.getInstance().PermissionName = eventObj.getString("permissionname");
                                permissonObj.put("ispermissiongranted", Integer.toString(registerResult));
                                permissonObj.put("permissionname", eventObj.getString("permissionname"));
                                if (registerResult == 1)
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("ddddddd", permissonObj.toString());
                                            mBinding.wvWebApps.loadUrl("javascript:" + "getAppPermissionDetails(" + permissonObj.toString() + ")");
                                        }
                                    });
                                else {
                                    WebAppPermission = 1;
                                }
                            }
                            break;
                        case "Menu_PrivacyPolicy":
                            ResetWebAppsFlag(0);
                            Intent intentprivacyPolicy = new Intent(getActivity(), WebViewActivity.class);
                            intentprivacyPolicy.putExtra("HoroType", 0);
                            intentprivacyPolicy.putExtra("HoroUrlData", "https://www."+Constants.PACKAGE_NAME+".com/privacy.php?COUNTRYCODE=" + AppState.getInstance().CN + "&APPTYPE=" + Constants.APPTYPE);
                            intentprivacyPolicy.putExtra("WebViewTymlivepe", 1120);
                            intentprivacyPolicy.putExtra("DISPLAYPOP", false);
                            startActivity(intentprivacyPolicy);
                            break;
                        case "DeleteProfile":
                            Intent intentdelete = new Intent(getActivity(), SettingsFragment.class);
                            intentdelete.putExtra("From", "SERVEFAQ");
                            startActivity(intentdelete);
                            break;
                        case "ResetPassword":
                            Intent changepwd = new Intent(getActivity(), ChangePasswordActivity.class);
                            startActivity(changepwd);
                            break;
                        case "Discover":
                            Intent discover = new Intent(getActivity(), DiscoverActivity.class);
                            discover.putExtra("FROM_SEC_DISCOVER", eventObj.getString("SelectedSection"));
                            discover.putExtra("FROM_DASHBOARD", eventObj.getString("ReturnValue"));
                            startActivity(discover);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "StrictFilter":
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("OwnProfile", 1048);
                            mBundle.putInt("page_type", 1048);
                            mBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            mBundle.putString("Member_Name", AppState.getInstance().getMemberName());
                            Intent strictIntent = new Intent(getActivity(), OwnProfileEdit.class);
                            strictIntent.putExtra("OwnProfileBundle", mBundle);
                            strictIntent.putExtra("StrictFilterClick", 1);
                            startActivity(strictIntent);
                            break;
                        case "Payment_Success":
                            PreferenceHelper.create().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                            Intent paysuccess = new Intent(getActivity(), PaymentSuccess.class);
                            startActivity(paysuccess);
                            break;
                        case "PaymentBackClear":
                            PaymentGoBack = 0;
                            break;
                        case "PaymentBack":
                            PaymentGoBack = 1;
                            break;
                        case "ReloadVideo":
                            if(getActivity() != null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppState.getInstance().videoProfileUploading = "";
                                        Intent intent = new Intent(getActivity(), ManagePhotos.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });
                            }
                            break;
                        case "UpdateContact":
                            Intent udateContact = new Intent(getActivity(), ProfileContactInfo.class);
                            startActivity(udateContact);
                            break;
                        case "PRIME_MAILBOX":
                            ResetWebAppsFlag(0);
                            landingMailTab = eventObj.getString("PrimeSection");
                            landingPrimeTab = eventObj.getString("PRIMETAB");
                            HomeScreen.explorePrime = true;
                            mActivityCallback.changeBottomView();
                            break;
                        case "chat_us":
                            if (AppState.getInstance().getFreshchatflag() != 1) {
                                return;
                            }
                            try {
                                AppState.getInstance().TOTALCNTFRESHCHAT = 0;
                                Freshchat.showConversations(getActivity());
                            } catch (Exception e) {
                            }
                            break;
                        case "Dash_FemaleSafty":
                            ResetWebAppsFlag(0);
                            Intent FemaleSafety = new Intent(getActivity(), ExploreWebViewActivity.class);
                            FemaleSafety.putExtra("ExploreUrlData", eventObj.optString("Privacy_URL"));
                            FemaleSafety.putExtra("WebViewTymlivepe", 1613);
                            FemaleSafety.putExtra("ONPAGEFINISHED" , 1);
                            startActivity(FemaleSafety);
                            break;
                        case "female_safe_wsmp":
                        case "female_safe_wvmp":
                            ResetWebAppsFlag(0);
                            String AcceptableMatchFlag = (String) PreferenceHelper.create().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0");
                            if (AcceptableMatchFlag.equals("1")) {
                                String weburl3 = AppState.getInstance().getWebAppsBaseUrl();
                                if (!weburl3.equals("")) {
                                    JSONObject searchInAppObj = new JSONObject();
                                    searchInAppObj.put("InApp", 1);
                                    Intent searchIntent3 = new Intent(getActivity(), WebAppsActivity.class);
                                    weburl3 = weburl3 + "/16/" + Config.getInstance().bmUrlEncode(searchInAppObj.toString()) + "/";
                                    searchIntent3.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, weburl3);
                                    searchIntent3.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                    startActivity(searchIntent3);

                                }
                            } else {
                                Intent inappIntent = new Intent(getActivity(), ContactFilterNew.class);
                                startActivity(inappIntent);
                            }
                            break;
                        default:
                            break;
                        case "ShareProfile":
                            shareProfile(getActivity(), eventObj.getString("ShareProfileURL"));
                            break;
                        case "PayBranchLocation":
                        case "near_you_popup" :
                            if(eventName.equalsIgnoreCase("near_you_popup")){
                                LocationEnabled = 1;
                            }else if(eventName.equalsIgnoreCase("PayBranchLocation")){
                                LocationEnabled = 2;
                            }else {
                                LocationEnabled = 0 ;
                            }
                            if (mFusedLocationClient == null) {
                                // Create a FusedLocationProviderClient.
                                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                            }
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Constants.checkPermissions(getActivity(), "LOCATION") == 1) {
                                    checkLocationSettings();
                                }
                            } else {
                                checkLocationSettings();
                            }
                            break;
                        case "VP_unlockdetails" :
                        case "SVP_Bottom_Link":
                            ResetWebAppsFlag(0);
                            Context contextUnlock = BmAppstate.getInstance().getContext();
                            Intent unlockIntent = new Intent(contextUnlock, UpgradeMain.class);
                            unlockIntent.putExtra("fromsrchURL", eventObj.getString("member_photo"));
                            unlockIntent.putExtra("InApp",0);
                            unlockIntent.putExtra("Member_Name", eventObj.getString("member_name"));
                            startActivity(unlockIntent);
                            getActivity().overridePendingTransition(R. anim. anim_window_in, R. anim.anim_window_out);
                            break;
                        case "MoveToSplash":
                            ResetWebAppsFlag(0);
                            HomeScreen.DashBoardDirectUrl = "";
                            getActivity().finish();
                            movetoSplash();
                            break;

                        case "Payment":
                            ResetWebAppsFlag(0);
                            Intent upgradeIntent2 = new Intent(getActivity(), UpgradeMain.class);
                            upgradeIntent2.putExtra("InApp", 0);
                            startActivity(upgradeIntent2);
                            break;
                        case "rmwhatsapp" :
                            openWhatsApp("", eventObj.getString("viewPhone"), eventObj.getString("msg"), false);
                            break;
                        case "viewphwhatsapp" :
                            openWhatsApp(eventObj.getString("countryCode"),eventObj.getString("whatsappNo"), eventObj.getString("msg") , true);
                            break;
                        case "listing_addon_payment" :
                            if (eventObj.getString("STATUS") != null && eventObj.getString("STATUS").equalsIgnoreCase("Success")) {
                                mActivityCallback.finishActivity();
                                Intent paySuccess = new Intent(getActivity(), PaymentSuccess.class);
                                startActivity(paySuccess);
                            } else {
                                pckid = Integer.parseInt(eventObj.getString("PKGID"));
                                pckname = eventObj.getString("PKGNAME");
                                pckrate = Integer.parseInt(eventObj.getString("PKGRATE"));
                                pckgdiscountrate = eventObj.getString("PKGDISCOUNTEDRATE");
                                final Bundle bnd = new Bundle();
                                bnd.putString("urlConstant", "");
                                final Call<MembershipParser> mCall = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[0])));
                                ApiClient.getInstance().enqueueRequest(mCall, mListener, 1259);
                            }
                            break;
                        case "add_institution":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.instance.showSelectionDialog(getActivity(), 1, new DialogManager.SelectionListener() {
                                        @Override
                                        public void getSelectedValue(String selectedValue, String selectedKey) {
                                            updateField(1, selectedValue, selectedKey, 7);
                                        }
                                    });
                                }
                            });
                            break;
                        case "add_organization":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.instance.showSelectionDialog(getActivity(), 0, new DialogManager.SelectionListener() {
                                        @Override
                                        public void getSelectedValue(String selectedValue, String selectedKey) {
                                            updateField(0, selectedValue, selectedKey, 8);
                                        }
                                    });
                                }
                            });
                            break;
                        case "TakeSurvey":
                            String surveyUrl = eventObj.optString("SURVEYURL", "");
                            if (!surveyUrl.equals("")) {
                                PreferenceHelper.createNamed("RememberPassword").saveValue("SURVEYURL", surveyUrl);
                                Intent surveyIntent = new Intent(getActivity(), WebViewActivity.class);
                                surveyIntent.putExtra("HoroUrlData", surveyUrl);
                                surveyIntent.putExtra("WebViewTymlivepe", 1195);
                                startActivityForResult(surveyIntent, 1368);
                                PreferenceHelper.create().putValue("survey_close_" + AppState.getInstance().getMemberMatriID(), 1);
                            }
                            break;
                        case "PaymentSecondPage":
                            String secondPageUrl = eventObj.getString("SecondPageURL");
                            Intent secondPageIntent = new Intent(getActivity(), PaymentWebViewActivity.class);
                            secondPageIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, secondPageUrl);
                            startActivity(secondPageIntent);
                            break;
                        case "pcs_lifestyle":
                            Intent pcsLifestyleIntent = new Intent(getActivity(),AddDetailPopup.class);
                            pcsLifestyleIntent.putExtra("ADDDETAIL","1");
                            getActivity().startActivity(pcsLifestyleIntent);
                            break;

                        case "upload_document":
                            Intent docUploadIntent = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            Constants.fromPrimeIntermediate = true;
                            docUploadIntent.putExtra(Constants.KEY_FROM_WEBAPPS_EVENT, true);
                            docUploadIntent.putExtra(Constants.KEY_ID_WEBAPPS_EVENT_DATA, response);
                            startActivity(docUploadIntent);
                            break;

                        case "PhotoPrivacy":
                            Intent privacySettingIntent = new Intent(getActivity(), PrivacyTab.class);
                            privacySettingIntent.putExtra("FromPrivacy", "Photo");
                            startActivity(privacySettingIntent);
                            break;

                        case "privacy_settings":
                            Intent privacySettingsIntent = new Intent(getActivity(), PrivacyTab.class);
                            startActivity(privacySettingsIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AnalyticsManager.sendScreenViewFA(getActivity(), "PrivacySettings");
                            break;

                        case "UPI-PAYMENT":
                            PreferenceHelper.create().putValue("Mem_Mobile", Constants.getEncryptText(eventObj.optString("MOBILENO", "")));
                            PreferenceHelper.create().putValue("Mem_Email", Constants.getEncryptText(eventObj.optString("EMAILID", "")));
                            if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(getActivity()).size() > 0) {
                                String AddonParam = eventObj.getString("ADDONPARAM") != null ? eventObj.getString("ADDONPARAM") : "";
                                AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS = eventObj.optString("ADDONKEY","");
                                Call<PaymentOrderResponse> mCallRazor = RetroApiCall.generatePayTMChecksum(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1383, new String[]{String.valueOf(eventObj.optString("PACKAGE","0")), AddonParam, "Razorpay"})));
                                ApiClient.getInstance().enqueueRequest(mCallRazor, mListener, 1383);
                                break;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                                }
                            });
                            Toast.makeText(getActivity(), getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                            break;

                        case "getDecryptDetails":
                            final String decryptData = Constants.getDecryptText(eventObj.getString("data"));
                            final String matrid = eventObj.optString("matrid", "");
                            final String type = eventObj.optString("type", "");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("data", decryptData);
                                        if (matrid != null && !matrid.equals("")) {
                                            object.put("matrid", matrid);
                                        }
                                        if (type != null && !type.equals("")) {
                                            object.put("type", type);
                                        }
                                        mBinding.wvWebApps.loadUrl("javascript:decryptDetails(" + object + ")");
                                    } catch (JSONException ignored) {
                                    }
                                }
                            });
                            break;

                        case "galleryscreen":
                            final String screenshotType = eventObj.optString("type", "");
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (screenshotType.equalsIgnoreCase("open")) {
                                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                                        } else {
                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                                        }
                                    }
                                });
                            }
                            break;
                    }
                } catch (JSONException err) {
                    ExceptionTrack.getInstance().TrackLog(err);
                }
            }
        }
    }
}

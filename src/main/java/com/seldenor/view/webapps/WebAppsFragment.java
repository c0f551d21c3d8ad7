/*
 * Hosts a WebView that shows the app's web pages and acts as the native end of a JavaScript
 * bridge. The page posts JSON events to two interface objects, and the fragment answers by
 * starting native screens, writing preferences, sending Retrofit requests or calling page
 * functions through javascript: URLs. onCreateView inflates the binding. onActivityCreated then
 * configures the WebView and its client, and loadPage shows a per-page placeholder and loads the
 * URL from the arguments. Static fields share the WebView, the progress dialog and the update
 * manager with static helpers such as the in-app update flow. Activity results, location fixes and
 * network replies come back through onActivityResult, a LocationCallback and onReceiveResult, and
 * each of these ends in a page call.
 */
package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.prefs.PreferenceHelper;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.home.HomeScreen;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONException;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.text.UiUtils;
import com.seldenor.AppState;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Config;
import com.seldenor.login.SplashScreen;
import com.seldenor.videoprofile.VideoRecordActivity;
import java.net.URLEncoder;
import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.provider.Telephony;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.model.MembershipParser;
import app.model.GenericResponse;
import app.model.PaymentOrderResponse;
import com.seldenor.upgrade.PaymentOptions;
import java.util.Calendar;
import java.util.List;
import retrofit2.Call;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import com.seldenor.AppRate;
import com.seldenor.common.WebAppClient;
import com.seldenor.videoprofile.VideoTrimActivity;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.ProfileContactInfo;
import com.seldenor.home.BranchLocator;
import com.seldenor.revamplogin.ChangePasswordActivityNew;
import com.seldenor.home.HelpCenterActivity;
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
import com.google.android.gms.location.LocationServices;
import com.razorpay.BaseRazorpay;
import org.json.JSONArray;
import app.dialog.DialogManager;
import app.payment.FormState;
import app.payment.ShortlistState;

/**
 * The fragment is its own ResultCallback through mListener. Every request enqueued here comes back
 * to onReceiveResult or onReceiveError with the task number it was enqueued under: 1190, 1219,
 * 1259 or 1383.
 */
public class WebAppsFragment extends Fragment implements ResultCallback {

    /**
     * Set to this fragment's WebView in onActivityCreated. The static update helpers and
     * AppUpdateEventRender reach the page only through this field, so they act on whichever
     * instance was set up last and fail if none has been.
     */
    public static WebView WebAppsWebView;
    /**
     * Becomes 1 when the page's getAppPermission check returns anything but 1. Nothing in this
     * class sets it back to 0.
     */
    public static int WebAppPermission = 0;
    public static String UPIFailureReason = "";
    /**
     * PRIME_MAILBOX writes both fields, and the mailbox menu events also write landingPrimeTab,
     * just before the host is asked to change its bottom view. This class only writes them.
     */
    public static String landingMailTab = "";
    public static String landingPrimeTab = "";
    public static String retakeBtnPresses = "0";

    /**
     * Check_Update makes a new manager on every call. The listener is built once by listen_state
     * and registered with each new manager. mAppUpdateInfo keeps the last info delivered, so the
     * prompt's button can start the flow from it.
     */
    public static AppUpdateManager mAppUpdateManager;
    public static InstallStateUpdatedListener installStateUpdatedListener;
    public static AppUpdateInfo mAppUpdateInfo;

    /**
     * Replaced by a new ProgressDialog each time onActivityCreated runs. It is shown for pages
     * without a placeholder and while a picked video is copied. onPageFinished, page_rendered or
     * the end of the copy dismisses it.
     */
    public static ProgressDialog dialog;

    /**
     * Keeps the last VOIP or videoChat event so that moveVoiceCallActivity can read the callee's
     * fields once the permission check passes.
     */
    private JSONObject mVoipObject;
    private FragmentWebAppsBinding mBinding;
    private String PCSEventName_IO = "";
    /**
     * Set to 1 after the page sends PaymentBack and to 0 after PaymentBackClear. While it is 1,
     * the back key steps back in WebView history instead of asking the page.
     */
    private int PaymentGoBack;
    /**
     * Carries a JSON payload to the page. doInBackground returns its first argument unchanged, and
     * onPostExecute, which runs on the main thread, passes it to the page's InappUpdateProgress
     * function. inappEvent is its only user in this class.
     */
    public static class AppUpdateEventRender extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... strings) {
            // Only the first argument is used. execute must receive at least one string or this
            // throws ArrayIndexOutOfBoundsException; inappEvent always passes exactly one.
            return strings[0];
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String strings) {
            // The JSON text is spliced in without quotes, so the page receives an object literal,
            // for example InappUpdateProgress({"event_name":"inapp_update","status":"1"}).
            WebAppsWebView.loadUrl("javascript:InappUpdateProgress(" + strings + ")");
        }

        @Override
        public void onProgressUpdate(String... values) {
        }
    }

    /**
     * Reports an update step to the page as {"event_name":"inapp_update","status":eventVal}. In
     * this class, "1" is sent when an update is found or the flow returns without RESULT_OK, and
     * "2" when the flow returns RESULT_OK. "4" comes from the install listener and from the later
     * branches of Check_Update_Status.
     */
    public static void inappEvent(String eventVal) {
        JSONObject inappObj = new JSONObject();
        try {
            inappObj.put("event_name", "inapp_update");
            inappObj.put("status", eventVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppUpdateEventRender().execute(inappObj.toString());
    }

    /**
     * Runs only when the Inapp_update preference is "1", and page_rendered calls it only for the
     * dashboard page. After 100 ms it chooses between a full check that may prompt the user
     * (Check_Update with HOME) and a status-only report (Check_Update_Status). The choice depends
     * on the launch count and on the prompt counter that Update_Dialog advances.
     */
    private void inappUpdate() {
        try {
            if (((String) new PreferenceHelper().getValueOrDefault("Inapp_update", "0")).equals("1")) {
                // The preference must hold an Integer for this cast. A ClassCastException lands in
                // the outer catch and skips the whole check.
                final int  loginCount = (Integer) new PreferenceHelper().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: launch count 4 with IN_APP_UPDATE_COUNT "0" or "1" takes the
                        // prompt path. Count 5, or counter "2" at any count, takes the status-only
                        // path. Each prompt shown moves the counter up one step and stops at "2",
                        // so within this class at most two prompts appear through this path.
                        if ((loginCount % 2 == 0) && (new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("0")) {
                            Check_Update(getActivity(), "HOME");
                        } else if ((loginCount % 2 == 0) && (new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("1")) {
                            Check_Update(getActivity(), "HOME");
                        } else if ((new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("2")) {
                            Check_Update_Status(getActivity());
                        } else {
                            Check_Update_Status(getActivity());
                        }

                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches update info asynchronously and acts on the main thread. If an update is available
     * and eligible, the HOME tag shows the prompt sheet, while any other tag starts the flexible
     * flow at once under request code 1510. If no update is offered but an earlier download has
     * finished, the install sheet appears instead. s must not be null, and setup exceptions are
     * only logged.
     */
    public static void Check_Update(final Activity activity, final String s) {
        try {
            // onActivityResult matches 1510 to report the flow's outcome to the page.
            // Update_Dialog starts its flow with the same literal.
            int REQUEST_CODE_UPDATE = 1510;
            mAppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);

            // Both branches end with the listener registered on the new manager. The else branch
            // first builds the listener, capturing this call's activity, and later calls keep
            // using that activity.
            if (installStateUpdatedListener != null) {
                mAppUpdateManager.registerListener(installStateUpdatedListener);
            } else if (installStateUpdatedListener == null) {
                listen_state(activity);
                mAppUpdateManager.registerListener(installStateUpdatedListener);
            }
            // Requests the current update info from Play.
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    mAppUpdateInfo = appUpdateInfo;
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        try {
                            Log.d("INAPPUPDATE", "update available");
                            // inappUpdate passes HOME, and the page's inapp_update event passes
                            // DASH_BOARD. Only the page-triggered check therefore starts the
                            // download without showing the prompt sheet.
                            if (s.equals("HOME")) {
                                inappEvent("1");
                                Update_Dialog(activity);
                            } else {
                                mAppUpdateManager.startUpdateFlowForResult(mAppUpdateInfo, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE);
                                inappEvent("1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        Log.d("INAPPUPDATE", "update downloaded");
                        install_Update(activity, mAppUpdateManager);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds the listener; Check_Update registers it. On DOWNLOADED it shows the install
     * sheet and reports "4". On INSTALLED it reports "4" and unregisters itself from the current
     * manager. Other states are ignored. Check_Update builds the listener only while the field is
     * null, so the activity captured here is used for every later sheet.
     */
    public static void listen_state(final Activity activity) {
        try {
            installStateUpdatedListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState installState) {
                    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                        Log.d("INAPPUPDATE", "update Downloaded");
                        install_Update(activity, mAppUpdateManager);
                        inappEvent("4");
                    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                        Log.d("INAPPUPDATE", "update install");
                        inappEvent("4");
                        if (mAppUpdateManager != null) {
                            // The field stays non-null after unregistering, so the next
                            // Check_Update registers this same listener with its new manager.
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the prompt sheet and advances IN_APP_UPDATE_COUNT from "0" to "1" or from "1" to "2"
     * each time it appears; any other value is left alone. The install button starts the flexible
     * flow from the static manager and info that Check_Update stored, then closes the sheet. A
     * failure to start the flow is only logged.
     */
    public static void Update_Dialog(final Activity activity) {
        try {
            final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update);
            dialog.setTitle("Update Available...");
            Button install = (Button) dialog
                    .findViewById(R.id.button_install);
            TextView text_sub_header = (TextView) dialog
                    .findViewById(R.id.text_sub_header);
            // Example: with app_name "Demo", the button reads "Update Demo App" and the sub-header
            // is the app_update_sub_content text followed by "Demo.".
            install.setText("Update " + activity.getResources().getString(R.string.app_name) + " App");
            text_sub_header.setText(activity.getResources().getString(R.string.app_update_sub_content) + activity.getResources().getString(R.string.app_name) + ".");
            if ((new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("0")) {
                new PreferenceHelper().putValue("IN_APP_UPDATE_COUNT", "1");

            } else if ((new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("1")) {
                new PreferenceHelper().putValue("IN_APP_UPDATE_COUNT", "2");
            }
            install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The static fields are read at tap time. If a later Check_Update replaced
                        // them, the flow starts from the newer manager and info. Request code 1510
                        // matches onActivityResult.
                        mAppUpdateManager.startUpdateFlowForResult(mAppUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1510);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a sheet whose button asks the update manager to complete the update, which installs
     * the downloaded package. Because of the null check, the sheet still closes when there is no
     * manager.
     */
    private static void install_Update(final Activity activity, final AppUpdateManager appUpdateManager) {
        try {
            final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update_install);
            Button installd = (Button) dialog
                    .findViewById(R.id.button_install);
            installd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Holds the page number sent by LoadBmInnerPage. It returns to 0 after a PageClose or
     * WebViewClose event that carries a LOADED_PAGE_FINISH key. onKeyDown calls
     * Php_BackEventHandler only when the value is exactly 1.
     */
    private int LOADED_PAGE_FINISH = 0;

    /**
     * Created along with the fragment, on the thread that constructs it. The mailbox events post
     * their badge updates through it after 500 ms, which moves that work off the bridge thread.
     */
    private final Handler weakHandler = new Handler();

    /**
     * Page key from the arguments. It picks the placeholder in loadPage and the offline layout in
     * onLoadResource, and it limits inappUpdate to the dashboard in page_rendered. The value "6"
     * makes webview_rendered finish the host activity.
     */
    private String PAGE_LOAD;

    /**
     * pckid, pckname, pckrate and pckgdiscountrate are filled from an add-on payment event just
     * before request 1259 is sent. subscribeMemberShip reads them when the reply arrives, and a
     * second event arriving before that reply replaces them.
     */
    private int pckid;

    private String pckname;

    private int pckrate;
    private String pckgdiscountrate;
    private int bywhom;
    /**
     * Built once per fragment from the shared Retrofit instance. Every call below pairs it with
     * mListener and a task number.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    /**
     * Set only by getInstance. permissonclose checks it for null, but several bridge events call
     * it directly, so the fragment has to be created through getInstance.
     */
    private WebAppsFragmentCallback mActivityCallback;
    private String url;

    private String PAGE_DATA;
    private int mUpdateValuePos;
    /**
     * The URL this screen was opened with. shouldOverrideUrlLoading keeps only same-host links
     * inside this WebView, and the offline retry reopens this URL.
     */
    private String CalldUrl;
    /**
     * Drawable id of the gender placeholder on the profile skeleton, chosen in loadPage or
     * profiledata.
     */
    public int user_temp_photo;
    /**
     * Read from getArguments in onActivityCreated, which calls getString on it straight away, so
     * the fragment must have arguments before it is attached.
     */
    private Bundle fragmentArguments;
    /**
     * Taken from VideoProfile or VideoProfilePopup events and passed on to the recorder, the trim
     * screen or the popup page.
     */
    private String replaceVideoFlag = "";
    private String QueryString = "";
    /**
     * Stays true until the first page_rendered finishes its UI work. That first render sends
     * enableLog(0) and skips the profile and badge pushes; later dashboard renders send them.
     */
    private boolean isFirstLaunch = true;
    private boolean pageRendered = false;
    private boolean isRelaunched = false;

    /**
     * The only place mActivityCallback is set. The caller still has to attach the arguments that
     * onActivityCreated reads: URL, page key, page data and bywhom.
     */
    public static WebAppsFragment getInstance(WebAppsFragmentCallback mActivityCallback) {
        WebAppsFragment mWebAppsFragment = new WebAppsFragment();
        mWebAppsFragment.mActivityCallback = mActivityCallback;
        return mWebAppsFragment;
    }

    /**
     * Hooks into the host. changeBottomView is called after the mailbox, in-app list and prime
     * events. finishActivity is called on page close, payment success, registration exits and
     * permission refusal. permissonnDenied is never called in this class.
     */
    public interface WebAppsFragmentCallback {

        void permissonnDenied();

        void changeBottomView();

        void finishActivity();
    }

    /**
     * Only the value 0 does anything. It clears the location mode, sets the web-apps and
     * fully-loaded markers to 0, and clears every HomeScreen landing flag and the mailbox bundle,
     * so the next screen starts with no pending jump. Most navigation events call it first; the
     * mailbox events then set one flag again.
     */
    private void ResetWebAppsFlag(int val) {
        if (val == 0) {
            LocationEnabled = 0;
            Constants.UserInWebApps = 0;
            Constants.WebAppsFullyLoaded = 0;

            HomeScreen.moveToMailbox = false;
            HomeScreen.MovetoMailboxAccept = false;
            HomeScreen.MovetoMailboxpending = false;
            HomeScreen.moveToInAppNotify = false;
            HomeScreen.MovetoMailboxSent = false;
            HomeScreen.explorePrime = false;
            HomeScreen.mailboxBundle = null;
        }
    }

    /*Location Implementation*/

    private LocationRequest mLocationRequest = null;
    /**
     * Rebuilt on each checkLocationSettings call from the single high-accuracy request.
     */
    private LocationSettingsRequest mLocationSettingsRequest = null;
    /**
     * Created lazily by the near_you_popup and PayBranchLocation events. checkLocationSettings and
     * stopLocationUpdates use it, so they must run after one of those events.
     */
    private FusedLocationProviderClient mFusedLocationClient = null;
    private boolean isLocPermissionCalled = false;
    private int LocationEnabled ;//1 - near-you request, 2 - payment branch location
    private LocationCallback mLocationCallback = null;
    private Location mCurrentLocation = null;
    /**
     * The last fix delivered. Both values are zeroed when the settings dialog is shown.
     */
    public double userLat = 0, userLng = 0;
    /**
     * When non-empty, a location fix opens the Explore screen with the coordinates appended
     * instead of calling a page function.
     */
    private String RetailURL = "";
    /**
     * Value of the last ProfileVideoAdded event. It is held until the next sendPCSData puts it in
     * the payload and clears it.
     */
    private String profileVideoEventData = "";

    /**
     * Asks the settings client whether the device's location settings allow a high-accuracy
     * request, and if so starts updates. The callback takes the first non-null fix, sends it to
     * the page according to LocationEnabled and stops updates, so each request yields at most one
     * page call. If the settings need changing, the system dialog is shown under request code 125
     * and onActivityResult continues from there.
     */
    private void checkLocationSettings() {

        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
        }

        // Asks for a fix every 10 s and accepts them no faster than every 5 s. Only the first
        // non-null fix is used before updates stop.
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> array = new ArrayList<>();

        if (mLocationRequest != null) {
            array.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(array).setAlwaysShow(true).build();

        // Built once and reused. It reads LocationEnabled and RetailURL at the moment a fix
        // arrives, so their current values decide where the fix goes.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    mCurrentLocation = locationResult.getLastLocation();

                    if (mCurrentLocation != null) {
                        userLat = mCurrentLocation.getLatitude();
                        userLng = mCurrentLocation.getLongitude();
                        Log.e("LATLANGVAL", LocationEnabled+" = > "+userLat+" / "+userLng);
                        // Example: a fix of 12.5, 77.25 in mode 1 gives nearyouPermission(12.5,
                        // 77.25); mode 2 gives PayBranchLocation(12.5, 77.25); mode 0 sends
                        // nothing. With RetailURL set, "&LATVAL=12.5&LONGVAL=77.25" is appended,
                        // so RetailURL must already carry a query string.
                        if(!RetailURL.equals("")) {
                            Intent intent = new Intent(getActivity(), ExploreWebViewActivity.class);
                            intent.putExtra("ExploreUrlData", RetailURL + "&LATVAL=" + userLat + "&LONGVAL=" + userLng);
                            intent.putExtra("WebViewTymlivepe", 1613);
                            startActivity(intent);
                        } else
                        {
                            if (LocationEnabled == 1) {
                                mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(" + userLat + ", " + userLng + ")");
                            } else if (LocationEnabled == 2) {
                                mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(" + userLat + ", " + userLng + ")");
                            }
                        }
                        // A null last location leaves updates running until a usable fix arrives.
                        stopLocationUpdates();
                    }

                }
            };
        }

        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity());
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        builder.build().connect();
        LocationRequest Request = new LocationRequest();
        Request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        FragmentActivity activity = getActivity();

        SettingsClient client = com.google.android.gms.location.LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(mLocationSettingsRequest);
        // Registered with the activity, so the listener is dropped if that activity stops before
        // the check completes.
        task.addOnCompleteListener(getActivity(),new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // Rethrows a failed check as ApiException so its status code can pick the
                    // branch. A normal return means the settings already satisfy the request.
                    task.getResult(ApiException.class);
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        // The dialog's outcome returns to onActivityResult under 125: OK runs this
                        // check again, and cancel sends zero coordinates to both page functions.
                        // Updates are also requested here, before that outcome is known.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            try {
                                FragmentActivity activity = getActivity();
                                resolvable.startResolutionForResult(activity, 125);

                                userLat = 0;
                                userLng = 0;
                                isLocationPermissionNeed = false;
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            } catch (ClassCastException e) {
                                exception.printStackTrace();
                            }
                            break;
                        // No dialog can fix the settings, so updates stop and the page gets no
                        // call. Other status codes do nothing.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            stopLocationUpdates();
                            break;
                    }
                }
            }
        });

    }

    /**
     * True after the settings dialog returns OK; false when the dialog is shown or declined.
     */
    private boolean isLocationPermissionNeed = false;

    /**
     * Turns a picked Uri into a file path. Document URIs are resolved by authority. On primary
     * external storage, an id such as "primary:DCIM/a.mp4" becomes the storage root plus
     * "/DCIM/a.mp4". Download ids are looked up under the public downloads URI, and media ids such
     * as "video:42" are looked up by _id in the matching MediaStore table. Plain content URIs are
     * queried for their data column, and file URIs give their path. Anything else, including
     * non-primary volumes, yields null.
     */
    private String getPath(Context context, Uri uri){

        boolean isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        if (isDocumentUri) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id without a colon leaves split with one element, so split[1] would
                // throw.
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                }
            }
            else {
                if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // Long.valueOf needs a numeric id; any other id throws NumberFormatException.
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
                }
                if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    // For a type other than image, video or audio, contentUri is still null when
                    // the query below runs.
                    if ("image".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if ("video".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if ("audio".equalsIgnoreCase(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{
                            split[1]
                    });
                }
            }
        }
        else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * The three authority tests compare case-insensitively. A Uri with no authority makes each
     * test return false.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equalsIgnoreCase(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equalsIgnoreCase(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equalsIgnoreCase(uri.getAuthority());
    }

    /**
     * Queries only the _data column and returns its value from the first row. It returns null when
     * there is no cursor or no row. The cursor is closed in finally even if the column lookup
     * throws.
     */
    private String getDataColumn(Context context, Uri uri,
                                 String selection, String[] selectionArgs) {

        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Removes the shared callback. The fused client must already exist.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Reads update info from a fresh manager without registering the listener or starting a flow,
     * and only reports to the page. It sends "1" when the availability and type tests pass, and
     * "4" from either of the other branches. The codes are compared as numeric literals rather
     * than through the library's named constants.
     */
    public void Check_Update_Status(Activity activity){
        try{
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity).getAppUpdateInfo();
            com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo> updateListener=new com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
                       Log.d("INAPPUPDATE","update available");
                        inappEvent("1");
                    }else if(appUpdateInfo.installStatus() == 11){
                        Log.d("INAPPUPDATE","update Downloaded");
                        inappEvent("4");
                    }
                    else {
                        Log.d("INAPPUPDATE","update Downloaded");
                        inappEvent("4");
                    }

                }
            };
            appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, updateListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called when a hardware key is pressed.
     *
     * @param keyCode A key code that represents the button pressed, from
     *                {@link android.view.KeyEvent}.
     * @param event   The KeyEvent object that defines the button action.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // This is not a Fragment override, so the host activity has to forward key events. The
        // back key is always consumed and the page decides what happens. With PaymentGoBack at 1,
        // the WebView goes back in history. Otherwise, with LOADED_PAGE_FINISH at 1, the page's
        // Php_BackEventHandler runs, and in every other case appBackEventHandler runs. Other keys
        // return false.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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

    /** 1259: the add-on's payment settings open its payment options; 1383: the UPI order opens the payment. */
    @Override
    public void onReceiveResult(int taskType, retrofit2.Response response, String url) {
        // A reply counts as a success only when RESPONSECODE is 1 and ERRCODE is 0. A failed 1259
        // reply does nothing. A failed 1383 reply goes to onReceiveError so the page clears its
        // payment state. Other task numbers, such as 1190 and 1219, are not handled. Any
        // exception, including a parse failure, goes to ExceptionTrack.
        try {
            if (taskType == 1259) {
                MembershipParser membership = ApiClient.getInstance().parseBody(response, MembershipParser.class);
                if (membership.RESPONSECODE == 1 && membership.ERRCODE == 0) subscribeMemberShip(membership);
            } else if (taskType == 1383) {
                PaymentOrderResponse order = ApiClient.getInstance().parseBody(response, PaymentOrderResponse.class);
                if (order.RESPONSECODE == 1 && order.ERRCODE == 0) startUPIPayment(order);
                else onReceiveError(taskType, order.ERRMESSAGE);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Saves the organisation (type 0) or college (type 1) picked in the page's dialog to the profile. */
    private void updateField(int type, String id, String name, int editPart) {
        // Example: type 0, id "12" and name "X" give "^organisation=X^organisationid=12". The full
        // field string is that followed by "^collegeAvail=1^profilemodFlg=1".
        String query = type == 0 ? "^organisation=" + name + "^organisationid=" + id : "^college=" + name + "^collegeid=" + id;
        Call<GenericResponse> call = RetroApiCall.editrequestcall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("requestupdate",
                        new String[]{query + "^collegeAvail=1^profilemodFlg=1", com.seldenor.common.ConstantsNew.Companion.getREQMATRIID(), "", "5"})));
        // onReceiveResult has no branch for task 1190, so the reply is not acted on here.
        ApiClient.getInstance().enqueueRequest(call, mListener, 1190);
    }

    /**
     * Only task 1383 is handled: the page's ClearPayment runs on the UI thread to reset the
     * payment UI. getActivity() must still be non-null when the error arrives.
     */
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

    /** The host reports a refused permission: the web-apps screen closes. */
    public void permissonclose() {
        if (mActivityCallback != null) {
            mActivityCallback.finishActivity();
        }
    }

    /**
     * Wraps the text as {"data":...} so that JSON quoting escapes it; for "abc" the page gets
     * SelfVideoAction({"data":"abc"}). Like any WebView call, this must run on the UI thread.
     */
    public void callVideoScript(String dataString){
        try {
            JSONObject callJson  = new   JSONObject();
            callJson.put("data",dataString);
            mBinding.wvWebApps.loadUrl("javascript:" + "SelfVideoAction(" + callJson + ")");

        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Only inflates the binding and sets the status bar. The WebView is configured later in
     * onActivityCreated, which relies on the mBinding set here.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_apps, container,false);
        Constants.transparentStatusbar(getActivity());

        return mBinding.getRoot();
    }

    /**
     * Configures the WebView, publishes it to the static field, installs the client and both
     * bridges, reads the arguments and loads the page. The isAdded check skips all of this for a
     * fragment that is no longer attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArguments = getArguments();
        Log.d(" Login-LoadingTime", "Webapps - Push notification landing called");
        if(isAdded()) {
            Log.d("WebFragmentLoad","created");
            // JavaScript is needed for both bridges and for every javascript: call. DOM storage
            // and file and content access are enabled for the page, and media may play without a
            // user tap.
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

            // From this point the static helpers talk to this WebView.
            WebAppsWebView = mBinding.wvWebApps;

            // Reset so that onLoadResource treats the page as not loaded until page_rendered or
            // webview_rendered sets the value to 1.
            Constants.WebAppsFullyLoaded = 0;
            dialog = new ProgressDialog(getActivity());

            // A one-shot request: the flag is cleared after the WebView's history, form data and
            // cache are wiped.
            if(AppState.clrCache) {
                mBinding.wvWebApps.clearHistory();
                mBinding.wvWebApps.clearFormData();
                mBinding.wvWebApps.clearCache(true);
                AppState.clrCache = false;
            }

            mBinding.wvWebApps.setWebChromeClient(new MyJavaScriptChromeClient());

            mBinding.wvWebApps.setWebViewClient(new WebAppClient(getActivity(), mBinding.wvWebApps, getActivity()){

                // Runs for every resource the page loads. While the page has not reported itself
                // loaded and the network is down, it hides the WebView, shows the placeholder
                // layout with a retry box chosen by PAGE_LOAD, and sets the retry handler. The
                // same work repeats for each further resource. Once WebAppsFullyLoaded is 1,
                // nothing changes here.
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view,url);
                    if(!Config.getInstance().isNetworkAvailable() && (Constants.WebAppsFullyLoaded == 0)){
                        Log.d("OnloadResource","true"+Constants.WebAppsFullyLoaded);
                        Log.d("OnloadResource_resp",""+PAGE_LOAD);
                        mBinding.template.getRoot().setVisibility(View.VISIBLE);
                        mBinding.wvWebApps.setVisibility(View.GONE);
                        mBinding.template.progressLayout.setVisibility(View.GONE);
                        View btnTryAgain = mBinding.template.rlTryAgain.btnTryAgain;
                        View tryAgainRL = mBinding.template.rlTryAgain.getRoot();
                        // The dashboard, matches and the three skeleton pages each switch to their
                        // own retry button. Any other key keeps the generic button and closes the
                        // progress dialog.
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
                        // Retry opens a new WebAppsActivity with the original URL and, for the
                        // five known keys, the same page key. With no network a tap does nothing.
                        // The page key in the arguments must be non-null, because equals is called
                        // on it.
                        btnTryAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent TryAgain_Intent = new Intent(getActivity(), WebAppsActivity.class);
                                TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, CalldUrl);
                                if (fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_DASHBOARD);
                                } else if (fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MATCHES);
                                } else if (fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE);
                                } else if (fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                                    TryAgain_Intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                                } else if (fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW).equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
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



                // Mail and phone links go to the mail and dial apps. Other links stay in this
                // WebView only when their host equals CalldUrl's host, ignoring case. Any other
                // link, or one with no host, goes to an external app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Matches "mailto:" anywhere in the URL, and substring(7) drops the first
                    // seven characters, which is the length of that scheme.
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
                        // ACTION_DIAL only fills in the dialer; the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }

                    // A page on another host than the one this screen opened goes to the browser,
                    // so that it never gets the page bridges of this WebView.
                    String host = Uri.parse(url).getHost();
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(CalldUrl).getHost())) {
                        try {
                            // A missing handler is only logged. Returning true keeps this WebView
                            // on its current page either way.
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                    view.loadUrl(url);
                    return false;
                }

                // Closes the progress dialog when a page finishes. Failures while dismissing, for
                // example after the fragment has left, are swallowed.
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
                // Only logs the error. The offline layout is driven by onLoadResource instead.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    Log.d("mydateag",failingUrl+errorCode+description);
                }
            });
            // The page calls these as onWebAppsClick.onResponse(json) and
            // onAddonStatusClick.onResponse(json). Their methods run on the WebView's bridge
            // thread, not the UI thread, so the handlers post view work with runOnUiThread.
            mBinding.wvWebApps.addJavascriptInterface(new WebAppEvents(), "onWebAppsClick");
            mBinding.wvWebApps.addJavascriptInterface(new WebAppAddonEvents(), "onAddonStatusClick");
            // CalldUrl is set here, before loadPage, so shouldOverrideUrlLoading always has a host
            // to compare against.
            url = fragmentArguments.getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
            CalldUrl = url;
            PAGE_LOAD = fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_VIEW);
            PAGE_DATA = fragmentArguments.getString(Constants.KEY_WEBAPPS_PAGE_DATA);
            bywhom = fragmentArguments.getInt("bywhom", 0);
            loadPage();

            // After 2 s, if the fragment is still attached and the flag is set, the flag is
            // cleared before the prompt is shown. The prompt therefore appears once each time the
            // flag is set.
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

    /**
     * Dispatches on request code. 1510 reports the update flow's outcome to the page, 125
     * continues the location check, 111 records an added annual income, and 101 with RESULT_OK
     * copies and checks a picked video. The other codes started from this class (1419, 1142, 1048,
     * 1392, 1397, 1368 and 1513) have no branch here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1510){
            // RESULT_OK sends status "2". A cancel or failure sends "1", the same status used for
            // "update available".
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
                // Both page functions get zeros whichever mode asked, so the page learns that no
                // location is coming.
                isLocationPermissionNeed = false;
                mBinding.wvWebApps.loadUrl("javascript:"+"PayBranchLocation"+"(0,0)");
                mBinding.wvWebApps.loadUrl("javascript:"+"nearyouPermission"+"(0.0,0.0)");
            }
        } else if(requestCode == 111) {
            if (data != null && data.getExtras() != null) {
                String Query_String = data.getExtras().getString("QueryString", "");
                // The AddRequestPopup screens started under 111 return here. A query string
                // containing "annualincome" stores 1L, which sendPCSData later reports as
                // PCSAnnualIncome.
                if (Query_String.contains("annualincome")) {
                    new PreferenceHelper("RememberPassword").putValue("Annual_income", 1L);
                }


            }

        }else if(resultCode == Activity.RESULT_OK && requestCode == 101){
            // The chooser opened by openGallery returns here, and data is assumed to be non-null
            // with RESULT_OK.
            Uri selectedImageUri = data.getData();
            String selectedImagePath = selectedImageUri.getPath();

            // The dialog stays up while the copy runs on a worker thread. It is closed on the UI
            // thread before the length check.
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

                                // Durations are in milliseconds. A 45000 ms video goes to the trim
                                // screen with the copied path and source "2"; a 20000 ms video
                                // only shows the toast.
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

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Supplies a 10x10 ARGB bitmap, whose pixels start fully transparent, as the poster for any
     * video the page shows without one.
     */
    public static class MyJavaScriptChromeClient extends WebChromeClient
    {
        /**
         * The constructor is private, but the enclosing fragment can still create instances.
         */
        private MyJavaScriptChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Shows the placeholder for PAGE_LOAD while the real page loads. Dashboard, view-profile,
     * matches, payment and search each reveal their own skeleton. Any other non-empty key hides
     * the template and shows a modal progress dialog, and a null or empty key shows nothing. The
     * URL is loaded when non-empty. The literal "undefined" is also recorded as a Crashlytics
     * custom key.
     */
    private void loadPage() {

        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            mBinding.template.rlTryAgain.getRoot().setVisibility(View.GONE);
        }
        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.progressLayout.setVisibility(View.GONE);
                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                mBinding.template.dashlayout.l1.startAnimation();
                mBinding.template.dashlayout.l4.startAnimation();
                mBinding.template.dashlayout.l2.startAnimation();
                mBinding.template.dashlayout.l3.startAnimation();
                // Fills the dashboard header with the member's photo, the premium tag and the
                // greeting.
                setProfilePic();

            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                // Page data describes the profile being opened. Without it, an own-profile preview
                // (OWN_PROFILE_PREVIEW_FLAG 1) shows the member's own thumbnail with an own-gender
                // fallback. Any other profile shows the opposite gender's avatar, so a male member
                // sees the female avatar.
                if (PAGE_DATA != null && !PAGE_DATA.equals("")) {
                    profiledata(PAGE_DATA);
                } else {
                    if (Constants.OWN_PROFILE_PREVIEW_FLAG == 1) {
                        String photo_thumb = (String) UiUtils.getMemberStat("PHOTOTHUMB");
                        if (UiUtils.isMemberGender("M")) {
                            user_temp_photo = R.drawable.ic_male_avatarvc;
                        } else {
                            user_temp_photo = R.drawable.ic_female_avatarvc;
                        }

                        // The thumbnail is loaded only when member stats exist and PHOTOAVAILABLE
                        // is "Y". Otherwise only the avatar is shown, on a grey background.
                        if (AppState.getInstance().getMemberStats() != null && ((String) UiUtils.getMemberStat("PHOTOAVAILABLE")).equals("Y")) {
                            if (photo_thumb.contains("/tmp/")) {
                                Constants.loadGlideImage(getActivity(), photo_thumb, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                            } else {
                                Constants.loadGlideImage(getActivity(), photo_thumb, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);

                            }
                        } else {
                            Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                        }
                        // A one-shot flag, cleared after one preview.
                        Constants.OWN_PROFILE_PREVIEW_FLAG = 0;
                    } else {
                        if (UiUtils.isMemberGender("M")) {
                            user_temp_photo = R.drawable.ic_female_avatarvc;
                        } else {
                            user_temp_photo = R.drawable.ic_male_avatarvc;
                        }
                        Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                    }
                }
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.GONE);
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.pay.payment.setVisibility(View.VISIBLE);

                mBinding.template.progressLayout.setBackgroundColor(getResources().getColor(R.color.bm_gray));

                // While gamoogaT2Timer is above zero, opening the payment page stores GamoogaShow
                // as false.
                if (AppState.getInstance().gamoogaT2Timer > 0L) {
                    new PreferenceHelper().putValue("GamoogaShow", false);
                }

            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
            } else {
                mBinding.template.webTemplate.setVisibility(View.GONE);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.load_pls_we));
                if (isAdded()) dialog.show();
            }
        }
        if (url != null && !url.equals("")) {
            mBinding.wvWebApps.loadUrl(url);
        }
        // The comparison ignores case, so "Undefined" also triggers the report. That URL has
        // already been handed to loadUrl above.
        if (url != null && url.equalsIgnoreCase("undefined")) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(UiUtils.appendMatriId(UiUtils.newBuilderFrom("BMWEBAPPSURL##")), url);
        }
    }

    /** The profile the page opens, shown in the page's placeholder while it loads (Constants.getPageData). */
    private void profiledata(String pageData) {
        // optString gives "" for missing keys, so absent fields leave blank texts. A GENDER that
        // does not start with "M", including a missing one, picks the female avatar. Malformed
        // page data is logged and the placeholder keeps its defaults.
        try {
            JSONObject profile = new JSONObject(pageData);
            mBinding.template.viewprofile.vpNameTxt.setText(profile.optString("NAME"));
            mBinding.template.viewprofile.vpIdTxt.setText(profile.optString("MATRIID"));
            user_temp_photo = profile.optString("GENDER").startsWith("M") ? R.drawable.ic_male_avatarvc : R.drawable.ic_female_avatarvc;
            Constants.loadGlideImage(getActivity(), profile.optString("PHOTO"), mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the task, so the splash screen becomes its only
     * activity and back cannot return here.
     */
    private void movetoSplash() {
        Intent i = new Intent(getActivity(), SplashScreen.class);

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        this.startActivity(i);
    }

    /**
     * Needs network and a stored VOIP event; otherwise nothing happens. The receiver's id, name
     * and image are copied into static Constants fields for other screens. The room id is the
     * MatriID, "_", the receiver id, the current time in ms, then "_video" or "_voice": MatriID
     * A1, receiver B2 and time T give "A1_B2T_video". A missing key aborts with a logged
     * JSONException.
     */
    private void moveVoiceCallActivity() {
        if (Config.getInstance().isNetworkAvailable()) {
            if (mVoipObject != null) {
                try {
                    boolean isVideoChat = mVoipObject.getString("event_name").equalsIgnoreCase("videoChat");

                    Constants.VOIP_RECEIVER_ID = mVoipObject.getString("receiverId");
                    Constants.VOIP_RECEIVER_NAME = mVoipObject.getString("MemName");
                    Constants.VOIP_RECEIVER_IMAGE = mVoipObject.getString("Image");

                    Intent mWebIntent = new Intent(getActivity(), WebViewActivity.class);

                    if (isVideoChat) {
                        mWebIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_video");
                    } else {
                        mWebIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_voice");
                    }
                    mWebIntent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().getMemberMatriID());
                    mWebIntent.putExtra("EXTRA_RECEIVER_ID", Constants.VOIP_RECEIVER_ID);
                    mWebIntent.putExtra("EXTRA_PARTNER_REG_ID", mVoipObject.getString("RegId"));
                    mWebIntent.putExtra("EXTRA_PARTNER_APP_TYPE", mVoipObject.getString("appType"));
                    mWebIntent.putExtra("EXTRA_PARTNER_ID", Constants.VOIP_RECEIVER_ID);
                    mWebIntent.putExtra("EXTRA_USER_NAME", mVoipObject.getString("MemName"));
                    mWebIntent.putExtra("WebViewTymlivepe", 1406);
                    mWebIntent.putExtra("DISPLAYPOP", false);

                    if (isVideoChat) {
                        // Video calls pass call type "3", and voice calls pass "Voice".
                        mWebIntent.putExtra("VoipCallType", "3");
                    } else {
                        mWebIntent.putExtra("VoipCallType", "Voice");
                    }

                    if (mVoipObject.getString("Image") != null && !mVoipObject.getString("Image").equalsIgnoreCase("")) {
                        mWebIntent.putExtra("EXTRA_USER_IMG", mVoipObject.getString("Image"));
                    } else {
                        mWebIntent.putExtra("EXTRA_USER_IMG", "");
                    }
                    startActivity(mWebIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * From TIRAMISU on, the video read permission is checked; before that, external storage read.
     * If it is granted, a chooser for video/mp4 opens under 101. If not, the activity is asked for
     * the permission under 202, and nothing in this class reopens the chooser afterwards.
     */
    private void openGallery() {

        String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), storagePermission);

        if (permissionCheckStorage == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("video/mp4");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 101);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{storagePermission},
                    202);
        }

    }

    /**
     * Below Q, storage write, camera and audio are all required; from Q on, only camera and audio.
     * If all are granted the recorder opens with replaceVideoFlag; otherwise the full set is
     * requested from the activity under 201.
     */
    private void openRecordScreen() {

        int permissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        int permissionCheckAudio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheckStorage == PackageManager.PERMISSION_GRANTED && permissionCheckCamera == PackageManager.PERMISSION_GRANTED && permissionCheckAudio == PackageManager.PERMISSION_GRANTED) {

                Intent iRecordVideo = new Intent(getActivity(), VideoRecordActivity.class);
                iRecordVideo.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);

                startActivity(iRecordVideo);

            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        201);
            }

        } else {

            if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED && permissionCheckAudio == PackageManager.PERMISSION_GRANTED) {

                Intent iRecordVideo = new Intent(getActivity(), VideoRecordActivity.class);
                iRecordVideo.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);

                startActivity(iRecordVideo);

            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        201);
            }
        }
    }

    /**
     * Works only when the com.whatsapp package is installed; otherwise NameNotFoundException shows
     * a not-installed toast. It builds the phone and text parameters of the send URL and opens it,
     * pinned to that package, if a handler resolves. A phone of "null" or "" ends the method
     * quietly.
     */
    private void openWhatsApp(String country_code, String mPhone, String message, boolean isDecryptNeeded) {

        PackageManager pm = getActivity().getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

            // With decryption, both the number and the country code are decrypted and the code is
            // prefixed with "+". Without it, neither is changed, so the number goes out exactly as
            // the page sent it.
            if (isDecryptNeeded) {
                mPhone = Config.getInstance().getDecryptedPhoneDetails(mPhone);
            }

            if (mPhone.equalsIgnoreCase("null")) {
                return;
            } else if (mPhone.equalsIgnoreCase("")) {
                return;
            }

            try {
                String text = "";

                if (isDecryptNeeded) {
                    text = "+" + Config.getInstance().getDecryptedPhoneDetails(country_code);
                }

                // Example: code "1", number "555" and message "hi" give "+1555&text=hi". A message
                // from the page is used as sent, while the default message is URL-encoded in
                // UTF-8.
                if (!message.isEmpty()) {
                    text += mPhone + "&text=" + message;
                } else {
                    text += mPhone + "&text=" + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg), getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
                }

                String url = "https://api.whatsapp.com/send?phone=" + text;
                // Pinning the package sends the link to that app only, and resolveActivity checks
                // that it has a handler before starting.
                i.setPackage("com.whatsapp");
                i.setData(Uri.parse(url));

                if (i.resolveActivity(pm) != null) {
                    startActivity(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(getActivity(), getResources().getString(R.string.whatsApp_not_installed));
        }
    }

    /**
     * Runs on a worker thread. It reads profile-progress values from the preference stores, puts
     * only those that differ from their defaults into one JSON object, and adds a few values that
     * are always sent. It then passes {"event_name":{...},"value":"1"} to the page's
     * appCallbackFunc on the UI thread. Reading also has side effects: PRIMETOGGLE is reset to
     * "0", PRIMETOGGLETAPCOUNT is rewritten, the pending video event is consumed and
     * Constants.permissionsList is cleared.
     */
    private void sendPCSData() {
        Runnable runable = new Runnable() {

            @Override
            public void run() {

                // GET STATUS FROM WEB PREFERENCE

                String photo_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", null);
                String pcsIdentity = (String) UiUtils.getFromNewMapOther("RememberPassword", "IdentityBadgeVerified", "0");
                int horoscope = (int) new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0);
                String pcsPP = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("PP_Status", null);
                String pcsSibling = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Sibling_Details", null);
                Long pcsAnnualIncome = (Long) new PreferenceHelper("RememberPassword").getValueOrDefault("Annual_income", 0L);
                String pcsStarRaasi = (String) UiUtils.getFromNewMapOther("RememberPassword", "Star", "");
                String pcsTrustBadge = (String) UiUtils.getFromNewMapOther("RememberPassword", "TrustBadgeVerified", "0");
                String pcsPhotoProtected = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null);
                String pcsOrganization = (String) UiUtils.getFromNewMapOther("RememberPassword", "Organization_id", "0");
                String pcsInstitution = (String) UiUtils.getFromNewMapOther("RememberPassword", "Institiude_id", "0");
                String pcsSmoking = (String) UiUtils.getFromNewMapOther("RememberPassword", "Smoking", "0");
                String pcsDrinking = (String) UiUtils.getFromNewMapOther("RememberPassword", "Drinking", "0");
                String pcsEating = (String) UiUtils.getFromNewMapOther("RememberPassword", "Eating", "0");
                String pcsHobbies = (String) UiUtils.getFromNewMap("HOBBIESINTEREST", "N");
                String pcsFatherOccupation = (String) UiUtils.getFromNewMapOther("RememberPassword", "FatherOccupation", "");
                String pcsMotherOccupation = (String) UiUtils.getFromNewMapOther("RememberPassword", "MotherOccupation", "");
                String photourl = (String) UiUtils.getMemberStat("PHOTOTHUMB");

                // These casts need Integer values in the preferences. A ClassCastException here
                // falls outside the JSONException catch.
                int surveyFlag = (int) new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriId(UiUtils.newBuilderFrom("takesurvey_")), 0);
                int CountrySelected = (int) new PreferenceHelper().getValueOrDefault(Constants.COUNTRY_SELECTED_KEY, 0);
                int mobileCountryCode = (int) new PreferenceHelper().getValueOrDefault(Constants.COUNTRY_CODE_KEY, 0);

                JSONObject payloadCondition = new JSONObject();

                // GO INSIDE ONLY IF THERE IS ANY UPDATION
                try {

                    // Example: Photo_available "Y" with a thumbnail adds "PCSAddPhoto":"Y" and
                    // "photo_url". A value of "N" or null adds neither.
                    if (photo_available != null && !photo_available.equalsIgnoreCase("N")) {
                        payloadCondition.put("PCSAddPhoto", photo_available);
                        if (photourl != null && !photourl.equals("")) {
                            payloadCondition.put("photo_url", photourl);
                        }
                    }

                    if (!pcsIdentity.equalsIgnoreCase("0")) {
                        payloadCondition.put("PCSIdentity", pcsIdentity);
                    }

                    if (horoscope > 0) {
                        payloadCondition.put("PCSAddHoro", horoscope);
                    }

                    if (pcsPP != null && !pcsPP.equals("0")) {
                        payloadCondition.put("PCSPPSet", pcsPP);
                    }

                    if (pcsSibling != null && !pcsSibling.equals("0")) {
                        payloadCondition.put("PCSSibling", pcsSibling);
                    }

                    // Compared after unboxing, so only the value 1, which onActivityResult stores
                    // for code 111, is reported.
                    if (pcsAnnualIncome == 1) {
                        payloadCondition.put("PCSAnnualIncome", pcsAnnualIncome);
                    }

                    if (pcsStarRaasi.equals("1")) {
                        payloadCondition.put("PCSStarRaasi", pcsStarRaasi);
                    }

                    if (pcsTrustBadge.equals("1")) {
                        payloadCondition.put("PCSTrustBadge", pcsTrustBadge);
                    }

                    if (pcsPhotoProtected != null) {
                        payloadCondition.put("PhotoProtected", pcsPhotoProtected);
                    }

                    if (!pcsOrganization.equals("0")) {
                        payloadCondition.put("PCSOrganization", pcsOrganization);
                    }

                    if (!pcsInstitution.equals("0")) {
                        payloadCondition.put("PCSInstitution", pcsInstitution);
                    }

                    if (!pcsSmoking.equals("0")) {
                        payloadCondition.put("PCSSmoking", pcsSmoking);
                    }

                    if (!pcsDrinking.equals("0")) {
                        payloadCondition.put("PCSDrinking", pcsDrinking);
                    }

                    if (!pcsEating.equals("0")) {
                        payloadCondition.put("PCSEating", pcsEating);
                    }

                    if (!pcsHobbies.equalsIgnoreCase("N")) {
                        payloadCondition.put("PCSHobbies", pcsHobbies);
                    }

                    if (!pcsFatherOccupation.equals("") && !pcsFatherOccupation.equals("0")) {
                        payloadCondition.put("PCSFatherOccupation", pcsFatherOccupation);
                    }

                    if (!pcsMotherOccupation.equals("") && !pcsMotherOccupation.equals("0")) {
                        payloadCondition.put("PCSMotherOccupation", pcsMotherOccupation);
                    }

                    String pcsPrimeToggleTapCount = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("PRIMETOGGLETAPCOUNT", "");

                    // An empty count is stored as "0" and any existing value as "1" in the
                    // RememberPassword store.
                    if (pcsPrimeToggleTapCount.isEmpty()) {
                        new PreferenceHelper("RememberPassword").putValue("PRIMETOGGLETAPCOUNT", "0");
                    } else {
                        new PreferenceHelper("RememberPassword").putValue("PRIMETOGGLETAPCOUNT", "1");
                    }
                    // The toggle is reported and then reset to "0", so each change is sent once.
                    payloadCondition.put("PRIMEENABLED", (String) new PreferenceHelper().getValueOrDefault("PRIMETOGGLE", "0"));
                    new PreferenceHelper().putValue("PRIMETOGGLE", "0");

                    payloadCondition.put("PRIMETOGGLETAPCOUNT", (String) new PreferenceHelper().getValueOrDefault("PRIMETOGGLETAPCOUNT", "0"));
                    payloadCondition.put("EIPMPENDINGCNT", (String) new PreferenceHelper().getValueOrDefault("EIPMPENDINGCNT", "0"));

                    // PRIMEENABLED, PRIMETOGGLETAPCOUNT, EIPMPENDINGCNT and SURVEYFLAG are always
                    // present, so the length check below always passes.
                    payloadCondition.put("SURVEYFLAG", surveyFlag);

                    if (mobileCountryCode != 0) {
                        payloadCondition.put("MobileCountryCode", mobileCountryCode);
                    }
                    if (CountrySelected != 0) {
                        payloadCondition.put("CountrySelected", CountrySelected);
                    }

                    if (profileVideoEventData != null && !profileVideoEventData.equals("")) {
                        payloadCondition.put("ProfileVideoAdded", profileVideoEventData);
                        profileVideoEventData = "";
                    }

                    // The upload status takes precedence over the event value: in progress sends
                    // "2" and completed sends "3" under ProfileVideoAdded.
                    if (AppState.getInstance().videoProfileUploading != null && (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS) || AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED))) {
                        if (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS)) {
                            payloadCondition.put("ProfileVideoAdded", "2");
                        } else if (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED)) {
                            payloadCondition.put("ProfileVideoAdded", "3");
                        }
                    }

                    if (payloadCondition.length() > 0) {

                        final JSONObject PcsEvent = new JSONObject();
                        try {
                            PcsEvent.put("event_name", payloadCondition);
                            PcsEvent.put("value", "1");
                            Log.e("PCS-ALLEVENT", PcsEvent.toString());

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String functioncall = UiUtils.newBuilderFrom("javascript:appCallbackFunc(").append(PcsEvent.toString()).append(")").toString();
                                    mBinding.wvWebApps.loadUrl(functioncall);
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Cleared after the payload has been handed to the UI thread.
                        Constants.permissionsList.clear();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        Thread thread = new Thread(runable);
        thread.start();
    }

    //for webview trustband
    private void sendTrustbadgeData() {
        // Runs on a worker thread: reads five badge flags and sends only those that are not "" or
        // "0". With idbadge "1" and the rest "0", the page gets
        // appCallbackFunc({"event_name":{"Identity":"1"},"value":"1"}). When every flag is unset,
        // nothing is sent.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                String idbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("IdentityBadgeVerified", "0");
                String trsbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("TrustBadgeVerified", "0");
                String probadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("ProfileBadgeVerified", "0");
                String edubadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("EducationBadgeVerified", "0");
                String salbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("SalaryBadgeVerified", "0");

                try {
                    JSONObject jsonObject = new JSONObject();
                    if(!idbadge.equals("") && !idbadge.equals("0"))
                        jsonObject.put("Identity", idbadge);
                    if(!trsbadge.equals("") && !trsbadge.equals("0"))
                        jsonObject.put("TrustBadge", trsbadge);
                    if(!probadge.equals("") && !probadge.equals("0"))
                        jsonObject.put("ProfileBadge", probadge);
                    if(!edubadge.equals("") && !edubadge.equals("0"))
                        jsonObject.put("EducationBadge", edubadge);
                    if(!salbadge.equals("") && !salbadge.equals("0"))
                        jsonObject.put("SalaryBadge", salbadge);


                    if(jsonObject.length()>0){
                    JSONObject jSONAllEvent = new JSONObject();
                    jSONAllEvent.put("event_name", jsonObject);
                    jSONAllEvent.put("value", "1");

                    Log.e("Trustbadge-ALLEVENT", jsonObject.toString());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.wvWebApps.loadUrl("javascript:"+"appCallbackFunc("+jSONAllEvent.toString()+")");

                        }
                    });
                    }


                } catch (JSONException je) {
                    je.printStackTrace();
                }

            }
        });
        thread.start();

    }

    /**
     * Festival text from the preferences takes precedence and is rendered as HTML. Without it, the
     * greeting follows the hour: 0-11 morning, 12-15 afternoon, 16-20 evening, 21-23 night, so
     * hour 15 gives afternoon. The member's name is set either way, and any exception is only
     * logged.
     */
    private void setHederPromoText() {
        try {
            String promotext = (String) new PreferenceHelper().getValueOrDefault("FESTIVALCONENT_DASHBOARD", "");
            if (promotext != null && promotext.equals("")) {
                Calendar c = Calendar.getInstance();
                int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
                if (timeOfDay >= 0 && timeOfDay < 12) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_morning));
                } else if (timeOfDay >= 12 && timeOfDay < 16) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_aftenoon));
                } else if (timeOfDay >= 16 && timeOfDay < 21) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_evening));
                } else if (timeOfDay >= 21 && timeOfDay < 24) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_night));
                }
            } else {
                mBinding.template.dashlayout.tvPromoLbl.setText(Constants.fromAppHtml(promotext));

            }
            mBinding.template.dashlayout.tvName.setText(AppState.getInstance().getMemberName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

        /**
         * With member stats present: if PHOTOAVAILABLE is "Y" and frommobverifyskip is not 1, the
         * thumbnail is loaded, except that a "/tmp/" path shows only the gender placeholder.
         * Otherwise NOOFPHOTOS 0 gives the round gender avatar, and any other case gives the plain
         * one. Example: a male member with an available photo on a "/tmp/" path gets
         * male_under_val. The premium tag, shown for member type "P", and the greeting are set
         * even without stats.
         */
        private void setProfilePic() {
        if(AppState.getInstance().getMemberStats()!=null){
            int def_img = 0;
            String photoThumb = (String) UiUtils.getMemberStat("PHOTOTHUMB");
            if(UiUtils.isMemberGenderIgnoreCase("M")){
                if(photoThumb.contains("/tmp/"))
                    def_img = R.drawable.male_under_val;
                else
                    def_img = R.drawable.ic_m_avadhar_round;
            } else if (UiUtils.isMemberGenderIgnoreCase("F")) {
                if(photoThumb.contains("/tmp/"))
                    def_img = R.drawable.female_under_val;
                else
                    def_img = R.drawable.ic_f_avadhar_round;
            }

            if(AppState.getInstance().getMemberStats()!=null && ((String)UiUtils.getMemberStat("PHOTOAVAILABLE")).equals("Y") && AppState.getInstance().frommobverifyskip!=1){
                if(photoThumb.contains("/tmp/"))
                    Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
                else
                    Constants.loadGlideImage(getActivity(), photoThumb, mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);


            } else if(AppState.getInstance().getMemberStats()!=null && Integer.valueOf((String)UiUtils.getMemberStat("NOOFPHOTOS"))==0){
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
            }
            else{
                if(UiUtils.isMemberGenderIgnoreCase("M"))
                    def_img = R.drawable.ic_m_avadhar;
                else
                    def_img = R.drawable.ic_f_avadhar;

                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
            }

        }
            if(UiUtils.isMemberTypeIgnoreCase("P"))
                mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.VISIBLE);
            else
                mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.GONE);

            setHederPromoText();

    }

    /**
     * Offers the profile text only to a fixed set of sharing apps. Each matching text/plain
     * handler gets an explicit intent carrying the full text and, as subject, the text before the
     * first "http": "See me http..." gives "See me ". Text without "http" makes substring throw,
     * and every exception ends in the empty catch, so then nothing is shown. The chooser is
     * started from the activity under 222.
     */
    private void shareProfile(Activity activity, String photoUrl){

        try {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(shareIntent, 0);


            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    String packageName = info.activityInfo.packageName;
                    String defsmspackage=Telephony.Sms.getDefaultSmsPackage(activity.getApplicationContext());
                    Log.e("PACKAGENAME","PACKAGENAME"+packageName);
                    // Only a fixed set of apps is offered; matching uses contains(), so any
                    // package whose name includes one of these strings also passes. With no
                    // default SMS app, defsmspackage is null and no app matches it.
                    if (packageName.contains("com.whatsapp")|| (defsmspackage != null && packageName.contains(defsmspackage))||packageName.contains("com.android.email") || packageName.contains("com.bsb.hike")
                            || packageName.contains("com.google.android.gm") || packageName.contains("com.tencent.mm")
                            || packageName.contains("com.google.android.apps.docs")) {

                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, photoUrl.toString());
                        intent.putExtra(Intent.EXTRA_SUBJECT, photoUrl.toString().substring(0,photoUrl.toString().indexOf("http")));

                        intent.setPackage(packageName);
                        // This upload activity is left out even though its package passes the
                        // filter.
                        if(!info.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.shareitem.UploadSharedItemActivity")) {
                            targetedShareIntents.add(intent);
                        }
                    }
                }
                Intent chooserIntent = new Intent();
                // Below Q, the first intent becomes the chooser's target and the rest become extra
                // choices; an empty list throws on remove and nothing opens. From Q on, the
                // chooser is built from the last intent, and every intent is also added as an
                // initial choice.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                    chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share profile with");
                }
                else{
                    for(int i=0;i<targetedShareIntents.size();i++)
                        chooserIntent = Intent.createChooser(targetedShareIntents.get(i), "Share profile with");
                }

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                activity.startActivityForResult(chooserIntent,222);
            }

        } catch (Exception e) {

        }


    }
    /**
     * Marks UPI as enabled in the shared payment settings and opens WebViewActivity with the
     * order's currency, amount and id, flagged with from_razorpay.
     */
    private void startUPIPayment(PaymentOrderResponse orderResponse){
        Intent razorpayUPIIntent = new Intent(getActivity(), WebViewActivity.class);
        PaymentSettings.razorpayUpiEnabled = 1;
        razorpayUPIIntent.putExtra("currency", orderResponse.CURRENCY);
        razorpayUPIIntent.putExtra("from_razorpay", true);
        razorpayUPIIntent.putExtra("amount", orderResponse.TXN_AMOUNT);
        razorpayUPIIntent.putExtra("order_id", orderResponse.ORDER_ID);
        startActivity(razorpayUPIIntent);
    }

    /**
     * Runs after a successful 1259 reply. It stores the package id and sends a 1219 tracking
     * request whose reply is not handled here. It copies gateway, card and contact settings from
     * the reply into PaymentSettings and the preferences. Finally it opens PaymentOptions with the
     * package fields saved from the bridge event.
     */
    private void subscribeMemberShip(MembershipParser subscriptionresponse) {
        PreferenceHelper mPreferenceHelper = new PreferenceHelper();
        mPreferenceHelper.putValue("UpgradePackageIDForPay",pckid);

        Bundle args = new Bundle();
        args.putString("urlConstant","subscriptions");

        int pkgId = pckid;
        String packageids = "";
        PaymentSettings.selectedPackageId=pkgId;

        // Package 101 is tracked as "82", 58 as "81" and 270 as "99". Any other id sends an empty
        // value.
        if (pkgId == 101) {
            packageids = "82";

        } else if (pkgId == 58) {
            packageids = "81";

        } else if (pkgId == 270) {
            packageids = "99";
        }

        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // The prefix is the MatriID, "~" and the app version code, the same form the other calls
        // build inline.
        Call<GenericResponse> call = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2","",packageids})));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1219);
        // AppState's CN value is used when non-empty; otherwise countryCode falls back to "IN".
        if(AppState.getInstance().CN!=null && !AppState.getInstance().CN.equals("")){
            PaymentSettings.countryCode = AppState.getInstance().CN;
        }
        else{
            PaymentSettings.countryCode="IN";
        }
        PaymentSettings.paymentCurrency =subscriptionresponse.ADDONPKGINFO.PKGCURRENCY;
        PaymentSettings.razorpayUpiEnabled=subscriptionresponse.RAZORPAYUPI;
        String helpline=subscriptionresponse.PAYMENTHELPLINE.PHONENO1;
        // A null helpline leaves the earlier value in place.
        if(helpline!=null){
            PaymentSettings.helplineNumber=helpline;
        }
        AppState.getInstance().removal_flag = subscriptionresponse.REMOVALFLAG;
        PaymentSettings.citrusGatewayStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        // Contact details are stored encrypted, and only when the reply includes them.
        if(subscriptionresponse.MOBILENO!=null){
            mPreferenceHelper =new PreferenceHelper();
            mPreferenceHelper.putValue("Mem_Mobile",Constants.getEncryptText(subscriptionresponse.MOBILENO));
        }
        if(subscriptionresponse.EMAILID!=null){
            mPreferenceHelper =new PreferenceHelper();
            mPreferenceHelper.putValue("Mem_Email",Constants.getEncryptText(subscriptionresponse.EMAILID));
        }
        PaymentSettings.citrusDebitCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentSettings.citrusCreditCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentSettings.citrusNetBankingStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

        //For citruspay corresponding to visa, master, discover, Amex
        PaymentSettings.citrusCreditMasterCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusCreditVisaStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusCreditMaestroStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusCreditAmexStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusCreditDiscoverStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

        PaymentSettings.citrusDebitMasterCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusDebitVisaStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusDebitMaestroStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusDebitAmexStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusDebitDiscoverStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;


        //UPGRADE JUSPAY STATUS
        PaymentSettings.juspayCreditCardStatus=subscriptionresponse.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        PaymentSettings.juspayDebitCardStatus=subscriptionresponse.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

        // Name, rate, discounted rate and id come from the bridge event saved before the request;
        // only the currency comes from this reply.
        Intent i = new Intent(getActivity(), PaymentOptions.class);

        i.putExtra("PCKGNAME", pckname);
        i.putExtra("PCKGCURRENCY", subscriptionresponse.ADDONPKGINFO.PKGCURRENCY);
        i.putExtra("PCKGPRICE", pckrate);
        i.putExtra("PCKGPRICEVALUE", pckgdiscountrate);
        i.putExtra("PKGID", pckid);
        startActivity(i);

    }

    /**
     * Receives every page event as JSON with an event_name and switches on that name. Without
     * network the event is dropped with no reply. Most navigation cases call ResetWebAppsFlag(0)
     * first. Cases that touch views post to the UI thread, because this method runs on the bridge
     * thread. A missing required key throws JSONException, which is logged and ends that event at
     * that point. Unknown names fall to default.
     */
    public class WebAppEvents {
        @JavascriptInterface
        public void onResponse(final String response) {
            if (Config.getInstance().isNetworkAvailable()) {
                try {
                    final JSONObject eventObj = new JSONObject(response);
                    String eventName = eventObj.getString("event_name");
                    switch (eventName) {
                        case "Dash_AddPhoto":
                            ResetWebAppsFlag(0);
                            Intent addPhoto = new Intent(getActivity(), AddPhotoScreen.class);

                            // FROM_MODULE is optional; when present and non-empty it is forwarded
                            // as primeintermediate.
                            if (eventObj.has("FROM_MODULE") && eventObj.getString("FROM_MODULE") != null && !eventObj.getString("FROM_MODULE").equals("")) {
                                addPhoto.putExtra("primeintermediate", eventObj.getString("FROM_MODULE"));
                            }

                            addPhoto.putExtra("AddPhotoPageSource", "SnapRowAdapter");
                            // DASHBOARD "Y" records that the photo screen was opened from the
                            // dashboard.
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
                            // onActivityResult has no branch for request 1419.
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
                            // Own-profile bundle with page type 1048, the upper-cased MatriID and
                            // the member name. Dash_AwaitResp_AddDetail and StrictFilter build the
                            // same shape.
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
                                // page_rendered stores ACCEPTABLEMATCHFLAG. With "1", the /16/
                                // page opens as mailbox in a new WebAppsActivity, at base + "/16/"
                                // + encoded {"InApp":1,"fromsection":S} + "/"; an empty base opens
                                // nothing. Otherwise Dash_EditPP opens the own profile scrolled to
                                // "PP" under 1048 and saves the completeness score, while the
                                // other three names open OwnProfileEdit with only
                                // fromEditPreference.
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
                            } catch (JSONException e) {
                                e.printStackTrace();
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
                                // EditProfileRefresh is set before TOASTCONTENT is read, so a
                                // missing TOASTCONTENT still leaves the refresh flag set and only
                                // loses the toast.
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
                                    // The state's toString() is spliced in without quotes, so the
                                    // page evaluates it as a JavaScript expression, not as a
                                    // string.
                                    String networkType = Config.getInstance().getNetworkState().toString();
                                    mBinding.wvWebApps.loadUrl("javascript:connectionstatus(" + networkType + ")");
                                }
                            });
                            break;
                        case "inapp_update" :
                            // The DASH_BOARD tag makes Check_Update start the flexible download
                            // directly when an update is offered.
                            Check_Update(getActivity(),"DASH_BOARD");
                            break;
                        // Fires when the page has rendered. It saves page-sent counters to the
                        // preferences. Then, on the UI thread, it hides the placeholder, closes
                        // the dialog, passes confirmEI the stored flag and sends page-specific
                        // data. Finally it marks the page as loaded and ends the first-launch
                        // state.
                        case "page_rendered":
                            System.out.println("TESTRENDERED 1");
                            pageRendered = true;
                            final JSONObject ConfirmEIObj = new JSONObject();
                            // confirm_EI_falg must be stored as an Integer for this cast.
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
                                        // Only the dashboard page starts the update check, which
                                        // inappUpdate delays by a further 100 ms.
                                        if (PAGE_LOAD.equalsIgnoreCase(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                           inappUpdate();
                                        }
                                    }
                                    final String pageName = eventObj.optString("page_name", "");
                                    // isFirstLaunch flips only at the end of this runnable. The
                                    // first dashboard render therefore skips these two pushes, and
                                    // every later one sends them.
                                    if (pageName.equalsIgnoreCase("dashboard") && !isFirstLaunch) {
                                        sendPCSData();
                                        sendTrustbadgeData();
                                    }
                                    if (pageName.equalsIgnoreCase("search") || pageName.equalsIgnoreCase("listing")) {
                                        try {
                                            JSONObject passToWebApps = new JSONObject();

                                            JSONObject params = new JSONObject();
                                            // Search and listing pages get the prime toggle as
                                            // {"event_name":{"PRIMEENABLEDSTATUS":"0"}}. The
                                            // toggle then resets to "0", so a change is sent once.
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
                                        // Sent only on the first render this fragment sees.
                                        mBinding.wvWebApps.loadUrl("javascript:enableLog(0)");
                                    }
                                    // From here on, onLoadResource stops swapping in the offline
                                    // layout.
                                    Constants.WebAppsFullyLoaded = 1;
                                    isFirstLaunch = false;
                                }
                            });

                            if (eventObj.has("CHATBOTENABLE") && eventObj.getString("CHATBOTENABLE") != null && !eventObj.getString("CHATBOTENABLE").equals("")) {
                                // Integer.parseInt needs a numeric CHATBOTENABLE; a
                                // NumberFormatException is not a JSONException and is not caught
                                // here. With 1, a usable in-memory chatbot parameter is saved to
                                // the preferences, and an empty or "null" one is restored from the
                                // preferences.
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

                            // Page key "6" closes the host activity, but the info below is still
                            // built and sent.
                            if (PAGE_LOAD != null && PAGE_LOAD.equalsIgnoreCase("6") && isAdded())
                                getActivity().finish();

                            final JSONObject cbsObject = new JSONObject();

                            // PENNEWCNT and confirm_EI_falg must be stored as Integers for these
                            // casts.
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

                            // The object always has keys at this point, so this check always
                            // passes.
                            if (cbsObject.length() > 0) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WebAppsWebView.loadUrl("javascript:WebAppsInfoLoad(" + cbsObject.toString() + ")");
                                    }
                                });
                            }

                            // The notification and unread-chat counts are zeroed after being
                            // queued for the page, so each count is handed over once.
                            NotificationUtil.NOTIFY_COUNT = 0;
                            AppState.getInstance().TOTALUNREADCOUNT = 0;
                            Constants.WebAppsFullyLoaded = 1;
                            break;
                        // Wipes the WebView's history, form data and cache on the UI thread and
                        // resets ACCEPTABLEMATCHFLAG. It clears the clear-cache flag, since the
                        // wipe is already done. It then moves to the splash screen through
                        // HomeScreen.instance, which must be set.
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
                            // "1" picks an existing video from the gallery. Anything else,
                            // including a missing key, opens the recorder.
                            if(eventObj.optString("UploadVideo", "0").equals("1")){
                                openGallery();
                            }else{
                                openRecordScreen();
                            }
                            break;
                        case "VideoProfilePopup":
                            replaceVideoFlag = eventObj.optString("replace_video_flag", "0");

                            // The {"InApp":1} JSON goes into the path as is; unlike the /16/
                            // pages, it does not pass through bmUrlEncode.
                            String popupUrl = AppState.getInstance().getWebAppsBaseUrl() + "/20/{\"InApp\":1}";

                            Intent Popup = new Intent(getActivity(),WebAppsActivity.class);
                            Popup.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);
                            Popup.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, popupUrl);
                            startActivity(Popup);
                            break;
                        case "ProfileVideoAdded":
                            // The value waits in profileVideoEventData and goes out with the PCS
                            // payload sent right after.
                            profileVideoEventData = eventObj.getString("ProfileVideoAdded");
                            sendPCSData();
                            break;
                        case "LoadBmUrl":
                            String redirectUrl = eventObj.optString("url", "");
                            // Both keys are optional, so empty values still open a
                            // WebAppsActivity.
                            String landingPageName = eventObj.optString("landingPage", "");

                            Intent url = new Intent(getActivity(), WebAppsActivity.class);
                            url.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, redirectUrl);
                            url.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, landingPageName);
                            startActivity(url);
                            break;
                        case "LoadBmInnerPage":

                            int pageno = eventObj.optInt("PAGENO", 0);
                            // A missing PAGENO gives 0, and the back key then calls
                            // appBackEventHandler.
                            LOADED_PAGE_FINISH = pageno;
                            break;
                        case "WebRedirect":
                            String webRedirectUrl = eventObj.optString("url", "");
                            String webRedirectPackage = eventObj.optString("package_name", "");
                            // A package name takes precedence over a URL. The market link opens
                            // first, and if starting it throws, the web store page for the same id
                            // opens instead. With neither key set, nothing opens.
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
                            // Below M, neither event does anything. Only a permission check
                            // returning 1 opens the call screen right away; in every case the
                            // event stays in mVoipObject.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                            // GammogaTag, GammogaPriority, SHOWCHAT and FROMPAGE are all required.
                            // The tag and priority go into PaymentSettings before the chat opens.
                            PaymentSettings.gamoogaTag = eventObj.getString("GammogaTag");
                            PaymentSettings.gamoogaPriority = eventObj.getString("GammogaPriority");
                            Constants.openGamoogaChat(getActivity(), eventObj.getString("SHOWCHAT"), null, eventObj.getString("FROMPAGE"));
                            AppState.getInstance().gamoogaSendMsg = false;
                            break;
                        case "ExploreBm":

                            // Landing "1" opens ExploreURL in an external app. Anything else opens
                            // it in ExploreWebViewActivity with its ExploreID and ONPAGEFINISHED
                            // 1.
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
                            // An empty WEBVIEWLANDINGURL leaves the previous DashBoardDirectUrl in
                            // place.
                            if (!eventObj.getString("WEBVIEWLANDINGURL").equals("")) {
                                HomeScreen.DashBoardDirectUrl = eventObj.getString("WEBVIEWLANDINGURL");
                            }
                            break;
                        case "Gamooga_Close":
                            try {
                                // return leaves the whole handler when no chat screen is open.
                                if (LiveChatActivity.current == null) return;
                                LiveChatActivity.current.finish();
                            } catch (Exception e) {
                            }
                            break;
                        case "Gamooga_Timer2_Flag":

                            // UPDATEVAL "1" stores GamoogaShow as true; any other value stores
                            // false.
                            if (eventObj.getString("UPDATEVAL").equals("1")) {
                                PreferenceHelper.create().putValue("GamoogaShow", true);
                            } else {
                                PreferenceHelper.create().putValue("GamoogaShow", false);
                            }
                            break;

                        case "ListViewDemo":
                            // Stored as strings and sent back to the page in the webview_rendered
                            // info as ListViewDemo and DraftDemo. A missing value stores "1".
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
                            // Values "1" and "3" are forwarded as "R"; all others pass unchanged.
                            if (phoneAlreadyViewed.equals("1") || phoneAlreadyViewed.equals("3"))
                                phoneAlreadyViewed = "R";
                            String memberPhoto = eventObj.getString("member_photo");
                            String memberAgeHeight = eventObj.getString("member_age_height");
                            String livesIn = eventObj.getString("lives_in");
                            String blockedStatus = eventObj.getString("blocked");
                            String ignoredStatus = eventObj.getString("ignored");
                            // Every field above is required; only page is optional.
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

                            // Marks the chat as opened from a push notification when the fragment
                            // was started with CHATNOTIFICATION 1.
                            if (fragmentArguments != null && fragmentArguments.getInt("CHATNOTIFICATION", 0) == 1)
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
                            // communication_id is parsed only when non-empty; otherwise position
                            // stays 0. org.json converts a numeric string for getInt.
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
                            // from_page_type 1270 also flags the conversation as opened from the
                            // pending inbox.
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
                            // lives_in goes under the Country extra, and State, City, Height and
                            // Age are sent empty.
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
                            // The three AddRequestPopup events differ only in ADDREQUEST (4, 3 or
                            // 9) and their analytics labels. All return under 111, where
                            // onActivityResult looks for "annualincome".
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
                            // Uses editpart 6 with request 1392, and Dash_Hobbies uses editpart 8
                            // with 1397. Neither request code has a branch in onActivityResult.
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
                            // FROMPAGE defaults to "BANNER".
                            if (eventObj.has("FROMPAGE") && eventObj.getString("FROMPAGE") != null && !eventObj.getString("FROMPAGE").equals("")) {
                                branchLocator.putExtra("FROMPAGE", eventObj.getString("FROMPAGE"));
                            } else {
                                branchLocator.putExtra("FROMPAGE", "BANNER");
                            }
                            startActivity(branchLocator);
                            break;
                        case "listing_payment_accept":
                            // The Intent is built from the context BmAppstate holds but started
                            // from this fragment. eiacceptpromo is set after the screen starts.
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


                            // EIINTERMEDIATE asks for a mailbox refresh, and a non-empty
                            // LOADED_PAGE_FINISH resets the inner page number. The screen closes
                            // in every case.
                            if (eventObj.has("EIINTERMEDIATE") && eventObj.getString("EIINTERMEDIATE") != null && !eventObj.getString("EIINTERMEDIATE").equals(""))
                                Constants.MAILBOX_REFRESH_FLAG = true;

                            if (eventObj.has("LOADED_PAGE_FINISH") && eventObj.getString("LOADED_PAGE_FINISH") != null && !eventObj.getString("LOADED_PAGE_FINISH").equals(""))
                                LOADED_PAGE_FINISH = 0;
                            mActivityCallback.finishActivity();
                            break;
                        case "Reg_NewPpPageClose":
                            // A free member with frommobverifyskip 0 goes to BulkEiPromo.
                            // Otherwise FormState.currentPage 98, with MemProfilecreatedfor other
                            // than 8 and 9, goes to the upgrade screen, and everyone else goes
                            // home. The screen then closes and the incomplete-registration markers
                            // are cleared.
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
                            // Clears the pending-payment markers and closes the screen.
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_PAYMENT", "0");
                            PreferenceHelper.create().putValue("REG_INCOMPLETE_TIME", "0");
                            mActivityCallback.finishActivity();
                            break;
                        case "listing_payment_third_banner":
                            Intent thirdBanner = new Intent(getActivity(), UpgradeMain.class);
                            thirdBanner.putExtra("source", eventObj.getString("source"));
                            thirdBanner.putExtra("InApp", 0);
                            // position must be an integer string, or parseInt throws.
                            thirdBanner.putExtra("asistedpromo", Integer.parseInt(eventObj.getString("position")));
                            startActivity(thirdBanner);
                            break;
                        case "Dash_AwaitResp":
                        case "menu_inbox":
                        case "Menu_Received":
                        case "Dash_Remind":
                        case "Menu_Accept":
                            // PRIMEENABLED is zeroed for every name except menu_inbox, then
                            // replaced from primetooglestatus when that parses. A missing or bad
                            // value is logged and the earlier value stays.
                            if(!eventName.equals("menu_inbox")) {
                                Constants.PRIMEENABLED = 0;
                            }
                            try {
                                Constants.PRIMEENABLED = Integer.parseInt(eventObj.getString("primetooglestatus"));
                                landingPrimeTab = eventObj.getString("primetooglestatus");
                            } catch (Exception primeError) {
                                primeError.printStackTrace();
                            }
                            // All mailbox flags are cleared and then exactly one is set:
                            // menu_inbox and Dash_AwaitResp set moveToMailbox, Menu_Received sets
                            // MovetoMailboxpending, Menu_Accept sets MovetoMailboxAccept and
                            // Dash_Remind sets MovetoMailboxSent.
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
                            // InappCount is required. A positive count updates badge 3 after 500
                            // ms through the fragment's handler, and the host then switches its
                            // bottom view.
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
                            // MailboxCount is optional and defaults to 0. A positive count updates
                            // badge 2 after 500 ms.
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
                            // When no mail app is installed, starting the chooser throws and a
                            // toast is shown instead.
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
                            // The number from the page fills the dialer after "tel:".
                            dialPad.setData(Uri.parse("tel:" + eventObj.getString("MobileNumber")));
                            startActivity(dialPad);
                            break;
                        case "WebViewURL":
                            Intent webViewUrlIntent = new Intent(Intent.ACTION_VIEW);
                            // The page's URL opens in whichever app handles ACTION_VIEW for it.
                            webViewUrlIntent.setData(Uri.parse(eventObj.getString("URL")));
                            startActivity(webViewUrlIntent);
                            break;
                        case "Report_Profile":
                            String reportMatriid = "";
                            ResetWebAppsFlag(0);
                            reportMatriid = eventObj.getString("matriid");
                            Intent reportReason = new Intent(getActivity(), ReportAbuseActivity.class);
                            // Prefixing with "" turns the id into a string.
                            reportReason.putExtra("FRM_VIEWPROFILE_MATRIID", "" + reportMatriid);
                            startActivity(reportReason);
                            break;
                        case "Add_Identity":
                        case "Add_PhotoBadge":
                        case "Add_SalaryBadge":
                        case "Add_EducationBadge":
                            ResetWebAppsFlag(0);

                            Intent trustBadge = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            // Landings "2", "3" and "4" open the photo, salary and education tabs.
                            // Add_Identity passes no landing.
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
                            // The match URL is also kept in AppState for other screens.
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
                            // Viewing one's own horoscope adds SameGender and FromViewToWeb.
                            // DOWNLOADURL is optional, and from_own_view_profile is forwarded only
                            // when it is 1.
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
                            // ManageVideo opens the same screen, flagged for video upload.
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
                            // The store id is "com." followed by the package name constant. The
                            // boolean from MyStartActivity decides whether the data is switched to
                            // the web store page.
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
                            // An empty selected_id sends no source; any other value must parse as
                            // an integer.
                            if (!eventObj.getString("selected_id").equals("")) {
                                intWeddingService.putExtra("source", Integer.parseInt(eventObj.getString("selected_id")));
                            }
                            intWeddingService.putExtra("frompage", "BM-APP-DASHMENU");
                            JSONArray jsonArray = eventObj.getJSONArray("details");
                            ArrayList<String> weddingLink = new ArrayList<>();
                            ArrayList<String> weddingName = new ArrayList<>();
                            // Example: details [{"url":"u1","name":"n1"},{"url":"u2","name":"n2"}]
                            // give weddinglink [u1, u2] and weddingName [n1, n2], kept
                            // index-aligned.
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
                            // The stored URL is encrypted and is decrypted here. When it is empty,
                            // nothing opens.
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
                            // A non-empty FromInApp opens the upgrade screen with InApp 1;
                            // otherwise InApp is 0.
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
                            // The reply reuses getAppPermissionDetails with the name "DEVICEREGID"
                            // and the device's registration id.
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Only a result of 1 gets a reply, for example
                                // getAppPermissionDetails({"ispermissiongranted":"1","permissionname":"LOCATION"}).
                                // Any other result sets WebAppPermission to 1 and sends nothing
                                // here. Below M nothing happens at all.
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
                            // The policy URL is built from the package name constant, AppState's
                            // CN value and the app type.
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
                            Intent changepwd = new Intent(getActivity(), ChangePasswordActivityNew.class);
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
                            // The key is the MatriID followed by "paidwelcomebanner", so the flag
                            // is kept per member.
                            PreferenceHelper.create().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                            Intent paysuccess = new Intent(getActivity(), PaymentSuccess.class);
                            startActivity(paysuccess);
                            break;
                        case "PaymentBackClear":
                            // These two events switch the back key between history navigation and
                            // the page's handler; see onKeyDown.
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
                                        // Clears the upload status so that sendPCSData stops
                                        // reporting it, opens the photo manager and closes the
                                        // host.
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
                            // Both keys are required. explorePrime is set after ResetWebAppsFlag
                            // has cleared it, and the host then switches its view.
                            landingMailTab = eventObj.getString("PrimeSection");
                            landingPrimeTab = eventObj.getString("PRIMETAB");
                            HomeScreen.explorePrime = true;
                            mActivityCallback.changeBottomView();
                            break;
                        case "chat_us":
                            // Freshchat is used only when its flag is 1; otherwise return leaves
                            // the handler. The unread count is zeroed before the conversations
                            // open, and any error is swallowed.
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
                            // Same branch as the preference-edit events: with ACCEPTABLEMATCHFLAG
                            // "1" the /16/ page opens as mailbox; otherwise the contact filter
                            // screen opens.
                            String AcceptableMatchFlag = (String) PreferenceHelper.create().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0");
                            if (AcceptableMatchFlag.equals("1")) {
                                String webAppsUrl = AppState.getInstance().getWebAppsBaseUrl();
                                if (!webAppsUrl.equals("")) {
                                    JSONObject searchInAppObj = new JSONObject();
                                    searchInAppObj.put("InApp", 1);
                                    Intent searchIntent = new Intent(getActivity(), WebAppsActivity.class);
                                    webAppsUrl = webAppsUrl + "/16/" + Config.getInstance().bmUrlEncode(searchInAppObj.toString()) + "/";
                                    searchIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webAppsUrl);
                                    searchIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                    startActivity(searchIntent);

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
                            // near_you_popup sets mode 1 and PayBranchLocation sets mode 2; the
                            // location callback uses the mode to choose the page function.
                            if(eventName.equalsIgnoreCase("near_you_popup")){
                                LocationEnabled = 1;
                            }else if(eventName.equalsIgnoreCase("PayBranchLocation")){
                                LocationEnabled = 2;
                            }else {
                                LocationEnabled = 0 ;
                            }
                            // The fused client is created once and kept for later requests.
                            if (mFusedLocationClient == null) {
                                // Create a FusedLocationProviderClient.
                                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // From M on, the settings check runs only when the LOCATION
                                // permission check returns 1; otherwise no page call is made here.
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
                            // member_photo and member_name are both required.
                            unlockIntent.putExtra("fromsrchURL", eventObj.getString("member_photo"));
                            unlockIntent.putExtra("InApp",0);
                            unlockIntent.putExtra("Member_Name", eventObj.getString("member_name"));
                            startActivity(unlockIntent);
                            getActivity().overridePendingTransition(R. anim. anim_window_in, R. anim.anim_window_out);
                            break;
                        case "MoveToSplash":
                            ResetWebAppsFlag(0);
                            // Clears the dashboard landing URL, closes the host and starts the
                            // splash screen with a cleared task.
                            HomeScreen.DashBoardDirectUrl = "";
                            getActivity().finish();
                            movetoSplash();
                            break;

                        case "Payment":
                            ResetWebAppsFlag(0);
                            Intent upgradeIntent = new Intent(getActivity(), UpgradeMain.class);
                            upgradeIntent.putExtra("InApp", 0);
                            startActivity(upgradeIntent);
                            break;
                        case "rmwhatsapp" :
                            // rmwhatsapp passes the number as sent, with no country code.
                            // viewphwhatsapp decrypts both the number and the country code.
                            openWhatsApp("", eventObj.getString("viewPhone"), eventObj.getString("msg"), false);
                            break;
                        case "viewphwhatsapp" :
                            openWhatsApp(eventObj.getString("countryCode"),eventObj.getString("whatsappNo"), eventObj.getString("msg") , true);
                            break;
                        case "listing_addon_payment" :
                            // A Success status closes the screen and shows payment success.
                            // Otherwise the package fields are saved and request 1259 is sent; its
                            // successful reply reaches subscribeMemberShip. PKGID and PKGRATE must
                            // be integer strings, since parseInt throws on a value such as
                            // "499.00".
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
                                    // The dialog has to be shown on the UI thread. The chosen item
                                    // is saved with type 1 (college); add_organization does the
                                    // same with type 0.
                                    DialogManager.instance.showInstituteDialog(getActivity(), 1, new DialogManager.OrgSelectionListener() {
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
                                    DialogManager.instance.showInstituteDialog(getActivity(), 0, new DialogManager.OrgSelectionListener() {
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
                                // The URL is saved and the survey opens under 1368. survey_close_
                                // followed by the MatriID is set to 1 as soon as the survey opens.
                                PreferenceHelper.createNamed("RememberPassword").putValue("SURVEYURL", surveyUrl);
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
                            // The whole raw event string is forwarded, and the static
                            // fromPrimeIntermediate flag is set alongside it.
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
                            // UPI needs network and at least one installed app that Razorpay
                            // reports as supporting UPI. In that case, request 1383 asks for an
                            // order with PACKAGE (default "0"), ADDONPARAM and "Razorpay", and its
                            // reply leads to startUPIPayment or ClearPayment. If either test
                            // fails, the page's payment state is cleared and an error toast is
                            // shown. The contact details are stored encrypted first either way.
                            if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(getActivity()).size() > 0) {
                                // ADDONPARAM is required, because getString throws when it is
                                // missing.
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
                            // Decrypts data and echoes it to decryptDetails. matrid and type are
                            // added only when non-empty, for example {"data":"plain","type":"t"}.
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
                                        // "open" sets FLAG_SECURE on the window, which keeps its
                                        // content out of screenshots and non-secure displays. Any
                                        // other type clears the flag.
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

    /**
     * Handles add-on payment results posted by the page. Unlike WebAppEvents, it has no network
     * check. After unescaping, a STATUS of Success shows MESSAGE and closes the screen. A
     * non-empty LANDINGURL opens the payment web screen in payment mode. Anything else saves the
     * package fields and sends request 1259, as listing_addon_payment does.
     */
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
                // The cleaning above removes every backslash and drops quotes around braces, so
                // {"STATUS":"Fail","D":"{\"a\":1}"} becomes {"STATUS":"Fail","D":{"a":1}}. It also
                // removes backslashes inside ordinary string values.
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
                    // PKGID and PKGRATE must be integer strings. A NumberFormatException falls
                    // outside the JSONException catch.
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
}

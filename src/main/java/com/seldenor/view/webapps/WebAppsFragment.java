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

public class WebAppsFragment extends Fragment implements ResultCallback {

    public static WebView WebAppsWebView;
    public static int WebAppPermission = 0;
    public static String UPIFailureReason = "";
    public static String landingMailTab = "";
    public static String landingPrimeTab = "";
    public static String retakeBtnPresses = "0";

    public static AppUpdateManager mAppUpdateManager;
    public static InstallStateUpdatedListener installStateUpdatedListener;
    public static AppUpdateInfo mAppUpdateInfo;

    public static ProgressDialog dialog;

    private JSONObject mVoipObject;
    private FragmentWebAppsBinding mBinding;
    private String PCSEventName_IO = "";
    private int PaymentGoBack;
    /**
     * Posts an in-app update event to the page. doInBackground hands its input back unchanged, so
     * the work happens in onPostExecute, which runs on the main thread where WebView calls are
     * allowed. WebAppsWebView must be set before any event is posted.
     */
    public static class AppUpdateEventRender extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String strings) {
            // The JSON text is placed directly as the script argument, so the page receives an
            // object literal, for example
            // InappUpdateProgress({"event_name":"inapp_update","status":"1"}).
            WebAppsWebView.loadUrl("javascript:InappUpdateProgress(" + strings + ")");
        }

        @Override
        public void onProgressUpdate(String... values) {
        }
    }

    /**
     * The status is "1" when an update is found and "4" when it has been downloaded or installed.
     * If building the JSON fails, the event is still posted with whatever fields were set.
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
     * Runs only when the "Inapp_update" preference is "1". After 100 ms it either offers the
     * update or checks its status. For example, with a launch count of 4 and IN_APP_UPDATE_COUNT
     * "0" or "1", the HOME prompt is shown. With an odd count, or a count of "2", only the status
     * check runs.
     */
    private void inappUpdate() {
        try {
            if (((String) new PreferenceHelper().getValueOrDefault("Inapp_update", "0")).equals("1")) {
                final int  loginCount = (Integer) new PreferenceHelper().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0);
                // The task is posted on the main looper because the callback calls getActivity and
                // later opens dialogs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
     * s selects the flow. "HOME" shows the app's own prompt first, and any other value starts the
     * Play update flow at once. Request code 1510 is the same one used by the dialog button.
     */
    public static void Check_Update(final Activity activity, final String s) {
        try {
            int REQUEST_CODE_UPDATE = 1510;
            mAppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);

            // A new state listener is built only when none exists. If one already exists, it is
            // passed to the manager as it is, so at most one listener instance is kept in the
            // static field.
            if (installStateUpdatedListener != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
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
                    // Kept in a static field because the dialog's button starts the flow later
                    // from this same info.
                    mAppUpdateInfo = appUpdateInfo;
                    // An update is offered only when one is available and the IMMEDIATE type is
                    // allowed. If instead an earlier download has finished, the install prompt is
                    // shown.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        try {
                            Log.d("INAPPUPDATE", "update available");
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
     * Builds the listener once and stores it statically. It captures the activity passed on the
     * first call, so later prompts open on that activity.
     */
    public static void listen_state(final Activity activity) {
        try {
            installStateUpdatedListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState installState) {
                    // A finished download shows the install prompt and reports status "4". A
                    // finished install also reports "4" and hands the listener back to the
                    // manager.
                    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                        Log.d("INAPPUPDATE", "update Downloaded");
                        install_Update(activity, mAppUpdateManager);
                        inappEvent("4");
                    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                        Log.d("INAPPUPDATE", "update install");
                        inappEvent("4");
                        if (mAppUpdateManager != null) {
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
     * Each time this prompt is shown, IN_APP_UPDATE_COUNT moves from "0" to "1" and then to "2",
     * and stays at "2" after that. From "2" on, inappUpdate only runs the status check, so the
     * HOME path can show this prompt at most twice.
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
            install.setText("Update " + activity.getResources().getString(R.string.app_name) + " App");
            text_sub_header.setText(activity.getResources().getString(R.string.app_update_sub_content) + activity.getResources().getString(R.string.app_name) + ".");
            if ((new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("0")) {
                new PreferenceHelper().putValue("IN_APP_UPDATE_COUNT", "1");

            } else if ((new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT", "0")).equals("1")) {
                new PreferenceHelper().putValue("IN_APP_UPDATE_COUNT", "2");
            }
            // Tapping the button starts the FLEXIBLE flow with the stored info and closes the
            // dialog even if starting the flow throws.
            install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
     * Prompts the user to finish installing a download that is complete. The manager is checked
     * for null on tap because it is passed in from a static field.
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



    private int LOADED_PAGE_FINISH = 0;

    private final Handler weakHandler = new Handler();

    private String PAGE_LOAD;

    private int pckid;

    private String pckname;

    private int pckrate;
    private String pckgdiscountrate;
    private int bywhom;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    private WebAppsFragmentCallback mActivityCallback;
    private String url;

    private String PAGE_DATA;
    private int mUpdateValuePos;
    private String CalldUrl;
    public int user_temp_photo;
    private Bundle getBundle;
    private String replaceVideoFlag = "";
    private String QueryString = "";
    private boolean isFirstLaunch = true;
    private boolean pageRendered = false;
    private boolean isRelaunched = false;

    public static WebAppsFragment getInstance(WebAppsFragmentCallback mActivityCallback) {
        WebAppsFragment mWebAppsFragment = new WebAppsFragment();
        mWebAppsFragment.mActivityCallback = mActivityCallback;
        return mWebAppsFragment;
    }

    public interface WebAppsFragmentCallback {

        void permissonnDenied();

        void changeBottomView();

        void finishActivity();
    }

    /**
     * Only val 0 clears state. It resets the location mode, the web-apps flags and every pending
     * HomeScreen mailbox or prime jump, so none of them carries over to the next visit.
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
    private LocationSettingsRequest mLocationSettingsRequest = null;
    private FusedLocationProviderClient mFusedLocationClient = null;
    private boolean isLocPermissionCalled = false;
    /**
     * Chooses which page function gets the fix. Any value other than 1 or 2 means no function is
     * called.
     */
    private int LocationEnabled ;//1 - near-you request, 2 - payment branch location
    private LocationCallback mLocationCallback = null;
    private Location mCurrentLocation = null;
    public double userLat = 0, userLng = 0;
    private String RetailURL = "";
    private String profileVideoEventData = "";

    /**
     * Checks the location settings and then requests updates. The callback is created only once,
     * so it keeps reading the current RetailURL and LocationEnabled when a fix arrives.
     */
    private void checkLocationSettings() {

        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
        }

        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> array = new ArrayList<>();

        if (mLocationRequest != null) {
            array.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(array).setAlwaysShow(true).build();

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
                        // A non-empty RetailURL takes priority and opens it with the coordinates
                        // appended. For example, "…?id=5" becomes
                        // "…?id=5&LATVAL=12.97&LONGVAL=77.59", so the URL is expected to already
                        // contain a query.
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
                        // Updates stop after the first non-null fix, which makes each request a
                        // one-shot lookup.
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
        task.addOnCompleteListener(getActivity(),new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    task.getResult(ApiException.class);
                    // Reached only when the settings check succeeded. getResult throws
                    // ApiException otherwise.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            try {
                                FragmentActivity activity = getActivity();
                                // Request code 125 identifies the settings dialog result. The
                                // coordinates are reset to 0 so an old fix is not reused while the
                                // user decides.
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
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            stopLocationUpdates();
                            break;
                    }
                }
            }
        });

    }

    private boolean isLocationPermissionNeed = false;

    /**
     * Resolves a picked Uri to a file path, or null when it cannot. For example, the
     * external-storage id "primary:DCIM/a.jpg" becomes the external storage directory followed by
     * "/DCIM/a.jpg". Ids with a volume other than "primary" return null.
     */
    private String getPath(Context context, Uri uri){

        boolean isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        if (isDocumentUri) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                }
            }
            else {
                if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // The downloads id is parsed as a long, so an id that is not numeric throws
                    // NumberFormatException.
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
                }
                // A media id such as "image:42" is looked up by _id 42 in the images table. A type
                // other than image, video or audio leaves contentUri null.
                if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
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
            // For Uris that are not documents, content Uris are read through the data column and
            // file Uris give their path directly. Any other scheme returns null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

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
     * Returns the data column of the first matching row, or null when there is no cursor or no
     * rows. The cursor is always closed, including when the lookup throws.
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

    private void stopLocationUpdates() {
        // Callers must have assigned both location fields; they start as null.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    public void Check_Update_Status(Activity activity){
        try{
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity).getAppUpdateInfo();
            com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo> updateListener=new com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // The first branch requires both values to match. Every other outcome,
                    // including the else, reports event "4".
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
            // The listener runs on the executor given here, not when this method returns.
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

    @Override
    public void onReceiveResult(int taskType, retrofit2.Response response, String url) {
        // No version of this fragment keeps its reply handler. The requests it sends (1219, 1259,
        // 1383) are made by the page-event parts that are not in the build yet.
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

    /** The host reports a refused permission: the web-apps screen closes. */
    public void permissonclose() {
        if (mActivityCallback != null) {
            mActivityCallback.finishActivity();
        }
    }

    public void callVideoScript(String dataString){
        try {
            JSONObject callJson  = new   JSONObject();
            callJson.put("data",dataString);
            // dataString is wrapped in JSON, so quotes in it are escaped before being placed into
            // the script.
            mBinding.wvWebApps.loadUrl("javascript:" + "SelfVideoAction(" + callJson + ")");

        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}

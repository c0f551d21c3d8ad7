/*
 * Lists the user's trust badges from TrustBadgesViewModel in a RecyclerView and routes each badge
 * tap to its upload flow. Document badges open TrustImagePickerActivity with request 1504, and a
 * successful result clears the list and fetches statuses again, which return through
 * onBadgesStatusReceived. The selfie badge goes straight to capture when the stored country value
 * is "98". Otherwise it first runs a location chain: permission check, settings check, one
 * location update, then capture. Capture is the liveness SDK when is_selfi_sdk is true, otherwise
 * a gesture demo dialog that opens the picker with a "lat~lng" location.
 */
package com.seldenor.trustbadge;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.quarofen.livenesscheck.LivenessApiResponse;
import co.quarofen.livenesscheck.LivenessHelper;
import co.quarofen.livenesscheck.LivenessResponse;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import app.dialog.DialogManager;
import app.prefs.PreferenceHelper;
import com.seldenor.databinding.ActivityTrustBadgeScreenBinding;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.photo.AddPhotoScreen;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Trust Badges screen
 */
public class TrustBadgesActivity extends BaseActivityNew implements TrustBadgesViewModel.TrustBadgesCallback,
        BadgeAdapter.BadgeItemClickListener {

    /**
     * Created by registerReceiver on each add-photo click; at most one is registered at a time,
     * and onDestroy unregisters it.
     */
    private MultiplePhotoUploadReceiver myReceiver;
    private BadgeAdapter badgeAdapter;
    private TrustBadgesViewModel viewModel;
    private ActivityTrustBadgeScreenBinding trustBadgeScreenBinding;
    private ProgressDialog progressDialog;

    /**
     * Refreshes the badge rows whenever a "MULTIPLE_PHOTOUPLOAD_ACTION" broadcast arrives while
     * registered; errors during the refresh are only printed.
     */
    public class MultiplePhotoUploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                badgeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * These location fields are rebuilt on each checkLocationSettings call. The same callback
     * object is passed to requestLocationUpdates and removeLocationUpdates, so stopLocationUpdates
     * removes the active request.
     */
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private com.google.android.gms.location.LocationSettingsRequest mLocationSettingsRequest;
    private com.google.android.gms.location.FusedLocationProviderClient mFusedLocationClient;
    private Location mCurrentLocation;
    /**
     * Connected in checkLocationSettings after any previous client is disconnected, and
     * disconnected in onDestroy.
     */
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;

    /**
     * Request code for the profile edit screen. It shares onActivityResult with 1504 (picker),
     * 1247 (settings resolution) and the liveness code, so all four must stay distinct.
     */
    private final int EDIT_REQUEST = 1;
    /**
     * True starts the liveness SDK for a selfie; false shows the gesture demo dialog instead.
     */
    public boolean is_selfi_sdk = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        trustBadgeScreenBinding = (ActivityTrustBadgeScreenBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_screen);
        // The callback is set before getTrustBadgeStatus runs below, so the status result reaches
        // this activity.
        viewModel = new TrustBadgesViewModel(this);
        viewModel.setTrustBadgesCallback(this);
        trustBadgeScreenBinding.setViewModel(viewModel);

        //Recycler view adapter for trust badges
        LinearlayoutManager layoutManager = new LinearlayoutManager(this);
        trustBadgeScreenBinding.badgesRecyclerview.setLayoutManager(layoutManager);
        statusbartransparent();
        // The adapter is built over viewModel.badgesList; changes to that list appear only after
        // notifyDataSetChanged.
        badgeAdapter = new BadgeAdapter(this, viewModel.badgesList, this);
        trustBadgeScreenBinding.badgesRecyclerview.setAdapter(badgeAdapter);

        //Get trust badge status
        viewModel.getTrustBadgeStatus();

        //Location
        mFusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);

    }


    /**
     * Show progress dialog while progress is going on
     */
    private void showProgressDialog() {
        // Built once and reused; its message fits because only checkLocationSettings shows it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Fetching your Location...");
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hide progress dialog if progress completed
     */
    private void hideProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Called when back arrow clicked
     */
    @Override
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Called when an error is received
     */
    @Override
    public void onReceiveError(int error, String msg) {
        // Any error closes the screen; the code and message are not used.
        finish();
    }

    /**
     * Called when badge status is received
     */
    @Override
    public void onBadgesStatusReceived() {
        trustBadgeScreenBinding.pbLoader.setVisibility(View.GONE);
        badgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSocialBadgeReceived() {
        // The loader is hidden here, while the new status request updates the rows later through
        // onBadgesStatusReceived.
        trustBadgeScreenBinding.pbLoader.setVisibility(View.GONE);
        viewModel.getTrustBadgeStatus();
    }

    /**
     * Called when add photo badge clicked
     */
    @Override
    public void onAddPhotoClick() {
        startActivity(new Intent(this, AddPhotoScreen.class));
        // Registered as AddPhotoScreen starts, so upload broadcasts sent while it is open refresh
        // the rows here.
        registerReceiver();
    }

    /**
     * Called when user clicked on edit view to update location
     */
    @Override
    public void onEditLocationClick() {
        Intent intent = new Intent(this, OwnProfileEdit.class);
        intent.putExtra("fromBadge", 1);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    /**
     * Called when trust badge item selected from recycler view
     */
    @Override
    public void onBadgeItemClick(String documentType, String documentPageType) {
        // documentType must be non-null; a null value throws here before any branch or analytics
        // call.
        if (documentType.equals("selfie")) {
            PreferenceHelper prefs = new PreferenceHelper("RememberPassword");
            // Stored country value, empty when unset; only "98", compared ignoring case, skips the
            // location step before selfie capture.
            String countryCode = (String) prefs.getValueOrDefault("PI_country_key", "");
            if(countryCode.equalsIgnoreCase("98")){
                try {
                    if(is_selfi_sdk){
                        getselfi();
                    } else
                        showGesturePopUp("","");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Every other country value needs a location fix first; capture then starts from
                // the location callback in checkLocationSettings.
                checkLocationPermission();
            }
        } else {
            // Request 1504 makes a successful pick trigger a full badge status refresh in
            // onActivityResult.
            Intent intent = new Intent(this, TrustImagePickerActivity.class);
            intent.putExtra("DocumentType", documentType);
            intent.putExtra("DocumentPageType", documentPageType);
            startActivityForResult(intent, 1504);
        }

        // Analytics Call
        switch (documentType) {
            // Only these five types send an event here; the selfie event is sent when the gesture
            // dialog is dismissed.
            case "pan":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "PAN-cardclick");
                break;
            case "passport":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "passport-cardclick");
                break;
            case "licence":
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "drivinglicense-cardclick");
                break;
            case "salaryslip":
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "salslip-cardclick");
                break;
            case "education":
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "educert-cardclick");
                break;
        }

    }

    public void getselfi() {
        // Its result is handled in onActivityResult under LivenessHelper.LIVENESS_HELPER_REQ_CODE.
        LivenessHelper.with(this, "YOUR_LIVENESS_SDK_KEY").start();
    }

    private void clearList() {
        // Emptying and notifying together keeps the adapter from showing stale rows while the new
        // status is fetched.
        viewModel.badgesList.clear();
        badgeAdapter.notifyDataSetChanged();
    }

    /**
     * Called on activity result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1504:
                // Only a successful pick refreshes; the loader shown here is hidden again in
                // onBadgesStatusReceived.
                if (Activity.RESULT_OK == resultCode) {
                    try {
                        trustBadgeScreenBinding.pbLoader.setVisibility(View.VISIBLE);
                        clearList();
                        viewModel.getTrustBadgeStatus();
                    } catch (Exception e) {
                    }
                }
                break;
            case EDIT_REQUEST:
                try {
                    // A profile edit refreshes the rows whatever the result code.
                    badgeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;
            case 1247:
                try {
                    // 1247 is the settings resolution started in the failure listener; if the user
                    // accepts, the settings check runs again and the selfie flow continues.
                    if (resultCode == RESULT_OK) {
                        checkLocationSettings();
                    }
                } catch (Exception e) {
                }
                break;
            case LivenessHelper.LIVENESS_HELPER_REQ_CODE:
                try {
                    if (requestCode == LivenessHelper.LIVENESS_HELPER_REQ_CODE) {
                        if (resultCode == Activity.RESULT_OK) {
                            // data must carry the "liveness_result" parcel; it supplies the selfie
                            // path and API message that are logged. Any exception here is
                            // swallowed.
                            LivenessResponse livenessResponse = data.getParcelableExtra("liveness_result");

                            String selfieFilePath = livenessResponse.getSelfieFilePath();
                            LivenessApiResponse livenessApiResponse = livenessResponse.getLivenessApiResponse();
                            Log.d("selfiePath", selfieFilePath);
                            Log.d("livenessApiResponse", livenessApiResponse.getMessage());

                        } else if (String.valueOf(resultCode) == "authorization_result") {
                            int authorizationResult = data.getIntExtra("authorization_result", -1);
                            if (authorizationResult == 1) {
                                Log.d("LivenessHelper", "onActivityResult: unauthorized");
                            } else {
                                Log.d("LivenessHelper", "onActivityResult: authorization error");
                            }
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Log.d("LivenessHelper", "onActivityResult: cancelled by user");
                        }

                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers the receiver for multiple photo upload broadcasts
     */
    private void registerReceiver() {
        // Unregistering the previous receiver first keeps repeated add-photo clicks from leaving
        // several receivers registered.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        myReceiver = new MultiplePhotoUploadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MULTIPLE_PHOTOUPLOAD_ACTION");
        registerReceiver(myReceiver, intentFilter);
    }

    /**
     * Makes the status bar transparent
     */

    private void statusbartransparent() {
        try {
            // Lets the layout draw behind the status bar, then clears the translucent flag and
            // makes the bar colour transparent; any exception is ignored.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    /**
     * Sets or clears only the given bits. Example: flags 0b1100 with bits 0b0100 and on false give
     * 0b1000; flags 0b1000 with on true give 0b1100.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    /**
     * Below Android M permissions are granted at install, so the settings check runs directly.
     * From M on it runs here only when Constants.checkPermissions returns 1; request 125 in
     * onRequestPermissionsResult starts it after a grant.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int resultMsg = Constants.checkPermissions(TrustBadgesActivity.this, "LOCATION");
            if (resultMsg == 1) {
                checkLocationSettings();
            }
        } else {
            checkLocationSettings();
        }
    }

    /**
     * Builds a one-update location request, checks the device location settings against it, and on
     * success requests that update. The callback then hides the dialog, stops updates and starts
     * capture. Each call replaces the request, callback and API client fields.
     */
    private void checkLocationSettings() {
        showProgressDialog();
        mLocationRequest = new LocationRequest();
        // Values are 10000 and 5000 milliseconds, priority 100, and a single update.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(100);
        Objects.requireNonNull(mLocationRequest);
        mLocationRequest.setNumUpdates(1);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }
        mLocationSettingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();

        // Receives location results to get the current location
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                // A null location is ignored, and the progress dialog stays visible.
                if (mCurrentLocation != null) {
                    hideProgressDialog();
                    stopLocationUpdates();
                    try {
                        if (is_selfi_sdk) {
                            getselfi();
                        } else
                            showGesturePopUp(String.valueOf(mCurrentLocation.getLatitude()), String.valueOf(mCurrentLocation.getLongitude()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        // The old client is disconnected before replacement, so repeated selfie taps do not pile
        // up connected clients.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = builder.build();
        mGoogleApiClient.connect();

        new LocationRequest().setPriority(100);
        Task<com.google.android.gms.location.LocationSettingsResponse> task = com.google.android.gms.location.LocationServices.getSettingsClient(this)
                .checkLocationSettings(mLocationSettingsRequest);

        OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse> successListener = new OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse>() {
            @Override
            public void onSuccess(com.google.android.gms.location.LocationSettingsResponse locationSettingsResponse) {
                // Updates are requested only when fine or coarse location is granted; with neither
                // the listener returns and the progress dialog stays up.
                if (androidx.core.content.ContextCompat.checkSelfPermission(TrustBadgesActivity.this, "android.permission.ACCESS_FINE_LOCATION")
                        != PackageManager.PERMISSION_GRANTED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(TrustBadgesActivity.this, "android.permission.ACCESS_COARSE_LOCATION")
                                != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Looper.myLooper() is the main looper here because the listener runs on
                // TaskExecutors.MAIN_THREAD.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            }
        };
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        task.addOnFailureListener(this, new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure must be an ApiException for its status code to be read.
                int statusCode = ((com.google.android.gms.common.api.ApiException) e).getStatusCode();
                hideProgressDialog();
                switch (statusCode) {
                    // Status 6 is cast to ResolvableApiException and its resolution is started
                    // with request 1247; onActivityResult repeats the settings check on RESULT_OK.
                    case 6:
                        com.google.android.gms.common.api.ResolvableApiException resolvable;
                        try {
                            resolvable = (com.google.android.gms.common.api.ResolvableApiException) e;
                            resolvable.startResolutionForResult(TrustBadgesActivity.this, 1247);
                        } catch (IntentSender.SendIntentException e1) {
                            e1.printStackTrace();
                        }
                        stopLocationUpdates();
                        break;
                    case 8502:
                        stopLocationUpdates();
                        return;
                    default:
                        stopLocationUpdates();
                        break;
                }
            }
        });
    }

    private void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            Task<Void> task = mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            task.addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 125, one denied permission is enough to show the permission path popup; if
        // all are granted the settings check starts. Constants.permissionsList is cleared in both
        // cases.
        boolean flagDenied = false;
        int sizeOfPermission;
        switch (requestCode) {
            case 125:
                sizeOfPermission = permissions.length;
                for (int i = 0; i < sizeOfPermission; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        flagDenied = true;
                        break;
                    }
                }
                if (flagDenied) {
                    Constants.showPermissionpathpopup(this, "LOCATION");
                } else {
                    checkLocationSettings();
                }
                Constants.permissionsList.clear();
                break;
        }
    }

    /**
     * Shows the gesture demo with viewModel.gestureImgUrl; dismissing it opens the picker for a
     * selfie with request 1504, so the result refreshes badges like other uploads.
     */
    private void showGesturePopUp(final String lat, final String lng) {

        DialogManager.instance.showGestureDemoDialog(TrustBadgesActivity.this, viewModel.gestureImgUrl, new DismissCallBackInterface() {
            @Override
            public void dismissCallBack(Dialog dialog) {
                dialog.dismiss();
                String selfieLocation = "";
                // Both coordinates must be non-empty: "12.5" and "77.1" give "12.5~77.1". The
                // country "98" path passes empty strings, so it sends an empty location.
                if (!lat.isEmpty() && !lng.isEmpty()) {
                    selfieLocation = lat + "~" + lng;
                }
                Intent intent = new Intent(TrustBadgesActivity.this, TrustImagePickerActivity.class);
                intent.putExtra("DocumentType", "selfie");
                intent.putExtra("DocumentPageType", "");
                intent.putExtra("selfie_location", selfieLocation);
                startActivityForResult(intent, 1504);
                AnalyticsManager.sendEvent("TrustBadge", "profile badge upload", "selfie-click");
            }
        });
    }
}

/*
 * Lets the user add a photo either by browsing the gallery, shown as a GalleryFolder fragment in
 * page_container, or by taking a picture with the device camera. Tab taps go through onClick,
 * which on API 23+ checks storage or camera permission through Constants and otherwise turns
 * camera_error_page into a permission prompt. Permission answers arrive in
 * onRequestPermissionsResult, which resumes the matching action once everything is granted. A
 * capture writes to a temp file whose URI is kept in the shared AppState and whose path survives
 * recreation; onActivityResult sends that file to the cropper or the multi-image upload screen, or
 * restarts this screen. selectTab only repaints the two tab headers.
 */
package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivityNew;

import app.prefs.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AddPhotoScreen extends BaseActivityNew implements View.OnClickListener {

    private LinearLayout mCamera, mGallery, camera_error_page;
    private TextView gallery_txt, camera_txt, permission_content;
    /**
     * Path of the temp JPEG the camera writes into. It is set in createUriForCameraIntent, saved
     * in onSaveInstanceState and restored in onCreate, so onActivityResult can still read it if
     * the activity was recreated while the camera app was in front.
     */
    private File mCameraFile;
    private AppState mAppState;
    private Button enable_camera;

    /**
     * primeIntermediateModule comes from the launching intent's "primeintermediate" extra and is
     * passed on to GalleryFolder, Crop.beginCrop and MultipleImageUploadActivity; pageSource comes
     * from "AddPhotoPageSource" and is forwarded with a suffix.
     */
    public String primeIntermediateModule, pageSource;
    /**
     * Checked when storage permission is granted in onRequestPermissionsResult: the gallery
     * fragment is attached there only while this is false, and both onCreate and the gallery tab
     * set it to false.
     */
    private boolean whichPagetoSelect = false;
    private Toolbar toolbar;

    /**
     * Adds rather than replaces a GalleryFolder fragment in page_container. The
     * "primeintermediate" argument is set only for a non-null, non-empty module, so otherwise the
     * fragment sees no such key at all. The commit is asynchronous.
     */
    private void addGalleryFolderFragment() {

        Bundle mainBundle = new Bundle();
        if(primeIntermediateModule!=null && !primeIntermediateModule.equals(""))
            mainBundle.putString("primeintermediate",primeIntermediateModule);
        Fragment mainpage = new GalleryFolder();
        mainpage.setArguments(mainBundle);
        FragmentTransaction mFragment = getSupportFragmentManager().beginTransaction();
        mFragment.add(R.id.page_container,mainpage);
       mFragment.commit();
    }

    /**
     * Handles the two tabs and the enable button. On API 23+ each tab first calls
     * Constants.checkPermissions with a true flag and treats a return of 1 as the go-ahead; any
     * other value shows the permission prompt. Older versions grant permissions at install time,
     * so they go straight on. Exceptions are printed and swallowed, so a failed tap is not
     * reported to the user.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.gallery_page:
                    AnalyticsManager.sendScreenViewFA(AddPhotoScreen.this, "Gallery/AddPhoto");
                    GAVariables.AddPhoto_GA = "Gallery";
                    whichPagetoSelect = false;
                    camera_error_page.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Constants.checkPermissions(this, "STORAGE", true) == 1) {
                            addGalleryFolderFragment();
                        } else {
                            camera_error_page.setVisibility(View.VISIBLE);
                            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.storage_permission), null, null);
                            permission_content.setText("You haven't given us permission to \n use your phone storage.\n Please enable the permission.");
                            enable_camera.setText(getResources().getString(R.string.enable_storage));
                            // In the storage case the button gets its own listener, which clears
                            // the shared permissionsList before calling checkPermissions with
                            // false; it replaces the activity-level listener until the camera
                            // branch sets that back.
                            enable_camera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Constants.permissionsList.clear();
                                    Constants.checkPermissions(AddPhotoScreen.this, "STORAGE", false);

                                }
                            });
                        }
                    } else {
                        addGalleryFolderFragment();
                    }
                    selectTab(1);
                    break;
                case R.id.camera_page:
                    AnalyticsManager.sendScreenViewFA(AddPhotoScreen.this, "Camera/AddPhoto");
                    GAVariables.AddPhoto_GA = "Camera";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Constants.checkPermissions(this, "PHOTO", true) == 1) {
                            camera_error_page.setVisibility(View.GONE);
                            InvokeCamera();
                        } else {
                            // The camera tab is highlighted even though the camera cannot open,
                            // and any fragment in page_container, such as the gallery, is removed
                            // so the permission prompt is the only content shown.
                            selectTab(4);
                            if (getSupportFragmentManager().findFragmentById(R.id.page_container) != null) {
                                FragmentTransaction cameraperemissionpageh = getSupportFragmentManager().beginTransaction();
                                cameraperemissionpageh.remove(getSupportFragmentManager().findFragmentById(R.id.page_container));
                                cameraperemissionpageh.commit();
                            }
                            camera_error_page.setVisibility(View.VISIBLE);
                            // Rebinding to this routes the next button tap to the enable_camera
                            // case below, undoing the storage listener a gallery tap may have
                            // installed.
                            enable_camera.setOnClickListener(this);
                            enable_camera.setText(getResources().getString(R.string.enable_camera_caps));
                            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.camera_permission), null, null);
                            permission_content.setText("You haven't given us permission to \n use camera, please enable the permission.");
                            Constants.permissionsList.clear();
                        }
                    } else {
                        InvokeCamera();
                    }
                    break;
                // Reached only while the activity itself is the button's listener; asks again for
                // the "PHOTO" permission set with the false flag.
                case R.id.enable_camera:
                    Constants.checkPermissions(this, "PHOTO", false);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restores mCameraFile before anything else, so a capture result delivered after a recreation
     * can still find the file. The screen opens on the gallery tab; on API 23+ the gallery is
     * attached only if the storage check returns 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null && savedInstanceState.getString("mCameraFile") != null)
                mCameraFile = new File(savedInstanceState.getString("mCameraFile"));
            Constants.disableScreenshot(AddPhotoScreen.this);
            setContentView(R.layout.activity_add_photo_screen);

            toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
            getSupportActionBar().setTitle(null);
            TextView mTitleTextView = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
            mTitleTextView.setText(getResources().getString(R.string.photo_album));
            AnalyticsManager.sendScreenViewFA(AddPhotoScreen.this, "Gallery/AddPhoto");
            GAVariables.AddPhoto_GA = "Gallery";
            mAppState = AppState.getInstance();
            mGallery = (LinearLayout) findViewById(R.id.gallery_page);
            mCamera = (LinearLayout) findViewById(R.id.camera_page);
            camera_error_page = (LinearLayout) findViewById(R.id.camera_error_page);
            gallery_txt = (TextView) findViewById(R.id.gallery_txt);
            camera_txt = (TextView) findViewById(R.id.camera_txt);
            enable_camera = (Button) findViewById(R.id.enable_camera);
            enable_camera.setOnClickListener(this);
            mGallery.setOnClickListener(this);
            mCamera.setOnClickListener(this);
            permission_content = (TextView) findViewById(R.id.permission_content);
            primeIntermediateModule = getIntent().getStringExtra("primeintermediate");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkstatus = Constants.checkPermissions(this, "STORAGE");
                whichPagetoSelect = false;
                if (checkstatus == 1) {
                    addGalleryFolderFragment();
                }
            } else {
                addGalleryFolderFragment();
            }
            selectTab(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the image limits are set even if view setup failed. A
        // RESOLUTION_FLAG of 0, also the default, gives 1080x1920; any other value, e.g. 1, gives
        // 2160x3840. Both go into static fields of Constants.
        int resolution = (int) (new PreferenceHelper().getValueOrDefault(Constants.RESOLUTION_FLAG, 0));
        Constants.maxWidth =  (resolution == 0) ? 1080 : 2160;
        Constants.maxHeight = (resolution == 0) ? 1920 : 3840;

        pageSource = getIntent().getStringExtra("AddPhotoPageSource");

    }

    /**
     * resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE, which leads to the
     * toast instead of an exception from startActivityForResult. The URI goes into AppState with
     * fromCamera set, and EXTRA_OUTPUT makes the camera write the full image there; 1080 is the
     * request code onActivityResult matches. An IOException from making the file is only printed,
     * and selectTab(4) runs in every case.
     */
    private void InvokeCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                Uri photoFile = createUriForCameraIntent(AddPhotoScreen.this);
                if (photoFile != null) {
                    mAppState.PhotoUri = photoFile;
                    mAppState.fromCamera = true;
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAppState.PhotoUri);
                    takePictureIntent.putExtra("return-data", true);
                    startActivityForResult(takePictureIntent, 1080);
                }else {
                    Config.getInstance().showToast(getApplicationContext(), "Unable to access camera");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Config.getInstance().showToast(getApplicationContext(), "Unable to access camera");
        }
        selectTab(4);
    }

    private Uri createUriForCameraIntent(Context context) throws IOException {

        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        String timeStamp = "BM_IMG_"+System.currentTimeMillis();
        String imageFileName = timeStamp;
        String fileSuffix = ".jpg";
        mCameraFile = File.createTempFile(imageFileName, /* prefix */
                fileSuffix, /* suffix */
                storageDir /* directory */);

        return FileProvider.getUriForFile(this, "com.seldenor.provider", mCameraFile);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null)
            outState.putString("mCameraFile", mCameraFile.getAbsolutePath());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Storage request: any single non-granted entry counts as a denial and calls
            // showPermissionpathpopup for "STORAGE". Otherwise the prompt is hidden, the gallery
            // is attached and highlighted, and permissionsList is cleared.
            case 129: {
                boolean denied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                        break;
                    }

                }
                if (denied == true) {
                    Constants.showPermissionpathpopup(this, "STORAGE");
                } else {
                    camera_error_page.setVisibility(View.GONE);
                    if (!whichPagetoSelect) {
                        addGalleryFolderFragment();
                        selectTab(1);
                    }
                    Constants.permissionsList.clear();
                }
            }
            break;

            case 124:
                // Camera request: an ALLOW event is sent for each granted entry up to the first
                // non-granted one, which sends DENY and stops the loop; e.g. [granted, denied]
                // sends ALLOW then DENY. On a full grant the camera opens at once, without another
                // tap on the tab.
                boolean denied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        AnalyticsManager.sendEvent("OS-Permissions", "CAMERA", "DENY");
                        denied = true;
                        break;
                    } else AnalyticsManager.sendEvent("OS-Permissions", "CAMERA", "ALLOW");
                }
                if (denied == true) {
                    Constants.showPermissionpathpopup(this, "PHOTO");
                } else {
                    camera_error_page.setVisibility(View.GONE);
                    try {
                        InvokeCamera();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Constants.permissionsList.clear();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // Tab states: 1 gallery active, 2 gallery inactive, 3 camera inactive, 4 camera active, 6 both inactive
    private void selectTab(int camerapage) {
        switch (camerapage) {
            case 1:
                mGallery.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.themegreen_txt));
                gallery_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.themegreen_txt));
                gallery_txt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.gallery_active), null, null, null);
                // Turning the gallery on also dims the camera through case 3, so only one tab
                // looks active.
                selectTab(3);
                try {
                    selectTab(5);
                } finally {
                }
                break;
            case 2:
                mGallery.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.bm_dark_gray));
                gallery_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.semi_black));
                gallery_txt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.gallery_inactive), null, null, null);
                break;
            case 4:
                mCamera.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.themegreen_txt));
                camera_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.themegreen_txt));
                camera_txt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.camera_active), null, null, null);
                // The mirror of case 1: the camera is lit and case 2 dims the gallery.
                selectTab(2);
                selectTab(5);
                break;

            case 3:
                mCamera.setBackgroundColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.bm_dark_gray));
                camera_txt.setTextColor(ContextCompat.getColor(AddPhotoScreen.this, R.color.semi_black));
                camera_txt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.camera_inactive), null, null, null);
                break;
            case 6:
                selectTab(2);
                selectTab(3);
                break;
        }
    }


    /**
     * The toolbar's up arrow finishes the activity; super still runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Public entry that shows the storage prompt. It matches "STORAGE" ignoring case, and any
     * other value leaves the screen unchanged; the button gets the same clearing listener as the
     * gallery branch of onClick.
     */
    public void makeperemissionpagevisible(String permission) {
        if (permission.equalsIgnoreCase("STORAGE")) {
            camera_error_page.setVisibility(View.VISIBLE);
            permission_content.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.storage_permission), null, null);
            permission_content.setText("You haven't given us permission to \n use your phone storage.\n Please enable the permission.");
            enable_camera.setText(getResources().getString(R.string.enable_storage));
            enable_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constants.permissionsList.clear();
                    Constants.checkPermissions(AddPhotoScreen.this, "STORAGE", false);

                }
            });
        }
    }

    /**
     * Only RESULT_OK for request 1080 is processed. RESULT_OK with any other code does nothing,
     * while any other result code, for any request, restarts this screen by finishing and starting
     * the same intent with both transitions set to 0, so the swap is not animated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1080:
                    try {
                        ArrayList<Uri> uriList = new ArrayList<Uri>();
                        uriList.add(0, mAppState.PhotoUri);
                        // mCameraFile is set in createUriForCameraIntent and kept across a
                        // recreation while the camera is open.
                        File file = new File(mCameraFile.getAbsolutePath());
                        // Size is in whole kilobytes by integer division, so a file under 1024
                        // bytes, e.g. 800 bytes, gives 0 and is treated as no photo, while 250000
                        // bytes gives 244 and goes on.
                        long file_size = file.length() / 1024;
                        if (file_size > 0) {
                            if (mAppState.getMemberStats() != null && !mAppState.getMemberStats().get("PHOTOAVAILABLE").equals("Y")) {
                                Crop.beginCrop(uriList, file.getAbsolutePath(), AddPhotoScreen.this, false, primeIntermediateModule);
                            } else {
                                ArrayList<Uri> all_uri = new ArrayList<Uri>();
                                all_uri.add(0, Uri.fromFile(new File(mCameraFile.getPath())));
                                Intent crop_intent = new Intent(getApplicationContext(), MultipleImageUploadActivity.class);
                                crop_intent.putExtra("all_path", all_uri);
                                crop_intent.putExtra("AddPhotoPageSource", pageSource + ("_AddPhotoScreen"));
                                crop_intent.putExtra("primeintermediate", primeIntermediateModule);
                                startActivity(crop_intent);
                            }
                            finish();
                        } else {
                            finish();
                            overridePendingTransition(0, 0);
                            startActivity(getIntent());
                            overridePendingTransition(0, 0);
                            mGallery.performClick();
                        }
                    } catch (Exception e) {
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                        mGallery.performClick();
                    }
                    break;
            }
        } else {
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            mGallery.performClick();
        }
    }
}

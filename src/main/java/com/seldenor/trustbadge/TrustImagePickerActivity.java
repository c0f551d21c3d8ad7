/*
 * Lets the user pick an image for an identity document, either by taking a photo with a camera
 * fragment or by choosing one from the device gallery, then sends the chosen path to
 * TrustFullScreenImageActivity and passes its result back to the caller. onCreate reads the
 * document type and page from the intent to set the title. It builds the camera and bottom sheet
 * only when camera and storage permissions are already held; otherwise it requests them, and
 * onRequestPermissionsResult decides the next step. The view model loads gallery URIs and calls
 * onGalleryLoaded, which binds the three gallery lists. The bottom sheet's state callbacks switch
 * between the camera view and the full-screen gallery grid.
 */
package com.seldenor.trustbadge;

import Util.LinearlayoutManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityImagePickBinding;
import com.seldenor.home.BaseActivityNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class TrustImagePickerActivity extends BaseActivityNew implements TrustGalleryHorizontalAdapter.OnHorizontalItemClickListener, TrustGalleryGridAdapter.OnGridItemClickListener, TrustImagePickerViewModel.TrustImagePickerCallback {

    /**
     * Intent and bundle keys shared with the full-screen activity; the same keys carry the
     * document type, page, location and chosen path forward.
     */
    public static final String KEY_DOCUMENT_TYPE = "DocumentType";
    public static final String KEY_UPLOAD_TITLE = "title";
    public static final String KEY_DOCUMENT_PAGE_TYPE = "DocumentPageType";
    public static final String KEY_IMAGE_FILE_PATH = "ImageFilePath";
    public static final String KEY_SELFIE_LOCATION = "selfie_location";
    /**
     * Accepted values for KEY_DOCUMENT_TYPE and KEY_DOCUMENT_PAGE_TYPE; onCreate and
     * onActivityResult compare against these exact strings.
     */
    public static final String DOCUMENT_TYPE_LICENCE = "licence";
    public static final String DOCUMENT_TYPE_PASSPORT = "passport";
    public static final String DOCUMENT_TYPE_PAN = "pan";
    public static final String DOCUMENT_TYPE_EDUCATION = "education";
    public static final String DOCUMENT_TYPE_SALARY_SLIP = "salaryslip";
    public static final String DOCUMENT_PAGE_FRONT = "front";

    public static final String DOCUMENT_PAGE_BACK = "back";
    public static final String DOCUMENT_TYPE_SELFIE = "selfie";
    /**
     * Request code for the runtime permission request, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 100;

    private ActivityImagePickBinding mBinding;
    private TrustImagePickerViewModel viewModel;
    /**
     * Request codes that tell onActivityResult whether a result came from the full-screen image
     * screen or from the relaunched copy of this activity.
     */
    private final int IMAGE_UPLOAD_REQUEST_CODE = 101;
    private final int RESTART_REQUEST_CODE = 102;
    /**
     * Null until setBottomSheetView(true) runs, which is why the close button checks it before
     * collapsing the sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private TrustGalleryHorizontalAdapter mHorizontalAdapter;
    private TrustGalleryGridAdapter mGridAdapter;
    /**
     * Set only through setCameraContainer; the bottom sheet callbacks call methods on it, so it
     * must be set before the sheet changes state or slides.
     */
    private View cameraView;
    private boolean isSlideNotified = false;
    private String mDocType, mDocPageType, mLocationStr, mFromPage;

    /**
     * Camera plus the storage permission that matches the running API level, so on a newer device
     * the request asks for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    private String[] neededPermissions = new String[]{
            Manifest.permission.CAMERA, storagePermission(),};

    /**
     * Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, earlier versions
     * READ_EXTERNAL_STORAGE; the same choice is used when requesting and when re-checking, so both
     * checks test the same permission.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_pick);
        viewModel = new TrustImagePickerViewModel(this);
        viewModel.setTrustImagePickerCallback(this);
        mBinding.setViewModel(viewModel);
        mDocType = getIntent().getStringExtra(KEY_DOCUMENT_TYPE);
        // A missing page type, selfie location or origin becomes an empty string, so the equals
        // calls below and the bundle in moveToFullImageScreen never get null for these three.
        mDocPageType = getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE) == null ? "" : getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE);
        mLocationStr = getIntent().getStringExtra(KEY_SELFIE_LOCATION) == null ? "" : getIntent().getStringExtra(KEY_SELFIE_LOCATION);
        mFromPage = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
        // Licence and passport show the front title only when the page type is exactly "front";
        // any other value, including an empty one, shows the back title. Types not listed here
        // leave the layout's default title.
        switch (mDocType) {
            case DOCUMENT_TYPE_LICENCE:
                if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
                    mBinding.cameraTitle.setText(getString(R.string.upload_license_front));
                } else {
                    mBinding.cameraTitle.setText(getString(R.string.upload_license_back));
                }
                break;
            case DOCUMENT_TYPE_SELFIE:
                mBinding.cameraTitle.setText(getString((R.string.copy_gesture)));
                break;
            case DOCUMENT_TYPE_PASSPORT:
                if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
                    mBinding.cameraTitle.setText(getString(R.string.upload_pass_front));
                } else {
                    mBinding.cameraTitle.setText(getString(R.string.upload_pass_back));
                }
                break;
            case DOCUMENT_TYPE_PAN:
                mBinding.cameraTitle.setText(getString(R.string.upload_pan));
                break;
            case DOCUMENT_TYPE_EDUCATION:
                mBinding.cameraTitle.setText(getString(R.string.upload_edu_certifi));
                break;
            case DOCUMENT_TYPE_SALARY_SLIP:
                mBinding.cameraTitle.setText(getString(R.string.upload_salary_certifi));
                break;
        }
        // When the camera is usable and the full gallery covers the screen, the close button hides
        // the gallery and collapses the sheet back to the camera; in every other case it acts as a
        // normal back press.
        mBinding.backClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission && mBinding.rvStorageGallery.getVisibility() == View.VISIBLE && null != bottomSheetBehavior) {
                    mBinding.rvStorageGallery.setVisibility(View.GONE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    onBackPressed();
                }
            }
        });
        // A selfie is taken only with the camera, so the bottom gallery sheet is hidden;
        // setBottomSheetView(true) still attaches its behaviour below.
        if ((null != mDocType) && mDocType.equals(DOCUMENT_TYPE_SELFIE)) {
            mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
        }
        // If any permission is missing, checkPermission has already sent the request and nothing
        // is built here; the camera appears in the copy of this activity that is relaunched after
        // the grant.
        if (checkPermission()) {
            setupSurfaceHolder();
            setBottomSheetView(true);
        }
    }

    public void setCameraContainer(View view) {
        cameraView = view;
    }

    /**
     * From API 23 on, collects only the permissions not yet granted and requests just those,
     * returning false. For example, with camera granted but storage denied, only storage is
     * requested. Below API 23 permissions are granted at install, so it returns true.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String permission : neededPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(permission);
                }
            }
            if (arrayList.size() > 0) {
                requestPermissions(arrayList.toArray(new String[0]));
                return false;
            }
        }
        return true;
    }

    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    /**
     * Loads the gallery first; that call is synchronous and binds the adapters through
     * onGalleryLoaded. true attaches the swipeable sheet over the camera. false is the
     * gallery-only mode used when storage is granted but the camera is not: the sheet is hidden
     * and the full grid is shown at once.
     */
    private void setBottomSheetView(boolean showBottom) {
        viewModel.getGalleryPhotos();
        if (showBottom) {
            bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomLayout.getRoot());
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // Collapsed shows the camera with the horizontal strip and capture button, and
                    // resets the strip to full opacity after a slide. Expanded hides the camera
                    // and shows the full-screen gallery with an opaque action bar.
                    switch (newState) {
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            cameraView.setVisibility(View.VISIBLE);
                            mBinding.rvStorageGallery.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);
                            mBinding.tvTakePic.setVisibility(View.VISIBLE);
                            mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);
                            if (mBinding.bottomLayout.rvHorizontalGallery.getAlpha() < 1) {
                                mBinding.bottomLayout.rvHorizontalGallery.setAlpha(1f);
                            }
                            mBinding.actionbarBg.setAlpha(0.5f);
                            isSlideNotified = false;
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
                            cameraView.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
                            mBinding.tvTakePic.setVisibility(View.GONE);
                            mBinding.bottomLayout.ibUpBottom.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvGridGallery.setAlpha(1f);
                            isSlideNotified = false;
                            mBinding.actionbarBg.setAlpha(1.0f);
                            break;
                        }
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, and the preview
                    // grid and strip cross-fade. For example, 0.25 gives the grid alpha 0.25 and
                    // the strip 0.75. At exactly 1, reverseOffset is 0 and nothing changes here,
                    // so onStateChanged sets up the expanded layout.
                    float reverseOffset = 1 - slideOffset;
                    if (reverseOffset > 0) {
                        cameraView.setVisibility(View.VISIBLE);
                        mBinding.rvStorageGallery.setVisibility(View.GONE);
                        mBinding.bottomLayout.rvGridGallery.setVisibility(View.VISIBLE);
                        mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);
                        mBinding.bottomLayout.rvGridGallery.setAlpha(slideOffset);
                        mBinding.bottomLayout.rvHorizontalGallery.setAlpha(reverseOffset);
                        if (!isSlideNotified) {
                            isSlideNotified = true;
                        }
                        mBinding.actionbarBg.setAlpha(0.5f);
                    }
                }
            });
            // The up arrow only expands the sheet from the collapsed state; taps in any other
            // state do nothing.
            mBinding.bottomLayout.ibUpBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        } else {
            mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
            mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
            // Three columns over horizontalImagesList, the same list and click handler that
            // onGalleryLoaded uses for this view.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvStorageGallery.setLayoutManager(gridLayoutManager);
            mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
            mGridAdapter.setOnGridItemClickListener(this);
            mBinding.rvStorageGallery.setAdapter(mGridAdapter);
            mBinding.actionbarBg.setAlpha(1f);
        }
        mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);

    }

    /**
     * Puts a CameraV19Fragment into flCameraContainer with the document type as its argument. The
     * capture button calls takePicture on that same fragment instance. commit runs the replacement
     * later, not at once.
     */
    private void setupSurfaceHolder() {
        CameraV19Fragment fragment = new CameraV19Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DOCUMENT_TYPE, mDocType);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flCameraContainer, fragment, null);
        fragmentTransaction.commit();

        mBinding.tvTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.takePicture();
            }
        });
    }

    /**
     * Skipped when the activity is finishing, so no views are bound on a closing screen. The strip
     * and the full-screen grid both show every image from horizontalImagesList and send taps here.
     * The preview grid shows at most the first 30 entries and has no click listener set.
     */
    @Override
    public void onGalleryLoaded() {
        if (!isFinishing()) {
            mBinding.bottomLayout.rvHorizontalGallery.setLayoutManager(new LinearlayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mHorizontalAdapter = new TrustGalleryHorizontalAdapter(this, viewModel.horizontalImagesList);
            mHorizontalAdapter.setOnHorizontalItemClickListener(this);
            mBinding.bottomLayout.rvHorizontalGallery.setAdapter(mHorizontalAdapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.bottomLayout.rvGridGallery.setLayoutManager(gridLayoutManager);
            mBinding.bottomLayout.rvGridGallery.setNestedScrollingEnabled(false);
            TrustGalleryGridAdapter gridAdapter = new TrustGalleryGridAdapter(this, viewModel.gridImagesList);
            mBinding.bottomLayout.rvGridGallery.setAdapter(gridAdapter);

            GridLayoutManager newLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvStorageGallery.setLayoutManager(newLayoutManager);
            mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
            mGridAdapter.setOnGridItemClickListener(this);
            mBinding.rvStorageGallery.setAdapter(mGridAdapter);
        }
    }

    /**
     * Also passes the currently displayed title as the upload title, and "from" as a separate
     * extra. The screen's answer comes back to onActivityResult under IMAGE_UPLOAD_REQUEST_CODE.
     */
    public void moveToFullImageScreen(String selectedImagePath) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DOCUMENT_TYPE, mDocType);
        bundle.putString(KEY_DOCUMENT_PAGE_TYPE, mDocPageType);
        bundle.putString(KEY_SELFIE_LOCATION, mLocationStr);
        bundle.putString(KEY_IMAGE_FILE_PATH, selectedImagePath);
        bundle.putString(KEY_UPLOAD_TITLE, mBinding.cameraTitle.getText().toString());
        Intent intent = new Intent(this, TrustFullScreenImageActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("from", mFromPage);
        startActivityForResult(intent, IMAGE_UPLOAD_REQUEST_CODE);
    }

    /**
     * If both permissions are now granted, this activity's own intent is started again for a
     * result, so a fresh instance builds the camera, and onActivityResult passes that instance's
     * result on. For a selfie, the missing permissions are recorded and a "PHOTO" popup is shown.
     * For other documents, a denied camera with granted storage falls back to gallery-only mode,
     * and any other case shows a "STORAGE" popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            boolean isWriteStorageGranted = ContextCompat.checkSelfPermission(this, storagePermission()) == PackageManager.PERMISSION_GRANTED;
            boolean isCameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (isWriteStorageGranted && isCameraGranted) {
                Intent intent = getIntent();
                startActivityForResult(intent, RESTART_REQUEST_CODE);
            } else {
                if (mDocType.equals(TrustImagePickerActivity.DOCUMENT_TYPE_SELFIE)) {
                    if (!isCameraGranted)
                        Constants.permissionsList.add(Manifest.permission.CAMERA);
                    if (!isWriteStorageGranted)
                        Constants.permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    Constants.showPermissionpathpopup(this, "PHOTO");
                } else {
                    if (!isCameraGranted && isWriteStorageGranted) {
                        setBottomSheetView(false);
                    } else {
                        Constants.permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Constants.showPermissionpathpopup(this, "STORAGE");
                    }
                }
            }
            // The shared permissionsList is emptied after the popup call returns, so entries from
            // this result are not carried into the next one.
            Constants.permissionsList.clear();
        }
    }

    /**
     * A successful upload, or any returned result for a selfie, forwards the returned data as this
     * activity's result and closes it. A failed upload of another document keeps the picker open
     * so another image can be chosen. The setResult call still records the returned data in that
     * case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_UPLOAD_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            boolean uploadStatus = data.getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false);
            setResult(Activity.RESULT_OK, data);
            if (uploadStatus) {
                finish();
            } else if (mDocType.equals(TrustImagePickerActivity.DOCUMENT_TYPE_SELFIE)) {
                finish();
            }
        } else if (requestCode == RESTART_REQUEST_CODE) {//For permission granted first time
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Positions index horizontalImagesList, the list that backs this strip.
     */
    @Override
    public void onHorizontalItemClick(View view, int position) {
        moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath.toString());
    }

    /**
     * Uses horizontalImagesList as well, because the full-screen grid adapter that sends these
     * taps is built over that list.
     */
    @Override
    public void onGridItemClick(View view, int position) {
        moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath.toString());
    }
}

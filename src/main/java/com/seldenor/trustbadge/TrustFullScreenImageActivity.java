/*
 * Shows a picked image full screen, compresses it, and uploads it as a trust-badge document
 * through a background service, then closes with a result when the service reports back. onCreate
 * reads the document type, page, title and path from the intent, previews the original file with
 * Glide and replaces mFilePath with a compressed copy. A missing path shows a toast and finishes
 * instead. The upload click comes from TrustFullScreenImageViewModel through the callback. It
 * builds the form fields, registers a local broadcast receiver, starts TrustImageUploadService and
 * shows a blocking progress dialog. The receiver hides the dialog and decides whether to finish,
 * and it is unregistered in onDestroy.
 */
package com.seldenor.trustbadge;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityFullScreenImageBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.photo.Compressor;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

public class TrustFullScreenImageActivity extends BaseActivityNew implements TrustFullScreenImageViewModel.TrustFullScreenImageCallback {
    /**
     * Passed to the service as its broadcast action and also used as the receiver's IntentFilter;
     * the two must match for results to arrive.
     */
    public static final String TRUST_BADGE_IMAGE_UPLOAD = "TrustBadgeImageUpload";

    private ActivityFullScreenImageBinding mBinding;
    private TrustFullScreenImageViewModel mViewModel;
    /**
     * Unlike the other extras, this one gets no "" default. It must be supplied, because the
     * receiver and uploadSuccessGA call methods on it.
     */
    private String mDocType;
    private String mDocPageType;
    private String mTitle;
    private String mLocationStr;

    private String mFilePath;
    private ProgressDialog progressDialog;

    private BroadcastReceiver uploadReceiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);
        mViewModel = new TrustFullScreenImageViewModel(this);
        mViewModel.setTrustFullScreenImageCallback(this);
        mBinding.setViewModel(mViewModel);

        mDocType = getIntent().getStringExtra("DocumentType");
        // These extras default to "" so later equals calls and form fields never see null.
        mDocPageType = getIntent().getStringExtra("DocumentPageType") == null ? "" : getIntent().getStringExtra("DocumentPageType");
        mLocationStr = getIntent().getStringExtra("selfie_location") == null ? "" : getIntent().getStringExtra("selfie_location");
        mFilePath = getIntent().getStringExtra("ImageFilePath") == null ? "" : getIntent().getStringExtra("ImageFilePath");
        mTitle = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");

        mBinding.viewTitle.setText(mTitle);
        // With the default above mFilePath cannot be null here, so in effect this tests for a
        // non-empty path.
        if (mFilePath != null && !mFilePath.equals("")) {
            // The preview loads the original path before it is reassigned, so the user sees the
            // uncompressed image.
            Glide.with(this).load(mFilePath).into(mBinding.ivPreview);

            Compressor compressor = Compressor.getDefault(this);
            // Compression runs here in onCreate, so the later upload sends the compressed file
            // rather than the one shown in the preview.
            File compressedFile = compressor.compressToFile_(new File(mFilePath));
            mFilePath = compressedFile.getAbsolutePath();
        } else {
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterUploadReceiver();
    }

    @Override
    public void onUploadClick() {
        uploadImage();
    }

    private void uploadImage() {
        String photoUploadUrl = UiUtils.newBuilderFrom("https://")
                .append(AppState.getInstance().getPhotoDomain())
                .append("/appphotos/addtrustbadge.php")
                .toString();
        // The country comes from stored "RememberPassword" data under "PI_country_key", and is ""
        // when absent.
        String recordCountry = (String) UiUtils.getSecondaryFromNewMapOther(
                "RememberPassword",
                "PI_country_key",
                ""
        );
        HashMap<String, String> parmsMap = new HashMap<>();
        parmsMap.put("ID", AppState.getInstance().getMemberMatriID());
        // ENCID carries the same member id as ID, passed through ApiUrlBuilder.encrypt.
        parmsMap.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        parmsMap.put("TOKENID", AppState.getInstance().getMemberTokenID());
        parmsMap.put("OUTPUTTYPE", String.valueOf(2));
        parmsMap.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        parmsMap.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        parmsMap.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        parmsMap.put("DOCNAME", mDocType);
        parmsMap.put("DOCPAGE", mDocPageType);
        parmsMap.put("COUNTRY", recordCountry);
        parmsMap.put("INVOID", "0");

        // The receiver is registered before the service starts so a fast result broadcast is not
        // missed.
        registerUploadReceiver();
        // The service gets the URL, the file field name "UPLOADPHOTO", the compressed path, the
        // form fields and the action to broadcast on.
        TrustImageUploadService.start(this, photoUploadUrl, "UPLOADPHOTO", mFilePath, parmsMap, TRUST_BADGE_IMAGE_UPLOAD);
        showProgressDialog();
    }

    private void registerUploadReceiver() {
        // The receiver is created and registered only once, so repeated upload clicks reuse it
        // instead of registering twice.
        if (uploadReceiver == null) {
            uploadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    hideProgressDialog();
                    Bundle bundle = intent.getExtras();
                    // Missing extras read as failure with an empty message.
                    boolean isSuccess = bundle.getBoolean("ImageUploadStatus", false);
                    String uploadMsg = bundle.getString("ImageUploadMessage", "");
                    if (isSuccess) {
                        // The broadcast intent itself becomes the result data, so the caller gets
                        // the status and message extras.
                        TrustFullScreenImageActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // For "selfie", a failure still returns RESULT_OK and finishes. Other
                        // types stay open and show the server message so the user can retry.
                        if(mDocType.equals("selfie")){
                            TrustFullScreenImageActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        }else{
                            Toast.makeText(context, uploadMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };

            IntentFilter mIntentFilter = new IntentFilter(TRUST_BADGE_IMAGE_UPLOAD);
            LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, mIntentFilter);
        }
    }

    /**
     * Unregister upload receiver
     */
    private void unregisterUploadReceiver() {
        if (uploadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        }
    }

    /**
     * Show the progress dialog
     */
    private void showProgressDialog() {
        // One dialog is created and reused. It cannot be cancelled by the user, so only the
        // receiver's hideProgressDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Upload in progress...");
            progressDialog.setCancelable(false);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hide the progress dialog
     */
    private void hideProgressDialog() {
        // The check allows this to be called before the dialog exists or while it is already
        // hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Maps mDocType to an analytics event. For pan, passport and licence, a "from" extra equal to
     * "IdentityPromo" switches the category to TrustBadgePromo. Any page other than "front" is
     * labelled as back, and types not listed send nothing.
     */
    private void uploadSuccessGA() {
        switch (mDocType) {
            case "selfie":
                AnalyticsManager.sendEvent("TrustBadge","profile badge upload","selfie-upload");
                break;
            case "pan":
                if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("IdentityPromo")) {
                    AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "PAN-upload");
                } else {
                    AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "PAN-upload");
                }
                break;
            case "passport":
                if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("IdentityPromo")) {
                    AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", mDocPageType.equals("front") ? "passport-upload-front" : "passport-upload-back");
                } else {
                    AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", mDocPageType.equals("front") ? "passport-upload-front" : "passport-upload-back");
                }
                break;
            case "licence":
                if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("IdentityPromo")) {
                    AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", mDocPageType.equals("front") ? "drivinglicense-upload-front" : "drivinglicense-upload-back");
                } else {
                    AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", mDocPageType.equals("front") ? "drivinglicense-upload-front" : "drivinglicense-upload-back");
                }
                break;
            case "education":
                AnalyticsManager.sendEvent("TrustBadge","prof badge upload","educert-upload");
                break;
            case "salaryslip":
                AnalyticsManager.sendEvent("TrustBadge","prof badge upload","salslip-upload");
                break;
        }
    }
}

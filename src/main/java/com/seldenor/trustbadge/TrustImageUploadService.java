/*
 * Uploads one image with form fields as a multipart request on the IntentService worker thread and
 * reports the outcome through a local broadcast. Callers use start, which packs the URL, file
 * field name, file path or content URI, parameter map and broadcast action into the intent.
 * onHandleIntent unpacks these, turns a content URI into a file path, sends the request and calls
 * sendUploadBroadcast. broadcastAction and mDocType are set during handling and read by
 * sendUploadBroadcast.
 */
package com.seldenor.trustbadge;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seldenor.common.ExceptionTrack;
import com.seldenor.photo.MultipartUtility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.model.UploadResponse;

import app.prefs.PreferenceHelper;

public class TrustImageUploadService extends IntentService {

    /**
     * Private keys used only between start and onHandleIntent; the status and message keys are
     * public so receivers of the broadcast can read them.
     */
    private static final String KEY_UPLOAD_PARAMS = "ImageUploadParams";
    private static final String KEY_IMAGE_UPLOAD_URL = "ImageUploadUrl";
    private static final String KEY_IMAGE_FILE_PATH = "ImageFilePath";
    private static final String KEY_IMAGE_FILE_UPLOAD_KEY = "ImageFileUploadKey";
    private static final String KEY_UPLOAD_ACTION = "ImageUploadAction";
    public static final String KEY_UPLOAD_STATUS = "ImageUploadStatus";
    public static final String KEY_RESPONSE_MESSAGE = "ImageUploadMessage";

    private String broadcastAction;
    private String mDocType;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public TrustImageUploadService() {
        super("com.seldenor");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (null != intent && null != intent.getExtras()) {
            try {
                Bundle bundle = intent.getExtras();
                String uploadUrl = bundle.getString(KEY_IMAGE_UPLOAD_URL);
                String fileUploadKey = bundle.getString(KEY_IMAGE_FILE_UPLOAD_KEY);
                String filePath = bundle.getString(KEY_IMAGE_FILE_PATH);
                broadcastAction = bundle.getString(KEY_UPLOAD_ACTION);
                HashMap<String, String> mUploadParams = (HashMap<String, String>) bundle.getSerializable(KEY_UPLOAD_PARAMS);
                // The DOCNAME entry decides whether a successful upload marks the identity badge;
                // the same map is also sent as form fields below.
                mDocType = mUploadParams.get("DOCNAME");
                com.seldenor.photo.MultipartUtility multipart = new com.seldenor.photo.MultipartUtility(uploadUrl, com.seldenor.photo.MultipartUtility.TYPE_IMAGE_UPLOAD);
                Uri selectedImageUri = Uri.parse(filePath);

                // A content URI is resolved to a file path through the DATA column. It is read at
                // index 0 because it is the only column requested. A value without the content
                // scheme is used as a file path as it is.
                if (selectedImageUri != null && ContentResolver.SCHEME_CONTENT.equals(selectedImageUri.getScheme())) {
                    Cursor cursor = this.getContentResolver().query(selectedImageUri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    cursor.moveToFirst();
                    int column_index = 0;
                    filePath = cursor.getString(column_index);
                    cursor.close();
                }

                // The file part is added only for a non-empty path; the form fields are sent
                // either way.
                if (null != filePath && !filePath.equals(""))
                    multipart.addImageFile(fileUploadKey, new File(filePath));

                for (Map.Entry<String, String> entry : mUploadParams.entrySet()) {
                    multipart.addField(entry.getKey(), entry.getValue());
                }

                UploadResponse mResponse = multipart.finish();
                // Success needs both RESPONSECODE 1 and ERRCODE 0; any other combination is
                // reported as a failure with the server's message.
                if (mResponse.RESPONSECODE == 1 && mResponse.ERRCODE == 0)
                    sendUploadBroadcast(true, mResponse.MESSAGE);
                else
                    sendUploadBroadcast(false, mResponse.MESSAGE);
                stopSelf();
            } catch (Exception e) {
                // Any exception is logged and reported as a failure with a fixed message. Because
                // status is false, sendUploadBroadcast never reads mDocType, even when the failure
                // happened before it was set.
                exe_track.TrackLog(e);
                sendUploadBroadcast(false, "Upload failed");
            }
        }
    }

    private void sendUploadBroadcast(boolean status, String msg) {
        Bundle mParams = new Bundle();
        mParams.putBoolean(KEY_UPLOAD_STATUS, status);
        mParams.putString(KEY_RESPONSE_MESSAGE, msg);
        // Only a successful licence, PAN or passport upload stores IdentityBadgeVerified as "1";
        // education, salary slip and selfie uploads leave it unchanged.
        if (status && (mDocType.equals(TrustImagePickerActivity.DOCUMENT_TYPE_LICENCE) || mDocType.equals(TrustImagePickerActivity.DOCUMENT_TYPE_PAN) || mDocType.equals(TrustImagePickerActivity.DOCUMENT_TYPE_PASSPORT))) {
            PreferenceHelper mPrefs = new PreferenceHelper();
            mPrefs.putValue("IdentityBadgeVerified", "1");
        }
        Intent localIntent = new Intent();
        localIntent.setAction(broadcastAction);
        localIntent.putExtras(mParams);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

    /**
     * broadcastAction must match the filter the receiver registered with LocalBroadcastManager, or
     * the result is never delivered.
     */
    public static void start(Context context, String uploadUrl, String fileUploadKey, String filePath, HashMap<String, String> mUploadParams, String broadcastAction) {
        Bundle mParams = new Bundle();
        mParams.putString(KEY_IMAGE_UPLOAD_URL, uploadUrl);
        mParams.putString(KEY_IMAGE_FILE_UPLOAD_KEY, fileUploadKey);
        mParams.putString(KEY_IMAGE_FILE_PATH, filePath);
        mParams.putSerializable(KEY_UPLOAD_PARAMS, mUploadParams);
        mParams.putString(KEY_UPLOAD_ACTION, broadcastAction);
        Intent imageUploadService = new Intent(context, TrustImageUploadService.class);
        imageUploadService.putExtras(mParams);
        context.startService(imageUploadService);
    }

}

package com.seldenor.photo;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.seldenor.AppState;

import java.util.ArrayList;

/**
 * Uploads the photos a member picked ("all_path", a list of Uris) one after the other
 * (ImageUploaUtil) on its worker thread, keeps the counts of the batch in AppState, then
 * broadcasts ACTION_UPLOADED ("MY_ACTION") with the number uploaded (KEY_UPLOADED), so that the
 * upload screen and an open photo viewer (PhotoViewer.PhotoUploadReceiver) hear of it.
 */
public class ImageUploadService extends IntentService {

    public static final String ACTION_UPLOADED = "MY_ACTION";
    public static final String KEY_UPLOADED = "uploaded";

    public ImageUploadService() {
        super("ImageUploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<Uri> paths = intent == null ? null : intent.getParcelableArrayListExtra("all_path");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        AppState state = AppState.getInstance();
        state.push_photo_upload_total_count = paths.size();
        ImageUploaUtil uploader = ImageUploaUtil.getInstance(this);
        uploader.CallProgress_ServiceAPI(paths, null);
        state.push_photo_upload_count = uploader.uploadImage(100, null, "UPLOAD");
        state.push_photo_failed_count = paths.size() - state.push_photo_upload_count;
        sendBroadcast(new Intent(ACTION_UPLOADED).setPackage(getPackageName()).putExtra(KEY_UPLOADED, state.push_photo_upload_count));
    }
}

package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import java.io.File;
import java.util.ArrayList;

import app.model.UploadResponse;
import app.params.ApiUrlBuilder;

/**
 * Uploads the member's chosen photos: CallProgress_ServiceAPI takes the pictures, uploadImage
 * compresses each one (Compressor) and posts it as a multipart request to the photo upload
 * address (UploadPhoto). uploadImage blocks, so callers run it off the main thread.
 */
public class ImageUploaUtil {

    private static ImageUploaUtil instance;

    private final Context context;
    private final ArrayList<Uri> pending = new ArrayList<>();
    /** The reply to the last upload, null when it failed. */
    public UploadResponse lastResponse;

    private ImageUploaUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageUploaUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUploaUtil(context);
        }
        return instance;
    }

    /** Queues the pictures for the next uploadImage. */
    public synchronized void CallProgress_ServiceAPI(ArrayList<Uri> paths, Activity activity) {
        pending.clear();
        if (paths != null) {
            pending.addAll(paths);
        }
    }

    /**
     * Uploads the queued pictures one after the other; requestId and action are sent with each
     * one. Returns how many were accepted (RESPONSECODE 1).
     */
    public synchronized int uploadImage(int requestId, Activity activity, String action) {
        int uploaded = 0;
        for (Uri uri : new ArrayList<>(pending)) {
            try {
                File file = Compressor.getDefault(context).compressToFile(uri);
                if (file == null) {
                    continue;
                }
                MultipartUtility multipart = new MultipartUtility(new ApiUrlBuilder().buildUrl("UploadPhoto"),
                        MultipartUtility.TYPE_IMAGE_UPLOAD);
                multipart.addImageFile("PHOTOFILE", file);
                multipart.addField("ID", AppState.getInstance().getMemberMatriID());
                multipart.addField("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
                multipart.addField("TOKENID", AppState.getInstance().getMemberTokenID());
                multipart.addField("OUTPUTTYPE", Integer.toString(2));
                multipart.addField("APPTYPE", Integer.toString(Constants.APPTYPE));
                multipart.addField("APPVERSION", Double.toString(Constants.APPVERSION));
                multipart.addField("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                multipart.addField("ACTION", action);
                multipart.addField("REQUESTID", String.valueOf(requestId));
                lastResponse = multipart.finish();
                if (lastResponse != null && lastResponse.RESPONSECODE == 1) {
                    uploaded++;
                }
            } catch (Exception e) {
                lastResponse = null;
                e.printStackTrace();
            }
        }
        pending.clear();
        return uploaded;
    }
}

/*
 * When the location request fails, still calls MetadataUploader.upload for the file, with a
 * zero-coordinate location and the same device details LocationSuccessListener sends, so a failed
 * lookup does not stop the upload.
 */
package app.selfie.liveness;

import android.os.Build;
import android.provider.Settings;

import co.quarofen.livenesscheck.metadata.model.MetaData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

public final class MetadataFailureListener implements OnFailureListener {
    public final MetadataUploader uploader;
    public final String fileName;
    public final MultipartBody.Part filePart;

    public MetadataFailureListener(MetadataUploader uploader, String fileName, MultipartBody.Part part) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.filePart = part;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is only null-checked and then ignored; its cause does not change what is
        // uploaded.
        Intrinsics.checkNotNullParameter(exc, "it");
        MetaData.Location location = new MetaData.Location(0.0, 0.0, 3, null);
        String androidId = Settings.Secure.getString(this.uploader.context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "Settings.Secure.getStrin\u2026ttings.Secure.ANDROID_ID)");
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osVersion, "Build.VERSION.RELEASE");
        String deviceName =
                Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL;
        this.uploader.upload(this.fileName, this.filePart, location, androidId, osVersion, deviceName);
    }
}

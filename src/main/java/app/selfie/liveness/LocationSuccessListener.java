/*
 * Finishes a location lookup by passing the file part to MetadataUploader.upload with a location,
 * the Android ID, the OS release and a device name. A null Location falls back to the same
 * zero-coordinate location that MetadataFailureListener uses, so upload is called in either case.
 */
package app.selfie.liveness;

import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import co.quarofen.livenesscheck.metadata.model.MetaData;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

public final class LocationSuccessListener<TResult> implements OnSuccessListener<Location> {
    public final MetadataUploader uploader;
    public final String fileName;
    public final MultipartBody.Part filePart;

    public LocationSuccessListener(MetadataUploader uploader, String fileName, MultipartBody.Part part) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.filePart = part;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location != null) {
            MetaData.Location metadataLocation = new MetaData.Location(location.getLatitude(), location.getLongitude());
            // checkNotNullExpressionValue throws if the Android ID is null, so upload never runs
            // with a null ID.
            String androidId = Settings.Secure.getString(this.uploader.context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(androidId, "Settings.Secure.getStrin\u2026                        )");
            String osVersion = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(osVersion, "Build.VERSION.RELEASE");
            // The device name joins manufacturer, device and model with single spaces.
            String deviceName = Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL;
            this.uploader.upload(this.fileName, this.filePart, metadataLocation, androidId, osVersion, deviceName);
            return;
        }
        // Built with the four-argument constructor that MetadataFailureListener also uses, giving
        // 0.0, 0.0 instead of real coordinates.
        MetaData.Location metadataLocation = new MetaData.Location(0.0, 0.0, 3, null);
        String androidId = Settings.Secure.getString(this.uploader.context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "Settings.Secure.getStrin\u2026                        )");
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osVersion, "Build.VERSION.RELEASE");
        String deviceName = Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL;
        this.uploader.upload(this.fileName, this.filePart, metadataLocation, androidId, osVersion, deviceName);
    }
}

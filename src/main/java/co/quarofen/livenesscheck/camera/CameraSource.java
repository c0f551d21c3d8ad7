/*
 * Opens, configures and closes one android.hardware.Camera around two conditions that may arrive
 * in either order: the owner reaching resumed (onResume) and the TextureView's surface becoming
 * available. Both paths call start, which opens the camera only when the surface exists and no
 * camera is open yet. onPause and the surface's destruction both call release, which does nothing
 * once camera is null. start chooses sizes, focus and rotation and records cameraId and
 * displayOrientation, then begins preview and face detection. takePicture reuses the open camera
 * and cameraId to set the picture rotation.
 */
package co.quarofen.livenesscheck.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Camera of the older selfie screen (SelfieActivityOld), on the android.hardware.Camera API: the
 * front camera (the back one when useBackCamera) previews in the AutoFitTextureView (its ratio set
 * to the preview size) while the owner is resumed and is released when it pauses. The camera's own
 * face detection reports the first face (or null) with the display rotation to
 * UnsupportedFaceDetectionCallback.onFaceDetected, or onFaceDetectionUnsupported when the camera
 * has none; a camera that cannot be opened goes to CameraSourceErrorCallback.onCameraOpenFailed.
 * takePicture writes an upright JPEG to the app's files directory. The screen's ConstraintLayout
 * is taken but not needed here.
 */
public class CameraSource implements DefaultLifecycleObserver {

    /**
     * Gets the reason start failed: "no camera" when no camera faces the wanted way, otherwise the
     * exception's message, or the text "null" when the exception has none.
     */
    public interface CameraSourceErrorCallback {
        void onCameraOpenFailed(String error);
    }

    /**
     * onFaceDetectionUnsupported is called from start when the camera reports zero detectable
     * faces. Otherwise onFaceDetected is called for each detection pass the camera delivers.
     */
    public interface UnsupportedFaceDetectionCallback {
        void onFaceDetectionUnsupported();

        void onFaceDetected(Camera.Face face, int rotation);
    }

    /**
     * onPictureSaved receives the absolute path of the written JPEG. onPictureFailed receives a
     * reason when the camera is closed, the capture call throws, or writing the file fails.
     */
    public interface PictureSaveCallback {
        void onPictureSaved(String path);

        void onPictureFailed(String msg);
    }

    private final Context context;
    private final boolean useBackCamera;
    private final AutoFitTextureView textureView;
    private final GraphicOverlay graphicOverlay;
    private final CameraSourceErrorCallback errorCallback;
    private final UnsupportedFaceDetectionCallback faceCallback;
    /**
     * Non-null only between a successful Camera.open in start and the next release; start and
     * takePicture use it as the open flag.
     */
    private Camera camera;
    /**
     * Set by start's search and read again by takePicture, so the picture rotation uses the same
     * camera's CameraInfo.
     */
    private int cameraId;
    /**
     * Preview rotation in degrees (0, 90, 180 or 270). It is also passed with every face, so the
     * callback receives it along with the face.
     */
    private int displayOrientation;
    /**
     * Lets a surface that becomes available after onResume open the camera, and keeps one that
     * arrives while paused from doing so.
     */
    private boolean resumed;

    public CameraSource(Context context, LifecycleOwner lifecycleOwner, boolean useBackCamera,
                        AutoFitTextureView textureView, GraphicOverlay graphicOverlay,
                        ConstraintLayout constraintLayout, CameraSourceErrorCallback errorCallback,
                        UnsupportedFaceDetectionCallback faceCallback) {
        this.context = context;
        this.useBackCamera = useBackCamera;
        this.textureView = textureView;
        this.graphicOverlay = graphicOverlay;
        this.errorCallback = errorCallback;
        this.faceCallback = faceCallback;
        // Covers the order in which the surface is ready only after onResume. Returning true from
        // onSurfaceTextureDestroyed lets the TextureView release its SurfaceTexture once release
        // has closed the camera.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                if (resumed) {
                    start();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        // When the owner is already resumed, the lifecycle replays the events up to that state to
        // the new observer, so onResume and start run right away.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        start();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
        release();
    }

    private void start() {
        // Both triggers can fire; this guard keeps the second call from opening the camera again
        // and defers opening until the texture exists.
        if (camera != null || !textureView.isAvailable()) {
            return;
        }
        int facing = useBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The value -1 marks that nothing has matched yet. The loop stops at the first camera with
        // the wanted facing, so that lowest index wins.
        cameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            errorCallback.onCameraOpenFailed("no camera");
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            // Preview is capped at 1920 * 1080 = 2,073,600 pixels. A 1920x1080 size fits the cap,
            // while 2560x1440 (3,686,400 pixels) does not.
            Camera.Size previewSize = largestSize(parameters.getSupportedPreviewSizes(), 1920 * 1080);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // With Integer.MAX_VALUE as the cap, every size fits, so the largest supported picture
            // size is chosen.
            Camera.Size pictureSize = largestSize(parameters.getSupportedPictureSizes(), Integer.MAX_VALUE);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when the camera lists it; otherwise the
            // camera's current focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The preview uses the mirrored front-camera formula. For example, sensor orientation
            // 270 with display rotation 0 gives (270 + 0) % 360 = 270, then (360 - 270) % 360 =
            // 90.
            displayOrientation = cameraRotation(info, true);
            camera.setDisplayOrientation(displayOrientation);
            // The preview is landscape in sensor terms; on a portrait display it shows turned.
            if (displayOrientation % 180 == 0) {
                textureView.setAspectRatio(previewSize.width, previewSize.height);
            } else {
                // At 90 or 270 degrees, width and height swap places: a 1920x1080 preview gives
                // the view the ratio 1080:1920.
                textureView.setAspectRatio(previewSize.height, previewSize.width);
            }
            // The overlay receives the unrotated preview size, whatever the display rotation.
            graphicOverlay.setPreviewWidth(previewSize.width);
            graphicOverlay.setPreviewHeight(previewSize.height);
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            camera.startPreview();
            // A maximum of 0 detectable faces means the camera has no face detection. In that case
            // no listener is set, and the callback is told instead.
            if (parameters.getMaxNumDetectedFaces() > 0) {
                camera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                    @Override
                    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                        // Only the first face of the array is passed on. A null or empty array is
                        // passed as null, so a pass that finds no face still reaches the callback.
                        faceCallback.onFaceDetected(faces != null && faces.length > 0 ? faces[0] : null, displayOrientation);
                    }
                });
                camera.startFaceDetection();
            } else {
                faceCallback.onFaceDetectionUnsupported();
            }
        } catch (Exception e) {
            // A failure after Camera.open leaves a camera that is only partly set up. release
            // closes it and sets the field to null, so a later start can try again.
            release();
            errorCallback.onCameraOpenFailed(String.valueOf(e.getMessage()));
        }
    }

    public void release() {
        if (camera != null) {
            try {
                camera.stopFaceDetection();
            } catch (RuntimeException ignored) {
                // Face detection was not running.
            }
            // The listener, the preview and then the camera are shut down in that order. camera is
            // set to null last, which lets start open it again.
            camera.setFaceDetectionListener(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture(final String name, final PictureSaveCallback callback) {
        // Without an open camera, the callback fails at once instead of calling into a released
        // camera.
        if (camera == null) {
            callback.onPictureFailed("camera not open");
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            // The picture uses the non-mirrored rotation. A front camera with orientation 270 at
            // display rotation 0 gives 270 here, against 90 for the preview.
            parameters.setRotation(cameraRotation(info, false));
            camera.setParameters(parameters);
            // No shutter or raw callbacks are given, only the JPEG one.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // The file is the given name plus ".jpg" in the app's files directory.
                    // FileOutputStream overwrites an existing file of that name.
                    File file = new File(context.getFilesDir(), name + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (Exception e) {
                        callback.onPictureFailed(String.valueOf(e.getMessage()));
                        return;
                    }
                    // takePicture stops the preview; it runs again while the screen stays.
                    if (camera != null) {
                        camera.startPreview();
                    }
                    callback.onPictureSaved(file.getAbsolutePath());
                }
            });
        } catch (RuntimeException e) {
            callback.onPictureFailed(String.valueOf(e.getMessage()));
        }
    }

    /** The largest size of at most maxPixels (the smallest one when none is that small). */
    private static Camera.Size largestSize(List<Camera.Size> sizes, int maxPixels) {
        // The first size is the starting point, so the list must not be empty. Inside start, an
        // empty list throws into the catch and is reported through onCameraOpenFailed.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            int bestPixels = best.width * best.height;
            // While best is over the cap, any smaller size replaces it; once best fits, only a
            // larger size that also fits does. Example with cap 2,073,600 and sizes 3840x2160,
            // 1280x720, 1920x1080: best goes 8,294,400, then 921,600, then 2,073,600.
            if (bestPixels > maxPixels ? pixels < bestPixels : pixels > bestPixels && pixels <= maxPixels) {
                best = size;
            }
        }
        return best;
    }

    /** Degrees from the sensor to the display: for the (mirrored) preview or for the saved picture. */
    private int cameraRotation(Camera.CameraInfo info, boolean preview) {
        int degrees = 0;
        // An Activity's own window manager is used when the context is an Activity; any other
        // context falls back to the system service.
        WindowManager windowManager = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // ROTATION_0 matches no case, so degrees stays 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front-camera example: orientation 270 with the display at 90 gives (270 + 90) % 360
            // = 0, so the preview and the picture are both 0.
            int result = (info.orientation + degrees) % 360;
            return preview ? (360 - result) % 360 : result;
        }
        // Back-camera example: orientation 90 with the display at 270 gives (90 - 270 + 360) % 360
        // = 180. Adding 360 keeps the left operand of % from going negative.
        return (info.orientation - degrees + 360) % 360;
    }
}

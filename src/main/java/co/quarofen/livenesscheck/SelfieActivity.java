package co.quarofen.livenesscheck;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldenor.R;

import app.selfie.liveness.CapturedImageStore;
import app.selfie.liveness.ExitConfirmDialog;
import app.selfie.liveness.LocaleContextWrapper;
import app.selfie.liveness.LocalePrefs;
import app.selfie.liveness.graphics.CircleOverlayGraphic;
import app.selfie.liveness.graphics.InstructionGraphic;
import co.quarofen.livenesscheck.camera.AutoFitTextureView;
import co.quarofen.livenesscheck.camera.Camera2Source;
import co.quarofen.livenesscheck.camera.GraphicOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Selfie step of the liveness check, started by LivenessHelperActivity once the auth key is
 * authorized: the front camera's preview (Camera2Source) with the selfie circle over it; each
 * frame the camera delivers is checked on frameHandler (FaceFrameProcessor: one face, inside the
 * circle, eyes in its upper half, neither too near nor too far), which says what to do and
 * enables the capture button only while the face is right. The capture saves the preview's
 * picture and hands it to ViewCapturedSelfieImageActivity, which uploads it and returns the
 * result to the caller. Like SelfieActivityOld it refuses to run unless it is started with the
 * Authenticator extra.
 */
public class SelfieActivity extends AppCompatActivity implements Camera2Source.FaceCallback, Camera2Source.OpenErrorCallback,
        Camera2Source.CameraErrorCallback {
    public static final String TAG = SelfieActivity.class.getSimpleName();
    private static final int CAMERA_PERMISSION_CODE = 11;

    public boolean recapturePhoto = false;
    public Parcelable extraParcelable;
    public String authKey;
    public AutoFitTextureView textureView;
    public GraphicOverlay graphicOverlay;
    public FloatingActionButton captureButton;
    public Camera2Source camera2Source;

    /** The frame being checked (one at a time) and the check's work buffers, kept between frames. */
    public Image currentImage;
    public final byte[][] frameBuffers = new byte[3][];
    public int[] colorBuffer;
    public int yRowStride;
    public boolean detectionPaused;
    /** Whether the face was right in the last frame, for each step of the check (one step). */
    public final boolean[] buttonStates = new boolean[1];
    public int state;
    /** The overlay's size and its scale to the camera frames, taken from the first frame. */
    public int previewWidth, previewHeight;
    public float circleScale, ovalScale;
    public RectF outerBounds, targetBounds, innerBounds;
    public HandlerThread frameThread;
    public Handler frameHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recapturePhoto = getIntent().getBooleanExtra("recapture_photo", false);
        extraParcelable = getIntent().getParcelableExtra("abcdddd");
        authKey = getIntent().getStringExtra("auth_key");
        if (extraParcelable == null || !extraParcelable.getClass().getName().equals("co.quarofen.livenesscheck.Authenticator")) {
            Log.e(TAG, "onCreate: not allowed!");
            finish();
            return;
        }
        setContentView(R.layout.activity_selfie_old);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        textureView = findViewById(R.id.texture_view1);
        graphicOverlay = findViewById(R.id.graphic_overlay);
        captureButton = findViewById(R.id.capture_fab);
        captureButton.setEnabled(false);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Frames are checked on their own thread while the screen is visible.
        frameThread = new HandlerThread("SelfieFrames");
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());
    }

    @Override
    public void onStop() {
        super.onStop();
        frameHandler.removeCallbacksAndMessages(null);
        frameThread.quitSafely();
    }

    /** The selfie circle and its instruction over the preview, then the camera. */
    public final void initCamera() {
        graphicOverlay.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        graphicOverlay.addGraphic(new CircleOverlayGraphic(graphicOverlay));
        graphicOverlay.addGraphic(new InstructionGraphic(graphicOverlay, getString(R.string.invoid_align_face_in_circle)));
        camera2Source = new Camera2Source(this, this, textureView, graphicOverlay, false, this, this, this);
    }

    /** Saves the preview's picture and shows it for upload. */
    private void capture() {
        detectionPaused = true;
        Bitmap picture = textureView.getBitmap();
        File file = new CapturedImageStore(this).getCapturedImageFile("selfie_photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture == null || !picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("no picture");
            }
        } catch (IOException e) {
            detectionPaused = false;
            Toast.makeText(this, getString(R.string.invoid_error_taking_picture), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ViewCapturedSelfieImageActivity.class);
        intent.putExtra("image_path_key", file.getAbsolutePath());
        intent.putExtra("recapture_photo", recapturePhoto);
        intent.putExtra("abcdddd", extraParcelable);
        intent.putExtra("auth_key", authKey);
        intent.putExtra("old_c", false);
        // The preview screen returns the result straight to this screen's caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /** The camera could not be opened or used: said, and the screen closes. */
    public void showOpeningCameraError(final String error) {
        Log.e(TAG, error);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SelfieActivity.this, getString(R.string.invoid_error_opening_camera), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        new ExitConfirmDialog(this, new ExitConfirmDialog.OnExitConfirmedListener() {
            @Override
            public void onExit() {
                SelfieActivity.super.onBackPressed();
            }
        }).showExitConfirmation();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, LocalePrefs.getSavedLocale(newBase)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                Toast.makeText(this, getString(R.string.invoid_camera_permission_denied), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

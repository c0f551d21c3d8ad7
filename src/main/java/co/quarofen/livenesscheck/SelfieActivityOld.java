/*
 * Guides the user to place their face inside on-screen circles and then captures a selfie with the
 * front camera. Face callbacks from CameraSource are handed to a background handler thread. There
 * the camera face box is mapped into overlay coordinates and tested against three bounds taken
 * from the overlay's selfie graphic. The result is applied on the UI thread as instruction text, a
 * ready indicator, and whether the capture button is enabled. A captured photo's path, with the
 * extras received in the launching intent, goes to ViewCapturedSelfieImageActivity. The handler
 * thread exists only between onStart and onStop.
 */
package co.quarofen.livenesscheck;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.livenesscheck.camera.AutoFitTextureView;
import co.quarofen.livenesscheck.camera.CameraSource;
import co.quarofen.livenesscheck.camera.GraphicOverlay;

import com.seldenor.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.selfie.liveness.ExitConfirmDialog;
import app.selfie.liveness.LocaleContextWrapper;
import app.selfie.liveness.LocalePrefs;
import app.selfie.liveness.graphics.CircleOverlayGraphic;
import app.selfie.liveness.graphics.InstructionGraphic;
import app.selfie.liveness.graphics.ReadyIndicatorGraphic;

import java.util.Locale;

/**
 * Receives camera failures and face-detection-unsupported notices from CameraSource as its two
 * callback interfaces, and face results through onFaceDetected.
 */
public class SelfieActivityOld extends AppCompatActivity implements CameraSource.CameraSourceErrorCallback, CameraSource.UnsupportedFaceDetectionCallback {

    public static final String TAG = SelfieActivity.class.getSimpleName();
    public FloatingActionButton captureButton;
    public ConstraintLayout constraintLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Copied from the launching intent in onCreate and passed on unchanged to the preview
     * activity.
     */
    public boolean recapturePhoto = false;
    public Parcelable extraParcelable;
    public String authKey;
    public CameraSource cameraSource;
    /**
     * Filled lazily on the first face callback from the overlay's selfie graphic, so they are null
     * until a face event arrives after layout.
     */
    public RectF outerCircle, innerCircle, centerCircle;
    public AutoFitTextureView textureView;
    public GraphicOverlay graphicOverlay;
    public HandlerThread handlerThread;
    /**
     * Handler on handlerThread's looper, created in onStart; onFaceDetected posts to it, so face
     * callbacks must arrive while the activity is started.
     */
    public Handler handler;
    /**
     * Checked at the start of onFaceDetected, which returns at once while it is true; the posted
     * task resets it to false after handing its UI action over.
     */
    public boolean faceCallbackBusy = false;

    @Override
    public void onFaceDetected(final Camera.Face face, final int rotation) {

        // Skips this frame entirely rather than queuing it, so the UI reflects only frames that
        // get through.
        if (faceCallbackBusy) {
            return;
        }

        if (outerCircle == null) {
            outerCircle = graphicOverlay.getSelfieGraphic().outerBounds;
        }

        if (innerCircle == null) {
            innerCircle = graphicOverlay.getSelfieGraphic().targetBounds;
        }

        if (centerCircle == null) {
            centerCircle = graphicOverlay.getSelfieGraphic().innerBounds;
        }

        // The geometry runs on the handler thread, and only the resulting Runnable touches views,
        // through runOnUiThread.
        handler.post(new Runnable() {

            @Override
            public void run() {

                Runnable action;

                if (face != null) {

                    Rect rect = face.rect;

                    // Camera.Face rects use a -1000..1000 space on both axes, so the matrix
                    // mirrors x, rotates by the display rotation, scales 2000 units to the overlay
                    // size and moves the origin to the centre. On a 1080x1920 overlay with
                    // rotation 0, camera x=1000 becomes -1000, then -540, then 0, and the camera
                    // centre (0,0) lands on (540,960).
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1, 1);
                    matrix.postRotate(rotation);
                    matrix.postScale(graphicOverlay.getWidth() / 2000.0f, graphicOverlay.getHeight() / 2000.0f);
                    matrix.postTranslate(graphicOverlay.getWidth() / 2.0f, graphicOverlay.getHeight() / 2.0f);

                    RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    matrix.mapRect(rectF); // camera -> view transform operation

                    // Branch order matters: a box not fully inside the outer bounds is rejected
                    // first, then one that fits wholly inside the centre bounds, then one that
                    // does not fit inside the target bounds; only what remains gets the ready
                    // state.
                    if (!outerCircle.contains(rectF)) {

                        action = new Runnable() {
                            @Override
                            public void run() {
                                captureButton.setEnabled(false);
                                graphicOverlay.removeOverlayGraphics();

                                graphicOverlay.updateText(getString(R.string.invoid_face_not_in_circle));
                            }
                        };

                    } else if (centerCircle.contains(rectF)) {
                        action = new Runnable() {
                            @Override
                            public void run() {
                                graphicOverlay.removeOverlayGraphics();

                                graphicOverlay.updateText(getString(R.string.invoid_come_closer));
                                captureButton.setEnabled(false);
                            }
                        };
                    } else if (!innerCircle.contains(rectF)) {

                        action = new Runnable() {
                            @Override
                            public void run() {
                                captureButton.setEnabled(false);
                                graphicOverlay.removeOverlayGraphics();

                                graphicOverlay.updateText(getString(R.string.invoid_move_away));
                            }
                        };
                    } else if (innerCircle.contains(rectF)) {
                        // Adds the ready indicator only if the overlay has no detection graphic
                        // yet, so repeated good frames do not stack copies.
                        action = new Runnable() {
                            @Override
                            public void run() {
                                captureButton.setEnabled(true);
                                if(!graphicOverlay.hasDetectionGraphic())
                                    graphicOverlay.addGraphic(new ReadyIndicatorGraphic(graphicOverlay, graphicOverlay.getSelfieGraphic().indicatorBounds));

                                graphicOverlay.updateText(getString(R.string.invoid_perfect));
                            }
                        };
                    } else {


                        action = new Runnable() {
                            @Override
                            public void run() {
                                captureButton.setEnabled(false);
                                graphicOverlay.removeOverlayGraphics();

                                graphicOverlay.updateText(getString(R.string.invoid_align_face_in_circle));
                            }
                        };
                    }
                } else {

                    // A null face means no face this frame, which resets the prompt and disables
                    // capture.
                    action = new Runnable() {
                        @Override
                        public void run() {
                            graphicOverlay.removeOverlayGraphics();

                            graphicOverlay.updateText(getString(R.string.invoid_align_face_in_circle));
                            captureButton.setEnabled(false);
                        }
                    };
                }

                runOnUiThread(action);

                // Reset right after posting the UI action, without waiting for that action to run.
                faceCallbackBusy = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded bottom sheet; only from another state does it ask for
        // exit confirmation.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this, new ExitConfirmDialog.OnExitConfirmedListener() {
                @Override
                public void onExit() {
                    // Qualified super call so the confirmed exit uses the default back handling
                    // instead of re-entering this override and showing the dialog again.
                    SelfieActivityOld.super.onBackPressed();
                }
            });
            exitConfirmDialog.showExitConfirmation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_old);

        // Keeps the display awake while the user lines up their face.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        recapturePhoto = getIntent().getBooleanExtra("recapture_photo", false);
        extraParcelable = getIntent().getParcelableExtra("abcdddd");
        authKey = getIntent().getStringExtra("auth_key");

        textureView = findViewById(R.id.texture_view1);
        graphicOverlay = findViewById(R.id.graphic_overlay);

        final View bottomSheet = findViewById(R.id.selfie_bottom_sheet);
        final ImageButton cancelImageButton = findViewById(R.id.cancel_image_button);
        captureButton = findViewById(R.id.capture_fab);
        final TextView textView = findViewById(R.id.instruction_text_view);
        constraintLayout = findViewById(R.id.constraint_layout);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        captureButton.setScaleType(ImageView.ScaleType.CENTER);

        // The request code 11 used below must match the one checked in onRequestPermissionsResult,
        // which starts the camera once access is granted.
        boolean cameraAccessGranted = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (cameraAccessGranted) {
            initCamera();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 11);
        }

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cameraSource != null) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Does nothing when the camera was never set up, such as before permission is
                    // granted.
                    cameraSource.takePicture("selfie_photo", new CameraSource.PictureSaveCallback() {
                        @Override
                        public void onPictureSaved(String path) {
                            Intent intent = new Intent(SelfieActivityOld.this, ViewCapturedSelfieImageActivity.class);
                            intent.putExtra("image_path_key", path);
                            intent.putExtra("recapture_photo", recapturePhoto);
                            intent.putExtra("abcdddd", extraParcelable);
                            intent.putExtra("auth_key", authKey);
                            intent.putExtra("old_c", true);
                            // With FLAG_ACTIVITY_FORWARD_RESULT, the preview activity takes over
                            // delivering the result to this activity's caller, which is why this
                            // one finishes right after starting it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onPictureFailed(String msg) {
                            // On failure the activity stays open, so the user can try again.
                            Toast.makeText(SelfieActivityOld.this, getString(R.string.invoid_error_taking_picture), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        cancelImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sheet toggles only between expanded and collapsed; taps in dragging
                // or settling states are ignored.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {


                if (BottomSheetBehavior.STATE_EXPANDED == newState) {

                    // Shifts the instruction text so its centre sits at the screen's middle minus
                    // the cancel button width. On a 1080 px wide screen with a 120 px button and
                    // 400 px text this is 540 - 120 - 200 = 220 px.
                    textView.animate().translationX(((float) displayMetrics.widthPixels / 2.0f) - (float) (cancelImageButton.getWidth()) - ((float) textView.getWidth() / 2.0f));

                    cancelImageButton.setVisibility(View.VISIBLE);
                    cancelImageButton.animate().scaleX(1).scaleY(1).start();

                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {

                    textView.animate().translationX(0.0f);

                    cancelImageButton.animate().scaleX(0).scaleY(0).start();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the button shrinks
                // to nothing as the sheet opens. A zero duration makes it track the drag frame by
                // frame.
                captureButton.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
            }
        });

        // Requires the parcelable extra to be of the named class by its fully qualified name and
        // finishes otherwise. This runs after the camera setup above, so setup may already have
        // started.
        if (extraParcelable == null || !extraParcelable.getClass().getName().equals("co.quarofen.livenesscheck.Authenticator")) {
            Log.e(TAG, "onCreate: not allowed!");
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new thread on each start pairs with quit in onStop, since a quit HandlerThread cannot
        // be restarted.
        handlerThread = new HandlerThread("MyFrameHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops queued face tasks before quitting, so no pending geometry work runs after the
        // activity stops.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    /**
     * Requires camera permission. Called from onCreate when it is already held, or from the
     * permission result.
     */
    public final void initCamera() {

        // Draws the overlay in software rather than with hardware acceleration.
        graphicOverlay.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The circle graphic added here is the one whose bounds onFaceDetected later reads through
        // getSelfieGraphic.
        graphicOverlay.addGraphic(new CircleOverlayGraphic(graphicOverlay));

        graphicOverlay.addGraphic(new InstructionGraphic(graphicOverlay, getString(R.string.invoid_align_face_in_circle)));

        // CameraSource receives this activity as context and for both callback interfaces, plus
        // the views it draws into and lays out.
        cameraSource = new CameraSource(this, this,
                false, textureView, graphicOverlay, constraintLayout, this, this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved locale before anything else uses it, so every
        // getString call in this activity returns text in that language.
        Locale lang = LocalePrefs.getSavedLocale(newBase);
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang));
    }

    @Override
    public void onFaceDetectionUnsupported() {
        // Only logs; the activity stays open, and face prompts never change.
        Log.e("CameraInvoid", "old camera error: face detection not supported");
    }

    @Override
    public void onCameraOpenFailed(String error) {
        // Any camera open failure ends the activity after showing a long toast.
        Toast.makeText(this, getString(R.string.invoid_error_opening_camera), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 11) {
            // An empty result array means the request was cancelled, which is handled the same as
            // a denial and closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

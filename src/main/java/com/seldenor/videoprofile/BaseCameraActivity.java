/*
 * Runs the camera and the MediaRecorder for the video-profile screen and keeps them in step with
 * the activity lifecycle and the preview surface. The subclass calls onCreateActivity with its
 * binding. After that, the first available surface or any later onResume opens the camera, and
 * onPause or a destroyed surface releases it. startRecording unlocks the camera to a new
 * MediaRecorder and starts timerTick. stopRecording or onPause stops the recorder, and
 * releaseRecorder locks the camera back. camera, mediaRecorder, recording and outputFile are
 * shared by all these steps, and the recording flag decides which path each click takes.
 */
package com.seldenor.videoprofile;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.CameraViewBinding;

import java.io.File;
import java.util.List;

/**
 * Base of the video-profile recording screen: it keeps the running camera screen in actInstance
 * (so the trim screen can close it once the video is sent) and lays it out under a transparent
 * status bar. onCreateActivity wires the recorder to the camera_view screen: the camera preview in
 * wrap_view, record (start/stop, at most VideoTrimActivity.VIDEO_MAX_DURATION seconds), front/back
 * switch, torch and back; the timer text and bar count the seconds. A recording of at least
 * VideoTrimActivity.VIDEO_MIN_DURATION seconds goes on to VideoTrimActivity (from "1", the camera),
 * a shorter one is dropped. The sizes are set by the subclass: videoWidth x videoHeight is the
 * output, cameraWidth x cameraHeight the (landscape) camera frame it is rotated from.
 */
public class BaseCameraActivity extends AppCompatActivity {

    /** The camera screen while it is open, else null. */
    public static Activity actInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new camera screen replaces the one held before.
        actInstance = this;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points to this screen. An older screen
        // destroyed after a newer one was created therefore leaves the newer reference in place.
        if (actInstance == this) {
            actInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Static so that any activity can be laid out the same way; the work is done in Constants.
     */
    public static void transparentStatusbar(Activity activity) {
        Constants.transparentStatusbar(activity);
    }

    /**
     * Defaults: a 720x1280 portrait output and a 1280x720 landscape camera frame. openCamera reads
     * the camera sizes for preview and record sizes, and startRecording reads the video sizes for
     * the bitrate, so a subclass changes them before those run.
     */
    protected int videoWidth = 720;
    protected int videoHeight = 1280;
    protected int cameraWidth = 1280;
    protected int cameraHeight = 720;

    private CameraViewBinding cameraViewBinding;
    private TextureView textureView;
    private Camera camera;
    private int cameraId;
    private Camera.Size recordSize;
    private MediaRecorder mediaRecorder;
    private File outputFile;
    /**
     * The front camera is used until the switch button swaps it.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean flashOn;
    private boolean recording;
    /**
     * Taken from elapsedRealtime, which does not jump when the wall clock is changed, so both the
     * timer and the minimum-length check measure real recording time.
     */
    private long recordStart;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again every second until stopRecording or onPause removes it. Example: 61,500
     * ms after the start it shows getTimerText(61) and sets the bar to 61.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // Integer division rounds down, so the display changes only on whole seconds.
            int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
            cameraViewBinding.tvTimer.setText(VideoFileUtil.getTimerText(seconds));
            cameraViewBinding.seekTimer.setProgress(seconds);
            timerHandler.postDelayed(this, 1000);
        }
    };

    protected void onCreateActivity(CameraViewBinding binding) {
        cameraViewBinding = binding;
        // The TextureView is added in code to fill wrap_view. Its surface callbacks decide when
        // the camera may open or must close.
        textureView = new TextureView(this);
        binding.wrapView.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(android.graphics.SurfaceTexture surface, int width, int height) {
                // The first open happens here, because onResume finds no available surface the
                // first time. Later resumes open the camera from onResume.
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture surface) {
                // Returning true lets the TextureView release its SurfaceTexture itself once the
                // camera is gone.
                releaseCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(android.graphics.SurfaceTexture surface) {
            }
        });
        // The bar counts in seconds, the same unit timerTick sets as progress, so it fills exactly
        // at the maximum length.
        binding.seekTimer.setMax(VideoTrimActivity.VIDEO_MAX_DURATION);
        // Disabled so the bar only displays time and cannot be dragged.
        binding.seekTimer.setEnabled(false);
        binding.tvTimer.setText(VideoFileUtil.getTimerText(0));
        binding.tvInfo.setText(getString(R.string.video_record_hint,
                VideoTrimActivity.VIDEO_MIN_DURATION, VideoTrimActivity.VIDEO_MAX_DURATION));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivRecord.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        binding.ivSwitchCamera.setOnClickListener(v -> {
            // Switching is refused while recording, because releaseCamera would pull the camera
            // out from under the recorder, and on devices with a single camera.
            if (!recording && Camera.getNumberOfCameras() > 1) {
                cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                // The torch is turned off for the new camera. openCamera's applyFlash then writes
                // that off state.
                flashOn = false;
                releaseCamera();
                openCamera();
            }
        });
        binding.btnFlash.setOnClickListener(v -> {
            flashOn = !flashOn;
            applyFlash();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // textureView is null before onCreateActivity. An unavailable surface is left to the
        // surface listener to open.
        if (textureView != null && textureView.isAvailable()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // A recording cut off by leaving the screen is dropped, not sent on.
        if (recording) {
            // The flag is cleared first, so a later stopRecording call returns at once.
            recording = false;
            timerHandler.removeCallbacks(timerTick);
            try {
                // stop throws when no frame was written. The file is deleted either way, so the
                // error is dropped.
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseRecorder();
            outputFile.delete();
            showIdle();
        }
        // The camera is released on every pause and reopened in onResume.
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        // Nothing happens when a camera is already open, the preview surface is not ready, or the
        // device has no camera.
        if (camera != null || textureView == null || !textureView.isAvailable() || Camera.getNumberOfCameras() == 0) {
            return;
        }
        // Camera 0 is used when no camera has the wanted facing.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = closestSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
            // A null list from getSupportedVideoSizes means the preview sizes serve for video, so
            // the chosen preview size is recorded.
            recordSize = videoSizes != null ? closestSize(videoSizes) : previewSize;
            // Continuous-video focus is set only where it is supported, since setParameters
            // rejects an unsupported mode.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(cameraRotation(true));
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            camera.startPreview();
            // A newly opened camera starts with default parameters, so the torch state is written
            // again.
            applyFlash();
        } catch (Exception e) {
            releaseCamera();
            Toast.makeText(this, R.string.video_record_camera_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The supported size nearest to cameraWidth x cameraHeight. */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        // Closeness is the sum of the width and height differences. Example for 1280x720:
        // 1920x1080 scores 640+360=1000 and 1280x960 scores 0+240=240, so 1280x960 wins. With the
        // strict < on a tie, the earlier size stays.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width - cameraWidth) + Math.abs(size.height - cameraHeight)
                    < Math.abs(best.width - cameraWidth) + Math.abs(best.height - cameraHeight)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Degrees that turn the camera frame upright on this display: for the preview (mirrored for the
     * front camera) or for the recorded file.
     */
    private int cameraRotation(boolean preview) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // Display rotation in degrees; ROTATION_0 leaves 0.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example for a front sensor at 270 on a display at rotation 0: result is 270. The
            // preview gets (360-270)%360=90 to undo the mirror, and the file gets 270.
            int result = (info.orientation + degrees) % 360;
            return preview ? (360 - result) % 360 : result;
        }
        // Example for a back sensor at 90: display rotation 0 gives 90, and rotation 90 gives 0.
        return (info.orientation - degrees + 360) % 360;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A camera with no torch, including one whose mode list is null, keeps flashOn toggling
        // without any change to the light.
        if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        try {
            outputFile = VideoFileUtil.getOutputFile(this);
            // unlock must come before setCamera so that the recorder can use the camera. The calls
            // after it follow MediaRecorder's required order: sources, then format, then encoders
            // and sizes, then prepare, then start. A call out of that order throws.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The encoded frame is recordSize, the supported video size nearest the camera frame,
            // not videoWidth x videoHeight.
            mediaRecorder.setVideoSize(recordSize.width, recordSize.height);
            mediaRecorder.setVideoFrameRate(30);
            // With the defaults this is 720*1280*3 = 2,764,800 bits per second.
            mediaRecorder.setVideoEncodingBitRate(videoWidth * videoHeight * 3);
            // The landscape camera frame is stored with a rotation so that players show it in
            // portrait, videoWidth x videoHeight.
            mediaRecorder.setOrientationHint(cameraRotation(false));
            // The limit is given in seconds and converted to milliseconds. Reaching it sends
            // MAX_DURATION_REACHED, which ends the recording through stopRecording as if the
            // button were pressed.
            mediaRecorder.setMaxDuration(VideoTrimActivity.VIDEO_MAX_DURATION * 1000);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // The failed recorder is freed and the camera locked back, and recording stays false,
            // so the screen remains idle.
            releaseRecorder();
            Toast.makeText(this, R.string.video_record_camera_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The recording state, the button and the timer change only after start has succeeded.
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
        cameraViewBinding.ivRecord.setSelected(true);
        cameraViewBinding.ivSwitchCamera.setEnabled(false);
        timerHandler.post(timerTick);
    }

    private void stopRecording() {
        // The record button and the max-duration callback can both reach this method, so a second
        // call does nothing.
        if (!recording) {
            return;
        }
        recording = false;
        timerHandler.removeCallbacks(timerTick);
        // The length is measured before stop, which can take time to write the file.
        long duration = SystemClock.elapsedRealtime() - recordStart;
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no frame was written.
            saved = false;
        }
        releaseRecorder();
        showIdle();
        // An unsaved file and a file shorter than VIDEO_MIN_DURATION_MS are handled alike: the
        // file is deleted and the too-short message shows.
        if (!saved || duration < VideoTrimActivity.VIDEO_MIN_DURATION_MS) {
            outputFile.delete();
            Toast.makeText(this, getString(R.string.video_record_too_short, VideoTrimActivity.VIDEO_MIN_DURATION),
                    Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, VideoTrimActivity.class);
        // The replace flag this screen was started with is passed on unchanged, or as null if it
        // had none.
        intent.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, getIntent().getStringExtra(Constants.KEY_REPLACE_VIDEO_FLAG));
        intent.putExtra(Constants.KEY_VIDEO_FILE_PATH, outputFile.getAbsolutePath());
        intent.putExtra(Constants.KEY_VIDEO_FROM, "1");
        // This screen stays open under the trim screen.
        startActivity(intent);
    }

    private void showIdle() {
        // Puts the controls back in the not-recording state and zeroes the timer and bar.
        cameraViewBinding.ivRecord.setSelected(false);
        cameraViewBinding.ivSwitchCamera.setEnabled(true);
        cameraViewBinding.tvTimer.setText(VideoFileUtil.getTimerText(0));
        cameraViewBinding.seekTimer.setProgress(0);
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset, then release, frees the recorder. Setting it to null makes later calls skip
            // this block.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            // lock takes the camera back from the recorder so the preview, parameter changes and
            // release work again.
            camera.lock();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and camera is set to null so openCamera can
            // open one again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

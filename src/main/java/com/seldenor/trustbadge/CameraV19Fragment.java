/*
 * Shows a live camera preview in the bound SurfaceView and captures a full-quality JPEG into a
 * file, whose path goes to a TrustImagePickerActivity host. onActivityCreated reads the
 * "DocumentType" argument, picks the front camera for "selfie" and the back camera otherwise, and
 * registers this fragment as the surface callback. From then on the surface callbacks run the
 * camera: creation opens it, a change restarts the preview, and destruction releases it. The
 * public takePicture is not called in this class; its bytes come back through onPictureTaken,
 * which saves them and restarts the preview.
 */
package com.seldenor.trustbadge;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.databinding.FragmentCameraV19Binding;
import com.seldenor.photo.ImageBrowser;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraV19Fragment extends Fragment implements SurfaceHolder.Callback, Camera.PictureCallback {

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private String mDocType;
    /**
     * Chooses back or front camera settings when parameters are applied; true by default and
     * cleared for the "selfie" document type.
     */
    private boolean isBackCamera = true;

    private FragmentCameraV19Binding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentCameraV19Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_camera_v19, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments bundle must be present here, since getArguments() is dereferenced
        // directly.
        mDocType = getArguments().getString("DocumentType");
        if (mDocType != null && mDocType.equals("selfie")) {
            isBackCamera = false;
        }
        // Only a TrustImagePickerActivity host is given the preview view; other hosts still get a
        // preview but no container registration.
        if (getActivity() instanceof TrustImagePickerActivity) {
            ((TrustImagePickerActivity)getActivity()).setCameraContainer(mBinding.surfaceView);
        }
        setupSurfaceHolder();
    }

    private void setupSurfaceHolder() {
        mBinding.surfaceView.setVisibility(View.VISIBLE);
        surfaceHolder = mBinding.surfaceView.getHolder();
        // Nothing opens the camera until this callback's surfaceCreated fires.
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(mDocType != null && mDocType.equals("selfie")) {
            isBackCamera = false;
            startCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else
            startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        resetCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Opens the camera at once but delays configuration and preview start by 1500 ms on a Handler
     * for the calling thread's looper. The null check in the runnable covers a surface destroyed,
     * and the camera released, during that delay. Any configuration failure is printed and leaves
     * the camera open without a preview.
     */
    private void startCamera(final int type) {
        camera = Camera.open(type);
        // Rotates only the on-screen preview; the saved JPEG's orientation is set separately by
        // setRotation below.
        camera.setDisplayOrientation(90);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setPictureFormat(ImageFormat.JPEG);
                        parameters.setJpegQuality(100);
                        parameters.setJpegThumbnailQuality(100);
                        List<Camera.Size> psize = parameters.getSupportedPictureSizes();


                        // Takes the first supported size, in the camera's list order, that matches
                        // one of five accepted sizes; the if-chain sets no priority among them.
                        // Example: [1920x1080, 1280x720, 640x480] stops at 1280x720. With no match
                        // the loop ends holding the last listed size, so [1600x1200, 800x600]
                        // gives 800x600, and an empty list leaves 0x0.
                        int picX = 0, picY = 0;
                        for (Camera.Size s : psize) {
                            picX = s.width;
                            picY = s.height;
                            if (picX == 1280 && picY == 960)
                                break;
                            else if (picX == 1280 && picY == 768)
                                break;
                            else if (picX == 1280 && picY == 720)
                                break;
                            else if (picX == 720 && picY == 480)
                                break;
                            else if (picX == 640 && picY == 480)
                                break;
                        }

                        parameters.setPictureSize(picX, picY);

                        // JPEG rotation is 90 for the back lens and 270 for the front.
                        // Continuous-picture focus is set only on the back camera and only when
                        // the device lists it.
                        if (isBackCamera) {
                            parameters.setRotation(90);
                            List<String> focusModes = parameters.getSupportedFocusModes();
                            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        } else {
                            parameters.setRotation(270);
                        }

                        camera.setParameters(parameters);
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.startPreview();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * Reattaches the holder and restarts the preview. It returns early when the holder has no
     * surface yet and does nothing while camera is null, such as after releaseCamera.
     */
    private void resetCamera() {
        if (surfaceHolder.getSurface() == null) {
            // Surface not yet created
            return;
        }
        if (camera != null) {
            camera.stopPreview();
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    /**
     * Nulling the field after release makes takePicture, resetCamera and the delayed setup skip
     * the released camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera != null) {
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        saveImage(data);
        resetCamera();
    }

    /**
     * Writes the JPEG bytes unchanged to a new file from ImageBrowser, then passes its path to a
     * TrustImagePickerActivity host to show the full image. I/O errors are printed and no screen
     * change happens.
     */
    private void saveImage(byte[] data) {
        try {
            File picFile = ImageBrowser.getOutputMediaFile(getActivity());
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(data);
            fos.close();
            if(getActivity() instanceof TrustImagePickerActivity) {
                ((TrustImagePickerActivity) getActivity()).moveToFullImageScreen(picFile.getPath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

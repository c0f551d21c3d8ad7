package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import co.quarofen.livenesscheck.Authenticator;
import co.quarofen.livenesscheck.SelfieActivity;

/** The selfie liveness check: the camera2 selfie screen checks each frame the front camera gives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = CameraFramesStandIn.class)
public class SelfieCheckTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The phone's front camera: 640 x 480 frames, its sensor turned as a front camera's is.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(front);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void everyFrameIsCheckedAndAPlainPictureShowsNoFace() {
        // As LivenessHelperActivity starts it once the key is authorized.
        SelfieActivity selfie = (SelfieActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), SelfieActivity.class)
                .putExtra("recapture_photo", false).putExtra("auth_key", "key").putExtra("abcdddd", new Authenticator(true)));
        // The display gives the preview its surface; the camera opens on it.
        selfie.textureView.setSurfaceTexture(new SurfaceTexture(0));
        selfie.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(selfie.textureView.getSurfaceTexture(), 480, 640);
        StartDriver.idle();

        assertTrue(CameraFramesStandIn.deliver(Color.rgb(128, 128, 128)));
        assertTrue(driver.waitFor(() -> selfie.colorBuffer != null && selfie.currentImage == null && !selfie.detectionPaused, PhotosTest.WAIT));
        StartDriver.idle();
        int pixel = selfie.colorBuffer[0];
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 128) < 8 && Math.abs(Color.blue(pixel) - 128) < 8);
        assertEquals(selfie.getString(R.string.invoid_align_face_in_circle), selfie.graphicOverlay.getFaceTextGraphic().text);
        assertFalse(selfie.captureButton.isEnabled());
        assertFalse(selfie.buttonStates[selfie.state]);
    }
}

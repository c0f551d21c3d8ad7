package com.seldenor.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;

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

import java.nio.file.Files;
import java.nio.file.Paths;

import co.quarofen.livenesscheck.LivenessHelperActivity;
import co.quarofen.livenesscheck.SelfieActivity;

/** The selfie liveness check from the profile badge: the camera2 selfie screen checks each frame the front camera gives, the server checks the selfie. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {CameraFramesStandIn.class, FaceDetectorStandIn.class})
public class SelfieCheckTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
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
    public void selfieThatPassesTheLivenessCheckVerifiesTheProfileBadge() throws Exception {
        PhotosTest.loggedIn(driver, server, "M1000001");
        // As the drawer's trust badge entry opens it; the profile badge's tab.
        Activity tabs = driver.start(new Intent(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class));
        // The pages come with the server's badge status: a page picked before they are in is lost (the reply shows the first).
        assertTrue(driver.waitFor(() -> !topLine(tabs).isEmpty(), PhotosTest.WAIT));
        ((ViewPager) StartDriver.view(tabs, "vpTrustBadge")).setCurrentItem(1);
        assertTrue(driver.waitFor(() -> "Get your Profile badge".equals(topLine(tabs)), PhotosTest.WAIT));
        StartDriver.click(tabs, "tvTakeSelfie");
        Activity liveness = driver.next();
        assertTrue(String.valueOf(liveness), liveness instanceof LivenessHelperActivity);
        // The server authorizes the badge's key: the selfie screen opens.
        Activity[] opened = new Activity[1];
        assertTrue(driver.waitFor(() -> (opened[0] = driver.next()) != null, PhotosTest.WAIT));
        SelfieActivity selfie = (SelfieActivity) opened[0];
        // The display gives the preview its surface and draws the screen; the camera opens on it.
        selfie.textureView.setSurfaceTexture(new SurfaceTexture(0));
        selfie.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(selfie.textureView.getSurfaceTexture(), 480, 640);
        StartDriver.settle(selfie);

        // A plain picture has no face: the check says so and the capture stays off.
        assertTrue(CameraFramesStandIn.deliver(Color.rgb(128, 128, 128)));
        assertTrue(driver.waitFor(() -> selfie.colorBuffer != null && selfie.currentImage == null && !selfie.detectionPaused, PhotosTest.WAIT));
        StartDriver.idle();
        assertEquals(selfie.getString(R.string.invoid_align_face_in_circle), selfie.graphicOverlay.getFaceTextGraphic().text);
        assertFalse(selfie.captureButton.isEnabled());
        // A face in the circle: the capture is on.
        assertTrue(CameraFramesStandIn.deliver(Color.rgb(128, 128, 128), Color.rgb(220, 170, 140)));
        assertTrue(driver.waitFor(() -> selfie.captureButton.isEnabled(), PhotosTest.WAIT));
        selfie.captureButton.performClick();
        StartDriver.idle();

        Activity captured = driver.next();
        StartDriver.click(captured, "continue_image_button");
        assertTrue(driver.waitFor(captured::isFinishing, PhotosTest.WAIT));
        // The system hands its result on to the liveness screen (FLAG_ACTIVITY_FORWARD_RESULT), which returns it to the badges.
        shadowOf(liveness).receiveResult(selfie.getIntent(), shadowOf(captured).getResultCode(), shadowOf(captured).getResultIntent());
        StartDriver.idle();
        StartDriver.returnResult(tabs, liveness);
        driver.runServices();

        assertTrue(driver.waitFor(tabs::isFinishing, PhotosTest.WAIT));
        Activity after = driver.next();
        assertTrue(driver.waitFor(() -> "Your Profile badge is verified".equals(topLine(after)), PhotosTest.WAIT));
        // The server keeps the selfie taken, as the app sent it.
        String document = server.member("M1000001").badgeDocuments.get(2);
        byte[] taken = Files.readAllBytes(Paths.get(captured.getIntent().getStringExtra("image_path_key")));
        assertArrayEquals(taken, server.server().upload(document.substring(document.indexOf(':') + 1)));
    }

    private static String topLine(Activity tabs) {
        TextView line = (TextView) StartDriver.view(tabs, "tvTrustTopLbl");
        return line == null ? "" : line.getText().toString();
    }
}

package com.seldenor.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.trustbadge.EducationBadgeFragment;
import com.seldenor.trustbadge.TrustBadgeInputActivity;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.view.identitybadge.IdentityBadgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Trust badges: their status and tabs, the ID badge by number, a badge document uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrustBadgesTest {
    /**
     * Most tests log in as this member, and kept reads only this member's badge documents, so an
     * uploading test must use it.
     */
    private static final String MEMBER = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        MediaStoreStandIn.install();
        PhotosTest.forgetFileRoots();
        // Granted up front so the gallery and camera open without a prompt; the camera test denies
        // CAMERA again to reach the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The badge screen once the server's badge status is shown: its top line. */
    private String topLine(Activity tabs) {
        // The label stays empty until the status reply is shown, so this waits for non-empty text;
        // on timeout the message carries the visible text and last toast.
        assertTrue(StartDriver.visibleText(tabs) + " " + StartDriver.lastToast(), driver.waitFor(() -> ((TextView) StartDriver.view(tabs, "tvTrustTopLbl")).getText().length() > 0, PhotosTest.WAIT));
        return ((TextView) StartDriver.view(tabs, "tvTrustTopLbl")).getText().toString();
    }

    private Activity badges(Intent intent) {
        // setClass replaces any target, so callers may pass a bare Intent or one carrying extras.
        return driver.start(intent.setClass(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class));
    }

    @Test
    public void idNumberTypedAfterTheLoginVerifiesTheIdBadge() throws Exception {
        Activity home = StartLogin.login(driver, server, MEMBER, null);
        assertTrue(home instanceof HomeScreen);
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        clickRow(home, home.getString(R.string.get_trust_badge));
        Activity tabs = driver.next();
        assertEquals("Get your ID badge", topLine(tabs));

        Spinner documents = (Spinner) StartDriver.view(tabs, "spinIdBadge");
        // The spinner's first drop-down row is built and tapped directly, which starts the number
        // input screen for that document.
        documents.getAdapter().getDropDownView(0, null, documents).performClick();
        Activity input = driver.next();
        assertTrue(input instanceof TrustBadgeInputActivity);
        StartDriver.type(input, "etIdNumber", "ABCDE1234F");
        StartDriver.click(input, "tvVerify");
        // The input screen's result goes back to the tabs, which then finish and open a screen
        // showing the new status.
        StartDriver.returnResult(tabs, input);

        assertTrue(driver.waitFor(tabs::isFinishing, PhotosTest.WAIT));
        assertEquals("Your ID badge is verified", topLine(driver.next()));
    }

    /** Clicks the drawer row that shows text. */
    private static void clickRow(Activity home, String text) {
        View row = StartDriver.drawerRow(home, text);
        // Fails with the row's text when the drawer has no such row.
        assertTrue("no drawer row " + text, row != null);
        row.performClick();
        StartDriver.idle();
    }


    @Test
    public void badgeTabsShowTheStatusTheServerComputed() {
        Activity home = PhotosTest.loggedIn(driver, server, MEMBER);
        // The own profile's ID badge prompt (drawer, Edit profile) opens the ID badge alone, without tabs.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        clickRow(home, home.getString(R.string.lp_edit_prof));
        Activity own = driver.next();
        View[] getBadge = new View[1];
        // The one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        assertTrue(StartDriver.visibleText(own).toString(), driver.waitFor(() -> StartDriver.shows(getBadge[0] = StartDriver.view(own, "get_identity_btn_lay")), PhotosTest.WAIT));
        getBadge[0].performClick();
        StartDriver.idle();
        Activity single = driver.next();
        assertTrue(String.valueOf(single), single instanceof TrustBadgeTabsActivity);
        assertEquals("Get your ID badge", topLine(single));
        // Opened from the profile prompt, the pager holds a single page and the tab strip is
        // absent.
        assertEquals(1, ((ViewPager) StartDriver.view(single, "vpTrustBadge")).getAdapter().getCount());
        assertEquals(null, StartDriver.view(single, "tlTrustTabs"));

        Activity tabs = badges(new Intent());
        assertEquals("Get your ID badge", topLine(tabs));
        TabLayout tabStrip = (TabLayout) StartDriver.view(tabs, "tlTrustTabs");
        // Tabs are indexed 0 to 5; this test and the others use 3 for Education, 4 for Social and
        // 5 for Mobile.
        assertEquals(6, tabStrip.getTabCount());
        assertTrue(StartDriver.shows(StartDriver.view(tabs, "tvTrustTopLbl")) && StartDriver.shows(tabStrip));
        ((ViewPager) StartDriver.view(tabs, "vpTrustBadge")).setCurrentItem(5);
        StartDriver.idle();
        assertEquals("Your Mobile badge is verified", topLine(tabs));
        ((ViewPager) StartDriver.view(tabs, "vpTrustBadge")).setCurrentItem(4);
        StartDriver.idle();
        assertEquals("Get your Social badge", topLine(tabs));
    }

    @Test
    public void aMemberLoggingInAfterAnotherGetsTheirOwnBadges() throws Exception {
        StartLogin.login(driver, server, "M1000002", null);
        // The status is read only to wait until the first member's badges are shown before the
        // second login.
        topLine(badges(new Intent()));
        StartLogin.login(driver, server, MEMBER, null);
        assertEquals("Get your ID badge", topLine(badges(new Intent())));
    }

    @Test
    public void emptyOrWrongIdNumberShowsTheAppsMessage() {
        server.loginAs(MEMBER);
        // As the ID badge page opens it for a PAN card.
        Activity input = driver.start(new Intent(RuntimeEnvironment.getApplication(), TrustBadgeInputActivity.class)
                .putExtra(Constants.KEY_DOCUMENT_ID, "1").putExtra(Constants.KEY_DOCUMENT_NAME, "PAN Card").putExtra("PDFflag", 1));
        // Tapped with the field empty it gives the first toast; the lower-case number then fails
        // the PAN check that the upper-case ABCDE1234F passes in the first test.
        StartDriver.click(input, "tvVerify");
        assertEquals("Enter document number", StartDriver.lastToast());
        StartDriver.type(input, "etIdNumber", "abcde1234f");
        StartDriver.click(input, "tvVerify");
        assertEquals("Enter valid PAN number", StartDriver.lastToast());
        // Neither error closes the screen.
        assertTrue(!input.isFinishing());
    }

    @Test
    public void educationDocumentUploadedWaitsForVerification() throws Exception {
        server.loginAs(MEMBER);
        // The picture sits in a "Documents" album, so the gallery shows albums first and that
        // album's pictures second.
        android.net.Uri document = MediaStoreStandIn.add("Documents");
        Activity tabs = badges(new Intent());
        assertEquals("Get your ID badge", topLine(tabs));
        ((ViewPager) StartDriver.view(tabs, "vpTrustBadge")).setCurrentItem(3);
        StartDriver.idle();
        assertEquals("Get your Education badge", topLine(tabs));

        StartDriver.click(tabs, "tvGallery");
        Activity gallery = driver.next();
        GridView albums = (GridView) StartDriver.view(gallery, "gvGallery");
        albums.getAdapter().getView(0, null, albums).performClick();
        Activity album = driver.next();
        GridView pictures = (GridView) StartDriver.view(album, "gvGallery");
        pictures.getAdapter().getView(0, null, pictures).performClick();
        // Results travel back in reverse order of opening: the picked picture from the album to
        // the gallery, then from the gallery to the tabs.
        StartDriver.returnResult(gallery, album);
        StartDriver.returnResult(tabs, gallery);
        driver.runServices();

        assertTrue(driver.waitFor(tabs::isFinishing, PhotosTest.WAIT));
        assertEquals("Your Education badge is waiting for verification", topLine(driver.next()));
        // Badge 4 is the Education document, compared byte for byte with the picture picked.
        assertArrayEquals(PhotosTest.bytesOf(document), kept(4));
    }

    @Test
    public void cameraAllowedOnTheEducationTabOpensTheCamera() {
        server.loginAs(MEMBER);
        // Denied so tapping the button makes the app ask; a camera app is installed so the capture
        // intent has somewhere to go.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PhotosTest.installCameraApp();
        Activity tabs = badges(new Intent());
        assertEquals("Get your ID badge", topLine(tabs));
        ((ViewPager) StartDriver.view(tabs, "vpTrustBadge")).setCurrentItem(3);
        StartDriver.settle(tabs);
        assertEquals("Get your Education badge", topLine(tabs));

        View takePicture = null;
        // Searches the fragments for the Education page and looks up its button inside that page's
        // view only.
        for (Fragment page : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (page instanceof EducationBadgeFragment) takePicture = page.getView().findViewById(R.id.tvTakePic);
        }
        assertTrue(StartDriver.shows(takePicture));
        takePicture.performClick();
        StartDriver.idle();
        // The member allows the camera when the phone asks.
        ShadowActivity.PermissionsRequest asked = shadowOf(tabs).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The answer array must match the requested permissions in length; each entry is set to
        // granted and delivered by calling the callback directly.
        int[] allowed = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        tabs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
        StartDriver.idle();

        // The phone's permission dialog was started for a result too; the camera comes after it.
        ShadowActivity.IntentForResult capture;
        // Skips other screens started for a result until the image capture intent; a null means
        // the queue ran out without one.
        do capture = shadowOf(tabs).getNextStartedActivityForResult();
        while (capture != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction()));
        assertNotNull(capture);
    }

    /** The bytes the server keeps of the member's document for a badge (1 ID, 4 Education, as the tabs number them). */
    private byte[] kept(int badge) {
        // The stored value has a prefix before its first colon; the upload key is what follows, so
        // "a:k1" gives "k1", and with no colon indexOf gives -1 and the whole string is used.
        String document = server.member(MEMBER).badgeDocuments.get(badge);
        return server.server().upload(document.substring(document.indexOf(':') + 1));
    }

    /** The camera screen's picture: the phone gives the preview its surface, the camera starts, a picture is taken. */
    private Activity takePicture(Activity camera) {
        SurfaceView preview = (SurfaceView) StartDriver.view(camera, "surfaceView");
        // Each registered callback is told the surface exists, as the display would do, so the
        // camera screen can start its preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Two seconds of main-looper time let the delayed camera start run before the shutter is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartDriver.click(camera, "tvTakePic");
        return driver.next();
    }

    /**
     * CameraStandIn replaces the camera for this test only, so the photo is a known size and
     * colour.
     */
    @Test
    @Config(shadows = CameraStandIn.class)
    public void identityDocumentPhotographedWaitsForVerification() {
        server.loginAs(MEMBER);
        // As the identity-badge promotion opens it.
        Activity identity = driver.start(new Intent(RuntimeEnvironment.getApplication(), IdentityBadgeActivity.class));
        StartDriver.click(identity, "choose_document_txt");
        // The document chooser is a dialog; tapping its PAN card row opens the camera screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.pan_card_txt).performClick();
        StartDriver.idle();

        Activity picture = takePicture(driver.next());
        StartDriver.click(picture, "ivUpload");
        driver.runServices();

        // The identity screen hears of the upload and shows the badges.
        assertTrue(identity.isFinishing());
        assertEquals("Your ID badge is waiting for verification", topLine(driver.next()));
        PhotosTest.keepsPicture(kept(1), 48, 64, CameraStandIn.COLOR);
    }
}

package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.trustbadge.TrustBadgeInputActivity;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Trust badges: their status and tabs, the ID badge by number, a badge document uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrustBadgesTest {
    private static final String MEMBER = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        MediaStoreStandIn.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The badge screen once the server's badge status is shown: its top line. */
    private String topLine(Activity tabs) {
        assertTrue(driver.waitFor(() -> ((TextView) StartDriver.view(tabs, "tvTrustTopLbl")).getText().length() > 0, PhotosTest.WAIT));
        return ((TextView) StartDriver.view(tabs, "tvTrustTopLbl")).getText().toString();
    }

    private Activity badges(Intent intent) {
        return driver.start(intent.setClass(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class));
    }

    @Test
    public void idNumberTypedAfterTheLoginVerifiesTheIdBadge() throws Exception {
        Activity home = StartLogin.login(driver, server, MEMBER, null);
        assertTrue(home instanceof HomeScreen);
        // The mailbox's identity-badge row opens the ID badge page on its own.
        Activity tabs = badges(new Intent().putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, "Intermediate"));
        assertEquals("Get your ID badge", topLine(tabs));

        Spinner documents = (Spinner) StartDriver.view(tabs, "spinIdBadge");
        documents.getAdapter().getDropDownView(0, null, documents).performClick();
        Activity input = driver.next();
        assertTrue(input instanceof TrustBadgeInputActivity);
        StartDriver.type(input, "etIdNumber", "ABCDE1234F");
        StartDriver.click(input, "tvVerify");
        StartDriver.returnResult(tabs, input);

        assertTrue(driver.waitFor(tabs::isFinishing, PhotosTest.WAIT));
        assertEquals("Your ID badge is verified", topLine(driver.next()));
    }

    @Test
    public void emptyOrWrongIdNumberShowsTheAppsMessage() {
        server.loginAs(MEMBER);
        PhotosTest.loggedIn(server, MEMBER);
        // As the ID badge page opens it for a PAN card.
        Activity input = driver.start(new Intent(RuntimeEnvironment.getApplication(), TrustBadgeInputActivity.class)
                .putExtra(Constants.KEY_DOCUMENT_ID, "1").putExtra(Constants.KEY_DOCUMENT_NAME, "PAN Card").putExtra("PDFflag", 1));
        StartDriver.click(input, "tvVerify");
        assertEquals("Enter document number", StartDriver.lastToast());
        StartDriver.type(input, "etIdNumber", "abcde1234f");
        StartDriver.click(input, "tvVerify");
        assertEquals("Enter valid PAN number", StartDriver.lastToast());
        assertTrue(!input.isFinishing());
    }

    @Test
    public void educationDocumentUploadedWaitsForVerification() throws Exception {
        server.loginAs(MEMBER);
        PhotosTest.loggedIn(server, MEMBER);
        MediaStoreStandIn.add("Documents");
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
        StartDriver.returnResult(gallery, album);
        StartDriver.returnResult(tabs, gallery);
        driver.runServices();

        assertTrue(driver.waitFor(tabs::isFinishing, PhotosTest.WAIT));
        assertEquals("Your Education badge is waiting for verification", topLine(driver.next()));
    }
}

package com.seldenor.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** The profile page (ViewProfileNewActivity and its ViewProfileNewFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ViewProfileTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Opens one member's profile as the notifications and search by ID open it (Constants.callViewProfile, screenview 2). */
    static Activity open(StartDriver driver, String matriId) {
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = matriId;
        data.inbox_photoviewer = "inbox_photoviewer";
        data.FromPage = "INAPPNOTIFY";
        Constants.callViewProfile(RuntimeEnvironment.getApplication(), data, false, 2);
        return driver.next();
    }

    @Test
    public void theProfileShowsTheServersDetailsOfTheMember() throws Exception {
        Activity page = open(driver, "M1000002");
        assertTrue(String.valueOf(page), page instanceof ViewProfileNewActivity);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains("30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India"), 20000));
        driver.show(page, "profile-arjun");
        List<String> shown = StartDriver.visibleText(page);
        assertTrue(shown.toString(), shown.contains("Arjun Kumar"));
        assertTrue(shown.toString(), shown.contains("M1000002"));
        assertTrue(shown.toString(), shown.contains("24 - 30 Yrs"));
    }
}

package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldenor.common.Config;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** The program's start, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartLoginTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void memberLogsInFromTheLauncherAndSeesTheirDashboard() throws Exception {
        String member = server.anyMemberId();
        Activity screen = StartLogin.login(driver, server, member, null);
        assertTrue("ended on " + screen.getClass().getName(), screen instanceof HomeScreen);
        List<String> shown = StartDriver.visibleText(screen);
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.home_dashboard_matriid, member)));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.home_dashboard_welcome, server.memberName(member))));
    }

    @Test
    public void emptyFieldsShowTheAppsMessage() throws Exception {
        Activity splash = StartLogin.toLoginPage(driver);
        StartDriver.click(splash, "login_via_otp_sub_btn");
        List<String> shown = StartDriver.visibleText(splash);
        assertTrue(shown.toString(), shown.contains("Enter Matri ID / E-Mail ID"));
        assertTrue(shown.toString(), shown.contains(splash.getString(R.string.mbl_empty_msg)));
    }

    @Test
    public void wrongCodeShowsTheAppsMessageAndStaysOnTheLogin() throws Exception {
        String member = server.anyMemberId();
        Activity splash = StartLogin.toLoginPage(driver);
        StartLogin.sendOtp(driver, splash, member);
        String wrong = server.lastOtp(member) + "9";
        StartDriver.type(splash, "OtpPinTxt", wrong);
        StartDriver.click(splash, "otp_btn_continue");
        String message = Config.getInstance().DisplayErrorString(splash, "INVALID_OTP", "");
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(message), StartLogin.WAIT));
        assertEquals(null, driver.next());
    }
}

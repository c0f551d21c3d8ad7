package com.seldenor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.notification.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;

/** Each item of HomeScreen's bottom navigation shows its own screen with the member's content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class BottomNavigationTest {
    private static final long WAIT = 30000;
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
        // A fresh app process: the notifications list of an earlier test's HomeScreen isn't this one's.
        ReflectionHelpers.setStaticField(NotificationFragment.class, "instance", null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private boolean shows(Activity screen, String text) {
        return driver.waitFor(() -> StartDriver.visibleText(screen).stream().anyMatch(line -> line.contains(text)), WAIT);
    }

    @Test
    public void eachItemShowsItsScreen() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        String welcome = home.getString(R.string.home_dashboard_welcome, server.memberName("M1000001"));
        assertTrue(shows(home, welcome));

        // The mailbox: Arjun's interest awaits Priya's reply.
        StartDriver.click(home, "action_mailbox");
        assertTrue(StartDriver.visibleText(home).toString(), shows(home, "Arjun Kumar"));

        // Vikram sends her an interest from his phone (the call his app makes): the server pushes it
        // to hers, where it shows among the phone's notifications.
        try (InputStream sent = new URL(server.server().baseUrl + "/appei/appeisend.php?ID=M1000005&RECEIVERID=M1000001").openStream()) {
            sent.readAllBytes();
        }
        NotificationManager phone = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(driver.waitFor(() -> Shadows.shadowOf(phone).getAllNotifications().stream().anyMatch(n ->
                "Vikram Reddy sent you an interest".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))), WAIT));

        // The notifications: the app's list of them.
        StartDriver.click(home, "action_notification");
        assertTrue(((HomeScreen) home).getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof NotificationFragment);

        // Back to the dashboard.
        assertTrue(!StartDriver.visibleText(home).contains(welcome));
        StartDriver.click(home, "action_dashboard");
        assertTrue(shows(home, welcome));
    }
}

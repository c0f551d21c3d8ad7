package com.seldenor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.notification.FirebaseInstantMessagingService;
import com.seldenor.notification.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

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
    public void eachItemShowsItsScreen() {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        String welcome = home.getString(R.string.home_dashboard_welcome, server.memberName("M1000001"));
        assertTrue(shows(home, welcome));

        // The mailbox: Arjun's interest awaits Priya's reply.
        StartDriver.click(home, "action_mailbox");
        assertTrue(StartDriver.visibleText(home).toString(), shows(home, "Arjun Kumar"));

        // The notifications: a push that came in for her.
        Bundle push = new Bundle();
        push.putString("payload", "{\"messagetype\":11,\"message\":\"Vikram Reddy viewed your profile\",\"senderid\":\"M1000005\",\"receiverid\":\"M1000001\",\"landing\":1}");
        Robolectric.setupService(FirebaseInstantMessagingService.class).onMessageReceived(new RemoteMessage(push));
        StartDriver.click(home, "action_notification");
        assertTrue(StartDriver.visibleText(home).toString(), shows(home, "Vikram Reddy viewed your profile"));

        // Back to the dashboard.
        assertTrue(!StartDriver.visibleText(home).contains(welcome));
        StartDriver.click(home, "action_dashboard");
        assertTrue(shows(home, welcome));
    }
}

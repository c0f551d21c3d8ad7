package com.seldenor.mailbox;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The mailbox (HomeScreen's mailbox item) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MailboxTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Activity home(String member) {
        server.loginAs(member);
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
    }

    /** Runs the app (its network replies, delayed posts and frames) until done holds. */
    private boolean await(java.util.function.BooleanSupplier done) {
        return driver.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        }, StartLogin.WAIT);
    }

    @Test
    public void receivedListShowsTheSender() throws Exception {
        Activity home = home("M1000001");
        StartDriver.click(home, "action_mailbox");
        boolean shown = await(() -> StartDriver.visibleText(home).contains("Arjun Kumar"));
        driver.show(home, "mailbox");
        assertTrue(StartDriver.visibleText(home).toString(), shown);
    }
}

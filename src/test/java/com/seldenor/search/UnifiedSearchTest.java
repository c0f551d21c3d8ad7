package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.UnifiedSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The mailbox's search by name or member ID, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnifiedSearchTest {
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

    @Test
    public void theMailboxSearchFindsAMemberByNameAndOpensTheConversation() throws Exception {
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        StartDriver.click(home, "action_mailbox");
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "mbSearchIcon") != null, StartLogin.WAIT));
        StartDriver.click(home, "mbSearchIcon");
        Activity search = driver.next();
        assertTrue(String.valueOf(search), search instanceof UnifiedSearchActivity);

        // Nobody in Priya's mailbox is called so: the server's message.
        StartDriver.type(search, "etSearchKeyword", "zzz");
        StartDriver.click(search, "tvSearch");
        assertTrue(StartDriver.visibleText(search).toString(), driver.waitFor(() -> StartDriver.visibleText(search).stream()
                .anyMatch(line -> line.startsWith("No member in your mailbox matches")), StartLogin.WAIT));

        StartDriver.type(search, "etSearchKeyword", "arj");
        StartDriver.click(search, "tvSearch");
        assertTrue(StartDriver.visibleText(search).toString(), driver.waitFor(() -> StartDriver.visibleText(search).contains("Arjun Kumar (M1000002)"), StartLogin.WAIT));
        driver.show(search, "mailbox-search");
        RecyclerView rows = (RecyclerView) StartDriver.view(search, "rvProfiles");
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Intent conversation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UniMoreConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertEquals("M1000002", conversation.getStringExtra("MatriId"));
    }
}

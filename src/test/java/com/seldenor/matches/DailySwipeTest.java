/*
 * Drives the daily recommendations screen under Robolectric against a StandIn server that is
 * started for each test and closed after it. Each test logs a member in, presses the swipe buttons
 * by their names through StartDriver, and checks both the screen text and the records the server
 * keeps. Checks poll through driver.waitFor for up to 30 seconds rather than asserting at once.
 */
package com.seldenor.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.view.dailyswipe.DailySwipe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.prefs.PreferenceHelper;
import standin.Comm;

/** The day's recommendations (the drawer's daily recommendations entry), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySwipeTest {
    private static final String PRIYA = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /**
     * Starts a new DailySwipe activity each time it is called, so a second call gives a separate
     * screen that loads the day's list again.
     */
    private Activity daily() {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), DailySwipe.class));
    }

    /**
     * Returns false on timeout rather than throwing, so callers wrap it in assertTrue.
     */
    private boolean shows(Activity screen, String text) {
        return driver.waitFor(() -> StartDriver.visibleText(screen).contains(text), 30000);
    }

    @Test
    public void eachSwipesAnswerIsKeptAndTheNextRecommendationShows() throws Exception {
        server.loginAs(PRIYA);
        Activity screen = daily();
        // The current visible text is the failure message, so a timeout reports what the screen
        // did show.
        assertTrue(StartDriver.visibleText(screen).toString(), shows(screen, "Arjun Kumar"));
        // On first open the counter reads position 1 of 5.
        assertTrue(shows(screen, screen.getString(R.string.daily_count, 1, 5)));
        StartDriver.click(screen, "dailyInterest");
        assertTrue(shows(screen, "Vikram Reddy"));
        // The interest must also reach the server, as a Comm of type INTEREST from the logged-in
        // member to the first recommendation's id.
        assertTrue(driver.waitFor(() -> server.server().comms.stream().anyMatch(c ->
                c.from.equals(PRIYA) && c.to.equals("M1000002") && c.type.equals(Comm.INTEREST)), 30000));
        StartDriver.click(screen, "dailyShortlist");
        assertTrue(shows(screen, "Karthik Iyer"));
        // A shortlist is checked on the member's own shortlist, not among the sent comms.
        assertTrue(driver.waitFor(() -> server.member(PRIYA).shortlist.contains("M1000005"), 30000));
        StartDriver.click(screen, "dailyNo");
        assertTrue(shows(screen, "Rohan Sharma"));
        driver.show(screen, "daily");

        // The interest, the shortlist and the "not now" are kept: the day's list comes back without those three.
        assertTrue(driver.waitFor(() -> server.member("M1000006").viewedBy.contains(PRIYA), 30000));
        // With three of the five answered, the reopened screen counts 1 of 2 and begins with the
        // one left unanswered.
        Activity again = daily();
        assertTrue(StartDriver.visibleText(again).toString(), shows(again, again.getString(R.string.daily_count, 1, 2)));
        assertTrue(StartDriver.visibleText(again).contains("Rohan Sharma"));
    }

    @Test
    public void aNewDaysFirstInterestCountsTheDaysSwipesFromOne() {
        server.loginAs(PRIYA);
        Activity screen = daily();
        assertTrue(shows(screen, "Arjun Kumar"));
        StartDriver.click(screen, "dailyInterest");
        assertTrue(shows(screen, "Vikram Reddy"));
        // The next day comes: the last swipe's day is yesterday.
        new PreferenceHelper().putValue("DAILYSWIPEDDATE", new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86400000L)));
        StartDriver.click(screen, "dailyInterest");
        // The day's count that the interest sends (DAILY6COUNT) starts again.
        assertEquals(1, new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DAILYSWIPEPOSITION", 0));
    }
}

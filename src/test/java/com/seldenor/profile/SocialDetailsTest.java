/*
 * Checks the trust badge list on a profile page and ViewFacebookProfile, the screen the Social
 * badge opens, against the server StandIn starts. One test gives M1000002 a social badge document
 * and follows the badge to the details screen; one checks the badge is absent without it. Two
 * start the details screen directly and expect the try-again toast, with no start_progress view
 * found, when the server is unreachable or answers with an error.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.newviewprofile.ViewFacebookProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The trust badges of a profile, and the social details behind its social badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SocialDetailsTest {
    /**
     * Basic line of M1000002; the details test also reuses its place part, from the city onward.
     */
    private static final String ARJUN = "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India";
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

    @Test
    public void theSocialBadgeShowsTheMembersLinkedAccount() throws Exception {
        // Storing a social document under badge key 5 before the page loads is what makes the
        // Social badge appear.
        server.member("M1000002").badgeDocuments.put(5, "social:fb-2002");
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        RecyclerView badges = (RecyclerView) StartDriver.view(page, "vpTrustBadgeList");
        // Badges fill in after the profile, so the list is polled for a Social text.
        assertTrue(driver.waitFor(() -> StartDriver.textsOf(badges).contains("Social"), Pages.WAIT));
        // Walks the list's children to the first whose texts hold Social; the wait above makes
        // sure one exists, so the loop stops.
        int social = 0;
        while (!StartDriver.textsOf(badges.getChildAt(social)).contains("Social")) social++;
        badges.getChildAt(social).performClick();
        StartDriver.idle();
        Activity details = driver.next();
        assertTrue(String.valueOf(details), details instanceof ViewFacebookProfile);
        // The badge passes the viewed member's ID on as VIEWEDID.
        assertEquals("M1000002", details.getIntent().getStringExtra("VIEWEDID"));
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(details).contains(": Arjun Kumar"), Pages.WAIT));
        assertTrue(StartDriver.visibleText(details).toString(), StartDriver.visibleText(details).contains(": arjun@example.com"));
        // The substring from "Chennai" gives "Chennai, Tamil Nadu, India", the place line the
        // details show after ": ".
        assertTrue(StartDriver.visibleText(details).contains(": " + ARJUN.substring(ARJUN.indexOf("Chennai"))));
    }

    @Test
    public void aMemberWithoutASocialBadgeShowsNone() throws Exception {
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        RecyclerView badges = (RecyclerView) StartDriver.view(page, "vpTrustBadgeList");
        assertTrue(driver.waitFor(() -> StartDriver.textsOf(badges).contains("Mobile"), Pages.WAIT));
        assertTrue(!StartDriver.textsOf(badges).contains("Social"));
    }

    @Test
    public void theSocialDetailsSayToTryAgainWhenTheServerCannotBeReached() throws Exception {
        // Keeps the server address in use while the app is pointed at a port nothing listens on;
        // the finally puts it back in the seldenor.server property even when an assertion fails,
        // so later tests reach the server again.
        String running = StandIn.pointAtAClosedPort();
        try {
            Activity details = driver.start(new Intent(RuntimeEnvironment.getApplication(), ViewFacebookProfile.class).putExtra("VIEWEDID", "M1000002"));
            assertTrue(driver.waitFor(() -> details.getString(R.string.pls_try_agian).equals(StartDriver.lastToast()), Pages.WAIT));
            // Once the error shows, no start_progress view is found by name.
            assertNull(StartDriver.view(details, "start_progress"));
        } finally {
            System.setProperty("seldenor.server", running);
        }
    }

    @Test
    public void theSocialDetailsSayToTryAgainWhenTheServerAnswersWithAnError() throws Exception {
        // Arjun has no social badge, so the server answers with an error code.
        Activity details = driver.start(new Intent(RuntimeEnvironment.getApplication(), ViewFacebookProfile.class).putExtra("VIEWEDID", "M1000002"));
        // Same toast and progress checks as the unreachable case, reached through an error answer
        // instead.
        assertTrue(driver.waitFor(() -> details.getString(R.string.pls_try_agian).equals(StartDriver.lastToast()), Pages.WAIT));
        assertNull(StartDriver.view(details, "start_progress"));
    }
}

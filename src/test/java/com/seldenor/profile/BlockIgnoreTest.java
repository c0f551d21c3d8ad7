package com.seldenor.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.Matching;
import standin.Member;

/** Blocking, ignoring and undoing both from the profile's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlockIgnoreTest {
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

    private boolean listed() {
        Member priya = server.member("M1000001");
        return Matching.list(server.server(), priya, Matching.ALL).contains(server.member("M1000002"));
    }

    @Test
    public void aBlockedMemberLeavesTheListsUntilUnblocked() throws Exception {
        assertTrue(listed());
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(page, "vp_block_unblock");
        Pages.yes();
        String blocked = page.getString(R.string.is_block_confrm) + " Arjun Kumar";
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(blocked), Pages.WAIT));
        assertTrue(page.isFinishing());
        assertFalse(listed());

        Activity again = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(again, "vp_block_unblock");
        Pages.yes();
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().startsWith(again.getString(R.string.is_unblock_confrm)), Pages.WAIT));
        assertTrue(listed());
    }

    @Test
    public void anIgnoredMemberLeavesTheListsUntilTakenOffTheIgnoredList() throws Exception {
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(page, "vp_ignore");
        Pages.yes();
        String ignored = page.getString(R.string.is_ignore_confrm) + " Arjun Kumar";
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(ignored), Pages.WAIT));
        assertFalse(listed());

        Activity again = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(again, "vp_ignore");
        Pages.yes();
        String back = again.getString(R.string.profile_unignored, "Arjun Kumar");
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(back), Pages.WAIT));
        assertTrue(listed());
    }
}

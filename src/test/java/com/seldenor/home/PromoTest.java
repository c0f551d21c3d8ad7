package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.Comm;

/** The promotions the dashboard opens from the server's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromoTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        // The package button marks the app state (a static, which registration reads) for the upgrade it opens; a new process starts without it.
        AppState.getInstance().fromPushNotification = false;
        server.close();
    }

    @Test
    public void anAcceptedInterestOpensTheInterestAcceptedPromo() throws Exception {
        // Priya's interest to Arjun, which he accepted.
        server.server().send("M1000001", "M1000002", Comm.INTEREST, "").status = Comm.ACCEPTED;
        // Starting HomeScreen is what leads to the promo, and nothing in the test opens it
        // directly.
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        Activity[] next = new Activity[1];
        // The launch follows the server's reply, so driver.next is polled until it returns an
        // activity. The one-element array carries the result out of the lambda.
        assertTrue(driver.waitFor(() -> (next[0] = driver.next()) != null, 30000));
        assertTrue(String.valueOf(next[0]), next[0] instanceof IntermediateDisplay);
        // The promo is the activity launched after IntermediateDisplay.
        Activity promo = driver.next();
        assertTrue(String.valueOf(promo), promo instanceof InterestAcceptPromo);
        // The promo fills in the member's name after it loads, so the test waits for it.
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(promo).contains("Arjun Kumar"), 30000));
        List<String> shown = StartDriver.visibleText(promo);
        assertTrue(shown.toString(), shown.contains("900XXXXXXX"));
        driver.show(promo, "interest-accepted");

        StartDriver.click(promo, "ei_viewpackge");
        // The package button's intent is read without running UpgradeMain.
        Intent upgrade = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeMain.class.getName(), upgrade.getComponent().getClassName());
        // HomeScreen stays underneath, and the counts line it shows must read with both values at
        // 1.
        assertTrue(StartDriver.visibleText(home).contains(home.getString(R.string.home_dashboard_counts, 1, 1)));
    }

    @Test
    public void aFreeMemberAskingForANumberIsShownTheServersUpgradePromotion() {
        // Priya, a free member, asks for Arjun's phone number from his profile (ViewProfileViewModel's phone action).
        Intent phone = new Intent(RuntimeEnvironment.getApplication(), ViewPhoneNoDialogActivity.class)
                .putExtra("MatriId", "M1000002").putExtra("Member_Name", "Arjun Kumar").putExtra("Member_type", "F")
                .putExtra("viewprofilegender", "F").putExtra("Horo_Protected", "N");
        // For a free member the dialog must already be finishing as soon as it is started.
        Activity dialog = driver.start(phone);
        assertTrue(dialog.isFinishing());
        // Instead of the dialog, the contextual promo is the next activity started.
        Activity promo = driver.next();
        assertTrue(String.valueOf(promo), promo instanceof ActivityContextualPromo);
        // The waited result is kept so that a failure can report the text that was on screen.
        boolean shown = driver.waitFor(() -> StartDriver.visibleText(promo).contains("Become a premium member to contact Arjun Kumar."), 30000);
        assertTrue(StartDriver.visibleText(promo).toString(), shown);
        assertTrue(StartDriver.visibleText(promo).contains("View phone numbers of members you like"));

        // The promo's contact button has to start UpgradeMain as well.
        StartDriver.click(promo, "tvfmcnctav");
        Intent upgrade = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeMain.class.getName(), upgrade.getComponent().getClassName());
    }
}

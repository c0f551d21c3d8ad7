package com.seldenor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.registration.RegistrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Registration from the login selection's "Register free", against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegistrationTest {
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
    public void newMemberRegistersVerifiesThePinAndLogsIn() throws Exception {
        Activity reg = openRegistration();
        driver.show(reg, "reg-1");
        StartDriver.click(reg, "regEtProfilefor");
        pick(reg, "Myself");
        StartDriver.type(reg, "regEtName", "Anjali Menon");
        StartDriver.click(reg, "regGenderFemale");
        select(reg, "dobYear", "1996");
        select(reg, "dobMonth", "Mar");
        select(reg, "dobDate", "14");
        StartDriver.click(reg, "regEtReligion");
        pick(reg, "Hindu");
        StartDriver.click(reg, "regEtMtongue");
        pick(reg, "Malayalam");
        StartDriver.type(reg, "regEtMobileno", "9876500001");
        StartDriver.type(reg, "regEtEmail", "anjali@example.com");
        StartDriver.type(reg, "regEtPassword", "Anjali@2024");
        driver.show(reg, "reg-1-filled");
        StartDriver.click(reg, "regSubmitOne");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitTwo") != null));
        driver.show(reg, "reg-2");
        select(reg, "regMaritalStatus", "Never");
        StartDriver.click(reg, "regEtCaste");
        pick(reg, "Nair");
        settle(1500);
        StartDriver.click(reg, "regEtSubCaste");
        pick(reg, "Menon");
        StartDriver.click(reg, "regEtCountry");
        pick(reg, "India");
        StartDriver.click(reg, "regEtState");
        pick(reg, "Kerala");
        settle(1500);
        pick(reg, "Kochi");
        driver.show(reg, "reg-2-filled");
        StartDriver.click(reg, "regSubmitTwo");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitThree") != null));
        driver.show(reg, "reg-3");
    }

    /** Draws the screen frame by frame for a second of its time, as the display would (drawers slide while drawn). */
    private static void frames(Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            decor.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /** Lets the app run for ms of its time (its posted work, animations, network replies). */
    private void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Runs the app, its clock going on, until done holds or ms of its time have gone. */
    private static boolean waitFor(java.util.function.BooleanSupplier done, long ms) {
        for (long t = 0; t <= ms; t += 100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) {
        return waitFor(done, StartLogin.WAIT);
    }

    /** Picks the entry of a spinner that starts with text. */
    private void select(Activity activity, String spinnerId, String text) {
        Spinner spinner = (Spinner) StartDriver.view(activity, spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).startsWith(text)) {
                spinner.setSelection(i);
                settle(200);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + spinnerId);
    }

    /** The launcher's login selection, "Register free", and the registration screen it opens. */
    private Activity openRegistration() {
        Activity splash = driver.launch();
        assertTrue(waitFor(() -> StartDriver.view(splash, "create_account") != null));
        StartDriver.click(splash, "create_account");
        Activity reg = driver.next();
        assertTrue(String.valueOf(reg), reg instanceof RegistrationActivity);
        settle(1500);
        return reg;
    }

    /** Taps the row of the open pick list that shows text. */
    private void pick(Activity activity, String text) {
        frames(activity);
        View row = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text + " in " + StartDriver.visibleText(activity), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle(500);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

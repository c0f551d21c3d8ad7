package com.seldenor.misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.StandIn;
import com.seldenor.StartDriver;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.PreferenceHelper;

/** What the misc tests share: the member logged in, and waiting while the app's own timers (postDelayed) run. */
final class Steps {
    static final long WAIT = 20000;

    private Steps() {
    }

    /** Logged in as the login leaves the member, with the country the login stores for the payment screens. */
    static void loginAs(StandIn server, String matriId) {
        server.loginAs(matriId);
        new PreferenceHelper().putValue("ipcountryname", server.member(matriId).country, 1);
    }

    /** Runs the main thread, its clock moving on with real time, until done holds. */
    static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next screen the app starts, started. */
    static Activity next(StartDriver driver) {
        Activity[] next = new Activity[1];
        if (!waitFor(() -> (next[0] = driver.next()) != null, WAIT)) throw new AssertionError("no screen was started");
        waitFor(() -> false, 300);
        return next[0];
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}

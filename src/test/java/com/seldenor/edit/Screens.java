package com.seldenor.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.StartDriver;
import com.seldenor.StartLogin;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a member does on the registration and edit-profile screens, for the tests of this package. */
final class Screens {
    private Screens() {
    }

    /** Runs the app, its clock going on, until done holds or ms of its time have gone. */
    static boolean waitFor(BooleanSupplier done, long ms) {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, StartLogin.WAIT);
    }

    /** Waits for the form lists that registration's first page asks the server for when none are stored: its pick lists open only once they are in. */
    static void formLists(Activity reg) {
        assertTrue(waitFor(() -> reg.getSharedPreferences(reg.getPackageName(), Activity.MODE_PRIVATE).contains("RELIGIONLIST_array.json")));
    }

    /** Lets the app run for ms of its time (its posted work, animations, network replies). */
    static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Picks the entry of a spinner that starts with text. */
    static void select(Activity activity, String spinnerId, String text) {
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

    /** Taps the row of the open pick list (the drawer) that shows text. */
    static void pick(Activity activity, String text) {
        StartDriver.settle(activity);
        View row = find(activity.getWindow().getDecorView(), text);
        View search = StartDriver.view(activity, "cmn_list_edit_txt_single");
        if (search == null) search = StartDriver.view(activity, "multi_search_text");
        if (row == null && search != null) {
            // A long list: narrow it as the member would, by typing in its search box.
            ((TextView) search).setText(text);
            StartDriver.settle(activity);
            row = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull("no row " + text + " in " + StartDriver.visibleText(activity), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle(500);
    }

    /** The shown text view (not a text field) whose text is text, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text fields under view, in layout order. */
    static java.util.List<EditText> editTexts(View view) {
        java.util.List<EditText> found = new java.util.ArrayList<>();
        if (view instanceof EditText && view.isShown()) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * Back on a screen after the one it started closed: as under a screen that covered it, it was
     * paused and stopped, and now restarts and resumes.
     */
    static void back(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "covered"));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performRestart",
                ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        StartDriver.idle();
    }
}

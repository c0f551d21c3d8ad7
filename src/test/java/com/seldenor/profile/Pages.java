package com.seldenor.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.prefs.PreferenceHelper;

/** Opening profiles as the app opens them, and answering the page's menu and dialogs. */
public final class Pages {
    static final long WAIT = 20000;

    private Pages() {
    }

    /** One member's profile, as the notifications, notes and search by ID open it (Constants.callViewProfile, screenview 2). */
    static Activity open(StartDriver driver, String matriId) {
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = matriId;
        data.inbox_photoviewer = "inbox_photoviewer";
        data.FromPage = "INAPPNOTIFY";
        Constants.callViewProfile(RuntimeEnvironment.getApplication(), data, false, 2);
        return driver.next();
    }

    /** Opens the profile and waits until the server's profile is on the page (its basic line shows). */
    public static Activity loaded(StartDriver driver, String matriId, String basicLine) {
        Activity page = open(driver, matriId);
        assertNotNull(page);
        if (!driver.waitFor(() -> StartDriver.visibleText(page).contains(basicLine), WAIT)) {
            throw new AssertionError("not shown: " + basicLine + " in " + StartDriver.visibleText(page));
        }
        return page;
    }

    /**
     * Turns on "confirm before sending an interest" as a member does: Settings, Advanced settings,
     * the confirm entry and its switch; the app stores the flag once the server has it.
     */
    public static void confirmInterestsOn(StartDriver driver) {
        Activity settings = driver.start(new Intent(RuntimeEnvironment.getApplication(), com.seldenor.home.SettingsFragment.class));
        assertTrue(StartDriver.shows(StartDriver.view(settings, "advanced_settings")));
        StartDriver.click(settings, "advanced_settings");
        Activity advanced = driver.next();
        assertTrue(StartDriver.shows(StartDriver.view(advanced, "privacy_action_confirm")));
        StartDriver.click(advanced, "privacy_action_confirm");
        assertTrue(StartDriver.shows(StartDriver.view(advanced, "toggle_button_confirm_ei")));
        StartDriver.click(advanced, "toggle_button_confirm_ei");
        assertTrue(driver.waitFor(() -> Integer.valueOf(1).equals(new PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0)), WAIT));
    }

    /** Picks an entry of the page's menu. */
    static void menu(Activity page, String idName) {
        shadowOf(page).clickMenuItem(page.getResources().getIdentifier(idName, "id", page.getPackageName()));
        StartDriver.idle();
    }

    /** The dialog on screen now. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the positive button of the dialog on screen. */
    static void yes() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.idle();
    }

    /** Lets time pass on the main thread (the undo window of an interest). */
    static void wait(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The intent of the last screen the app started, without starting it. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

package com.seldenor.edit;

import static com.seldenor.edit.Screens.back;
import static com.seldenor.edit.Screens.pick;
import static com.seldenor.edit.Screens.settle;
import static com.seldenor.edit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.EditMobileNum;
import com.seldenor.editprof.EditSuccessPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.UpdateNumberConfirm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Edit profile: the own profile by section, opened from HomeScreen's drawer, and a section edited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {
    /**
     * Fresh for each test, so edits made in one test never show in another.
     */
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
    public void familyDetailsEditedReadBackEdited() throws Exception {
        Activity own = openOwnProfile();
        List<String> shown = StartDriver.visibleText(own);
        assertTrue(shown.toString(), shown.contains("Tamil"));
        assertTrue(shown.toString(), shown.contains("Chennai"));
        // "Moderate" is absent before the edit, so its later presence proves the edit read back.
        assertTrue(shown.toString(), !shown.contains("Moderate"));

        StartDriver.click(own, "fmly_det_Layout");
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof ActivityEditProfile);
        // The section's values come in (1029): the fields show them, "Select" where none is given.
        assertTrue(waitFor(() -> StartDriver.view(edit, "edit_famil_value") != null
                && ((android.widget.TextView) StartDriver.view(edit, "edit_famil_value")).getText().length() > 0));
        StartDriver.click(edit, "edit_famil_value");
        pick(edit, "Moderate");
        StartDriver.click(edit, "edit_famil_type");
        pick(edit, "Nuclear family");
        StartDriver.click(edit, "edit_family_status");
        pick(edit, "Upper middle class");
        StartDriver.click(edit, "edit_father_occupation");
        pick(edit, "Retired");
        StartDriver.click(edit, "edit_no_brothers");
        pick(edit, "2");
        driver.show(edit, "edit-family");
        StartDriver.click(edit, "edit_save");
        Activity[] popup = new Activity[1];
        assertTrue(waitFor(() -> (popup[0] = driver.next()) != null));
        assertTrue(String.valueOf(popup[0]), popup[0] instanceof EditSuccessPopup);
        driver.show(popup[0], "edit-saved");
        assertTrue(StartDriver.visibleText(popup[0]).contains("Your profile has been updated."));
        StartDriver.click(popup[0], "edit_popup_ok");
        // Hands the popup's OK result to the edit form, as the popup would on finishing, so that
        // the form closes.
        shadowOf(edit).receiveResult(new Intent(edit, EditSuccessPopup.class), Activity.RESULT_OK, null);
        // The form may finish after a delay, so the wait is up to 2000.
        assertTrue(waitFor(edit::isFinishing, 2000));

        back(own);
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("Moderate")));
        driver.show(own, "edit-read-back");
        shown = StartDriver.visibleText(own);
        assertTrue(shown.toString(), shown.contains("Nuclear family"));
        assertTrue(shown.toString(), shown.contains("Upper middle class"));
        assertTrue(shown.toString(), shown.contains("Retired"));
        // The server stores the family value as a code, while the readable FAMILY line joins
        // value, type and status with commas.
        assertEquals("3", server.member("M1000001").details.get("familyval"));
        // The profile page others see reads the same edit.
        assertEquals("Moderate, Nuclear family, Upper middle class", server.member("M1000001").details.get("FAMILY"));
        assertEquals("Father: Retired", server.member("M1000001").details.get("PARENTS"));
    }

    @Test
    public void theSistersMarriedPickerOffersEverySister() throws Exception {
        Activity own = openOwnProfile();
        StartDriver.click(own, "fmly_det_Layout");
        Activity edit = driver.next();
        assertTrue(waitFor(() -> StartDriver.view(edit, "edit_no_sisters") != null
                && ((android.widget.TextView) StartDriver.view(edit, "edit_no_sisters")).getText().length() > 0));
        StartDriver.click(edit, "edit_no_sisters");
        // With three sisters chosen, the married picker must list counts up to three.
        pick(edit, "3");
        // All three married is a count the form's check accepts, so the picker offers it.
        StartDriver.click(edit, "edit_sisters_married");
        pick(edit, "3");
        assertEquals("3", ((android.widget.TextView) StartDriver.view(edit, "edit_sisters_married")).getText().toString());
    }

    @Test
    public void basicDetailsNeedTheNameAndReadBackEdited() throws Exception {
        Activity own = openOwnProfile();
        StartDriver.click(own, "bas_det_Layout");
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof ActivityEditProfile);
        settle(500);
        // The name is assumed to be the form's first EditText in depth-first order.
        android.widget.EditText name = firstEditText(edit.getWindow().getDecorView());
        // The form opens with what the profile shows; an emptied name is refused with the form's message.
        assertEquals("Priya Raman", name.getText().toString());
        assertTrue(StartDriver.visibleText(edit).toString(), StartDriver.visibleText(edit).contains("Never married"));
        name.setText("");
        // Save is found by its label text rather than by an id.
        Screens.find(edit.getWindow().getDecorView(), edit.getString(R.string.upgrade_save)).performClick();
        settle(300);
        // The refusal toast is the fill-in message formatted with the name label.
        assertEquals(edit.getString(R.string.upgrade_fill_in, edit.getString(R.string.upgrade_name)), StartDriver.lastToast());

        name.setText("Priya R Raman");
        Screens.find(edit.getWindow().getDecorView(), edit.getString(R.string.upgrade_save)).performClick();
        Activity[] popup = new Activity[1];
        assertTrue(waitFor(() -> (popup[0] = driver.next()) != null));
        assertTrue(String.valueOf(popup[0]), popup[0] instanceof EditSuccessPopup);
        StartDriver.click(popup[0], "edit_popup_ok");
        shadowOf(edit).receiveResult(new Intent(edit, EditSuccessPopup.class), Activity.RESULT_OK, null);
        assertTrue(waitFor(edit::isFinishing, 2000));
        back(own);
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("Priya R Raman")));
        // The new name reaches the member record on the server, not only the screen.
        assertEquals("Priya R Raman", server.member("M1000001").name);
    }

    /**
     * Depth-first and pre-order: a parent is tested before its children, and null comes back when
     * the tree has no EditText.
     */
    private static android.widget.EditText firstEditText(android.view.View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backWithUnsavedEditsAsksBeforeClosing() throws Exception {
        Activity own = openOwnProfile();
        StartDriver.click(own, "fmly_det_Layout");
        Activity edit = driver.next();
        assertTrue(waitFor(() -> StartDriver.view(edit, "edit_famil_value") != null
                && ((android.widget.TextView) StartDriver.view(edit, "edit_famil_value")).getText().length() > 0));
        StartDriver.click(edit, "edit_famil_value");
        pick(edit, "Moderate");
        // The picker slides away before back is pressed.
        StartDriver.settle(edit);
        // A down and up pair makes one full back press.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StartDriver.idle();
        // The discard question is asked, and the form stays open until it is answered.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void mobileNumberChangedOnlyAfterItsPin() throws Exception {
        // Ayesha has not verified her number: her login opens the number check for it.
        Activity confirm = StartLogin.login(driver, server, "M1000014", null);
        // Logging in as a member with an unverified number lands on the number check and not on
        // home.
        assertTrue(String.valueOf(confirm), confirm instanceof UpdateNumberConfirm);
        assertTrue(StartDriver.visibleText(confirm).toString(), StartDriver.visibleText(confirm).contains("A verification code has been sent to 9000000014"));
        assertTrue(StartDriver.shows(StartDriver.view(confirm, "registration_frm_btn_edit_mobile")));
        StartDriver.click(confirm, "registration_frm_btn_edit_mobile");
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof EditMobileNum);
        // Her number is in India (+91), whose numbers have 10 digits.
        StartDriver.type(edit, "edit_mobile_number_field", "912345678");
        assertTrue(StartDriver.shows(StartDriver.view(edit, "edit_mobile_number_save")));
        StartDriver.click(edit, "edit_mobile_number_save");
        assertTrue(StartDriver.shows(StartDriver.view(edit, "edit_mobile_number_error")));
        assertTrue(StartDriver.visibleText(edit).contains(edit.getString(R.string.reg_phone_india)));
        StartDriver.type(edit, "edit_mobile_number_field", "9123456780");
        StartDriver.click(edit, "edit_mobile_number_save");
        // The edit screen closes, yet the server keeps the old number until the PIN is verified.
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("9000000014", server.member("M1000014").mobile);

        back(confirm);
        assertTrue(StartDriver.visibleText(confirm).toString(), StartDriver.visibleText(confirm).contains("A verification code has been sent to 9123456780"));
        // A PIN sent again goes to the new number, and the first no longer verifies it.
        String first = server.lastOtp("9123456780");
        assertTrue(StartDriver.shows(StartDriver.view(confirm, "resend_pin")));
        StartDriver.click(confirm, "resend_pin");
        // Each sentSms entry starts with the number; a count of two means the first send and the
        // resend.
        assertTrue(waitFor(() -> server.server().sentSms.stream().filter(sms -> sms[0].equals("9123456780")).count() == 2));
        StartDriver.type(confirm, "registration_frm_et_id_verifypin", first);
        assertTrue(StartDriver.shows(StartDriver.view(confirm, "registration_frm_btn_id_verify")));
        StartDriver.click(confirm, "registration_frm_btn_id_verify");
        // The replaced PIN is refused and the number stays unchanged.
        assertTrue(StartDriver.lastToast(), waitFor(() -> "Not Verified".equals(StartDriver.lastToast())));
        assertEquals("9000000014", server.member("M1000014").mobile);
        StartDriver.type(confirm, "registration_frm_et_id_verifypin", server.lastOtp("9123456780"));
        StartDriver.click(confirm, "registration_frm_btn_id_verify");
        assertTrue(waitFor(() -> "9123456780".equals(server.member("M1000014").mobile)));
        // The number went with its country code, which a mobile login matches.
        assertEquals("91", server.member("M1000014").details.get("COUNTRYCODE"));
        assertTrue(waitFor(() -> confirm.getString(R.string.verification_success).equals(StartDriver.lastToast())));
    }

    /** The own profile as HomeScreen's drawer entry "Edit profile" opens it. */
    private Activity openOwnProfile() throws Exception {
        // The same bundle the drawer passes; the numbers are copied as they stand.
        Bundle profile = new Bundle();
        profile.putInt("OwnProfile", 1048);
        profile.putInt("page_type", 1048);
        profile.putString("MatriId", "M1000001");
        profile.putString("Member_Name", server.memberName("M1000001"));
        Activity own = driver.start(new Intent(RuntimeEnvironment.getApplication(), OwnProfileEdit.class).putExtra("OwnProfileBundle", profile));
        // The family section's view is awaited so that callers can tap it at once.
        assertTrue(waitFor(() -> StartDriver.view(own, "fmly_det_Layout") != null));
        settle(500);
        driver.show(own, "own-profile");
        return own;
    }

    @Test
    public void ancestralOriginTypedInFamilyDetailsReadsBack() throws Exception {
        Activity own = openOwnProfile();
        StartDriver.click(own, "fmly_det_Layout");
        Activity edit = driver.next();
        assertTrue(waitFor(() -> StartDriver.view(edit, "edit_famil_value") != null
                && ((android.widget.TextView) StartDriver.view(edit, "edit_famil_value")).getText().length() > 0));
        StartDriver.click(edit, "edit_famil_value");
        pick(edit, "Moderate");
        StartDriver.click(edit, "edit_famil_type");
        pick(edit, "Nuclear family");
        StartDriver.click(edit, "edit_family_status");
        pick(edit, "Upper middle class");
        assertTrue(StartDriver.shows(StartDriver.view(edit, "edit_ancest_org_txt")));
        StartDriver.type(edit, "edit_ancest_org_txt", "Madurai");
        StartDriver.click(edit, "edit_save");
        // The typed origin is saved under the ancestral key without a success popup being driven.
        assertTrue(waitFor(() -> "Madurai".equals(server.member("M1000001").details.get("ancestral"))));
        // A new own-profile screen is opened instead of going back, so the origin is read from a
        // fresh load.
        Activity again = openOwnProfile();
        assertTrue(StartDriver.visibleText(again).toString(), StartDriver.visibleText(again).contains("Madurai"));
    }
}

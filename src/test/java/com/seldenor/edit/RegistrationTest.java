package com.seldenor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.seldenor.edit.Screens.back;
import static com.seldenor.edit.Screens.formLists;
import static com.seldenor.edit.Screens.pick;
import static com.seldenor.edit.Screens.select;
import static com.seldenor.edit.Screens.settle;
import static com.seldenor.edit.Screens.waitFor;

import android.app.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.UpdateNumberConfirm;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.RegistrationActivity;
import com.seldenor.revamplogin.SplashScreenActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.Member;
import standin.Registration;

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
        // A new user: no member is logged in on this phone (tests before may have left one).
        com.seldenor.AppState.getInstance().setMemberMatriID("");
        com.seldenor.AppState.getInstance().setMemberTokenID("");
    }

    @After
    public void stopServer() {
        server.close();
        // "Verify later" marks the app state (a static) as skipped; later tests' upgrade and photo screens read it.
        com.seldenor.AppState.getInstance().frommobverifyskip = 0;
        // The change-number popup keeps its last edit in statics.
        com.seldenor.registration.EditVierifyMob.mobile_editflag = false;
        com.seldenor.registration.EditVierifyMob.edit_success = false;
    }

    @Test
    public void newMemberRegistersVerifiesThePinAndLogsIn() throws Exception {
        Activity reg = openRegistration();
        pageOne(reg, "Anjali Menon", "9876500001");
        tap(reg, "regSubmitOne");
        // Malayalam is an ancestral mother tongue (data set 119): page two's dosham label is the one the code gives it.
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitTwo") != null));
        assertEquals(reg.getString(R.string.reglabel_havingdosh), ((TextView) StartDriver.view(reg, "tvDoshamLbl")).getText().toString());
        // Page two's heading names whom the profile is for ("Myself" on page one).
        assertEquals("Tell us about yourself", ((TextView) StartDriver.view(reg, "regToppromotwo")).getText().toString());
        pagesTwoAndThree(reg);
        Member joined = server.member("M2000001");
        assertEquals("Anjali Menon", joined.name);
        assertEquals("9876500001", joined.mobile);
        assertEquals("Kochi", joined.city);
        driver.show(reg, "reg-4");
        grantPhotos();
        StartDriver.type(reg, "mobilePinno", server.lastOtp("9876500001"));
        tap(reg, "mobileVerify");
        Activity verify = driver.next();
        assertTrue(waitFor(() -> StartDriver.visibleText(verify).contains(verify.getString(R.string.verification_success))));
        driver.show(verify, "reg-verified");
        assertTrue(waitFor(verify::isFinishing));
        back(reg);
        // The app starts again at its login selection; the new member logs in with the mobile number.
        Activity after = driver.next();
        assertTrue(String.valueOf(after), after instanceof SplashScreenActivity);
        assertTrue(waitFor(() -> StartDriver.view(after, "btn_login") != null));
        StartDriver.click(after, "btn_login");
        assertTrue(waitFor(() -> StartDriver.view(after, "login_via_otp_sub_btn") != null));
        StartLogin.sendOtp(driver, after, "9876500001");
        StartDriver.type(after, "OtpPinTxt", server.lastOtp("9876500001"));
        StartDriver.click(after, "otp_btn_continue");
        Activity[] home = new Activity[1];
        assertTrue(waitFor(() -> (home[0] = driver.next()) != null));
        settle(2000);
        driver.show(home[0], "reg-home");
        assertTrue("ended on " + home[0], home[0] instanceof HomeScreen);
        List<String> shown = StartDriver.visibleText(home[0]);
        assertTrue(shown.toString(), shown.contains(home[0].getString(R.string.home_dashboard_welcome, "Anjali Menon")));
        assertTrue(shown.toString(), shown.contains(home[0].getString(R.string.home_dashboard_matriid, "M2000001")));
    }

    @Test
    public void wrongPinShowsTheAppsMessageAndLeavesTheNumberUnverified() throws Exception {
        Activity reg = upToThePin("Rohit Varma", "9876500002");
        String wrong = server.lastOtp("9876500002").equals("111111") ? "222222" : "111111";
        StartDriver.type(reg, "mobilePinno", wrong);
        tap(reg, "mobileVerify");
        Activity verify = driver.next();
        assertTrue(waitFor(() -> StartDriver.visibleText(verify).contains(verify.getString(R.string.enter_valid_pin))));
        driver.show(verify, "reg-wrong-pin");
        // The server's check had the PIN typed, for the new member, and refused it.
        List<String[]> refused = Registration.of(server.server()).refusedPins;
        assertEquals(1, refused.size());
        assertEquals("M2000001 " + wrong, refused.get(0)[0] + " " + refused.get(0)[1]);
    }

    @Test
    public void memberWhoVerifiedLaterIsAskedForTheNumberAtLoginAndVerifiesIt() throws Exception {
        Activity reg = upToThePin("Lakshmi Menon", "9876500005");
        tap(reg, "skipnow");
        // Later the member logs in from the launcher: the login asks for the number to be verified first.
        Activity confirm = StartLogin.login(driver, server, "9876500005", null);
        assertTrue(String.valueOf(confirm), confirm instanceof UpdateNumberConfirm);
        assertTrue(StartDriver.visibleText(confirm).toString(), StartDriver.visibleText(confirm).contains("A verification code has been sent to 9876500005"));
        // The code the page says was sent: the PIN that came after the login's OTP.
        StartDriver.type(confirm, "registration_frm_et_id_verifypin", server.lastOtp("9876500005"));
        StartDriver.click(confirm, "registration_frm_btn_id_verify");
        Member joined = server.member("M2000001");
        assertTrue(waitFor(() -> "1".equals(joined.details.get("MOBILEVERIFIED"))));
        assertEquals("9876500005", joined.mobile);
        assertTrue(waitFor(() -> confirm.getString(R.string.verification_success).equals(StartDriver.lastToast())));
        // The app starts again at the launcher; the next login goes to the member's dashboard.
        Activity[] restart = new Activity[1];
        assertTrue(waitFor(() -> (restart[0] = driver.next()) != null));
        assertTrue(String.valueOf(restart[0]), restart[0] instanceof SplashScreenActivity);
        Activity home = StartLogin.login(driver, server, "9876500005", null);
        assertTrue("ended on " + home, home instanceof HomeScreen);
        assertTrue(StartDriver.visibleText(home).contains(home.getString(R.string.home_dashboard_matriid, "M2000001")));
    }

    @Test
    public void ancestralOriginBoxAsksForItsTextAndTheHeightReadsBack() throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        pageOne(reg, "Kiran Reddy", "9876500004", "regGenderMale", "Telugu");
        tap(reg, "regSubmitOne");
        pageTwo(reg, "Reddy", "Pakanati", "Andhra Pradesh", "Vijayawada");
        pageThree(reg, "5 Ft 10 In", "B.E / B.Tech", "Software Professional");
        StartDriver.click(reg, "regEtIncomeRI");
        pick(reg, "Rs 7 - 10 Lakhs");
        settle(1500);
        StartDriver.type(reg, "regEtAboutme", "I am a software engineer in Vijayawada who likes cricket, old Telugu films and long drives with friends.");
        // Telugu has no list of ancestral states: the text box shows, and left empty it asks for the origin.
        assertTrue(StartDriver.view(reg, "regEtAncestrial") == null);
        tap(reg, "regSubmitThree");
        settle(1500);
        driver.show(reg, "reg-ancestral-empty");
        assertTrue(StartDriver.visibleText(reg).toString(), StartDriver.visibleText(reg).contains("Please enter your ancestral origin"));
        StartDriver.type(reg, "regAncestrialTxt", "Guntur");
        tap(reg, "regSubmitThree");
        assertTrue(waitFor(() -> StartDriver.view(reg, "mobileVerify") != null));
        Member joined = server.member("M2000001");
        assertEquals("Guntur", joined.details.get("ancestral"));
        // The PIN page's change-number popup shows the number's country code; a number of another
        // country, checked by that country's rule (8 digits in Singapore), goes to the server, which sends it the PIN.
        tap(reg, "editMobile");
        Activity change = driver.next();
        driver.show(change, "reg-change-number");
        assertTrue(StartDriver.visibleText(change).toString(), StartDriver.visibleText(change).contains("+(91)"));
        StartDriver.click(change, "edit_countrycode");
        ListView codes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < codes.getCount(); i++) {
            if (codes.getItemAtPosition(i).equals("Singapore (+65)")) codes.performItemClick(null, i, i);
        }
        settle(500);
        StartDriver.type(change, "edit_mobileno", "82345678");
        assertTrue(StartDriver.view(change, "edit_save").getWidth() > 0);
        StartDriver.click(change, "edit_save");
        assertTrue(waitFor(change::isFinishing));
        assertEquals(6, server.lastOtp("82345678").length());
        // The new member's own profile reads the height chosen.
        server.loginAs("M2000001");
        Bundle own = new Bundle();
        own.putInt("OwnProfile", 1048);
        own.putInt("page_type", 1048);
        own.putString("MatriId", "M2000001");
        own.putString("Member_Name", "Kiran Reddy");
        Activity profile = driver.start(new Intent(RuntimeEnvironment.getApplication(), OwnProfileEdit.class).putExtra("OwnProfileBundle", own));
        boolean shown = waitFor(() -> StartDriver.visibleText(profile).stream().anyMatch(t -> t.contains("5 Ft 10 In")));
        driver.show(profile, "reg-own-profile");
        assertTrue(joined.heightInches + " " + StartDriver.visibleText(profile), shown);
    }

    @Test
    public void emptyNameShowsTheAppsMessageAndSendsNothing() throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        pageOne(reg, "", "9876500003");
        tap(reg, "regSubmitOne");
        settle(1500);
        driver.show(reg, "reg-empty-name");
        List<String> shown = StartDriver.visibleText(reg);
        assertTrue(shown.toString(), shown.contains("Please enter your name"));
        // The page scrolls to its top on the error: the message shows there, by the name field.
        View error = StartDriver.view(reg, "errNameTxt");
        assertEquals("Please enter your name", ((TextView) error).getText().toString());
        assertTrue("the message does not show: " + error.getTop(), StartDriver.shows(error));
        assertTrue(shown.toString(), StartDriver.view(reg, "regSubmitTwo") == null);
    }

    @Test
    public void aBirthDateHalfPickedAgainAfterTheGenderChangesAsksForTheDate() throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        pageOne(reg, "Anjali Menon", "9876500006");
        // The other gender clears the birth date; only a day is picked again.
        tap(reg, "regGenderMale");
        select(reg, "dobDate", "14");
        tap(reg, "regSubmitOne");
        settle(1500);
        driver.show(reg, "reg-half-dob");
        assertTrue(StartDriver.visibleText(reg).toString(), StartDriver.view(reg, "regSubmitTwo") == null);
        assertEquals("Please select the date of birth", ((TextView) StartDriver.view(reg, "errDobTxt")).getText().toString());
    }

    /** Registration opened and filled up to the PIN page, for a member registering herself. */
    private Activity upToThePin(String name, String mobile) throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        // A phone with no form lists stored yet gets them first, as the form asks for them.
        settle(1500);
        pageOne(reg, name, mobile);
        tap(reg, "regSubmitOne");
        pagesTwoAndThree(reg);
        return reg;
    }

    /** Page one as a member fills it for herself: who, name, gender, birth date, religion, mother tongue, mobile, e-mail, password. */
    private void pageOne(Activity reg, String name, String mobile) throws Exception {
        pageOne(reg, name, mobile, "regGenderFemale", "Malayalam");
    }

    private void pageOne(Activity reg, String name, String mobile, String gender, String tongue) throws Exception {
        formLists(reg);
        StartDriver.click(reg, "regEtProfilefor");
        pick(reg, "Myself");
        StartDriver.type(reg, "regEtName", name);
        tap(reg, gender);
        select(reg, "dobYear", "1996");
        select(reg, "dobMonth", "Mar");
        select(reg, "dobDate", "14");
        StartDriver.click(reg, "regEtReligion");
        pick(reg, "Hindu");
        StartDriver.click(reg, "regEtMtongue");
        pick(reg, tongue);
        StartDriver.type(reg, "regEtMobileno", mobile);
        StartDriver.type(reg, "regEtEmail", "member" + mobile + "@example.com");
        StartDriver.type(reg, "regEtPassword", "Member@2024");
        driver.show(reg, "reg-1");
    }

    /** Pages two (caste, location) and three (height, education, work, family; about me as the form writes it), up to the PIN page. */
    private void pagesTwoAndThree(Activity reg) throws Exception {
        pageTwo(reg, "Nair", "Menon", "Kerala", "Kochi");
        pageThree(reg, "5 Ft 4 In", "MBBS", "Doctor");
        StartDriver.click(reg, "regEtAncestrial");
        pick(reg, "Kerala");
        settle(1500);
        driver.show(reg, "reg-3");
        tap(reg, "regSubmitThree");
        assertTrue(waitFor(() -> StartDriver.view(reg, "mobileVerify") != null));
    }

    /** Page two: never married, caste and sub-caste, and where in India the member lives; then page three opens. */
    private void pageTwo(Activity reg, String caste, String subCaste, String state, String city) throws Exception {
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitTwo") != null));
        select(reg, "regMaritalStatus", "Never");
        StartDriver.click(reg, "regEtCaste");
        pick(reg, caste);
        settle(1500);
        StartDriver.click(reg, "regEtSubCaste");
        pick(reg, subCaste);
        StartDriver.click(reg, "regEtCountry");
        pick(reg, "India");
        StartDriver.click(reg, "regEtState");
        pick(reg, state);
        settle(1500);
        pick(reg, city);
        driver.show(reg, "reg-2");
        tap(reg, "regSubmitTwo");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitThree") != null));
    }

    /** Page three up to the ancestral origin: height, education and work, family. */
    private void pageThree(Activity reg, String height, String education, String occupation) throws Exception {
        StartDriver.click(reg, "regEtHeight");
        pick(reg, height);
        StartDriver.click(reg, "regEtEducation");
        pick(reg, education);
        pick(reg, "Private");
        pick(reg, occupation);
        select(reg, "regFamilyStat", "Upper middle");
        select(reg, "regFamilyVal", "Moderate");
        tap(reg, "regNuclearfam");
    }

    /** Taps a control as a member does: its page scrolled to it, and only when it shows with a size. */
    private static void tap(Activity reg, String idName) {
        View control = StartDriver.view(reg, idName);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        StartDriver.idle();
        assertTrue(idName + " does not show: " + control.getWidth() + "x" + control.getHeight(), StartDriver.shows(control));
        control.performClick();
        StartDriver.idle();
    }

    /** The member lets the app read photos (the step after the PIN goes on to adding one). */
    private static void grantPhotos() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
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
}

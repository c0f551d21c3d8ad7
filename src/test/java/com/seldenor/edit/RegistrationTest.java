package com.seldenor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.seldenor.edit.Screens.back;
import static com.seldenor.edit.Screens.pick;
import static com.seldenor.edit.Screens.select;
import static com.seldenor.edit.Screens.settle;
import static com.seldenor.edit.Screens.waitFor;

import android.app.Activity;

import android.content.Intent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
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

import standin.Member;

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
    }

    @Test
    public void newMemberRegistersVerifiesThePinAndLogsIn() throws Exception {
        Activity reg = openRegistration();
        pageOne(reg, "Anjali Menon", "9876500001");
        StartDriver.click(reg, "regSubmitOne");
        pagesTwoAndThree(reg);
        Member joined = server.member("M2000001");
        assertEquals("Anjali Menon", joined.name);
        assertEquals("9876500001", joined.mobile);
        assertEquals("Kochi", joined.city);
        driver.show(reg, "reg-4");
        grantPhotos();
        StartDriver.type(reg, "mobilePinno", server.lastOtp("9876500001"));
        StartDriver.click(reg, "mobileVerify");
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
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        pageOne(reg, "Rohit Varma", "9876500002");
        StartDriver.click(reg, "regSubmitOne");
        pagesTwoAndThree(reg);
        String pin = server.lastOtp("9876500002");
        StartDriver.type(reg, "mobilePinno", pin.equals("111111") ? "222222" : "111111");
        StartDriver.click(reg, "mobileVerify");
        Activity verify = driver.next();
        assertTrue(waitFor(() -> StartDriver.visibleText(verify).contains(verify.getString(R.string.enter_valid_pin))));
        driver.show(verify, "reg-wrong-pin");
        Member joined = server.member("M2000001");
        assertEquals("Rohit Varma", joined.name);
        assertEquals(null, joined.details.get("MOBILEVERIFIED"));
    }

    @Test
    public void emptyNameShowsTheAppsMessageAndSendsNothing() throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        pageOne(reg, "", "9876500003");
        StartDriver.click(reg, "regSubmitOne");
        settle(1500);
        driver.show(reg, "reg-empty-name");
        List<String> shown = StartDriver.visibleText(reg);
        assertTrue(shown.toString(), shown.contains(reg.getString(R.string.name_length_msg)));
        assertTrue(shown.toString(), StartDriver.view(reg, "regSubmitTwo") == null);
    }

    /** Page one as a member fills it for herself: who, name, gender, birth date, religion, mother tongue, mobile, e-mail, password. */
    private void pageOne(Activity reg, String name, String mobile) throws Exception {
        StartDriver.click(reg, "regEtProfilefor");
        pick(reg, "Myself");
        StartDriver.type(reg, "regEtName", name);
        StartDriver.click(reg, "regGenderFemale");
        select(reg, "dobYear", "1996");
        select(reg, "dobMonth", "Mar");
        select(reg, "dobDate", "14");
        StartDriver.click(reg, "regEtReligion");
        pick(reg, "Hindu");
        StartDriver.click(reg, "regEtMtongue");
        pick(reg, "Malayalam");
        StartDriver.type(reg, "regEtMobileno", mobile);
        StartDriver.type(reg, "regEtEmail", "member" + mobile + "@example.com");
        StartDriver.type(reg, "regEtPassword", "Member@2024");
        driver.show(reg, "reg-1");
    }

    /** Pages two (caste, location) and three (height, education, work, family, about me), up to the PIN page. */
    private void pagesTwoAndThree(Activity reg) throws Exception {
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitTwo") != null));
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
        driver.show(reg, "reg-2");
        StartDriver.click(reg, "regSubmitTwo");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitThree") != null));
        StartDriver.click(reg, "regEtHeight");
        pick(reg, "5 Ft 4 In");
        StartDriver.click(reg, "regEtEducation");
        pick(reg, "B.E / B.Tech");
        pick(reg, "Private");
        pick(reg, "Software Professional");
        select(reg, "regFamilyStat", "Upper middle");
        select(reg, "regFamilyVal", "Moderate");
        StartDriver.click(reg, "regNuclearfam");
        StartDriver.click(reg, "regEtAncestrial");
        pick(reg, "Kerala");
        settle(1500);
        StartDriver.type(reg, "regEtAboutme", "I am a software engineer in Kochi who loves Carnatic music, reading and travelling with family.");
        driver.show(reg, "reg-3");
        StartDriver.click(reg, "regSubmitThree");
        assertTrue(waitFor(() -> StartDriver.view(reg, "mobileVerify") != null));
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

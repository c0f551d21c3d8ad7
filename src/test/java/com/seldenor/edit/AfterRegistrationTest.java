/*
 * Registers a new member through the three registration pages, then follows what the app starts
 * next: the profile completion, the photo step or photo promo, partner-preference onboarding, the
 * hobbies screen's exits, and the mother-tongue popup. Static app state is reset around each test,
 * in startServer and stopServer and at the end of the daughter test, because it would otherwise
 * leak into later tests. Starts that are not driven further are read from Robolectric's queue of
 * started intents. Screens that are driven further are opened with StartDriver. registerUpToThePin
 * is public and static so that other tests can reuse the registration path.
 */
package com.seldenor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.seldenor.edit.Screens.formLists;
import static com.seldenor.edit.Screens.pick;
import static com.seldenor.edit.Screens.select;
import static com.seldenor.edit.Screens.settle;
import static com.seldenor.edit.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.registration.RegistrationActivity;
import com.seldenor.registration.mtongue_popup_update;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.Member;

/** What follows the registration: the profile completion, and the mother-tongue popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AfterRegistrationTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();
    /**
     * The shadow of this application records every intent the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandIn.start();
        // An empty member id and token make registration begin as for someone not logged in.
        com.seldenor.AppState.getInstance().setMemberMatriID("");
        com.seldenor.AppState.getInstance().setMemberTokenID("");
        // As in a new process: no number verified in it yet (a registration's verified PIN marks it, a static; the skipped photo step then restarts the app).
        RegistrationActivity.mobilenumberverifyed = false;
    }

    @After
    public void stopServer() {
        server.close();
        // "Verify later" marks the app state (a static) as skipped; later tests' upgrade and photo screens read it.
        com.seldenor.AppState.getInstance().frommobverifyskip = 0;
    }

    @Test
    public void newMemberWhoVerifiesLaterCompletesTheProfileAndItReadsBack() throws Exception {
        // Each test registers with its own mobile number, so each registration is a new member on
        // the server.
        Activity reg = registerUpToThePin(driver, "9876500011", "Myself");
        // Granted beforehand, so "Verify later" goes straight on and does not ask for photo
        // access, unlike the next test.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Verify later: the profile completion opens, with the add-photo step on top of it.
        StartDriver.click(reg, "skipnow");
        // getNextStartedActivity takes the most recently started intent first. The photo step
        // therefore comes out first, and the profile completion it was started over comes out
        // second.
        assertEquals(AddPhotoAfterRegistration.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent complete = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileComplete.class.getName(), complete.getComponent().getClassName());
        assertTrue(reg.isFinishing());
        // The captured intent is started by hand, because the shadow only recorded it.
        Activity profile = driver.start(complete);
        settle(1500);
        // A five-digit alternate number is refused with error130; it is then emptied, so it does
        // not block the completion that follows.
        StartDriver.type(profile, "registration_frm_et_id_alternate_mobileno", "98765");
        StartDriver.click(profile, "reg_btn_complete");
        assertTrue(StartDriver.visibleText(profile).contains(profile.getString(R.string.error130)));
        StartDriver.type(profile, "registration_frm_et_id_alternate_mobileno", "");
        StartDriver.click(profile, "registration_frm_et_father");
        pick(profile, "Business");
        StartDriver.click(profile, "reg_btn_complete");
        Activity onboard = driver.next();
        // Completing the profile finishes it and opens partner-preference onboarding.
        assertTrue(String.valueOf(onboard), profile.isFinishing() && onboard instanceof Reg_PartnerPreferenceOnboard);
        // The new member is looked up by the id the server gives this registration.
        Member joined = server.member("M2000001");
        // Waited for, as the save reaches the server after the looper runs.
        assertTrue(waitFor(() -> "Father: Business".equals(joined.details.get("PARENTS"))));
        // Next the member is asked to set the partner preference: its edit form opens.
        StartDriver.click(onboard, "edit_popup_ok");
        Activity preference = driver.next();
        assertTrue(String.valueOf(preference), preference instanceof ActivityEditProfile && onboard.isFinishing());
    }

    @Test
    public void verifyLaterWithoutPhotoAccessAsksForItAndStillOpensTheProfileCompletion() throws Exception {
        Activity reg = registerUpToThePin(driver, "9876500012", "Myself");
        StartDriver.click(reg, "skipnow");
        // Without the grant, "Verify later" asks for permissions and leaves registration open
        // until the answer comes.
        String[] asked = shadowOf(reg).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0 && !reg.isFinishing());
        // The member declines: the profile completion opens, with the photo promo in place of the photo step.
        reg.onRequestPermissionsResult(129, asked, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Most recent first again: the photo promo was started after the profile completion.
        assertEquals(IntermediateDisplay.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ProfileComplete.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void motherTonguePopupSavesTheChosenTongue() throws Exception {
        // Logged in here only, since startServer clears the member id and token.
        server.loginAs("M1000001");
        Activity popup = driver.start(new Intent(app, mtongue_popup_update.class));
        StartDriver.click(popup, "Update");
        // Update with nothing chosen is refused with the select warning.
        assertEquals(popup.getString(R.string.mothertongue_update_select_warn), StartDriver.lastToast());
        select(popup, "spinner", "Telugu");
        StartDriver.click(popup, "Update");
        Member priya = server.member("M1000001");
        // The server keeps the chosen tongue as its code, which is awaited because the save
        // arrives asynchronously.
        assertTrue(waitFor(() -> priya.motherTongue == 2));
        assertTrue(waitFor(() -> StartDriver.lastToast().endsWith("Telugu")));
        // The app starts again, with the new mother tongue.
        assertEquals(com.seldenor.login.SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A member registers, for herself or as profileFor names her (pages one to three), and reaches the PIN page. */
    public static Activity registerUpToThePin(StartDriver driver, String mobile, String profileFor) throws Exception {
        Activity reg = driver.start(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        formLists(reg);
        StartDriver.click(reg, "regEtProfilefor");
        pick(reg, profileFor);
        StartDriver.type(reg, "regEtName", "Meera Nair");
        StartDriver.click(reg, "regGenderFemale");
        select(reg, "dobYear", "1995");
        select(reg, "dobMonth", "Jun");
        select(reg, "dobDate", "2");
        StartDriver.click(reg, "regEtReligion");
        pick(reg, "Hindu");
        StartDriver.click(reg, "regEtMtongue");
        pick(reg, "Malayalam");
        StartDriver.type(reg, "regEtMobileno", mobile);
        StartDriver.type(reg, "regEtEmail", "meera" + mobile + "@example.com");
        StartDriver.type(reg, "regEtPassword", "Member@2024");
        StartDriver.click(reg, "regSubmitOne");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitTwo") != null));
        select(reg, "regMaritalStatus", "Never");
        StartDriver.click(reg, "regEtCaste");
        pick(reg, "Nair");
        // The sub-caste list depends on the caste chosen, so the screen is given time before it is
        // opened.
        settle(1500);
        StartDriver.click(reg, "regEtSubCaste");
        pick(reg, "Menon");
        StartDriver.click(reg, "regEtCountry");
        pick(reg, "India");
        StartDriver.click(reg, "regEtState");
        pick(reg, "Kerala");
        settle(1500);
        // No tap comes before this pick; the city is chosen straight after the state's list has
        // had time to load.
        pick(reg, "Kochi");
        StartDriver.click(reg, "regSubmitTwo");
        assertTrue(waitFor(() -> StartDriver.view(reg, "regSubmitThree") != null));
        StartDriver.click(reg, "regEtHeight");
        pick(reg, "5 Ft 4 In");
        StartDriver.click(reg, "regEtEducation");
        pick(reg, "B.E / B.Tech");
        // Education is followed by two more picks without a tap: employment, then occupation.
        pick(reg, "Private");
        pick(reg, "Software Professional");
        select(reg, "regFamilyStat", "Upper middle");
        select(reg, "regFamilyVal", "Moderate");
        StartDriver.click(reg, "regNuclearfam");
        StartDriver.click(reg, "regEtAncestrial");
        pick(reg, "Kerala");
        // Time for the ancestral choice to apply before the about-me text is typed.
        settle(1500);
        StartDriver.type(reg, "regEtAboutme", "I am a software engineer in Kochi who loves Carnatic music, reading and travelling with family.");
        StartDriver.click(reg, "regSubmitThree");
        assertTrue(waitFor(() -> StartDriver.view(reg, "skipnow") != null));
        return reg;
    }

    @Test
    public void hobbiesContinuedAfterVerifyLaterOpensTheUpgradeOnce() throws Exception {
        Activity reg = registerUpToThePin(driver, "9876500013", "Myself");
        StartDriver.click(reg, "skipnow");
        Activity hobbies = driver.start(new Intent(app, com.seldenor.editprof.HobbiesIntermediate.class));
        // Clears the starts made by registration, so only what continue starts is read below.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(StartDriver.shows(StartDriver.view(hobbies, "continue_reg_for_complete")));
        StartDriver.click(hobbies, "continue_reg_for_complete");
        assertEquals(com.seldenor.upgrade.UpgradeMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No second intent, which proves the upgrade is started only once.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(hobbies.isFinishing());
    }

    @Test
    public void hobbiesContinuedAfterADaughtersVerifyLaterOpensHomeInAFreshTask() throws Exception {
        Activity reg = registerUpToThePin(driver, "9876500014", "Daughter");
        StartDriver.click(reg, "skipnow");
        Activity hobbies = driver.start(new Intent(app, com.seldenor.editprof.HobbiesIntermediate.class));
        shadowOf(app).clearNextStartedActivities();
        StartDriver.click(hobbies, "continue_reg_for_complete");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(com.seldenor.home.HomeScreen.class.getName(), home.getComponent().getClassName());
        // The registration screens under it go: home starts a fresh task.
        int freshTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Only the two task flags are compared; other flags the app sets on the intent are masked
        // away.
        assertEquals(freshTask, home.getFlags() & freshTask);
        // This test's "Daughter" registration leaves the static set, so it is reset for later
        // tests.
        com.seldenor.AppState.getInstance().MemProfilecreatedfor = 0;
    }
}

/*
 * Robolectric tests of contacting a member from the profile: the call menu item,
 * ViewPhoneNoDialogActivity opened directly by an intent, and the SMS screen. A local server
 * starts before each test with M1000001 logged in. Tests change members' paid, blocked or mobile
 * fields on it before opening screens, and some log in as another member. phoneDialog builds the
 * dialog intent with the extras the profile would pass, while summary opens the dialog from the
 * page's menu and checks the count of numbers left. Photo tests compare centre pixels, within a
 * small tolerance, against the picture the server holds.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.common.Constants;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.editprof.EditProfilePopup;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.Comm;

/** The member's phone number (and the upgrade an unpaid member is offered instead), and an SMS. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // Constants.viewnoalreadyviewed is static, so without this reset a value left by an
        // earlier test in the same run could carry into this one.
        Constants.viewnoalreadyviewed = 0;
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void anUnpaidMemberAskingForThePhoneNumberIsOfferedTheUpgrade() throws Exception {
        // Karthik has no photo.
        Activity page = Pages.loaded(driver, "M1000006", "29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India");
        Pages.menu(page, "vp_call");
        Intent started = Pages.started();
        // The promo is checked only through the intent Pages.started returns; it is not started
        // here, so these four extras are what it would receive.
        assertEquals(ActivityContextualPromo.class.getName(), started.getComponent().getClassName());
        assertEquals(page.getString(R.string.contactOn, "Karthik Iyer"), started.getStringExtra("CommonMsg"));
        assertEquals("M1000006", started.getStringExtra("Matriid"));
        assertEquals("Karthik Iyer", started.getStringExtra("Name"));
    }

    @Test
    public void theUpgradeOfferedForAMemberWithAPhotoShowsItAndHandsItOn() throws Exception {
        // Arjun has a photo: the plain colour the server sends.
        byte[] sent = server.server().upload("M1000002_1.jpg");
        // Decodes the photo bytes the server holds for M1000002, so that its centre colour becomes
        // the reference for every later comparison.
        Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        int colour = centre(picture);
        Activity page = Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        ImageView photo = page.findViewById(R.id.vpPPImg);
        // The photo appears after the page loads, so the test polls until the image view's centre
        // pixel is near the reference colour. Until a bitmap drawable is set, centre returns 0.
        assertTrue(driver.waitFor(() -> near(centre(photo), colour), Pages.WAIT));
        Pages.menu(page, "vp_call");
        // driver.next is used here instead of Pages.started because the promo activity must
        // actually run to show its photo.
        Activity promo = driver.next();
        assertTrue(String.valueOf(promo), promo instanceof ActivityContextualPromo);
        // Waits for the promo's action view before reading its photo, which must match the colour
        // the profile page showed.
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(promo, "tvfmcnctav")), Pages.WAIT));
        ImageView shown = promo.findViewById(R.id.im_profile);
        assertTrue(StartDriver.shows(shown));
        assertTrue(Integer.toHexString(centre(shown)), near(centre(shown), colour));
        StartDriver.click(promo, "tvfmcnctav");
        Intent upgrade = Pages.started();
        assertEquals(UpgradeMain.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen receives the photo as a Bitmap extra under "imagebitmap", and its
        // centre must still be near the reference colour.
        Object handed = upgrade.getExtras().get("imagebitmap");
        assertTrue(String.valueOf(handed), handed instanceof Bitmap);
        assertTrue(near(centre((Bitmap) handed), colour));
    }

    /** The centre pixel of the picture a view draws (0 while it draws none). */
    private static int centre(ImageView view) {
        // Returns 0 for a null view or for any drawable that is not a BitmapDrawable, so a poll on
        // near(centre(view), colour) stays false while nothing is drawn, unless the reference
        // colour is itself near 0.
        return view != null && view.getDrawable() instanceof BitmapDrawable ? centre(((BitmapDrawable) view.getDrawable()).getBitmap()) : 0;
    }

    private static int centre(Bitmap bitmap) {
        // Samples one pixel at integer half width and half height; for a 5 by 4 bitmap that is (2,
        // 2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int one, int other) {
        // Two colours match when each of red, green and blue differs by less than 8; alpha is not
        // compared. For example, 0xFF102030 and 0xFF172737 are near (each channel differs by 7),
        // but 0xFF102030 and 0xFF182030 are not (red differs by 8).
        return Math.abs(Color.red(one) - Color.red(other)) < 8 && Math.abs(Color.green(one) - Color.green(other)) < 8
                && Math.abs(Color.blue(one) - Color.blue(other)) < 8;
    }

    /** The phone dialog as the profile opens it once the member allowed the number (Horo_Protected "R"). */
    private Activity phoneDialog(String viewer) {
        // Opens the dialog on M1000002 under that member's full name.
        return phoneDialog(viewer, "M1000002", "Arjun Kumar");
    }

    private Activity phoneDialog(String viewer, String matriId, String name) {
        // Switches the server's logged-in member to the viewer before the dialog starts, so its
        // requests go out as that viewer.
        server.loginAs(viewer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPhoneNoDialogActivity.class);
        intent.putExtra("MatriId", matriId);
        intent.putExtra("Member_Name", name);
        // Member_type is "P" or "F" from the viewer's paid flag at the moment of this call, so
        // tests set paid before calling; changing it afterwards does not alter the extra.
        intent.putExtra("Member_type", server.member(viewer).paid ? "P" : "F");
        // Gender is fixed to "M" for every dialog opened through this helper.
        intent.putExtra("viewprofilegender", "M");
        intent.putExtra("Horo_Protected", "R");
        return driver.start(intent);
    }

    /** The profile's call action for a paid viewer: the membership summary, once it shows the numbers left. */
    private Activity summary(Activity page, String left) {
        // For a paid viewer the call item opens the phone dialog as a new activity, whereas an
        // unpaid viewer gets the promo intent.
        Pages.menu(page, "vp_call");
        Activity dialog = driver.next();
        assertTrue(String.valueOf(dialog), dialog instanceof ViewPhoneNoDialogActivity);
        // The remaining count is read only once its view shows, since it may fill in after the
        // dialog has started.
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(dialog, "count_remain_value")), Pages.WAIT));
        assertEquals(left, ((TextView) StartDriver.view(dialog, "count_remain_value")).getText().toString());
        return dialog;
    }

    @Test
    public void aPaidMemberSeesTheNumberAndAnUnpaidOneTheUpgradePopup() throws Exception {
        // Priya made paid by the test's own call and logged in by OTP from the launcher: the call action shows her membership
        // (package 1's 40 numbers), then Arjun's number.
        server.member("M1000001").paid = true;
        // Logs in through the launcher's OTP flow after the paid flag is set, so the session
        // starts with M1000001 as a paid member.
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        Activity page = Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        // The count left is compared as displayed text, so it must match "40" exactly.
        Activity paid = summary(page, "40");
        assertTrue(StartDriver.visibleText(paid).contains("90 days"));
        assertTrue(StartDriver.shows(StartDriver.view(paid, "btn_vp_view_phone_no")));
        StartDriver.click(paid, "btn_vp_view_phone_no");
        // A short fixed pause lets the number request start before polling for the number text.
        Pages.wait(java.time.Duration.ofMillis(200));
        boolean ok = driver.waitFor(() -> StartDriver.visibleText(paid).contains("+91 9000000002"), Pages.WAIT);
        assertTrue(ok);
        driver.show(paid, "phone-number");
        StartDriver.click(paid, "txt_view_vp_mobile_no");
        // Tapping the shown number starts a dial intent, not a call, whose data is "tel:" followed
        // by the number exactly as displayed, space included.
        Intent dial = Pages.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 9000000002", dial.getData().toString());
        // The number given counts: once the app starts afresh (no number viewed in it), the summary shows one fewer left.
        Constants.viewnoalreadyviewed = 0;
        // Reopens the summary from the same page, and the count must now read one lower, going
        // from 40 to 39.
        summary(page, "39");

        // Send interest and Close at the dialog's foot: Vikram, made paid by the test's own call, on Meera's number.
        server.member("M1000005").paid = true;
        // M1000005 views M1000012's number; since the paid flag was set just above, Member_type is
        // "P".
        Activity meera = phoneDialog("M1000005", "M1000012", "Meera Krishnan");
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(meera, "comm_right_action")), Pages.WAIT));
        StartDriver.click(meera, "comm_right_action");
        Intent interest = Pages.started();
        assertEquals(EIActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals("M1000012", interest.getStringExtra("MatriId"));
        // After starting the interest screen, the dialog's result code must be 1086.
        assertEquals(1086, shadowOf(meera).getResultCode());
        // A second dialog is opened because the first one handed off to the interest screen.
        Activity closed = phoneDialog("M1000005", "M1000012", "Meera Krishnan");
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(closed, "comm_left_action_close")), Pages.WAIT));
        StartDriver.click(closed, "comm_left_action_close");
        assertTrue(closed.isFinishing());

        // With M1000001 made unpaid again, the dialog must finish by itself and hand over to
        // EditProfilePopup, which shows an upgrade message naming the member.
        server.member("M1000001").paid = false;
        Activity unpaid = phoneDialog("M1000001");
        assertTrue(driver.waitFor(unpaid::isFinishing, Pages.WAIT));
        Activity popup = driver.next();
        assertTrue(String.valueOf(popup), popup instanceof EditProfilePopup);
        assertTrue(StartDriver.visibleText(popup).contains("Upgrade to contact Arjun Kumar"));
    }

    @Test
    public void anSmsFromTheProfileReachesTheMemberAndAnEmptyOneIsRefused() throws Exception {
        Activity page = Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        Pages.menu(page, "vp_sms");
        Activity sms = driver.next();
        assertTrue(String.valueOf(sms), sms instanceof SMSActivity);
        // Sending with no text is refused with a toast; the latest toast is read right after the
        // click.
        StartDriver.click(sms, "sms_send");
        assertEquals(sms.getString(R.string.profile_sms_empty), StartDriver.lastToast());
        StartDriver.type(sms, "sms_text", "Can we talk this evening?");
        StartDriver.click(sms, "sms_send");
        assertTrue(driver.waitFor(sms::isFinishing, Pages.WAIT));
        // Accumulates with OR over every stored comm, so the test passes if any single message
        // matches all four fields.
        boolean sent = false;
        for (Comm c : server.server().comms) {
            sent |= c.type.equals(Comm.MESSAGE) && c.from.equals("M1000001") && c.to.equals("M1000002") && c.text.equals("Can we talk this evening?");
        }
        assertTrue(sent);
    }

    /** A number seen on one profile is not dialled from the next one, whose reply carries none. */
    @Test
    public void theCallButtonOfAProfileWithNoNumberDialsNoOtherMembersNumber() throws Exception {
        // Vikram made paid by the test's own call: he is given the numbers.
        server.member("M1000005").paid = true;
        Activity arjun = phoneDialog("M1000005");
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(arjun).contains("+91 9000000002"), Pages.WAIT));
        // An empty mobile gives M1000003's profile no number, while the dialog opened just before
        // showed M1000002's number.
        server.member("M1000003").mobile = "";
        Activity kavya = phoneDialog("M1000005", "M1000003", "Kavya Nair");
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(kavya, "vphone_call")), Pages.WAIT));
        StartDriver.click(kavya, "vphone_call");
        // A null from Pages.started means tapping call started no intent, so the number shown
        // earlier was not dialled.
        assertEquals(null, Pages.started());
    }

    /** Sending an interest from the number of a member one blocked: once unblocked, the interest screen opens. */
    @Test
    public void anInterestConfirmedOnABlockedMemberUnblocksAndOpensTheInterestScreen() throws Exception {
        // Vikram, made paid by the test's own call, has blocked Meera.
        server.member("M1000005").paid = true;
        // The block is written straight into M1000005's server data before login, and the intent's
        // blocked_profile "Y" tells the dialog about it.
        server.member("M1000005").blocked.add("M1000012");
        server.loginAs("M1000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPhoneNoDialogActivity.class);
        intent.putExtra("MatriId", "M1000012");
        intent.putExtra("Member_Name", "Meera Krishnan");
        intent.putExtra("Member_type", "P");
        intent.putExtra("viewprofilegender", "M");
        intent.putExtra("Horo_Protected", "R");
        intent.putExtra("blocked_profile", "Y");
        Activity meera = driver.start(intent);
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(meera, "comm_right_action")), Pages.WAIT));
        StartDriver.click(meera, "comm_right_action");
        // Confirming the interest on a blocked member must remove the block, finish the dialog and
        // start the interest screen.
        Pages.yes();
        Pages.wait(java.time.Duration.ofMillis(200));
        assertTrue(driver.waitFor(meera::isFinishing, Pages.WAIT));
        // The server must no longer list M1000012 among M1000005's blocked members.
        assertTrue(!server.member("M1000005").blocked.contains("M1000012"));
        Intent interest = Pages.started();
        assertEquals(EIActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals("M1000012", interest.getStringExtra("MatriId"));
    }
}

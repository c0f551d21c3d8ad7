package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.editprof.EditProfilePopup;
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
        assertEquals(ActivityContextualPromo.class.getName(), started.getComponent().getClassName());
        assertEquals(page.getString(R.string.contactOn, "Karthik Iyer"), started.getStringExtra("CommonMsg"));
        assertEquals("M1000006", started.getStringExtra("Matriid"));
        assertEquals("Karthik Iyer", started.getStringExtra("Name"));
    }

    /** The phone dialog as the profile opens it once the member allowed the number (Horo_Protected "R"). */
    private Activity phoneDialog(String viewer) {
        server.loginAs(viewer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPhoneNoDialogActivity.class);
        intent.putExtra("MatriId", "M1000002");
        intent.putExtra("Member_Name", "Arjun Kumar");
        intent.putExtra("Member_type", server.member(viewer).paid ? "P" : "F");
        intent.putExtra("viewprofilegender", "M");
        intent.putExtra("Horo_Protected", "R");
        return driver.start(intent);
    }

    @Test
    public void aPaidMemberSeesTheNumberAndAnUnpaidOneTheUpgradePopup() throws Exception {
        Activity paid = phoneDialog("M1000005");
        boolean ok = driver.waitFor(() -> StartDriver.visibleText(paid).contains("+91 9000000002"), Pages.WAIT);
        assertTrue(ok);
        driver.show(paid, "phone-number");
        StartDriver.click(paid, "txt_view_vp_mobile_no");
        Intent dial = Pages.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 9000000002", dial.getData().toString());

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
        StartDriver.click(sms, "sms_send");
        assertEquals(sms.getString(R.string.profile_sms_empty), StartDriver.lastToast());
        StartDriver.type(sms, "sms_text", "Can we talk this evening?");
        StartDriver.click(sms, "sms_send");
        assertTrue(driver.waitFor(sms::isFinishing, Pages.WAIT));
        boolean sent = false;
        for (Comm c : server.server().comms) {
            sent |= c.type.equals(Comm.MESSAGE) && c.from.equals("M1000001") && c.to.equals("M1000002") && c.text.equals("Can we talk this evening?");
        }
        assertTrue(sent);
    }
}

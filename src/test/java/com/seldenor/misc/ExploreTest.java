package com.seldenor.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExploreTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void start() { server = StandIn.start(); server.loginAs("M1000001"); new app.prefs.PreferenceHelper().putValue("ipcountryname", "IN", 1); }

    @After
    public void stop() { server.close(); }

    private Intent in(String cls) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), Class.forName(cls));
    }

    private Activity tryStart(String name, Intent intent) {
        System.out.println("######## " + name);
        try {
            Activity a = driver.start(intent);
            settle(1500);
            driver.show(a, name);
            Activity n = null;
            try { n = driver.next(); } catch (Throwable t) { report(name + "/next", t); }
            if (n != null) { settle(1500); driver.show(n, name + "-next"); return n; }
            return a;
        } catch (Throwable t) {
            report(name, t);
            return null;
        }
    }

    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(30); } catch (InterruptedException e) { return; }
        }
    }

    private static void report(String name, Throwable t) {
        System.out.println("FAIL " + name + ": " + t);
        for (Throwable c = t; c != null; c = c.getCause()) {
            int n = 0;
            System.out.println("  cause " + c);
            for (StackTraceElement e : c.getStackTrace()) {
                if (e.getClassName().startsWith("com.seldenor") || e.getClassName().startsWith("app.")) { System.out.println("    at " + e); if (++n > 6) break; }
            }
        }
    }

    private Activity step(String name, Activity a, String click) {
        System.out.println("######## " + name);
        try {
            if (click != null) StartDriver.click(a, click);
            settle(1500);
            Activity n = driver.next();
            if (n == null) { driver.show(a, name + "-same"); return a; }
            settle(1500);
            driver.show(n, name);
            return n;
        } catch (Throwable t) { report(name, t); return null; }
    }

    @Test
    public void flows() throws Exception {
        Activity up = tryStart("upgrade", in("com.seldenor.upgrade.UpgradeMain"));
        Activity opts = step("paynow", up, "tvPayNow");
        Activity upi = step("upi", opts, "razor_pay_cont");
        System.out.println("TOAST " + StartDriver.lastToast());
        if (opts != null) { for (String id : new String[]{"upgrade_crdt_card_txt_view_layout", "upgrade_net_bnk_txt_view_layout", "upgrade_bank_transfer_layout", "upgrade_door_stp_txt_view_layout", "upgrade_branch_locat_txt_view_layout", "upgrade_rtgs_neft_txt_view_layout"}) { try { step("opt-" + id, opts, id); } catch (Throwable t) { report(id, t); } } }
        Activity fb = tryStart("feedback", in("com.seldenor.home.FeedBack"));
        step("fb-empty", fb, "feedback_btn");
        StartDriver.type(fb, "feedback_edt", "The matches I get are very relevant, thank you");
        step("fb-send", fb, "feedback_btn");
        System.out.println("TOAST " + StartDriver.lastToast());
    }

    @Test
    public void explore() throws Exception {
        tryStart("help", in("com.seldenor.home.HelpCenterActivity"));
        tryStart("feedback", in("com.seldenor.home.FeedBack"));
        Intent r = in("com.seldenor.ui.ratingBar.RatingBarDialogActivity");
        r.putExtra("Content", 0); r.putExtra("latertext", "Later"); r.putExtra("submittext", "Rate Now"); r.putExtra("visibility", 0); r.putExtra("RATINGFLAG", "1");
        tryStart("rating", r);
        tryStart("safe", in("com.seldenor.safematrimony.SafeMatrimonyActivity"));
        tryStart("fraud", in("com.seldenor.safematrimony.IdentifyFraudActivity"));
        Intent s = in("com.seldenor.services.ServicesActivity"); s.putExtra("source", "71");
        tryStart("services", s);
        tryStart("demo", in("com.seldenor.quicktour.DemoView"));
        Intent w = in("com.seldenor.services.WeddingServiceActivity"); w.putExtra("source", 0); w.putExtra("frompage", "BM-APP-DASHMENU");
        tryStart("wedding", w);
        Intent p = in("com.seldenor.WebViewActivity"); p.putExtra("HoroType", 0); p.putExtra("HoroUrlData", "https://www.example.com/privacy.php?COUNTRYCODE=IN&APPTYPE=1"); p.putExtra("WebViewTymlivepe", 1120);
        tryStart("privacy", p);
        tryStart("rewardsint", in("com.seldenor.rewards.RewardsIntermediate"));
        tryStart("rewards", in("com.seldenor.rewards.RewardsActivity"));
        tryStart("bank", in("com.seldenor.upgrade.Bank_transfer"));
        tryStart("rtgs", in("com.seldenor.upgrade.Rtgs_Neft_list"));
        Intent b = in("com.seldenor.home.BranchLocator"); b.putExtra("FROMPAGE", "SETTINGS");
        tryStart("branch", b);
        tryStart("retry", in("com.seldenor.RetryPayment"));
        tryStart("expired", in("com.seldenor.newviewprofile.User_Premium_Expired_Activity"));
        tryStart("paid", in("com.seldenor.registration.PaymentPaid"));
        tryStart("autorenew", in("com.seldenor.home.AutoRenewalActivity"));
        tryStart("doorstepdlg", in("com.seldenor.upgrade.DoorstepCollectionDialog"));
        tryStart("rateus", in("com.seldenor.ui.RateUsReviewActivity"));
        tryStart("fbact", in("com.seldenor.ui.FeedBackActivity"));
        tryStart("ratebar", in("com.seldenor.home.RateBar"));
        tryStart("pcs", in("com.seldenor.pcsUpdate"));
    }
}

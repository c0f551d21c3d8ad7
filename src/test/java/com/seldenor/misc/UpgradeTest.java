/*
 * Robolectric tests drive the upgrade flow against a StandIn server that is started before each
 * test and closed after it, then check what the server's Payment record kept: orders with their
 * package, amount and status, doorstep requests, leads and tracked events. Most tests log in
 * through StartLogin or Steps.loginAs. They then reach ChooseUpgradePackages through the dashboard
 * or by starting UpgradeMain directly, tap a tab and a package card, and open PaymentOptions
 * through the packages, packagesOn, tap, onTab and cardPage helpers. The StartDriver hands back
 * each started screen in turn through Steps.next, so every test must consume the screens in the
 * order the app starts them. The main looper is paused, so every wait goes through Steps.waitFor,
 * which runs it. Static and shared state that a test changes (the AppState web-apps address,
 * UPIWebViewActivity's status fields, the ENABLESEGMENT preference) is put back in @After or in
 * finally blocks.
 */
package com.seldenor.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.PaymentFailure;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.home.BranchLocator;
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage;
import com.seldenor.services.ServicesActivity;
import com.seldenor.view.webapps.PaymentWebViewActivity;
import com.seldenor.view.webapps.UPIWebViewActivity;
import com.seldenor.view.webapps.WebAppsActivity;
import com.seldenor.R;

import android.webkit.WebView;

import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.Payment;

/** Upgrade: the packages, choosing one, paying for it (which never completes here) and paying offline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpgradeTest {
    /**
     * Unlike NATIVE, this member's dashboard "Upgrade now" leads to WebAppsActivity, as
     * upgradeNowOpensThePaymentOfThePackageChosenOnThePage checks. The other tests that use it
     * start their screens directly after Steps.loginAs.
     */
    private static final String MEMBER = "M1000001";
    /** The member whose login names no web-apps address. */
    private static final String NATIVE = "M1000006";
    private StandIn server;
    /**
     * JUnit builds a new test instance for each test method, so each test also gets its own driver
     * and its own sequence of started screens.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // Must run before any login or screen start, because those read server.server().baseUrl
        // and the members it holds.
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        // AppState is reached through getInstance and so outlives the test. Clearing the web-apps
        // address keeps one test's login from sending the next test's "Upgrade now" down the web
        // path. It runs before close so it happens even though the server goes away.
        AppState.getInstance().setWebAppsBaseUrl("");
        server.close();
    }

    /**
     * The native packages screen: the dashboard's "Upgrade now" opens it for a member whose login
     * names no web-apps address; for the others it opens the web payment page (see
     * upgradeNowOpensThePaymentOfThePackageChosenOnThePage).
     */
    private Activity packages() throws Exception {
        // UpgradeMain is started first and starts ChooseUpgradePackages itself, so two Steps.next
        // calls are needed. Each call fails with "no screen was started" if its screen never
        // comes.
        upgradeNow(StartLogin.login(driver, server, NATIVE, null));
        Activity upgrade = Steps.next(driver);
        assertTrue(String.valueOf(upgrade), upgrade instanceof UpgradeMain);
        Activity packages = Steps.next(driver);
        assertTrue(String.valueOf(packages), packages instanceof ChooseUpgradePackages);
        driver.show(packages, "packages");
        return packages;
    }

    /** The packages screen on its 3-months tab, tapped as a member does. */
    private Activity threeMonths() throws Exception {
        Activity packages = packagesOn(1, "three-months");
        // Package 4 is the Classic Advantage card of this tab (see thePackagesShownAreTheServers),
        // so its tab name must match the label on tab index 1. This ties the tab strip's labels to
        // the server's package list.
        assertEquals(Payment.pkg(4).tab, String.valueOf(((com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs")).getTabAt(1).getText()));
        return packages;
    }

    /** The packages screen on its tab at index, tapped as a member does. */
    private Activity packagesOn(int index, String screen) throws Exception {
        // Each call logs in and walks the whole dashboard path again, so a test calls packages or
        // packagesOn only once.
        Activity packages = packages();
        tap(packages, index, screen);
        return packages;
    }

    /** Taps the packages screen's tab at index, the tab strip swiped to it as a member does. */
    private void tap(Activity packages, int index, String screen) throws Exception {
        // getTabAt returns null for an index past the last tab, and the next line would then throw
        // before any assertion runs.
        com.google.android.material.tabs.TabLayout.Tab tab = ((com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs")).getTabAt(index);
        // Asking the tab strip to bring the tab's rectangle into view scrolls it, as a swipe
        // would. The shows check then proves the tab can really be seen before it is clicked.
        tab.view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tab.view.getWidth(), tab.view.getHeight()), true);
        StartDriver.settle(packages);
        assertTrue(StartDriver.shows(tab.view));
        tab.view.performClick();
        // The tab change and the pager's page swap are posted work, and settling lets them run
        // before the screen is recorded and its views are searched.
        StartDriver.settle(packages);
        driver.show(packages, screen);
    }

    /** The view with this id on the page of the tab shown by the fragment of that class (the pages kept beside it have views of the same ids), scrolled to as a member does. */
    private static android.view.View onTab(Activity packages, Class<?> page, int id) {
        // The first attached fragment of the given class wins. If none is attached, get() throws
        // NoSuchElementException and the test fails there, not on a null view.
        android.view.View view = ((androidx.fragment.app.FragmentActivity) packages).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().getView().findViewById(id);
        // A zero-size rectangle still asks the parent scroll view to bring the view's corner into
        // view, so views below the fold become shown.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartDriver.settle(packages);
        return view;
    }

    /** The payment options that a pay button opened, their card section open at the chosen package's price. */
    private Activity cardPage(Payment.Pkg chosen, String screen) throws Exception {
        Activity options = Steps.next(driver);
        assertTrue(String.valueOf(options), options instanceof PaymentOptions);
        // The card section can appear some time after the screen starts, so this waits for
        // card_pay_now before recording or reading the amount.
        assertTrue(Steps.waitFor(() -> StartDriver.shows(StartDriver.view(options, "card_pay_now")), Steps.WAIT));
        driver.show(options, screen);
        // The card section spaces the price ("Amount: Rs. 499" for a rate of 499), whereas the
        // package cards write "Rs.499" without the space.
        assertEquals("Amount: Rs. " + chosen.rate, ((android.widget.TextView) StartDriver.view(options, "card_pay_amount")).getText().toString());
        return options;
    }

    @Test
    public void thePackagesShownAreTheServers() throws Exception {
        // Each tab's prices show, with a size, on their cards on that tab.
        Activity packages = packagesOn(1, "three-months");
        // Each pair holds a package number for Payment.pkg and the id of the price view that shows
        // it. The package number doubles as the assertion message, so a failing card names its
        // package.
        int[][] threeMonths = {{1, R.id.classic3_offer_price}, {4, R.id.advantage3_offer_price}, {13, R.id.premium3_offer_price}};
        for (int[] card : threeMonths) {
            android.view.View price = onTab(packages, com.seldenor.upgrade.ChooseThreeMonthsFrag.class, card[1]);
            assertTrue(String.valueOf(card[0]), StartDriver.shows(price));
            // The price text carries the "Rs." prefix directly in front of the rate, e.g.
            // "Rs.499".
            assertEquals("Rs." + Payment.pkg(card[0]).rate, ((android.widget.TextView) price).getText().toString());
        }
        tap(packages, 2, "six-months");
        // The six-months page reuses the three-months view ids. Only onTab's fragment class keeps
        // these lookups from landing on the neighbouring page that the pager keeps alive.
        int[][] sixMonths = {{2, R.id.classic3_offer_price}, {5, R.id.advantage3_offer_price}, {14, R.id.premium3_offer_price}};
        for (int[] card : sixMonths) {
            android.view.View price = onTab(packages, com.seldenor.upgrade.ChooseSixMonthsFrag.class, card[1]);
            assertTrue(String.valueOf(card[0]), StartDriver.shows(price));
            assertEquals("Rs." + Payment.pkg(card[0]).rate, ((android.widget.TextView) price).getText().toString());
        }
        tap(packages, 0, "one-month");
        android.view.View price = onTab(packages, com.seldenor.upgrade.ChooseOneMonthFrag.class, R.id.tv_pkg_price);
        assertTrue(StartDriver.shows(price));
        // On the one-month page the price view holds the bare rate with no currency prefix.
        assertEquals(String.valueOf(Payment.pkg(322).rate), ((android.widget.TextView) price).getText().toString());
    }

    @Test
    public void aOneMonthPackageIsTheOnePaidFor() throws Exception {
        // Must come before the payment options open, since they look for a UPI app as they start.
        installUpiApp();
        Activity packages = packagesOn(0, "one-month");
        assertEquals(Payment.pkg(322).tab, String.valueOf(((com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs")).getTabAt(0).getText()));
        // The content text must equal the app's own string resource, not text from the server.
        android.view.View content = onTab(packages, com.seldenor.upgrade.ChooseOneMonthFrag.class, R.id.tv_pkg_content);
        assertTrue(StartDriver.shows(content));
        assertEquals(packages.getString(R.string.one_month_classic_content), ((android.widget.TextView) content).getText().toString());
        android.view.View payNow = onTab(packages, com.seldenor.upgrade.ChooseOneMonthFrag.class, R.id.tvPayNow);
        assertTrue(StartDriver.shows(payNow));
        payNow.performClick();
        StartDriver.idle();
        Payment.Pkg chosen = Payment.pkg(322);
        // The one-month Pay Now goes straight to the options without a package card choice.
        Activity options = cardPage(chosen, "one-month-payment");
        // The 1 Month package offers no add-on.
        assertFalse(StartDriver.shows(StartDriver.view(options, "addon_packagesdisp")));
        StartDriver.click(options, "razor_pay_cont");
        // The list object is read once and polled by the lambda. The wait only works because the
        // server adds to this same list and does not replace it.
        List<Payment.Order> orders = Payment.of(server.server()).orders;
        assertTrue(Steps.waitFor(() -> !orders.isEmpty(), Steps.WAIT));
        // Both the package id and the full rate must match, so an add-on added to the order would
        // fail this.
        assertEquals(chosen.id, orders.get(0).pkgId);
        assertEquals(chosen.rate, orders.get(0).amount);
    }

    @Test
    public void aSixMonthsPackageChosenIsTheOnePaidFor() throws Exception {
        installUpiApp();
        Activity packages = packagesOn(2, "six-months");
        // The resource entry name is the assertion message, so a hidden card or button names
        // itself in the failure.
        for (int id : new int[]{R.id.classic_3, R.id.classic_advantage3, R.id.classic_premium3, R.id.subscribe}) {
            assertTrue(packages.getResources().getResourceEntryName(id), StartDriver.shows(onTab(packages, com.seldenor.upgrade.ChooseSixMonthsFrag.class, id)));
        }
        // Classic is chosen at first; the member chooses Classic Premium and pays.
        Payment.Pkg chosen = Payment.pkg(14);
        // Classic Premium on the six-months tab is package 14, as the pairs in
        // thePackagesShownAreTheServers show.
        android.view.View card = onTab(packages, com.seldenor.upgrade.ChooseSixMonthsFrag.class, R.id.classic_premium3);
        assertTrue(StartDriver.shows(card));
        card.performClick();
        android.view.View subscribe = onTab(packages, com.seldenor.upgrade.ChooseSixMonthsFrag.class, R.id.subscribe);
        // Recorded after the card click and before Subscribe, so the screen captures the chosen
        // card's state.
        driver.show(packages, "six-months-chosen");
        assertTrue(StartDriver.shows(subscribe));
        subscribe.performClick();
        StartDriver.idle();
        Activity options = cardPage(chosen, "six-months-payment");
        StartDriver.click(options, "razor_pay_cont");
        List<Payment.Order> orders = Payment.of(server.server()).orders;
        assertTrue(Steps.waitFor(() -> !orders.isEmpty(), Steps.WAIT));
        assertEquals(chosen.id, orders.get(0).pkgId);
    }

    @Test
    public void aChosenPackageOpensItsPaymentOptions() throws Exception {
        installUpiApp();
        Activity packages = threeMonths();
        // classic_advantage3 on the three-months tab is package 4, which the final order check
        // expects.
        assertTrue(StartDriver.shows(StartDriver.view(packages, "classic_advantage3")));
        StartDriver.click(packages, "classic_advantage3");
        assertTrue(StartDriver.shows(StartDriver.view(packages, "subscribe")));
        StartDriver.click(packages, "subscribe");
        Activity options = Steps.next(driver);
        assertTrue(String.valueOf(options), options instanceof PaymentOptions);
        driver.show(options, "payment-options");
        // Each tracked entry is an array whose first item is a member id. The wait passes once any
        // entry pairs NATIVE with "3", before the test pays.
        assertTrue(Steps.waitFor(() -> Payment.of(server.server()).tracked.stream().anyMatch(t -> t[0].equals(NATIVE) && t[1].equals("3")), Steps.WAIT));
        // The order the payment asks the server for is the chosen package's.
        StartDriver.click(options, "razor_pay_cont");
        List<Payment.Order> orders = Payment.of(server.server()).orders;
        assertTrue(Steps.waitFor(() -> !orders.isEmpty(), Steps.WAIT));
        // The 4 is the Classic Advantage package tapped above, which was checked against tab 1's
        // label in threeMonths.
        assertEquals(4, orders.get(0).pkgId);
    }

    /**
     * Searches depth first in child order and returns the first match. It compares the exact,
     * case-sensitive text of shown TextViews only, and buttons count because they are TextViews.
     * It returns null when nothing matches.
     */
    private static android.view.View withText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the dashboard's "Upgrade now" once it shows: the last card of the promotion row, swiped to. */
    private static void upgradeNow(Activity home) {
        // A one-element array lets the wait's lambda hand the found view back out, since a lambda
        // cannot assign a local variable.
        android.view.View[] upgrade = new android.view.View[1];
        androidx.recyclerview.widget.RecyclerView promos = home.findViewById(R.id.dash_promo_list);
        // The adapter is set and filled after the dashboard's data arrives, so both the null check
        // and the count are needed before scrolling.
        assertTrue(Steps.waitFor(() -> promos.getAdapter() != null && promos.getAdapter().getItemCount() > 0, Steps.WAIT));
        // With one promotion card this scrolls to position 0. The "Upgrade now" card is expected
        // to be the last one, and it is only laid out and shown once scrolled to.
        promos.scrollToPosition(promos.getAdapter().getItemCount() - 1);
        // The visible text is the failure message, so a dashboard without the button shows what it
        // did show.
        assertTrue(StartDriver.visibleText(home).toString(), Steps.waitFor(() -> (upgrade[0] = withText(home.getWindow().getDecorView(), "Upgrade now")) != null, Steps.WAIT));
        upgrade[0].performClick();
    }

    @Test
    public void upgradeNowOpensThePaymentOfThePackageChosenOnThePage() throws Exception {
        installUpiApp();
        upgradeNow(StartLogin.login(driver, server, MEMBER, null));
        // The first screen started from "Upgrade now" is passed over unchecked, and the web-apps
        // page is the one after it.
        Steps.next(driver);
        Activity page = Steps.next(driver);
        assertTrue(String.valueOf(page), page instanceof WebAppsActivity);
        String loaded = Shadows.shadowOf(StartDriver.webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The loaded address must sit under the server's base address on the
        // /webviewrevamp/DIRECT/ path and carry a /5/ segment.
        assertTrue(loaded, loaded.startsWith(server.server().baseUrl + "/webviewrevamp/DIRECT/") && loaded.contains("/5/"));
        // The page's part (its script does not run here): Classic Premium, 3 months is chosen and
        // the page opens its payment page, where UPI is picked.
        Payment.Pkg chosen = Payment.pkg(13);
        String second = server.server().baseUrl + "/payments/apppayment/mobpaymentoptions.php?PKGID=" + chosen.id;
        // The event JSON is what the page's script would send, and its SecondPageURL carries the
        // chosen package's id as PKGID.
        StartDriver.pageEvent(page, "{\"event_name\":\"PaymentSecondPage\",\"SecondPageURL\":\"" + second + "\"}");
        Activity payment = Steps.next(driver);
        assertTrue(String.valueOf(payment), payment instanceof PaymentWebViewActivity);
        assertEquals(second, Shadows.shadowOf(StartDriver.webView(payment.getWindow().getDecorView())).getLastLoadedUrl());
        // The UPI app reports the payment made.
        com.razorpay.Razorpay.testPaymentId = "pay_U100";
        // The event carries the package id, an empty add-on parameter and the member's mobile and
        // email taken from the server's member record.
        StartDriver.pageEvent(payment, "{\"event_name\":\"UPI-PAYMENT\",\"PACKAGE\":\"" + chosen.id + "\",\"ADDONPARAM\":\"\",\"MOBILENO\":\""
                + server.member(MEMBER).mobile + "\",\"EMAILID\":\"" + server.member(MEMBER).email + "\"}");
        Activity upi = Steps.next(driver);
        assertTrue(String.valueOf(upi), upi instanceof UPIWebViewActivity);
        List<Payment.Order> orders = Payment.of(server.server()).orders;
        assertTrue(Steps.waitFor(() -> !orders.isEmpty(), Steps.WAIT));
        assertEquals(MEMBER, orders.get(0).matriId);
        assertEquals(chosen.id, orders.get(0).pkgId);
        assertEquals(chosen.rate, orders.get(0).amount);
        // The server cannot confirm it: the order fails, and back on the payment page the page is
        // told so, with the server's reason.
        assertTrue(StartDriver.lastToast(), Steps.waitFor(upi::isFinishing, Steps.WAIT));
        assertEquals("FAILED", orders.get(0).status);
        // The payment page reports the UPI outcome to its page from onResume, so resuming it by
        // hand is what makes the status call load.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(payment);
        // The JavaScript call carries 0 and the server's reason, which JSONObject.quote wraps in
        // quotes and escapes so it is a valid script string literal.
        assertEquals("javascript:upiPaymentStatus(0," + org.json.JSONObject.quote(Payment.NOT_CONFIRMED) + ")",
                Shadows.shadowOf(StartDriver.webView(payment.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void thePagesPaymentSuccessOpensTheSuccessScreen() throws Exception {
        // Stores the member's country as the login does, which the payment screens read.
        Steps.loginAs(server, MEMBER);
        // As the web app opens its payment page.
        Activity payment = driver.start(Steps.intent(PaymentWebViewActivity.class)
                .putExtra(com.seldenor.common.Constants.KEY_WEBAPPS_WEBVIEW_URL, server.server().baseUrl + "/payments/apppayment/mobpaymentoptions.php?PKGID=13"));
        // A Payment_Success event alone, with no package data, is enough for the page to start the
        // success screen.
        StartDriver.pageEvent(payment, "{\"event_name\":\"Payment_Success\"}");
        Activity success = Steps.next(driver);
        assertTrue(String.valueOf(success), success instanceof PaymentSuccess);
        // The server has no package of the member's to show: the plain success screen, its title in the toolbar.
        assertTrue(Steps.waitFor(() -> StartDriver.view(success, "toolbar") != null, Steps.WAIT));
        driver.show(success, "payment-success");
        // The title comes from the app's payment_success string, so it shows the plain screen
        // rather than a package summary.
        assertEquals(success.getString(R.string.payment_success), ((android.widget.TextView) StartDriver.view(success, "toolbar_title")).getText().toString());
    }

    /** A UPI app on the phone, which the payment options ask for before offering UPI. */
    private static void installUpiApp() {
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "com.example.upi";
        upiApp.activityInfo.name = "com.example.upi.Pay";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
    }

    @Test
    public void aUpiPaymentEndsUnpaidAndTheMemberStaysFree() throws Exception {
        installUpiApp();
        Activity packages = threeMonths();
        // Classic Premium is chosen; the payment options start with the profile highlighter ticked.
        Payment.Pkg chosen = Payment.pkg(13);
        assertTrue(StartDriver.shows(StartDriver.view(packages, "classic_premium3")));
        StartDriver.click(packages, "classic_premium3");
        assertTrue(StartDriver.shows(StartDriver.view(packages, "subscribe")));
        StartDriver.click(packages, "subscribe");
        Activity options = Steps.next(driver);
        // The highlighter ticks itself after the options start, so the order that follows should
        // include its add-on.
        assertTrue(Steps.waitFor(() -> ((android.widget.CompoundButton) StartDriver.view(options, "activ_prof_highlight")).isChecked(), Steps.WAIT));
        StartDriver.click(options, "razor_pay_cont");
        Activity gateway = Steps.next(driver);
        // The order is the chosen package's plus the add-on, the total the page shows and the gateway is asked for.
        Payment.Order order = Payment.of(server.server()).orders.get(0);
        assertEquals(NATIVE, order.matriId);
        assertEquals(chosen.id, order.pkgId);
        // The order's amount is the package rate plus the highlighter add-on rate. For a rate of
        // 1000 and an add-on of 299, the amount must be 1299, and the page and the gateway must
        // show that same total.
        assertEquals(chosen.rate + Payment.HIGHLIGHT_ADDON_RATE, order.amount);
        assertEquals(options.getString(R.string.rupee, String.valueOf(order.amount)), ((android.widget.TextView) StartDriver.view(options, "final_amt")).getText().toString());
        assertEquals(String.valueOf(order.amount), gateway.getIntent().getStringExtra("amount"));
        // The failure screen is started after the gateway screen, so the gateway is consumed
        // first.
        Activity failure = Steps.next(driver);
        driver.show(failure, "payment-failed");
        assertTrue(String.valueOf(failure), failure instanceof PaymentFailure);
        // The failure window offers its retry choices (the card, the doorstep collection, the helpline), each whole within the window.
        for (String choice : new String[]{"debit_credit", "doorsetp", "pay_assist_text"}) {
            android.view.View view = StartDriver.view(failure, choice);
            android.graphics.Rect seen = new android.graphics.Rect();
            // getGlobalVisibleRect returns false for a fully clipped view. Matching its width and
            // height to the view's own size also rules out partial clipping. The message reports
            // both sizes and the window's width.
            assertTrue(choice + " " + view.getWidth() + "x" + view.getHeight() + " in a window " + failure.getWindow().getDecorView().getWidth() + " wide",
                    StartDriver.shows(view) && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        }
        // No payment was confirmed: the order stays unpaid, the app keeps no paid member's welcome,
        // and the dashboard the member goes back to still offers a free member the upgrade.
        assertEquals("CREATED", order.status);
        // The key is the member id followed by "paidwelcomebanner". The default false passes only
        // if nothing stored true.
        assertEquals(false, new app.prefs.PreferenceHelper().getValueOrDefault(NATIVE + "paidwelcomebanner", false));
        // The dashboard is started fresh, so it rebuilds from the member's current state and not
        // from an earlier screen.
        Activity home = driver.start(Steps.intent(com.seldenor.home.HomeScreen.class));
        android.view.View[] offer = new android.view.View[1];
        assertTrue(StartDriver.visibleText(home).toString(), Steps.waitFor(() -> (offer[0] = withText(home.getWindow().getDecorView(), "Upgrade now")) != null, Steps.WAIT));
        assertTrue(StartDriver.shows(offer[0]));
    }

    private Activity paymentOptions() throws Exception {
        // Subscribe is clicked with no card tapped, so the payment is for whichever three-months
        // package the tab chooses first.
        Activity packages = threeMonths();
        assertTrue(StartDriver.shows(StartDriver.view(packages, "subscribe")));
        StartDriver.click(packages, "subscribe");
        Activity options = Steps.next(driver);
        assertTrue(String.valueOf(options), options instanceof PaymentOptions);
        return options;
    }

    @Test
    public void aDoorstepCollectionRequestIsKeptByTheServer() throws Exception {
        Activity options = paymentOptions();
        StartDriver.click(options, "upgrade_door_stp_txt_view_layout");
        // The result is not asserted. If the button never appears, the click on the next line
        // fails instead.
        Steps.waitFor(() -> StartDriver.view(options, "door_stp_confirm_button") != null, Steps.WAIT);
        StartDriver.click(options, "door_stp_confirm_button");
        // Confirming with empty address fields must give the address_details toast, which checks
        // validation before any address is typed.
        assertEquals(options.getString(R.string.address_details), StartDriver.lastToast());
        // The first line ends in ", ", so the server's stored address is the two fields joined
        // with nothing added between them.
        StartDriver.type(options, "dooraddresstxt1", "12 North Usman Road, ");
        StartDriver.type(options, "dooraddresstxt2", "T. Nagar, Chennai 600017");
        StartDriver.click(options, "door_stp_confirm_button");
        // The confirm button opens a yes/no dialog, and only its yes button sends the request to
        // the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.door_stp_conf_yes_button).performClick();
        List<String[]> requests = Payment.of(server.server()).doorstepRequests;
        assertTrue(Steps.waitFor(() -> !requests.isEmpty(), Steps.WAIT));
        assertEquals(NATIVE, requests.get(0)[0]);
        assertEquals("12 North Usman Road, T. Nagar, Chennai 600017", requests.get(0)[1]);
        // After the server keeps the request, a second dialog with its own OK button must appear.
        assertTrue(Steps.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.door_stp_2_ok_button) != null, Steps.WAIT));
    }

    @Test
    public void theBranchesShownAreTheServersInTheMembersState() throws Exception {
        Activity options = paymentOptions();
        StartDriver.click(options, "upgrade_branch_locat_txt_view_layout");
        Activity branches = Steps.next(driver);
        assertTrue(String.valueOf(branches), branches instanceof BranchLocator);
        // The wait ends once the first branch's address is shown. Recording and the checks below
        // then see the full list.
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(branches).stream().anyMatch(t -> t.startsWith("12 North Usman Road")), Steps.WAIT));
        driver.show(branches, "branches");
        List<String> shown = StartDriver.visibleText(branches);
        // One branch from the member's state must be shown and one from another state must not,
        // which shows the list is filtered by the member's state.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("4 DB Road")));
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("88 M.G. Road")));
    }

    @Test
    public void askingForAPersonalisedServiceIsKeptByTheServer() throws Exception {
        Steps.loginAs(server, MEMBER);
        // The "source" extra is passed as the screen expects when opened from elsewhere in the
        // app.
        Activity services = driver.start(Steps.intent(ServicesActivity.class).putExtra("source", "71"));
        Steps.waitFor(() -> StartDriver.view(services, "txt_intouch") != null, Steps.WAIT);
        StartDriver.click(services, "txt_intouch");
        List<String[]> leads = Payment.of(server.server()).leads;
        assertTrue(Steps.waitFor(() -> !leads.isEmpty(), Steps.WAIT));
        // Each lead is an array whose first item is the member id.
        assertEquals(MEMBER, leads.get(0)[0]);
        // Waiting for interest_text shows the screen's answer after the request was kept.
        assertTrue(Steps.waitFor(() -> StartDriver.view(services, "interest_text") != null, Steps.WAIT));
        driver.show(services, "services-asked");
    }

    @Test
    public void anAddOnOfferOpensThePaymentForTheServersAddOn() throws Exception {
        Steps.loginAs(server, MEMBER);
        Activity promo = driver.start(Steps.intent(PaymentPromoIntermediatePage.class)
                .putExtra("ADDONURL", server.server().baseUrl + "/addonpromo.php?TYPE=PH").putExtra("fromPage", "intermediateAddOn"));
        WebView page = promo.findViewById(R.id.segment_webView);
        String loaded = Shadows.shadowOf(page).getLastLoadedUrl();
        // The offer page's address gets the member id appended as an ID parameter.
        assertTrue(loaded, loaded.contains("&ID=" + MEMBER));
        // The offer page answers with the add-on the member picked.
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("onAddonStatusClick");
        bridge.getClass().getMethod("onResponse", String.class).invoke(bridge,
                "{\"STATUS\":\"\",\"PKGID\":\"277\",\"PKGNAME\":\"Profile Highlighter\",\"PKGRATE\":\"499\",\"PKGDISCOUNTEDRATE\":\"399\"}");
        Activity options = Steps.next(driver);
        assertTrue(String.valueOf(options), options instanceof PaymentOptions);
        // The options must open for the add-on package named in the answer, with the "Rs."
        // currency passed along.
        assertEquals(277, options.getIntent().getIntExtra("PKGID", 0));
        assertEquals("Rs.", options.getIntent().getStringExtra("PCKGCURRENCY"));
    }

    @Test
    public void aGatewaySuccessTheServerCannotConfirmStillEndsUnpaid() throws Exception {
        installUpiApp();
        // The payment stand-in reports this payment as made; the server has no record of it.
        com.razorpay.Razorpay.testPaymentId = "pay_T100";
        Activity options = paymentOptions();
        StartDriver.click(options, "razor_pay_cont");
        // The gateway screen is passed over, and the failure screen that follows is the one
        // checked.
        Steps.next(driver);
        Activity failure = Steps.next(driver);
        assertTrue(String.valueOf(failure), failure instanceof PaymentFailure);
        assertEquals("FAILED", Payment.of(server.server()).orders.get(0).status);
    }

    @Test
    public void aCardPaymentGoesToTheGatewayForTheChosenPackage() throws Exception {
        // The personalised service's tab, then its Pay Now.
        Activity packages = packagesOn(4, "personalised");
        Payment.Pkg chosen = Payment.pkg(48);
        assertEquals(chosen.tab, String.valueOf(((com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs")).getTabAt(4).getText()));
        assertTrue(StartDriver.shows(StartDriver.view(packages, "personalized_pay_now")));
        StartDriver.click(packages, "personalized_pay_now");
        // The card section is open when the options show, with the chosen package's price; the card payment is for it.
        Activity options = cardPage(chosen, "card-payment");
        StartDriver.click(options, "card_pay_now");
        Activity gateway = Steps.next(driver);
        assertTrue(String.valueOf(gateway), gateway instanceof com.seldenor.upgrade.JusPayActivity);
        assertTrue(gateway.getIntent().getStringExtra("PaymentUrlData").endsWith("/payments/apppayment/mob_payment_redirect.php"));
        // The id is matched between ampersands, so for id 48 a category of 480 or 148 would not
        // match.
        assertTrue(gateway.getIntent().getStringExtra("PAY_POST_DATA"), gateway.getIntent().getStringExtra("PAY_POST_DATA").contains("&category=" + chosen.id + "&"));
    }

    @Test
    public void aTillUMarryPackageChosenIsTheOnePaidFor() throws Exception {
        // Tab index 6 is checked first, then tab 3, which exercises tapping back to an earlier tab
        // in the strip.
        Activity packages = packagesOn(6, "twin-pack");
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs");
        assertEquals(Payment.pkg(267).tab, String.valueOf(tabs.getTabAt(6).getText()));
        for (int id : new int[]{R.id.classic_3, R.id.classic_advantage3, R.id.classic_premium3_cont, R.id.classic_premium3, R.id.subscribe}) {
            assertTrue(packages.getResources().getResourceEntryName(id), StartDriver.shows(onTab(packages, com.seldenor.upgrade.ChooseTwinPackServicesFrag.class, id)));
        }
        assertEquals(Payment.pkg(238).tab, String.valueOf(tabs.getTabAt(3).getText()));
        tap(packages, 3, "till-u-marry");
        for (int id : new int[]{R.id.classic_3_cont, R.id.classic_3, R.id.classic_advantage3_cont, R.id.classic_advantage3, R.id.subscribe1}) {
            assertTrue(packages.getResources().getResourceEntryName(id), StartDriver.shows(onTab(packages, com.seldenor.upgrade.ChooseTillUMarryFrag.class, id)));
        }
        // The advantage package, not the regular one chosen at first.
        Payment.Pkg chosen = Payment.pkg(238);
        // The container is clicked rather than the inner card, since on this page the _cont views
        // take the choice.
        onTab(packages, com.seldenor.upgrade.ChooseTillUMarryFrag.class, R.id.classic_advantage3_cont).performClick();
        StartDriver.idle();
        // This page's subscribe button has its own id, subscribe1.
        android.view.View subscribe = onTab(packages, com.seldenor.upgrade.ChooseTillUMarryFrag.class, R.id.subscribe1);
        assertTrue(StartDriver.shows(subscribe));
        subscribe.performClick();
        Activity options = cardPage(chosen, "till-u-marry-payment");
        StartDriver.click(options, "card_pay_now");
        Activity gateway = Steps.next(driver);
        assertTrue(gateway.getIntent().getStringExtra("PAY_POST_DATA"), gateway.getIntent().getStringExtra("PAY_POST_DATA").contains("&category=" + chosen.id + "&"));
    }

    @Test
    public void theRegistrationsOneMonthPackageIsTheOnePaidFor() throws Exception {
        installUpiApp();
        Steps.loginAs(server, NATIVE);
        // As the registration opens it (RegistrationVerifyfrag): the packages on one page, without tabs.
        driver.start(Steps.intent(UpgradeMain.class).putExtra("parentreg", true).putExtra("ENABLEGAMOOGA", 0).putExtra("source", "86"));
        Activity packages = Steps.next(driver);
        assertTrue(String.valueOf(packages), packages instanceof ChooseUpgradePackages);
        driver.show(packages, "registration-packages");
        // With no tabs the one-month page is still a ChooseOneMonthFrag, so onTab finds it the
        // same way.
        android.view.View payNow = onTab(packages, com.seldenor.upgrade.ChooseOneMonthFrag.class, R.id.tvPayNow);
        assertTrue(StartDriver.shows(payNow));
        payNow.performClick();
        StartDriver.idle();
        Payment.Pkg chosen = Payment.pkg(322);
        Activity options = cardPage(chosen, "registration-payment");
        StartDriver.click(options, "razor_pay_cont");
        List<Payment.Order> orders = Payment.of(server.server()).orders;
        assertTrue(Steps.waitFor(() -> !orders.isEmpty(), Steps.WAIT));
        assertEquals(chosen.id, orders.get(0).pkgId);
    }

    @Test
    public void aPackageListWithoutTabNamesStillLandsOnTheTargetPackage() throws Exception {
        Steps.loginAs(server, NATIVE);
        driver.start(Steps.intent(UpgradeMain.class).putExtra("source", "86"));
        Activity served = Steps.next(driver);
        assertTrue(String.valueOf(served), served instanceof ChooseUpgradePackages);
        // The same packages, but the server names no tabs: the screen's own five tabs show.
        org.json.JSONObject results = new org.json.JSONObject(served.getIntent().getBundleExtra("upgrade_change_plane").getString("APIResults"));
        // An empty PACKAGELIST removes the server's tab names while keeping the other results.
        results.put("PACKAGELIST", new org.json.JSONArray());
        android.os.Bundle plan = new android.os.Bundle();
        plan.putString("APIResults", results.toString());
        Activity packages = driver.start(Steps.intent(ChooseUpgradePackages.class)
                .putExtra("upgrade_change_plane", plan).putExtra("targetPackage", String.valueOf(Payment.pkg(48).id)));
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) StartDriver.view(packages, "package_pager");
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) StartDriver.view(packages, "package_tabs");
        // The pager must land on the tab titled with the app's own assisted_title string, found
        // from the pager's current item.
        assertEquals(packages.getString(R.string.assisted_title), String.valueOf(tabs.getTabAt(pager.getCurrentItem()).getText()));
    }

    @Test
    public void aPaymentWithNoPackageChosenOpensThePackagesWithSegmentationOn() throws Exception {
        Steps.loginAs(server, NATIVE);
        app.prefs.PreferenceHelper prefs = new app.prefs.PreferenceHelper();
        // Stored for the member before UpgradeMain starts, which reads it as it starts.
        prefs.putValue("ENABLESEGMENT", 1, 1);
        try {
            // A payment asked for with no package stored for it: the member chooses one.
            Activity upgrade = driver.start(Steps.intent(UpgradeMain.class).putExtra("payment", "1").putExtra("source", "86"));
            Activity packages = Steps.next(driver);
            assertTrue(String.valueOf(packages), packages instanceof ChooseUpgradePackages);
            // UpgradeMain hands over to the packages screen and finishes itself.
            assertTrue(upgrade.isFinishing());
        } finally {
            // Removed in finally so the preference cannot leak into later tests, even when an
            // assertion fails.
            prefs.remove("ENABLESEGMENT", 1);
        }
    }

    @Test
    public void aUpiPaymentWhoseCheckFailsEndsReportedUnpaid() throws Exception {
        Steps.loginAs(server, MEMBER);
        UPIWebViewActivity upi = (UPIWebViewActivity) driver.start(Steps.intent(UPIWebViewActivity.class));
        try {
            // The server's check of the payment fails (as the app's network client reports it).
            upi.onReceiveError(1384, "1");
            assertTrue(upi.isFinishing());
            // paymentStatusFlag and paymentReasonMsg are static, so the payment page can read them
            // after this screen has finished.
            assertEquals(UPIWebViewActivity.PAYMENT_FAILURE, UPIWebViewActivity.paymentStatusFlag);
            assertEquals(upi.getString(R.string.razor_pay_error), UPIWebViewActivity.paymentReasonMsg);
        } finally {
            // Put back in finally because static fields outlive the activity and would otherwise
            // show a failure to later tests.
            UPIWebViewActivity.paymentStatusFlag = 0;
            UPIWebViewActivity.paymentReasonMsg = "";
        }
    }

    @Test
    public void aBenefitThePackageLacksShowsStruckThrough() throws Exception {
        Activity packages = threeMonths();
        android.view.View card = onTab(packages, com.seldenor.upgrade.ChooseThreeMonthsFrag.class, R.id.classic_advantage3);
        assertTrue(StartDriver.shows(card));
        // Choosing Classic Advantage rebuilds the benefits list for that package, and settling
        // lets that rebuild run.
        card.performClick();
        StartDriver.settle(packages);
        // Classic Advantage lacks what Classic Premium adds ("@^@ Top of search results" on the server).
        android.widget.TextView lacked = (android.widget.TextView) withText(onTab(packages, com.seldenor.upgrade.ChooseThreeMonthsFrag.class, R.id.calssic_benifits_details), "Top of search results");
        assertTrue(StartDriver.shows(lacked));
        android.text.Spanned text = (android.text.Spanned) lacked.getText();
        android.text.style.StrikethroughSpan[] struck = text.getSpans(0, text.length(), android.text.style.StrikethroughSpan.class);
        // Exactly one strike-through span must lie on the text. Its end must be the text's end, so
        // the whole line is struck, though its start is not checked.
        assertEquals(1, struck.length);
        assertEquals(text.length(), text.getSpanEnd(struck[0]));
    }
}

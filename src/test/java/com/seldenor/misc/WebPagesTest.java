package com.seldenor.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SuccessStories;
import com.seldenor.quicktour.DemoView;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.webapps.WebAppsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** Web pages, the web app and the native screens its page events open, the quick tour and the wedding services. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPagesTest {
    /**
     * The member logged in before each test; the privacy and wedding tests read this member's
     * country and city from the server's record.
     */
    private static final String MEMBER = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // A new server for each test, started before the login below because the login goes
        // through it.
        server = StandIn.start();
        Steps.loginAs(server, MEMBER);
    }

    @After
    public void stopServer() {
        // AppState is a singleton, so the base address set by the first test is reset here before
        // the next test runs.
        AppState.getInstance().setWebAppsBaseUrl("");
        server.close();
    }

    @Test
    public void theWebAppLoadsFromTheServerAndItsEventsOpenTheScreensTheyName() throws Exception {
        // As the login leaves it: the web app's base address on the server.
        String base = server.server().baseUrl + "/webviewrevamp/DIRECT/session";
        // Set before UpgradeMain starts, because the assertion below expects the web app's first
        // URL to begin with this base.
        AppState.getInstance().setWebAppsBaseUrl(base);
        driver.start(Steps.intent(UpgradeMain.class));
        Activity webApp = Steps.next(driver);
        assertTrue(String.valueOf(webApp), webApp instanceof WebAppsActivity);
        String loaded = Shadows.shadowOf(StartDriver.webView(webApp.getWindow().getDecorView())).getLastLoadedUrl();
        // The web app opens its page "5" under the base, for example base + "/5/" followed by more
        // path.
        assertTrue(loaded, loaded.startsWith(base + "/5/"));

        // A page event is a JSON object whose event_name picks the native screen to start.
        StartDriver.pageEvent(webApp, "{\"event_name\":\"Menu_HelpCenter\"}");
        assertTrue(String.valueOf(webApp), Steps.next(driver) instanceof HelpCenterActivity);

        StartDriver.pageEvent(webApp, "{\"event_name\":\"Menu_Success\"}");
        Activity stories = Steps.next(driver);
        assertTrue(String.valueOf(stories), stories instanceof SuccessStories);
        // Polls until the stories' text shows or Steps.WAIT runs out; a timeout returns false and
        // fails the assertion.
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(stories).contains("Lakshmi and Venkat"), Steps.WAIT));
        driver.show(stories, "success-stories");

        String survey = server.server().baseUrl + "/survey.php?id=7";
        // The survey address travels in SURVEYURL and must reach WebViewActivity unchanged in its
        // HoroUrlData extra.
        StartDriver.pageEvent(webApp, "{\"event_name\":\"TakeSurvey\",\"SURVEYURL\":\"" + survey + "\"}");
        Activity surveyPage = Steps.next(driver);
        assertTrue(String.valueOf(surveyPage), surveyPage instanceof WebViewActivity);
        assertEquals(survey, surveyPage.getIntent().getStringExtra("HoroUrlData"));
    }

    @Test
    public void theProfilePageShowsTheProfileItOpensWhileItLoads() throws Exception {
        // As the mailbox opens a member's profile in the web app.
        Intent intent = Steps.intent(WebAppsActivity.class)
                .putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, server.server().baseUrl + "/3/profile/")
                .putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)
                .putExtra(Constants.KEY_WEBAPPS_PAGE_DATA, Constants.getPageData("M1000002", server.memberName("M1000002"), "", "30", "5 Ft 10 In", "Chennai", "M"));
        Activity webApp = driver.start(intent);
        // The condition is never true, so this only lets 300 pass while the paused looper runs the
        // pending load.
        Steps.waitFor(() -> false, 300);
        driver.show(webApp, "web-app-profile");
        List<String> shown = StartDriver.visibleText(webApp);
        // Both the member's name from the server and the id passed in the page data must be on
        // screen.
        assertTrue(shown.toString(), shown.contains(server.memberName("M1000002")));
        assertTrue(shown.toString(), shown.contains("M1000002"));
    }

    @Test
    public void aVideoAddedOnThePageIsAnsweredWithTheProfileState() throws Exception {
        // A member who never gave an income (nothing stored under Annual_income) opens the web app.
        Activity webApp = driver.start(Steps.intent(WebAppsActivity.class)
                .putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, server.server().baseUrl + "/webviewrevamp/DIRECT/session/1/"));
        // The event carries "ProfileVideoAdded":"1"; the app answers by loading a javascript: URL
        // into the same web view.
        StartDriver.pageEvent(webApp, "{\"event_name\":\"ProfileVideoAdded\",\"ProfileVideoAdded\":\"1\"}");
        android.webkit.WebView page = StartDriver.webView(webApp.getWindow().getDecorView());
        // The answer is a call to appCallbackFunc, and the next line checks that it echoes the
        // event's key and value.
        assertTrue(Steps.waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl().startsWith("javascript:appCallbackFunc("), Steps.WAIT));
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().contains("\"ProfileVideoAdded\":\"1\""));
    }

    /** HomeScreen's drawer opened, then its group and the entry that show these texts clicked. */
    private static void fromTheDrawer(Activity home, String group, String entry) {
        // Opens the drawer and lets it settle; the group row is clicked before the entry, and the
        // loop idles after each click so the next row is present.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        StartDriver.drawerRow(home, group).performClick();
        StartDriver.idle();
        StartDriver.drawerRow(home, entry).performClick();
        StartDriver.idle();
    }

    @Test
    public void thePrivacyPageOpensInTheWebView() throws Exception {
        Activity home = driver.start(Steps.intent(HomeScreen.class));
        fromTheDrawer(home, home.getString(R.string.lp_help), home.getString(R.string.privacy_policy));
        Activity page = Steps.next(driver);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        // The policy for the member's country, as the login left it.
        String url = "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?COUNTRYCODE=" + server.member(MEMBER).country + "&APPTYPE=" + Constants.APPTYPE;
        assertEquals(url, Shadows.shadowOf(StartDriver.webView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void theQuickTourPagesThroughItsStepsAndCloses() throws Exception {
        Activity tour = driver.start(Steps.intent(DemoView.class));
        // The tour opens on the page that shows demo6.
        assertTrue(StartDriver.visibleText(tour).contains(tour.getString(R.string.demo6)));
        ((ViewPager) tour.findViewById(R.id.view_pager1)).setCurrentItem(5);
        Steps.waitFor(() -> false, 300);
        assertTrue(StartDriver.visibleText(tour).contains(tour.getString(R.string.demo11)));
        driver.show(tour, "quick-tour");
        StartDriver.click(tour, "skip");
        // Skip ends the tour by finishing the activity.
        assertTrue(tour.isFinishing());
    }

    @Test
    public void theWeddingServicesAreTheServersTabs() throws Exception {
        HomeScreen home = (HomeScreen) driver.start(Steps.intent(HomeScreen.class));
        // Waits until HomeScreen has filled its wedding service list, so the services screen has
        // entries to show.
        assertTrue(Steps.waitFor(() -> !home.weddingservicelist.isEmpty(), Steps.WAIT));
        fromTheDrawer(home, home.getString(R.string.lp_weddingservice_partner), home.getString(R.string.lp_wedding_service));
        Activity services = Steps.next(driver);
        assertTrue(String.valueOf(services), services instanceof WeddingServiceActivity);
        driver.show(services, "wedding-services");
        List<String> shown = StartDriver.visibleText(services);
        // Each expected tab name is matched ignoring case against the visible text.
        for (String name : new String[]{"Mandaps", "Photography", "Bazaar"}) assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.equalsIgnoreCase(name)));
        // The first service's page, for the member's city.
        String loaded = Shadows.shadowOf(StartDriver.webView(services.getWindow().getDecorView())).getLastLoadedUrl();
        String first = server.server().baseUrl + "/weddingservices/matrimonymandaps?city=" + server.member(MEMBER).city;
        // The first tab loads the mandaps page for the member's city; startsWith allows more
        // parameters after the utm_source one.
        assertTrue(loaded, loaded.startsWith(first + "&utm_source=BM-APP-DASHMENU"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndTheWebAppsOwnLinksStayInIt() throws Exception {
        String base = server.server().baseUrl + "/webviewrevamp/DIRECT/session";
        Activity webApp = driver.start(Steps.intent(WebAppsActivity.class).putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, base + "/1/"));
        android.webkit.WebView page = StartDriver.webView(webApp.getWindow().getDecorView());
        // Drains every intent started so far, so the next getNextStartedActivity returns only the
        // one the links cause.
        while (Shadows.shadowOf(webApp).getNextStartedActivity() != null) {
        }
        // The member taps a link of the page: one to another of the web app's pages, then one to another site.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, base + "/3/");
        // A link under the web app's own base loads in the same web view.
        assertEquals(base + "/3/", Shadows.shadowOf(page).getLastLoadedUrl());
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://news.example.org/today");
        // The other site's link leaves the last loaded URL unchanged and instead starts an
        // ACTION_VIEW intent for that address.
        assertEquals(base + "/3/", Shadows.shadowOf(page).getLastLoadedUrl());
        Intent browser = Shadows.shadowOf(webApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example.org/today", browser.getDataString());
    }
}

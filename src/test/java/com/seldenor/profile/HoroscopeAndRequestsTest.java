package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.WebViewActivity;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.enlargePhoto.EnlargePhoto;

import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.Comm;

/**
 * The horoscope match, a request for a hidden detail, the relationship manager of an assisted
 * member and the enlarged photos, each from the profile page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class HoroscopeAndRequestsTest {
    private static final String ARJUN = "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India";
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
    public void theHoroscopeMatchOpensThePaidMembersReportAndOffersTheUpgradeToOthers() throws Exception {
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        StartDriver.click(page, "vpViewHoroscope");
        Intent promo = null;
        for (long end = System.currentTimeMillis() + Pages.WAIT; promo == null && System.currentTimeMillis() < end; ) {
            driver.waitFor(() -> false, 200);
            promo = Pages.started();
        }
        assertEquals(ActivityContextualPromo.class.getName(), promo.getComponent().getClassName());
        assertTrue(promo.getStringExtra("CommonMsg").contains("Arjun Kumar's horoscope compatibility report"));

        // Vikram made paid by the test's own call.
        server.member("M1000005").paid = true;
        server.loginAs("M1000005");
        Activity paid = Pages.loaded(driver, "M1000001", "28 Yrs, 5 Ft 3 In, Chennai, Tamil Nadu, India");
        StartDriver.click(paid, "vpViewHoroscope");
        Intent report = null;
        for (long end = System.currentTimeMillis() + Pages.WAIT; report == null && System.currentTimeMillis() < end; ) {
            driver.waitFor(() -> false, 200);
            report = Pages.started();
        }
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        // The report page the web view loads is the two members' match, worked out from their stars (Hastham and Rohini).
        Activity web = driver.start(report);
        android.webkit.WebView view = (android.webkit.WebView) StartDriver.view(web, "common_webView");
        assertTrue(driver.waitFor(() -> String.valueOf(org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl()).endsWith("/horoscope/match/M1000005/M1000001"), Pages.WAIT));
        // The web view takes the page below the toolbar (Robolectric's web view keeps no frame of its own: the area it fills is checked).
        assertTrue(view.isShown() && view.getMeasuredHeight() > 0 && StartDriver.shows((android.view.View) view.getParent()));
        String html = page(view);
        assertTrue(html, html.contains("<h1>Horoscope match of Vikram Reddy and Priya Raman</h1><p>Match: 30 out of 100</p>"));
        assertTrue(html, html.contains("<td>Star</td><td>Hastham</td>") && html.contains("<td>Star</td><td>Rohini</td>"));
    }

    /** The page a web view loaded, fetched as it fetches it. */
    private static String page(android.webkit.WebView view) throws java.io.IOException {
        java.net.URLConnection loaded = new java.net.URL(org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl()).openConnection();
        loaded.setRequestProperty("Accept", "text/html");
        try (java.io.InputStream in = loaded.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aRequestForAHiddenDetailReachesTheMember() throws Exception {
        // Priya opens Arjun's profile from the first card of her dashboard's all-matches row; the pager builds the next member's page too.
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        View[] row = new View[1];
        assertTrue(driver.waitFor(() -> (row[0] = home.findViewById(R.id.dash_row_list).findViewWithTag(1403)) != null && row[0].isShown(), Pages.WAIT));
        RecyclerView cards = row[0].findViewById(R.id.dash_row_items);
        View card = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        // She scrolls the dashboard down to the row.
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        StartDriver.idle();
        assertTrue(StartDriver.shows(card));
        while (!card.isClickable()) card = (View) card.getParent();
        card.performClick();
        StartDriver.idle();
        Activity page = driver.next();
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains(ARJUN), Pages.WAIT));
        View link = StartDriver.withText(page.getWindow().getDecorView(), "Request gothra");
        // She scrolls the page down to the link.
        link.requestRectangleOnScreen(new Rect(0, 0, link.getWidth(), link.getHeight()), true);
        StartDriver.idle();
        assertTrue(StartDriver.visibleText(page).toString(), StartDriver.shows(link));
        link.performClick();
        StartDriver.idle();
        Pages.yes();
        // The label of the page it was sent from now says it is requested.
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.withText(page.getWindow().getDecorView(), "Requested gothra")), Pages.WAIT));
        assertEquals(1, server.server().comms.stream().filter(c -> c.type.equals(Comm.REQUEST) && c.from.equals("M1000001")
                && c.to.equals("M1000002") && c.requestType.equals("96")).count());
    }

    @Test
    public void aPhotoPasswordRequestIsApprovedFromTheProfile() throws Exception {
        Comm request = server.server().send("M1000002", "M1000001", Comm.REQUEST, "");
        request.requestType = "48";
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        StartDriver.click(page, "vpYesBtn");
        Activity dialog = driver.next();
        assertTrue(String.valueOf(dialog), dialog instanceof ViewCmmnDialogActivity);
        StartDriver.click(dialog, "cmmn_yes");
        assertTrue(driver.waitFor(() -> request.status == Comm.ACCEPTED, Pages.WAIT));
    }

    @Test
    public void anAssistedMembersRelationshipManagerCanBeReached() throws Exception {
        // Vikram, made paid by the test's own call, is an assisted member.
        server.member("M1000005").paid = true;
        Activity page = Pages.loaded(driver, "M1000005", "32 Yrs, 6 Ft 0 In, Hyderabad, Andhra Pradesh, India");
        StartDriver.click(page, "vpRMContact");
        assertTrue(driver.waitFor(() -> "1800-000-0003".contentEquals(((TextView) Pages.dialog().findViewById(R.id.Rm_number)).getText()), Pages.WAIT));
        Pages.dialog().findViewById(R.id.call_back).performClick();
        assertTrue(driver.waitFor(() -> "M1000005".equals(server.member("M1000001").details.get("RMCALLBACK")), Pages.WAIT));
    }

    @Test
    public void tappingThePhotoEnlargesTheMembersPhotosAndAnInterestGoesFromThere() throws Exception {
        Activity photos = arjunEnlargesMeerasPhotos();
        StartDriver.click(photos, "yesbtn");
        Pages.wait(java.time.Duration.ofSeconds(5));
        assertTrue(driver.waitFor(() -> server.server().comms.stream().anyMatch(c -> c.type.equals(Comm.INTEREST)
                && c.from.equals("M1000002") && c.to.equals("M1000012")), Pages.WAIT));
    }

    @Test
    public void anInterestUndoneFromTheEnlargedPhotosIsNotSent() throws Exception {
        Activity photos = arjunEnlargesMeerasPhotos();
        // Her profile was opened by her ID, from no list: the shared list is empty.
        AppState.getInstance().Basiclist = new java.util.ArrayList<>();
        StartDriver.click(photos, "yesbtn");
        StartDriver.click(photos, "my_ei_undo");
        Pages.wait(java.time.Duration.ofSeconds(5));
        assertTrue(StartDriver.shows(StartDriver.view(photos, "yesbtn")));
        assertTrue(server.server().comms.stream().noneMatch(c -> c.type.equals(Comm.INTEREST)
                && c.from.equals("M1000002") && c.to.equals("M1000012")));
    }

    @Test
    public void anInterestRefusedFromTheEnlargedPhotosShowsTheServersMessage() throws Exception {
        Activity photos = arjunEnlargesMeerasPhotos();
        // Her profile was opened by her ID, from no list: the shared list is empty. Meanwhile she blocks him.
        AppState.getInstance().Basiclist = new java.util.ArrayList<>();
        server.member("M1000012").blocked.add("M1000002");
        StartDriver.click(photos, "yesbtn");
        Pages.wait(java.time.Duration.ofSeconds(5));
        assertTrue(StartDriver.lastToast(), driver.waitFor(() -> StartDriver.lastToast().endsWith("does not accept interests or messages from you"), Pages.WAIT));
    }

    @Test
    public void aMessageTappedTwiceFromTheEnlargedPhotosGoesOnce() throws Exception {
        // Arjun made paid by the test's own call: the enlarged photos offer him the message.
        server.member("M1000002").paid = true;
        Activity photos = arjunEnlargesMeerasPhotos();
        StartDriver.click(photos, "actionMsg");
        StartDriver.click(photos, "actionMsg");
        Pages.wait(java.time.Duration.ofSeconds(5));
        assertTrue(driver.waitFor(() -> server.server().comms.stream().anyMatch(c -> c.type.equals(Comm.MESSAGE)
                && c.from.equals("M1000002") && c.to.equals("M1000012")), Pages.WAIT));
        Pages.wait(java.time.Duration.ofSeconds(5));
        java.util.List<Comm> sent = server.server().comms.stream().filter(c -> c.type.equals(Comm.MESSAGE)
                && c.from.equals("M1000002") && c.to.equals("M1000012")).collect(java.util.stream.Collectors.toList());
        assertEquals(1, sent.size());
        // With no saved draft it goes with the default mailer text.
        assertEquals(photos.getString(R.string.mailer_def_temp), sent.get(0).text);
    }

    @Test
    public void aPaidMemberSeesTheMembersHoroscope() throws Exception {
        // Vikram made paid by the test's own call.
        server.member("M1000005").paid = true;
        server.loginAs("M1000005");
        Activity page = Pages.loaded(driver, "M1000001", "28 Yrs, 5 Ft 3 In, Chennai, Tamil Nadu, India");
        Pages.menu(page, "vp_horoscope");
        Activity horoscope = driver.next();
        assertTrue(String.valueOf(horoscope), horoscope instanceof HoroDialogActivity);
        android.webkit.WebView view = (android.webkit.WebView) StartDriver.view(horoscope, "horo_view");
        assertTrue(driver.waitFor(() -> String.valueOf(org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl()).endsWith("/horoscope/M1000001"), Pages.WAIT));
        assertTrue(StartDriver.visibleText(horoscope).contains("Horoscope of Priya Raman (M1000001)"));
        // The page the web view loads holds her horoscope: her star.
        String html = page(view);
        assertTrue(html, html.contains("<td>Star</td><td>Rohini</td>"));
    }

    /** Arjun opens Meera's profile and taps her photo: her enlarged photos, both loaded. */
    private Activity arjunEnlargesMeerasPhotos() throws Exception {
        server.loginAs("M1000002");
        Activity page = Pages.loaded(driver, "M1000012", "27 Yrs, 5 Ft 4 In, Chennai, Tamil Nadu, India");
        StartDriver.click(page, "vpFullProfDetails");
        Activity photos = driver.next();
        assertTrue(String.valueOf(photos), photos instanceof EnlargePhoto);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) StartDriver.view(photos, "viewPager");
        assertTrue(driver.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, Pages.WAIT));
        return photos;
    }
}

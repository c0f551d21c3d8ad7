/*
 * Opens member profiles through the app's own entry points and checks what the page shows against
 * the server's data, that the server records each view, and paging through a list. Tests reach the
 * page through Pages.loaded, through Constants.callViewProfile with a list in AppState, or by
 * tapping a Discover card, and poll with driver.waitFor because loading needs the paused main
 * looper to run. One test draws top bars into bitmaps to read their colour, showing the profile's
 * see-through bar does not carry over to the home screen.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import model.BasicProfile;

/** Viewing a profile: the page of one member, and paging through the list that opened it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ViewProfileTest {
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
    public void theProfileShowsTheServersDetailsOfTheMemberAndTheViewIsRecorded() throws Exception {
        // Pages.loaded returns only once the basic line is on screen, so the text checks below
        // need no wait.
        Activity page = Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        assertTrue(String.valueOf(page), page instanceof ViewProfileNewActivity);
        driver.show(page, "profile-arjun");
        List<String> shown = StartDriver.visibleText(page);
        assertTrue(shown.toString(), shown.contains("Arjun Kumar"));
        assertTrue(shown.toString(), shown.contains("M1000002"));
        assertTrue(shown.toString(), shown.contains("Iyer"));
        assertTrue(shown.toString(), shown.contains("Rs 10 - 15 Lakhs"));
        assertTrue(shown.toString(), shown.contains("24 - 30 Yrs"));
        // The view record lands after the page shows, so it is polled.
        assertTrue(driver.waitFor(() -> server.member("M1000002").viewedBy.contains("M1000001"), Pages.WAIT));

        // The page's bar is see-through; the next screen's bar keeps its colour.
        assertEquals(0, barColour(page.findViewById(com.seldenor.R.id.toolbar)));
        // The home screen is started after the profile page, and its action bar must still draw
        // themegreen.
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        driver.show(home, "home-after-profile");
        assertEquals(ContextCompat.getColor(home, com.seldenor.R.color.themegreen), barColour(home.findViewById(androidx.appcompat.R.id.action_bar_container)));
    }

    /** The colour a top bar shows at its top left corner, as drawn. */
    private static int barColour(View bar) {
        // Draws the bar into a bitmap of its own size; the view must already be laid out, since a
        // zero width or height makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // A pixel value of 0 is fully transparent, which is what the profile bar check expects.
        return drawn.getPixel(1, 1);
    }

    @Test
    public void pagingThroughTheListShowsTheNextMember() throws Exception {
        // Only ID and name go into Basiclist; callViewProfile with position 0 opens its first
        // entry, and the pager fetches each member from the server.
        ArrayList<BasicProfile> list = new ArrayList<>();
        for (String id : new String[]{"M1000002", "M1000006"}) {
            BasicProfile p = new BasicProfile();
            p.MATRIID = id;
            p.NAME = server.memberName(id);
            list.add(p);
        }
        AppState.getInstance().Basiclist = list;
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.position = 0;
        data.page_type = 1024;
        // Same entry point Pages.open uses, with 1 as its last argument where Pages.open passes 2.
        Constants.callViewProfile(RuntimeEnvironment.getApplication(), data, false, 1);
        ViewProfileNewActivity page = (ViewProfileNewActivity) driver.next();
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains("30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India"), Pages.WAIT));
        // Moving the pager to index 1 loads the second list member and records that view.
        page.vpViewpager.setCurrentItem(1);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains("29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India"), Pages.WAIT));
        assertEquals(1, page.vpViewpager.getCurrentItem());
        assertTrue(driver.waitFor(() -> server.member("M1000006").viewedBy.contains("M1000001"), Pages.WAIT));
    }

    @Test
    public void similarAndAlsoViewedProfilesComeFromTheDataSet() throws Exception {
        // Kavya viewed Arjun and Vikram, so members who viewed Arjun also viewed Vikram.
        server.member("M1000002").viewedBy.add("M1000003");
        server.member("M1000005").viewedBy.add("M1000003");
        Activity page = Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        String alsoViewed = page.getString(com.seldenor.R.string.profile_also_viewed_title);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains(alsoViewed), Pages.WAIT));
        List<String> shown = StartDriver.visibleText(page);
        assertTrue(shown.toString(), shown.contains(page.getString(com.seldenor.R.string.profile_similar_title)));
        assertTrue(shown.toString(), shown.contains("Karthik Iyer"));
        // Some occurrence of the also-viewed member's name must come after the also-viewed title,
        // so the lastIndexOf check still passes if the name also appears earlier in the list.
        assertTrue(shown.toString(), shown.lastIndexOf("Vikram Reddy") > shown.indexOf(alsoViewed));
    }

    @Test
    public void aDiscoverProfileTappedOnAProfileOpensThatMember() throws Exception {
        // Her dashboard brings her partner preference, which the profile's Discover list is asked with.
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // Waits for dash_stats so the dashboard, and with it the partner preference, has loaded
        // before the profile opens.
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "dash_stats") != null, Pages.WAIT));
        // As in a new process: a search's result screen opened by an earlier test leaves this set.
        com.seldenor.AppState.getInstance().fromSearchResultActivity = false;
        // Anand is older than she looks for, so none of her Discover members is he.
        Activity page = Pages.loaded(driver, "M1000010", "Anand Rao");
        androidx.recyclerview.widget.RecyclerView discover = page.findViewById(com.seldenor.R.id.vpDiscoverSmililarProfiles);
        // The Discover list fills after the profile; a shown list with at least one card is needed
        // before getChildAt(0).
        assertTrue(driver.waitFor(() -> discover.isShown() && discover.getChildCount() > 0, Pages.WAIT));
        View card = discover.getChildAt(0);
        // The card may shorten the name with "..."; removing the dots leaves a prefix that the
        // opened page's first text must start with.
        String name = ((android.widget.TextView) card.findViewById(com.seldenor.R.id.view_similar_name)).getText().toString().replace("...", "");
        card.performClick();
        StartDriver.idle();
        Activity opened = driver.next();
        assertTrue(String.valueOf(opened), opened instanceof ViewProfileNewActivity);
        // The page opened is that member's: the name heads it.
        assertTrue(name, driver.waitFor(() -> !StartDriver.visibleText(opened).isEmpty() && StartDriver.visibleText(opened).get(0).startsWith(name), Pages.WAIT));
    }
}

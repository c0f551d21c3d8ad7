package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldenor.PopupHighlightPager;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.matches.MatchesTabsTest;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import standin.Comm;
import standin.Matching;
import standin.Member;

/** The dashboard HomeScreen opens on: its rows, counts and profile-completion cards, from the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class DashboardTest {
    private static final long WAIT = 30000;
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Activity home(String member) {
        server.loginAs(member);
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
    }

    /** The dashboard row of a request type, once it shows. */
    private RecyclerView row(Activity home, int type) {
        View[] row = new View[1];
        assertTrue("no row " + type, driver.waitFor(() -> (row[0] = home.findViewById(R.id.dash_row_list).findViewWithTag(type)) != null
                && row[0].isShown(), WAIT));
        return row[0].findViewById(R.id.dash_row_items);
    }

    /** The names on a row's cards, scrolling through all of them. */
    private static List<String> names(RecyclerView items) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            StartDriver.idle();
            names.add(((TextView) items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static String title(RecyclerView items) {
        return ((TextView) ((View) items.getParent()).findViewById(R.id.dash_row_title)).getText().toString();
    }

    @Test
    public void loggedInMemberSeesTheirRowsAndCounts() throws Exception {
        // Vikram and Suresh made paid by the test's own call: the premium row's men.
        server.member("M1000005").paid = true;
        server.member("M1000011").paid = true;
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);

        // New matches: men who meet Priya's preference and registered this week; premium: the paid men.
        RecyclerView fresh = row(home, 1386);
        assertEquals(home.getString(R.string.home_row_new, 2), title(fresh));
        assertEquals(List.of("Karthik Iyer", "Rohan Sharma"), names(fresh));
        assertEquals(List.of("Vikram Reddy", "Suresh Pillai"), names(row(home, 1389)));

        // The counts on the bottom navigation: interests awaiting her reply, unread notifications.
        long awaiting = server.server().comms.stream().filter(c -> c.to.equals("M1000001") && c.type.equals(Comm.INTEREST) && c.status == Comm.PENDING).count();
        BottomNavigationView nav = home.findViewById(R.id.home_bottom_nav);
        assertTrue(driver.waitFor(() -> nav.getBadge(R.id.action_mailbox) != null, WAIT));
        assertEquals(awaiting, nav.getBadge(R.id.action_mailbox).getNumber());
        assertEquals(server.member("M1000001").notifications.size(), nav.getBadge(R.id.action_notification).getNumber());

        // The match of the day: one of the men of her preference.
        TextView mod = home.findViewById(R.id.dash_mod);
        assertTrue(driver.waitFor(mod::isShown, WAIT));
        String match = HomeScreen.MATCHOFTHEDAYLIST.get(0).MATRIID;
        assertTrue(match, Matching.list(server.server(), server.member("M1000001"), Matching.ALL).contains(server.member(match)));
        assertTrue(mod.getText().toString().contains(server.memberName(match)));
        // The daily recommendations (the matches area's daily list).
        assertTrue(driver.waitFor(() -> home.findViewById(R.id.dash_daily_list).isShown(), WAIT));
        driver.show(home, "dashboard");
    }

    @Test
    public void rowsFollowWhatOthersDid() {
        // Arjun shortlisted Priya and viewed her profile; she shortlisted Vikram.
        server.member("M1000002").shortlist.add("M1000001");
        server.member("M1000001").viewedBy.add("M1000002");
        server.member("M1000001").shortlist.add("M1000005");
        Activity home = home("M1000001");
        assertEquals(List.of("Arjun Kumar"), names(row(home, 1300)));
        assertEquals(List.of("Arjun Kumar"), names(row(home, 1390)));
        assertEquals(List.of("Vikram Reddy"), names(row(home, 1016)));
        assertEquals(1, HomeScreen.SHORTLISTTOEILIST.size());
        assertEquals("M1000005", HomeScreen.SHORTLISTTOEILIST.get(0).PROFILE.MATRIID);
    }

    /** Taps a view as a finger would, once it shows: the click goes to the nearest view that takes clicks. */
    private static void tap(View view) {
        assertTrue(view + " does not show", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        StartDriver.idle();
    }

    /** The member whose profile a tap on the name of a row's card opened. */
    private static String profileOpenedBy(RecyclerView items, int position) {
        tap(items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName));
        Intent profile = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.seldenor.view.viewProfile.ViewProfileNewActivity", profile.getComponent().getClassName());
        Bundle details = profile.getBundleExtra("vpdetails");
        details.setClassLoader(ViewProfileIntentData.class.getClassLoader());
        return ((ViewProfileIntentData) details.getParcelable("parcelVpData")).MatriId;
    }

    @Test
    public void aCardOpensItsProfileAndTheLastOneTheWholeList() {
        // Priya widens her preference (26 to 38, any marital status and religion): the nine men who look for her are her mutual matches.
        Member priya = server.member("M1000001");
        priya.ppAgeFrom = 26;
        priya.ppAgeTo = 38;
        priya.ppMaritalStatus.clear();
        priya.ppReligion.clear();
        // Vikram and Suresh made paid by the test's own call: the premium row's men.
        server.member("M1000005").paid = true;
        server.member("M1000011").paid = true;
        Activity home = home("M1000001");
        assertEquals("M1000006", profileOpenedBy(row(home, 1386), 0));
        // Rohan, the last of the two new matches, is a plain card: it opens his profile too.
        assertEquals("M1000009", profileOpenedBy(row(home, 1386), 1));
        assertEquals("M1000002", profileOpenedBy(row(home, 1403), 0));
        assertEquals("M1000005", profileOpenedBy(row(home, 1389), 0));

        // The card of Arjun's interest awaiting her reply: contacting him is a premium member's.
        RecyclerView promos = home.findViewById(R.id.dash_promo_list);
        assertTrue(driver.waitFor(() -> promos.findViewHolderForAdapterPosition(0) != null, WAIT));
        tap(promos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.promoBtn));
        assertEquals("com.seldenor.upgrade.UpgradeMain", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The mutual matches' cards have no "+N more" tile: the last of the eight shown, Anand, opens his profile.
        RecyclerView mutual = row(home, 1500);
        assertEquals(home.getString(R.string.home_row_mutual, 9), title(mutual));
        int lastMutual = mutual.getAdapter().getItemCount() - 1;
        mutual.scrollToPosition(lastMutual);
        StartDriver.idle();
        assertEquals("M1000010", profileOpenedBy(mutual, lastMutual));

        // Nine men look for Priya: the row shows eight, the last is the "+ 2 more" tile that opens the matches tab of them with all nine.
        RecyclerView lookingForMe = row(home, 1501);
        assertEquals(home.getString(R.string.home_row_looking_for_me, 9), title(lookingForMe));
        int last = lookingForMe.getAdapter().getItemCount() - 1;
        lookingForMe.scrollToPosition(last);
        StartDriver.idle();
        TextView more = lookingForMe.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tvmore);
        assertEquals("+ 2 more", more.getText().toString());
        tap(more);
        List<String> all = List.of("Arjun Kumar", "Rahul Nair", "Vikram Reddy", "Karthik Iyer", "Sanjay Menon", "Imran Khan", "Rohan Sharma", "Anand Rao", "Suresh Pillai");
        assertTrue(MatchesTabsTest.listed(home).toString(), driver.waitFor(() -> MatchesTabsTest.listed(home).equals(all), WAIT));
        assertTrue(StartDriver.visibleText(home).toString(), StartDriver.visibleText(home).contains("9 Members looking for you"));
    }

    @Test
    public void aProfileCompletionCardSavesItsValue() {
        // Her siblings are given already (Robolectric's spinner calls back on every setSelection, which the siblings card's reset loops on).
        server.member("M1000001").details.put("brothers", "1");
        Activity home = home("M1000001");
        ViewPager cards = home.findViewById(R.id.dash_pcs_pager);
        assertTrue(driver.waitFor(cards::isShown, WAIT));
        int father = -1;
        for (int i = 0; i < HomeScreen.profileComp.size(); i++) if (HomeScreen.profileComp.get(i).button_action == 5) father = i;
        assertTrue(father >= 0);
        int before = HomeScreen.profileComp.size();
        cards.setCurrentItem(father, false);
        StartDriver.idle();
        View card = cards.findViewWithTag(father);

        // Nothing chosen: the card's own message, and nothing is sent.
        card.findViewById(R.id.submit_data).performClick();
        StartDriver.idle();
        assertEquals(home.getString(R.string.pcs_warning_father_sel), StartDriver.lastToast());

        ((Spinner) card.findViewById(R.id.spinner_det1)).setSelection(2);
        StartDriver.idle();
        card.findViewById(R.id.submit_data).performClick();
        Member priya = server.member("M1000001");
        assertTrue(driver.waitFor(() -> "2".equals(priya.details.get("fatherocc")), WAIT));
        assertTrue(driver.waitFor(() -> HomeScreen.profileComp.size() == before - 1, WAIT));
    }

    @Test
    public void suggestionsPageThroughInThePopup() {
        // Ganesh is of Priya's mother tongue but outside her preference (older than 35): a suggestion, like Arjun.
        Activity home = home("M1000001");
        RecyclerView suggested = row(home, 1287);
        assertEquals(List.of("Ganesh Subramanian"), names(suggested));
        suggested.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity popup = driver.next();
        assertTrue(String.valueOf(popup), popup instanceof PopupHighlightPager);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(popup).contains("(M1000015)"), WAIT));
        assertTrue(StartDriver.visibleText(popup).contains("Profile similar to Arjun Kumar"));
    }
}

/*
 * Tests drive the help centre, feedback, rating, abuse report and rewards screens under
 * Robolectric with a paused main looper, against a server started before each test and closed
 * after it. Each test logs a member in, either through the launcher with StartLogin or directly
 * with Steps.loginAs, then reaches a screen by drawer rows or by starting its activity. Views are
 * found and clicked by id name through StartDriver, and StartDriver.idle or settle runs the work
 * those clicks post. Steps.next hands over each newly started activity, and
 * StartDriver.returnResult passes a finished activity's result back to its caller. Assertions
 * check both what the screen shows and what the server recorded, read through misc().
 */
package com.seldenor.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.Freshchat;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.FeedBack;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.rewards.RewardsActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.ui.RateUsReviewActivity;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.Misc;

/** Help and feedback, rating, safety and rewards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MiscTest {
    /**
     * Member id that most tests log in as; the rewards tests also use it as the key of the
     * server's reward points.
     */
    private static final String MEMBER = "M1000001";
    /**
     * Replaced in startServer before every test and closed in stopServer, so feedback, ratings,
     * reports and points never carry over from one test to the next.
     */
    private StandIn server;
    /**
     * Tracks the activities each test starts; Steps.next(driver) and driver.next() read the next
     * one from it.
     */
    private final StartDriver driver = new StartDriver();

    /**
     * JUnit runs this before each test method, so every test gets its own server.
     */
    @Before
    public void startServer() {
        server = StandIn.start();
    }

    /**
     * JUnit runs this after each test, including one whose assertion failed, so the server is
     * always closed.
     */
    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Wraps the current test's server, so assertions read only the feedback, ratings, reports and
     * reward points this test caused.
     */
    private Misc misc() {
        return Misc.of(server.server());
    }

    /** Clicks the drawer row (or group entry) that shows text. */
    private static void clickRow(Activity home, String text) {
        // Returns null when no row shows that text; the assertion below then names the missing row
        // rather than failing with a NullPointerException.
        View row = StartDriver.drawerRow(home, text);
        assertNotNull("no drawer row " + text, row);
        row.performClick();
        // With the looper paused, the click's posted work, such as opening a group or starting an
        // activity, runs only here.
        StartDriver.idle();
    }


    /** The member logged in from the launcher, the dashboard's statistics shown, then the drawer's help centre. */
    private Activity helpCentre(String member) throws Exception {
        // Goes through the launcher's login, so the home screen is built from the login's reply
        // and not from preset state.
        Activity home = StartLogin.login(driver, server, member, null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        // The statistics card shows that the dashboard has loaded; opening the drawer before this
        // point could race with its loading.
        assertTrue(Steps.waitFor(() -> StartDriver.view(home, "dash_stats") != null, Steps.WAIT));
        StartDriver.click(home, "home_menu_button");
        // Lets the drawer finish opening, so its rows are laid out before they are looked up by
        // text.
        StartDriver.settle(home);
        // The Help entry opens its group first; the Help Center row inside that group can be found
        // only after this click.
        clickRow(home, home.getString(R.string.lp_help));
        clickRow(home, home.getString(R.string.Help_Center));
        Activity help = Steps.next(driver);
        assertTrue(String.valueOf(help), help instanceof HelpCenterActivity);
        return help;
    }

    /** The view with that id, checked to show on the screen with a size, clicked. */
    private static void tap(Activity activity, String idName) {
        View view = StartDriver.view(activity, idName);
        assertNotNull(idName + " does not show", view);
        // Stricter than StartDriver.click: the view must have a non-zero size and a visible
        // rectangle on screen, so a view that is laid out but scrolled away or collapsed fails
        // here instead of taking the click.
        assertTrue(idName + " takes no room on the screen", view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect()));
        view.performClick();
        StartDriver.idle();
    }

    @Test
    public void feedbackSentFromTheHelpCentreIsKeptByTheServer() throws Exception {
        // The help centre is reached the way a member reaches it, through the drawer.
        Activity help = helpCentre(MEMBER);
        // The helpline the login's reply named.
        assertTrue(StartDriver.visibleText(help).toString(), StartDriver.visibleText(help).contains(help.getString(R.string.pay_assistance_help, standin.DataSet.HELPLINE_PAYMENT)));
        StartDriver.click(help, "layout_feedback");
        Activity feedback = Steps.next(driver);
        assertTrue(String.valueOf(feedback), feedback instanceof FeedBack);
        // The care number to call, as the login's reply named it.
        assertEquals(standin.DataSet.HELPLINE_PAYMENT, ((TextView) StartDriver.view(feedback, "feedback_helpline_no")).getText().toString());
        // The text is long enough to pass the form's minimum length, unlike the one in the
        // short-feedback test.
        String text = "The matches I am shown are relevant to me";
        StartDriver.type(feedback, "feedback_edt", text);
        StartDriver.click(feedback, "feedback_btn");
        // The success view exists only after the server has answered, so the kept record can be
        // read right after this wait.
        assertTrue(Steps.waitFor(() -> StartDriver.view(feedback, "feedback_success") != null, Steps.WAIT));
        driver.show(feedback, "feedback-sent");
        // Each kept feedback is an array with the member id at index 0 and the text at index 1.
        String[] kept = misc().feedback.get(0);
        assertEquals(MEMBER, kept[0]);
        assertEquals(text, kept[1]);
    }

    @Test
    public void theHelpCentresFaqOpensTheSupportFaqs() throws Exception {
        // Reset before the help centre opens, so that shownScreen records only what this test's
        // tap shows.
        Freshchat.resetUser(RuntimeEnvironment.getApplication());
        Activity help = helpCentre(MEMBER);
        tap(help, "layout_faq");
        assertEquals("faqs", Freshchat.getInstance(help).shownScreen);
    }

    @Test
    public void aPaidMembersHelpCentreChatOpensTheSupportConversation() throws Exception {
        Freshchat.resetUser(RuntimeEnvironment.getApplication());
        // A paid member's support chat is the support team's (the server's CHATBOTENABLESTATUS 0): Vikram, made paid by the test's own call.
        server.member("M1000005").paid = true;
        Activity help = helpCentre("M1000005");
        tap(help, "layout_chat");
        assertEquals("conversations", Freshchat.getInstance(help).shownScreen);
        // A paid member's chat opens the SDK's conversation screen and starts no activity of the
        // app.
        assertEquals(null, driver.next());
    }

    @Test
    public void theChatbotOpensFromTheDashboardsSupportCardAndTheHelpCentresChat() throws Exception {
        Freshchat.resetUser(RuntimeEnvironment.getApplication());
        // The chatbot page's address is built from this test's server base URL, so the loaded-URL
        // checks below also prove which server the app asked.
        String chatbot = server.server().baseUrl + "/chatassist";
        Activity home = StartLogin.login(driver, server, MEMBER, null);
        // A free member's support chat is the chatbot: the dashboard shows its card.
        assertTrue(Steps.waitFor(() -> StartDriver.view(home, "dash_support_list") != null, Steps.WAIT));
        // The first child of the support list is the chatbot card; its size and visible-rectangle
        // check stands in for tap, which needs an id name.
        View card = ((RecyclerView) home.findViewById(R.id.dash_support_list)).getChildAt(0);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0 && card.getGlobalVisibleRect(new android.graphics.Rect()));
        card.performClick();
        Activity page = Steps.next(driver);
        assertTrue(String.valueOf(page), page instanceof ExploreWebViewActivity);
        // StartDriver.webView finds the web view in the page's layout; its shadow reports the URL
        // last passed to it.
        assertEquals(chatbot, Shadows.shadowOf(StartDriver.webView(page.getWindow().getDecorView())).getLastLoadedUrl());

        // The home screen still exists behind the web page, so its drawer can be opened again to
        // reach the help centre's chat.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        clickRow(home, home.getString(R.string.lp_help));
        clickRow(home, home.getString(R.string.Help_Center));
        Activity help = Steps.next(driver);
        tap(help, "layout_chat");
        page = Steps.next(driver);
        assertTrue(String.valueOf(page), page instanceof ExploreWebViewActivity);
        assertEquals(chatbot, Shadows.shadowOf(StartDriver.webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        driver.show(page, "chatbot");
        // Null shows that the chatbot route never opened an SDK screen.
        assertEquals(null, Freshchat.getInstance(help).shownScreen);
    }

    @Test
    public void anEmptyOrShortFeedbackShowsTheAppsMessageAndSendsNothing() throws Exception {
        // Logs the member in on the server without going through the UI, so FeedBack can be
        // started directly.
        Steps.loginAs(server, MEMBER);
        Activity feedback = driver.start(Steps.intent(FeedBack.class));
        // Submitting an empty form shows the minimum-length error without any typed text.
        StartDriver.click(feedback, "feedback_btn");
        TextView error = (TextView) StartDriver.view(feedback, "errminimumtxt");
        assertNotNull(error);
        assertEquals(feedback.getString(R.string.misc_feedback_too_short), error.getText().toString());
        // Still below the form's minimum length; the test then checks that nothing reached the
        // server.
        StartDriver.type(feedback, "feedback_edt", "too short");
        StartDriver.click(feedback, "feedback_btn");
        // The condition is never true, so this simply lets 500 ms pass; any request that had been
        // sent would have reached the server by the check below.
        Steps.waitFor(() -> false, 500);
        assertTrue(misc().feedback.isEmpty());
    }

    private Activity ratingDialog() {
        // As the drawer's "Rate us" entry opens it.
        Activity rating = driver.start(Steps.intent(RatingBarDialogActivity.class).putExtra("Content", 0)
                .putExtra("latertext", "Later").putExtra("submittext", "Rate now").putExtra("visibility", 0).putExtra("RATINGFLAG", "1"));
        // The title appearing shows the dialog has laid out its content before the stars are set.
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rating).contains("Rate your experience"), Steps.WAIT));
        return rating;
    }

    @Test
    public void aRatingIsKeptByTheServerAndFiveStarsAskForAReview() throws Exception {
        Steps.loginAs(server, MEMBER);
        Activity rating = ratingDialog();
        driver.show(rating, "rating");
        ((RatingBar) StartDriver.view(rating, "ratingBar")).setRating(5);
        StartDriver.click(rating, "button");
        Activity review = Steps.next(driver);
        assertTrue(String.valueOf(review), review instanceof RateUsReviewActivity);
        // Each kept rating holds the member id at index 0 and the stars as a float string at index
        // 1, so 5 stars read as "5.0".
        assertEquals(MEMBER, misc().ratings.get(0)[0]);
        assertEquals("5.0", misc().ratings.get(0)[1]);
    }

    @Test
    public void aLowRatingAsksWhatWentWrongAndKeepsTheAnswer() throws Exception {
        Steps.loginAs(server, MEMBER);
        Activity rating = ratingDialog();
        ((RatingBar) StartDriver.view(rating, "ratingBar")).setRating(2);
        StartDriver.click(rating, "button");
        Activity feedback = Steps.next(driver);
        // Submitted before anything is typed, so the input layout's error is set and nothing is
        // sent.
        StartDriver.click(feedback, "feedBackSubmitbutton");
        assertEquals("Enter Valid Feedback", String.valueOf(((com.google.android.material.textfield.TextInputLayout) StartDriver.view(feedback, "feedbackTIP")).getError()));
        StartDriver.type(feedback, "feedbackIp", "Too few matches in my city");
        StartDriver.click(feedback, "feedBackSubmitbutton");
        assertTrue(Steps.waitFor(() -> !misc().feedback.isEmpty(), Steps.WAIT));
        assertEquals("Too few matches in my city", misc().feedback.get(0)[1]);
        // Feedback sent from the low-rating form also carries the rating, "2.0", at index 2.
        assertEquals("2.0", misc().feedback.get(0)[2]);
    }

    @Test
    public void anAbuseReportIsKeptByTheServer() throws Exception {
        Steps.loginAs(server, MEMBER);
        Activity safe = driver.start(Steps.intent(SafeMatrimonyActivity.class));
        // The helpline number appears once the page's content has loaded.
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(safe).contains("1800-000-0005"), Steps.WAIT));
        driver.show(safe, "safe-matrimony");
        StartDriver.click(safe, "linear_contact_reportus");
        // The report form is a dialog, not an activity, so it is read as the latest dialog shown.
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_reportfraud).performClick();
        // An empty ID is refused on the form itself with a field error.
        assertEquals("Enter Matri ID", String.valueOf(((TextView) report.findViewById(R.id.editText_matriid)).getError()));
        // An ID the server holds no member under is refused with its reason, and the form stays open.
        ((TextView) report.findViewById(R.id.editText_matriid)).setText("M1999999");
        ((TextView) report.findViewById(R.id.editText_comments)).setText("He asked me to send money");
        report.findViewById(R.id.btn_reportfraud).performClick();
        // The second refusal comes from the server and is shown as a toast.
        assertTrue(Steps.waitFor(() -> StartDriver.lastToast().equals("Enter a valid Matri ID and your message"), Steps.WAIT));
        // After a refusal the dialog stays showing and no report is kept.
        assertTrue(report.isShowing() && misc().reports.isEmpty());
        ((TextView) report.findViewById(R.id.editText_matriid)).setText("M1000008");
        report.findViewById(R.id.btn_reportfraud).performClick();
        // A report that is accepted closes the safety screen.
        assertTrue(Steps.waitFor(safe::isFinishing, Steps.WAIT));
        String[] kept = misc().reports.get(0);
        assertEquals(MEMBER, kept[0]);
        assertEquals("M1000008", kept[1]);
        assertEquals("He asked me to send money", kept[2]);
    }

    @Test
    public void theRewardsShownAreTheMembersOnTheServer() throws Exception {
        Steps.loginAs(server, MEMBER);
        // The points are set before HomeScreen starts, so the rewards screen reads 720 rather than
        // the member's usual balance.
        misc().rewardPoints.put(MEMBER, 720);
        Activity home = driver.start(Steps.intent(HomeScreen.class));
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        clickRow(home, home.getString(R.string.lp_getrewards));
        Activity rewards = Steps.next(driver);
        assertTrue(String.valueOf(rewards), rewards instanceof RewardsActivity);
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rewards).contains("Classic upgrade voucher"), Steps.WAIT));
        // The never-true condition only lets two seconds pass, so work posted after the offers
        // appear has run before driver.show.
        Steps.waitFor(() -> false, 2000);
        driver.show(rewards, "rewards");
        // Above the vouchers: the title, the member's points and the back arrow.
        TextView title = (TextView) StartDriver.view(rewards, "toolbar_title");
        TextView points = (TextView) StartDriver.view(rewards, "rewards_tot_points");
        View back = StartDriver.view(rewards, "backarrowimg");
        assertTrue(StartDriver.shows(title) && StartDriver.shows(points) && StartDriver.shows(back));
        assertEquals(rewards.getString(R.string.rewards_title), title.getText().toString());
        assertEquals("720", points.getText().toString());
        // The first offer, 500 off the Classic package's Rs. 3600: what the points take off, and what is left to pay.
        tap(rewards, "benefits_parent_lay");
        Activity offer = Steps.next(driver);
        driver.show(offer, "reward-offer");
        assertEquals("- Rs. 500", ((TextView) StartDriver.view(offer, "offer_benefits_dis_points_amt")).getText().toString());
        // Rs. 3600 less the Rs. 500 that the points take off leaves Rs. 3100.
        assertEquals("Rs. 3100", ((TextView) StartDriver.view(offer, "offer_benefits_offer_price_amt")).getText().toString());
        back.performClick();
        // The back arrow finishes the rewards screen itself.
        assertTrue(rewards.isFinishing());
    }

    @Test
    public void anOfferRowBoundAgainForAnOfferWithoutPointsOrATimerShowsNeither() throws Exception {
        Steps.loginAs(server, MEMBER);
        // The screen is started only to give the adapter a real context and parent list; the rows
        // under test are built by hand below.
        RewardsActivity rewards = (RewardsActivity) driver.start(Steps.intent(RewardsActivity.class));
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rewards).contains("Classic upgrade voucher"), Steps.WAIT));
        // Two offers: the first for 300 points, ending in 30 days; the second with no points and no end shown.
        java.util.List<app.model.RewardDetailResponse.RewardItem> offers = new java.util.ArrayList<>();
        for (String points : new String[]{"300", ""}) {
            app.model.RewardDetailResponse.RewardItem item = new app.model.RewardDetailResponse.RewardItem();
            // The ids come from the list's size, so the two offers get ids 1 and 2.
            item.REWARDID = String.valueOf(offers.size() + 1);
            item.REWARDNAME = item.REWARDOFFERCONTENT = "Voucher " + item.REWARDID;
            item.REWARDOFFERPOINTS = points;
            item.REWARDOFFER = new app.model.RewardDetailResponse.RewardOffer();
            item.REWARDOFFER.REWARDLANDINGTYPE = "2";
            // Only the offer with points carries a timer, so the second offer has neither points
            // nor a countdown.
            item.REWARDOFFER.TIMERFLAG = points.isEmpty() ? "0" : "1";
            item.REWARDOFFER.OFFEREXPIRESIN = "30";
            offers.add(item);
        }
        com.seldenor.rewards.RewardsRowAdapter adapter = new com.seldenor.rewards.RewardsRowAdapter(rewards, true, offers, "SLOT1",
                com.seldenor.rewards.SnapHelp.LIST_TYPE_REWARDS);
        // The holder is created for view type 0 with the screen's offer list as its parent, but it
        // is never attached to that list.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder((RecyclerView) StartDriver.view(rewards, "recyclerView"), 0);
        TextView points = row.itemView.findViewById(R.id.offer_points);
        TextView expiry = row.itemView.findViewById(R.id.benefits_expiry);
        adapter.onBindViewHolder(row, 0);
        assertEquals("300", points.getText().toString());
        assertEquals(rewards.getString(R.string.rewards_offer_expires_in) + " 30 days", expiry.getText().toString());
        // The same row, scrolled round, now shows the second offer.
        adapter.onBindViewHolder(row, 1);
        // The points view passes if it is either hidden or empty.
        assertTrue(points.getText().toString(), points.getVisibility() != View.VISIBLE || points.length() == 0);
        assertEquals("", expiry.getText().toString());
    }

    /** "Get this deal", below the offer's details: scrolled to, then tapped. */
    private static void getThisDeal(Activity offer) {
        View deal = StartDriver.view(offer, "get_deal_lay");
        // Scrolls the deal button into view first, because tap rejects a view with no visible
        // rectangle on screen.
        deal.requestRectangleOnScreen(new android.graphics.Rect(0, 0, deal.getWidth(), deal.getHeight()), true);
        StartDriver.idle();
        tap(offer, "get_deal_lay");
    }

    @Test
    public void aClaimedOfferTakesItsPointsAndShowsAmongTheAvailedOnes() throws Exception {
        Steps.loginAs(server, MEMBER);
        Activity rewards = driver.start(Steps.intent(RewardsActivity.class));
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rewards).contains("Classic upgrade voucher"), Steps.WAIT));
        // Classic upgrade voucher: 300 of the member's 500 points.
        tap(rewards, "benefits_parent_lay");
        Activity offer = Steps.next(driver);
        getThisDeal(offer);
        // The offer screen finishes after a successful claim; returnResult then hands its result
        // to the rewards screen, which opens the success popup.
        assertTrue(Steps.waitFor(offer::isFinishing, Steps.WAIT));
        StartDriver.returnResult(rewards, offer);
        Activity popup = Steps.next(driver);
        driver.show(popup, "reward-claimed");
        // 500 points less the 300 this voucher costs leaves 200.
        assertEquals("Your Classic upgrade voucher is ready: coupon code RW11000001. You have 200 points left.",
                ((TextView) StartDriver.view(popup, "success_content")).getText().toString());
        popup.onBackPressed();
        StartDriver.returnResult(rewards, popup);
        // The list read again: 200 points, the voucher among the availed offers.
        assertTrue(Steps.waitFor(() -> !StartDriver.visibleText(rewards).contains("Classic upgrade voucher"), Steps.WAIT));
        assertEquals("200", ((TextView) StartDriver.view(rewards, "rewards_tot_points")).getText().toString());
        RecyclerView list = (RecyclerView) StartDriver.view(rewards, "rewards_recyclerView");
        // The availed offers sit below the available ones, at position 1 of the outer list.
        list.scrollToPosition(1);
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rewards).contains("Classic upgrade voucher: Rs. 500 off Classic Membership"), Steps.WAIT));
        driver.show(rewards, "rewards-after-claim");
        list.scrollToPosition(0);
        // Lets the scroll back to the top settle before the first available offer is tapped.
        Steps.waitFor(() -> false, 300);
        // The next offer needs 450 points: the app refuses it itself and sends nothing.
        tap(rewards, "benefits_parent_lay");
        Activity second = Steps.next(driver);
        assertTrue(StartDriver.visibleText(second).contains("Classic Premium upgrade voucher"));
        getThisDeal(second);
        // Waits a second without a condition, giving any request time to arrive before the checks
        // below.
        Steps.waitFor(() -> false, 1000);
        assertEquals(second.getString(R.string.rewards_no_total_points), StartDriver.lastToast());
        assertTrue(!second.isFinishing());
        // The next offer needs 450 points and the member has only 200, so the app refuses it on
        // its own side and the server's balance stays at 200.
        assertEquals(Integer.valueOf(200), misc().rewardPoints.get(MEMBER));
    }

    @Test
    public void anOffersCountdownStandsStillWhileTheMemberIsAwayAndRunsOnReturn() throws Exception {
        Steps.loginAs(server, MEMBER);
        // An ActivityController lets the test pause and resume the screen's lifecycle directly.
        org.robolectric.android.controller.ActivityController<RewardsActivity> screen =
                org.robolectric.Robolectric.buildActivity(RewardsActivity.class, Steps.intent(RewardsActivity.class)).setup();
        RewardsActivity rewards = screen.get();
        assertTrue(Steps.waitFor(() -> StartDriver.visibleText(rewards).contains("Classic upgrade voucher"), Steps.WAIT));
        // The Assisted Service voucher, the third offer, ends today: its row counts the seconds down.
        RecyclerView offers = (RecyclerView) StartDriver.view(rewards, "recyclerView");
        offers.scrollToPosition(2);
        // A one-element array lets the lambda below store the seconds view that it finds.
        TextView[] seconds = new TextView[1];
        // The row exists only after the scroll has been laid out, so the wait checks for the
        // holder before reading its seconds text.
        assertTrue(Steps.waitFor(() -> offers.findViewHolderForAdapterPosition(2) != null
                && (seconds[0] = offers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSec)).length() > 0, Steps.WAIT));
        // The member opens another screen: the countdown stands still meanwhile.
        screen.pause();
        String shown = seconds[0].getText().toString();
        // Both real time and looper time move on, so the check holds whichever clock the countdown
        // follows.
        Thread.sleep(1500);
        Steps.waitFor(() -> false, 1500);
        assertEquals(shown, seconds[0].getText().toString());
        // Back on the offers, it counts again.
        screen.resume();
        // The row is found again after the resume, because the holder at position 2 can be a
        // different one from before the pause.
        assertTrue(Steps.waitFor(() -> offers.findViewHolderForAdapterPosition(2) != null
                && !shown.equals(((TextView) offers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSec)).getText().toString()), Steps.WAIT));
    }
}

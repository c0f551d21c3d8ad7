package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Comm;

/** The mailbox (HomeScreen's mailbox item) and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MailboxTest {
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

    /** Runs the app (its network replies, delayed posts and frames) until done holds. */
    private boolean await(BooleanSupplier done) {
        return driver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, StartLogin.WAIT);
    }

    private boolean shows(Activity screen, String text) {
        return StartDriver.visibleText(screen).stream().anyMatch(line -> line.contains(text));
    }

    /** HomeScreen of a member logged in, on its mailbox item. */
    private Activity mailbox(String member) {
        server.loginAs(member);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        StartDriver.click(home, "action_mailbox");
        return home;
    }

    /** The result a finished screen set, handed to the screen that started it. */
    private void deliver(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartDriver.idle();
    }

    @Test
    public void anInterestSentShowsInTheReceiversPendingList() throws Exception {
        server.loginAs("M1000006");
        Intent send = new Intent(RuntimeEnvironment.getApplication(), EIActivity.class)
                .putExtra("MatriId", "M1000001").putExtra("Member_Name", "Priya Raman").putExtra("position", 3);
        Activity ei = driver.start(send);
        assertTrue(await(ei::isFinishing));
        assertEquals(17, shadowOf(ei).getResultCode());
        assertEquals(3, shadowOf(ei).getResultIntent().getIntExtra("position", 0));

        Activity home = mailbox("M1000001");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Karthik Iyer sent you an interest")));
        driver.show(home, "pending-with-interest");
    }

    @Test
    public void acceptingMovesThePairToBothAcceptedListsAndTheReplyJoinsTheThread() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        StartDriver.click(home, "mbPendingPrimaryAction");
        assertTrue(await(() -> server.server().comms.stream().allMatch(c -> !c.from.equals("M1000002") || c.status == Comm.ACCEPTED)));
        Activity reply = driver.next();
        assertTrue(String.valueOf(reply), reply instanceof reply_activity);

        // An empty reply is refused with the app's own message and nothing is sent.
        int sent = server.server().comms.size();
        StartDriver.click(reply, "pm_send");
        assertEquals(reply.getString(R.string.pls_ent_msg), StartDriver.lastToast());
        assertEquals(sent, server.server().comms.size());

        StartDriver.type(reply, "pm_message", "Thank you Arjun, happy to talk.");
        StartDriver.click(reply, "pm_send");
        assertTrue(await(reply::isFinishing));
        deliver(home, reply);

        StartDriver.click(home, "acceptedCardTxt");
        assertTrue(await(() -> shows(home, "You replied to Arjun Kumar")));
        driver.show(home, "accepted");
        StartDriver.click(home, "mbMoreConTxt");
        Activity thread = driver.next();
        assertTrue(String.valueOf(thread), thread instanceof UniMoreConversationActivity);
        assertTrue(StartDriver.visibleText(thread).toString(), await(() -> shows(thread, "Thank you Arjun, happy to talk.")));
        driver.show(thread, "thread");

        Activity arjun = mailbox("M1000002");
        StartDriver.click(arjun, "acceptedCardTxt");
        assertTrue(StartDriver.visibleText(arjun).toString(), await(() -> shows(arjun, "Priya Raman replied to you")));
    }
}

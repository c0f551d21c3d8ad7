package com.seldenor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.ui.myChats.MyChatActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Chat over the socket: my chats, the chat window, and a message each way between two members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();
    /**
     * Stays null until connectAs runs, so teardown closes it only when a test opened one.
     */
    private Socket other;

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        // The live chat's binding and "Verify later" mark outlive the test in statics (the manager, the app state).
        app.livechat.LiveChatManager.getInstance().service = null;
        AppState.getInstance().isGamoogaCalled = false;
        AppState.getInstance().frommobverifyskip = 0;
        // The other member's socket and the chat window's socket are both closed before the server
        // stops.
        if (other != null) other.close();
        SocketChatWindow.disconnect();
        server.close();
    }

    /**
     * Before each check, the main looper is idled for 50 ms of virtual time, so handlers posted
     * from socket threads and delayed UI work get to run. Returns false if done still fails after
     * StartLogin.WAIT.
     */
    private boolean await(BooleanSupplier done) {
        return driver.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, StartLogin.WAIT);
    }

    /** The other member's phone: a socket of its own, the messages that reach it queued. */
    private BlockingQueue<JSONObject> connectAs(String matriId) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives this client a connection of its own, separate from any the app opens to
        // the same server URL.
        options.forceNew = true;
        // The member ID is passed in the connect query.
        options.query = "ID=" + matriId;
        other = IO.socket(server.server().baseUrl, options);
        BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
        // The listener is registered before connect, so a message arriving right after the
        // connection is still queued. Tests take it with a timed poll.
        other.on("receivemessage", args -> received.add((JSONObject) args[0]));
        other.connect();
        return received;
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Each item is turned into text with String.valueOf, so rows compare by their toString
        // form, such as a name, a colon, then the message.
        for (int i = 0; i < list.getCount(); i++) out.add(String.valueOf(list.getItemAtPosition(i)));
        return out;
    }

    @Test
    public void messageReachesTheOtherMemberAndTheReplyShows() throws Exception {
        // Connected before the login, so the other member's socket already exists when the app
        // sends.
        BlockingQueue<JSONObject> arjunsPhone = connectAs("M1000002");
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        StartDriver.click(home, "action_mailbox");
        assertTrue(await(() -> StartDriver.view(home, "mbChatIcon") != null));
        StartDriver.click(home, "mbChatIcon");
        // driver.next is read straight after the click, so the chat list screen must already have
        // been started.
        Activity chats = driver.next();
        assertTrue(chats instanceof MyChatActivity);
        // Waits until at least one row is laid out, not only until the list view exists.
        assertTrue(await(() -> StartDriver.view(chats, "overallUsers") != null && ((RecyclerView) StartDriver.view(chats, "overallUsers")).getChildCount() > 0));
        RecyclerView list = (RecyclerView) StartDriver.view(chats, "overallUsers");
        driver.show(chats, "my-chats");
        assertTrue(StartDriver.visibleText(chats).toString(), StartDriver.textsOf(list.getChildAt(0)).contains("Arjun Kumar"));

        list.getChildAt(0).performClick();
        Activity window = driver.next();
        assertTrue(window instanceof SocketChatWindow);
        ListView messages = (ListView) StartDriver.view(window, "chat_messages");
        // This row shows when the window opens, before this test has sent or received anything.
        assertTrue(await(() -> rows(messages).contains("Arjun Kumar: Hi Priya, shall we chat here?")));

        StartDriver.type(window, "chat_message_input", "Hello Arjun, yes let's talk.");
        StartDriver.click(window, "chat_send");
        // Blocks for up to 30 real seconds. A null result means the message never reached the
        // other socket.
        JSONObject got = arjunsPhone.poll(30, TimeUnit.SECONDS);
        assertNotNull("the message did not reach the other member", got);
        assertEquals("M1000001", got.getString("senderid"));
        assertEquals("Hello Arjun, yes let's talk.", got.getString("message"));
        // The sender's own message is listed with the You prefix instead of a name.
        assertTrue(await(() -> rows(messages).contains("You: Hello Arjun, yes let's talk.")));

        JSONObject reply = new JSONObject().put("senderid", "M1000002").put("receiverid", "M1000001").put("message", "Great, how is your week?");
        // Emitted from the other socket as sendmessage. It must come back into the window listed
        // under the sender's name.
        other.emit("sendmessage", reply);
        assertTrue(await(() -> rows(messages).contains("Arjun Kumar: Great, how is your week?")));
        driver.show(window, "chat-window");
    }

    @Test
    public void aMessageOutsideItsWindowIsAnnouncedAndOpensTheChat() throws Exception {
        connectAs("M1000002");
        server.loginAs("M1000001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // The message is emitted only once the app's socket is connected.
        assertTrue(await(() -> AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()));
        other.emit("sendmessage", new JSONObject().put("receiverid", "M1000001").put("message", "Are you there, Priya?"));
        // Robolectric only records a started service. runServices then runs it, and the
        // notification is read after that.
        assertTrue(await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        driver.runServices();
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification in the list is taken as the chat one.
        Notification shown = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Arjun Kumar", Shadows.shadowOf(shown).getContentTitle().toString());
        assertEquals("Are you there, Priya?", Shadows.shadowOf(shown).getContentText().toString());

        // The notification's pending intent is started as a tap would start it. The screen it
        // opens then starts the chat window, which driver.next returns.
        Intent tapped = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        Activity landing = driver.start(tapped);
        Activity window = driver.next();
        assertTrue(String.valueOf(window), window instanceof SocketChatWindow);
        ListView messages = (ListView) StartDriver.view(window, "chat_messages");
        assertTrue(await(() -> rows(messages).contains("Arjun Kumar: Are you there, Priya?")));
        driver.show(window, "chat-from-notification");
        assertNotNull(landing);
    }

    @Test
    public void myChatsTurnedSidewaysListEachConversationOnce() throws Exception {
        connectAs("M1000005");
        BlockingQueue<Object> kept = new LinkedBlockingQueue<>();
        // The ack arriving within 30 seconds shows the server handled the message before this
        // member's chats are opened.
        other.emit("sendmessage", new JSONObject().put("receiverid", "M1000001").put("message", "Hello Priya"), (io.socket.client.Ack) args -> kept.add(args[0]));
        assertNotNull(kept.poll(30, TimeUnit.SECONDS));
        server.loginAs("M1000001");
        ActivityController<MyChatActivity> chats = Robolectric.buildActivity(MyChatActivity.class).setup();
        RecyclerView[] list = new RecyclerView[1];
        // The adapter's count includes rows not laid out yet, and it must reach two.
        assertTrue(await(() -> (list[0] = (RecyclerView) StartDriver.view(chats.get(), "overallUsers")) != null && list[0].getAdapter().getItemCount() == 2));

        // The phone is turned: the screen is made again, its view model kept.
        chats.recreate();
        // A fixed three-second wait, with no condition to poll, lets the recreated screen fill its
        // list.
        driver.waitFor(() -> false, 3000);
        list[0] = (RecyclerView) StartDriver.view(chats.get(), "overallUsers");
        // Recreating the screen still leaves two conversations, each listed once.
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertTrue(StartDriver.textsOf(list[0].getChildAt(0)).contains("Vikram Reddy"));
        assertTrue(StartDriver.textsOf(list[0].getChildAt(1)).contains("Arjun Kumar"));
    }

    @Test
    public void onlineMembersAndTheContactedFilter() throws Exception {
        server.loginAs("M1000001");
        Activity chats = driver.start(new Intent(RuntimeEnvironment.getApplication(), MyChatActivity.class));
        StartDriver.click(chats, "ch_online_members_holder");
        Activity online = driver.next();
        RecyclerView list = (RecyclerView) online.findViewById(online.getResources().getIdentifier("onlineUsers", "id", online.getPackageName()));
        // All three online members must be laid out as rows.
        assertTrue(await(() -> list.getChildCount() == 3));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.addAll(StartDriver.textsOf(list.getChildAt(i)));
        assertTrue(shown.toString(), shown.contains("Arjun Kumar") && shown.contains("Vikram Reddy") && shown.contains("Karthik Iyer"));

        com.google.android.material.chip.ChipGroup chips = (com.google.android.material.chip.ChipGroup) StartDriver.view(online, "chat_online_category_chipGroup");
        // The chip is found by its label. Checking it applies the filter, after which one row must
        // remain.
        for (int i = 0; i < chips.getChildCount(); i++) {
            com.google.android.material.chip.Chip chip = (com.google.android.material.chip.Chip) chips.getChildAt(i);
            if (chip.getText().toString().equals("Contacted")) chip.setChecked(true);
        }
        assertTrue(await(() -> list.getChildCount() == 1));
        driver.show(online, "online-contacted");
        assertTrue(StartDriver.textsOf(list.getChildAt(0)).contains("Arjun Kumar"));
    }

    @Test
    public void aDeletedChatIsGoneFromTheHistory() throws Exception {
        server.loginAs("M1000001");
        SocketChatWindow.connect();
        // Waits until the app state's chat-enable value becomes 2 after the socket connect.
        assertTrue(await(() -> AppState.getInstance().getChatEnable() == 2));
        // With the fromchatnotification extra set to 1, the screen lists past conversations, here
        // one row long.
        Activity chats = driver.start(new Intent(RuntimeEnvironment.getApplication(), ChatBuddyActivity.class).putExtra("fromchatnotification", 1));
        RecyclerView list = (RecyclerView) StartDriver.view(chats, "cmn_list_view");
        assertTrue(await(() -> list.getChildCount() == 1));
        assertTrue(StartDriver.textsOf(list.getChildAt(0)).toString(), StartDriver.textsOf(list.getChildAt(0)).contains("Arjun Kumar"));

        android.view.View row = list.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up events are a second of virtual time apart, so they act as a long press
        // on the row and open the fragment's action mode.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getX() + 10, row.getY() + 10, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, row.getX() + 10, row.getY() + 10, 0));
        com.seldenor.socketchat.ChatFragment history = (com.seldenor.socketchat.ChatFragment) ((androidx.fragment.app.FragmentActivity) chats).getSupportFragmentManager().getFragments().get(0);
        // The action mode is read through reflection from the fragment's actionMode field.
        java.lang.reflect.Field mode = com.seldenor.socketchat.ChatFragment.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        android.view.ActionMode deleting = (android.view.ActionMode) mode.get(history);
        assertNotNull(deleting);
        // Runs the mode's delete item as a menu tap would.
        deleting.getMenu().performIdentifierAction(chats.getResources().getIdentifier("item_delete", "id", chats.getPackageName()), 0);
        assertTrue(await(() -> list.getChildCount() == 0));
        driver.show(chats, "chat-deleted");
        // Opening the history again after the delete shows the empty layout and no list at all.
        Activity again = driver.start(new Intent(RuntimeEnvironment.getApplication(), ChatBuddyActivity.class).putExtra("fromchatnotification", 1));
        assertTrue(await(() -> StartDriver.view(again, "try_again_layout") != null));
        assertTrue(StartDriver.view(again, "cmn_list_view") == null);
    }

    @Test
    public void liveChatWithSupportSendsAMessage() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // The system creates the chat service the app binds (BIND_AUTO_CREATE) and hands it its binder.
        com.gamooga.livechat.client.LiveChatService service = org.robolectric.Robolectric.setupService(com.gamooga.livechat.client.LiveChatService.class);
        Intent bind = new Intent(application, com.gamooga.livechat.client.LiveChatService.class);
        // Binding with this intent now hands the app the binder of the service created above.
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        // A parent registers a daughter and verifies the mobile later: the upgrade screen starts the live chat.
        Activity reg = com.seldenor.edit.AfterRegistrationTest.registerUpToThePin(driver, "9876500021", "Daughter");
        StartDriver.click(reg, "skipnow");
        // The upgrade screen is taken first and ProfileComplete second, in the order Robolectric
        // recorded them.
        Intent upgrade = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(com.seldenor.editprof.ProfileComplete.class.getName(), Shadows.shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertEquals(com.seldenor.upgrade.UpgradeMain.class.getName(), upgrade.getComponent().getClassName());
        driver.start(upgrade);
        // The payment page it opens; its "Chat now", through the web app's bridge.
        Activity[] payment = new Activity[1];
        // The payment page may not start at once, so it is polled for.
        assertTrue(await(() -> (payment[0] = driver.next()) != null));
        // Stands for the web page calling the app's bridge with a JSON event whose SHOWCHAT value
        // is 1.
        StartDriver.pageEvent(payment[0],
                "{\"event_name\":\"GamoogaOpen\",\"GammogaTag\":\"\",\"GammogaPriority\":\"\",\"SHOWCHAT\":\"1\",\"FROMPAGE\":\"PaymentMode\"}");
        Activity chat = driver.next();
        assertTrue(String.valueOf(chat), chat instanceof com.gamooga.livechat.client.LiveChatActivity);
        StartDriver.type(chat, "gmgChatMessage", "I could not pay by card");
        ((android.view.ViewGroup) StartDriver.view(chat, "gmgChatMessage").getParent()).getChildAt(1).performClick();
        assertTrue(await(() -> StartDriver.visibleText(chat).contains("You: I could not pay by card")));
        driver.show(chat, "live-chat");
    }

    @Test
    public void chatBuddiesByCategoryAndSearch() throws Exception {
        server.loginAs("M1000001");
        Activity buddies = driver.start(new Intent(RuntimeEnvironment.getApplication(), ChatBuddyActivity.class));
        // Waits for one buddy name to show, then takes a single snapshot of all visible text for
        // the checks below.
        assertTrue(await(() -> StartDriver.visibleText(buddies).toString().contains("Vikram Reddy")));
        String shown = StartDriver.visibleText(buddies).toString();
        driver.show(buddies, "chat-buddies");
        assertTrue(shown, shown.contains("Arjun Kumar") && shown.contains("Karthik Iyer"));
        // Index order in the joined text must be: the Already contacted heading, that member's
        // name, then the Preferred matches heading.
        assertTrue(shown, shown.indexOf("Already contacted") < shown.indexOf("Arjun Kumar") && shown.indexOf("Arjun Kumar") < shown.indexOf("Preferred matches"));

        // The search takes the start of a member ID.
        StartDriver.type(buddies, "chat_list_edit_txt1", "m1000005");
        // Lowercase input still matches the ID. A member whose ID does not start with it drops out
        // of the list.
        assertTrue(await(() -> !StartDriver.visibleText(buddies).toString().contains("Arjun Kumar")));
        assertTrue(StartDriver.visibleText(buddies).toString().contains("Vikram Reddy"));
    }
}

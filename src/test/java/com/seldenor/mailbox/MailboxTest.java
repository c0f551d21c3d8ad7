package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.photo.MediaStoreStandIn;
import com.seldenor.photo.PhotosTest;
import com.seldenor.modifiedunified.ReplyView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Comm;

/** The mailbox (HomeScreen's mailbox item) and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h900dp")
public class MailboxTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // No member is logged in here, because each test logs in the members it needs, sometimes
        // more than one.
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Runs the app (its network replies, delayed posts and frames) until done holds. */
    private boolean await(BooleanSupplier done) {
        // A single wait covers up to StartLogin.WAIT.
        return driver.waitFor(() -> {
            // Each poll first moves the paused main looper 50 ms forward, so posted and delayed
            // work runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, StartLogin.WAIT);
    }

    private boolean shows(Activity screen, String text) {
        // Unlike await, this reads the current text once. It matches when any visible line
        // contains the text, so a partial sentence is enough.
        return StartDriver.visibleText(screen).stream().anyMatch(line -> line.contains(text));
    }

    /** HomeScreen of a member logged in, on its mailbox item. */
    private Activity mailbox(String member) {
        server.loginAs(member);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // HomeScreen opens on the dashboard, and the mailbox item has to be clicked to show the
        // list.
        StartDriver.click(home, "action_mailbox");
        return home;
    }

    /** HomeScreen's mailbox item, as the member reaches it: the OTP login from the launcher. */
    private Activity mailboxAfterLogin(String member) throws Exception {
        // login returns whichever activity the OTP flow ends on, so the next line checks that it
        // is HomeScreen.
        Activity home = StartLogin.login(driver, server, member, null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        StartDriver.click(home, "action_mailbox");
        return home;
    }

    /** The result a finished screen set, handed to the screen that started it. */
    private void deliver(Activity caller, Activity finished) {
        // Only a screen that called finish has a result to hand back.
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        // receiveResult matches the finished screen's intent to the request its caller started for
        // a result, then calls the caller's onActivityResult with the code and data it set. It
        // fails if the caller did not start that intent for a result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets the work that onActivityResult posts run before the test goes on.
        StartDriver.idle();
    }

    @Test
    public void anInterestSentShowsInTheReceiversPendingList() throws Exception {
        // Karthik sends the interest by starting EIActivity directly, without going through a
        // profile page.
        server.loginAs("M1000006");
        // The position extra must come back unchanged in the result intent, as the assertion on it
        // checks.
        Intent send = new Intent(RuntimeEnvironment.getApplication(), EIActivity.class)
                .putExtra("MatriId", "M1000001").putExtra("Member_Name", "Priya Raman").putExtra("position", 3);
        Activity ei = driver.start(send);
        // EIActivity finishes by itself once the server has answered.
        assertTrue(await(ei::isFinishing));
        assertEquals(17, shadowOf(ei).getResultCode());
        assertEquals(3, shadowOf(ei).getResultIntent().getIntExtra("position", 0));

        // The receiver logs in from the launcher and opens the mailbox from HomeScreen.
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        StartDriver.click(home, "action_mailbox");
        // The pending row's text is built from the sender's name and the kind of communication.
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Karthik Iyer sent you an interest")));
        driver.show(home, "pending-with-interest");
    }

    @Test
    public void acceptingMovesThePairToBothAcceptedListsAndTheReplyJoinsTheThread() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        // On a pending row the primary action accepts.
        StartDriver.click(home, "mbPendingPrimaryAction");
        // The predicate is true for every other sender's comms, so the wait ends when all of
        // Arjun's are accepted.
        assertTrue(await(() -> server.server().comms.stream().allMatch(c -> !c.from.equals("M1000002") || c.status == Comm.ACCEPTED)));
        // The reply screen opens when the app has the server's answer.
        Activity[] opened = new Activity[1];
        // driver.next is polled inside await because the reply screen starts only after the
        // accept's reply arrives.
        assertTrue(await(() -> (opened[0] = driver.next()) != null));
        Activity reply = opened[0];
        assertTrue(String.valueOf(reply), reply instanceof reply_activity);

        // An empty reply is refused with the app's own message and nothing is sent.
        int sent = server.server().comms.size();
        // An empty text must be refused on the device.
        StartDriver.type(reply, "pm_message", "");
        StartDriver.click(reply, "pm_send");
        assertEquals(reply.getString(R.string.pls_ent_msg), StartDriver.lastToast());
        assertEquals(sent, server.server().comms.size());

        StartDriver.type(reply, "pm_message", "Thank you Arjun, happy to talk.");
        StartDriver.click(reply, "pm_send");
        assertTrue(await(reply::isFinishing));
        // The reply screen's result has to reach HomeScreen by hand, since the test started no
        // other way to deliver it.
        deliver(home, reply);

        // The accepted tab lists both the acceptance and the reply.
        StartDriver.click(home, "acceptedCardTxt");
        assertTrue(await(() -> shows(home, "You replied to Arjun Kumar")));
        driver.show(home, "accepted");
        StartDriver.click(home, "mbMoreConTxt");
        // The conversation opens as a separate activity.
        Activity thread = driver.next();
        assertTrue(String.valueOf(thread), thread instanceof UniMoreConversationActivity);
        assertTrue(StartDriver.visibleText(thread).toString(), await(() -> shows(thread, "Thank you Arjun, happy to talk.")));
        driver.show(thread, "thread");

        Activity arjun = mailbox("M1000002");
        StartDriver.click(arjun, "acceptedCardTxt");
        assertTrue(StartDriver.visibleText(arjun).toString(), await(() -> shows(arjun, "Priya Raman replied to you")));
    }

    @Test
    public void aMessageReadInFullShowsTheSendersPhoto() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        StartDriver.click(home, "mbMessageTxt");
        Activity message = driver.next();
        assertTrue(String.valueOf(message), message instanceof ReplyView);
        ImageView photo = message.findViewById(R.id.reply_view_photo);
        // The photo counts as loaded only when the image view holds a BitmapDrawable.
        assertTrue(await(() -> photo.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void markReadAndDeleteChangeTheMembersMailbox() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        // A long press starts selection with this row selected.
        StartDriver.view(home, "mbChildParentLay").performLongClick();
        StartDriver.idle();
        // The selection count reads "1 " followed by the selected label.
        assertTrue(shows(home, "1 " + home.getString(R.string.mb_item_selected)));
        StartDriver.click(home, "mbMarkRead");
        // Marking read is checked on the server, for every comm Arjun sent.
        assertTrue(await(() -> server.server().comms.stream().filter(c -> c.from.equals("M1000002")).allMatch(c -> c.read)));

        // A second long press selects the row again, this time for deletion.
        StartDriver.view(home, "mbChildParentLay").performLongClick();
        StartDriver.click(home, "mbDeleteTxt");
        // With its only row gone, the list shows the empty-mailbox message.
        assertTrue(await(() -> shows(home, home.getString(R.string.unified_no_msg_err))));
        // Only the receiver's deleted flag is set.
        assertTrue(await(() -> server.server().comms.stream().filter(c -> c.from.equals("M1000002")).allMatch(c -> c.deletedByTo)));
        // The sender still has them.
        assertTrue(server.server().comms.stream().noneMatch(c -> c.deletedByFrom));
    }

    /** The row of the mailbox list that names member. */
    private View row(Activity home, String member) {
        // Only the children that are currently laid out are searched, so the member's row must be
        // on screen; the tall screen leaves room for more rows.
        ViewGroup list = (ViewGroup) StartDriver.view(home, "mbRecyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            // textsOf gathers the texts inside one row, so any text in the row that names the
            // member finds it.
            if (StartDriver.textsOf(list.getChildAt(i)).toString().contains(member)) return list.getChildAt(i);
        }
        // The failure message lists what was visible at the time.
        throw new AssertionError(member + " not in " + StartDriver.visibleText(home));
    }

    private int background(Activity home, String member) {
        // Expects the row's background to be a plain ColorDrawable and returns its colour for the
        // read and unread checks.
        return ((android.graphics.drawable.ColorDrawable) row(home, member).getBackground()).getColor();
    }

    @Test
    public void markingOneRowReadLeavesTheOtherRowsUnread() throws Exception {
        // A second pending row, Karthik's interest, is added so that one row can be marked while
        // the other stays as it was.
        server.server().send("M1000006", "M1000001", Comm.INTEREST, "");
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message") && shows(home, "Karthik Iyer sent you an interest")));
        // The expected colour is read from the app's resources, not written into the test.
        int unread = home.getColor(R.color.mailbox_unread_color);
        assertEquals(unread, background(home, "Arjun Kumar"));
        // The long press goes to the layout inside Karthik's row, not to the first row with that
        // id.
        row(home, "Karthik Iyer").findViewById(R.id.mbChildParentLay).performLongClick();
        StartDriver.idle();
        StartDriver.click(home, "mbMarkRead");
        assertTrue(await(() -> server.server().comms.stream().filter(c -> c.from.equals("M1000006") && c.to.equals("M1000001")).allMatch(c -> c.read)));
        // After being marked read, the row turns white.
        assertEquals(home.getColor(R.color.white), background(home, "Karthik Iyer"));
        // Arjun's message was not selected: it stays unread, here and on the server.
        assertEquals(unread, background(home, "Arjun Kumar"));
        assertTrue(server.server().comms.stream().filter(c -> c.from.equals("M1000002") && c.to.equals("M1000001")).noneMatch(c -> c.read));
    }

    @Test
    public void anInterestAfterAMessageIsConfirmedFirstAndCanGrantPhotoAccess() throws Exception {
        // Priya has already sent Sanjay a message, so his row appears in her sent list.
        server.server().send("M1000001", "M1000007", Comm.MESSAGE, "Hello Sanjay");
        // Setting confirm_EI_falg to 1 is what this test needs for the secondary action to go
        // through ConfirmEIPopup, which it then expects.
        new app.prefs.PreferenceHelper().putValue("confirm_EI_falg", 1);
        // Marking Priya's photos as protected in the RememberPassword preferences is what makes
        // the popup offer photo access.
        new app.prefs.PreferenceHelper("RememberPassword").putValue("Mem_Photo_protected", "Y");
        Activity home = mailbox("M1000001");
        // The sent tab lists what Priya sent.
        StartDriver.click(home, "sentCardTxt");
        assertTrue(await(() -> shows(home, "You sent a message to Sanjay Menon")));
        // The sent row's secondary action starts the interest.
        StartDriver.click(home, "mbSecondaryAction");
        Activity confirm = driver.next();
        assertTrue(String.valueOf(confirm), confirm instanceof com.seldenor.view.confirmEI.ConfirmEIPopup);
        assertTrue(shows(confirm, "Sanjay Menon"));
        // The member's photos are protected: the ticked box lets Sanjay see them with the interest.
        StartDriver.click(confirm, "photo_allow");
        StartDriver.click(confirm, "popup_btn_yes");
        // The popup's result goes to HomeScreen, which then starts EIActivity.
        deliver(home, confirm);
        Activity ei = driver.next();
        assertTrue(String.valueOf(ei), ei instanceof EIActivity);
        assertTrue(await(ei::isFinishing));
        assertTrue(server.server().comms.stream().anyMatch(c -> c.from.equals("M1000001") && c.to.equals("M1000007") && c.type.equals(Comm.INTEREST)));
        assertTrue(await(() -> server.member("M1000007").notifications.contains("Priya Raman let you see the photos")));
    }

    @Test
    public void theMailboxSearchFindsTheMembersOfTheMailbox() throws Exception {
        Activity home = mailbox("M1000001");
        StartDriver.click(home, "mbSearchIcon");
        Activity search = driver.next();
        // The keyword is typed in lower case and still finds "Arjun Kumar".
        StartDriver.type(search, "etSearchKeyword", "arjun");
        StartDriver.click(search, "tvSearch");
        assertTrue(StartDriver.visibleText(search).toString(), await(() -> shows(search, "Arjun Kumar")));
        StartDriver.type(search, "etSearchKeyword", "Rohan");
        StartDriver.click(search, "tvSearch");
        // Typed as "Rohan", the keyword appears in lower case in the no-result message.
        assertTrue(StartDriver.visibleText(search).toString(), await(() -> shows(search, "No member in your mailbox matches rohan")));
    }

    @Test
    public void aMessageStartsFromTheDefaultDraftAndDraftsAreKeptPerMember() throws Exception {
        // Vikram is logged in and writes to Priya.
        server.loginAs("M1000005");
        // With draftprefill set in AppState, the test expects the message box to show the default
        // draft.
        com.seldenor.AppState.getInstance().draftprefill = true;
        Activity pm = driver.start(new Intent(RuntimeEnvironment.getApplication(), PMActivity.class)
                .putExtra("MatriId", "M1000001").putExtra("Member_Name", "Priya Raman").putExtra("CommunicationId", 30));
        assertTrue(await(() -> shows(pm, "Hello, I liked your profile")));

        // The default draft, edited: an empty one is refused with the app's message.
        StartDriver.click(pm, "pm_edit_draft");
        Activity edit = driver.next();
        // A single space must be refused as well as an empty text.
        StartDriver.type(edit, "editText_mail", " ");
        StartDriver.click(edit, "btn_vp_save_default_draft");
        assertEquals(edit.getString(R.string.pls_ent_msg), StartDriver.lastToast());
        StartDriver.type(edit, "editText_mail", "Namaste, I would like to know you better.");
        StartDriver.click(edit, "btn_vp_save_default_draft");
        assertTrue(await(() -> drafts("M1000005").contains("Namaste, I would like to know you better.")));

        // The message typed is kept as the member's second draft.
        StartDriver.type(pm, "pm_message", "Are you free to talk this weekend?");
        // Saving the typed message opens the list of drafts.
        StartDriver.click(pm, "pm_save_draft");
        Activity list = driver.next();
        assertTrue(await(() -> shows(list, "Namaste, I would like to know you better.")));
        ((androidx.recyclerview.widget.RecyclerView) StartDriver.view(list, "list")).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second entry of the list stores the typed message for Vikram.
        assertTrue(await(() -> drafts("M1000005").contains("Are you free to talk this weekend?")));
        // Priya's draft list must not contain Vikram's draft.
        assertTrue(!drafts("M1000001").contains("Are you free to talk this weekend?"));
    }

    /** The drafts the stand-in keeps for a member, as its draft list gives them. */
    private String drafts(String member) {
        StringBuilder all = new StringBuilder();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.server().baseUrl + "/appinbox/draftinfoapi.php?LIST=1&ID=" + member).openConnection();
            all.append(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // An I/O failure is turned into an AssertionError, so it fails the test instead of
            // being a checked exception.
            throw new AssertionError(e);
        }
        return all.toString();
    }

    @Test
    public void addingAPhotoAcceptsThePhotoRequestsForIt() throws Exception {
        // Arjun asks for Karthik's photo from his profile.
        request("M1000002", "M1000006", KARTHIK, "vpFullProfDetails");
        // Karthik logs in and adds a photo from the drawer: the app accepts the photo requests with it.
        MediaStoreStandIn.install();
        // Both permission names are granted, the newer one and the older one, so the gallery can
        // be read on either API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picture goes into a "Camera" album, which the add-photo screen shows as its first
        // album.
        MediaStoreStandIn.add("Camera");
        Activity home = StartLogin.login(driver, server, "M1000006", null);
        // The drawer is opened only once the dashboard's stats show.
        assertTrue(await(() -> StartDriver.view(home, "dash_stats") != null));
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        // The add-photo row is found by its label in the drawer.
        StartDriver.drawerRow(home, home.getString(R.string.lp_addpto)).performClick();
        StartDriver.idle();
        Activity bulk = uploadFirstPicture(driver.next());
        // The bulk accept screen must finish with result code 111.
        assertEquals(111, shadowOf(bulk).getResultCode());
        // Karthik's new photo accepts Arjun's earlier request, and Arjun is told.
        assertTrue(server.member("M1000002").notifications.contains("Karthik Iyer accepted your photo request"));
        assertTrue(await(() -> !server.member("M1000006").photos.isEmpty()));
        PhotosTest.keepsPicture(server.server().upload(server.member("M1000006").photos.get(0)), 64, 48, MediaStoreStandIn.COLOR);
    }

    /** On the add-photo screen: the first picture of the first album, uploaded; the bulk accept it opens, finished. */
    private Activity uploadFirstPicture(Activity addPhoto) {
        GridView albums = (GridView) StartDriver.view(addPhoto, "fragment_create_gallery_listview");
        // getView builds the first album's view from the adapter and clicks it, so it does not
        // have to be laid out.
        albums.getAdapter().getView(0, null, albums).performClick();
        Activity choose = driver.next();
        GridView pictures = (GridView) StartDriver.view(choose, "gridGallery");
        // Clicking imgQueue on the first picture selects it for upload.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.imgQueue).performClick();
        // The upload is started from the options menu.
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        Activity bulk = driver.next();
        assertTrue(String.valueOf(bulk), bulk instanceof com.seldenor.home.BulkAcceptActivity);
        // The bulk accept screen is returned only once it has finished by itself.
        assertTrue(await(bulk::isFinishing));
        return bulk;
    }

    /** Taps the pending row's primary action, which reads label. */
    private void tapPrimary(Activity home, String label) {
        TextView action = (TextView) StartDriver.view(home, "mbPendingPrimaryAction");
        // Fails unless the action shows and carries the expected label, so a row in the wrong
        // state is caught before the click.
        assertTrue(String.valueOf(action), StartDriver.shows(action));
        assertEquals(label, action.getText().toString());
        action.performClick();
        StartDriver.idle();
    }

    @Test
    public void anAcceptedInterestBringsTheInterestAcceptedPromo() throws Exception {
        server.server().send("M1000001", "M1000006", Comm.INTEREST, "").status = Comm.ACCEPTED;
        server.loginAs("M1000001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // peekNextStartedActivity only looks at the next launch without taking it, and driver.next
        // takes it afterwards.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity intermediate = driver.next();
        assertTrue(String.valueOf(intermediate), intermediate instanceof com.seldenor.home.IntermediateDisplay);
        Activity promo = driver.next();
        assertTrue(String.valueOf(promo), promo instanceof com.seldenor.home.InterestAcceptPromo);
        assertTrue(StartDriver.visibleText(promo).toString(), await(() -> shows(promo, "Karthik Iyer")));
        driver.show(promo, "interest-accepted-promo");
    }

    @Test
    public void decliningAMessageMovesItToBothDeclinedListsAndTellsTheSender() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        // On a pending row the secondary action declines, through a confirmation dialog.
        StartDriver.click(home, "mbPendingSecondaryAction");
        Activity dialog = driver.next();
        assertTrue(String.valueOf(dialog), dialog instanceof com.seldenor.viewprofile.ViewCmmnDialogActivity);
        StartDriver.click(dialog, "cmmn_yes");
        assertTrue(await(dialog::isFinishing));
        // The dialog's result has to reach HomeScreen before the declined tab is opened.
        deliver(home, dialog);
        assertTrue(server.server().comms.stream().filter(c -> c.from.equals("M1000002")).allMatch(c -> c.status == Comm.DECLINED));
        assertTrue(server.member("M1000002").notifications.contains("Priya Raman declined your message"));
        StartDriver.click(home, "declineCardTxt");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "You declined a message of Arjun Kumar")));

        // Arjun's own declined tab tells him, as his notification does.
        Activity arjun = mailbox("M1000002");
        StartDriver.click(arjun, "declineCardTxt");
        assertTrue(StartDriver.visibleText(arjun).toString(), await(() -> shows(arjun, "Priya Raman declined your message")));
    }

    /**
     * This is the basic line that Karthik's profile page shows, used to recognise that the page
     * has loaded.
     */
    private static final String KARTHIK = "29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India";

    /** Asks for what the member lacks from their profile (tapping view id, the dialog's yes), as the viewer. */
    private void request(String viewer, String matriId, String basicLine, String tapped) {
        // The viewer is logged in before the profile page loads.
        server.loginAs(viewer);
        Activity page = com.seldenor.profile.Pages.loaded(driver, matriId, basicLine);
        // The photo's tap is refused within a second of the last one (the phone's clock starts at 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tapped view brings up the confirmation dialog.
        StartDriver.click(page, tapped);
        Activity ask = driver.next();
        assertTrue(String.valueOf(ask), ask instanceof com.seldenor.viewprofile.ViewCmmnDialogActivity);
        StartDriver.click(ask, "cmmn_yes");
        // The dialog finishes once the request has been sent.
        assertTrue(await(ask::isFinishing));
    }

    @Test
    public void aPhotoRequestIsAnsweredFromTheMailbox() throws Exception {
        // Karthik has no photo: tapping it on his profile asks for one.
        request("M1000001", "M1000006", KARTHIK, "vpFullProfDetails");
        MediaStoreStandIn.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStoreStandIn.add("Camera");
        Activity home = mailboxAfterLogin("M1000006");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Priya Raman sent you a photo request")));
        // He has none to share: the row offers to add one, and the photo added accepts the request.
        tapPrimary(home, "Add photo");
        // The photo's upload goes through the same gallery steps as the drawer's add-photo row.
        uploadFirstPicture(driver.next());
        assertTrue(server.server().comms.stream().anyMatch(c -> c.from.equals("M1000001") && c.type.equals(Comm.REQUEST) && c.status == Comm.ACCEPTED));
        assertTrue(server.member("M1000001").notifications.contains("Karthik Iyer accepted your photo request"));
    }

    @Test
    public void aHoroscopeRequestIsAnsweredByUploadingOne() throws Exception {
        // Divya has no horoscope: Arjun asks for it from her profile, and her mailbox offers to add one.
        request("M1000002", "M1000013", "24 Yrs, 5 Ft 1 In, Hyderabad, Andhra Pradesh, India", "vpViewHoroscope");
        MediaStoreStandIn.install();
        // The Uri of this picture is handed back as the gallery's answer further down.
        Uri chart = MediaStoreStandIn.add("Horoscope");
        Activity home = mailboxAfterLogin("M1000013");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Arjun Kumar sent you a horoscope request")));
        driver.show(home, "horoscope-request-to-add");
        tapPrimary(home, "Add horoscope");
        Activity edit = driver.next();
        // The edit screen loads before its upload button shows.
        assertTrue(StartDriver.visibleText(edit).toString(), await(() -> StartDriver.shows(StartDriver.view(edit, "upload_horoscope_image"))));
        StartDriver.click(edit, "upload_horoscope_image");
        // The phone's gallery answers with the picture of her horoscope.
        Activity send = driver.next();
        // The intent the send screen started for a result is answered directly with RESULT_OK and
        // the chart's Uri, so no gallery runs.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(chart));
        assertTrue(await(send::isFinishing));
        // Once the send screen's result reaches the edit screen, the edit screen must finish.
        deliver(edit, send);
        assertTrue(edit.isFinishing());
        // The server keeps the picture as the app sent it.
        PhotosTest.keepsPicture(server.server().upload("M1000013_horoscope.jpg"), 64, 48, MediaStoreStandIn.COLOR);

        // Her pending list, opened again, offers to accept the request now.
        View pending = StartDriver.view(home, "pendingCardTxt");
        assertTrue(StartDriver.shows(pending));
        // Opening the pending tab again reloads the list.
        pending.performClick();
        // The label changes from "Add horoscope" to "Accept" only after the reload.
        assertTrue(await(() -> StartDriver.view(home, "mbPendingPrimaryAction") != null
                && "Accept".contentEquals(((TextView) StartDriver.view(home, "mbPendingPrimaryAction")).getText())));
        tapPrimary(home, "Accept");
        Activity dialog = driver.next();
        assertTrue(String.valueOf(dialog), dialog instanceof com.seldenor.viewprofile.ViewCmmnDialogActivity);
        StartDriver.click(dialog, "cmmn_yes");
        assertTrue(await(dialog::isFinishing));
        assertTrue(server.server().comms.stream().anyMatch(c -> c.from.equals("M1000002") && c.type.equals(Comm.REQUEST) && c.status == Comm.ACCEPTED));
        assertTrue(server.member("M1000002").notifications.contains("Divya Reddy accepted your horoscope request"));

        // Her dashboard, loaded again, keeps her horoscope as an uploaded one (1), not a generated one (2).
        View dashboard = StartDriver.view(home, "action_dashboard");
        assertTrue(StartDriver.shows(dashboard));
        dashboard.performClick();
        assertTrue(await(() -> StartDriver.shows(StartDriver.view(home, "dash_stats"))));
        // The value is read from the RememberPassword preferences after the dashboard has loaded
        // again.
        assertEquals(1, new app.prefs.PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0));
    }

    @Test
    public void aGothraRequestIsAnsweredByAddingTheGothra() throws Exception {
        // Priya asks for Arjun's gothra from his profile; the label then says it is requested.
        server.loginAs("M1000001");
        Activity page = com.seldenor.profile.Pages.loaded(driver, "M1000002", "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India");
        // The link is found by its text, and it shows only while no gothra is given.
        View link = StartDriver.withText(page.getWindow().getDecorView(), "Request gothra");
        assertTrue(StartDriver.visibleText(page).toString(), StartDriver.shows(link));
        link.performClick();
        StartDriver.idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the request is sent, the label reads "Requested gothra".
        assertTrue(await(() -> StartDriver.withText(page.getWindow().getDecorView(), "Requested gothra") != null));

        // Arjun's mailbox opens the gothra's own editor for it; the gothra added accepts the request.
        Activity home = mailboxAfterLogin("M1000002");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Priya Raman sent you a details request")));
        tapPrimary(home, "Add details");
        Activity add = driver.next();
        assertTrue(String.valueOf(add), add instanceof com.seldenor.editprof.AddRequestPopup);
        assertTrue(StartDriver.visibleText(add).toString(), shows(add, "gothra"));
        StartDriver.type(add, "addFreetxt", "Kashyapa");
        // Saving the gothra continues into the bulk accept screen.
        StartDriver.click(add, "Update");
        Activity[] bulk = new Activity[1];
        assertTrue(await(() -> (bulk[0] = driver.next()) != null));
        assertTrue(String.valueOf(bulk[0]), bulk[0] instanceof com.seldenor.home.BulkAcceptActivity);
        assertTrue(await(bulk[0]::isFinishing));
        assertEquals("Kashyapa", server.member("M1000002").details.get("gothra"));
        assertTrue(server.server().comms.stream().anyMatch(c -> c.from.equals("M1000001") && c.type.equals(Comm.REQUEST) && c.status == Comm.ACCEPTED));
        assertTrue(server.member("M1000001").notifications.contains("Arjun Kumar accepted your details request"));
    }

    @Test
    public void theFilterSheetListsOnlyTheUnreadOnesOnceApplied() throws Exception {
        // Priya's interest is already read, while Meera's stays unread.
        server.server().send("M1000001", "M1000006", Comm.INTEREST, "").read = true;
        server.server().send("M1000012", "M1000006", Comm.INTEREST, "");
        Activity home = mailbox("M1000006");
        assertTrue(await(() -> shows(home, "Meera Krishnan sent you an interest") && shows(home, "Priya Raman sent you an interest")));
        StartDriver.click(home, "mbFilterImg");
        androidx.appcompat.app.AlertDialog sheet = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = sheet.getListView();
        // Looks up the position of the unread filter among the sheet's items, by its text.
        int unread = 0;
        while (!home.getString(R.string.filter_unread).equals(list.getAdapter().getItem(unread))) unread++;
        // A view built from the adapter is passed to the click so that the item is ticked.
        list.performItemClick(list.getAdapter().getView(unread, null, list), unread, unread);
        // The filter takes effect only when the positive button is pressed.
        sheet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shows(home, "Meera Krishnan sent you an interest")));
        // Priya's read interest leaves the list once the filter applies.
        assertTrue(StartDriver.visibleText(home).toString(), !shows(home, "Priya Raman sent you an interest"));
        // The dot shows that a filter is in effect.
        assertEquals(android.view.View.VISIBLE, StartDriver.view(home, "mbFilterDotImg").getVisibility());
    }

    @Test
    public void anInterestFromOutsideThePartnerPreferenceWaitsInTheFilteredFolder() throws Exception {
        // In this test Ganesh's interest is expected only in the filtered folder, not in the
        // pending list.
        server.server().send("M1000015", "M1000001", Comm.INTEREST, "");
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        assertTrue(!shows(home, "Ganesh Subramanian"));
        StartDriver.click(home, "filterCardTxt");
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> shows(home, "Ganesh Subramanian sent you an interest")));
        // The filtered folder does not list Arjun's message.
        assertTrue(!shows(home, "Arjun Kumar"));
    }

    @Test
    public void theDeletedNoticeLeavesTheScreenAfterItsThreeSeconds() throws Exception {
        Activity home = mailbox("M1000001");
        assertTrue(await(() -> shows(home, "Arjun Kumar sent you a message")));
        ViewGroup content = home.findViewById(android.R.id.content);
        // The content view's child count before the delete is the baseline; the notice must add to
        // it and then leave.
        int views = content.getChildCount();
        StartDriver.view(home, "mbChildParentLay").performLongClick();
        StartDriver.click(home, "mbDeleteTxt");
        assertTrue(await(() -> shows(home, "M1000002 deleted from your mailbox")));
        // Four seconds of fake time go past the notice's three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Once the notice has gone, the child count is back to what it was before the delete.
        assertEquals(views, content.getChildCount());
    }
}

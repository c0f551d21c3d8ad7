/*
 * Drives the app's video screens under Robolectric against a server started before each test and
 * closed after it. The flows covered are trimming and uploading a profile video, recording one
 * with the camera, the trim screen's player and counter timer across drags, closes and recreation,
 * a video call request and the callee's call history, missed-call notices and the video call page.
 * The main looper is paused, so tests move it on themselves through await's 50 ms idles or
 * explicit idleFor calls, and clip lengths come from that virtual clock. Clips are real MP4 files
 * written by Mp4Device, whose shadows are registered in the Config. The trim screen's private
 * player and timer are read by reflection.
 */
package com.seldenor.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.videoprofile.VideoTrimActivity;
import com.seldenor.view.videoCall.VideoCallImtermedaite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The profile video (trimmed and uploaded) and the video call with a member. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {Mp4Device.Extractor.class, Mp4Device.Recorder.class, Mp4Device.Preview.class})
public class VideoTest {
    // A new one is started before each test and closed after it.
    private StandIn server;
    // JUnit makes a fresh test instance for each test method, so each test gets its own driver.
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // Started before any test logs in, since every test's first step is a loginAs on it.
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        // The chat window's connection is reached through a static call, so it is dropped here,
        // before the server closes, rather than carried into the next test.
        SocketChatWindow.disconnect();
        server.close();
        // An upload marks the app state (a static) as done; later tests' photo and privacy screens read it.
        com.seldenor.AppState.getInstance().videoProfileUploading = null;
    }

    // Polls done through the driver, idling the paused main looper for 50 ms of virtual time
    // before each check so that posted and delayed work runs between checks. It gives up after
    // StartLogin.WAIT and returns what waitFor returns, which callers wrap in assertTrue.
    private boolean await(BooleanSupplier done) {
        return driver.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, StartLogin.WAIT);
    }

    /** Drags the timeline's right handle to a share of its track. */
    private static void dragRightHandle(View timeline, float to) {
        // The handle is taken as 12 dp wide, and the track is the view's width minus a handle at
        // each end. For example, a 600 px timeline at density 2 has 24 px handles and a 552 px
        // track.
        float handle = 12 * timeline.getResources().getDisplayMetrics().density;
        float track = timeline.getWidth() - 2 * handle;
        long t = SystemClock.uptimeMillis();
        // Presses at the track's right end, where the right handle sits while the whole clip is
        // selected. On a 552 px track at 0.8, the finger goes down at 576 px and moves and lifts
        // at 24 + 441.6 = 465.6 px.
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle + track, 10, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, handle + to * track, 10, 0));
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, handle + to * track, 10, 0));
        // Lets the screen handle what the drag posted before the caller reads its views.
        StartDriver.idle();
    }

    // With a 40-second clip and the right handle at 0.8, the range is 0.8 × 40 = 32 s. That gives
    // the text 00:00-00:32 and a cut file of 32000 ms.
    @Test
    public void aTrimmedVideoIsUploadedAndListedOnTheProfile() throws Exception {
        server.loginAs("M1000001");
        // Points the app's photo domain at the authority (host and port) of the server's base URL.
        AppState.getInstance().setPhotoDomain(URI.create(server.server().baseUrl).getAuthority());
        // Writes a real MP4 of 40 one-second frames and registers its 40000 ms length with the
        // shadow media player.
        File clip = Mp4Device.record(RuntimeEnvironment.getApplication(), new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4"), 40);
        Activity trim = driver.start(new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0").putExtra(Constants.KEY_VIDEO_FILE_PATH, clip.getAbsolutePath())
                .putExtra(Constants.KEY_VIDEO_FROM, "2"));
        // Waits until the screen has read the clip's full length before dragging, so the drag
        // measures against the whole 40 s timeline.
        assertTrue(await(() -> StartDriver.view(trim, "trimDurRangeTxt") != null
                && StartDriver.textsOf(StartDriver.view(trim, "trimDurRangeTxt")).toString().contains("00:40")));
        dragRightHandle(StartDriver.view(trim, "timelineView"), 0.8f);
        // The brackets come from the list of texts that textsOf returns.
        assertEquals("[00:00-00:32]", StartDriver.textsOf(StartDriver.view(trim, "trimDurRangeTxt")).toString());
        driver.show(trim, "video-trim");

        // Upload shows, with its image, before it is tapped.
        View upload = StartDriver.view(trim, "ivUpload");
        assertTrue(StartDriver.shows(upload) && ((android.widget.ImageView) upload).getDrawable() != null);
        StartDriver.click(trim, "ivUpload");
        // Runs the services the tap asked for before waiting on the server's member record.
        driver.runServices();
        // First waits for the server to hold the video, then for the screen's success layout.
        assertTrue(await(() -> !server.member("M1000001").videos.isEmpty()));
        assertTrue(await(() -> StartDriver.view(trim, "successLayout") != null));
        driver.show(trim, "video-uploaded");
        // The stored name is the member id followed by _video1.mp4.
        assertEquals("[M1000001_video1.mp4]", server.member("M1000001").videos.toString());
        // The server keeps the 32 seconds picked, byte for byte as the app cut them from the clip.
        File[] cut = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one file sits in the app's Movies folder, the trimmed copy; the 40 s original
        // was written to the files directory instead. Comparing its bytes with the server's copy
        // shows that the upload is the cut.
        assertEquals(1, cut.length);
        // durationMs is the duration times 1000 over the timescale, so 32 frames of 1000 units at
        // timescale 1000 give 32000.
        assertEquals(32000, Mp4Device.durationMs(cut[0]));
        assertArrayEquals(Files.readAllBytes(cut[0].toPath()), server.server().upload("M1000001_video1.mp4"));
    }

    /** Played, paused by a handle drag and played again: the first play's counter timer is cancelled, not left running. */
    @Test
    public void playingAgainAfterAHandleDragCancelsTheFirstCounterTimer() throws Exception {
        server.loginAs("M1000001");
        File clip = Mp4Device.record(RuntimeEnvironment.getApplication(), new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4"), 40);
        Activity trim = driver.start(new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0").putExtra(Constants.KEY_VIDEO_FILE_PATH, clip.getAbsolutePath())
                .putExtra(Constants.KEY_VIDEO_FROM, "2"));
        assertTrue(await(() -> StartDriver.view(trim, "trimDurRangeTxt") != null
                && StartDriver.textsOf(StartDriver.view(trim, "trimDurRangeTxt")).toString().contains("00:40")));
        // The screen's private timer and player are read by their field names, so renaming either
        // field makes these tests fail with NoSuchFieldException.
        java.lang.reflect.Field timer = VideoTrimActivity.class.getDeclaredField("trimDurCounterTimer");
        java.lang.reflect.Field player = VideoTrimActivity.class.getDeclaredField("videoPlayer");
        timer.setAccessible(true);
        player.setAccessible(true);
        View video = StartDriver.view(trim, "videoViewWrapper");
        assertTrue(StartDriver.shows(video));
        video.performClick();
        assertTrue(await(() -> {
            try {
                // Field.get declares IllegalAccessException even after setAccessible, so it is
                // rethrown as an AssertionError to keep the lambda a BooleanSupplier.
                return ((com.google.android.exoplayer2.Player) player.get(trim)).isPlaying();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        // The timer that the first play started, kept for comparison with the one the second play
        // makes.
        java.util.Timer first = (java.util.Timer) timer.get(trim);

        dragRightHandle(StartDriver.view(trim, "timelineView"), 0.8f);
        // Checked at once, with no await, because dragRightHandle has already idled the looper.
        assertTrue(!((com.google.android.exoplayer2.Player) player.get(trim)).isPlaying());
        video.performClick();
        StartDriver.idle();
        try {
            // Reference inequality: the second play must make a new Timer, not reuse the first
            // one.
            assertTrue(timer.get(trim) != first);
            assertTrue(cancelled(first));
        } finally {
            // Both timers are cancelled whatever the asserts found. A Timer runs on its own
            // thread, outside the paused looper, so one left scheduled would keep running after
            // the test, and cancelling one twice is harmless.
            first.cancel();
            ((java.util.Timer) timer.get(trim)).cancel();
        }
    }

    /** Closed (or turned) within the first two seconds, the trim screen makes no player after it is gone. */
    @Test
    public void aTrimScreenClosedWhileLoadingMakesNoPlayerAfterwards() throws Exception {
        server.loginAs("M1000001");
        org.robolectric.android.controller.ActivityController<VideoTrimActivity> screen = trimScreen();
        // Torn down at once, before the looper has run anything, so whatever the screen posted
        // while loading is still queued.
        screen.pause().stop().destroy();
        // Three seconds of virtual time lets any delayed step from the first two seconds fire, now
        // on a destroyed activity.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        java.lang.reflect.Field player = VideoTrimActivity.class.getDeclaredField("videoPlayer");
        player.setAccessible(true);
        // The player field must still be null after the destroyed screen's queued work has run.
        assertEquals(null, player.get(screen.get()));
    }

    /** Closed while the video plays, the trim screen's counter timer stops with it. */
    @Test
    public void aTrimScreenClosedWhilePlayingCancelsItsCounterTimer() throws Exception {
        server.loginAs("M1000001");
        org.robolectric.android.controller.ActivityController<VideoTrimActivity> screen = trimScreen();
        assertTrue(await(() -> StartDriver.view(screen.get(), "trimDurRangeTxt") != null
                && StartDriver.textsOf(StartDriver.view(screen.get(), "trimDurRangeTxt")).toString().contains("00:40")));
        View video = StartDriver.view(screen.get(), "videoViewWrapper");
        assertTrue(StartDriver.shows(video));
        video.performClick();
        // Lets the click's work run, so the counter timer exists before it is read.
        StartDriver.idle();
        java.lang.reflect.Field timer = VideoTrimActivity.class.getDeclaredField("trimDurCounterTimer");
        timer.setAccessible(true);
        java.util.Timer counter = (java.util.Timer) timer.get(screen.get());
        screen.pause().stop().destroy();
        // Probed before the cleanup cancel on the next line, which would otherwise make the result
        // true whatever the screen did.
        boolean cancelled = cancelled(counter);
        counter.cancel();
        assertTrue(cancelled);
    }

    /** The trim screen, created through to resumed, for a 40-second clip just recorded. */
    private static org.robolectric.android.controller.ActivityController<VideoTrimActivity> trimScreen() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible. Unlike
        // driver.start, the returned controller lets a test pause, destroy or recreate the screen
        // later.
        File clip = Mp4Device.record(RuntimeEnvironment.getApplication(), new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4"), 40);
        return org.robolectric.Robolectric.buildActivity(VideoTrimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class).putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0")
                        .putExtra(Constants.KEY_VIDEO_FILE_PATH, clip.getAbsolutePath()).putExtra(Constants.KEY_VIDEO_FROM, "2")).setup();
    }

    /** A cancelled Timer refuses any new task. */
    private static boolean cancelled(java.util.Timer timer) {
        // Schedules a no-op task with no delay, since Timer.schedule throws IllegalStateException
        // once the timer is cancelled. On a live timer the probe runs harmlessly, which is why
        // callers still cancel the timer afterwards.
        try {
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            return false;
        } catch (IllegalStateException alreadyCancelled) {
            return true;
        }
    }

    @Test
    public void aRecordedVideoGoesOnToTheTrimScreen() throws Exception {
        server.loginAs("M1000001");
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers one front-facing camera at index 0 for the record screen to open.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        Activity camera = driver.start(new Intent(RuntimeEnvironment.getApplication(), com.seldenor.videoprofile.VideoRecordActivity.class)
                .putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0"));

        // Too short: the code's own message, and nothing goes on.
        StartDriver.click(camera, "ivRecord");
        // Five virtual seconds pass between the start and stop taps; the Recorder shadow turns
        // that into a five-frame clip, which the screen rejects as too short.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StartDriver.click(camera, "ivRecord");
        // The toast must be the app's own string, formatted with the trim screen's minimum length.
        assertEquals(camera.getString(com.seldenor.R.string.video_record_too_short, VideoTrimActivity.VIDEO_MIN_DURATION), StartDriver.lastToast());
        // No next activity is started after the rejected recording.
        assertEquals(null, driver.next());

        StartDriver.click(camera, "ivRecord");
        // Thirty-five virtual seconds give a 35-frame clip, which the trim screen then shows as
        // 00:35.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        driver.show(camera, "video-recording");
        StartDriver.click(camera, "ivRecord");
        Activity trim = driver.next();
        assertTrue(String.valueOf(trim), trim instanceof VideoTrimActivity);
        assertTrue(await(() -> StartDriver.view(trim, "trimDurRangeTxt") != null
                && StartDriver.textsOf(StartDriver.view(trim, "trimDurRangeTxt")).toString().contains("00:35")));
    }

    @Test
    public void aVideoCallRequestShowsInTheOtherMembersCallHistory() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.43";
        webView.applicationInfo = new android.content.pm.ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        webView.applicationInfo.enabled = true;
        // Registers an enabled WebView provider package with the shadow package manager before the
        // call reaches the WebViewActivity.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        // Granted up front, so the call flow asks for no camera or microphone permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The caller logs in here; the callee logs in later to read its call history.
        server.loginAs("M1000005");
        Activity chat = driver.start(new Intent(RuntimeEnvironment.getApplication(), SocketChatWindow.class)
                .putExtra("MemID", "M1000001").putExtra("MemName", "Priya Raman").putExtra("BLOCKED", "").putExtra("IGNORED", ""));
        StartDriver.click(chat, "chat_video_call");
        Activity intermediate = driver.next();
        assertTrue(String.valueOf(intermediate), intermediate instanceof VideoCallImtermedaite);
        // The result is held in a one-element array because the lambda can only capture an
        // effectively final variable, yet it must hand back the activity it found.
        Activity[] call = new Activity[1];
        assertTrue(await(() -> (call[0] = driver.next()) != null));
        assertTrue(String.valueOf(call[0]), call[0] instanceof WebViewActivity);
        assertEquals("M1000001", call[0].getIntent().getStringExtra("EXTRA_RECEIVER_ID"));

        // Switches to the callee, whose history must list the caller.
        server.loginAs("M1000001");
        Activity calls = driver.start(new Intent(RuntimeEnvironment.getApplication(), CallHistoryLogActivity.class));
        RecyclerView list = (RecyclerView) calls.findViewById(calls.getResources().getIdentifier("rvCallLog", "id", calls.getPackageName()));
        assertTrue(await(() -> list.getChildCount() > 0));
        driver.show(calls, "call-history");
        assertTrue(StartDriver.textsOf(list.getChildAt(0)).toString(), StartDriver.textsOf(list.getChildAt(0)).contains("Vikram Reddy"));

        // The devices that ring: the second one chosen.
        assertTrue(StartDriver.shows(StartDriver.view(calls, "callHistoryEditIcon")));
        StartDriver.click(calls, "callHistoryEditIcon");
        androidx.fragment.app.Fragment edit = null;
        // Keeps the last matching fragment among those the edit icon added.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) calls).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.seldenor.ui.videocallhistory.EditReceiveVideoCallLogFragment) edit = f;
        }
        android.view.View sheet = edit.getView();
        android.widget.RadioGroup devices = sheet.findViewById(calls.getResources().getIdentifier("deviceListRG", "id", calls.getPackageName()));
        assertTrue(await(() -> devices.getChildCount() == 2));
        assertEquals("[Android phone, Web browser]", StartDriver.textsOf(devices).toString());
        // Selects the second device, Web browser, before the holder tap confirms the choice.
        devices.check(devices.getChildAt(1).getId());
        sheet.findViewById(calls.getResources().getIdentifier("deviceSelectionBgHolder", "id", calls.getPackageName())).performClick();
        assertTrue(await(() -> StartDriver.lastToast().equals("Video calls will ring on Web browser")));

        // The caller blocked from the row's menu, then unblocked.
        for (String action : new String[]{"Block Profile", "UnBlock Profile"}) {
            // The overflow menu's item at index 1 toggles the block state, so its title is checked
            // on each pass. Blocking must come first for the second pass to read UnBlock Profile.
            list.getChildAt(0).findViewById(calls.getResources().getIdentifier("vc_overflow", "id", calls.getPackageName())).performClick();
            android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            android.view.MenuItem item = menu.getMenu().getItem(1);
            assertEquals(action, item.getTitle().toString());
            // Calls the menu's listener directly with the item, as a user's tap would.
            Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            StartDriver.idle();
            if (action.startsWith("Block")) {
                ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                // Blocking first needs the dialog's positive button, then waits for the server to
                // record the block.
                assertTrue(await(() -> server.member("M1000001").blocked.contains("M1000005")));
                // The row turns blocked when the app has the reply (its toast), not when the server does.
                String blocked = calls.getString(calls.getResources().getIdentifier("is_block_confrm", "string", calls.getPackageName()));
                assertTrue(await(() -> StartDriver.lastToast().startsWith(blocked)));
            } else {
                // Unblocking takes effect with no confirmation dialog.
                assertTrue(await(() -> !server.member("M1000001").blocked.contains("M1000005")));
            }
        }
        assertTrue(StartDriver.shows(StartDriver.view(calls, "iv_callHistoryBackIcon")));
        StartDriver.click(calls, "iv_callHistoryBackIcon");
        assertTrue(calls.isFinishing());
    }

    @Test
    public void missedVideoCallsAreCountedInOneNotice() throws Exception {
        server.loginAs("M1000001");
        app.model.VoiceChatReceiverParser call = new app.model.VoiceChatReceiverParser();
        call.setuId("M1000005");
        call.setsName("Vikram Reddy");
        call.setsImage("");
        call.setCallType("3");
        android.app.NotificationManager notices = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The same call is posted twice. The count stays at one notification, and its text changes
        // to show two missed calls.
        for (String text : new String[]{"Missed video call", "2 missed video calls"}) {
            app.dialog.MissedCallNotifier.instance.showVideoMissedCall(RuntimeEnvironment.getApplication(), call);
            StartDriver.idle();
            assertEquals(1, Shadows.shadowOf(notices).getAllNotifications().size());
            android.app.Notification notice = Shadows.shadowOf(notices).getAllNotifications().get(0);
            // The title is the caller's name followed by the caller's member id in parentheses.
            assertEquals("Vikram Reddy (M1000005)", String.valueOf(notice.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
            assertEquals(text, String.valueOf(notice.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        }
    }

    @Test
    public void theVideoCallNotificationPageLeadsToMyChats() throws Exception {
        server.loginAs("M1000001");
        Activity page = driver.start(new Intent(RuntimeEnvironment.getApplication(), com.seldenor.view.videoCall.VideoCallNotification.class));
        assertTrue(await(() -> StartDriver.visibleText(page).contains("Video call your matches")));
        driver.show(page, "video-call-notification");
        assertTrue(StartDriver.visibleText(page).contains("Your number stays hidden"));
        // The page's submit button leads to the chats screen.
        StartDriver.click(page, "SubmitBtn");
        Activity chats = driver.next();
        assertTrue(String.valueOf(chats), chats instanceof com.seldenor.ui.myChats.MyChatActivity);
    }

    @Test
    public void theRetakeSheetStillClosesTheTrimScreenAfterTheScreenIsRecreated() throws Exception {
        server.loginAs("M1000001");
        org.robolectric.android.controller.ActivityController<VideoTrimActivity> screen = trimScreen();
        assertTrue(await(() -> StartDriver.view(screen.get(), "ivRecord") != null));
        // Opens the retake sheet.
        StartDriver.click(screen.get(), "ivRecord");
        // The screen turns (or the process is restored) while the retake sheet is open.
        screen.recreate();
        StartDriver.idle();
        // After recreate, screen.get() returns the new activity, and the sheet is found by its tag
        // in that activity's fragment manager.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("RetakeBottomSheet");
        View yes = sheet.getDialog().findViewById(com.seldenor.R.id.buttonYes);
        assertTrue(StartDriver.shows(yes));
        yes.performClick();
        // The Yes button must finish the recreated activity, not the destroyed one that first
        // opened the sheet.
        assertTrue(screen.get().isFinishing());
    }
}

/*
 * Drives the photo screens end to end under Robolectric, with native graphics and a paused main
 * looper, against a server started fresh for each test. Before each test the server starts, the
 * media store is installed empty, FileProvider's cached roots are cleared and the image and camera
 * permissions are granted; after it the server closes. Tests reach screens through StartDriver and
 * feed pictures in through MediaStoreStandIn or through files written where the camera intent
 * points. They then check what the server keeps (photo names, bytes, size, centre colour) and what
 * the screens show, with loggedIn, listed and keepsPicture holding the shared waits and checks.
 */
package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.google.android.material.tabs.TabLayout;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.profile.Pages;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.view.webapps.WebAppsActivity;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;


/** Adding photos and managing them (ManagePhotos, opened from the drawer and the web apps). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhotosTest {
    /**
     * The limit given to every driver.waitFor here; a wait that runs out fails its assertTrue.
     */
    static final long WAIT = 20_000;
    /**
     * A member with one photo on the server: managePhotos(1) lists it, and the upload from the
     * drawer makes two.
     */
    private static final String MEMBER = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    /**
     * Order matters: FileProvider must forget an earlier test's folder before the app builds a
     * file Uri, and the permissions are granted up front so no screen stops to ask.
     */
    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        MediaStoreStandIn.install();
        forgetFileRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // Closes this test's server so the next test's StandIn.start begins anew.
        server.close();
    }

    /**
     * Logged in as the login leaves the member, on the dashboard the login opens: its home
     * statistics bring the member's stats (photo available, photo count, thumbnail).
     */
    static Activity loggedIn(StartDriver driver, StandIn server, String matriId) {
        // The server must know who is logged in before HomeScreen loads, since the dashboard asks
        // it for this member's stats.
        server.loginAs(matriId);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // The dashboard counts as loaded once its stats view exists.
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "dash_stats") != null, WAIT));
        return home;
    }

    /** Opens the entry of HomeScreen's drawer that reads entry; the screen it opened. */
    private Activity fromDrawer(Activity home, int entry) {
        // The drawer must be open and settled before its rows can be found by text and clicked.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        StartDriver.drawerRow(home, home.getString(entry)).performClick();
        // Idling lets the click's startActivity run, so driver.next can return the screen it
        // opened.
        StartDriver.idle();
        return driver.next();
    }

    private static CharSequence photoCount(Activity manage) {
        return ((TextView) manage.findViewById(R.id.total_photo_count)).getText();
    }

    /** The bytes of a picture on the phone, as the app reads it. */
    public static byte[] bytesOf(Uri picture) throws IOException {
        // Reads through the content resolver, so a media Uri is answered by the supplier that
        // MediaStoreStandIn.add registered for it.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(picture)) {
            return in.readAllBytes();
        }
    }

    /**
     * The server keeps the picture picked as the app sent it: a JPEG (FF D8 FF; the app encodes
     * the picture again before the upload) of the picture's size and colour.
     */
    public static void keepsPicture(byte[] kept, int width, int height, int color) {
        // The length is checked first so that reading the three header bytes cannot go out of
        // bounds.
        assertTrue("no picture kept", kept != null && kept.length > 3);
        assertEquals("FFD8FF", String.format("%02X%02X%02X", kept[0], kept[1], kept[2]));
        Bitmap picture = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        // Compared as one string such as 64x48, so a failure shows both sides.
        assertEquals(width + "x" + height, picture.getWidth() + "x" + picture.getHeight());
        // The centre pixel of the decoded picture, e.g. (32, 24) for 64x48, away from the edges
        // where JPEG blurs the colour.
        int centre = picture.getPixel(width / 2, height / 2);
        assertTrue(Integer.toHexString(centre), near(centre, color));
    }

    private static boolean near(int one, int other) {
        // Each of red, green and blue may differ by at most 7, room for JPEG rounding:
        // rgb(90,140,200) matches rgb(95,136,203) but not rgb(90,148,200). Alpha is not compared.
        return Math.abs(Color.red(one) - Color.red(other)) < 8 && Math.abs(Color.green(one) - Color.green(other)) < 8
                && Math.abs(Color.blue(one) - Color.blue(other)) < 8;
    }

    /** The centre pixel of the picture view draws (0 while it draws none). */
    private static int centre(ImageView view) {
        // Returning 0 (transparent black) while no bitmap is drawn makes near fail for a colour
        // such as MediaStoreStandIn.COLOR, so the waits keep waiting until a picture appears.
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap drawn = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    private Activity managePhotos(int count) {
        // Opens ManagePhotos directly rather than through the web app, then waits until it lists
        // count photos.
        return listed(driver.start(new Intent(RuntimeEnvironment.getApplication(), ManagePhotos.class).putExtra("page_type", 1079)), count);
    }

    private Activity listed(Activity manage, int count) {
        // The heading the screen must show: the my-photos text followed by (2) when count is 2.
        String shown = manage.getString(R.string.addphoto_myphotos) + "(" + count + ")";
        // On timeout, the failure message holds all the screen's visible text.
        assertTrue(StartDriver.visibleText(manage).toString(), driver.waitFor(() -> shown.contentEquals(photoCount(manage)), WAIT));
        return manage;
    }

    @Test
    public void photoAddedFromTheDrawerIsListedByTheServer() throws Exception {
        // One picture in the album Camera, so the first album and the first picture in it are this
        // one.
        MediaStoreStandIn.add("Camera");
        Activity home = StartLogin.login(driver, server, MEMBER, null);
        Activity addPhoto = fromDrawer(home, R.string.lp_addpto);
        GridView albums = (GridView) StartDriver.view(addPhoto, "fragment_create_gallery_listview");
        albums.getAdapter().getView(0, null, albums).performClick();

        Activity choose = driver.next();
        // Upload with nothing picked says so, and the screen stays ready for a pick.
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        assertEquals("Please select a picture !", StartDriver.lastToast());
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        assertEquals("Please select a picture !", StartDriver.lastToast());
        GridView pictures = (GridView) StartDriver.view(choose, "gridGallery");
        // Taps the picture's image to pick it before uploading.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.imgQueue).performClick();
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);

        Activity upload = driver.next();
        StartDriver.click(upload, "upload_button");
        driver.runServices();
        String uploaded = upload.getString(R.string.profile_photos_uploaded);
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(uploaded), WAIT));

        // Two photos: the one the member already had, and the new one at index 1, which must be
        // the 64x48 picture added above.
        assertEquals(2, server.member(MEMBER).photos.size());
        keepsPicture(server.server().upload(server.member(MEMBER).photos.get(1)), 64, 48, MediaStoreStandIn.COLOR);

        // Manage photos opens from the web app's menu (its ManagePhoto event; no native screen
        // starts it), here the web app that the dashboard's upgrade offer opens.
        RecyclerView promos = home.findViewById(R.id.dash_promo_list);
        assertTrue(driver.waitFor(() -> promos.getAdapter() != null && promos.getAdapter().getItemCount() > 0, WAIT));
        // Scrolls to the last promo so its view is laid out and can be found by its text.
        promos.scrollToPosition(promos.getAdapter().getItemCount() - 1);
        // A one-slot array lets the lambda keep the view it finds, since a lambda can only capture
        // effectively final locals.
        View[] upgrade = new View[1];
        assertTrue(driver.waitFor(() -> StartDriver.shows(upgrade[0] = StartDriver.withText(promos, "Upgrade now")), WAIT));
        upgrade[0].performClick();
        // The first screen started is passed over; the web app is the second.
        driver.next();
        Activity webApp = driver.next();
        StartDriver.pageEvent(webApp, "{\"event_name\":\"ManagePhoto\"}");
        // The ManagePhoto event must start ManagePhotos listing both photos.
        Activity manage = listed(driver.next(), 2);
        // Its grid (the main photo shows above it) shows the photo added after its add button: the picture the server kept.
        GridView grid = (GridView) StartDriver.view(manage, "manage_photo_grid");
        // Waits for both grid cells, and for the second cell's picture to reach the added colour
        // once its image has loaded.
        assertTrue(driver.waitFor(() -> grid.getChildCount() == 2 && near(centre(grid.getChildAt(1).findViewById(R.id.imgQueue)), MediaStoreStandIn.COLOR), WAIT));
        assertTrue(StartDriver.shows(grid.getChildAt(1)));
    }

    @Test
    public void nextTappedAgainOnceTheNetworkIsBackOpensTheUpload() throws Exception {
        MediaStoreStandIn.add("Camera");
        loggedIn(driver, server, MEMBER);
        Activity addPhoto = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddPhotoScreen.class));
        GridView albums = (GridView) StartDriver.view(addPhoto, "fragment_create_gallery_listview");
        albums.getAdapter().getView(0, null, albums).performClick();
        Activity choose = driver.next();
        GridView pictures = (GridView) StartDriver.view(choose, "gridGallery");
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.imgQueue).performClick();
        // Next with no network does nothing; once the network is back, Next opens the upload.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Kept so that the network can be restored after it is taken away.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        // No screen may start while offline.
        assertEquals(null, driver.next());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        Activity upload = driver.next();
        // On failure, the message shows what started instead.
        assertTrue(String.valueOf(upload), upload instanceof MultipleImageUploadActivity);
    }

    @Test
    public void addVideoBannerShowsForAMemberWithoutAVideoAndOpensTheVideoPage() {
        loggedIn(driver, server, MEMBER);
        // Waits for MEMBER's one photo to be listed before looking for the banner.
        Activity manage = managePhotos(1);
        assertTrue(StartDriver.view(manage, "cnslAddVideoBanner") != null);
        StartDriver.click(manage, "ivAddVideo");
        // The banner's button starts the web apps screen itself; the next started intent is read
        // rather than driver.next.
        Intent video = shadowOf(manage).getNextStartedActivity();
        assertEquals(WebAppsActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL).endsWith("/20/{\"InApp\":1}"));
    }

    /** The shown text view under view that reads text. */
    private static View shown(View view, String text) {
        // Depth-first in child order, so the first shown TextView whose text equals text exactly
        // is returned; null when none matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void photoDeletedIsNoLongerListed() {
        // M1000012 starts with two photos, M1000012_1.jpg the first.
        loggedIn(driver, server, "M1000012");
        Activity manage = managePhotos(2);
        GridView grid = (GridView) StartDriver.view(manage, "manage_photo_grid");
        // Selects the second photo so that the delete menu item acts on it.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgQueue).performClick();
        StartDriver.idle();
        shadowOf(manage).clickMenuItem(R.id.delete_photo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.idle();
        // The delete is sent after the five seconds the screen waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // After the delete, the heading must read one photo.
        String one = manage.getString(R.string.addphoto_myphotos) + "(1)";
        assertTrue(driver.waitFor(() -> one.contentEquals(photoCount(manage)), WAIT));
        assertEquals(manage.getString(R.string.pto_del_suc), StartDriver.lastToast());
        // Only the first photo remains on the server, so the selected second one was the one
        // deleted.
        assertEquals(List.of("M1000012_1.jpg"), server.member("M1000012").photos);
    }

    /** The photo on a member's profile tapped, as the viewer: the screen the app opens for it. */
    private Activity tapPhotoOf(String viewer, String matriId, String basicLine) {
        server.loginAs(viewer);
        // The viewer is logged in on the server before the profile page loads, so the page is seen
        // as that viewer.
        Activity page = Pages.loaded(driver, matriId, basicLine);
        // The photo's tap is refused within a second of the last one (the phone's clock starts at 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View photo = StartDriver.view(page, "vpFullProfDetails");
        assertTrue(StartDriver.shows(photo));
        photo.performClick();
        StartDriver.idle();
        // Returns whatever screen the tap started, so the tests can check its type.
        return driver.next();
    }

    @Test
    public void anotherMembersPhotosShowUnlessProtected() throws Exception {
        // Meera's basic line, which Pages.loaded is given along with her ID.
        String meera = "27 Yrs, 5 Ft 4 In, Chennai, Tamil Nadu, India";
        // Arjun taps Meera's photo on her profile: her two photos enlarge.
        Activity photos = tapPhotoOf("M1000002", "M1000012", meera);
        assertTrue(String.valueOf(photos), photos instanceof EnlargePhoto);
        ViewPager pager = (ViewPager) StartDriver.view(photos, "viewPager");
        // Two pages, one for each of her photos.
        assertTrue(driver.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, WAIT));

        // Meera logs in and protects her photos from the privacy settings, once the dialog is answered.
        Activity settings = fromDrawer(StartLogin.login(driver, server, "M1000012", null), R.string.lp_lgout);
        StartDriver.click(settings, "settings_privacy");
        Activity privacy = driver.next();
        ((TabLayout) StartDriver.view(privacy, "tabs")).getTabAt(1).select();
        View[] row = new View[1];
        // Waits for the Protected option to show on the second tab.
        assertTrue(driver.waitFor(() -> (row[0] = shown(privacy.getWindow().getDecorView(), "Protected")) != null, WAIT));
        while (((View) row[0].getParent()).getId() != R.id.llMyPrivacy) row[0] = (View) row[0].getParent();
        // Climbs from the text to the row that is a direct child of llMyPrivacy, the view that
        // takes the click.
        row[0].performClick();
        StartDriver.idle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's option reading photo_privacy_hide; clicking it is what protects the photos.
        TextView hide = ask.findViewById(R.id.tvfmcnctah);
        assertEquals(privacy.getString(R.string.photo_privacy_hide), hide.getText().toString());
        hide.performClick();
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals("Your photos are now protected"), WAIT));

        // Arjun's tap now asks Meera for her photo password.
        Activity asked = tapPhotoOf("M1000002", "M1000012", meera);
        assertTrue(String.valueOf(asked), asked instanceof ViewCmmnDialogActivity);
        // The password request opens with CommunicationId 1201; the 0 default would mean that the
        // extra is missing.
        assertEquals(1201, asked.getIntent().getIntExtra("CommunicationId", 0));
    }

    @Test
    public void herPhotoIsFetchedFromTheServerAndShownOnHerProfile() throws Exception {
        // Arjun logs in and opens Meera's profile by her ID, from the search of the drawer.
        Activity home = StartLogin.login(driver, server, "M1000002", null);
        // His dashboard's daily recommendations show her card with her photo: the picture the server sends.
        byte[] sent = server.server().upload("M1000012_1.jpg");
        // The colour expected on her card is the centre of the picture the server holds as her
        // first photo.
        Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        int colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        View[] card = new View[1];
        // Her card is found by its shortened name; the photo is a sibling view under the same
        // parent.
        assertTrue(driver.waitFor(() -> (card[0] = StartDriver.withText(home.findViewById(R.id.dash_daily_list), "Meera K..")) != null, WAIT));
        ImageView cardPhoto = ((View) card[0].getParent()).findViewById(R.id.dailyrecommend_img);
        assertTrue(driver.waitFor(() -> near(centre(cardPhoto), colour), WAIT));
        // Asks the list to bring the whole photo on screen before checking that it shows.
        cardPhoto.requestRectangleOnScreen(new Rect(0, 0, cardPhoto.getWidth(), cardPhoto.getHeight()), true);
        assertTrue(driver.waitFor(() -> StartDriver.shows(cardPhoto), WAIT));
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        View search = StartDriver.drawerRow(home, home.getString(R.string.search));
        assertTrue(StartDriver.shows(search));
        search.performClick();
        StartDriver.idle();
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "search_pager") != null, WAIT));
        ((ViewPager) StartDriver.view(home, "search_pager")).setCurrentItem(1, false);
        // The search by ID is the pager's second item, set without animation.
        assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(home, "search_by_id_button")), WAIT));
        StartDriver.type(home, "search_by_id_edit_text", "M1000012");
        StartDriver.click(home, "search_by_id_button");
        Activity page = driver.next();

        // Her first photo is asked of the server, and the photo area shows it: the plain colour the server sent.
        String photo = "M1000012_1.jpg";
        // The server records the path of each photo request, so this proves the page asked for her
        // first photo.
        assertTrue(driver.waitFor(() -> server.server().photoRequests.contains("/photos/" + photo), WAIT));
        ImageView shown = page.findViewById(R.id.vpprofImg);
        assertTrue(driver.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable, WAIT));
        assertTrue(StartDriver.shows(shown));
        driver.show(page, "her-photo");
        Bitmap drawn = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The server's picture must be 60x80, and its centre must match what the page drew, tying
        // the shown image to the one sent.
        keepsPicture(server.server().upload(photo), 60, 80, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void successStoryPhotoIsUploadedToTheServer() throws Exception {
        // Only the server login is set; no dashboard is opened in this test.
        server.loginAs(MEMBER);
        Uri picture = MediaStoreStandIn.add("Wedding");
        // As the success-story page opens it; the phone's gallery answers with the picture.
        Activity add = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddPhotoForSuccessStories.class)
                .putExtra("frompage", "Uploadsuccessstories"));
        // The page starts the gallery pick as it opens; the test answers with the picture's Uri as
        // the gallery would.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        // The page finishes once the upload is answered, leaving its result intent.
        assertTrue(driver.waitFor(add::isFinishing, WAIT));
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("1", result.getStringExtra("RESPONSECODE"));
        assertEquals("Success story photo added", result.getStringExtra("MESSAGE"));
        // The server keeps the story picture under the member ID followed by _story1.jpg.
        keepsPicture(server.server().upload(MEMBER + "_story1.jpg"), 64, 48, MediaStoreStandIn.COLOR);
    }

    @Test
    public void photoTakenWithTheCameraIsCroppedToTheProfilePictureAndListed() throws Exception {
        // A member without a photo: the camera's picture becomes the profile picture.
        loggedIn(driver, server, "M1000003");
        // The capture intent needs an installed activity that resolves it.
        installCameraApp();

        Activity addPhoto = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddPhotoScreen.class));
        StartDriver.click(addPhoto, "camera_page");
        ShadowActivity.IntentForResult capture = shadowOf(addPhoto).getNextStartedActivityForResult();
        // The same intent was actually started, not only asked for.
        assertEquals(capture.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File[] taken = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // The last file listed in the pictures folder is taken as the one the app made for the
        // capture, and the shot is written into it.
        File picture = taken[taken.length - 1];
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // 640x480 in one colour, so any crop keeps the colour and only its size shows the crop.
        shot.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Read as the file itself (Robolectric's file descriptors do not close on this JVM).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(picture);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        // The result intent is empty: the app must read the picture from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(addPhoto).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Activity upload = driver.next();
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(upload.getIntent().getStringExtra("crop_path"))) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // The crop is a square at the shorter side: 640x480 gives 480x480.
        assertEquals(480, cropped.getWidth());
        assertEquals(480, cropped.getHeight());
        StartDriver.click(upload, "upload_button");
        driver.runServices();
        String uploaded = upload.getString(R.string.profile_photos_uploaded);
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(uploaded), WAIT));
        // Waits until the server's one photo is listed before reading it.
        managePhotos(1);
        keepsPicture(server.server().upload(server.member("M1000003").photos.get(0)), 480, 480, Color.rgb(200, 120, 90));
    }

    @Test
    public void photoTakenWhileThePhoneTurnsStillGoesToTheUpload() throws Exception {
        loggedIn(driver, server, "M1000003");
        installCameraApp();

        // The member opens the camera from the add-photo step after the registration.
        ActivityController<AddPhotoAfterRegistration> step = Robolectric.buildActivity(AddPhotoAfterRegistration.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPhotoAfterRegistration.class)).setup();
        // Built through a controller so that the same screen can be recreated below.
        StartDriver.click(step.get(), "take_picture");
        ShadowActivity.IntentForResult capture = shadowOf(step.get()).getNextStartedActivityForResult();
        assertEquals(capture.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        File[] taken = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(taken[taken.length - 1])) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The phone turns while the camera app is open; the picture comes back to the new screen.
        Activity turned = step.recreate().get();
        // The result goes to the recreated screen, as it would after a rotation; the first
        // instance never receives it.
        shadowOf(turned).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        StartDriver.idle();

        Activity upload = driver.next();
        assertTrue(String.valueOf(upload), upload instanceof MultipleImageUploadActivity);
        // The recreated screen must finish after handing the picture on.
        assertTrue(turned.isFinishing());
    }

    /** The phone's camera app, which answers the capture. */
    static void installCameraApp() {
        // Any package and class name serve; only the filter decides whether the capture intent
        // resolves.
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit startActivity resolves only to activities whose filters carry
        // CATEGORY_DEFAULT.
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cameraApp, capturing);
    }

    /** FileProvider keeps the file roots it first read (a static), but each test has its own files folder. */
    static void forgetFileRoots() throws Exception {
        // sCache is reached by reflection and read with get(null) because it is static.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}

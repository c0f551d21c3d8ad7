/*
 * Lets the user pick images from the device's MediaStore, either all images or one album, then
 * choose one as the profile picture and send it to cropping or to upload. When the FromGallery
 * extra is set, the first ViewFlipper page shows a multi-select grid; otherwise, or after Next on
 * that page, the second page lists the chosen Uris with only one selectable and the first
 * preselected. The gallery_upload menu item drives both stages: while FromGallery is present it
 * runs onNextClickEvent, and once that extra is removed it measures the first chosen image and
 * either starts cropping or uploads on a background HandlerThread. The allPath field carries the
 * chosen Uris between these stages and into the upload task, while AppState holds upload counters
 * and login details that startImageUpload resets or fills in.
 */
package com.seldenor.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.view.webapps.WebAppsActivity;

import app.text.UiUtils;
import app.prefs.PreferenceHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both stages live in one activity, and the Intent extras FromGallery, ADD_MORE, FromAddPhotoRegis
 * and primeintermediate are re-read from getIntent() at several points; removing FromGallery at
 * runtime is what switches the activity from the first stage to the second.
 */
public class ChooseProfilePicture extends BaseActivityNew {
    private Toolbar toolbar;
    private ImageView imgNoMedia;
    /**
     * Backs the multi-select album grid on the first page; its selection limit is set in init.
     */
    private GalleryAdapter adapter;
    private TextView mTitle;
    private ViewFlipper mViewFliper;
    private ImageView temp_image;
    private LinearLayout messagetxt;
    /**
     * Assigned in onPrepareOptionsMenu, so it is null until the menu has been prepared;
     * makeuploadvisible, selectedPhotoCount and the auto-advance in setforChoosepic rely on that
     * having happened.
     */
    private MenuItem nextpage;
    /**
     * Backs the second-page grid, built with a limit of 1 so only one Uri can be picked as the
     * profile picture.
     */
    private GalleryAdapter mAdapter;
    /**
     * Chosen Uris shared by setforChoosepic, the upload branch of the menu handler and the
     * background upload task; index 0 is the image that gets measured and cropped.
     */
    private ArrayList<Uri> allPath;
    private GridView mGridView;
    /**
     * Created in onCreate on the main thread, so runnables posted to it from the upload thread run
     * on the UI thread.
     */
    private Handler handler;
    private String pageSource;
    /**
     * Read once when the instance is created, falling back to 0.
     */
    private int detectFaceFlag = (int) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DETECTFACEFLAG", 0);
    /**
     * Shown when cropping starts and dismissed in onDestroy.
     */
    private ProgressDialog cropDialog = null;
    /**
     * Stays empty unless onCreate finds a non-empty primeintermediate extra; it is forwarded to
     * later screens and to Crop.
     */
    public String primeIntermediateModule = "";
    /**
     * Uses both adapter and imgNoMedia, which init sets, so init must run first.
     */
    private void checkImageStatus() {
        if (adapter.isEmpty()) {
            imgNoMedia.setVisibility(View.VISIBLE);
        } else {
            imgNoMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Lists every image in external MediaStore storage as a content Uri built from its _ID,
     * highest id first. A null cursor gives an empty list; an exception is logged and whatever was
     * collected before it is returned.
     */
    private ArrayList<CustomGallery> getGalleryPhotos() {
        ArrayList<CustomGallery> galleryList = new ArrayList<CustomGallery>();
        try {
            final String[] columns = { MediaStore.Images.Media._ID };
            final String orderBy = MediaStore.Images.Media._ID  +" DESC";


            // Only _ID is fetched because the Uri is rebuilt from it: an id of 42 gives the images
            // content Uri with /42 appended.
            Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, orderBy);

            if (imagecursor != null) {
                if (imagecursor.getCount() > 0) {

                    while (imagecursor.moveToNext()) {
                        CustomGallery item = new CustomGallery();

                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);

                        item.sdcardPath =  Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imagecursor.getString(dataColumnIndex));

                        galleryList.add(item);
                    }
                }

                imagecursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return galleryList;
    }

    /**
     * Installs a new album-grid adapter over the given items. The limit is AppState's
     * total_photo_count, raised by the PHOTO_COUNT extra when ADD_MORE is set, so 5 plus 2 allows
     * 7 selections. Any exception is swallowed, leaving the views as they were.
     */
    private void init(ArrayList<CustomGallery> customGallery) {
        try {
            GridView gridGallery = (GridView) findViewById(R.id.gridGallery);
            gridGallery.setFastScrollEnabled(true);
            int maxCount = AppState.getInstance().total_photo_count;
            if (getIntent().getStringExtra("ADD_MORE") != null) {
                maxCount = maxCount + getIntent().getIntExtra("PHOTO_COUNT", 0);
            }
            if (adapter != null) {
                adapter.clear();
            }
            adapter = new GalleryAdapter(this, maxCount, customGallery, false);
            gridGallery.setAdapter(adapter);
            // imgNoMedia is looked up only here, so checkImageStatus depends on this line having
            // been reached.
            imgNoMedia = (ImageView) findViewById(R.id.imgNoMedia);
        } catch (Exception e) {
        }

    }

    /**
     * Builds Uris the same way as getGalleryPhotos but only for images whose BUCKET_DISPLAY_NAME
     * equals albumName, newest DATE_TAKEN first. Unlike getGalleryPhotos it returns null on any
     * exception, after closing the cursor.
     */
    private ArrayList<CustomGallery> initPhotoImages(String albumName) {
        Cursor imagecursor = null;
        try {
            ArrayList<CustomGallery> galleryImageUrls = new ArrayList<CustomGallery>();

            // A null projection returns every column; only _ID is read below.
            String[] projection = null;

            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";

            // The album name is bound as a selection argument rather than pasted into the where
            // clause, so quotes in it need no escaping.
            String[] selectionArgs = new String[] { albumName };
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

            imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, // uri
                    projection, // projection
                    selection, // selection
                    selectionArgs, // selectionArgs
                    sortOrder); // sortOrder

            if (imagecursor != null) {

                if (imagecursor.getCount() > 0) {

                    while (imagecursor.moveToNext()) {
                        CustomGallery item = new CustomGallery();

                        Long imageId = imagecursor.getLong(imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        item.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId.toString());

                        galleryImageUrls.add(item);
                    }
                }
                imagecursor.close();
            }
            return galleryImageUrls;
        } catch (Exception e) {
            if (imagecursor != null) {
                imagecursor.close();
            }
            return null;
        }
    }


    /**
     * Handles Next on the album page. Without network nothing happens; with nothing selected it
     * shows a toast. Otherwise the selected Uris go back to the caller as result all_path in
     * ADD_MORE mode, onto this activity's second page when the member skipped mobile verification
     * or has stats without PHOTOAVAILABLE equal to Y, or on to MultipleImageUploadActivity, which
     * replaces this screen.
     */
    private void onNextClickEvent() {
        if (Config.getInstance().isNetworkAvailable()) {
            if (adapter.getSelected().size() > 0) {

                ArrayList<CustomGallery> selected = adapter.getSelected();

                ArrayList<Uri> allPath = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    allPath.add(selected.get(i).sdcardPath);
                }
                if (getIntent().getStringExtra("ADD_MORE") != null) {
                    setResult(RESULT_OK, new Intent().putExtra("all_path", allPath));
                    this.finish();
                } else {

                    // frommobverifyskip equal to 1 is enough on its own; otherwise member stats
                    // must exist and PHOTOAVAILABLE must be anything but Y.
                    if (AppState.getInstance().frommobverifyskip == 1 || (AppState.getInstance().getMemberStats() != null && !UiUtils.getMemberStat("PHOTOAVAILABLE").equals("Y"))) {
                        mViewFliper.showNext();
                        makeuploadvisible();
                        // Passing 1 lets setforChoosepic continue straight to upload when exactly
                        // one picture was picked.
                        setforChoosepic(allPath, 1);
                    } else {
                        Intent intent = new Intent(ChooseProfilePicture.this, MultipleImageUploadActivity.class);
                        intent.putExtra("all_path", allPath);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("AddPhotoPageSource", pageSource);
                        intent.putExtra("primeintermediate", primeIntermediateModule);
                        // finish only schedules the close, so the startActivity after it still
                        // opens the next screen.
                        ChooseProfilePicture.this.finish();
                        startActivity(intent);
                    }
                }

            }else{
                Config.getInstance().showToast(ChooseProfilePicture.this,"Please select a picture !");
            }
        }
    }


    /* Custom toolbar title text changed */
    private void setforChoosepic(final ArrayList<Uri> mulpaths, final int i) {
        // Fills the second page: stores the Uris in allPath, shows a placeholder avatar chosen by
        // member gender, and lists the Uris in a single-choice grid. mulpaths must not be null,
        // since its size is read. With i equal to 1 and a single Uri there is nothing to choose,
        // so the hint is hidden and Next is triggered directly; onCreate passes 0 so the user
        // always chooses there.
        mTitle.setText(getResources().getString(R.string.choose_photo));
        allPath = mulpaths;

        Drawable drawable;
        if (UiUtils.isMemberGenderIgnoreCase("M")) {
            drawable = getApplicationContext().getDrawable(R.drawable.add_photo_m_75x75_avatar);
        } else {
            drawable = getApplicationContext().getDrawable(R.drawable.add_photo_f_75x75_avatar);
        }
        temp_image.setImageDrawable(drawable);

        mGridView = (GridView) findViewById(R.id.choose_prof_pic);
        ArrayList<CustomGallery> gallery = new ArrayList<CustomGallery>();

        if (allPath.size() > 0) {
            for (int k = 0; k < allPath.size(); k++) {
                CustomGallery item = new CustomGallery();
                item.sdcardPath = allPath.get(k);
                // Preselecting index 0 means pressing Next without touching the grid picks the
                // first image.
                if (k == 0) {
                    item.isSeleted = true;
                } else {
                    item.isSeleted = false;
                }
                gallery.add(item);
            }
        }

        mAdapter = new GalleryAdapter(this, 1, gallery, true);
        mGridView.setAdapter(mAdapter);
        if (i == 1 && allPath.size() == 1) {
            messagetxt.setVisibility(View.GONE);
            // Goes through onOptionsItemSelected with the real menu item, so nextpage must already
            // be set; FromGallery was removed before this point, so the upload branch runs.
            onOptionsItemSelected(nextpage);
        }
    }

    /**
     * Opens BulkAcceptActivity, zeroes the four AppState push_photo counters and empties
     * photo_upload_files, fills UserName, Password and DeviceDetail in AppState when they are
     * missing, then runs the upload as one task on a new handler thread.
     */
    private void startImageUpload() {


        Intent intent = new Intent(ChooseProfilePicture.this, BulkAcceptActivity.class);
        intent.putExtra("reqType", "photo");
        intent.putExtra("reqDetail", "48");
        intent.putExtra("FromSource", "Add Photo");
        startActivityForResult(intent, -1);
        AppState.getInstance().push_photo_upload_total_count = 0;
        AppState.getInstance().push_photo_upload_count = 0;
        AppState.getInstance().push_photo_failed_count = 0;
        AppState.getInstance().push_photo_removed_count = 0;

        if (AppState.getInstance().photo_upload_files != null && AppState.getInstance().photo_upload_files.size() > 0) {
            AppState.getInstance().photo_upload_files.clear();
        }

        int appType = Constants.APPTYPE;
        if ((AppState.getInstance().UserName == null) || (AppState.getInstance().Password == null)) {
            AppState.getInstance().UserName = "appsadmin";
            AppState.getInstance().Password = "YOUR_PASSWORD";
        }

        if ((AppState.getInstance().DeviceDetail == null) || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }

        // A new thread is made on each call and kept in myUploadHandler so onStop can quit it.
        myUploadHandler = new MyCropHandlerThread("myUploadHandler");
        Runnable myUploadTask = new Runnable() {

            @Override
            public void run() {
                // Runs on the handler thread; allPath is read from the field when the task runs,
                // not when it is posted, and the two ImageUploaUtil calls run in this order.
                ImageUploaUtil.getInstance(ChooseProfilePicture.this).CallProgress_ServiceAPI(allPath, ChooseProfilePicture.this);
                ImageUploaUtil.getInstance(ChooseProfilePicture.this).uploadImage(100, ChooseProfilePicture.this, "UPLOAD");

                // Toasts must be shown from the main thread, hence the post to the activity's
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String str = getResources().getString(R.string.addphoto_uploading_photo_progress);

                        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(str), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // Order matters: getLooper returns a looper only after the thread has started, and
        // postTask needs the handler that prepareHandler creates.
        myUploadHandler.start();
        myUploadHandler.prepareHandler();
        myUploadHandler.postTask(myUploadTask);
    }

    public void makeuploadvisible() {
        nextpage.setTitle(getResources().getString(R.string.next));
        nextpage.setVisible(true);
    }

    private MyCropHandlerThread myUploadHandler;

    /**
     * HandlerThread holding one Handler bound to its own looper. Callers must call start, then
     * prepareHandler, then postTask; posting before prepareHandler finds the handler still null.
     */
    public static class MyCropHandlerThread extends HandlerThread {
        private Handler handler;

        public MyCropHandlerThread(String name) {
            super(name);
        }

        public void postTask(Runnable task) {
            handler.post(task);
        }

        public void prepareHandler() {
            // getLooper waits until the started thread has created its looper.
            handler = new Handler(getLooper());
        }
    }

    /**
     * Chooses the starting page from the intent. With FromGallery set, the first page lists all
     * images when AlbumName equals All Pictures ignoring case, or else the one named album, so
     * AlbumName must be present then. Otherwise it flips to the second page and shows the all_path
     * Uris.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_choose_profile_picture);
        toolbar = (Toolbar)findViewById(com.seldenor.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        getSupportActionBar().setTitle(null);
        mTitle = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
        mViewFliper = (ViewFlipper) findViewById(R.id.mviewfliper);
        temp_image = (ImageView) findViewById(R.id.temp_image);
        messagetxt = (LinearLayout) findViewById(R.id.messagetxt);
        handler = new Handler();
        Intent intent = getIntent();

        if (intent.getBooleanExtra("FromGallery", false)) {

            mTitle.setText(getResources().getString(R.string.album));

            if ((intent.getStringExtra("AlbumName")).equalsIgnoreCase("All Pictures")) {

                init(getGalleryPhotos());
                // Must follow init, which sets adapter and imgNoMedia.
                checkImageStatus();

            } else {
                ArrayList<CustomGallery> customGallery = initPhotoImages(intent.getStringExtra("AlbumName"));
                init(customGallery);
                checkImageStatus();
            }
        } else {
            // showNext moves from the album grid to the profile picture page.
            mViewFliper.showNext();
            ArrayList<Uri> mulpaths = getIntent().getParcelableArrayListExtra("all_path");
            setforChoosepic(mulpaths, 0);
        }

        // Read after the pages are built; only onNextClickEvent uses it.
        pageSource = getIntent().getStringExtra("AddPhotoPageSource");

        // An empty primeintermediate is treated like a missing one and leaves the field empty.
        if (getIntent().getStringExtra("primeintermediate") != null && !getIntent().getStringExtra("primeintermediate").equals("")) {
            primeIntermediateModule = getIntent().getStringExtra("primeintermediate");
        }
    }

    /**
     * Shows the album name as the title; a count of 0 hides Next and invalidates the menu, after
     * which onPrepareOptionsMenu re-applies visibility from FromGallery.
     */
    public void selectedPhotoCount(String albumname, int count) {
        mTitle.setText(albumname);
        if (count == 0) {
            nextpage.setVisible(false);
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallery_menus, menu);
        menu.findItem(R.id.gallery_upload);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * gallery_upload runs one of two stages keyed on FromGallery, and home returns to the previous
     * photo screen. The super result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case  R.id.gallery_upload:

                // FromGallery is removed on the first tap with a picture picked while the network
                // is available, so a later call to this handler, including the one setforChoosepic
                // makes itself, takes the upload branch instead of re-running gallery selection.
                if (getIntent().getBooleanExtra("FromGallery", false)) {
                    if (adapter.getSelected().size() > 0 && Config.getInstance().isNetworkAvailable()) getIntent().removeExtra("FromGallery");
                    onNextClickEvent();

                } else {
                    // Second stage: take the single chosen Uri from the grid, or, if that grid was
                    // never built, rebuild it from the all_path extra exactly as setforChoosepic
                    // does, preselecting index 0.
                    if (mAdapter != null) {
                        allPath = mAdapter.getProfilePictureSelection();
                    } else if (mAdapter == null) {
                        allPath = getIntent().getParcelableArrayListExtra("all_path");
                        ArrayList<CustomGallery> gallery = new ArrayList<CustomGallery>();

                        if (allPath.size() > 0) {
                            for (int k = 0; k < allPath.size(); k++) {
                                CustomGallery item1 = new CustomGallery();
                                item1.sdcardPath = allPath.get(k);
                                if (k == 0) {
                                    item1.isSeleted = true;
                                } else {
                                    item1.isSeleted = false;
                                }
                                gallery.add(item1);
                            }
                        }

                        mAdapter = new GalleryAdapter(this, 1, gallery, true);
                        mGridView.setAdapter(mAdapter);
                        allPath = mAdapter.getProfilePictureSelection();
                    }

                    // Only the image bounds are decoded, not its pixels, so measuring a large
                    // image costs little memory.
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    InputStream fis = null;
                    try {
                        o.inJustDecodeBounds = true;
                        // Opens the Uri through the content resolver, so content Uris built from a
                        // MediaStore id can be read. A failure is caught below and leaves the
                        // sizes unset.
                        fis = getContentResolver().openInputStream(allPath.get(0));
                        BitmapFactory.decodeStream(new BufferedInputStream(fis), null, o);
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int mWidth = o.outWidth;
                    int mHeight = o.outHeight;
                    // Size in megapixels: 800 by 600 gives 480000 / 1000000 = 0.48, which reaches
                    // 0.40 and goes to cropping; 640 by 480 gives 0.3072 and is uploaded directly.
                    // When the bounds could not be read the sizes stay 0 or are -1, so the result
                    // is near zero and the image is uploaded directly.
                    Float ImageSize = (float) (mWidth * mHeight) / 1000000;

                    // Images of 0.4 megapixels or more go through cropping first
                    if (ImageSize >= 0.40) {

                        // The dialog stays up while cropping starts and is dismissed in onDestroy,
                        // which follows the finish below.
                        cropDialog = new ProgressDialog(this);
                        cropDialog.setMessage(getString(R.string.app_loading));
                        cropDialog.show();

                        // Crop gets all Uris, the first one's path, whether the flow began after
                        // registration, and the prime module.
                        Crop.beginCrop(allPath, allPath.get(0).getPath(), this, getIntent().getBooleanExtra("FromAddPhotoRegis", false), primeIntermediateModule);

                    } else {

                        // Small images skip cropping: the dashboard photo flag is stored and, when
                        // the DASHBOARD preference is Y, an analytics event is sent before the
                        // upload starts.
                        new PreferenceHelper("RememberPassword").putValue("Dash_Photo_available", "Y");

                        if (new PreferenceHelper("RememberPassword").getValue("DASHBOARD") != null && ((String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD")).equalsIgnoreCase("Y")) {

                            AnalyticsManager.sendEvent("Dashboard", "Photo", "Add photo");
                        }

                        startImageUpload();

                        // For a prime flow, the webapps base URL is extended with /10/ and the
                        // URL-encoded JSON holding InApp 1, FROM_MODULE and ADDED PHOTO, then
                        // opened in WebAppsActivity; a JSONException skips this silently.
                        if ((getIntent().getStringExtra("primeintermediate") != null && !getIntent().getStringExtra("primeintermediate").equals(""))) {

                            try {
                                JSONObject jsonValues = new JSONObject();
                                jsonValues.put("InApp", 1);
                                jsonValues.put("FROM_MODULE", getIntent().getStringExtra("primeintermediate"));
                                jsonValues.put("ADDED", "PHOTO");

                                String toEncodeOne = jsonValues.toString();

                                String webapp_url = String.valueOf(new PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "")) + "/10/"
                                        + Config.getInstance().bmUrlEncode(toEncodeOne) + "/";
                                Intent intent = new Intent(this, WebAppsActivity.class);
                                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webapp_url);
                                startActivity(intent);
                            } catch (JSONException e) {
                            }
                        }
                    }
                    // Both branches close this activity right after cropping or upload has been
                    // started.
                    finish();
                }
                break;

            case android.R.id.home:

                // Shared by onKeyDown: registration flows go to AddPhotoAfterRegistration, others
                // to AddPhotoScreen with this page as source and the prime module.
                if (!getIntent().getBooleanExtra("FromAddPhotoRegis", false)) {
                    Intent intent = new Intent(ChooseProfilePicture.this, AddPhotoScreen.class);
                    intent.putExtra("AddPhotoPageSource", "ChooseProfilePicture");
                    intent.putExtra("primeintermediate", primeIntermediateModule);
                    startActivity(intent);
                } else {

                    Intent registrationPage = new Intent(this, AddPhotoAfterRegistration.class);
                    startActivity(registrationPage);
                }
                finish();

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true after opening the same previous screen as the toolbar home button, so the
     * default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!getIntent().getBooleanExtra("FromAddPhotoRegis", false)) {
                Intent intent = new Intent(ChooseProfilePicture.this, AddPhotoScreen.class);
                intent.putExtra("AddPhotoPageSource", "ChooseProfilePicture");
                intent.putExtra("primeintermediate", primeIntermediateModule);
                startActivity(intent);
            } else {
                Intent registrationPage = new Intent(ChooseProfilePicture.this, AddPhotoAfterRegistration.class);
                startActivity(registrationPage);
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs again after every menu invalidation, so visibility set elsewhere is re-derived here:
     * hidden while FromGallery is present, shown once it is absent or removed. nextpage is
     * captured here for the other methods.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        nextpage = menu.findItem(R.id.gallery_upload);
        if (getIntent().getBooleanExtra("FromGallery", false)) {
            nextpage.setVisible(false);
            nextpage.setTitle(getResources().getString(R.string.next));
        } else {
            nextpage.setVisible(true);
            nextpage.setTitle(getResources().getString(R.string.next));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * quit discards tasks still queued on the upload thread; a task that is already running is not
     * interrupted.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (myUploadHandler != null) {
            myUploadHandler.quit();

        }

    }

    /**
     * Dismissing the crop dialog here keeps it from outliving the activity window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (cropDialog != null) {
            if(cropDialog.isShowing()) {
                cropDialog.dismiss();
            }

        }
    }
}

/*
 * Shows the newest images from the device's "Camera" media bucket as a horizontal, selectable
 * strip, and offers three other ways on: browsing other folders in an embedded fragment, opening
 * the full picker, or taking a new photo. The adapter's selection count switches the upload button
 * on and off through setUploadPhotoView and disableuploadselect_photo. Submitting passes the
 * chosen URIs to ChooseProfilePicture. A camera shot goes to a temp file whose URI is kept in
 * AppState and whose path is kept in the saved-instance bundle, so onActivityResult can hand it to
 * Crop. Preferences mark the photo step as pending on entry and cleared on skip.
 */
package com.seldenor.photo;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivityNew;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AddPhotoAfterRegistration extends BaseActivityNew implements View.OnClickListener{

    private RecyclerView photo_recycler_view;
    private ImageView other_folders, take_picture,iv_femalesafety;
    private LinearLayout add_photo_page_container, showfolders;
    private TextView other_folderst, take_picturet,upload_selected_pic,see_all_photos;
    private AddPhotoRegeistrationAdapter mAdapter;
    private Toolbar mtoolbar;
    /**
     * Temp file the camera writes into; createUriForCameraIntent sets it, and onActivityResult
     * reads its path and size.
     */
    private File mCameraFile;
    /**
     * The "gallery_upload" menu item, shown here with the Skip text.
     */
    private MenuItem skip_page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path when the activity is recreated while the camera app is in
        // front; without it, onActivityResult would have no file to measure or crop.
        if (savedInstanceState != null && savedInstanceState.getString("mCameraFile") != null)
            mCameraFile = new File(savedInstanceState.getString("mCameraFile"));
        Constants.disableScreenshot(this);
        setContentView(R.layout.addphoto_afterregistration);
        photo_recycler_view = findViewById(R.id.photo_recycler_view);
        mtoolbar = findViewById(R.id.addphototoolbar);
        other_folders = findViewById(R.id.other_folders);
        other_folderst = findViewById(R.id.other_folderst);
        take_picture = findViewById(R.id.take_picture);
        take_picturet = findViewById(R.id.take_picturet);
        add_photo_page_container = findViewById(R.id.add_photo_page_container);
        showfolders = findViewById(R.id.showfolders);
        upload_selected_pic = findViewById(R.id.upload_selected_pic);
        see_all_photos = findViewById(R.id.see_all_photos);
        iv_femalesafety = findViewById(R.id.iv_femalesafety);
        // Starts in the disabled state: no upload listener, grey button, orange folder and camera
        // tiles. This must run after the findViewById calls above, because it touches those views.
        disableuploadselect_photo();

        see_all_photos.setOnClickListener(this);
        // Only one of the two containers is visible at a time; the folder fragment, back and Up
        // all swap them.
        showfolders.setVisibility(View.GONE);
        add_photo_page_container.setVisibility(View.VISIBLE);

        other_folders.setOnClickListener(this);
        take_picture.setOnClickListener(this);
        if (mtoolbar != null) {
            setSupportActionBar(mtoolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mtoolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        getSupportActionBar().setTitle(null);
        TextView toolbar_title = mtoolbar.findViewById(com.seldenor.R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.add_photo));

        // Fills the strip from the "Camera" bucket, which is why the folder and see-all paths also
        // pass "Camera" as their album.
        setListAdapter();
        // Flags the photo step as unfinished. Skip in onOptionsItemSelected resets this flag and
        // the time to "0".
        new PreferenceHelper().putValue("REG_INCOMPLETE_ADDPHOTO", "1");
        // Integer division keeps whole seconds, so 5,999 ms is stored as "5".
        Long currentTime = System.currentTimeMillis() / 1000;
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME" , currentTime.toString());

        // The extra image is shown only when AppState holds a non-null, non-empty value; otherwise
        // it keeps its layout visibility.
        if(AppState.getInstance().addphotoImage != null && !AppState.getInstance().addphotoImage.equals("")) {
            iv_femalesafety.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(this, AppState.getInstance().addphotoImage, iv_femalesafety, -1, -1, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when a capture has been started, which matches the null check on restore in
        // onCreate.
        if (mCameraFile != null)
            outState.putString("mCameraFile", mCameraFile.getAbsolutePath());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallery_menus, menu);
        skip_page = menu.findItem(R.id.gallery_upload);
        skip_page.setVisible(true);
        SpannableString spanString = new SpannableString(getResources().getString(R.string.Skip_txt));
        // The span covers the whole Skip string, from 0 to its length, so all of it gets the
        // LightCustomFont style.
        spanString.setSpan(new TextAppearanceSpan(this, R.style.LightCustomFont), 0, spanString.length(), 0);
        skip_page.setTitle(spanString);
        return super.onCreateOptionsMenu(menu);
    }


    private void setListAdapter() {
        mAdapter = new AddPhotoRegeistrationAdapter(initPhotoImages("Camera"), this);
        // Horizontal and not reversed, so the newest image sits at the start of the strip.
        LinearlayoutManager layoutmanager = new LinearlayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photo_recycler_view.setLayoutManager(layoutmanager);
        photo_recycler_view.setAdapter(mAdapter);
    }

    /**
     * Returns at most 30 images from the named bucket, newest first by DATE_ADDED. Each item holds
     * only a content URI built from the row's _ID. A null cursor, an empty result or any exception
     * yields an empty list, and the cursor is closed on both paths.
     */
    private ArrayList<CustomGallery> initPhotoImages(String galleryBucket) {
        Cursor imagecursor = null;
        try {
            ArrayList<CustomGallery> data = new ArrayList<>();
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=" + "'" + galleryBucket + "'";
            // A null projection returns all columns; only _ID is read.
            String[] projection = null;
            imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (imagecursor != null && imagecursor.getCount() > 0) {
                int count = 0;
                // moveToNext runs before the count test, so after 30 items the cursor has moved
                // once more, but nothing is read from that row.
                while (imagecursor.moveToNext() && count < 30) {
                    count = count + 1;
                    CustomGallery item = new CustomGallery();
                    Long id = imagecursor.getLong(imagecursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    if (id != null && !id.toString().isEmpty())
                        item.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                    data.add(item);
                }
            }
            if (imagecursor != null)
                imagecursor.close();
            return data;
        } catch (Exception e) {
            if (imagecursor != null)
                imagecursor.close();
            return new ArrayList<>();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_folders:
                // Hides the strip and shows the folder container; back and Up reverse this.
                showfolders.setVisibility(View.VISIBLE);
                add_photo_page_container.setVisibility(View.GONE);

                GalleryFolder villageListFragment = GalleryFolder.newInstance("FromRegistration","Camera");
                FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction trans = fm.beginTransaction();
                // replace drops any folder fragment already in the container, so repeated clicks
                // don't stack fragments.
                trans.replace(R.id.showfolders, villageListFragment, null);
                trans.commit();
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "OtherFolders-click");
                break;
            case R.id.see_all_photos:
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "SeeAllPhotos-Click");
                // Hands the whole "Camera" album to the picker and closes this screen.
                Intent intent = new Intent(getApplicationContext(), ChooseProfilePicture.class);
                intent.putExtra("FromGallery", true);
                intent.putExtra("FromAddPhotoRegis", true);
                intent.putExtra("AlbumName", "Camera");
                intent.putExtra("AddPhotoPageSource", "AddPhotoAfterRegistration");
                startActivity(intent);
                finish();
                break;
            case R.id.take_picture:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, a result of 1 lets the camera start at once. Any other
                    // value clears the shared permissions list and calls checkPermissions again
                    // with false; the outcome arrives in onRequestPermissionsResult.
                    int takePhoto = Constants.checkPermissions(this, "PHOTO", true);
                    if (takePhoto == 1)
                        InvokeCamera();
                    else {
                        Constants.permissionsList.clear();
                        Constants.checkPermissions(this, "PHOTO", false);
                    }
                } else
                    InvokeCamera();
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "TakePhoto-Click");
                break;
            // This case fires only after setUploadPhotoView has attached the listener, which means
            // the adapter counted at least one selection.
            case R.id.upload_selected_pic:
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "UploadPhotos-Submit");
                Intent selectedimages = new Intent(this, ChooseProfilePicture.class);
                selectedimages.putExtra("FromGallery", false);
                // The selection is collected only at submit time.
                selectedimages.putExtra("all_path", mAdapter.getSelectedImages());
                selectedimages.putExtra("FromAddPhotoRegis", true);
                selectedimages.putExtra("AddPhotoPageSource", "AddPhotoAfterRegistration");
                startActivity(selectedimages);
                finish();
                break;
        }
    }

    /**
     * Enabled state: the adapter calls this when its selection count is above zero. It attaches
     * the upload listener and greys out the folder and camera tiles and their labels.
     */
    public void setUploadPhotoView() {
        upload_selected_pic.setOnClickListener(this);
        upload_selected_pic.setBackground(getApplicationContext().getDrawable(R.drawable.bm_commonbutton_small));
        other_folders.setBackgroundResource(R.drawable.add_photo_folder_grey);
        take_picture.setBackgroundResource(R.drawable.add_photo_folder_grey);
        other_folderst.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.uploadphoto_bck_grey));
        take_picturet.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.uploadphoto_bck_grey));
    }

    /**
     * Disabled state: the adapter calls this when the count drops to zero. Detaching the listener
     * makes clicks on the upload view do nothing.
     */
    public void disableuploadselect_photo() {
        upload_selected_pic.setOnClickListener(null);
        upload_selected_pic.setBackground(getApplicationContext().getDrawable(R.drawable.gray_button_bckg));
        upload_selected_pic.setBackground(getApplicationContext().getDrawable(R.drawable.gray_button_bckg));
        other_folders.setBackgroundResource(R.drawable.add_photo_folder_orange);
        take_picture.setBackgroundResource(R.drawable.add_photo_folder_orange);
        other_folderst.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.bm_black));
        take_picturet.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.bm_black));
    }

    private void InvokeCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app can handle image capture; the toast is shown in that
        // case.
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            try {
                Uri imageStoreUri = createUriForCameraIntent(this);
                if (imageStoreUri != null) {
                    // onActivityResult reads the URI back from AppState, not from the result
                    // intent.
                    AppState.getInstance().PhotoUri = imageStoreUri;
                    AppState.getInstance().fromCamera = true;
                    // EXTRA_OUTPUT makes the camera app write the full-size image into the
                    // FileProvider URI, so the result intent carries no image.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageStoreUri);
                    takePictureIntent.putExtra("return-data", true);
                    startActivityForResult(takePictureIntent, 1080);
                } else
                    Config.getInstance().showToast(getApplicationContext(), "Unable to access camera");
            } catch (IOException e) {
                // If the temp file can't be created, the stack trace is printed and the camera is
                // not started.
                e.printStackTrace();
            }
        }
        else
            Config.getInstance().showToast(getApplicationContext(), "Unable to access camera");
    }

    /**
     * Sets mCameraFile as a side effect and returns a content URI for it. createTempFile puts
     * generated characters between the prefix and ".jpg", so the names stay unique. The authority
     * string must match a FileProvider declared for the app, or getUriForFile throws.
     */
    private Uri createUriForCameraIntent(Context context) throws IOException {
        final File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Create an image file name
        String imageFileName = "BM_IMG_" + System.currentTimeMillis();
        mCameraFile = File.createTempFile(imageFileName, ".jpg", directory);
        Uri mImageUri = FileProvider.getUriForFile(this, "com.seldenor.provider", mCameraFile);
        return mImageUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestcode, permission, grantResults);
        boolean isGranted = false;

        // Only request code 124 is handled here; any other code goes no further than super.
        if (requestcode == 124) {
            // isGranted turns true at the first result that is not PERMISSION_GRANTED. For
            // example, [GRANTED, DENIED] stops at the second entry and shows the permission popup.
            for (int i = 0; i < permission.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                    break;
                }
            }
            if (isGranted) {
                Constants.showPermissionpathpopup(this, "PHOTO");
            } else {
                // When every permission was granted, the same check-then-launch steps as the
                // take_picture click run again.
                int takePhoto = Constants.checkPermissions(this, "PHOTO", true);
                if (takePhoto == 1)
                    InvokeCamera();
                else {
                    Constants.permissionsList.clear();
                    Constants.checkPermissions(this, "PHOTO", false);
                }
            }
            return;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode,result);
        switch (requestCode) {
            case 1080:
                // Runs only for the capture request code used in InvokeCamera, and only on
                // RESULT_OK; a cancelled capture leaves the screen as it is.
                if (resultCode== Activity.RESULT_OK){
                    try {
                        ArrayList<Uri> selectedimage = new ArrayList<>();
                        selectedimage.add(0, AppState.getInstance().PhotoUri);
                        File file = new File(mCameraFile.getAbsolutePath());
                        // Size in whole KB by integer division: a 2,560-byte file gives 2 and is
                        // cropped. A file under 1,024 bytes gives 0, so no crop starts and the
                        // screen stays open.
                        long fileSize = file.length() / 1024;
                        if (fileSize > 0) {
                            Crop.beginCrop(selectedimage, file.getAbsolutePath(), this, true, "");
                            this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the folder view, if it is showing; only from the strip does it
            // finish. Returning true consumes the key in both cases.
            if (showfolders.getVisibility()== View.VISIBLE){
                showfolders.setVisibility(View.GONE);
                add_photo_page_container.setVisibility(View.VISIBLE);
            }
            else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                if (showfolders.getVisibility()== View.VISIBLE){
                    showfolders.setVisibility(View.GONE);
                    add_photo_page_container.setVisibility(View.VISIBLE);
                }
                else {
                    finish();
                }
                break;
            // Skip closes the screen and resets both REG_INCOMPLETE values to "0", so the photo
            // step no longer counts as pending.
            case R.id.gallery_upload:
                finish();
                new PreferenceHelper().putValue("REG_INCOMPLETE_ADDPHOTO", "0");
                new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
                AnalyticsManager.sendEvent("AddPhotosEngagement", "RegAddPhoto", "Skip");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on creation.
        AnalyticsManager.sendScreenViewFA(this,"RegAddphoto");
    }

}

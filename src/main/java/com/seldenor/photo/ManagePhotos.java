/*
 * Lets a member view, enlarge, delete and make-main their profile photos, and switch to a
 * web-based video tab when a profile video exists or is uploading. DisplayPhotos fetches the list,
 * and onReceiveResult handles replies by request code: 1078 fills the header and grid, 1084 (make
 * main) reloads, and 1085 (delete) reloads or closes the screen after the last photo. A two-child
 * ViewFlipper is shared state: child 0 is the grid and child 1 the enlarged photo, and the menu,
 * back key and home button all branch on it. Server photo 0 is the main photo shown in the header.
 * The grid shows the rest after an add-photo cell, so grid cell p, adapterData index p-1 and
 * server index p name the same photo. A receiver registered in onCreate and unregistered in
 * onDestroy reloads or refreshes the banner when a video upload broadcast arrives.
 */
package com.seldenor.photo;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.dialog.DialogManager;

import app.model.EnlargePhotoData;
import app.model.GenericResponse;
import app.model.LoginResponse;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.trustbadge.DismissCallBackInterface;
import com.seldenor.videoprofile.VideoTrimActivity;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.webapps.WebAppsActivity;
import com.seldenor.view.webapps.WebAppsFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own ResultCallback, so each request started here reports back through
 * onReceiveResult or onReceiveError; the WebAppsFragment callback methods below are empty.
 */
public class ManagePhotos extends BaseActivityNew implements ResultCallback, WebAppsFragment.WebAppsFragmentCallback {

    /**
     * Created once per activity instance from the shared Retrofit client; the photo list,
     * make-main and delete calls all go through it.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Form fields for the delete request only; setBaseNameValuepairs rebuilds it before each
     * delete, and the 1085 handler reads it again to tell a multiple delete from a single one.
     */
    private ArrayMap<String, String> postNameValuePr;
    /**
     * Handed to enqueueRequest so replies reach this activity's onReceiveResult together with the
     * request code.
     */
    private ResultCallback mListener = this;
    private GridView mGridViewManagePic;
    /**
     * One progress dialog reused for loading, make-main and delete; its message is set before each
     * show, and it starts non-cancelable until the first reply arrives.
     */
    private ProgressDialog dialog;
    private TextView member_name, member_age, photo_count, PhotoWarning;
    private ImageView member_profilepic, ivAddVideo;
    private RelativeLayout error_lyt, rlManagePhotos, rlManageVideo;
    private View linePhoto, lineVideo;
    private ManagePhotoAdapter managePhotoAdapter;
    /**
     * Grid data: the server photo list without its first entry, so adapterData index i holds
     * server photo i+1. The adapter keeps a reference to this same list, which is why reloads
     * clear and refill it rather than replace it.
     */
    private ArrayList<CustomGallery> adapterData;
    /**
     * Server photo indexes (adapter index plus one) of the ticked photos; ticking the first photo
     * after the add cell stores 1, which is also its index in obj_enlrg_poto.
     */
    private ArrayList<Integer> selected_photo_list;
    /**
     * True while selection mode is on: cells show checkboxes and a tap toggles selection instead
     * of enlarging.
     */
    private boolean isLongClickActive;
    /**
     * Most photos that may be ticked at once, read from the deletephotocount preference with
     * default 1; long press, the only way into selection mode, is attached only when this is above
     * 1.
     */
    private int enablelongclick;
    private FloatingActionButton mActionButton;
    private Toolbar toolbar;
    private TextView mTitle;
    private MenuItem menu_delete, menu_makeusmain;
    private ViewFlipper mviewflipper;
    /**
     * Last successful photo list reply; selected_photo_list and selected_pic index into its
     * PHOTODET.PHOTO list, so it must be loaded before any tap, menu action or delete uses them.
     */
    private EnlargePhotoData obj_enlrg_poto;
    /**
     * Server index of the photo shown in the enlarged view; 0 is the main photo, which hides
     * make-main.
     */
    private int selected_pic;
    /**
     * Set before opening the add-photo screen so that onResume reloads the list once on return.
     */
    private boolean OnResumeAfterAddPhoto;
    private int ValidPhotoCount = 0;
    private ImageView enlargepic;
    public ImageView iv_femalesafety;
    private ConstraintLayout cnslAddVideoBanner;
    /**
     * profileVideoAdded is the first video URL from the photo reply and addVideoBanner the
     * gender-specific banner image URL; setAddBannerVisibility reads both.
     */
    private String profileVideoAdded, addVideoBanner;
    /**
     * When true, the next successful photo load switches to the video tab; set by the
     * VideoUploadNotify extra or by the upload broadcast.
     */
    private boolean fromVideoNotify;
    private LinearLayout llTabs;
    private FrameLayout flWepApps;
    /**
     * Created on the first video-tab click and reused afterwards to play or pause through
     * callVideoScript.
     */
    private WebAppsFragment videoFragment;
    /**
     * Copied from PROFILEVERIFIED; the value 1 sends a last-photo delete through a keep-or-remove
     * dialog.
     */
    private String mProfileBadgeVerifyStr = "";
    /**
     * Copied from DELETEPHOTO_PRIMECONTENT; when non-empty, deleting the last photo only shows
     * this text and sends nothing.
     */
    private String PrimeVerifiedContent = "";
    /**
     * Receives the video-upload action registered in onCreate. A finished upload drops the
     * fragment reference and reloads with fromVideoNotify set, so the load handler opens the video
     * tab; any other broadcast only refreshes the banner. Nothing runs once the activity is
     * finishing.
     */
    private final BroadcastReceiver videoProfileUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isVideoProfileUploaded = intent.getBooleanExtra(Constants.KEY_VIDEO_FILE_UPLOADED, false);
            if (!isFinishing())
            if (isVideoProfileUploaded) {
                fromVideoNotify = true;
                // Clearing the reference makes the next video-tab click add a new fragment instead
                // of sending PLAYVIDEO to the old one.
                videoFragment = null;
                DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
            } else {
                setAddBannerVisibility();
            }
        }
    };

    /**
     * Binds views, toolbar and listeners, starts the first photo load and registers the upload
     * receiver; onDestroy unregisters it, so the two calls must stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_manage_photos);

        // Make us full screen
        Constants.transparentStatusbar(this);
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        member_name = (TextView) findViewById(R.id.textViewName);
        member_age = (TextView) findViewById(R.id.textViewAge);
        photo_count = (TextView) findViewById(R.id.total_photo_count);
        member_profilepic = (ImageView) findViewById(R.id.profilePic_current);
        mGridViewManagePic = (GridView) findViewById(R.id.manage_photo_grid);
        mviewflipper = (ViewFlipper) findViewById(R.id.manage_photo_viewflipper);
        mActionButton = (FloatingActionButton) findViewById(R.id.fab_button);
        enlargepic = (ImageView) findViewById(R.id.enlargepic);
        error_lyt = (RelativeLayout) findViewById(R.id.error_lyt);
        iv_femalesafety = (ImageView) findViewById(R.id.iv_femalesafety);
        ivAddVideo = (ImageView) findViewById(R.id.ivAddVideo);
        llTabs = (LinearLayout) findViewById(R.id.llTabs);
        cnslAddVideoBanner = (ConstraintLayout) findViewById(R.id.cnslAddVideoBanner);
        rlManagePhotos = (RelativeLayout) findViewById(R.id.rlManagePhotos);
        rlManageVideo = (RelativeLayout) findViewById(R.id.rlManageVideo);
        linePhoto = findViewById(R.id.linePhoto);
        lineVideo = findViewById(R.id.lineVideo);
        flWepApps = (FrameLayout) findViewById(R.id.flWepApps);

        dialog = new ProgressDialog(ManagePhotos.this);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.app_loading));

        PhotoWarning = (TextView) findViewById(R.id.no_photo_error);

        // Both lists exist before the first load so the reply handler, back key and menu code can
        // clear or size them without null checks.
        adapterData = new ArrayList<>();
        selected_photo_list = new ArrayList<>();
        OnResumeAfterAddPhoto = false;
        toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        getSupportActionBar().setTitle(null);
        mTitle  = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
        Typeface type = ResourcesCompat.getFont(this, R.font.lato);
        mTitle.setTypeface(type);
        mTitle.setText(getResources().getString(R.string.lp_edit_prof));
        isLongClickActive = false;

        if(getIntent().getBooleanExtra("VideoUploadNotify", false))
            fromVideoNotify = true;

        PreferenceHelper Shared_Pref = new PreferenceHelper();
        // The cast assumes the preference was stored as an int; the default 1 keeps multi-select
        // off.
        enablelongclick = (Integer) Shared_Pref.getValueOrDefault("deletephotocount", 1);

        // Steps the flipper back and refreshes the banner before opening the add-photo screen; the
        // flag makes onResume reload the list on return.
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mviewflipper.showPrevious();
                setAddBannerVisibility();
                OnResumeAfterAddPhoto = true;
                Intent i = new Intent(getApplicationContext(), AddPhotoScreen.class);
                i.putExtra("AddPhotoPageSource", "ManagePhotos");
                startActivity(i);
            }
        });

        iv_femalesafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent safetyIntent = new Intent(ManagePhotos.this, PrivacyTab.class);
                safetyIntent.putExtra("FromPrivacy", "Photo");
                startActivity(safetyIntent);
                AnalyticsManager.sendEvent("FemaleSafety-"+getResources().getString(R.string.app_name), "FamaleSafetySource", "ManagePhoto-Click");
            }
        });

        // The header picture is server photo 0, so tapping it enlarges index 0; it relies on
        // obj_enlrg_poto being loaded.
        member_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToEnlargePhotoPage(0);
            }
        });

        // Tapping the warning text retries the photo load; DisplayPhotos rebinds this same
        // listener when there is no network.
        PhotoWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
            }
        });

        DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");

        // The safety icon is shown only when AppState holds a non-empty image URL for it.
        if(AppState.getInstance().managephotoImage!=null && !AppState.getInstance().managephotoImage.equals("")) {
            iv_femalesafety.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(this, AppState.getInstance().managephotoImage, iv_femalesafety, -1, -1, 1);
        }
        // Opens the web app screen for adding a video with the replace flag set to 0, and logs the
        // banner click.
        ivAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppState.getInstance().getWebAppsBaseUrl() + "/20/{\"InApp\":1}";
                Intent i = new Intent(getApplicationContext(), WebAppsActivity.class);
                i.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0");
                i.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
                startActivity(i);
                AnalyticsManager.sendEvent("AddVideoProfilePromo", "Banner", "EditProfileBanner-Click");
            }
        });

        setAddBannerVisibility();

        // Video tab: hides the photo flipper and shows the web container. The first click adds a
        // WebAppsFragment loading the video page with the tag ManageVideosFragment; later clicks
        // only tell the existing fragment to play.
        rlManageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineVideo.setVisibility(View.VISIBLE);
                linePhoto.setVisibility(View.INVISIBLE);
                mviewflipper.setVisibility(View.GONE);
                mviewflipper.setVisibility(View.GONE);
                flWepApps.setVisibility(View.VISIBLE);
                if (videoFragment == null) {
                    String loadurl = AppState.getInstance().getWebAppsBaseUrl()+"/21";
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.KEY_WEBAPPS_WEBVIEW_URL, loadurl);
                    videoFragment = WebAppsFragment.getInstance(ManagePhotos.this);
                    videoFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.flWepApps, videoFragment, "ManageVideosFragment");
                    fragmentTransaction.commit();
                }else {
                    videoFragment.callVideoScript("PLAYVIDEO");
                }
            }
        });

        // Photo tab: shows the flipper again and pauses any video in the fragment, which keeps
        // running while hidden.
        rlManagePhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineVideo.setVisibility(View.INVISIBLE);
                linePhoto.setVisibility(View.VISIBLE);
                mviewflipper.setVisibility(View.VISIBLE);
                flWepApps.setVisibility(View.GONE);
                if (videoFragment != null) {
                    videoFragment.callVideoScript("PAUSEVIDEO");
                }
            }
        });

        IntentFilter filter = new IntentFilter(Constants.ACTION_VIDEO_PROFILE_UPLOAD);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(videoProfileUploadReceiver, filter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photoview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate; unregistering one that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(videoProfileUploadReceiver);
    }

    /**
     * Back steps out one level at a time: enlarged view to grid, then clearing any selection, then
     * closing the activity. Returning true consumes the key so default back handling does not also
     * run; any exception closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            try {
                if(mviewflipper.getDisplayedChild()==1){
                    mviewflipper.showPrevious();
                    supportInvalidateOptionsMenu();
                    setAddBannerVisibility();
                }else if(mviewflipper.getDisplayedChild()==0){
                    if(selected_photo_list.size()>0){
                        selected_photo_list.clear();
                        supportInvalidateOptionsMenu();
                        isLongClickActive = false;
                        // Redraws the grid without checkboxes; getView also resets each drawn
                        // item's isSeleted flag when selection mode is off.
                        managePhotoAdapter.notifyDataSetChanged();
                    }else {
                        this.finish();
                    }
                }
                return true;
            } catch (Exception e) {
                ManagePhotos.this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.make_us_main:
                if (Config.getInstance().isNetworkAvailable()) {
                    int select_pic;
                    // In the enlarged view the shown photo is used; in the grid the first ticked
                    // one, since make-main is visible only with exactly one ticked.
                    if(mviewflipper.getDisplayedChild()==1)
                       select_pic = selected_pic;
                    else
                       select_pic = selected_photo_list.get(0);

                    // A request goes out only when the chosen photo's PHOTOSTATUS is 0; any other
                    // value shows the error14 toast.
                    if(obj_enlrg_poto.PHOTODET.PHOTO.get(select_pic).PHOTOSTATUS == 0) {
                        dialog.setMessage(getString(R.string.photo_makmain_progress_msg));
                        dialog.show();
                        StringBuilder matriIdBuilder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(matriIdBuilder, "~");
                        // The first argument is the member id, a tilde, then the app version code;
                        // the photo id goes into the MainPhoto URL map, and the reply returns as
                        // request 1084.
                        Call<GenericResponse> call = RetroApiCall.mainphoto(matriIdBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", String.valueOf(obj_enlrg_poto.PHOTODET.PHOTO.get(select_pic).PHOTOID))));
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1084);
                        ApiClient.activeCalls.add(call);
                    } else
                        Config.getInstance().showToast(getApplicationContext(), R.string.error14);
                }
                break;
            case R.id.delete_photo:
                if(Config.getInstance().isNetworkAvailable()) {
                    // Plural wording when more than one photo is ticked; nothing is deleted until
                    // the confirmation dialog's OK.
                    String msg = (selected_photo_list.size() > 1)?  getString(R.string.multiple_photo_delete_confirmation):
                            getString(R.string.photo_delete_confirmation);
                    showAlertDialog(msg);
                }
                break;
            // Home mirrors the back key: leave the enlarged view, else clear the selection, else
            // close.
            case android.R.id.home:
                try{
                    if(mviewflipper.getDisplayedChild()==1){
                        mviewflipper.showPrevious();
                        setAddBannerVisibility();
                        supportInvalidateOptionsMenu();
                    }else if(selected_photo_list.size()>0){
                        selected_photo_list.clear();
                        supportInvalidateOptionsMenu();
                        isLongClickActive = false;
                        managePhotoAdapter.notifyDataSetChanged();
                    }else {
                        this.finish();
                    }
                }catch (Exception e){
                    this.finish();
                }
                break;

            default:
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs each time supportInvalidateOptionsMenu is called and keeps the delete and make-main
     * items and the title in step with the flipper child and the selection size.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Kept in fields because selectImage shows and hides these items directly without
        // rebuilding the menu.
        menu_delete = menu.findItem(R.id.delete_photo);
        menu_makeusmain = menu.findItem(R.id.make_us_main);
        if(mviewflipper.getDisplayedChild()==0) {
            menu_delete.setVisible(false);
            menu_makeusmain.setVisible(false);
            if(selected_photo_list.size() == 0) {
                mTitle.setAllCaps(true);
                mTitle.setText(getResources().getString(R.string.lp_edit_prof));
                menu_delete.setVisible(false);
                menu_makeusmain.setVisible(false);
            } else {
                mTitle.setAllCaps(false);
                if(selected_photo_list.size() > 0){
                    mTitle.setText(selected_photo_list.size() + " " + getString(R.string.search_res_selected));
                }
            }
            // One ticked shows both items; two or more show delete only; none leaves both hidden
            // with the uppercase default title.
            if(selected_photo_list.size() == 1){
                menu_makeusmain.setVisible(true);
                menu_delete.setVisible(true);
            } else if(selected_photo_list.size() > 1){
                menu_delete.setVisible(true);
                menu_makeusmain.setVisible(false);
            }
        } else if(mviewflipper.getDisplayedChild()==1){
            mTitle.setText(getResources().getString(R.string.lp_edit_prof));
            menu_delete.setVisible(true);
            if(selected_pic!=0)
                menu_makeusmain.setVisible(true);
            else
                menu_makeusmain.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only dismisses the progress dialog; the error path calls it for request codes without a
     * time-out message.
     */
    private void Redirect(){
        dialog.dismiss();
    }

    /**
     * Handles replies by request code. A null response returns at once and leaves the progress
     * dialog as it was; an exception in any case drops to the catch at the end.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String message) {
        try {
            // After any reply the user may cancel the dialog.
            dialog.setCancelable(true);
            if (response == null) {
                return;
            }

            switch (requestCode) {

                case 1078:
                    obj_enlrg_poto = ApiClient.getInstance().parseBody(response,EnlargePhotoData.class);
                    // Success needs RESPONSECODE 1 and ERRCODE 0; anything else shows the string
                    // resource named after the error code.
                    if (obj_enlrg_poto.RESPONSECODE == 1 && obj_enlrg_poto.ERRCODE == 0) {
                            member_name.setText(AppState.getInstance().getMemberName());
                            /** Setting the Profile Badge Upload content [Start] **/
                            if(obj_enlrg_poto.PROFILEVERIFIED != null)
                                mProfileBadgeVerifyStr = obj_enlrg_poto.PROFILEVERIFIED;
                            if(obj_enlrg_poto.DELETEPHOTO_PRIMECONTENT != null)
                                PrimeVerifiedContent = obj_enlrg_poto.DELETEPHOTO_PRIMECONTENT;
                            /** Setting the trust badge Upload content [End] **/
                            if (AppState.getInstance().Mem_Age == 0)
                                AppState.getInstance().Mem_Age = (Integer)PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("Member_age", 0);
                            if (AppState.getInstance().Mem_Age > 0) {
                                member_age.setText(AppState.getInstance().Mem_Age + " Yrs");
                            } else {
                                member_age.setVisibility(View.GONE);
                            }
                            // TOTALPHOTOS chooses between the grid and the no-photos message; the
                            // count shown and the cached total come from the size of the PHOTO
                            // list.
                            if (obj_enlrg_poto.TOTALPHOTOS > 0) {
                                AppState.getInstance().total_photo_count=obj_enlrg_poto.PHOTODET.PHOTO.size();
                            photo_count.setText(getString(R.string.addphoto_myphotos)+"("+obj_enlrg_poto.PHOTODET.PHOTO.size()+")");
                            // A new list always leaves selection mode; selected_photo_list is
                            // cleared below for the same reason.
                            isLongClickActive = false;
                            if (adapterData == null)
                                adapterData = new ArrayList<>();
                            else
                                adapterData.clear();
                            // Server photo 0 is the main photo: its thumbnail goes into the member
                            // stats that setAddBannerVisibility reads, and its full URL fills the
                            // header picture.
                            AppState.getInstance().getMemberStats().put("PHOTOTHUMB", obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOTHUMB);
                            Constants.loadGlideImage(getApplicationContext(), obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOURL, member_profilepic,-1,R.color.grey,1);
                                ValidPhotoCount = 0;
                                // The first photo is the main one and is shown separately; the rest go into the grid
                                int pos = 0;
                                // For photos A, B and C the header shows A and adapterData becomes
                                // [B, C], drawn in grid cells 1 and 2 after the add cell.
                                for (EnlargePhotoData.PhotoItem photoList : obj_enlrg_poto.PHOTODET.PHOTO) {
                                    if (pos != 0) {
                                        CustomGallery customGallery = new CustomGallery();
                                        customGallery.isSeleted = false;
                                        if (photoList.PHOTOSTATUS == 1)
                                            ValidPhotoCount = ValidPhotoCount + ValidPhotoCount;
                                        customGallery.sdcardPath = Uri.parse(photoList.PHOTOURL);
                                        adapterData.add(customGallery);
                                    }
                                    pos++;
                                }
                            selected_photo_list.clear();
                            // The adapter is made once around adapterData; later loads only notify
                            // it, since it reads the same list.
                            if(managePhotoAdapter==null) {
                                managePhotoAdapter = new ManagePhotoAdapter(adapterData, this);
                                mGridViewManagePic.setAdapter(managePhotoAdapter);
                            }
                            managePhotoAdapter.notifyDataSetChanged();
                            PhotoWarning.setVisibility(View.GONE);
                            error_lyt.setVisibility(View.GONE);
                            supportInvalidateOptionsMenu();
                            // When opened with From set to Chatbot, each successful load jumps to
                            // the enlarged main photo.
                            if(getIntent().getStringExtra("From") != null && getIntent().getStringExtra("From").equalsIgnoreCase("Chatbot")){
                                changeToEnlargePhotoPage(0);
                            }
                            // Only the first video's URL is kept; a non-empty value makes
                            // setAddBannerVisibility show the photo and video tabs.
                            if (obj_enlrg_poto.PHOTODET.VIDEO != null && obj_enlrg_poto.PHOTODET.VIDEO.size()>0) {
                                profileVideoAdded = obj_enlrg_poto.PHOTODET.VIDEO.get(0).VIDEOURL;
                            }
                            if(obj_enlrg_poto.VIDEODET != null){
                                // The banner URL is picked by member gender M or F; any other
                                // value leaves the previous URL in place.
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M") && obj_enlrg_poto.VIDEODET.VIDEOBANNERMALEURL != null)
                                    addVideoBanner = obj_enlrg_poto.VIDEODET.VIDEOBANNERMALEURL;
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F") && obj_enlrg_poto.VIDEODET.VIDEOBANNERFEMALEURL != null)
                                    addVideoBanner = obj_enlrg_poto.VIDEODET.VIDEOBANNERFEMALEURL;
                                setAddBannerVisibility();
                            }
                            } else {
                            PhotoWarning.setVisibility(View.VISIBLE);
                                PhotoWarning.setText(getResources().getString(R.string.no_photos));
                                error_lyt.setVisibility(View.VISIBLE);
                            }
                    // Runs after any successful load, with or without photos; the flag is cleared
                    // first so the video tab opens only once.
                    if (fromVideoNotify) {
                        fromVideoNotify = false;
                        rlManageVideo.performClick();
                    }
                    } else {
                        // The text is found by resource name at run time: ERRCODE 14 reads the
                        // string named error14.
                        PhotoWarning.setText(getResources().getIdentifier("error" + obj_enlrg_poto.ERRCODE, "string", getPackageName()));
                        PhotoWarning.setVisibility(View.VISIBLE);
                        error_lyt.setVisibility(View.VISIBLE);
                    }
                    dialog.dismiss();
                    break;

                // Delete reply: updates cached counters and the left-menu refresh flag, then
                // closes the screen if the last photo went, or else reloads.
                case 1085:
                    GenericResponse getDel = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    if (getDel.RESPONSECODE == 1 && getDel.ERRCODE == 0) {
                        OwnProfileEdit.img_upload_flag = 0;
                        // Lowers the cached total by one, and only while it is above 0.
                        if (AppState.getInstance().total_photo_count > 0)
                            AppState.getInstance().total_photo_count = AppState.getInstance().total_photo_count - 1;
                        if (AppState.getInstance().photo_upload_files.size() > 0) {
                            AppState.getInstance().photo_upload_files.clear();
                        }
                        AppState.getInstance().leftmenuRefresh = true;
                        // MULTIPLE is put only when more than one id was sent, so it picks the
                        // plural toast and analytics label.
                        if(postNameValuePr != null && postNameValuePr.get("MULTIPLE") != null) {
                            Config.getInstance().showToast(getApplicationContext(), R.string.multiple_pto_del_suc);
                            AnalyticsManager.sendEvent("ManagePhotos", "Photo", "Delete-Multiple");
                        }
                        else {
                            Config.getInstance().showToast(getApplicationContext(), R.string.pto_del_suc);
                            AnalyticsManager.sendEvent("ManagePhotos", "Photo", "Delete");
                        }
                        Log.d("kdidklnaflkja", obj_enlrg_poto.PHOTODET.PHOTO.size() + "");
                        // obj_enlrg_poto still holds the list from before the delete, so a size of
                        // 1 means the only photo was just removed.
                        if(obj_enlrg_poto.PHOTODET.PHOTO.size()==1){
                            dialog.dismiss();
                            // The last photo was deleted: rebuild the member stats with no photo available
                            LoginResponse.MemberStatsData memberStatsData = new LoginResponse.MemberStatsData();
                            memberStatsData.COUNTDET = new LoginResponse.CountDetails();
                            memberStatsData.SHORTLIST = new LoginResponse.ShortlistDetails();

                            LinkedHashMap<String, String> memberStats = AppState.getInstance().getMemberStats();
                            if(memberStats != null) {
                                memberStatsData.COUNTDET = new LoginResponse.CountDetails();
                                memberStatsData.SHORTLIST = new LoginResponse.ShortlistDetails();
                                memberStatsData.PHOTOAVAILABLE = memberStats.get("PHOTOAVAILABLE");
                                memberStatsData.PHOTOTHUMB = memberStats.get("PHOTOTHUMB");
                                memberStatsData.NOOFPHOTOS = Integer.valueOf(memberStats.get("NOOFPHOTOS"));
                                memberStatsData.PHOTODOMAIN = memberStats.get("PHOTODOMAIN");
                                memberStatsData.PARTNERPREFSET = memberStats.get("PARTNERPREFSET");
                                memberStatsData.RENEWAL_TAG = Integer.valueOf(memberStats.get("RENEWAL_TAG"));
                                memberStatsData.HOBBIESINTERESTAVAILABLE = memberStats.get("HOBBIESINTERESTAVAILABLE");
                                memberStatsData.SHORTLIST.SHORTLISTCNT = Integer.valueOf(memberStats.get("SHORTLISTCNT"));
                                memberStatsData.COUNTDET.ACCEPTED = Integer.valueOf(memberStats.get("ACCEPTED"));
                                memberStatsData.COUNTDET.NEW = Integer.valueOf(memberStats.get("NEW"));
                                memberStatsData.COUNTDET.REPLIED = Integer.valueOf(memberStats.get("REPLIED"));
                            }
                            // Whatever the cache said, the photo flags become N in the stats
                            // object and under three RememberPassword preference keys.
                            memberStatsData.PHOTOAVAILABLE = "N";
                            PreferenceHelper.createNamed("RememberPassword").putValue("Photo_available", "N");
                            PreferenceHelper.createNamed("RememberPassword").putValue("Mem_Photo_available", "N");
                            PreferenceHelper.createNamed("RememberPassword").putValue("Mem_Photo_protected", "N");
                            AppState.getInstance().SetMemberStats(memberStatsData);
                            Intent intent = new Intent();
                            // The screen closes with result code 1085, the same number as the
                            // request code, instead of reloading an empty list.
                            setResult(1085, intent);
                            finish();

                        }else {
                            // The dialog stays up with an updating message while the list reloads;
                            // the 1078 handler dismisses it.
                            dialog.setMessage(getResources().getString(R.string.addphoto_updating_photos));
                            if (mviewflipper.getDisplayedChild() == 1) {
                                mviewflipper.showPrevious();
                                setAddBannerVisibility();
                            }
                            DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                        }
                    } else {
                        dialog.dismiss();
                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + getDel.ERRCODE, "string", getPackageName()));
                    }
                    break;

                // On success it returns to the grid and reloads, so the new main photo moves into
                // the header and out of the grid.
                case 1084:
                    dialog.dismiss();
                    GenericResponse getDel1 = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    if (getDel1.RESPONSECODE == 1 && getDel1.ERRCODE == 0) {
                        AppState.getInstance().leftmenuRefresh = true;
                        Config.getInstance().showToast(getApplicationContext(), R.string.pto_main);
                        if (mviewflipper.getDisplayedChild() == 1) {
                            mviewflipper.showPrevious();
                            setAddBannerVisibility();
                        }
                        DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                        supportInvalidateOptionsMenu();

                    } else {
                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + getDel1.ERRCODE, "string", getPackageName()));
                    }
                    break;
                default:
                    break;
            }
        }catch(Exception e){
                    e.printStackTrace();
                    dialog.setCancelable(true);
                    dialog.dismiss();
                    if (mviewflipper.getDisplayedChild() == 1){
                        mviewflipper.showPrevious();
                        setAddBannerVisibility();
                    }
                // Request code 1082 shows the connection time-out text in the warning area; every
                // other code is reported through reportNetworkProblem and the dialog dismissed by
                // Redirect.
                if (requestCode == 1082) {
                    PhotoWarning.setVisibility(View.VISIBLE);
                    error_lyt.setVisibility(View.VISIBLE);
                    PhotoWarning.setText(R.string.connection_time_out);
                } else if (requestCode == 1082 && e.getCause() instanceof SocketTimeoutException) {
                    PhotoWarning.setVisibility(View.VISIBLE);
                    error_lyt.setVisibility(View.VISIBLE);
                    PhotoWarning.setText(R.string.socket_time_out);
                } else if (requestCode == 1082 && e.getCause() instanceof TimeoutException) {
                    PhotoWarning.setVisibility(View.VISIBLE);
                    error_lyt.setVisibility(View.VISIBLE);
                    PhotoWarning.setText(R.string.time_out);
                } else {
                    Config.getInstance().reportNetworkProblem(ManagePhotos.this, String.valueOf(requestCode));
                    e.printStackTrace();
                    Redirect();
                }
                }
    }

    /**
     * A transport error shows the error70 text with the error layout, resets the title and drops
     * the selection so the menu hides delete and make-main.
     */
    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
        dialog.dismiss();
        PhotoWarning.setVisibility(View.VISIBLE);
        error_lyt.setVisibility(View.VISIBLE);
        PhotoWarning.setText(Constants.fromAppHtml(getResources().getString(R.string.error70)));
        mTitle.setText(getResources().getString(R.string.lp_edit_prof));
        selected_photo_list.clear();
        supportInvalidateOptionsMenu();

    }

    /**
     * Reloads only when coming back from the add-photo screen, clearing the flag first so later
     * resumes do not fetch again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(OnResumeAfterAddPhoto){
            OnResumeAfterAddPhoto = false;
            DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
        }
        AnalyticsManager.sendScreenViewFA(this, "ManagePhotos");
        // Refreshes tabs and banner when VideoTrimActivity reports an upload started, since the
        // AppState upload status decides them.
        if (VideoTrimActivity.isUploadStarted) {
            setAddBannerVisibility();
        }
    }

    /**
     * Part of WebAppsFragmentCallback; this screen does nothing on these three events.
     */
    @Override
    public void changeBottomView() {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void permissonnDenied() {

    }

    /**
     * Requests the member's photo list as request 1078; PageSource and MatriId go into the URL
     * map. With network it shows the progress dialog, which the reply handler dismisses; without
     * it, it shows an uppercase retry label whose click retries.
     */
    private void DisplayPhotos(String MatriId, String PageSource) {
        // The error layout is shown and the old warning cleared before each load; the success
        // handler hides the layout again.
        error_lyt.setVisibility(View.VISIBLE);
        PhotoWarning.setVisibility(View.GONE);
        PhotoWarning.setText("");
        mTitle.setText(getResources().getString(R.string.lp_edit_prof));
        if (Config.getInstance().isNetworkAvailable()) {
            dialog.show();
            StringBuilder matriIdBuilder = new StringBuilder();
            UiUtils.appendMatriIdAndString(matriIdBuilder, "~");
            Call<EnlargePhotoData> call = RetroApiCall.enlargephotodisplay(matriIdBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(PageSource, MatriId, "")));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1078);
            ApiClient.activeCalls.add(call);
        } else {
            error_lyt.setVisibility(View.VISIBLE);
            PhotoWarning.setText(getResources().getString(R.string.chat_retry).toUpperCase());
            PhotoWarning.setVisibility(View.VISIBLE);

            PhotoWarning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                }
            });
        }
    }

    /**
     * Takes a server index (0 is the main photo), loads its full image, hides the add-video banner
     * and flips to the next child; with two children, showNext from child 1 wraps back to child 0.
     * Return paths call setAddBannerVisibility to restore the banner.
     */
    private void changeToEnlargePhotoPage(int selected_pic) {
        this.selected_pic = selected_pic;
        Constants.loadGlideImage(getApplicationContext(), obj_enlrg_poto.PHOTODET.PHOTO.get(selected_pic).PHOTOURL, enlargepic,-1,-1,1);
        cnslAddVideoBanner.setVisibility(View.GONE);
        mviewflipper.showNext();
        supportInvalidateOptionsMenu();
    }

    /**
     * Grid adapter over adapterData with a leading add-photo cell; cell p from 1 up shows
     * adapterData[p-1], which is server photo p.
     */
    public class ManagePhotoAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater inflater;
        public ArrayList<CustomGallery> Data;

        public ManagePhotoAdapter(ArrayList<CustomGallery> data, Context c) {
            Data = data;
            this.mContext = c;
        }

        // One extra cell at position 0 for the add-photo button
        @Override
        public int getCount() {
            // With an empty list the count is 1, so only the add cell is drawn.
            return Data.size()+1;
        }

        @Override
        public CustomGallery getItem(int position) {
            return Data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses cells through ViewHolder tags. Cell 0 becomes the add button; other cells load
         * their image, get listeners carrying the adapter index, and show checkboxes only in
         * selection mode. Exceptions are printed and the view returned as it is.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder holder;
                if (convertView == null) {

                    inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.gallery_item, parent, false);
                    holder = new ViewHolder();
                    holder.picture = (ImageView) convertView.findViewById(R.id.imgQueue);
                    holder.isSelected = (CheckBox) convertView.findViewById(R.id.imgQueueMultiSelected);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
                if (position == 0) {
                    holder.picture.setImageDrawable(mContext.getDrawable(R.drawable.bt_add_photo));
                    holder.picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add cell opens the add-photo screen only while the cached total
                            // is under 40; at 40 or more it shows a toast.
                            if (AppState.getInstance().total_photo_count < 40) {
                                OnResumeAfterAddPhoto = true;
                                Intent i = new Intent(getApplicationContext(), AddPhotoScreen.class);
                                i.putExtra("AddPhotoPageSource", "ManagePhotos");
                                startActivity(i);
                            } else {
                                Config.getInstance().showToast(ManagePhotos.this, R.string.cannot_more_than_40_photos);
                            }
                        }
                    });
                    // Hides the checkbox on cell 0, as a recycled view may have shown one.
                    holder.isSelected.setVisibility(View.GONE);
                } else {
                    // From here position is the adapterData index, one less than the grid cell.
                    position=position-1;
                    String filePath = Data.get(position).sdcardPath.toString().trim();
                    // Spaces in the URL are encoded before loading, so "a b.jpg" becomes
                    // "a%20b.jpg".
                    if(filePath.contains(" "))
                        filePath = filePath.replaceAll(" ", "%20");

                    Constants.loadGlideImage(mContext.getApplicationContext(), filePath, holder.picture,-1,R.color.grey,1);
                    /* ---------- For Enable and disable OnLongclick listener ---------- */
                    if (enablelongclick > 1)
                        holder.picture.setOnLongClickListener(new ImageLongclick(position));
                    holder.picture.setOnClickListener(new Imageclick(position));
                    // In selection mode the checkbox shows the item's flag; outside it each drawn
                    // item's flag is reset, so the next selection starts empty.
                    if (isLongClickActive) {
                        holder.isSelected.setVisibility(View.VISIBLE);
                        holder.isSelected.setChecked(Data.get(position).isSeleted);
                        holder.isSelected.setOnClickListener(new ImageSelectListner(position));
                    } else {
                        Data.get(position).isSeleted = false;
                        holder.isSelected.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return convertView;

        }

        /**
         * Holds the adapter index; in selection mode a tap toggles that item, otherwise it
         * enlarges server photo index plus one.
         */
        public class Imageclick implements View.OnClickListener {
            public int position;
            public Imageclick(int position) {
                this.position = position;
            }
            @Override
            public void onClick(View v) {
                if(isLongClickActive)
                    selectImage(position);
                else
                    changeToEnlargePhotoPage(position+1);
            }
        }

        /**
         * Turns selection mode on and ticks the pressed photo; returning true consumes the press
         * so no tap follows.
         */
        public class ImageLongclick implements View.OnLongClickListener {

            public int position;

            public ImageLongclick(int position) {
                this.position = position;
            }

            @Override
            public boolean onLongClick(View v) {

                isLongClickActive = true;
                selectImage(position);

                return true;
            }
        }

        /**
         * Child views cached in each cell's tag so recycled cells skip findViewById.
         */
        public class ViewHolder {

            public ImageView picture;
            public CheckBox isSelected;
        }



        /**
         * Toggles one item and keeps selected_photo_list, the menu items and the title in step;
         * the list stores adapter index plus one. At the limit a new tick is undone with a toast:
         * with a limit of 3 and three ticked, a fourth tap leaves three.
         */
        public void selectImage(int position) {

            Data.get(position).isSeleted = !Data.get(position).isSeleted;

            if (Data.get(position).isSeleted) {
                if (selected_photo_list.size() < enablelongclick)
                    selected_photo_list.add(position+1);
                else if (selected_photo_list.size() == enablelongclick) {
                    Data.get(position).isSeleted = !Data.get(position).isSeleted;
                    Toast.makeText(ManagePhotos.this, "Only " + enablelongclick + " Photo's can be deleted at once.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Boxed to Integer so remove takes the object overload and deletes the value, not
                // the element at that position; removing 3 from [1, 3] gives [1].
                Integer pos = position+1;
                selected_photo_list.remove(pos);
            }
            // One ticked shows make-main and delete; several hide make-main and leave delete as it
            // was; none hides both through the check below.
            if(selected_photo_list.size() == 1){
                menu_makeusmain.setVisible(true);
                menu_delete.setVisible(true);
            }else if(selected_photo_list.size() > 1){
                menu_makeusmain.setVisible(false);
            } else if(selected_photo_list.size() == 0){
                menu_makeusmain.setVisible(false);
            }
            if(selected_photo_list.size() == 0) {
                mTitle.setAllCaps(true);
                mTitle.setText(getResources().getString(R.string.lp_edit_prof));
                menu_delete.setVisible(false);
            } else {
                mTitle.setAllCaps(false);
                mTitle.setText(selected_photo_list.size() +" "+getString(R.string.search_res_selected));
            }
            // Redraws so each checkbox shows its item's new flag.
            notifyDataSetChanged();
        }

        /**
         * Checkbox listener; routes through selectImage like a tap on the photo.
         */
        public class ImageSelectListner implements View.OnClickListener {

            public Integer position;

            public ImageSelectListner(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {

                selectImage(position);
            }
        }
    }

    /**
     * Builds the delete form and posts it after a delay. In the grid it joins the ticked server
     * photo ids with tildes and clears the selection; in the enlarged view it sends only the shown
     * photo's id. The reply returns as request 1085.
     */
    private void makeDeleteApiCall() {
        final String URL_MATRIMONY_PHOTO_DELETE = new ApiUrlBuilder().buildUrl("DeletePhoto");
        setBaseNameValuepairs();

        StringBuilder photolistids = new StringBuilder();
        if (mviewflipper.getDisplayedChild() == 0) {
            int i = 1;
            // i counts the ids written so no tilde follows the last one: selections [1, 3] give
            // the ids of server photos 1 and 3 joined as "id~id".
            for (int j : selected_photo_list) {
                photolistids.append(obj_enlrg_poto.PHOTODET.PHOTO.get(j).PHOTOID);
                if (i != selected_photo_list.size())
                    photolistids.append("~");
                i++;
            }
            // Flags a multiple delete for the 1085 handler's toast and analytics choice.
            if(selected_photo_list.size() > 1)
                postNameValuePr.put("MULTIPLE", "1");
            // The selection is cleared before the request goes out, so menu state after the delete
            // does not rely on it.
            selected_photo_list.clear();
        } else {
            // The enlarged view deletes only the shown photo, found by selected_pic.
            photolistids = new StringBuilder(obj_enlrg_poto.PHOTODET.PHOTO.get(selected_pic).PHOTOID + "");
        }
        postNameValuePr.put("PHOTOID", photolistids.toString());
        dialog.setMessage(getString(R.string.photo_delete_progress_msg));
        dialog.show();
        // The delete request is sent after a 5 second delay
        Handler mHandler = new Handler();
        // The member id and version code go into the query string and the form map is the body;
        // exceptions while building or queuing the call are dropped here.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Call<GenericResponse> call = RetroApiCall.photodelete(URL_MATRIMONY_PHOTO_DELETE+"?SEDBMMATRIID="+AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE,postNameValuePr);
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1085);
                    ApiClient.activeCalls.add(call);
                } catch (Exception ignored) {

                }
            }
        };
        // A Handler made with no arguments posts to the current thread's looper, so the runnable
        // runs on this thread after 5000 ms.
        mHandler.postDelayed(mRunnable, 5000);

    }

    /**
     * Chooses between the photo/video tabs and the add-video banner. Tabs show when a video URL
     * exists or AppState reports an upload in progress or completed; while in progress they hide
     * again and the photo flipper is forced visible. Otherwise the banner shows only when stats
     * say photos are available (Y) and the thumbnail is non-empty and not under a /tmp/ path.
     */
    private void setAddBannerVisibility() {
        if ((profileVideoAdded != null && !profileVideoAdded.equals("")) ||
                (AppState.getInstance().videoProfileUploading !=null && (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS)
                || AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED) ))) {
            llTabs.setVisibility(View.VISIBLE);
            cnslAddVideoBanner.setVisibility(View.GONE);

            if(AppState.getInstance().videoProfileUploading != null && AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS)){
                llTabs.setVisibility(View.GONE);
                mviewflipper.setVisibility(View.VISIBLE);
                flWepApps.setVisibility(View.GONE);
            }
        } else {
            llTabs.setVisibility(View.GONE);
            // Reads PHOTOAVAILABLE straight from the stats map, so that key must be present.
            if (AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE").equalsIgnoreCase("N"))
                cnslAddVideoBanner.setVisibility(View.GONE);
            else {
                if (((String) UiUtils.getMemberStat("PHOTOAVAILABLE")).equalsIgnoreCase("Y")) {
                    if (((String) UiUtils.getMemberStat("PHOTOTHUMB")).isEmpty() || ((String) UiUtils.getMemberStat("PHOTOTHUMB")).contains("/tmp/"))
                        cnslAddVideoBanner.setVisibility(View.GONE);
                    else {
                        cnslAddVideoBanner.setVisibility(View.VISIBLE);
                        // Glide loads the banner only after a non-blank URL came from a photo
                        // reply; before that the view keeps whatever image it had.
                        if(addVideoBanner != null && !addVideoBanner.trim().equals(""))
                            Glide.with(ManagePhotos.this).load(addVideoBanner).into(ivAddVideo);
                    }
                }
            }
        }
    }

    /**
     * Makes a new map for each delete so keys from an earlier delete, such as MULTIPLE, do not
     * carry over, then adds identity, token and app version fields.
     */
    private void setBaseNameValuepairs() {
        postNameValuePr = new ArrayMap<>();
        UiUtils.putMatriId(postNameValuePr, "ID");
        UiUtils.putEncodedMatriId(postNameValuePr, "ENCID");
        UiUtils.putTokenId(postNameValuePr, "TOKENID");
        postNameValuePr.put("OUTPUTTYPE", Integer.toString(2));
        postNameValuePr.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putDoubleString(Constants.APPVERSION, postNameValuePr, "APPVERSION");
        postNameValuePr.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
    }

    /**
     * Asks to confirm a delete; Cancel does nothing. OK sorts the selection, then for a member
     * with exactly one photo checks the verification fields: non-empty PrimeVerifiedContent shows
     * that text and stops, a profile badge of 1 shows a keep-or-remove dialog, and otherwise the
     * delete starts at once.
     */
    private void showAlertDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(message);
        builder.setTitle(getString(R.string.photo_delete_confirmation_title));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                if(selected_photo_list.size() > 0) {
                    // Sorting puts the tilde-joined ids in ascending server order.
                    Collections.sort(selected_photo_list);
                }
                /** Checking whether the deleting photo is verified photo or not [Start] **/
                if(AppState.getInstance().total_photo_count == 1 && !PrimeVerifiedContent.equals("")) {
                    DialogManager.instance.showTrustBadgeDialog(ManagePhotos.this, PrimeVerifiedContent
                            ,getString(R.string.edit_ok),"","2"
                            , new DismissCallBackInterface() {
                                @Override
                                public void dismissCallBack(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                } else if(AppState.getInstance().total_photo_count == 1 && mProfileBadgeVerifyStr.equals("1")) {
                        // In this dialog the dismiss callback both closes it and starts the
                        // delete.
                        DialogManager.instance.showTrustBadgeDialog(ManagePhotos.this, getString(R.string.photo_update)
                                , getString(R.string.keep_this_photo)
                                , getString(R.string.remove_photo), "2"
                                , new DismissCallBackInterface() {
                                    @Override
                                    public void dismissCallBack(Dialog dialog) {
                                        dialog.dismiss();
                                        makeDeleteApiCall();
                                    }
                                });
                } else {
                    makeDeleteApiCall();
                }
            }
        });
        final AlertDialog alertDialog = builder.create();
        try {
            // Button views exist only once the dialog is shown, so their colours are set in the
            // show listener.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e){
            // Failures while showing the dialog are logged through ExceptionTrack rather than
            // thrown.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Passes the video permission results on to the web apps fragments **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 201 and 202 are forwarded, and to every attached WebAppsFragment, since the
        // video tab's fragment asks for these.
        if (requestCode == 201 || requestCode == 202) {
            if (getSupportFragmentManager().getFragments() != null) {
               List<Fragment> mFragmentlist =  getSupportFragmentManager().getFragments();
               for (Fragment fragment : mFragmentlist) {
                   if (fragment instanceof WebAppsFragment) {
                       fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                   }
               }
            }
        }
    }
}

/*
 * Runs a multi-step registration flow. It swaps step fragments into one frame and records the
 * current step in count. It opens a right-side drawer with a single- or multi-select list, and
 * routes the picked value back to the step fragment on screen. Form values live in static fields
 * of ShortlistState, FormState and PrefillData, which clearField resets when the flow is
 * abandoned. The back key and toolbar up choose a confirmation dialog from the step and from
 * RegistrationVerifyfrag.phone_verify. Confirming exit resets form state and the
 * incomplete-registration preferences, then starts SplashScreen. Two permission request codes
 * decide what follows verification and completion.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.payment.FormState;
import app.payment.PrefillData;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.BmToast;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.login.SplashScreen;
import com.seldenor.photo.AddPhotoAfterRegistration;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Receives selections from the two drawer list fragments through their listener interfaces, and
 * connection events from the GoogleApiClient built in onCreate.
 */
public class RegistrationActivity extends BaseActivity implements RegSearchSelectList.RegSearchListInterface, RegMultisearchSelectList.RegSrchListInterface
        , com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Built in onCreate with auto-manage, so the client's connection follows this activity's
     * lifecycle.
     */
    public com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    public static boolean login_tap =false;
    /**
     * Set to true on every confirmed exit path, so onDestroy skips a second clearField. It is
     * static, and nothing shown sets it back to false.
     */
    private static boolean exit_tap =false;
    public static boolean from_incomplete =false;
    /**
     * Step last loaded by LoadRegPage, from 1 to 4, or 0 before any load. Back handling and the
     * routing of drawer selections both read it.
     */
    private int count = 0;
    /**
     * Read for request code 129: false starts ProfileComplete and true starts SplashScreen.
     */
    public static boolean mobilenumberverifyed=false;
    private DrawerLayout mDrawerLayout;
    private FrameLayout rightFrame;
    private BmAppstate appstate;
    private ExceptionTrack exceptiontrack;
    /**
     * Retrofit service interface, created from the ApiClient singleton when the activity is
     * constructed.
     */
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);


    public RegistrationActivity()
    {
    }

    /**
     * Linear scan that returns the value of the first entry whose key equals key. Returns null
     * when the list is empty or nothing matches. For example, key 2 in [(1,"A"),(2,"B")] gives
     * "B".
     */
    public String FindKeyinArray(List<ArrayClass> list, int key)
    {
        for (ArrayClass AC : list) {
            if (AC.getKey() == key) {

                return AC.getValue();
            }
        }

        return null;
    }

    /**
     * Joins, in list order, the values of the entries whose key is in key, separated by ", ". For
     * example, a list with keys 1,2,3 and values A,B,C and key [3,1] gives "A, C". A null list or
     * null key gives "".
     */
    public String FindValuesinArray(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> key) {

        StringBuilder sb = new StringBuilder();

        if (list != null && key !=null) {

            int size = key.size();
            int index = 0;

            for (ChkBoxArrayClass AC : list) {
                if (key.contains(AC.key)) {
                    sb.append(AC.value);
                    // The separator is skipped once the match count reaches key.size() - 1, so the
                    // last value has no trailing comma when every key matches once.
                    if (index < (size - 1))
                        sb.append(", ");
                    index++;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Orders entries by value with case-sensitive String.compareTo, so "Zeta" sorts before
     * "alpha".
     */
    public static class NameSorter implements Comparator<ArrayClass> {
        /**
         * @return a negative integer, zero, or a positive integer as this object
         * is less than, equal to, or greater.
         */
        @Override
        public int compare(ArrayClass aIn, ArrayClass aOther)
        {
            return aIn.getValue().compareTo(aOther.getValue());
        }
    }

    /**
     * Resets every static registration field to empty or 0, then applies the defaults. Runs when
     * the user confirms exit and when the activity is destroyed without an exit tap.
     */
    private void clearField() {
        ShortlistState.motherTongue = "";
        ShortlistState.casteText = "";
        ShortlistState.subCasteText = "";
        ShortlistState.countryId = 0;
        ShortlistState.religionId = 0;
        ShortlistState.casteId = 0;
        ShortlistState.subCasteId = 0;
        ShortlistState.stateId = 0;
        ShortlistState.cityId = 0;
        ShortlistState.citizenshipId=0;
        ShortlistState.gothramText= "";
        PrefillData.emailText = "";
        FormState.aboutText = "";
        FormState.educationText = "";
        FormState.occupationText = "";
        PrefillData.nameText = "";
        PrefillData.mobileText = "";
        PrefillData.passwordText = "";
        PrefillData.dobText = "";
        PrefillData.countryCode = 0;
        PrefillData.genderId = 0;
        PrefillData.maritalStatusId = 0;
        FormState.familyStatusId = 0;
        FormState.educationId = 0;
        FormState.familyTypeId = 0;
        FormState.occupationId = 0;
        FormState.employedInId = 0;
        FormState.incomeId  = 0;
        PrefillData.heightId = 0;
        PrefillData.physicalStatusId = 0;

        // defaults
        ShortlistState.religionId = 4;
        // These defaults come after the resets, so they win. religionId ends at 4, not the 0 set
        // above. motherTongueId is set only here.
        FormState.motherTongueId = 7;
        ShortlistState.motherTongue = "Bengali";
    }

    /**
     * Maps type 1, 2, 3 or 4 to the first, second, third or verify step, and replaces the content
     * of register_frame with that fragment. Any other type does nothing and leaves count
     * unchanged. Each load is pushed on the back stack under the same name, so the entry count
     * grows with every call. sendData must not be null.
     */
    public void LoadRegPage(int type, Bundle sendData) {
        if (type == 1) {

            Fragment frag = new RegistrationFirstfrag();
            // Only the first step receives the homescreen flag, copied from the launching intent
            // when present.
            if (getIntent().hasExtra("homescreen"))
                sendData.putBoolean("homescreen",getIntent().getBooleanExtra("homescreen",false));
            frag.setArguments(sendData);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.register_frame, frag,null);
            ft.addToBackStack("registration_backstack");
            ft.commit();
            // count changes as soon as the transaction is committed, before the fragment is
            // attached, so selections that arrive afterwards are routed to the new step.
            count = 1;
        } else if (type == 2) {
            Fragment frag = new RegistrationSecondfrag();
            frag.setArguments(sendData);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.register_frame, frag,null);
            ft.addToBackStack("registration_backstack");
            ft.commit();
            count = 2;
        } else if (type == 3) {
            Fragment frag = new RegistrationThirdfrag();
            frag.setArguments(sendData);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.register_frame, frag,null);
            ft.addToBackStack("registration_backstack");
            ft.commit();
            count = 3;
        } else if (type == 4) {
            Fragment frag = new RegistrationVerifyfrag();
            frag.setArguments(sendData);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Only the verify step gets a tag, its simple class name, so
            // onRequestPermissionsResult can find it with findFragmentByTag.
            ft.replace(R.id.register_frame, frag, RegistrationVerifyfrag.class.getSimpleName());
            ft.addToBackStack("registration_backstack");
            ft.commit();
            count = 4;
        }
    }

    /**
     * Hides the keyboard, opens the locked right drawer, and fills it with the single-select list
     * when flag is 1 or the multi-select list for any other value. The list is not added to the
     * back stack, so back closes the drawer through onKeyDown instead of popping a step.
     */
    public void LoadRightFragment(int flag) {
        Config.getInstance().hideSoftKeyboard(this);
        mDrawerLayout.openDrawer(rightFrame, true);
        if (flag == 1) {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            RegSearchSelectList userList = new RegSearchSelectList();
            ft.replace(R.id.register_right_menu_frame, userList,null);
            ft.commit();
        } else
        // flag = 2 for multiselect
        {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            RegMultisearchSelectList userList = new RegMultisearchSelectList();
            ft.replace(R.id.register_right_menu_frame, userList,null);
            ft.commit();
        }
    }

    /**
     * Hides the error label and restores the normal background on an input that was marked as
     * invalid.
     */
    public void clearError(EditText editText, TextView errorText) {
        errorText.setVisibility(View.GONE);
        Drawable gd_normal = getDrawable(R.drawable.reg_edittextbg_normal);
        editText.setBackground(gd_normal);
    }

    /**
     * Same as clearError, but restores the spinner background.
     */
    public void clearSpinnerError(Spinner spinnerText, TextView errorText) {
        errorText.setVisibility(View.GONE);
        Drawable gd_normal = getDrawable(R.drawable.reg_spinner);
        spinnerText.setBackground(gd_normal);
    }

    public void clearRadioError(TextView errorText) {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.register_drawer_layout);
        rightFrame = (FrameLayout) findViewById(R.id.register_right_menu_frame);
        int width = Config.getInstance().getDeviceWidth(this);

        // The drawer panel is as wide as the device, so an open list covers the whole screen.
        rightFrame.getLayoutParams().width = width;

        // Locked closed, so the drawer cannot be swiped open. It opens only through openDrawer in
        // LoadRightFragment, which overrides the lock.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);

        setToolbarTitle(getString(R.string.registration));
        Toolbar toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen._50sdp);
        toolbar.setLayoutParams(layoutParams);
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        // Client id 0 with this activity as the failure listener, so connection failures reach
        // onConnectionFailed.
        builder.enableAutoManage(this, 0, this);
        builder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
        this.mGoogleApiClient = builder.build();
        exceptiontrack = ExceptionTrack.getInstance();
        // When the drawer closes, the soft keyboard is hidden from whichever view holds focus.
        // Errors there are logged, not thrown.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                try {

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(), 0);
                    }

                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }


            }


            @Override
            public void onDrawerOpened(View drawerView) {


            }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // Looks up the platform view id named "up". If that view exists in this layout, its icon
        // is replaced with R.drawable.left.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {

            ImageView imageView = (ImageView) findViewById(id);
            if (imageView != null) {
                imageView.setImageDrawable(getDrawable(R.drawable.left));
            }
        }

        appstate = (BmAppstate) getApplicationContext();
        Bundle dataBundle = new Bundle();
        // A push-notification launch goes straight to the step in the RequestType extra, which
        // defaults to step 2, with loadPageType 1006.
        if (AppState.getInstance().fromPushNotification)
        {

            dataBundle.putString("RegiCompltFrmPN", getIntent().getStringExtra("RegiCompltFrmPN"));
            dataBundle.putInt("loadPageType", 1006);
            LoadRegPage(getIntent().getIntExtra("RequestType",2), dataBundle);
        }
        else
        {
            // A normal launch starts at step 1. When the mobile number is not valid, the verify
            // step is also pushed on top with loadPageType 1008, so the back stack holds two
            // entries.
            LoadRegPage(1, dataBundle);

            // In the valid case, 1005 is written into the same bundle object that was just passed
            // to step 1 as its arguments.
            if (Constants.isValidMobileNum)
                dataBundle.putInt("loadPageType", 1005);
            else {
                dataBundle.putInt("loadPageType", 1008);
                LoadRegPage(4, dataBundle);
            }
        }

        // Sets analytics custom dimensions 3 and 4 after the tracker is initialized at the start
        // of onCreate.
        AnalyticsManager.setCustomDimension(3,AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        AppState.getInstance().isGamoogaCalled= false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Confirmed exits have already cleared the form and set exit_tap, so this clears only when
        // the activity ends any other way.
        if (!exit_tap)
            clearField();

    }

    @Override
    public void finish() {
        // Asks the VM to collect garbage before the normal finish.
        System.gc();
        super.finish();
    }

    /**
     * Performs the same exit as a confirmed dialog: clears the form, finishes, resets the three
     * incomplete-registration preferences to "0", marks exit_tap, and starts SplashScreen with
     * registration set to false.
     */
    public void openFirstRegPage(){
        clearField();
        finish();
        new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "0");
        new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "0");
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");

        exit_tap = true;

        Intent i_home = new Intent(this, SplashScreen.class);
        i_home.putExtra("registration",false);
        startActivity(i_home);
    }

    /**
     * exit selects the title, and titles 2 and 3 share one string. opt1 labels the negative button
     * and opt2 the positive one. In every call shown, the positive button is the exit choice and
     * the negative button is the stay or alternative choice.
     */
    private  void showAlertDialog(String exitmsg,final int exit,String opt1,String opt2){

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);


        if(exit==1)
            builder.setTitle(R.string.registration_exit_title1);
        else if(exit==2)
            builder.setTitle(R.string.registration_exit_title2);
        else if(exit==3)
            builder.setTitle(R.string.registration_exit_title2);
        else if(exit==4)
            builder.setTitle(R.string.do_want_exit5);



        builder.setMessage(exitmsg);

        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // For exit 1, the flag is also cleared. For 2 to 4, the flow goes straight on to
                // the shared exit steps. Any other value only dismisses the dialog.
                if (exit == 1)
                    AppState.getInstance().prcasescreen3 = false;
                else if (exit == 2 || exit == 3 || exit == 4) {

                }
                else{
                    return;
                }
                clearField();

                finish();

                new PreferenceHelper().putValue("REG_SEC_INCOMPLETE", "0");
                new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "0");
                new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");

                exit_tap = true;

                Intent i_home = new Intent(RegistrationActivity.this, SplashScreen.class);
                i_home.putExtra("registration",false);
                startActivity(i_home);
            }
        };
        builder.setPositiveButton(opt2, positiveClickListener);

        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                    // The negative button for exit 3 opens the dialer with the shown number. If
                    // starting the dialer throws, the fallback call dialog is shown instead. Exit
                    // 4 starts SplashScreen without clearing or finishing. Exits 1 and 2 only
                    // dismiss, so registration continues.
                    if(exit==3) {

                        try {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:+915550100100"));
                            startActivity(callIntent);
                        } catch (Exception e) {
                            exceptiontrack.TrackLog(e);
                            Show_Common_Alert_Dialog.CallNow(RegistrationActivity.this,"+91 5550100100");
                        }
                    }
                    else if(exit==4)
                    {
                        Intent i_home = new Intent(RegistrationActivity.this, SplashScreen.class);
                        startActivity(i_home);
                    }

            }
        };
        builder.setNegativeButton(opt1, negativeClickListener);

        AlertDialog dialog = builder.create();
        try {
            final AlertDialog finalDialog = dialog;
            // Buttons exist only once the dialog is shown, so tinting is done in the show
            // listener. A failure to show is logged.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    finalDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(RegistrationActivity.this, R.color.theme_orange));
                    finalDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(RegistrationActivity.this, R.color.theme_orange));
                }
            });
            dialog.show();
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * On back, branches are checked in this order: open drawer, steps 2 and 3, verify pending,
     * single back-stack entry or step 1, then verify states 2 and 1. For example, count 4 with
     * phone_verify 0 shows the exit 2 dialog, and count 4 with phone_verify 2 and two back-stack
     * entries shows the call dialog. Keys other than back return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When the views are not bound yet, they are looked up by the home layout ids instead.
            if (mDrawerLayout == null)
                mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
            if (rightFrame == null)
                rightFrame = (FrameLayout) findViewById(R.id.home_right_menu_frame);

            if (mDrawerLayout.isDrawerVisible(rightFrame)) {
                mDrawerLayout.closeDrawer(rightFrame, true);
                // Closing the list consumes the key, so the current step stays on screen.
                return true;
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 2 && count == 2) {
                showAlertDialog(getString(R.string.do_want_exit), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
            } else if (count == 2) {
                showAlertDialog(getString(R.string.do_want_exit), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
            } else if (count == 3) {
                showAlertDialog(getString(R.string.do_want_exit1), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
            } else if (count > 3 && RegistrationVerifyfrag.phone_verify == 0) {
                showAlertDialog(getString(R.string.do_want_exit2), 2, "Continue Verification", getString(R.string.exit));
            }
            else if (getSupportFragmentManager().getBackStackEntryCount() == 1 || count == 1) {
                // On the first step, the shared app-exit dialog is used instead of the
                // registration dialog, and the mobile-valid flag is set back to true.
                AppState.getInstance().AppExit = true;
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_want_exit), this);
                Constants.isValidMobileNum = true;
            } else if (RegistrationVerifyfrag.phone_verify == 2) {
                showAlertDialog(getString(R.string.do_want_exit3)+ " +91 5550100100 "+getString(R.string.do_want_exit4), 3, "Call", "Exit");
            }
            else if (RegistrationVerifyfrag.phone_verify == 1  ) {
                showAlertDialog(getString(R.string.do_want_exit6), 4, "View Matches", "Exit");

            }
            else
                return super.onKeyDown(keyCode, event);

            // Once a dialog is shown the key is consumed, so the base handler does not run.
            return true;
        }
        return false;
    }

    /**
     * Up follows the same branch order as back. The difference is that with one back-stack entry,
     * the activity finishes and SplashScreen is started with a window animation, without
     * clearField or exit_tap, so onDestroy does the clearing. Every path still returns the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                if (mDrawerLayout == null)
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
                if (rightFrame == null)
                    rightFrame = (FrameLayout) findViewById(R.id.home_right_menu_frame);

                if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                    mDrawerLayout.closeDrawer(rightFrame, true);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 2 && count == 2) {
                    showAlertDialog(getString(R.string.do_want_exit), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
                } else if (count == 2) {
                    showAlertDialog(getString(R.string.do_want_exit), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
                } else if (count == 3) {
                    showAlertDialog(getString(R.string.do_want_exit1), 1, getString(R.string.reg_continue_reg), getString(R.string.exit));
                } else if (count > 3 && RegistrationVerifyfrag.phone_verify == 0) {
                    showAlertDialog(getString(R.string.do_want_exit2), 2, "Continue Verification", getString(R.string.exit));
                }
                else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                    Intent i_home = new Intent(this, SplashScreen.class);
                    i_home.putExtra("registration",false);
                    startActivity(i_home);
                    overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                } else if (RegistrationVerifyfrag.phone_verify == 2) {
                    showAlertDialog(getString(R.string.do_want_exit3)+ " +91 5550100100 "+getString(R.string.do_want_exit4) , 3, "Call", "Exit");
                }
                else if (RegistrationVerifyfrag.phone_verify == 1) {
                    showAlertDialog(getString(R.string.do_want_exit6), 4, "View Matches", "Exit");

                }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows errMsg as a toast at the given priority.
     */
    public void showCommonWarn(String errMsg, int PRIORITY) {
        BmToast.DisplayToast(this,errMsg,PRIORITY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gets the application state again if the field was not set.
        if (appstate == null)
            appstate = (BmAppstate) getApplicationContext();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Closes the drawer when the list returns no selection. No step is updated.
     */
    @Override
    public void emptyUserSelVal() {
        mDrawerLayout.closeDrawer(rightFrame, true);
    }

    /**
     * Only the second step accepts multi-select results. On other steps, the drawer closes and the
     * values are dropped. The cast assumes register_frame holds RegistrationSecondfrag while count
     * is 2.
     */
    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> multipleArray) {
        mDrawerLayout.closeDrawer(rightFrame, true);
        if (count == 2) {
            RegistrationSecondfrag secondPageFrag = (RegistrationSecondfrag) getSupportFragmentManager().findFragmentById(R.id.register_frame);

            secondPageFrag.FillUserMultiSelectVal(multipleArray);

        }
    }

    /**
     * Sends a single selection to the step fragment that count says is on screen. On step 4 or 0,
     * the drawer closes and nothing is delivered.
     */
    @Override
    public void getUserSelectedVal(ArrayClass UserSelVal)
    {

        mDrawerLayout.closeDrawer(rightFrame, true);
        if (count == 1)
        {
            RegistrationFirstfrag firstPageFrag = (RegistrationFirstfrag) getSupportFragmentManager().findFragmentById(R.id.register_frame);

            firstPageFrag.FillSelectedVal_reg1(UserSelVal);
        }
        else if (count == 2)
        {
            RegistrationSecondfrag secondPageFrag = (RegistrationSecondfrag) getSupportFragmentManager().findFragmentById(R.id.register_frame);
            secondPageFrag.FillSelectedVal_reg2(UserSelVal);

        }
        else if (count == 3)
        {
            RegistrationThirdfrag thirdPageFrag = (RegistrationThirdfrag) getSupportFragmentManager().findFragmentById(R.id.register_frame);
            thirdPageFrag.FillSelectedVal_reg3(UserSelVal);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {


            // Any non-granted result stores SMSDENIED "1". Otherwise it stores "2" and empties the
            // pending permission list. Empty arrays count as all granted.
            case 126: {

                HomeScreen.completepermissioncheck = true;
                boolean denied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    {
                        denied = true;
                        break;
                    }

                }
                if (denied == true){
                    new PreferenceHelper().putValue("SMSDENIED", "1");
                }

                else {
                    new PreferenceHelper().putValue("SMSDENIED", "2");
                    Constants.permissionsList.clear();
                }
                // Found by the tag set for step 4. When the verify step exists, OTP reading starts
                // and the stored CurrentTime is removed from the RememberPassword preferences.
                RegistrationVerifyfrag visibleFrag = (RegistrationVerifyfrag) getSupportFragmentManager().findFragmentByTag("RegistrationVerifyfrag");
                if (visibleFrag != null) {
                    visibleFrag.OTPSmsRead(getApplicationContext());
                    new PreferenceHelper("RememberPassword").removeSecondary("CurrentTime");
                }
            }

            break;
            case 129:


                boolean denied1 = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied1 = true;
                        break;
                    }
                }
                // Two screens are always started. First comes ProfileComplete or SplashScreen,
                // chosen by mobilenumberverifyed. Then comes the photo screen if all permissions
                // were granted and both arrays are non-empty, or the intermediate promo otherwise.
                // The activity then finishes.
                if (!mobilenumberverifyed)
                {
                    Intent intent = new Intent(getApplicationContext(), ProfileComplete.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(RegistrationActivity.this, SplashScreen.class);
                    startActivity(intent);
                }

                if (grantResults.length != 0 && permissions.length != 0 && !denied1)
                {
                    Intent intent = new Intent(getApplicationContext(), AddPhotoAfterRegistration.class);
                    startActivity(intent);
                }
                else
                {
                    IntermediateDisplay.navigateIntermediatePromo(2,this,null,null);
                }
                Constants.permissionsList.clear();
                this.finish();

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * setIntent makes getIntent return the new intent, which the checks below read.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        try
        {
            // Push or SMS-flow intents reload the step in RequestType, with step 2 as the default.
            if (AppState.getInstance().fromPushNotification || AppState.getInstance().smsPRcaseFlow)
            {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("RegiCompltFrmPN", getIntent().getStringExtra("RegiCompltFrmPN"));
                dataBundle.putInt("loadPageType", 1006);
                LoadRegPage(getIntent().getIntExtra("RequestType",2), dataBundle);
            }
            else if ((getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("RegIncompletepage") != null && !getIntent().getExtras().get("RegIncompletepage").toString().equals("") && (getIntent().getExtras().get("RegIncompletepage").toString().equals("2") || getIntent().getExtras().get("RegIncompletepage").toString().equals("1"))) || getIntent().getExtras().get("RegIncompletepage").toString().equals("3"))
            {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("RegiFrmIncmp", getIntent().getStringExtra("RegiFrmIncmp"));
                dataBundle.putInt("loadPageType", 1006);
                dataBundle.putInt("RegIncompletepage", getIntent().getIntExtra("RegIncompletepage",0));
                if (getIntent().getIntExtra("RegIncompletepage",0) == 1)
                    LoadRegPage(1, dataBundle);
                else if (getIntent().getIntExtra("RegIncompletepage",0) == 2)
                    LoadRegPage(2, dataBundle);
                else if (getIntent().getIntExtra("RegIncompletepage",0) == 3)
                    LoadRegPage(3, dataBundle);

            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Connection callbacks from the client built in onCreate. None of these methods acts on its
     * event.
     */
    @Override
    public void onConnected(Bundle bundle) {


    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult bundle) {

    }
}

/*
 * Hosts the payment options screen: it reads the chosen card type, package price and add-on flag
 * from the launching intent, and picks either the resident tab row (country code "IN") or the
 * other-country tab row. It then puts the matching payment fragment into pay_card_frame. Each tab
 * load paints its own tab white and the rest themegreen, and builds the fragment's argument
 * bundle. A right-hand drawer shows a selection list and hands the picked value back to the
 * fragment currently in pay_card_frame. Back and home presses send a tracking request, then either
 * confirm the exit or hand over to the doorstep fragment. Shared state lives in AppState and
 * WebViewActivity.sTabFocus, and onResume reads both.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;
import com.gamooga.livechat.client.LiveChatActivity;

import java.util.ArrayList;

import app.model.GenericResponse;

import app.payment.PaymentSettings;

import app.prefs.PreferenceHelper;

import app.params.ApiUrlBuilder;

import app.text.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity for the payment tabs; it is its own click listener for the tab views, its own
 * ResultCallback for the tracking request, and the receiver for values picked in the two drawer
 * selection lists.
 */
@SuppressLint("NewApi")
public class PaymentCardMain extends BaseActivity implements View.OnClickListener, ResultCallback, SearchSelectList.SearchListInterface, PaymentSearchSelectList.PaymentListInterface {
    public static final String TAG = LogBuilder.makeLogTag("PaymentCardMain");
    private DrawerLayout mDrawerLayout;
    private FrameLayout rightFrame;
    /**
     * Tab labels; the selected tab's label is set to white and the unselected ones to
     * tabs_inactive.
     */
    private TextView credit_card_label, net_banking_label, Doorsetp_label, Doorsetp_label_nri, credit_debit_nri_label, discove_amex_nri_label;
    /**
     * Tab containers for both rows, plus the error layout and the loading view that
     * DisplayErrorPage swaps; only the six tabs wired up in onCreate react to clicks.
     */
    private LinearLayout credit_card, netbanking, doorsetp, credit_debit_nri, discove_amex_nri, doorsetp_nri, doorsetp_nri_dup, try_again_layout, ProgressBar;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Card type from the intent extra "CRD_TYPE", 0 when absent; 1 to 4 are handled for the "IN"
     * country code, and 4 to 6 for any other.
     */
    private int CRD_TYPE;
    /**
     * Price from the intent extra "upgrade_payment_price", 0 when absent; the resident tab loaders
     * forward it unchanged to their fragments.
     */
    private int PKG_PRICE;
    /**
     * Add-on flag from the intent extra "addon_package", false when absent; it is forwarded next
     * to the price.
     */
    private boolean ADDON_PACKAGE_FLAG;
    private ScrollView pay_mode_scroll;
    private HorizontalScrollView horizontalView, horizontalView_nri;
    public static ArrayList<PaymentArrayClass> state_array;
    public static ArrayList<ArrayClass> country_array;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.seldenor.R.layout.payment_card_main);
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        // Every creation of this screen resets the "secondpagevisits" preference to "0".
        preferenceHelper.putValue("secondpagevisits","0");

        mDrawerLayout = (DrawerLayout) findViewById(com.seldenor.R.id.payment_drawer_layout);
        rightFrame = (FrameLayout) findViewById(com.seldenor.R.id.pay_card_right_frame);
        ( rightFrame.getLayoutParams()).width = Config.getInstance().getDeviceWidth(this);
        // Locked closed so the user cannot swipe the drawer open; the lock only blocks user
        // gestures, so LoadRightFragment can still open it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, com.seldenor.R.string.drawer_open, com.seldenor.R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                try {
                    // Hides the keyboard when the drawer closes; any exception here, such as when
                    // no view has focus, is logged instead of thrown.
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }
            public void onDrawerOpened(View drawerView) {
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerShadow(com.seldenor.R.drawable.drawer_shadow, GravityCompat.START);

        setToolbarTitle(getString(com.seldenor.R.string.payment_options));
        // getIdentifier returns 0 when the platform has no "up" id, hence the > 0 check before
        // replacing the home icon with R.drawable.left.
        int btnHome = Resources.getSystem().getIdentifier("up", "id", "android");
        if (btnHome > 0) {
            ImageView ivHome = (ImageView) findViewById(btnHome);
            if (ivHome != null) {
                ivHome.setImageDrawable(ContextCompat.getDrawable(PaymentCardMain.this,R.drawable.left));
            }
        }

        credit_card_label = (TextView) findViewById(com.seldenor.R.id.credit_card_label);
        net_banking_label = (TextView) findViewById(com.seldenor.R.id.net_banking_label);
        Doorsetp_label = (TextView) findViewById(com.seldenor.R.id.Doorsetp_label);
        Doorsetp_label_nri = (TextView) findViewById(com.seldenor.R.id.Doorsetp_label_nri);
        credit_debit_nri_label = (TextView) findViewById(com.seldenor.R.id.credit_debit_nri_label);
        discove_amex_nri_label = (TextView) findViewById(com.seldenor.R.id.discove_amex_nri_label);
        credit_card = (LinearLayout) findViewById(com.seldenor.R.id.credit_card);
        netbanking = (LinearLayout) findViewById(com.seldenor.R.id.netbanking);
        doorsetp = (LinearLayout) findViewById(com.seldenor.R.id.doorsetp);
        doorsetp_nri = (LinearLayout) findViewById(com.seldenor.R.id.doorsetp_nri);
        doorsetp_nri_dup = (LinearLayout) findViewById(com.seldenor.R.id.doorsetp_nri_dup);
        pay_mode_scroll = (ScrollView) findViewById(com.seldenor.R.id.pay_mode_scroll);
        horizontalView = (HorizontalScrollView) findViewById(R.id.horizontalView);
        horizontalView_nri = (HorizontalScrollView) findViewById(R.id.horizontalView_nri);
        try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        credit_debit_nri = (LinearLayout) findViewById(com.seldenor.R.id.credit_debit_nri);
        discove_amex_nri = (LinearLayout) findViewById(com.seldenor.R.id.discove_amex_nri);
        ProgressBar = (LinearLayout) findViewById(com.seldenor.R.id.ProgressBar);
        TableRow nri_tab = (TableRow) findViewById(com.seldenor.R.id.nri_tab);
        TableRow RI_tab = (TableRow) findViewById(com.seldenor.R.id.RI_tab);

        /* setting the onclick listener for credit card */
        credit_card.setOnClickListener(this);
        /* setting the onclick listener for net banking*/
        netbanking.setOnClickListener(this);
        /* setting the onclick listener for Door step*/
        doorsetp.setOnClickListener(this);
        /* setting the onclick listener for Door step for nri */
        doorsetp_nri.setOnClickListener(this);
        /* setting the onclick listener for credit card and debit card */
        credit_debit_nri.setOnClickListener(this);
        /* setting the onclick listener for discover and amex */
        discove_amex_nri.setOnClickListener(this);

        // Exactly one of doorsetp_nri and doorsetp_nri_dup is visible; only doorsetp_nri has a
        // click listener, so with doorstep_enable false the visible doorstep item in the
        // other-country row does not respond to clicks.
        if (AppState.getInstance().doorstep_enable) {
            doorsetp_nri.setVisibility(View.VISIBLE);
            doorsetp_nri_dup.setVisibility(View.GONE);
        } else {
            doorsetp_nri.setVisibility(View.GONE);
            doorsetp_nri_dup.setVisibility(View.VISIBLE);
        }

        // Kept hidden until DisplayErrorPage shows it.
        try_again_layout.setVisibility(View.GONE);

        CRD_TYPE = getIntent().getIntExtra("CRD_TYPE", 0);
        PKG_PRICE = getIntent().getIntExtra("upgrade_payment_price", 0);
        ADDON_PACKAGE_FLAG = getIntent().getBooleanExtra("addon_package", false);

        // The null check comes before equalsIgnoreCase; a null country code falls to the
        // other-country branch, like any code other than "IN".
        if ((PaymentSettings.countryCode != null)
                && (PaymentSettings.countryCode.equalsIgnoreCase("IN"))) {
            RI_tab.setVisibility(View.VISIBLE);
            nri_tab.setVisibility(View.GONE);

            // Resident row; a CRD_TYPE of 0 or any value outside 1 to 4 loads no fragment, which
            // leaves the frame empty until a tab is clicked.
            switch (CRD_TYPE) {
                case 1:
                    /* User is from RI and he has chosen credit card option */
                    loadCreditCardFragment();
                    break;
                case 2:
                    /* User is from RI and he has chosen debit card option */
                    loadDebitCardFragment();
                    break;
                case 3:
                    /* User is from RI and he has chosen net Banking option */
                    loadNetBankingFragment();
                    break;
                case 4:
                    /* User is from RI and he has chosen door step option */
                    horizontalView.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalView.fullScroll(View.FOCUS_RIGHT);
                        }
                    });
                    loadDoorstepFragment();
                    break;
                default:
                    break;
            }

        } else {

            // Other-country row; only 4, 5 and 6 load a fragment, and every other value, including
            // the default 0, shows the error page.
            switch (CRD_TYPE) {
                case 4:
                    /* User is from OTHER and he has chosen door step option */
                    RI_tab.setVisibility(View.GONE);
                    nri_tab.setVisibility(View.VISIBLE);
                    /* Make doorstep tab visible to user */
                    discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                    credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                    doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));

                    credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                    discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                    Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));

                    // Runs after layout, like the resident case, to bring the doorstep tab into
                    // view.
                    horizontalView_nri.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalView_nri.fullScroll(View.FOCUS_RIGHT);
                        }
                    });
                    loadDoorstepFragment();
                    break;
                // Case 5 falls through to 6, so both share the tab swap and fragment load below;
                // the inner switch sets only the highlight and NRI_TAB_TYPE.
                case 5:
                    /* User is from OTHER and he has chosen DC option */
                case 6:
                    /* User is from OTHER and he has chosen DA option */
                    RI_tab.setVisibility(View.GONE);
                    nri_tab.setVisibility(View.VISIBLE);

                    // Unlike the resident loaders, this bundle carries no price, add-on flag or
                    // GA_track; it holds only NRI_CHECK and NRI_TAB_TYPE.
                    Bundle paymentBundle = new Bundle();

                    switch (CRD_TYPE) {
                        case 5:
                            /* User is from OTHER and he has chosen DC option */

                            credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
                            doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

                            credit_debit_nri_label.setTextColor(ContextCompat.getColor(this, R.color.white));
                            discove_amex_nri_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
                            Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

                            // bundle
                            paymentBundle.putString("NRI_TAB_TYPE", "OthersDC");
                            break;
                        case 6:
                            /* User is from OTHER and he has chosen DA option */

                            mDrawerLayout.closeDrawer(rightFrame, true);
                            discove_amex_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            discove_amex_nri_label.setTextColor(ContextCompat.getColor(this, R.color.white));

                            credit_debit_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
                            doorsetp_nri.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

                            credit_debit_nri_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
                            Doorsetp_label_nri.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

                            // bundle
                            paymentBundle.putString("NRI_TAB_TYPE", "OthersDA");
                            break;
                    }

                    // bundle
                    paymentBundle.putString("NRI_CHECK", "Others");
                    // One CreditCardFrag class serves both 5 and 6; the fragment tells them apart
                    // by NRI_TAB_TYPE, "OthersDC" or "OthersDA".
                    Fragment creditcardfrag = new CreditCardFrag();
                    creditcardfrag.setArguments(paymentBundle);
                    FragmentManager mfragManager = getSupportFragmentManager();
                    FragmentTransaction mfragTransaction = mfragManager.beginTransaction();
                    // Every tab load replaces the fragment in pay_card_frame, so findFragmentById
                    // returns the fragment of the tab shown now.
                    mfragTransaction.replace(com.seldenor.R.id.pay_card_frame, creditcardfrag, null);
                    mfragTransaction.commit();

                    break;
                default:
                    DisplayErrorPage();
                    break;
            }
        }

    }

    /* This method loads the credit card fragment */
    private void loadCreditCardFragment() {
        // The credit card tab is drawn white and the other two resident tabs themegreen.
        credit_card.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        credit_card_label.setTextColor(ContextCompat.getColor(this, R.color.white));

        netbanking.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

        net_banking_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

        // Arguments for the resident credit card fragment: NRI_CHECK "India", price, add-on flag,
        // and the intent's DURATION and WithCurrency strings, which are passed on as they are,
        // null included.
        Bundle credBundle = new Bundle();
        credBundle.putString("NRI_CHECK", "India");
        credBundle.putInt("upgrade_payment_price", PKG_PRICE);
        credBundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        credBundle.putString("DURATION", getIntent().getStringExtra("DURATION"));
        credBundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        credBundle.putString("WithCurrency", getIntent().getStringExtra("WithCurrency"));
        // GA_track is copied only when the intent carries it, so the fragment sees the key as
        // missing rather than null.
        if(getIntent().getExtras().getString("GA_track")!=null){
            credBundle.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }
        Fragment creditCardFrag = new CreditCardFrag();
        creditCardFrag.setArguments(credBundle);
        FragmentManager pFragmanager = getSupportFragmentManager();
        FragmentTransaction pFragTransaction = pFragmanager.beginTransaction();
        // Replaced with a null tag, so the "Doorstep" lookup in onOptionsItemSelected finds
        // nothing while this tab is shown.
        pFragTransaction.replace(com.seldenor.R.id.pay_card_frame, creditCardFrag, null);
        pFragTransaction.commit();

        // The credit card tab is the leftmost in its row, so the row scrolls to the left edge once
        // layout is done.
        horizontalView.post(new Runnable() {
            @Override
            public void run() {
                horizontalView.fullScroll(View.FOCUS_LEFT);
            }
        });
    }

    /* This method loads the net banking fragment */
    private void loadNetBankingFragment() {
        // Selects net banking: its tab is white and the credit card and doorstep tabs are
        // themegreen.
        credit_card.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

        netbanking.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

        net_banking_label.setTextColor(ContextCompat.getColor(this, R.color.white));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
        // Net banking gets price, add-on flag and an optional GA_track, but no NRI_CHECK.
        Bundle netBankingBundle = new Bundle();
        netBankingBundle.putInt("upgrade_payment_price", PKG_PRICE);
        netBankingBundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        if(getIntent().getExtras().getString("GA_track")!=null){
            netBankingBundle.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }
        Fragment netbank = new NetBankingFrag();
        netbank.setArguments(netBankingBundle);
        FragmentManager nbFragmanager = getSupportFragmentManager();
        FragmentTransaction nfFragTransaction = nbFragmanager.beginTransaction();
        nfFragTransaction.replace(com.seldenor.R.id.pay_card_frame, netbank, null);
        nfFragTransaction.commit();

        // Net banking lies toward the right of the resident row, so the row scrolls right after
        // layout.
        horizontalView.post(new Runnable() {
            @Override
            public void run() {
                horizontalView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /* This method loads the door step option fragment */
    private void loadDoorstepFragment() {
        pay_mode_scroll.scrollTo(25, 0);

        // Selects doorstep in the resident row; the other-country row's colours are set by its
        // callers where needed.
        credit_card.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

        netbanking.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        net_banking_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Doorstep gets price, add-on flag and an optional GA_track, with no NRI_CHECK.
        Bundle doorSteBundle = new Bundle();
        doorSteBundle.putInt("upgrade_payment_price", PKG_PRICE);
        doorSteBundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);

        if(getIntent().getExtras().getString("GA_track")!=null){
            doorSteBundle.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }
        // Every path that shows doorstep, in either row, goes through this method, so the
        // "Doorstep" tag is always set on it.
        Fragment doorstep = new DoorStepFrag();
        doorstep.setArguments(doorSteBundle);
        FragmentManager dsFragmanager = getSupportFragmentManager();
        FragmentTransaction dsFragTransaction = dsFragmanager.beginTransaction();
        dsFragTransaction.replace(com.seldenor.R.id.pay_card_frame, doorstep, "Doorstep");
        dsFragTransaction.commit();

        horizontalView_nri.post(new Runnable() {
            @Override
            public void run() {
                horizontalView_nri.fullScroll(View.FOCUS_LEFT);
            }
        });
    }

    /* This method loads the debit card fragment */
    private void loadDebitCardFragment() {
        // All three resident tabs are drawn themegreen with inactive labels, since the resident
        // row has no separate debit card tab to highlight.
        credit_card.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

        netbanking.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

        net_banking_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(this, R.color.tabs_inactive));

        // Debit card gets NRI_CHECK "India", price, add-on flag and an optional GA_track.
        Bundle paymentBundle = new Bundle();
        // bundle
        paymentBundle.putString("NRI_CHECK", "India");
        paymentBundle.putInt("upgrade_payment_price", PKG_PRICE);
        paymentBundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
        if(getIntent().getExtras().getString("GA_track")!=null){
            paymentBundle.putString("GA_track", getIntent().getExtras().getString("GA_track"));
        }
        Fragment debiteCardfrag = new DebitCardFrag();
        debiteCardfrag.setArguments(paymentBundle);
        FragmentManager dFragmanager = getSupportFragmentManager();
        FragmentTransaction dFragTransaction = dFragmanager.beginTransaction();
        dFragTransaction.replace(com.seldenor.R.id.pay_card_frame, debiteCardfrag, null);
        dFragTransaction.commit();

        // The scroll is called directly here, not posted, so it acts on the current layout.
        horizontalView.fullScroll(View.FOCUS_LEFT);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Either flag opens the chat with "3" and "PaymentFailure"; all three flags are then
        // cleared, so the chat opens once per time a flag is set.
        if (AppState.getInstance().gamooga_check || AppState.getInstance().Failure_gamooga) {
            Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
            AppState.getInstance().gamoogaSendMsg = false;
            AppState.getInstance().gamooga_check = false;
            AppState.getInstance().Failure_gamooga = false;
        }

        // When a nonzero page type is set and the shared unified_matriId list exists but is empty,
        // the page type is reset, any open chat screen is finished, and this screen closes 50 ms
        // later.
        if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
            if (AppState.getInstance().unified_matriId != null && AppState.getInstance().unified_matriId.size() == 0) {
                AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE = 0;
                com.gamooga.livechat.client.LiveChatActivity liveChatActivity = com.gamooga.livechat.client.LiveChatActivity.current;
                if (liveChatActivity != null) {
                    try {
                        liveChatActivity.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);

                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
            }
        }

        // sTabFocus is a static field on WebViewActivity; its values 1 to 4 reopen the credit
        // card, debit card, net banking or doorstep tab, and 0 or any other value leaves the
        // current tab as it is.
        switch (WebViewActivity.sTabFocus) {
            case 1:
                loadCreditCardFragment();
                break;
            case 2:
                loadDebitCardFragment();
                break;
            case 3:
                loadNetBankingFragment();
                break;
            case 4:
                loadDoorstepFragment();
                break;
            default:
                break;

        }

        // Reset so a later resume does not load the same tab again.
        WebViewActivity.sTabFocus = 0;
    }

    /* Adds the selection list fragment to the container in the right drawer and opens the drawer */
    public void LoadRightFragment() {
        if (AppState.getInstance().loadType == 6) {
            FragmentManager nbFragmanager = getSupportFragmentManager();
            FragmentTransaction nfFragTransaction = nbFragmanager.beginTransaction();
            nfFragTransaction.add(com.seldenor.R.id.pay_card_right_frame, new SearchSelectList(), null);
            nfFragTransaction.commit();

        } else if (AppState.getInstance().loadType == 95 || AppState.getInstance().loadType == 97) {

            FragmentManager nbFragmanager = getSupportFragmentManager();
            FragmentTransaction nfFragTransaction = nbFragmanager.beginTransaction();
            nfFragTransaction.add(com.seldenor.R.id.pay_card_right_frame, new PaymentSearchSelectList(), null);
            nfFragTransaction.commit();

        }
        mDrawerLayout.openDrawer(rightFrame, true);
    }

    /* Passes the value chosen in the right drawer on to the current payment fragment. */
    @Override
    public void getUserSelectedVal(ArrayClass ac) {
        // The cast requires the fragment in pay_card_frame to be a CreditCardFrag; any other
        // fragment there throws ClassCastException, and an empty frame throws
        // NullPointerException.
        mDrawerLayout.closeDrawer(rightFrame, true);
        FragmentManager mFragamanger = getSupportFragmentManager();
        CreditCardFrag mcardFrag = (CreditCardFrag) mFragamanger.findFragmentById(R.id.pay_card_frame);
        mcardFrag.FillUserSelectedVal(ac);
    }

    @Override
    public void getUserSelectedVal(PaymentArrayClass pac) {
        mDrawerLayout.closeDrawer(rightFrame, true);
        if (AppState.getInstance().loadType == 95) {
            FragmentManager mFragamanger = getSupportFragmentManager();
            CreditCardFrag mcardFrag = (CreditCardFrag) mFragamanger.findFragmentById(R.id.pay_card_frame);
            mcardFrag.FillUserSelectedVal(pac);
        } else if (AppState.getInstance().loadType == 97) {
            FragmentManager mFragamanger = getSupportFragmentManager();
            NetBankingFrag netbankingfrag = (NetBankingFrag) mFragamanger.findFragmentById(R.id.pay_card_frame);
            netbankingfrag.FillUserSelectedVal(pac);
        }
    }

    @Override
    public void emptyselected() {
    }

    @Override
    public void onClick(View v) {
        Config.getInstance().hideSoftKeyboard(PaymentCardMain.this);

        if (mDrawerLayout.isDrawerOpen(rightFrame)) {
            mDrawerLayout.closeDrawer(rightFrame, true);
        }

        switch (v.getId()) {
            /* Clicking credit card option which is in RI */
            case com.seldenor.R.id.credit_card:
                loadCreditCardFragment();
                break;

            /* Clicking net banking option which is in RI */
            case com.seldenor.R.id.netbanking:
                loadNetBankingFragment();
                break;

            /* Clicking door step option which is in RI */
            case com.seldenor.R.id.doorsetp:
                loadDoorstepFragment();
                break;

            /* Clicking door step option which is in NRI */
            case com.seldenor.R.id.doorsetp_nri:
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));

                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));
                loadDoorstepFragment();

                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_RIGHT);
                    }
                });
                break;

            /* Clicking credit/debit card option which is in NRI */
            case com.seldenor.R.id.credit_debit_nri:
                mDrawerLayout.closeDrawer(rightFrame, true);

                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));

                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));

                // Same arguments as CRD_TYPE 5 in onCreate: NRI_CHECK "Others" and NRI_TAB_TYPE
                // "OthersDC".
                Bundle paymentBundle = new Bundle();
                // bundle
                paymentBundle.putString("NRI_CHECK", "Others");
                paymentBundle.putString("NRI_TAB_TYPE", "OthersDC");

                Fragment creditcardfrag = new CreditCardFrag();
                creditcardfrag.setArguments(paymentBundle);
                FragmentManager mfragManager = getSupportFragmentManager();
                FragmentTransaction mfragTransaction = mfragManager.beginTransaction();
                mfragTransaction.replace(com.seldenor.R.id.pay_card_frame, creditcardfrag, null);
                mfragTransaction.commit();

                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_LEFT);
                    }
                });
                break;

            /* Clicking discover/american credit card option which is in NRI */
            case com.seldenor.R.id.discove_amex_nri:
                mDrawerLayout.closeDrawer(rightFrame, true);

                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.white));

                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this, R.color.themegreen));

                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.tabs_inactive));

                // Same arguments as CRD_TYPE 6 in onCreate: NRI_CHECK "Others" and NRI_TAB_TYPE
                // "OthersDA".
                Bundle discoverambundle = new Bundle();
                // bundle
                discoverambundle.putString("NRI_CHECK", "Others");
                discoverambundle.putString("NRI_TAB_TYPE", "OthersDA");

                Fragment discovercardfrag = new CreditCardFrag();
                discovercardfrag.setArguments(discoverambundle);
                FragmentManager dfragManager = getSupportFragmentManager();
                FragmentTransaction dfragTransaction = dfragManager.beginTransaction();
                dfragTransaction.replace(com.seldenor.R.id.pay_card_frame, discovercardfrag, null);
                // Unlike the other loads, this commit does not throw when the activity state is
                // already saved; the change may then be lost if the activity is recreated.
                dfragTransaction.commitAllowingStateLoss();

                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(View.FOCUS_LEFT);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The tracking results come back to this activity's onReceiveError and onReceiveResult.
     */
    private ResultCallback mListener = this;
    /**
     * Built during field initialization, so the API interface already exists before onCreate runs.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key: it first sends a tracking request with the arguments {"3", "2"}, which differs
        // from the action-bar home press only in the last value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StringBuilder trackBuilder = new StringBuilder();
            // The tracking string is built by UiUtils.appendMatriIdAndString with "~", then
            // APPVERSIONCODE is appended; request code 1219 comes back to this activity, and any
            // error on it shows the error page.
            UiUtils.appendMatriIdAndString(trackBuilder, "~");
            Call<GenericResponse> call = RetroApiCall.paymenttrack(trackBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1219, new String[]{"3", "2"})));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1219);
            // If the fields are still null, the views are looked up under the home_drawer_layout
            // and home_right_menu_frame ids.
            if(mDrawerLayout == null){
                mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
            }
            if(rightFrame == null){
                rightFrame = (FrameLayout) findViewById(R.id.home_right_menu_frame);
            }
            // An open drawer is closed and the key is reported as handled with true, so the screen
            // stays. Otherwise gamooga_check is cleared, the exit dialog is shown, the key goes to
            // super, and false is returned.
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(rightFrame)) {
                if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                    mDrawerLayout.closeDrawer(rightFrame, true);
                    return true;
                }
                showAlert();
            } else {
                AppState.getInstance().gamooga_check = false;
                showAlert();
            }
            super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /* Handles the back button in the action bar */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Action-bar home sends the same tracking request as the back key, with the arguments
        // {"3", "1"}, and clears gamooga_check.
        if (id == android.R.id.home) {
            StringBuilder trackBuilder = new StringBuilder();
            UiUtils.appendMatriIdAndString(trackBuilder, "~");
            Call<GenericResponse> callPaymentTrack = RetroApiCall.paymenttrack(trackBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1219, new String[]{"3", "1"})));
            ApiClient.getInstance().enqueueRequest(callPaymentTrack, mListener, 1219);
            AppState.getInstance().gamooga_check = false;

            // The doorstep fragment is the only one added with a tag ("Doorstep"), so this lookup
            // finds it only while the doorstep tab is the one shown.
            currentFragment = getSupportFragmentManager().findFragmentByTag("Doorstep");

            // Doorstep tab shown: funpasslead decides what happens. Any other tab: the exit dialog
            // is shown.
            if(currentFragment != null){
                funpasslead();

            }else{
                showAlert();
            }
        }
        // super is called for every item, home included.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Exit confirmation: "No" only dismisses the dialog, and "Yes" finishes any open chat screen,
     * then finishes this activity 50 ms later.
     */
    private void showAlert(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setMessage("Are you sure you want to exit this page?");
        alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.gamooga.livechat.client.LiveChatActivity liveChatActivity = com.gamooga.livechat.client.LiveChatActivity.current;
                if (liveChatActivity != null) {
                    try {
                        liveChatActivity.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
            }
        });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // A failure to show the dialog, for example when the window is already gone, is logged and
        // the screen stays as it is.
        try {
            // The dialog's buttons exist only once it is shown, so their orange text colour is
            // applied in the show listener and not right after create.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                }
            });
            alertDialog.show();
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /* Submits the doorstep lead when an address has been entered; otherwise steps back or asks to exit */
    private void funpasslead() {

        EditText dooraddress = (EditText) findViewById(R.id.dooraddresstxt1);
        if (dooraddress.getText().toString().equalsIgnoreCase("")) {

            // With no address, the back stack depth decides the step. At 1 the exit dialog is
            // shown; at 2 or 3 one entry is popped, for example 3 becomes 2; at 4 or more, or 0,
            // the exit dialog is shown.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 1) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), PaymentCardMain.this);
            } else if (count >= 2) {

                if (count < 4) {

                    getSupportFragmentManager().popBackStack();
                } else {
                    Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), PaymentCardMain.this);
                }
            } else {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), PaymentCardMain.this);
            }
        } else {
            ((DoorStepFrag) currentFragment).doorstepsubmitleadpass();
        }
    }

    /**
     * Set only in onOptionsItemSelected just before funpasslead runs; funpasslead casts it to
     * DoorStepFrag when an address is present.
     */
    private Fragment currentFragment;

    @Override
    public void onReceiveError(int requestCode, String apiErrorMsg) {
        DisplayErrorPage();
    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String errorMsg) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the loading view and shows the try-again layout with the try_again_later text; the
     * fragment in pay_card_frame is left in place.
     */
    private void DisplayErrorPage() {
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        TextView try_again = (TextView) findViewById(com.seldenor.R.id.try_again_text_view1);
        try_again.setVisibility(View.VISIBLE);
        try_again.setText(getResources().getString(com.seldenor.R.string.try_again_later));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        com.gamooga.livechat.client.LiveChatActivity liveChatActivity = com.gamooga.livechat.client.LiveChatActivity.current;
        if (liveChatActivity != null) {
            try {
                liveChatActivity.finish();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 50);
    }
}
/* End of class */

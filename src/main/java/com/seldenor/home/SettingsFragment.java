/*
 * Drives a settings and account screen: onCreate binds the layout, wires click and radio
 * listeners, and can jump straight to the account, membership or advanced-settings panel based on
 * intent extras or a VIEW deep link. One layout holds several panels, and onClick, onBackPressed
 * and onOptionsItemSelected switch between them by toggling visibility. The static accountScreen
 * flag records whether a sub-panel is open. Network actions (membership dashboard, logout,
 * notification flags, do-not-call preference, payment tracking) go through the Retrofit interface
 * and ApiClient with a numeric request code, and replies return to onReceiveResult or
 * onReceiveError, which branch on that code. The parsed membership reply is kept in
 * memberShipParser and feeds both the tables built by constructTableMemberShip and the add-on
 * purchase flow in subscribeMemberShip.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.revamplogin.ChangePasswordActivityNew;
import com.seldenor.settings.AdvancedSettings;
import com.seldenor.settings.NotificationSettings;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.webapps.PaymentWebViewActivity;
import com.seldenor.view.webapps.WebAppsActivity;
import com.freshchat.consumer.sdk.Freshchat;

import androidx.core.content.ContextCompat;

import model.BaseResponse;
import app.model.GenericResponse;
import app.model.MembershipParser;
import model.NotificationResponse;

import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click, network-result and switch listener. Despite the name it is an activity
 * subclass, inheriting setToolbarTitle and the support action bar from BaseActivity.
 */
public class SettingsFragment extends BaseActivity implements View.OnClickListener, ResultCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * Tag passed to AnalyticsManager.sendErrorCode when a logout or notification update reply
     * reports failure.
     */
    private static final String TAG = LogBuilder.makeLogTag("SettingsFragment");
    /**
     * Notification flags that callSettingsActionAPI joins into one value. They are static, so
     * every instance of this screen shares them. Only pr_flg has an initializer (1); the other six
     * start at 0 until the master switch in onCheckedChanged sets all seven together.
     */
    private static int all_flg, d6_flg, mw_flg, wvm_flg, ph_mw, wsm_flg, pr_flg = 1;
    /**
     * Static, so both keep their values across activity instances, and onCreate never resets
     * accountScreen. accountScreen is true while the account or membership panel is open, and it
     * makes back and up return to the main settings list instead of closing.
     */
    private static boolean directlyFromSettings = false, accountScreen = false;
    /**
     * Set by changeViewTypeSetting when the user picks list or grid, and reset to false in each
     * onCreate. It is public so code outside this class can read it.
     */
    public static boolean viewTypesettingChanged;
    private ProgressBar settings_progress;
    private LinearLayout linear_layout_payment, linear_mobile_privacy, settings_parent_Linear;
    private TextView settings_changepassword, MemberShip_details, settings_logout, settings_delete, MEM_DETAILS, mobile_number_count,
            sms_count_text, prospects_count_text, add_on_packages, astromatch_text, profile_highliter_text, topplacement_text,
            language_head, auto_renewel_redirection, ph_content, am_content, tp_content, portfolio_man_name, portfolio_man_mobile, Updateaction;
    private RadioGroup LanguageviewTypeGroup;
    private RadioButton radioViewType, language_english_checked, language_tamil_checked;
    private SwitchCompat toggleNotifications = null, tb_smsalert, toggle_match_watch, toggle_who_shortlisted_me,
            toggle_daily6, toggle_photo_match, toggle_who_viewed;
    private RelativeLayout call_me, portfolio_man_lay, ph_upgrade, am_upgrade, tp_upgrade, language_layout;
    /**
     * Raised by callMemberShipApi while the preference PORTFOLIOCALL is still "0", meaning no
     * portfolio manager has been cached. constructTableMemberShip puts it back to false once the
     * membership reply is handled.
     */
    public static boolean portfolioapicall = false;
    private Iterator it_astro_table;
    private TableLayout viewMobile_number_count, viewMyaccount, smsTable, astroTable, prospectTable,
            ProfileHightLighterTable, topplacement_table;
    private LinearLayout layout_settings, addon_upgrade, safematri, update_layout;
    private Handler handler;
    private Activity activity;
    private ProgressDialog progress;
    private View view_membership_det, view_membership_det_strip, view_mobile_count, view_sms_count, view_prospect_count, portfolio_man_strip;
    private ImageView portfolio_man_img;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Holds "FRM_DASHBOARD" only when onCreate opened the membership panel from the dashboard
     * extra. Back and up then close the activity instead of returning to the settings list.
     */
    private String FRM_DASHBOARD = "";
    /**
     * Retrofit service built once per instance at construction. Each request method takes the
     * member-id/version prefix and a URL map built by ApiUrlBuilder.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Auto-renewal block of the last membership reply whose AUTORENEWALSTATUS was 0 or 1. It is
     * public and static, so it outlives this instance.
     */
    public static MembershipParser.AutoRenewalList AUTORENEWALOBJ;
    /**
     * Passed to every enqueueRequest, so replies come back to onReceiveResult and onReceiveError
     * on this instance.
     */
    private ResultCallback mListener = this;
    /**
     * Parsed membership-dashboard reply (request 1259). It stays null until that reply arrives,
     * and it is read by the add-on know-more and buy-now cases in onClick and by
     * subscribeMemberShip.
     */
    private MembershipParser memberShipParser;

    /**
     * Binds views and listeners first, then decides from the launching intent which panel to open.
     * The deep-link, paidclick, dashboard and chatbot checks come last because they use
     * performClick, which needs the click listeners already attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // Cleared on each creation, so it only reads true after a list/grid choice made on this
        // instance.
        viewTypesettingChanged = false;
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        setToolbarTitle(getString(R.string.lp_lgout));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Handler on the main thread's looper; callInitialAPI uses it to delay its request by 500
        // ms.
        handler = new Handler();
        settings_progress = (ProgressBar)findViewById(R.id.settings_progress);
        settings_parent_Linear = (LinearLayout)findViewById(R.id.settings_parent_Linear);
        safematri = (LinearLayout)findViewById(R.id.safematri);
        addon_upgrade = (LinearLayout)findViewById(R.id.addon_upgrade);
        layout_settings = (LinearLayout)findViewById(R.id.layout_settings);
        linear_mobile_privacy = (LinearLayout)findViewById(R.id.linear_mobile_privacy);
        update_layout = (LinearLayout)findViewById(R.id.update_layout);
        Updateaction = (TextView)findViewById(R.id.Updateaction);
        update_layout.setVisibility(View.GONE);
        settings_progress.setVisibility(View.GONE);
        if (activity == null) {
            activity = this;
        }

        RelativeLayout settings_layout = (RelativeLayout)findViewById(R.id.settings_layout);
        ph_upgrade = (RelativeLayout)findViewById(R.id.ph_upgrade);
        am_upgrade = (RelativeLayout)findViewById(R.id.am_upgrade);
        tp_upgrade = (RelativeLayout)findViewById(R.id.tp_upgrade);
        ImageView know_more_am = (ImageView)findViewById(R.id.know_more_am);
        ImageView know_more_ph = (ImageView)findViewById(R.id.know_more_ph);
        ImageView know_more_tp = (ImageView)findViewById(R.id.know_more_tp);

        know_more_am.setOnClickListener(this);
        know_more_ph.setOnClickListener(this);
        know_more_tp.setOnClickListener(this);
        // A null listener still marks the view clickable, so taps on the background layout are
        // consumed here rather than reaching views behind it.
        settings_layout.setOnClickListener(null);
        Updateaction.setOnClickListener(this);
        RadioButton list_view = (RadioButton)findViewById(R.id.checked_list);
        RadioButton grid_view = (RadioButton)findViewById(R.id.checked_grid);
        // Transparent button drawables hide the standard radio circles on the list and grid
        // options.
        list_view.setButtonDrawable(android.R.color.transparent);
        grid_view.setButtonDrawable(android.R.color.transparent);
        RadioGroup viewTypeGroup = (RadioGroup) findViewById(R.id.viewTypeGroup);
        language_english_checked = (RadioButton)findViewById(R.id.language_english_checked);
        language_tamil_checked = (RadioButton)findViewById(R.id.language_tamil_checked);
        LanguageviewTypeGroup = (RadioGroup)findViewById(R.id.LanguageviewTypeGroup);
        language_layout = (RelativeLayout)findViewById(R.id.language_layout);
        language_head = (TextView)findViewById(R.id.language_head);
        settings_logout = (TextView)findViewById(R.id.settings_logout);
        settings_delete = (TextView)findViewById(R.id.settings_delete);
        settings_changepassword = (TextView)findViewById(R.id.settings_changepassword);
        TextView Account = (TextView)findViewById(R.id.Account);
        TextView notification_head = (TextView)findViewById(R.id.notification_head);
        TextView settings_privacy = (TextView)findViewById(R.id.settings_privacy);
        TextView advanced_settings = (TextView)findViewById(R.id.advanced_settings);
        MemberShip_details = (TextView)findViewById(R.id.MemberShip_details);
        TextView edit_renew = (TextView)findViewById(R.id.edit_renew);
        TextView profile_highlight_upgrade_button = (TextView)findViewById(R.id.profile_highlight_upgrade_button);
        TextView astro_match_upgrade_button = (TextView)findViewById(R.id.astro_match_upgrade_button);
        TextView tp_match_upgrade_button = (TextView)findViewById(R.id.tp_match_upgrade_button);
        MEM_DETAILS = (TextView)findViewById(R.id.MEM_DETAILS);
        mobile_number_count = (TextView)findViewById(R.id.mobile_number_count);
        sms_count_text = (TextView)findViewById(R.id.sms_count_text);
        prospects_count_text = (TextView)findViewById(R.id.prospects_count_text);
        add_on_packages = (TextView)findViewById(R.id.add_on_packages);
        astromatch_text = (TextView)findViewById(R.id.astromatch_text);
        profile_highliter_text = (TextView)findViewById(R.id.profile_highliter_text);
        topplacement_text = (TextView)findViewById(R.id.topplacement_text);
        ph_content = (TextView)findViewById(R.id.ph_content);
        am_content = (TextView)findViewById(R.id.am_content);
        tp_content = (TextView)findViewById(R.id.tp_content);
        portfolio_man_strip = findViewById(R.id.portfolio_man_strip);
        portfolio_man_lay = (RelativeLayout)findViewById(R.id.portfolio_man_lay);
        portfolio_man_img = (ImageView)findViewById(R.id.portfolio_man_img);
        portfolio_man_name = (TextView)findViewById(R.id.portfolio_man_name);
        portfolio_man_mobile = (TextView)findViewById(R.id.portfolio_man_mobile);
        view_membership_det = findViewById(R.id.view_membership_det);
        view_membership_det_strip = findViewById(R.id.view_membership_det_strip);
        view_mobile_count = findViewById(R.id.view_mobile_count);
        view_sms_count = findViewById(R.id.view_sms_count);
        view_prospect_count = findViewById(R.id.view_prospect_count);
        call_me = (RelativeLayout)findViewById(R.id.relative_layout_setting);
        linear_layout_payment = (LinearLayout)findViewById(R.id.linear_layout_payment);

        call_me.setOnClickListener(this);
        MemberShip_details.setOnClickListener(this);
        settings_logout.setOnClickListener(this);
        settings_delete.setOnClickListener(this);
        settings_changepassword.setOnClickListener(this);
        Account.setOnClickListener(this);
        notification_head.setOnClickListener(this);
        edit_renew.setOnClickListener(this);
        profile_highlight_upgrade_button.setOnClickListener(this);
        astro_match_upgrade_button.setOnClickListener(this);
        tp_match_upgrade_button.setOnClickListener(this);
        settings_privacy.setOnClickListener(this);
        advanced_settings.setOnClickListener(this);
        linear_layout_payment.setOnClickListener(this);
        linear_mobile_privacy.setOnClickListener(this);
        viewMyaccount = (TableLayout)findViewById(R.id.table_Myaccount);
        auto_renewel_redirection = (TextView)findViewById(R.id.auto_renewel_redirection);
        auto_renewel_redirection.setVisibility(View.GONE);
        viewMobile_number_count = (TableLayout)findViewById(R.id.table_Mobile_number_count);
        smsTable = (TableLayout)findViewById(R.id.sms_count_table);
        astroTable = (TableLayout)findViewById(R.id.astromatch_table);
        prospectTable = (TableLayout)findViewById(R.id.prospects_count_table);
        ProfileHightLighterTable = (TableLayout)findViewById(R.id.profile_highliter_table);
        topplacement_table = (TableLayout)findViewById(R.id.topplacement_table);

        // The saved choice is applied before the group listener is attached below, so restoring it
        // does not call changeViewTypeSetting.
        if(AppState.getInstance().ViewType) {
            grid_view.setChecked(true);
            list_view.setChecked(false);
        } else {
            grid_view.setChecked(false);
            list_view.setChecked(true);
        }

        viewTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                directlyFromSettings = true;
                // The checked button is matched by its visible text against the list_view and
                // grid_view strings. Changing either string resource or the button labels breaks
                // this mapping.
                radioViewType = (RadioButton) findViewById(checkedId);
                if (radioViewType.getText().toString().equals(getResources().getString(R.string.list_view))) {
                    // List view sets the match-of-the-day item to 1 only when HomeScreen reports
                    // it available (flag 1) and its list is non-empty. Grid view always clears it
                    // to 0.
                    if (HomeScreen.MATCHOFTHEDAYAVAILABLE == 1 && HomeScreen.MATCHOFTHEDAYLIST.size() > 0) {
                        AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 1;
                    }
                    changeViewTypeSetting(false);
                } else if (radioViewType.getText().toString().equals(getResources().getString(R.string.grid_view))) {
                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                    changeViewTypeSetting(true);
                }
            }
        });
        String langpref = (String) new PreferenceHelper().getValueOrDefault("ShowLanguageoptions", "0");
        // The language panel is hidden here regardless of preferences. language_head only expands
        // or collapses the radio group inside it, in onClick.
        language_layout.setVisibility(View.GONE);
        language_head.setOnClickListener(this);
        LanguageviewTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = (RadioButton) findViewById(checkedId);
                // The button tag carries the locale code: "ta" logs the English-to-Tamil event and
                // "en" logs the reverse. Any tag is then passed to Constants.changeLocale with 1
                // as the second argument.
                if (btn.getTag().toString().equals("ta")) {
                    AnalyticsManager.sendEvent("VernaSettings", "Settings-Langset", "SelectedLang-enTotm");
                } else if (btn.getTag().toString().equals("en")) {
                    AnalyticsManager.sendEvent("VernaSettings", "Settings-Langset", "SelectedLang-tmToen");
                }
                Constants.changeLocale(btn.getTag().toString(), 1);
            }
        });
        // A VIEW intent whose data URI contains "deleteprofile" opens the account panel, and one
        // containing "callpref" opens advanced settings. indexOf > 0 ignores a match at position
        // 0, which a URI starting with its scheme never has.
        if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData().toString().indexOf("deleteprofile") > 0) Account.performClick();
        else if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData().toString().indexOf("callpref") > 0) advanced_settings.performClick();
        // paidclick == 1 opens the membership panel at once. It hides the same views as the
        // MemberShip_details click, but without that click's analytics calls.
        if (getIntent().getIntExtra("paidclick", 0) == 1) {
            layout_settings.setVisibility(View.GONE);
            call_me.setVisibility(View.GONE);
            settings_changepassword.setVisibility(View.GONE);
            settings_logout.setVisibility(View.GONE);
            MemberShip_details.setVisibility(View.GONE);
            settings_delete.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
            linear_mobile_privacy.setVisibility(View.GONE);
            linear_layout_payment.setVisibility(View.VISIBLE);
            setToolbarTitle(getResources().getString(R.string.membership_details_));
            callMemberShipApi();
        }
        // Coming from the dashboard, a paid member (type "P") gets Account and then
        // MemberShip_details clicked, in that order. The second click hides what the first showed
        // and loads membership details. Recording FRM_DASHBOARD makes back and up leave the
        // activity. Any exception here is printed and ignored.
        try {
            if(getIntent() != null && getIntent().getStringExtra("FRM") != null && getIntent().getStringExtra("FRM").equals("FRM_DASHBOARD") && AppState.getInstance().getMemberType().equals("P"))
            {
                Account.performClick();
                MemberShip_details.performClick();
                FRM_DASHBOARD=getIntent().getStringExtra("FRM");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Arrivals from "Chatbot" or "SERVEFAQ" (in any case) open the account panel. The Account
        // case in onClick sees the same extra and then clicks delete, so these sources end on the
        // delete-profile web view.
        if(getIntent().getStringExtra("From")!=null && (getIntent().getStringExtra("From").equalsIgnoreCase("Chatbot") || getIntent().getStringExtra("From").equalsIgnoreCase("SERVEFAQ"))){
            Account.performClick();
        }
    }
    /**
     * Dispatches by view id. The whole switch sits in a try with an empty catch, so an exception
     * in any case ends the click silently. One example is reading memberShipParser before the 1259
     * reply has arrived.
     */
    @Override
    public void onClick(View view) {

        // The shared analytics fields are set before the switch, so they take these values on
        // every click, including ids that no case handles.
        GAVariables.EVENT_ACTION = "Settings";
        GAVariables.EVENT_LABEL = "Click";
        try {
            switch (view.getId()) {
                // Membership panel: hides the account and settings views, shows the payment layout
                // and sends request 1259, whose reply fills the tables.
                case R.id.MemberShip_details:
                    accountScreen = true;
                    layout_settings.setVisibility(View.GONE);
                    call_me.setVisibility(View.GONE);
                    settings_changepassword.setVisibility(View.GONE);
                    settings_logout.setVisibility(View.GONE);
                    MemberShip_details.setVisibility(View.GONE);
                    settings_delete.setVisibility(View.GONE);
                    update_layout.setVisibility(View.GONE);
                    linear_mobile_privacy.setVisibility(View.GONE);
                    linear_layout_payment.setVisibility(View.VISIBLE);
                    setToolbarTitle(getResources().getString(R.string.membership_details_));
                    callMemberShipApi();
                    AnalyticsManager.sendScreenViewFA(this, "PaidMemberDashboard");
                    AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
                    AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
                    break;
                case R.id.language_head:
                    // Expands or collapses the language radio group and swaps the trailing arrow
                    // drawable to match: down when collapsed, up when expanded.
                    if (LanguageviewTypeGroup.getVisibility() == View.VISIBLE) {
                        LanguageviewTypeGroup.setVisibility(View.GONE);
                        language_head.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.menu_language), null, activity.getApplicationContext().getDrawable( R.drawable.arrow_down), null);
                    }else {
                        LanguageviewTypeGroup.setVisibility(View.VISIBLE);
                        language_head.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.menu_language), null, activity.getApplicationContext().getDrawable( R.drawable.arrow_up), null);
                    }
                    break;
                case R.id.auto_renewel_redirection:
                    Intent lack = new Intent(activity, AutoRenewalActivity.class);
                    startActivity(lack);
                    break;

                // A RENEWPKGID of 0 counts as no package, so UpgradeMain then gets only the source
                // value "83". Otherwise the id is passed as a string.
                case R.id.edit_renew:
                    Intent ack = new Intent(activity, UpgradeMain.class);
                    if (memberShipParser != null && memberShipParser.RENEWPKGID != 0) {
                        ack.putExtra("PackageId", memberShipParser.RENEWPKGID + "");
                    }
                    ack.putExtra("source", "83");
                    startActivity(ack);
                    activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    break;

                // Builds a dialog whose validity text takes the astro-match count and duration
                // from ADDONPKGINFO. It depends on memberShipParser having been set by the 1259
                // reply.
                case R.id.know_more_am:
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-Know More");
                    final Dialog know_more_am_Dialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                    know_more_am_Dialog.setContentView(R.layout.know_more_am);
                    know_more_am_Dialog.show();
                    TextView astrovalidity = (TextView)know_more_am_Dialog.findViewById(R.id.astro_validity);
                    astrovalidity.setVisibility(View.VISIBLE);
                    astrovalidity.setText(getResources().getString(R.string.validity_am, Integer.toString(memberShipParser.ADDONPKGINFO.ASTROMATCH.MATCHCOUNT), Integer.toString(memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION)));
                    TextView bmchoice_radio_close = (TextView)know_more_am_Dialog.findViewById(R.id.know_more_close);
                    bmchoice_radio_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            know_more_am_Dialog.dismiss();
                        }
                    });
                    break;

                // Same pattern for the profile highlighter. Only its package duration is filled
                // into the payknowmore string.
                case R.id.know_more_ph:
                    AnalyticsManager.sendEvent("Addons-Packages", "Profile Highlighter", "MembershipDetails-Know More");
                    final Dialog know_more_ph_Dialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                    know_more_ph_Dialog.setContentView(R.layout.know_more);
                    know_more_ph_Dialog.show();
                    TextView phvalidity = (TextView)know_more_ph_Dialog.findViewById(R.id.know_more_content);
                    phvalidity.setText(getResources().getString(R.string.payknowmore, Integer.toString(memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDURATION)));
                    TextView text_know_more = (TextView)know_more_ph_Dialog.findViewById(R.id.know_more_close);
                    text_know_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            know_more_ph_Dialog.dismiss();
                        }
                    });
                    break;

                // The top-placement dialog reuses the know_more layout and the payknowmore string,
                // filled with the top-placement package duration.
                case R.id.know_more_tp:
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-Know More");
                    final Dialog know_more_tp_Dialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                    know_more_tp_Dialog.setContentView(R.layout.know_more);
                    know_more_tp_Dialog.show();
                    TextView tpvalidity = (TextView)know_more_tp_Dialog.findViewById(R.id.know_more_content);
                    tpvalidity.setVisibility(View.VISIBLE);
                    tpvalidity.setText(getResources().getString(R.string.payknowmore, Integer.toString(memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGDURATION)));
                    TextView tp_radio_close = (TextView)know_more_tp_Dialog.findViewById(R.id.know_more_close);
                    tp_radio_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            know_more_tp_Dialog.dismiss();
                        }
                    });
                    break;

                // Each buy-now case copies id, rate, duration, name and landing URL from its
                // ADDONPKGINFO entry, plus a fixed tracking page id: "82" here, "81" for astro
                // match and "99" for top placement. subscribeMemberShip sends that id with request
                // 1219 when there is no landing URL.
                case R.id.profile_highlight_upgrade_button:
                    AnalyticsManager.sendEvent("Addons-Packages", "Profile Highlighter", "MembershipDetails-BuyNow");
                    int phpackageid = memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGID;
                    int phcost = memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGRATE;
                    int phduration = memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDURATION;
                    String phpackagename = memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGNAME;
                    String phtrkPgId = "82";
                    String phLandURL = memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.LANDINGURL;
                    subscribeMemberShip(phpackageid, phcost, phduration, phpackagename, phtrkPgId, phLandURL);

                    break;

                case R.id.astro_match_upgrade_button:
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-BuyNow");
                    int amDurationID = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID;
                    int amCost = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGRATE;
                    int amDuration = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION;
                    String packName = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGNAME;
                    String trackingPgeId = "81";
                    String landURL = memberShipParser.ADDONPKGINFO.ASTROMATCH.LANDINGURL;
                    subscribeMemberShip(amDurationID, amCost, amDuration, packName, trackingPgeId, landURL);
                    break;

                case R.id.tp_match_upgrade_button:
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-BuyNow");
                    int tpamDurationID = memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGID;
                    int tpamCost = memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGRATE;
                    int tpamDuration = memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGDURATION;
                    String tppackName = memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGNAME;
                    String tptrackingPgeId = "99";
                    String tplandURL = memberShipParser.ADDONPKGINFO.TOPPLACEMENT.LANDINGURL;
                    subscribeMemberShip(tpamDurationID, tpamCost, tpamDuration, tppackName, tptrackingPgeId, tplandURL);
                    break;
                // Change password, logout and delete act only when Config reports a network.
                // Offline taps do nothing and show no message.
                case R.id.settings_changepassword:
                    if (Config.getInstance().isNetworkAvailable()) {
                        AnalyticsManager.sendScreenViewFA(this, "Account/ChangePassword");
                        Intent changepassIntent = new Intent(this, ChangePasswordActivityNew.class);
                        startActivity(changepassIntent);
                    }
                    break;
                case R.id.settings_logout:
                    if (Config.getInstance().isNetworkAvailable()) {
                        // A non-cancellable dialog blocks the screen until a reply arrives.
                        // onReceiveResult and onReceiveError both cancel it and move to the splash
                        // screen if it is still showing.
                        progress = new ProgressDialog(this);
                        progress.setIndeterminate(false);
                        progress.setCancelable(false);
                        progress.setMessage(getString(R.string.lging_out));
                        progress.show();
                        // Local counters are reset before the logout request is sent, whether or
                        // not the server later accepts it.
                        new PreferenceHelper().putValue("PENDINGHIGHLIGHT_CNT", 0);
                        new PreferenceHelper().putValue("PRIMETOGGLE","0");
                        memberLogout();
                        Constants.permissionsList.clear();
                    }
                    break;
                case R.id.settings_delete:
                    if (Config.getInstance().isNetworkAvailable()) {
                        // Request code 1235 matches the result code that onActivityResult watches
                        // for, which sends the app to the splash screen.
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("WebViewTymlivepe", 1235);
                        startActivityForResult(intent, 1235);
                    }
                    break;
                case R.id.advanced_settings:
                    Intent callPrefIntent = new Intent(activity, AdvancedSettings.class);
                    startActivity(callPrefIntent);
                    break;
                case R.id.notification_head:
                    Intent notificationSettings = new Intent(activity, NotificationSettings.class);
                    startActivity(notificationSettings);
                    break;
                case R.id.settings_privacy:
                    Intent privacyIntent = new Intent(activity, PrivacyTab.class);
                    startActivity(privacyIntent);
                    activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    AnalyticsManager.sendScreenViewFA(this, "PrivacySettings");
                    break;
                // These ids map to do-not-call values 1 to 5: list01 is 1, grid01 to grid03 are 2
                // to 4, and list0 is 5. Each one sends request 1258.
                case R.id.checked_grid01:
                    callDontCallStateChangedApi(2);
                    break;
                case R.id.checked_grid02:
                    callDontCallStateChangedApi(3);
                    break;
                case R.id.checked_grid03:
                    callDontCallStateChangedApi(4);
                    break;
                case R.id.checked_list01:
                    callDontCallStateChangedApi(1);
                    break;
                case R.id.checked_list0:
                    callDontCallStateChangedApi(5);
                    break;
                // Account panel: the membership entry shows only for member type "P". The update
                // strip shows only when the UPGRADE preference is true, which also logs a Served
                // event.
                case R.id.Account:
                    AnalyticsManager.sendScreenViewFA(this, "Account");
                    accountScreen = true;
                    layout_settings.setVisibility(View.GONE);
                    call_me.setVisibility(View.GONE);
                    if (AppState.getInstance().getMemberType().equals("P")) {
                        MemberShip_details.setVisibility(View.VISIBLE);
                    }
                    if ((boolean) new PreferenceHelper().getValueOrDefault("UPGRADE", false)) {
                        update_layout.setVisibility(View.VISIBLE);
                        AnalyticsManager.sendEvent("VersionUpdate", "Account", "Served");
                    }
                    settings_changepassword.setVisibility(View.VISIBLE);
                    settings_logout.setVisibility(View.VISIBLE);
                    settings_delete.setVisibility(View.VISIBLE);
                    linear_layout_payment.setVisibility(View.GONE);
                    linear_mobile_privacy.setVisibility(View.GONE);
                    setToolbarTitle(getResources().getString(R.string.account));
                    // Second half of the chatbot/FAQ chain started in onCreate: opening the
                    // account panel for those sources immediately opens delete profile as well.
                    if(getIntent().getStringExtra("From")!=null && ( getIntent().getStringExtra("From").equalsIgnoreCase("Chatbot") || getIntent().getStringExtra("From").equalsIgnoreCase("SERVEFAQ") )){
                        settings_delete.performClick();
                    }
                    break;
                case R.id.Updateaction:
                    String appPackageName = getApplication().getPackageName();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + appPackageName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(intent);
                    }
                    AnalyticsManager.sendEvent("VersionUpdate", "Account", "Click");
                    break;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Sends the chosen do-not-call value as request 1258 with the spinner showing. onReceiveResult
     * hides the spinner and shows a toast only when RESPONSECODE is 1 and ERRCODE is 0.
     */
    private void callDontCallStateChangedApi(int dndValue) {
        settings_progress.setVisibility(View.VISIBLE);
        Bundle dndBundle = new Bundle();
        dndBundle.putString("urlConstant", "UNSUBSCRIBE_DONTCALL_CLIECKED");
        dndBundle.putString("DNDVAL", Integer.toString(dndValue));
        StringBuilder builder = new StringBuilder();
        // Every request here builds its first argument the same way: the member id and "~", followed by
        // the app version code.
        UiUtils.appendMatriIdAndString(builder, "~");
        // The URL parameters are the constant name and the value as a string; for example,
        // dndValue 3 gives {"UNSUBSCRIBE_DONTCALL_CLIECKED", "3"} for request 1258.
        Call<GenericResponse> dontCallAPI = RetroApiCall.unsubscribecallaction(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder()
                        .buildUrl(1258, new String[]{"UNSUBSCRIBE_DONTCALL_CLIECKED", Integer.toString(dndValue)})));
        ApiClient.getInstance().enqueueRequest(dontCallAPI, mListener, 1258);
        // Every request method in this class except the payment-tracking call also adds its call
        // to ApiClient.activeCalls after enqueueing it.
        ApiClient.activeCalls.add(dontCallAPI);
    }
    /**
     * Refetches all notification settings as request 1220 after half a second. The request is
     * skipped if the device is offline when the delayed task runs. The failed-update path of
     * request 1221 uses it.
     */
    private void callInitialAPI() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Config.getInstance().isNetworkAvailable()) {
                    UiUtils.putStringIntoNewBundle("urlConstant", "NOTIFICATION_SETTINGS_ALL");
                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<NotificationResponse> notificationAPI = RetroApiCall.managenotification(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder()
                                    .buildUrl(1220, new String[]{"NOTIFICATION_SETTINGS_ALL"})));
                    ApiClient.getInstance().enqueueRequest(notificationAPI, mListener, 1220);
                    ApiClient.activeCalls.add(notificationAPI);
                }
            }
        }, 500L);
    }
    /**
     * Posts the flag update to the current thread's queue instead of running it inline, so it runs
     * after the checked-change callback that triggered it has returned.
     */
    private void callSettingsActionAPI() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                settings_progress.setVisibility(View.VISIBLE);
                // With the master switch on, the joined value is "1~1~1~1~1~1~1"; with it off, all
                // seven are 0. The order is all, d6, wvm, mw, ph_mw, wsm, pr, which is not the
                // order the fields are declared in.
                Bundle settingsBundle = new Bundle();
                // flags are sent as one "~"-separated value
                String settingsParams = all_flg + "~" + d6_flg + "~" + wvm_flg + "~" + mw_flg + "~" + ph_mw + "~" + wsm_flg + "~" + pr_flg;
                settingsBundle.putString("urlConstant", "NOTIFICATION_SETTINGS_ACTION");
                settingsBundle.putString("settings_params", settingsParams);
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                // Request 1221 sends the joined flags first and the constant name second.
                // onReceiveResult handles the reply according to
                // CURRENT_NOTIFICATION_CHECKED_TOGGLE.
                Call<GenericResponse> settingsAPI = RetroApiCall.managenotificationupdate(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder()
                                .buildUrl(1221, new String[]{settingsParams, "NOTIFICATION_SETTINGS_ACTION"})));
                ApiClient.getInstance().enqueueRequest(settingsAPI, mListener, 1221);
                ApiClient.activeCalls.add(settingsAPI);
            }
        });
    }
    /**
     * Turns every notification on: the seven preference keys Notification1 to Notification7 are
     * set to 1, then five per-type switches are enabled and checked. Used after a successful 1221
     * update for the master switch.
     */
    private void EnableNotificationIcons() {
        new PreferenceHelper().putValue("Notification1", 1);
        new PreferenceHelper().putValue("Notification2", 1);
        new PreferenceHelper().putValue("Notification3", 1);
        new PreferenceHelper().putValue("Notification4", 1);
        new PreferenceHelper().putValue("Notification5", 1);
        new PreferenceHelper().putValue("Notification6", 1);
        new PreferenceHelper().putValue("Notification7", 1);
        toggle_daily6.setEnabled(true);
        toggle_match_watch.setEnabled(true);
        toggle_who_viewed.setEnabled(true);
        toggle_photo_match.setEnabled(true);
        toggle_who_shortlisted_me.setEnabled(true);
        toggle_daily6.setChecked(true);
        toggle_match_watch.setChecked(true);
        toggle_who_viewed.setChecked(true);
        toggle_photo_match.setChecked(true);
        toggle_who_shortlisted_me.setChecked(true);
    }
    /**
     * Mirror of EnableNotificationIcons: the same seven keys are set to 0, and the five switches
     * are disabled and unchecked, so they cannot be changed while the master switch is off.
     */
    private void setDisabledNotifcationToggles() {
        new PreferenceHelper().putValue("Notification1", 0);
        new PreferenceHelper().putValue("Notification2", 0);
        new PreferenceHelper().putValue("Notification3", 0);
        new PreferenceHelper().putValue("Notification4", 0);
        new PreferenceHelper().putValue("Notification5", 0);
        new PreferenceHelper().putValue("Notification6", 0);
        new PreferenceHelper().putValue("Notification7", 0);
        toggle_daily6.setEnabled(false);
        toggle_match_watch.setEnabled(false);
        toggle_who_viewed.setEnabled(false);
        toggle_photo_match.setEnabled(false);
        toggle_who_shortlisted_me.setEnabled(false);
        toggle_daily6.setChecked(false);
        toggle_match_watch.setChecked(false);
        toggle_who_viewed.setChecked(false);
        toggle_photo_match.setChecked(false);
        toggle_who_shortlisted_me.setChecked(false);
    }
    /**
     * Inverse of Config.isNetworkAvailable; onCheckedChanged uses it to flip the master switch
     * back when offline.
     */
    private boolean checkNetworkNotAvail() {
        return !Config.getInstance().isNetworkAvailable();
    }
    /**
     * Starts membership-dashboard request 1259. safematri stays hidden and the spinner shows until
     * onReceiveResult restores them and passes the parsed reply to constructTableMemberShip.
     */
    private void callMemberShipApi() {
        safematri.setVisibility(View.GONE);
        settings_progress.setVisibility(View.VISIBLE);
        String portfolioapi = (String) new PreferenceHelper().getValueOrDefault("PORTFOLIOCALL", "0");
        // PORTFOLIOCALL defaults to "0" and becomes "1" once a reply carries a complete portfolio
        // manager. So portfolioapicall is raised only while no manager has been cached.
        if (portfolioapi != null && !portfolioapi.equals("") && portfolioapi.equals("0")) {
            portfolioapicall = true;
        }
        UiUtils.putStringIntoNewBundle("urlConstant", "");
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // Despite the variable name, this builds the memberdashboard call. It has no URL
        // parameters beyond request code 1259.
        Call<MembershipParser> logoutAPI = RetroApiCall.memberdashboard(builder.append(Constants.APPVERSIONCODE).toString() ,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[]{})));
                ApiClient.getInstance().enqueueRequest(logoutAPI, mListener, 1259);
                ApiClient.activeCalls.add(logoutAPI);
    }
    /**
     * Turns a membership reply into label/value maps and renders each map into its table through
     * ConstructViewMyaccount. Each block runs only when its part of the reply is non-null, and
     * LinkedHashMap keeps rows in insertion order. A section whose part is null keeps whatever
     * visibility the layout gave it.
     */
    private void constructTableMemberShip(MembershipParser m) {
        LinkedHashMap<String, String> view_member = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> mob_count = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> astro_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> sms_count = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> profile_hightlighter_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> top_placement_table = new LinkedHashMap<String, String>();
        mob_count.clear();
        view_member.clear();
        astro_table.clear();
        sms_count.clear();
        profile_hightlighter_table.clear();
        top_placement_table.clear();
        MembershipParser.AutoRenewalList renewalStatus;
        if (m.MEMBERSHIPDET != null) {
            MEM_DETAILS.setVisibility(View.VISIBLE);
            view_member.put(getResources().getString(R.string.membership_det_id), m.MEMBERSHIPDET.MATRIMONYID);
            view_member.put(getResources().getString(R.string.membership_det_type), m.MEMBERSHIPDET.MEMBERSHIPTYPE);
            view_member.put(getResources().getString(R.string.membership_det_status), m.MEMBERSHIPDET.MEMBERSHIPSTATUS);
            view_member.put(getResources().getString(R.string.membership_det_validity), m.MEMBERSHIPDET.MEMBERSHIPVALIDITY);
            // Auto-renewal wording applies only for AUTORENEWALSTATUS 0 or 1. Status 1 labels the
            // due date "Auto Renewal due date". PKGTOTALPAYMENTCOUNT above 1 (say, 3 payments)
            // labels the last renewal "Auto Renewed". Status 0 with one payment keeps both
            // standard labels, and so does a null list or any other status.
            if (m.AUTORENEWALLIST != null && (m.AUTORENEWALLIST.AUTORENEWALSTATUS == 0 || m.AUTORENEWALLIST.AUTORENEWALSTATUS == 1)) {
                if (m.AUTORENEWALLIST.AUTORENEWALSTATUS == 1)
                    view_member.put("Auto Renewal due date", m.MEMBERSHIPDET.RENEWALDUEDATE);
                else
                    view_member.put(getResources().getString(R.string.membership_det_renewal_due_date), m.MEMBERSHIPDET.RENEWALDUEDATE);
                if (m.AUTORENEWALLIST.PKGTOTALPAYMENTCOUNT > 1) {
                    view_member.put("Auto Renewed", m.MEMBERSHIPDET.LASTRENEWED);
                } else {
                    view_member.put(getResources().getString(R.string.membership_det_last_renewed), m.MEMBERSHIPDET.LASTRENEWED);
                }
            } else {
                view_member.put(getResources().getString(R.string.membership_det_renewal_due_date), m.MEMBERSHIPDET.RENEWALDUEDATE);
                view_member.put(getResources().getString(R.string.membership_det_last_renewed), m.MEMBERSHIPDET.LASTRENEWED);
            }
            renewalStatus = m.AUTORENEWALLIST;
            // The same status test publishes AUTORENEWALOBJ and shows the link text, which is
            // built below from fixed text followed by the toll-free number.
            if (renewalStatus != null && (renewalStatus.AUTORENEWALSTATUS == 0 || renewalStatus.AUTORENEWALSTATUS == 1)) {
                AUTORENEWALOBJ = m.AUTORENEWALLIST;
                auto_renewel_redirection.setVisibility(View.VISIBLE);
                final String contact_number = m.AUTORENEWALLIST.PKGTOLLFREENUMBER;
                SpannableString spannableString = new SpannableString(UiUtils.concatStrings("Click here to manage your subscription. Feel free to contact us on ", contact_number));

                // Tapping "Click here" opens AutoRenewalActivity. Underline is turned off, so the
                // link shows only through the orange color span.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(activity, AutoRenewalActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                // Tapping the number opens the dialer prefilled with "tel:" plus the number.
                // ACTION_DIAL does not place the call by itself.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(UiUtils.newBuilderFrom("tel:").append(contact_number).toString()));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                // "Click here" and the toll-free number after the fixed text are the clickable parts
                spannableString.setSpan(clickableSpan, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The fixed prefix is 67 characters long, ending with the space after "on". So
                // when concatStrings joins the parts directly, the number runs from 67 to 67 plus
                // its length. Changing the prefix text means changing both offsets, and a null
                // number throws at length().
                spannableString.setSpan(clickableSpan1, 67, 67 + contact_number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan orangelink = new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
                spannableString.setSpan(orangelink, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan orangePhlink = new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
                spannableString.setSpan(orangePhlink, 67, 67 + contact_number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                auto_renewel_redirection.setText(spannableString);
                auto_renewel_redirection.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
                // LinkMovementMethod is what makes the ClickableSpans respond to taps. The
                // highlight color gives tap feedback in the same orange.
                auto_renewel_redirection.setMovementMethod(LinkMovementMethod.getInstance());
            }
            Iterator it_view_members = view_member.entrySet().iterator();
            viewMyaccount.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_view_members, viewMyaccount);
            view_membership_det.setVisibility(View.VISIBLE);
        }
        // Mobile-number, SMS and prospect counts each show two rows, total and remaining, when
        // their part of the reply is present.
        if (m.MOBILENOCNT != null) {
            mobile_number_count.setVisibility(View.VISIBLE);
            mob_count.put(getResources().getString(R.string.membership_det_total_count), m.MOBILENOCNT.TOTALCOUNT);
            mob_count.put(getResources().getString(R.string.membership_det_count_left), m.MOBILENOCNT.COUNTLEFT);
            Iterator it_mob_count = mob_count.entrySet().iterator();
            viewMobile_number_count.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_mob_count, viewMobile_number_count);
            view_mobile_count.setVisibility(View.VISIBLE);
        }
        if (m.SMSCOUNT != null) {
            sms_count_text.setVisibility(View.VISIBLE);
            sms_count.put(getResources().getString(R.string.membership_det_total_count), m.SMSCOUNT.TOTALCOUNT);
            sms_count.put(getResources().getString(R.string.membership_det_count_left), m.SMSCOUNT.COUNTLEFT);
            Iterator it_sms_count = sms_count.entrySet().iterator();
            smsTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_sms_count, smsTable);
            view_sms_count.setVisibility(View.VISIBLE);
        }
        if (m.PROSPECTSCNT != null) {
            prospects_count_text.setVisibility(View.VISIBLE);
            LinkedHashMap<String, String> prospect_count = new LinkedHashMap<String, String>();
            prospect_count.put(getResources().getString(R.string.membership_det_total_count), m.PROSPECTSCNT.TOTALCOUNT);
            prospect_count.put(getResources().getString(R.string.membership_det_count_left), m.PROSPECTSCNT.COUNTLEFT);
            prospectTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(prospect_count.entrySet().iterator(), prospectTable);
            view_prospect_count.setVisibility(View.VISIBLE);
        }
        // The add-on header shows if a total add-on count is present, or if astro match or profile
        // highlighter is present. Top placement alone leaves the header at the layout's default.
        if (m.ADDONPKG != null && m.ADDONPKG.TOTALADDONCNT != null) {
            add_on_packages.setVisibility(View.VISIBLE);
        }
        if (m.ADDONPKG != null && (m.ADDONPKG.ASTROMATCH != null || m.ADDONPKG.PROFILEHIGHLIGHTER != null)) {
            add_on_packages.setVisibility(View.VISIBLE);
        }
        if (m.ADDONPKG != null && m.ADDONPKG.TOPPLACEMENT != null) {
            topplacement_text.setVisibility(View.VISIBLE);
            top_placement_table.put("Package Validity", m.ADDONPKG.TOPPLACEMENT.PACKAGEVALIDITY);
            top_placement_table.put(getResources().getString(R.string.membership_det_last_renewed), m.ADDONPKG.TOPPLACEMENT.LASTRENEWED);
            top_placement_table.put(getResources().getString(R.string.membership_det_renewal_due_date), m.ADDONPKG.TOPPLACEMENT.RENEWEDDUEDATE);
            Iterator it_top_placement = top_placement_table.entrySet().iterator();
            topplacement_table.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_top_placement, topplacement_table);
        }

        if (m.ADDONPKG != null && m.ADDONPKG.PROFILEHIGHLIGHTER != null) {
            profile_highliter_text.setVisibility(View.VISIBLE);
            profile_hightlighter_table.put("Package Validity", m.ADDONPKG.PROFILEHIGHLIGHTER.PACKAGEVALIDITY);
            profile_hightlighter_table.put(getResources().getString(R.string.membership_det_last_renewed), m.ADDONPKG.PROFILEHIGHLIGHTER.LASTRENEWED);
            profile_hightlighter_table.put(getResources().getString(R.string.membership_det_renewal_due_date), m.ADDONPKG.PROFILEHIGHLIGHTER.RENEWEDDUEDATE);
            Iterator it_profile_highlighter = profile_hightlighter_table.entrySet().iterator();
            ProfileHightLighterTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_profile_highlighter, ProfileHightLighterTable);
        }

        if (m.ADDONPKG != null && m.ADDONPKG.ASTROMATCH != null) {
            astromatch_text.setVisibility(View.VISIBLE);
            astro_table.put(getResources().getString(R.string.membership_det_total_count), m.ADDONPKG.ASTROMATCH.TOTALCOUNT);
            astro_table.put(getResources().getString(R.string.membership_det_count_left),  m.ADDONPKG.ASTROMATCH.COUNTLEFT);
            it_astro_table = astro_table.entrySet().iterator();
            astroTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_astro_table, astroTable);
        }
        // The separator strip shows only when the total add-on count is exactly the string "1".
        if (m.ADDONPKG != null && m.ADDONPKG.TOTALADDONCNT != null && m.ADDONPKG.TOTALADDONCNT.equals("1"))
            view_membership_det_strip.setVisibility(View.VISIBLE);

        // Purchase offers come from ADDONPKGINFO, separate from the ADDONPKG tables above. Each
        // offer present shows its row and the shared addon_upgrade container, with the discounted
        // rate inserted into its price string.
        if(m.ADDONPKGINFO != null && m.ADDONPKGINFO.PROFILEHIGHLIGHTER != null) {

            addon_upgrade.setVisibility(View.VISIBLE);
            ph_content.setText(getResources().getString(R.string.profile_highlight_price, Constants.fromAppHtml(m.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDISCOUNTEDRATE).toString()));
            ph_upgrade.setVisibility(View.VISIBLE);
        }

        if(m.ADDONPKGINFO != null && m.ADDONPKGINFO.ASTROMATCH != null) {

            addon_upgrade.setVisibility(View.VISIBLE);
            am_content.setText(getResources().getString(R.string.astro_match_price, Constants.fromAppHtml(m.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE).toString()));
            am_upgrade.setVisibility(View.VISIBLE);
        }


        if(m.ADDONPKGINFO != null && m.ADDONPKGINFO.TOPPLACEMENT != null) {

            addon_upgrade.setVisibility(View.VISIBLE);
            tp_content.setText(getResources().getString(R.string.Top_Placement_price, Constants.fromAppHtml(m.ADDONPKGINFO.TOPPLACEMENT.PKGDISCOUNTEDRATE).toString()));
            tp_upgrade.setVisibility(View.VISIBLE);
        }

        // Lowered here because the membership reply has been handled; callMemberShipApi raises it
        // again while no manager is cached.
        portfolioapicall = false;
        // First shows a manager from the values returned by UiUtils.getFromNewMap, which needs a
        // non-empty name and phone. The block below then overwrites it with the manager in this
        // reply, if that one is complete.
        String manager_name = (String) UiUtils.getFromNewMap("PORTFOLIOMANAGER_NAME", "");
        String manager_phone_no = (String) UiUtils.getFromNewMap("PORTFOLIOMANAGER_PHONENO", "");
        String manager_imagt_url = (String) UiUtils.getFromNewMap("PORTFOLIOMANAGER_PHOTOURL", "");
        if (manager_name != null && !manager_name.equals("") && manager_phone_no != null && !manager_phone_no.equals("")) {
            addon_upgrade.setVisibility(View.VISIBLE);
            portfolio_man_strip.setVisibility(View.VISIBLE);
            portfolio_man_lay.setVisibility(View.VISIBLE);
            portfolio_man_name.setText(manager_name);
            portfolio_man_mobile.setText(manager_phone_no);
            portfolio_man_img = (ImageView) findViewById(R.id.portfolio_man_img);
            Constants.loadGlideImage(this, manager_imagt_url, portfolio_man_img, R.drawable.ic_avatar, -1, 1);
        }
        // A manager is taken from the reply only when name, phone and photo URL are all non-null.
        // It is then saved to preferences with PORTFOLIOCALL set to "1", so later membership
        // requests leave portfolioapicall false.
        if (m.PORTFOLIOMANAGER != null && m.PORTFOLIOMANAGER.NAME != null && m.PORTFOLIOMANAGER.PHONENO != null && m.PORTFOLIOMANAGER.PHOTOURL != null) {
            new PreferenceHelper().putValue("PORTFOLIOCALL", "1");
            new PreferenceHelper().putValue("PORTFOLIOMANAGER_NAME", m.PORTFOLIOMANAGER.NAME);
            new PreferenceHelper().putValue("PORTFOLIOMANAGER_PHONENO", m.PORTFOLIOMANAGER.PHONENO);
            new PreferenceHelper().putValue("PORTFOLIOMANAGER_PHOTOURL", m.PORTFOLIOMANAGER.PHOTOURL);
            addon_upgrade.setVisibility(View.VISIBLE);
            portfolio_man_strip.setVisibility(View.VISIBLE);
            portfolio_man_lay.setVisibility(View.VISIBLE);
            portfolio_man_name.setText(m.PORTFOLIOMANAGER.NAME);
            portfolio_man_mobile.setText(m.PORTFOLIOMANAGER.PHONENO);
            portfolio_man_img = (ImageView) findViewById(R.id.portfolio_man_img);
            Constants.loadGlideImage(this, m.PORTFOLIOMANAGER.PHOTOURL, portfolio_man_img, R.drawable.ic_avatar, -1, 1);

        }
    }
    /**
     * Rebuilds a table from an iterator of label/value entries. Existing rows are removed first,
     * so calling it again for the same table replaces its rows rather than adding to them. Entries
     * whose value is null, blank or "-" are skipped, so {"Total": "10", "Left": "-"} yields one
     * row.
     */
    private void ConstructViewMyaccount(Iterator it2, TableLayout tableLayout) {

        tableLayout.removeAllViewsInLayout();
        while (it2.hasNext()) {
            Map.Entry<String, String> pair = (Map.Entry<String, String>)it2.next();
            String label = pair.getKey();
            String value = pair.getValue();

            if (value == null || value.trim().length() == 0 || value.trim().equals("-")) {
                continue;
            }
            TableRow row = new TableRow(this);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(params);
            TextView lable = new TextView(this);
            TextView texview_colon = new TextView(this);
            TextView text = new TextView(this);
            ImageView viewprof_img = new ImageView(this);

            // Label, colon and value share the row by the weights 0.5, 0.4 and 0.6. Their tiny
            // base widths leave nearly all of the row's space to be split by those weights.
            lable.setLayoutParams(new TableRow.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
            texview_colon.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
            text.setLayoutParams(new TableRow.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
            viewprof_img.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f));

            lable.setPadding(0, 1, 7, 1);
            text.setPadding(0, 4, 7, 4);
            viewprof_img.setPadding(0, 8, 4, 2);

            // The size is read from the dimension resource already in pixels and applied as
            // pixels, so the resource's scaling is not applied twice.
            lable.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
            texview_colon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));

            row.addView(lable);
            row.addView(texview_colon);
            row.addView(text);
            tableLayout.addView(row);

            try {
                if (value.trim().length() > 0 && !value.trim().equals("-")) {
                    lable.setText(label);
                    text.setText(Constants.fromAppHtml(value));
                    texview_colon.setText(":");
                    texview_colon.setGravity(Gravity.CENTER);
                    // A row labelled "Auto Renewal" (in any case) is styled as an orange link that
                    // opens AutoRenewalActivity with the package type and member id. RESULT_OK is
                    // -1, and a negative request code makes startActivityForResult deliver no
                    // result.
                    if(label.equalsIgnoreCase("Auto Renewal")) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                        text.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
                        text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, AutoRenewalActivity.class);
                                intent.putExtra("Package", memberShipParser.MEMBERSHIPDET.MEMBERSHIPTYPE);
                                intent.putExtra("MatriId", memberShipParser.MEMBERSHIPDET.MATRIMONYID);
                                startActivityForResult(intent, RESULT_OK);
                            }
                        });
                    }
                }
            }
            catch (Exception e) {
                exe_track.TrackLog (e);
            }
        }
    }
    /**
     * Buys an add-on package. A non-empty landing URL opens that URL in PaymentWebViewActivity. An
     * empty one copies the payment state into PaymentSettings statics, logs request 1219 and
     * starts PaymentOptions. Both paths finish this activity right after starting the next one,
     * and a null landing URL throws before either.
     */
    private void subscribeMemberShip(int packageid, int cost, int duration, String packagename, String trkPgId, String landingUrl) {
        if (!landingUrl.equals("")) {
            Intent intent = new Intent(getApplicationContext(), PaymentWebViewActivity.class);
            intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
            intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, landingUrl);
            startActivity(intent);
            finish();
        } else {
            // The package id and name are stored in a preference and in PaymentSettings statics,
            // in addition to the extras passed to PaymentOptions below.
            new PreferenceHelper().putValue("UpgradePackageIDForPay", packageid);
            Bundle captionBundle = new Bundle();
            captionBundle.putString("urlConstant", "subscriptions");
            PaymentSettings.packageId = packageid;
            PaymentSettings.packageName = packagename;
            StringBuilder builder = new StringBuilder();
            UiUtils.appendMatriIdAndString(builder, "~");
            // The tracking parameters are "2", an empty string and the page id from the buy-now
            // case. This call is enqueued but not added to activeCalls.
            Call<GenericResponse> payTrackAPI = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder()
                            .buildUrl(1219, new String[]{"2", "",trkPgId})));
            ApiClient.getInstance().enqueueRequest(payTrackAPI, mListener, 1219);

            // The country code falls back to "IN" when AppState has none or an empty one.
            if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
                PaymentSettings.countryCode = AppState.getInstance().CN;
            } else {
                PaymentSettings.countryCode = "IN"; //Default CN is IN.
            }

            // Currency, UPI flag, helpline, removal flag, contact details and each card-network
            // status are copied from memberShipParser. The helpline is set only when PHONENO1 is
            // non-null. Mobile and email go through Constants.getEncryptText before being stored.
            PaymentSettings.paymentCurrency = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
            PaymentSettings.razorpayUpiEnabled = memberShipParser.RAZORPAYUPI;
            if (memberShipParser.PAYMENTHELPLINE.PHONENO1 != null) {
                PaymentSettings.helplineNumber = memberShipParser.PAYMENTHELPLINE.PHONENO1;
            }
            AppState.getInstance().removal_flag= memberShipParser.REMOVALFLAG;
            PaymentSettings.citrusGatewayStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
            if (memberShipParser.MOBILENO != null) {
                new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(memberShipParser.MOBILENO));
            }
            if (memberShipParser.EMAILID != null) {
                new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(memberShipParser.EMAILID));
            }
            PaymentSettings.citrusDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
            PaymentSettings.citrusCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
            PaymentSettings.citrusNetBankingStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

            PaymentSettings.citrusCreditMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
            PaymentSettings.citrusCreditVisaStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
            PaymentSettings.citrusCreditMaestroStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
            PaymentSettings.citrusCreditAmexStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
            PaymentSettings.citrusCreditDiscoverStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

            PaymentSettings.citrusDebitMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
            PaymentSettings.citrusDebitVisaStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
            PaymentSettings.citrusDebitMaestroStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
            PaymentSettings.citrusDebitAmexStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
            PaymentSettings.citrusDebitDiscoverStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

            PaymentSettings.juspayCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
            PaymentSettings.juspayDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
            Intent subscribe = new Intent(getApplicationContext(), PaymentOptions.class);
            subscribe.putExtra("PCKGNAME", packagename);
            subscribe.putExtra("PCKGCURRENCY", memberShipParser.ADDONPKGINFO.PKGCURRENCY);
            subscribe.putExtra("PCKGPRICE", cost);
            // The price text is chosen by package id: 270 takes the top-placement discounted rate,
            // 101 takes the profile-highlighter rate, and any other id takes the astro-match rate.
            if (packageid == 270) {
                subscribe.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(memberShipParser.ADDONPKGINFO.TOPPLACEMENT.PKGDISCOUNTEDRATE).toString());
            } else if (packageid == 101) {
                subscribe.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDISCOUNTEDRATE).toString());
            } else {
                subscribe.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE).toString());
            }
            subscribe.putExtra("PKGID", packageid);
            startActivityForResult(subscribe, 1111);
            finish();
        }
    }
    /**
     * Acts only on a result code of 1235, whatever the request code. The delete-profile web view
     * is started with that same number as its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super .onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1235) {
            HomeScreen.instance.MoveToSplashScreen();
        }
    }
    /**
     * Inside the account or membership panel, back either leaves the activity (when opened from
     * the dashboard) or returns to the main settings list and resets the title. Outside the panel,
     * back closes the activity with a left-slide transition. Every path clears BLOCK_PROFILE_CLK.
     */
    @Override
    public void onBackPressed() {
        if (accountScreen) {
            if (FRM_DASHBOARD.equals("FRM_DASHBOARD")) {
                AppState.getInstance().BLOCK_PROFILE_CLK = 0;
                super .onBackPressed();
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            } else {
                AppState.getInstance().BLOCK_PROFILE_CLK = 0;
                accountScreen = false;
                settings_changepassword.setVisibility(View.GONE);
                settings_logout.setVisibility(View.GONE);
                settings_delete.setVisibility(View.GONE);
                update_layout.setVisibility(View.GONE);
                layout_settings.setVisibility(View.VISIBLE);
                call_me.setVisibility(View.GONE);
                MemberShip_details.setVisibility(View.GONE);
                linear_layout_payment.setVisibility(View.GONE);
                linear_mobile_privacy.setVisibility(View.GONE);
                TextView edit_renew = (TextView)findViewById(R.id.edit_renew);
                edit_renew.setVisibility(View.GONE);
                setToolbarTitle("Settings");
            }
        } else {
            AppState.getInstance().BLOCK_PROFILE_CLK = 0;
            super .onBackPressed();
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
    }
    /**
     * A logout flag in AppState closes this screen on return. autorenewclik triggers one fresh
     * membership request and is then cleared.
     */
    @Override
    public void onResume() {
        super .onResume();
        if (AppState.getInstance().logout) {
            finish();
        }
        if(AppState.getInstance().autorenewclik){
            callMemberShipApi();
            AppState.getInstance().autorenewclik = false;
        }
        AnalyticsManager.sendScreenViewFA(this, "Settings");
    }

    /**
     * Failure path for every request code. It hides the spinner, and if the logout dialog is open
     * it closes it and goes to the splash screen. For code 1028 it re-checks the master switch
     * when that switch is bound, and when offline it shows error116.
     */
    @Override
    public void onReceiveError(final int responseCode, final String responseString) {
        try {
            if (settings_progress.isShown()) {
                settings_progress.setVisibility(View.GONE);
            }
            if (progress != null && progress.isShowing()) {
                progress.cancel();
                HomeScreen.instance.MoveToSplashScreen();
            }
        } catch (Exception e) {
        }
        if (responseCode == 1028) {
            if (toggleNotifications != null) {
                toggleNotifications.setChecked(true);
            }
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Clears chat state before the logout request. A chat-enable value of 2 disconnects a socket
     * through a fresh HomeScreen instance, and a Freshchat flag of 1 resets the Freshchat user,
     * ignoring any exception. Request 1118 is sent only when online.
     */
    private void memberLogout() {
         if((AppState.getInstance().getChatEnable() == 2)) {

            new HomeScreen().disConnectSocket(0);
        }
        if (AppState.getInstance().getFreshchatflag() == 1) {
            try {
                Freshchat.resetUser(BmAppstate.getInstance().getContext());
            } catch (Exception ex) {
            }
        }
        if (Config.getInstance().isNetworkAvailable()) {
            UiUtils.putStringIntoNewBundle("urlConstant", "LogOut");
            StringBuilder builder = new StringBuilder();
            UiUtils.appendMatriIdAndString(builder, "~");
            Call<GenericResponse> logoutAPI = RetroApiCall.getLogoutAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder()
                                    .buildUrl(1118, new String[]{"LogOut"})));
            ApiClient.getInstance().enqueueRequest(logoutAPI, mListener, 1118);
            ApiClient.activeCalls.add(logoutAPI);
        }
    }
    /**
     * Single entry point for transport replies, branched by request code. If the logout dialog is
     * still open, it is cancelled and the splash screen started before anything is parsed,
     * whatever the code. A null result only hides the spinner. Any exception falls into the catch,
     * which mirrors onReceiveError and also reports the request code to
     * Config.reportNetworkProblem.
     */
    @Override
    public void onReceiveResult(int requestCode, Response result, String jsonData) {
        try {
            if (progress != null && progress.isShowing()) {
                progress.cancel();
                HomeScreen.instance.MoveToSplashScreen();
            }
            if (result != null) {

                if (requestCode == 1118) {
                    GenericResponse mLogoutParser = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                    progress.cancel();
                    accountScreen = false;
                    // && binds tighter than ||, so logout succeeds for RESPONSECODE 1 with ERRCODE
                    // 0, or for ERRCODE 61 whatever the response code. For example, code 0 with
                    // error 61 still finishes and opens the web logout page, which is the base URL
                    // plus "/6".
                    if (mLogoutParser.RESPONSECODE == 1 && mLogoutParser.ERRCODE == 0 || mLogoutParser.ERRCODE == 61) {
                        finish();
                        String logoutUrl = (String) new PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "") + "/6";
                        Intent in = new Intent(getApplicationContext(), WebAppsActivity.class);
                        in.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, "6");
                        in.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, logoutUrl);
                        startActivity(in);
                    } else {
                        BmToast.DisplayToast(this, getString(R.string.try_ltr), Toast.LENGTH_LONG);
                        AnalyticsManager.sendErrorCode(mLogoutParser.ERRCODE, Constants.str_ExURL, TAG);
                    }
                } else if (requestCode == 1221) {
                    settings_progress.setVisibility(View.GONE);
                    BaseResponse mSettingsParser = (BaseResponse) ApiClient.getInstance().parseBody(result, GenericResponse.class);
                    if (mSettingsParser.RESPONSECODE == 1) {
                        // Only the preference for the toggle named in
                        // CURRENT_NOTIFICATION_CHECKED_TOGGLE is written, from that switch's
                        // current state. D6 writes Notification2, WVMP Notification3, MW
                        // Notification4, PMW Notification5 and WSM Notification6, while ALL
                        // updates all seven. Any other value writes nothing.
                        switch (AppState.getInstance().CURRENT_NOTIFICATION_CHECKED_TOGGLE) {
                            case "ALL":
                                if (toggleNotifications.isChecked()) {
                                    EnableNotificationIcons();
                                } else {
                                    setDisabledNotifcationToggles();
                                }
                                break;
                            case "D6":
                                if (toggle_daily6.isChecked()) {
                                    new PreferenceHelper().putValue("Notification2", 1);
                                } else {
                                    new PreferenceHelper().putValue("Notification2", 0);
                                }
                                break;
                            case "MW":
                                if (toggle_match_watch.isChecked()) {
                                    new PreferenceHelper().putValue("Notification4", 1);
                                } else {
                                    new PreferenceHelper().putValue("Notification4", 0);
                                }
                                break;
                            case "WVMP":
                                if (toggle_who_viewed.isChecked()) {
                                    new PreferenceHelper().putValue("Notification3", 1);
                                } else {
                                    new PreferenceHelper().putValue("Notification3", 0);
                                }
                                break;
                            case "PMW":
                                if (toggle_photo_match.isChecked()) {
                                    new PreferenceHelper().putValue("Notification5", 1);
                                } else {
                                    new PreferenceHelper().putValue("Notification5", 0);
                                }
                                break;
                            case "WSM":
                                if (toggle_who_shortlisted_me.isChecked()) {
                                    new PreferenceHelper().putValue("Notification6", 1);
                                } else {
                                    new PreferenceHelper().putValue("Notification6", 0);
                                }
                                break;
                        }
                    } else {
                        // After a failed update the settings body is hidden, the spinner is left
                        // showing, and the full settings are requested again after 500 ms.
                        AnalyticsManager.sendErrorCode(mSettingsParser.ERRCODE, Constants.str_ExURL, TAG);
                        settings_progress.setVisibility(View.GONE);
                        settings_progress.setVisibility(View.VISIBLE);
                        settings_parent_Linear.setVisibility(View.GONE);
                        callInitialAPI();
                    }
                } else if (requestCode == 1241) {
                    settings_progress.setVisibility(View.GONE);
                    GenericResponse mAlertSettingsParser = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                    // SMS alert: success keeps the switch where the user put it and stores that
                    // state in SP_SMSALERT. Failure flips the switch back without touching the
                    // preference.
                    if (mAlertSettingsParser.RESPONSECODE == 1 && mAlertSettingsParser.ERRCODE == 0) {
                        tb_smsalert.setEnabled(true);
                        if (tb_smsalert.isChecked()) {
                            tb_smsalert.setChecked(true);
                            new PreferenceHelper().putValue("SP_SMSALERT", true);
                        } else {
                            tb_smsalert.setChecked(false);
                            new PreferenceHelper().putValue("SP_SMSALERT", false);
                        }
                    } else {
                        if (tb_smsalert.isChecked()) {
                            tb_smsalert.setChecked(false);
                        } else {
                            tb_smsalert.setChecked(true);
                        }
                    }
                } else if (requestCode == 1258) {
                    settings_progress.setVisibility(View.GONE);
                    GenericResponse CallprefParser = ApiClient.getInstance().parseBody(result, GenericResponse.class);

                    if (CallprefParser.RESPONSECODE == 1 && CallprefParser.ERRCODE == 0) {
                        Toast.makeText(getApplicationContext(), "Successfully Updated!", Toast.LENGTH_SHORT).show();
                    }

                } else if (requestCode == 1259) {
                    // Membership reply: restores safematri and the renew link and keeps the parsed
                    // reply for later clicks and purchases, then builds the tables. Errors while
                    // building the tables are printed, so they never reach the outer catch and its
                    // network-problem report.
                    settings_progress.setVisibility(View.GONE);
                    safematri.setVisibility(View.VISIBLE);
                    TextView edit_renew = (TextView)findViewById(R.id.edit_renew);
                    edit_renew.setVisibility(View.VISIBLE);
                    MembershipParser m = ApiClient.getInstance().parseBody(result, MembershipParser.class);
                    memberShipParser = m;
                    try {
                        constructTableMemberShip(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                settings_progress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (settings_progress.isShown()) {
                settings_progress.setVisibility(View.GONE);
            }
            if (progress != null && progress.isShowing()) {
                progress.cancel();
                HomeScreen.instance.MoveToSplashScreen();
            }
            if (requestCode == 1028) {
                if (toggleNotifications != null) {
                    toggleNotifications.setChecked(true);
                }
            }
            if (!Config.getInstance().isNetworkAvailable()) {
                Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
            }
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestCode));
        }

    }

    /**
     * BLOCK_PROFILE_CLK is cleared here as well as on back, so it is reset when the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        AppState.getInstance().BLOCK_PROFILE_CLK = 0;
        super.onDestroy();
        cancelAPICall();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAPICall();
    }

    /**
     * Called from both onPause and onDestroy, so ApiClient.cancelAllCalls runs every time the
     * screen pauses, and the spinner is hidden with it. onResume re-requests membership only when
     * autorenewclik is set.
     */
    private void cancelAPICall() {
        ApiClient.cancelAllCalls();
        if (settings_progress.isShown()) {
            settings_progress.setVisibility(View.GONE);
        }
    }
    /**
     * true means grid and false means list. The choice is written to both AppState fields and to
     * the "viewtype" preference, and viewTypesettingChanged is raised.
     */
    private void changeViewTypeSetting(boolean viewTypeVal) {
        AppState.getInstance().ViewType = viewTypeVal;
        AppState.getInstance().listGridViewType = viewTypeVal;
        new PreferenceHelper().putValue("viewtype", AppState.getInstance().ViewType);
        viewTypesettingChanged = true;
    }
    /**
     * Up follows the same panel logic as onBackPressed, with two differences. The non-account path
     * finishes without calling super.onBackPressed or clearing BLOCK_PROFILE_CLK. The path that
     * returns to the settings list also leaves BLOCK_PROFILE_CLK unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (accountScreen) {
                if (FRM_DASHBOARD.equals("FRM_DASHBOARD")) {
                    AppState.getInstance().BLOCK_PROFILE_CLK = 0;
                    super.onBackPressed();
                    finish();
                    overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                } else {
                    accountScreen = false;
                    settings_changepassword.setVisibility(View.GONE);
                    settings_logout.setVisibility(View.GONE);
                    settings_delete.setVisibility(View.GONE);
                    update_layout.setVisibility(View.GONE);
                    layout_settings.setVisibility(View.VISIBLE);
                    call_me.setVisibility(View.GONE);
                    MemberShip_details.setVisibility(View.GONE);
                    linear_layout_payment.setVisibility(View.GONE);
                    linear_mobile_privacy.setVisibility(View.GONE);
                    TextView edit_renew = (TextView)findViewById(R.id.edit_renew);
                    edit_renew.setVisibility(View.GONE);
                    setToolbarTitle("Settings");
                }
            } else {
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Reacts only to the master switch, whose id is toggle_button. Offline, it flips the switch
     * back. Online, it marks ALL as the pending toggle, sets all seven flags to 1 when checked or
     * 0 when not, and sends them through callSettingsActionAPI.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.toggle_button) {
            if (checkNetworkNotAvail()) {
                toggleNotifications.toggle();
            } else {
                AppState.getInstance().CURRENT_NOTIFICATION_CHECKED_TOGGLE = "ALL";
                all_flg = d6_flg = mw_flg = wvm_flg = ph_mw = wsm_flg = pr_flg = 0;
                if (isChecked) {
                    all_flg = d6_flg = mw_flg = wvm_flg = ph_mw = wsm_flg = pr_flg = 1;
                }
                callSettingsActionAPI();
            }
        }
    }
}

/*
 * Binds the settings layout by inflating R.layout.settings or taking a view already inflated from
 * it, then looking up each required child by resource id and keeping it in a final public field,
 * with the root exposed through getRoot. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when every lookup succeeded. bind
 * checks the children one after another inside a labeled block, and the first id that resolves to
 * no view ends the work with a NullPointerException naming that resource. The toolbar child is
 * wrapped in its own nested MyToolbarBinding instead of being kept as a bare view.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;

/**
 * Holds direct references into one inflated settings hierarchy, so callers reach widgets through
 * fields instead of repeating id lookups; the references belong to that hierarchy only, and
 * inflating again yields a separate binding with separate views.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a RelativeLayout; bind casts it, so a root of any other
     * class fails with ClassCastException before an instance exists. It is private and is read
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView Account;

    /**
     * One of the RadioGroup fields; the current choice is read from the group itself, for example
     * through getCheckedRadioButtonId, which returns -1 when no button in it is checked.
     */
    @NonNull
    public final RadioGroup LanguageviewTypeGroup;

    @NonNull
    public final TextView LikeToGetCalls;

    @NonNull
    public final TextView MEMDETAILS;

    @NonNull
    public final TextView MemberShipDetails;

    @NonNull
    public final TextView MobilePrivacy;

    /**
     * Declared as AppCompatTextView, narrower than the TextView used for most text children; the
     * view carrying this id must be that class or a subclass, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView Updateaction;

    @NonNull
    public final TextView addOnPackages;

    @NonNull
    public final TextView advancedSettings;

    /**
     * Looked up separately from astromatchText under its own id, so a layout that has one but
     * lacks the other still makes bind fail, and the error names whichever of the two is missing.
     */
    @NonNull
    public final TableLayout astromatchTable;

    @NonNull
    public final TextView astromatchText;

    @NonNull
    public final TextView autoRenewelRedirection;

    @NonNull
    public final TextView callNowMem;

    @NonNull
    public final RadioGroup callme15Days;

    /**
     * The RadioButton fields are held independently of the RadioGroup fields; nothing here links a
     * button to a group, so checked state is read either from the button or from its group
     * directly.
     */
    @NonNull
    public final RadioButton checkedGrid;

    @NonNull
    public final RadioButton checkedGrid01;

    @NonNull
    public final RadioButton checkedGrid02;

    @NonNull
    public final RadioButton checkedGrid03;

    @NonNull
    public final RadioButton checkedList;

    @NonNull
    public final RadioButton checkedList0;

    @NonNull
    public final RadioButton checkedList01;

    @NonNull
    public final TextView editRenew;

    @NonNull
    public final TextView ignoredProfile;

    @NonNull
    public final RadioButton languageEnglishChecked;

    @NonNull
    public final TextView languageHead;

    @NonNull
    public final RelativeLayout languageLayout;

    @NonNull
    public final RadioButton languageTamilChecked;

    /**
     * Bound from layout_settings, while linearLayoutSettings comes from linear_layout_settings;
     * the two ids are distinct, so these fields refer to two different views.
     */
    @NonNull
    public final LinearLayout layoutSettings;

    @NonNull
    public final LinearLayout linearLayoutPayment;

    @NonNull
    public final LinearLayout linearLayoutSettings;

    @NonNull
    public final LinearLayout linearMobilePrivacy;

    @NonNull
    public final TextView matchesViewHead;

    @NonNull
    public final TextView mobileNumberCount;

    @NonNull
    public final TextView notificationHead;

    @NonNull
    public final TextView primeContent;

    @NonNull
    public final LinearLayout primeMemNo;

    @NonNull
    public final TableLayout profileHighliterTable;

    @NonNull
    public final TextView profileHighliterText;

    @NonNull
    public final TableLayout prospectsCountTable;

    @NonNull
    public final TextView prospectsCountText;

    /**
     * Filled by an id lookup, unlike settingsLayout, which is the root cast directly without any
     * search.
     */
    @NonNull
    public final RelativeLayout relativeLayoutSetting;

    @NonNull
    public final LinearLayout safematri;

    @NonNull
    public final TextView settingsChangepassword;

    @NonNull
    public final TextView settingsDelete;

    /**
     * Not a child lookup: bind fills this from the same cast of the root that becomes rootView, so
     * this field and getRoot() return one and the same object.
     */
    @NonNull
    public final RelativeLayout settingsLayout;

    @NonNull
    public final TextView settingsLogout;

    @NonNull
    public final LinearLayout settingsParentLinear;

    @NonNull
    public final TextView settingsPrivacy;

    @NonNull
    public final ProgressBar settingsProgress;

    @NonNull
    public final TableLayout smsCountTable;

    @NonNull
    public final TextView smsCountText;

    @NonNull
    public final TableLayout tableMobileNumberCount;

    @NonNull
    public final TableLayout tableMyaccount;

    /**
     * The SwitchCompat fields require androidx.appcompat switches; a platform Switch under the
     * same id is not a SwitchCompat, so the typed assignment in bind would fail with
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat tbSmsalert;

    @NonNull
    public final SwitchCompat toggleButton;

    @NonNull
    public final SwitchCompat toggleButtonDaily6;

    @NonNull
    public final SwitchCompat toggleButtonMatchWatch;

    @NonNull
    public final SwitchCompat toggleButtonPhotoMatching;

    @NonNull
    public final SwitchCompat toggleButtonWhoShortlistedMe;

    @NonNull
    public final SwitchCompat toggleButtonWhoViewed;

    /**
     * Nested binding built by MyToolbarBinding.bind from the child with id toolbar; the widgets
     * inside the toolbar are reached through that object's fields, not through fields of this
     * class.
     */
    @NonNull
    public final MyToolbarBinding toolbar;

    @NonNull
    public final TableLayout topplacementTable;

    @NonNull
    public final TextView topplacementText;

    @NonNull
    public final LinearLayout updateLayout;

    /**
     * Typed as plain View, so any view class under this id is accepted and only its absence makes
     * bind fail; the other view_ fields below follow the same rule.
     */
    @NonNull
    public final View viewAstro;

    @NonNull
    public final View viewMembershipDet;

    @NonNull
    public final View viewMobileCount;

    @NonNull
    public final View viewProspectCount;

    @NonNull
    public final View viewSmsCount;

    @NonNull
    public final View viewTopplacement;

    @NonNull
    public final RadioGroup viewTypeGroup;

    @NonNull
    public final TextView viewpromo;

    /**
     * Private, so instances come only from bind, which both inflate overloads call; it stores each
     * argument without checks because bind passes only values it has already found non-null.
     */
    private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView Account,
            @NonNull RadioGroup LanguageviewTypeGroup, @NonNull TextView LikeToGetCalls,
            @NonNull TextView MEMDETAILS, @NonNull TextView MemberShipDetails,
            @NonNull TextView MobilePrivacy, @NonNull AppCompatTextView Updateaction,
            @NonNull TextView addOnPackages, @NonNull TextView advancedSettings,
            @NonNull TableLayout astromatchTable, @NonNull TextView astromatchText,
            @NonNull TextView autoRenewelRedirection, @NonNull TextView callNowMem,
            @NonNull RadioGroup callme15Days, @NonNull RadioButton checkedGrid,
            @NonNull RadioButton checkedGrid01, @NonNull RadioButton checkedGrid02,
            @NonNull RadioButton checkedGrid03, @NonNull RadioButton checkedList,
            @NonNull RadioButton checkedList0, @NonNull RadioButton checkedList01,
            @NonNull TextView editRenew, @NonNull TextView ignoredProfile,
            @NonNull RadioButton languageEnglishChecked, @NonNull TextView languageHead,
            @NonNull RelativeLayout languageLayout, @NonNull RadioButton languageTamilChecked,
            @NonNull LinearLayout layoutSettings, @NonNull LinearLayout linearLayoutPayment,
            @NonNull LinearLayout linearLayoutSettings, @NonNull LinearLayout linearMobilePrivacy,
            @NonNull TextView matchesViewHead, @NonNull TextView mobileNumberCount,
            @NonNull TextView notificationHead, @NonNull TextView primeContent,
            @NonNull LinearLayout primeMemNo, @NonNull TableLayout profileHighliterTable,
            @NonNull TextView profileHighliterText, @NonNull TableLayout prospectsCountTable,
            @NonNull TextView prospectsCountText, @NonNull RelativeLayout relativeLayoutSetting,
            @NonNull LinearLayout safematri, @NonNull TextView settingsChangepassword,
            @NonNull TextView settingsDelete, @NonNull RelativeLayout settingsLayout,
            @NonNull TextView settingsLogout, @NonNull LinearLayout settingsParentLinear,
            @NonNull TextView settingsPrivacy, @NonNull ProgressBar settingsProgress,
            @NonNull TableLayout smsCountTable, @NonNull TextView smsCountText,
            @NonNull TableLayout tableMobileNumberCount, @NonNull TableLayout tableMyaccount,
            @NonNull SwitchCompat tbSmsalert, @NonNull SwitchCompat toggleButton,
            @NonNull SwitchCompat toggleButtonDaily6, @NonNull SwitchCompat toggleButtonMatchWatch,
            @NonNull SwitchCompat toggleButtonPhotoMatching,
            @NonNull SwitchCompat toggleButtonWhoShortlistedMe,
            @NonNull SwitchCompat toggleButtonWhoViewed, @NonNull MyToolbarBinding toolbar,
            @NonNull TableLayout topplacementTable, @NonNull TextView topplacementText,
            @NonNull LinearLayout updateLayout, @NonNull View viewAstro,
            @NonNull View viewMembershipDet, @NonNull View viewMobileCount,
            @NonNull View viewProspectCount, @NonNull View viewSmsCount,
            @NonNull View viewTopplacement, @NonNull RadioGroup viewTypeGroup,
            @NonNull TextView viewpromo) {
        this.rootView = rootView;
        this.Account = Account;
        this.LanguageviewTypeGroup = LanguageviewTypeGroup;
        this.LikeToGetCalls = LikeToGetCalls;
        this.MEMDETAILS = MEMDETAILS;
        this.MemberShipDetails = MemberShipDetails;
        this.MobilePrivacy = MobilePrivacy;
        this.Updateaction = Updateaction;
        this.addOnPackages = addOnPackages;
        this.advancedSettings = advancedSettings;
        this.astromatchTable = astromatchTable;
        this.astromatchText = astromatchText;
        this.autoRenewelRedirection = autoRenewelRedirection;
        this.callNowMem = callNowMem;
        this.callme15Days = callme15Days;
        this.checkedGrid = checkedGrid;
        this.checkedGrid01 = checkedGrid01;
        this.checkedGrid02 = checkedGrid02;
        this.checkedGrid03 = checkedGrid03;
        this.checkedList = checkedList;
        this.checkedList0 = checkedList0;
        this.checkedList01 = checkedList01;
        this.editRenew = editRenew;
        this.ignoredProfile = ignoredProfile;
        this.languageEnglishChecked = languageEnglishChecked;
        this.languageHead = languageHead;
        this.languageLayout = languageLayout;
        this.languageTamilChecked = languageTamilChecked;
        this.layoutSettings = layoutSettings;
        this.linearLayoutPayment = linearLayoutPayment;
        this.linearLayoutSettings = linearLayoutSettings;
        this.linearMobilePrivacy = linearMobilePrivacy;
        this.matchesViewHead = matchesViewHead;
        this.mobileNumberCount = mobileNumberCount;
        this.notificationHead = notificationHead;
        this.primeContent = primeContent;
        this.primeMemNo = primeMemNo;
        this.profileHighliterTable = profileHighliterTable;
        this.profileHighliterText = profileHighliterText;
        this.prospectsCountTable = prospectsCountTable;
        this.prospectsCountText = prospectsCountText;
        this.relativeLayoutSetting = relativeLayoutSetting;
        this.safematri = safematri;
        this.settingsChangepassword = settingsChangepassword;
        this.settingsDelete = settingsDelete;
        this.settingsLayout = settingsLayout;
        this.settingsLogout = settingsLogout;
        this.settingsParentLinear = settingsParentLinear;
        this.settingsPrivacy = settingsPrivacy;
        this.settingsProgress = settingsProgress;
        this.smsCountTable = smsCountTable;
        this.smsCountText = smsCountText;
        this.tableMobileNumberCount = tableMobileNumberCount;
        this.tableMyaccount = tableMyaccount;
        this.tbSmsalert = tbSmsalert;
        this.toggleButton = toggleButton;
        this.toggleButtonDaily6 = toggleButtonDaily6;
        this.toggleButtonMatchWatch = toggleButtonMatchWatch;
        this.toggleButtonPhotoMatching = toggleButtonPhotoMatching;
        this.toggleButtonWhoShortlistedMe = toggleButtonWhoShortlistedMe;
        this.toggleButtonWhoViewed = toggleButtonWhoViewed;
        // Stores the nested MyToolbarBinding built in bind, not the raw View that was found under
        // the toolbar id.
        this.toolbar = toolbar;
        this.topplacementTable = topplacementTable;
        this.topplacementText = topplacementText;
        this.updateLayout = updateLayout;
        this.viewAstro = viewAstro;
        this.viewMembershipDet = viewMembershipDet;
        this.viewMobileCount = viewMobileCount;
        this.viewProspectCount = viewProspectCount;
        this.viewSmsCount = viewSmsCount;
        this.viewTopplacement = viewTopplacement;
        this.viewTypeGroup = viewTypeGroup;
        this.viewpromo = viewpromo;
    }

    /**
     * Satisfies ViewBinding with a covariant RelativeLayout return type; this is the view to hand
     * to setContentView or to return from onCreateView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent LayoutInflater ignores the
     * root's layout_ attributes, so the caller supplies layout params when adding the returned
     * root somewhere.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, the addView call
     * dereferences parent, and a null parent throws NullPointerException after inflation has
     * already run.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params of the parent's type for the
        // root, but attachment is always false here, so the inflater returns the new root itself
        // rather than the parent, and bind receives the layout's own root.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, carrying the params created during
            // inflation.
            parent.addView(root);
        }
        // Every path out of inflate goes through bind, so a layout lacking a required id fails
        // here as well; when attachToParent is true the root has already been added to parent by
        // then.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, which must be a RelativeLayout whose
     * subtree holds every required id; each call builds a new binding and keeps no cache.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first absence, so only one missing id
            // is ever reported: if both settings_delete and settings_logout were absent, the
            // message would name settings_delete, since it is checked first.
            id = R.id.Account;
            // findChildViewById returns null when no view below rootView carries the id; its
            // generic result is cast at this assignment, so a view of the wrong class under the id
            // throws ClassCastException instead of reaching the missing-id error.
            TextView Account = ViewBindings.findChildViewById(rootView, id);
            if (Account == null) {
                // Breaking out skips the remaining lookups and the return, landing on the error
                // code after the block with id still holding R.id.Account.
                break missingId;
            }

            id = R.id.LanguageviewTypeGroup;
            RadioGroup LanguageviewTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (LanguageviewTypeGroup == null) {
                break missingId;
            }

            // Field names differ from resource names: R.id.Like_to_get_calls fills LikeToGetCalls,
            // so the error message reports the resource name, not the field name.
            id = R.id.Like_to_get_calls;
            TextView LikeToGetCalls = ViewBindings.findChildViewById(rootView, id);
            if (LikeToGetCalls == null) {
                break missingId;
            }

            id = R.id.MEM_DETAILS;
            TextView MEMDETAILS = ViewBindings.findChildViewById(rootView, id);
            if (MEMDETAILS == null) {
                break missingId;
            }

            id = R.id.MemberShip_details;
            TextView MemberShipDetails = ViewBindings.findChildViewById(rootView, id);
            if (MemberShipDetails == null) {
                break missingId;
            }

            id = R.id.Mobile_privacy;
            TextView MobilePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (MobilePrivacy == null) {
                break missingId;
            }

            id = R.id.Updateaction;
            AppCompatTextView Updateaction = ViewBindings.findChildViewById(rootView, id);
            if (Updateaction == null) {
                break missingId;
            }

            id = R.id.add_on_packages;
            TextView addOnPackages = ViewBindings.findChildViewById(rootView, id);
            if (addOnPackages == null) {
                break missingId;
            }

            id = R.id.advanced_settings;
            TextView advancedSettings = ViewBindings.findChildViewById(rootView, id);
            if (advancedSettings == null) {
                break missingId;
            }

            id = R.id.astromatch_table;
            TableLayout astromatchTable = ViewBindings.findChildViewById(rootView, id);
            if (astromatchTable == null) {
                break missingId;
            }

            id = R.id.astromatch_text;
            TextView astromatchText = ViewBindings.findChildViewById(rootView, id);
            if (astromatchText == null) {
                break missingId;
            }

            id = R.id.auto_renewel_redirection;
            TextView autoRenewelRedirection = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewelRedirection == null) {
                break missingId;
            }

            id = R.id.call_Now_mem;
            TextView callNowMem = ViewBindings.findChildViewById(rootView, id);
            if (callNowMem == null) {
                break missingId;
            }

            id = R.id.callme_15_days;
            // Typed as RadioGroup, so a view of another container class under callme_15_days would
            // fail the cast at this assignment rather than be reported as missing.
            RadioGroup callme15Days = ViewBindings.findChildViewById(rootView, id);
            if (callme15Days == null) {
                break missingId;
            }

            id = R.id.checked_grid;
            RadioButton checkedGrid = ViewBindings.findChildViewById(rootView, id);
            if (checkedGrid == null) {
                break missingId;
            }

            id = R.id.checked_grid01;
            RadioButton checkedGrid01 = ViewBindings.findChildViewById(rootView, id);
            if (checkedGrid01 == null) {
                break missingId;
            }

            id = R.id.checked_grid02;
            RadioButton checkedGrid02 = ViewBindings.findChildViewById(rootView, id);
            if (checkedGrid02 == null) {
                break missingId;
            }

            id = R.id.checked_grid03;
            RadioButton checkedGrid03 = ViewBindings.findChildViewById(rootView, id);
            if (checkedGrid03 == null) {
                break missingId;
            }

            id = R.id.checked_list;
            RadioButton checkedList = ViewBindings.findChildViewById(rootView, id);
            if (checkedList == null) {
                break missingId;
            }

            id = R.id.checked_list0;
            RadioButton checkedList0 = ViewBindings.findChildViewById(rootView, id);
            if (checkedList0 == null) {
                break missingId;
            }

            id = R.id.checked_list01;
            RadioButton checkedList01 = ViewBindings.findChildViewById(rootView, id);
            if (checkedList01 == null) {
                break missingId;
            }

            id = R.id.edit_renew;
            TextView editRenew = ViewBindings.findChildViewById(rootView, id);
            if (editRenew == null) {
                break missingId;
            }

            id = R.id.ignored_profile;
            TextView ignoredProfile = ViewBindings.findChildViewById(rootView, id);
            if (ignoredProfile == null) {
                break missingId;
            }

            id = R.id.language_english_checked;
            RadioButton languageEnglishChecked = ViewBindings.findChildViewById(rootView, id);
            if (languageEnglishChecked == null) {
                break missingId;
            }

            id = R.id.language_head;
            TextView languageHead = ViewBindings.findChildViewById(rootView, id);
            if (languageHead == null) {
                break missingId;
            }

            id = R.id.language_layout;
            RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.language_tamil_checked;
            RadioButton languageTamilChecked = ViewBindings.findChildViewById(rootView, id);
            if (languageTamilChecked == null) {
                break missingId;
            }

            id = R.id.layout_settings;
            LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettings == null) {
                break missingId;
            }

            id = R.id.linear_layout_payment;
            LinearLayout linearLayoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPayment == null) {
                break missingId;
            }

            id = R.id.linear_layout_settings;
            LinearLayout linearLayoutSettings = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSettings == null) {
                break missingId;
            }

            id = R.id.linear_mobile_privacy;
            LinearLayout linearMobilePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearMobilePrivacy == null) {
                break missingId;
            }

            id = R.id.matches_view_head;
            TextView matchesViewHead = ViewBindings.findChildViewById(rootView, id);
            if (matchesViewHead == null) {
                break missingId;
            }

            id = R.id.mobile_number_count;
            TextView mobileNumberCount = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberCount == null) {
                break missingId;
            }

            id = R.id.notification_head;
            TextView notificationHead = ViewBindings.findChildViewById(rootView, id);
            if (notificationHead == null) {
                break missingId;
            }

            id = R.id.prime_content;
            TextView primeContent = ViewBindings.findChildViewById(rootView, id);
            if (primeContent == null) {
                break missingId;
            }

            id = R.id.prime_mem_no;
            LinearLayout primeMemNo = ViewBindings.findChildViewById(rootView, id);
            if (primeMemNo == null) {
                break missingId;
            }

            id = R.id.profile_highliter_table;
            TableLayout profileHighliterTable = ViewBindings.findChildViewById(rootView, id);
            if (profileHighliterTable == null) {
                break missingId;
            }

            id = R.id.profile_highliter_text;
            TextView profileHighliterText = ViewBindings.findChildViewById(rootView, id);
            if (profileHighliterText == null) {
                break missingId;
            }

            id = R.id.prospects_count_table;
            TableLayout prospectsCountTable = ViewBindings.findChildViewById(rootView, id);
            if (prospectsCountTable == null) {
                break missingId;
            }

            id = R.id.prospects_count_text;
            TextView prospectsCountText = ViewBindings.findChildViewById(rootView, id);
            if (prospectsCountText == null) {
                break missingId;
            }

            id = R.id.relative_layout_setting;
            RelativeLayout relativeLayoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSetting == null) {
                break missingId;
            }

            id = R.id.safematri;
            LinearLayout safematri = ViewBindings.findChildViewById(rootView, id);
            if (safematri == null) {
                break missingId;
            }

            id = R.id.settings_changepassword;
            TextView settingsChangepassword = ViewBindings.findChildViewById(rootView, id);
            if (settingsChangepassword == null) {
                break missingId;
            }

            id = R.id.settings_delete;
            TextView settingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (settingsDelete == null) {
                break missingId;
            }

            // No lookup and no change to id here: the root itself becomes settingsLayout, and id
            // still holds R.id.settings_delete, which is harmless because nothing before the next
            // id assignment can break out. A root that is not a RelativeLayout fails this cast
            // with ClassCastException before the remaining lookups run.
            RelativeLayout settingsLayout = (RelativeLayout) rootView;

            id = R.id.settings_logout;
            TextView settingsLogout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLogout == null) {
                break missingId;
            }

            id = R.id.settings_parent_Linear;
            LinearLayout settingsParentLinear = ViewBindings.findChildViewById(rootView, id);
            if (settingsParentLinear == null) {
                break missingId;
            }

            id = R.id.settings_privacy;
            TextView settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrivacy == null) {
                break missingId;
            }

            id = R.id.settings_progress;
            ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingsProgress == null) {
                break missingId;
            }

            id = R.id.sms_count_table;
            TableLayout smsCountTable = ViewBindings.findChildViewById(rootView, id);
            if (smsCountTable == null) {
                break missingId;
            }

            id = R.id.sms_count_text;
            TextView smsCountText = ViewBindings.findChildViewById(rootView, id);
            if (smsCountText == null) {
                break missingId;
            }

            id = R.id.table_Mobile_number_count;
            TableLayout tableMobileNumberCount = ViewBindings.findChildViewById(rootView, id);
            if (tableMobileNumberCount == null) {
                break missingId;
            }

            id = R.id.table_Myaccount;
            TableLayout tableMyaccount = ViewBindings.findChildViewById(rootView, id);
            if (tableMyaccount == null) {
                break missingId;
            }

            id = R.id.tb_smsalert;
            SwitchCompat tbSmsalert = ViewBindings.findChildViewById(rootView, id);
            if (tbSmsalert == null) {
                break missingId;
            }

            id = R.id.toggle_button;
            SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.toggle_button_daily6;
            SwitchCompat toggleButtonDaily6 = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonDaily6 == null) {
                break missingId;
            }

            id = R.id.toggle_button_match_watch;
            SwitchCompat toggleButtonMatchWatch = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonMatchWatch == null) {
                break missingId;
            }

            id = R.id.toggle_button_photo_matching;
            SwitchCompat toggleButtonPhotoMatching = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonPhotoMatching == null) {
                break missingId;
            }

            id = R.id.toggle_button_who_shortlisted_me;
            SwitchCompat toggleButtonWhoShortlistedMe = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonWhoShortlistedMe == null) {
                break missingId;
            }

            id = R.id.toggle_button_who_viewed;
            SwitchCompat toggleButtonWhoViewed = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonWhoViewed == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because it is passed whole to MyToolbarBinding.bind instead
            // of being stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null; it runs
            // before the lookups that follow, so any exception it throws stops this bind before
            // they run.
            MyToolbarBinding binding_toolbar = MyToolbarBinding.bind(toolbar);

            id = R.id.topplacement_table;
            TableLayout topplacementTable = ViewBindings.findChildViewById(rootView, id);
            if (topplacementTable == null) {
                break missingId;
            }

            id = R.id.topplacement_text;
            TextView topplacementText = ViewBindings.findChildViewById(rootView, id);
            if (topplacementText == null) {
                break missingId;
            }

            id = R.id.update_layout;
            LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateLayout == null) {
                break missingId;
            }

            id = R.id.view_astro;
            View viewAstro = ViewBindings.findChildViewById(rootView, id);
            if (viewAstro == null) {
                break missingId;
            }

            id = R.id.view_membership_det;
            View viewMembershipDet = ViewBindings.findChildViewById(rootView, id);
            if (viewMembershipDet == null) {
                break missingId;
            }

            id = R.id.view_mobile_count;
            View viewMobileCount = ViewBindings.findChildViewById(rootView, id);
            if (viewMobileCount == null) {
                break missingId;
            }

            id = R.id.view_prospect_count;
            View viewProspectCount = ViewBindings.findChildViewById(rootView, id);
            if (viewProspectCount == null) {
                break missingId;
            }

            id = R.id.view_sms_count;
            View viewSmsCount = ViewBindings.findChildViewById(rootView, id);
            if (viewSmsCount == null) {
                break missingId;
            }

            // viewTopplacement and viewTypeGroup are camel-case resource ids, so their fields keep
            // the same spelling, unlike the snake_case ids above whose fields are converted.
            id = R.id.viewTopplacement;
            View viewTopplacement = ViewBindings.findChildViewById(rootView, id);
            if (viewTopplacement == null) {
                break missingId;
            }

            id = R.id.viewTypeGroup;
            RadioGroup viewTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeGroup == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required child was found.
            id = R.id.viewpromo;
            TextView viewpromo = ViewBindings.findChildViewById(rootView, id);
            if (viewpromo == null) {
                break missingId;
            }

            // The root is cast again for the constructor; the earlier cast into settingsLayout has
            // already confirmed its class, so this cast cannot fail.
            return new SettingsBinding((RelativeLayout) rootView, Account, LanguageviewTypeGroup,
                    LikeToGetCalls, MEMDETAILS, MemberShipDetails, MobilePrivacy, Updateaction,
                    addOnPackages, advancedSettings, astromatchTable, astromatchText,
                    autoRenewelRedirection, callNowMem, callme15Days, checkedGrid, checkedGrid01,
                    checkedGrid02, checkedGrid03, checkedList, checkedList0, checkedList01, editRenew,
                    ignoredProfile, languageEnglishChecked, languageHead, languageLayout,
                    languageTamilChecked, layoutSettings, linearLayoutPayment, linearLayoutSettings,
                    linearMobilePrivacy, matchesViewHead, mobileNumberCount, notificationHead,
                    primeContent, primeMemNo, profileHighliterTable, profileHighliterText,
                    prospectsCountTable, prospectsCountText, relativeLayoutSetting, safematri,
                    settingsChangepassword, settingsDelete, settingsLayout, settingsLogout,
                    settingsParentLinear, settingsPrivacy, settingsProgress, smsCountTable,
                    smsCountText, tableMobileNumberCount, tableMyaccount, tbSmsalert, toggleButton,
                    toggleButtonDaily6, toggleButtonMatchWatch, toggleButtonPhotoMatching,
                    toggleButtonWhoShortlistedMe, toggleButtonWhoViewed, binding_toolbar,
                    topplacementTable, topplacementText, updateLayout, viewAstro, viewMembershipDet,
                    viewMobileCount, viewProspectCount, viewSmsCount, viewTopplacement, viewTypeGroup,
                    viewpromo);
        }
        // Reached only through a break: getResourceName turns the failing id into
        // package:type/entry form, so a missing settings_logout gives a name ending in
        // id/settings_logout; an id with no resource entry would make getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message string is built only on this failure path, so a successful bind does no
        // string work at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

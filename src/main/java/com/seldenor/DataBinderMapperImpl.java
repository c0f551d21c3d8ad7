/*
 * Builds the data binding object for a layout from its layout id and inflated root view, and
 * answers the reverse lookups the androidx data binding library asks a mapper for. A static
 * SparseIntArray maps each R.layout value to a private internal id from 1 to 181. getDataBinder
 * looks that id up, requires a tag on the view, then uses the id's block of 50 to pick one of four
 * private switch helpers. Each helper compares the tag with the one string it accepts for that id,
 * then either constructs the matching BindingImpl class with the component and view or throws
 * IllegalArgumentException. getLayoutId goes the other way, from that tag string back to the
 * R.layout value through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All shared state lives in static tables filled once by static initializers, the
 * methods here only read them, and instances carry no fields of their own.
 */
package com.seldenor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.databinding.ActivityAddDetailPopupBindingImpl;
import com.seldenor.databinding.ActivityBadgeFullScreenImageBindingImpl;
import com.seldenor.databinding.ActivityCallHistoryLogBindingImpl;
import com.seldenor.databinding.ActivityChangepasswordBindingImpl;
import com.seldenor.databinding.ActivityContactfilterNewBindingImpl;
import com.seldenor.databinding.ActivityContextualPromoBindingImpl;
import com.seldenor.databinding.ActivityEditProfilePopupBindingImpl;
import com.seldenor.databinding.ActivityEducationFilterBindingImpl;
import com.seldenor.databinding.ActivityEnableMoreAlertsBindingImpl;
import com.seldenor.databinding.ActivityEnlargePhotoBindingImpl;
import com.seldenor.databinding.ActivityEqualityIntermediateBindingImpl;
import com.seldenor.databinding.ActivityFeedBackBindingImpl;
import com.seldenor.databinding.ActivityFullScreenImageBindingImpl;
import com.seldenor.databinding.ActivityIdentityBadgeLayBindingImpl;
import com.seldenor.databinding.ActivityImagePickBindingImpl;
import com.seldenor.databinding.ActivityNotesBindingImpl;
import com.seldenor.databinding.ActivityNotificationSettingsBindingImpl;
import com.seldenor.databinding.ActivityPaymentOptionsBindingImpl;
import com.seldenor.databinding.ActivityPaymentWebviewBindingImpl;
import com.seldenor.databinding.ActivityPdfBindingImpl;
import com.seldenor.databinding.ActivityPhonePermissionBindingImpl;
import com.seldenor.databinding.ActivityPrivacyTabBindingImpl;
import com.seldenor.databinding.ActivityRateUsReviewBindingImpl;
import com.seldenor.databinding.ActivityRatingBarDialogBindingImpl;
import com.seldenor.databinding.ActivitySearchBindingImpl;
import com.seldenor.databinding.ActivityStrictfilterNewBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeGalleryBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeInputBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeScreenBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeSingleAlbumBindingImpl;
import com.seldenor.databinding.ActivityTrustbadgeTabsBindingImpl;
import com.seldenor.databinding.ActivityUnifiedSearchBindingImpl;
import com.seldenor.databinding.ActivityUpiWebviewBindingImpl;
import com.seldenor.databinding.ActivityVideoCallImtermedaiteBindingImpl;
import com.seldenor.databinding.ActivityVideoCallNotificationBindingImpl;
import com.seldenor.databinding.ActivityVideoTrimBindingImpl;
import com.seldenor.databinding.ActivityViewProfileNewBindingImpl;
import com.seldenor.databinding.ActivityWebAppsBindingImpl;
import com.seldenor.databinding.ActivityWhatsappNotificationBindingImpl;
import com.seldenor.databinding.AdapIdentityNotificationBannerBindingImpl;
import com.seldenor.databinding.AdapMailboxIdentityBadgeBindingImpl;
import com.seldenor.databinding.AdapMailboxRowBindingImpl;
import com.seldenor.databinding.AdapMbPendingHeaderBindingImpl;
import com.seldenor.databinding.AdapterNotesItemBindingImpl;
import com.seldenor.databinding.AwreplyAddphotoBindingImpl;
import com.seldenor.databinding.BadgeLoaderViewBindingImpl;
import com.seldenor.databinding.BadgeNextSetBindingImpl;
import com.seldenor.databinding.BadgePendingViewBindingImpl;
import com.seldenor.databinding.BadgeRejectedViewBindingImpl;
import com.seldenor.databinding.BadgeVerifiedViewBindingImpl;
import com.seldenor.databinding.BottomSheetGalleryBindingImpl;
import com.seldenor.databinding.CallHistoryLogItemBindingImpl;
import com.seldenor.databinding.CameraViewBindingImpl;
import com.seldenor.databinding.ConfirmeiPopupBindingImpl;
import com.seldenor.databinding.ContentAddcontextualpromoBindingImpl;
import com.seldenor.databinding.ContextualPromoBindingImpl;
import com.seldenor.databinding.ContextualPromoPopupBindingImpl;
import com.seldenor.databinding.CustomPopupAssistedBindingImpl;
import com.seldenor.databinding.DailyswipecardNewBindingImpl;
import com.seldenor.databinding.DashAdapterDailyRecommendsBindingImpl;
import com.seldenor.databinding.DashAdapterLoadingBindingImpl;
import com.seldenor.databinding.DashDrawerHeaderBindingImpl;
import com.seldenor.databinding.DashEmptySlotBindingImpl;
import com.seldenor.databinding.DashSlot07BindingImpl;
import com.seldenor.databinding.DashSlot0BindingImpl;
import com.seldenor.databinding.DashSlot3BindingImpl;
import com.seldenor.databinding.DashViewedMyProfileBindingImpl;
import com.seldenor.databinding.DashboardMenuHeaderBindingImpl;
import com.seldenor.databinding.DialogConfirmNewVideoBindingImpl;
import com.seldenor.databinding.DialogRecordVideoBindingImpl;
import com.seldenor.databinding.DoorstepCollectionStep1BindingImpl;
import com.seldenor.databinding.EiAcceptUndoBindingImpl;
import com.seldenor.databinding.EnEiAcceptUndoBindingImpl;
import com.seldenor.databinding.EnlargePhotoItemBindingImpl;
import com.seldenor.databinding.FbViewProfileLayBindingImpl;
import com.seldenor.databinding.FemaleSafetyBannerLayoutBindingImpl;
import com.seldenor.databinding.FragmentCameraV19BindingImpl;
import com.seldenor.databinding.FragmentCameraV21BindingImpl;
import com.seldenor.databinding.FragmentChooseElitePackagesBindingImpl;
import com.seldenor.databinding.FragmentChooseOneMonthBindingImpl;
import com.seldenor.databinding.FragmentDashboardBindingImpl;
import com.seldenor.databinding.FragmentEducationBadgeBindingImpl;
import com.seldenor.databinding.FragmentIdBadgeBindingImpl;
import com.seldenor.databinding.FragmentMobileBadgeBindingImpl;
import com.seldenor.databinding.FragmentNotificationBindingImpl;
import com.seldenor.databinding.FragmentNotificationFooterBindingImpl;
import com.seldenor.databinding.FragmentPhotoBadgeBindingImpl;
import com.seldenor.databinding.FragmentSalaryBadgeBindingImpl;
import com.seldenor.databinding.FragmentSocialBadgeBindingImpl;
import com.seldenor.databinding.FragmentVideoCommunicationIntiationPopupBindingImpl;
import com.seldenor.databinding.FragmentViewprofileBindingImpl;
import com.seldenor.databinding.FragmentWebAppsBindingImpl;
import com.seldenor.databinding.HeaderListItemBindingImpl;
import com.seldenor.databinding.HobbiesIntermedaiteBindingImpl;
import com.seldenor.databinding.HobbiesIntermediatepageNewBindingImpl;
import com.seldenor.databinding.HorizontalListviewItemBindingImpl;
import com.seldenor.databinding.InboxDeclinedAssistPromoBindingImpl;
import com.seldenor.databinding.InboxDeclinedPromoBindingImpl;
import com.seldenor.databinding.ListItemBindingImpl;
import com.seldenor.databinding.LoadMoreFooterBindingImpl;
import com.seldenor.databinding.LvMatchesTryAgainBindingImpl;
import com.seldenor.databinding.LvNoProfileEditPpBindingImpl;
import com.seldenor.databinding.MatchesCommUndoBindingImpl;
import com.seldenor.databinding.MatchesFragmentBindingImpl;
import com.seldenor.databinding.MatchesTabFragmentBindingImpl;
import com.seldenor.databinding.MobileverifyPopupBindingImpl;
import com.seldenor.databinding.MyToolbarNewBindingImpl;
import com.seldenor.databinding.NotificationPromoCardBindingImpl;
import com.seldenor.databinding.OnlineUserListItemBindingImpl;
import com.seldenor.databinding.PayProStickyBindingImpl;
import com.seldenor.databinding.PaymentAssistanceBindingImpl;
import com.seldenor.databinding.PaymentAssistanceRegBindingImpl;
import com.seldenor.databinding.PdfItemBindingImpl;
import com.seldenor.databinding.PrivacyRowViewBindingImpl;
import com.seldenor.databinding.PrivacyTabFragmentBindingImpl;
import com.seldenor.databinding.ReceiveVideoCallEditLayoutBindingImpl;
import com.seldenor.databinding.RegistrationFirstBindingImpl;
import com.seldenor.databinding.RegistrationFourthBindingImpl;
import com.seldenor.databinding.RegistrationLocationdetBindingImpl;
import com.seldenor.databinding.RegistrationSecondBindingImpl;
import com.seldenor.databinding.RegistrationThirdBindingImpl;
import com.seldenor.databinding.RowAllMatchesViewBindingImpl;
import com.seldenor.databinding.RowIdProofBindingImpl;
import com.seldenor.databinding.SlotExploreBindingImpl;
import com.seldenor.databinding.TemDashboardHeaderBindingImpl;
import com.seldenor.databinding.TemplateDahboardBindingImpl;
import com.seldenor.databinding.TemplateMatchesBindingImpl;
import com.seldenor.databinding.TemplatePaymentBindingImpl;
import com.seldenor.databinding.TemplateViewProfileBindingImpl;
import com.seldenor.databinding.TemplatesearchBindingImpl;
import com.seldenor.databinding.ToolbarDashboardBindingImpl;
import com.seldenor.databinding.ToolbarPromoDashboardBindingImpl;
import com.seldenor.databinding.TrustBadgeNotVerifiedLayBindingImpl;
import com.seldenor.databinding.TrustBadgeTabViewBindingImpl;
import com.seldenor.databinding.TryAgainScreenNewBindingImpl;
import com.seldenor.databinding.UiAddHoroMatchLayBindingImpl;
import com.seldenor.databinding.UiBottomSheetBindingImpl;
import com.seldenor.databinding.UiFragMailboxRefreshLayBindingImpl;
import com.seldenor.databinding.UiFragTabMailboxLayBindingImpl;
import com.seldenor.databinding.UnifiedBasicThreadviewNewBindingImpl;
import com.seldenor.databinding.VhEducationFilterBindingImpl;
import com.seldenor.databinding.VhEqualityQuestionsBindingImpl;
import com.seldenor.databinding.VhMailEndOfResultsBindingImpl;
import com.seldenor.databinding.VhMatchesFooterBindingImpl;
import com.seldenor.databinding.VhMatchesListBindingImpl;
import com.seldenor.databinding.VhMatchesTabBindingImpl;
import com.seldenor.databinding.VhMatchesTitleBindingImpl;
import com.seldenor.databinding.VhMatchesTitleContentBindingImpl;
import com.seldenor.databinding.VhMutualMatchBindingImpl;
import com.seldenor.databinding.VhNextSetBadgeBindingImpl;
import com.seldenor.databinding.VhOccupationMultiSelectBindingImpl;
import com.seldenor.databinding.VhPpawarenessBannerBindingImpl;
import com.seldenor.databinding.VhSimilarProfilesBindingImpl;
import com.seldenor.databinding.VhTrustBadgeAlbumBindingImpl;
import com.seldenor.databinding.VhTrustGalleryBindingImpl;
import com.seldenor.databinding.VhTrustGalleryGridBindingImpl;
import com.seldenor.databinding.VhTrustGalleryHorizontalBindingImpl;
import com.seldenor.databinding.VhUnifiedSearchBindingImpl;
import com.seldenor.databinding.VideoEiAcceptUndoBindingImpl;
import com.seldenor.databinding.ViewprofilePromoBindingImpl;
import com.seldenor.databinding.VpBannerLayoutBindingImpl;
import com.seldenor.databinding.VpDicsoverLayoutBindingImpl;
import com.seldenor.databinding.VpEqualityItemBindingImpl;
import com.seldenor.databinding.VpHeaderNewBindingImpl;
import com.seldenor.databinding.VpMavLayoutBindingImpl;
import com.seldenor.databinding.VpPhotoHeaderBindingImpl;
import com.seldenor.databinding.VpPhotoItemBindingImpl;
import com.seldenor.databinding.VpPiInfoBindingImpl;
import com.seldenor.databinding.VpPpHeaderBindingImpl;
import com.seldenor.databinding.VpPpInfoNewBindingImpl;
import com.seldenor.databinding.VpPrfmaylikeLayoutBindingImpl;
import com.seldenor.databinding.VpSecsubiconsBindingImpl;
import com.seldenor.databinding.VpSimilarprfLayoutBindingImpl;
import com.seldenor.databinding.VpSupEipmLayBindingImpl;
import com.seldenor.databinding.VpSupUnblkLayBindingImpl;
import com.seldenor.databinding.VpTrustbadgeItemBindingImpl;
import com.seldenor.databinding.WebappsTemplateBindingImpl;
import com.seldenor.databinding.WebviewTryAgainBindingImpl;
import com.seldenor.databinding.ActivitySplashScreenBindingImpl;
import com.seldenor.databinding.FragmentLoginSelectionBindingImpl;
import com.seldenor.databinding.FragmentLoginViaOtpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every instance behaves the same, because the class has no instance fields and shares the static
 * tables below. Registering one more layout takes four matching edits: a new LAYOUT_ constant with
 * an unused value, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that owns the
 * value's block of 50, and a key in InnerLayoutIdLookup equal to the tag string that case accepts.
 * Without the put, getDataBinder returns null for that layout. Without the case, it also returns
 * null even though the lookup succeeds. Without the key, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0. SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats only values above 0 as registered, so a layout mapped to 0
   * would look the same as one never registered. Id 1 computes block (1 - 1) / 50 = 0, so its case
   * must sit in internalGetViewDataBinding0, where it is the first one.
   */
  private static final int LAYOUT_ACTIVITYADDDETAILPOPUP = 1;

  /**
   * Each LAYOUT_ field is a private static final int set from a literal, which makes it a
   * compile-time constant that can serve as a case label. Values must stay unique. If two layouts
   * shared the value 2, a switch holding both labels would not compile. With only one label
   * present, the other layout's lookup would land on that case, fail its tag comparison and throw
   * IllegalArgumentException instead of binding.
   */
  private static final int LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE = 2;

  private static final int LAYOUT_ACTIVITYCALLHISTORYLOG = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCONTACTFILTERNEW = 5;

  private static final int LAYOUT_ACTIVITYCONTEXTUALPROMO = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILEPOPUP = 7;

  private static final int LAYOUT_ACTIVITYEDUCATIONFILTER = 8;

  private static final int LAYOUT_ACTIVITYENABLEMOREALERTS = 9;

  private static final int LAYOUT_ACTIVITYENLARGEPHOTO = 10;

  private static final int LAYOUT_ACTIVITYEQUALITYINTERMEDIATE = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 13;

  private static final int LAYOUT_ACTIVITYIDENTITYBADGELAY = 14;

  private static final int LAYOUT_ACTIVITYIMAGEPICK = 15;

  private static final int LAYOUT_ACTIVITYNOTES = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYPAYMENTOPTIONS = 18;

  private static final int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 19;

  private static final int LAYOUT_ACTIVITYPDF = 20;

  private static final int LAYOUT_ACTIVITYPHONEPERMISSION = 21;

  private static final int LAYOUT_ACTIVITYPRIVACYTAB = 22;

  private static final int LAYOUT_ACTIVITYRATEUSREVIEW = 23;

  private static final int LAYOUT_ACTIVITYRATINGBARDIALOG = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSTRICTFILTERNEW = 26;

  private static final int LAYOUT_ACTIVITYTRUSTBADGEGALLERY = 27;

  private static final int LAYOUT_ACTIVITYTRUSTBADGEINPUT = 28;

  private static final int LAYOUT_ACTIVITYTRUSTBADGESCREEN = 29;

  private static final int LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM = 30;

  private static final int LAYOUT_ACTIVITYTRUSTBADGETABS = 31;

  private static final int LAYOUT_ACTIVITYUNIFIEDSEARCH = 32;

  private static final int LAYOUT_ACTIVITYUPIWEBVIEW = 33;

  private static final int LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE = 34;

  private static final int LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION = 35;

  private static final int LAYOUT_ACTIVITYVIDEOTRIM = 36;

  private static final int LAYOUT_ACTIVITYVIEWPROFILENEW = 37;

  private static final int LAYOUT_ACTIVITYWEBAPPS = 38;

  private static final int LAYOUT_ACTIVITYWHATSAPPNOTIFICATION = 39;

  private static final int LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER = 40;

  private static final int LAYOUT_ADAPMAILBOXIDENTITYBADGE = 41;

  private static final int LAYOUT_ADAPMAILBOXROW = 42;

  private static final int LAYOUT_ADAPMBPENDINGHEADER = 43;

  private static final int LAYOUT_ADAPTERNOTESITEM = 44;

  private static final int LAYOUT_AWREPLYADDPHOTO = 45;

  private static final int LAYOUT_BADGELOADERVIEW = 46;

  private static final int LAYOUT_BADGENEXTSET = 47;

  private static final int LAYOUT_BADGEPENDINGVIEW = 48;

  private static final int LAYOUT_BADGEREJECTEDVIEW = 49;

  /**
   * 50 is the top of the first block, and its case closes internalGetViewDataBinding0. A case for
   * it written into the second helper would never be reached, because the dispatcher computes
   * block 0 for this value.
   */
  private static final int LAYOUT_BADGEVERIFIEDVIEW = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case is the first one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_BOTTOMSHEETGALLERY = 51;

  private static final int LAYOUT_CALLHISTORYLOGITEM = 52;

  private static final int LAYOUT_CAMERAVIEW = 53;

  private static final int LAYOUT_CONFIRMEIPOPUP = 54;

  private static final int LAYOUT_CONTENTADDCONTEXTUALPROMO = 55;

  private static final int LAYOUT_CONTEXTUALPROMO = 56;

  private static final int LAYOUT_CONTEXTUALPROMOPOPUP = 57;

  private static final int LAYOUT_CUSTOMPOPUPASSISTED = 58;

  private static final int LAYOUT_DAILYSWIPECARDNEW = 59;

  private static final int LAYOUT_DASHADAPTERDAILYRECOMMENDS = 60;

  /**
   * 61 is the last value before the one constant in this block that is declared out of numeric
   * order; the next declaration carries 68.
   */
  private static final int LAYOUT_DASHADAPTERLOADING = 61;

  /**
   * Declared between 61 and 62 but valued 68. Only the value matters for routing and matching. The
   * static put for dashboard_menu_header and its case in internalGetViewDataBinding1 both come
   * right after those for dash_viewed_my_profile, which holds 67.
   */
  private static final int LAYOUT_DASHBOARDMENUHEADER = 68;

  /**
   * Counting resumes at 62 right after the 68 above, and values 62 through 67 follow in sequence,
   * so the range 61 to 69 has no gap and no repeat.
   */
  private static final int LAYOUT_DASHDRAWERHEADER = 62;

  private static final int LAYOUT_DASHEMPTYSLOT = 63;

  private static final int LAYOUT_DASHSLOT0 = 64;

  private static final int LAYOUT_DASHSLOT07 = 65;

  private static final int LAYOUT_DASHSLOT3 = 66;

  private static final int LAYOUT_DASHVIEWEDMYPROFILE = 67;

  /**
   * 69 follows the 67 declared just above, because 68 was already used earlier in the list.
   */
  private static final int LAYOUT_DIALOGCONFIRMNEWVIDEO = 69;

  private static final int LAYOUT_DIALOGRECORDVIDEO = 70;

  private static final int LAYOUT_DOORSTEPCOLLECTIONSTEP1 = 71;

  private static final int LAYOUT_EIACCEPTUNDO = 72;

  private static final int LAYOUT_ENEIACCEPTUNDO = 73;

  private static final int LAYOUT_ENLARGEPHOTOITEM = 74;

  private static final int LAYOUT_FBVIEWPROFILELAY = 75;

  private static final int LAYOUT_FEMALESAFETYBANNERLAYOUT = 76;

  private static final int LAYOUT_FRAGMENTCAMERAV19 = 77;

  private static final int LAYOUT_FRAGMENTCAMERAV21 = 78;

  private static final int LAYOUT_FRAGMENTCHOOSEELITEPACKAGES = 79;

  private static final int LAYOUT_FRAGMENTCHOOSEONEMONTH = 80;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 81;

  private static final int LAYOUT_FRAGMENTEDUCATIONBADGE = 82;

  private static final int LAYOUT_FRAGMENTIDBADGE = 83;

  private static final int LAYOUT_FRAGMENTMOBILEBADGE = 84;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 85;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONFOOTER = 86;

  private static final int LAYOUT_FRAGMENTPHOTOBADGE = 87;

  private static final int LAYOUT_FRAGMENTSALARYBADGE = 88;

  private static final int LAYOUT_FRAGMENTSOCIALBADGE = 89;

  private static final int LAYOUT_FRAGMENTVIDEOCOMMUNICATIONINTIATIONPOPUP = 90;

  private static final int LAYOUT_FRAGMENTVIEWPROFILE = 91;

  private static final int LAYOUT_FRAGMENTWEBAPPS = 92;

  private static final int LAYOUT_HEADERLISTITEM = 93;

  private static final int LAYOUT_HOBBIESINTERMEDAITE = 94;

  private static final int LAYOUT_HOBBIESINTERMEDIATEPAGENEW = 95;

  private static final int LAYOUT_HORIZONTALLISTVIEWITEM = 96;

  private static final int LAYOUT_INBOXDECLINEDASSISTPROMO = 97;

  private static final int LAYOUT_INBOXDECLINEDPROMO = 98;

  private static final int LAYOUT_LISTITEM = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 is 99 / 50, which integer division truncates from
   * 1.98 to 1. That keeps it with internalGetViewDataBinding1, where load_more_footer is the final
   * case.
   */
  private static final int LAYOUT_LOADMOREFOOTER = 100;

  /**
   * 101 opens the third block, since (101 - 1) / 50 is exactly 2; its case is the first one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LVMATCHESTRYAGAIN = 101;

  private static final int LAYOUT_LVNOPROFILEEDITPP = 102;

  private static final int LAYOUT_MATCHESCOMMUNDO = 103;

  private static final int LAYOUT_MATCHESFRAGMENT = 104;

  private static final int LAYOUT_MATCHESTABFRAGMENT = 105;

  private static final int LAYOUT_MOBILEVERIFYPOPUP = 106;

  private static final int LAYOUT_MYTOOLBARNEW = 107;

  private static final int LAYOUT_NOTIFICATIONPROMOCARD = 108;

  private static final int LAYOUT_ONLINEUSERLISTITEM = 109;

  /**
   * 111 and 112 are declared before 110. The static put list and the cases of
   * internalGetViewDataBinding2 both order these three by value, with pay_pro_sticky first, so the
   * declaration order here has no effect.
   */
  private static final int LAYOUT_PAYMENTASSISTANCE = 111;

  private static final int LAYOUT_PAYMENTASSISTANCEREG = 112;

  /**
   * 110 fills the slot between 109 and 111, so every value from 101 to 150 is used exactly once.
   */
  private static final int LAYOUT_PAYPROSTICKY = 110;

  private static final int LAYOUT_PDFITEM = 113;

  private static final int LAYOUT_PRIVACYROWVIEW = 114;

  private static final int LAYOUT_PRIVACYTABFRAGMENT = 115;

  private static final int LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT = 116;

  private static final int LAYOUT_REGISTRATIONFIRST = 117;

  private static final int LAYOUT_REGISTRATIONFOURTH = 118;

  private static final int LAYOUT_REGISTRATIONLOCATIONDET = 119;

  private static final int LAYOUT_REGISTRATIONSECOND = 120;

  private static final int LAYOUT_REGISTRATIONTHIRD = 121;

  private static final int LAYOUT_ROWALLMATCHESVIEW = 122;

  private static final int LAYOUT_ROWIDPROOF = 123;

  private static final int LAYOUT_SLOTEXPLORE = 124;

  private static final int LAYOUT_TEMDASHBOARDHEADER = 125;

  private static final int LAYOUT_TEMPLATEDAHBOARD = 126;

  private static final int LAYOUT_TEMPLATEMATCHES = 127;

  private static final int LAYOUT_TEMPLATEPAYMENT = 128;

  private static final int LAYOUT_TEMPLATEVIEWPROFILE = 129;

  private static final int LAYOUT_TEMPLATESEARCH = 130;

  private static final int LAYOUT_TOOLBARDASHBOARD = 131;

  private static final int LAYOUT_TOOLBARPROMODASHBOARD = 132;

  private static final int LAYOUT_TRUSTBADGENOTVERIFIEDLAY = 133;

  private static final int LAYOUT_TRUSTBADGETABVIEW = 134;

  private static final int LAYOUT_TRYAGAINSCREENNEW = 135;

  private static final int LAYOUT_UIADDHOROMATCHLAY = 136;

  private static final int LAYOUT_UIBOTTOMSHEET = 137;

  private static final int LAYOUT_UIFRAGMAILBOXREFRESHLAY = 138;

  private static final int LAYOUT_UIFRAGTABMAILBOXLAY = 139;

  private static final int LAYOUT_UNIFIEDBASICTHREADVIEWNEW = 140;

  private static final int LAYOUT_VHEDUCATIONFILTER = 141;

  private static final int LAYOUT_VHEQUALITYQUESTIONS = 142;

  private static final int LAYOUT_VHMAILENDOFRESULTS = 143;

  private static final int LAYOUT_VHMATCHESFOOTER = 144;

  private static final int LAYOUT_VHMATCHESLIST = 145;

  private static final int LAYOUT_VHMATCHESTAB = 146;

  private static final int LAYOUT_VHMATCHESTITLE = 147;

  private static final int LAYOUT_VHMATCHESTITLECONTENT = 148;

  private static final int LAYOUT_VHMUTUALMATCH = 149;

  /**
   * 150 is the top of the third block: (150 - 1) / 50 truncates 2.98 to 2, so its case stays last
   * in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VHNEXTSETBADGE = 150;

  /**
   * 151 opens the fourth block, and every value from here through 181 must have its case in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VHOCCUPATIONMULTISELECT = 151;

  private static final int LAYOUT_VHPPAWARENESSBANNER = 152;

  private static final int LAYOUT_VHSIMILARPROFILES = 153;

  private static final int LAYOUT_VHTRUSTBADGEALBUM = 154;

  private static final int LAYOUT_VHTRUSTGALLERY = 155;

  private static final int LAYOUT_VHTRUSTGALLERYGRID = 156;

  private static final int LAYOUT_VHTRUSTGALLERYHORIZONTAL = 157;

  private static final int LAYOUT_VHUNIFIEDSEARCH = 158;

  private static final int LAYOUT_VIDEOEIACCEPTUNDO = 159;

  private static final int LAYOUT_VIEWPROFILEPROMO = 160;

  private static final int LAYOUT_VPBANNERLAYOUT = 161;

  private static final int LAYOUT_VPDICSOVERLAYOUT = 162;

  private static final int LAYOUT_VPEQUALITYITEM = 163;

  private static final int LAYOUT_VPHEADERNEW = 164;

  private static final int LAYOUT_VPMAVLAYOUT = 165;

  private static final int LAYOUT_VPPHOTOHEADER = 166;

  private static final int LAYOUT_VPPHOTOITEM = 167;

  private static final int LAYOUT_VPPIINFO = 168;

  private static final int LAYOUT_VPPPHEADER = 169;

  private static final int LAYOUT_VPPPINFONEW = 170;

  private static final int LAYOUT_VPPRFMAYLIKELAYOUT = 171;

  private static final int LAYOUT_VPSECSUBICONS = 172;

  private static final int LAYOUT_VPSIMILARPRFLAYOUT = 173;

  private static final int LAYOUT_VPSUPEIPMLAY = 174;

  private static final int LAYOUT_VPSUPUNBLKLAY = 175;

  private static final int LAYOUT_VPTRUSTBADGEITEM = 176;

  private static final int LAYOUT_WEBAPPSTEMPLATE = 177;

  /**
   * 178 is followed by 179 to 181, which belong to activity_splash_screen,
   * fragment_login_selection and fragment_login_via_otp. The other activity_ and fragment_ layouts
   * have much lower ids, but only the value decides routing, so these three still go to the fourth
   * block.
   */
  private static final int LAYOUT_WEBVIEWTRYAGAIN = 178;

  /**
   * 179 falls in block (179 - 1) / 50 = 3. Its case sits in internalGetViewDataBinding3 after
   * webview_try_again's, just as its put follows that layout's put in the static block.
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 179;

  /**
   * (180 - 1) / 50 is 179 / 50, which integer division truncates from 3.58 to 3.
   */
  private static final int LAYOUT_FRAGMENTLOGINSELECTION = 180;

  /**
   * 181 is the highest internal id in use. (181 - 1) / 50 is 180 / 50 = 3.6, which truncates to 3,
   * so even the top id stays inside the fourth helper's range.
   */
  private static final int LAYOUT_FRAGMENTLOGINVIAOTP = 181;

  /**
   * The initial capacity of 181 equals the number of layouts registered below and the highest
   * internal id. It is only a sizing hint, so a wrong value does not break lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(181);

  static {
    // The static block runs once, during class initialization, and the JVM finishes that before
    // any other thread can use the class, so every call to getDataBinder sees the full table. The
    // block must stay after the field's declaration because initializers run in textual order. A
    // put placed above it would either fail to compile as a forward reference or, through a
    // qualified name, hit a field that is still null. The keys are the R.layout values callers
    // pass as layoutId, and a second put with the same key would replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_detail_popup, LAYOUT_ACTIVITYADDDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_badge_full_screen_image, LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_history_log, LAYOUT_ACTIVITYCALLHISTORYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contactfilter_new, LAYOUT_ACTIVITYCONTACTFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contextual_promo, LAYOUT_ACTIVITYCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_popup, LAYOUT_ACTIVITYEDITPROFILEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_filter, LAYOUT_ACTIVITYEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_more_alerts, LAYOUT_ACTIVITYENABLEMOREALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enlarge_photo, LAYOUT_ACTIVITYENLARGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equality_intermediate, LAYOUT_ACTIVITYEQUALITYINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_badge_lay, LAYOUT_ACTIVITYIDENTITYBADGELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pick, LAYOUT_ACTIVITYIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_options, LAYOUT_ACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_webview, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_permission, LAYOUT_ACTIVITYPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_tab, LAYOUT_ACTIVITYPRIVACYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_us_review, LAYOUT_ACTIVITYRATEUSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_bar_dialog, LAYOUT_ACTIVITYRATINGBARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strictfilter_new, LAYOUT_ACTIVITYSTRICTFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_badge_gallery, LAYOUT_ACTIVITYTRUSTBADGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_badge_input, LAYOUT_ACTIVITYTRUSTBADGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_badge_screen, LAYOUT_ACTIVITYTRUSTBADGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_badge_single_album, LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trustbadge_tabs, LAYOUT_ACTIVITYTRUSTBADGETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unified_search, LAYOUT_ACTIVITYUNIFIEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upi_webview, LAYOUT_ACTIVITYUPIWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_imtermedaite, LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_notification, LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trim, LAYOUT_ACTIVITYVIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_profile_new, LAYOUT_ACTIVITYVIEWPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_apps, LAYOUT_ACTIVITYWEBAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp_notification, LAYOUT_ACTIVITYWHATSAPPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adap_identity_notification_banner, LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adap_mailbox_identity_badge, LAYOUT_ADAPMAILBOXIDENTITYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adap_mailbox_row, LAYOUT_ADAPMAILBOXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adap_mb_pending_header, LAYOUT_ADAPMBPENDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notes_item, LAYOUT_ADAPTERNOTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awreply_addphoto, LAYOUT_AWREPLYADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_loader_view, LAYOUT_BADGELOADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_next_set, LAYOUT_BADGENEXTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_pending_view, LAYOUT_BADGEPENDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_rejected_view, LAYOUT_BADGEREJECTEDVIEW);
    // The puts run in ascending internal id, so the nth put registers id n across the whole list.
    // This one, the 50th, ends the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_verified_view, LAYOUT_BADGEVERIFIEDVIEW);
    // The 51st put, and the first whose id routes to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gallery, LAYOUT_BOTTOMSHEETGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_history_log_item, LAYOUT_CALLHISTORYLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view, LAYOUT_CAMERAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmei_popup, LAYOUT_CONFIRMEIPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_addcontextualpromo, LAYOUT_CONTENTADDCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contextual_promo, LAYOUT_CONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contextual_promo_popup, LAYOUT_CONTEXTUALPROMOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_popup_assisted, LAYOUT_CUSTOMPOPUPASSISTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailyswipecard_new, LAYOUT_DAILYSWIPECARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_adapter_daily_recommends, LAYOUT_DASHADAPTERDAILYRECOMMENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_adapter_loading, LAYOUT_DASHADAPTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_drawer_header, LAYOUT_DASHDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_empty_slot, LAYOUT_DASHEMPTYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot0, LAYOUT_DASHSLOT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot07, LAYOUT_DASHSLOT07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot3, LAYOUT_DASHSLOT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_viewed_my_profile, LAYOUT_DASHVIEWEDMYPROFILE);
    // dashboard_menu_header is the 68th put and receives 68, in step with its position, even
    // though LAYOUT_DASHBOARDMENUHEADER is declared before LAYOUT_DASHDRAWERHEADER among the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_menu_header, LAYOUT_DASHBOARDMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_new_video, LAYOUT_DIALOGCONFIRMNEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_video, LAYOUT_DIALOGRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorstep_collection_step1, LAYOUT_DOORSTEPCOLLECTIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ei_accept_undo, LAYOUT_EIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.en_ei_accept_undo, LAYOUT_ENEIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enlarge_photo_item, LAYOUT_ENLARGEPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_view_profile_lay, LAYOUT_FBVIEWPROFILELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.female_safety_banner_layout, LAYOUT_FEMALESAFETYBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_v19, LAYOUT_FRAGMENTCAMERAV19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_v21, LAYOUT_FRAGMENTCAMERAV21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_elite_packages, LAYOUT_FRAGMENTCHOOSEELITEPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_one_month, LAYOUT_FRAGMENTCHOOSEONEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_education_badge, LAYOUT_FRAGMENTEDUCATIONBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_badge, LAYOUT_FRAGMENTIDBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_badge, LAYOUT_FRAGMENTMOBILEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_footer, LAYOUT_FRAGMENTNOTIFICATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_badge, LAYOUT_FRAGMENTPHOTOBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salary_badge, LAYOUT_FRAGMENTSALARYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_badge, LAYOUT_FRAGMENTSOCIALBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_communication_intiation_popup, LAYOUT_FRAGMENTVIDEOCOMMUNICATIONINTIATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewprofile, LAYOUT_FRAGMENTVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_apps, LAYOUT_FRAGMENTWEBAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_list_item, LAYOUT_HEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hobbies_intermedaite, LAYOUT_HOBBIESINTERMEDAITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hobbies_intermediatepage_new, LAYOUT_HOBBIESINTERMEDIATEPAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_listview_item, LAYOUT_HORIZONTALLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_declined_assist_promo, LAYOUT_INBOXDECLINEDASSISTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_declined_promo, LAYOUT_INBOXDECLINEDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    // The 100th put, which closes the second block of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_footer, LAYOUT_LOADMOREFOOTER);
    // The 101st put, the first handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_matches_try_again, LAYOUT_LVMATCHESTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lv_no_profile_edit_pp, LAYOUT_LVNOPROFILEEDITPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matches_comm_undo, LAYOUT_MATCHESCOMMUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matches_fragment, LAYOUT_MATCHESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matches_tab_fragment, LAYOUT_MATCHESTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobileverify_popup, LAYOUT_MOBILEVERIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_toolbar_new, LAYOUT_MYTOOLBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_promo_card, LAYOUT_NOTIFICATIONPROMOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_user_list_item, LAYOUT_ONLINEUSERLISTITEM);
    // pay_pro_sticky is registered before payment_assistance and gets 110, one below it. Put order
    // and id order agree here even though the two constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_pro_sticky, LAYOUT_PAYPROSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_assistance, LAYOUT_PAYMENTASSISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_assistance_reg, LAYOUT_PAYMENTASSISTANCEREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_item, LAYOUT_PDFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_row_view, LAYOUT_PRIVACYROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_tab_fragment, LAYOUT_PRIVACYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_video_call_edit_layout, LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_first, LAYOUT_REGISTRATIONFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fourth, LAYOUT_REGISTRATIONFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_locationdet, LAYOUT_REGISTRATIONLOCATIONDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_second, LAYOUT_REGISTRATIONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_third, LAYOUT_REGISTRATIONTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_all_matches_view, LAYOUT_ROWALLMATCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_id_proof, LAYOUT_ROWIDPROOF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slot_explore, LAYOUT_SLOTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tem_dashboard_header, LAYOUT_TEMDASHBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_dahboard, LAYOUT_TEMPLATEDAHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_matches, LAYOUT_TEMPLATEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_payment, LAYOUT_TEMPLATEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_view_profile, LAYOUT_TEMPLATEVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templatesearch, LAYOUT_TEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_dashboard, LAYOUT_TOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_promo_dashboard, LAYOUT_TOOLBARPROMODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_badge_not_verified_lay, LAYOUT_TRUSTBADGENOTVERIFIEDLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_badge_tab_view, LAYOUT_TRUSTBADGETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.try_again_screen_new, LAYOUT_TRYAGAINSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_add_horo_match_lay, LAYOUT_UIADDHOROMATCHLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_bottom_sheet, LAYOUT_UIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_frag_mailbox_refresh_lay, LAYOUT_UIFRAGMAILBOXREFRESHLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_frag_tab_mailbox_lay, LAYOUT_UIFRAGTABMAILBOXLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_basic_threadview_new, LAYOUT_UNIFIEDBASICTHREADVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_education_filter, LAYOUT_VHEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_equality_questions, LAYOUT_VHEQUALITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_mail_end_of_results, LAYOUT_VHMAILENDOFRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_matches_footer, LAYOUT_VHMATCHESFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_matches_list, LAYOUT_VHMATCHESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_matches_tab, LAYOUT_VHMATCHESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_matches_title, LAYOUT_VHMATCHESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_matches_title_content, LAYOUT_VHMATCHESTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_mutual_match, LAYOUT_VHMUTUALMATCH);
    // vh_next_set_badge, the 150th put, is the last id of the third block; the next put starts the
    // fourth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_next_set_badge, LAYOUT_VHNEXTSETBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_occupation_multi_select, LAYOUT_VHOCCUPATIONMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_ppawareness_banner, LAYOUT_VHPPAWARENESSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_similar_profiles, LAYOUT_VHSIMILARPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_badge_album, LAYOUT_VHTRUSTBADGEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_gallery, LAYOUT_VHTRUSTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_gallery_grid, LAYOUT_VHTRUSTGALLERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_gallery_horizontal, LAYOUT_VHTRUSTGALLERYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_unified_search, LAYOUT_VHUNIFIEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_ei_accept_undo, LAYOUT_VIDEOEIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewprofile_promo, LAYOUT_VIEWPROFILEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_banner_layout, LAYOUT_VPBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_dicsover_layout, LAYOUT_VPDICSOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_equality_item, LAYOUT_VPEQUALITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_header_new, LAYOUT_VPHEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_mav_layout, LAYOUT_VPMAVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_photo_header, LAYOUT_VPPHOTOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_photo_item, LAYOUT_VPPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_pi_info, LAYOUT_VPPIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_pp_header, LAYOUT_VPPPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_pp_info_new, LAYOUT_VPPPINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_prfmaylike_layout, LAYOUT_VPPRFMAYLIKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_secsubicons, LAYOUT_VPSECSUBICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_similarprf_layout, LAYOUT_VPSIMILARPRFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_sup_eipm_lay, LAYOUT_VPSUPEIPMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_sup_unblk_lay, LAYOUT_VPSUPUNBLKLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_trustbadge_item, LAYOUT_VPTRUSTBADGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webapps_template, LAYOUT_WEBAPPSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_try_again, LAYOUT_WEBVIEWTRYAGAIN);
    // The final three puts give activity_splash_screen, fragment_login_selection and
    // fragment_login_via_otp the ids 179, 180 and 181. SparseIntArray keeps its keys sorted no
    // matter what order put is called in, so placing them last has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_selection, LAYOUT_FRAGMENTLOGINSELECTION);
    // After this put the table holds 181 pairs. Removing any put raises no error: getDataBinder
    // just returns null for that layout, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_via_otp, LAYOUT_FRAGMENTLOGINVIAOTP);
  }

  /**
   * Builds the binding for internal ids 1 to 50. internalId is the value read from
   * INTERNAL_LAYOUT_ID_LOOKUP, not the layoutId the caller gave, and getDataBinder has already
   * checked tag for null. A matched case either returns a new binding or throws, so no case falls
   * through into the next. The final return null is reached only for an id with no case in this
   * switch.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch has 50 labels, one for each value from 1 to 50, and no default, so any other
    // value skips every case.
    switch(internalId) {
      // Every case in the four helpers has this shape: compare the tag with one fixed string,
      // construct one BindingImpl class on a match, otherwise throw. Adding a layout means copying
      // the shape and changing three things: the tag string, the class and the layout name in the
      // message. All three must agree with the new layout.
      case  LAYOUT_ACTIVITYADDDETAILPOPUP: {
        // The literal is the receiver of equals, so a tag of any type can be passed. An Integer,
        // or any object that is not this exact String, compares unequal and leads to the throw
        // below. The match is exact and case-sensitive, with no trimming.
        if ("layout/activity_add_detail_popup_0".equals(tag)) {
          // component and view go to the constructor unchanged, and the new object is returned at
          // once. Each call builds a fresh binding, and nothing is cached between calls.
          return new ActivityAddDetailPopupBindingImpl(component, view);
        }
        // Concatenation renders tag with its toString. Suppose a caller passes the layoutId of
        // activity_add_detail_popup for a view inflated from activity_notes. The message then
        // reads: The tag for activity_add_detail_popup is invalid. Received:
        // layout/activity_notes_0.
        throw new IllegalArgumentException("The tag for activity_add_detail_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE: {
        if ("layout/activity_badge_full_screen_image_0".equals(tag)) {
          return new ActivityBadgeFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_badge_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLHISTORYLOG: {
        if ("layout/activity_call_history_log_0".equals(tag)) {
          return new ActivityCallHistoryLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_history_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_changepassword_0".equals(tag)) {
          return new ActivityChangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTFILTERNEW: {
        if ("layout/activity_contactfilter_new_0".equals(tag)) {
          return new ActivityContactfilterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contactfilter_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTEXTUALPROMO: {
        if ("layout/activity_contextual_promo_0".equals(tag)) {
          return new ActivityContextualPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contextual_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILEPOPUP: {
        if ("layout/activity_edit_profile_popup_0".equals(tag)) {
          return new ActivityEditProfilePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDUCATIONFILTER: {
        if ("layout/activity_education_filter_0".equals(tag)) {
          return new ActivityEducationFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_education_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENABLEMOREALERTS: {
        if ("layout/activity_enable_more_alerts_0".equals(tag)) {
          return new ActivityEnableMoreAlertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enable_more_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENLARGEPHOTO: {
        if ("layout/activity_enlarge_photo_0".equals(tag)) {
          return new ActivityEnlargePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enlarge_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUALITYINTERMEDIATE: {
        if ("layout/activity_equality_intermediate_0".equals(tag)) {
          return new ActivityEqualityIntermediateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equality_intermediate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
        if ("layout/activity_full_screen_image_0".equals(tag)) {
          return new ActivityFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYBADGELAY: {
        if ("layout/activity_identity_badge_lay_0".equals(tag)) {
          return new ActivityIdentityBadgeLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_badge_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPICK: {
        if ("layout/activity_image_pick_0".equals(tag)) {
          return new ActivityImagePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTES: {
        if ("layout/activity_notes_0".equals(tag)) {
          return new ActivityNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTOPTIONS: {
        if ("layout/activity_payment_options_0".equals(tag)) {
          return new ActivityPaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
        if ("layout/activity_payment_webview_0".equals(tag)) {
          return new ActivityPaymentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEPERMISSION: {
        if ("layout/activity_phone_permission_0".equals(tag)) {
          return new ActivityPhonePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYTAB: {
        if ("layout/activity_privacy_tab_0".equals(tag)) {
          return new ActivityPrivacyTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATEUSREVIEW: {
        if ("layout/activity_rate_us_review_0".equals(tag)) {
          return new ActivityRateUsReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rate_us_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATINGBARDIALOG: {
        if ("layout/activity_rating_bar_dialog_0".equals(tag)) {
          return new ActivityRatingBarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_bar_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRICTFILTERNEW: {
        if ("layout/activity_strictfilter_new_0".equals(tag)) {
          return new ActivityStrictfilterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strictfilter_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTBADGEGALLERY: {
        if ("layout/activity_trust_badge_gallery_0".equals(tag)) {
          return new ActivityTrustBadgeGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_badge_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTBADGEINPUT: {
        if ("layout/activity_trust_badge_input_0".equals(tag)) {
          return new ActivityTrustBadgeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_badge_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTBADGESCREEN: {
        if ("layout/activity_trust_badge_screen_0".equals(tag)) {
          return new ActivityTrustBadgeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_badge_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM: {
        if ("layout/activity_trust_badge_single_album_0".equals(tag)) {
          return new ActivityTrustBadgeSingleAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_badge_single_album is invalid. Received: " + tag);
      }
      // This tag spells trustbadge as one word, while the four cases above use trust_badge.
      // Because the comparison is exact, each string has to follow its layout's own name letter
      // for letter.
      case  LAYOUT_ACTIVITYTRUSTBADGETABS: {
        if ("layout/activity_trustbadge_tabs_0".equals(tag)) {
          return new ActivityTrustbadgeTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trustbadge_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNIFIEDSEARCH: {
        if ("layout/activity_unified_search_0".equals(tag)) {
          return new ActivityUnifiedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unified_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPIWEBVIEW: {
        if ("layout/activity_upi_webview_0".equals(tag)) {
          return new ActivityUpiWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upi_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE: {
        if ("layout/activity_video_call_imtermedaite_0".equals(tag)) {
          return new ActivityVideoCallImtermedaiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call_imtermedaite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION: {
        if ("layout/activity_video_call_notification_0".equals(tag)) {
          return new ActivityVideoCallNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTRIM: {
        if ("layout/activity_video_trim_0".equals(tag)) {
          return new ActivityVideoTrimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWPROFILENEW: {
        if ("layout/activity_view_profile_new_0".equals(tag)) {
          return new ActivityViewProfileNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_profile_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBAPPS: {
        if ("layout/activity_web_apps_0".equals(tag)) {
          return new ActivityWebAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATSAPPNOTIFICATION: {
        if ("layout/activity_whatsapp_notification_0".equals(tag)) {
          return new ActivityWhatsappNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whatsapp_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER: {
        if ("layout/adap_identity_notification_banner_0".equals(tag)) {
          return new AdapIdentityNotificationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adap_identity_notification_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPMAILBOXIDENTITYBADGE: {
        if ("layout/adap_mailbox_identity_badge_0".equals(tag)) {
          return new AdapMailboxIdentityBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adap_mailbox_identity_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPMAILBOXROW: {
        if ("layout/adap_mailbox_row_0".equals(tag)) {
          return new AdapMailboxRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adap_mailbox_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPMBPENDINGHEADER: {
        if ("layout/adap_mb_pending_header_0".equals(tag)) {
          return new AdapMbPendingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adap_mb_pending_header is invalid. Received: " + tag);
      }
      // adapter_notes_item has no prefix relation with the adap_ cases above. Each case tests its
      // own full string, so views from layouts with similar names never satisfy each other's
      // comparisons.
      case  LAYOUT_ADAPTERNOTESITEM: {
        if ("layout/adapter_notes_item_0".equals(tag)) {
          return new AdapterNotesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notes_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AWREPLYADDPHOTO: {
        if ("layout/awreply_addphoto_0".equals(tag)) {
          return new AwreplyAddphotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for awreply_addphoto is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGELOADERVIEW: {
        if ("layout/badge_loader_view_0".equals(tag)) {
          return new BadgeLoaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_loader_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGENEXTSET: {
        if ("layout/badge_next_set_0".equals(tag)) {
          return new BadgeNextSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_next_set is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEPENDINGVIEW: {
        if ("layout/badge_pending_view_0".equals(tag)) {
          return new BadgePendingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_pending_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEREJECTEDVIEW: {
        if ("layout/badge_rejected_view_0".equals(tag)) {
          return new BadgeRejectedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_rejected_view is invalid. Received: " + tag);
      }
      // Id 50 is the last case here; id 51 onward belongs to internalGetViewDataBinding1.
      case  LAYOUT_BADGEVERIFIEDVIEW: {
        if ("layout/badge_verified_view_0".equals(tag)) {
          return new BadgeVerifiedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_verified_view is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because it sends this helper only ids 1 to 50 and
    // each of them has a case. The statement is still required. The switch has no default, so
    // without it the method could end without returning a value and would not compile.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, covering ids 51 to 100. Each of the four helpers
   * holds one block of at most 50 cases, and getDataBinder calls exactly one of them per lookup.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Fifty labels, 51 through 100, each present once.
    switch(internalId) {
      // Id 51, the first case of this block.
      case  LAYOUT_BOTTOMSHEETGALLERY: {
        if ("layout/bottom_sheet_gallery_0".equals(tag)) {
          return new BottomSheetGalleryBindingImpl(component, view);
        }
        // The message names the layout this case expects, not the one the view came from. The
        // Received part prints the view's actual tag, which shows which layout really produced the
        // view.
        throw new IllegalArgumentException("The tag for bottom_sheet_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLHISTORYLOGITEM: {
        if ("layout/call_history_log_item_0".equals(tag)) {
          return new CallHistoryLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_history_log_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAVIEW: {
        if ("layout/camera_view_0".equals(tag)) {
          return new CameraViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMEIPOPUP: {
        if ("layout/confirmei_popup_0".equals(tag)) {
          return new ConfirmeiPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmei_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTADDCONTEXTUALPROMO: {
        if ("layout/content_addcontextualpromo_0".equals(tag)) {
          return new ContentAddcontextualpromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_addcontextualpromo is invalid. Received: " + tag);
      }
      // contextual_promo and contextual_promo_popup are distinct cases, 56 and 57, with distinct
      // tags. A view tagged layout/contextual_promo_popup_0 never passes this comparison, because
      // equals tests the whole string, not a prefix.
      case  LAYOUT_CONTEXTUALPROMO: {
        if ("layout/contextual_promo_0".equals(tag)) {
          return new ContextualPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contextual_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTUALPROMOPOPUP: {
        if ("layout/contextual_promo_popup_0".equals(tag)) {
          return new ContextualPromoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contextual_promo_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPOPUPASSISTED: {
        if ("layout/custom_popup_assisted_0".equals(tag)) {
          return new CustomPopupAssistedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_popup_assisted is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYSWIPECARDNEW: {
        if ("layout/dailyswipecard_new_0".equals(tag)) {
          return new DailyswipecardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dailyswipecard_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHADAPTERDAILYRECOMMENDS: {
        if ("layout/dash_adapter_daily_recommends_0".equals(tag)) {
          return new DashAdapterDailyRecommendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_adapter_daily_recommends is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHADAPTERLOADING: {
        if ("layout/dash_adapter_loading_0".equals(tag)) {
          return new DashAdapterLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_adapter_loading is invalid. Received: " + tag);
      }
      // Id 62. Java picks a switch case by value, not by position, so case order never changes
      // which case runs. Here it follows value order anyway, with 68 placed after 67 below.
      case  LAYOUT_DASHDRAWERHEADER: {
        if ("layout/dash_drawer_header_0".equals(tag)) {
          return new DashDrawerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_drawer_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHEMPTYSLOT: {
        if ("layout/dash_empty_slot_0".equals(tag)) {
          return new DashEmptySlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_empty_slot is invalid. Received: " + tag);
      }
      // dash_slot0 and dash_slot07 in the next case differ only in their trailing digits. Their
      // tags, layout/dash_slot0_0 and layout/dash_slot07_0, are different strings, so each view
      // matches only its own case.
      case  LAYOUT_DASHSLOT0: {
        if ("layout/dash_slot0_0".equals(tag)) {
          return new DashSlot0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_slot0 is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHSLOT07: {
        if ("layout/dash_slot07_0".equals(tag)) {
          return new DashSlot07BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_slot07 is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHSLOT3: {
        if ("layout/dash_slot3_0".equals(tag)) {
          return new DashSlot3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_slot3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHVIEWEDMYPROFILE: {
        if ("layout/dash_viewed_my_profile_0".equals(tag)) {
          return new DashViewedMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dash_viewed_my_profile is invalid. Received: " + tag);
      }
      // Id 68 sits here by value, after 67, even though its constant is declared before 62 among
      // the fields.
      case  LAYOUT_DASHBOARDMENUHEADER: {
        if ("layout/dashboard_menu_header_0".equals(tag)) {
          return new DashboardMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_menu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMNEWVIDEO: {
        if ("layout/dialog_confirm_new_video_0".equals(tag)) {
          return new DialogConfirmNewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_new_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDVIDEO: {
        if ("layout/dialog_record_video_0".equals(tag)) {
          return new DialogRecordVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORSTEPCOLLECTIONSTEP1: {
        if ("layout/doorstep_collection_step1_0".equals(tag)) {
          return new DoorstepCollectionStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorstep_collection_step1 is invalid. Received: " + tag);
      }
      // ei_accept_undo, en_ei_accept_undo and, in the fourth helper, video_ei_accept_undo are
      // three layouts with ids 72, 73 and 159 and three BindingImpl classes. Their tags overlap in
      // text but not as whole strings.
      case  LAYOUT_EIACCEPTUNDO: {
        if ("layout/ei_accept_undo_0".equals(tag)) {
          return new EiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ei_accept_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_ENEIACCEPTUNDO: {
        if ("layout/en_ei_accept_undo_0".equals(tag)) {
          return new EnEiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for en_ei_accept_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_ENLARGEPHOTOITEM: {
        if ("layout/enlarge_photo_item_0".equals(tag)) {
          return new EnlargePhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enlarge_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBVIEWPROFILELAY: {
        if ("layout/fb_view_profile_lay_0".equals(tag)) {
          return new FbViewProfileLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_view_profile_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_FEMALESAFETYBANNERLAYOUT: {
        if ("layout/female_safety_banner_layout_0".equals(tag)) {
          return new FemaleSafetyBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for female_safety_banner_layout is invalid. Received: " + tag);
      }
      // fragment_camera_v19 and fragment_camera_v21 are two separate layouts here, ids 77 and 78,
      // each with its own tag and BindingImpl class. This mapper does not choose between them; it
      // builds whichever one layoutId names.
      case  LAYOUT_FRAGMENTCAMERAV19: {
        if ("layout/fragment_camera_v19_0".equals(tag)) {
          return new FragmentCameraV19BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_v19 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAV21: {
        if ("layout/fragment_camera_v21_0".equals(tag)) {
          return new FragmentCameraV21BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_v21 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEELITEPACKAGES: {
        if ("layout/fragment_choose_elite_packages_0".equals(tag)) {
          return new FragmentChooseElitePackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_elite_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEONEMONTH: {
        if ("layout/fragment_choose_one_month_0".equals(tag)) {
          return new FragmentChooseOneMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_one_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDUCATIONBADGE: {
        if ("layout/fragment_education_badge_0".equals(tag)) {
          return new FragmentEducationBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_education_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDBADGE: {
        if ("layout/fragment_id_badge_0".equals(tag)) {
          return new FragmentIdBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILEBADGE: {
        if ("layout/fragment_mobile_badge_0".equals(tag)) {
          return new FragmentMobileBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONFOOTER: {
        if ("layout/fragment_notification_footer_0".equals(tag)) {
          return new FragmentNotificationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOBADGE: {
        if ("layout/fragment_photo_badge_0".equals(tag)) {
          return new FragmentPhotoBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALARYBADGE: {
        if ("layout/fragment_salary_badge_0".equals(tag)) {
          return new FragmentSalaryBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salary_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALBADGE: {
        if ("layout/fragment_social_badge_0".equals(tag)) {
          return new FragmentSocialBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCOMMUNICATIONINTIATIONPOPUP: {
        if ("layout/fragment_video_communication_intiation_popup_0".equals(tag)) {
          return new FragmentVideoCommunicationIntiationPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_communication_intiation_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPROFILE: {
        if ("layout/fragment_viewprofile_0".equals(tag)) {
          return new FragmentViewprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBAPPS: {
        if ("layout/fragment_web_apps_0".equals(tag)) {
          return new FragmentWebAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLISTITEM: {
        if ("layout/header_list_item_0".equals(tag)) {
          return new HeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_list_item is invalid. Received: " + tag);
      }
      // hobbies_intermedaite and hobbies_intermediatepage_new are spelled differently and are
      // separate layouts, 94 and 95. A tag must copy its layout name exactly as written, including
      // intermedaite.
      case  LAYOUT_HOBBIESINTERMEDAITE: {
        if ("layout/hobbies_intermedaite_0".equals(tag)) {
          return new HobbiesIntermedaiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hobbies_intermedaite is invalid. Received: " + tag);
      }
      case  LAYOUT_HOBBIESINTERMEDIATEPAGENEW: {
        if ("layout/hobbies_intermediatepage_new_0".equals(tag)) {
          return new HobbiesIntermediatepageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hobbies_intermediatepage_new is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLISTVIEWITEM: {
        if ("layout/horizontal_listview_item_0".equals(tag)) {
          return new HorizontalListviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_listview_item is invalid. Received: " + tag);
      }
      // inbox_declined_assist_promo (97) and inbox_declined_promo (98) each need their exact tag.
      // The extra word in one string does not let either match the other's views.
      case  LAYOUT_INBOXDECLINEDASSISTPROMO: {
        if ("layout/inbox_declined_assist_promo_0".equals(tag)) {
          return new InboxDeclinedAssistPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_declined_assist_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXDECLINEDPROMO: {
        if ("layout/inbox_declined_promo_0".equals(tag)) {
          return new InboxDeclinedPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_declined_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM: {
        if ("layout/list_item_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
      }
      // Id 100, the final case of this helper.
      case  LAYOUT_LOADMOREFOOTER: {
        if ("layout/load_more_footer_0".equals(tag)) {
          return new LoadMoreFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_footer is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because it sends this helper only ids 51 to 100. It
    // is required because the switch has no default.
    return null;
  }

  /**
   * Same contract again, for ids 101 to 150.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Fifty labels, 101 through 150.
    switch(internalId) {
      // Id 101, first of the third block.
      case  LAYOUT_LVMATCHESTRYAGAIN: {
        if ("layout/lv_matches_try_again_0".equals(tag)) {
          return new LvMatchesTryAgainBindingImpl(component, view);
        }
        // As in the other helpers, a wrong tag throws rather than returning null. For the ids
        // registered here, a null result from getDataBinder therefore means an unregistered layout
        // and never a tag mismatch.
        throw new IllegalArgumentException("The tag for lv_matches_try_again is invalid. Received: " + tag);
      }
      case  LAYOUT_LVNOPROFILEEDITPP: {
        if ("layout/lv_no_profile_edit_pp_0".equals(tag)) {
          return new LvNoProfileEditPpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_no_profile_edit_pp is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHESCOMMUNDO: {
        if ("layout/matches_comm_undo_0".equals(tag)) {
          return new MatchesCommUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matches_comm_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHESFRAGMENT: {
        if ("layout/matches_fragment_0".equals(tag)) {
          return new MatchesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matches_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHESTABFRAGMENT: {
        if ("layout/matches_tab_fragment_0".equals(tag)) {
          return new MatchesTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matches_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOBILEVERIFYPOPUP: {
        if ("layout/mobileverify_popup_0".equals(tag)) {
          return new MobileverifyPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobileverify_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_MYTOOLBARNEW: {
        if ("layout/my_toolbar_new_0".equals(tag)) {
          return new MyToolbarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_toolbar_new is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONPROMOCARD: {
        if ("layout/notification_promo_card_0".equals(tag)) {
          return new NotificationPromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_promo_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ONLINEUSERLISTITEM: {
        if ("layout/online_user_list_item_0".equals(tag)) {
          return new OnlineUserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_user_list_item is invalid. Received: " + tag);
      }
      // Id 110 comes before 111 and 112 in this switch, following the values rather than the
      // declaration order of the constants.
      case  LAYOUT_PAYPROSTICKY: {
        if ("layout/pay_pro_sticky_0".equals(tag)) {
          return new PayProStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_pro_sticky is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTASSISTANCE: {
        if ("layout/payment_assistance_0".equals(tag)) {
          return new PaymentAssistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_assistance is invalid. Received: " + tag);
      }
      // payment_assistance_reg is its own layout with id 112. The shorter tag
      // layout/payment_assistance_0 in the case above does not match views from it.
      case  LAYOUT_PAYMENTASSISTANCEREG: {
        if ("layout/payment_assistance_reg_0".equals(tag)) {
          return new PaymentAssistanceRegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_assistance_reg is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFITEM: {
        if ("layout/pdf_item_0".equals(tag)) {
          return new PdfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYROWVIEW: {
        if ("layout/privacy_row_view_0".equals(tag)) {
          return new PrivacyRowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_row_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYTABFRAGMENT: {
        if ("layout/privacy_tab_fragment_0".equals(tag)) {
          return new PrivacyTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT: {
        if ("layout/receive_video_call_edit_layout_0".equals(tag)) {
          return new ReceiveVideoCallEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receive_video_call_edit_layout is invalid. Received: " + tag);
      }
      // The five registration layouts have ids 117 to 121 in the order first, fourth, locationdet,
      // second, third. In this code those numbers serve only to pick a case.
      case  LAYOUT_REGISTRATIONFIRST: {
        if ("layout/registration_first_0".equals(tag)) {
          return new RegistrationFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_first is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFOURTH: {
        if ("layout/registration_fourth_0".equals(tag)) {
          return new RegistrationFourthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fourth is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONLOCATIONDET: {
        if ("layout/registration_locationdet_0".equals(tag)) {
          return new RegistrationLocationdetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_locationdet is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONSECOND: {
        if ("layout/registration_second_0".equals(tag)) {
          return new RegistrationSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_second is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONTHIRD: {
        if ("layout/registration_third_0".equals(tag)) {
          return new RegistrationThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_third is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALLMATCHESVIEW: {
        if ("layout/row_all_matches_view_0".equals(tag)) {
          return new RowAllMatchesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_matches_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIDPROOF: {
        if ("layout/row_id_proof_0".equals(tag)) {
          return new RowIdProofBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_id_proof is invalid. Received: " + tag);
      }
      case  LAYOUT_SLOTEXPLORE: {
        if ("layout/slot_explore_0".equals(tag)) {
          return new SlotExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_explore is invalid. Received: " + tag);
      }
      // tem_dashboard_header (125) and template_dahboard (126) are unrelated cases. The second
      // keeps the spelling dahboard, and its tag string does too.
      case  LAYOUT_TEMDASHBOARDHEADER: {
        if ("layout/tem_dashboard_header_0".equals(tag)) {
          return new TemDashboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tem_dashboard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEDAHBOARD: {
        if ("layout/template_dahboard_0".equals(tag)) {
          return new TemplateDahboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dahboard is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEMATCHES: {
        if ("layout/template_matches_0".equals(tag)) {
          return new TemplateMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_matches is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPAYMENT: {
        if ("layout/template_payment_0".equals(tag)) {
          return new TemplatePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEVIEWPROFILE: {
        if ("layout/template_view_profile_0".equals(tag)) {
          return new TemplateViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_view_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESEARCH: {
        if ("layout/templatesearch_0".equals(tag)) {
          return new TemplatesearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templatesearch is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDASHBOARD: {
        if ("layout/toolbar_dashboard_0".equals(tag)) {
          return new ToolbarDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPROMODASHBOARD: {
        if ("layout/toolbar_promo_dashboard_0".equals(tag)) {
          return new ToolbarPromoDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_promo_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUSTBADGENOTVERIFIEDLAY: {
        if ("layout/trust_badge_not_verified_lay_0".equals(tag)) {
          return new TrustBadgeNotVerifiedLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trust_badge_not_verified_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUSTBADGETABVIEW: {
        if ("layout/trust_badge_tab_view_0".equals(tag)) {
          return new TrustBadgeTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trust_badge_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TRYAGAINSCREENNEW: {
        if ("layout/try_again_screen_new_0".equals(tag)) {
          return new TryAgainScreenNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for try_again_screen_new is invalid. Received: " + tag);
      }
      case  LAYOUT_UIADDHOROMATCHLAY: {
        if ("layout/ui_add_horo_match_lay_0".equals(tag)) {
          return new UiAddHoroMatchLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_add_horo_match_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_UIBOTTOMSHEET: {
        if ("layout/ui_bottom_sheet_0".equals(tag)) {
          return new UiBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_UIFRAGMAILBOXREFRESHLAY: {
        if ("layout/ui_frag_mailbox_refresh_lay_0".equals(tag)) {
          return new UiFragMailboxRefreshLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_frag_mailbox_refresh_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_UIFRAGTABMAILBOXLAY: {
        if ("layout/ui_frag_tab_mailbox_lay_0".equals(tag)) {
          return new UiFragTabMailboxLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_frag_tab_mailbox_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_UNIFIEDBASICTHREADVIEWNEW: {
        if ("layout/unified_basic_threadview_new_0".equals(tag)) {
          return new UnifiedBasicThreadviewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unified_basic_threadview_new is invalid. Received: " + tag);
      }
      // vh_education_filter (141) and activity_education_filter (8, in the first helper) are
      // different layouts with different classes. Sharing words in their names gives them no
      // shared case.
      case  LAYOUT_VHEDUCATIONFILTER: {
        if ("layout/vh_education_filter_0".equals(tag)) {
          return new VhEducationFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_education_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEQUALITYQUESTIONS: {
        if ("layout/vh_equality_questions_0".equals(tag)) {
          return new VhEqualityQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_equality_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMAILENDOFRESULTS: {
        if ("layout/vh_mail_end_of_results_0".equals(tag)) {
          return new VhMailEndOfResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_mail_end_of_results is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMATCHESFOOTER: {
        if ("layout/vh_matches_footer_0".equals(tag)) {
          return new VhMatchesFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_matches_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMATCHESLIST: {
        if ("layout/vh_matches_list_0".equals(tag)) {
          return new VhMatchesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_matches_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMATCHESTAB: {
        if ("layout/vh_matches_tab_0".equals(tag)) {
          return new VhMatchesTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_matches_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMATCHESTITLE: {
        if ("layout/vh_matches_title_0".equals(tag)) {
          return new VhMatchesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_matches_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMATCHESTITLECONTENT: {
        if ("layout/vh_matches_title_content_0".equals(tag)) {
          return new VhMatchesTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_matches_title_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMUTUALMATCH: {
        if ("layout/vh_mutual_match_0".equals(tag)) {
          return new VhMutualMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_mutual_match is invalid. Received: " + tag);
      }
      // Id 150 ends this helper; 151 goes to internalGetViewDataBinding3.
      case  LAYOUT_VHNEXTSETBADGE: {
        if ("layout/vh_next_set_badge_0".equals(tag)) {
          return new VhNextSetBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_next_set_badge is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line for ids 101 to 150, since all of them have cases
    // above.
    return null;
  }

  /**
   * Handles internal ids 151–181, which is bucket 3. It is the last bucket, so it is only partly
   * filled (28 of 50). A new layout numbered 179–200 would belong here. One numbered 201 or higher
   * would need a fifth helper and a case 4 in the dispatcher.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Thirty-one labels, 151 through 181, one for each registered id in this block, with none
    // missing.
    switch(internalId) {
      // Id 151, the first case of the fourth helper.
      case  LAYOUT_VHOCCUPATIONMULTISELECT: {
        if ("layout/vh_occupation_multi_select_0".equals(tag)) {
          return new VhOccupationMultiSelectBindingImpl(component, view);
        }
        // tag is never null here, so the message never prints null; it prints the toString of
        // whatever object the view carries.
        throw new IllegalArgumentException("The tag for vh_occupation_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VHPPAWARENESSBANNER: {
        if ("layout/vh_ppawareness_banner_0".equals(tag)) {
          return new VhPpawarenessBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_ppawareness_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSIMILARPROFILES: {
        if ("layout/vh_similar_profiles_0".equals(tag)) {
          return new VhSimilarProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_similar_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRUSTBADGEALBUM: {
        if ("layout/vh_trust_badge_album_0".equals(tag)) {
          return new VhTrustBadgeAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trust_badge_album is invalid. Received: " + tag);
      }
      // vh_trust_gallery, vh_trust_gallery_grid and vh_trust_gallery_horizontal are three ids, 155
      // to 157, each matched by its own complete tag. A grid view's tag fails this first
      // comparison.
      case  LAYOUT_VHTRUSTGALLERY: {
        if ("layout/vh_trust_gallery_0".equals(tag)) {
          return new VhTrustGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trust_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRUSTGALLERYGRID: {
        if ("layout/vh_trust_gallery_grid_0".equals(tag)) {
          return new VhTrustGalleryGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trust_gallery_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRUSTGALLERYHORIZONTAL: {
        if ("layout/vh_trust_gallery_horizontal_0".equals(tag)) {
          return new VhTrustGalleryHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trust_gallery_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_VHUNIFIEDSEARCH: {
        if ("layout/vh_unified_search_0".equals(tag)) {
          return new VhUnifiedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_unified_search is invalid. Received: " + tag);
      }
      // Id 159 is the third of the accept_undo layouts, after 72 and 73 in the second helper. It
      // sits in this helper only because 159 falls in the fourth block.
      case  LAYOUT_VIDEOEIACCEPTUNDO: {
        if ("layout/video_ei_accept_undo_0".equals(tag)) {
          return new VideoEiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_ei_accept_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEPROMO: {
        if ("layout/viewprofile_promo_0".equals(tag)) {
          return new ViewprofilePromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewprofile_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_VPBANNERLAYOUT: {
        if ("layout/vp_banner_layout_0".equals(tag)) {
          return new VpBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPDICSOVERLAYOUT: {
        if ("layout/vp_dicsover_layout_0".equals(tag)) {
          return new VpDicsoverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_dicsover_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPEQUALITYITEM: {
        if ("layout/vp_equality_item_0".equals(tag)) {
          return new VpEqualityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_equality_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VPHEADERNEW: {
        if ("layout/vp_header_new_0".equals(tag)) {
          return new VpHeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_header_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VPMAVLAYOUT: {
        if ("layout/vp_mav_layout_0".equals(tag)) {
          return new VpMavLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_mav_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPHOTOHEADER: {
        if ("layout/vp_photo_header_0".equals(tag)) {
          return new VpPhotoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_photo_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPHOTOITEM: {
        if ("layout/vp_photo_item_0".equals(tag)) {
          return new VpPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPIINFO: {
        if ("layout/vp_pi_info_0".equals(tag)) {
          return new VpPiInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_pi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPPHEADER: {
        if ("layout/vp_pp_header_0".equals(tag)) {
          return new VpPpHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_pp_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPPINFONEW: {
        if ("layout/vp_pp_info_new_0".equals(tag)) {
          return new VpPpInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_pp_info_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VPPRFMAYLIKELAYOUT: {
        if ("layout/vp_prfmaylike_layout_0".equals(tag)) {
          return new VpPrfmaylikeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_prfmaylike_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPSECSUBICONS: {
        if ("layout/vp_secsubicons_0".equals(tag)) {
          return new VpSecsubiconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_secsubicons is invalid. Received: " + tag);
      }
      case  LAYOUT_VPSIMILARPRFLAYOUT: {
        if ("layout/vp_similarprf_layout_0".equals(tag)) {
          return new VpSimilarprfLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_similarprf_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VPSUPEIPMLAY: {
        if ("layout/vp_sup_eipm_lay_0".equals(tag)) {
          return new VpSupEipmLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_sup_eipm_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_VPSUPUNBLKLAY: {
        if ("layout/vp_sup_unblk_lay_0".equals(tag)) {
          return new VpSupUnblkLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_sup_unblk_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_VPTRUSTBADGEITEM: {
        if ("layout/vp_trustbadge_item_0".equals(tag)) {
          return new VpTrustbadgeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_trustbadge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBAPPSTEMPLATE: {
        if ("layout/webapps_template_0".equals(tag)) {
          return new WebappsTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webapps_template is invalid. Received: " + tag);
      }
      // Id 178; the three cases after it take 179 to 181.
      case  LAYOUT_WEBVIEWTRYAGAIN: {
        if ("layout/webview_try_again_0".equals(tag)) {
          return new WebviewTryAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_try_again is invalid. Received: " + tag);
      }
      // Id 179, the first of three cases placed after webview_try_again's, matching where their
      // puts sit in the static block.
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSELECTION: {
        if ("layout/fragment_login_selection_0".equals(tag)) {
          return new FragmentLoginSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_selection is invalid. Received: " + tag);
      }
      // Id 181, the highest id any helper handles.
      case  LAYOUT_FRAGMENTLOGINVIAOTP: {
        if ("layout/fragment_login_via_otp_0".equals(tag)) {
          return new FragmentLoginViaOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_via_otp is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 151–181.
    return null;
  }

  /**
   * The data binding library calls this with the layoutId it was asked to bind and the inflated
   * root view. It returns a new binding, returns null when this mapper has no entry for layoutId,
   * or throws when the view's tag is missing or wrong. Trace for R.layout.vp_photo_item: the
   * lookup yields 167 and the tag is present. Then (167 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 reaches case LAYOUT_VPPHOTOITEM. The tag equals
   * layout/vp_photo_item_0, and a new VpPhotoItemBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key never put, so the layoutId of any layout this class
    // does not register comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are stored, so this test separates registered layouts from unknown
    // ones. An unknown layout skips the tag read altogether, so a view without a tag is an error
    // only when its layout is registered here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // checked for null.
      final Object tag = view.getTag();
      // A registered layout whose view has no tag fails here with a plain RuntimeException, before
      // any helper is called. The helpers' IllegalArgumentException covers only tags that exist
      // but do not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the helper that holds the case for this id: ids 1–50 go to helper 0, 51–100 to
      // helper 1, 101–150 to helper 2, and 151–181 to helper 3. For example, id 68 gives (68 - 1)
      // / 50 = 1, and id 151 gives 150 / 50 = 3. The subtraction of 1 keeps id 50 in bucket 0 and
      // id 100 in bucket 1. Any new id must land in the bucket whose helper contains its case.
      // Otherwise that helper falls through and returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // No case 4 and no default follow. Any other block number leaves this switch and falls
          // to the return below.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layoutId, and also when the block number matches no case above.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It returns null for a null or empty
   * array, and throws when layoutId is registered and the first view has no tag. In every other
   * case it also returns null, so this path builds no binding for any layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first and || short-circuits, so views.length is never read on a null
    // array. The length test keeps views[0] below from indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 again means unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on later views are not read.
      final Object tag = views[0].getTag();
      // This check uses the same exception type and message as the single-view overload, so a
      // missing tag fails the same way whichever overload is called.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout is registered, once the tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to an R.layout value, giving 0 when the tag is null or
   * unknown. The result is the same kind of value as getDataBinder's layoutId, so the two chain.
   * layout/registration_first_0 yields the R.layout value for registration_first.
   * INTERNAL_LAYOUT_ID_LOOKUP turns that into 117, which (117 - 1) / 50 = 2 routes to
   * internalGetViewDataBinding2.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so its 181
    // entries are built on the first non-null call and not earlier. The hash map compares keys
    // with String.equals, so a tag that differs in case or in its _0 ending is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, and the conditional has an int branch, so its type is int and tmpVal
    // is unboxed only when it is non-null. An unknown tag therefore gives 0, not a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an int id to the property name stored for it in InnerBrLookup, or null for an id with no
   * entry. Ids 0 to 32 are filled: 11 gives eiviewModel, while 33 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first use of InnerBrLookup from this class, so the first call runs its static
    // block. SparseArray.get returns null for a missing key, and no default replaces it, so
    // callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library consults alongside this one. Here that is a
   * single mapper from the androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1, since exactly one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is written out in full because, inside this class, the simple name
    // DataBinderMapperImpl means this class itself, not the one in
    // androidx.databinding.library.baseAdapters. A new mapper and a new list are created on every
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table from small int ids to property names, read by convertBrIdToString. As a nested
   * static class, it runs its static block on first access to sKeys, not when the outer class is
   * initialized.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 33 matches the keys 0 through 32 below, so the backing arrays do not need to grow
     * while the static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Keys run from 0 to 32 without gaps, one name each.
      sKeys.put(0, "_all");
      sKeys.put(1, "EnableMoreAlertNotify");
      sKeys.put(2, "action");
      sKeys.put(3, "bannerModel");
      sKeys.put(4, "clickAction");
      // clickAction (4) and clickaction (5) are separate values under separate keys; nothing here
      // folds case, so both spellings survive.
      sKeys.put(5, "clickaction");
      sKeys.put(6, "contactviewmodel");
      sKeys.put(7, "content");
      sKeys.put(8, "contextual");
      sKeys.put(9, "controller");
      sKeys.put(10, "disviewModel");
      sKeys.put(11, "eiviewModel");
      sKeys.put(12, "eneiviewmodel");
      sKeys.put(13, "equalityResult");
      sKeys.put(14, "handle");
      sKeys.put(15, "handler");
      sKeys.put(16, "itemBinding");
      sKeys.put(17, "list");
      sKeys.put(18, "noteresult");
      sKeys.put(19, "piheaderModel");
      sKeys.put(20, "piviewModel");
      sKeys.put(21, "promoviewModel");
      sKeys.put(22, "rowData");
      sKeys.put(23, "settingsnotify");
      sKeys.put(24, "stickyviewModel");
      sKeys.put(25, "strictviewmodel");
      sKeys.put(26, "subeiviewModel");
      sKeys.put(27, "subunblkviewModel");
      sKeys.put(28, "subviewModel");
      sKeys.put(29, "trustBadgeResult");
      sKeys.put(30, "videoviewmodel");
      sKeys.put(31, "viewModel");
      // viewmodel (32) differs from viewModel (31) only in case and is kept as its own entry;
      // convertBrIdToString returns whichever spelling the id selects.
      sKeys.put(32, "viewmodel");
    }

    /**
     * The private constructor keeps the class from being instantiated from outside; it is used
     * only through its static sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * This is the reverse of the tag check in the helpers. Each key here must be exactly the string
   * a helper compares against, or getLayoutId and getDataBinder will disagree about the same
   * layout. It holds 181 entries, one per internal id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 181 up to 256 buckets. At the default 0.75 load
     * factor that gives a resize threshold of 192, so all 181 puts fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(181);

    static {
      // Each value is an R.layout value, the same kind of key INTERNAL_LAYOUT_ID_LOOKUP uses, not
      // an internal id. That is what lets getLayoutId's result go straight into getDataBinder.
      sKeys.put("layout/activity_add_detail_popup_0", com.seldenor.R.layout.activity_add_detail_popup);
      sKeys.put("layout/activity_badge_full_screen_image_0", com.seldenor.R.layout.activity_badge_full_screen_image);
      sKeys.put("layout/activity_call_history_log_0", com.seldenor.R.layout.activity_call_history_log);
      sKeys.put("layout/activity_changepassword_0", com.seldenor.R.layout.activity_changepassword);
      sKeys.put("layout/activity_contactfilter_new_0", com.seldenor.R.layout.activity_contactfilter_new);
      sKeys.put("layout/activity_contextual_promo_0", com.seldenor.R.layout.activity_contextual_promo);
      sKeys.put("layout/activity_edit_profile_popup_0", com.seldenor.R.layout.activity_edit_profile_popup);
      sKeys.put("layout/activity_education_filter_0", com.seldenor.R.layout.activity_education_filter);
      sKeys.put("layout/activity_enable_more_alerts_0", com.seldenor.R.layout.activity_enable_more_alerts);
      sKeys.put("layout/activity_enlarge_photo_0", com.seldenor.R.layout.activity_enlarge_photo);
      sKeys.put("layout/activity_equality_intermediate_0", com.seldenor.R.layout.activity_equality_intermediate);
      sKeys.put("layout/activity_feed_back_0", com.seldenor.R.layout.activity_feed_back);
      sKeys.put("layout/activity_full_screen_image_0", com.seldenor.R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_identity_badge_lay_0", com.seldenor.R.layout.activity_identity_badge_lay);
      sKeys.put("layout/activity_image_pick_0", com.seldenor.R.layout.activity_image_pick);
      sKeys.put("layout/activity_notes_0", com.seldenor.R.layout.activity_notes);
      sKeys.put("layout/activity_notification_settings_0", com.seldenor.R.layout.activity_notification_settings);
      sKeys.put("layout/activity_payment_options_0", com.seldenor.R.layout.activity_payment_options);
      sKeys.put("layout/activity_payment_webview_0", com.seldenor.R.layout.activity_payment_webview);
      sKeys.put("layout/activity_pdf_0", com.seldenor.R.layout.activity_pdf);
      sKeys.put("layout/activity_phone_permission_0", com.seldenor.R.layout.activity_phone_permission);
      sKeys.put("layout/activity_privacy_tab_0", com.seldenor.R.layout.activity_privacy_tab);
      sKeys.put("layout/activity_rate_us_review_0", com.seldenor.R.layout.activity_rate_us_review);
      sKeys.put("layout/activity_rating_bar_dialog_0", com.seldenor.R.layout.activity_rating_bar_dialog);
      sKeys.put("layout/activity_search_0", com.seldenor.R.layout.activity_search);
      sKeys.put("layout/activity_strictfilter_new_0", com.seldenor.R.layout.activity_strictfilter_new);
      sKeys.put("layout/activity_trust_badge_gallery_0", com.seldenor.R.layout.activity_trust_badge_gallery);
      sKeys.put("layout/activity_trust_badge_input_0", com.seldenor.R.layout.activity_trust_badge_input);
      sKeys.put("layout/activity_trust_badge_screen_0", com.seldenor.R.layout.activity_trust_badge_screen);
      sKeys.put("layout/activity_trust_badge_single_album_0", com.seldenor.R.layout.activity_trust_badge_single_album);
      sKeys.put("layout/activity_trustbadge_tabs_0", com.seldenor.R.layout.activity_trustbadge_tabs);
      sKeys.put("layout/activity_unified_search_0", com.seldenor.R.layout.activity_unified_search);
      sKeys.put("layout/activity_upi_webview_0", com.seldenor.R.layout.activity_upi_webview);
      sKeys.put("layout/activity_video_call_imtermedaite_0", com.seldenor.R.layout.activity_video_call_imtermedaite);
      sKeys.put("layout/activity_video_call_notification_0", com.seldenor.R.layout.activity_video_call_notification);
      sKeys.put("layout/activity_video_trim_0", com.seldenor.R.layout.activity_video_trim);
      sKeys.put("layout/activity_view_profile_new_0", com.seldenor.R.layout.activity_view_profile_new);
      sKeys.put("layout/activity_web_apps_0", com.seldenor.R.layout.activity_web_apps);
      sKeys.put("layout/activity_whatsapp_notification_0", com.seldenor.R.layout.activity_whatsapp_notification);
      sKeys.put("layout/adap_identity_notification_banner_0", com.seldenor.R.layout.adap_identity_notification_banner);
      sKeys.put("layout/adap_mailbox_identity_badge_0", com.seldenor.R.layout.adap_mailbox_identity_badge);
      sKeys.put("layout/adap_mailbox_row_0", com.seldenor.R.layout.adap_mailbox_row);
      sKeys.put("layout/adap_mb_pending_header_0", com.seldenor.R.layout.adap_mb_pending_header);
      sKeys.put("layout/adapter_notes_item_0", com.seldenor.R.layout.adapter_notes_item);
      sKeys.put("layout/awreply_addphoto_0", com.seldenor.R.layout.awreply_addphoto);
      sKeys.put("layout/badge_loader_view_0", com.seldenor.R.layout.badge_loader_view);
      sKeys.put("layout/badge_next_set_0", com.seldenor.R.layout.badge_next_set);
      sKeys.put("layout/badge_pending_view_0", com.seldenor.R.layout.badge_pending_view);
      sKeys.put("layout/badge_rejected_view_0", com.seldenor.R.layout.badge_rejected_view);
      sKeys.put("layout/badge_verified_view_0", com.seldenor.R.layout.badge_verified_view);
      sKeys.put("layout/bottom_sheet_gallery_0", com.seldenor.R.layout.bottom_sheet_gallery);
      sKeys.put("layout/call_history_log_item_0", com.seldenor.R.layout.call_history_log_item);
      sKeys.put("layout/camera_view_0", com.seldenor.R.layout.camera_view);
      sKeys.put("layout/confirmei_popup_0", com.seldenor.R.layout.confirmei_popup);
      sKeys.put("layout/content_addcontextualpromo_0", com.seldenor.R.layout.content_addcontextualpromo);
      // contextual_promo and contextual_promo_popup on the next line are separate keys. A HashMap
      // lookup matches whole strings, so neither tag finds the other's value.
      sKeys.put("layout/contextual_promo_0", com.seldenor.R.layout.contextual_promo);
      sKeys.put("layout/contextual_promo_popup_0", com.seldenor.R.layout.contextual_promo_popup);
      sKeys.put("layout/custom_popup_assisted_0", com.seldenor.R.layout.custom_popup_assisted);
      sKeys.put("layout/dailyswipecard_new_0", com.seldenor.R.layout.dailyswipecard_new);
      sKeys.put("layout/dash_adapter_daily_recommends_0", com.seldenor.R.layout.dash_adapter_daily_recommends);
      sKeys.put("layout/dash_adapter_loading_0", com.seldenor.R.layout.dash_adapter_loading);
      sKeys.put("layout/dash_drawer_header_0", com.seldenor.R.layout.dash_drawer_header);
      sKeys.put("layout/dash_empty_slot_0", com.seldenor.R.layout.dash_empty_slot);
      sKeys.put("layout/dash_slot0_0", com.seldenor.R.layout.dash_slot0);
      sKeys.put("layout/dash_slot07_0", com.seldenor.R.layout.dash_slot07);
      sKeys.put("layout/dash_slot3_0", com.seldenor.R.layout.dash_slot3);
      sKeys.put("layout/dash_viewed_my_profile_0", com.seldenor.R.layout.dash_viewed_my_profile);
      // Insertion order has no effect on HashMap lookup. This list still runs in the same order as
      // the outer class's puts and helper cases, so the three can be compared entry by entry.
      sKeys.put("layout/dashboard_menu_header_0", com.seldenor.R.layout.dashboard_menu_header);
      sKeys.put("layout/dialog_confirm_new_video_0", com.seldenor.R.layout.dialog_confirm_new_video);
      sKeys.put("layout/dialog_record_video_0", com.seldenor.R.layout.dialog_record_video);
      sKeys.put("layout/doorstep_collection_step1_0", com.seldenor.R.layout.doorstep_collection_step1);
      // ei_accept_undo and en_ei_accept_undo on the next line are distinct keys for distinct
      // layouts. Like every key here, each must equal the string its helper case compares against.
      sKeys.put("layout/ei_accept_undo_0", com.seldenor.R.layout.ei_accept_undo);
      sKeys.put("layout/en_ei_accept_undo_0", com.seldenor.R.layout.en_ei_accept_undo);
      sKeys.put("layout/enlarge_photo_item_0", com.seldenor.R.layout.enlarge_photo_item);
      sKeys.put("layout/fb_view_profile_lay_0", com.seldenor.R.layout.fb_view_profile_lay);
      sKeys.put("layout/female_safety_banner_layout_0", com.seldenor.R.layout.female_safety_banner_layout);
      sKeys.put("layout/fragment_camera_v19_0", com.seldenor.R.layout.fragment_camera_v19);
      sKeys.put("layout/fragment_camera_v21_0", com.seldenor.R.layout.fragment_camera_v21);
      sKeys.put("layout/fragment_choose_elite_packages_0", com.seldenor.R.layout.fragment_choose_elite_packages);
      sKeys.put("layout/fragment_choose_one_month_0", com.seldenor.R.layout.fragment_choose_one_month);
      sKeys.put("layout/fragment_dashboard_0", com.seldenor.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_education_badge_0", com.seldenor.R.layout.fragment_education_badge);
      sKeys.put("layout/fragment_id_badge_0", com.seldenor.R.layout.fragment_id_badge);
      sKeys.put("layout/fragment_mobile_badge_0", com.seldenor.R.layout.fragment_mobile_badge);
      sKeys.put("layout/fragment_notification_0", com.seldenor.R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_footer_0", com.seldenor.R.layout.fragment_notification_footer);
      sKeys.put("layout/fragment_photo_badge_0", com.seldenor.R.layout.fragment_photo_badge);
      sKeys.put("layout/fragment_salary_badge_0", com.seldenor.R.layout.fragment_salary_badge);
      sKeys.put("layout/fragment_social_badge_0", com.seldenor.R.layout.fragment_social_badge);
      sKeys.put("layout/fragment_video_communication_intiation_popup_0", com.seldenor.R.layout.fragment_video_communication_intiation_popup);
      sKeys.put("layout/fragment_viewprofile_0", com.seldenor.R.layout.fragment_viewprofile);
      sKeys.put("layout/fragment_web_apps_0", com.seldenor.R.layout.fragment_web_apps);
      sKeys.put("layout/header_list_item_0", com.seldenor.R.layout.header_list_item);
      sKeys.put("layout/hobbies_intermedaite_0", com.seldenor.R.layout.hobbies_intermedaite);
      sKeys.put("layout/hobbies_intermediatepage_new_0", com.seldenor.R.layout.hobbies_intermediatepage_new);
      sKeys.put("layout/horizontal_listview_item_0", com.seldenor.R.layout.horizontal_listview_item);
      sKeys.put("layout/inbox_declined_assist_promo_0", com.seldenor.R.layout.inbox_declined_assist_promo);
      sKeys.put("layout/inbox_declined_promo_0", com.seldenor.R.layout.inbox_declined_promo);
      sKeys.put("layout/list_item_0", com.seldenor.R.layout.list_item);
      sKeys.put("layout/load_more_footer_0", com.seldenor.R.layout.load_more_footer);
      sKeys.put("layout/lv_matches_try_again_0", com.seldenor.R.layout.lv_matches_try_again);
      sKeys.put("layout/lv_no_profile_edit_pp_0", com.seldenor.R.layout.lv_no_profile_edit_pp);
      sKeys.put("layout/matches_comm_undo_0", com.seldenor.R.layout.matches_comm_undo);
      sKeys.put("layout/matches_fragment_0", com.seldenor.R.layout.matches_fragment);
      sKeys.put("layout/matches_tab_fragment_0", com.seldenor.R.layout.matches_tab_fragment);
      sKeys.put("layout/mobileverify_popup_0", com.seldenor.R.layout.mobileverify_popup);
      sKeys.put("layout/my_toolbar_new_0", com.seldenor.R.layout.my_toolbar_new);
      sKeys.put("layout/notification_promo_card_0", com.seldenor.R.layout.notification_promo_card);
      sKeys.put("layout/online_user_list_item_0", com.seldenor.R.layout.online_user_list_item);
      sKeys.put("layout/pay_pro_sticky_0", com.seldenor.R.layout.pay_pro_sticky);
      // payment_assistance and payment_assistance_reg on the next line map to different layouts,
      // and a lookup for one never finds the other.
      sKeys.put("layout/payment_assistance_0", com.seldenor.R.layout.payment_assistance);
      sKeys.put("layout/payment_assistance_reg_0", com.seldenor.R.layout.payment_assistance_reg);
      sKeys.put("layout/pdf_item_0", com.seldenor.R.layout.pdf_item);
      sKeys.put("layout/privacy_row_view_0", com.seldenor.R.layout.privacy_row_view);
      sKeys.put("layout/privacy_tab_fragment_0", com.seldenor.R.layout.privacy_tab_fragment);
      sKeys.put("layout/receive_video_call_edit_layout_0", com.seldenor.R.layout.receive_video_call_edit_layout);
      sKeys.put("layout/registration_first_0", com.seldenor.R.layout.registration_first);
      sKeys.put("layout/registration_fourth_0", com.seldenor.R.layout.registration_fourth);
      sKeys.put("layout/registration_locationdet_0", com.seldenor.R.layout.registration_locationdet);
      sKeys.put("layout/registration_second_0", com.seldenor.R.layout.registration_second);
      sKeys.put("layout/registration_third_0", com.seldenor.R.layout.registration_third);
      sKeys.put("layout/row_all_matches_view_0", com.seldenor.R.layout.row_all_matches_view);
      sKeys.put("layout/row_id_proof_0", com.seldenor.R.layout.row_id_proof);
      sKeys.put("layout/slot_explore_0", com.seldenor.R.layout.slot_explore);
      sKeys.put("layout/tem_dashboard_header_0", com.seldenor.R.layout.tem_dashboard_header);
      sKeys.put("layout/template_dahboard_0", com.seldenor.R.layout.template_dahboard);
      sKeys.put("layout/template_matches_0", com.seldenor.R.layout.template_matches);
      sKeys.put("layout/template_payment_0", com.seldenor.R.layout.template_payment);
      sKeys.put("layout/template_view_profile_0", com.seldenor.R.layout.template_view_profile);
      sKeys.put("layout/templatesearch_0", com.seldenor.R.layout.templatesearch);
      sKeys.put("layout/toolbar_dashboard_0", com.seldenor.R.layout.toolbar_dashboard);
      sKeys.put("layout/toolbar_promo_dashboard_0", com.seldenor.R.layout.toolbar_promo_dashboard);
      sKeys.put("layout/trust_badge_not_verified_lay_0", com.seldenor.R.layout.trust_badge_not_verified_lay);
      sKeys.put("layout/trust_badge_tab_view_0", com.seldenor.R.layout.trust_badge_tab_view);
      sKeys.put("layout/try_again_screen_new_0", com.seldenor.R.layout.try_again_screen_new);
      sKeys.put("layout/ui_add_horo_match_lay_0", com.seldenor.R.layout.ui_add_horo_match_lay);
      sKeys.put("layout/ui_bottom_sheet_0", com.seldenor.R.layout.ui_bottom_sheet);
      sKeys.put("layout/ui_frag_mailbox_refresh_lay_0", com.seldenor.R.layout.ui_frag_mailbox_refresh_lay);
      sKeys.put("layout/ui_frag_tab_mailbox_lay_0", com.seldenor.R.layout.ui_frag_tab_mailbox_lay);
      sKeys.put("layout/unified_basic_threadview_new_0", com.seldenor.R.layout.unified_basic_threadview_new);
      sKeys.put("layout/vh_education_filter_0", com.seldenor.R.layout.vh_education_filter);
      sKeys.put("layout/vh_equality_questions_0", com.seldenor.R.layout.vh_equality_questions);
      sKeys.put("layout/vh_mail_end_of_results_0", com.seldenor.R.layout.vh_mail_end_of_results);
      sKeys.put("layout/vh_matches_footer_0", com.seldenor.R.layout.vh_matches_footer);
      sKeys.put("layout/vh_matches_list_0", com.seldenor.R.layout.vh_matches_list);
      sKeys.put("layout/vh_matches_tab_0", com.seldenor.R.layout.vh_matches_tab);
      sKeys.put("layout/vh_matches_title_0", com.seldenor.R.layout.vh_matches_title);
      sKeys.put("layout/vh_matches_title_content_0", com.seldenor.R.layout.vh_matches_title_content);
      sKeys.put("layout/vh_mutual_match_0", com.seldenor.R.layout.vh_mutual_match);
      sKeys.put("layout/vh_next_set_badge_0", com.seldenor.R.layout.vh_next_set_badge);
      sKeys.put("layout/vh_occupation_multi_select_0", com.seldenor.R.layout.vh_occupation_multi_select);
      sKeys.put("layout/vh_ppawareness_banner_0", com.seldenor.R.layout.vh_ppawareness_banner);
      sKeys.put("layout/vh_similar_profiles_0", com.seldenor.R.layout.vh_similar_profiles);
      sKeys.put("layout/vh_trust_badge_album_0", com.seldenor.R.layout.vh_trust_badge_album);
      sKeys.put("layout/vh_trust_gallery_0", com.seldenor.R.layout.vh_trust_gallery);
      sKeys.put("layout/vh_trust_gallery_grid_0", com.seldenor.R.layout.vh_trust_gallery_grid);
      sKeys.put("layout/vh_trust_gallery_horizontal_0", com.seldenor.R.layout.vh_trust_gallery_horizontal);
      sKeys.put("layout/vh_unified_search_0", com.seldenor.R.layout.vh_unified_search);
      sKeys.put("layout/video_ei_accept_undo_0", com.seldenor.R.layout.video_ei_accept_undo);
      sKeys.put("layout/viewprofile_promo_0", com.seldenor.R.layout.viewprofile_promo);
      sKeys.put("layout/vp_banner_layout_0", com.seldenor.R.layout.vp_banner_layout);
      sKeys.put("layout/vp_dicsover_layout_0", com.seldenor.R.layout.vp_dicsover_layout);
      sKeys.put("layout/vp_equality_item_0", com.seldenor.R.layout.vp_equality_item);
      sKeys.put("layout/vp_header_new_0", com.seldenor.R.layout.vp_header_new);
      sKeys.put("layout/vp_mav_layout_0", com.seldenor.R.layout.vp_mav_layout);
      sKeys.put("layout/vp_photo_header_0", com.seldenor.R.layout.vp_photo_header);
      sKeys.put("layout/vp_photo_item_0", com.seldenor.R.layout.vp_photo_item);
      sKeys.put("layout/vp_pi_info_0", com.seldenor.R.layout.vp_pi_info);
      sKeys.put("layout/vp_pp_header_0", com.seldenor.R.layout.vp_pp_header);
      sKeys.put("layout/vp_pp_info_new_0", com.seldenor.R.layout.vp_pp_info_new);
      sKeys.put("layout/vp_prfmaylike_layout_0", com.seldenor.R.layout.vp_prfmaylike_layout);
      sKeys.put("layout/vp_secsubicons_0", com.seldenor.R.layout.vp_secsubicons);
      sKeys.put("layout/vp_similarprf_layout_0", com.seldenor.R.layout.vp_similarprf_layout);
      sKeys.put("layout/vp_sup_eipm_lay_0", com.seldenor.R.layout.vp_sup_eipm_lay);
      sKeys.put("layout/vp_sup_unblk_lay_0", com.seldenor.R.layout.vp_sup_unblk_lay);
      sKeys.put("layout/vp_trustbadge_item_0", com.seldenor.R.layout.vp_trustbadge_item);
      sKeys.put("layout/webapps_template_0", com.seldenor.R.layout.webapps_template);
      sKeys.put("layout/webview_try_again_0", com.seldenor.R.layout.webview_try_again);
      // The last three keys, for activity_splash_screen and the two fragment_login layouts, close
      // the list in the same position their puts and cases take elsewhere.
      sKeys.put("layout/activity_splash_screen_0", com.seldenor.R.layout.activity_splash_screen);
      sKeys.put("layout/fragment_login_selection_0", com.seldenor.R.layout.fragment_login_selection);
      // After this put the map holds 181 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A tag
      // missing from this map makes getLayoutId return 0, even though getDataBinder, which looks
      // up by layoutId, could still bind that layout.
      sKeys.put("layout/fragment_login_via_otp_0", com.seldenor.R.layout.fragment_login_via_otp);
    }

    /**
     * Private constructor, as in InnerBrLookup; only the static sKeys is used.
     */
    private InnerLayoutIdLookup() {}
  }
}

/*
 * Most members are public fields that screens read and write directly; the methods add a few
 * patterns on top. Lazy getters load a cached field from preferences when it is null (or, for
 * some, empty), using remembered() for the RememberPassword file and saved() for the default one.
 * The token and session setters write through save() only when they are given a mode int. The
 * per-tab profile lists live in maps keyed by tab and are kept in step by setProfileArrayList and
 * resetProfileArrayList. getInstance creates the instance on demand and ClearAllValues swaps in a
 * new one, while static fields and saved preferences carry over.
 */
package com.seldenor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.ActionMode;

import com.seldenor.common.ArrayClassNew;
import com.seldenor.common.Constants;
import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.upgrade.PaymentListAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.DiscoverProfilesResponse;
import app.model.ProfileDetailResponse;
import app.model.ProfileSummaryItem;

import app.prefs.PreferenceHelper;
import io.socket.client.Socket;

/**
 * The app's shared state: the logged-in member's credentials and details, the lists and flags the
 * screens hand to each other, and the chat socket. One instance for the process.
 * <p>
 * The member's id, token, gender and type fall back to what the login stored in the
 * "RememberPassword" preferences, so they survive a restart. Setters that take an extra int
 * (1 = write at once) also persist their value in the app's default preferences, where the
 * matching getter reads it back after a restart.
 */
public class AppState {

    /**
     * ClearAllValues replaces this wholesale. A reference kept from before the replacement still
     * points at the old object and its values.
     */
    private static AppState instance;

    /**
     * Creates the instance on the first call. Apart from this, ClearAllValues is the only code
     * here that assigns the field.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static final String STATUS_UPLOAD_INPROGRESS = "INPROGRESS";
    public static final String STATUS_UPLOAD_COMPLETED = "COMPLETED";

    public int ACCEPTEDRECEIVER;
    public String ACCEPTMATRIID;
    public String ADDON_PKGDURATION = "";
    public String ADDON_PKGID = "";
    public String ADDON_PKGNAME = "";
    public String ADDON_PKGRATE = "";
    public String ADDON_PKGRATEDISPLAY;
    public boolean ALREADYVIEWED;
    public int APIHITLIMIT;
    public boolean APP_IS_FORGRND;
    public int Acceptedpromolistcount;
    public boolean AppExit;
    public boolean Astrocheck;
    public int AvailingRewardPoints;
    public boolean BAJAJBANNER;
    public int BANNER_SIX;
    public int BANNER_SIXTEEN;
    public int BANNER_TWENTYSIX;
    public int BLOCK_PROFILE_CLK;
    public String BM_FBACCESSTOKEN = "";
    public String BM_FBID = "";
    public String BM_FBMID = "";
    public int BM_Login_Type;
    public boolean CALLLOG_LIST_REFRESH;
    public int CBSSTATUS;
    public String CBS_MENU_CNT;
    public String CHATBOT_PARAM;
    public ArrayList<String> CHATHUNDREDCOUNTLIST = new ArrayList<>();
    public ArrayList<Integer> CHAT_NOTIF_CANCEL_LIST = new ArrayList<>();
    public String CN;
    public String COMPAIGNBANNER = "";
    public ArrayList<String> COMTYPE = new ArrayList<>();
    public String COUNTRYKEY;
    public int COUNTYCODE;
    public String CURRENT_NOTIFICATION_CHECKED_TOGGLE = "";
    public int CURRENT_PAGE_TYPE;
    public String Caste = "";
    public LinkedHashMap<String, Integer> ChatCount = new LinkedHashMap<>();
    public int DAYSOFREGISTRATION;
    public String DeviceDetail;
    public ArrayList<Integer> Discover_Occu_array_pp = new ArrayList<>();
    public String Discover_PP_Star_Url;
    public ArrayList<String> Discover_Star_array_pp = new ArrayList<>();
    public ArrayList<String> Discover_loc_array_pp = new ArrayList<>();
    public String DraftSelected = "";
    public int EI_ACCEPT;
    public int EI_FROM;
    public int EI_PENDING;
    public int EI_UNDO_POPUP;
    public int ELITEPROMOENABLE;
    public String EXPIRED_HEADER = "";
    public String EXPIRED_HORO_CONTENT = "";
    public String EXPIRED_INSTITUTION_CONTENT = "";
    public String EXPIRED_PHOTO_CONTENT = "";
    public String EXPIRED_PROMO_CONTENT = "";
    public String EXPIRED_SUB_TITLE = "";
    public String EXPLOREBM_PARAM = "";
    public boolean EditFromChanged;
    public int EditProfileDetails;
    public int EditProfileRefresh;
    public int FEMALESAFETYMEMBERDET;
    public int FREEMEMPROMOCHECK;
    public int FREE_MEM;
    public boolean FROM_VIEWPROFILE_PHOTO;
    public int Failure_flag;
    public boolean Failure_gamooga;
    public boolean FirstLoad;
    public boolean GOTO_MATCHES;
    public int GQLReqType;
    public int HEADER_FOR_MATCHES;
    public int HEADER_FOR_SHORTLIST;
    public int HOROSCOPE_PROFILE_LIMIT;
    public int HomeScreenTabCount;
    public int Horoscope_per;
    public int IGNORE_PROFILE_CLK;
    public boolean IGNORE_PROFILE_FLAG;
    public int Interest_count;
    public int LISTVIEWLIMIT;
    public int LLTIMESTAMP;
    public int MAILBOX_COUNT;
    public boolean MAILBOX_UNIFIED;
    public int MAILBOX_VISIT_COUNT;
    public int MAILER_ACTIONTYPE;
    public int MATCH_OF_THE_DAY_ITEM;
    public String MEMPACKAGEOFFER;
    public String MEMPAYMENTBGCOLOR;
    public String MEMPAYMENTTEXTCOLOR;
    public String MOBILENO = "";
    public ArrayList<String> MOTHERTONGUEMAPPING = new ArrayList<>();
    public HashMap<String, Integer> MSGUNREADCOUNT = new HashMap<>();
    public int MSG_TYPE;
    public String Mailerparameter = "";
    public int MemProfilecreatedfor;
    public int Mem_Age;
    public String Mem_Caste = "";
    public String Mem_City = "";
    public String Mem_Country = "";
    public String Member_City_Url = "";
    public String Member_Loc_Url = "";
    public int Member_PP_AgeFrom;
    public int Member_PP_AgeTo;
    public ArrayList<Integer> Member_PP_Caste = new ArrayList<>();
    public int[] Member_PP_Citizenship;
    public int Member_PP_Dosham;
    public ArrayList<Integer> Member_PP_HaveChildren = new ArrayList<>();
    public int Member_PP_HeightFrom;
    public int Member_PP_HeightTo;
    public int Member_PP_IncomeFrom;
    public int Member_PP_IncomeTo;
    public int[] Member_PP_LifeStyle;
    public int[] Member_PP_MaritalStatus;
    public String Member_PP_Matching_Url = "";
    public ArrayList<Integer> Member_PP_MotherTongue = new ArrayList<>();
    public String Member_PP_NewMatching_Url = "";
    public ArrayList<Integer> Member_PP_PhysicalStatus = new ArrayList<>();
    public int Member_PP_Religion;
    public ArrayList<Integer> Member_PP_Star = new ArrayList<>();
    public ArrayList<Integer> Member_PP_Subcaste = new ArrayList<>();
    public String Member_PP_SubcasteValues = "";
    public String Member_PP_Temp_Url = "";
    public String Member_PP_Url;
    public ArrayList<Integer> Member_PP_ancestral = new ArrayList<>();
    public ArrayList<Integer> Member_PP_country = new ArrayList<>();
    public ArrayList<Integer> Member_PP_education = new ArrayList<>();
    public ArrayList<Integer> Member_PP_education_id = new ArrayList<>();
    public ArrayList<Integer> Member_PP_employdIn = new ArrayList<>();
    public ArrayList<Integer> Member_PP_occupation = new ArrayList<>();
    public ArrayList<Integer> Member_PP_state = new ArrayList<>();
    public String Member_Search_Url;
    public int MotherTongueValue;
    public String NOT_REC_DATE;
    public int NUMBEROFPAYMENTS;
    public boolean New_Version_Update;
    public int ONBOARD_BANNER;
    public boolean OWNPROFPAGER;
    public int OWNPROFPAGERPOS;
    public int PAIDHELPLINE;
    public String PAIDHELPLINEIMG = "";
    public String PAYMENTEXPIRYBANNER;
    public String PAYMENTPROMOCONTENT;
    public long PAYMENTPROMOPAGEDISP;
    public int PAYMENTPROMOTYPE;
    public long PENDING_CLICKED;
    public int PENDING_OPENED;
    public String POST_EI_APICALL_FOR = "";
    public String POST_EI_SIMILARTOPROFILE = "";
    public int POST_EI_SUGGESTIONS;
    public int POST_EI_SUGGESTIONS_SCROLLPOS;
    public boolean POST_EI_VP;
    public boolean POST_EI_VP_SERACH_RESULT;
    public String PPAwareBanner;
    public int PP_AWARENESS;
    public long PREVIOUSLOGINTIME;
    public int PRODUCTID;
    public String PROMOLANDING;
    public String Package_duration = "";
    public int Package_id;
    public String Package_name = "";
    public String Password;
    public int Pendingpromolistcount;
    public String PermissionName = "";
    public String Phone_ProtectedStr = "";
    public Uri PhotoUri;
    public String Photo_protected;
    public int PpMeterChanges;
    public String RENEWALCONTENT1;
    public String RENEWALCONTENT2;
    public String RESTRICTION_PROMO_IMAGE = "";
    public int RateUs_newMatches;
    public int RefineChanges_Matches;
    public int RefineChanges_NearYou;
    public int RefineChanges_NewMatches;
    public int RefineChanges_Premium;
    public int RefineChanges_SearchNow;
    public boolean Rewards_Txn_Status;
    public int SAVED_SEARCH_DELETE;
    public int SEARCHTRACKINGLOG;
    public int SEARCH_PAGE_REQ_TYPE;
    public int SEARCH_TOTAL_CNT;
    public String SERVER_CURRENTTIME = "";
    public int SERVER_USER_TIME_DIFF;
    public Intent SHORTLIST_POPUP_RETURNDATA;
    public int ST_LIMIT;
    public Intent SearchIntent;
    public String SearchTrackURl = "";
    public int Search_SortOrder;
    public boolean Secureconnectenable;
    public boolean Secureconnectrefe;
    public int ShortlistEI;
    public int SortChanges_Matches;
    /**
     * One flag per sort/refine slot, indices 0 to 4. reinitializePPFromSharedPref sets the slot it
     * is given back to false.
     */
    public boolean[] SortRefineActive = new boolean[5];
    public String SortRefine_Matches;
    public String SortRefine_NearYou;
    public String SortRefine_NewMatches;
    public String SortRefine_Premium;
    public String SortRefine_SearchNow = "";
    public int Sucstry_SLIMIT;
    public String TARGETPACKAGEID = "";
    public int THIRD_BANNER;
    public String TOKENID = "";
    public int TOTALCNTFRESHCHAT;
    public int TOTALREC;
    public int TOTALUNREADCOUNT;
    public int Take_survey_flag;
    public int TotalRewardPoints;
    public String UNIFIED_ADD_INFO_MATRIID = "";
    public String UNIFIED_COMTYPE_ADD = "";
    public int UNIFIED_INBOX_SENTBOX_PAGE_TYPE;
    public String UPLOAD_PHOTO_MATRIID = "";
    public int UnifiedFilterCall;
    public String UserName;
    public boolean VIEW_PROFILE_FLAG;
    public boolean ViewMemberProfile;
    public boolean ViewType;
    public String View_astromatch_url = "";
    public HashMap<String, ArrayList<Object>> ViewdDataCont = new HashMap<>();
    public int Viewprofile_Status;
    public String WATSAPPNO = "";
    public String WEB_APPSA_PAYMENT_PARAMS;
    public String WHATSAPPBANNER;
    public String WVMPADDON_PKGDURATION = "";
    public String WVMPADDON_PKGID = "";
    public String WVMPADDON_PKGNAME = "";
    public String WVMPADDON_PKGRATE = "";
    public String WVMPADDON_PKGRATEDISPLAY;
    public String WVMPPAIDBANNER;
    public String WVMPPROMOLANDING;
    public ActionMode actionmode;
    public String addphotoImage;
    public boolean assistedmatrimony_assistedPaymrnt;
    public boolean astro_checkout;
    public String authType = "";
    public boolean autorenewclik;
    public String bankListArr;
    public String channel_status = "";
    public int chatEnable;
    public boolean chat_block;
    public boolean chatonboard;
    public LinkedHashSet<String> check_matriId = new LinkedHashSet<>();
    /**
     * Static, so it keeps its value when ClearAllValues replaces the instance.
     */
    public static boolean clrCache;
    public int contactfilter;
    public String contextualEIShortlist;
    /**
     * Static: getCountryCode fills it only while it is empty, and ClearAllValues leaves it filled
     * because only the instance is replaced.
     */
    public static ArrayList<ArrayClassNew> countrycodeArray = new ArrayList<>();
    public boolean curate_door_flag;
    public String current_date = "";
    public ArrayList<String> current_vsp_or_msv = new ArrayList<>();
    public HashMap<String, String> designationarray = new HashMap<>();
    public String dimensionValue = "";
    public int disc_part_pref;
    public boolean diy_landing_assisted;
    public boolean diy_landing_six;
    public boolean diy_landing_three;
    public boolean diy_landing_till;
    public boolean doorstep_confirmed;
    public boolean doorstep_enable;
    public int draftcount;
    public boolean draftprefill;
    public boolean eiacceptpromo;
    public boolean eliteinterestcheck;
    public boolean elitepage;
    public boolean explore_branch_landing;
    public int faliure_click_type;
    public String fcmregId = "";
    public boolean feedbackcall;
    public boolean femalephoto_privacy;
    public String fms_content_1;
    public String fms_cta_1;
    public String fms_cta_2;
    public String fms_heading_content;
    public String fms_image_url;
    public String fms_listviewBanner = "";
    public String fms_milboxBanner = "";
    public boolean forVSP_EI;
    public boolean fromCamera;
    public boolean fromDiscoverSingleVp;
    public String fromFileName = "";
    public boolean fromHoroMatches;
    public boolean fromMLFM;
    public boolean fromMutualMatches;
    public boolean fromPushNotification;
    public boolean fromSearchById;
    public boolean fromSearchResultActivity;
    public boolean fromVSPForSingleVP;
    public int fromdashboard;
    public int frommobverifyskip;
    public boolean gamoogaSendMsg;
    public int gamoogaT2Timer;
    public long gamoogaTimer;
    public boolean gamooga_check;
    public boolean getViewedId;
    public boolean glassBoxFlag;
    public long hclctimer;
    public String hobbiesinterest = "";
    public String horo_state_city;
    public String horo_state_city_selector_flag = "";
    public String horo_status = "";
    public boolean horoimageenable;
    public List<String> horomatchMatridIDs;
    public String inAppURL;
    public boolean isFromRefineSearch;
    public boolean isGamoogaCalled;
    public boolean isMailerPushForSTYPE;
    public boolean isRefineResetted;
    public boolean is_banner_removed;
    public boolean is_draft_saved;
    public int lastLoginForDashboard;
    public int lastlogin;
    public boolean leftMenuMyChat;
    public boolean lefteliteassist;
    public boolean leftmenuRefresh;
    public boolean listGridViewType;
    public int loadType;
    public ArrayList<String> loadedDiscoverProfile = new ArrayList<>();
    public ArrayList<String> loadedMemberAlsoViewed = new ArrayList<>();
    public ArrayList<String> loadedVSPProfile = new ArrayList<>();
    public Object loginSource;
    public boolean logout;
    public String mCategory = "";
    public Socket mSocket;
    /**
     * Static, like the other mapping lists, so its entries outlive ClearAllValues.
     */
    public static ArrayList<ArrayClassNew> mailer_mapping = new ArrayList<>();
    public String managephotoImage;
    public boolean matcheseliteassist;
    public boolean matriIdRestrictedFlag;
    public String memberNodePPUrl = "";
    public String membershipname = "";
    public String mobPaymentPKGDetails;
    public String modMatriId;
    public boolean new_tag_clicked_dashboard;
    /**
     * Static; it survives ClearAllValues in the same way as mailer_mapping and sms_mapping.
     */
    public static ArrayList<ArrayClassNew> notification_mapping = new ArrayList<>();
    public boolean offer_fromPushNotification;
    public boolean overwrite;
    public String paymentmatchespromo;
    public String paymentmatchespromocard;
    public int paypalflag;
    public boolean paypromoblur;
    public int pending_flag;
    public int pending_pos;
    public int pending_to_discover_page;
    public boolean phonePrivacyDeviceList;
    public boolean phonePrivacyPopUp;
    public ArrayList<String> photo_upload_files = new ArrayList<>();
    public String piinfo = "";
    public boolean prcasescreen3;
    public String preSessionId = "";
    public int previous_listSize;
    public boolean privacyPageUpdate;
    public boolean profileFromRefineSearch;
    public ArrayList<Object> promoList = new ArrayList<>();
    public boolean promolanding;
    public boolean pushInterPromo;
    public int push_photo_failed_count;
    public int push_photo_removed_count;
    public int push_photo_upload_count;
    public int push_photo_upload_total_count;
    public int pymtregistration_flag;
    public int rand;
    public boolean receiver_timedout;
    public String regName = "";
    public String regback = "";
    public int registration_flag;
    public int removal_flag;
    public boolean renew;
    public Intent returnIntent;
    public int sTabTypeCitrus;
    public int save_searchpos_foralsoviewed;
    public int save_searchpos_fordiscovervp;
    public int save_searchpostion;
    /**
     * Static, so the value is shared across instances and is not reset by ClearAllValues.
     */
    public static String screenname = "";
    public boolean selecteddraft;
    public boolean sendotp_topage;
    public String shortlistStauts = "";
    public boolean shortlisted_chk_dash;
    public boolean smsPRcaseFlow;
    /**
     * Static, and therefore kept when ClearAllValues creates a new instance.
     */
    public static ArrayList<ArrayClassNew> sms_mapping = new ArrayList<>();
    public String smscode = "";
    public String sortRefinePPUrl;
    public int sourceId;
    public int sourceType;
    public boolean srt_del;
    public int total_photo_count;
    public boolean tum_upselling_enable;
    public String uidMatches = "";
    public String uidNewMatches = "";
    public ArrayList<String> unified_matriId = new ArrayList<>();
    public ArrayList<MailBoxRecord> unified_matriId_list = new ArrayList<>();
    public ArrayList<String> update_content = new ArrayList<>();
    public String videoProfileUploading;
    public int viewmorefromDiscoverCount;
    public boolean viewprofile_assisted;
    public int vpEIExpFlag;
    public String vpEILabel = "";
    public String vpEIUndoText = "";
    public int vpLanding;
    public String vp_btm_txt = "";
    public String webapp_tem_dta = "";
    public boolean yetobeviewednotify;

    public ArrayList<DiscoverProfilesResponse.DiscoverProfile> DiscoverCompatibleStar = new ArrayList<>();
    public ArrayList<DiscoverProfilesResponse.DiscoverProfile> DiscoverFeaturedProfiles = new ArrayList<>();
    public ArrayList<DiscoverProfilesResponse.DiscoverProfile> DiscoverPreferredEduc = new ArrayList<>();
    public ArrayList<DiscoverProfilesResponse.DiscoverProfile> DiscoverPreferredLocation = new ArrayList<>();
    public ArrayList<DiscoverProfilesResponse.DiscoverProfile> DiscoverPreferredProf = new ArrayList<>();
    public ArrayList<ProfileSummaryItem> daily6_list = new ArrayList<>();
    public app.model.ViewProfileResponse vp_obj;
    public ListAdapterNew Search_Array_List_Adpter_New;
    public PaymentListAdapter Payment_Array_List_Adpter;

    // Login-persisted member details (read back from "RememberPassword" after a restart).
    private String memberMatriID;
    private String memberTokenID;
    private String memberGender;
    private String memberType;
    private String memberName;
    /**
     * Keyed by upper-case names such as PHOTOAVAILABLE and MOTHERTONGUE. It is filled by
     * SetMemberStats, setMOTHERTONGUE and setHoroStatus, and getMemberStats hands out this same
     * map, so callers' changes land here. Being a LinkedHashMap, it keeps each key in the order it
     * was first added.
     */
    private LinkedHashMap<String, String> memberStats = new LinkedHashMap<>();
    /**
     * null here means "not yet read": the getter loads the saved value once. The token setters
     * store "" in place of null so that the getter does not read again. setSessionId and setencId
     * keep null as given, which makes the next getter read the preferences again.
     */
    private String accessToken;
    private String accessRefreshToken;
    private Integer accessTokenExpiresIn;
    private String accessTokenGeneratedOn;
    private String sessionId;
    private String sessionCreatedAt;
    private String encId;
    private String webAppsBaseUrl;
    private String photoDomain;
    private String profileTimeCreated;
    /** How the member logs in; until a login says otherwise, by matri id. */
    private String userIdType = "MATRIID";
    private String clearcacheFlag;
    /**
     * Starts at "0", and setMemberGothra turns null back into "0", so GetMemberGothra does not
     * return null.
     */
    private String memberGothra = "0";
    private int memberMotherTongue;
    private int piSubCasteId;
    private int notificationflag;
    private int batchCount;
    private int loginMemberStatus;
    private int memberProfileCompleteness;
    private int photoBlurFlag;
    private int dispDiscoverTab;
    private int freshchatflag;
    private boolean loginFlag, registrationFlag, vernacularFlag, tokenOnTempStorage;
    private String failureCounts = "";
    private String partialRegId;
    private String trackingUrl;
    private String gamoogaurl = "", gamoogacdn = "";
    /**
     * Static, so it outlives ClearAllValues. Within this class, only clearPPAwareExpandOnSession
     * writes it.
     */
    private static boolean ppAwareExpanded;
    /**
     * Keyed by listing tab, like profileArrayLists. setProfileArrayList writes this map and
     * profileStartLimits together, and resetProfileArrayList removes a tab from both.
     */
    private final HashMap<Integer, LinkedHashSet<String>> profileIdSets = new HashMap<>();
    private final HashMap<Integer, Integer> profileStartLimits = new HashMap<>();
    /**
     * Kept apart from the other per-tab maps: resetProfileArrayList does not touch it, so a tab's
     * total count stays until it is set again.
     */
    private final HashMap<Integer, Integer> profileListTotalCounts = new HashMap<>();

    public int failureCount;
    public int sessionFlag;
    public boolean invalidlogout;
    public String requestString = "";
    /**
     * Request strings by integer code. getRequest returns null for a code that was never stored or
     * was removed with removeRequest.
     */
    public Map<Integer, String> requestMap = new HashMap<>();

    /**
     * Builds a new helper over the "RememberPassword" preferences on each call. The member getters
     * read their fallbacks from its secondary values.
     */
    private static PreferenceHelper remembered() {
        return PreferenceHelper.createNamed("RememberPassword");
    }

    /**
     * Reads a key from the default preferences and turns a missing or null value into "". Getters
     * that test for null therefore keep "" and do not read again, while those that test isEmpty
     * read again on every call.
     */
    private static String saved(String key) {
        Object value = PreferenceHelper.create().getValueOrDefault(key, "");
        return value == null ? "" : value.toString();
    }

    /**
     * Writes only when an extra int was passed, forwarding synchronous[0] as putValue's third
     * argument; any further ints are ignored. A call without the int changes memory only.
     */
    private static void save(String key, Object value, int... synchronous) {
        if (synchronous.length > 0) {
            PreferenceHelper.create().putValue(key, value, synchronous[0]);
        }
    }

    /**
     * Both null and "" count as empty; a string of spaces does not.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.equals("");
    }

    //region member details
    public String getMemberMatriID() {
        // A null or "" id is read from the UserMatriId secondary value in RememberPassword and
        // decrypted with Constants.getDecryptText. Until that read gives a non-empty id, every
        // call repeats it.
        if (isEmpty(memberMatriID)) {
            memberMatriID = Constants.getDecryptText((String) remembered().getSecondaryValueOrDefault("UserMatriId", ""));
        }
        return memberMatriID;
    }

    public void setMemberMatriID(String matriId) {
        memberMatriID = matriId;
    }

    public String getMemberTokenID() {
        // Same fallback as the matri id, from User_Token, but stored without decryption.
        if (isEmpty(memberTokenID)) {
            memberTokenID = (String) remembered().getSecondaryValueOrDefault("User_Token", "");
        }
        return memberTokenID;
    }

    public void setMemberTokenID(String tokenId) {
        // TOKENID mirrors the token for code that reads the field directly; getMemberTokenID
        // itself reads only memberTokenID.
        memberTokenID = tokenId;
        TOKENID = tokenId;
    }

    public String getMemberGender() {
        // Falls back to the User_Gender secondary value, decrypted just like the matri id.
        if (isEmpty(memberGender)) {
            memberGender = Constants.getDecryptText((String) remembered().getSecondaryValueOrDefault("User_Gender", ""));
        }
        return memberGender;
    }

    public void setMemberGender(String gender) {
        memberGender = gender;
    }

    public String getMemberType() {
        if (isEmpty(memberType)) {
            // Falls back to User_Type, taken as stored with no decryption.
            memberType = (String) remembered().getSecondaryValueOrDefault("User_Type", "");
        }
        return memberType;
    }

    public void setMemberType(String type) {
        memberType = type;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String name) {
        memberName = name;
    }

    public LinkedHashMap<String, String> getMemberStats() {
        return memberStats;
    }

    public String getProfileTimeCreated() {
        // The saved TIMECREATED ("0" when absent) is returned but not cached, so each call reads
        // the preferences while the field is empty.
        if (isEmpty(profileTimeCreated)) {
            return (String) remembered().getSecondaryValueOrDefault("TIMECREATED", "0");
        }
        return profileTimeCreated;
    }

    public String GetMemberGothra() {
        return memberGothra;
    }

    public void setMemberGothra(String gothra) {
        memberGothra = gothra == null ? "0" : gothra;
    }

    /**
     * Keeps the int, and also stores its text in memberStats under MOTHERTONGUE; for example, 47
     * is stored as "47".
     */
    public void setMOTHERTONGUE(int motherTongue) {
        memberMotherTongue = motherTongue;
        memberStats.put("MOTHERTONGUE", String.valueOf(motherTongue));
    }

    public void setPISubCasteId(int subCasteId) {
        piSubCasteId = subCasteId;
    }

    /**
     * Only marks the horoscope as present: horo_status and the HOROSCOPEAVAILABLE stat both become
     * "Y", and no method here sets them back.
     */
    public void setHoroStatus() {
        horo_status = "Y";
        memberStats.put("HOROSCOPEAVAILABLE", "Y");
    }

    public String getMembershipname() {
        // A null name is handed out as "".
        return membershipname == null ? "" : membershipname;
    }

    public String getMemberNodePPUrl() {
        // Because the test is isEmpty, a saved value of "", or none at all, leads to a fresh
        // preferences read on every call.
        if (isEmpty(memberNodePPUrl)) {
            memberNodePPUrl = saved("NodeMatchesPPUrl");
        }
        return memberNodePPUrl;
    }

    public int getLoginMemberStatus() {
        return loginMemberStatus;
    }

    public int getMemberProfileCompleteness() {
        return memberProfileCompleteness;
    }

    public boolean getMatriIdRestrictedFlag() {
        return matriIdRestrictedFlag;
    }
    //endregion

    //region tokens and session: the variants with an extra int also persist the value
    public String getAccessToken() {
        // Tested against null and not "", so once saved() has returned "", the empty token is kept
        // without another read.
        if (accessToken == null) {
            accessToken = saved("AccessToken");
        }
        return accessToken;
    }

    /**
     * setAccessToken(t) keeps t in memory only; setAccessToken(t, 1) also saves it, passing 1 on
     * as the write mode.
     */
    public void setAccessToken(String token, int... synchronous) {
        // null becomes "", so the cached value stays non-null and getAccessToken does not fall
        // back to the preferences.
        accessToken = token == null ? "" : token;
        save("AccessToken", accessToken, synchronous);
    }

    public String getAccessRefreshToken() {
        if (accessRefreshToken == null) {
            accessRefreshToken = saved("AccessRefreshToken");
        }
        return accessRefreshToken;
    }

    public void setAccessRefreshToken(String token, int... synchronous) {
        accessRefreshToken = token == null ? "" : token;
        save("AccessRefreshToken", accessRefreshToken, synchronous);
    }

    public Integer getAccessTokenExpiresIn() {
        if (accessTokenExpiresIn == null) {
            // A saved value that is not an Integer, such as a String or a Long, is read as 0.
            Object value = PreferenceHelper.create().getValueOrDefault("AccessTokenExpiresIn", 0);
            accessTokenExpiresIn = value instanceof Integer ? (Integer) value : 0;
        }
        return accessTokenExpiresIn;
    }

    public void setAccessTokenExpiresIn(Integer expiresIn, int... synchronous) {
        // null becomes 0 before both caching and saving, so the getter does not reload afterwards.
        accessTokenExpiresIn = expiresIn == null ? 0 : expiresIn;
        save("AccessTokenExpiresIn", accessTokenExpiresIn, synchronous);
    }

    public String getAccessTokenGeneratedOn() {
        if (accessTokenGeneratedOn == null) {
            accessTokenGeneratedOn = saved("AccessTokenGeneratedOn");
        }
        return accessTokenGeneratedOn;
    }

    public void setAccessTokenGeneratedOn(String generatedOn, int... synchronous) {
        // Unlike the token setters, null is kept here, so the next getAccessTokenGeneratedOn reads
        // the saved value again.
        accessTokenGeneratedOn = generatedOn;
        save("AccessTokenGeneratedOn", generatedOn, synchronous);
    }

    public String getSessionId() {
        if (sessionId == null) {
            sessionId = saved("SessionId");
        }
        return sessionId;
    }

    public void setSessionId(String id, int... synchronous) {
        // A null id makes the next getSessionId read SessionId from the preferences again.
        sessionId = id;
        save("SessionId", id, synchronous);
    }

    /**
     * No getter reads this field; the value stays in memory and is saved only when the extra int
     * is given.
     */
    public void setSessionCreatedAt(String createdAt, int... synchronous) {
        sessionCreatedAt = createdAt;
        save("SessionCreatedAt", createdAt, synchronous);
    }

    public String getencId() {
        if (encId == null) {
            encId = saved("EncId");
        }
        return encId;
    }

    public void setencId(String id, int... synchronous) {
        encId = id;
        save("EncId", id, synchronous);
    }

    public void setTokenOnTempStorage(boolean onTemp) {
        tokenOnTempStorage = onTemp;
    }

    /** type picks the slot (1 or 2) of the message saved for sending; null clears it. */
    public void setLastSaveSendMsg(String message, int type) {
        if (message == null) {
            // The slot keys are LastSaveSendMsg1 and LastSaveSendMsg2. The write uses the
            // two-argument putValue, without the mode that the token setters pass.
            PreferenceHelper.create().remove("LastSaveSendMsg" + type);
        } else {
            PreferenceHelper.create().putValue("LastSaveSendMsg" + type, message);
        }
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setUserIdType(String type) {
        userIdType = type;
    }

    public String getRequest(int code) {
        return requestMap.get(code);
    }

    public void removeRequest(int code) {
        requestMap.remove(code);
    }
    //endregion

    //region app settings the login hands over
    public String getWebAppsBaseUrl() {
        // Tested against null, so a saved "" is cached and not read again.
        if (webAppsBaseUrl == null) {
            webAppsBaseUrl = saved(Constants.KEY_WEBAPPS_BASE_URL);
        }
        return webAppsBaseUrl;
    }

    /**
     * Persisted on every call through the two-argument putValue, besides being cached.
     */
    public void setWebAppsBaseUrl(String url) {
        webAppsBaseUrl = url;
        PreferenceHelper.create().putValue(Constants.KEY_WEBAPPS_BASE_URL, url);
    }

    public String getPhotoDomain() {
        // Tested with isEmpty, so while no domain is saved, each call reads the preferences again.
        if (isEmpty(photoDomain)) {
            photoDomain = saved("PhotoDomain");
        }
        return photoDomain;
    }

    public void setPhotoDomain(String domain) {
        photoDomain = domain;
        PreferenceHelper.create().putValue("PhotoDomain", domain);
    }

    public String getCatlogueVersion() {
        // Not cached: every call reads CatalogueVersion from the default preferences, "" when
        // absent.
        return saved("CatalogueVersion");
    }

    public void setCatlogueVersion(String version) {
        PreferenceHelper.create().putValue("CatalogueVersion", version);
    }

    public String getsplashLang() {
        // "en" when nothing is saved or a null was stored; the value is read fresh on each call.
        Object lang = PreferenceHelper.create().getValueOrDefault("SplashLang", "en");
        return lang == null ? "en" : lang.toString();
    }

    public void setsplashLang(String lang) {
        PreferenceHelper.create().putValue("SplashLang", lang);
    }

    public void setClearcacheFlag(String flag) {
        clearcacheFlag = flag;
    }

    public void setNotificationflag(int flag) {
        notificationflag = flag;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public void setBatchCount(int count) {
        batchCount = count;
    }

    public int getChatEnable() {
        return chatEnable;
    }

    public int getFreshchatflag() {
        return freshchatflag;
    }

    public void setFreshchatflag(int flag) {
        freshchatflag = flag;
    }

    public int getPhotoBlurFlag() {
        return photoBlurFlag;
    }

    public int getDispDiscoverTab() {
        return dispDiscoverTab;
    }

    public String getFailureCounts() {
        return failureCounts;
    }

    public boolean getLoginFlag() {
        return loginFlag;
    }

    public boolean getRegistrationFlag() {
        return registrationFlag;
    }

    public boolean getVernacularFlag() {
        return vernacularFlag;
    }

    public String getPartialRegId() {
        return partialRegId;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getgamoogaurl() {
        return gamoogaurl;
    }

    public String getgamoogacdn() {
        return gamoogacdn;
    }

    /** The push registration id this device got. */
    public String getRegId() {
        return fcmregId;
    }

    /** Server time of the login. */
    public String login_time() {
        return SERVER_CURRENTTIME;
    }

    /** When the package was first installed, in seconds. */
    public String getInstalledDate() {
        // firstInstallTime is in milliseconds, and dividing by 1000 gives whole seconds; for
        // example, 123,456,789 ms gives "123456". Any exception, such as a missing package entry,
        // gives "".
        try {
            Context context = BmAppstate.getInstance().getContext();
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return String.valueOf(installed / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    public String getLastLogin() {
        // Read fresh from LASTLOGINDATE on each call, "" when absent.
        return saved("LASTLOGINDATE");
    }

    /** Country of the SIM network when none is known yet. */
    public String getCountryCode(Context context) {
        // The login's country-code list: the country codes of LocalData, keyed by the Country enum's name ("INDIA").
        if (countrycodeArray.isEmpty()) {
            // Filled only while the static list is empty. A null set leaves it empty, so the next
            // call tries again.
            java.util.Set codes = com.seldenor.registration.LocalData.getDynamicArray(context, com.seldenor.registration.LocalData.DYN_ARRAY_COUNTRYCODELIST_INDEX, "", false);
            if (codes != null) {
                for (Object code : codes) {
                    String value = String.valueOf(((java.util.Map.Entry) code).getValue());
                    // The key is the text before " (", upper-cased, with spaces turned into
                    // underscores: "United Kingdom (x)" gives "UNITED_KINGDOM". A value without "
                    // (" makes indexOf return -1, and substring then throws.
                    countrycodeArray.add(new ArrayClassNew(value.substring(0, value.indexOf(" (")).toUpperCase(Locale.ENGLISH).replace(' ', '_'), value));
                }
            }
        }
        // Once CN is set, it is returned as it is. The network's ISO code is upper-cased ("gb"
        // gives "GB"), and "IN" is used when there is no telephony service or no code.
        if (isEmpty(CN)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getNetworkCountryIso();
            CN = isEmpty(iso) ? "IN" : iso.toUpperCase(Locale.ENGLISH);
        }
        return CN;
    }

    public String formatMatchCount(int count) {
        // "#,###" groups by thousands, so 1234567 gives "1,234,567". The grouping symbol follows
        // the default locale.
        return new DecimalFormat("#,###").format(count);
    }

    /** The next time the payment promotion may be shown again: a day after it was shown. */
    public void updatePaymentPromoDisp(long shownAt) {
        // 24L * 60 * 60 * 1000 = 86,400,000 ms, and the L keeps the product in long arithmetic.
        // For example, shownAt 1,000 gives 86,401,000, which is also saved under
        // PAYMENTPROMOPAGEDISP.
        PAYMENTPROMOPAGEDISP = shownAt + 24L * 60 * 60 * 1000;
        PreferenceHelper.create().putValue("PAYMENTPROMOPAGEDISP", PAYMENTPROMOPAGEDISP);
    }
    //endregion

    //region lists
    public int getProfileListTotalCount(int tab) {
        // A tab with no stored count gives 0.
        Integer count = profileListTotalCounts.get(tab);
        return count == null ? 0 : count;
    }

    public void setProfileListTotalCount(int tab, int count) {
        profileListTotalCounts.put(tab, count);
    }

    public String Getdiscovermatchesprof() {
        return Member_PP_Url;
    }

    /** Files each discover section under the list its label names. */
    public void storeDiscoverResults(DiscoverProfilesResponse response) {
        // LABEL and TITLE are joined (null counts as "") and tested in order, so the first match
        // wins. "PREFERRED LOCATION" goes to location even if it also mentions STAR. A section
        // that matches nothing goes to featured, and a later section of the same kind replaces an
        // earlier one. The response's list object is stored as it is.
        for (DiscoverProfilesResponse.DiscoverProfileSection section : response.DISCOVERLISTALL) {
            String label = ((section.LABEL == null ? "" : section.LABEL) + " " + (section.TITLE == null ? "" : section.TITLE)).toUpperCase(Locale.ENGLISH);
            if (label.contains("LOCATION")) {
                DiscoverPreferredLocation = section.PROFILEDET;
            } else if (label.contains("EDUC")) {
                DiscoverPreferredEduc = section.PROFILEDET;
            } else if (label.replace("PROFILE", "").contains("PROF")) {
                DiscoverPreferredProf = section.PROFILEDET;
            } else if (label.contains("STAR")) {
                DiscoverCompatibleStar = section.PROFILEDET;
            } else {
                DiscoverFeaturedProfiles = section.PROFILEDET;
            }
        }
    }

    public static void clearPPAwareExpandOnSession() {
        ppAwareExpanded = false;
    }

    public void reinitializePPFromSharedPref(int sortrefinefor) {
        PreferenceHelper prefs = remembered();
        // Each list is rebuilt from an id string saved in RememberPassword, separated by "~" or
        // ","; see idList for how an empty value is read.
        Member_PP_country = idList(prefs.getSecondaryValueOrDefault("PPCountry", ""));
        Member_PP_state = idList(prefs.getSecondaryValueOrDefault("PPState", ""));
        Member_PP_Caste = idList(prefs.getSecondaryValueOrDefault("PPCaste", ""));
        Member_PP_Subcaste = idList(prefs.getSecondaryValueOrDefault("PPSubCaste", ""));
        Member_PP_MotherTongue = idList(prefs.getSecondaryValueOrDefault("PPMotherTongue", ""));
        Member_PP_education_id = idList(prefs.getSecondaryValueOrDefault("PPEducationId", ""));
        Member_PP_occupation = idList(prefs.getSecondaryValueOrDefault("PPOccupation", ""));
        Member_PP_employdIn = idList(prefs.getSecondaryValueOrDefault("PPEmployedIn", ""));
        ArrayList<Integer> marital = idList(prefs.getSecondaryValueOrDefault("PPMaritalStattus", ""));
        // Copied into a plain int[], because Member_PP_MaritalStatus is an array. An empty saved
        // value gives {0}.
        Member_PP_MaritalStatus = new int[marital.size()];
        for (int i = 0; i < marital.size(); i++) {
            Member_PP_MaritalStatus[i] = marital.get(i);
        }
        // The ages and heights the member edited (PP*), else those the matches lists' reply keeps for refine (RefinePP*).
        Member_PP_AgeFrom = Integer.parseInt(prefs.getSecondaryValueOrDefault("PPAgeFrom", prefs.getSecondaryValueOrDefault("RefinePPAgeFrom", Member_PP_AgeFrom)).toString());
        // The inner lookup supplies the default, so the current field is the last fallback: with
        // neither key saved, Member_PP_AgeTo keeps its value. A saved value that does not parse as
        // an int makes parseInt throw NumberFormatException.
        Member_PP_AgeTo = Integer.parseInt(prefs.getSecondaryValueOrDefault("PPAgeTo", prefs.getSecondaryValueOrDefault("RefinePPAgeTo", Member_PP_AgeTo)).toString());
        Object heightFrom = prefs.getSecondaryValueOrDefault("PPHeightFrom", prefs.getSecondaryValueOrDefault("RefinePPHeightFrom", Member_PP_HeightFrom));
        Object heightTo = prefs.getSecondaryValueOrDefault("PPHeightTo", prefs.getSecondaryValueOrDefault("RefinePPHeightTo", Member_PP_HeightTo));
        // Heights follow the same PP, then RefinePP, then current-field order, and are parsed the
        // same way.
        Member_PP_HeightFrom = Integer.parseInt(heightFrom.toString());
        Member_PP_HeightTo = Integer.parseInt(heightTo.toString());
        // sortrefinefor must be 0 to 4, since SortRefineActive has 5 slots. Any other value throws
        // ArrayIndexOutOfBoundsException after the lists above have already been replaced.
        SortRefineActive[sortrefinefor] = false;
    }

    private static ArrayList<Integer> idList(Object saved) {
        ArrayList<Integer> ids = new ArrayList<>();
        // The regex "~|," splits on either separator: "3~5,7" gives [3, 5, 7], and blank pieces
        // are skipped, so "3,,5" gives [3, 5]. A piece that is not a number throws
        // NumberFormatException.
        for (String id : saved.toString().split("~|,")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        // Nothing saved is any: the single id 0, as refine's and discover's readers take it.
        if (ids.isEmpty()) ids.add(0);
        return ids;
    }
    //endregion

    /** Forgets everything of the member who was logged in. */
    public void ClearAllValues() {
        // Only the instance is replaced. Static fields (countrycodeArray, the mapping lists,
        // screenname, clrCache, ppAwareExpanded) and the saved preferences keep their values, so
        // the fallback getters can still load the previous member's saved id, token, gender and
        // type.
        instance = new AppState();
    }

    /** The similar-profile suggestions shown after an interest or a shortlist (post-EI rows). */
    public ArrayList<app.model.SimilarProfilesResponse.EiSuggestion> POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
    //region the call acknowledgement callback and the promotion list
    /** The call screen told when a call message sent over the socket is acknowledged. */
    public com.seldenor.socketchat.SocketEmitter.emitVoiceCallSuccessCallBack mSocketConnectCallback;

    /** Drops the promotion cards queued for the lists (a promotion was acted on or removed). */
    public void clearPromoList() {
        // clear() keeps the same list object, so code holding promoList sees it empty.
        promoList.clear();
    }
    //endregion
    /* ---- the right-drawer lists the edit-profile and contact-filter screens open ---- */
    public com.seldenor.ListAdapter Search_Array_List_Adpter;
    public com.seldenor.ListAdapter Search_Array_List_Adpter_Horo;
    public com.seldenor.ListAdapter Search_Array_List_Adpter_Horo_City;
    public com.seldenor.MultiSelectListAdapter Search_multi_List_Adpter;
    /** The profile cards of the list on screen (search, shortlist, matches), in list order. */
    public ArrayList<model.BasicProfile> Basiclist = new ArrayList<>();

    /** The privacy page on screen, told when the member turns the audio permission down. */
    public com.seldenor.view.privacy.PrivacyTab.updatePrivacyOption mUpdatePrivacyOption;
    /** The similar-profile suggestions as basic profiles, for paging through them from the view-profile screen. */
    public ArrayList<model.BasicProfile> Basiclist_For_Discover_ViewMoreOption = new ArrayList<>();

    /**
     * Per listing tab: the profiles it has shown (with their ids in profileIdSets and the start
     * offset of the next page in profileStartLimits), which the view-profile screen pages through.
     */
    private final HashMap<Integer, ArrayList<model.BasicProfile>> profileArrayLists = new HashMap<>();

    /**
     * The first request for a tab creates and stores an empty list, so later calls for that tab
     * return the same object, and additions to it are kept.
     */
    public ArrayList<model.BasicProfile> getProfileArrayList(int tab) {
        ArrayList<model.BasicProfile> list = profileArrayLists.get(tab);
        if (list == null) {
            list = new ArrayList<>();
            profileArrayLists.put(tab, list);
        }
        return list;
    }

    /** The tab's list becomes the given profiles; their ids and the next page's offset are kept with it. */
    public void setProfileArrayList(int tab, ArrayList<model.BasicProfile> profiles, LinkedHashSet<String> matriIds, int offset) {
        // Shallow copies are stored: later changes to the passed list or set do not reach the
        // stored ones, but the profile objects themselves are shared. null becomes an empty
        // collection. Example: passing tab 2 with 20 profiles, their 20 ids and offset 20 makes
        // getProfileArrayList(2) return a new list of those 20.
        profileArrayLists.put(tab, profiles == null ? new ArrayList<>() : new ArrayList<>(profiles));
        profileIdSets.put(tab, matriIds == null ? new LinkedHashSet<>() : new LinkedHashSet<>(matriIds));
        profileStartLimits.put(tab, offset);
    }

    public void resetProfileArrayList(int tab) {
        // Removes the tab from all three maps, so the next getProfileArrayList for it starts a new
        // empty list; profileListTotalCounts is left as it is.
        profileArrayLists.remove(tab);
        profileIdSets.remove(tab);
        profileStartLimits.remove(tab);
    }

    /** the saved message drafts listed by DraftMsgActivity/DraftAdapter, and the default drafts */
    public ArrayList<app.model.ViewDraftResponse.DraftEntry> draftbasiclist = new ArrayList<>();
    public ArrayList<app.model.ViewDraftResponse.DraftEntry> defaultdraftbasiclist = new ArrayList<>();
    /** Replaces the member's stats with those of a stats block (keys as getMemberStats() is read). */
    public void SetMemberStats(app.model.LoginResponse.MemberStatsData stats) {
        // Writes only these keys; others such as MOTHERTONGUE and HOROSCOPEAVAILABLE stay as they
        // were. Numbers are stored as text through String.valueOf.
        memberStats.put("PHOTOAVAILABLE", stats.PHOTOAVAILABLE);
        memberStats.put("PHOTOTHUMB", stats.PHOTOTHUMB);
        memberStats.put("NOOFPHOTOS", String.valueOf(stats.NOOFPHOTOS));
        memberStats.put("PHOTODOMAIN", stats.PHOTODOMAIN);
        memberStats.put("PARTNERPREFSET", stats.PARTNERPREFSET);
        memberStats.put("RENEWAL_TAG", String.valueOf(stats.RENEWAL_TAG));
        memberStats.put("HOBBIESINTERESTAVAILABLE", stats.HOBBIESINTERESTAVAILABLE);
        // SHORTLISTCNT, and below it the three COUNTDET counts, are written only when their block
        // is present. Without it, the values from an earlier call stay in the map.
        if (stats.SHORTLIST != null) {
            memberStats.put("SHORTLISTCNT", String.valueOf(stats.SHORTLIST.SHORTLISTCNT));
        }
        if (stats.COUNTDET != null) {
            memberStats.put("ACCEPTED", String.valueOf(stats.COUNTDET.ACCEPTED));
            memberStats.put("NEW", String.valueOf(stats.COUNTDET.NEW));
            memberStats.put("REPLIED", String.valueOf(stats.COUNTDET.REPLIED));
        }
    }

    /** Accepted and awaiting communications the matches list shows as promo rows (Acceptedpromolistcount, Pendingpromolistcount). */
    public ArrayList<app.model.ProfileHomeResponse.AcceptedProfileItem> Acceptedpromolist = new ArrayList<>();
    public ArrayList<app.model.ProfileHomeResponse.AwaitingProfileItem> Pendingpromolist = new ArrayList<>();
    //region view profile
    /** The add-on packages on offer (astro match), as the membership reply gives them; read by the profile's horoscope purchase. */
    public app.model.MembershipParser.AddonPkgInfo ADDONPKGINFO;
    //endregion
}

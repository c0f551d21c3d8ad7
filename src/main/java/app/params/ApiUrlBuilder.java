/*
 * Builds the request addresses the app sends to its servers, one per kind of request, with query
 * fields joined by '^' instead of '&'. There are two overloads: one picks the request by an
 * integer code, the other by an action name. Both read the logged-in member's id, token and
 * settings from the AppState singleton, from stored preferences and from static fields of screen
 * and state classes, then add the caller's arguments by position. Each call first rewrites the
 * shared fields baseParams, deviceParams and locale, and the integer overload also rewrites args.
 * A switch then joins case-specific fields to one of those common tails. An unknown request, or an
 * exception thrown while building, gives an empty string from the integer overload and null from
 * the named one.
 */
package app.params;

import android.os.Build;
import android.util.Base64;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.FeedBack;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.login.SplashScreen;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import app.login.LoginSession;
import app.payment.ChatState;
import app.payment.DefaultValues;
import app.payment.EIParams;
import app.payment.FormState;
import app.payment.PaymentSettings;
import app.payment.PhoneVerifyData;
import app.payment.PrefillData;
import app.payment.SearchFilterState;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrlBuilder {

    /**
     * Copied from Constants.APPTYPE when the builder is created. Many cases send this copy, while
     * others read Constants.APPTYPE directly, and a few such as 1275 send both. The two agree only
     * as long as that constant is not changed after this builder was made.
     */
    public final int appType = Constants.APPTYPE;
    /**
     * Android API level of the running device, read once per builder from Build.VERSION.SDK_INT.
     * Most cases send it as the DOS field, either inside the common tails or written out inline.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    // Common request parameters appended to most URLs
    public String baseParams;
    /**
     * Holds the arguments of the most recent integer-coded call so the switch can index them. The
     * named overload has its own args parameter, which shadows this field and leaves it untouched.
     * Reading an index the caller did not pass throws ArrayIndexOutOfBoundsException, and the
     * outer handler turns that into an empty result.
     */
    public String[] args;
    // Same as baseParams, but carrying the device details
    public String deviceParams;
    /**
     * Locale fragment from Constants.getcurrentlocaleofdevice(0), refreshed on every call so a
     * change of device language shows up in the next URL. It is joined as is, with no separator
     * added here, both inside the two tails and directly by cases that skip the tails.
     */
    public String locale;

    /**
     * Runs once per builder, before any URL is built. It only fills in AppState values that are
     * absent and leaves values already set untouched.
     */
    public ApiUrlBuilder() {
        // If either stored credential is null, both are reset together, so a stored name never
        // ends up paired with a default password or the other way round.
        if (AppState.getInstance().UserName == null || AppState.getInstance().Password == null) {
            AppState.getInstance().UserName = "appsadmin";
            AppState.getInstance().Password = "YOUR_API_PASSWORD";
        }

        // A null and an empty device detail are treated alike. The id from Config.getDeviceId for
        // the app context is turned into a string and passed through Config's bmUrlEncode. The
        // result is stored back in AppState, so later builders and both common tails reuse it and
        // do not compute it again while it stays set.
        if (AppState.getInstance().DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }
    }

    /**
     * Wraps Config.setEncrypt. Most cases use it to turn the member id into the ENCID field. An
     * UnsupportedEncodingException is logged through ExceptionTrack and null is returned, and
     * string concatenation then writes that as the text null. Cases that call equals on the
     * result, such as PhoneVerify, throw instead, and their overload's handler ends the call.
     */
    public static String encrypt(String dataValue) {
        String encryptedValue = null;
        try {
            encryptedValue = Config.getInstance().setEncrypt(dataValue);
        } catch (UnsupportedEncodingException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return encryptedValue;
    }

    /**
     * Returns the URL for one integer request code. It fills in member id, token, ENCID and a
     * common tail from global state, plus the caller's arguments, whose count and meaning depend
     * on the code. Before the switch it rewrites args, locale, baseParams and deviceParams and
     * works out the LOGINENTRY value. A code with no case, and code 35, give an empty string. So
     * does any exception, an index the caller did not supply included, because the handler logs it
     * and falls through to the final return.
     */
    public String buildUrl(int apiFor, String... paramsIn) {
        // Stored in the field so the switch, and anything that reads the field later, see this
        // call's arguments.
        args = paramsIn;
        // Recomputed per call, so both tails built below carry the locale the device has right
        // now.
        locale = Constants.getcurrentlocaleofdevice(0);

        // USERTIMEDET takes the current time in milliseconds, so the tail records when this URL
        // was built. DEVICEDET is left empty in this form. The locale fragment closes the tail.
        baseParams = new StringBuilder("^OUTPUTTYPE=2^APPTYPE=").append(Constants.APPTYPE).append("^APPVERSION=")
                .append(Constants.APPVERSION).append("^APPVERSIONCODE=").append(Constants.APPVERSIONCODE)
                .append("^BLOCKFLAG=1^IGNOREFLAG=1^DEVICEDET=^USERTIMEDET=").append(System.currentTimeMillis())
                .append("^DOS=").append(sdkVersion).append(locale).toString();

        // Same fields in the same order as baseParams, except that DEVICEDET carries the stored
        // device detail. System.currentTimeMillis is read a second time, so its USERTIMEDET can
        // differ from the one in baseParams.
        deviceParams = new StringBuilder("^OUTPUTTYPE=2^APPTYPE=").append(Constants.APPTYPE).append("^APPVERSION=")
                .append(Constants.APPVERSION).append("^APPVERSIONCODE=").append(Constants.APPVERSIONCODE)
                .append("^BLOCKFLAG=1^IGNOREFLAG=1^DEVICEDET=").append(AppState.getInstance().DeviceDetail)
                .append("^USERTIMEDET=").append(System.currentTimeMillis()).append("^DOS=").append(sdkVersion).append(locale)
                .toString();

        // A member type matching P, ignoring case, sends LOGINENTRY=R, and every other type sends
        // F. Cases 1030, 1287, 1329, 1349, 1391 and 1279 append this string.
        String loginEntry = (UiUtils.isMemberTypeIgnoreCase("P") ? "^LOGINENTRY=R" : "^LOGINENTRY=F");

        // Every case body runs inside this try. A missing argument, a failed cast of a stored
        // preference or a null value being dereferenced therefore ends in the catch below, and the
        // caller gets an empty string rather than an exception.
        try {
            switch (apiFor) {

                // args[0] is the receiver. Throughout this method, ids taken from args[0] go
                // through replace("&", "^"), so a caller may pass several fields joined by '&' and
                // have them sent as separate '^' fields: M1&X=2 becomes M1^X=2.
                case 1: {
                    String addArgs = "";
                    // The comment-info id is optional. Args ("M1") or ("M1", "") add nothing,
                    // while ("M1", "55") add ^COMINFOID=55 just before the common tail. The length
                    // test comes first, so a one-element array is never indexed at 1.
                    if ((args.length >= 2) && (args[1] != null && !args[1].equals(""))) {
                        addArgs = "^COMINFOID=" + args[1];
                    }
                    return "https://apps.portal.example/appsendreminder/apppmsendreminder.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^RECEIVER=" + args[0].replace("&", "^") + addArgs + baseParams;
                }

                // Both codes return the reply endpoint with no query at all and read no arguments.
                // The named InboxReply case builds the reply fields into the query instead.
                case 2:
                case 10:
                    return "https://apps.portal.example/appinbox/replymsg.php";

                // Only args[0] is read, as SENDERID, with '&' turned into '^'. ENCID comes from
                // the logged-in member's own id, not from the sender.
                case 4:
                    return "https://apps.portal.example/appinbox/declinemsg.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^SENDERID=" + args[0].replace("&", "^") + baseParams;

                // Sends a fixed FROMSOURCE=1, with args[0] as RECEIVERID. Nothing else is taken
                // from the caller.
                case 6:
                    return "https://apps.portal.example/appsendreminder/appeisendreminder.php?ID=" + AppState.getInstance().getMemberMatriID() +
                            "^RECEIVERID=" + args[0].replace("&", "^") + "^FROMSOURCE=1^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" +
                            AppState.getInstance().getMemberTokenID() + baseParams;

                case 7: {
                    // The rating date and rating come from the RememberPassword preferences, both
                    // defaulting to empty. The date is cast to String, so a value stored under
                    // another type throws ClassCastException and the call returns an empty string.
                    // The rating goes through String.valueOf and accepts any stored type.
                    // LASTLOGIN and INSTLDATE follow the common tail rather than coming before it.
                    String rateDateCheck = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", "");
                    return "https://apps.portal.example/appei/appeiaccept.php?ID=" + AppState.getInstance().getMemberMatriID() + "^SENDERID=" + args[0].replace("&", "^")
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^RATEPOPUPDATE=" + rateDateCheck
                            + "^RATING=" + String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "")) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + baseParams + "^LASTLOGIN=" + AppState.getInstance().getLastLogin()
                            + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                }

                // Sends a fixed option EIOPTID=1 with args[0] as SENDERID. It otherwise matches
                // the accept case 7, without the rating or last-login fields.
                case 11:
                    return "https://apps.portal.example/appei/appeidecline.php?ID=" + AppState.getInstance().getMemberMatriID() + "^SENDERID=" + args[0].replace("&", "^")
                            + "^EIOPTID=1^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams;

                // Three forms of one send request, tested in order. The EIParams daily flag comes
                // first, then tab 4 of the home screen with EI_FROM equal to 0, and otherwise the
                // default. With fromDailySix set, a send from tab 4 therefore never gets its
                // FROMSOURCE=1 form. All three share the rating fields, the optional FROMPAGE from
                // args[1] and the trailing LASTLOGIN and INSTLDATE.
                case 17: {
                    String rateDateCheck = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", "");
                    String fromPage;
                    // FROMPAGE needs a second, non-empty argument. Args ("R1") or ("R1", "") add
                    // nothing, while ("R1", "list") add ^FROMPAGE=list after the EISENDFROM field.
                    if (args.length >= 2 && (args[1] != null && !args[1].equals(""))) {
                        fromPage = "^FROMPAGE=" + args[1];
                    } else {
                        fromPage = "";
                    }
                    // Daily form: adds ACTION=1 and DAILY6=1 after EISENDFROM=1, and sends neither
                    // MATCHPOSITION nor the push-landing flag.
                    if (EIParams.fromDailySix) {
                        return "https://apps.portal.example/appei/appeisend.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&", "^") + "^EIOPTID=1^ENCID=" +
                                encrypt(AppState.getInstance().getMemberMatriID()) + "^RATEPOPUPDATE=" + rateDateCheck + "^RATING=" +
                                String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "")) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + baseParams + "^EISENDFROM=1^ACTION=1^DAILY6=1" + fromPage + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                    }
                    // Both conditions are needed. Tab 4 with a nonzero EI_FROM falls through to
                    // the default form.
                    if (HomeScreen.tab_selected == 4 && AppState.getInstance().EI_FROM == 0) {
                        return "https://apps.portal.example/appei/appeisend.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&", "^") + "^EIOPTID=1^ENCID=" +
                                encrypt(AppState.getInstance().getMemberMatriID()) + "^RATEPOPUPDATE=" + rateDateCheck + "^RATING=" +
                                String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "")) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + baseParams + "^EISENDFROM=1^FROMSOURCE=1" + fromPage + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                    }
                    // Only the default form reports the stored MATCHPOSITION, a secondary
                    // preference defaulting to 0, and the push-landing flag from
                    // Constants.IS_MATCHES_FROM_PUSH. String.valueOf turns the position into text
                    // whatever type it was stored as.
                    return "https://apps.portal.example/appei/appeisend.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&", "^") + "^EIOPTID=1^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^MATCHPOSITION=" + String.valueOf(PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("MATCHPOSITION", 0))
                            + "^PUSHNOTIFICATIONLANDING=" + Constants.IS_MATCHES_FROM_PUSH + "^RATEPOPUPDATE=" + rateDateCheck + "^RATING=" +
                            String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "")) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + baseParams + "^EISENDFROM=1" + fromPage + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                }

                // Codes 22 and 1202 are aliases. This group of request-for-action cases shares one
                // endpoint and differs only in RID and REQCNGSTATUS. Codes 22/1202 send 9 and 1,
                // 25/1206 send 10 and 1, 32/1207 send 10 and 2, and 33/1203 send 9 and 2. Codes
                // 1200, 1201, 1204 and 1205 send RID 1, 9, 2 and 10 with no REQCNGSTATUS. All take
                // the other member from args[0].
                case 22:
                case 1202:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=9^REQCNGSTATUS=1" + baseParams;

                // Same as the 22 pair but with RID=10.
                case 25:
                case 1206:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=10^REQCNGSTATUS=1" + baseParams;

                // Returns the bare send endpoint with no query and ignores the arguments, like
                // codes 2 and 10.
                case 30:
                    return "https://apps.portal.example/appinbox/sendmsg.php";

                // RID=10 with REQCNGSTATUS=2.
                case 32:
                case 1207:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=10^REQCNGSTATUS=2" + baseParams;

                // RID=9 with REQCNGSTATUS=2.
                case 33:
                case 1203:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=9^REQCNGSTATUS=2" + baseParams;

                // Returns an empty string, the same result as an unknown code or a failed build,
                // so a caller cannot tell these apart by the value.
                case 35:
                    return "";

                // The two accept-type cases differ only in ACCEPTOPT: 38 sends 1 and 39 sends 2.
                // Both take the sender from args[0].
                case 38:
                    return "https://apps.portal.example/appei/appeiaccepttype.php?ID=" + AppState.getInstance().getMemberMatriID() + "^SENDERID=" + args[0].replace("&", "^") +
                            "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^ACCEPTOPT=1" + baseParams;

                // Same as 38 with ACCEPTOPT=2.
                case 39:
                    return "https://apps.portal.example/appei/appeiaccepttype.php?ID=" + AppState.getInstance().getMemberMatriID() + "^SENDERID=" + args[0].replace("&", "^") +
                            "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^ACCEPTOPT=2" + baseParams;

                // Records a profile view. The NodeCallFromApi preference is read as an Integer
                // with a default of 0. A value of 1 selects the second host, and any other value
                // uses the insert endpoint at the end of the case. A preference stored as another
                // type fails the cast, and the call returns an empty string.
                case 112: {
                    if (((Integer) PreferenceHelper.create().getValueOrDefault("NodeCallFromApi", 0)).intValue() == 1) {
                        ViewProfileNewFragment.Companion companion = ViewProfileNewFragment.Companion;
                        boolean checkDaily6 = companion.getCheckDaily6();
                        // The view is sent without DAILY6 only when the companion's daily flag is
                        // clear and args[1] is not exactly Daily6; a missing args[1] counts as not
                        // Daily6. Trace: flag false with args ("A") takes the return below. Flag
                        // true, or args ("A", "Daily6"), falls through to the DAILY6 form.
                        if (!checkDaily6) {
                            if (args.length < 2 || args[1] == null || !args[1].equals("Daily6")) {
                                return "https://ng.portal.example/viewedprofiletrackAPI?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                                        + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                        + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                            }
                        }
                        // Clearing the flag makes it one-shot. The next view is tracked without
                        // DAILY6 unless the flag is set again or the caller passes Daily6.
                        companion.setCheckDaily6(false);
                        return "https://ng.portal.example/viewedprofiletrackAPI?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^APPTYPE=" + Constants.APPTYPE + "^DAILY6=1^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    }
                    // Used when the node flag is off. Its common fields are written out instead of
                    // taken from baseParams, so it carries no BLOCKFLAG, IGNOREFLAG, DEVICEDET,
                    // USERTIMEDET or DOS.
                    return "https://apps.portal.example/appviewprofile/appviewedprofileinsert.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWEDID=" + args[0].replace("&", "^")
                            + "^APPVERSION=" + Constants.APPVERSION + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                }

                case 1030: {
                    // loginGen keeps only the upper-cased first letter of the member's gender, so
                    // Male and m both give ^LOGINGEN=M. An empty gender throws at charAt(0), and
                    // the call then returns an empty string.
                    String loginGen = "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    // Total launch count from the default preferences, cast to Integer. It decides
                    // below whether a free member's view carries ACCEPTEI.
                    int launchCount = (Integer) PreferenceHelper.create().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0);
                    // RECENTID is appended to baseParams itself, so only the branches that use
                    // baseParams carry it. This inner try lets a one-argument call log the missing
                    // index and carry on without RECENTID. A null or empty args[1] sends the
                    // literal emp.
                    try {
                        if (args[1] != null && !args[1].equalsIgnoreCase("")) {
                            baseParams = baseParams + "^RECENTID=" + args[1];
                        } else {
                            baseParams = baseParams + "^RECENTID=emp";
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    // GraphQlCallFromApi is checked before NodeCallFromApi, so when both are 1 the
                    // third host wins. This branch uses neither baseParams nor locale, and it
                    // sends the full gender string rather than its first letter.
                    if (((Integer) PreferenceHelper.create().getValueOrDefault("GraphQlCallFromApi", 0)).intValue() == 1) {
                        String webpFlag = sdkVersion > 18 ? "^WEBPFLAG=1" : "0";
                        return "https://oapi.portal.example/view/v1?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + "^LOGINGEN=" + AppState.getInstance().getMemberGender() + loginEntry + webpFlag + "^VOIPCALL=1";
                    }
                    // The node branch reads args[1] outside the inner try, so it needs two
                    // arguments; with one, the read throws and the handler returns an empty
                    // string. A non-empty recent id also calls ViewedInserted on a newly created
                    // ViewProfilePagerActivity before the URL is returned.
                    if (((Integer) PreferenceHelper.create().getValueOrDefault("NodeCallFromApi", 0)).intValue() == 1) {
                        if (args[1] != null && !args[1].equalsIgnoreCase("")) {
                            new ViewProfilePagerActivity().ViewedInserted(args[1]);
                        }
                        return "https://ng.portal.example/viewprofileAPI?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + loginEntry + "^DOS=" + sdkVersion + locale + "^VOIPCALL=1";
                    }
                    // getMemberType must equal F exactly, case included, unlike the ignore-case P
                    // test behind loginEntry. A null type throws, and the call returns an empty
                    // string.
                    boolean freeMember = AppState.getInstance().getMemberType().equals("F");
                    // Free members get ACCEPTEI=1 on two launches out of three. A launch count of
                    // 4 gives 4 % 3 = 1 and 5 gives 2, so both are flagged, while 6 gives 0 and
                    // uses the plain URL below. In Java a negative count leaves a negative
                    // remainder, which is never flagged.
                    if (freeMember && (launchCount % 3 == 1 || launchCount % 3 == 2)) {
                        return "https://apps.portal.example/appviewprofile/appviewprofile.php?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" +
                                encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams + loginEntry + loginGen + "^ACCEPTEI=1";
                    }
                    return "https://apps.portal.example/appviewprofile/appviewprofile.php?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams + loginEntry + loginGen;
                }

                // Phone-number view for args[0] with the common tail. Arguments after the first
                // are ignored.
                case 1031:
                    return "https://apps.portal.example/appassuredcontact/appviewphoneno.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^VIEWEDID=" + args[0].replace("&", "^") + baseParams;

                // Unlike its neighbours, this case takes the viewed id from args[1]. args[0] must
                // exist but is never read, and args[1] is not passed through the '&' replacement.
                // LOGINGEN is the upper-cased first letter of gender.
                case 1036:
                    return "https://apps.portal.example/appviewprofile/getrmdetails.php?VIEWEDID=" + args[1] + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0) + locale;

                // Needs three arguments: the receiver, the message id in args[1] and the message
                // category in args[2]. BLOCKFLAG and IGNOREFLAG are written here and appear again
                // inside baseParams.
                case 1040:
                    return "https://apps.portal.example/appinbox/viewmsg.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^RECEIVERID=" + args[0].replace("&", "^") + "^MSGID=" + args[1]
                            + "^MSGCATEGORY=" + args[2] + "^BLOCKFLAG=1^IGNOREFLAG=1" + baseParams;

                case 1107:
                    // Registration-field lookup built only from args: mother tongue, caste and
                    // religion in args[0] to args[2], and FROMPP in args[3]. At least four
                    // arguments are needed. APPVERSION and APPTYPE are repeated after the common
                    // tail.
                    return "https://apps.portal.example/appdynamicarray/getregisterfieldsdet.php?mothertongue=" + args[0] + "^caste=" + args[1] +
                            "^religion=" + args[2] + baseParams + "^APPVERSION=" + Constants.APPVERSION + "^APPTYPE=" + appType + "^FROMPP=" + args[3];

                case 1111:
                // Payment packages. args[0] picks one extra flag, compared ignoring case: true
                // adds ^FROMREG=1, OTHERPAYSOURCE adds ^OTHERPAYSOURCE=1, and any other value or
                // null adds nothing. args[1] is an optional Source value, added only when present
                // and non-empty.
                case 1218: {
                    String adtheref;
                    if (args[0] != null && args[0].equalsIgnoreCase("true")) {
                        adtheref = "^FROMREG=1";
                    } else if (args[0] != null && args[0].equalsIgnoreCase("OTHERPAYSOURCE")) {
                        adtheref = "^OTHERPAYSOURCE=1";
                    } else {
                        adtheref = "";
                    }
                    String sourceLanding;
                    if (args.length >= 2 && (args[1] != null && !args[1].equals(""))) {
                        sourceLanding = "^Source=" + args[1];
                    } else {
                        sourceLanding = "";
                    }
                    // CN comes from the stored ipcountryname preference, defaulting to US. After
                    // baseParams the common fields are written out once more. DEVICEDET appears
                    // twice, first empty and then with the stored device detail, and the flag and
                    // Source fields close the query.
                    return "https://apps.portal.example/apppayment/mobpaymentpackages.php?ID=" + AppState.getInstance().getMemberMatriID() +
                            "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType
                            + "^CN=" + String.valueOf(PreferenceHelper.create().getValueOrDefault("ipcountryname", "US"))
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE +
                            "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE +
                            "^BLOCKFLAG=1^IGNOREFLAG=1^DEVICEDET=^USERTIMEDET=" + System.currentTimeMillis() + "^DOS=" + sdkVersion + adtheref + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + sourceLanding;
                }

                case 1118:
                    // Logout for the current member; no arguments are read.
                    return "https://apps.portal.example/applogin/logout.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;

                case 1189: {
                    // args[1] equal to 1 switches to the phone-verification identity: the id comes
                    // from PhoneVerifyData, the token from DefaultValues, and PARTNERPREFSET is
                    // sent as 0. Otherwise the logged-in member's id, token and stored
                    // PARTNERPREFSET are used. Both forms need args[2], the mother tongue, and a
                    // null args[1] throws and gives an empty string.
                    if (args[1].equals("1")) {
                        return "https://apps.portal.example/applogin/appmtpopup.php?ID=" + PhoneVerifyData.matriId + "^TOKENID=" + DefaultValues.tokenId + "^ENCID=" +
                                encrypt(PhoneVerifyData.matriId) + "^MOTHERTONGUE=" + args[2] + "^PARTNERPREFSET=0" + "^OUTPUTTYPE=2" + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams;
                    }
                    return "https://apps.portal.example/applogin/appmtpopup.php?ID=" + AppState.getInstance().getMemberMatriID() + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^MOTHERTONGUE=" + args[2] + "^PARTNERPREFSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^OUTPUTTYPE=2" + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams;
                }

                // RID=1 with no REQCNGSTATUS; see the 22/1202 case for the whole RID scheme.
                case 1200:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=1" + baseParams;

                // RID=9 with no REQCNGSTATUS.
                case 1201:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=9" + baseParams;

                // RID=2 with no REQCNGSTATUS.
                case 1204:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=2" + baseParams;

                // RID=10 with no REQCNGSTATUS.
                case 1205:
                    return "https://apps.portal.example/apprequest/appbmrequestforaction.php?MID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OID=" + args[0].replace("&", "^") + "^WID=YES^RID=10" + baseParams;

                // args[0] becomes RECEIVERID and the member is SENDERID. No message text is sent,
                // unlike 1211.
                case 1210:
                    return "https://apps.portal.example/appsms/sendsmsbeforesub.php?SENDERID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^RECEIVERID=" + args[0].replace("&", "^") + baseParams;

                // The message text comes from EIParams.smsMessage, not from args, and is passed
                // through Config's bmUrlEncode. SMSOPTID is fixed at 2.
                case 1211:
                    return "https://apps.portal.example/appsms/sendsms.php?SENDERID=" + AppState.getInstance().getMemberMatriID() +
                            "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^RECEIVERID=" + args[0].replace("&", "^") + "^MESSAGE=" + Config.getInstance().bmUrlEncode(EIParams.smsMessage) + "^SMSOPTID=2" + baseParams;

                case 1219: {
                    // Stores the preferred country in PaymentSettings.countryCode as a side effect
                    // before building. Later cases that read that field, such as 1375, then send
                    // the country stored by this call.
                    PaymentSettings.countryCode = String.valueOf(PreferenceHelper.create().getValueOrDefault("ipcountryname", "US"));
                    // A null args[0] gives the short form below, with no PAGETYPE and no optional
                    // fields. Otherwise args[1] is read without a length check, so at least two
                    // arguments are needed. args[2] to args[4] are optional, and each adds its
                    // field only when present and non-empty.
                    if (args[0] != null) {
                        String backNav;
                        if (args[1] != null && !args[1].equals("")) {
                            backNav = "^BACKNAV=" + args[1];
                        } else {
                            backNav = "";
                        }
                        String source;
                        if (args.length >= 3 && (args[2] != null && !args[2].equals(""))) {
                            source = "^Source=" + args[2];
                        } else {
                            source = "";
                        }
                        String fromUserSegment;
                        // The user-segment and reward fields follow the same rule, each gated by
                        // the array length first so a short array is never over-read.
                        if (args.length >= 4 && (args[3] != null && !args[3].equals(""))) {
                            fromUserSegment = "^FromUsersegment=" + args[3];
                        } else {
                            fromUserSegment = "";
                        }
                        String fromReward;
                        if (args.length >= 5 && (args[4] != null && !args[4].equals(""))) {
                            fromReward = "^FromReward=" + args[4];
                        } else {
                            fromReward = "";
                        }
                        // The optional fields go in this order: BACKNAV, Source, then the locale,
                        // then FromUsersegment and FromReward. Trace: args ("P", "", "X") give
                        // ^PAGETYPE=P, no BACKNAV, and ^Source=X just before the locale.
                        return "https://apps.portal.example/apppayment/apppaymentoptiontracking.php?ID=" + AppState.getInstance().getMemberMatriID()
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^CN=" + PaymentSettings.countryCode + "^PRODUCTID=" + PaymentSettings.productId
                                + "^PAGETYPE=" + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + backNav + source + locale + fromUserSegment + fromReward;
                    }
                    // Short form for a null args[0]: only ids, versions, country and product id.
                    return "https://apps.portal.example/apppayment/apppaymentoptiontracking.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^APPVERSION=" + Constants.APPVERSION
                            + "^CN=" + PaymentSettings.countryCode + "^PRODUCTID=" + PaymentSettings.productId + locale;
                }

                case 1220: {
                    String registerId;
                    // REGISTERID is added only when AppState holds a non-empty registration id.
                    // The device detail goes into a separate DEVICEDET after baseParams, whose own
                    // DEVICEDET is empty.
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        registerId = "^REGISTERID=" + AppState.getInstance().getRegId();
                    } else {
                        registerId = "";
                    }
                    return "https://apps.portal.example/apppushnotification/managenotification.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + baseParams + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + registerId + "^GENDER=" + AppState.getInstance().getMemberGender();
                }

                // Same as 1220 with args[0] added as NOTIFIYDET, '&' turned into '^'.
                case 1221: {
                    String registerId;
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        registerId = "^REGISTERID=" + AppState.getInstance().getRegId();
                    } else {
                        registerId = "";
                    }
                    return "https://apps.portal.example/apppushnotification/managenotification.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^NOTIFIYDET=" + args[0].replace("&", "^")
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + baseParams + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + registerId + "^GENDER=" + AppState.getInstance().getMemberGender();
                }

                case 1226:
                    // Built entirely from static fields of FormState, ShortlistState and
                    // PrefillData; no args are read. It sends whatever those fields hold when it
                    // runs, and concatenation writes a null field as the text null.
                    return "https://apps.portal.example/appregistration/aboutme.php?OCCUPATION=" + FormState.occupationId + "^GENDER=" + ShortlistState.gender
                            + "^EDUCATION_REG=" + FormState.educationId + "^ByWhom=" + PrefillData.profileForId + "^FAMILYSTATUS=" + FormState.familyStatus
                            + "^FAMILYVALUE=" + FormState.familyValue + "^FAMILYTYPE=" + FormState.familyType + "^RESIDINGCITY=" + FormState.residingCity
                            + "^STATE=" + FormState.state + "^OCCUPATION_REG=" + FormState.occupationReg + "^residingcity_txt=" + FormState.residingCityText
                            + "^OUTPUTTYPE=2^residingstate_txt=" + FormState.residingStateText + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams + "^MOTHERTONGUE=" + FormState.motherTongue
                            + "^AGE=" + FormState.age + "^COUNTRYSELECTED=" + FormState.country;

                case 1227:
                    // args[1] is the email; args[0] is never read, so two arguments are needed.
                    return "https://apps.portal.example/applogin/emailbounced.php?ID=" + AppState.getInstance().getMemberMatriID() +
                            "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^EMAIL=" + args[1] + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;

                case 1228: {
                    // The curate flag from AppState adds ^CURATE_FLAG=1 when set. args[1] and
                    // args[2] are the address and the package id, placed as given without the '&'
                    // replacement.
                    String curateFlag = AppState.getInstance().curate_door_flag ? "^CURATE_FLAG=1" : "";
                    return "https://apps.portal.example/apppayment/doorstepsubmited.php?ID=" + AppState.getInstance().getMemberMatriID() + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^doorstepaddress=" + args[1] + "^pckgid=" + args[2]
                            + "^OUTPUTTYPE=2^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams + curateFlag;
                }

                case 1241:
                    // args[0] is STYPE. APPVERSION, APPTYPE and OUTPUTTYPE are written out here
                    // and appear again in baseParams.
                    return "https://apps.portal.example/appnotification/smsalert.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^STYPE=" + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPTYPE=" + Constants.APPTYPE + "^OUTPUTTYPE=2^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams;

                case 1248:
                    // Basic details for args[0]. The common fields are written out inline with
                    // DEVICEDET empty, and neither baseParams nor locale is appended.
                    return "https://apps.portal.example/appviewprofile/appbasicdetails.php?MEMBERID=" + AppState.getInstance().getMemberMatriID() + "^VIEWID=" + args[0].replace("&", "^")
                            + "^reqtype=1^backendDetails=0^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^BLOCKFLAG=1^IGNOREFLAG=1^DEVICEDET=^USERTIMEDET=" + System.currentTimeMillis() + "^DOS=" + sdkVersion;

                case 1252:
                    // Multiple-send form of the send request. The receiver comes from args[1], not
                    // args[0], and MULEI=1 marks the form. The rating values are concatenated
                    // directly rather than cast, so any stored type is accepted.
                    return "https://apps.portal.example/appei/appeisend.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[1]
                            + "^RATEPOPUPDATE=" + PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", "")
                            + "^RATING=" + PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "")
                            + "^EIOPTID=1" + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            baseParams + "^EISENDFROM=1" + "^MULEI=1" + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();

                case 1256:
                    // Reads AppState's lastlogin field directly rather than getLastLogin, and
                    // sends neither the locale nor a common tail.
                    return "https://apps.portal.example/appunified/appacceptpromo.php?MEMBERID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^LASTLOGIN=" + AppState.getInstance().lastlogin;

                case 1257:
                    // Country is fixed at IN for both do-not-call cases. 1258 adds args[1] as
                    // DNDVAL and otherwise matches this one.
                    return "https://apps.portal.example/dontcall/unsubscribecall.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^CN=IN^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1258:
                    return "https://apps.portal.example/dontcall/unsubscribecallaction.php?ID=" + AppState.getInstance().getMemberMatriID() + "^DNDVAL=" + args[1]
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^CN=IN^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1259: {
                    // ExcDays=1 is added only when exactly one non-empty argument is passed; two
                    // arguments, even with a non-empty first one, leave it out. PORTFOLIORM=1
                    // follows SettingsFragment.portfolioapicall. CN is AppState's own field and
                    // NOTECONTENT is Constants.viewphonenopage.
                    String dailyMatchId = "";
                    if (args.length == 1 && (args[0] != null) && (!args[0].equals(""))) {
                        dailyMatchId = "^ExcDays=1";
                    }
                    String checkTokenId = "";
                    if (SettingsFragment.portfolioapicall) {
                        checkTokenId = "^PORTFOLIORM=1";
                    }

                    return "https://apps.portal.example/apppayment/memberdashboard.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^APPTYPE=" +
                            Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" +
                            Constants.APPVERSIONCODE + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" +
                            AppState.getInstance().getMemberTokenID() + "^CN=" + AppState.getInstance().CN + "^NOTECONTENT=" + Constants.viewphonenopage + checkTokenId + locale + dailyMatchId;
                }

                case 1260:
                    // Partial registration lookup. args[0] and args[1] are the registration id and
                    // the mother tongue, both with '&' turned into '^'. No member id or token is
                    // sent.
                    return "https://apps.portal.example/appregistration/partreg.php?REGID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^MOTHERTONGUE=" + args[1].replace("&", "^")
                            + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1261:
                    // Block request. The query starts with a '^' straight after '?'. args[1] is
                    // the blocked id, so args[0] must exist but is not read.
                    return "https://apps.portal.example/appcommon/appblock.php?^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" +
                            AppState.getInstance().getMemberTokenID() + "^BLOCKID=" + args[1] + locale;

                case 1262:
                    // Unblock counterpart of 1261 with BLK=1; args[1] is the id to unblock.
                    return "https://apps.portal.example/appblock/unblock.php?^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID()
                            + "^UNBLOCKID=" + args[1] + "^BLK=1" + locale;

                case 1263:
                    // Paged list of blocked ids. args[1] is the start offset and args[2] the
                    // record count, both sent unchecked.
                    return "https://apps.portal.example/appshortlist/viewblockids.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^START=" + args[1] + "^NOOFREC=" + args[2] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender();

                case 1265:
                    // args[0] lists the chats to delete, '&' turned into '^'. No common tail, only
                    // the locale.
                    return "https://apps.portal.example/appchat/deletechat.php?ID=" + AppState.getInstance().getMemberMatriID() + "^DeleteIDlist=" + args[0].replace("&", "^") + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSION=" + Constants.APPVERSION + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^OUTPUTTYPE=2" + locale;

                case 1266:
                    // Uses BM_MatriId as the id field name and AppState's CBSSTATUS as the
                    // inactive id.
                    return "https://apps.portal.example/applogin/appcbsprofileactivation.php?BM_MatriId=" + AppState.getInstance().getMemberMatriID() + "^CBSINACTIVEID=" + AppState.getInstance().CBSSTATUS + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams;

                case 1267:
                    // Horoscope match: args[1] to args[3] are the viewed id, its gender and the
                    // horoscope-available flag. args[0] is not read.
                    return "https://apps.portal.example/apphoroscope/apphoromatch.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^VIEWID=" + args[1].replace("&", "^")
                            + "^GENDER=" + args[2] + "^HOROSCOPEAVAILABLE=" + args[3] + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1268:
                    // Successful-payment notice; reads no arguments.
                    return "https://apps.portal.example/apppayment/appsuccespayment.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams;

                case 1269: {
                    // args[0] equal to 1, after the '&' replacement and ignoring case, adds
                    // PARENTCONTACT=1. args[1] is the viewed id in both forms.
                    if (args[0].replace("&", "^").equalsIgnoreCase("1")) {
                        return "https://apps.portal.example/assuredcontact/viewphonenoforfree.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWEDID=" + args[1].replace("&", "^")
                                + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^TOKENID="
                                + AppState.getInstance().getMemberTokenID() + "^PARENTCONTACT=1" + baseParams;
                    }
                    return "https://apps.portal.example/assuredcontact/viewphonenoforfree.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWEDID=" + args[1].replace("&", "^")
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + baseParams;
                }

                case 1270:
                case 1271:
                // Inbox list pages. The arguments are list type, tab type, filter type, read type
                // and start offset in args[0] to args[4]; NOOFREC is always 20. Any tab other than
                // 16 returns the short form at once. Tab 16 also needs args[5], and it accepts
                // optional args[6] and args[7], each tested below.
                case 1272: {
                    String lastlogintime;
                    String howitworkfornative;

                    // equals throws on a null tab, which ends the call with an empty string.
                    if (!args[1].equals("16")) {
                        return "https://apps.portal.example/appunified/appinboxui.php?OUTPUTTYPE=2^LISTTYPE=" + args[0].replace("&", "^")
                                + "^page=0^ID=" + AppState.getInstance().getMemberMatriID() + "^APPTYPE=" + appType + "^START=" + args[4] + "^NOOFREC=20^TABTYPE="
                                + args[1].replace("&", "^") + "^FILTERTYPE=" + args[2] + "^READTYPE=" + args[3] + "^APPVERSION=" + Constants.APPVERSION + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                                "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    }
                    // For tab 16, LASTLOGIN depends on PENDING_OPENED: 0 sends PREVIOUSLOGINTIME,
                    // 1 sends PENDING_CLICKED, and any other value sends an empty LASTLOGIN.
                    if (args[1].equals("16") && AppState.getInstance().PENDING_OPENED == 0) {
                        lastlogintime = String.valueOf(AppState.getInstance().PREVIOUSLOGINTIME);
                    } else if (args[1].equals("16") && AppState.getInstance().PENDING_OPENED == 1) {
                        lastlogintime = String.valueOf(AppState.getInstance().PENDING_CLICKED);
                    } else {
                        lastlogintime = "";
                    }
                    // args[5] equal to 1 adds PROFILEHIGHLIGHTS=2. args[5] is read outside any
                    // try, so a tab-16 call with only five arguments ends with an empty string.
                    if (args[5].equals("1")) {
                        howitworkfornative = "^PROFILEHIGHLIGHTS=2";
                    } else {
                        howitworkfornative = "";
                    }

                    // The blocks below each read args[6] or args[7] inside an empty try, so a call
                    // that stops at args[5] simply leaves them empty. Here args[6] equal to 1
                    // gives FromEIIntermediate=1.
                    String fromeiintermediate = "";
                    try {
                        if ((args[6] != null) && (!args[6].equalsIgnoreCase(""))) {
                            if (args[6].equals("1")) {
                                fromeiintermediate = "^FromEIIntermediate=1";
                            }
                        }
                    } catch (Exception e) {
                    }

                    // args[6] equal to CLUBBED gives FROMCLUBBED=1. The text is compared exactly,
                    // case included.
                    String fromclubbed = "";
                    try {
                        if ((args[6] != null) && (!args[6].equalsIgnoreCase(""))) {
                            if (args[6].equals("CLUBBED")) {
                                fromclubbed = "^FROMCLUBBED=1";
                            }
                        }
                    } catch (Exception e) {
                    }
                    String howit_clubbed = "";
                    try {
                        // The dashboard fields need args[6] equal to 2 and exactly seven
                        // arguments; with eight they are left out. Trace:
                        // ("1","16","0","0","0","0","2") adds APIFOR=DASHBOARD, ENTRYTYPE and the
                        // first letter of gender as LOGINGEN, while the same values plus an eighth
                        // add none of them.
                        if (args.length == 7 && (args[6] != null) && (!args[6].equals(""))) {
                            if (args[6].equals("2")) {
                                howit_clubbed = "^APIFOR=DASHBOARD^ENTRYTYPE=" + AppState.getInstance().getMemberType()
                                        + "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                            }
                        }
                    } catch (Exception e) {
                    }

                    String fromMailbox = "";
                    try {
                        // FROMMAILBOX is always in the query but has a value only with exactly
                        // eight arguments and args[7] equal to 1. Otherwise it is sent empty.
                        if (args.length == 8 && (args[7] != null) && (!args[7].equals(""))) {
                            if (args[7].equals("1")) {
                                fromMailbox = args[7];
                            }
                        }
                    } catch (Exception e) {
                    }

                    // Identity-badge status from the RememberPassword preferences, cast to String
                    // with an empty default.
                    String trustbadge = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("IdentityBadgeVerified", "");
                    // Unlike the short form, LASTLOGIN and the optional highlight and intermediate
                    // flags come before ENCID. The clubbed, dashboard and mailbox fields follow
                    // the locale, and TIMECREATED closes the query.
                    return "https://apps.portal.example/appunified/appinboxui.php?OUTPUTTYPE=2^LISTTYPE=" + args[0].replace("&", "^")
                            + "^page=0^ID=" + AppState.getInstance().getMemberMatriID() + "^APPTYPE=" + appType + "^START=" + args[4] + "^NOOFREC="
                            + 20 + "^TABTYPE=" + args[1].replace("&", "^") + "^FILTERTYPE=" + args[2] + "^APPVERSION=" + Constants.APPVERSION + "^LASTLOGIN=" + lastlogintime + "^READTYPE=" + args[3] + howitworkfornative + fromeiintermediate + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^TRUSTBADGE=" + trustbadge
                            + locale + howit_clubbed + fromclubbed + "^FROMMAILBOX=" + fromMailbox + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                }

                case 1273:
                case 1274: {
                    // Sent-box list. args[0] to args[3] are list type, tab type, filter type and
                    // start offset. With exactly five arguments, args[4] picks an APIFOR value: 2
                    // gives DASHBOARD, 3 gives UNIFIEDLISTALL, and anything else gives none. Both
                    // APIFOR forms also send ENTRYTYPE and the first letter of gender. Fewer
                    // arguments skip the block without error.
                    String HowitWorksDashboard = "";
                    try {
                        if (args.length == 5 && (args[4] != null) && (!args[4].equals(""))) {
                            if (args[4].equals("2")) {
                                HowitWorksDashboard = "^APIFOR=DASHBOARD^ENTRYTYPE=" + AppState.getInstance().getMemberType()
                                        + "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                            }

                            if (args[4].equals("3")) {
                                HowitWorksDashboard = "^APIFOR=UNIFIEDLISTALL^ENTRYTYPE=" + AppState.getInstance().getMemberType()
                                        + "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                            }
                        }
                    } catch (Exception e) {
                    }

                    return "https://apps.portal.example/appunified/appsentboxui.php?OUTPUTTYPE=2^LISTTYPE=" + args[0].replace("&", "^") + "^page=0^ID="
                            + AppState.getInstance().getMemberMatriID() + "^APPTYPE=" + appType
                            + "^START=" + args[3] + "^NOOFREC=20^TABTYPE=" + args[1].replace("&", "^")
                            + "^FILTERTYPE=" + args[2]
                            + "^APPVERSION=" + Constants.APPVERSION
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + locale + HowitWorksDashboard
                            + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                }

                case 1275:
                    // Filtered inbox list. The argument order matches 1273, with FILTER=1 added.
                    // APPTYPE is sent twice, once from the copy and once from Constants.
                    return "https://apps.portal.example/appunified/appinboxui.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^APPTYPE=" + appType + "^OUTPUTTYPE=2^START=" + args[3] + "^NOOFREC=20^FILTER=1^LISTTYPE=" + args[0].replace("&", "^")
                            + "^FILTERTYPE=" + args[2]
                            + "^TABTYPE=" + args[1].replace("&", "^")
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPTYPE=" + Constants.APPTYPE
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1277:
                    // Phone-privacy read: args[1] names the privacy page and CN is fixed at IN.
                    // Code 2020 is the same with the full gender added as LOGINGEN.
                    return "https://apps.portal.example/appassuredcontact/getphoneprivacy.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType +
                            "^CN=IN" + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSION=" + Constants.APPVERSION + "^PRIVACYPAGE=" + args[1] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1278:
                    // Phone-privacy update: args[1] is the new setting and args[2] the page. Code
                    // 2021 mirrors it with LOGINGEN added.
                    return "https://apps.portal.example/appassuredcontact/getphoneprivacy.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType +
                            "^PRIVACY=" + args[1] + "^PRIVACYPAGE=" + args[2] + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1279:
                    // Redeem update with the device detail and a fresh USERTIMEDET written inline.
                    // args[1] to args[3] are the viewed id, the reason and the viewer name.
                    return "https://apps.portal.example/appassuredcontact/redeemphonenoupdate.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^LOGINENTRY" + loginEntry + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + "^APPVERSION=" + Constants.APPVERSION + "^USERTIMEDET="
                            + System.currentTimeMillis() + "^VIEWID=" + args[1].replace("&", "^") + "^REASON=" + args[2] + "^VIEWERNAME=" + args[3] + locale;

                case 1280: {
                    // Similar-profile list; args[1] and args[2] are the start and end limits. The
                    // node branch uses the second host without OUTPUTTYPE or LOGINGEN, and the
                    // fallback sends both.
                    String loginGen = "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);

                    if (((Integer) PreferenceHelper.create().getValueOrDefault("NodeCallFromApi", 0)).intValue() == 1) {
                        return "https://ng.portal.example/viewsimilarprofileAPI?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID() + "^STLIMIT=" + args[1] + "^ENDLIMIT=" + args[2] + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                                "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + locale;
                    }
                    return "https://apps.portal.example/appviewprofile/appviewsimilarprofile.php?VIEWEDID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^STLIMIT=" + args[1] + "^ENDLIMIT=" + args[2] + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + loginGen + locale;
                }

                case 1282:
                    // Decline reasons: args[0] is the sender, args[1] the module, args[2] the
                    // reason and args[3] the message. Only the first two get the '&' replacement.
                    return "https://apps.portal.example/appinbox/appeipmdeclinereasons.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^SENDERID=" + args[0].replace("&", "^") + "^DECREASON=" + args[2] + "^MODULE=" + args[1].replace("&", "^") + "^MESSAGE=" + args[3] + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1283:
                    // Request-info accept: args[0] is the receiver and args[1] the request type.
                    // Code 1284 declines with args[1] as PROFDEC and args[2] as REQTYPE.
                    return "https://apps.portal.example/apprequestinfo/apprequestinfoaccept.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&", "^")
                            + "^REQTYPE=" + args[1].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();

                case 1284:
                    return "https://apps.portal.example/apprequestinfo/apprequestinfodecline.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&", "^")
                            + "^PROFDEC=" + args[1].replace("&", "^") + "^REQTYPE=" + args[2] + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE
                            + "^APPVERSION=" + Constants.APPVERSION + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();

                // Match lists chosen by args[1]. MUTUAL and MUTUALTAB use the mutual endpoint with
                // deviceParams; any other value uses the suggested-matches endpoint with
                // baseParams. args[1] is read without a length check, so at least two arguments
                // are needed.
                case 1287:
                case 1352: {
                    String cardType = "";
                    // cardType is used only by MUTUALTAB. The suggested branch always writes
                    // CARDTYPE=1, and MUTUAL writes none.
                    if (AppState.getInstance().ViewType) {
                        cardType = "^CARDTYPE=1";
                    }

                    if ((args[1] != null) && args[1].equals("MUTUAL")) {
                        return "https://apps.portal.example/appsearch/appmutualmatches.php?ID=" + AppState.getInstance().getMemberMatriID() + loginEntry
                                + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                                + AppState.getInstance().getMemberTokenID() + deviceParams + "^PIINFO=" + AppState.getInstance().piinfo + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    }

                    // MUTUALTAB appends args[2] raw, with no separator added, so any fields it
                    // holds join the query as given.
                    if ((args[1] != null) && args[1].equals("MUTUALTAB")) {
                        return "https://apps.portal.example/appsearch/appmutualmatches.php?ID=" + AppState.getInstance().getMemberMatriID() + loginEntry
                                + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                                + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                                + AppState.getInstance().getMemberTokenID() + deviceParams + args[2] + cardType + "^PIINFO=" + AppState.getInstance().piinfo + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    }

                    // Optional fields of the suggested branch: args[2] becomes the Landing value,
                    // empty when missing; a non-empty args[3] adds APIFOR=DASHBOARD; and
                    // AppState.fromdashboard equal to 1 adds FROMDASHBOARD=1.
                    String from = "";
                    if (args.length >= 3 && args[2] != null && !args[2].equals("")) {
                        from = args[2];
                    }

                    String forAPI = "";
                    if (args.length >= 4 && args[3] != null && !args[3].equals("")) {
                        forAPI = "^APIFOR=DASHBOARD";
                    }

                    String fromDashboard = "";
                    if (AppState.getInstance().fromdashboard == 1) {
                        fromDashboard = "^FROMDASHBOARD=1";
                    }
                    return "https://apps.portal.example/appsearch/suggestedmatches.php?ID=" + AppState.getInstance().getMemberMatriID() + loginEntry + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^LOGINGEN=" + AppState.getInstance().getMemberGender()
                            + baseParams + "^CARDTYPE=1^Landing=" + from + forAPI + fromDashboard;
                }

                case 1289:
                    // Accepted-profiles list; reads no arguments.
                    return "https://apps.portal.example/appunified/acceptedprofile.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams;

                case 1290:
                    // args[1] is the receiver and args[2] the request type; args[0] is not read.
                    return "https://apps.portal.example/apprequestinfo/apprequestinfosend.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[1].replace("&", "^")
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^REQTYPE=" + args[2] + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1291:
                    // Assisted-service popup: args[1] is the assisted id, '&' turned into '^'.
                    return "https://apps.portal.example/appviewprofile/appsassistedpopup.php?OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^APPVERSION=" + Constants.APPVERSION + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^asstdid=" + args[1].replace("&", "^") + locale;

                case 1292:
                    // Cancels the assisted request: args[1] is the id, and args[2] and args[3] are
                    // the two cancel-request values. FRMLOGIN is fixed at 2.
                    return "https://apps.portal.example/appviewprofile/appsassistedcancel.php?OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^APPVERSION=" + Constants
                            .APPVERSION + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" +
                            AppState.getInstance().getMemberTokenID() + "^FRMLOGIN=2^asstdid=" + args[1].replace("&", "^") + "^RMCANCELREQVAL1=" +
                            args[2] + "^RMCANCELREQVAL2=" + args[3] + locale;

                case 1307:
                case 1328:
                    // Codes 1307 and 1328 give the same URL, and neither reads any argument.
                    return "https://apps.portal.example/service/leadassistedservice.php?OUTPUTTYPE=2^TOKENID=" + AppState.getInstance()
                            .getMemberTokenID() + "^APPTYPE=" + Constants.APPTYPE + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1310:
                    // args[1] is placed after a bare '^', so it arrives as a ready NAME=value
                    // pair. Case 1312 sends the same update with partner preferences added.
                    return "https://apps.portal.example/appeditprofile/updatecontactfilterinfo.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^" + args[1] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams;

                case 1311:
                    // Ignored-profiles list: args[1] is the start offset and args[2] the record
                    // count.
                    return "https://apps.portal.example/appshortlist/ignorelist.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^START=" + args[1] + "^NOOFREC=" + args[2] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender();

                case 1312: {
                    // Partner preferences come from the RememberPassword secondary values, with
                    // defaults: empty marital status, ages 0, religion 1, education id 0 and empty
                    // education. Each is cast to Integer or String, so a value stored under
                    // another type ends the call with an empty string.
                    String maritalStatus = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPMaritalStattus", "");
                    int ageFrom = (Integer) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPAgeFrom", 0);
                    int ageTo = (Integer) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPAgeTo", 0);
                    int religion = (Integer) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPReligion", 1);
                    String educationId = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPEducationId", "0");
                    String education = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PPEducation", "");
                    // PPAGE joins the two ages with '~': stored 21 and 30 give ^PPAGE=21~30, and
                    // with nothing stored it is ^PPAGE=0~0. PIGENDER is the upper-cased first
                    // letter of gender.
                    String partnerPrefParams = "^PPAGE=" + ageFrom + "~" + ageTo + "^PPMARITALSTATUS=" + maritalStatus
                            + "^PPRELIGION=" + religion + "^PPEDUCATIONID=" + educationId + "^PPEDUCATION=" + education
                            + "^PIGENDER=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    return "https://apps.portal.example/appeditprofile/updatecontactfilterinfo.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^" + args[1] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams + partnerPrefParams;
                }

                case 1321:
                    // Tab 16 inbox with a fixed LASTLOGIN=0 and READTYPE=23~24. args[0] is the
                    // start, args[1] the filter type, args[2] the profile-highlights value and
                    // args[3] the expiry reminder.
                    return "https://apps.portal.example/appunified/appinboxui.php?OUTPUTTYPE=2^LISTTYPE=1^page=0^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^APPTYPE=" + appType + "^START=" + args[0].replace("&", "^") + "^NOOFREC=20^TABTYPE=16^FILTERTYPE=" + args[1]
                            + "^APPVERSION=" + Constants.APPVERSION + "^LASTLOGIN=0^READTYPE=23~24^PROFILEHIGHLIGHTS="
                            + args[2] + "^EXPIRYREMINDER=" + args[3] + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1322:
                    // Bulk-accept list, needing eight arguments. args[5] sets NOOFREC instead of
                    // the usual fixed 20, and args[6] and args[7] are the request type and the
                    // fulfilment id.
                    return "https://apps.portal.example/appunified/appinboxui.php?OUTPUTTYPE=2^LISTTYPE=" + args[0].replace("&", "^") + "^page=0^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^APPTYPE=" + appType + "^START=" + args[4] + "^NOOFREC=" + args[5] + "^TABTYPE=" + args[1].replace("&", "^") + "^FILTERTYPE=" + args[2]
                            + "^READTYPE=" + args[3] + "^APPVERSION=" + Constants.APPVERSION + "^BULACCEPT=1^REQUESTTYPE=" + args[6] + "^FULLFILLMENTID=" + args[7] + "^ENCID=" +
                            encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" +
                            AppState.getInstance().getMemberTokenID() + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1324:
                    // Accepts several requests at once: args[0] is the receiver list and args[1]
                    // the request type.
                    return "https://apps.portal.example/apprequestinfo/appmultiplereqaccept.php?OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^RECEIVERID=" + args[0].replace("&", "^") + "^REQTYPE=" + args[1].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1325:
                    // The ID field takes args[0], not the member id, while ENCID and TOKENID still
                    // come from the logged-in member.
                    return "https://apps.portal.example/applogin/userstatusupdate.php?OUTPUTTYPE=2^ID=" + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType +
                            "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + "^DOS=" + sdkVersion + locale;

                case 1326:
                    // Returns only the path and query, with no scheme or host.
                    return "/appviewprofile/appviewedprofileinsert.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWEDID=" + args[0].replace("&", "^")
                            + "^APPTYPE=" + Constants.APPTYPE + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1329: {
                    // Builds only the query of a faceted search, starting at '?'. It needs 46
                    // arguments, indexes 0 to 45, in a fixed order; args[2] to args[4] are not
                    // read. Several, such as args[16], args[19], args[24] and args[44], are
                    // appended raw with no field name added.
                    String loginGen = "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    String excludeOccupationIds = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    // Asks for the opposite gender. A member gender of exactly M sends GENDER=F,
                    // and every other value, F or a lower-case m alike, sends GENDER=M.
                    String genderParam = AppState.getInstance().getMemberGender().equals("M") ? "^GENDER=F" : "^GENDER=M";
                    // Independent of loginEntry: the member type is compared ignoring case, giving
                    // LOGINTYPE=R for P and F otherwise.
                    String loginType = AppState.getInstance().getMemberType().equalsIgnoreCase("P") ? "^LOGINTYPE=R" : "^LOGINTYPE=F";
                    // An empty FRMSRC in args[43] is rewritten to 0 in the array itself, so a
                    // caller that passed an array sees the change. A null there throws and the
                    // call returns an empty string.
                    if (args[43].equalsIgnoreCase("")) {
                        args[43] = "0";
                    }
                    // FRMSRC equal to 4 adds a lower-case ^LOGINENTRY=p right after it; any other
                    // value adds nothing.
                    String loginEntryParam = args[43].equalsIgnoreCase("4") ? "^LOGINENTRY=p" : "";
                    // The partner-preference set comes from member stats and the dosham value from
                    // AppState. The stored EXCLUDEOCCUPATIONIDS preference is sent under STRICTPP,
                    // and FACET=1 closes the query.
                    return "?HEIGHTSTART=" + args[0] + "^COUNTRY=" + args[1] + "^LIMIT=60" + loginGen
                            + "^DEVICEDET=" + loginEntry + "^START=0^OUTPUTTYPE=2^BLOCKED=1^MOTHERTONGUE=" + args[5]
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^CASTE=" + args[6] + "^APPTYPE=" + Constants.APPTYPE + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^DOS=" + sdkVersion + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^AGESTART=" + args[7] + "^STATE=" + args[8] + "^RELIGION=" + args[9]
                            + "^APPVERSION=" + Constants.APPVERSION + "^HEIGHTEND=" + args[10] + loginType
                            + "^IGNOREFLAG=" + args[11] + "^MARITALSTATUS=" + args[12] + "^EDUCATION=" + args[13]
                            + "^EDUCATIONID=" + args[14] + "^AGEEND=" + args[15] + genderParam + args[16]
                            + "^GOTHRA=" + args[45] + "^FACETCATEGORY=" + args[17] + "^LATEST=" + args[18] + args[19]
                            + "^PROFCRETEBY=" + args[20] + "^EMPLOYIN=" + args[21] + "^RESIDENTSTATUS=" + args[22]
                            + "^SMOKING=" + args[23] + args[24] + "^PHYSICALSTATUS=" + args[25] + "^COMPLEXION=" + args[26]
                            + "^FAMILYVALUE=" + args[27] + "^FAMILYTYPE=" + args[28] + args[29] + "^MANGLIK=" + args[30]
                            + "^EATINGHABITS=" + args[31] + "^DRINKING=" + args[32] + "^FAMILYSTATUS=" + args[33]
                            + "^" + args[34] + "^CITY=" + args[35] + "^HAVECHILDREN=" + args[36] + "^STAR=" + args[37]
                            + "^BODYTYPE=" + args[38] + args[39] + args[40] + "^OCCUPATION=" + args[41] + args[42]
                            + "^FRMSRC=" + args[43] + loginEntryParam + args[44]
                            + "^EXTRAPARAM=1^MEMPPDOSHAM=" + AppState.getInstance().Member_PP_Dosham
                            + "=^STRICTPP=" + excludeOccupationIds
                            + "^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET")
                            + locale + "^FACET=1";
                }

                case 1334: {
                    // Also-viewed list: args[0] is the viewed id, args[1] and args[2] the start
                    // and end limits, and args[3] the other member's mother tongue. The node flag
                    // picks the second host, and the fallback adds OUTPUTTYPE and LOGINGEN.
                    String loginGen = "^LOGINGEN=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    if (((Integer) PreferenceHelper.create().getValueOrDefault("NodeCallFromApi", 0)).intValue() == 1) {
                        return "https://ng.portal.example/whoalsoviewedAPI?VIEWID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                                + "^STARTLIMIT=" + args[1] + "^ENDLIMIT=" + args[2] + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                                + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + Constants.APPTYPE + "^OPPMOTHERTONGU=" + args[3]
                                + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    }
                    return "https://apps.portal.example/appviewprofile/appviewsimilarprofile.php?VIEWID=" + args[0].replace("&", "^") + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^STARTLIMIT=" + args[1] + "^ENDLIMIT=" + args[2]
                            + "^OPPMOTHERTONGU=" + args[3] + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + loginGen + locale;
                }

                case 1335: {
                    // OTP login request. The push and mailer flags come from SplashScreen statics.
                    // The mailer action type is sent as GVAL only when the app was opened from a
                    // mailer, and GVAL is 0 otherwise.
                    String pushNotify = SplashScreen.fromPushNotification ? "^PUSHNOTIFY=1" : "^PUSHNOTIFY=0";
                    String fromMailer = SplashScreen.fromMailer ? "^FROMMAILER=1^GVAL=" + AppState.getInstance().MAILER_ACTIONTYPE : "^FROMMAILER=0^GVAL=0";
                    // args[1] is the user name, passed through Constants.getEncryptedUserName, and
                    // args[0] is the page type. Message type, sender and landing come from
                    // HomeScreen statics, and the intermediate name from Constants.
                    return "https://apps.portal.example/applogin/otp-login.php?ID=" + Constants.getEncryptedUserName(args[1]) + "^PAGETYPE=" + args[0]
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^DOS=" + sdkVersion + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^MSGTYPE=" + HomeScreen.msgType
                            + "^SENDERID=" + HomeScreen.pushNotifyMatriId + pushNotify + fromMailer
                            + "^DEVICEDENSITY=" + Constants.getDeviceDensity() + "^ENV=LIVE^Landing=" + HomeScreen.pushNotifyLanding
                            + "^INTERMEDIATENAME=" + Constants.notifyIntermediateName;
                }

                case 1336:
                    // OTP check: args[1] is the id, sent as given; args[0] is the page type and
                    // args[2] the code.
                    return "https://apps.portal.example/applogin/otp-login-validation.php?ID=" + args[1] + "^PAGETYPE=" + args[0] + "^LOGINOTP=" + args[2]
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^DOS=" + sdkVersion + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1337:
                    // The mobile number in args[1] goes through Config.encryptmymobilenumber, then
                    // URLEncoder with UTF-8, so any '+', '/' or '=' in the encrypted text is
                    // percent-encoded before it joins the query.
                    return "https://apps.portal.example/applogin/resend-otp.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[1], ""), "UTF-8")
                            + "^PAGETYPE=" + args[0] + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^DOS=" + sdkVersion + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1338:
                    // Payment list request for the member; reads no arguments.
                    return "https://apps.portal.example/apppayment/show-rtgs-neft-list.php?ID=" + AppState.getInstance().getMemberMatriID() +
                            "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams;

                case 1339:
                    // City list for the state id in args[0]; no member fields are sent.
                    return "https://apps.portal.example/apppayment/appbranchcitylist.php?STATEID=" + args[0] + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" +
                            Constants.APPVERSIONCODE + locale;

                case 1340:
                    // args[0] is the SUBSCRIBE value, and CN is AppState's own country field.
                    return "https://apps.portal.example/apppayment/updateautorenewal.php?^OUTPUTTYPE=2^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^APPTYPE=" + appType + "^CN=" + AppState.getInstance().CN
                            + "^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPVERSION=" + Constants.APPVERSION + "^SUBSCRIBE=" + args[0] + locale;

                case 1341:
                    // Member check by mobile number: args[0] is encrypted and URL-encoded as in
                    // 1337. Every '=' in Mailerparameter becomes '#' before bmUrlEncode, so a=1 is
                    // sent as a#1. A null Mailerparameter ends the call with an empty string.
                    return "https://apps.portal.example/applogin/appchkvalidmember.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[0], ""), "UTF-8")
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^MAILERPARAMS=" + Config.getInstance().bmUrlEncode(AppState.getInstance().Mailerparameter.replaceAll("=", "#")) + locale;

                case 1345:
                    // Promo list with the full gender as LOGINGEN; reads no arguments.
                    return "https://apps.portal.example/appei/appspromos.php?OUTPUTTYPE=2^LOGINGEN=" + AppState.getInstance().getMemberGender() + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1346: {
                    // The stored TRACKUNICODEVALUE, default null, is sent as TRACKUNIQUEVAL only
                    // when it is non-empty.
                    String trackValue = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TRACKUNICODEVALUE", null);
                    String trackParam;
                    if (trackValue != null && !trackValue.equals("")) {
                        trackParam = "^TRACKUNIQUEVAL=" + trackValue;
                    } else {
                        trackParam = "";
                    }
                    // Arguments: id, message type, sender, receive time, operator and track type
                    // in args[0] to args[5]. The system receive time is taken now, and the device
                    // model, maker, API level and release come from Build.
                    return "https://apps.portal.example/appdaily6/dailymatchtrack.php?Matriid=" + args[0] + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^APPTYPE=" + appType + "^MESSAGETYPE="
                            + args[1] + "^MODEL=" + Build.MODEL + "^MANUFACTURER=" + Build.MANUFACTURER + "^DOS=" + Build.VERSION.SDK_INT + "^SENDERID=" +
                            args[2] + "^GCMRECEIVETIME=" + args[3] + "^SYSRECEIVETIME=" + System.currentTimeMillis() + "^OPERATOR=" + args[4] + "^TRACKTYPE=" + args[5] + "^RELEASE=" + Build.VERSION.RELEASE +
                            trackParam + locale;
                }

                case 1348:
                    // Tracking ping: args[0] to args[2] are the id, scenario and page. DATE is the
                    // current time in milliseconds.
                    return "https://apps.portal.example/tracking/gmtrack.php?MATRIID=" + args[0] +
                            "^SCENARIO=" + args[1] + "^PAGE=" + args[2] + "^DATE=" + System.currentTimeMillis() + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1349: {
                    // LASTLOGIN is chosen in steps. It starts as AppState's lastlogin. It is
                    // replaced by lastLoginForDashboard when the dashboard was opened from a push
                    // and that value is non-zero. If the result is 0, the LASTLOGINDATE
                    // preference, default 0, is used. Example: lastlogin 0 with no push gives 0,
                    // so the stored date is sent.
                    String lastLogin = "" + AppState.getInstance().lastlogin;
                    if (HomeScreen.fromPushNotificationDashboard && AppState.getInstance().lastLoginForDashboard != 0) {
                        lastLogin = "" + AppState.getInstance().lastLoginForDashboard;
                    }
                    if (lastLogin.equals("") || lastLogin.equals("0")) {
                        lastLogin = String.valueOf(PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE", "0"));
                    }
                    String dashboardParams;
                    // APIFOR=DASHBOARD and LASTLOGIN are sent only when args[1] is non-empty.
                    // Without them, the value worked out above is not used.
                    if (args.length >= 2 && (args[1] != null && !args[1].equals(""))) {
                        dashboardParams = "^APIFOR=DASHBOARD^LASTLOGIN=" + lastLogin;
                    } else {
                        dashboardParams = "";
                    }
                    String genderParam = "^GENDER=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    // args[0] carries the search filters, '&' turned into '^'. STLIMIT comes from
                    // LoginSession.startLimit, while ST and LT are fixed at 0 and 20.
                    return "https://apps.portal.example/appmatchsummary/discoverapi.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^OUTPUTTYPE=2^APPTYPE=" + appType
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^")
                            + "^STLIMIT=" + LoginSession.startLimit + "^RECCNT=20^BLOCKFLAG=1^IGNOREFLAG=1"
                            + baseParams + loginEntry + genderParam + "^STYPE=all^ST=0^LT=20^PARTNERPREFSET="
                            + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + dashboardParams;
                }

                case 1350:
                    // args[0] and args[1] are the state and country ids; the mother tongue, caste
                    // and religion come from ShortlistState.
                    return "https://apps.portal.example/appdynamicarray/getregisterfieldsdet.php?stateid=" + args[0] + "^countryid=" + args[1] +
                            "^mothertongue=" + ShortlistState.motherTongue + "^caste=" + ShortlistState.caste + "^religion=" + ShortlistState.religion + baseParams + "^APPVERSION=" + Constants.APPVERSION + "^APPTYPE=" + appType;

                case 1356:
                    // The current time is encrypted with encryptmymobilenumber and URL-encoded as
                    // TMSTMP. args[0] is sent as regdata without encoding.
                    return "https://apps.portal.example/appsearch/appcurltrack.php?regdata=" + args[0] + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^TMSTMP="
                            + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(String.valueOf(System.currentTimeMillis()), ""), "UTF-8") + locale;

                case 1358:
                    // Country lookup with no member or argument fields.
                    return "https://apps.portal.example/applogin/appgetcountryip.php?OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 1375:
                    // Same packages endpoint as 1111, with PKG=TOI and Source from args[0]. CN
                    // here comes from PaymentSettings.countryCode, the value case 1219 stores,
                    // rather than from the preference.
                    return "https://apps.portal.example/apppayment/mobpaymentpackages.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType
                            + "^CN=" + PaymentSettings.countryCode + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + baseParams
                            + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^BLOCKFLAG=1^IGNOREFLAG=1^USERTIMEDET=" + System.currentTimeMillis() + "^DOS=" + sdkVersion
                            + "^PKG=TOI^DEVICEDET=" + AppState.getInstance().DeviceDetail + "^Source=" + args[0];

                case 1376:
                    // Notification management with CONFIRMEI from args[0]. The common fields are
                    // written inline instead of taken from baseParams.
                    return "https://apps.portal.example/apppushnotification/managenotification.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^BLOCKFLAG=1^IGNOREFLAG=1^USERTIMEDET=" + System.currentTimeMillis() + "^DOS=" + sdkVersion
                            + "^DEVICEDET=" + AppState.getInstance().DeviceDetail + "^CONFIRMEI=" + args[0].replace("&", "^")
                            + "^GENDER=" + AppState.getInstance().getMemberGender();

                case 1380:
                    // The path is joined to AppState's SearchTrackURl with no separator. strdata
                    // is the literal ATRACE, then |_|, then args[1] URL-encoded in UTF-8. args[0]
                    // is the LOGINID.
                    return AppState.getInstance().SearchTrackURl + "app/apireachtrack?^strdata=" + "ATRACE" + "|_|" + URLEncoder.encode(args[1], "UTF-8") + "^LOGINID=" + args[0];

                case 1381:
                    // args[0] is the category, and args[1] is a raw segment placed after '^'.
                    return "https://apps.portal.example/apppayment/appvbvpayment/mobpaytmpaymentredirect.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^category=" + args[0] + "^" + args[1];

                case 1382:
                    // args[0] sits straight after '?', so it becomes the first field of the query
                    // as given.
                    return "https://apps.portal.example/apppayment/mobpaytmupgradetopaid.php?" + args[0] + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION;

                case 1383: {
                    String razorPay;
                    // A non-empty args[2] adds one extra payment flag. AppState's
                    // WEB_APPSA_PAYMENT_PARAMS is then appended raw.
                    if (args.length >= 3 && (args[2] != null && !args[2].equals(""))) {
                        razorPay = "^RAZORPAY=1";
                    } else {
                        razorPay = "";
                    }
                    return "https://apps.portal.example/apppayment/appvbvpayment/mobpaytmpaymentredirect.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + "^category=" + args[0] + "^" + args[1] + razorPay + AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS;
                }

                case 1384:
                    // args[0] is the payment id, sent with a fixed flag of 1 and without the
                    // version code or locale.
                    return "https://apps.portal.example/apppayment/mobpaytmupgradetopaid.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^RAZORPAYMENTID=" + args[0] + "^RAZORPAY=1^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION;

                case 1391: {
                    ((Integer) PreferenceHelper.create().getValueOrDefault("SegmentPromo", 0)).intValue();
                    // Dashboard promos. TIMECREATED, expdate and NUMBEROFPAYMENTS come from the
                    // RememberPassword secondary values; SegmentValue (default 99) and
                    // Segment_OFFERVALUE come from the default store. Each is cast, so a value
                    // stored under another type returns an empty string.
                    String timeCreated = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0");
                    String expiryDate = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("expdate", "0");
                    int segmentValue = (Integer) PreferenceHelper.create().getValueOrDefault("SegmentValue", 99);
                    String numberOfPayments = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("NUMBEROFPAYMENTS", "");
                    String offerValue = (String) PreferenceHelper.create().getValueOrDefault("Segment_OFFERVALUE", "");
                    // The elite, explore and female-safety values are AppState fields, sent as
                    // their current text.
                    return "https://apps.portal.example/appei/appspromosdashboard.php?OUTPUTTYPE=2^LOGINGEN=" + AppState.getInstance().getMemberGender()
                            + "^ID=" + AppState.getInstance().getMemberMatriID() + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^APIFOR=DASHBOARD^TIMECREATED=" + timeCreated
                            + "^EXPIRYDATE=" + expiryDate + "^SEGMENTVALUE=" + segmentValue + "^NOOFPAYMENTS=" + numberOfPayments
                            + "^OFFERVALUE=" + offerValue + loginEntry + "^ELIT_FLAG=" + AppState.getInstance().ELITEPROMOENABLE
                            + "^EXPLOREBM=" + AppState.getInstance().EXPLOREBM_PARAM
                            + "^FEMALESAFETYMEMBERDET=" + AppState.getInstance().FEMALESAFETYMEMBERDET;
                }

                case 1393:
                    // Horoscope intermediate: args[0] is the viewed id, args[1] the horoscope
                    // type, args[2] the availability and args[3] TIMECREATED. The horoscope
                    // password comes from LoginSession, and DEVICEDET is sent empty.
                    return "https://apps.portal.example/apphoroscope/apphorointermediate.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^VIEWEDID=" + args[0].replace("&", "^") + "^HOROTYPE=" + args[1].replace("&", "^") + "^HOROSCOPEAVAILABLE=" + args[2] + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^DOS=" + sdkVersion + "^MEMBERTYPE=" + AppState.getInstance().getMemberType() + "^HOROPSWD=" + LoginSession.horoscopePassword + "^USERTIMEDET=" + System.currentTimeMillis() + "^DEVICEDET=" + "" + "^TIMECREATED=" + args[3];

                case 1395:
                    // View-count update for a horoscope. args[0] is the availability flag, and no
                    // locale is sent.
                    return "https://apps.portal.example/apphoroscope/apphoroviewcountupdate.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID="
                            + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType +
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^HOROSCOPEAVAILABLE=" + args[0] + "^APPVERSION=" + Constants.APPVERSION +
                            "^MEMBERTYPE=" + AppState.getInstance().getMemberType();

                case 1400:
                    // args[0] is the viewer id. Only ids, token and app type are sent.
                    return "https://apps.portal.example/appviewprofile/rmcontacttrack.php?VIEWERID=" + args[0] + "^MATRIID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType;

                case 1401:
                case 1402: {
                    // args[2] is appended raw at the end only when more than two arguments are
                    // passed. args[0] and args[1] are the page and type.
                    String extraParam = args.length > 2 ? args[2] : "";
                    return "https://apps.portal.example/appviewprofile/equalityquestions.php?OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^PAGE=" + args[0] + "^TYPE=" + args[1] + extraParam;
                }

                case 1411:
                    // Rating tracking at AppState's SearchTrackURl, with args[0] URL-encoded in
                    // UTF-8 as strdata.
                    return AppState.getInstance().SearchTrackURl + "app/custrating?^strdata=" + URLEncoder.encode(args[0], "UTF-8");

                case 1413: {
                    String mobileNumber;
                    // The guard sends an empty mobile number when the array or its first entry is
                    // null. An empty array still fails at args[0] and returns an empty string.
                    if (args != null && args[0] != null) {
                        mobileNumber = args[0];
                    } else {
                        mobileNumber = "";
                    }
                    return "https://apps.portal.example/applogin/changepasswordreset.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(mobileNumber, ""), "UTF-8")
                            + "^OUTPUTTYPE=" + 2 + "^APPTYPE=" + appType + "^DOS=" + sdkVersion + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                }

                case 1502: {
                    String residingCity = "";
                    String state;
                    // Residing city and state come from RememberPassword secondary values, default
                    // 0. If a read or cast fails, state becomes empty and residingCity keeps
                    // whatever it held before the failure: empty if the first read failed, the
                    // city if only the second did.
                    try {
                        residingCity = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_Rescity_key", "0");
                        state = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_state_key", "0");
                    } catch (Exception e) {
                        state = "";
                    }
                    // City comes from AppState's Mem_City, separate from ResidingCity.
                    return "https://apps.portal.example/apppromos/getweddingserviceslist.php?OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale + "^State=" + state + "^City=" + AppState.getInstance().Mem_City + "^ResidingCity=" + residingCity + "^ID=" + AppState.getInstance().getMemberMatriID();
                }

                case 1987:
                    // Video-chat status with CN fixed at IN; reads no arguments.
                    return "https://apps.portal.example/appunified/videochatstatus.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^CN=IN^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 2020:
                    // Same as 1277 with the full gender as LOGINGEN.
                    return "https://apps.portal.example/appassuredcontact/getphoneprivacy.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^CN=IN^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^LOGINGEN=" + AppState.getInstance().getMemberGender()
                            + "^APPVERSION=" + Constants.APPVERSION + "^PRIVACYPAGE=" + args[1] + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 2021:
                    return "https://apps.portal.example/appassuredcontact/getphoneprivacy.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^PRIVACY=" + args[1] + "^PRIVACYPAGE=" + args[2] + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender() + "^APPVERSION=" + Constants.APPVERSION
                            + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;

                case 2109:
                    // args[0] is the degree id, sent as EID.
                    return "https://apps.portal.example/appeditprofile/addondegree.php?ID=" + AppState.getInstance().getMemberMatriID()
                            + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^EID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + Constants.APPTYPE + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + baseParams;

                default:
                    // An unknown code returns an empty string without logging anything.
                    return "";
            }
        } catch (Exception ex) {
            // Logs through ExceptionTrack and falls through to the empty-string return, so the
            // caller never sees the exception.
            ExceptionTrack.getInstance().TrackLog(ex);
        }
        // Reached only after the catch; every case that completes returns inside the switch.
        return "";
    }

    /**
     * Returns the request URL for the given action name, or null when the action is unknown
     * or the URL could not be built. Parameters are separated by '^'.
     */
    public String buildUrl(String actionCode, final String... args) {
        // Last-login timestamp fragment, set only when AppState.LLTIMESTAMP is non-zero. The
        // search and match cases append it, and it stays empty otherwise.
        String LLLTIMESTAMP = "";
        // Stays null for an action name with no case, and that null is what the method returns.
        String path = null;

        if( AppState.getInstance().LLTIMESTAMP!=0){
            StringBuilder builder = new StringBuilder("^LLTIMESTAMP=");
            builder.append(AppState.getInstance().LLTIMESTAMP);
            LLLTIMESTAMP = builder.toString();
        }
        // Rewritten per call, as in the integer overload; both overloads write the same fields.
        locale = Constants.getcurrentlocaleofdevice(0);
        // This overload's tails start at APPVERSIONCODE and carry no OUTPUTTYPE, APPTYPE or flag
        // fields, so each case writes those itself. deviceParams holds the stored device detail in
        // DEVICEDET.
        StringBuilder builder = new StringBuilder("^APPVERSIONCODE=");
        builder.append(Constants.APPVERSIONCODE);
        builder.append("^DEVICEDET=");
        builder.append(AppState.getInstance().DeviceDetail);
        builder.append("^APPVERSION=").append(Constants.APPVERSION).append("^USERTIMEDET=").append(System.currentTimeMillis()).append("^DOS=").append(sdkVersion).append(locale);
        deviceParams = builder.toString();
        // baseParams keeps DEVICEDET empty. A few cases append to it, and those additions last
        // only until the next call rebuilds it.
        builder = new StringBuilder("^APPVERSIONCODE=");
        builder.append(Constants.APPVERSIONCODE);
        builder.append("^DEVICEDET=");
        builder.append("^APPVERSION=").append(Constants.APPVERSION).append("^USERTIMEDET=").append(System.currentTimeMillis()).append("^DOS=").append(sdkVersion).append(locale);
        baseParams = builder.toString();
        String LOGIN_ENTRY;
        String LOGIN_TYPE;
        String CARD_TYPE = "";
        // P members, ignoring case, get R for both LOGINENTRY and LOGINTYPE, and all others get F.
        if(UiUtils.isMemberTypeIgnoreCase("P")) {
            LOGIN_ENTRY = LOGIN_TYPE = "^LOGINENTRY=R";
            LOGIN_TYPE = "^LOGINTYPE=R";
        }else {
            LOGIN_ENTRY = "^LOGINENTRY=F";
            LOGIN_TYPE = "^LOGINTYPE=F";
        }
        // CARDTYPE=1 is added to the search and match cases only when AppState's ViewType is set.
        if(AppState.getInstance().ViewType)
            CARD_TYPE = "^CARDTYPE=1";

        // Any exception inside, a missing argument included, is logged and makes the result null.
        try{
            // A null actionCode makes the string switch throw NullPointerException, which the
            // catch below turns into null.
            switch(actionCode){
                case "OwnProfile":
                    // Own profile: args[0] is sent as VIEWEDID.
                    path = "https://apps.matchapp.example/appeditprofile/appownprofile.php?APPVERSION="+Constants.APPVERSION+
                            "^VIEWEDID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+appType+baseParams;
                    break;
                case "ViewProfile":
                    // Profile view with the block and ignore flags, LOGINENTRY and the upper-cased
                    // first letter of gender as LOGINGEN.
                    path = "https://apps.matchapp.example/appviewprofile/appviewprofile.php?APPVERSION="+Constants.APPVERSION+
                            "^VIEWEDID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+appType+"^BLOCKFLAG=1"+"^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0));
                    break;
                case "mychatslist":
                    // args[0] is inserted raw right after OUTPUTTYPE=2, '&' turned into '^', so
                    // any fields it holds join the query at that point. CN comes from
                    // PaymentSettings.cn and the partner preference from disc_part_pref.
                    path = "https://apps.matchapp.example/appunified/appchathistui.php?ID="+AppState.getInstance().getMemberMatriID()+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+
                            "^GENDER="+AppState.getInstance().getMemberGender()+"^OUTPUTTYPE=2"+args[0].replace("&","^")+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPTYPE="+appType+"^CN="+PaymentSettings.cn+"^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams+"^ENTRYTYPE="+AppState.getInstance().getMemberType();
                    break;
                case "reportAbuse":
                    // Bare endpoint with no query.
                    path = "https://apps.matchapp.example/appfeedback/appfeedback.php";
                    break;
                case "editpproffetch":
                    try {
                        // STARREQ in args[1], ignoring case, adds ^STARRASSI=1 to baseParams, and
                        // a third non-empty argument is appended to baseParams raw. The try lets a
                        // one-argument call log the miss, skip both, and go on to use args[0] as
                        // EDITFORM.
                        if (args[1] != null && args[1].equalsIgnoreCase("STARREQ")) {
                            baseParams = baseParams + "^STARRASSI=1";
                        }
                        if (args.length > 2)
                        {
                            if (args[2] != null && !args[2].equals(""))
                                baseParams = baseParams + args[2];
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    path = "https://apps.matchapp.example/appeditprofile/appeditprofile.php?MATRIID="+AppState.getInstance().getMemberMatriID()+"^EDITFORM="+args[0].replace("&","^")+
                            "^OUTPUTTYPE=2^APPTYPE="+appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+
                            "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "eduload":
                    // Lookups that need no member identity. eduload sends the version fields only,
                    // currencyload sends REQTYPE=9, and annualincomerangeload sends REQTYPE=75.
                    path = "https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?APPVERSION="+Constants.APPVERSION+"" +
                            "^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "currencyload":
                    path = "https://apps.matchapp.example/appdynamicarray/appdynamicpopulate.php?REQTYPE=9^OUTPUTTYPE=2^APPVERSION="+Constants.APPVERSION+"" +
                            "^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "annualincomerangeload":
                    path = "https://apps.matchapp.example/appdynamicarray/appdynamicpopulate.php?REQTYPE=75^OUTPUTTYPE=2^APPVERSION="+Constants.APPVERSION+"" +
                            "^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "ChatBuddyList":
                    // Chat buddy list: first page with STLIMIT=1 and TLCNT=5, and no token.
                    path = "https://apps.matchapp.example/appchat/buddylistsphinx.php?OUTPUTTYPE=2^MEMID="+AppState.getInstance().getMemberMatriID()+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^APPTYPE="+appType+baseParams+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+"^STLIMIT=1^TLCNT=5";
                    break;
                case "ChatBuddyListSLACPM":
                    // Filtered buddy list. The group and offset come from ChatState, with 20
                    // records per page, and OUTPUTTYPE=2 appears twice.
                    path = "https://apps.matchapp.example/appchat/appbuddylistsphinx.php?OUTPUTTYPE=2^MEMID="+AppState.getInstance().getMemberMatriID()+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^APPTYPE="+appType+baseParams+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+"^group="+ChatState.filterType+"^limit="+ChatState.startOffset+
                            "^NOOFREC=20^OUTPUTTYPE=2^TOKENID="+AppState.getInstance().getMemberTokenID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "assisted":
                    // args[0] is the promo code.
                    path = "https://apps.matchapp.example/appdynamicarray/apppromolead.php?APPVERSION=" + Constants.APPVERSION + "^PROMOCODE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "weddingpartner":
                    // Reads no arguments.
                    path = "https://apps.matchapp.example/appmemberhome/appweddingpartnerslist.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "draftcount":
                    // args[1] is REVNAME. args[0] is not read, but two arguments are needed. The
                    // member's profile-for value, gender and name come from AppState.
                    path = "https://apps.matchapp.example/appinbox/draftinfoapi.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^LIST=1^PROFILECREATEDFOR"+"="+ AppState.getInstance().MemProfilecreatedfor+"^UNIFIEDDRAFT=1^REVNAME=" + args[1]+"^LOGINGEN="+AppState.getInstance().getMemberGender()+"^LOGINNAME="+AppState.getInstance().getMemberName();
                    break;
                case "savedraft":
                    // The draft actions share one endpoint and set SAVE, INSERT or DELETE.
                    // savedraft takes the id and message, insertdraft the message and name, and
                    // deletedraft the id.
                    path = "https://apps.matchapp.example/appinbox/draftinfoapi.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^SAVE=1^DraftId=" + args[0].replace("&", "^")+"^DraftMessage=" + args[1].replace("&", "^");
                    break;
                case "insertdraft":
                    path = "https://apps.matchapp.example/appinbox/draftinfoapi.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^INSERT=1^DraftMessage=" + args[0].replace("&", "^") +"^DraftName=" + args[1].replace("&", "^") ;
                    break;
                case "deletedraft":
                    path = "https://apps.matchapp.example/appinbox/draftinfoapi.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^DELETE=1^DraftId=" + args[0].replace("&", "^") ;
                    break;
                case "narrowppage":
                    // Three partner-preference narrowing updates with EDITFORM=16: age range,
                    // height range and location, each from args[0] and args[1].
                    path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^EDITFORM="+ 16 +"^STAGE="+ args[0].replace("&", "^") +"^ENAGE="+args[1].replace("&", "^");
                    break;
                case "narrowppheight":
                    path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^EDITFORM="+ 16 +"^FROMFEET="+ args[0].replace("&", "^") +"^TOFEET="+args[1].replace("&", "^");
                    break;
                case "narrowpplocation":

                    path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^EDITFORM="+ 16 +"^INSTATE="+ args[0].replace("&", "^") +"^USASTATE="+args[1].replace("&", "^");
                    break;
                case "requestupdate":
                    // The hobbies prompts (AddHobbiesViewModel, HobbiesIntemediateViewModel) send the nine
                    // lists, then the type and form of the hobbies section's update.
                    if (args.length > 11) {
                        // Taken when more than eleven arguments are given. args[1] to args[9] fill
                        // the nine list fields, args[10] is the type and args[11] is EDITFORM;
                        // args[0] is not read.
                        path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) +
                                "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + baseParams + "^hobbies=" + args[1] + "^interest=" + args[2] + "^music=" + args[3] +
                                "^read=" + args[4] + "^movie=" + args[5] + "^sports=" + args[6] + "^food=" + args[7] + "^dress=" + args[8] + "^lang=" + args[9] + "^type=" + args[10] + "^EDITFORM=" + args[11];
                        break;
                    }
                    // EDITFORM defaults to 15 and becomes 5 only when a fourth argument equals 5.
                    // Any other fourth value keeps 15.
                    String EDITFORM="15";
                    if(args.length>3){
                        if(args[3].equals("5"))
                            EDITFORM=args[3];
                    }
                    // args[0] and args[2] follow a bare '^' raw, and only args[2] gets the '&'
                    // replacement. Trace: args ("NAME=x", "7", "&Y=1") give
                    // ^EDITFORM=15^FULLFILLMENTID=7^NAME=x^Y=1.
                    path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^EDITFORM="+ EDITFORM +"^FULLFILLMENTID=" + args[1].replace("&", "^") +"^"
                            + args[0] +args[2].replace("&", "^");
                    break;
                case "ViewPhoneNo":
                    // args[0] is the viewed id.
                    path = "https://apps.matchapp.example/appassuredcontact/appviewphoneno.php?VIEWEDID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "PROFILECONTACTINFO":
                    // Contact details of the member; reads no arguments.
                    path = "https://apps.matchapp.example/appassuredcontact/appmodifycontactdet.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^APPVERSION="+Constants.APPVERSION+"^OUTPUTTYPE=2";
                    break;
                // WhatsApp alerts (WhatsappNotification): consent for the own number (SOURCETYPE 2) or a
                // verified new one (3); a new number registered, its code resent and verified.
                case "EnableWhatsappNotification":
                    // SOURCETYPE and CONSENTFOR are taken from args[0] and args[1] unchanged.
                    path = "https://apps.matchapp.example/enableWhatsappnotification?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^SOURCETYPE=" + args[0] + "^CONSENTFOR=" + args[1] + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;
                    break;
                case "Registerwhatsapp":
                    // Four arguments: the current number and its country code, then the new number
                    // and its country code.
                    path = "https://apps.matchapp.example/registerwhatsappNo?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^MOBILENO=" + args[0] + "^COUNTRYCODE=" + args[1] + "^NEWMOBILENO=" + args[2]
                            + "^NEWCOUNTRYCODE=" + args[3] + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;
                    break;
                case "ResendPinWhatsapp":
                    // args[0] to args[2] are the new number, its country code and the pin id.
                    path = "https://apps.matchapp.example/resendPinwhatsappNo?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^NEWMOBILENO=" + args[0] + "^NEWCOUNTRYCODE=" + args[1] + "^PINID=" + args[2]
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;
                    break;
                case "VerifyWhatsappOTP":
                    // args[0] is the new number and args[1] the pin.
                    path = "https://apps.matchapp.example/verifyWhatsappOTP?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^NEWMOBILENO=" + args[0] + "^PINNO=" + args[1] + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams;
                    break;
                // All seven inbox tab names give the same URL, with TABTYPE and FILTERTYPE at 0
                // and the first 20 records; the name itself is not sent.
                case "UNIFIED_INBOX_VIEWALL":
                case "UNIFIED_INBOX_NEW":
                case "UNIFIED_INBOX_READREPLY":
                case "UNIFIED_INBOX_ACCEPTED":
                case "UNIFIED_INBOX_REPLIED":
                case "UNIFIED_INBOX_DECISIONPENDING":
                case "UNIFIED_INBOX_NOTINTERESTED":
                    path = "https://apps.matchapp.example/appunified/appinboxui.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TABTYPE=0^FILTERTYPE=0^START=0^NOOFREC=20^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                // Same as the inbox tabs plus FILTER=1, again identical for all ten names.
                case "UNIFIED_FILTER_ALL":
                case "UNIFIED_FILTER_PM":
                case "UNIFIED_FILTER_EI":
                case "UNIFIED_FILTER_REQ":
                case "UNIFIED_FILTER_PHONE":
                case "UNIFIED_FILTER_SMS":
                case "UNIFIED_FILTER_MATCH_BOARD":
                case "UNIFIED_FILTERED_VIEWALL":
                case "UNIFIED_FILTERED_NEW":
                case "UNIFIED_FILTERED_READNOTREPLIED":
                    path = "https://apps.matchapp.example/appunified/appinboxui.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TABTYPE=0^FILTERTYPE=0^START=0^NOOFREC=20^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^FILTER=1" +baseParams;
                    break;
                // Sent-box counterpart, identical for all seven names.
                case "UNIFIED_SENTBOX_VIEWALL":
                case "UNIFIED_SENTBOX_UNREAD":
                case "UNIFIED_SENTBOX_READNOTREPLY":
                case "UNIFIED_SENTBOX_ACCEPTED":
                case "UNIFIED_SENTBOX_REPLIED":
                case "UNIFIED_SENTBOX_DECISIONPENDING":
                case "UNIFIED_SENTBOX_NOTINTERESTED":
                    path = "https://apps.matchapp.example/appunified/appsentboxui.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TABTYPE=0^FILTERTYPE=0^START=0^NOOFREC=20^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "UNIFIED_TRASH":
                    // Trash list with the same fixed paging fields.
                    path = "https://apps.matchapp.example/appunified/apptrashui.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TABTYPE=0^FILTERTYPE=0^START=0^NOOFREC=20^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "UnifiedInboxThreaded":
                    // Conversation history with args[0] as the receiver and the locale instead of
                    // a common tail.
                    path = "https://apps.matchapp.example/apicommhistory/communicationhistory.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&","^") +
                            "^OUTPUTTYPE=2^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType +
                            "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "UnifiedInboxThreadedDelete":
                    // Deletes one item of a conversation: args[0] is the type, args[1] the id,
                    // args[2] the date and args[3] the partner.
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^COMINFTYPE=" + args[0].replace("&","^") +
                            "^COMINFID=" + args[1].replace("&","^") + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^COMINFDATE=" + args[2] + "^PARTNERID=" + args[3] + "^APPVERSION=" + Constants.APPVERSION + "^APPTYPE=" + appType + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "UNIFIED_INBOX_PMACCEPT":
                    String RATEPOPUP_DATE;
                    // The rating date is cast to String, so a value stored under another type ends
                    // the call with null. The rating itself is concatenated as stored.
                    RATEPOPUP_DATE = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", "");
                    path = "https://apps.matchapp.example/appinbox/apppmaccept.php?APPVERSION=" + Constants.APPVERSION + "^SENDERID=" + args[0].replace("&", "^") + "" +
                            "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^RATEPOPUPDATE="+RATEPOPUP_DATE+
                            "^RATING="+PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "") + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams
                            + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated() + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                    break;
                case "ForgotPassword":
                    // Chooses among four password URLs by args[0]. Any non-null value other than 3
                    // sends PINNO from args[1] and RESETTYPE from args[2]. Value 3 with a pin in
                    // args[5] other than 0 uses the reset endpoint. Value 3 with args[5] null or 0
                    // sends the new and confirm passwords. A null args[0] sends only PAGETYPE=4.
                    String FROMPAGE="";
                    if(args[0] != null && !args[0].equals("3")) {
                        // FROMPAGE=CHANGEPASSWORD is added only when there are more than five
                        // arguments and args[5] is PASSWORD.
                        if(args.length>5){
                            if(args[5].equals("PASSWORD"))
                                FROMPAGE="^FROMPAGE=CHANGEPASSWORD";
                        }
                        // The id is LoginSession.forgotPasswordId, encrypted and URL-encoded;
                        // args[0] itself is the PAGETYPE.
                        path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PINNO=" + args[1].replace("&", "^") + "^PAGETYPE=" + args[0].replace("&", "^") + "^RESETTYPE=" + args[2] + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams+FROMPAGE;
                    }else if(args[0] != null && args[0].equals("3")) {
                        // Needs at least six arguments. A null args[5] takes the else branch,
                        // while a missing one throws and returns null. args[6], when present, sets
                        // FROMPAGE to CHANGEPASSWORD or LOGINVIAOTP.
                        if(args[5] != null && !args[5].equals("0")) {
                            if(args.length>6){
                                if(args[6].equals("PASSWORD"))
                                    FROMPAGE="^FROMPAGE=CHANGEPASSWORD";
                                else if(args[6].equals("LOGINVIAOTP"))
                                    FROMPAGE="^FROMPAGE=LOGINVIAOTP";
                            }
                            // The new and confirm passwords in args[3] and args[4] are each
                            // encrypted and URL-encoded, and the pin comes from args[5].
                            path = "https://apps.matchapp.example/applogin/resetpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PINNO=" + args[5].replace("&", "^") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams+FROMPAGE;
                        }else {
                            // fbd and mfp are added only when args[1] and args[2] are both
                            // non-null and non-empty; otherwise the same URL goes without them.
                            if (args[1] != null && args[2] != null && !args[1].equals("") && !args[2].equals("")) {
                                path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams + "^fbd=" + args[1] + "^mfp=" + args[2];
                            } else
                                path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                            }
                    }else{
                        // Reached only when args[0] is null.
                        path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PAGETYPE=" + 4 + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    }
                    break;
                case "ForgotPasswordemail":
                    // Same URL as the null-args[0] form of ForgotPassword; reads no arguments.
                    path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PAGETYPE=" + 4 + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    break;
                case "GET_SUBCASTE":
                    // Sub-caste lookup from PrefillData with REQTYPE 57-58 and no member identity.
                    path = "https://apps.matchapp.example/appdynamicarray/appdynamicpopulatefb.php?OUTPUTTYPE=2^REQTYPE=57-58^MOTHERTONGUE=" + PrefillData.motherTongueId + "^CASTE=" + PrefillData.caste +
                            "^RELIGION=" + PrefillData.religionId + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "SearchResults":
                    // EXCLUDEOCCUPATIONIDS is added only when that preference is non-empty.
                    String EXCLUDEOCCUPATION = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String EXCLUDE_OCCUPATION="";
                    if(EXCLUDEOCCUPATION!=null && !EXCLUDEOCCUPATION.equals("")){
                        EXCLUDE_OCCUPATION = "^EXCLUDEOCCUPATIONIDS="+EXCLUDEOCCUPATION;
                    }
                    // args[0] holds the search fields, '&' turned into '^'. Paging uses
                    // LoginSession.startLimit with 20 records. A null member-stats map throws at
                    // get, and the result is null.
                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^STLIMIT=" + LoginSession.startLimit + "^RECCNT=20"+ LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+EXCLUDE_OCCUPATION;
                    break;
                case "RegisterPromoResults":
                    // Search after registration: 30 records, REGAFTER=1, photo option Y and
                    // CARDTYPE=1 always, with the full gender as LOGINGEN.
                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^STLIMIT=" + LoginSession.startLimit + "^RECCNT=30" + "^REGAFTER=1"+LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION+LOGIN_ENTRY+LOGIN_TYPE+"^PHOTO_OPT=Y"+"^PIINFO="+AppState.getInstance().piinfo+"^CARDTYPE=1"+"^LOGINGEN="+ AppState.getInstance().getMemberGender()+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET");
                    break;
                case "MUTUAL_MATCHES_NODE":
                    // LIMIT defaults to 20 and takes args[1] as given when a second argument
                    // exists. START comes from AppState.ST_LIMIT.
                    String recordcount = String.valueOf(20);
                    if (args.length > 1)
                        recordcount = args[1];

                    path = "https://mg.matchapp.example/search/mutual-matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + AppState.getInstance().ST_LIMIT + "^LIMIT=" + (recordcount) + LLLTIMESTAMP + "^BLOCKED=1^IGNORED=1^VIEWED=1" + baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO=" + AppState.getInstance().piinfo
                            + "^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^LASTLOGIN=" + AppState.getInstance().lastlogin + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    break;
                case "MLFM_MATCHES_NODE":
                    // Last-login value: AppState's lastlogin, replaced by lastLoginForDashboard
                    // whenever that is non-zero, with no push condition here unlike the integer
                    // case 1349. If the result is 0, the LASTLOGINDATE preference is used.
                    String LASTLOGIN = "" + AppState.getInstance().lastlogin;
                    if(AppState.getInstance().lastLoginForDashboard != 0)
                        LASTLOGIN = ""+AppState.getInstance().lastLoginForDashboard;

                    if(LASTLOGIN.equals("") || LASTLOGIN.equals("0"))
                        LASTLOGIN = String.valueOf(PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE","0"));

                    // The record count works as in MUTUAL_MATCHES_NODE: 20 unless args[1] is
                    // passed.
                    String rec_count = String.valueOf(20);
                    if (args.length > 1)
                        rec_count = args[1];

                    path = "https://mg.matchapp.example/search/member-looking-for-me?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + AppState.getInstance().ST_LIMIT +
                            "^LIMIT=" + (rec_count) + LLLTIMESTAMP + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham  + "^STRICTPP=" + SearchFilterState.strictPp + "^LASTLOGIN=" + LASTLOGIN + "^BLOCKED=1^IGNORED=1^VIEWED=1" + baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+
                            "^PIINFO=" + AppState.getInstance().piinfo + "^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    break;
                case "DASHBOARD_HORO_BASIC_VIEW_NODE":
                    // Timecreated
                    String TIMECREATED = "0";
                    // The stored TIMECREATED, default 0, replaces the initial value before use.
                    TIMECREATED = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0");
                    // START is fixed at 0 and LIMIT is AppState's LISTVIEWLIMIT. PPSET here comes
                    // from disc_part_pref rather than from member stats.
                    path = "https://mg.matchapp.example/search/horoscope-matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=0" + "^LIMIT=" + AppState.getInstance().LISTVIEWLIMIT + LLLTIMESTAMP
                            + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham + "^STRICTPP=" + SearchFilterState.strictPp + "^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO=" + AppState.getInstance().piinfo
                            + "^PPSET=" + AppState.getInstance().disc_part_pref + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE +
                            "^TIMECREATED=" + TIMECREATED + "^DOS=" +sdkVersion;
                    break;
                case "DASHBOARD_HORO_MATRIIDS_NODE":
                    // args[1] is the start offset and LIMIT is AppState's HOROSCOPE_PROFILE_LIMIT.
                    path = "https://mg.matchapp.example/horomatch/matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + args[1].replace("&", "^") + "^LIMIT=" + AppState.getInstance().HOROSCOPE_PROFILE_LIMIT + LLLTIMESTAMP
                            + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham + "^STRICTPP=" + SearchFilterState.strictPp + "^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+
                            "^PIINFO=" + AppState.getInstance().piinfo + "^PPSET=" + AppState.getInstance().disc_part_pref + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE;
                    break;
                case "DASHBOARD_MATCHES":
                case "DashboardNewMatches":
                case "DashboardExtendedMatches":
                case "DashboardPremiumMatches":
                    // The four dashboard names share one URL, and args[0] carries what tells them
                    // apart. Unlike SearchResults, a null member-stats map is allowed here, and
                    // PPSET falls back to N.
                    String PARTNERPREF = AppState.getInstance().getMemberStats()!=null? AppState.getInstance().getMemberStats().get("PARTNERPREFSET"):"N";
                    String EXCLUDE_OCC = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String EXCLUDEOCC="";
                    if(EXCLUDE_OCC!=null && !EXCLUDE_OCC.equals("")){
                        EXCLUDEOCC = "^EXCLUDEOCCUPATIONIDS="+EXCLUDE_OCC;
                    }

                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^"  + args[0].replace("&", "^") + "^STLIMIT=0" + "^RECCNT=20"+LLLTIMESTAMP + "^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+PARTNERPREF + "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE + "^VIEWED=1"+"^Lang=en^APIFOR=DASHBOARD"+EXCLUDEOCC+"^LASTLOGIN="+AppState.getInstance().lastlogin;
                    break;
                case "SaveSearchDelete":
                    // The saved search to delete comes from AppState.SAVED_SEARCH_DELETE, not from
                    // args.
                    path = "https://apps.matchapp.example/appsearch/removesavedsearch.php?ID=" + AppState.getInstance().getMemberMatriID() + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "" +
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^SAVESEARCH=" + AppState.getInstance().SAVED_SEARCH_DELETE + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "DAILY6_YETTOVIEW":
                    // Yet-to-view list. The dashboard form below adds APIFOR=DASHBOARD and
                    // TIMECREATED.
                    path = "https://apps.matchapp.example/appdaily6/yettobeviewed.php?MEMBERID="+AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE="+appType+"^DAILY6="+1+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "DASHBOARD_DAILY6_YETTOVIEW":
                    path = "https://apps.matchapp.example/appdaily6/yettobeviewed.php?MEMBERID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^DAILY6=" + 1 + "^APPVERSION=" + Constants.APPVERSION+"^Lang=en^APIFOR=DASHBOARD"+"^APPVERSIONCODE=" + Constants.APPVERSIONCODE +baseParams+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated();
                    break;
                case "DAILY6_NO":
                    // ACTION is written as 03, a Java octal literal equal to 3, so the query
                    // carries ACTION=3. args[0] is the viewed id.
                    path = "https://apps.matchapp.example/appviewprofile/appviewprofile.php?ID="+AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^OUTPUTTYPE=2^APPTYPE="+appType+"^VIEWEDID=" + args[0].replace("&", "^") + "^DAILY6="+1+"^ACTION="+ 03 +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    break;
                case "Home":
                    // ID is the member id encrypted and URL-encoded, sent alongside the usual
                    // ENCID.
                    path = "https://apps.matchapp.example/appmemberhome/memstats.php?ID="+URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(),""),"UTF-8")+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "PhoneVerify":
                    // TOKENID and ENCID are added only when non-empty. A null token, id or encrypt
                    // result throws, and the result is null. args[0] equal to SDU adds SDUEDIT=1.
                    String TOKENID="",SDUEDIT="",ENCID="";
                    if(!AppState.getInstance().getMemberTokenID().equals(""))
                        TOKENID ="^TOKENID="+AppState.getInstance().getMemberTokenID();
                    if(!AppState.getInstance().getMemberMatriID().equals("") && !encrypt(AppState.getInstance().getMemberMatriID()).equals(""))
                        ENCID="^ENCID="+encrypt(AppState.getInstance().getMemberMatriID());
                    if(args[0] != null && args[0].equals("SDU"))
                        SDUEDIT="^SDUEDIT=1";
                    // Id, mobile number and pin come from PhoneVerifyData, with the number
                    // encrypted and URL-encoded.
                    path = "https://apps.matchapp.example/appregistration/appphoneverification.php?MEMBERID=" + PhoneVerifyData.matriId + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PhoneVerifyData.mobileNo,""),"UTF-8") + "^PINNO=" + PhoneVerifyData.pin+baseParams + ENCID+TOKENID+SDUEDIT;
                    break;
                case "REGISTRATION_OCU_EDU":
                    // Field lookup from ShortlistState's country, mother tongue, caste and
                    // religion.
                    path = "https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?countryid="+ShortlistState.countryId+"^mothertongue="+ShortlistState.motherTongue+"^caste="+ShortlistState.caste+"^religion="+ShortlistState.religion+baseParams+
                            "^APPVERSION="+Constants.APPVERSION+"^APPTYPE="+appType;
                    break;
                case "RegistrationFirst":
                    // Copies the entered name into AppState.regName as a side effect before
                    // building.
                    AppState.getInstance().regName = PrefillData.name;

                    // RegVAL is sent only when REG_UNIQUEID is stored with a value other than 0.
                    // REGISTERID is sent only when a registration id exists.
                    String UNIQUEID = (String) PreferenceHelper.create().getValueOrDefault("REG_UNIQUEID", "0");
                    String REGVALUE = "";
                    if (UNIQUEID != null && !UNIQUEID.equals("0")) {
                        REGVALUE = "^RegVAL=" + UNIQUEID;
                    }

                    String regid  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regid = "^REGISTERID=" + AppState.getInstance().getRegId();

                    // Mobile, email and password are each encrypted and URL-encoded. The other
                    // fields are sent as PrefillData holds them, with PAGE1=1.
                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp.php?ByWhom=" + PrefillData.profileForId + "^NAME=" + PrefillData.name + "^AGE=" + PrefillData.age + "^DOBDAY=" + PrefillData.dobDay +
                            "^DOBMONTH=" + PrefillData.dobMonth + "^DOBYEAR=" + PrefillData.dobYear + "^GENDER=" + PrefillData.gender + "^RELIGION=" + PrefillData.religionId +
                            "^MOTHERTONGUE=" + PrefillData.motherTongueId + "^M_COUNTRYCODE=" + PrefillData.countryCode + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""), "UTF-8") +
                            "^EMAIL=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email, ""),"UTF-8") + "^PASSWD1=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8") + "^SOURCE=" + PrefillData.source
                            + "^PAGE1=1" + "^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+baseParams+regid+REGVALUE;
                    break;
                case "RegistrationPartial":
                    String regpartial  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regpartial = "^REGISTERID=" + AppState.getInstance().getRegId();

                    // Second registration page with PAGE1=2, adding caste, country and FormState
                    // fields. RegVAL here always comes from FormState.regUniqueId.
                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp.php?ByWhom=" + PrefillData.profileForId + "^NAME=" + PrefillData.name + "^AGE=" + PrefillData.age + "^DOBDAY=" + PrefillData.dobDay +
                            "^DOBMONTH=" + PrefillData.dobMonth + "^DOBYEAR=" + PrefillData.dobYear + "^GENDER=" + PrefillData.gender + "^RELIGION=" + PrefillData.religionId +
                            "^MOTHERTONGUE=" + PrefillData.motherTongueId + "^CASTE_NORMAL=" + PrefillData.caste + "^CASTE_FREETEXT=" + PrefillData.casteFreeText +
                            "^COUNTRY=" + PrefillData.country + "^M_COUNTRYCODE=" +PrefillData.countryCode + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""), "UTF-8") +
                            "^EMAIL=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email,""),"UTF-8") + "^PASSWD1=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8") +
                            "^CITIZENSHIP=" + FormState.citizenship + "^MARITAL_STATUS=" + FormState.maritalStatus + "^NOOFCHILDREN=" + FormState.noOfChildren +
                            "^SAMECASTE=" + FormState.sameCaste + "^CHILDLIVINGWITHME=" + FormState.childrenLiving + "^GOTHRA=" + FormState.gothra + "^SUBCASTE=" + FormState.subCaste + "^REGRESIDENTSTATUS=" + PrefillData.residentStatus +
                             "^SUBCASTEID=" + FormState.subCasteId + "^GOTHRAID=" + FormState.gothraId + "^RegVAL=" + FormState.regUniqueId +"^SOURCE=" + PrefillData.source + "^PAGE1=2" + "^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+baseParams+regpartial;
                    break;
                case "RegistrationComplete":
                    String regComplete  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regComplete = "^REGISTERID=" + AppState.getInstance().getRegId();

                    // Final registration page, built from FormState and PrefillData with
                    // deviceParams. Several fields are sent as fixed literals: the zero weights,
                    // body type, habits, star and phone fields, and the empty income and area
                    // fields. Manglik and income_inr each appear twice.
                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp2.php?ByWhom=" + PrefillData.profileForId + "^Name=" + FormState.name +
                            "^DobDay=" + FormState.dobDay + "^DobMonth=" + FormState.dobMonth + "^DobYear=" + FormState.dobYear +
                            "^Gender=" + FormState.gender + "^Age=" + FormState.age + "^MaritalStatus=" + FormState.maritalStatus +
                            "^NoOfChildren=" + FormState.noOfChildren + "^Language=" + FormState.language + "^ChildrenLivingStatus=" + FormState.childrenLiving +
                            "^Religion=" + FormState.religion + "^Caste=" + FormState.caste + "^CasteOthers=" + FormState.casteFreeText +
                            "^CasteNoBar=" +FormState.sameCaste+ "^SubCaste=" + FormState.subCaste + "^Gothra=" + FormState.gothra +
                            "^gothramid=" + FormState.gothraId + "^MotherTongue=" + FormState.motherTongue + "^Citizenship=" + FormState.citizenship +
                            "^CountrySelected=" + FormState.country + "^ResidentStatus=" + FormState.residentStatus +
                            "^OccupationCategory=" + FormState.employedIn + "^IncomeCurrency=" + FormState.currencyId
                            + "^income_inr=" + "" +"^Manglik=" + FormState.manglik+"^DOSHAM="+FormState.dosham+
                            "^Password=" +URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8")+ "^Email=" +URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email, ""),"UTF-8") +
                            "^CountryCode=" + FormState.countryCode + "^MobileNo=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""),"UTF-8") +
                            "^FamilyValue=" + FormState.familyValue + "^FamilyType=" + FormState.familyType +
                            "^FamilyStatus=" + FormState.familyStatus + "^ANCESTRALSTATE=" + FormState.ancestralOrigin + "^ANCESTRALORIGIN=" + FormState.ancestralOriginText +
                            "^FEET=" +FormState.height + "^CMS=" + "" + "^WeightKgs=" + 0 +"^WeightLbs="+0+
                            "^BodyType=" + 0 + "^Complexion=" + 0 +
                            "^PhysicalStatus=" + FormState.physicalStatus + "^EDUCATION=" + FormState.educationId + "^OTHEREDUCATION=" + FormState.educationOther +
                            "^othereducationindetavail=" + FormState.educationOtherFlag +"^ADDITIONALEDUCATION=" + "" + "^OCCUPATION=" + FormState.occupationId +
                            "^OCCUPATIONCATEGORY=" + FormState.employedIn + "^income_inr=" + "" + "^INCOMETYPE=" + 0 + "^AnnualIncome=" + FormState.annualIncome +
                            "^EatingHabits=" + 0+
                            "^DrinkingHabits=" + 0 + "^SmokingHabits=" + 0 +
                            "^SUDDHAJADHAGAMON=" + 0 + "^Manglik=" +FormState.manglik+
                            "^Star=" + 0 + "^Raasi=" + 0 + "^SubCasteId=" + FormState.subCasteId + "^RESIDINGSTATE_TXT=" + FormState.residingStateText +
                            "^residingstateval=" + FormState.residingState + "^residingcityval=" + FormState.residingCityId +
                            "^descdet=" + FormState.aboutMe + "^rregid=" + FormState.regUniqueId + "^residingareaval=" + "" +
                            "^residingdistrictval=" + "" + "^ResidingCityId=" + FormState.residingCityId +
                            "^IpAddress=" + "192.168.3.204" + "^Status=" + 1 + "^PhoneCountryCode=" + 0 +"^AreaCode=" + 0+"^PhoneNo=" + 0 +
                            "^prdomain=" + 1 + "^randno=" + 606073742 + "^campaign=" + FormState.campaign + "^PERSONALITYVALUE=" + FormState.descSelectedTags + "^HOBBIESVALUE=" + FormState.hobbySelectedTags + "^PERSONALARR=" + FormState.personalTags +
                            "^OUTPUTTYPE=2" + "^APPTYPE="+appType + "^APPVERSION=" + Constants.APPVERSION + deviceParams+regComplete;
                    break;
                case "ResendPin":
                    // Resends the pin using values from DefaultValues, including its already
                    // encoded id.
                    path="https://apps.matchapp.example/appregistration/resendpin.php?ID="+ DefaultValues.matriId +"^MOBILENO="+ URLEncoder.encode(Config.getInstance().encryptmymobilenumber(DefaultValues.mobileNo,""),"UTF-8")  +"^COUNTYCODE="+ DefaultValues.countryCode +"^ENCID="
                            + DefaultValues.encodedMatriId+"^TOKENID="+DefaultValues.tokenId+"^OUTPUTTYPE=2^APPTYPE="+Constants.APPTYPE+baseParams;
                    break;
                case "LoginHome":
                    // The user name is encrypted and URL-encoded for ID and passed to encrypt for
                    // ENCID. The password goes through Constants.getEncryptedLoginPassword.
                    path="https://apps.matchapp.example/appmemberhome/memstats.php?ID="+ URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.userName,""),"UTF-8") +"^ENCID="+encrypt(LoginSession.userName)+"^OUTPUTTYPE=2^APPTYPE="+appType+"^FRMLOGIN=1"+"^PASSWORD="+Constants.getEncryptedLoginPassword(LoginSession.password)+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "MailerLogin":
                    // Needs three arguments. The mailer source, timestamp and type are each added
                    // only when non-null and non-empty.
                    String MAILER_SRC = "";
                    if (args[0] != null && !args[0].equals(""))
                        MAILER_SRC = "^MAILERSRC=" + args[0];

                    String MAILER_TS = "";
                    if (args[1] != null && !args[1].equals(""))
                        MAILER_TS = "^MAILERTS=" + args[1];

                    String MSTYPE = "";
                    if (args[2] != null && !args[2].equals(""))
                        MSTYPE = "^MSTYPE=" + args[2];

                    String TRACKUNIQUEVALUE = "";
                    String UNICODE_VALUE;
                    // The tracking value is read as a String with a null default and added only
                    // when non-empty.
                    UNICODE_VALUE = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TRACKUNICODEVALUE", null);
                    if(UNICODE_VALUE != null && !UNICODE_VALUE.equals("")) {
                        TRACKUNIQUEVALUE = "^TRACKUNIQUEVAL=" + UNICODE_VALUE;
                    }

                    String mailerregid= "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        mailerregid = "^REGISTERID=" + AppState.getInstance().getRegId();

                    // The push and mailer flags come from SplashScreen, as in the integer OTP
                    // case.
                    String pushNotify = "^PUSHNOTIFY=0";
                    if(SplashScreen.fromPushNotification)
                        pushNotify = "^PUSHNOTIFY=1";

                    String fromMailer = "^FROMMAILER=0^GVAL=0";
                    if(SplashScreen.fromMailer)
                        fromMailer = "^FROMMAILER=1"+"^GVAL="+AppState.getInstance().MAILER_ACTIONTYPE;

                    // DEVICEDET is added again after deviceParams, which already carries it, when
                    // the detail is non-empty.
                    String DEVICE_DETAILS = "";
                    if(AppState.getInstance().DeviceDetail!=null && !AppState.getInstance().DeviceDetail.equals("")){
                        DEVICE_DETAILS  = "^DEVICEDET="+AppState.getInstance().DeviceDetail;
                    }

                    // NOTIFIYDET is the SetNotification preference as stored, empty by default.
                    path = "https://apps.matchapp.example/applogin/login.php?ID=" + Constants.getEncryptedUserName(LoginSession.userName) + "^PASSWORD=" + Constants.getEncryptedLoginPassword(LoginSession.password) +
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^MSG_TYPE=" + AppState.getInstance().MSG_TYPE + "^BLOCKFLAG=1^IGNOREFLAG=1" + deviceParams + MAILER_SRC + MAILER_TS + MSTYPE + TRACKUNIQUEVALUE + mailerregid + DEVICE_DETAILS +
                            "^NOTIFIYDET="+ PreferenceHelper.create().getValueOrDefault("SetNotification","")  + "^MSGTYPE="+HomeScreen.msgType+"^SENDERID="+HomeScreen.pushNotifyMatriId+pushNotify+fromMailer+
                            "^DEVICEDENSITY=" + Constants.getDeviceDensity() +"^ENV=LIVE" + "^Landing=" + HomeScreen.pushNotifyLanding+"^INTERMEDIATENAME="+ Constants.notifyIntermediateName;
                    break;
                case "MissedCallVerification":
                    // The user name is sent as given, not encrypted.
                    path="https://apps.matchapp.example/appregistration/appcheckphoneverify.php?ID="+LoginSession.userName+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "LogOut":
                    path = "https://apps.matchapp.example/applogin/logout.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    break;
                case "RefreshToken":
                    // The session password is preferred. When it is null, the saved Password from
                    // RememberPassword, default empty, is used, and either one is then encrypted
                    // by Constants.
                    String sessionPassword=LoginSession.password;
                    String passWord=null;
                    if(sessionPassword!=null){
                        passWord=sessionPassword;
                    }else{
                        passWord = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("Password", "");
                    }

                    String encryptedPassword =  Constants.getEncryptedLoginPassword(passWord);
                    path="https://apps.matchapp.example/appmemberhome/memtoken.php?OUTPUTTYPE=2^ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^PASSWORD="+encryptedPassword+"^APPTYPE="+ appType +baseParams;
                    break;
                case "InboxReply":
                    // args[0] is the reply-to id, args[1] the message id, and args[2] the message
                    // text, sent raw without the '&' replacement.
                    path = "https://apps.matchapp.example/appinbox/replymsg.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^REPLYTOID=" + args[0].replace("&", "^") + "^MSGID=" + args[1].replace("&", "^") + "^MESSAGE=" + args[2] + "^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "EnlargePhoto":
                    // An optional third argument adds EXCLUDEENTRY to baseParams. The try lets a
                    // two-argument call log the miss and carry on. args[1] is the photo password.
                    try {
                        if (args[2] != null && !args[2].equalsIgnoreCase(""))
                            baseParams = baseParams + "^EXCLUDEENTRY=" + args[2];
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    path="https://apps.matchapp.example/appphoto/enlargephoto.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+args[0].replace("&","^")+"^PHOTOPWD="+args[1].replace("&","^")+baseParams;
                    break;
                case "ManagePhoto":
                    // PHOTOPWD is sent empty.
                    path="https://apps.matchapp.example/appphoto/enlargephotodisplay.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+args[0].replace("&","^")+"^PHOTOPWD=" + "^APPVERSION="+Constants.APPVERSION+baseParams;
                    break;
                case "UploadPhoto":
                    // The three upload cases return only the photo-domain address, with no query.
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/addphoto.php";
                    break;
                case "SuccesStoriesupload":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/addsuccessstoryphoto.php";
                    break;
                case "Uploadhoroscope":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/uploadhoroscope.php";
                    break;
                case "HORO_GENERATION":
                    // args[0] is appended raw after APPTYPE, '&' turned into '^', so a leading '&'
                    // becomes its separator. PID comes from ConstantsNew.
                    path = "https://apps.matchapp.example/apphoroscope/appgeneratehoroscope.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + appType + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE+ "^PID=" + ConstantsNew.Companion.getREQMATRIID()+locale;
                    break;
                case "MODIFY_HOROSCOPE":
                    // Same endpoint with EDITFLAG=1 and no PID.
                    path = "https://apps.matchapp.example/apphoroscope/appgeneratehoroscope.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + appType + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^EDITFLAG=1"+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "EDIT_HOROSCOPE":
                    // EDIT_HOROSCOPE and OWN_DOB share this endpoint. OWN_DOB appends baseParams
                    // where this one appends only the locale.
                    path = "https://apps.matchapp.example/apphoroscope/genhorodet.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE=" + appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "AssetVersion":
                    path="https://apps.matchapp.example/appdynamicarray/appgetarrayversion.php?OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "NewAssetVersion":
                    // When New_Version_Update is set, the static Constants.versionString is
                    // overwritten with a fixed list before use, and that list stays for every
                    // later call.
                    if(AppState.getInstance().New_Version_Update){
                        Constants.versionString="1-2-3-4-5-6-7-8-9-10-11-12-75";
                    }
                    // REQTYPE carries versionString as is, with its '-' separators.
                    path="https://apps.matchapp.example/appdynamicarray/appdynamicpopulate.php?REQTYPE="+Constants.versionString+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "OWN_DOB":
                    path = "https://apps.matchapp.example/apphoroscope/genhorodet.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE=" + appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "HORO_STATELIST":
                    path = "https://apps.matchapp.example/apphoroscope/apphoroloadstates.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE=" + appType+"^CNTRY="+args[0].replace("&","^")+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "HORO_CITYLIST":
                    path = "https://apps.matchapp.example/apphoroscope/apphoroloadcities.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE=" + appType+"^APPVERSION="+Constants.APPVERSION+"^CNTRY="+args[0].replace("&","^")+"^SID="+args[1].replace("&","^")+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "Matriidflag":
                    // Neither of these two cases sends member identity; SPLASH_TRACKING sends
                    // args[0] as the page name.
                    path = "https://apps.matchapp.example/getMatriIdFlag?OUTPUTTYPE=2^APPTYPE="+appType+baseParams;
                    break;
                case "SPLASH_TRACKING":
                    path = "https://apps.matchapp.example/splashTracking?PAGENAME="+args[0]+"^OUTPUTTYPE=2^APPTYPE="+appType+baseParams;
                    break;
                case "ERROR_TRACKING":
                    // args[1] is URL-encoded as strdata. args[0] is not read, but it must exist.
                    path = AppState.getInstance().SearchTrackURl + "app/apireachtrack?^strdata=" + URLEncoder.encode(args[1], "UTF-8");
                    break;
                case "AstroFormData":
                    // args[0] is sent both as PID and as HOROTYPE.
                    path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?PID=" + args[0].replace("&","^") + "^ASTROEDIT=1^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                            "^GENDER="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+ "^HOROTYPE=" + args[0].replace("&","^") + "^APPTYPE=" + appType +baseParams;
                    break;
                case "ViewAstroMatch":
                    // ASTROFROM in args[1] makes args[0] the whole leading query, straight after
                    // '?'. Otherwise args[0] is used as PID and HOROTYPE, as in AstroFormData.
                    if(args[1].equals("ASTROFROM"))
                        path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?"+ args[0].replace("&","^")+ "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+ encrypt(AppState.getInstance().getMemberMatriID()) +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^GENDER="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+ "^APPTYPE=" + appType +baseParams;
                    else {
                        path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?PID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^GENDER=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0) + "^HOROTYPE=" + args[0].replace("&", "^") + "^APPTYPE=" + appType + baseParams;
                    }
                    break;
                case "ViewHoroscope":
                    // Type C adds APPVERSIONCODE and a fixed HOROTYPE=C; other types send args[0].
                    // The viewed id and password come from LoginSession.
                    if(args[0].equals("C")){
                        path = "https://apps.matchapp.example/apphoroscope/viewhoroscope.php?VIEWEDID=" + LoginSession.horoscopeViewedId + "^HOROPSWD=" +LoginSession.horoscopePassword+ "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                                "^APPTYPE=" + appType +"^HOROTYPE=C"+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    }else {
                        path = "https://apps.matchapp.example/apphoroscope/viewhoroscope.php?VIEWEDID=" + LoginSession.horoscopeViewedId + "^HOROPSWD=" +LoginSession.horoscopePassword+ "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+"^HOROTYPE="+args[0].replace("&", "^")+
                                "^APPTYPE=" + appType +baseParams;
                    }
                    break;
                case "SuccessStories":
                    // args[0] is LOGINENTRY. Caste and start limit come from AppState, with 20
                    // records.
                    path="https://apps.matchapp.example/appsuccess/successstory.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^OUTPUTTYPE=2^LOGINENTRY="+args[0].replace("&", "^")+"^CASTE="+AppState.getInstance().Caste+"^STLIMIT="+AppState.getInstance().Sucstry_SLIMIT+"^RECORDCOUNT=20"+"^APPTYPE="+ appType +baseParams;
                    break;
                case "CommonLogin":
                    String NOTIFY ="";
                    String loginRegId = "";
                    // LOGINCOUNT is 10 on every tenth launch and 0 otherwise, counting the launch
                    // being logged. A stored count of 9 gives (9 + 1) % 10 = 0, so LOGINCOUNT=10;
                    // a count of 10 gives 1, so 0.
                    int launchcount = (int) PreferenceHelper.create().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT",0);
                    int mod_count = (launchcount+1)%10;
                    int LOGIN_COUNT = 0;
                    if(mod_count==0)
                        LOGIN_COUNT=10;

                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        loginRegId = "^REGISTERID=" + AppState.getInstance().getRegId();
                    // NOTIFY joins the optional REGISTERID with NOTIFIYDET from the
                    // SetNotification preference.
                    NOTIFY = loginRegId +"^NOTIFIYDET="+PreferenceHelper.create().getValueOrDefault("SetNotification","");
                    // Congratulations flag read under the Constants key and cast to int, default
                    // 0.
                    int CONGRATSFLAG = (int) PreferenceHelper.create().getValueOrDefault(Constants.KEY_CONGRATS_FLAG,0);
                    String NDATE = "";
                    // NDATE and a fresh SYSRECEIVETIME are added only when AppState has a
                    // notification receive date.
                    if (AppState.getInstance().NOT_REC_DATE != null && !AppState.getInstance().NOT_REC_DATE.equals("")) {
                        NDATE = "^NDATE=" + AppState.getInstance().NOT_REC_DATE + "^SYSRECEIVETIME=" + System.currentTimeMillis();
                    }

                    String TRACK_UNIQUE_VALUE = "";
                    String TRACKVALUE;
                    TRACKVALUE = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TRACKUNICODEVALUE", null);
                    if(TRACKVALUE != null && !TRACKVALUE.equals("")) {
                        TRACK_UNIQUE_VALUE = "^TRACKUNIQUEVAL=" + TRACKVALUE;
                    }

                    String AUTOLOGIN = "";
                    // The OTP flag is consumed: it adds AUTOLOGIN once and is reset to 0, so the
                    // next login URL leaves it out.
                    if(LoginSession.otpLoginFlag == 1)
                    {
                        AUTOLOGIN = "^AUTOLOGIN=OTPLOGIN";
                        LoginSession.otpLoginFlag = 0;
                    }

                    String LOGIN_VIA_NOTIFY = "^PUSHNOTIFY=0";
                    if(SplashScreen.fromPushNotification)
                        LOGIN_VIA_NOTIFY = "^PUSHNOTIFY=1";

                    String LOGIN_VIA_MAILER = "^FROMMAILER=0^GVAL=0";
                    if(SplashScreen.fromMailer)
                        LOGIN_VIA_MAILER = "^FROMMAILER=1"+"^GVAL="+AppState.getInstance().MAILER_ACTIONTYPE;

                    if(NOTIFY.length()>0){
                        // This form takes ID from getEncryptedUserName and adds NOTIFY, LCOUNT
                        // (the stored launch count plus one), the channel status and the mailer
                        // flags.
                        path= "https://apps.matchapp.example/applogin/loginwithdet.php?REFINESEARCH=1"+
                                "^ID="+ Constants.getEncryptedUserName(LoginSession.userName) +"^PASSWORD="+Constants.getEncryptedLoginPassword(LoginSession.password)+"^OUTPUTTYPE=2^APPTYPE="+appType
                                +"^FRMLOGIN=1^ltype=1^BLOCKFLAG=1^IGNOREFLAG=1"+deviceParams+ "^CN=" + AppState.getInstance().CN + NOTIFY+"^LOCATE=1"+"^LOGINCOUNT="+LOGIN_COUNT+"^SEARCHRANDOMPROMO="+AppState.getInstance().rand+"^MSG_TYPE="
                                + AppState.getInstance().MSG_TYPE
                                + NDATE
                                + TRACK_UNIQUE_VALUE
                                + AUTOLOGIN
                                + "^LCOUNT=" + (launchcount+1)
                                +"^NOTIFYCHANNELDET="+AppState.getInstance().channel_status
                                +"^MSGTYPE="+HomeScreen.msgType+"^SENDERID="+HomeScreen.pushNotifyMatriId+LOGIN_VIA_NOTIFY+LOGIN_VIA_MAILER+
                                "^DEVICEDENSITY=" + Constants.getDeviceDensity() +"^ENV=LIVE" +"^Landing=" + HomeScreen.pushNotifyLanding +"^PRODUCTID="+HomeScreen.Notify_PKG_ID
                                +"^INTERMEDIATENAME="+ Constants.notifyIntermediateName+"^CONGRATSFLAG="+CONGRATSFLAG;
                    }else{
                        // This form encrypts the user name with encryptmymobilenumber and
                        // URL-encodes it. It leaves out NOTIFY, LCOUNT, the channel status and the
                        // mailer flags.
                        path = "https://apps.matchapp.example/applogin/loginwithdet.php?REFINESEARCH=1" +
                                "^ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.userName,""),"UTF-8") + "^PASSWORD=" + Constants.getEncryptedLoginPassword(LoginSession.password) + "^OUTPUTTYPE=2^APPTYPE=" + appType
                                + "^FRMLOGIN=1^ltype=1^BLOCKFLAG=1^IGNOREFLAG=1" + deviceParams + "^CN=" + AppState.getInstance().CN + "^LOCATE=1"+"^LOGINCOUNT="+LOGIN_COUNT+"^SEARCHRANDOMPROMO="+AppState.getInstance().rand+"^MSG_TYPE="
                                + AppState.getInstance().MSG_TYPE
                                + NDATE
                                + TRACK_UNIQUE_VALUE
                                + AUTOLOGIN
                                +"^MSGTYPE="+HomeScreen.msgType+"^SENDERID="+HomeScreen.pushNotifyMatriId+LOGIN_VIA_NOTIFY+
                                "^DEVICEDENSITY=" + Constants.getDeviceDensity() +"^ENV=LIVE"+ "^Landing=" + HomeScreen.pushNotifyLanding +"^PRODUCTID="+HomeScreen.Notify_PKG_ID
                                +"^INTERMEDIATENAME="+ Constants.notifyIntermediateName+"^CONGRATSFLAG="+CONGRATSFLAG;
                    }
                    break;
                case "LOGINWITHFACEBOOK":
                    // The current time and AppState's BM_FBMID are each Base64-encoded with
                    // Base64.DEFAULT, whose output ends with a newline, and then passed through
                    // bmUrlEncode.
                    String FB_TIME = Base64.encodeToString(Long.toString(System.currentTimeMillis()).getBytes(), Base64.DEFAULT);
                    String FB_MID = Base64.encodeToString(AppState.getInstance().BM_FBMID.getBytes(), Base64.DEFAULT);
                    // The id and access token come from AppState, with the token passed through
                    // bmUrlEncode.
                    path = "https://apps.matchapp.example/applogin/fbloginapi.php?REFINESEARCH=1^FBID=" + AppState.getInstance().BM_FBID + "^FBACCESSTOKEN=" + Config.getInstance().bmUrlEncode(AppState.getInstance().BM_FBACCESSTOKEN) +
                            "^FTL=" + Config.getInstance().bmUrlEncode(FB_TIME) + "^FBMID=" + Config.getInstance().bmUrlEncode(FB_MID) + "^OUTPUTTYPE=2^APPTYPE=" + appType +
                            "^FRMLOGIN=1^ltype=1^BLOCKFLAG=1^IGNOREFLAG=1" + deviceParams + "^APPVERSION=" + Constants.APPVERSION + "^CN=" + AppState.getInstance().CN + "^SEARCHRANDOMPROMO=" + AppState.getInstance().rand;
                    break;
                case "ShortlistProfile":
                    // DAILY6_CALL in args[0], ignoring case, adds ACTION=2 and DAILY6=1. Either
                    // way the shortlisted id comes from ShortlistState and COMMENTS is empty.
                    if(args[0].equalsIgnoreCase("DAILY6_CALL")){
                        path = "https://apps.matchapp.example/appshortlist/shortlist.php?SHLSTID="+ShortlistState.shortlistId+"^COMMENTS=" + "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+ appType +"^ACTION=2"+"^DAILY6=1"+baseParams;
                    }else{
                        path = "https://apps.matchapp.example/appshortlist/shortlist.php?SHLSTID=" + ShortlistState.shortlistId +"^COMMENTS=" + "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID()) +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+ appType+baseParams;
                    }
                    break;
                case "SaveSearch":
                    // ShortlistState.searchId is appended raw right after TOKENID, with no
                    // separator added.
                    path="https://apps.matchapp.example/appsearch/appsavesearch.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+ ShortlistState.searchId+"^SS="+ ShortlistState.searchSs+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "WhoShortistMe":
                    // The page has 8 records when a first argument is given and not null, and 20
                    // otherwise.
                    int MATCH_LIMIT = 20;
                    if(args.length!=0 && args[0]!=null)
                        MATCH_LIMIT = 8;

                    // LASTLOGIN stays 0 unless lastlogin is non-zero and the dashboard new-tag
                    // flag is clear.
                    String LAST_LOGIN = "0";
                    if(AppState.getInstance().lastlogin!=0 && !AppState.getInstance().new_tag_clicked_dashboard)
                        LAST_LOGIN = AppState.getInstance().lastlogin+"";

                    path="https://apps.matchapp.example/appshortlist/whoshortlistedme.php?ID="+AppState.getInstance().getMemberMatriID()+LOGIN_ENTRY+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^STLIMIT="+ShortlistState.startLimit+"^RECCNT="+MATCH_LIMIT+"^OUTPUTTYPE=2^APPTYPE="+appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+baseParams+LOGIN_TYPE+CARD_TYPE+ "^LOGINGEN=" +AppState.getInstance().getMemberGender()+
                            "^PIINFO=" + AppState.getInstance().piinfo+"^LASTLOGIN="+LAST_LOGIN+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated();
                    break;
                case "SavedSearchResults":
                    // args[0] is the saved search id; paging uses LoginSession.startLimit.
                    path="https://apps.matchapp.example/appsearch/savesearchres.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^SAVEDSEARCHID="+args[0].replace("&","^")+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo;
                    break;
                case "cityload":
                    // State and country ids come from SearchFilterState.
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?stateid="+ SearchFilterState.stateId +"^countryid="+ SearchFilterState.countryId +baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType;
                    break;
                case "subcastegothraload":
                    // FROMPP is 1 only when args[0] is exactly 1; otherwise the field is sent
                    // empty.
                    String FROMPP = "";
                    if(args.length>0 && args[0]!=null && args[0].equals("1"))
                        FROMPP = args[0];
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?mothertongue="+ SearchFilterState.motherTongue +"^caste="+ SearchFilterState.caste +"^religion="+SearchFilterState.religion+baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType+"^FROMPP="+FROMPP;
                    break;
                case "PAYMENT_GATEWAY":
                    // Bare gateway address with no query.
                    path="https://matchapp.example/payments/apppayment/mob_payment_redirect.php";
                    break;
                case "PAYMENT_GATEWAY_NRI":
                    // Needs eight arguments. args[0] is the tab type, args[1] to args[5] are the
                    // card name, number, expiry month, expiry year and CVV, and args[6] and
                    // args[7] are appended raw at the end. Package and country come from
                    // PaymentSettings.
                    path="https://matchapp.example/payments/apppayment/mobaddonnriupgradationtopaidnew.php?^tabtype="+args[0]+"^matriId="+AppState.getInstance().getMemberMatriID()+"^category="+PaymentSettings.pkgId+"^CN="+PaymentSettings.cn
                            +"^CREDITCARDNAME="+args[1]+"^vpc_CardNum="+args[2]+"^EXPMON="+args[3]+"^EXPYEAR="+args[4]+"^CREDITCARDCVV="
                            +args[5]+"^map="+Constants.APPTYPE+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+args[6]+args[7];
                    break;
                case "payments":
                    // CN is the stored ipcountryname preference, default US.
                    String ipCountry = String.valueOf(PreferenceHelper.create().getValueOrDefault("ipcountryname", "US"));
                    path = "https://apps.matchapp.example/apppayment/mobpaymentpackages.php?ID="+AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPTYPE="+appType+"^CN="+ ipCountry+"^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                // Both REWARDID and PKGID are added together only when at least two arguments are
                // passed.
                case "REWARDS_DETAIL":
                    // args, when given: the reward just used and the package it was used on.
                    path = "https://apps.matchapp.example/apppayment/rewardsdetail.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE
                            + (args.length >= 2 ? "^REWARDID=" + args[0] + "^PKGID=" + args[1] : "") + locale;
                    break;
                case "GETBANKLIST":
                    path = "https://apps.matchapp.example/apppayment/mobpaymentbanklist.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + "^APPVERSION="+ Constants.APPVERSION +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "GETBANKLIST_CITRUS":
                    // Same as GETBANKLIST with one extra flag.
                    path = "https://apps.matchapp.example/apppayment/mobpaymentbanklist.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + "^APPVERSION="+ Constants.APPVERSION +"^CITRUSPAY=1^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "GetIpLocation":
                    // External IP-to-country lookup that asks for XML; no app fields are sent.
                    path="https://ip2country.sourceforge.net/ip2c.php?format=xml";
                    break;
                case "GetCountry":
                    // Latitude and longitude come from LoginSession.
                    path="https://apps.matchapp.example/appdynamicarray/getcountrycode.php?OUTPUTTYPE=2^LATVAL="+LoginSession.latitude+"^LONGVAL="+LoginSession.longitude+"^APPVERSION="+ Constants.APPVERSION +"^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "REGISTRATION_SUGGEST_MATCHES":
                    // Suggestions after registration: START from ST_LIMIT, 20 records, and
                    // REGAFTER=1.
                    path="https://mg.matchapp.example/search/registration-intermediate?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPTYPE="+appType
                            +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^"+ args[0].replace("&","^") +"^START="+ AppState.getInstance().ST_LIMIT+"^LIMIT=20"+LLLTIMESTAMP
                            +"^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+"^REGAFTER=1";
                    break;
                case "DashboardOnlineMatches":
                    // DOSHAM_TYPE holds the EXCLUDEOCCUPATIONIDS preference and is sent under that
                    // field name. START defaults to 0 and LIMIT to 20, replaced by args[1] and
                    // args[2] when present. args[0] adds raw fields, '&' turned into '^'.
                    String DOSHAM_TYPE = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String START="0";
                    if(args.length>1)
                        START = args[1];
                    String LIMIT=20+"";
                    if(args.length>2)
                        LIMIT = args[2];

                    // LASTLOGIN is added only when lastlogin is non-zero and the dashboard new-tag
                    // flag is clear.
                    String lastLogin = "";
                    if(AppState.getInstance().lastlogin!=0 && !AppState.getInstance().new_tag_clicked_dashboard)
                        lastLogin = "^LASTLOGIN="+AppState.getInstance().lastlogin;
                    path="https://apps.matchapp.example/appviewprofile/appdashboardonlinemember.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+""
                            +"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^^STLIMIT="+START+"^RECCNT="+LIMIT+ "^APPVERSION="+Constants.APPVERSION
                            + "^APPVERSIONCODE=" +Constants.APPVERSIONCODE+LOGIN_TYPE+"^VIEWED=1"+"^PIINFO="+AppState.getInstance().piinfo+"=^EXCLUDEOCCUPATIONIDS="+DOSHAM_TYPE+"^"+args[0].replace("&","^")
                            +"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+"^USERTIMEDET="+ System.currentTimeMillis()
                            +"^Lang=en^APIFOR=DASHBOARD"+ lastLogin+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated()+"^DOS=" +sdkVersion;
                    break;
                case "OnlineMatches":
                    // Same endpoint and paging as DashboardOnlineMatches, without APIFOR, and
                    // LASTLOGIN is always sent.
                    String ONLINE_EXCLUDE_OCC = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String ONLINE_START="0";
                    if(args.length>1)
                        ONLINE_START = args[1];
                    String ONLINE_LIMIT=20+"";
                    if(args.length>2)
                        ONLINE_LIMIT = args[2];
                    path="https://apps.matchapp.example/appviewprofile/appdashboardonlinemember.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^^STLIMIT="+ONLINE_START+"^RECCNT="+ONLINE_LIMIT+ "^APPVERSION="+Constants.APPVERSION
                            + "^APPVERSIONCODE=" +Constants.APPVERSIONCODE+LOGIN_TYPE+"^VIEWED=1"+"^PIINFO="+AppState.getInstance().piinfo+"=^EXCLUDEOCCUPATIONIDS="+ONLINE_EXCLUDE_OCC+"^"+args[0].replace("&","^")
                            +"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+"^USERTIMEDET="+ System.currentTimeMillis()
                            +"^LASTLOGIN="+AppState.getInstance().lastlogin+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated()+"^DOS=" +sdkVersion;
                    break;
                case "RecentlyView":
                    // Recently viewed list with LoginSession.startLimit and 20 records; it uses
                    // the locale, not baseParams.
                    path="https://apps.matchapp.example/appsearch/apprecentlyviewed.php?ID="+ AppState.getInstance().getMemberMatriID()+"^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION
                            +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+"^TOKENID="+AppState.getInstance().getMemberTokenID()+LOGIN_TYPE+CARD_TYPE
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender() + "^PIINFO=" + AppState.getInstance().piinfo+locale;
                    break;
                case "WHO_VIEWED_MYPROFILE":
                    // Landing ids from NotificationUtil are consumed: sent once with FROMINAPP=1
                    // and the three zero filters, then cleared so the next call leaves them out.
                    String LANDING_VALUE = "";
                    if (NotificationUtil.LANDING_IDS != null && !NotificationUtil.LANDING_IDS.equalsIgnoreCase("")) {
                        LANDING_VALUE = "^FROMINAPP=1^INAPPIDS=" + NotificationUtil.LANDING_IDS + "^CONTACTED=0^VIEWED=0^SHORTLISTED=0";
                        NotificationUtil.LANDING_IDS = "";
                    }
                    // The push flag is consumed the same way: PUSHNOTIFICATION=1 is sent once and
                    // the flag is reset.
                    if (Constants.fromWVMPnotification) {
                        LANDING_VALUE = LANDING_VALUE + "^PUSHNOTIFICATION=1";
                        Constants.fromWVMPnotification = false;
                    }
                    path = "https://apps.matchapp.example/appsearch/appwhoviewedprofile.php?MID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="
							+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()
							+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+baseParams+"^GENDER="+AppState.getInstance().getMemberGender()+"^APPTYPE="+appType+CARD_TYPE+LOGIN_TYPE+"^LOGINGEN="+AppState.getInstance().getMemberGender()+LANDING_VALUE+"^PIINFO="+ AppState.getInstance().piinfo;
                    break;

                case "DashboardViewedMyProfile":
                    String DASHBOARD_LANDING_VALUE = "";
                    if (NotificationUtil.LANDING_IDS != null && !NotificationUtil.LANDING_IDS.equalsIgnoreCase("")) {
                        DASHBOARD_LANDING_VALUE = "^FROMINAPP=1^INAPPIDS=" + NotificationUtil.LANDING_IDS + "^CONTACTED=0^VIEWED=0^SHORTLISTED=0";
                        NotificationUtil.LANDING_IDS = "";
                    }

                    // Last-login value as in integer case 1349: lastlogin, then
                    // lastLoginForDashboard after a push when non-zero, then the stored
                    // LASTLOGINDATE for 0.
                    String lastloginValue = "" + AppState.getInstance().lastlogin;
                    if(HomeScreen.fromPushNotificationDashboard && AppState.getInstance().lastLoginForDashboard != 0)
                        lastloginValue = ""+AppState.getInstance().lastLoginForDashboard ;

                    if(!lastloginValue.equals(""))
                    {
                        if (lastloginValue.equals("0"))
                            lastloginValue = String.valueOf(PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE", "0"));
                    }
                    else
                        lastloginValue = String.valueOf(PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE", "0"));

                    // The new-tag flag overrides every value chosen above with 0.
                    if(AppState.getInstance().new_tag_clicked_dashboard)
                        lastloginValue = "0";

                    // A non-empty first argument shrinks the page from 20 to 8 records.
                    String REC_CNT = "20";
                    if(args.length > 0 && args[0] != null && !args[0].equals(""))
                        REC_CNT = "8";

                    path = "https://apps.matchapp.example/appsearch/appwhoviewedprofile.php?MID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="
                            +encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()
                            +"^STLIMIT="+LoginSession.startLimit+"^RECCNT="+REC_CNT+baseParams+"^GENDER="+AppState.getInstance().getMemberGender()+"^APPTYPE="+appType+CARD_TYPE+LOGIN_TYPE+"^LOGINGEN="+AppState.getInstance().getMemberGender()+DASHBOARD_LANDING_VALUE+"^PIINFO="+ AppState.getInstance().piinfo
                            +"^LASTLOGIN="+ lastloginValue+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^Lang=en^APIFOR=DASHBOARD^TIMECREATED="+ AppState.getInstance().getProfileTimeCreated();
                    break;
                case "MatchOfTheDay":
                    // USERTIMEDET and DOS are written here and appear again inside baseParams.
                    path="https://apps.matchapp.example/appsearch/matchoftheday.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^USERTIMEDET="+System.currentTimeMillis()+"^DOS="+sdkVersion+"^OUTPUTTYPE=2^APPTYPE="+
                            appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo;
                    break;
                case "ShortlistedProfileList":
                case "ShortlistedProfileListNotify":
                    // EXCLUDEDCONTACT in args[1] adds EXCLUDEDCONTACT=1, and args[1] must exist. A
                    // non-empty args[2] adds LIMIT=8. args[0] is appended raw near the end, '&'
                    // turned into '^'.
                    String MATCH_FLAG = "";
                    if(args[1] != null && !args[1].equals("") && args[1].equals("EXCLUDEDCONTACT"))
                        MATCH_FLAG = "^EXCLUDEDCONTACT=1";

                    String match_limit = "";
                    if(args.length > 2 && args[2] != null && !args[2].equals(""))
                        match_limit = "^LIMIT=8";

                    path="https://apps.matchapp.example/appshortlist/viewshortlistids.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+LOGIN_ENTRY+MATCH_FLAG+match_limit+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^START="+ ShortlistState.startLimit+"^NOOFREC=20"+baseParams+LOGIN_TYPE+
                            CARD_TYPE+args[0].replace("&","^")+"^LOGINGEN="+AppState.getInstance().getMemberGender()+"^PIINFO="+AppState.getInstance().piinfo;
                    break;
                case "IGNORED_PROFILE":
                    // args[0] is the id to ignore.
                    path = "https://apps.matchapp.example/appcommon/appignore.php?ID=" + AppState.getInstance().getMemberMatriID() + "^IGNOREID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "UnBlockUsers":
                    // args[1] is appended raw after '^', '&' turned into '^'.
                    path = "https://apps.matchapp.example/appblock/unblock.php?^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^ID=" + AppState.getInstance().getMemberMatriID()+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^UNBLOCKID=" + args[0].replace("&","^")+"^"+args[1].replace("&","^")+locale;
                    break;
                case "VIEWED_PROFILE":
                    // VIEWED_PROFILE and MARK_AS_VIEWED_PROFILE both send args[0] as VIEWID with
                    // the same fields, to different endpoints.
                    path = "https://apps.matchapp.example/appsearch/appmarkasviewed.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "MARK_AS_VIEWED_PROFILE":
                    path = "https://apps.matchapp.example/appsearch/appalreadyviewdcheck.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "MainPhoto":
                    // args[0] is the photo id.
                    path="https://apps.matchapp.example/appphoto/mainphoto.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^PHOTOID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^APPTYPE="+ appType +baseParams;
                    break;
                case "DeletePhoto":
                    // Photo-domain address with no query.
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/deletephoto.php";
                    break;
                case "DeleteHoroscope":
                    // Photo domain with a query; TYPE is fixed at generate.
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/apphoroscope/appdeletehoroscope.php?MID="+ AppState.getInstance().getMemberMatriID()+"^TYPE=generate"+"^APPTYPE="+ appType +"^OUTPUTTYPE=2^TOKENID="
                            + AppState.getInstance().getMemberTokenID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "NotifyProfile":
                    // Second host, with args[0] as the viewed id.
                    path="https://ng.matchapp.example/appviewprofile/appnotifyme?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType +"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+ args[0].replace("&","^")+ locale;
                    break;
                case "SaveNotes":

                    // args[0] is the comments, args[1] the viewed id and args[2] the method, each
                    // with '&' turned into '^'.
                    path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType +"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^COMMENTS="+args[0].replace("&","^")+
                            "^VIEWEDID="+ args[1].replace("&","^") +"^METHOD="+args[2].replace("&","^")+ locale;
                    break;
                case "DeleteSavedNotes":
                    // args[0] is the viewed id, with METHOD fixed at DELETE.
                    path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+ args[0].replace("&","^") +"^METHOD=DELETE"+ locale;
                    break;
                case "GetSavedNotes":
                    // Single, ignoring case, selects the notes for args[0] with PRODETAILS=0. Any
                    // other value sends an empty VIEWEDID, PRODETAILS=1 and args[2] as STLIMIT, so
                    // that form needs three arguments.
                    if(args[1].equalsIgnoreCase("Single"))
                        path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+
                                "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+
                                args[0].replace("&","^") +"^METHOD=SELECT"+"^PRODETAILS=0"+"^GENDER="+AppState.getInstance().getMemberGender()+ locale;
                    else
                        path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+
                                "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+
                                "^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+
                                "^METHOD=SELECT"+"^PRODETAILS=1"+"^GENDER="+AppState.getInstance().getMemberGender()+"^STLIMIT="+args[2].replace("&","^")+ locale;
                    break;
                case "SearchResultsCity":
                    String EXCLUDE_OCC_CITY = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String EXCLUDEOCC_CITY="";
                    if(EXCLUDE_OCC_CITY!=null && !EXCLUDE_OCC_CITY.equals("")){
                        EXCLUDEOCC_CITY = "^EXCLUDEOCCUPATIONIDS="+EXCLUDE_OCC_CITY;
                    }

                    // AppState's Member_Loc_Url and args[0] are appended raw. FROMPAGE is the home
                    // screen's selected tab.
                    path="https://apps.matchapp.example/appsearch/appsearchres.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+"^"+ AppState.getInstance().Member_Loc_Url+"^LATVAL="+LoginSession.latitude+"^LONGVAL="+LoginSession.longitude+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+
                            "^BLOCKFLAG=1^IGNOREFLAG=1"+args[0]+"^FROMPAGE="+HomeScreen.tab_selected+baseParams+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0))+CARD_TYPE+
                            "^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+EXCLUDEOCC_CITY;
                    break;
                case "PartnerPreference":
                    String partnerparams = "";
                    // args[0] is optional and appended raw directly after ENCID.
                    if(args.length != 0 && args[0] != null)
                        partnerparams = args[0].replace("&","^");

                    path="https://apps.matchapp.example/appsearch/appgetpartpref.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            partnerparams+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "ContactUs":
                   // Needs two entries. When either the state in args[0] or the city in args[1] is
                   // non-empty, both are sent. Only when both are null or empty does the fallback
                   // send LoginSession's contact coordinates.
                   if((args[0] != null && !args[0].equalsIgnoreCase("")|| args[1] != null && !args[1].equalsIgnoreCase("")))
                            path = "https://apps.matchapp.example/apppayment/appcontactus.php?" +
                                    "OUTPUTTYPE=2" +
                                    "^STATEID=" + args[0]+
                                    "^CITYID=" + args[1] +
                                    "^APPTYPE=" + appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^APPVERSION="+Constants.APPVERSION+"^COUNTRY="+ AppState.getInstance().CN +
                                    locale;
                        else{
                            path="https://apps.matchapp.example/apppayment/appcontactus.php?OUTPUTTYPE=2^LATVAL="+LoginSession.contactLat+
                                    "^LONGVAL="+LoginSession.contactLong+"^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^APPVERSION="+Constants.APPVERSION+"^COUNTRY="+AppState.getInstance().CN+ locale;
                        }
                    break;
                case "RegistrationSecond":
                    // State, country and community fields come from ShortlistState.
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?stateid="+ ShortlistState.stateId +"^countryid="+ ShortlistState.countryId
                            +"^mothertongue="+ShortlistState.motherTongue+"^caste="+ShortlistState.caste+"^religion="+ShortlistState.religion+baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType;
                    break;
                case "ShortListDelete":
                    // The shortlisted id comes from Constants.SHORTLIST_PROFILE_ID.
                    path="https://apps.matchapp.example/appshortlist/deleteshortlist.php?ID="+ AppState.getInstance().getMemberMatriID()+"^SHLSTID="+Constants.SHORTLIST_PROFILE_ID+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "EISendUndo":
                    String Timecreated="0";
                    // TIMECREATED comes from the RememberPassword secondary value, default 0.
                    // Receiver and id come from EIParams.
                    Timecreated = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0");

                    path="https://apps.matchapp.example/appei/appeisendundo.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^RECEIVERID="+ EIParams.receiverId +
                            "^EIID="+ EIParams.eiId +"^OUTPUTTYPE=2^APPTYPE="+appType+baseParams+"^TIMECREATED="+ Timecreated;
                    break;
                case "pushnotification":
                    // Saves args[0] as the push registration id, with deviceParams. The non-user
                    // form below sends it without member identity.
                    path="https://apps.matchapp.example/apppushnotification/saveregid.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^REGID="+args[0]+"^APPTYPE="+appType+
                            "^OUTPUTTYPE=2^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+deviceParams;
                    break;
                case "pushnotification_mailer_type":
                    // The id here is args[0], used both as ID and as the input to encrypt for
                    // ENCID, while TOKENID is the logged-in member's. args[1] is STYPE.
                    path="https://apps.matchapp.example/appsearch/appsearchres.php?ID="+args[0] + "^ENCID="+encrypt(args[0]) +"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+
                            LLLTIMESTAMP+"^STYPE="+args[1].replace("&","^")+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0))+CARD_TYPE+
                            "^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET");
                    break;
                case "pushnotification_non_user":
                    path="https://apps.matchapp.example/apppushnotification/saveregid.php?REGID="+ args[0].replace("&","^")+"^APPTYPE="+appType+"^OUTPUTTYPE=2"+deviceParams+"";
                    break;
                case "UNIFIED_MULTIPLE_DELETE":
                    // args[0] lists the partner ids to delete, with MULTIPLE=1.
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID()+"^PARTNERID="+ args[0].replace("&","^")+"^OUTPUTTYPE=2^MULTIPLE=1^APPTYPE="+
                            appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+
                            "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "IGNORE_MULTIPLE_DELETE":
                    // args[0] lists ignored ids. The device detail and time are written inline.
                    path="https://apps.matchapp.example/appcommon/appdeleteignore.php?ID="+AppState.getInstance().getMemberMatriID()+"^IGNOREID="+args[0].replace("&","^")+
                            "^OUTPUTTYPE=2^APPTYPE="+appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^DEVICEDET="+AppState.getInstance().DeviceDetail
                            +"^APPVERSION="+Constants.APPVERSION+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^USERTIMEDET="+ System.currentTimeMillis()+"^DOS="+sdkVersion+
                            "^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "UNIFIED_MULTIPLE_DELETE_RESTORE":
                    // Restore needs four arguments: partner id, type, id and date.
                    path = "https://apps.matchapp.example/appcom/comrevoke.php?ID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^PARTNERID=" + args[0].replace("&","^")+
                            "^COMINFTYPE=" + args[1].replace("&","^")+"^COMINFID=" +args[2]+"^COMINFDATE="+args[3]+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID=" + AppState.getInstance().getMemberTokenID()+"^MULTIPLE=1"+"^APPVERSION="+Constants.APPVERSION+baseParams;
                    break;
                case "UNIFIED_THREADED_VIEW_WHOLE_DELETE":
                    // Deletes a whole conversation, with args[0] as the partner.
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^PARTNERID=" + args[0].replace("&","^")+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                            "^MULTIPLE=1"+"^APPVERSION="+Constants.APPVERSION+"^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "upgrade_gateway":
                    // args[0] containing Rs. chooses the second endpoint; otherwise the first is
                    // used, which adds CVV=1. Both send args[1] as PAYOPT, with package and
                    // country from PaymentSettings.
                    if(!args[0].contains("Rs.")) {
                        path = "https://apps.matchapp.example/apppayment/moboptusupgradation.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                                +"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^CN="+ PaymentSettings.cn+"^PKGID="+PaymentSettings.pkgId+"^WAPNEW=1"+baseParams+"^CVV=1^PAYOPT="+args[1].replace("&", "^");
                    }
                    else{
                        path = "https://apps.matchapp.example/apppayment/mobpaysealpayment.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                                +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^TOKENID="
                                + AppState.getInstance().getMemberTokenID()+"^CN="+ PaymentSettings.cn+"^PKGID="+PaymentSettings.pkgId+"^WAPNEW=1"+baseParams+"^PAYOPT="+args[1].replace("&", "^");
                    }
                    break;
                case "NRI_COUNTRY_STATE":
                    // Country and state list with CN from PaymentSettings.
                    path = "https://apps.matchapp.example/apppayment/mobcoutrystatelistnri.php?ID="+ AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^APPTYPE="+appType+"^CN="+PaymentSettings.cn+"^APPVERSION="+Constants.APPVERSION+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "DAY_FIRST_EI_MATCH":
                    // Reads no arguments.
                    path = "https://apps.matchapp.example/appsearch/dayfirstsuggestmatches.php?MEMBERID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "STRICTFILTER":
                    String STRICT_PARAMS = "";
                    // A non-null args[0] is added after '^' as ready fields; a null adds nothing.
                    if(args[0] != null)
                        STRICT_PARAMS = "^" + args[0];
                    path = "https://apps.matchapp.example/appeditprofile/strictppupdate.php?MEMBERID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+STRICT_PARAMS+locale;
                    break;
                case "MAIL_BOX_SEARCH":
                    // GENDER, the first letter of gender, is sent twice. args[0] is appended raw
                    // at the end.
                    String MAIL_GENDER = "^GENDER="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    path = "https://apps.matchapp.example/appunified/mailboxsearch.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+MAIL_GENDER
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+MAIL_GENDER+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+args[0];
                    break;
                case "GetTrustBadgeStatus":
                    // Country comes from the RememberPassword secondary value. ANNUALINCOME is the
                    // stored Annual_income, default 0, turned into text by String.valueOf.
                    String PI_COUNTRY = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "");
                    path = "https://apps.matchapp.example/apptrustbadge/badgestatus.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^ANNUALINCOME="+String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("Annual_income", Integer.valueOf(0)))+"^COUNTRY="+PI_COUNTRY;
                    break;
                case "DASHBOARD_DOOR_STEP_VERIFICATION":
                    // Same endpoint with the member name and EMAILTYPE=TRUSTBADGE.
                    path = "https://apps.matchapp.example/apptrustbadge/badgestatus.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^NAME="+AppState.getInstance().getMemberName()
                            +"^EMAILTYPE=TRUSTBADGE^TOKENID="+AppState.getInstance().getMemberTokenID();
                    break;
                case "GetCasteCluster":
                    // args[0] to args[2] are religion, mother tongue and pimothertongue.
                    path = "https://apps.matchapp.example/appdynamicarray/clustercaste.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^religion="+args[0]+"^mothertongue="+args[1]+"^pimothertongue="+args[2];
                    break;
                case "GetVideoContent":
                    // Reads no arguments.
                    path = "https://apps.matchapp.example/appvideo/videocontent.php?ID="+ AppState.getInstance().getMemberMatriID()+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE;
                    break;
                case "FeedBack":
                    // systemInfo joins maker, model and app version with commas. The comment,
                    // rating, page and network values come from FeedBack statics, sent as they are
                    // held.
                    String systemInfo = Build.MANUFACTURER+","+Build.MODEL+","+Constants.APPVERSION;
                    path="https://apps.matchapp.example/appfeedback/appfeedback.php?MatriId="+ AppState.getInstance().getMemberMatriID()+"^Comments="+ FeedBack.Comments+"^DeviceDetails="+systemInfo+
                            "^APPVersion="+Constants.APPVERSION+"^Rating="+FeedBack.rateValue+"^PageType="+ FeedBack.pageType+"^ConnType="+ FeedBack.Network_info+"^NwOpe="+ FeedBack.operatorName+
                            "^MemberType="+AppState.getInstance().getMemberType()+"^Gender="+AppState.getInstance().getMemberGender()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "ViewReference":
                    // args[0] is the viewed member.
                    path = "https://apps.matchapp.example/appreference/viewreferenceapi.php?OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^VIEWID="+args[0].replace("&","^")+"^APPTYPE="+appType+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "GET_FB_INFO":
                    // args[0] is the viewed id, sent without the '&' replacement.
                    path = "https://apps.matchapp.example/apptrustbadge/socialbadgeinfo.php?OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^VIEWEDID="+args[0]+"^APPTYPE="+appType+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE;
                    break;
            }
        }catch (Exception e){
            // Any exception is logged and null is returned, the same value as an unknown action.
            ExceptionTrack.getInstance().TrackLog(e);
            return  null;
        }
        // Null when no case matched.
        return path;
    }
}

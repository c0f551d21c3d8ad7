package app.params;

import android.os.Build;
import android.util.Base64;

import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.FeedBack;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.notification.NotificationUtil;
import java.net.URLEncoder;

import app.login.LoginSession;
import app.payment.ChatState;
import app.payment.EIParams;
import app.payment.FormState;
import app.payment.ShortlistState;
import app.payment.PrefillData;
import app.payment.DefaultValues;
import app.payment.SearchFilterState;
import app.payment.PhoneVerifyData;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

public class ApiUrlBuilder{

    public String[] values;
    public String locale;
    public String baseParams;
    public String deviceParams;
    public final int appType = Constants.APPTYPE;
    public final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Returns the request URL for the given action name, or null when the action is unknown
     * or the URL could not be built. Parameters are separated by '^'.
     */
    public String buildUrl(String actionCode, final String[] args) {
        String LLLTIMESTAMP = "";
        String path = null;

        if( AppState.getInstance().LLTIMESTAMP!=0){
            StringBuilder builder = new StringBuilder("^LLTIMESTAMP=");
            builder.append(AppState.getInstance().LLTIMESTAMP);
            LLLTIMESTAMP = builder.toString();
        }
        locale = Constants.getcurrentlocaleofdevice(0);
        StringBuilder builder = new StringBuilder("^APPVERSIONCODE=");
        builder.append(Constants.APPVERSIONCODE);
        builder.append("^DEVICEDET=");
        builder.append(AppState.getInstance().DeviceDetail);
        builder.append("^APPVERSION=").append(Constants.APPVERSION).append("^USERTIMEDET=").append(System.currentTimeMillis()).append("^DOS=").append(sdkVersion).append(locale);
        deviceParams = builder.toString();
        builder = new StringBuilder("^APPVERSIONCODE=");
        builder.append(Constants.APPVERSIONCODE);
        builder.append("^DEVICEDET=");
        builder.append("^APPVERSION=").append(Constants.APPVERSION).append("^USERTIMEDET=").append(System.currentTimeMillis()).append("^DOS=").append(sdkVersion).append(locale);
        baseParams = builder.toString();
        String LOGIN_ENTRY;
        String LOGIN_TYPE;
        String CARD_TYPE = "";
        if(UiUtils.isMemberTypeIgnoreCase("P")) {
            LOGIN_ENTRY = LOGIN_TYPE = "^LOGINENTRY=R";
            LOGIN_TYPE = "^LOGINTYPE=R";
        }else {
            LOGIN_ENTRY = "^LOGINENTRY=F";
            LOGIN_TYPE = "^LOGINTYPE=F";
        }
        if(AppState.getInstance().ViewType)
            CARD_TYPE = "^CARDTYPE=1";

        try{
            switch(actionCode){
                case "OwnProfile":
                    path = "https://apps.matchapp.example/appeditprofile/appownprofile.php?APPVERSION="+Constants.APPVERSION+
                            "^VIEWEDID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+appType+baseParams;
                    break;
                case "ViewProfile":
                    path = "https://apps.matchapp.example/appviewprofile/appviewprofile.php?APPVERSION="+Constants.APPVERSION+
                            "^VIEWEDID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+appType+"^BLOCKFLAG=1"+"^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0));
                    break;
                case "mychatslist":
                    path = "https://apps.matchapp.example/appunified/appchathistui.php?ID="+AppState.getInstance().getMemberMatriID()+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+
                            "^GENDER="+AppState.getInstance().getMemberGender()+"^OUTPUTTYPE=2"+args[0].replace("&","^")+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPTYPE="+appType+"^CN="+PaymentSettings.cn+"^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams+"^ENTRYTYPE="+AppState.getInstance().getMemberType();
                    break;
                case "reportAbuse":
                    path = "https://apps.matchapp.example/appfeedback/appfeedback.php";
                    break;
                case "editpproffetch":
                    try {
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
                    path = "https://apps.matchapp.example/appchat/buddylistsphinx.php?OUTPUTTYPE=2^MEMID="+AppState.getInstance().getMemberMatriID()+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^APPTYPE="+appType+baseParams+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+"^STLIMIT=1^TLCNT=5";
                    break;
                case "ChatBuddyListSLACPM":
                    path = "https://apps.matchapp.example/appchat/appbuddylistsphinx.php?OUTPUTTYPE=2^MEMID="+AppState.getInstance().getMemberMatriID()+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^APPTYPE="+appType+baseParams+"^PARTNERPREF="+AppState.getInstance().disc_part_pref+"^group="+ChatState.group+"^limit="+ChatState.limit+
                            "^NOOFREC=20^OUTPUTTYPE=2^TOKENID="+AppState.getInstance().getMemberTokenID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "assisted":
                    path = "https://apps.matchapp.example/appdynamicarray/apppromolead.php?APPVERSION=" + Constants.APPVERSION + "^PROMOCODE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "weddingpartner":
                    path = "https://apps.matchapp.example/appmemberhome/appweddingpartnerslist.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "draftcount":
                    path = "https://apps.matchapp.example/appinbox/draftinfoapi.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^LIST=1^PROFILECREATEDFOR"+"="+ AppState.getInstance().MemProfilecreatedfor+"^UNIFIEDDRAFT=1^REVNAME=" + args[1]+"^LOGINGEN="+AppState.getInstance().getMemberGender()+"^LOGINNAME="+AppState.getInstance().getMemberName();
                    break;
                case "savedraft":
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
                    String EDITFORM="15";
                    if(args.length>3){
                        if(args[3].equals("5"))
                            EDITFORM=args[3];
                    }
                    path = "https://apps.matchapp.example/appeditprofile/appeditprofileupdate.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^MATRIID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^EDITFORM="+ EDITFORM +"^FULLFILLMENTID=" + args[1].replace("&", "^") +"^"
                            + args[0] +args[2].replace("&", "^");
                    break;
                case "ViewPhoneNo":
                    path = "https://apps.matchapp.example/appassuredcontact/appviewphoneno.php?VIEWEDID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "PROFILECONTACTINFO":
                    path = "https://apps.matchapp.example/appassuredcontact/appmodifycontactdet.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams+"^APPVERSION="+Constants.APPVERSION+"^OUTPUTTYPE=2";
                    break;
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
                    path = "https://apps.matchapp.example/appunified/apptrashui.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TABTYPE=0^FILTERTYPE=0^START=0^NOOFREC=20^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "UnifiedInboxThreaded":
                    path = "https://apps.matchapp.example/apicommhistory/communicationhistory.php?ID=" + AppState.getInstance().getMemberMatriID() + "^RECEIVERID=" + args[0].replace("&","^") +
                            "^OUTPUTTYPE=2^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPTYPE=" + appType +
                            "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "UnifiedInboxThreadedDelete":
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^COMINFTYPE=" + args[0].replace("&","^") +
                            "^COMINFID=" + args[1].replace("&","^") + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^COMINFDATE=" + args[2] + "^PARTNERID=" + args[3] + "^APPVERSION=" + Constants.APPVERSION + "^APPTYPE=" + appType + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "UNIFIED_INBOX_PMACCEPT":
                    String RATEPOPUP_DATE;
                    RATEPOPUP_DATE = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATINGDATE", "");
                    path = "https://apps.matchapp.example/appinbox/apppmaccept.php?APPVERSION=" + Constants.APPVERSION + "^SENDERID=" + args[0].replace("&", "^") + "" +
                            "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^RATEPOPUPDATE="+RATEPOPUP_DATE+
                            "^RATING="+PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RATING", "") + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams
                            + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated() + "^LASTLOGIN=" + AppState.getInstance().getLastLogin() + "^INSTLDATE=" + AppState.getInstance().getInstalledDate();
                    break;
                case "ForgotPassword":
                    String FROMPAGE="";
                    if(args[0] != null && !args[0].equals("3")) {
                        if(args.length>5){
                            if(args[5].equals("PASSWORD"))
                                FROMPAGE="^FROMPAGE=CHANGEPASSWORD";
                        }
                        path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PINNO=" + args[1].replace("&", "^") + "^PAGETYPE=" + args[0].replace("&", "^") + "^RESETTYPE=" + args[2] + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams+FROMPAGE;
                    }else if(args[0] != null && args[0].equals("3")) {
                        if(args[5] != null && !args[5].equals("0")) {
                            if(args.length>6){
                                if(args[6].equals("PASSWORD"))
                                    FROMPAGE="^FROMPAGE=CHANGEPASSWORD";
                                else if(args[6].equals("LOGINVIAOTP"))
                                    FROMPAGE="^FROMPAGE=LOGINVIAOTP";
                            }
                            path = "https://apps.matchapp.example/applogin/resetpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PINNO=" + args[5].replace("&", "^") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams+FROMPAGE;
                        }else {
                            if (args[1] != null && args[2] != null && !args[1].equals("") && !args[2].equals("")) {
                                path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType + baseParams + "^fbd=" + args[1] + "^mfp=" + args[2];
                            } else
                                path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^NEWPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[3], ""), "UTF-8") + "^CONFIRMPASSWORD=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(args[4], ""), "UTF-8") + "^PAGETYPE=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                            }
                    }else{
                        path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PAGETYPE=" + 4 + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    }
                    break;
                case "ForgotPasswordemail":
                    path = "https://apps.matchapp.example/applogin/appforgotpassword.php?ID=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.forgotPasswordId, ""), "UTF-8") + "^PAGETYPE=" + 4 + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    break;
                case "GET_SUBCASTE":
                    path = "https://apps.matchapp.example/appdynamicarray/appdynamicpopulatefb.php?OUTPUTTYPE=2^REQTYPE=57-58^MOTHERTONGUE=" + PrefillData.motherTongue + "^CASTE=" + PrefillData.casteNormal +
                            "^RELIGION=" + PrefillData.religion + "^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "SearchResults":
                    String EXCLUDEOCCUPATION = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String EXCLUDE_OCCUPATION="";
                    if(EXCLUDEOCCUPATION!=null && !EXCLUDEOCCUPATION.equals("")){
                        EXCLUDE_OCCUPATION = "^EXCLUDEOCCUPATIONIDS="+EXCLUDEOCCUPATION;
                    }
                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^STLIMIT=" + LoginSession.startLimit + "^RECCNT=20"+ LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+EXCLUDE_OCCUPATION;
                    break;
                case "RegisterPromoResults":
                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^STLIMIT=" + LoginSession.startLimit + "^RECCNT=30" + "^REGAFTER=1"+LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION+LOGIN_ENTRY+LOGIN_TYPE+"^PHOTO_OPT=Y"+"^PIINFO="+AppState.getInstance().piinfo+"^CARDTYPE=1"+"^LOGINGEN="+ AppState.getInstance().getMemberGender()+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET");
                    break;
                case "MUTUAL_MATCHES_NODE":
                    String recordcount = String.valueOf(20);
                    if (args.length > 1)
                        recordcount = args[1];

                    path = "https://mg.matchapp.example/search/mutual-matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + AppState.getInstance().ST_LIMIT + "^LIMIT=" + (recordcount) + LLLTIMESTAMP + "^BLOCKED=1^IGNORED=1^VIEWED=1" + baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO=" + AppState.getInstance().piinfo
                            + "^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^LASTLOGIN=" + AppState.getInstance().lastlogin + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    break;
                case "MLFM_MATCHES_NODE":
                    String LASTLOGIN = "" + AppState.getInstance().lastlogin;
                    if(AppState.getInstance().lastLoginForDashboard != 0)
                        LASTLOGIN = ""+AppState.getInstance().lastLoginForDashboard;

                    if(LASTLOGIN.equals("") || LASTLOGIN.equals("0"))
                        LASTLOGIN = String.valueOf(PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE","0"));

                    String rec_count = String.valueOf(20);
                    if (args.length > 1)
                        rec_count = args[1];

                    path = "https://mg.matchapp.example/search/member-looking-for-me?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + AppState.getInstance().ST_LIMIT +
                            "^LIMIT=" + (rec_count) + LLLTIMESTAMP + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham  + "^STRICTPP" + SearchFilterState.strictPp + "^LASTLOGIN=" + LASTLOGIN + "^BLOCKED=1^IGNORED=1^VIEWED=1" + baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+
                            "^PIINFO=" + AppState.getInstance().piinfo + "^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^TIMECREATED=" + AppState.getInstance().getProfileTimeCreated();
                    break;
                case "DASHBOARD_HORO_BASIC_VIEW_NODE":
                    // Timecreated
                    String TIMECREATED = "0";
                    TIMECREATED = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0");
                    path = "https://mg.matchapp.example/search/horoscope-matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=0" + "^LIMIT=" + AppState.getInstance().LISTVIEWLIMIT + LLLTIMESTAMP
                            + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham + "^STRICTPP=" + SearchFilterState.strictPp + "^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO=" + AppState.getInstance().piinfo
                            + "^PPSET=" + AppState.getInstance().disc_part_pref + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE +
                            "^TIMECREATED=" + TIMECREATED + "^DOS=" +sdkVersion;
                    break;
                case "DASHBOARD_HORO_MATRIIDS_NODE":
                    path = "https://mg.matchapp.example/horomatch/matches?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^" + args[0].replace("&", "^") + "^START=" + args[1].replace("&", "^") + "^LIMIT=" + AppState.getInstance().HOROSCOPE_PROFILE_LIMIT + LLLTIMESTAMP
                            + "^DOSHAM=" + AppState.getInstance().Member_PP_Dosham + "^STRICTPP=" + SearchFilterState.strictPp + "^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+
                            "^PIINFO=" + AppState.getInstance().piinfo + "^PPSET=" + AppState.getInstance().disc_part_pref + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE;
                    break;
                case "DASHBOARD_MATCHES":
                case "DashboardNewMatches":
                case "DashboardExtendedMatches":
                case "DashboardPremiumMatches":
                    String PARTNERPREF = AppState.getInstance().getMemberStats()!=null? (String) AppState.getInstance().getMemberStats().get("PARTNERPREFSET"):"N";
                    String EXCLUDE_OCC = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String EXCLUDEOCC="";
                    if(EXCLUDE_OCC!=null && !EXCLUDE_OCC.equals("")){
                        EXCLUDEOCC = "^EXCLUDEOCCUPATIONIDS="+EXCLUDE_OCC;
                    }

                    path = "https://apps.matchapp.example/appsearch/appsearchres.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^"  + args[0].replace("&", "^") + "^STLIMIT=0" + "^RECCNT=20"+LLLTIMESTAMP + "^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams +LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+PARTNERPREF + "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE + "^VIEWED=1"+"^Lang=en^APIFOR=DASHBOARD"+EXCLUDEOCC+"^LASTLOGIN="+AppState.getInstance().lastlogin;
                    break;
                case "SaveSearchDelete":
                    path = "https://apps.matchapp.example/appsearch/removesavedsearch.php?ID=" + AppState.getInstance().getMemberMatriID() + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "" +
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^SAVESEARCH=" + AppState.getInstance().SAVED_SEARCH_DELETE + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + locale;
                    break;
                case "DAILY6_YETTOVIEW":
                    path = "https://apps.matchapp.example/appdaily6/yettobeviewed.php?MEMBERID="+AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE="+appType+"^DAILY6="+1+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "DASHBOARD_DAILY6_YETTOVIEW":
                    path = "https://apps.matchapp.example/appdaily6/yettobeviewed.php?MEMBERID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^DAILY6=" + 1 + "^APPVERSION=" + Constants.APPVERSION+"^Lang=en^APIFOR=DASHBOARD"+"^APPVERSIONCODE=" + Constants.APPVERSIONCODE +baseParams+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated();
                    break;
                case "DAILY6_NO":
                    path = "https://apps.matchapp.example/appviewprofile/appviewprofile.php?ID="+AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() +
                            "^OUTPUTTYPE=2^APPTYPE="+appType+"^VIEWEDID=" + args[0].replace("&", "^") + "^DAILY6="+1+"^ACTION="+ 03 +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    break;
                case "Home":
                    path = "https://apps.matchapp.example/appmemberhome/memstats.php?ID="+URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(),""),"UTF-8")+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "PhoneVerify":
                    String TOKENID="",SDUEDIT="",ENCID="";
                    if(!AppState.getInstance().getMemberTokenID().equals(""))
                        TOKENID ="^TOKENID="+AppState.getInstance().getMemberTokenID();
                    if(!AppState.getInstance().getMemberMatriID().equals("") && !encrypt(AppState.getInstance().getMemberMatriID()).equals(""))
                        ENCID="^ENCID="+encrypt(AppState.getInstance().getMemberMatriID());
                    if(args[0] != null && args[0].equals("SDU"))
                        SDUEDIT="^SDUEDIT=1";
                    path = "https://apps.matchapp.example/appregistration/appphoneverification.php?MEMBERID=" + PhoneVerifyData.memberId + "^OUTPUTTYPE=2^APPTYPE=" + appType + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PhoneVerifyData.mobileNo,""),"UTF-8") + "^PINNO=" + PhoneVerifyData.pinNo+baseParams + ENCID+TOKENID+SDUEDIT;
                    break;
                case "REGISTRATION_OCU_EDU":
                    path = "https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?countryid="+ShortlistState.countryId+"^mothertongue="+ShortlistState.motherTongue+"^caste="+ShortlistState.caste+"^religion="+ShortlistState.religion+baseParams+
                            "^APPVERSION="+Constants.APPVERSION+"^APPTYPE="+appType;
                    break;
                case "RegistrationFirst":
                    AppState.getInstance().regName = PrefillData.name;

                    String UNIQUEID = (String) PreferenceHelper.create().getValueOrDefault("REG_UNIQUEID", "0");
                    String REGVALUE = "";
                    if (UNIQUEID != null && !UNIQUEID.equals("0")) {
                        REGVALUE = "^RegVAL=" + UNIQUEID;
                    }

                    String regid  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regid = "^REGISTERID=" + AppState.getInstance().getRegId();

                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp.php?ByWhom=" + PrefillData.byWhom + "^NAME=" + PrefillData.name + "^AGE=" + PrefillData.age + "^DOBDAY=" + PrefillData.dobDay +
                            "^DOBMONTH=" + PrefillData.dobMonth + "^DOBYEAR=" + PrefillData.dobYear + "^GENDER=" + PrefillData.gender + "^RELIGION=" + PrefillData.religion +
                            "^MOTHERTONGUE=" + PrefillData.motherTongue + "^M_COUNTRYCODE=" + PrefillData.mCountryCode + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""), "UTF-8") +
                            "^EMAIL=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email, ""),"UTF-8") + "^PASSWD1=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8") + "^SOURCE=" + PrefillData.source
                            + "^PAGE1=1" + "^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+baseParams+regid+REGVALUE;
                    break;
                case "RegistrationPartial":
                    String regpartial  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regpartial = "^REGISTERID=" + AppState.getInstance().getRegId();

                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp.php?ByWhom=" + PrefillData.byWhom + "^NAME=" + PrefillData.name + "^AGE=" + PrefillData.age + "^DOBDAY=" + PrefillData.dobDay +
                            "^DOBMONTH=" + PrefillData.dobMonth + "^DOBYEAR=" + PrefillData.dobYear + "^GENDER=" + PrefillData.gender + "^RELIGION=" + PrefillData.religion +
                            "^MOTHERTONGUE=" + PrefillData.motherTongue + "^CASTE_NORMAL=" + PrefillData.casteNormal + "^CASTE_FREETEXT=" + PrefillData.casteFreetext +
                            "^COUNTRY=" + PrefillData.country + "^M_COUNTRYCODE=" +PrefillData.mCountryCode + "^MOBILENO=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""), "UTF-8") +
                            "^EMAIL=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email,""),"UTF-8") + "^PASSWD1=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8") +
                            "^CITIZENSHIP=" + FormState.citizenship + "^MARITAL_STATUS=" + FormState.maritalStatus + "^NOOFCHILDREN=" + FormState.childrenCount +
                            "^SAMECASTE=" + FormState.sameCaste + "^CHILDLIVINGWITHME=" + FormState.childrenLiving + "^GOTHRA=" + FormState.gothra + "^SUBCASTE=" + FormState.subCaste + "^REGRESIDENTSTATUS=" + PrefillData.regResidentStatus +
                             "^SUBCASTEID=" + FormState.subCasteId + "^GOTHRAID=" + FormState.gothraId + "^RegVAL=" + FormState.regVal +"^SOURCE=" + PrefillData.source + "^PAGE1=2" + "^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+baseParams+regpartial;
                    break;
                case "RegistrationComplete":
                    String regComplete  = "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        regComplete = "^REGISTERID=" + AppState.getInstance().getRegId();

                    path = "https://apps.matchapp.example/appregistration/appregistrationfbapp2.php?ByWhom=" + PrefillData.byWhom + "^Name=" + FormState.name +
                            "^DobDay=" + FormState.dobDay + "^DobMonth=" + FormState.dobMonth + "^DobYear=" + FormState.dobYear +
                            "^Gender=" + FormState.gender + "^Age=" + FormState.age + "^MaritalStatus=" + FormState.maritalStatus +
                            "^NoOfChildren=" + FormState.noOfChildren + "^Language=" + FormState.language + "^ChildrenLivingStatus=" + FormState.childrenLiving +
                            "^Religion=" + FormState.religion + "^Caste=" + FormState.caste + "^CasteOthers=" + FormState.casteOthers +
                            "^CasteNoBar=" +FormState.sameCaste+ "^SubCaste=" + FormState.subCaste + "^Gothra=" + FormState.gothra +
                            "^gothramid=" + FormState.gothraId + "^MotherTongue=" + FormState.motherTongue + "^Citizenship=" + FormState.citizenship +
                            "^CountrySelected=" + FormState.countrySelected + "^ResidentStatus=" + FormState.residentStatus +
                            "^OccupationCategory=" + FormState.occupationCategory + "^IncomeCurrency=" + FormState.incomeCurrency
                            + "^income_inr=" + "" +"^Manglik=" + FormState.manglik+"^DOSHAM="+FormState.dosham+
                            "^Password=" +URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.password, ""),"UTF-8")+ "^Email=" +URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.email, ""),"UTF-8") +
                            "^CountryCode=" + FormState.countryCode + "^MobileNo=" + URLEncoder.encode(Config.getInstance().encryptmymobilenumber(PrefillData.mobileNo, ""),"UTF-8") +
                            "^FamilyValue=" + FormState.familyValue + "^FamilyType=" + FormState.familyType +
                            "^FamilyStatus=" + FormState.familyStatus + "^ANCESTRALSTATE=" + FormState.ancestralState + "^ANCESTRALORIGIN=" + FormState.ancestralOrigin +
                            "^FEET=" +FormState.feet + "^CMS=" + "" + "^WeightKgs=" + 0 +"^WeightLbs="+0+
                            "^BodyType=" + 0 + "^Complexion=" + 0 +
                            "^PhysicalStatus=" + FormState.physicalStatus + "^EDUCATION=" + FormState.education + "^OTHEREDUCATION=" + FormState.otherEducation +
                            "^othereducationindetavail=" + FormState.otherEducationAvail +"^ADDITIONALEDUCATION=" + "" + "^OCCUPATION=" + FormState.occupation +
                            "^OCCUPATIONCATEGORY=" + FormState.occupationCategory + "^income_inr=" + "" + "^INCOMETYPE=" + 0 + "^AnnualIncome=" + FormState.annualIncome +
                            "^EatingHabits=" + 0+
                            "^DrinkingHabits=" + 0 + "^SmokingHabits=" + 0 +
                            "^SUDDHAJADHAGAMON=" + 0 + "^Manglik=" +FormState.manglik+
                            "^Star=" + 0 + "^Raasi=" + 0 + "^SubCasteId=" + FormState.subCasteId + "^RESIDINGSTATE_TXT=" + FormState.residingStateTxt +
                            "^residingstateval=" + FormState.residingStateVal + "^residingcityval=" + FormState.residingCityVal +
                            "^descdet=" + FormState.descDet + "^rregid=" + FormState.regVal + "^residingareaval=" + "" +
                            "^residingdistrictval=" + "" + "^ResidingCityId=" + FormState.residingCityId +
                            "^IpAddress=" + "192.168.3.204" + "^Status=" + 1 + "^PhoneCountryCode=" + 0 +"^AreaCode=" + 0+"^PhoneNo=" + 0 +
                            "^prdomain=" + 1 + "^randno=" + 606073742 + "^campaign=" + FormState.campaign + "^PERSONALITYVALUE=" + FormState.personalityValue + "^HOBBIESVALUE=" + FormState.hobbiesValue + "^PERSONALARR=" + FormState.personalArr +
                            "^OUTPUTTYPE=2" + "^APPTYPE="+appType + "^APPVERSION=" + Constants.APPVERSION + deviceParams+regComplete;
                    break;
                case "ResendPin":
                    path="https://apps.matchapp.example/appregistration/resendpin.php?ID="+ DefaultValues.memberId +"^MOBILENO="+ URLEncoder.encode(Config.getInstance().encryptmymobilenumber(DefaultValues.mobileNo,""),"UTF-8")  +"^COUNTYCODE="+ DefaultValues.countryCode +"^ENCID="
                            + DefaultValues.encId+"^TOKENID="+DefaultValues.tokenId+"^OUTPUTTYPE=2^APPTYPE="+Constants.APPTYPE+baseParams;
                    break;
                case "LoginHome":
                    path="https://apps.matchapp.example/appmemberhome/memstats.php?ID="+ URLEncoder.encode(Config.getInstance().encryptmymobilenumber(LoginSession.userName,""),"UTF-8") +"^ENCID="+encrypt(LoginSession.userName)+"^OUTPUTTYPE=2^APPTYPE="+appType+"^FRMLOGIN=1"+"^PASSWORD="+Constants.getEncryptedLoginPassword(LoginSession.password)+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "MailerLogin":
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
                    UNICODE_VALUE = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TRACKUNICODEVALUE", null);
                    if(UNICODE_VALUE != null && !UNICODE_VALUE.equals("")) {
                        TRACKUNIQUEVALUE = "^TRACKUNIQUEVAL=" + UNICODE_VALUE;
                    }

                    String mailerregid= "";
                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        mailerregid = "^REGISTERID=" + AppState.getInstance().getRegId();

                    String pushNotify = "^PUSHNOTIFY=0";
                    if(SplashScreen.fromPushNotification)
                        pushNotify = "^PUSHNOTIFY=1";

                    String fromMailer = "^FROMMAILER=0^GVAL=0";
                    if(SplashScreen.fromMailer)
                        fromMailer = "^FROMMAILER=1"+"^GVAL="+AppState.getInstance().MAILER_ACTIONTYPE;

                    String DEVICE_DETAILS = "";
                    if(AppState.getInstance().DeviceDetail!=null && !AppState.getInstance().DeviceDetail.equals("")){
                        DEVICE_DETAILS  = "^DEVICEDET="+AppState.getInstance().DeviceDetail;
                    }

                    path = "https://apps.matchapp.example/applogin/login.php?ID=" + Constants.getEncryptedUserName(LoginSession.userName) + "^PASSWORD=" + Constants.getEncryptedLoginPassword(LoginSession.password) +
                            "^OUTPUTTYPE=2^APPTYPE=" + appType + "^MSG_TYPE=" + AppState.getInstance().MSG_TYPE + "^BLOCKFLAG=1^IGNOREFLAG=1" + deviceParams + MAILER_SRC + MAILER_TS + MSTYPE + TRACKUNIQUEVALUE + mailerregid + DEVICE_DETAILS +
                            "^NOTIFIYDET="+ PreferenceHelper.create().getValueOrDefault("SetNotification","")  + "^MSGTYPE="+HomeScreen.msgType+"^SENDERID="+HomeScreen.pushNotifyMatriId+pushNotify+fromMailer+
                            "^DEVICEDENSITY=" + Constants.getDeviceDensity() +"^ENV=LIVE" + "^Landing=" + HomeScreen.pushNotifyLanding+"^INTERMEDIATENAME="+ Constants.notifyIntermediateName;
                    break;
                case "MissedCallVerification":
                    path="https://apps.matchapp.example/appregistration/appcheckphoneverify.php?ID="+LoginSession.userName+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "LogOut":
                    path = "https://apps.matchapp.example/applogin/logout.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                            + "^OUTPUTTYPE=2^APPTYPE=" + appType+baseParams;
                    break;
                case "RefreshToken":
                    String logVal=LoginSession.password;
                    String passWord=null;
                    if(logVal!=null){
                        passWord=logVal;
                    }else{
                        passWord = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("Password", "");
                    }

                    String p =  Constants.getEncryptedLoginPassword(passWord);
                    path="https://apps.matchapp.example/appmemberhome/memtoken.php?OUTPUTTYPE=2^ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^PASSWORD="+Constants.getEncryptedLoginPassword(p)+"^APPTYPE="+ appType +baseParams;
                    break;
                case "InboxReply":
                    path = "https://apps.matchapp.example/appinbox/replymsg.php?APPVERSION=" + Constants.APPVERSION + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())+
                            "^APPTYPE=" + appType + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^REPLYTOID=" + args[0].replace("&", "^") + "^MSGID=" + args[1].replace("&", "^") + "^MESSAGE=" + args[2] + "^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "EnlargePhoto":
                    try {
                        if (args[2] != null && !args[2].equalsIgnoreCase(""))
                            baseParams = baseParams + "^EXCLUDEENTRY=" + args[2];
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    path="https://apps.matchapp.example/appphoto/enlargephoto.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+args[0].replace("&","^")+"^PHOTOPWD="+args[1].replace("&","^")+baseParams;
                    break;
                case "ManagePhoto":
                    path="https://apps.matchapp.example/appphoto/enlargephotodisplay.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+args[0].replace("&","^")+"^PHOTOPWD=" + "^APPVERSION="+Constants.APPVERSION+baseParams;
                    break;
                case "UploadPhoto":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/addphoto.php";
                    break;
                case "SuccesStoriesupload":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/addsuccessstoryphoto.php";
                    break;
                case "Uploadhoroscope":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/uploadhoroscope.php";
                    break;
                case "HORO_GENERATION":
                    path = "https://apps.matchapp.example/apphoroscope/appgeneratehoroscope.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + appType + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE+ "^PID=" + ConstantsNew.Companion.getREQMATRIID()+locale;
                    break;
                case "MODIFY_HOROSCOPE":
                    path = "https://apps.matchapp.example/apphoroscope/appgeneratehoroscope.php?ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID())
                            + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^OUTPUTTYPE=2^APPTYPE=" + appType + args[0].replace("&", "^") + "^APPVERSION=" + Constants.APPVERSION + "^EDITFLAG=1"+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "EDIT_HOROSCOPE":
                    path = "https://apps.matchapp.example/apphoroscope/genhorodet.php?ID="  + AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE=" + appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "AssetVersion":
                    path="https://apps.matchapp.example/appdynamicarray/appgetarrayversion.php?OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "NewAssetVersion":
                    if(AppState.getInstance().New_Version_Update){
                        Constants.versionString="1-2-3-4-5-6-7-8-9-10-11-12-75";
                    }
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
                case "ERROR_TRACKING":
                    path = AppState.getInstance().SearchTrackURl + "app/apireachtrack?^strdata=" + URLEncoder.encode(args[1], "UTF-8");
                    break;
                case "AstroFormData":
                    path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?PID=" + args[0].replace("&","^") + "^ASTROEDIT=1^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                            "^GENDER="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+ "^HOROTYPE=" + args[0].replace("&","^") + "^APPTYPE=" + appType +baseParams;
                    break;
                case "ViewAstroMatch":
                    if(args[1].equals("ASTROFROM"))
                        path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?"+ args[0].replace("&","^")+ "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+ encrypt(AppState.getInstance().getMemberMatriID()) +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^GENDER="+ AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+ "^APPTYPE=" + appType +baseParams;
                    else {
                        path = "https://apps.matchapp.example/apphoroscope/apphoromatchastrovision.php?PID=" + args[0].replace("&", "^") + "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()
                                + "^GENDER=" + AppState.getInstance().getMemberGender().toUpperCase().charAt(0) + "^HOROTYPE=" + args[0].replace("&", "^") + "^APPTYPE=" + appType + baseParams;
                    }
                    break;
                case "ViewHoroscope":
                    if(args[0].equals("C")){
                        path = "https://apps.matchapp.example/apphoroscope/viewhoroscope.php?VIEWEDID=" + LoginSession.horoscopeViewedId + "^HOROPSWD=" +LoginSession.horoscopePassword+ "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                                "^APPTYPE=" + appType +"^HOROTYPE=C"+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    }else {
                        path = "https://apps.matchapp.example/apphoroscope/viewhoroscope.php?VIEWEDID=" + LoginSession.horoscopeViewedId + "^HOROPSWD=" +LoginSession.horoscopePassword+ "^OUTPUTTYPE=2^ID=" + AppState.getInstance().getMemberMatriID() + "^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID()+"^HOROTYPE="+args[0].replace("&", "^")+
                                "^APPTYPE=" + appType +baseParams;
                    }
                    break;
                case "SuccessStories":
                    path="https://apps.matchapp.example/appsuccess/successstory.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^OUTPUTTYPE=2^LOGINENTRY="+args[0].replace("&", "^")+"^CASTE="+AppState.getInstance().Caste+"^STLIMIT="+AppState.getInstance().Sucstry_SLIMIT+"^RECORDCOUNT=20"+"^APPTYPE="+ appType +baseParams;
                    break;
                case "CommonLogin":
                    String NOTIFY ="";
                    String loginRegId = "";
                    int launchcount = (int) PreferenceHelper.create().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT",0);
                    int mod_count = (launchcount+1)%10;
                    int LOGIN_COUNT = 0;
                    if(mod_count==0)
                        LOGIN_COUNT=10;

                    if(AppState.getInstance().getRegId()!=null && AppState.getInstance().getRegId().length()>0)
                        loginRegId = "^REGISTERID=" + AppState.getInstance().getRegId();
                    NOTIFY = loginRegId +"^NOTIFIYDET="+PreferenceHelper.create().getValueOrDefault("SetNotification","");
                    int CONGRATSFLAG = (int) PreferenceHelper.create().getValueOrDefault(Constants.KEY_CONGRATS_FLAG,0);
                    String NDATE = "";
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
                    String FB_TIME = Base64.encodeToString(Long.toString(System.currentTimeMillis()).getBytes(), Base64.DEFAULT);
                    String FB_MID = Base64.encodeToString(AppState.getInstance().BM_FBMID.getBytes(), Base64.DEFAULT);
                    path = "https://apps.matchapp.example/applogin/fbloginapi.php?REFINESEARCH=1^FBID=" + AppState.getInstance().BM_FBID + "^FBACCESSTOKEN=" + Config.getInstance().bmUrlEncode(AppState.getInstance().BM_FBACCESSTOKEN) +
                            "^FTL=" + Config.getInstance().bmUrlEncode(FB_TIME) + "^FBMID=" + Config.getInstance().bmUrlEncode(FB_MID) + "^OUTPUTTYPE=2^APPTYPE=" + appType +
                            "^FRMLOGIN=1^ltype=1^BLOCKFLAG=1^IGNOREFLAG=1" + deviceParams + "^APPVERSION=" + Constants.APPVERSION + "^CN=" + AppState.getInstance().CN + "^SEARCHRANDOMPROMO=" + AppState.getInstance().rand;
                    break;
                case "ShortlistProfile":
                    if(args[0].equalsIgnoreCase("DAILY6_CALL")){
                        path = "https://apps.matchapp.example/appshortlist/shortlist.php?SHLSTID="+ShortlistState.shortlistId+"^COMMENTS=" + "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+ appType +"^ACTION=2"+"^DAILY6=1"+baseParams;
                    }else{
                        path = "https://apps.matchapp.example/appshortlist/shortlist.php?SHLSTID=" + ShortlistState.shortlistId +"^COMMENTS=" + "^OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID()) +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPTYPE="+ appType+baseParams;
                    }
                    break;
                case "SaveSearch":
                    path="https://apps.matchapp.example/appsearch/appsavesearch.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+ ShortlistState.searchId+"^SS="+ ShortlistState.searchSs+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION;
                    break;
                case "WhoShortistMe":
                    int MATCH_LIMIT = 20;
                    if(args.length!=0 && args[0]!=null)
                        MATCH_LIMIT = 8;

                    String LAST_LOGIN = "0";
                    if(AppState.getInstance().lastlogin!=0 && !AppState.getInstance().new_tag_clicked_dashboard)
                        LAST_LOGIN = AppState.getInstance().lastlogin+"";

                    path="https://apps.matchapp.example/appshortlist/whoshortlistedme.php?ID="+AppState.getInstance().getMemberMatriID()+LOGIN_ENTRY+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^STLIMIT="+ShortlistState.startLimit+"^RECCNT="+MATCH_LIMIT+"^OUTPUTTYPE=2^APPTYPE="+appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+baseParams+LOGIN_TYPE+CARD_TYPE+ "^LOGINGEN=" +AppState.getInstance().getMemberGender()+
                            "^PIINFO=" + AppState.getInstance().piinfo+"^LASTLOGIN="+LAST_LOGIN+ "^TIMECREATED="+AppState.getInstance().getProfileTimeCreated();
                    break;
                case "SavedSearchResults":
                    path="https://apps.matchapp.example/appsearch/savesearchres.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^SAVEDSEARCHID="+args[0].replace("&","^")+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+LLLTIMESTAMP+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo;
                    break;
                case "cityload":
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?stateid="+ SearchFilterState.stateId +"^countryid="+ SearchFilterState.countryId +baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType;
                    break;
                case "subcastegothraload":
                    String FROMPP = "";
                    if(args.length>0 && args[0]!=null && args[0].equals("1"))
                        FROMPP = args[0];
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?mothertongue="+ SearchFilterState.motherTongue +"^caste="+ SearchFilterState.caste +"^religion="+SearchFilterState.religion+baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType+"^FROMPP="+FROMPP;
                    break;
                case "PAYMENT_GATEWAY":
                    path="https://matchapp.example/payments/apppayment/mob_payment_redirect.php";
                    break;
                case "PAYMENT_GATEWAY_NRI":
                    path="https://matchapp.example/payments/apppayment/mobaddonnriupgradationtopaidnew.php?^tabtype="+args[0]+"^matriId="+AppState.getInstance().getMemberMatriID()+"^category="+PaymentSettings.pkgId+"^CN="+PaymentSettings.cn
                            +"^CREDITCARDNAME="+args[1]+"^vpc_CardNum="+args[2]+"^EXPMON="+args[3]+"^EXPYEAR="+args[4]+"^CREDITCARDCVV="
                            +args[5]+"^map="+Constants.APPTYPE+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+args[6]+args[7];
                    break;
                case "payments":
                    String ipCountry = String.valueOf(PreferenceHelper.create().getValueOrDefault("ipcountryname", "US"));
                    path = "https://apps.matchapp.example/apppayment/mobpaymentpackages.php?ID="+AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPTYPE="+appType+"^CN="+ ipCountry+"^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "GETBANKLIST":
                    path = "https://apps.matchapp.example/apppayment/mobpaymentbanklist.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + "^APPVERSION="+ Constants.APPVERSION +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "GETBANKLIST_CITRUS":
                    path = "https://apps.matchapp.example/apppayment/mobpaymentbanklist.php?ID=" + AppState.getInstance().getMemberMatriID() + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType + "^APPVERSION="+ Constants.APPVERSION +"^CITRUSPAY=1^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "GetIpLocation":
                    path="https://ip2country.sourceforge.net/ip2c.php?format=xml";
                    break;
                case "GetCountry":
                    path="https://apps.matchapp.example/appdynamicarray/getcountrycode.php?OUTPUTTYPE=2^LATVAL="+LoginSession.latitude+"^LONGVAL="+LoginSession.longitude+"^APPVERSION="+ Constants.APPVERSION +"^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "REGISTRATION_SUGGEST_MATCHES":
                    path="https://mg.matchapp.example/search/registration-intermediate?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPTYPE="+appType
                            +"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^"+ args[0].replace("&","^") +"^START="+ AppState.getInstance().ST_LIMIT+"^LIMIT=20"+LLLTIMESTAMP
                            +"^BLOCKED=1^IGNORED=1^VIEWED=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+"^REGAFTER=1";
                    break;
                case "DashboardOnlineMatches":
                    String DOSHAM_TYPE = (String) PreferenceHelper.create().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");
                    String START="0";
                    if(args.length>1)
                        START = args[1];
                    String LIMIT=20+"";
                    if(args.length>2)
                        LIMIT = args[2];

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
                    path="https://apps.matchapp.example/appsearch/apprecentlyviewed.php?ID="+ AppState.getInstance().getMemberMatriID()+"^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION
                            +"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^GENDER="+AppState.getInstance().getMemberGender()+
                            "^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+"^TOKENID="+AppState.getInstance().getMemberTokenID()+LOGIN_TYPE+CARD_TYPE
                            + "^LOGINGEN=" + AppState.getInstance().getMemberGender() + "^PIINFO=" + AppState.getInstance().piinfo+locale;
                    break;
                case "WHO_VIEWED_MYPROFILE":
                    String LANDING_VALUE = "";
                    if (NotificationUtil.LANDING_IDS != null && !NotificationUtil.LANDING_IDS.equalsIgnoreCase("")) {
                        LANDING_VALUE = "^FROMINAPP=1^INAPPIDS=" + NotificationUtil.LANDING_IDS + "^CONTACTED=0^VIEWED=0^SHORTLISTED=0";
                        NotificationUtil.LANDING_IDS = "";
                    }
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

                    if(AppState.getInstance().new_tag_clicked_dashboard)
                        lastloginValue = "0";

                    String REC_CNT = "20";
                    if(args.length > 0 && args[0] != null && !args[0].equals(""))
                        REC_CNT = "8";

                    path = "https://apps.matchapp.example/appsearch/appwhoviewedprofile.php?MID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="
                            +encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()
                            +"^STLIMIT="+LoginSession.startLimit+"^RECCNT="+REC_CNT+baseParams+"^GENDER="+AppState.getInstance().getMemberGender()+"^APPTYPE="+appType+CARD_TYPE+LOGIN_TYPE+"^LOGINGEN="+AppState.getInstance().getMemberGender()+DASHBOARD_LANDING_VALUE+"^PIINFO="+ AppState.getInstance().piinfo
                            +"^LASTLOGIN="+ lastloginValue+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^Lang=en^APIFOR=DASHBOARD^TIMECREATED="+ AppState.getInstance().getProfileTimeCreated();
                    break;
                case "MatchOfTheDay":
                    path="https://apps.matchapp.example/appsearch/matchoftheday.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^USERTIMEDET="+System.currentTimeMillis()+"^DOS="+sdkVersion+"^OUTPUTTYPE=2^APPTYPE="+
                            appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+LOGIN_ENTRY+"^LOGINGEN="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0)+CARD_TYPE+LOGIN_TYPE+"^PIINFO="+AppState.getInstance().piinfo;
                    break;
                case "ShortlistedProfileList":
                case "ShortlistedProfileListNotify":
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
                    path = "https://apps.matchapp.example/appcommon/appignore.php?ID=" + AppState.getInstance().getMemberMatriID() + "^IGNOREID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "UnBlockUsers":
                    path = "https://apps.matchapp.example/appblock/unblock.php?^OUTPUTTYPE=2^APPTYPE=" + appType + "^APPVERSION=" + Constants.APPVERSION + "^APPVERSIONCODE=" + Constants.APPVERSIONCODE + "^ID=" + AppState.getInstance().getMemberMatriID()+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID=" + AppState.getInstance().getMemberTokenID() + "^UNBLOCKID=" + args[0].replace("&","^")+"^"+args[1].replace("&","^")+locale;
                    break;
                case "VIEWED_PROFILE":
                    path = "https://apps.matchapp.example/appsearch/appmarkasviewed.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "MARK_AS_VIEWED_PROFILE":
                    path = "https://apps.matchapp.example/appsearch/appalreadyviewdcheck.php?ID=" + AppState.getInstance().getMemberMatriID() + "^VIEWID=" + args[0].replace("&","^") + "^OUTPUTTYPE=2^ENCID=" + encrypt(AppState.getInstance().getMemberMatriID()) + "^TOKENID="
                            + AppState.getInstance().getMemberTokenID() + "^APPTYPE=" + appType+baseParams;
                    break;
                case "MainPhoto":
                    path="https://apps.matchapp.example/appphoto/mainphoto.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^PHOTOID="+args[0].replace("&","^")+"^OUTPUTTYPE=2^APPTYPE="+ appType +baseParams;
                    break;
                case "DeletePhoto":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/appphotos/deletephoto.php";
                    break;
                case "DeleteHoroscope":
                    path="https://"+AppState.getInstance().getPhotoDomain()+"/apphoroscope/appdeletehoroscope.php?MID="+ AppState.getInstance().getMemberMatriID()+"^TYPE=generate"+"^APPTYPE="+ appType +"^OUTPUTTYPE=2^TOKENID="
                            + AppState.getInstance().getMemberTokenID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+ locale;
                    break;
                case "NotifyProfile":
                    path="https://ng.matchapp.example/appviewprofile/appnotifyme?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType +"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+ args[0].replace("&","^")+ locale;
                    break;
                case "SaveNotes":

                    path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+ appType +"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^COMMENTS="+args[0].replace("&","^")+
                            "^VIEWEDID="+ args[1].replace("&","^") +"^METHOD="+args[2].replace("&","^")+ locale;
                    break;
                case "DeleteSavedNotes":
                    path="https://ng.matchapp.example/appviewprofile/appviewprofilenotes?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^VIEWEDID="+ args[0].replace("&","^") +"^METHOD=DELETE"+ locale;
                    break;
                case "GetSavedNotes":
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

                    path="https://apps.matchapp.example/appsearch/appsearchres.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+"^"+ AppState.getInstance().Member_Loc_Url+"^LATVAL="+LoginSession.latitude+"^LONGVAL="+LoginSession.longitude+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+
                            "^BLOCKFLAG=1^IGNOREFLAG=1"+args[0]+"^FROMPAGE="+HomeScreen.tab_selected+baseParams+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0))+CARD_TYPE+
                            "^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET")+EXCLUDEOCC_CITY;
                    break;
                case "PartnerPreference":
                    String partnerparams = "";
                    if(args.length != 0 && args[0] != null)
                        partnerparams = args[0].replace("&","^");

                    path="https://apps.matchapp.example/appsearch/appgetpartpref.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            partnerparams+"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams;
                    break;
                case "ContactUs":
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
                    path="https://apps.matchapp.example/appdynamicarray/getregisterfieldsdet.php?stateid="+ ShortlistState.stateId +"^countryid="+ ShortlistState.countryId
                            +"^mothertongue="+ShortlistState.motherTongue+"^caste="+ShortlistState.caste+"^religion="+ShortlistState.religion+baseParams+"^APPVERSION="+Constants.APPVERSION +"^APPTYPE="+appType;
                    break;
                case "ShortListDelete":
                    path="https://apps.matchapp.example/appshortlist/deleteshortlist.php?ID="+ AppState.getInstance().getMemberMatriID()+"^SHLSTID="+Constants.SHORTLIST_PROFILE_ID+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+
                            "^TOKENID="+AppState.getInstance().getMemberTokenID()+baseParams;
                    break;
                case "EISendUndo":
                    String Timecreated="0";
                    Timecreated = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0");

                    path="https://apps.matchapp.example/appei/appeisendundo.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^RECEIVERID="+ EIParams.receiverId +
                            "^EIID="+ EIParams.eiId +"^OUTPUTTYPE=2^APPTYPE="+appType+baseParams+"^TIMECREATED="+ Timecreated;
                    break;
                case "pushnotification":
                    path="https://apps.matchapp.example/apppushnotification/saveregid.php?ID="+AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^REGID="+args[0]+"^APPTYPE="+appType+
                            "^OUTPUTTYPE=2^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+deviceParams;
                    break;
                case "pushnotification_mailer_type":
                    path="https://apps.matchapp.example/appsearch/appsearchres.php?ID="+args[0] + "^ENCID="+encrypt(args[0]) +"^OUTPUTTYPE=2^APPTYPE="+appType+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^STLIMIT="+LoginSession.startLimit+"^RECCNT=20"+
                            LLLTIMESTAMP+"^STYPE="+args[1].replace("&","^")+"^BLOCKFLAG=1^IGNOREFLAG=1"+baseParams+"^APPVERSION="+Constants.APPVERSION+LOGIN_ENTRY+"^LOGINGEN="+(AppState.getInstance().getMemberGender().toUpperCase().charAt(0))+CARD_TYPE+
                            "^PIINFO="+AppState.getInstance().piinfo+"^PPSET="+AppState.getInstance().getMemberStats().get("PARTNERPREFSET");
                    break;
                case "pushnotification_non_user":
                    path="https://apps.matchapp.example/apppushnotification/saveregid.php?REGID="+ args[0].replace("&","^")+"^APPTYPE="+appType+"^OUTPUTTYPE=2"+deviceParams+"";
                    break;
                case "UNIFIED_MULTIPLE_DELETE":
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID()+"^PARTNERID="+ args[0].replace("&","^")+"^OUTPUTTYPE=2^MULTIPLE=1^APPTYPE="+
                            appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+AppState.getInstance().getMemberTokenID()+
                            "^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "IGNORE_MULTIPLE_DELETE":
                    path="https://apps.matchapp.example/appcommon/appdeleteignore.php?ID="+AppState.getInstance().getMemberMatriID()+"^IGNOREID="+args[0].replace("&","^")+
                            "^OUTPUTTYPE=2^APPTYPE="+appType+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^DEVICEDET="+AppState.getInstance().DeviceDetail
                            +"^APPVERSION="+Constants.APPVERSION+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^USERTIMEDET="+ System.currentTimeMillis()+"^DOS="+sdkVersion+
                            "^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "UNIFIED_MULTIPLE_DELETE_RESTORE":
                    path = "https://apps.matchapp.example/appcom/comrevoke.php?ID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^PARTNERID=" + args[0].replace("&","^")+
                            "^COMINFTYPE=" + args[1].replace("&","^")+"^COMINFID=" +args[2]+"^COMINFDATE="+args[3]+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID=" + AppState.getInstance().getMemberTokenID()+"^MULTIPLE=1"+"^APPVERSION="+Constants.APPVERSION+baseParams;
                    break;
                case "UNIFIED_THREADED_VIEW_WHOLE_DELETE":
                    path = "https://apps.matchapp.example/appcom/comdelete.php?ID=" + AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^PARTNERID=" + args[0].replace("&","^")+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID=" + AppState.getInstance().getMemberTokenID()+
                            "^MULTIPLE=1"+"^APPVERSION="+Constants.APPVERSION+"^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "upgrade_gateway":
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
                    path = "https://apps.matchapp.example/apppayment/mobcoutrystatelistnri.php?ID="+ AppState.getInstance().getMemberMatriID()+"^OUTPUTTYPE=2^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^APPTYPE="+appType+"^CN="+PaymentSettings.cn+"^APPVERSION="+Constants.APPVERSION+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "DAY_FIRST_EI_MATCH":
                    path = "https://apps.matchapp.example/appsearch/dayfirstsuggestmatches.php?MEMBERID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+baseParams;
                    break;
                case "STRICTFILTER":
                    String STRICT_PARAMS = "";
                    if(args[0] != null)
                        STRICT_PARAMS = "^" + args[0];
                    path = "https://apps.matchapp.example/appeditprofile/strictppupdate.php?MEMBERID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+STRICT_PARAMS+locale;
                    break;
                case "MAIL_BOX_SEARCH":
                    String MAIL_GENDER = "^GENDER="+AppState.getInstance().getMemberGender().toUpperCase().charAt(0);
                    path = "https://apps.matchapp.example/appunified/mailboxsearch.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+MAIL_GENDER
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+MAIL_GENDER+"^TOKENID="+AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+args[0];
                    break;
                case "GetTrustBadgeStatus":
                    String PI_COUNTRY = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "");
                    path = "https://apps.matchapp.example/apptrustbadge/badgestatus.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^ANNUALINCOME="+String.valueOf(PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("Annual_income", Integer.valueOf(0)))+"^COUNTRY="+PI_COUNTRY;
                    break;
                case "DASHBOARD_DOOR_STEP_VERIFICATION":
                    path = "https://apps.matchapp.example/apptrustbadge/badgestatus.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^NAME="+AppState.getInstance().getMemberName()
                            +"^EMAILTYPE=TRUSTBADGE^TOKENID="+AppState.getInstance().getMemberTokenID();
                    break;
                case "GetCasteCluster":
                    path = "https://apps.matchapp.example/appdynamicarray/clustercaste.php?ID="+ AppState.getInstance().getMemberMatriID()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())
                            +"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+"^religion="+args[0]+"^mothertongue="+args[1]+"^pimothertongue="+args[2];
                    break;
                case "GetVideoContent":
                    path = "https://apps.matchapp.example/appvideo/videocontent.php?ID="+ AppState.getInstance().getMemberMatriID()+"^TOKENID="+AppState.getInstance().getMemberTokenID()
                            +"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE;
                    break;
                case "FeedBack":
                    String systemInfo = Build.MANUFACTURER+","+Build.MODEL+","+Constants.APPVERSION;
                    path="https://apps.matchapp.example/appfeedback/appfeedback.php?MatriId="+ AppState.getInstance().getMemberMatriID()+"^Comments="+ FeedBack.Comments+"^DeviceDetails="+systemInfo+
                            "^APPVersion="+Constants.APPVERSION+"^Rating="+FeedBack.rateValue+"^PageType="+ FeedBack.pageType+"^ConnType="+ FeedBack.Network_info+"^NwOpe="+ FeedBack.operatorName+
                            "^MemberType="+AppState.getInstance().getMemberType()+"^Gender="+AppState.getInstance().getMemberGender()+"^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+
                            "^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^OUTPUTTYPE=2^APPTYPE="+appType+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
                case "ViewReference":
                    path = "https://apps.matchapp.example/appreference/viewreferenceapi.php?OUTPUTTYPE=2^ID="+ AppState.getInstance().getMemberMatriID()+"^VIEWID="+args[0].replace("&","^")+"^APPTYPE="+appType+
                            "^ENCID="+encrypt(AppState.getInstance().getMemberMatriID())+"^TOKENID="+ AppState.getInstance().getMemberTokenID()+"^APPVERSION="+Constants.APPVERSION+"^APPVERSIONCODE="+Constants.APPVERSIONCODE+locale;
                    break;
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
            return  null;
        }
        return path;
    }

}

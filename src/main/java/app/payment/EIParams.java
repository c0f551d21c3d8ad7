package app.payment;

/**
 * The interest or message being sent: to whom, its text and template, and where it was sent from, shared by the screens that build the request.
 */
public class EIParams {

    public static boolean DAILY6;
    public static String MATRIID;
    public static String MESSAGEDRAFT;
    public static String apiCallFor;
    public static String defaultMessage;
    public static boolean eiEnabled;
    public static String eiId;
    public static String eiMemberId;
    public static String eiRequestType;
    public static String eventAction;
    public static String eventLabel;
    public static boolean fromDailySix;
    public static String fromEiCancelTemplate;
    public static String lastInterestId;
    public static String lastInterestStatus;
    public static String mailDraft;
    public static String mailMessage;
    public static String mailTemplate;
    public static String matriId;
    public static String message;
    public static String mfromEnlargeEi;
    public static String postVia;
    public static String primaryValue;
    public static String profileMatriId;
    public static String receiverId;
    public static String secondaryValue;
    public static String smsMessage;
}

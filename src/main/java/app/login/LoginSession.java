package app.login;

/**
 * The login in progress and what the session around it needs shared: the login id and password
 * as each login path got them, the registration id, the page offset of list requests, the
 * horoscope being opened and the device's location.
 */
public class LoginSession {

    private static LoginSession instance;

    public static LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    /** The member whose details the cached top-ten list is keyed by after the first page. */
    public String myDetail;

    public static String userName;
    public static String password;
    public static String userId;
    public static String memberId;
    public static String matriId;
    public static String loginId;
    public static String loginPassword;
    public static int loginMode;
    public static int otpLoginFlag;
    public static String registrationId;
    public static String forgotPasswordId;
    public static int startLimit;
    public static String horoscopeViewedId;
    public static String horoscopePassword;
    public static double latitude;
    public static double longitude;
    public static double contactLat;
    public static double contactLong;

    /** The photos of a photo-protected member once the password opened them (PhotoViewer shows them). */
    public static app.model.EnlargePhotoData protectedPhotoData;
}

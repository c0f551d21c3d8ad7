package com.seldenor.login;

/**
 * The legacy splash screen. Its screen is the launcher, com.seldenor.revamplogin.SplashScreenActivity:
 * the manifest declares com.seldenor.login.SplashScreen as an activity-alias of it, so the
 * restarts and notification taps that start SplashScreen.class open the launcher. This class
 * keeps the legacy splash's static state that the network layer and other screens read.
 */
public class SplashScreen {
    /** The app was opened from a push notification / from a mailer link (sent with the login). */
    public static boolean fromPushNotification = false;
    public static boolean fromMailer = false;
    /** 1 while the Retrofit clients (app server / node servers) must be built again. */
    public static int RetroTimerFlag = 1;
    public static int NodeRetroTimerFlag = 1;
    /** Mobile-number confirmation asked by the login (error code 72), read by UpdateNumberConfirm. */
    public static int errorcode_numberupdate = 0;
    public static String confirm_Matriid = "";
    public static String confirm_mobile = "";
    public static String confirm_Countrycode = "";
    public static String confirm_Tokenid = "";
    /** Benefits of the package just bought, shown by PaymentPaid. */
    public static String PKGBENIFITTITLE = "";
    public static String PKGBENIFITIMG = "";
    public static String PKGBENIFIT = "";
}

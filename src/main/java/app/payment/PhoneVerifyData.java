package app.payment;

/**
 * The member and mobile number being verified, and the PIN sent to it.
 */
public class PhoneVerifyData {

    public static String comInfoId;
    public static String defaultComInfoId;
    public static String matriId;
    public static String memberId;
    public static String mobileNo;
    public static String mobileNumber;
    public static int pin;
    public static String pinNo;
}

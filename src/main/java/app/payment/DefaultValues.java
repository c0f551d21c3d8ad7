package app.payment;

/**
 * The member's id, token and mobile number the verification steps fall back to.
 */
public class DefaultValues {

    public static int countryCode;
    public static String encId;
    public static String encodedMatriId;
    public static String encryptedMatriId;
    public static String matriId;
    public static String memberId;
    public static String mobileNo;
    public static String mobileNumber;
    public static String tokenId;
}

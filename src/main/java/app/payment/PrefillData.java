/*
 * Keeps the values the registration forms were prefilled with as static fields, so every screen in
 * the process reads and writes the same copy, and a value stays until some code assigns another.
 * Int fields start at 0 and String fields at null until they are set, so a reader cannot tell an
 * unset number from a real 0.
 */
package app.payment;

/**
 * What the registration forms were prefilled with (from the server or an earlier step): name, birth date, gender, religion, location, mobile number and password.
 */
public class PrefillData {

    public static int age;
    public static int byWhom;
    public static int caste;
    public static String casteFreeText;
    /**
     * Separate from casteFreeText above despite the near-same name: writing one leaves the other
     * unchanged, so a reader must use the field the writer used.
     */
    public static String casteFreetext;
    public static String casteNormal;
    public static int country;
    public static int countryCode;
    public static int dobDay;
    public static int dobMonth;
    public static String dobText;
    public static int dobYear;
    public static String email;
    public static String emailText;
    public static int fraudPhone;
    public static String gender;
    public static int genderId;
    public static int heightId;
    public static String mCountryCode;
    public static int maritalStatusId;
    /**
     * mobileNo, mobileNumber and mobileText are three independent fields; setting one does not
     * fill the others.
     */
    public static String mobileNo;
    public static String mobileNumber;
    public static String mobileText;
    public static int motherTongue;
    public static int motherTongueId;
    public static String name;
    public static String nameText;
    public static int onHoldFlag;
    public static String password;
    public static String passwordText;
    public static int physicalStatusId;
    public static int profileForId;
    public static String regResidentStatus;
    public static String regTrackValue;
    public static int religion;
    public static int religionId;
    public static int residentStatus;
    public static int residingState;
    public static String residingStateText;
    public static String source;
    public static int stateKey;
}

package app.payment;

/**
 * What the registration forms were prefilled with (from the server or an earlier step): name, birth date, gender, religion, location, mobile number and password.
 */
public class PrefillData {

    public static int a;
    public static int age;
    public static String b;
    public static int byWhom;
    public static int c;
    public static int caste;
    public static String casteFreeText;
    public static String casteFreetext;
    public static String casteNormal;
    public static int country;
    public static int countryCode;
    public static int d;
    public static int dobDay;
    public static int dobMonth;
    public static String dobText;
    public static int dobYear;
    public static int e;
    public static String email;
    public static String emailText;
    public static int f;
    public static int fraudPhone;
    public static String g;
    public static String gender;
    public static int genderId;
    public static int h;
    public static int heightId;
    public static int i;
    public static int j;
    public static int k;
    public static String l;
    public static int m;
    public static String mCountryCode;
    public static int maritalStatusId;
    public static String mobileNo;
    public static String mobileNumber;
    public static String mobileText;
    public static int motherTongue;
    public static int motherTongueId;
    public static String n;
    public static String name;
    public static String nameText;
    public static int o;
    public static int onHoldFlag;
    public static String p;
    public static String password;
    public static String passwordText;
    public static int physicalStatusId;
    public static int profileForId;
    public static String q;
    public static String r;
    public static String regResidentStatus;
    public static String regTrackValue;
    public static int religion;
    public static int religionId;
    public static int residentStatus;
    public static int residingState;
    public static String residingStateText;
    public static int s;
    public static String source;
    public static int stateKey;
    public static String t;
    public static int u;
}

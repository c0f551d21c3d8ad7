package app.payment;

/**
 * Form state kept in static fields shared across the app. Strings start as "" so they can be read
 * before anything is set.
 */
public class FormState {

    public static int formMode;
    public static String lookingForName = "", formCity = "", formState = "";
    public static int formCountry, formGender, formMaritalStatus;
    public static String formHeight = "";
    public static int formReligion;
    /**
     * formCommunity starts at -1, unlike the other ints here, which start at 0.
     */
    public static int formCommunity = -1, formSubCommunity, formEducation, formOccupation;
    public static String formIncome = "";
    public static int formDiet;
    public static String formLanguage = "";
    public static int formSmoking;
    public static String formDrinking = "";
    public static int formCaste;
    public static String formStar = "", formDosha = "", formRasi = "";
    public static int formPhotoStatus, formEditStatus, formVerified;
    public static String formSearchTag = "", formFirstName = "", formLastName = "";
    public static int formPageIndex;
    public static String formEmail = "";
    public static int formMobileCount;
    public static String formPhone = "";
    public static int formStep, minAge, formFlagF, formFlagG, formFlagH, formFlagI, formFlagJ, formFlagK, formFlagL, formFlagM, formAlert, formBadge;
    public static int formVersion = 1, formCount, formTotal, formLimit;
    /**
     * formDisplayFlag starts as "N", not as an empty string like the other text fields.
     */
    public static String formSource = "", formReferral = "", formDisplayFlag = "N", formTitle = "", formSubtitle = "", formNote = "", formHint = "";
}

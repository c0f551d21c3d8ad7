/*
 * Process-wide static fields with no methods, so every screen and request that touches them shares
 * one copy and sees whatever value was written last. The upper block mixes preset values with Java
 * defaults. The registration block leaves almost every field at the Java default (null for String,
 * 0 for int) until some code assigns it. Nothing in the class resets the fields, so values carry
 * over from one use of the form to the next unless callers overwrite them.
 */
package app.payment;

public class FormState {

    public static int formMode;
    /**
     * These Strings start as the empty string rather than null, so reading them before any
     * assignment gives a value that can be compared or concatenated.
     */
    public static String lookingForName = "", formCity = "", formState = "";
    public static int formCountry, formGender, formMaritalStatus;
    public static String formHeight = "";
    public static int formReligion;
    /**
     * formCommunity alone among these four ints starts at -1; formSubCommunity, formEducation and
     * formOccupation start at 0.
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
    /**
     * All twelve ints declared here, minAge included, start at 0.
     */
    public static int formStep, minAge, formFlagF, formFlagG, formFlagH, formFlagI, formFlagJ, formFlagK, formFlagL, formFlagM, formAlert, formBadge;
    /**
     * formVersion is the only one on this line preset to 1; formCount, formTotal and formLimit
     * start at 0.
     */
    public static int formVersion = 1, formCount, formTotal, formLimit;
    /**
     * formDisplayFlag starts as "N"; the other six Strings on this line start empty.
     */
    public static String formSource = "", formReferral = "", formDisplayFlag = "N", formTitle = "", formSubtitle = "", formNote = "", formHint = "";

    /* ---- the registration form as its screens fill it and the requests read it ---- */
    public static String aboutMe;
    /**
     * A separate field from formState above, so writing one leaves the other unchanged.
     */
    public static String state;
    public static String aboutText;
    public static int age;
    /**
     * ancestralOrigin and ancestralOriginText are the only Strings in this block preset to empty;
     * every other String here starts as null.
     */
    public static String ancestralOrigin = "";
    public static String ancestralOriginText = "";
    public static String ancestralState;
    public static String annualIncome;
    public static String campaign;
    public static int caste;
    public static String casteFreeText;
    public static String casteOthers;
    public static String childLivingWithMe;
    public static String childrenCount;
    public static int childrenIndex;
    public static String childrenLiving;
    public static int citizenship;
    public static int cityKey;
    public static int country;
    /**
     * country, countryCode, countryId and selectedCountryId are independent statics, and nothing
     * here keeps them in step.
     */
    public static int countryCode;
    public static int countryId;
    public static String countrySelected;
    public static int currencyId;
    public static int currentPage;
    public static String descDet;
    public static String descSelectedTags;
    /**
     * The birth date is held as three separate ints, each 0 until set.
     */
    public static int dobDay;
    public static int dobMonth;
    public static int dobYear;
    public static int domainId;
    public static int dosham;
    public static String doshamType;
    public static String education;
    public static int educationId;
    public static String educationOther;
    public static int educationOtherFlag;
    public static String educationText;
    public static int employedIn;
    public static int employedInId;
    public static String employedInValue;
    public static int familyStatus;
    public static int familyStatusId;
    public static int familyType;
    public static int familyTypeId;
    public static int familyValue;
    /**
     * Height is held three ways (feet, height, heightId), and no code here keeps them consistent.
     */
    public static String feet;
    public static String gender;
    public static String gothra;
    public static int gothraId;
    public static String height;
    public static int heightId;
    public static String hobbiesValue;
    public static String hobbySelectedTags;
    public static String incomeCurrency;
    public static int incomeId;
    public static String language;
    public static String manglik;
    public static int maritalStatus;
    public static int motherTongue;
    public static int motherTongueId;
    public static String name;
    public static int noOfChildren;
    public static String occupation;
    public static String occupationCategory;
    public static int occupationId;
    public static String occupationReg;
    public static String occupationText;
    public static int onHoldFlag;
    public static String otherEducation;
    public static String otherEducationAvail;
    public static String password;
    public static String personalArr;
    public static String personalTags;
    public static String personalityValue;
    public static int physicalStatus;
    public static int physicalStatusSelected;
    public static int regStatusFlag;
    public static String regUniqueId;
    public static String regVal;
    public static int religion;
    public static int residentStatus;
    public static String residingCity;
    public static int residingCityId;
    public static String residingCityText;
    public static String residingCityVal;
    public static int residingState;
    public static String residingStateText;
    public static String residingStateTxt;
    public static String residingStateVal;
    public static String sameCaste;
    public static String selectedCaste;
    public static int selectedCountryId;
    public static String selectedGender;
    public static String selectedMaritalStatus;
    public static String selectedMotherTongue;
    public static String selectedReligion;
    public static String selectedSubCaste;
    public static String subCaste;
    public static int subCasteId;
}

/*
 * Static, process-wide state for the search, refine, partner-preference and contact-filter
 * screens: the labels they show, the selected id lists, checkbox-item lists and per-category
 * "changed" flags. Two methods reset parts of it. resetFilters empties the per-search selections.
 * resetDefaults refills the from/to range lists with one starting value each, restores default
 * labels and drops pendingFilterList and several checkbox lists to null. Neither method calls the
 * other, and even together they leave many fields, such as the partner-preference lists,
 * untouched, so those persist until callers change them.
 */
package app.payment;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.PaymentConfigs;

public class SearchFilterState {

    /**
     * lookingForA starts null while lookingForDisplay starts empty.
     */
    public static String lookingForA, lookingForDisplay = "";
    /**
     * All of these start at 0; of them, only pageNumber and pageSize are reset, by resetDefaults.
     */
    public static int minHeight, maxHeight, minAge, maxAge, religionIndex, sortOrder, pageNumber, pageSize, resultCount, totalCount;
    /**
     * These all start null. resetFilters creates or empties dietIds, languageIds, stateIds and
     * cityIds and sets religionIds to null; resetDefaults refills seven of the from/to lists;
     * heightIds is touched by neither.
     */
    public static ArrayList<Integer> religionIds, languageIds, dietIds, stateIds, cityIds, incomeFromIds, ageFromIds, ageToIds, heightFromIds, ratingFromIds, ratingToIds, incomeToIds, heightIds;
    public static ArrayList<String> selectedLabels;
    public static boolean cityChanged, stateChanged, countryChanged, nameChanged, keywordChanged, idChanged, selectionChanged, pincodeChanged, keywordSetChanged, sectionChanged, gotraChanged, subcastChanged;
    /**
     * pincodeLabel starts as a single space while the other four start empty; resetDefaults puts
     * the single space back.
     */
    public static String cityLabel = "", stateLabel = "", countryLabel = "", pincodeLabel = " ", nameLabel = "";
    public static ArrayClass selectedArea;
    public static ArrayList<ArrayClass> selectedAreas;
    /**
     * resetFilters sets habitsLabel, drinkingLabel and smokingLabel to a single space, while
     * resetDefaults sets them to "Any"-style text, so their value after both depends on which ran
     * last.
     */
    public static String maritalLabel = "", smokingLabel = "", habitsLabel = "", drinkingLabel = "", dietLabel = "Any";
    public static String heightLabel = " ", religionLabel = "", communityLabel = " ", ageLabel = " ", occupationLabel = " ", educationLabel = " ";
    public static String incomeLabel = "", incomeDisplay = "";
    public static String starLabel = "", rasiLabel = "", doshaLabel = "";
    public static String keywordLabel = "", keywordDisplay = "", subcastLabel = " ", gotraLabel = " ";
    public static String selectedText = "", searchText = "", filterSummary = "", filterTitle = "", filterSubtitle = "", filterMessage = "";
    /**
     * Insertion-ordered, starts null, and neither reset method touches it.
     */
    public static LinkedHashMap<Integer, Integer> selectedIdMap;
    public static boolean ageChanged, heightChanged, religionChanged, communityChanged, educationChanged, occupationChanged, maritalChanged, incomeChanged, languageChanged, habitsChanged;
    public static String pincodeDisplay = "";
    public static ArrayList<ChkBoxArrayClass> selectedChkFilters;
    public static ArrayList<ChkBoxArrayClass> heightChkFilters;
    public static ArrayList<ChkBoxArrayClass> ageChkFilters;
    public static ArrayList<ChkBoxArrayClass> religionChkFilters;
    public static ArrayList<ChkBoxArrayClass> communityChkFilters;
    public static ArrayList<ChkBoxArrayClass> educationChkFilters;
    /**
     * occupationChkFilters, incomeChkFilters and pincodeChkFilters (below) are cleared by neither
     * reset method.
     */
    public static ArrayList<ChkBoxArrayClass> occupationChkFilters;
    public static ArrayList<ChkBoxArrayClass> incomeChkFilters;
    public static ArrayList<ChkBoxArrayClass> maritalChkFilters;
    public static boolean dietChanged, rasiChanged, doshaChanged;
    public static ArrayList<ChkBoxArrayClass> starChkFilters;
    public static ArrayList<ChkBoxArrayClass> rasiChkFilters;
    public static ArrayList<ChkBoxArrayClass> doshaChkFilters;
    public static ArrayList<ChkBoxArrayClass> pendingChkFilters, pincodeChkFilters;

    /* ---- filter-screen multi-select ids ---- */
    public static ArrayList<Integer> ageSelected, heightSelected, religionSelected, communitySelected, educationSelected, occupationSelected, dietSelected, incomeSelected, maritalSelected, languageSelected, smokingSelected, drinkingSelected, starSelected, subcastSelected;
    /**
     * resetFilters creates or empties countryIds; pincodeIds is left as it is.
     */
    public static ArrayList<Integer> pincodeIds, countryIds;

    public static PaymentConfigs.Entry filterOption;

    /**
     * FilterListHolder.loadFilterList copies this reference. resetDefaults only nulls this field,
     * so a holder that loaded earlier still points at the old list with its contents.
     */
    public static List<ChkBoxArrayClass> pendingFilterList;

    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> nestedLabelMap;

    /** Resets per-search filter selections. */
    public static void resetFilters() {
        // Labels are set to a single space, not emptied; dietLabel, religionLabel, incomeLabel and
        // the star, rasi and dosha labels are left as they are.
        habitsLabel = " ";
        drinkingLabel = " ";
        smokingLabel = " ";
        heightLabel = " ";
        communityLabel = " ";
        ageLabel = " ";
        subcastLabel = " ";
        gotraLabel = " ";
        occupationLabel = " ";
        educationLabel = " ";
        selectedArea = null;
        // Each selection list is created when null and emptied in place otherwise. After the call,
        // all of them are non-null and empty, and any reference already held elsewhere stays valid
        // and sees the empty list.
        if (ageSelected == null)
            ageSelected = new ArrayList<Integer>();
        else
            ageSelected.clear();
        if (religionSelected == null)
            religionSelected = new ArrayList<Integer>();
        else
            religionSelected.clear();
        if (communitySelected == null)
            communitySelected = new ArrayList<Integer>();
        else
            communitySelected.clear();
        if (dietIds == null)
            dietIds = new ArrayList<Integer>();
        else
            dietIds.clear();
        if (languageIds == null)
            languageIds = new ArrayList<Integer>();
        else
            languageIds.clear();
        if (stateIds == null)
            stateIds = new ArrayList<Integer>();
        else
            stateIds.clear();
        if (heightSelected == null)
            heightSelected = new ArrayList<Integer>();
        else
            heightSelected.clear();
        if (educationSelected == null)
            educationSelected = new ArrayList<Integer>();
        else
            educationSelected.clear();
        if (occupationSelected == null)
            occupationSelected = new ArrayList<Integer>();
        else
            occupationSelected.clear();
        if (cityIds == null)
            cityIds = new ArrayList<Integer>();
        else
            cityIds.clear();
        if (incomeSelected == null)
            incomeSelected = new ArrayList<Integer>();
        else
            incomeSelected.clear();
        if (maritalSelected == null)
            maritalSelected = new ArrayList<Integer>();
        else
            maritalSelected.clear();
        if (countryIds == null)
            countryIds = new ArrayList<Integer>();
        else
            countryIds.clear();
        if (starSelected == null)
            starSelected = new ArrayList<Integer>();
        else
            starSelected.clear();
        // Each checkbox list is emptied in place before its field is nulled, so code that kept its
        // own reference sees it empty too; nulling alone would leave that reference full.
        if (heightChkFilters != null) heightChkFilters.clear();
        if (ageChkFilters != null) ageChkFilters.clear();
        if (maritalChkFilters != null) maritalChkFilters.clear();
        if (religionChkFilters != null) religionChkFilters.clear();
        if (communityChkFilters != null) communityChkFilters.clear();
        if (educationChkFilters != null) educationChkFilters.clear();
        educationChkFilters = null;
        communityChkFilters = null;
        religionChkFilters = null;
        ageChkFilters = null;
        heightChkFilters = null;
        maritalChkFilters = null;
        // selectedAreas is emptied before nulling for the same reason, while religionIds is set to
        // null without being emptied first.
        if (selectedAreas != null) selectedAreas.clear();
        selectedAreas = null;
        religionIds = null;
        // Only these seven flags are cleared here. resetDefaults clears pincodeChanged and nine
        // others, and flags such as occupationChanged, maritalChanged, incomeChanged and
        // dietChanged are cleared by neither.
        countryChanged = idChanged = cityChanged = stateChanged = nameChanged = keywordChanged = selectionChanged = false;
    }

    /** Restores the default filter selections and clears the per-category "changed" flags. */
    public static void resetDefaults() {
        // Each range list ends up holding exactly one value: age from/to, height from and income
        // from get -1, while income to and rating from/to get 0. After the call, ageFromIds is
        // [-1] and incomeToIds is [0].
        if (ageFromIds == null)
            ageFromIds = new ArrayList<Integer>();
        else
            ageFromIds.clear();
        ageFromIds.add(-1);
        if (ageToIds == null)
            ageToIds = new ArrayList<Integer>();
        else
            ageToIds.clear();
        ageToIds.add(-1);
        if (heightFromIds == null)
            heightFromIds = new ArrayList<Integer>();
        else
            heightFromIds.clear();
        heightFromIds.add(-1);
        if (incomeFromIds == null)
            incomeFromIds = new ArrayList<Integer>();
        else
            incomeFromIds.clear();
        incomeFromIds.add(-1);
        if (incomeToIds == null)
            incomeToIds = new ArrayList<Integer>();
        else
            incomeToIds.clear();
        incomeToIds.add(0);
        if (ratingToIds == null)
            ratingToIds = new ArrayList<Integer>();
        else
            ratingToIds.clear();
        ratingToIds.add(0);
        if (ratingFromIds == null)
            ratingFromIds = new ArrayList<Integer>();
        else
            ratingFromIds.clear();
        ratingFromIds.add(0);
        pendingFilterList = null;
        // The searchTag fields are declared further down; a method body can assign static fields
        // regardless of where they are declared.
        searchTagFour = searchTagThree = searchTagTwo = " ";
        searchTagOne = " ";
        pincodeLabel = " ";
        starLabel = rasiLabel = doshaLabel = incomeLabel = incomeDisplay = "";
        smokingLabel = "Any";
        drinkingLabel = "Any";
        dietLabel = "Any";
        habitsLabel = "Eating - Any / Drinking - Any / Smoking - Any";
        keywordLabel = "";
        keywordDisplay = "";
        pincodeChanged = false;
        keywordSetChanged = sectionChanged = gotraChanged = subcastChanged = religionChanged = ageChanged = heightChanged = communityChanged = educationChanged = false;
        // Only these two paging ints return to 0; pageNumber's neighbours such as resultCount and
        // totalCount keep their values.
        pageNumber = pageSize = 0;
        // As in resetFilters, each list is emptied in place first so outside references to it also
        // see it empty.
        if (pendingChkFilters != null) pendingChkFilters.clear();
        if (selectedChkFilters != null) selectedChkFilters.clear();
        if (starChkFilters != null) starChkFilters.clear();
        if (rasiChkFilters != null) rasiChkFilters.clear();
        if (doshaChkFilters != null) doshaChkFilters.clear();
        doshaChkFilters = rasiChkFilters = starChkFilters = selectedChkFilters = pendingChkFilters = null;
    }

    /**
     * These start as a single space, the same value resetDefaults restores.
     */
    public static String searchTagOne = " ", searchTagTwo = " ", searchTagThree = " ", searchTagFour = " ";
    /**
     * Both start empty, and neither reset method changes them.
     */
    public static String drinkingDefault = "", maritalDefault = "";
    public static boolean clearFilters;

    /* ---- what the dependent-lists and strict-filter requests send ---- */
    public static ArrayList<Integer> caste;
    public static ArrayList<Integer> motherTongue;
    public static int religion;
    public static String countryId;
    public static String stateId;
    /**
     * Starts empty rather than null.
     */
    public static String strictPp = "";

    /* ---- the contact-filter screen's picks ---- */
    /** The ticked rows the multi-pick list hands back; the screen copies and clears it. */
    public static ArrayList<ChkBoxArrayClass> selectedItems;
    /**
     * These lists start null, unlike the partner-preference lists below, which are created empty.
     */
    public static ArrayList<Integer> motherTongueIds, casteIds, maritalStatusIds;
    public static String religionText = "", motherTongueText = "", casteText = "", maritalStatusText = "", countryText = "";
    /**
     * Both start at 0 and are not reset by either method.
     */
    public static int ageFrom, ageTo;

    /* ---- partner-preference / contact-filter selections (ids; built into the filter update) ---- */
    public static ArrayList<Integer> FilterRELIGION = new ArrayList<>(), CASTE = new ArrayList<>(), MOTHERTONGUE = new ArrayList<>(),
            FilterMarital = new ArrayList<>(), COUNTRY = new ArrayList<>(), ANCESTRIAL_ARR = new ArrayList<>(), PHYSICALSTATUS = new ArrayList<>(),
            EATING = new ArrayList<>(), DRINKING = new ArrayList<>(), SMOKING = new ArrayList<>(), STAR_ARR = new ArrayList<>(),
            EMPLOYEDIN_ARR = new ArrayList<>(), OCCUPATION_ARR = new ArrayList<>(), GOTHRA_ARR = new ArrayList<>(), INDIANSTATE = new ArrayList<>(),
            USSTATE = new ArrayList<>(), CITY_ARR = new ArrayList<>(), CITIZENSHIP_ARR = new ArrayList<>(), DOSHAM = new ArrayList<>();
    /**
     * These and the partner-preference lists just above start as empty lists rather than null, and
     * neither reset method touches them, so their contents persist until callers clear them.
     */
    public static ArrayList<Integer> FilterANCESTRAL = new ArrayList<>(), FilterCOUNTRY = new ArrayList<>(), FilterMOTHERTONGUE = new ArrayList<>();
    /**
     * Also created empty at class load and never reset here.
     */
    public static ArrayList<Integer> religionFilters = new ArrayList<>(), selectedCities = new ArrayList<>();
    /** Age, income and height ranges of the partner preference (heights as indexes of Constants.getEditProfileHeightArr()). */
    public static int ageAbove, ageBelow, stIncome, endIncome, stHeight, endHeight;
    /** Ids sent to the subcaste/gothra and city lookups, and the "~"-joined texts built for them. */
    public static String motherTongueId = "", casteId = "", religionId = "";
    /**
     * All start empty, so building a request from them before assignment sends empty text rather
     * than null.
     */
    public static String casteIdText = "", casteSubcasteText = "", cityParams = "", cityRequestCode = "";

    /* ---- the contact-filter screen's lists: the ticked keys of each list, the ids it was opened with, and the texts shown for them ---- */
    public static ArrayList<Integer> ancestralKeys = new ArrayList<>(), casteKeys = new ArrayList<>(), citizenshipIds = new ArrayList<>(), citizenshipKeys = new ArrayList<>(),
            doshamKeys = new ArrayList<>(), drinkFilters = new ArrayList<>(),
            drinkingKeys = new ArrayList<>(), eatFilters = new ArrayList<>(), eatingKeys = new ArrayList<>(), employedInFilters = new ArrayList<>(),
            employedInKeys = new ArrayList<>(), gothraFilters = new ArrayList<>(), gothraKeys = new ArrayList<>(),
            indianStateIds = new ArrayList<>(), manglikFilters = new ArrayList<>(), maritalFilters = new ArrayList<>(),
            maritalStatusKeys = new ArrayList<>(), motherTongueKeys = new ArrayList<>(), occupationIds = new ArrayList<>(), occupationKeys = new ArrayList<>(),
            physicalFilters = new ArrayList<>(), physicalStatusKeys = new ArrayList<>(), religionKeys = new ArrayList<>(), selectedCastes = new ArrayList<>(),
            selectedCitizenship = new ArrayList<>(), selectedReligions = new ArrayList<>(), selectedSmoke = new ArrayList<>(), selectedStars = new ArrayList<>(),
            selectedSubcastes = new ArrayList<>(), smokingKeys = new ArrayList<>(), starKeys = new ArrayList<>(), subCasteCasteKeys = new ArrayList<>(),
            subCasteKeys = new ArrayList<>(), subcasteKeys = new ArrayList<>(), usStateIds = new ArrayList<>();
    /**
     * Both start as empty lists and neither reset method touches them.
     */
    public static ArrayList<Integer> SUBCASTEARR = new ArrayList<>(), CASTEHAVINGSUBCASTE = new ArrayList<>();
    /**
     * All start empty and are left as they are by both reset methods.
     */
    public static String ancestralText = "", annualIncomeText = "", annualToStr = "", citizenship = "", citizenshipText = "", cityText = "",
            country = "", doshamText = "", drinkingText = "", eatingText = "", employedInText = "", gothraLabel = "",
            gothraText = "", indianStateText = "", occupationText = "", physicalStatusText = "", smokingText = "", starText = "",
            subCasteLabel = "", subcasteText = "", usStateText = "";
    /** The partner-preference ranges the screen was opened with (AGE/HEIGHT/INCOME_FROM/TO), and the picked height keys and income indexes. */
    public static int AGE_FROM, AGE_TO, HEIGHT_FROM, HEIGHT_TO, INCOME_FROM, INCOME_TO, heightFrom, heightTo, incomeFromIndex, incomeToIndex;
    /** The occupation groups by key: each group's occupations (id to name). */
    public static java.util.LinkedHashMap<Integer, java.util.LinkedHashMap<String, String>> occupationHash;
    /* ---- mailbox filter sheet: the entries it shows, their groups, and what the member ticked ---- */
    public static ArrayList<ChkBoxArrayClass> mailboxFilters;
    /**
     * Keyed by an int, each value an insertion-ordered map of String to String; it starts null and
     * neither reset method touches it.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> unifiedFilterMap;
    /**
     * Starts null and is not cleared by either reset method.
     */
    public static ArrayList<ChkBoxArrayClass> selectedFilterList;
    /** The row last picked in the single-select search list (refine search inside HomeScreen). */
    public static ArrayClass selectedItem;

    /* ---- the refine-search screen (RefineNewActivity): what the member's saved search holds ---- */
    /** Ids of the saved search; RefineNewActivity copies a list unless it holds -1 (any). */
    public static ArrayList<Integer> casteList, cityList, countryList, educationIdList, educationList, employedInList, gothraList,
            motherTongueList, occupationList, starList, stateList, subcasteList, maritalStatusList;
    /** The same lists as the screen was opened with, to tell whether a refine changed them. */
    public static ArrayList<Integer> CASTE_LIST, COUNTRY_LIST, EDUCATION_ID_LIST, EDUCATION_LIST, EMP_IN_LIST, GOTHRA_LIST,
            MARITAL_STATUS_LIST, MOTHER_TONGUE_LIST, OCCUPATION_LIST, STAR_LIST, STATE_LIST, SUBCASTE_LIST;
    /** Single-choice keys (dosham, have children, religion, suddha jadhagam) and the income range indexes. */
    public static int DOSHAM_VALUE, HAVE_CHILD_VALUE, RELIGION_KEY, SUDDHA_JADHAGAM_KERALA, dosham, haveChildren, suddhaJadhagam, incomeFrom, incomeTo;
    /**
     * These start empty, while the int fields declared with them start at 0.
     */
    public static String incomeFromText = "", incomeToText = "", suddhaJadhagamText = "";
    /** "Don't show" choices (contacted, shortlisted, ignored, viewed) and the profile-type ticks. */
    public static boolean dontShowContacted, dontShowShortlisted, dontShowIgnored, dontShowViewed,
            dontShow1Selected, dontShow2Selected, dontShow3Selected, dontShow4Selected,
            excludeContacted, excludeShortlisted, excludeIgnored, excludeViewed,
            profileType1Selected, profileType2Selected, profileType3Selected, profileType4Selected,
            initialProfileType1, initialProfileType2, initialProfileType4;

    /** The saved search the member ran last (SaveSearchFragment, SavedSearchFarg). */
    public static PaymentConfigs.FilterOption selectedSavedSearch;
}

package request;

import java.util.ArrayList;

/**
 * The partner-preference form the contact filter is filled from: the ids picked in each list
 * (upper-case names, as the server's field names), the texts shown for them (…Str) and the
 * age, height and income ranges. Static, so a screen opened later sees the last picks.
 */
public class SearchFormReq {
    public static ArrayList<Integer> FilterRELIGION = new ArrayList<>(), MOTHERTONGUE = new ArrayList<>(), CASTE = new ArrayList<>(),
            SUBCASTE = new ArrayList<>(), CASTEHAVINGSUBCASTE = new ArrayList<>(), GOTHRA = new ArrayList<>(), STAR = new ArrayList<>(),
            MARITALSTATUS = new ArrayList<>(), PHYSICALSTATUS = new ArrayList<>(), EATINGHABITS = new ArrayList<>(),
            DRINKINGHABITS = new ArrayList<>(), SMOKINGHABITS = new ArrayList<>(), OCCUPATION = new ArrayList<>(),
            EMPLOYEDIN = new ArrayList<>(), MANGLIK = new ArrayList<>(), COUNTRY = new ArrayList<>(), INDIANSTATES = new ArrayList<>(),
            USSTATES = new ArrayList<>(), INDIANCITY = new ArrayList<>(), CITIZENSHIP = new ArrayList<>(), ANCESTRAL = new ArrayList<>();

    public static String religionStr = "", motherTongueStr = "", casteStr = "", subcasteStr = "", starStr = "",
            maritalStatusStr = "", physicalStatusStr = "", eatingHabitsStr = "", drinkingHabitsStr = "",
            smokingHabitsStr = "", occupationStr = "", employedInStr = "", manglikStr = "", countryStr = "",
            indianStateStr = "", usStateStr = "", cityStr = "", citizenshipStr = "", ancestralStr = "",
            annualFromStr = "", annualToStr = "";

    /** Age in years, height as a key of the height list, income as an index of the income list. */
    public static Integer ageFrom = 0, ageTo = 0, heightFrom = 0, heightTo = 0, annualFrom = 0, annualTo = 0;
}

/*
 * Keeps the registration and search-by-id picks as static fields shared process-wide, so one
 * screen writes a choice and a later screen reads it without passing it along. Ints start at 0,
 * Strings and maps at null until assigned, except searchId. The maps are LinkedHashMaps, which
 * keep insertion order, so lists built from them show entries in the order they were put in.
 */
package app.payment;

import java.util.LinkedHashMap;

/**
 * Registration and search-by-id state the screens share: the member's gender, religion, community, mother tongue, birth date and location picks, and the shortlist paging.
 */
public class ShortlistState {

    /**
     * BY_WHOM and byWhom are two distinct String fields, and PrefillData.byWhom is a third,
     * int-typed one; none updates another.
     */
    public static String BY_WHOM;
    public static int age;
    public static String byWhom;
    public static int caste;
    public static int casteId;
    public static String casteText;
    public static int citizenshipId;
    public static int cityId;
    public static int country;
    public static int countryId;
    public static int countryKey;
    /**
     * day, month and year are separate from dobDay, dobMonth and dobYear below; a date written to
     * one trio is not seen through the other.
     */
    public static int day;
    public static int dobDay;
    public static int dobMonth;
    public static int dobYear;
    /**
     * Null until some code assigns a map; callers reading it before that get null, not an empty
     * map.
     */
    public static LinkedHashMap<String, LinkedHashMap<String, String>> educationMap;
    public static String gender;
    public static String gothramText;
    public static String matriId;
    public static String memberGender;
    public static int month;
    public static String motherTongue;
    public static int motherTongueId;
    public static String name;
    public static LinkedHashMap<String, LinkedHashMap<String, String>> occupationMap;
    public static int prefillMotherTongueId;
    public static int prefillReligionId;
    public static int profileCreatedFor;
    public static String profileFor;
    public static int profileForId;
    public static int regStep;
    public static int regSubStep;
    public static String religion;
    public static int religionId;
    public static String requestTag;
    public static int requestType;
    public static int residingState;
    public static LinkedHashMap<String, String> gothraList;
    /**
     * Starts as an empty string rather than null, so string methods on it do not throw before a
     * search id is stored.
     */
    public static String searchId = "";
    public static String searchSs;
    public static String selectedMatriId;
    public static String selectedMotherTongue;
    public static String shortlistCheck;
    public static String shortlistId;
    public static int shortlistLimit;
    public static String shortlistMatriId;
    public static String shortlistStatus;
    public static int siteId;
    /**
     * Paging values are kept as Strings, not ints, so they must be parsed before any arithmetic.
     */
    public static String startIndex;
    public static String startLimit;
    public static int stateId;
    public static int status;
    public static int subCasteId;
    public static String subCasteText;
    public static LinkedHashMap<String, String> subCasteList;
    public static LinkedHashMap<String, String> cityList;
    public static int year;
}

/*
 * Tracks which lookup lists held in preferences need refreshing, and stores the lists that arrive.
 * fetchAndCompareAssetVersion compares five list versions from an AppConfig with the versions
 * stored earlier and keeps the results in static flags. isVersionChanged reads those flags, and
 * makeVertionRequestString reads them together with which list entries have no stored value,
 * building a dash-joined code string in Constants.versionString. Received lists are written by
 * saveNewVersionObjects or saveNewVersionObjectsasJson, and storeVersionData persists the new
 * versions so the next comparison no longer flags them. All state is static, so every caller in
 * the process shares it.
 */
package com.seldenor.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.seldenor.BmAppstate;

import app.json.JsonConverter;
import app.model.AppConfig;
import app.model.AssetBundle;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;

public class VersionControl {
    /**
     * Set only by fetchAndCompareAssetVersion; each is true when the server's version of its list
     * is higher than the stored one, and each is read by isVersionChanged and
     * makeVertionRequestString.
     */
    private static boolean religionVersionFlag = false;
    private static boolean mothertngVersionFlag = false;
    private static boolean casteVersionFlag = false;
    private static boolean altCasteVersionFlag = false;
    private static boolean countryVersionChangeFlag = false;
    /**
     * Versions taken from the last AppConfig passed in; storeVersionData writes these, so it
     * stores zeros if it runs before any fetchAndCompareAssetVersion call.
     */
    private static int newReligiousVersion;
    private static int newMothertongueVersion;
    private static int newCasteVersion;
    private static int newAltCasteVersion;
    private static int newCountryVersion;

    /**
     * Returns true only when a context with a files directory is available and all sixteen list
     * keys below have a stored value; a single absent key makes it false.
     */
    public static boolean CheckAllfileExistance() {

        boolean result = false;

            Context context = BmAppstate.getInstance().getContext();
            if (context != null && BmAppstate.getInstance().getContext().getFilesDir() != null) {
                String filePath = BmAppstate.getInstance().getContext().getFilesDir().getAbsolutePath();
                // The && chain stops at the first absent key, so keys after it are not read.
                if (checkFileExists(filePath, "RELIGIONLIST_array.json") &&
                        checkFileExists(filePath, "MOTHERTONGUELIST_array.json") &&
                        checkFileExists(filePath, "CASTELIST_array.json") &&
                        checkFileExists(filePath, "ALTERNATECASTELIST_array.json") &&
                        checkFileExists(filePath, "COUNTRYLIST_array.json") &&
                        checkFileExists(filePath, "OCCUPATION_array.json") && checkFileExists(filePath, "STATELIST_array.json") && checkFileExists(filePath, "STAR_array.json") &&
                        checkFileExists(filePath, "EDUCATION_array.json") && checkFileExists(filePath, "CURRENCY_array.json") &&
                        checkFileExists(filePath, "CLUSTERING_STATECLUSTER_array.json") && checkFileExists(filePath, "CLUSTERING_CLUSTERNAMES_array.json") &&
                        checkFileExists(filePath, "TOPPROFESSIONS_array.json") && checkFileExists(filePath, "ANNUALINCOME_array.json") &&
                        checkFileExists(filePath, "ANCESTRALORIGIN_array.json") && checkFileExists(filePath, "ANCESTRALMOTHERTONGUE_array.json")
                ) {

                    result = true;

                }
            }


        return result;
    }

    /**
     * Existence is judged by whether PreferenceHelper holds a non-null value under fileName, not
     * by looking for a file on disk.
     */
    private static boolean checkFileExists(String filePath, String fileName) {
        boolean isExists = false;
        String fileData = (String) new PreferenceHelper().getValueOrDefault(fileName, null);
        if (fileData != null) {
            isExists = true;
        }
        return isExists;
    }

    /**
     * Only these five lists carry versions here; every other list is requested by
     * makeVertionRequestString purely because its key has no stored value.
     */
    public static void fetchAndCompareAssetVersion(AppConfig objectConfig, Context context) {
        newReligiousVersion = objectConfig.VERSIONDET.RELIGIONLIST;
        newMothertongueVersion = objectConfig.VERSIONDET.MOTHERTONGUELIST;
        newCasteVersion = objectConfig.VERSIONDET.CASTELIST;
        newAltCasteVersion = objectConfig.VERSIONDET.ALTERNATECASTELIST;
        newCountryVersion = objectConfig.VERSIONDET.COUNTRYLIST;

        // A version never stored reads as -1, so on first run any server version of 0 or more
        // counts as new; for example, stored 3 with server 4 sets the flag, while server 3 leaves
        // it false.
        religionVersionFlag = (newReligiousVersion > (Integer) new PreferenceHelper().getValueOrDefault("ReligionVersion", -1));
        mothertngVersionFlag = (newMothertongueVersion > (Integer) new PreferenceHelper().getValueOrDefault("MotherTongueVersion", -1));
        casteVersionFlag = (newCasteVersion > (Integer) new PreferenceHelper().getValueOrDefault("CasteVersion", -1));
        altCasteVersionFlag = (newAltCasteVersion > (Integer) new PreferenceHelper().getValueOrDefault("AltCasteVersion", -1));
        countryVersionChangeFlag = (newCountryVersion > (Integer) new PreferenceHelper().getValueOrDefault("CountryVersion", -1));

    }

    /**
     * Meaningful only after fetchAndCompareAssetVersion; before that every flag is false and this
     * returns false.
     */
    public static boolean isVersionChanged() {
        return (religionVersionFlag || mothertngVersionFlag || casteVersionFlag || altCasteVersionFlag || countryVersionChangeFlag);
    }

    /**
     * Rebuilds Constants.versionString as list codes joined by '-', adding a code when its list
     * version is newer or its key has no stored value; for example, a newer caste version plus no
     * stored star list gives "3-7". Codes follow the order of the checks, not numeric order, so
     * state (10) comes before education (8).
     */
    public static void makeVertionRequestString() {
        // Cleared first, so a missing context leaves an empty string rather than the previous
        // request.
        Constants.versionString = "";
        Context context = BmAppstate.getInstance().getContext();
        if (context != null && BmAppstate.getInstance().getContext().getFilesDir() != null) {
            String filePath = BmAppstate.getInstance().getContext().getFilesDir().getAbsolutePath();

            if (religionVersionFlag || !checkFileExists(filePath, "RELIGIONLIST_array.json")) {

                Constants.versionString = "1";
            }
            if (mothertngVersionFlag || !checkFileExists(filePath, "MOTHERTONGUELIST_array.json")) {

                // The first code added gets no leading dash; each later one is appended with a '-'
                // before it.
                if (Constants.versionString.equals("")) {

                    Constants.versionString = "2";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-2");

                }
            }
            if (casteVersionFlag || !checkFileExists(filePath, "CASTELIST_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "3";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-3");
                }
            }
            if (altCasteVersionFlag || !checkFileExists(filePath, "ALTERNATECASTELIST_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "4";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-4");
                }
            }
            if (countryVersionChangeFlag || !checkFileExists(filePath, "COUNTRYLIST_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "5";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-5");
                }
            }
            // From here on the lists have no version in AppConfig and are requested only when
            // their key has no stored value.
            if (!checkFileExists(filePath, "OCCUPATION_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "6";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-6");
                }
            }
            if (!checkFileExists(filePath, "STAR_array.json")) {
                if (Constants.versionString.equals("")) {

                    Constants.versionString = "7";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-7");

                }
            }

            if (!checkFileExists(filePath, "STATELIST_array.json")) {
                if (Constants.versionString.equals("")) {

                    Constants.versionString = "10";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-10");

                }
            }
            if (!checkFileExists(filePath, "EDUCATION_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "8";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-8");
                }
            }

            if (!checkFileExists(filePath, "CURRENCY_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "9";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-9");

                }
            }

            if (!checkFileExists(filePath, "CLUSTERING_STATECLUSTER_array.json") && !checkFileExists(filePath, "CLUSTERING_STATECLUSTER_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "11";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-11");

                }
            }

            if (!checkFileExists(filePath, "TOPPROFESSIONS_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "12";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-12");

                }
            }

            // Annual income uses code 75, so with every key empty and no flags set the result is
            // "1-2-3-4-5-6-7-10-8-9-11-12-75".
            if (!checkFileExists(filePath, "ANNUALINCOME_array.json")) {

                if (Constants.versionString.equals("")) {

                    Constants.versionString = "75";
                } else {

                    Constants.versionString = UiUtils.appendTwoStrings(new StringBuilder(), Constants.versionString, "-75");

                }

            }
        }
    }

    /**
     * Serializes each non-null list through writeObject; a null field in the bundle leaves the
     * value already stored under that key untouched.
     */
    public static void saveNewVersionObjects(Context context, AssetBundle bundle) {
        if (bundle.RELIGIONLIST != null) {
            writeObject("RELIGIONLIST_array.json", bundle.RELIGIONLIST);
        }
        if (bundle.MOTHERTONGUELIST != null) {
            writeObject("MOTHERTONGUELIST_array.json", bundle.MOTHERTONGUELIST);
        }
        if (bundle.CASTELIST != null) {
            writeObject("CASTELIST_array.json", bundle.CASTELIST);
        }
        if (bundle.ALTERNATIVECASTELIST != null) {
            writeObject("ALTERNATECASTELIST_array.json", bundle.ALTERNATIVECASTELIST);
        }
        if (bundle.COUNTRYLIST != null) {
            writeObject("COUNTRYLIST_array.json", bundle.COUNTRYLIST);
        }
        // Top country is stored under its own key, which CheckAllfileExistance does not require.
        if (bundle.TOPCOUNTRY != null) {
            writeObject("TOPCOUNTRYLIST_array.json", bundle.TOPCOUNTRY);
        }
        if (bundle.OCCUPATIONLIST != null) {
            writeObject("OCCUPATION_array.json", bundle.OCCUPATIONLIST);
        }
        if (bundle.COMMONSTARLIST != null) {
            writeObject("STAR_array.json", bundle.COMMONSTARLIST);
        }
        if (bundle.INCOMECURRENCYHASH != null) {
            // The currency map is copied into a new LinkedHashMap inside a Currency_Array, so the
            // stored object keeps the received key order and is a separate map from the bundle's.
            Currency_Array currency = new Currency_Array();
            currency.CURRENCY = new LinkedHashMap<>();
            currency.CURRENCY.putAll(bundle.INCOMECURRENCYHASH.CURRENCY);

            writeObject("CURRENCY_array.json", currency);
        }
        if (bundle.EDUCATIONLIST != null) {
            writeObject("EDUCATION_array.json", bundle.EDUCATIONLIST);
        }
        if (bundle.STATELIST != null) {
            writeObject("STATELIST_array.json", bundle.STATELIST);
        }
        if (bundle.ANNUALINCOMEARRAY != null) {
            writeObject("ANNUALINCOME_array.json", bundle.ANNUALINCOMEARRAY);
        }
    }

    /**
     * Unlike saveNewVersionObjects, this stores each list's inner collection as JSON text in the
     * SharedPreferences file named after the package. It also covers state clusters, domains, top
     * professions and the ancestral lists. Null bundle fields are skipped, so their earlier values
     * stay.
     */
    public static void saveNewVersionObjectsasJson(Context context, AssetBundle bundle) {
        JsonConverter gSon = new JsonConverter();
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        if (bundle.RELIGIONLIST != null) {
            String religionJson = gSon.toJson(bundle.RELIGIONLIST.RELIGION);
            editor.putString("RELIGIONLIST_array.json", religionJson);
        }
        if (bundle.MOTHERTONGUELIST != null) {
            String motherTongueJson = gSon.toJson(bundle.MOTHERTONGUELIST.MOTHERTONGUE);
            editor.putString("MOTHERTONGUELIST_array.json", motherTongueJson);
        }
        if (bundle.CASTELIST != null) {
            String casteJson = gSon.toJson(bundle.CASTELIST.CASTESET);
            editor.putString("CASTELIST_array.json", casteJson);
        }
        if (bundle.ALTERNATIVECASTELIST != null) {
            String altCasteJson = gSon.toJson(bundle.ALTERNATIVECASTELIST.ALTCASTE);
            editor.putString("ALTERNATECASTELIST_array.json", altCasteJson);
        }
        if (bundle.COUNTRYLIST != null) {
            String countryJson = gSon.toJson(bundle.COUNTRYLIST.COUNTRY);
            editor.putString("COUNTRYLIST_array.json", countryJson);
        }
        if (bundle.TOPCOUNTRY != null) {
            String topCountryJson = gSon.toJson(bundle.TOPCOUNTRY.TOPCOUNTRY);
            editor.putString("TOPCOUNTRYLIST_array.json", topCountryJson);
        }
        if (bundle.OCCUPATIONLIST != null) {
            String occupationJson = gSon.toJson(bundle.OCCUPATIONLIST.OCCUPATION);
            editor.putString("OCCUPATION_array.json", occupationJson);
        }
        if (bundle.COMMONSTARLIST != null) {
            String startJson = gSon.toJson(bundle.COMMONSTARLIST.STAR);
            editor.putString("STAR_array.json", startJson);
        }

        if (bundle.INCOMECURRENCYHASH != null) {
            Currency_Array currency = new Currency_Array();
            currency.CURRENCY = new LinkedHashMap<>();
            currency.CURRENCY.putAll(bundle.INCOMECURRENCYHASH.CURRENCY);
            String currencyJson = gSon.toJson(currency.CURRENCY);
            editor.putString("CURRENCY_array.json", currencyJson);
        }
        if (bundle.EDUCATIONLIST != null) {
            String educationJson = gSon.toJson(bundle.EDUCATIONLIST.EDUCATION);
            editor.putString("EDUCATION_array.json", educationJson);
        }
        if (bundle.STATELIST != null) {
            String stateJson = gSon.toJson(bundle.STATELIST.STATE);
            editor.putString("STATELIST_array.json", stateJson);
        }
        // State clustering yields two keys, and CheckAllfileExistance requires both.
        if (bundle.STATECLUSTERING != null) {
            String stateclusterJson = gSon.toJson(bundle.STATECLUSTERING.STATECLUSTER);
            editor.putString("CLUSTERING_CLUSTERNAMES_array.json", gSon.toJson(bundle.STATECLUSTERING.CLUSTERNAMES));
            editor.putString("CLUSTERING_STATECLUSTER_array.json", stateclusterJson);
        }
        if (bundle.ANNUALINCOMEARRAY != null) {
            String annualincomeJson = gSon.toJson(bundle.ANNUALINCOMEARRAY.ANNUALINCOME);
            editor.putString("ANNUALINCOME_array.json", annualincomeJson);
        }
        if (bundle.DOMAINMAP != null) {
            String domainJson = gSon.toJson(bundle.DOMAINMAP.DOMAINMAP);
            editor.putString("DOMAIN_array.json", domainJson);
        }
        if (bundle.TOPPROFESSIONSARRAY != null) {
            String topprofessionsJson = gSon.toJson(bundle.TOPPROFESSIONSARRAY.TOPPROFESSIONS);
            editor.putString("TOPPROFESSIONS_array.json", topprofessionsJson);
        }
        if (bundle.ANCESTRAL_MOTHERTONGUE_MAPPING != null) {
            String ancestralmothertngJson = gSon.toJson(bundle.ANCESTRAL_MOTHERTONGUE_MAPPING.ANCESTRAL_MOTHERTONGUE);
            editor.putString("ANCESTRALMOTHERTONGUE_array.json", ancestralmothertngJson);
        }
        if (bundle.ANCESTRALSTATELIST != null) {
            String ancestralstateJson = gSon.toJson(bundle.ANCESTRALSTATELIST.ANCESTRALSTATE);
            editor.putString("ANCESTRALORIGIN_array.json", ancestralstateJson);
        }

        // All puts are committed together by this single apply, which writes to disk
        // asynchronously; nothing is saved if an exception is thrown before this line.
        editor.apply();


    }

    /**
     * Call only after the new lists are saved; once these are stored, the next
     * fetchAndCompareAssetVersion with the same versions sets no flags.
     */
    public static void storeVersionData(Context context) {
        new PreferenceHelper().putValue("ReligionVersion", newReligiousVersion);
        new PreferenceHelper().putValue("MotherTongueVersion", newMothertongueVersion);
        new PreferenceHelper().putValue("CasteVersion", newCasteVersion);
        new PreferenceHelper().putValue("AltCasteVersion", newAltCasteVersion);
        new PreferenceHelper().putValue("CountryVersion", newCountryVersion);
    }

    /**
     * Serializes the object with ObjectOutputStream, Base64-encodes the bytes with DEFAULT flags
     * (which insert line breaks) and stores the text under filename; if the object cannot be
     * serialized, the exception is only logged and nothing is stored.
     */
    private static void writeObject(String filename, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            // flush pushes buffered serialization data into bos before its bytes are read.
            out.flush();
            String value = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            new PreferenceHelper().putValue(filename, value);
        } catch (Exception e) {
            try {
                ExceptionTrack.getInstance().TrackLog(e);
            } catch (Exception e2) {
                ExceptionTrack.getInstance().TrackLog(e2);
            }
        }
    }
}

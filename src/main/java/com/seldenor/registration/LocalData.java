/*
 * Loads the lookup lists used during registration (religions, castes, mother tongues, countries,
 * states, education, occupation, stars, income, currency, clusters and ancestral origins) and
 * returns each one as the entry set of an id-to-label map. Most lists are JSON strings stored in
 * PreferenceHelper under a file-name key and parsed with Gson. The country codes, ancestral
 * origins, mother tongues and countries come from JSON asset files instead, and a Tamil variant is
 * picked when the device locale is "ta". getDynamicArray dispatches on an index constant.
 * DynamicCasteList merges the castes of several selected categories through getCasteSet and
 * mixCasteSet. Every call parses its JSON again, and every failure is logged through the shared
 * ExceptionTrack and yields null.
 */
package com.seldenor.registration;

import android.content.Context;

import app.model.AssetBundle;
import app.model.AncestralOriginData;
import app.model.CountryCodeResponse;
import app.model.CountryListResponse;
import app.model.MotherTongueData;
import app.network.ApiClient;
import app.prefs.PreferenceHelper;

import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LocalData {

    /**
     * Preference keys under which each list's JSON string is stored. ANCESTRIAL,
     * MOTHERTONGUE_ASSETS, COUNTRY_ASSETS and COUNTRYCODE are opened as files from the app's
     * assets instead.
     */
    private static final String DYN_ARRAY_RELIGIONLIST_FILENAME = "RELIGIONLIST_array.json";
    private static final String DYN_ARRAY_CASTELIST_FILENAME = "CASTELIST_array.json";
    private static final String DYN_ARRAY_MOTHERTONGUELIST_FILENAME = "MOTHERTONGUELIST_array.json";
    private static final String DYN_ARRAY_COUNTRYLIST_FILENAME = "COUNTRYLIST_array.json";
    private static final String DYN_ARRAY_DOMAINMAP_FILENAME = "DOMAINMAP.json";
    private static final String DYN_ARRAY_ALTERNATECASTELIST_FILENAME = "ALTERNATECASTELIST_array.json";
    private static final String DYN_ARRAY_COUNTRYCODELIST_FILENAME = "COUNTRYCODE.json";
    private static final String DYN_ARRAY_STARLIST_FILENAME = "STAR_array.json";
    private static final String DYN_ARRAY_TOPCOUNTRYLIST_FILENAME = "TOPCOUNTRYLIST_array.json";
    private static final String DYN_ARRAY_OCCUPATIONLIST_FILENAME = "OCCUPATION_array.json";
    private static final String DYN_ARRAY_EDUCATION_FILENAME = "EDUCATION_array.json";
    private static final String DYN_ARRAY_STATELIST_FILENAME = "STATELIST_array.json";
    private static final String DYN_ARRAY_CURRENCY_FILENAME = "CURRENCY_array.json";
    private static final String ANCESTRIAL_INDEX_FILENAME = "ANCESTRIAL.json";
    private static final String MOTHERTONGUE_ASSETS_FILENAME = "MOTHERTONGUE_ASSETS.json";
    private static final String COUNTRY_ASSETS_FILENAME = "COUNTRY_ASSETS.json";
    /**
     * These two cluster keys are public so other classes can use them; the DYN_ARRAY_CLUSTER_INDEX
     * case reads the same keys.
     */
    public static final String DYN_ARRAY_CLUSTER_STATECLUSTER_FILENAME = "CLUSTERING_STATECLUSTER_array.json";
    public static final String DYN_ARRAY_CLUSTER_CLUSTERNAMES_FILENAME  = "CLUSTERING_CLUSTERNAMES_array.json";
    private static final String DYN_ARRAY_ANNUALINCOME_FILENAME = "ANNUALINCOME_array.json";

    /**
     * Values passed as array_indx to getDynamicArray. They serve as switch case labels, so they
     * must stay distinct; their order and the gaps between them have no effect.
     */
    public static final int DYN_ARRAY_RELIGIONLIST_INDEX = 1;
    public static final int DYN_ARRAY_MOTHERTONGUELIST_INDEX = 2;
    public static final int DYN_ARRAY_CASTELIST_INDEX = 3;
    /**
     * Private, so other classes have no named constant for this list and must pass the raw value
     * to reach its case.
     */
    private static final int DYN_ARRAY_ALTERNATECASTELIST_INDEX = 4;
    public static final int DYN_ARRAY_COUNTRYLIST_INDEX = 5;
    public static final int DYN_ARRAY_COUNTRYCODELIST_INDEX = 6;
    public static final int DYN_ARRAY_STATELIST_INDEX = 7;
    public static final int DYN_ARRAY_EDUCATIONLIST_INDEX = 8;
    public static final int DYN_ARRAY_DOMAINMAP_INDEX = 13;
    public static final int DYN_ARRAY_OCCUPATIONLIST_INDEX = 12;
    public static final int DYN_ARRAY_STARLIST_INDEX = 14;
    public static final int DYN_ARRAY_TOPCOUNTRYLIST_INDEX = 15;
    public static final int DYN_ARRAY_ANNUALINCOME_INDEX = 116;
    public static final int DYN_ARRAY_CURRENCY_INDEX = 111;
    public static final int ANCESTRIAL_INDEX = 112;
    public static final int MOTHERTONGUE_ASSETS_INDEX = 113;
    private static final int COUNTRY_ASSETS_INDEX = 114;
    public static final int DYN_ARRAY_CLUSTER_INDEX = 115;
    public static final int DYN_ARRAY_TOPPROFESSIONLIST_INDEX = 117;
    public static final int DYN_ARRAY_ANCESTRALORIGIN_INDEX =118;
    public static final int DYN_ARRAY_ANCESTRALMOTHERTONGUE_INDEX =119;

    /**
     * Singleton logger shared by every method here; each catch block reports its exception to it.
     */
    private static ExceptionTrack exceptionTrack = ExceptionTrack.getInstance();


    /**
     * Loads the stored caste categories and returns the merged castes for the given gender and
     * selected category ids, or null if loading or merging fails. Profilesele only affects the
     * gender 3 adjustments in GetCasteFromArrayList.
     */
    public static Set DynamicCasteList(int gender,int []profile,Context mContext,int Profilesele) {
        ArrayList<AssetBundle.CasteCategoryData.CasteCategory> CasteCategoryArryList = new ArrayList<AssetBundle.CasteCategoryData.CasteCategory>();
        try {
            PreferenceHelper prefs = new PreferenceHelper();
            // Null if nothing has been saved under this key. Gson turns null input into a null
            // list, so getCasteSet then throws on size() inside the helper's try, and the caller
            // gets null.
            String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_CASTELIST_FILENAME, null);
            Gson converter = new Gson();
            CasteCategoryArryList = converter.fromJson(savedSetJson, new TypeToken<ArrayList<AssetBundle.CasteCategoryData.CasteCategory>>(){}.getType());
        } catch (Exception e) {
            // On a parse failure the list stays the empty one created above, every lookup misses,
            // and the helper returns null.
            exceptionTrack.TrackLog(e);
        }
        return GetCasteFromArrayList(gender,profile,CasteCategoryArryList,mContext,Profilesele);
    }
    /**
     * Looks up the category for each profile id under the key "gender|id" and folds them all into
     * the first category. For example, gender 2 with profile {5, 7} merges the castes of "2|7"
     * into those of "2|5". An empty profile array, or any id with no matching category, throws
     * inside the try, so the method returns null.
     */
    private static Set GetCasteFromArrayList(int gender,int []profile,ArrayList<AssetBundle.CasteCategoryData.CasteCategory> CasteCategoryArryList,Context mContext,int Profilesele) {
        try {
            int ProfLength = profile.length;
            AssetBundle.CasteCategoryData.CasteCategory casteCategoryData;
            // This object is taken straight from the freshly parsed list, so merging and editing
            // below change that list entry itself.
            AssetBundle.CasteCategoryData.CasteCategory mergedCasteCategory = getCasteSet(gender+"|"+profile[0],CasteCategoryArryList);
            // Merge the caste sets of all selected categories into the first one
            for (int i=1;i<ProfLength;i++) {
                casteCategoryData = getCasteSet(gender+"|"+profile[i],CasteCategoryArryList);
                mergedCasteCategory = mixCasteSet(mergedCasteCategory,casteCategoryData);
            }
            // Only gender 3 gets its labels and entries reshaped. For any other gender the merged
            // map is returned as it is.
            if(gender == 3) {
                // Replaces the label of an existing key, which is not a structural change, so the
                // iteration over entrySet can continue. Every label except "Christian - Others"
                // loses that prefix; for example, "Christian - X" becomes "X".
                for (Map.Entry<String, String> casteName : mergedCasteCategory.CASTE.entrySet()) {
                    if(!casteName.getValue().equals("Christian - Others")) {
                        String replaced = casteName.getValue().replace("Christian - ", "");
                        mergedCasteCategory.CASTE.put(casteName.getKey(), replaced);
                    }
                }
                // Key 510 ends up present with this fixed label whichever categories were merged,
                // and key 999 is always dropped.
                mergedCasteCategory.CASTE.put("510", "Malankara Catholic");
                mergedCasteCategory.CASTE.remove("999");
                // Profilesele 1 removes both 519 and 998. Values 2 and 0 keep 998 but give it the
                // label below. Any other value leaves 519 and 998 untouched.
                if(Profilesele == 1){
                    mergedCasteCategory.CASTE.remove("519");
                    mergedCasteCategory.CASTE.remove("998");
                }
                if(Profilesele == 2 || Profilesele ==0){
                    // Removing the key before putting it back moves 998 to the end of the
                    // LinkedHashMap. A plain put would keep its old position and only change the
                    // label.
                    mergedCasteCategory.CASTE.remove("998");
                    mergedCasteCategory.CASTE.put("998","Division no bar");
                }
            }
            // The set is a live view of the merged map, so callers that remove entries change that
            // map.
            return mergedCasteCategory.CASTE.entrySet();
        } catch (Exception e) {
            exceptionTrack.TrackLog(e);

        }
        // Reached only after an exception has been logged.
        return null;
    }
    /**
     * Returns every stored religion id prefixed with "1|", in stored order; for example, ids "4"
     * and "9" give {"1|4", "1|9"}. This is the same "prefix|id" form that getCasteSet matches on.
     * The array stays empty if nothing is parsed.
     */
    private static String[] getAllReligion(Context mContext) {
        Map<String, String> religionlist;
        Set religionlistdetails =null;
        String [] ReligionLists =new String[]{};
        try {
            PreferenceHelper prefs = new PreferenceHelper();
            String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_RELIGIONLIST_FILENAME, null);
            Gson converter = new Gson();

            religionlist = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            religionlistdetails = religionlist.entrySet();
            ReligionLists = new String[religionlistdetails.size()];
        } catch (Exception e) {
            exceptionTrack.TrackLog(e);
        }
        int i =0;
        for (Object religionlistdetail : religionlistdetails) {
            Map.Entry me = (Map.Entry) religionlistdetail;
            ReligionLists[i++] = "1|"+me.getKey();
        }
        return ReligionLists;

    }

    /**
     * Linear scan that returns the first category whose CATEGORY equals the key exactly, or null
     * if none does. Every caller reads .CASTE on the result inside a try, so a miss becomes a
     * logged exception.
     */
    private static AssetBundle.CasteCategoryData.CasteCategory getCasteSet(String religioncaste,ArrayList<AssetBundle.CasteCategoryData.CasteCategory> CasteCategoryArryList) {
        for (int i=0;i<CasteCategoryArryList.size();i++) {
            if (CasteCategoryArryList.get(i).CATEGORY.equals(religioncaste)) {
                return CasteCategoryArryList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the entry set for the list named by array_indx. The parameter id is used only by the
     * caste, state and cluster cases, and isforAllowsubcaste only by the religion and caste cases.
     * Each case parses into a new map, so changes a caller makes to the returned set are not kept
     * between calls.
     */
    public static Set getDynamicArray(Context mContext,int array_indx,String id,boolean isforAllowsubcaste)
    {
        // Stays null for an index with no case, for an id that selects nothing, or when a case
        // throws.
        Set SetObject = null;
        switch(array_indx) {
            case DYN_ARRAY_RELIGIONLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_RELIGIONLIST_FILENAME, null);
                    Gson converter = new Gson();
                    // Parsing into a LinkedHashMap keeps the entries in the order the JSON lists
                    // them.
                    LinkedHashMap<String, String> religionlist = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String, String>>(){}.getType());
                    // With the flag set, 25 and 27 are removed as well. The four removals below
                    // happen on every call, and removing an absent key is a no-op.
                    if(isforAllowsubcaste)
                    {
                        religionlist.remove("25");
                        religionlist.remove("27");
                    }
                    religionlist.remove("26");
                    religionlist.remove("12");
                    religionlist.remove("13");
                    religionlist.remove("14");
                    // When "3" already exists this only replaces its label and keeps its position;
                    // otherwise it appends a new entry at the end.
                    if(Constants.getcurrentlocaleofdevice(1).equals("en"))
                        religionlist.put("3","Christian");
                    SetObject = religionlist.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_MOTHERTONGUELIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_MOTHERTONGUELIST_FILENAME, null);
                    Gson converter = new Gson();
                    LinkedHashMap<String,LinkedHashMap<String,String>> mothertonguelist = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                    SetObject = mothertonguelist.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_CASTELIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_CASTELIST_FILENAME, null);
                    Gson converter = new Gson();
                    ArrayList<AssetBundle.CasteCategoryData.CasteCategory> casteList = converter.fromJson(savedSetJson, new TypeToken<ArrayList<AssetBundle.CasteCategoryData.CasteCategory>>(){}.getType());
                    // The id "1|0" gets its own handling: no label rewriting, and 1000 and 998 are
                    // removed only when the flag is set.
                    if(id.equals("1|0"))
                    {
                        LinkedHashMap<String,String> othercaste = getCasteSet(id,casteList).CASTE;
                        if(isforAllowsubcaste) {
                            othercaste.remove("1000");
                            othercaste.remove("998");
                        }
                        SetObject = othercaste.entrySet();
                    }
                    else {
                        LinkedHashMap<String, String> caste = getCasteSet(id, casteList).CASTE;
                        // This uses contains, not startsWith, so any id with "3|" anywhere in it,
                        // such as "13|2", takes this branch.
                        if(id.contains("3|"))
                        {
                            // The same prefix stripping as in GetCasteFromArrayList. Replacing the
                            // labels of existing keys is safe while iterating.
                            for (Map.Entry<String, String> casteName : caste.entrySet()) {
                                if(!casteName.getValue().equals("Christian - Others")) {
                                    String replaced = casteName.getValue().replace("Christian - ", "");
                                    caste.put(casteName.getKey(), replaced);
                                }

                            }
                            // With the flag set, 1000 and 519 are dropped and 510 is given a fixed
                            // label. 998 and 999 are removed in every case.
                            if(isforAllowsubcaste) {
                                caste.remove("1000");
                                caste.remove("519");
                                caste.put("510", "Malankara Catholic");
                            }
                            caste.remove("998");
                            caste.remove("999");
                            SetObject = caste.entrySet();
                        }
                        else {
                            // All other categories keep their labels and lose only 998.
                            caste.remove("998");
                            SetObject = caste.entrySet();
                        }
                    }
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_ALTERNATECASTELIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_ALTERNATECASTELIST_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,String> AlternatecastelistList = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = AlternatecastelistList.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_COUNTRYLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_COUNTRYLIST_FILENAME, null);
                    Gson converter = new Gson();
                    // Nested map of group key to inner id-to-label map. The set returned holds the
                    // groups, not single countries.
                    Map<String,LinkedHashMap<String,String>> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_COUNTRYCODELIST_INDEX:
                try {
                    // Read from the bundled assets through the application context, not from
                    // preferences, and parsed with the Gson that ApiClient builds.
                    InputStream stream = mContext.getApplicationContext().getAssets().open(DYN_ARRAY_COUNTRYCODELIST_FILENAME);
                    InputStreamReader reader = new InputStreamReader(stream);
                    CountryCodeResponse header = ApiClient.getInstance().createGson().fromJson(reader, CountryCodeResponse.class);
                    // Only the exact locale "ta" selects the Tamil map; any other locale gets the
                    // default map.
                    if(Constants.getcurrentlocaleofdevice(1).equals("ta")) {
                        SetObject = header.COUNTRYCODETM.entrySet();
                    }else{
                        SetObject = header.COUNTRYCODE.entrySet();
                    }
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_STATELIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_STATELIST_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,LinkedHashMap<String,String>> stateList = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());

                    // The stored JSON holds one state map per list key. The lookup below picks the
                    // map whose key matches elementId.
                    Set setobj = stateList.entrySet();
                    Iterator setobjiterator = setobj.iterator();

                    // Map the country id to the key of its state list
                    String elementId = id;

                    // A non-numeric id makes parseInt throw, so the catch logs it and the result
                    // stays null.
                    if (Integer.parseInt(id) == 222) {
                        elementId = "USSTATELIST";

                    } else if (Integer.parseInt(id) == 98) {
                        elementId = "INDIASTATELIST";

                    } else if (Integer.parseInt(id) == 195) {
                        elementId = "SLKSTATELIST";

                    } else if (Integer.parseInt(id) == 13) {
                        elementId = "AUSSTATELIST";

                    } else if (Integer.parseInt(id) == 39) {
                        elementId = "CANSTATELIST";

                    } else if (Integer.parseInt(id) == 221) {
                        elementId = "UKSTATELIST";

                    } else if (Integer.parseInt(id) == 80) {
                        elementId = "GERSTATELIST";

                    } else if (Integer.parseInt(id) == 220) {
                        elementId = "UAESTATELIST";

                    } else if (Integer.parseInt(id) == 161) {
                        elementId = "OMNSTATELIST";

                    } else if (Integer.parseInt(id) == 17) {
                        elementId = "BHRSTATELIST";

                    } else if (Integer.parseInt(id) == 18) {
                        elementId = "BANSTATELIST";

                    } else if (Integer.parseInt(id) == 173) {
                        elementId = "QATSTATELIST";

                    } else if (Integer.parseInt(id) == 129) {
                        elementId = "MALSTATELIST";

                    } else if (Integer.parseInt(id) == 114) {
                        elementId = "KUWSTATELIST";

                    } else if (Integer.parseInt(id) == 185) {
                        elementId = "SDASTATELIST";

                    } else if (Integer.parseInt(id) == 189) {
                        elementId = "SINSTATELIST";
                    }

                    // Leaves SetObject null when no key equals elementId.
                    while (setobjiterator.hasNext()) {
                        Map.Entry me = (Map.Entry) setobjiterator.next();
                        if (me.getKey().toString().equals(elementId)) {
                            // Gson builds LinkedHashMap values for this TypeToken, and
                            // LinkedHashMap extends HashMap, so this cast holds.
                            HashMap<String, String> stateMap = (HashMap) me.getValue();
                            SetObject = stateMap.entrySet();
                        }
                    }
                }

                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_EDUCATIONLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_EDUCATION_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,LinkedHashMap<String,String>> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_OCCUPATIONLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_OCCUPATIONLIST_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,LinkedHashMap<String,String>> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_DOMAINMAP_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    // Reads the literal key "DOMAIN_array.json" rather than
                    // DYN_ARRAY_DOMAINMAP_FILENAME.
                    String SavedJson = (String) prefs.getValueOrDefault("DOMAIN_array.json", null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_STARLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_STARLIST_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_TOPCOUNTRYLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_TOPCOUNTRYLIST_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_ANNUALINCOME_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_ANNUALINCOME_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    // This case also prints the stack trace before logging it.
                    e.printStackTrace();
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_CURRENCY_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault(DYN_ARRAY_CURRENCY_FILENAME, null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case ANCESTRIAL_INDEX:
                try {
                    InputStream stream = mContext.getApplicationContext().getAssets().open(ANCESTRIAL_INDEX_FILENAME);
                    InputStreamReader reader = new InputStreamReader(stream);
                    AncestralOriginData header = ApiClient.getInstance().createGson().fromJson(reader, AncestralOriginData.class);

                    if(Constants.getcurrentlocaleofdevice(1).equals("ta")) {
                        SetObject = header.ANCESTRIALORGINTM.entrySet();
                    }else{
                        SetObject = header.ANCESTRIALORGIN.entrySet();
                    }

                }catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_ANCESTRALORIGIN_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    // Read through a literal preference key, like the domain, mother-tongue and
                    // profession cases.
                    String SavedJson = (String) prefs.getValueOrDefault("ANCESTRALORIGIN_array.json", null);
                    Gson converter = new Gson();
                    Map<String,String> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
            case DYN_ARRAY_ANCESTRALMOTHERTONGUE_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault("ANCESTRALMOTHERTONGUE_array.json", null);
                    Gson converter = new Gson();
                    // The stored JSON here is a plain array of labels, not a map.
                    ArrayList<String> motherTongueArr = converter.fromJson(SavedJson, new TypeToken<ArrayList<String>>(){}.getType());

                    // Key each entry by its position in the list
                    Map<String,String> dataEntrySet = new LinkedHashMap<>();
                    for(int i=0;i<motherTongueArr.size();i++){
                        dataEntrySet.put(i+"",motherTongueArr.get(i));
                    }
                    SetObject = dataEntrySet.entrySet();
                }catch (Exception e){
                    exceptionTrack.TrackLog(e);
                    e.printStackTrace();
                }
                break;
            case MOTHERTONGUE_ASSETS_INDEX:
                try {

                    InputStream stream = mContext.getApplicationContext().getAssets().open(MOTHERTONGUE_ASSETS_FILENAME);
                    InputStreamReader reader = new InputStreamReader(stream);
                    MotherTongueData header = ApiClient.getInstance().createGson().fromJson(reader, MotherTongueData.class);

                    if(Constants.getcurrentlocaleofdevice(1).equals("ta")) {
                        SetObject = header.MOTHERTONGUETM.entrySet();
                    }else{
                        SetObject = header.MOTHERTONGUE.entrySet();
                    }

                }
                catch (Exception e)
                {
                    exceptionTrack.TrackLog(e);
                }
                break;
            case COUNTRY_ASSETS_INDEX:
                try {

                    InputStream stream = mContext.getApplicationContext().getAssets().open(COUNTRY_ASSETS_FILENAME);
                    InputStreamReader reader = new InputStreamReader(stream);
                    CountryListResponse header = ApiClient.getInstance().createGson().fromJson(reader, CountryListResponse.class);
                    if(Constants.getcurrentlocaleofdevice(1).equals("ta")) {
                        SetObject = header.COUNTRYTM.entrySet();
                    }else{
                        SetObject = header.COUNTRY.entrySet();
                    }
                }
                catch (Exception e)
                {
                    exceptionTrack.TrackLog(e);

                }
                break;
            case DYN_ARRAY_CLUSTER_INDEX:
                try {
                    // The id chooses the data: 1001 gives the nested state-cluster map, 1002 gives
                    // the flat cluster-name map, and any other number leaves the result null. The
                    // outer catch handles a non-numeric id.
                    if(Integer.parseInt(id) == 1001 )
                    {
                        try {
                            PreferenceHelper prefs = new PreferenceHelper();
                            String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_CLUSTER_STATECLUSTER_FILENAME, null);
                            Gson converter = new Gson();
                            Map<String,LinkedHashMap<String,String>> clusternames = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                            SetObject = clusternames.entrySet();

                        }
                        catch (Exception e) {
                            exceptionTrack.TrackLog(e);
                        }
                    }
                    if(Integer.parseInt(id) == 1002)
                    {
                        try {
                            PreferenceHelper prefs = new PreferenceHelper();
                            String savedSetJson = (String) prefs.getValueOrDefault(DYN_ARRAY_CLUSTER_CLUSTERNAMES_FILENAME, null);
                            Gson converter = new Gson();
                            Map<String, String> clusternames = converter.fromJson(savedSetJson, new TypeToken<LinkedHashMap<String,String>>(){}.getType());
                            SetObject = clusternames.entrySet();
                        }
                        catch (Exception e) {
                            exceptionTrack.TrackLog(e);
                        }
                    }
                }
                catch (Exception e)
                {
                    exceptionTrack.TrackLog(e);
                }
                break;
            // Nested group-to-map structure like the education and occupation lists, read from the
            // literal key "TOPPROFESSIONS_array.json".
            case DYN_ARRAY_TOPPROFESSIONLIST_INDEX:
                try {
                    PreferenceHelper prefs = new PreferenceHelper();
                    String SavedJson = (String) prefs.getValueOrDefault("TOPPROFESSIONS_array.json", null);
                    Gson converter = new Gson();
                    Map<String,LinkedHashMap<String,String>> dataEntrySet = converter.fromJson(SavedJson, new TypeToken<LinkedHashMap<String,LinkedHashMap<String,String>>>(){}.getType());
                    SetObject = dataEntrySet.entrySet();
                }
                catch (Exception e){
                    exceptionTrack.TrackLog(e);
                }
                break;
        }
        return SetObject;
    }

    /**
     * Copies every caste of added into target and returns target itself. Where both have a key,
     * added's label wins. A null added throws, which ends the caller's merge with null.
     */
    private static AssetBundle.CasteCategoryData.CasteCategory mixCasteSet(AssetBundle.CasteCategoryData.CasteCategory target, AssetBundle.CasteCategoryData.CasteCategory added) {
        target.CASTE.putAll(added.CASTE);
        return target;
    }

}

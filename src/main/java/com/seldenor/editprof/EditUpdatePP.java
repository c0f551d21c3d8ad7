/*
 * Merges edited partner-preference values into the stored matches URL, which is a "^"-separated
 * list of KEY=value pairs. Callers fill an instance through its setters and then call
 * onEditUpdatePP. That method keeps every key and replaces its value with the matching field when
 * that field is set; otherwise the old value stays. Many branches also copy the value into
 * AppState, into SearchFilterState for age and height, and into the "RememberPassword"
 * preferences. The rebuilt string becomes AppState.memberNodePPUrl and is also saved under
 * "NodeMatchesPPUrl".
 */
package com.seldenor.editprof;

import com.seldenor.AppState;

import java.util.ArrayList;

import app.payment.SearchFilterState;

import app.prefs.PreferenceHelper;

/**
 * Each field has an unset marker that onEditUpdatePP tests before using it. Strings are unset when
 * null or empty, and ages and heights when 0. Religion, physical status and HaveChildren use -1.
 * Incomes use -999, so an income of 0 can still be written. Fields keep their values between
 * calls, and onEditUpdatePP can itself overwrite ppState and ppCitizenship.
 */
public class EditUpdatePP {
    private String ppcity;
    private String ppSubCaste;
    private String ppMartialStatus;
    private String ppgothra;
    private int ppStAge;
    private int ppEndAge;
    private int ppReligion = -1;
    private String ppMotherTongue;
    private String ppCaste;
    private String ppdosham;
    private String ppEatingHabbits;
    private String ppSmokingHabbits;
    private String ppDrinkingHabbits;
    private int ppStHeight;
    private int ppEndHeight;
    private String ppStar;
    private String ppCitizenship;
    private String ppCountry;
    /**
     * Because this default is "0" and not empty, the OCCUPATION value becomes "0" under the strict
     * occupation preference even if setPpOccupationId was never called.
     */
    private String ppOccupationId = "0";
    private String ppEducationId;
    private String ppState;
    private String ppEmployedIn;
    private int ppstincome = -999;
    private int ppendincome = -999;
    private String ppAncestral;
    private int physicalStatus = -1;
    private int HaveChildren = -1;

    /**
     * Multi-valued strings like this one are expected as "~"-separated integer codes such as
     * "3~7". onEditUpdatePP parses each piece with Integer.parseInt and does not trim it, so a
     * space or other text throws NumberFormatException.
     */
    public void setPpOccupationId(String values) {
        ppOccupationId = values;
    }

    public void setPpCitizenship(String values) {
        ppCitizenship = values;
    }

    public void setppEmployedIn(String values) {
        ppEmployedIn = values;
    }

    public void setppEducationId(String values) {
        ppEducationId = values;
    }

    public void setppCountry(String values) {
        ppCountry = values;
    }

    public void setppAncestral(String values) {
        ppAncestral = values;
    }

    public void setppState(String values) {
        ppState = values;
    }

    public void setppStAge(int values) {
        ppStAge = values;
    }

    public void setppStartIncome(int values) {
        ppstincome = values;
    }

    public void setppEndIncome(int values) {
        ppendincome = values;
    }

    public void setppEndAge(int values) {
        ppEndAge = values;
    }
    /**
     * onEditUpdatePP matches this value to its key ignoring case, unlike every other key, which is
     * compared exactly.
     */
    public void setppHaveChildren(int values) {HaveChildren = values;}

    public void setppReligion(int values) {
        ppReligion = values;
    }

    public void setppMartialStatus(String values) {
        ppMartialStatus = values;
    }

    public void setppSubCaste(String values) {
        ppSubCaste = values;
    }

    public void setPpgothra(String values) {
        ppgothra = values;
    }

    public void setppStHeight(int values) {
        ppStHeight = values;
    }

    public void setppEndHeight(int values) {
        ppEndHeight = values;
    }

    public void setppMotherTongue(String values) {
        ppMotherTongue = values;
    }

    public void setppCaste(String values) {
        ppCaste = values;
    }

    public void setPpdosham(String values) {
        ppdosham = values;
    }

    public void setPpEatingHabbit(String values) {
        ppEatingHabbits = values;
    }

    public void setPpSmokingHabbit(String values) {
        ppSmokingHabbits = values;
    }

    public void setPpDrinkingHabbit(String values) {
        ppDrinkingHabbits = values;
    }

    public void setppPhyStatus(int values) {
        physicalStatus = values;
    }

    public void setppCity(String values) {
        ppcity = values;
    }

    public void setPpStar(String values) {
        ppStar = values;
    }

    /**
     * Flattens a sub-caste string into one list of integers. When "!" is present, the string holds
     * groups joined by "$$", each written "caste!sub~sub", and every group adds its caste code
     * followed by its sub-caste codes. So "16!121$$17!323~435~436" gives [16, 121, 17, 323, 435,
     * 436]. Without "!" the string is a plain "~" list whose pieces are trimmed, so "5~ 7" gives
     * [5, 7].
     */
    private ArrayList<Integer> covertSubcastestringtoArray(String occupationAfterConversion) {
        ArrayList<Integer> itemSubCaste = new ArrayList<>();
        // Parse and index failures are caught and printed. The returned list then holds only the
        // codes added before the failure: "16!" yields [16], because nothing follows "!" and
        // arrayCastes[1] does not exist.
        try {
            if(occupationAfterConversion.contains("!")) {
                //occupationAfterConversion => 16!121$$17!323~435~436
                String[] valueIndexPCastes = occupationAfterConversion.split("\\$\\$");//16!121
                if (valueIndexPCastes.length > 0) {
                    for (String valueIndexMainCaste : valueIndexPCastes) {
                        //valueIndexMainCaste => 16!121
                        String[] arrayCastes = valueIndexMainCaste.split("!");
                        itemSubCaste.add(Integer.parseInt(arrayCastes[0]));
                        String[] arraySubCaste = arrayCastes[1].split("~");
                        for (String aValue : arraySubCaste) {
                            itemSubCaste.add(Integer.parseInt(aValue));
                        }
                    }
                } else {
                    String[] arrayCastes = occupationAfterConversion.split("!");
                    itemSubCaste.add(Integer.parseInt(arrayCastes[0]));
                    String[] arraySubCaste = arrayCastes[1].split("~");
                    for (String aValue : arraySubCaste) {
                        itemSubCaste.add(Integer.parseInt(aValue));
                    }
                }
            } else {
                String[] arraysubcastes = occupationAfterConversion.split("~");
                for (String arraysubcaste : arraysubcastes) {
                    itemSubCaste.add(Integer.parseInt(arraysubcaste.trim()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemSubCaste;
    }

    /**
     * Rebuilds the URL pair by pair. Given "AGESTART=18^AGEEND=30^CITY=5" with only ppStAge set to
     * 21, the result is "AGESTART=21^AGEEND=30^CITY=5". A key that no branch handles, or whose
     * field is unset, falls to the last branch and keeps its old value.
     */
    public void onEditUpdatePP() {
        StringBuilder strStringBufferUrl = new StringBuilder();
        // Member_PP_Url keeps the string as it was read before editing. The rebuilt string goes
        // only to memberNodePPUrl at the end.
        AppState.getInstance().Member_PP_Url = AppState.getInstance().getMemberNodePPUrl();
        String[] recvValue = AppState.getInstance().Member_PP_Url.split("\\^");
        // The delimiter is empty for the first pair and becomes "^" after it, so separators appear
        // only between pairs.
        String strDelimiter = "";
        for (String aRecvValue : recvValue) {
            strStringBufferUrl.append(strDelimiter);
            // split drops trailing empty strings. So "KEY=" gives one element and is written back
            // as "KEY=", and "KEY=a=b" keeps only "a". A segment made only of "=" gives no
            // elements and adds nothing beyond the separator already appended.
            String[] arraKeyValuePair = aRecvValue.split("=");
            if (arraKeyValuePair.length > 0) {
                strStringBufferUrl.append(arraKeyValuePair[0]).append("=");
                // Age 0 means unset. The value is written to AppState, to SearchFilterState.ageFrom
                // and to the URL in one chained assignment, then saved.
                if (arraKeyValuePair[0].equals("AGESTART") && ppStAge != 0) {
                    strStringBufferUrl.append(AppState.getInstance().Member_PP_AgeFrom = SearchFilterState.ageFrom = ppStAge);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPAgeFrom", AppState.getInstance().Member_PP_AgeFrom);
                } else if (arraKeyValuePair[0].equals("PHYSICALSTATUS") && physicalStatus >= 0) {
                    strStringBufferUrl.append(physicalStatus);
                } else if (arraKeyValuePair[0].equals("OCCUPATION") && ((Integer) new PreferenceHelper().getValueOrDefault("OCCUPATIONSTRICTFILTER", 0) == 1)
                        && ppOccupationId!=null && !ppOccupationId.isEmpty()) {
                    // This branch runs only when the stored OCCUPATIONSTRICTFILTER preference
                    // equals 1; otherwise OCCUPATION keeps its old value. Here and in the other
                    // list branches, a non-numeric piece throws NumberFormatException out of the
                    // method. That leaves AppState and the preferences partly updated and
                    // memberNodePPUrl unchanged.
                    String[] arrayOccupation = ppOccupationId.split("~");
                    ArrayList<Integer> intOcupationArray = new ArrayList<>();
                    for (String aArrayOccupation : arrayOccupation)
                        intOcupationArray.add(Integer.parseInt(aArrayOccupation));
                    // AppState receives the parsed list, while the URL and the saved preference
                    // receive the raw "~" string.
                    AppState.getInstance().Member_PP_occupation = intOcupationArray;
                    strStringBufferUrl.append(ppOccupationId);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPOccupation", ppOccupationId);
                } else if (arraKeyValuePair[0].equalsIgnoreCase("HaveChildren") && HaveChildren >= 0) {
                    strStringBufferUrl.append(HaveChildren);
                } else if (arraKeyValuePair[0].equals("STAR") && ppStar != null && !ppStar.isEmpty()) {
                    strStringBufferUrl.append(ppStar);
                } else if (arraKeyValuePair[0].equals("CITY") && ppcity != null && !ppcity.isEmpty()) {
                    strStringBufferUrl.append(ppcity);
                } else if (arraKeyValuePair[0].equals("INCOMESTART") && ppstincome != -999) {
                    // Because -999 marks unset, a start income of 0 is still written.
                    strStringBufferUrl.append(ppstincome);
                } else if (arraKeyValuePair[0].equals("INCOMEEND") && ppendincome != -999) {
                    strStringBufferUrl.append(ppendincome);
                } else if (arraKeyValuePair[0].equals("MANGLIK") && ppdosham != null && !ppdosham.isEmpty()) {
                    strStringBufferUrl.append(ppdosham);
                } else if (arraKeyValuePair[0].equals("GOTHRA") && ppgothra != null && !ppgothra.isEmpty()) {
                    strStringBufferUrl.append(ppgothra);
                } else if (arraKeyValuePair[0].equals("EATINGHABITS") && ppEatingHabbits != null && !ppEatingHabbits.isEmpty()) {
                    strStringBufferUrl.append(ppEatingHabbits);
                } else if (arraKeyValuePair[0].equals("SMOKING") && ppSmokingHabbits != null && !ppSmokingHabbits.isEmpty()) {
                    strStringBufferUrl.append(ppSmokingHabbits);
                } else if (arraKeyValuePair[0].equals("DRINKING") && ppDrinkingHabbits != null && !ppDrinkingHabbits.isEmpty()) {
                    strStringBufferUrl.append(ppDrinkingHabbits);
                } else if (arraKeyValuePair[0].equals("AGEEND") && ppEndAge != 0) {
                    // AGEEND writes SearchFilterState.ageTo, as HEIGHTEND writes heightTo.
                    strStringBufferUrl.append(AppState.getInstance().Member_PP_AgeTo = SearchFilterState.ageTo = ppEndAge);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPAgeTo", AppState.getInstance().Member_PP_AgeTo);
                } else if (arraKeyValuePair[0].equals("HEIGHTSTART") && ppStHeight != 0) {
                    // Heights follow the age pattern: 0 means unset, and one chained assignment
                    // feeds AppState, SearchFilterState and the URL before the value is saved.
                    strStringBufferUrl.append(AppState.getInstance().Member_PP_HeightFrom = SearchFilterState.heightFrom = ppStHeight);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPHeightFrom", AppState.getInstance().Member_PP_HeightFrom);
                } else if (arraKeyValuePair[0].equals("HEIGHTEND") && ppEndHeight != 0) {
                    strStringBufferUrl.append(AppState.getInstance().Member_PP_HeightTo = SearchFilterState.heightTo = ppEndHeight);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPHeightTo", AppState.getInstance().Member_PP_HeightTo);
                } else if (arraKeyValuePair[0].equals("MARITALSTATUS") && ppMartialStatus != null && !ppMartialStatus.isEmpty()) {
                    String[] arraySubCaste = ppMartialStatus.split("~");
                    // Marital status is stored in AppState as an int[], whereas the other
                    // multi-valued branches store an ArrayList<Integer>.
                    int[] test = new int[arraySubCaste.length];
                    for (int i = 0; i < arraySubCaste.length; i++) {
                        test[i] = Integer.parseInt(arraySubCaste[i]);
                    }
                    AppState.getInstance().Member_PP_MaritalStatus = test;
                    strStringBufferUrl.append(ppMartialStatus);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPMaritalStattus", ppMartialStatus);
                } else if (arraKeyValuePair[0].equals("RELIGION") && ppReligion >= 0) {
                    // The >= 0 test lets a religion code of 0 be written; only the default -1 is
                    // skipped.
                    strStringBufferUrl.append(AppState.getInstance().Member_PP_Religion = ppReligion);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPReligion", AppState.getInstance().Member_PP_Religion);
                } else if (arraKeyValuePair[0].equals("MOTHERTONGUE") && ppMotherTongue != null && !ppMotherTongue.isEmpty()) {
                    String[] arraySubCaste = ppMotherTongue.split("~");
                    ArrayList<Integer> intSubcasteArray = new ArrayList<>();
                    for (String aArrayoccupationId : arraySubCaste)
                        intSubcasteArray.add(Integer.parseInt(aArrayoccupationId));
                    AppState.getInstance().Member_PP_MotherTongue = intSubcasteArray;
                    strStringBufferUrl.append(ppMotherTongue);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPMotherTongue", ppMotherTongue);
                } else if (arraKeyValuePair[0].equals("CASTE") && ppCaste != null && !ppCaste.isEmpty()) {
                    String[] arraySubCaste = ppCaste.split("~");
                    ArrayList<Integer> intSubcasteArray = new ArrayList<>();
                    for (String aArraySubcaste : arraySubCaste)
                        intSubcasteArray.add(Integer.parseInt(aArraySubcaste));
                    AppState.getInstance().Member_PP_Caste = intSubcasteArray;
                    strStringBufferUrl.append(ppCaste);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPCaste", ppCaste);
                }
                else if (arraKeyValuePair[0].equals("SUBCASTE") && ppSubCaste != null && !ppSubCaste.isEmpty()) {
                    // Unlike the flat lists nearby, the sub-caste string can carry caste groups,
                    // so the helper flattens it. Caste and sub-caste codes end up together in one
                    // list.
                    AppState.getInstance().Member_PP_Subcaste = covertSubcastestringtoArray(ppSubCaste);
                    strStringBufferUrl.append(ppSubCaste);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPSubCaste", ppSubCaste);
                } else if (arraKeyValuePair[0].equals("COUNTRY") && ppCountry != null && !ppCountry.isEmpty()) {
                    String[] arrayCountry = ppCountry.split("~");
                    ArrayList<Integer> intCountryArray = new ArrayList<>();
                    for (String aArrayCountry : arrayCountry)
                        intCountryArray.add(Integer.parseInt(aArrayCountry));
                    AppState.getInstance().Member_PP_country = intCountryArray;
                    strStringBufferUrl.append(ppCountry);

                    // These resets act on this URL only if the STATE and CITIZENSHIP pairs come
                    // after COUNTRY, and they remain in the fields for later calls. A single
                    // country code of 0 forces state to "0", and a single 0 or 98 forces
                    // citizenship to "0". A list of several countries leaves both fields alone.
                    if ((intCountryArray.size() == 1 && intCountryArray.get(0) == 0)) {
                        ppState = "0";
                    }


                    if ((intCountryArray.size() == 1 && (intCountryArray.get(0) == 0 || intCountryArray.get(0) == 98)))
                        ppCitizenship = "0";


                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPCountry", ppCountry);
                } else if (arraKeyValuePair[0].equals("CITIZENSHIP") && ppCitizenship != null && !ppCitizenship.isEmpty()) {
                    // Citizenship goes only into the URL; nothing is written to AppState or the
                    // preferences for it.
                    strStringBufferUrl.append(ppCitizenship);
                } else if (arraKeyValuePair[0].equals("EDUCATIONID") && ppEducationId != null && !ppEducationId.isEmpty()) {
                    String[] arrayEducation = ppEducationId.split("~");
                    ArrayList<Integer> intEducationArray = new ArrayList<>();
                    for (String aArrayEducation : arrayEducation)
                        intEducationArray.add(Integer.parseInt(aArrayEducation));
                    AppState.getInstance().Member_PP_education_id = intEducationArray;
                    strStringBufferUrl.append(ppEducationId);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPEducationId", ppEducationId);
                } else if ((arraKeyValuePair[0].equals("EMPLOYEDIN") || arraKeyValuePair[0].equals("EMPLOYIN")) && ppEmployedIn != null && !ppEmployedIn.isEmpty()) {
                    // Either key spelling matches here, and the final replace rewrites EMPLOYEDIN
                    // to EMPLOYIN in the output either way.
                    String[] arrayEmployeedIn = ppEmployedIn.split("~");
                    ArrayList<Integer> intEmployeedInArray = new ArrayList<>();
                    for (String aArrayEmployeedIn : arrayEmployeedIn)
                        intEmployeedInArray.add(Integer.parseInt(aArrayEmployeedIn));
                    AppState.getInstance().Member_PP_employdIn = intEmployeedInArray;
                    strStringBufferUrl.append(ppEmployedIn);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPEmployedIn", ppEmployedIn);
                } else if (arraKeyValuePair[0].equals("STATE") && ppState != null) {
                    // STATE and ANCESTRALSTATE test only for null. An empty string therefore
                    // reaches parseInt and throws NumberFormatException out of the method.
                    String[] arrayState = ppState.split("~");
                    ArrayList<Integer> intStateArray = new ArrayList<>();
                    for (String aArrayState : arrayState)
                        intStateArray.add(Integer.parseInt(aArrayState));
                    AppState.getInstance().Member_PP_state = intStateArray;
                    strStringBufferUrl.append(ppState);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPState", ppState);
                } else if (arraKeyValuePair[0].equals("ANCESTRALSTATE") && ppAncestral != null) {
                    String[] arrayAncestral = ppAncestral.split("~");
                    ArrayList<Integer> intancestralArray = new ArrayList<>();
                    for (String aArrayAncestral : arrayAncestral)
                        intancestralArray.add(Integer.parseInt(aArrayAncestral));
                    AppState.getInstance().Member_PP_ancestral = intancestralArray;
                    strStringBufferUrl.append(ppAncestral);
                    new PreferenceHelper("RememberPassword").putSecondaryValue("PPAncestral", ppAncestral);
                } else if ((arraKeyValuePair.length >= 2) && (arraKeyValuePair[1] != null))
                    strStringBufferUrl.append(arraKeyValuePair[1]);
                // The delimiter is set only after a pair has been written. Any later segment is
                // then prefixed with "^", even if that segment produces nothing.
                strDelimiter = "^";
            }
        }
        // The sort/refine flag and counters are cleared only after the loop finishes. A parse
        // error that ends the method early leaves them as they were.
        AppState.getInstance().SortRefineActive[0] = false;
        AppState.getInstance().RefineChanges_Matches = 0;
        AppState.getInstance().SortChanges_Matches = 0;
        // replace works over the whole string, so the stored URL always uses the EMPLOYIN key,
        // whichever spelling the source had.
        AppState.getInstance().memberNodePPUrl = strStringBufferUrl.toString().replace("EMPLOYEDIN","EMPLOYIN");
        new PreferenceHelper().putValue("NodeMatchesPPUrl", AppState.getInstance().memberNodePPUrl);
    }
}

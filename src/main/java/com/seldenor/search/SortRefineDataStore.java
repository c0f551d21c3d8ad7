/*
 * Holds the sort and refine filter state of the search screens in one shared object reached
 * through getInstance. Nearly every setting is a five-element array, so five independent search
 * slots, addressed by an index from 0 to 4, each keep their own selections. Callers read and write
 * the public fields directly; the fields come in groups of item lists, integer lists, strings,
 * numeric bounds and flags. resetParticularSortRefineValue returns one slot to its blank state and
 * resetSortRefineValue does the same for all five, and both also clear a few fields that are not
 * per slot.
 */
package com.seldenor.search;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/*
 * Singleton class for storing common search data
 */
public class SortRefineDataStore {

    /*    Common variables of Search Page Start */

    public static ArrayList<ArrayClass>[] ReligionArraylist     = new ArrayList[5];
    /**
     * These arrays, together with ReligionArraylist above, are static. Unlike the other fields
     * they belong to the class, so every instance of this class sees the same lists. Each element
     * starts null, so a caller must store a list in a slot before adding to it.
     */
    public static ArrayList<ArrayClass>[] SelectedDosham        = new ArrayList[5];
    public static ArrayList<ArrayClass>[] SelectedSuddhaJadhagam= new ArrayList[5];
    public static ArrayList<ArrayClass>[] SelectedHaveChildren  = new ArrayList[5];
    /**
     * SortbyList is not touched by either reset method, so a list stored in one of its slots
     * survives a reset of that slot.
     */
    public static ArrayList<ArrayClass>[] SortbyList            = new ArrayList[5];

    /**
     * Per-slot numeric bounds start at 0 because a new int array is zero-filled, and both reset
     * methods put them back to 0.
     */
    public int[] startHeight                            = new int[5];
    public int[] endheight                              = new int[5];
    public int[] startage                               = new int[5];
    public int[] endage                                 = new int[5];
    public int[] religionSelectedkey                    = new int[5];
    /**
     * Latest, sortbySelectedkey and sortbydefaultval are not touched by either reset method, so
     * values written here outlive a reset of their slot.
     */
    public int[] Latest                                 = new int[5];
    /**
     * facatingChanges is set back to 0 by both reset methods.
     */
    public int[] facatingChanges                        = new int[5];
    public int[] sortbySelectedkey                      = new int[5];
    public int[] sortbydefaultval                       = new int[5];

    /**
     * These four strings hold single values, not one per slot. Each reset method still sets them
     * to the empty string, so resetting any one slot clears them for all slots.
     */
    public String contacted                             = "";
    public String shortlisted                           = "";
    public String ignored                               = "";
    public String viewed                                = "";

    /**
     * Per-slot integer lists. Each element starts null and a reset sets it back to null, so code
     * reading a slot must check for null before iterating or adding.
     */
    public ArrayList<Integer>[] MOTHERTONGUE            = new ArrayList[5];
    public ArrayList<Integer>[] CASTELIST               = new ArrayList[5];
    public ArrayList<Integer>[] CASTEHAVINGSUBCASTE     = new ArrayList[5];
    public ArrayList<Integer>[] COUNTRYLIST             = new ArrayList[5];
    public ArrayList<Integer>[] EDUCATIONLIST           = new ArrayList[5];
    public ArrayList<Integer>[] EDUCATION_IDLIST        = new ArrayList[5];
    public ArrayList<Integer>[] STATELIST               = new ArrayList[5];
    public ArrayList<Integer>[] GOTHRALIST              = new ArrayList[5];
    public ArrayList<Integer>[] SUBCASTEARRAYLIST       = new ArrayList[5];
    public ArrayList<Integer>[] CITYLIST                = new ArrayList[5];
    public ArrayList<Integer>[] OCCUPATIONLIST          = new ArrayList[5];
    public ArrayList<Integer>[] STARLIST                = new ArrayList[5];
    public ArrayList<Integer>[] MARITALSTATUS           = new ArrayList[5];
    public ArrayList<Integer>[] MANGALIK                = new ArrayList[5];
    public ArrayList<Integer>[] PtypeList               = new ArrayList[5];
    public ArrayList<Integer>[] CreatedByList           = new ArrayList[5];
    public ArrayList<Integer>[] CreatedOnList           = new ArrayList[5];
    public ArrayList<Integer>[] EmpInList               = new ArrayList[5];
    public ArrayList<Integer>[] ResStatusList           = new ArrayList[5];
    public ArrayList<Integer>[] CitizenList             = new ArrayList[5];
    public ArrayList<Integer>[] HabbitsList             = new ArrayList[5];
    public ArrayList<Integer>[] PhyStatusList           = new ArrayList[5];
    public ArrayList<Integer>[] COMPLEXION              = new ArrayList[5];
    public ArrayList<Integer>[] BodyTypeList            = new ArrayList[5];
    public ArrayList<Integer>[] FamilyTypeList          = new ArrayList[5];
    public ArrayList<Integer>[] FamilyValList           = new ArrayList[5];
    public ArrayList<Integer>[] FamilyStatusList        = new ArrayList[5];
    public ArrayList<Integer>[] HAVECHILDREN            = new ArrayList[5];
    public ArrayList<Integer>[] DontShowList            = new ArrayList[5];
    /**
     * RefineList is one list shared by all slots, and neither reset method clears it, so entries
     * added to it stay for as long as the shared instance lives.
     */
    public ArrayList<String> RefineList                 = new ArrayList<String>();

    /**
     * Pcreatearray keeps one item list per slot; both reset methods set the slot back to null.
     */
    public ArrayList<ArrayClass>[] Pcreatearray         = new ArrayList[5];

    /**
     * A new String array holds nulls, so these per-slot strings are null until a reset changes
     * them to the empty string. Code reading them before any reset has to allow for null.
     */
    public String[] sCountry                            = new String[5];
    public String[] sMotherTongue                       = new String[5];
    public String[] sCaste                              = new String[5];
    public String[] sResidingState                      = new String[5];
    public String[] sReligion                           = new String[5];
    public String[] sMaritalStatus                      = new String[5];
    public String[] sEducation                          = new String[5];
    public String[] sHavechildren                       = new String[5];
    public String[] sEducationId                        = new String[5];
    public String[] sGothra                             = new String[5];
    public String[] pCreated                            = new String[5];
    public String[] pType                               = new String[5];
    public String[] byWhom                              = new String[5];
    public String[] sEmpIn                              = new String[5];

    public String[] sResStatus                          = new String[5];
    public String[] sHabbit                             = new String[5];
    public String[] sCitizen                            = new String[5];
    public String[] sPhys                               = new String[5];
    public String[] scomp                               = new String[5];
    public String[] sFV                                 = new String[5];
    public String[] sFT                                 = new String[5];
    public String[] sFStatus                            = new String[5];
    public String[] sDosham                             = new String[5];
    public String[] sSuddhaJadhagam                     = new String[5];
    public String[] sDontShow                           = new String[5];
    public String[] DHabbit                             = new String[5];
    public String[] EHabbit                             = new String[5];
    public String[] sStar                               = new String[5];
    public String[] sBtype                              = new String[5];


    /**
     * Display strings per slot follow the same rule as the strings above: null on construction and
     * empty after a reset.
     */
    public String[] displayCountry                      = new String[5];
    public String[] displayMotherTongue                 = new String[5];
    public String[] displayCaste                        = new String[5];
    public String[] displayReligion                     = new String[5];
    public String[] displayMaritalStatus                = new String[5];
    public String[] displayEducation                    = new String[5];
    public String[] displayHaveChildren                 = new String[5];
    public String[] displayOccupation                   = new String[5];
    public String[] displayStar                         = new String[5];
    public String[] displsyComplexion                   = new String[5];
    public String[] displayEmployedIn                   = new String[5];
    public String[] displayProfileType                  = new String[5];
    public String[] displayProfileCreatedBy             = new String[5];
    public String[] displayResidentStatus               = new String[5];
    public String[] displaySpecialCase                  = new String[5];
    public String[] displayBodyType                     = new String[5];
    public String[] displayFamilyType                   = new String[5];
    public String[] displayFamilyValue                  = new String[5];

    public String[] displayStartIncome                  = new String[5];
    public String[] displayEndIncome                    = new String[5];
    public String[] displayState                        = new String[5];
    public String[] displaySubcaste                     = new String[5];
    public String[] displayGothra                       = new String[5];
    public String[] displayCity                         = new String[5];
    public String[] displayDontShowtatus                = new String[5];
    public String[] displayFStatus                      = new String[5];
    public String[] displayHobb                         = new String[5];
    public String[] displayDosham                       = new String[5];
    public String[] displaySuddhaJadhagam               = new String[5];

    public String[] displayCitizen                      = new String[5];
    public String[] displayannualIncome                 = new String[5];
    /**
     * displaysortby is not cleared by either reset method, unlike the other display strings, so a
     * stored sort label survives a reset.
     */
    public String[] displaysortby                       = new String[5];

    /**
     * REFINECHANGES is set to the empty string for the slot on each reset.
     */
    public String[] REFINECHANGES                       = new String[5];

    /**
     * ReceiveCommonResult starts as an empty list, but both reset methods set it to null rather
     * than emptying it. After any reset, a caller must create a new list before adding and must
     * check for null when reading.
     */
    public ArrayList<ChkBoxArrayClass> ReceiveCommonResult = new ArrayList<ChkBoxArrayClass>();

    /**
     * Per-slot flags start false on construction. A reset sets isFromIndiad to true and the other
     * four to false, so a slot that was never reset reports isFromIndiad as false while a reset
     * slot reports true.
     */
    public boolean[] isFromIndiad                       = new boolean[5];
    public boolean[] checkForCountry                    = new boolean[5];
    public boolean[] statecityvisible                   = new boolean[5];
    public boolean[] subcastevisibility                 = new boolean[5];
    public boolean[] gothravisibility                   = new boolean[5];

    /**
     * Income bounds per slot start at 0 and are set back to 0 by both reset methods.
     */
    public int[] startAnnualIncome                      = new int[5];
    public int[] endAnnualIncome                        = new int[5];


    /*Selected Arraylist of ChkBoxArrayClass*/
    public ArrayList<ChkBoxArrayClass>[] SelectedOccupation         = new ArrayList[5];
    /**
     * Selected checkbox item lists per slot, including SelectedOccupation above. Each starts null
     * and is nulled again by both reset methods, so readers must check for null.
     */
    public ArrayList<ChkBoxArrayClass>[] SelectedMothertongue       = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedCasteList          = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedSubcasteArraylist  = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedGothralist         = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedMaritalStatus      = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedStar               = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedEducation          = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectCitizenList          = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedCountry            = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedState              = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectedCity               = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectComplesion           = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectBodyType             = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyVal            = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyType           = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectHobbies              = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectCreatedOnList        = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectPtypeList            = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectCreatedByList        = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectEmpInList            = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectResStatusList        = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectPhyStatusList        = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectDontShowList         = new ArrayList[5];
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyStatus         = new ArrayList[5];


    /**
     * Returns the one instance held by Holder. The JVM initialises Holder, and so creates the
     * instance, on the first access to Holder. Class initialisation ensures that this creation
     * happens once, even when several threads call at the same time.
     */
    public static SortRefineDataStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns slot i to its blank state: lists become null, per-slot strings become empty, numeric
     * bounds become 0 and flags take their reset values. i must be from 0 to 4; any other value
     * throws ArrayIndexOutOfBoundsException at the first assignment, before anything is changed.
     * For example, calling it with 2 leaves slots 0, 1, 3 and 4 of every array as they were.
     */
    public void resetParticularSortRefineValue(int i) {
        // Setting the slot to null drops the reference without emptying the list. Any list a
        // caller still holds from this slot keeps its items.
        SelectedOccupation[i] = null;
        SelectedMothertongue[i] = null;
        SelectedCasteList[i] = null;
        SelectedSubcasteArraylist[i] = null;
        SelectedGothralist[i] = null;
        SelectedMaritalStatus[i] = null;
        SelectedStar[i] = null;
        SelectedEducation[i] = null;
        SelectCitizenList[i] = null;
        SelectedCountry[i] = null;
        SelectedState[i] = null;
        SelectedCity[i] = null;
        SelectComplesion[i] = null;
        SelectBodyType[i] = null;
        SelectFamilyVal[i] = null;
        SelectFamilyType[i] = null;
        SelectHobbies[i] = null;
        SelectCreatedOnList[i] = null;
        SelectPtypeList[i] = null;
        SelectCreatedByList[i] = null;
        SelectEmpInList[i] = null;
        SelectResStatusList[i] = null;
        SelectPhyStatusList[i] = null;
        SelectDontShowList[i] = null;
        SelectFamilyStatus[i] = null;

        // Integer id lists for the slot are dropped in the same way as the item lists above.
        MOTHERTONGUE[i] = null;
        CASTELIST[i] = null;
        CASTEHAVINGSUBCASTE[i] = null;
        COUNTRYLIST[i] = null;
        EDUCATIONLIST[i] = null;
        EDUCATION_IDLIST[i] = null;
        STATELIST[i] = null;
        GOTHRALIST[i] = null;
        SUBCASTEARRAYLIST[i] = null;
        CITYLIST[i] = null;
        OCCUPATIONLIST[i] = null;
        STARLIST[i] = null;
        MARITALSTATUS[i] = null;

        MANGALIK[i] = null;
        PtypeList[i] = null;
        CreatedByList[i] = null;
        CreatedOnList[i] = null;
        EmpInList[i] = null;
        ResStatusList[i] = null;
        CitizenList[i] = null;
        HabbitsList[i] = null;
        PhyStatusList[i] = null;
        COMPLEXION[i] = null;
        BodyTypeList[i] = null;
        FamilyTypeList[i] = null;
        FamilyValList[i] = null;
        FamilyStatusList[i] = null;
        HAVECHILDREN[i] = null;
        DontShowList[i] = null;

        // Serialized selection strings become empty, not null, so after a reset they can be
        // compared or concatenated without a null check.
        sCountry[i] = "";
        sMotherTongue[i] = "";
        sCaste[i] = "";
        sResidingState[i] = "";
        sReligion[i] = "";
        sMaritalStatus[i] = "";
        sEducation[i] = "";
        sHavechildren[i] = "";
        sEducationId[i] = "";
        sGothra[i] = "";
        pCreated[i] = "";
        pType[i] = "";
        byWhom[i] = "";
        sEmpIn[i] = "";
        sResStatus[i] = "";
        sHabbit[i] = "";
        sCitizen[i] = "";
        sPhys[i] = "";
        scomp[i] = "";
        sFV[i] = "";
        sFT[i] = "";
        sFStatus[i] = "";
        sDosham[i] = "";
        sSuddhaJadhagam[i] = "";
        sDontShow[i] = "";
        DHabbit[i] = "";
        EHabbit[i] = "";
        sStar[i] = "";
        sBtype[i] = "";

        // These four arrays are static, so this clears the slot in the class-level arrays.
        ReligionArraylist[i] = null;
        SelectedDosham[i] = null;
        SelectedSuddhaJadhagam[i] = null;
        SelectedHaveChildren[i] = null;

        // Height and age bounds and the selected religion key return to 0.
        startHeight[i] = 0;
        endheight[i] = 0;
        startage[i] = 0;
        endage[i] = 0;
        religionSelectedkey[i] = 0;

        // Display labels for the slot are emptied, so any summary built from them shows no
        // selection.
        displayCountry[i] = "";
        displayMotherTongue[i] = "";
        displayCaste[i] = "";
        displayReligion[i] = "";
        displayMaritalStatus[i] = "";
        displayEducation[i] = "";
        displayHaveChildren[i] = "";
        displayOccupation[i] = "";
        displayStar[i] = "";
        displsyComplexion[i] = "";
        displayEmployedIn[i] = "";
        displayProfileType[i] = "";
        displayProfileCreatedBy[i] = "";
        displayResidentStatus[i] = "";
        displaySpecialCase[i] = "";
        displayBodyType[i] = "";
        displayFamilyType[i] = "";
        displayFamilyValue[i] = "";

        displayStartIncome[i] = "";
        displayEndIncome[i] = "";
        displayState[i] = "";
        displaySubcaste[i] = "";
        displayGothra[i] = "";
        displayCity[i] = "";
        displayDontShowtatus[i] = "";
        displayFStatus[i] = "";
        displayHobb[i] = "";
        displayDosham[i] = "";
        displaySuddhaJadhagam[i] = "";
        displayCitizen[i] = "";
        displayannualIncome[i] = "";

        REFINECHANGES[i] = "";

        // facatingChanges goes back to 0 together with REFINECHANGES above.
        facatingChanges[i] = 0;

        // isFromIndiad is the only flag reset to true. The visibility and country flags are reset
        // to false.
        isFromIndiad[i] = true;
        checkForCountry[i] = false;
        statecityvisible[i] = false;
        subcastevisibility[i] = false;
        gothravisibility[i] = false;

        startAnnualIncome[i] = 0;
        endAnnualIncome[i] = 0;

        // These shared fields are not indexed by i, so resetting any single slot nulls the shared
        // result list and empties the four status strings for every slot.
        ReceiveCommonResult = null;
        Pcreatearray[i] = null;
        contacted = "";
        shortlisted = "";
        ignored = "";
        viewed = "";
    }

    /**
     * Applies the same per-slot resets as resetParticularSortRefineValue to each slot from 0 to 4,
     * then clears the shared fields once after the loop.
     */
    public void resetSortRefineValue() {

        // The bound 5 is written out rather than read from an array length, so it must match the
        // size 5 used in every field declaration.
        for (int i = 0; i < 5; i++) {

            SelectedOccupation[i] = null;
            SelectedMothertongue[i] = null;
            SelectedCasteList[i] = null;
            SelectedSubcasteArraylist[i] = null;
            SelectedGothralist[i] = null;
            SelectedMaritalStatus[i] = null;
            SelectedStar[i] = null;
            SelectedEducation[i] = null;
            SelectCitizenList[i] = null;
            SelectedCountry[i] = null;
            SelectedState[i] = null;
            SelectedCity[i] = null;
            SelectComplesion[i] = null;
            SelectBodyType[i] = null;
            SelectFamilyVal[i] = null;
            SelectFamilyType[i] = null;
            SelectHobbies[i] = null;
            SelectCreatedOnList[i] = null;
            SelectPtypeList[i] = null;
            SelectCreatedByList[i] = null;
            SelectEmpInList[i] = null;
            SelectResStatusList[i] = null;
            SelectPhyStatusList[i] = null;
            SelectDontShowList[i] = null;
            SelectFamilyStatus[i] = null;

            MOTHERTONGUE[i] = null;
            CASTELIST[i] = null;
            CASTEHAVINGSUBCASTE[i] = null;
            COUNTRYLIST[i] = null;
            EDUCATIONLIST[i] = null;
            EDUCATION_IDLIST[i] = null;
            STATELIST[i] = null;
            GOTHRALIST[i] = null;
            SUBCASTEARRAYLIST[i] = null;
            CITYLIST[i] = null;
            OCCUPATIONLIST[i] = null;
            STARLIST[i] = null;
            MARITALSTATUS[i] = null;

            MANGALIK[i] = null;
            PtypeList[i] = null;
            CreatedByList[i] = null;
            CreatedOnList[i] = null;
            EmpInList[i] = null;
            ResStatusList[i] = null;
            CitizenList[i] = null;
            HabbitsList[i] = null;
            PhyStatusList[i] = null;
            COMPLEXION[i] = null;
            BodyTypeList[i] = null;
            FamilyTypeList[i] = null;
            FamilyValList[i] = null;
            FamilyStatusList[i] = null;
            HAVECHILDREN[i] = null;
            DontShowList[i] = null;

            sCountry[i] = "";
            sMotherTongue[i] = "";
            sCaste[i] = "";
            sResidingState[i] = "";
            sReligion[i] = "";
            sMaritalStatus[i] = "";
            sEducation[i] = "";
            sHavechildren[i] = "";
            sEducationId[i] = "";
            sGothra[i] = "";
            pCreated[i] = "";
            pType[i] = "";
            byWhom[i] = "";
            sEmpIn[i] = "";
            sResStatus[i] = "";
            sHabbit[i] = "";
            sCitizen[i] = "";
            sPhys[i] = "";
            scomp[i] = "";
            sFV[i] = "";
            sFT[i] = "";
            sFStatus[i] = "";
            sDosham[i] = "";
            sSuddhaJadhagam[i] = "";
            sDontShow[i] = "";
            DHabbit[i] = "";
            EHabbit[i] = "";
            sStar[i] = "";
            sBtype[i] = "";

            ReligionArraylist[i] = null;
            SelectedDosham[i] = null;
            SelectedSuddhaJadhagam[i] = null;
            SelectedHaveChildren[i] = null;

            startHeight[i] = 0;
            endheight[i] = 0;
            startage[i] = 0;
            endage[i] = 0;
            religionSelectedkey[i] = 0;

            displayCountry[i] = "";
            displayMotherTongue[i] = "";
            displayCaste[i] = "";
            displayReligion[i] = "";
            displayMaritalStatus[i] = "";
            displayEducation[i] = "";
            displayHaveChildren[i] = "";
            displayOccupation[i] = "";
            displayStar[i] = "";
            displsyComplexion[i] = "";
            displayEmployedIn[i] = "";
            displayProfileType[i] = "";
            displayProfileCreatedBy[i] = "";
            displayResidentStatus[i] = "";
            displaySpecialCase[i] = "";
            displayBodyType[i] = "";
            displayFamilyType[i] = "";
            displayFamilyValue[i] = "";

            displayStartIncome[i] = "";
            displayEndIncome[i] = "";
            displayState[i] = "";
            displaySubcaste[i] = "";
            displayGothra[i] = "";
            displayCity[i] = "";
            displayDontShowtatus[i] = "";
            displayFStatus[i] = "";
            displayHobb[i] = "";
            displayDosham[i] = "";
            displaySuddhaJadhagam[i] = "";
            displayCitizen[i] = "";
            displayannualIncome[i] = "";

            REFINECHANGES[i] = "";

            facatingChanges[i] = 0;

            isFromIndiad[i] = true;
            checkForCountry[i] = false;
            statecityvisible[i] = false;
            subcastevisibility[i] = false;
            gothravisibility[i] = false;

            startAnnualIncome[i] = 0;
            endAnnualIncome[i] = 0;

            // Pcreatearray is cleared inside the loop because it is per slot. ReceiveCommonResult
            // is handled once below because it is a single list.
            Pcreatearray[i] = null;

        }
        // Setting this to null, not to an empty list, means callers must recreate it after a full
        // reset.
        ReceiveCommonResult = null;
        contacted = "";
        shortlisted = "";
        ignored = "";
        viewed = "";
        // Asks the JVM to run garbage collection so the dropped lists can be reclaimed. The
        // request is only a hint and may have no effect.
        System.gc();
    }

    /* Lazily holds the single shared instance */
    public static class Holder {
        /**
         * Created when Holder is first initialised, which happens on the first access to Holder,
         * usually through getInstance.
         */
        public static final SortRefineDataStore INSTANCE = new SortRefineDataStore();

        /**
         * The private constructor stops Holder itself from being instantiated; the class exists
         * only to carry INSTANCE.
         */
        private Holder() {}
    }

}

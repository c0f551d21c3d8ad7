package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.registration.LocalData;

import java.util.ArrayList;

/**
 * Religious partner preference (editpart 91, saved from the toolbar): religion, mother tongue and
 * castes (of the preferred religion). MATCHCASTE holds the castes picked (the toolbar save allows 30 unless the member may
 * pick more).
 */
public class EditPPReligiousFrag extends EditFormFrag {

    public ArrayList<Integer> MATCHCASTE = new ArrayList<>();
    /** Caste id to its cluster id, as the contact filter builds it for the partner preference. */
    public static java.util.HashMap<Integer, Integer> casteMap = new java.util.HashMap<>();
    private Field caste;

    @Override
    protected int editForm() {
        return 91;
    }

    @Override
    protected boolean showSaveButton() {
        return false;
    }

    @Override
    protected void addFields() {
        pick("ppreligion", R.string.upgrade_religion, fromDynamicArray(LocalData.DYN_ARRAY_RELIGIONLIST_INDEX, null), true);
        pick("ppmothertongue", R.string.upgrade_mother_tongue, fromDynamicArray(LocalData.DYN_ARRAY_MOTHERTONGUELIST_INDEX, null), true);
        caste = pick("ppcaste", R.string.upgrade_caste,
                fromDynamicArray(LocalData.DYN_ARRAY_CASTELIST_INDEX, com.seldenor.AppState.getInstance().Member_PP_Religion + "|0"), true);
    }

    @Override
    protected void onMultiPicked(Field f) {
        if (f == caste) {
            MATCHCASTE = new ArrayList<>(f.keys);
        }
    }

    public void constructBasicPPUrl(int from) {
        save();
    }
}

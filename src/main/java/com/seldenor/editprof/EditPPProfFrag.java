package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.registration.LocalData;

/** Professional partner preference (editpart 10, saved from the toolbar): education, occupation, income. */
public class EditPPProfFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 10;
    }

    @Override
    protected boolean showSaveButton() {
        return false;
    }

    @Override
    protected void addFields() {
        pick("ppeducation", R.string.upgrade_education_detail, fromDynamicArray(LocalData.DYN_ARRAY_EDUCATIONLIST_INDEX, null), true);
        pick("ppoccupation", R.string.upgrade_occupation_category, fromArray(R.array.edit_occupation_catagory), true);
        pick("ppincome", R.string.upgrade_annual_income, fromArray(R.array.income_ind), false);
    }

    /** Nothing is required here: an empty pick means "any". */
    public boolean ValidateBasisPPFrag() {
        return true;
    }

    public void constructPP_ProfUrl(int from) {
        save();
    }
}

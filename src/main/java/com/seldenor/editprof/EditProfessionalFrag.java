/*
 * Builds the professional-details form (editpart 5) on the shared form base, with four fields in
 * the order added.
 */
package com.seldenor.editprof;

import com.seldenor.R;

/** Professional details (editpart 5): education, occupation and annual income. */
public class EditProfessionalFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 5;
    }

    @Override
    protected void addFields() {
        text("educationdetail", R.string.upgrade_education_detail, false);
        // Occupation category and income come from fixed string arrays, while education and
        // occupation detail stay free text.
        pick("occupationcategory", R.string.upgrade_occupation_category, fromArray(R.array.edit_occupation_catagory), false);
        text("occupationdetail", R.string.upgrade_occupation_detail, false);
        pick("income", R.string.upgrade_annual_income, fromArray(R.array.income_ind), false);
    }
}

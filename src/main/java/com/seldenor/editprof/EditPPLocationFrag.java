/*
 * Builds the location partner-preference form (editpart 11) on the shared form base: countries
 * from the dynamic country list and resident status from a fixed array, with its own save button
 * hidden.
 */
package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.registration.LocalData;

/** Location partner preference (editpart 11, saved from the toolbar): countries and resident status. */
public class EditPPLocationFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 11;
    }

    @Override
    protected boolean showSaveButton() {
        // Returning false hides the form's own button, so this form is saved only through
        // constructPPLocationUrl.
        return false;
    }

    @Override
    protected void addFields() {
        pick("ppcountry", R.string.upgrade_country, fromDynamicArray(LocalData.DYN_ARRAY_COUNTRYLIST_INDEX, null), true);
        pick("ppresidentstatus", R.string.upgrade_resident_status, fromArray(R.array.edit_resident_status), true);
    }

    /**
     * The from argument is not read; every call runs the base class save.
     */
    public void constructPPLocationUrl(int from) {
        save();
    }
}

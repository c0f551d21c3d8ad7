/*
 * Builds the religious-details form (editpart 3) on the shared form base: two free-text fields
 * followed by three picks.
 */
package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.registration.LocalData;

/** Religious details (editpart 3): sub-caste, gothra, star, raasi and dosham. */
public class EditReligiousInfoFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 3;
    }

    @Override
    protected void addFields() {
        text("subcaste", R.string.upgrade_subcaste, false);
        text("gothra", R.string.upgrade_gothra, false);
        // Star is the only list here taken from the downloaded dynamic data; raasi and dosham
        // below use fixed resource arrays.
        pick("star", R.string.upgrade_star, fromDynamicArray(LocalData.DYN_ARRAY_STARLIST_INDEX, null), false);
        pick("raasi", R.string.upgrade_raasi, fromArray(R.array.edit_sodiac_sign), false);
        pick("dosham", R.string.upgrade_dosham, fromArray(R.array.reg_havdosham), false);
    }
}

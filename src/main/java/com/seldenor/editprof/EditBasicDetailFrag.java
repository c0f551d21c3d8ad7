/*
 * Lists the basic-details section as form fields for EditFormFrag to lay out, prefill and send as
 * EDITFORM 2. It chooses the marital-status options by the member's gender and requires only the
 * name.
 */
package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;

import java.util.ArrayList;
import java.util.List;

/** Basic details (editpart 2): name, marital status, physical status, looks and habits. */
public class EditBasicDetailFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 2;
    }

    @Override
    protected void addFields() {
        text("name", R.string.upgrade_name, false);
        // These arrays start with "Any" (status code 0, for searches): a member's own status starts at 1 (never married).
        List<ArrayClass> marital = new ArrayList<>();
        for (ArrayClass o : fromArray(isMale() ? R.array.martialstatus_male_array : R.array.martialstatus_female_array)) {
            // Filtering keeps each entry's key, its position in the array, which is what gets
            // sent, so the remaining keys still start at 1.
            if (o.getKey() > 0) marital.add(o);
        }
        pick("maritalstatus", R.string.upgrade_marital_status, marital, false);
        pick("physicalstatus", R.string.upgrade_physical_status, fromArray(R.array.physicalstatus_array), false);
        pick("bodytype", R.string.upgrade_body_type, fromArray(R.array.edit_body_type), false);
        pick("complexion", R.string.upgrade_complexion, fromArray(R.array.edit_complexion), false);
        pick("eatinghabits", R.string.upgrade_eating_habits, fromArray(R.array.edit_eating_habits), false);
        pick("drinkinghabits", R.string.upgrade_drinking_habits, fromArray(R.array.edit_drink_smoke_habits), false);
        pick("smokinghabits", R.string.upgrade_smoking_habits, fromArray(R.array.edit_drink_smoke_habits), false);
    }

    @Override
    protected boolean validate() {
        // fields.get(0) is the name field because addFields adds it first; every pick here may
        // stay at Select and send "0".
        return filledIn(fields.get(0));
    }
}

package com.seldenor.editprof;

import com.seldenor.R;

/**
 * Basic partner preference (editpart 9, saved from the toolbar): age range, marital status,
 * physical status and habits.
 */
public class BasicPPFrag extends EditFormFrag {

    @Override
    protected int editForm() {
        return 9;
    }

    @Override
    protected boolean showSaveButton() {
        return false;
    }

    @Override
    protected void addFields() {
        text("ppagefrom", R.string.upgrade_pp_age_from, true);
        text("ppageto", R.string.upgrade_pp_age_to, true);
        pick("ppmaritalstatus", R.string.upgrade_marital_status,
                fromArray(isMale() ? R.array.pp_mari_status_male : R.array.pp_mari_status_female), true);
        pick("ppphysicalstatus", R.string.upgrade_physical_status, fromArray(R.array.edit_pp_phy_status), false);
        pick("ppeatinghabits", R.string.upgrade_eating_habits, fromArray(R.array.edit_pp_eating_habits), true);
        pick("ppdrinkinghabits", R.string.upgrade_drinking_habits, fromArray(R.array.edit_pp_drinking_habits), false);
        pick("ppsmokinghabits", R.string.upgrade_smoking_habits, fromArray(R.array.edit_pp_smoke_habits), false);
    }

    /** The age range must be given, 18 to 70, the lower end first. */
    public boolean ValidateBasisPPFrag() {
        int from = parse(fields.get(0).text()), to = parse(fields.get(1).text());
        if (from < 18 || to > 70 || from > to) {
            ValidateMsg = getString(R.string.upgrade_pp_age_invalid);
            return false;
        }
        return true;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Sends the section (from: where the save was started; 0 = the toolbar). */
    public void constructBasicPPUrl(int from) {
        save();
    }
}

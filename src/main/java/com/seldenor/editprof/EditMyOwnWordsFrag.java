package com.seldenor.editprof;

import com.seldenor.R;

/**
 * The member's own words: about me (editpart 1), about the family (7) or about the partner
 * sought (12), one text each.
 */
public class EditMyOwnWordsFrag extends EditFormFrag {

    private int part() {
        return getArguments() != null ? getArguments().getInt("editpart", 1) : 1;
    }

    @Override
    protected int editForm() {
        return part();
    }

    @Override
    protected void addFields() {
        switch (part()) {
            case 7:
                text("aboutfamily", R.string.upgrade_about_family, false);
                break;
            case 12:
                text("aboutpartner", R.string.upgrade_about_partner, false);
                break;
            default:
                text("aboutme", R.string.upgrade_about_me, false);
                break;
        }
    }

    @Override
    protected boolean validate() {
        return filledIn(fields.get(0));
    }
}

package com.seldenor.editprof;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.search.MultiSearchSelectList;

import java.util.ArrayList;

/**
 * The multi-pick list of the edit-profile screen: the same list, whose Done hands the ticked rows
 * straight to the screen (EditMultiSrchListInterface) instead of through SearchFilterState.
 */
public class EditProfMultiSrchSelectList extends MultiSearchSelectList {

    /** The edit-profile screen that opened the list. */
    public interface EditMultiSrchListInterface {
        void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelList);

        void emptyUserSelVal();
    }

    @Override
    protected void onDone(ArrayList<ChkBoxArrayClass> ticked) {
        FragmentActivity activity = getActivity();
        if (activity instanceof EditMultiSrchListInterface) {
            ((EditMultiSrchListInterface) activity).getUserSelectedMultiVal(ticked);
        }
    }

    @Override
    protected void cancel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof EditMultiSrchListInterface) {
            ((EditMultiSrchListInterface) activity).emptyUserSelVal();
        }
    }

    /** The rows the screen was loading have come (1) or will not come (2): the wait ends. */
    public void removeEditProfileProgress(int editSelected) {
        if (progress != null) progress.setVisibility(View.GONE);
    }
}

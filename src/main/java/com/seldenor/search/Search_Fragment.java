package com.seldenor.search;

import androidx.fragment.app.Fragment;

import app.payment.SearchFilterState;

import com.seldenor.AppState;

/** The search form. Its reset (confirmed in Show_Common_Alert_Dialog) clears the refine filters the member chose. */
public class Search_Fragment extends Fragment {

    public void resetRefineSearchForm() {
        SearchFilterState.resetFilters();
    }

    /**
     * Whether AppState has lost the member's partner preference (a fresh AppState after the process
     * was restarted): its marital statuses, which every load of the preference sets, are unset.
     */
    public static boolean checkAppstatevalue() {
        return AppState.getInstance().Member_PP_MaritalStatus == null;
    }
}

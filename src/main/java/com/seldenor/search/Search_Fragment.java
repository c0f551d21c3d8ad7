package com.seldenor.search;

import androidx.fragment.app.Fragment;

import app.payment.SearchFilterState;

/** The search form. Its reset (confirmed in Show_Common_Alert_Dialog) clears the refine filters the member chose. */
public class Search_Fragment extends Fragment {

    public void resetRefineSearchForm() {
        SearchFilterState.resetFilters();
    }
}

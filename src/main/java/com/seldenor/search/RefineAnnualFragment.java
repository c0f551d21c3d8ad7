package com.seldenor.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldenor.R;
import com.seldenor.editprof.contactfilter;

import java.util.ArrayList;

import app.payment.SearchFilterState;

/**
 * A from-to range picked in the right drawer. "refineType" says which: 1 age (18-70 years, into
 * the refine store's startage/endage of the list refine works on, else SearchFilterState.ageFrom/ageTo), 2 height (120-220 cm, into minHeight/maxHeight), 3 annual
 * income (0-100 lakhs, into incomeFromIds/incomeToIds). Done keeps the range (the lower end
 * first) and tells the screen; Cancel leaves the stored range as it was.
 */
public class RefineAnnualFragment extends Fragment {

    /** The screen that opened the range picker. */
    public interface MultiSearchSpinnerInterface {
        void doneselected();

        void emptySpinnerselected();
    }

    private int refineType;
    private int min, max;
    private Spinner from, to;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refine_annual_fragment, container, false);
        refineType = getArguments() != null ? getArguments().getInt("refineType", 1) : 1;
        int title, low, high;
        if (refineType == 2) {
            title = R.string.upgrade_range_height; min = 120; max = 220;
            low = SearchFilterState.minHeight; high = SearchFilterState.maxHeight;
        } else if (refineType == 3) {
            title = R.string.upgrade_range_income; min = 0; max = 100;
            low = first(SearchFilterState.incomeFromIds); high = first(SearchFilterState.incomeToIds);
        } else {
            title = R.string.upgrade_range_age; min = 18; max = 70;
            low = SearchFilterState.ageFrom; high = SearchFilterState.ageTo;
            if (getActivity() instanceof RefineNewActivity) {
                low = RefineNewActivity.sortRefineDataStore.startage[slot()];
                high = RefineNewActivity.sortRefineDataStore.endage[slot()];
            }
        }
        ((TextView) view.findViewById(R.id.refine_range_title)).setText(title);
        ArrayList<Integer> values = new ArrayList<>();
        for (int v = min; v <= max; v++) values.add(v);
        from = view.findViewById(R.id.refine_range_from);
        to = view.findViewById(R.id.refine_range_to);
        from.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, values));
        to.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, values));
        from.setSelection(clamp(low, min) - min);
        to.setSelection(clamp(high, max) - min);
        view.findViewById(R.id.refine_range_done).setOnClickListener(v -> done());
        view.findViewById(R.id.refine_range_cancel).setOnClickListener(v -> cancel());
        return view;
    }

    /** The list refine works on (RefineNewActivity's sortrefinefor), whose age range the refine store keeps. */
    private int slot() {
        return getArguments() != null ? getArguments().getInt("SearchResultActivity", 0) : 0;
    }

    private int clamp(int value, int fallback) {
        return value < min || value > max ? fallback : value;
    }

    private static int first(ArrayList<Integer> ids) {
        return ids == null || ids.isEmpty() ? -1 : ids.get(0);
    }

    private void done() {
        int low = (Integer) from.getSelectedItem();
        int high = (Integer) to.getSelectedItem();
        if (low > high) {
            int swap = low;
            low = high;
            high = swap;
        }
        if (refineType == 2) {
            SearchFilterState.minHeight = low;
            SearchFilterState.maxHeight = high;
        } else if (refineType == 3) {
            SearchFilterState.incomeFromIds = new ArrayList<>();
            SearchFilterState.incomeFromIds.add(low);
            SearchFilterState.incomeToIds = new ArrayList<>();
            SearchFilterState.incomeToIds.add(high);
        } else if (getActivity() instanceof RefineNewActivity) {
            RefineNewActivity.sortRefineDataStore.startage[slot()] = low;
            RefineNewActivity.sortRefineDataStore.endage[slot()] = high;
        } else {
            SearchFilterState.ageFrom = low;
            SearchFilterState.ageTo = high;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MultiSearchSpinnerInterface) {
            ((MultiSearchSpinnerInterface) activity).doneselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        }
    }

    private void cancel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MultiSearchSpinnerInterface) {
            ((MultiSearchSpinnerInterface) activity).emptySpinnerselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        }
    }
}

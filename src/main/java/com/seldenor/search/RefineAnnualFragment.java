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
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.editprof.contactfilter;
import com.seldenor.view.contactfilters.ContactFilterNew;

import java.util.ArrayList;
import java.util.Map;

import app.payment.SearchFilterState;

/**
 * A from-to range picked in the right drawer. "refineType" says which: 1 age (18-70 years), 2
 * height (the height list, Constants.getEditProfileHeightArr()), 3 annual income (the screen's own
 * income list). Done keeps the range (the lower end first) where the screen that opened it reads
 * it and tells the screen; Cancel leaves the stored range as it was.
 * Refine keeps age and income in the refine store's slot of the list it works on (startage/endage,
 * startAnnualIncome/endAnnualIncome with the labels displayStartIncome/displayEndIncome) and takes
 * the height labels from Constants.st_height[1]/end_height[1]. The contact filters keep age in
 * SearchFilterState.ageFrom/ageTo, take the height labels from st_height[0]/end_height[0] and keep
 * income in stIncome/endIncome with the labels annualIncomeText/annualToStr. A height picked sets
 * Constants.heightchanged.
 */
public class RefineAnnualFragment extends Fragment {

    /** The screen that opened the range picker. */
    public interface MultiSearchSpinnerInterface {
        void doneselected();

        void emptySpinnerselected();
    }

    private int refineType;
    private ArrayList<ArrayClass> entries;
    private Spinner from, to;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refine_annual_fragment, container, false);
        refineType = getArguments() != null ? getArguments().getInt("refineType", 1) : 1;
        boolean refine = getActivity() instanceof RefineNewActivity;
        SortRefineDataStore store = RefineNewActivity.sortRefineDataStore;
        entries = new ArrayList<>();
        int title, low, high;
        if (refineType == 2) {
            title = R.string.height;
            for (Map.Entry<Integer, String> height : Constants.getEditProfileHeightArr().entrySet()) {
                entries.add(new ArrayClass(height.getKey(), height.getValue()));
            }
            low = refine ? store.startHeight[slot()] : SearchFilterState.heightFrom;
            high = refine ? store.endheight[slot()] : SearchFilterState.heightTo;
            Constants.heightchanged = false;
        } else if (refineType == 3) {
            title = R.string.annual_income;
            if (refine) {
                ((RefineNewActivity) getActivity()).loadIncomeList();
                entries.addAll(((RefineNewActivity) getActivity()).incomeList);
            } else if (getActivity() instanceof ContactFilterNew) {
                ((ContactFilterNew) getActivity()).filterloadIncomeList();
                entries.addAll(((ContactFilterNew) getActivity()).getIncomeList());
            }
            low = refine ? store.startAnnualIncome[slot()] : SearchFilterState.stIncome;
            high = refine ? store.endAnnualIncome[slot()] : SearchFilterState.endIncome;
        } else {
            title = R.string.upgrade_range_age;
            for (int age = 18; age <= 70; age++) entries.add(new ArrayClass(age, String.valueOf(age)));
            low = refine ? store.startage[slot()] : SearchFilterState.ageFrom;
            high = refine ? store.endage[slot()] : SearchFilterState.ageTo;
        }
        ((TextView) view.findViewById(R.id.refine_range_title)).setText(title);
        from = view.findViewById(R.id.refine_range_from);
        to = view.findViewById(R.id.refine_range_to);
        from.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, entries));
        to.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, entries));
        from.setSelection(position(low, 0));
        to.setSelection(position(high, entries.size() - 1));
        view.findViewById(R.id.refine_range_done).setOnClickListener(v -> done());
        view.findViewById(R.id.refine_range_cancel).setOnClickListener(v -> cancel());
        return view;
    }

    /** The list refine works on (RefineNewActivity's sortrefinefor), whose ranges the refine store keeps. */
    private int slot() {
        return getArguments() != null ? getArguments().getInt("SearchResultActivity", 0) : 0;
    }

    /** The place of the entry whose key is key, or fallback when none has it. */
    private int position(int key, int fallback) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getKey() == key) return i;
        }
        return Math.max(fallback, 0);
    }

    private void done() {
        ArrayClass low = (ArrayClass) from.getSelectedItem();
        ArrayClass high = (ArrayClass) to.getSelectedItem();
        if (from.getSelectedItemPosition() > to.getSelectedItemPosition()) {
            ArrayClass swap = low;
            low = high;
            high = swap;
        }
        FragmentActivity activity = getActivity();
        boolean refine = activity instanceof RefineNewActivity;
        SortRefineDataStore store = RefineNewActivity.sortRefineDataStore;
        if (refineType == 2) {
            Constants.st_height[refine ? 1 : 0] = low.getValue();
            Constants.end_height[refine ? 1 : 0] = high.getValue();
            Constants.heightchanged = true;
        } else if (refineType == 3 && refine) {
            store.startAnnualIncome[slot()] = low.getKey();
            store.endAnnualIncome[slot()] = high.getKey();
            store.displayStartIncome[slot()] = low.getValue();
            store.displayEndIncome[slot()] = high.getValue();
        } else if (refineType == 3) {
            SearchFilterState.stIncome = low.getKey();
            SearchFilterState.endIncome = high.getKey();
            SearchFilterState.annualIncomeText = low.getValue();
            SearchFilterState.annualToStr = high.getValue();
        } else if (refine) {
            store.startage[slot()] = low.getKey();
            store.endage[slot()] = high.getKey();
        } else {
            SearchFilterState.ageFrom = low.getKey();
            SearchFilterState.ageTo = high.getKey();
        }
        if (activity instanceof MultiSearchSpinnerInterface) {
            ((MultiSearchSpinnerInterface) activity).doneselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        } else if (activity instanceof ContactFilterNew) {
            ((ContactFilterNew) activity).loadRightMenu(2);
        }
    }

    private void cancel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MultiSearchSpinnerInterface) {
            ((MultiSearchSpinnerInterface) activity).emptySpinnerselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        } else if (activity instanceof ContactFilterNew) {
            ((ContactFilterNew) activity).closeDrawer();
        }
    }
}

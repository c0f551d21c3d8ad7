package com.seldenor.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.editprof.contactfilter;

import java.util.ArrayList;
import java.util.List;

import app.payment.SearchFilterState;

/**
 * The multi-pick list of the right drawer: the rows of AppState.Search_multi_List_Adpter, with
 * search. Tapping a row ticks or unticks it (tempClear keeps the rows ticked in this panel); Done
 * hands the ticked rows over in SearchFilterState.selectedItems and tells the screen, which reads
 * them for its current list (AppState.loadType).
 */
public class MultiSearchSelectList extends Fragment implements MultiSelectListAdapter.onItemClickListner {

    public static List<ChkBoxArrayClass> tempClear = new ArrayList<>();

    private MultiSelectListAdapter adapter;
    /** Shown while the screen still loads the rows. */
    protected View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_search_select_list, container, false);
        adapter = AppState.getInstance().Search_multi_List_Adpter;
        RecyclerView list = view.findViewById(R.id.multi_search_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter != null) {
            adapter.setOnclicklistner(this);
            list.setAdapter(adapter);
        }
        ((EditText) view.findViewById(R.id.multi_search_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.multi_search_done).setOnClickListener(v -> done());
        view.findViewById(R.id.multi_search_back_button).setOnClickListener(v -> cancel());
        progress = view.findViewById(R.id.multi_search_progress);
        return view;
    }

    @Override
    public void onItemClick(View view, Integer position) {
        ChkBoxArrayClass item = adapter.values.get(position);
        item.setChecked(!item.isChecked());
        if (item.isChecked()) tempClear.add(item);
        else tempClear.remove(item);
        adapter.notifyItemChanged(position);
    }

    private void done() {
        ArrayList<ChkBoxArrayClass> ticked = new ArrayList<>();
        if (adapter != null) {
            for (ChkBoxArrayClass item : adapter.dumvalues) {
                if (item.isChecked()) ticked.add(item);
            }
        }
        onDone(ticked);
    }

    /** Hands the ticked rows to the screen. */
    protected void onDone(ArrayList<ChkBoxArrayClass> ticked) {
        SearchFilterState.selectedItems = ticked;
        FragmentActivity activity = getActivity();
        if (activity instanceof RefineAnnualFragment.MultiSearchSpinnerInterface) {
            ((RefineAnnualFragment.MultiSearchSpinnerInterface) activity).doneselected();
        } else if (activity instanceof contactfilter) {
            ((contactfilter) activity).loadRightMenu(2);
        }
    }

    /** The list was left without Done. */
    protected void cancel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RefineAnnualFragment.MultiSearchSpinnerInterface) {
            ((RefineAnnualFragment.MultiSearchSpinnerInterface) activity).emptySpinnerselected();
        } else if (activity instanceof contactfilter) {
            SearchFilterState.selectedItems = null;
            ((contactfilter) activity).loadRightMenu(2);
        }
    }
}

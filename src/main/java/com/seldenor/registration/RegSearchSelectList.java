/*
 * The fragment shows the shared ListAdapter held in AppState instead of owning one, so whatever
 * rows and filter state the registration page left there are what appears. Typing filters that
 * adapter, and taps return through onitemclick. Both the picked row and the back arrow go to the
 * host activity. The host must implement RegSearchListInterface, or the cast in onAttach throws a
 * ClassCastException.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;

/**
 * Searchable single-pick list in the registration screen's right drawer: the rows of
 * AppState.Search_Array_List_Adpter that the registration page left there. The tapped row goes to
 * the host's getUserSelectedVal; the back arrow closes the list through emptyUserSelVal.
 */
public class RegSearchSelectList extends Fragment implements ListAdapter.OnItemCLiCk {
    private Activity activity;
    private RegSearchListInterface listInterface;

    public interface RegSearchListInterface {
        void getUserSelectedVal(ArrayClass UserSelVal);

        void emptyUserSelVal();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The host is cast once at attach, and every later callback goes through this reference.
        listInterface = (RegSearchListInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.form_option_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow is wired before the adapter check, so it still closes the drawer when no
        // list was prepared.
        view.findViewById(R.id.multi_search_back_button).setOnClickListener(v -> listInterface.emptyUserSelVal());
        RecyclerView listview = view.findViewById(R.id.single_recyclerview);
        listview.setVisibility(View.VISIBLE);
        listview.setLayoutManager(new LinearLayoutManager(activity));
        final ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        // With no adapter left in AppState, the list stays empty and the search box gets no
        // watcher.
        if (adapter == null) return;
        listview.setAdapter(adapter);
        // Points the shared adapter's item clicks at this fragment.
        adapter.setonitmclick(this);
        ((EditText) view.findViewById(R.id.cmn_list_edit_txt_single)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the adapter with the whole current text.
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onitemclick(int position) {
        // The keyboard is hidden before the value is handed to the host.
        Config.getInstance().hideSoftKeyboard(activity);
        ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        // The adapter is read again from AppState, and a position outside its current values is
        // ignored rather than passed on.
        if (position >= 0 && position < adapter.values.size()) {
            listInterface.getUserSelectedVal(adapter.values.get(position));
        }
    }
}

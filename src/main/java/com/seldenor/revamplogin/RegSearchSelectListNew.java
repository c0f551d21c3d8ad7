/*
 * Shows the list adapter that an earlier screen stored in AppState, filters it as the member types
 * in the search box, and passes the tapped row's ArrayClassNew to the host activity. The host must
 * implement RegSearchListInterfaceNew, because onAttach casts it to that interface. The adapter is
 * read from AppState again on each tap, so the rows shown and the row handed over come from the
 * same shared adapter.
 */
package com.seldenor.revamplogin;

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
import com.seldenor.ListAdapterNew;
import com.seldenor.R;
import com.seldenor.common.ArrayClassNew;
import com.seldenor.common.Config;

/**
 * Searchable list in the splash screen's right drawer (the login's country codes). It shows the
 * adapter the login left in AppState.Search_Array_List_Adpter_New and hands the tapped item to
 * the host through RegSearchListInterfaceNew.
 */
public class RegSearchSelectListNew extends Fragment implements ListAdapterNew.OnItemCLiCk {
    /**
     * Set in onAttach, so it is null until the fragment is attached; onViewCreated and onitemclick
     * run later and use it.
     */
    private Activity activity;
    private RegSearchListInterfaceNew listInterface;

    public interface RegSearchListInterfaceNew {
        void getUserSelectedVal(ArrayClassNew acn);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // A host that does not implement RegSearchListInterfaceNew fails here with a
        // ClassCastException, as soon as the fragment is attached.
        listInterface = (RegSearchListInterfaceNew) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.form_option_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button belongs to the multi-pick layout, so it is hidden in this single-pick
        // use.
        view.findViewById(R.id.multi_search_back_button).setVisibility(View.GONE);
        RecyclerView listview = view.findViewById(R.id.single_recyclerview);
        listview.setVisibility(View.VISIBLE);
        listview.setLayoutManager(new LinearLayoutManager(activity));
        final ListAdapterNew adapter = AppState.getInstance().Search_Array_List_Adpter_New;
        // With no adapter in AppState, the list stays empty and no search watcher is added, so
        // typing does nothing.
        if (adapter == null) return;
        listview.setAdapter(adapter);
        // Taps reach onitemclick only after this registration.
        adapter.setonitmclick(this);
        EditText search = view.findViewById(R.id.cmn_list_edit_txt_single);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on each change, so the rows always match the whole current text of
                // the box.
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onitemclick(int position) {
        Config.getInstance().hideSoftKeyboard(activity);
        ListAdapterNew adapter = AppState.getInstance().Search_Array_List_Adpter_New;
        // A position outside adapter.values is dropped. For example, a tap reported at position 5
        // while the filtered values hold 3 items hands nothing to the host.
        if (position >= 0 && position < adapter.values.size()) {
            listInterface.getUserSelectedVal(adapter.values.get(position));
        }
    }
}

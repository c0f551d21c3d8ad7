/*
 * Shows a searchable single-choice list inside views owned by the host activity. The adapter lives
 * in AppState.Payment_Array_List_Adpter. When loadType is 95, a new adapter over
 * PaymentCardMain.state_array is created with the hint "State"; otherwise the adapter already
 * stored there is reused. Text typed in the edit field filters that adapter. Tapping a row hides
 * the keyboard and hands the chosen item to the host through PaymentListInterface.
 */
package com.seldenor.upgrade;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RecyclerviewItenDecorator;

/**
 * The host activity must implement PaymentListInterface; otherwise the cast in onAttach or
 * onActivityCreated throws ClassCastException.
 */
public class PaymentSearchSelectList extends Fragment implements PaymentListAdapter.OnItemClickListner {
    private RecyclerView listview;
    private Activity activity;
    private PaymentListInterface pay_arr_list;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();


    @Override
    public void onAttach(Context context) {
        // Hosts other than PaymentCardMain are cast here; a PaymentCardMain host is cast later in
        // onActivityCreated.
        activity = getActivity();
        if (!(activity instanceof PaymentCardMain))
            pay_arr_list = (PaymentListInterface) activity;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View lowerPanelEssentialView= inflater.inflate(
                R.layout.form_option_list, container, false);
        return lowerPanelEssentialView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during setup is logged, so the list can be left partly configured rather
        // than crashing.
        try {
            if (activity == null)
                activity = getActivity();

            if ((activity instanceof PaymentCardMain))
                pay_arr_list = (PaymentListInterface) activity;

            // All views are found in the activity, not in this fragment's inflated layout, so the
            // host layout must contain these ids.
            activity.findViewById(R.id.general_single).setOnClickListener(null);
            ((ImageView) activity.findViewById(R.id.multi_search_back_button)).setVisibility(View.GONE);
            EditText txtlist = (EditText) activity.findViewById(R.id.cmn_list_edit_txt_single);
            // Only loadType 95 builds a new adapter. For any other value, the adapter stored
            // earlier in AppState must already be set, or the setup fails and is logged.
            if (AppState.getInstance().loadType == 95) {
                txtlist.setHint("State");
                AppState.getInstance().Payment_Array_List_Adpter = new PaymentListAdapter(activity, PaymentCardMain.state_array);
            }
            listview = (RecyclerView) activity.findViewById(R.id.single_recyclerview);
            listview.setVisibility(View.VISIBLE);
            RecyclerviewItenDecorator itemdecorator = new RecyclerviewItenDecorator(activity.getDrawable(R.drawable.list_divider_no_padding));
            // A new divider decoration is added each time this method runs on the same
            // RecyclerView.
            listview.addItemDecoration(itemdecorator);
            LinearlayoutManager lm = new LinearlayoutManager(activity);
            listview.setLayoutManager(lm);
            // The adapter is attached before the text watcher, so the first keystroke already has
            // an adapter to filter.
            listviewAction();
            txtlist.addTextChangedListener(ListFilterWatcher);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    private void listviewAction() {
        // Setting this fragment as the click listener replaces any listener set earlier on the
        // shared adapter.
        listview.setAdapter(AppState.getInstance().Payment_Array_List_Adpter);
        AppState.getInstance().Payment_Array_List_Adpter.setOnclicklistner(this);
    }

    // ONTEXT CHANGE LISTENER
    private final TextWatcher ListFilterWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (AppState.getInstance().Payment_Array_List_Adpter != null) {
                // Filtering runs through Android's Filter, which works off the main thread and
                // publishes results back on it.
                AppState.getInstance().Payment_Array_List_Adpter.getFilter().filter(s);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onitemclick(int position) {
        Config.getInstance().hideSoftKeyboard(activity);
        // The position indexes the adapter's filtered values list, so the item passed on is the
        // one shown in the tapped row.
        pay_arr_list.getUserSelectedVal(AppState.getInstance().Payment_Array_List_Adpter.values.get(position));

    }

    public interface PaymentListInterface {
        public void getUserSelectedVal(PaymentArrayClass state_array_class);

    }


}

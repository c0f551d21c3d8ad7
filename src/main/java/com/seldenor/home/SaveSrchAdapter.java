/*
 * Adapts a list of saved-search rows to a RecyclerView, giving each row a radio marker, a delete
 * icon and a tap target, and adds a case-insensitive prefix filter on row names. dumvalues holds
 * the full list and values the shown list; both start as the same list, and the filter only swaps
 * values. The selection is kept in checkedstate by index in the full list, so a row's mark
 * survives filtering. Delete taps go to the SavedSearchFarg passed to the constructor, and
 * whole-row taps go to the listener set through setListner.
 */
package com.seldenor.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.search.SavedSearchFarg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveSrchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list, never replaced. The filter searches it, and checkedstate is indexed by it.
     */
    private final List<SaveSrchChild> dumvalues;
    private final Context context;
    /**
     * Rows currently shown. Each filter result replaces it, so a row's position here can differ
     * from its position in dumvalues.
     */
    private List<SaveSrchChild> values;
    /**
     * One flag per row of the original list, with exactly one true after a selection. The array is
     * grown on selection when the list has grown.
     */
    private boolean[] checkedstate;
    private final SavedSearchFarg fragment;
    /**
     * Shown-list position of the last selection tap, starting at 0.
     */
    public int selected_position;
    private OnItemClickListner mlistner;

    public interface OnItemClickListner{
        public abstract void onItemClick(int pos);
    }
    public class DeleteClick implements View.OnClickListener {

        /**
         * Holds the shown position from bind time and passes it unchanged to
         * InvokeSavedSearchDelete.
         */
        public final int position;

        public DeleteClick(int i) {
            this.position = i;

        }

        @Override
        public void onClick(View v) {
            fragment.InvokeSavedSearchDelete(this.position);
        }
    }

    public class SelectSearch implements View.OnClickListener {

        public int pos;

        public SelectSearch(int i) {
            pos = i;
        }

        @Override
        public void onClick(View v) {
            selected_position = pos;
            // Maps the shown position to the full list with indexOf, which finds the first element
            // equal to that row. A result of -1 means the row is not there, and then no row ends
            // up marked.
            int idx = dumvalues.indexOf(values.get(pos));
            // Grows the array, padding it with false, when the full list has more rows than there
            // are flags; the array never shrinks.
            if (checkedstate.length < dumvalues.size()) {
                checkedstate = Arrays.copyOf(checkedstate, dumvalues.size());
            }
            for (int j = 0; j < checkedstate.length; j++) {
                checkedstate[j] = false;
            }
            if (idx >= 0) {
                checkedstate[idx] = true;
            }
            // Rebinds every row so that each radio button is redrawn from checkedstate.
            notifyDataSetChanged();
        }

    }

    public SaveSrchAdapter(SavedSearchFarg savedSearchFragment, Context savedSearchFragment1, List<SaveSrchChild> saveSrchList) {
        super();
        this.fragment = savedSearchFragment;
        this.context = savedSearchFragment1;
        this.values = saveSrchList;
        // values and dumvalues start as the same list object, so changes the caller makes to
        // saveSrchList show in both until a filter result replaces values.
        this.dumvalues = saveSrchList;
        this.checkedstate = new boolean[saveSrchList.size()];
        // The first row starts selected when the list is not empty.
        if (checkedstate.length > 0) {
            checkedstate[0] = true;
        }
        for (int i = 1; i < saveSrchList.size(); i++) {
            checkedstate[i] = false;
        }
        selected_position = 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Runs on the main thread after performFiltering. values now points at the
                // filtered list, or back at dumvalues when the constraint was null.
                values = (List<SaveSrchChild>) results.values;
                notifyDataSetChanged();

            }

            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<SaveSrchChild> Itemslist = new ArrayList<SaveSrchChild>();

                // Runs on a worker thread. A name matches when it starts with the constraint,
                // ignoring case: "wed" keeps "Wedding list" but not "New wed". An empty constraint
                // keeps every row, and a name shorter than the key is skipped.
                if (constraint != null) {
                    String searchKey = constraint.toString();
                    int textLength = searchKey.length();
                    for (int i = 0; i < dumvalues.size(); i++) {
                        SaveSrchChild eachItem = dumvalues.get(i);

                        if (textLength <= eachItem.childMenuName.length()) {
                            if ((eachItem.childMenuName.substring(0, textLength)).equalsIgnoreCase(searchKey))
                                Itemslist.add(eachItem);
                        }

                    }

                    results.values = Itemslist;

                } else {
                    results.values = dumvalues;
                }

                return results;
            }
        };
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        ViewHolder itemHolder = (ViewHolder) holder;

        itemHolder.txt.setText((CharSequence) (values.get(position).childMenuName));
        // A new listener is created on each bind and holds the position at that moment.
        itemHolder.delete.setOnClickListener(new DeleteClick(position));
        itemHolder.txt.setTypeface(null, Typeface.NORMAL);
        // checkedstate is indexed by the position in the unfiltered list, so the shown row is
        // looked up there.
        itemHolder.searchselect.setChecked(isChecked(position));
        itemHolder.select_search.setOnClickListener(new SelectSearch(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View v = UiUtils.inflateView(parent, R.layout.save_search_view, parent, false);
        ViewHolder itemHolder = new ViewHolder(v);
        // Set once per holder, this listener reads getAdapterPosition at click time. mlistner is
        // used without a null check, so setListner must be called before any row is tapped.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistner.onItemClick(itemHolder.getAdapterPosition());
            }
        });
        return itemHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView txt;
        public ImageView delete;
        public RadioButton searchselect;
        public RelativeLayout select_search;

        public ViewHolder(View v) {
            super(v);
            txt = (TextView) v.findViewById(R.id.save_search_txt);
            delete = (ImageView) v.findViewById(R.id.saved_srch_delete);
            searchselect = (RadioButton) v.findViewById(R.id.searchselect);
            select_search = (RelativeLayout) v.findViewById(R.id.select_search);
            // Replaces the radio's button graphic with a transparent colour, which hides the
            // circle while the checked state still changes.
            searchselect.setButtonDrawable(android.R.color.transparent);
        }
    }

    public void setListner(OnItemClickListner listner) {
        mlistner=listner;
    }

    private boolean isChecked(int position) {
        // Returns false for a row missing from the full list or lying beyond the flag array, such
        // as a row added after the array was sized.
        int idx = dumvalues.indexOf(values.get(position));
        return idx >= 0 && idx < checkedstate.length && checkedstate[idx];
    }
}

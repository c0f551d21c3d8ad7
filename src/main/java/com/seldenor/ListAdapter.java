/*
 * Binds a list of ArrayClass rows to the matriidview row layout and narrows it by a
 * case-insensitive prefix of each row's text. The adapter keeps two references to the caller's
 * list. dumvalues never changes and feeds every filter pass. values is replaced by each published
 * result and drives the count, the binding and the click positions. A Filter from getFilter
 * computes the matches from dumvalues, then publishResults swaps values in, shows or hides the
 * activity's no-result view and redraws.
 */
package com.seldenor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ArrayClass;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView list of ArrayClass items (int keys: countries, religions, castes, incomes, ...)
 * with prefix search, the list SearchSelectList shows in the right drawer. The shown list is
 * values; dumvalues is the unfiltered source of every filter pass. The optional ints are the
 * selected key (-99: none) and the list kind the caller opens the list with.
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Never reassigned, so typing a longer or shorter query always searches the full list rather
     * than the previous result.
     */
    private final List<ArrayClass> dumvalues;
    public List<ArrayClass> values;
    private final Activity activity;
    private OnItemCLiCk mlistner;

    public ListAdapter(Activity activity, List<ArrayClass> values, int... selectedKeyAndType) {
        this.values = values;
        // Both fields start as the same list object, which lets a null constraint restore the full
        // list without copying it.
        this.dumvalues = values;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).txt.setText(values.get(position).getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matriidview, parent, false);
        final ItemHolder item = new ItemHolder(view);
        // The position is read at tap time and indexes values, the filtered list, so the listener
        // must look the row up there. It may be RecyclerView.NO_POSITION while a change is
        // pending, and setonitmclick must be called before any row is tapped.
        view.setOnClickListener(v -> mlistner.onitemclick(item.getAdapterPosition()));
        return item;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView txt;

        public ItemHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.MultipleMatriId);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint publishes the unfiltered list itself, not a copy.
                if (constraint == null) {
                    results.values = dumvalues;
                    return results;
                }
                String query = constraint.toString();
                List<ArrayClass> matches = new ArrayList<>();
                for (ArrayClass item : dumvalues) {
                    String name = item.getValue();
                    // Query "ind" keeps "India" and "Indonesia" but not "Bind". The length check
                    // stops substring from running past a shorter text, and an empty query keeps
                    // every row in a new list.
                    if (query.length() <= name.length() && name.substring(0, query.length()).equalsIgnoreCase(query)) {
                        matches.add(item);
                    }
                }
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the main thread, so replacing values here keeps
                // getItemCount and binding in step with what is drawn.
                values = (List<ArrayClass>) results.values;
                View noResult = activity.findViewById(R.id.no_found_view);
                // The view is looked up in the hosting activity, and screens that lack it skip the
                // toggle.
                if (noResult != null) noResult.setVisibility(values.isEmpty() ? View.VISIBLE : View.GONE);
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemCLiCk {
        void onitemclick(int position);
    }

    public void setonitmclick(OnItemCLiCk listener) {
        this.mlistner = listener;
    }
}

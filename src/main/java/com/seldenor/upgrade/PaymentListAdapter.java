/*
 * Adapts a list of PaymentArrayClass items to a RecyclerView, showing each item's getValue text in
 * a single TextView row. It keeps the full list in dumvalues and the shown list in values. Its
 * filter builds a new list of items from dumvalues whose text starts with the query, ignoring
 * case. publishResults swaps values, updates the host activity's empty view and refreshes the
 * list. Row clicks report the adapter position to the listener set with setOnclicklistner.
 */
package com.seldenor.upgrade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The list as given to the constructor. Filtering always matches against it, so widening the
     * query brings items back.
     */
    private final List<PaymentArrayClass> dumvalues;
    /**
     * The list currently shown; callers index it with clicked positions, so it reflects the latest
     * filter.
     */
    public List<PaymentArrayClass> values;
    private final Activity activity;
    private OnItemClickListner mlistner;


    @Override
    public int getItemCount() {
        return values.size();
    }

    public PaymentListAdapter(Activity activity, List<PaymentArrayClass> values) {
        this.values = values;
        this.dumvalues = values;
        this.activity = activity;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderpymt item = (ViewHolderpymt) holder;
        item.txt.setText(values.get(position).getValue());
        item.txt.setTextColor(activity.getResources().getColor(R.color.mat_font_subtitle));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matriidview,parent,false);
        final ViewHolderpymt item = new ViewHolderpymt(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnclicklistner must have been called before a row is clicked; the position
                // passed on refers to the values list.
                mlistner.onitemclick(item.getAdapterPosition());
            }
        });
        return item;
    }

    public class ViewHolderpymt extends RecyclerView.ViewHolder {
        public TextView txt;

        public ViewHolderpymt(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.MultipleMatriId);
        }
    }

    @Override
    public Filter getFilter() {
        Filter ft = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults recmatchlisttemp = new FilterResults();
                List<PaymentArrayClass> dummyfilterlist = new ArrayList<>();
                // A null constraint restores the full list. An empty string gives length 0, so
                // every item matches. For example, "ke" keeps "Kerala" because "Ke" equals it
                // ignoring case, and drops "Goa".
                if (constraint != null) {
                    String tempstate = constraint.toString();
                    int storelen = tempstate.length();
                    for (PaymentArrayClass temp : dumvalues) {
                        String namefil = temp.getValue();
                        // Items shorter than the query are skipped, which keeps the substring
                        // within range.
                        if (storelen <= namefil.length()) {
                            if (namefil.substring(0, storelen).equalsIgnoreCase(tempstate)) {
                                dummyfilterlist.add(temp);
                            }
                        }
                    }
                    recmatchlisttemp.values = dummyfilterlist;

                } else {
                    recmatchlisttemp.values = dumvalues;

                }
                return recmatchlisttemp;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                values = (List<PaymentArrayClass>) results.values;
                if (activity != null && values != null) {
                    // The empty view is looked up in the activity. It is hidden first and shown
                    // only when no item matched.
                    activity.findViewById(R.id.no_found_view).setVisibility(View.GONE);
                    if (values.size() == 0)
                        activity.findViewById(R.id.no_found_view).setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        };
        return ft;
    }

    public interface OnItemClickListner {
        void onitemclick(int position);
    }

    public void setOnclicklistner(OnItemClickListner mlistner) {
        this.mlistner = mlistner;
    }

}

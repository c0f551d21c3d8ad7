/*
 * Shows a list of checkable items in a RecyclerView and narrows it by typed text. For AppState
 * loadType 11, 91, 113, 114 or 4 it runs in grouped mode. In that mode, items flagged isExpanded
 * get the header/child layout bound in bindOccupationValues, and the rest get an empty slot
 * layout. Other load types use a single-row layout with a checkbox and HTML text. The filter
 * searches dumvalues and replaces values with the matches; in grouped mode it also flips expansion
 * flags on the shared items and sets isFiltered, which later binds read. All row taps go to the
 * listener passed to setOnclicklistner.
 */
package com.seldenor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.databinding.DashEmptySlotBinding;
import com.seldenor.databinding.VhOccupationMultiSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Common Adapter Class for Multi select operation
 */
public class MultiSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable  {

    /**
     * Full item list that the filter always searches; the constructor points it at the same list
     * as values, and only values is later replaced by filter results.
     */
    public final List<ChkBoxArrayClass> dumvalues;//for Filter duplicate values
    /**
     * Items currently shown; getItemCount, binding and the positions sent to the listener all
     * index into this list, not dumvalues.
     */
    public List<ChkBoxArrayClass> values;
    /**
     * Receives every row tap; the handlers call it without a null check, so setOnclicklistner must
     * run before the first tap.
     */
    private onItemClickListner mlistner ;
    private final Activity activity;
    /**
     * Set from the optional first constructor vararg; 99 switches the single-row layout to black
     * text.
     */
    private int pageFrom = 0 ;
    /**
     * True after a non-blank filter in grouped mode; it hides edit buttons, shows ValueWithTitle
     * on children and selects the smaller start margin.
     */
    private boolean isFiltered = false;
    /**
     * Adapter view types in grouped mode; CONTENT_ROW is also compared with each item's own
     * viewType to tell header rows from child rows.
     */
    private final int CONTENT_ROW = 1;
    private final int EMPTY_ROW = 2;
    /**
     * Pixel margins for the child checkbox, read from resources on first bind and reused; a zero
     * in any of them makes the next bind read all three again.
     */
    private int defaultMarginStart, filterMarginStart, marginEnd;

    public void setOnclicklistner(onItemClickListner listner) {
        mlistner = listner ;
    }

    /**
     * Extra ints after the list are optional and only the first is kept: (a, list) leaves pageFrom
     * at 0, while (a, list, 99, 5) sets it to 99.
     */
    public MultiSelectListAdapter(Activity activity, List<ChkBoxArrayClass> ChkBoxArray, int... pageads) {
        this.values = ChkBoxArray;
        this.dumvalues = ChkBoxArray;
        this.activity = activity;
        if (pageads.length > 0) {
            pageFrom = pageads[0];
        }
    }

    /**
     * Binds one expanded row in grouped mode: an item whose viewType is CONTENT_ROW becomes a
     * group header with a header checkbox and edit button, and any other item becomes a child
     * checkbox. Each branch sets the visibility of the views the other branch shows, because a
     * recycled holder may last have shown the other kind.
     */
    private void bindOccupationValues(final VhOccupationMultiSelect holder, int position){
        ChkBoxArrayClass element = values.get(position);
        holder.binding.cbOccuName.setButtonDrawable(R.drawable.occu_check_box);
        if (element.viewType == CONTENT_ROW) {

            // The first row gets no edit button and no divider.
            if (position == 0){
                holder.binding.ibEdit.setVisibility(View.GONE);
                holder.binding.divider.setVisibility(View.GONE);
            }
            else{
                holder.binding.ibEdit.setVisibility(View.VISIBLE);
                holder.binding.divider.setVisibility(View.VISIBLE);
            }

            holder.binding.tvMatchesCount.setVisibility(View.GONE);
            holder.binding.cbOccuName.setVisibility(View.GONE);
            holder.binding.cbOccuHeaderText.setVisibility(View.VISIBLE);
            // A partly selected group shows the indeterminate drawable instead of the normal check
            // box.
            if (element.is_anyone_checked){
                holder.binding.cbOccuHeaderText.setButtonDrawable(R.drawable.ic_indeterminate);
            }
            else{
                holder.binding.cbOccuHeaderText.setButtonDrawable(R.drawable.occu_check_box);
            }
            holder.binding.cbOccuHeaderText.setChecked(element.isChecked);
            holder.binding.cbOccuHeaderText.setText(element.value);
            // An open group shows the up arrow; a closed one shows the edit icon, which is hidden
            // outside loadType 113 when nothing in the group is checked.
            if(element.isChildOpened){
                holder.binding.ibEdit.setImageResource(R.drawable.ic_occu_up_arrow);
            }else{
                holder.binding.ibEdit.setImageResource(R.drawable.ic_occu_edit);
                if (AppState.getInstance().loadType != 113 && !element.is_anyone_checked && !element.isChecked)
                    holder.binding.ibEdit.setVisibility(View.GONE);

            }
            // Overrides the choices above: the edit button is hidden for loadType 114 or 4, for
            // loadType 113 items whose key is below 505050, and while a filter is active.
            if((AppState.getInstance().loadType == 114 || AppState.getInstance().loadType == 4) ||( AppState.getInstance().loadType == 113 && element.key < 505050) || isFiltered ){
                holder.binding.ibEdit.setVisibility(View.GONE);
            }
            // Handlers read getAdapterPosition at click time, so the position sent is the row's
            // current one even if items moved since this bind.
            holder.binding.ibEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistner.onItemClick(v,holder.getAdapterPosition());
                }
            });
            holder.binding.cbOccuHeaderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistner.onItemClick(v,holder.getAdapterPosition());
                }
            });
        } else {
            holder.binding.ibEdit.setVisibility(View.GONE);
            holder.binding.cbOccuHeaderText.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.cbOccuName.setVisibility(View.VISIBLE);
            holder.binding.cbOccuName.setChecked(element.isChecked);
            // Filtered children show ValueWithTitle; the next block may replace it.
            if (isFiltered) {
                holder.binding.cbOccuName.setText(element.ValueWithTitle);
            }else {
                holder.binding.cbOccuName.setText(element.value);
            }

            // For these load types a filtered child with a headerValue shows both, e.g. value
            // "Nurse" with headerValue "Medical" gives "Nurse (Medical)".
            if ((AppState.getInstance().loadType == 113 || AppState.getInstance().loadType == 114 || AppState.getInstance().loadType == 4) && isFiltered){
                if (element.headerValue != null && !element.headerValue.isEmpty()){
                    holder.binding.cbOccuName.setText(element.value + " (" + element.headerValue + ")");
                }
            }

            // For example, matchesCount 1 gives "1 Match" and 3 gives "3 Matches"; otherwise the
            // count is INVISIBLE, which still takes its space, whereas headers use GONE.
            if ((AppState.getInstance().loadType == 11 || AppState.getInstance().loadType == 4) && element.matchesCount > 0){
                String matchText = element.matchesCount == 1 ? element.matchesCount + " Match"
                        : element.matchesCount + " Matches";
                holder.binding.tvMatchesCount.setText(matchText);
                holder.binding.tvMatchesCount.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.tvMatchesCount.setVisibility(View.INVISIBLE);
            }

            // Children take the tap on the whole row; headers take it only on the header checkbox
            // and the edit button.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistner.onItemClick(v,holder.getAdapterPosition());
                }
            });
        }

        try {
            if (defaultMarginStart == 0 || filterMarginStart == 0 || marginEnd == 0) {
                // init the margin values for once
                defaultMarginStart =(int) activity.getResources().getDimension(R.dimen._35sdp);
                filterMarginStart = (int) activity.getResources().getDimension(R.dimen._16sdp);
                marginEnd = (int) activity.getResources().getDimension(R.dimen._5sdp);
            }

            // Children use the _16sdp start margin while filtered and _35sdp otherwise;
            // setMarginStart is set too, so the value applies as the start margin in either layout
            // direction.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.binding.cbOccuName.getLayoutParams();
           if(isFiltered){
               params.setMargins(filterMarginStart, 0, marginEnd, 0);
               params.setMarginStart(filterMarginStart);
            }else{
               params.setMargins(defaultMarginStart, 0, marginEnd, 0);
               params.setMarginStart(defaultMarginStart);
            }

            holder.binding.cbOccuName.setLayoutParams(params);


        }catch (Exception e)
        {}

    }

    @Override
        public Filter getFilter() {
            // Builds a new Filter on each call; it reads dumvalues and writes values, isFiltered
            // and the items' expansion flags.
            return new Filter() {

                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();

                    // We implement here the filter logic
                    // Create a temp list type object
                    ArrayList<ChkBoxArrayClass> filterList = new ArrayList<>();
                    // A null constraint restores the full list, and publishResults then leaves
                    // every flag untouched.
                    if (constraint == null) {
                        results.values = dumvalues;
                    } else {
                        // Text is trimmed before matching; blank text has length 0, so every word
                        // matches on its empty prefix and all items come back in a new list.
                        String strObjFull = constraint.toString().trim();
                        int strObjEdntTxtLength = strObjFull.length();

                        for (ChkBoxArrayClass objHead : dumvalues) {

                            String strObjHead = objHead.value;
                            /* Each value is split on whitespace, "-" and "/", for example
                             * Government - State Government -> Government, State, Government.
                             * The value matches when one of its words, or the value itself,
                             * starts with the entered text.*/
                            String[] ParamStirng;                           
                            
                            // Splitting can yield empty words, e.g. the " - " in "Government -
                            // State Government" leaves two empty strings between "Government" and
                            // "State".
                            ParamStirng = strObjHead.split("\\s+|-|/");
                            for(String paramWord:ParamStirng) {
                            	
                                // A word shorter than the text falls back to testing the whole
                                // value's prefix. Trace for "sta": "Government" gives "Gov" and
                                // fails, each empty word tests the value prefix "Gov" and fails,
                                // then "State" gives "Sta" and matches ignoring case.
                                if(strObjEdntTxtLength <= paramWord.length()){
                                    if (paramWord.substring(0, strObjEdntTxtLength).equalsIgnoreCase(strObjFull)) {
                                        // Breaking at the first match adds each item at most once.
                                        filterList.add(objHead);
                                        break;
                                    }
                                }
                                else
                                {
                                    if (strObjEdntTxtLength <= strObjHead.length() && strObjHead.substring(0, strObjEdntTxtLength).equalsIgnoreCase(strObjFull)) {
                                        filterList.add(objHead);
                                        break;
                                    }
                                }

                                
                            }
                        }

                        results.values = filterList;
                    }
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {

                    // In grouped mode, flags are changed on the items in dumvalues; the new values
                    // list holds those same objects, so the rebind below sees the changes.
                    if (constraint != null) {
                        for (ChkBoxArrayClass objHead : dumvalues) {
                            if((AppState.getInstance().loadType == 11)||(AppState.getInstance().loadType == 91) || (AppState.getInstance().loadType == 113) || (AppState.getInstance().loadType == 114) || AppState.getInstance().loadType == 4){

                                // Non-blank text expands every item so each match gets a
                                // CONTENT_ROW layout; items with key 0 or key 505050 and above
                                // also get isChildOpened, which shows the up arrow on headers.
                                if (constraint.toString().trim().length() > 0){
                                    if(objHead.key != 0 && objHead.key < 505050){
                                        objHead.isExpanded = true;
                                    }else{
                                        objHead.isChildOpened = true;
                                        objHead.isExpanded = true;
                                    }
                                    isFiltered = true;
                                }
                                else {
                                    if ((AppState.getInstance().loadType == 91) && (AppState.getInstance().loadType == 11)){
                                        if(objHead.key != 0 && objHead.key < 505050){
                                            objHead.isExpanded = false;
                                        }else{
                                            objHead.isChildOpened = false;
                                            objHead.isExpanded = true;
                                        }
                                    }
                                    else{
                                        objHead.isExpanded = true;
                                    }
                                    // Blank text leaves every grouped item with isChildOpened
                                    // true, whichever branch ran above, and clears isFiltered.
                                    objHead.isChildOpened = true;
                                    isFiltered = false;
                                }
                            }
                        }
                    }

                    // results.values is dumvalues for null text and a new list otherwise.
                    values = (List<ChkBoxArrayClass>) results.values;

            		if(activity!=null && values!=null) {

						// The no-results view is looked up in the hosting activity by id; it is
						// hidden, then shown again when nothing matched, and it is skipped if the
						// activity has no such view.
						TextView noResults = ((TextView) activity.findViewById(R.id.no_multi_found_view));
						if(noResults!=null) {
                            noResults.setVisibility(View.GONE);
                            if (values.size() == 0) {
                                noResults.setVisibility(View.VISIBLE);
                            }
                        }
            		}
                    // Full refresh, because both the list and the view types may have changed.
                    notifyDataSetChanged();

                }
            };
        }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (values != null) ? values.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // In grouped mode the view type follows isExpanded, so collapsed items get the empty slot;
        // other load types use the default type 0 for every row.
        if (AppState.getInstance().loadType == 11 || (AppState.getInstance().loadType == 91) || (AppState.getInstance().loadType == 113) || AppState.getInstance().loadType == 114 || AppState.getInstance().loadType == 4) {
            if (values.get(position).isExpanded){
                return CONTENT_ROW;
            }
            else {
                return EMPTY_ROW;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// grouped list types use the header/child rows
        if (AppState.getInstance().loadType == 11 || (AppState.getInstance().loadType == 91) || (AppState.getInstance().loadType == 113) || AppState.getInstance().loadType == 114 || AppState.getInstance().loadType == 4)   {
                // The cast holds because this isExpanded value made getItemViewType return
                // CONTENT_ROW, which created a VhOccupationMultiSelect; empty slots need no
                // binding.
                if (values.get(position).isExpanded) {
                    bindOccupationValues((VhOccupationMultiSelect) holder, position);
                }
                return;
            }

    	ViewHolder viewHolder = (ViewHolder) holder;        
        // Keys of 505050 and above are styled apart and show their checkbox only for loadType 90
        // or 91; other keys always show it.
        if (values.get(position).key >= 505050) {        	
        	if (pageFrom == 99) {
        		viewHolder.txt.setTextColor(activity.getResources().getColor(R.color.bm_black));
				viewHolder.txt.setTypeface(null);
				viewHolder.txt.setTypeface(viewHolder.txt.getTypeface(), Typeface.BOLD);
			}else {
				viewHolder.txt.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
				viewHolder.txt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));
			}
        	if ((AppState.getInstance().loadType == 90) || (AppState.getInstance().loadType == 91)){
        		viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.cb.setChecked(values.get(position).isChecked);
        	}
        	else {
        		viewHolder.cb.setVisibility(View.GONE);
        	}            
		} else {
			if (pageFrom == 99) {
				viewHolder.txt.setTextColor(activity.getResources().getColor(R.color.bm_black));
				viewHolder.txt.setTypeface(null);
				viewHolder.txt.setTypeface(viewHolder.txt.getTypeface(), Typeface.NORMAL);
			}else {
				viewHolder.txt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));
				viewHolder.txt.setTypeface(Typeface.create("sans-serif-light",Typeface.NORMAL));
			}
            viewHolder.cb.setVisibility(View.VISIBLE);
            viewHolder.cb.setChecked(values.get(position).isChecked);
        }
        // With Constants.filtersearch set, these rows hide their text, and under loadType 90, 91
        // or 11 also their checkbox: keys of 505050 and above, plus keys 555 and 666 under
        // loadType 90.
        if (((values.get(position).key >= 505050) && Constants.filtersearch)
				|| (Constants.filtersearch && (AppState.getInstance().loadType == 90)
				&& ((values.get(position).key == 555) || (values.get(position).key == 666)))) {
			// This Condition check for to hide ExPanded List

			if ((AppState.getInstance().loadType == 90) || (AppState.getInstance().loadType == 91) || (AppState.getInstance().loadType == 11)) {
				viewHolder.cb.setVisibility(View.GONE);
			}
			viewHolder.txt.setVisibility(View.GONE);
        }
        else {
        	if((AppState.getInstance().loadType == 8) || (AppState.getInstance().loadType == 81) ) {
        		// Under loadType 8 or 81, keys 1001 to 1006 get the highlight background; other
        		// rows are reset to transparent because holders are recycled.
        		if(values.get(position).key > 1000 && values.get(position).key < 1007) {
    				viewHolder.layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.cluster_bck));
    			}else {
    				viewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
    				
    			}
        	}else {
        		viewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
        	}
			// Text goes through Constants.fromAppHtml, and visibility is restored because a
			// recycled view may have been hidden by the branch above.
			viewHolder.txt.setText(Constants.fromAppHtml(values.get(position).value));
        	viewHolder.txt.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        // Grouped mode inflates by view type through data binding; clicks for these rows are wired
        // on each bind in bindOccupationValues.
        if (AppState.getInstance().loadType == 11||(AppState.getInstance().loadType == 91) || (AppState.getInstance().loadType == 113) || (AppState.getInstance().loadType == 114)|| AppState.getInstance().loadType == 4) {
            // create a new view
            if (viewType == CONTENT_ROW){
                final VhOccupationMultiSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vh_occupation_multi_select, viewGroup, false);
                return new VhOccupationMultiSelect(binding);
            }
            else{
                final DashEmptySlotBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_empty_slot, viewGroup, false);
                return new VhEmptyRow(binding);
            }

        }


        // Single-row layout; its click handler is attached once per created holder and reports the
        // position at click time.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_select_single_view, viewGroup, false);
        final ViewHolder item = new ViewHolder(layoutView);
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistner.onItemClick(v,item.getAdapterPosition());
            }
        });
        return item;
    }

    /**
     * Callback for row taps; position indexes values and can be RecyclerView.NO_POSITION when the
     * holder is no longer bound.
     */
    public interface onItemClickListner {
        void onItemClick(View view, Integer position);
    }
    /**
     * Holder for the blank layout of collapsed items; nothing is bound to it.
     */
    public class VhEmptyRow extends RecyclerView.ViewHolder{

        public VhEmptyRow(@NonNull DashEmptySlotBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Keeps the binding so bindOccupationValues can reach the row's views.
     */
    public class VhOccupationMultiSelect extends RecyclerView.ViewHolder{

        public VhOccupationMultiSelectBinding binding;

        public VhOccupationMultiSelect(@NonNull VhOccupationMultiSelectBinding maritalOccupationItemBinding) {
            super(maritalOccupationItemBinding.getRoot());
            binding = maritalOccupationItemBinding;

        }
    }

    /**
     * Looks up the text, checkbox and row layout once, so binds skip findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt;

    	public CheckBox cb;
    	public LinearLayout layout;

		public ViewHolder(View view) {
			super(view);
			txt =  (TextView) view.findViewById(R.id.multi_select_list_txt);
			cb = (CheckBox) view.findViewById(R.id.multi_check_box);
			layout = (LinearLayout) view.findViewById(R.id.layout_listitem);

		}
	}

}

/*
 * Shows organization search results as rows with one text view each and reports taps by row
 * position to the supplied listener. The adapter keeps the list reference it was given, so
 * getItemCount and binding read whatever that list holds at the time.
 */
package com.seldenor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.OrgSearchResponse;
import app.text.UiUtils;

public class OrganizationInstitutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<OrgSearchResponse.OrgSearchItem> searchList;
    private ItemClickListener onItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextView searchNameTxt;

        private ItemHolder(View view) {
            super(view);
            searchNameTxt = (TextView) view.findViewById(R.id.search_name_txt);
        }
    }

    public OrganizationInstitutionAdapter(Context context, ArrayList<OrgSearchResponse.OrgSearchItem> searchList, ItemClickListener onItemClickListener) {
        mContext = context;
        this.searchList = searchList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast holds because onCreateViewHolder only ever returns an ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        // Each row shows only the item's NAME field.
        itemHolder.searchNameTxt.setText(searchList.get(pos).NAME);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, not a position looked up
                // at click time.
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UiUtils.inflateView(parent, R.layout.adap_organization_name, parent, false);
        return new ItemHolder(itemView);
    }
}

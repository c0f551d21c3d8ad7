/*
 * Shows the rewards screen as a vertical list of sections, each with an optional title over its
 * own nested list of reward or availed-reward rows. Callers fill the list with addSnap before it
 * is shown. Every bind builds a fresh RewardsRowAdapter for the section's list, and the last one
 * bound for the rewards list type is kept so the screen can start and stop its expiry countdowns.
 * Sections whose slot is "SLOT_EMPTY" get an empty layout and are never filled.
 */
package com.seldenor.rewards;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.SnapHelper.GravitySnapHelper;
import com.seldenor.dashboard.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder>
        implements GravitySnapHelper.SnapListener {

    /**
     * Sections in display order; positions in this adapter index straight into this list.
     */
    private ArrayList<SnapHelp> mSnaps;
    private static final int HORIZONTAL = 1;
    private static final int EMPTY_VIEW = 100;

    /**
     * Row adapter of the most recently bound rewards-type section, or null until one has been
     * bound; the timer methods forward to it.
     */
    private RewardsRowAdapter mRewardAdapter;

    private RewardsActivity mActivity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titletextview;
        public RecyclerView recyclerView;

        public ViewHolder(View v) {
            super(v);

            titletextview = v.findViewById(R.id.titletextview);
            recyclerView = v.findViewById(R.id.recyclerView);
        }
    }

    public RewardsAdapter(RewardsActivity activity) {
        mActivity = activity;
        mSnaps = new ArrayList<SnapHelp>();
    }

    @Override
    public int getItemViewType(int position) {
        // Empty slots get their own view type so they inflate the empty layout; every other
        // section, and any lookup that throws, shares one type.
        try {

            SnapHelp snapHelp = mSnaps.get(position);

            if (snapHelp.getSlot().equalsIgnoreCase("SLOT_EMPTY"))
                return EMPTY_VIEW;

            if (snapHelp.getGravity() != 0) {
                return HORIZONTAL;
            } else {
                return HORIZONTAL;
            }
        } catch (Exception e) {
            return HORIZONTAL;
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RewardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_empty_slot, parent, false);

            return new ViewHolder(v);
        }


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rewards, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Does nothing until a rewards-type section has been bound, since only then is mRewardAdapter
     * set.
     */
    public void startOfferExpiryTimer() {
        if (mRewardAdapter != null) {
            mRewardAdapter.startOfferExpiryTimer();
        }
    }
    public void stopOfferExpiryTimer() {
        if (mRewardAdapter != null) {
            mRewardAdapter.stopOfferExpiryTimer();
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Empty-slot holders are left exactly as inflated, and any exception during binding is
        // swallowed, leaving the holder as it was.
        try {
            SnapHelp snapHelp = mSnaps.get(position);

            if (!snapHelp.getSlot().equalsIgnoreCase("SLOT_EMPTY")) {

                if (!snapHelp.getText().equals("")) {
                    holder.titletextview.setText(snapHelp.getText());
                    holder.titletextview.setVisibility(View.VISIBLE);
                } else {
                    holder.titletextview.setVisibility(View.GONE);
                }
                // Stays an empty list when the list type is neither rewards nor availed.
                List list = new ArrayList();
                switch (snapHelp.getListType()) {
                    case SnapHelp.LIST_TYPE_REWARDS:
                        list = snapHelp.getRewardslist();
                        break;
                    case SnapHelp.LIST_TYPE_AVAILED:
                        list = snapHelp.getAvailedlist();
                        break;
                }
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                // Attaching a snap helper can throw on a recycled view that already has one; the
                // error is ignored so binding goes on.
                try {
                    new StartSnapHelper().attachToRecyclerView(holder.recyclerView);
                } catch (Exception e) {
                }

                // The section's gravity being Gravity.START is what the row adapter receives as
                // its horizontal flag.
                RewardsRowAdapter mAdapter = new RewardsRowAdapter(mActivity, (snapHelp.getGravity() == Gravity.START), list,snapHelp.getSlot(),snapHelp.getListType());

                holder.recyclerView.setAdapter(mAdapter);
                // Only the rewards list runs countdowns, so only its adapter is kept for the start
                // and stop calls.
                if(snapHelp.getListType() == SnapHelp.LIST_TYPE_REWARDS){
                    mRewardAdapter = mAdapter;
                }
            }

        } catch (Exception e) {

        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mSnaps.size();
    }

    @Override
    public void onSnap(int position) {
    }

    /**
     * Adds to the end without notifying the adapter, so sections should be added before the list
     * is attached or followed by a notify call.
     */
    public void addSnap(SnapHelp snapHelp) {
        mSnaps.add(snapHelp);
    }
}

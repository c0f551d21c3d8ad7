/*
 * Shows the suggestions kept in AppState.POST_EI_SUGGESTIONS_LIST as rows of name and age/height.
 * The list is read afresh for the count and for every bind, so the adapter must be told whenever
 * that shared list changes. A tap records the row's position in POST_EI_SUGGESTIONS_SCROLLPOS and
 * opens the profile through Constants.callViewProfile. That call runs from the fragment's activity
 * when a fragment was given, and from the activity passed in otherwise.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.model.SimilarProfilesResponse;

/**
 * The profiles suggested after an interest or a shortlist (AppState.POST_EI_SUGGESTIONS_LIST), as
 * the lists' horizontal row shows them: name, age and height; a tap opens the profile from the
 * screen that shows the row (the list's fragment, or its activity).
 */
public class PostEISUggestionsAdapter extends RecyclerView.Adapter<PostEISUggestionsAdapter.Holder> {

    private final Context context;
    /**
     * When not null, the fragment wins over activity at tap time, so its current activity is
     * looked up on each tap.
     */
    private final Fragment fragment;
    private final Activity activity;

    public PostEISUggestionsAdapter(Context context, Fragment fragment, Activity activity) {
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_ei_suggestion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SimilarProfilesResponse.EiSuggestion item = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position);
        holder.name.setText(item.NAME);
        holder.details.setText(item.AGEHEIGHT);
        // item is captured at bind time, so a tap opens the profile that was bound to this row.
        holder.itemView.setOnClickListener(v -> {
            Activity host = fragment != null ? fragment.getActivity() : activity;
            // A fragment that is no longer attached has no activity, and the tap is then dropped.
            if (host == null) return;
            // getAdapterPosition() is read at tap time, not the bound position, so it follows rows
            // moved since binding.
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = holder.getAdapterPosition();
            ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
            data.MatriId = item.ID;
            data.Member_Name = item.NAME;
            data.inbox_photoviewer = "inbox_photoviewer";
            Constants.callViewProfile(host, data, false, 2);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView details;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.post_ei_suggestion_name);
            details = itemView.findViewById(R.id.post_ei_suggestion_details);
        }
    }
}

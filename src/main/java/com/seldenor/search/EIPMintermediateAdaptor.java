/*
 * Binds one of two kinds of rows, fixed by the constructor used, into the same item layout. It
 * tells the kinds apart by whether shortlist is null. Clicks go back to the owning
 * EIPmIntermediate: the action button calls callfromAdaptor and the row itself calls
 * pushViewProfileCall, so the adapter itself sends no requests.
 */
package com.seldenor.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.CommunicationListResponse;
import model.ShortlistResponse;

/**
 * The rows of EIPmIntermediate: shortlisted profiles (type 2), each offering to send an interest,
 * or pending interests, each offering the communication's own action (accept, reply, ...). A row
 * opens its profile; the action goes back to the screen (callfromAdaptor), which sends it.
 */
public class EIPMintermediateAdaptor extends RecyclerView.Adapter<EIPMintermediateAdaptor.Holder> {

    /** The action id that sends an interest (EIPmIntermediate.callfromAdaptor). */
    private static final int SEND_INTEREST = 10000;

    /**
     * Exactly one of shortlist and pending is non-null, set by the constructor. getItemCount and
     * onBindViewHolder both branch on shortlist being non-null.
     */
    private final EIPmIntermediate activity;
    private final ArrayList<ShortlistResponse.ShortlistEntry> shortlist;
    private final ArrayList<CommunicationListResponse.CommunicationRecord> pending;

    /**
     * Shortlist mode: every row offers SEND_INTEREST.
     */
    public EIPMintermediateAdaptor(ArrayList<ShortlistResponse.ShortlistEntry> shortlist, EIPmIntermediate activity, int type) {
        this.activity = activity;
        this.shortlist = shortlist;
        this.pending = null;
    }

    /**
     * Pending mode: each row's action comes from its own communication record.
     */
    public EIPMintermediateAdaptor(ArrayList<CommunicationListResponse.CommunicationRecord> pending, EIPmIntermediate activity) {
        this.activity = activity;
        this.shortlist = null;
        this.pending = pending;
    }

    @Override
    public int getItemCount() {
        return shortlist != null ? shortlist.size() : pending.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eipm_intermediate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // These are final because the click lambdas below capture them.
        final String matriId, name, details, action;
        final int actionId;
        if (shortlist != null) {
            model.BasicProfile profile = shortlist.get(position).PROFILE;
            matriId = profile.MATRIID;
            name = profile.NAME;
            details = profile.BasicDetails;
            actionId = SEND_INTEREST;
            action = activity.getString(R.string.search_send_interest);
        } else {
            CommunicationListResponse.CommunicationRecord record = pending.get(position);
            matriId = record.PROFILE.MATRIID;
            name = record.PROFILE.NAME;
            details = record.COMACTIONCONTENT;
            CommunicationListResponse.Action primary = record.COMMUNICATIONACTION != null ? record.COMMUNICATIONACTION.PRIMARYACTION : null;
            actionId = primary != null ? primary.ID : 0;
            action = primary != null ? primary.LABEL : "";
        }
        holder.name.setText(name);
        holder.matriId.setText(matriId);
        // Null details show as empty text, and other details are rendered through
        // Constants.fromAppHtml.
        holder.details.setText(details == null ? "" : Constants.fromAppHtml(details));
        holder.action.setText(action);
        holder.action.setVisibility(actionId != 0 ? View.VISIBLE : View.GONE);
        // The position is read when the button is clicked, not when the row is bound, so it stays
        // current after rows are inserted or removed above it.
        holder.action.setOnClickListener(v -> activity.callfromAdaptor(matriId, actionId, holder.getAdapterPosition(), name));
        holder.itemView.setOnClickListener(v -> activity.pushViewProfileCall(matriId));
    }

    /** A screen a row opened came back (a photo request or photo password answered): the rows are shown again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }

    /**
     * Looks up the four views once for each inflated row, so binding only sets text and listeners.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, matriId, details, action;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.eipm_name);
            matriId = itemView.findViewById(R.id.eipm_matriid);
            details = itemView.findViewById(R.id.eipm_details);
            action = itemView.findViewById(R.id.eipm_action);
        }
    }
}

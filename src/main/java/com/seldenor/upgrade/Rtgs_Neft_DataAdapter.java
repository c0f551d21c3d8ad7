/*
 * Binds each office to one row. The office list sets the row count, and locations is read at the
 * same index. A missing or short location entry hides the directions button and falls back to the
 * office's own address. The static append helper joins the address parts.
 */
package com.seldenor.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.ContactUsInfo;
import model.ContactUsResponse;

/**
 * The branches the branch locator found, one card each: address, timing, phones and e-mail, with
 * a call button (the first number) and a directions button (the map at the branch's
 * "lat~~lng~~address" entry of locations, same index as the office).
 */
public class Rtgs_Neft_DataAdapter extends RecyclerView.Adapter<Rtgs_Neft_DataAdapter.BranchHolder> {

    private final Activity activity;
    private final ArrayList<ContactUsResponse.Office> offices;
    private final ArrayList<String> locations;
    private final ArrayList<ContactUsInfo> contacts;
    private final String fromPage;

    public Rtgs_Neft_DataAdapter(Activity activity, ArrayList<ContactUsResponse.Office> offices, ArrayList<String> locations,
                                 ArrayList<ContactUsInfo> contacts, String fromPage) {
        this.activity = activity;
        this.offices = offices;
        this.locations = locations;
        this.contacts = contacts;
        this.fromPage = fromPage;
    }

    static class BranchHolder extends RecyclerView.ViewHolder {
        final TextView address, timing, phones, email, call, directions;

        BranchHolder(View view) {
            super(view);
            address = view.findViewById(R.id.branch_address);
            timing = view.findViewById(R.id.branch_timing);
            phones = view.findViewById(R.id.branch_phones);
            email = view.findViewById(R.id.branch_email);
            call = view.findViewById(R.id.branch_call);
            directions = view.findViewById(R.id.branch_directions);
        }
    }

    @NonNull
    @Override
    public BranchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BranchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rtgs_neft_branch_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BranchHolder holder, int position) {
        ContactUsResponse.Office office = offices.get(position);
        // An office beyond the end of locations gets an empty entry. That entry splits into one
        // empty part, so the address comes from office.ADDRESS and the directions button is
        // hidden.
        String location = position < locations.size() ? locations.get(position) : "";
        // The -1 limit keeps empty trailing parts. "12.9~~80.2~~" gives three parts with an empty
        // third, which append skips, and office.ADDRESS is not used in its place.
        String[] parts = location.split("~~", -1);
        StringBuilder address = new StringBuilder();
        append(address, parts.length > 2 ? parts[2] : office.ADDRESS);
        append(address, office.LOCALITY);
        append(address, office.CITY);
        holder.address.setText(Constants.fromAppHtml(address.toString()));
        holder.timing.setText(office.OFFICETIMING == null ? "" : office.OFFICETIMING);
        holder.phones.setText(office.ContactUs_combine == null ? "" : office.ContactUs_combine);
        holder.email.setText(office.CONTACTEMAIL == null ? "" : office.CONTACTEMAIL);
        // Only the first CONTACTNO entry is dialled. With no list, an empty list or a null first
        // PHONE, the call button is hidden. ACTION_DIAL opens the dialer with the number filled in
        // and does not place the call.
        final String phone = office.CONTACTNO != null && !office.CONTACTNO.isEmpty() ? office.CONTACTNO.get(0).PHONE : null;
        holder.call.setVisibility(phone == null ? View.GONE : View.VISIBLE);
        holder.call.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        // Directions need a second part and a first part that is neither empty nor starting with
        // "0.0". "0.0~~0.0~~X" stays hidden, while "13.08~~80.27~~X" opens
        // "geo:13.08,80.27?q=13.08,80.27".
        final boolean located = parts.length > 1 && !parts[0].startsWith("0.0") && !parts[0].isEmpty();
        holder.directions.setVisibility(located ? View.VISIBLE : View.GONE);
        holder.directions.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + parts[0] + "," + parts[1] + "?q=" + parts[0] + "," + parts[1]))));
    }

    private static void append(StringBuilder sb, String part) {
        // Null or blank parts are skipped, and the rest are trimmed and joined with ", ". " 12
        // Main Rd ", null and "Chennai" give "12 Main Rd, Chennai".
        if (part == null || part.trim().isEmpty()) return;
        if (sb.length() > 0) sb.append(", ");
        sb.append(part.trim());
    }

    @Override
    public int getItemCount() {
        // A null office list yields no rows, so onBindViewHolder is not called.
        return offices == null ? 0 : offices.size();
    }
}

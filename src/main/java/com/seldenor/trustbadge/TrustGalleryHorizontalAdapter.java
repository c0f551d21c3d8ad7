/*
 * Shows CustomGallery images in a horizontal row, with each cell loading its sdcardPath through
 * Glide and sending taps to an optional listener. Like the grid adapter, it stores the caller's
 * list object directly rather than a copy. Edits made to that list elsewhere are shown only after
 * the matching RecyclerView notify call.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.databinding.VhTrustGalleryHorizontalBinding;
import com.seldenor.photo.CustomGallery;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TrustGalleryHorizontalAdapter extends RecyclerView.Adapter<TrustGalleryHorizontalAdapter.VhGalleryHorizontal> {
    private Context mContext;
    private ArrayList<CustomGallery> galleryImagesList;
    private TrustGalleryHorizontalAdapter.OnHorizontalItemClickListener mListener;

    public TrustGalleryHorizontalAdapter(Context context, ArrayList<CustomGallery> galleryImagesList) {
        this.mContext = context;
        this.galleryImagesList = galleryImagesList;
    }

    @Override
    public int getItemCount() {
        return galleryImagesList.size();
    }

    @Override
    public VhGalleryHorizontal onCreateViewHolder(ViewGroup parent, int viewType) {
        VhTrustGalleryHorizontalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.vh_trust_gallery_horizontal, parent, false);
        return new VhGalleryHorizontal(binding);
    }

    @Override
    public void onBindViewHolder(final VhGalleryHorizontal holder, int position) {
        CustomGallery customGallery = galleryImagesList.get(position);
        // The path goes to Glide unchanged; a null or missing file is not checked here.
        Glide.with(mContext).load(customGallery.sdcardPath).into(holder.binding.ivPreview);

        // The click listener is replaced on each rebind. The position is read from the holder when
        // the tap happens, so it reflects moves since binding, and it can be NO_POSITION (-1)
        // during removal.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mListener != null) {
                    mListener.onHorizontalItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnHorizontalItemClickListener(TrustGalleryHorizontalAdapter.OnHorizontalItemClickListener listener) {
        this.mListener = listener;
    }

    public class VhGalleryHorizontal extends RecyclerView.ViewHolder {
        public VhTrustGalleryHorizontalBinding binding;

        public VhGalleryHorizontal(VhTrustGalleryHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnHorizontalItemClickListener {
        public void onHorizontalItemClick(View v, int position);
    }
}

/*
 * Shows CustomGallery images as grid cells, loading each item's sdcardPath with Glide and
 * reporting taps through an optional listener. The adapter keeps the caller's list object itself
 * and does not copy it, so changes to that list must be followed by a RecyclerView notify call to
 * appear.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.databinding.VhTrustGalleryGridBinding;
import com.seldenor.photo.CustomGallery;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TrustGalleryGridAdapter extends RecyclerView.Adapter<TrustGalleryGridAdapter.VhTrustGalleryGrid> {
    private Context mContext;
    private ArrayList<CustomGallery> galleryImagesList;
    private TrustGalleryGridAdapter.OnGridItemClickListener mListener;

    public TrustGalleryGridAdapter(Context context, ArrayList<CustomGallery> galleryImagesList) {
        this.mContext = context;
        this.galleryImagesList = galleryImagesList;
    }

    @Override
    public int getItemCount() {
        return galleryImagesList.size();
    }

    @Override
    public VhTrustGalleryGrid onCreateViewHolder(ViewGroup parent, int viewType) {
        VhTrustGalleryGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.vh_trust_gallery_grid, parent, false);
        return new VhTrustGalleryGrid(binding);
    }

    @Override
    public void onBindViewHolder(final VhTrustGalleryGrid holder, int position) {
        CustomGallery customGallery = galleryImagesList.get(position);
        // sdcardPath is handed to Glide as-is, with no check for null or a missing file.
        Glide.with(mContext).load(customGallery.sdcardPath).into(holder.binding.ivPreview);

        // A new listener is set on each bind. It reads getAdapterPosition() at click time rather
        // than the bound position, so the index stays correct after items move. It can be
        // NO_POSITION (-1) if a cell is tapped while being removed.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnGridItemClickListener has been called.
                if (mListener != null) {
                    mListener.onGridItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnGridItemClickListener(TrustGalleryGridAdapter.OnGridItemClickListener listener) {
        this.mListener = listener;
    }

    public class VhTrustGalleryGrid extends RecyclerView.ViewHolder {
        public VhTrustGalleryGridBinding binding;

        public VhTrustGalleryGrid(VhTrustGalleryGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnGridItemClickListener {
        public void onGridItemClick(View v, int position);
    }
}

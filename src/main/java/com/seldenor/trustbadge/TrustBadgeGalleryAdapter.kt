/*
 * Shows gallery albums as rows in an AdapterView, each with its bucket name, photo count and a
 * thumbnail loaded from the album's dataUri. A row's data binding is kept in a VhTrustGallery
 * holder stored in the row view's tag, so recycled rows skip inflation. A tap on a row passes the
 * album's bucketName to the listener registered through setOnAlbumClickListener, if one has been
 * set.
 */
package com.seldenor.trustbadge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.VhTrustGalleryBinding
import com.seldenor.photo.GalleryPhotoAlbum

class TrustBadgeGalleryAdapter(
    val mContext: Context,
    val arrayListAlbums: ArrayList<GalleryPhotoAlbum>
) : BaseAdapter() {

    interface OnAlbumClickListener {
        fun onAlbumClick(albumName: String)
    }

    /**
     * Stays unset until setOnAlbumClickListener is called, so the row click handler checks
     * isInitialized first and ignores taps until then.
     */
    lateinit var listener: OnAlbumClickListener

    override fun getCount(): Int {
        return arrayListAlbums.size
    }

    override fun getItem(position: Int): GalleryPhotoAlbum {
        return arrayListAlbums[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the same album gets a new id if the list order changes.
        return position.toLong()
    }

    class VhTrustGallery {
        var binding: VhTrustGalleryBinding? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: VhTrustGallery
        val album = getItem(position)

        // A new row is inflated only when there is no recycled view, and its holder goes into the
        // tag so later binds can reuse the binding.
        if (view == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            holder = VhTrustGallery()
            val binding = DataBindingUtil.inflate<VhTrustGalleryBinding>(inflater, R.layout.vh_trust_gallery, parent, false)
            view = binding.root
            holder.binding = binding
            view.tag = holder
        } else {
            holder = view.tag as VhTrustGallery
        }

        // For example, bucket "Camera" with a totalCount of 12 gives "Camera (12)".
        val caption = album.bucketName + " (" + album.totalCount + ")"

        holder.binding?.tvTitleCount!!.text = caption

        Constants.loadGlideImage(BmAppstate.getInstance().context,album.dataUri.toString(),holder.binding!!.ivPhoto,-1,R.color.grey,8)

        // The click listener is set again on every bind, so a recycled view reports the album now
        // at this position.
        view!!.setOnClickListener { if (this::listener.isInitialized) listener.onAlbumClick(album.bucketName) }
        return view
    }

    fun setOnAlbumClickListener(listener: OnAlbumClickListener) {
        this.listener = listener
    }
}

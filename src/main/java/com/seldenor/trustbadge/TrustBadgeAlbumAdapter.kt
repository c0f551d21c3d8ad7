/*
 * Supplies an AdapterView with local photos, one CustomGallery per row. getView reuses row views
 * through a holder kept in each view's tag and loads the photo with Constants.loadGlideImage. Taps
 * are reported to an optional OnPhotoClickListener with the item's trimmed path.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.VhTrustBadgeAlbumBinding
import com.seldenor.photo.CustomGallery

import androidx.databinding.DataBindingUtil

import java.util.ArrayList
import java.util.regex.Pattern

class TrustBadgeAlbumAdapter(val mContext: Activity, val data: ArrayList<CustomGallery>) : BaseAdapter() {

    /**
     * Optional; taps are ignored until setOnPhotoClickListener assigns it.
     */
    lateinit var listener: OnPhotoClickListener
    private val exe_track = ExceptionTrack.getInstance()

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): com.seldenor.photo.CustomGallery {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they do not stay stable when data changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: VhTrustAlbum
        val vi: View?

        if (convertView == null) {

            holder = VhTrustAlbum()

            val inflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            holder.binding = DataBindingUtil.inflate(inflater, R.layout.vh_trust_badge_album, parent, false)
            vi = holder.binding?.root
            vi?.tag = holder

        } else {
            vi = convertView
            holder = vi.tag as VhTrustAlbum
        }

        try {
            var path = data[position].sdcardPath.toString()
            path = path.trim()
            // Spaces in the path are encoded so the image loader can resolve it
            if (path.contains(" ")) {
                val pattern = Pattern.compile(" ")
                val nativePattern = pattern
                // For example, "/sdcard/My Photos/a.jpg" becomes "/sdcard/My%20Photos/a.jpg"; only
                // spaces are replaced.
                path = nativePattern.matcher(path).replaceAll("%20")
            }
            Constants.loadGlideImage(mContext, path,holder.binding?.ivPhoto,-1,R.color.grey,8)


        } catch (e: Exception) {
            // A failed path read or load call is logged, and the row is still returned.
            exe_track.TrackLog(e)
        }

        // The click handler is set again on every bind, so a recycled row reports the position it
        // now shows. The listener gets the trimmed path without the %20 encoding.
        holder.binding?.root?.setOnClickListener {
            try {
                if (::listener.isInitialized) {
                    val path = data[position].sdcardPath.toString().trim()
                    listener.onPhotoClick(path)
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }

        }
        return vi!!

    }

    inner class VhTrustAlbum {
        var binding: VhTrustBadgeAlbumBinding? = null
    }

    fun setOnPhotoClickListener(listener: OnPhotoClickListener) {
        this.listener = listener
    }

    public interface OnPhotoClickListener {
        fun onPhotoClick(path: String)
    }
}

package com.seldenor.view.viewProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.viewmodel.enlargePhoto.EnlargePhotoViewModel

/**
 * One page of the view-profile pager: the member named by the "MatriId", "Member_Name" and
 * "Member_Photo" arguments that ViewProfilePagerAdapter puts in, at "position" of the list given
 * by "page_type". The companion holds the flags the profile screens and the network layer share.
 */
class ViewProfileNewFragment : Fragment() {

    /** Hosts that want to hear from the profile page implement this. */
    interface OnFragmentInteractionListener

    companion object {
        const val TAG = "ViewProfileNewFragment"

        /** The screen to start once a blocked or ignored member has been unblocked. */
        @JvmStatic
        var unblock_intent: Intent? = null

        /** Set when the member was just unblocked from the profile. */
        @JvmStatic
        var de_block = false

        /** Message type of the notification the profile was opened from. */
        @JvmStatic
        var msgtype = 0

        /** The next viewed-profile track call is sent as a Daily 6 view (ApiUrlBuilder 112). */
        var checkDaily6 = false

        /** The second promotion view of this profile has been shown. */
        var req_promo_two_view = false

        @JvmStatic
        fun newInstance(args: Bundle?): ViewProfileNewFragment {
            val fragment = ViewProfileNewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_view_profile_new, container, false)
        val args = arguments
        view.findViewById<TextView>(R.id.vp_member_name)?.text = args?.getString("Member_Name") ?: ""
        view.findViewById<TextView>(R.id.vp_member_id)?.text = args?.getString("MatriId") ?: ""
        val photo = args?.getString("Member_Photo")
        val image = view.findViewById<ImageView>(R.id.vp_member_photo)
        if (image != null && !photo.isNullOrEmpty()) {
            Glide.with(this).load(photo).into(image)
        }
        return view
    }

    /** Free members send this member an interest, paid members a message. */
    fun sendinterestOrsendmail() {
        val host = activity ?: return
        val matriId = arguments?.getString("MatriId")
        val viewModel = EnlargePhotoViewModel(host)
        if (AppState.getInstance().memberType == "F") viewModel.sendEI(matriId) else viewModel.sendMail(matriId, "")
    }

    fun openViewProfileFromSimilar(position: Int) {
        openProfileAt(position)
    }

    fun openViewProfileFromSimilar_ViewPager(position: Int) {
        openProfileAt(position)
    }

    fun openViewProfileFromDiscover(position: Int) {
        openProfileAt(position)
    }

    fun openViewProfileFromDiscover_ViewPager(position: Int) {
        openProfileAt(position)
    }

    /** "View more" of the similar profiles: the pager moves on to the next profile of its list. */
    fun viewSimilarRequest() {
        val host = activity
        if (host is ViewProfilePagerActivity) {
            host.vpViewpager.currentItem = host.vpViewpager.currentItem + 1
        }
    }

    /** Opens the view-profile pager at [position] of the same list this page belongs to. */
    private fun openProfileAt(position: Int) {
        val host = activity ?: return
        val data = ViewProfileIntentData.ViewProfileIntentOf()
        data.position = position
        data.page_type = arguments?.getInt("page_type") ?: 0
        val bundle = Bundle()
        bundle.putParcelable("parcelVpData", data)
        val intent = Intent(host, ViewProfilePagerActivity::class.java)
        intent.putExtra("vpdetails", bundle)
        startActivity(intent)
    }

    /** The profile page's view model (call patching, dialogs), made for the hosting activity. */
    val vpViewModel: com.seldenor.viewmodel.viewProfile.ViewProfileViewModel by lazy {
        com.seldenor.viewmodel.viewProfile.ViewProfileViewModel(requireActivity())
    }
}

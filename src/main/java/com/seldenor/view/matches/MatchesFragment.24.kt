package com.seldenor.view.matches

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private fun PaymenttrackInGeneral(mPaymentTrack : Int) : String{
        var paymentTrackCode = ""
        // Maps a payment track index 0 to 7 to its code string; any other index, including
        // negative ones, falls through and returns an empty string.
        when (mPaymentTrack) {
            0 -> paymentTrackCode = "5"
            1 -> paymentTrackCode = "8"
            2 -> paymentTrackCode = "11"
            3 -> paymentTrackCode = "25"
            4 -> paymentTrackCode = "14"
            5 -> paymentTrackCode = "18"
            6 -> paymentTrackCode = "21"
            7 -> paymentTrackCode = "28"
        }
        return paymentTrackCode
    }
    /**
     * Same index range as PaymenttrackInGeneral, but the code set depends on mtracknum: 1 and 2
     * each have their own table, and any other mtracknum returns an empty string regardless of
     * index.
     */
    private fun PaymenttrackInHome(mPaymentTrack : Int , mtracknum : Int) : String{
        var paymentTrackCode = ""
        if (mtracknum == 1) {
            when (mPaymentTrack) {
                0 -> paymentTrackCode = "4"
                1 -> paymentTrackCode = "7"
                2 -> paymentTrackCode = "10"
                3 -> paymentTrackCode = "24"
                4 -> paymentTrackCode = "13"
                5 -> paymentTrackCode = "17"
                6 -> paymentTrackCode = "20"
                7 -> paymentTrackCode = "27"
            }
        } else if (mtracknum == 2) {
            when (mPaymentTrack) {
                0 -> paymentTrackCode = "6"
                1 -> paymentTrackCode = "9"
                2 -> paymentTrackCode = "12"
                3 -> paymentTrackCode = "26"
                4 -> paymentTrackCode = "15"
                5 -> paymentTrackCode = "19"
                6 -> paymentTrackCode = "22"
                7 -> paymentTrackCode = "29"
            }
        }
        return paymentTrackCode
    }
    private fun stopLocationUpdates(it: Task) {
        it.let {
        }
    }

    companion object {

        val KEY_FROM_PUSH_NOTIFICATION = "FROM_PUSH_NOTIFICATION"

        /**
         * The activity argument is not used; every call returns a new fragment with no arguments
         * set.
         */
        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }
}

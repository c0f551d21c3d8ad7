/*
 * Shows a themed two-button confirmation dialog over an activity. The negative button only closes
 * the dialog. The positive button finishes the activity and plays anim_window_in. Any exception
 * thrown while showing is passed to ExceptionTrack.
 */
package com.seldenor.common

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.seldenor.R

class CommonAlertDialog {
    companion object {
        fun showAlertDialog(msg: String, activity: Activity) {
            val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
            builder.setMessage(msg)
            builder.setNegativeButton(R.string.no) { dialog, _ -> }
            builder.setPositiveButton(R.string.exit) { dialogInterface, _ ->
                activity.finish()
                activity.overridePendingTransition(R.anim.anim_window_in, 0)
            }
            val alertDialog = builder.create()
            try {
                // getButton only returns the buttons after the dialog has been shown, so both
                // colours are set in the show listener rather than right after create.
                alertDialog.setOnShowListener {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
                }
                alertDialog.show()
            }catch (e:Exception){
                ExceptionTrack.getInstance().TrackLog(e)
            }

        }
    }
}

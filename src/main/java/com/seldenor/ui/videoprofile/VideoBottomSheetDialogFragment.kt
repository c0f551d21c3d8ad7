/*
 * Shows a two-button bottom sheet. Yes sets WebAppsFragment.retakeBtnPresses to "1" when videoFrom
 * is "2", and to "0" otherwise, then finishes the host activity. Cancel only dismisses the sheet.
 * replaceVideoFlag is never read here.
 */
package com.seldenor.ui.videoprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.seldenor.R
import com.seldenor.view.webapps.WebAppsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VideoBottomSheetDialogFragment(var replaceVideoFlag: String, var videoFrom: String) :
    BottomSheetDialogFragment() {
    // The system recreates the sheet through this one (a rotation, a restored process); both values
    // then start empty.
    constructor() : this("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.video_bottom_sheet_fragment, container, false)

        val yesButton = rootView.findViewById<Button>(R.id.buttonYes)!!
        val cancelButton = rootView.findViewById<Button>(R.id.buttonCancel)!!

        yesButton.setOnClickListener {
            // A sheet rebuilt through the empty constructor has videoFrom "", so it takes the else
            // branch and stores "0".
            if (videoFrom == "2") {
                WebAppsFragment.retakeBtnPresses = "1"
            } else {
                WebAppsFragment.retakeBtnPresses = "0"
            }
            // Closes the whole activity, not just the sheet; the static flag is set first, so it
            // already holds the new value.
            requireActivity().finish()
        }

        cancelButton.setOnClickListener {
            dialog?.dismiss()
        }
        return rootView
    }

}

package com.seldenor.daily6

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The Daily 6 profile screen, as ViewProfileUtilNew sees it: it keeps the label the member tapped
 * so that the result of the add-request popup can update it.
 */
class Daily6ViewprofileActivity : AppCompatActivity() {
    var clickedTextView: TextView? = null

    /** Remembers the label the member tapped, so that the result of its popup can update it. */
    fun setTextView(textView: TextView?) {
        clickedTextView = textView
    }
}

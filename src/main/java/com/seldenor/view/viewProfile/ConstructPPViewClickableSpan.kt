/*
 * Holds a text view and an HTML string, and on click sets that view's text to
 * Constants.fromAppHtml of the string.
 */
package com.seldenor.view.viewProfile

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.seldenor.common.Constants

class ConstructPPViewClickableSpan constructor(private val textView: TextView, private val html: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        textView.text = Constants.fromAppHtml(html)
    }
}

/*
 * Sets the text of whatever TextView the Ref currently holds to Constants.fromAppHtml of the
 * stored HTML string, reading the Ref only when clicked.
 */
package com.seldenor.view.viewProfile

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.seldenor.common.Constants
import kotlin.jvm.internal.Ref

class ConstructViewClickableSpan(private val textView: Ref.ObjectRef<TextView>, private val html: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        textView.element.text = Constants.fromAppHtml(html)
    }
}

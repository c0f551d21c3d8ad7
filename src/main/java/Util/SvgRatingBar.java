/*
 * Subclasses AppCompatRatingBar without adding behaviour; both constructors only pass their
 * arguments to the superclass.
 */
package Util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** The rating bar of the rating dialog. */
public class SvgRatingBar extends AppCompatRatingBar {

    public SvgRatingBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, so XML layouts can declare the view.
     */
    public SvgRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the circle image widget that the code imports as Util.CircleImageView: it is
// de.hdodenhof's CircleImageView (served, de.hdodenhof:circleimageview:3.1.0) under this name.
package Util;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

package Util;

import android.content.Context;

import com.seldenor.search.AnimateLinearLayoutManager;

/**
 * The list layout manager the screens use: AnimateLinearLayoutManager, which survives lists that
 * change under it while laying out.
 */
public class LinearlayoutManager extends AnimateLinearLayoutManager {

    public LinearlayoutManager(Context context) {
        super(context);
    }

    public LinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

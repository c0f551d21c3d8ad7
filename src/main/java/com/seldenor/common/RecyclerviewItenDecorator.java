/*
 * Paints the divider across the list's padded width, just below each attached child's bottom
 * margin, at the drawable's intrinsic height; with a null divider nothing is drawn.
 */
package com.seldenor.common;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws the given divider under every row of a list but the last. */
public class RecyclerviewItenDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public RecyclerviewItenDecorator(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of getChildCount(), so the last attached view gets no divider. Only
        // laid-out children are walked, so that view need not be the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}

// Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager (jcenter only, not served):
// lays the items out as chips, left to right in rows that wrap at the RecyclerView's width, each
// item placed in its row by its gravity, and scrolls the rows vertically when scrolling is
// enabled. Only the horizontal (row) orientation, the one the code asks for, is laid out.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ChipsLayoutManager, which lays out only the items in view and recycles the
 * rest as it scrolls, every item is laid out and attached on each layout pass. The row strategy is
 * stored but never read. A VERTICAL orientation still lays the items out in rows, and only turns
 * scrolling off.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private int scrollOffset;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        // The context is ignored here, and build() hands back this same instance.
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (x + w > right && !row.isEmpty()) {
                placeRow(row, y, rowHeight);
                row.clear();
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(view, x, y, x + w, y + h);
            row.add(view);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(row, y, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Moves each item of a finished row to its vertical place in the row, by its gravity. */
    private void placeRow(List<View> row, int top, int rowHeight) {
        for (View view : row) {
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(view)) : childGravity;
            int h = getDecoratedMeasuredHeight(view);
            int dy;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL: dy = (rowHeight - h) / 2; break;
                case Gravity.BOTTOM: dy = rowHeight - h; break;
                default: dy = 0;
            }
            int l = getDecoratedLeft(view);
            layoutDecorated(view, l, top + dy, l + getDecoratedMeasuredWidth(view), top + dy + h);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}

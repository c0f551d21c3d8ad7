/*
 * Works as a plain LinearLayoutManager for RecyclerView, except that it turns predictive item
 * animations off. It also survives index errors during layout: onLayoutChildren catches
 * IndexOutOfBoundsException and drops it, so a bad pass ends early instead of crashing the app.
 */
package com.seldenor.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AnimateLinearLayoutManager extends LinearLayoutManager {

    public AnimateLinearLayoutManager(Context context) {
        super(context);
    }

    public AnimateLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AnimateLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /* Predictive item animations are turned off for this layout manager. */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the base layout pass
        // still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // layout errors from inconsistent item positions are ignored
        }
    }

}

package com.seldenor.dashboard;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest the start edge of the list to that edge (LinearSnapHelper centres it).
 */
public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        View firstView = lm.findViewByPosition(first);
        // the last item keeps the list end in place rather than being pulled to the start
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        OrientationHelper helper = lm.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
        // more than half of the first item gone: snap to the next one
        if (helper.getDecoratedEnd(firstView) < helper.getDecoratedMeasurement(firstView) / 2) {
            return lm.findViewByPosition(first + 1);
        }
        return firstView;
    }
}

package com.seldenor.SnapHelper;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snap helper whose listener hears the position a list settles on.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }
}

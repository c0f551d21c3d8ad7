package com.seldenor.common;

import android.view.ViewGroup;

/**
 * How a CustomizedDisplay message looks: its size and padding (in pixels, or a dimension
 * resource that wins when set) and an optional background bitmap, tiled or stretched.
 */
public class Style {

    public int heightInPixels = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int heightDimensionResId;
    public int widthInPixels = ViewGroup.LayoutParams.MATCH_PARENT;
    public int widthDimensionResId;
    public int paddingInPixels = 10;
    public int paddingDimensionResId;
    public int backgroundDrawableResourceId;
    public boolean isTileEnabled;
}

package com.seldenor.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colours and placeholder images of the list cards. */
public class ImageDefaults {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** The image a card shows in place of the one it is waiting for: the given drawable itself. */
    public static int getPlaceholder(int drawableId) {
        return drawableId;
    }
}

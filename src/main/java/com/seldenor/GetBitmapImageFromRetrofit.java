package com.seldenor;

import android.graphics.Bitmap;

/** Holder of a bitmap fetched for a notification (the sender's photo), set when it arrives and read when the notification is built. */
public interface GetBitmapImageFromRetrofit {
    void setBitmap(Bitmap resource);

    Bitmap getBitmap();
}

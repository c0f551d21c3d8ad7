package com.seldenor.photo;

import android.net.Uri;

/**
 * One image of a gallery list: where it is and whether the user has ticked it.
 */
public class CustomGallery {

    public Uri sdcardPath;
    public boolean isSeleted;
}

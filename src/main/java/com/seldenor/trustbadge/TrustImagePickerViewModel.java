/*
 * Queries MediaStore for external images, highest ID first, and fills two public lists that the
 * activity reads: horizontalImagesList with every image as a content URI, and gridImagesList with
 * at most the first 30 of them. getGalleryPhotos runs on the calling thread and then calls the
 * registered callback, so setTrustImagePickerCallback must be called before it.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.seldenor.photo.CustomGallery;

import java.util.ArrayList;

public class TrustImagePickerViewModel {

    public ArrayList<CustomGallery> horizontalImagesList = new ArrayList<>();
    public ArrayList<CustomGallery> gridImagesList = new ArrayList<>();
    private Context mContext;
    private TrustImagePickerCallback mCallback;

    public TrustImagePickerViewModel(Context context) {
        mContext = context;
    }

    /**
     * horizontalImagesList is replaced by a new list on each call, but gridImagesList is added to
     * rather than replaced. Any exception, including one from a callback that was never set, is
     * printed, and onGalleryLoaded is then not called.
     */
    public void getGalleryPhotos() {
        ArrayList<CustomGallery> tempGalleryList = new ArrayList<>();
        try {
            final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_MODIFIED};
            // Sorting by _ID descending lists the most recently inserted images first.
            final String orderBy = MediaStore.Images.Media._ID + " DESC";
            Cursor imagecursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
            if (null != imagecursor) {
                if (imagecursor.getCount() > 0) {
                    while (imagecursor.moveToNext()) {
                        CustomGallery item = new CustomGallery();
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
                        // Builds the item URI from the row ID; ID 42 becomes EXTERNAL_CONTENT_URI
                        // followed by "/42".
                        item.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagecursor.getLong(dataColumnIndex) + "");
                        tempGalleryList.add(item);

                    }
                }
                imagecursor.close();
            }
            horizontalImagesList = tempGalleryList;
            // With 45 images, for example, the grid preview receives entries 0 to 29 and the strip
            // keeps all 45.
            if (tempGalleryList.size() > 30) {
                gridImagesList.addAll((tempGalleryList.subList(0, 30)));
            } else {
                gridImagesList.addAll(tempGalleryList);
            }
            mCallback.onGalleryLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTrustImagePickerCallback(TrustImagePickerCallback callback) {
        this.mCallback = callback;
    }

    public interface TrustImagePickerCallback {
        void onGalleryLoaded();
    }
}

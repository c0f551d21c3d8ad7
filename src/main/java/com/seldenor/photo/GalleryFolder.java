/*
 * Fragment that lists the device's image folders in a grid, each with a cover image and an image
 * count. onCreate reads the arguments, onCreateView inflates mView, and onActivityCreated sizes
 * the grid columns, resets both lists and calls getPhotoList. getPhotoList puts an "All Pictures"
 * entry first, then queryGalleryImage adds one entry per bucket name, and setData attaches a
 * GalleryAlbumAdapter over the same list. Afterwards the Camera and WhatsApp Images entries are
 * moved toward the front of that list. mActivity from onAttach and mView from onCreateView must
 * both be set before onActivityCreated runs.
 */
package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;

/**
* Display Function
 * This Gallery Folder is use to display the gallery folder name and list folder images count also
**/

public class GalleryFolder extends Fragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Scratch entry that is overwritten for every row scanned; the list keeps the object that was
     * current when it was added.
     */
    public GalleryPhotoAlbum album;
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    private GalleryAlbumAdapter galleryAlbumAdapter;
    private Activity mActivity;
    private GridView lvPhotoAlbum;
    private View mView;
    /**
     * Every bucket name seen during the scan, with repeats, used to tell whether a bucket already
     * has an entry.
     */
    private ArrayList<String> albumName;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Read from the "primeintermediate" argument and handed to the adapter.
     */
    private String primeIntermediateModule;

    /**
     * A first argument equal to "FromRegistration", ignoring case, switches on registration mode,
     * which hides the Camera bucket and is passed to the adapter.
     */
    public static GalleryFolder newInstance(String param1, String param2) {
        GalleryFolder fragment = new GalleryFolder();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public GalleryFolder() {
        // Required empty public constructor
    }

    /**
    *Get Photolist Function
    *  This getPhotoList() is get the photo list details from the mobile sdcard
    **/

    private void getPhotoList() {
        Cursor cursor = null;
        try {
            album = new GalleryPhotoAlbum();
            String cameraPath="";
            try {
                final String[] columns = {MediaStore.Images.Media._ID};
                // Sorting by _ID descending makes the first row the highest id, which becomes the
                // cover of the combined entry.
                final String orderBy = MediaStore.Images.Media._ID + " DESC";
                cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                        orderBy);
                // The combined entry is inserted at index 0 whenever rows exist, but its name,
                // cover and count are set only when the id string is non-empty. The count is the
                // total number of images.
                if ((null != cursor) && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    cameraPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    if(cameraPath!=null && cameraPath.length()>0) {
                        album.setBucketName("All Pictures");
                        album.setData(cameraPath);
                        album.setDataUri(Uri.withAppendedPath
                                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cameraPath));
                        album.setTotalCount(cursor.getCount());
                    }
                    arrayListAlbums.add(0, album);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Still runs if the first query failed, because the inner catch swallows that error.
            queryGalleryImage();
            setData();
        } catch (Exception e) {
            exe_track.TrackLog(e);
            e.printStackTrace();
        }
    }

    /**
     * Photo Count
     * photoCountByAlbum() returns the number of images in the given gallery bucket
     **/

    private int photoCountByAlbum(String Bucketname) {
        Cursor c = null;
        try {
            // The bucket name is bound through the ? placeholder rather than joined into the
            // selection text.
            String where = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
            final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            c = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where,
                    new String[]{Bucketname}, orderBy);

            // The cursor is closed on every path before the count is returned.
            if ((c != null ? c.getCount() : 0) > 0) {
                int count = c.getCount();
                c.close();
                return count;
            } else {
                if (c != null) {
                    c.close();
                }
                return 0;
            }

        } catch (Exception o) {
            if (c != null) {
                c.close();
            }
            o.printStackTrace();
            return 0;
        }
    }

    /**
     * Gallery Image
     * GalleryImage
     * queryGalleryImage() is use to query the gallery images
     **/

    private void queryGalleryImage() {
        try {
            String[] allImageColumns = {
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN
            };

            String imageOrderBy = MediaStore.Images.Media._ID + " DESC";

            Cursor imageCursor = mActivity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, allImageColumns,
                    null, null, imageOrderBy);

            // moveToFirst is false on an empty result, so no buckets are added.
            if (imageCursor != null && imageCursor.moveToFirst()) {
                int dateTaken = imageCursor
                        .getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                int col_id = imageCursor
                        .getColumnIndex(MediaStore.Images.Media._ID);
                int bucketColumn = imageCursor
                        .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                /**
                 * Hide in the registration flow
                 */
                boolean fromRegistration = false;
                if (mParam1 != null) {
                    if (mParam1.equalsIgnoreCase("FromRegistration")) {
                        fromRegistration = true;
                    }
                }

                do {
                    Long id = imageCursor.getLong(col_id);
                    String bucketName = imageCursor.getString(bucketColumn);
                    String bucketTaken = imageCursor.getString(dateTaken);
                    // Rows without a bucket name are skipped entirely.
                    if (bucketName != null) {
                        album = new GalleryPhotoAlbum();
                        if (album != null) {
                            // Fields are filled only on a bucket's first row. Later rows of that
                            // bucket leave the fresh object blank, and it is then dropped by the
                            // contains check.
                            if (!albumName.contains(bucketName)) {
                                album.setBucketName(bucketName);
                                album.setDateTaken(bucketTaken);
                                album.setTotalCount(photoCountByAlbum(bucketName));
                                album.setDataUri(Uri.withAppendedPath
                                        (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()));
                            }
                        }
                        boolean contains = false;
                        if (albumName.size() > 0) {
                            for (int i = 0; i < albumName.size(); i++) {
                                if (albumName.get(i).equals(bucketName)) {
                                    contains = true;
                                }
                            }
                        }
                        Boolean isFromRegistration = true;
                        // In registration mode a bucket named Camera, ignoring case, is never
                        // added.
                        if (fromRegistration) {
                            if (bucketName.equalsIgnoreCase(("Camera"))) {
                                isFromRegistration = false;
                            }
                        }
                        if (!contains && isFromRegistration) {
                            arrayListAlbums.add(album);
                        }
                        // The name is recorded on every row, including hidden Camera rows. For
                        // example, rows in buckets A, A, B add A on the first row and B on the
                        // third.
                        albumName.add(bucketName);
                    }
                } while (imageCursor.moveToNext());
            }
            imageCursor.close();
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Set Data
     * setData() is use to set the gallery fragment images find the folder assigned to the adapter
     **/

    private void setData() {
        // Leaves the grid without an adapter when no albums were found. The adapter is built once;
        // later calls notify it and set it again.
        if (arrayListAlbums.size() > 0) {
            if (galleryAlbumAdapter == null) {
                boolean fromRegistration = false;
                if (mParam1 != null) {
                    if (mParam1.equalsIgnoreCase("FromRegistration")) {
                        fromRegistration = true;
                    }
                }
                galleryAlbumAdapter = new GalleryAlbumAdapter(mActivity, arrayListAlbums, fromRegistration, primeIntermediateModule);
            } else {
                galleryAlbumAdapter.notifyDataSetChanged();
            }
            lvPhotoAlbum.setAdapter(galleryAlbumAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that the query methods can use the activity's ContentResolver and window.
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
            AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        } catch (Exception e) {
            // If logging itself throws, the return skips the grid setup below.
            try {
                exe_track.TrackLog(e);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }

        try {
            lvPhotoAlbum = (GridView) mView.findViewById(R.id.fragment_create_gallery_listview);
            // Target column width of 100dp, converted to pixels.
            float columnLayoutWidth = 100 * getResources().getDisplayMetrics().density; //width of column

            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The column count is half of what fits, and at least 2. For example, 1440 px at
            // density 2 gives 200 px columns, 7 fit, and 3 are used; 1080 px at density 3 gives 3
            // fit, which halves to 1 and is raised to 2.
            int aroundColumnCount = (int) (displayMetrics.widthPixels / columnLayoutWidth) / 2;
            if(aroundColumnCount==0|| aroundColumnCount==1)
                aroundColumnCount=2;

            lvPhotoAlbum.setNumColumns(aroundColumnCount); //number of columns dynamically
            // Both lists are rebuilt from scratch on each call so that entries are not duplicated.
            arrayListAlbums = new ArrayList<>();
            albumName = new ArrayList<>();

            // assign folder item to the position
            getPhotoList();
            // These moves act on the list the adapter already holds. For a Camera entry at index
            // i, inserting at 0 pushes the original to i+1, which is then removed; for example,
            // All, X, Camera becomes Camera, All, X. The WhatsApp Images move relies on the same
            // shift into i+1 when the entry sits at index 2 or later.
            for (int i = 0; i < arrayListAlbums.size(); i++) {
                if (arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("Camera")) {
                    arrayListAlbums.add(0, arrayListAlbums.get(i));
                    arrayListAlbums.remove(i + 1);
                }
                if (arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("WhatsApp Images")) {
                    arrayListAlbums.add(2, arrayListAlbums.get(i));
                    arrayListAlbums.remove(i + 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional, and without them mParam1 stays null, so registration mode is
        // off.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            primeIntermediateModule = getArguments().getString("primeintermediate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)  {

        // Stored so that onActivityCreated can find the grid inside it.
        mView = inflater.inflate(R.layout.gallery, container, false);
        return mView;
    }
}

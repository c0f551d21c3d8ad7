/*
 * Serves image rows and files through the content resolver for tests. install clears the static
 * IMAGES list and registers this provider under the media authority. Each add writes a one-colour
 * 64x48 JPEG to the app's external files folder, appends a row and registers an input-stream
 * supplier for the image's Uri. query copies IMAGES newest first, keeps the rows that match the
 * Uri and an optional album selection, and maps the requested columns by name. IMAGES is static,
 * so install must run before the adds of each test, or ids and rows carry over from the last one.
 */
package com.seldenor.photo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the device's media store (the "media" provider): the images on the phone, each a
 * small plain JPEG in one album (bucket), answered to the gallery screens' queries
 * (_id, bucket_display_name, bucket_id, datetaken, _data) and opened by content Uri.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * One row per added image, in COLUMNS order: id (Long), bucket id (the album name's hashCode),
     * album name, date taken and file path.
     */
    private static final List<Object[]> IMAGES = new ArrayList<>();
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA};

    /** Registers the media store on the device, empty. */
    public static void install() {
        IMAGES.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** A plain image of the given colour in an album; returns its content Uri. */
    public static Uri add(String album, int color) throws IOException {
        // Ids count from 1 since the last install: the third image added gets id 3, the file
        // IMG_3.jpg and a Uri ending in /3.
        long id = IMAGES.size() + 1;
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_" + id + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Adding id to the clock keeps date taken rising from one add to the next, even when two
        // adds fall in the same millisecond.
        IMAGES.add(new Object[]{id, album.hashCode(), album, System.currentTimeMillis() + id, file.getAbsolutePath()});
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        // Read as the file itself (Robolectric's file descriptors do not close on this JVM).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                // A fresh stream is opened on each read; the checked exception is rethrown
                // unchecked because the supplier lambda cannot throw it.
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The colour of the pictures add(album) makes. */
    public static final int COLOR = Color.rgb(90, 140, 200);

    /**
     * Uses COLOR, which the tests compare against the pictures the app uploads or shows.
     */
    public static Uri add(String album) throws IOException {
        return add(album, COLOR);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection returns all five columns.
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Object[]> rows = new ArrayList<>(IMAGES);
        // Newest first: with ids 1, 2 and 3 the cursor lists 3, 2, 1.
        rows.sort(Comparator.comparingLong((Object[] row) -> (Long) row[0]).reversed());
        for (Object[] row : rows) {
            // Any Uri other than the whole image collection is read as one image by its last
            // segment, so .../media/2 returns only the row with id 2.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && !uri.getLastPathSegment().equals(String.valueOf(row[0]))) continue;
            // Only a selection that starts with the album column filters, and then by its first
            // argument alone; any other selection is ignored.
            if (selection != null && selection.startsWith(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) && !row[2].equals(selectionArgs[0])) continue;
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A requested column not in COLUMNS stays null in the row.
                for (int c = 0; c < COLUMNS.length; c++) if (COLUMNS[c].equals(columns[i])) values[i] = row[c];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Object[] row : IMAGES) {
            if (uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                // Opens read-only, whatever mode is asked.
                return ParcelFileDescriptor.open(new File((String) row[4]), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        // An id never added fails as a missing file.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows change only through add and install; insert, delete and update leave IMAGES as it
        // is.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

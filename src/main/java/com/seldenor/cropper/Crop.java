package com.seldenor.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.seldenor.photo.MultipleImageUploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Crops the profile picture the member chose (the first of the photos) to the square that
 * profile pictures are shown in, around its centre, and hands the photos on to be uploaded: the
 * photo upload screen (MultipleImageUploadActivity) with the pictures ("all_path", the cropped
 * one first), the cropped file's path ("crop_path"), whether the member came from registration
 * ("FromAddPhotoRegis") and the promotion module that led here ("primeintermediate"). A picture
 * that cannot be read goes on uncropped.
 */
public class Crop {

    private Crop() {
    }

    public static void beginCrop(ArrayList<Uri> source, String path, Activity activity, boolean fromAddPhotoRegis, String primeIntermediate) {
        ArrayList<Uri> photos = new ArrayList<>(source);
        File cropped = photos.isEmpty() ? null : square(activity, photos.get(0));
        if (cropped != null) {
            photos.set(0, Uri.fromFile(cropped));
            path = cropped.getAbsolutePath();
        }
        Intent intent = new Intent(activity, MultipleImageUploadActivity.class);
        intent.putExtra("all_path", photos);
        intent.putExtra("crop_path", path);
        intent.putExtra("FromAddPhotoRegis", fromAddPhotoRegis);
        intent.putExtra("primeintermediate", primeIntermediate);
        activity.startActivity(intent);
    }

    /** The largest centred square of the picture, written to the cache; null when it cannot be read. */
    private static File square(Context context, Uri picture) {
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

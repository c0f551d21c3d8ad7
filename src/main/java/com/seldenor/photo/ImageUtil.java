/*
 * Builds the upload file in two passes over the Uri. A bounds-only decode picks a power-of-two
 * sample size, and a sampled decode is then scaled to fit the box exactly before it is compressed
 * into the cache directory. Any failure ends in null rather than an exception, including an
 * unreadable Uri or a stream the decoder cannot read, so callers must check for null.
 */
package com.seldenor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Scales a picture down to fit maxWidth x maxHeight and writes it, in the given format and
 * quality, to a new file in the app's cache (what Compressor hands to the photo upload).
 */
public class ImageUtil {

    /**
     * No instances; the class is only a holder for the static method.
     */
    private ImageUtil() {
    }

    public static File compressImage(Context context, Uri imageUri, int maxWidth, int maxHeight,
                                     Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig, int quality) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(in, null, bounds);
            if (in != null) {
                in.close();
            }
            int sampleSize = 1;
            // Doubles the sample size only while halving again would still cover the box in both
            // dimensions, so the sampled decode never drops below the box. For a 4000x3000 image
            // and a 1280x1280 box, size 1 passes (2000 and 1500 are both at least 1280). Size 2
            // fails (4000/4 = 1000), so decoding uses 2 and gives 2000x1500.
            while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = bitmapConfig;
            in = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            // This is the exact fit factor, capped at 1 so smaller images are never enlarged. For
            // 2000x1500 into 1280x1280 it is min(0.64, 0.853) = 0.64, which gives 1280x960.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                // createScaledBitmap can hand back the same object, so the source is recycled only
                // when a distinct bitmap was made.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            // Only PNG gets .png; any other format is named .jpg.
            String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + extension);
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(compressFormat, quality, stream);
            stream.close();
            bitmap.recycle();
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.seldenor.photo;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ImageBrowser {


    /**
     * Names a file "BM_IMG_" plus the current epoch milliseconds plus ".jpg", e.g.
     * BM_IMG_1700000000000.jpg; two calls in the same millisecond give the same name.
     */
    public static String getFileName(){
        StringBuilder fileName = new StringBuilder();
        fileName.append("BM_IMG_");
        long timeStamp = System.currentTimeMillis();
        fileName.append(timeStamp);
        fileName.append(".jpg");
        return fileName.toString();
    }

    /**
     * Returns a relative path under the standard Pictures directory name, not an absolute
     * location.
     */
    public static String getImageDirectoryPath(){
     return Environment.DIRECTORY_PICTURES+File.separator+"SeldeNor";
    }

    /**
     * Builds a timestamped .jpg path in the app's external Pictures directory; the file itself is
     * not created here.
     */
    public static File getOutputMediaFile(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable; the relative
        // "storage/emmc" path is used then.
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File mediaStorageDir = new File(externalDir != null ? externalDir.toString() : "storage/emmc");
        String timeStamp = Long.toString(System.currentTimeMillis());

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // When the directory cannot be created, a relative "storage/emmc" path with the
                // same naming is returned instead.
                return new File("storage/emmc"
                        + File.separator + "BM_IMG_" + timeStamp + ".jpg");
            }
        }
        // Create a media file name
         File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                 + "BM_IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

}

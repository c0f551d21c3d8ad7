package com.seldenor.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.seldenor.photo.MultipleImageUploadActivity;

import java.util.ArrayList;

/**
 * Hands the picked or captured photos on to be framed and uploaded: the photo upload screen
 * (MultipleImageUploadActivity) with the pictures ("all_path"), the captured file's path
 * ("crop_path"), whether the member came from registration ("FromAddPhotoRegis") and the
 * promotion module that led here ("primeintermediate").
 */
public class Crop {

    private Crop() {
    }

    public static void beginCrop(ArrayList<Uri> source, String path, Activity activity, boolean fromAddPhotoRegis, String primeIntermediate) {
        Intent intent = new Intent(activity, MultipleImageUploadActivity.class);
        intent.putExtra("all_path", source);
        intent.putExtra("crop_path", path);
        intent.putExtra("FromAddPhotoRegis", fromAddPhotoRegis);
        intent.putExtra("primeintermediate", primeIntermediate);
        activity.startActivity(intent);
    }
}

/*
 * The screen reads the picked Uris once in onCreate and hands that same list to ImageUploadService
 * when the button is tapped. It learns the outcome only from the service's ACTION_UPLOADED
 * broadcast. A receiver kept for the activity's whole life turns that broadcast into either
 * closing the screen or a retry. The button and progress bar carry the in-flight state: the button
 * is disabled and the bar visible while uploading, and both are restored on failure.
 */
package com.seldenor.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldenor.R;
import com.seldenor.home.BaseActivityNew;

import java.util.ArrayList;

import app.prefs.PreferenceHelper;

/**
 * Shows the photos the member picked ("all_path", a list of Uris) and uploads them on request
 * (ImageUploadService, whose broadcast ends the screen); the first one is shown large, the count
 * under it. "AddPhotoPageSource" and "primeintermediate" say where the member came from.
 */
public class MultipleImageUploadActivity extends BaseActivityNew {

    private ArrayList<Uri> allPath;
    private BroadcastReceiver uploadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_image_upload);

        // A missing extra becomes an empty list. That leaves the preview blank, shows a count of
        // zero and keeps the button disabled.
        allPath = getIntent().getParcelableArrayListExtra("all_path");
        if (allPath == null) {
            allPath = new ArrayList<>();
        }
        ImageView preview = findViewById(R.id.upload_preview);
        TextView count = findViewById(R.id.upload_count);
        final Button upload = findViewById(R.id.upload_button);
        final ProgressBar progress = findViewById(R.id.upload_progress);

        if (!allPath.isEmpty()) {
            Glide.with(this).load(allPath.get(0)).into(preview);
        }
        // The size is passed twice: once to pick the plural form and once to fill in the number,
        // so three photos use the plural wording showing 3.
        count.setText(getResources().getQuantityString(R.plurals.profile_photos_selected, allPath.size(), allPath.size()));
        upload.setEnabled(!allPath.isEmpty());

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling at once stops a second tap from starting another batch while this one
                // runs.
                upload.setEnabled(false);
                progress.setVisibility(View.VISIBLE);
                startService(new Intent(MultipleImageUploadActivity.this, ImageUploadService.class).putExtra("all_path", allPath));
            }
        });
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.setVisibility(View.GONE);
                // Any batch with at least one accepted photo counts as success, so 2 of 3 uploaded
                // still closes the screen. Only zero re-enables the button, and a broadcast
                // without the extra defaults to 0, which is treated as failure.
                if (intent.getIntExtra(ImageUploadService.KEY_UPLOADED, 0) > 0) {
                    // Records in the "RememberPassword" preferences that the member now has a
                    // photo.
                    new PreferenceHelper("RememberPassword").putValue("Photo_available", "Y");
                    Toast.makeText(MultipleImageUploadActivity.this, R.string.profile_photos_uploaded, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    upload.setEnabled(true);
                    Toast.makeText(MultipleImageUploadActivity.this, R.string.pls_try_agian, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Registered here and released in onDestroy, so a broadcast arriving while the screen is
        // in the background is still handled.
        registerReceiver(uploadReceiver, new IntentFilter(ImageUploadService.ACTION_UPLOADED));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(uploadReceiver);
    }
}

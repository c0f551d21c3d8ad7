/*
 * Lets the member pick one image and uploads it, then hands the server's answer back to the screen
 * that started it. onCreate fills the static screen and opens the system content picker once.
 * onActivityResult takes the chosen Uri, shows the uploading text and runs upload on a new thread.
 * upload compresses the image to a file and posts it as a multipart form. The reply is turned into
 * result extras, and setResult and finish run back on the UI thread.
 */
package com.seldenor.uploadsuccessstoriesphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.photo.Compressor;
import com.seldenor.photo.MultipartUtility;

import java.io.File;

import app.model.UploadResponse;
import app.params.ApiUrlBuilder;

/**
 * Picks a photo with the phone's gallery and uploads it: the couple's photo for a success story
 * ("frompage" Uploadsuccessstories) or the picture of a horoscope ("frompage" Uploadhoroscope).
 * The caller gets RESULT_OK with the server's RESPONSECODE, ERRCODE and MESSAGE as text (an
 * upload that gets no reply gives RESPONSECODE 2 and the retry message); no photo chosen gives
 * RESULT_CANCELED.
 */
public class AddPhotoForSuccessStories extends AppCompatActivity {

    /**
     * Marks the picker's reply. onActivityResult ignores a result that carries any other request
     * code.
     */
    private static final int PICK_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_success_story_photo_title);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_success_story_photo_text);
        // Cancel is set first so that every way out except a finished upload reports
        // RESULT_CANCELED: the back key, a missing picker or no photo chosen. Only the upload
        // thread replaces it, with RESULT_OK.
        setResult(RESULT_CANCELED);
        // The picker opens only on the first creation. A screen recreated with saved state is
        // still waiting for the picker it already opened, and launching it again would stack a
        // second one.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // No app on the device can pick an image, so the screen closes with the cancel
                // result already set.
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        // A cancelled picker, a null Intent or an Intent without a Uri all count as no photo
        // chosen.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.addphoto_uploading_photo_progress);
        final Uri picked = data.getData();
        // Every other "frompage" value, including a missing extra, selects the success-story key
        // ("SuccesStoriesupload").
        final String urlKey = "Uploadhoroscope".equals(getIntent().getStringExtra("frompage")) ? "Uploadhoroscope" : "SuccesStoriesupload";
        // Compressing and posting run off the main thread. Only setResult and finish are moved
        // back onto it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadResponse reply = upload(picked, new ApiUrlBuilder().buildUrl(urlKey));
                final Intent result = new Intent();
                // Example: when upload returns null, the caller gets RESPONSECODE "2", ERRCODE "1"
                // and the pls_try_agian text as MESSAGE.
                result.putExtra("RESPONSECODE", reply == null ? "2" : String.valueOf(reply.RESPONSECODE));
                result.putExtra("ERRCODE", reply == null ? "1" : String.valueOf(reply.ERRCODE));
                // A reply whose MESSAGE is null also gets the retry text, so MESSAGE is never
                // null.
                result.putExtra("MESSAGE", reply == null || reply.MESSAGE == null ? getString(R.string.pls_try_agian) : reply.MESSAGE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    /** The picture, made the upload's size, posted with the member's ids; null when it failed. */
    private UploadResponse upload(Uri picture, String url) {
        try {
            // A null compressed file is treated as a failed upload, so the caller sees
            // RESPONSECODE "2".
            File file = Compressor.getDefault(this).compressToFile(picture);
            if (file == null) {
                return null;
            }
            MultipartUtility multipart = new MultipartUtility(url, MultipartUtility.TYPE_IMAGE_UPLOAD);
            multipart.addImageFile("PHOTOFILE", file);
            multipart.addField("ID", AppState.getInstance().getMemberMatriID());
            // The member id is sent twice: plain in ID and passed through ApiUrlBuilder.encrypt in
            // ENCID.
            multipart.addField("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
            multipart.addField("TOKENID", AppState.getInstance().getMemberTokenID());
            multipart.addField("OUTPUTTYPE", "2");
            multipart.addField("APPTYPE", String.valueOf(Constants.APPTYPE));
            multipart.addField("APPVERSION", String.valueOf(Constants.APPVERSION));
            multipart.addField("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            // finish sends the form and returns the server's reply as the UploadResponse the
            // thread reads.
            return multipart.finish();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

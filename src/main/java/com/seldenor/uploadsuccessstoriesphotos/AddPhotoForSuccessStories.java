package com.seldenor.uploadsuccessstoriesphotos;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** Picks the couple's photo for a success story (started for a result; no photo chosen gives RESULT_CANCELED). */
public class AddPhotoForSuccessStories extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_success_story_photo_title);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_success_story_photo_text);
        setResult(RESULT_CANCELED);
    }
}

package com.seldenor.editprof;

import androidx.appcompat.app.AppCompatActivity;

/** The equality survey that edit profile's equality row opens (result 1402). */
public class EqualityIntermediateActivity extends AppCompatActivity {
}

package com.seldenor.editprof;

import androidx.appcompat.app.AppCompatActivity;

/** The hobbies-and-interests screen that UiUtils' setInterestTextColor and applyInterestDrawables style. */
public class HobbiesIntrest extends AppCompatActivity {
}

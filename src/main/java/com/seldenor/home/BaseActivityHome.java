package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launcher (SplashScreenActivity) and of HomeScreen: an AppCompatActivity, so the
 * screens get the support fragment manager, the app theme's action bar and its drawer toggles.
 */
public class BaseActivityHome extends AppCompatActivity {
}

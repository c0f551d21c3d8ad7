package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's older screens (UpdateNumberConfirm, Login_via_otp, registration, edit profile,
 * ...): an AppCompatActivity, so they get the support fragment manager and the app theme.
 */
public class BaseActivity extends AppCompatActivity {
}

package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the promotion and web screens (ContextualPromotions, WebViewActivity, ...): an
 * AppCompatActivity, so they get the support fragment manager and the app theme.
 */
public class BaseExtendActivity extends AppCompatActivity {
}

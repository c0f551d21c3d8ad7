// Stand-in for com.google.firebase.crashlytics.internal.Logger (see FirebaseCrashlytics).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public void d(String message) {
        Log.d("Crashlytics", message);
    }
}

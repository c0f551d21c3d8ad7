// Stand-in for com.google.ads.conversiontracking.AdWordsConversionReporter of the AdWords
// conversion tracking SDK (a download-only jar, no served artifact): keeps the last referrer.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

public class AdWordsConversionReporter {
    public static Uri lastReferrer;

    public static boolean registerReferrer(Context context, Uri uri) {
        if (uri == null) return false;
        lastReferrer = uri;
        return true;
    }
}

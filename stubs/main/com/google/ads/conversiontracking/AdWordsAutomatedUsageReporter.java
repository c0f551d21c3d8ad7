// Stand-in for com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter of the AdWords
// conversion tracking SDK (no served artifact): remembers the conversion ids enabled.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdWordsAutomatedUsageReporter {
    public static final Set<String> enabledConversionIds = new LinkedHashSet<>();

    public static void enableAutomatedUsageReporting(Context context, String conversionId) {
        enabledConversionIds.add(conversionId);
    }
}

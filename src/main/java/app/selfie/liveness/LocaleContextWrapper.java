/*
 * Builds a context whose resources resolve in a given locale and wraps it. A null locale wraps the
 * original context unchanged, and null is what LocalePrefs.getSavedLocale returns for unrecognised
 * codes.
 */
package app.selfie.liveness;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleContextWrapper extends ContextWrapper {

    public static final ContextWrapper wrap(Context c, Locale locale) {
        Intrinsics.checkNotNullParameter(c, "c");
        if (locale == null) {
            return new LocaleContextWrapper(c);
        }
        Resources resources = c.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        // From API 24 the locale also becomes the process-wide default LocaleList; older releases
        // only set the configuration's locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
        }
        // From API 25 a separate configuration context is created; older releases update the
        // existing Resources in place, which changes it for everything sharing those resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            c = c.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(c, "context.createConfigurationContext(configuration)");
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return new LocaleContextWrapper(c);
    }

    public LocaleContextWrapper(Context base) {
        super(base);
        Intrinsics.checkNotNullParameter(base, "base");
    }
}

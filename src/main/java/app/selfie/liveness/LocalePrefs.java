/*
 * Reads the language code stored under lang_code in a private preferences file and maps it to a
 * Locale.
 */
package app.selfie.liveness;

import android.content.Context;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocalePrefs {
    public static final Locale getSavedLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String code = context.getSharedPreferences("invoid_lang_shared_pref", Context.MODE_PRIVATE).getString("lang_code", "");
        if (code != null) {
            // The hash checks only pre-filter and the equals calls decide, so only exactly en or
            // hi give a Locale; any other or missing code gives null.
            int hashCode = code.hashCode();
            if (hashCode != 3241) {
                if (hashCode == 3329 && code.equals("hi")) {
                    return new Locale("hi");
                }
            } else if (code.equals("en")) {
                return new Locale("en");
            }
        }
        return null;
    }
}

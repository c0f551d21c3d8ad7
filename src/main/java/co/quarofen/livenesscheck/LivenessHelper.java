package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Entry point that stores the language choice and launches LivenessHelperActivity for a result.
 */
public final class LivenessHelper {
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_HINDI = 2;
    public static final int LANGUAGE_SYSTEM_DEFAULT = 3;
    /**
     * The caller's onActivityResult receives this request code; AUTHORIZATION_RESULT_CODE is the
     * result code used when authorization fails or errors.
     */
    public static final int LIVENESS_HELPER_REQ_CODE = 666;
    public static final String RESULT = "liveness_result";
    public static final String AUTHORIZATION_RESULT = "authorization_result";
    public static final int UNAUTHORIZED = 1;
    public static final int ERROR = 3;
    public static final int AUTHORIZATION_RESULT_CODE = 113;
    /**
     * This extra key must match the literal that LivenessHelperActivity reads the key back with.
     */
    public static final String AUTH_KEY = "a_key";
    private Activity activity;
    private String authKey;
    private int selectedLang = LANGUAGE_SYSTEM_DEFAULT;

    private LivenessHelper(Activity activity, String key) {
        this.activity = activity;
        authKey = key;
    }

    private LivenessHelper(Activity activity, String key, int selectedLang) {
        this.activity = activity;
        authKey = key;
        this.selectedLang = selectedLang;
    }

    /**
     * @param parentActivity Activity instance to get result back from the Liveness Helper
     * @param authKey        AuthKey to authorize from SDK
     * @return returns LivenessHelper instance which can be used to start photo taking activity
     */
    public static LivenessHelper with(Activity parentActivity, String authKey) {
        return new LivenessHelper(parentActivity, authKey);
    }

    /**
     * @param parentActivity Activity instance to get result back from the Liveness Helper
     * @param authKey        AuthKey to authorize from SDK
     * @return returns LivenessHelper instance which can be used to start photo taking activity
     */
    public static LivenessHelper with(Activity parentActivity, String authKey, int selectedLanguage) {
        return new LivenessHelper(parentActivity, authKey, selectedLanguage);
    }

    public void start() {
        Context applicationContext = activity.getApplicationContext();
        // Store the chosen language; the system default removes any stored override
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("invoid_lang_shared_pref", Context.MODE_PRIVATE).edit();
        // Any value other than the three constants leaves the stored preference as it was.
        if (selectedLang == LANGUAGE_ENGLISH) {
            editor.putString("lang_code", "en");
        } else if (selectedLang == LANGUAGE_HINDI) {
            editor.putString("lang_code", "hi");
        } else if (selectedLang == LANGUAGE_SYSTEM_DEFAULT) {
            // clear() removes every entry in this preference file, not only lang_code.
            editor.clear();
        }
        // apply() writes asynchronously, so the activity can start before the write reaches disk;
        // the in-memory value is already updated.
        editor.apply();
        Intent intent = new Intent(activity, LivenessHelperActivity.class);
        intent.putExtra(AUTH_KEY, authKey);
        activity.startActivityForResult(intent, LIVENESS_HELPER_REQ_CODE);
    }
}

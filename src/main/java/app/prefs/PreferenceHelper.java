/*
 * Wraps Android SharedPreferences so callers read and write one default file, named after the app
 * package, and a secondary named file, storing only booleans, ints, floats, longs, strings and
 * enums (as their toString text). The default file and its editor sit in static fields, which each
 * no-argument construction reassigns, so all helpers share them. A named helper keeps its file for
 * itself and also publishes it in the static secondary fields; a default helper built later copies
 * whichever named file was published last. Each write removes the old key first, then puts the new
 * value and saves on the same editor.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.seldenor.BmAppstate;

/**
 * This helper is for wrapping the default Android SharedPreferences in the facade pattern to allow a clean interface that fits our needs
 * <p/>
 * Default preferences are the ones associated with the package name
 */
public class PreferenceHelper {

    /**
     * Read by the primary get, put and remove methods, so a default helper must have been built
     * before they run; only getValueOrDefault opens the file itself when this is null.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * Also static: holds the most recently created named file; each helper's secondary calls use
     * the file it was created with (a default helper: the newest named file at that time).
     */
    public static SharedPreferences secondaryPreferences;
    public static SharedPreferences.Editor secondaryEditor;

    /**
     * For a default helper this is null unless a named helper was created before it, so secondary
     * calls need a named helper to exist first.
     */
    private SharedPreferences ownSecondaryPreferences;
    private SharedPreferences.Editor ownSecondaryEditor;

    //region constructor and factory methods
    public PreferenceHelper() {
        preferences = BmAppstate.getInstance().getContext().getSharedPreferences(BmAppstate.getInstance().getContext().getPackageName(), Activity.MODE_PRIVATE);
        editor = preferences.edit();
        // Copies the static snapshot now, so named helpers created later do not change this
        // instance's secondary file.
        ownSecondaryPreferences = secondaryPreferences;
        ownSecondaryEditor = secondaryEditor;
    }

    public PreferenceHelper(String prefName) {
        ownSecondaryPreferences = BmAppstate.getInstance().getContext().getSharedPreferences(prefName, Activity.MODE_PRIVATE);
        ownSecondaryEditor = ownSecondaryPreferences.edit();
        // Published so that default helpers created afterwards use this same file for their
        // secondary calls.
        secondaryPreferences = ownSecondaryPreferences;
        secondaryEditor = ownSecondaryEditor;
    }

    public static PreferenceHelper create() {
        return new PreferenceHelper();
    }

    public static PreferenceHelper createNamed(String prefName) {
        return new PreferenceHelper(prefName);
    }
    //endregion

    //region preference modification methods
    public void clearSecondary() {
        ownSecondaryEditor.clear().commit();
    }

    /**
     * Passing 1 as the first extra argument saves with commit, which blocks until written;
     * anything else, or no argument, uses apply, which writes in the background. A missing key
     * makes no edit.
     */
    public void remove(String key, int... synchronous) {

        if (preferences.contains(key)) {
            if (synchronous.length > 0 && synchronous[0] == 1) {
                editor.remove(key).commit();
            } else {
                editor.remove(key).apply();
            }
        }

    }

    public void removeSecondary(String key, int... synchronous) {

        if (ownSecondaryPreferences.contains(key)) {
            if (synchronous.length > 0 && synchronous[0] == 1) {
                ownSecondaryEditor.remove(key).commit();
            } else {
                ownSecondaryEditor.remove(key).apply();
            }
        }

    }

    /**
     * A NameNotFoundException is printed and rethrown as an unchecked RuntimeException.
     */
    public int getVersionCode() {
        try {
            return BmAppstate.getInstance().getContext().getPackageManager().getPackageInfo(BmAppstate.getInstance().getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Reads through the getAll map, so the value comes back as its stored type (Boolean, Integer,
     * Float, Long or String), or null when absent; T is never used for a cast.
     */
    public <T> Object getValue(String name) {
        return preferences.getAll().get(name);
    }

    /**
     * A stored value is never null, so null means the key is absent; for example,
     * getValueOrDefault("count", 0) with no such key returns Integer 0.
     */
    public <T> Object getValueOrDefault(String name, T defValue) {
        if(null==preferences){
            preferences= BmAppstate.getInstance().getContext().getSharedPreferences(BmAppstate.getInstance().getContext().getPackageName(), Activity.MODE_PRIVATE);
        }
        Object result = preferences.getAll().get(name);
        return result != null ? result : defValue;
    }

    public <T> Object getSecondaryValue(String name) {
        return ownSecondaryPreferences.getAll().get(name);
    }

    public <T> Object getSecondaryValueOrDefault(String name, T defValue) {
        Object result = ownSecondaryPreferences.getAll().get(name);
        return result != null ? result : defValue;
    }

    /**
     * A null name does nothing, and a null value only deletes the key. An enum is saved as its
     * toString text, so it reads back as a String. Any other type, such as Double, throws after
     * the old entry has already been removed.
     */
    @SuppressLint("CommitPrefEdits")
    public void putValue(String name, Object value, int... synchronous) {
        if (name != null) {

            if (synchronous.length > 0 && synchronous[0] == 1) {
                remove(name, synchronous);
            } else {
                remove(name);
            }

            if (value instanceof Boolean) {
                editor.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(name, (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(name, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(name, (Long) value);
            } else if (value instanceof String) {
                editor.putString(name, (String) value);
            } else if (value instanceof Enum) {
                editor.putString(name, value.toString());
            } else if (value != null) {
                throw new RuntimeException("Attempting to save non-primitive preference");
            }

            // Uses the same save mode as the removal above, so one call keeps a single mode for
            // both steps.
            if (synchronous.length > 0 && synchronous[0] == 1) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }

    /**
     * Pairs names and values by index and loops over the value array, so the name array must be at
     * least as long; each pair is saved separately with its own commit or apply.
     */
    @SuppressLint("CommitPrefEdits")
    public void putValues(String[] name, String[] value, int... synchronous) {
        for (int i = 0; i < value.length; i++) {
            if (synchronous.length > 0 && synchronous[0] == 1) {
                putValue(name[i], value[i], synchronous);
            } else {
                putValue(name[i], value[i]);
            }
        }
    }

    /**
     * Follows the same rules as putValue but edits this instance's own secondary file instead of
     * the shared default one.
     */
    public void putSecondaryValue(String name, Object value, int... synchronous) {
        if (name != null) {

            if (synchronous.length > 0 && synchronous[0] == 1) {
                removeSecondary(name, synchronous);
            } else {
                removeSecondary(name);
            }

            if (value instanceof Boolean) {
                ownSecondaryEditor.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                ownSecondaryEditor.putInt(name, (Integer) value);
            } else if (value instanceof Float) {
                ownSecondaryEditor.putFloat(name, (Float) value);
            } else if (value instanceof Long) {
                ownSecondaryEditor.putLong(name, (Long) value);
            } else if (value instanceof String) {
                ownSecondaryEditor.putString(name, (String) value);
            } else if (value instanceof Enum) {
                ownSecondaryEditor.putString(name, value.toString());
            } else if (value != null) {
                throw new RuntimeException("Attempting to save non-primitive preference");
            }

            if (synchronous.length > 0 && synchronous[0] == 1) {
                ownSecondaryEditor.commit();
            } else {
                ownSecondaryEditor.apply();
            }

        }
    }
    //endregion
}

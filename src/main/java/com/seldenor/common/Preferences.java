/*
 * Lazy singleton over the "Preferences" SharedPreferences file. load(Context) must run before
 * either accessor, because preferences stays null until then.
 */
package com.seldenor.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Small view settings kept across starts, such as the discover list last opened. */
public class Preferences {

    private static Preferences instance;
    private SharedPreferences preferences;

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    public void load(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public void setSelectedDiscoverList(int list) {
        preferences.edit().putInt("SelectedDiscoverList", list).apply();
    }

    public int getSelectedDiscoverList() {
        // Returns 0 when nothing has been stored. apply() updates the in-memory values at once, so
        // this reads a new value before its disk write ends.
        return preferences.getInt("SelectedDiscoverList", 0);
    }
}

/*
 * Reads and writes the preferences file named app, private to this app, through AppFactory's
 * context, so AppFactory.init must run first.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class Prefs {
    public static SharedPreferences get() {
        return AppFactory.getContext().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    /**
     * apply writes to disk in the background, and the value can be read back at once.
     */
    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }
}

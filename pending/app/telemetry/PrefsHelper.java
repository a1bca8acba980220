/*
 * Reads and writes int, long and string values, plus removals, in one private SharedPreferences
 * file fetched from AppContext on every call. Each method turns the caller's key into a stored key
 * by prefixing it with a fixed package-style string, so callers pass short keys such as
 * "frame.counter" and never see the prefix. Writers use apply, which updates memory at once and
 * writes to disk in the background.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public abstract class PrefsHelper {

    public static void remove2(String key) {

        SharedPreferences.Editor prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        // Removing a key that is absent is simply a no-op.
        prefs.remove(String.format(Locale.US,"com.flurry.sdk.%s", key)).apply();
    }
    public static void putInt(String key, int val) {

        SharedPreferences.Editor prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();

        // Locale.US keeps the formatted key identical whatever the device locale.
        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        prefs.putInt(str_key, val);

        prefs.apply();
    }

    public static void putLong(String key, long val) {
        SharedPreferences.Editor prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();

        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        prefs.putLong(str_key, val);

        prefs.apply();
    }

    public static void putString(String key, String val) {

        SharedPreferences.Editor prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();

        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        prefs.putString(str_key, val);

        prefs.apply();
    }

    public static int getInt2(String key, int fallback) {

        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        int res = prefs.getInt(str_key, fallback);


        return res;
    }

    public static long getLong2(String key, long fallback) {

        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        // Returns fallback only when the key is missing; a key stored with another type, such as
        // an int, makes getLong throw ClassCastException.
        long res = prefs.getLong(str_key, fallback);


        return res;
    }

    public static String getString2(String key, String fallback) {

        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        String str_key = String.format(Locale.US,"com.flurry.sdk.%s", key);

        String res = prefs.getString(str_key, fallback);


        return res;
    }
}

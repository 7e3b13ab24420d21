/*
 * Reads and writes typed values in a named private SharedPreferences file, and each call reopens
 * the file by name through the given Context. Writes go through apply(), so the in-memory values
 * change at once while the disk write is queued to run asynchronously. Getters answer the caller's
 * default when the key is absent.
 */
package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes on a named preference file. A getter answers the given default when the
 * key is absent.
 */
public class BaseSharedPreferencesHelper {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(Context context, String fileName, String key, Boolean defaultValue) {
        SharedPreferences pref = prefs(context, fileName);
        // Checking contains first lets a null Boolean default come back for an absent key, which a
        // primitive default cannot express. The false on the read below therefore never applies to
        // a missing key.
        if (!pref.contains(key)) {
            return defaultValue;
        }
        return pref.getBoolean(key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, Boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        return prefs(context, fileName).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return prefs(context, fileName).getString(key, defaultValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String fileName, String key) {
        // Removing the key makes the next getter of any type answer its default.
        prefs(context, fileName).edit().remove(key).apply();
    }
}

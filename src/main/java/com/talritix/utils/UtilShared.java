/*
 * Static helpers over the default SharedPreferences of the given context: each getter reads one
 * key with a default, and each setter opens an editor for one change and applies it. apply()
 * updates memory at once and writes to disk in the background, so a get right after a set already
 * sees the new value.
 */
package com.talritix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences. A string never set reads as "".
 */
public final class UtilShared {

    /**
     * Private so the class is used only through its static methods.
     */
    private UtilShared() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Like the other typed getters, this throws ClassCastException if the key holds a value of
     * another type.
     */
    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Tells a stored value equal to the default apart from a key that was never set.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}

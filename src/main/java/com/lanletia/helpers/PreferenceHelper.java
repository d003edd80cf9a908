/*
 * Wraps one private preferences file with typed getters and save overloads. Every getInstance call
 * builds a fresh wrapper over the same file name, so values saved through one are read by any
 * other.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings over one SharedPreferences file. Missing keys read as null, false
 * or 0.
 */
public class PreferenceHelper {
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("com.lanletia.prefs", Context.MODE_PRIVATE);
    }

    // The platform caches the SharedPreferences, so a helper per call is cheap.
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * A stored 0 and a missing key read the same; contains tells them apart.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Each save opens and applies its own edit: the value is visible to readers at once and
     * written to disk in the background.
     */
    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Removes every key in the file, including the user_auth_token that RetrofitRequest reads on
     * each request.
     */
    public void clearPrefs() {
        prefs.edit().clear().apply();
    }
}

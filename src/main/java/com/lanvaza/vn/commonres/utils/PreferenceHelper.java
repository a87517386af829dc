/*
 * Wraps one named SharedPreferences file, opened in private mode through the
 * BaseApplicationFramework instance; the default name is Preference. Instance methods are
 * synchronized on the helper object, so two helpers for the same file do not share a lock. Two
 * static methods keep a set of skipped version strings in a separate preferences file, opened from
 * the context passed in.
 */
package com.lanvaza.vn.commonres.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvaza.vn.commonres.base.BaseApplicationFramework;

import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper {
    public Context context;
    public SharedPreferences preferences;

    public PreferenceHelper(String name) {
        this.context = BaseApplicationFramework.getInstance();
        this.preferences = this.context.getApplicationContext().getSharedPreferences(name, 0);
    }

    public PreferenceHelper() {
        this("Preference");
    }

    /**
     * commit writes synchronously and returns when the write is done. The put and remove methods
     * that use apply instead write in the background.
     */
    public void clear2() {
        if (this.preferences != null) {
            this.preferences.edit().clear().commit();
        }

    }

    public final synchronized void putBoolean2(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public final synchronized boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public final synchronized void remove2(String key) {
        this.preferences.edit().remove(key).apply();
    }

    public final synchronized void putStringCommit(String key, String value) {
        this.preferences.edit().putString(key, value).commit();
    }

    /**
     * A missing key yields the empty string.
     */
    public final synchronized String getString(String key) {
        return this.preferences.getString(key, "");
    }

    public final synchronized void putString2(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    /**
     * An empty version returns false and writes nothing. Otherwise the method returns whether the
     * commit succeeded, and adding a version that is already present leaves the set unchanged.
     */
    public static boolean addIgnoredVersion(Context context, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        SharedPreferences pref = context.getSharedPreferences("geerong_autoupload", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // copy the stored set: the instance returned by getStringSet must not be modified
        Set<String> ignoredVersionSet = new HashSet<String>(pref.getStringSet("version_ignore", new HashSet<String>()));
        ignoredVersionSet.add(version);
        editor.putStringSet("version_ignore", ignoredVersionSet);
        return editor.commit();
    }

    public static boolean isVersionIgnored(Context context, String version) {
        SharedPreferences pref = context.getSharedPreferences("geerong_autoupload", Context.MODE_PRIVATE);
        Set<String> ignoredVersionSet = pref.getStringSet("version_ignore", new HashSet<String>());
        return ignoredVersionSet.contains(version);
    }
}

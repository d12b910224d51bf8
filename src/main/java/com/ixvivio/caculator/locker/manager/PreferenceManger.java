/*
 * Stores and reads app settings in the default SharedPreferences: overlay colour, password,
 * background image URI and theme id. Callers reach them through one lazily made shared instance.
 * Each setter writes synchronously with commit, and each getter supplies a fallback when its key
 * was never written.
 */
package com.ixvivio.caculator.locker.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class PreferenceManger {
    private static final String KEY_COLOR = "KEY_COLOR";
    /**
     * Key for the stored password string; getPassWord returns the text "null" when it is absent,
     * not a null reference.
     */
    public static final String KEY_PASS = "KEY_PASSWORD";
    public static PreferenceManger instance;
    public static final String KEY_BACKGROUND = "KEY_BACKGROUND";
    public static final String KEY_THEME = "KEY_THEME";

    public void putColor(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_COLOR, value);
        // commit writes synchronously and blocks until the value is stored; every setter below
        // does the same.
        editor.commit();
    }

    public int getColor(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to the dark grey #212121 when no colour has been saved.
        return sharedPreferences.getInt(KEY_COLOR, Color.parseColor("#212121"));
    }

    public void putPassword(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PASS, value);
        editor.commit();
    }

    public String getPassWord(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(KEY_PASS, "null");
    }

    public void putBackground(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BACKGROUND, value);
        editor.commit();
    }

    public String getBackground(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is an asset URI for star2.jpg in the same BackGround folder that
        // LoadThemeBackgroundAsset lists.
        return sharedPreferences.getString(KEY_BACKGROUND, "file:///android_asset/BackGround/star2.jpg");
    }

    public void putTheme(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_THEME, value);
        editor.commit();
    }

    public String getTheme(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Themes are stored as strings, and "1" is returned when none has been saved.
        return sharedPreferences.getString(KEY_THEME, "1");
    }

    /**
     * Created on the first call; all state lives in SharedPreferences, so the instance itself
     * holds no data.
     */
    public static PreferenceManger getInstance() {
        if (instance == null) {
            instance = new PreferenceManger();
        }
        return instance;
    }
}

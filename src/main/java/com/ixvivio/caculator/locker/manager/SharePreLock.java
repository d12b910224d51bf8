package com.ixvivio.caculator.locker.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the locked packages in a shared preferences file of its own, one boolean per package name.
 */
public class SharePreLock {
    private static final String NAME_FILE = "APP_LOCKED";
    private static SharePreLock instance;
    private SharedPreferences sharedPreferences;

    /**
     * Created lazily on first call; the file is looked up through the given context on every call.
     */
    public static SharePreLock getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreLock();
        }
        instance.sharedPreferences = context.getSharedPreferences(NAME_FILE, Context.MODE_PRIVATE);
        return instance;
    }

    public void addAppLocked(String packageName, boolean isLocked) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(packageName, isLocked);
        editor.commit();
    }

    public void removeAppLocked(String packageName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(packageName);
        editor.commit();
    }

    /**
     * False for a package that was never locked.
     */
    public boolean getAppLocked(String packageName) {
        return sharedPreferences.getBoolean(packageName, false);
    }
}

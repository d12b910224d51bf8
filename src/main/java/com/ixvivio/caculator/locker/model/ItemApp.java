/*
 * Holds one launchable app's icon, label and package name, plus a mutable locked flag that
 * LoadInfoApp sets from the stored lock state.
 */
package com.ixvivio.caculator.locker.model;

import android.graphics.drawable.Drawable;

public class ItemApp {
    private Drawable imageApp;
    private String nameApp;
    private String packageName;
    private boolean isLocked;

    public ItemApp(Drawable imageApp, String nameApp, String packageName, boolean isLocked) {
        this.imageApp = imageApp;
        this.nameApp = nameApp;
        this.packageName = packageName;
        this.isLocked = isLocked;
    }

    public Drawable getImageApp() {
        return imageApp;
    }
    public String getNameApp() {
        return nameApp;
    }
    public String getPackageName() {
        return packageName;
    }

    /**
     * Only the lock flag can change after construction.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isLocked() {
        return isLocked;
    }
}

/*
 * Lists the file names found in the BackGround and themes asset folders and returns them as new
 * lists, or null if the asset listing fails.
 */
package com.ixvivio.caculator.locker.manager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class LoadThemeBackgroundAsset {
    /**
     * Reassigned on every call, so it always holds the list from the latest call of either method.
     */
    private ArrayList<String> arrayList;

    public ArrayList<String> getImageBackground(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            String[] files = assetManager.list("BackGround");
            arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(files));
            return arrayList;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Callers must handle null, which is returned only after an IOException.
        return null;
    }

    public ArrayList<String> getImageTheme(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            String[] files = assetManager.list("themes");
            arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(files));
            return arrayList;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }}

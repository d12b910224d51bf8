/*
 * Builds the alphabetical list of launchable apps, other than this one, for the app-lock screen.
 * It asks the package manager for launcher activities and wraps each in an ItemApp with its icon,
 * label and package. It then fills in each item's locked flag from SharePreLock and sorts the list
 * by label, ignoring case.
 */
package com.ixvivio.caculator.locker.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixvivio.caculator.locker.model.ItemApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoadInfoApp {

    /**
     * Orders items by app label case-insensitively, so "camera" sorts before "Clock".
     */
    private Comparator<ItemApp> comparator = new Comparator<ItemApp>() {
        @Override
        public int compare(ItemApp first, ItemApp second) {
            return first.getNameApp().compareToIgnoreCase(second.getNameApp());
        }
    };
    public ArrayList<ItemApp> getInfoApp(Context context) {
        ArrayList<ItemApp> arr = new ArrayList<>();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flag 0 returns every activity matching MAIN plus LAUNCHER, so one package with two
        // launcher activities yields two entries.
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);

        for (int i = 0; i < pkgAppsList.size(); i++) {
            String pack = pkgAppsList.get(i).activityInfo.packageName;
            // Skips this app's own entries so it never appears in its own lock list.
            if (!pack.equals(context.getPackageName())) {
                arr.add(new ItemApp(pkgAppsList.get(i).activityInfo.loadIcon(context.getPackageManager()),
                        pkgAppsList.get(i).loadLabel(context.getPackageManager()).toString(),
                        pack,false));
            }
        }
        // Lock state is applied in a second pass; every item starts unlocked from the constructor
        // above.
        for (int i = 0; i < arr.size(); i++) {
            arr.get(i).setLocked(SharePreLock.getInstance(context).getAppLocked(arr.get(i).getPackageName()));
        }
        Collections.sort(arr,comparator);
        return arr;
    }
}

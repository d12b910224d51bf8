/*
 * Watches which app is in front and starts LockService when a locked app comes to the foreground.
 * A Timer fires every 50 ms and posts an empty message to a Handler. The handler reads the top
 * task's package and checks it against SharePreLock. It starts the lock only when the package
 * changed since the last tick, so a locked app that stays in front is not locked again on every
 * tick.
 */
package com.ixvivio.caculator.locker.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.ixvivio.caculator.locker.manager.SharePreLock;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhotoService extends Service {
    private static final String KEY_PACKAGE = "KEY_PACKAGE";
    /**
     * Static, so onDestroy cancels whichever timer was created last.
     */
    private static Timer timer;
    private String lastPackage;
    private static final String ACTION_UPDATE_RECEIVER = "ACTION_UPDATE_RECEIVER";

    @Override
    public void onCreate() {
        super.onCreate();
        handlingOpenApp();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * use a timer to sendEmptyMessage every 50 ms
     */

    public void handlingOpenApp() {
        // Seeded with the text "null" so that the first locked app seen differs from it and
        // triggers a lock.
        lastPackage = "null";
        timer = new Timer();
        timer.scheduleAtFixedRate(new mainTask(), 0, 50);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        // Drops queued ticks so none run after the timer is cancelled.
        openAppHandler.removeMessages(0);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the timer thread; sending the message moves the check to the thread where
     * openAppHandler was created.
     */
    private class mainTask extends TimerTask {
        @Override
        public void run() {
            openAppHandler.sendEmptyMessage(0);
        }
    }

    /**
     * handling open app
     */
    private final Handler openAppHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            // getRunningTasks(1) asks for one entry, and index 0 is taken as the front task.
            ActivityManager.RunningTaskInfo topTask = runningTasks.get(0);
            String activityOnTop = topTask.topActivity.getPackageName();
            boolean isLocked = SharePreLock.getInstance(PhotoService.this).getAppLocked(activityOnTop);
            if (isLocked) {
                if (!lastPackage.equals(activityOnTop)) {
                    Intent pushIntent = new Intent(PhotoService.this, LockService.class);
                    pushIntent.setAction(ACTION_UPDATE_RECEIVER);
                    pushIntent.putExtra(KEY_PACKAGE, activityOnTop);
                    startService(pushIntent);
                }
            }
            // Updated on every tick, locked or not, so leaving a locked app and returning to it
            // locks it again.
            lastPackage = activityOnTop;
        }
    };
}

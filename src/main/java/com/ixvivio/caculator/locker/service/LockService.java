/*
 * Shows a full-screen lock view as an overlay window above other apps, and is started by
 * PhotoService with the package to guard. A correct password removes the overlay and stops the
 * service. The back key or the view's back-home action also removes it, sends the user to the home
 * screen and asks the system to kill that package's background processes.
 */
package com.ixvivio.caculator.locker.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixvivio.caculator.locker.view.CustomLockView;

public class LockService extends Service implements CustomLockView.OnClickDoneOkPassword {
    private static final String STOP_SERVICE = "STOP_SERVICE";
    private WindowManager windowManager;
    private CustomLockView customLockView;
    private WindowManager.LayoutParams params;
    private String namePackage;
    private Intent intent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // Android calls onCreate before the first onStartCommand, so the overlay is already
        // showing when the package name arrives here. A later start only replaces namePackage, and
        // START_NOT_STICKY means the service is not restarted after its process is killed.
        this.intent = intent;
        namePackage = intent.getStringExtra("KEY_PACKAGE");
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The window manager must be fetched before showLockView, which adds the overlay through
        // it.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        showLockView();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showLockView() {
        customLockView = new CustomLockView(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        closeAnotherApp();
                        break;
                    case KeyEvent.KEYCODE_HOME:
                        Toast.makeText(LockService.this, "hahah", Toast.LENGTH_SHORT).show();
                        break;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        // Registers this service for the view's donePassword and onClickBackHome callbacks.
        customLockView.setOnClickDoneOkPassword(this);
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // TYPE_PHONE places the view above normal app windows, which needs the overlay permission.
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSPARENT;
        windowManager.addView(customLockView, params);
    }

    @Override
    public void donePassword() {
        stopServiceLock();
    }

    @Override
    public void onClickBackHome() {
        closeAnotherApp();
    }

    /**
     * Removing the view first takes the overlay off the screen; stopService then uses the intent
     * saved by onStartCommand.
     */
    public void stopServiceLock() {
            windowManager.removeView(customLockView);
            onDestroy();
            stopForeground(false);
            stopService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private  void closeAnotherApp(){
        stopServiceLock();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        // Runs after the home intent, so the package is already in the background when its
        // processes are killed. namePackage is whatever the latest start supplied.
        am.killBackgroundProcesses(namePackage);
    }
}

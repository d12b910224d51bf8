package com.ixvivio.caculator.locker.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.LoadInfoApp;
import com.ixvivio.caculator.locker.model.ItemApp;
import com.ixvivio.caculator.locker.service.LockService;
import com.ixvivio.caculator.locker.service.PhotoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;

import static com.ixvivio.caculator.locker.Screens.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockAppActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        installApp("com.example.zebra", "Zebra");
        installApp("com.example.camera", "camera");
        installApp("com.example.bank", "Bank");
    }

    @Test
    public void listsTheOtherLauncherAppsByLabel() {
        ArrayList<String> labels = new ArrayList<>();
        for (ItemApp app : new LoadInfoApp().getInfoApp(context)) {
            labels.add(app.getNameApp());
        }
        assertEquals(java.util.Arrays.asList("Bank", "camera", "Zebra"), labels);
    }

    /**
     * Taps the row of the app with the given label on a new start of the screen.
     */
    private void tap(String label) {
        LockAppActivity activity = Robolectric.buildActivity(LockAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_name_app_lock)).getText().equals(label)) {
                list.getChildAt(i).performClick();
            }
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar_app_lock);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private void onTop(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /**
     * Puts the app on top of the task list and lets the watcher poll it a few times.
     */
    private Intent watch(String packageName) throws Exception {
        onTop(packageName);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void lockedAppIsRememberedAndLockedOnceWhenItComesOnTopUntilTheWatcherStops() throws Exception {
        tap("camera");
        onTop("com.example.bank");
        ServiceController<PhotoService> watcher = Robolectric.buildService(PhotoService.class).create();
        Intent lock = watch("com.example.camera");
        assertEquals(LockService.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.camera", lock.getStringExtra("KEY_PACKAGE"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(watch("com.example.bank"));

        tap("camera");
        assertNull(watch("com.example.camera"));

        tap("Bank");
        watcher.destroy();
        assertNull(watch("com.example.bank"));
    }
}

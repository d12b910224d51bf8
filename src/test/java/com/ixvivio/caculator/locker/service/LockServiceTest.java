/*
 * Robolectric tests of LockService, which covers a locked app with a window overlay holding a
 * password pad. Before each test, "1234" is stored as the password and the service is started for
 * one package, which must add exactly one overlay. The tests then type on that overlay or press
 * its home or back control. They check that the overlay is removed and the service stopped, and,
 * for home and back, that the launcher is started and the locked package's background processes
 * are killed.
 */
package com.ixvivio.caculator.locker.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.PreferenceManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ixvivio.caculator.locker.Screens.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Locks com.example.bank as PhotoService would: the service shows its overlay.
     */
    @Before
    public void lock() {
        PreferenceManger.getInstance().putPassword(context, "1234");
        Intent intent = new Intent(context, LockService.class).putExtra("KEY_PACKAGE", "com.example.bank");
        // create() followed by startCommand(flags 0, startId 1) runs onStartCommand with the
        // intent that carries the package extra.
        Robolectric.buildService(LockService.class, intent).create().startCommand(0, 1);
        assertEquals(1, overlays().size());
    }

    /**
     * The shadow window manager records views added through addView and drops them on removeView,
     * so the list size is the number of overlays currently shown.
     */
    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
    }

    private void assertSentHome() {
        assertTrue(overlays().isEmpty());
        // The application shadow records stopService requests, and the next one must name
        // LockService.
        assertEquals(LockService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow activity manager keeps the package last passed to killBackgroundProcesses.
        assertEquals("com.example.bank", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void rightPasswordRemovesTheOverlayAndWrongOnesToast() {
        // A four-digit wrong password is rejected with a toast.
        typePassword(overlays().get(0), "4321");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // Advances the main looper by one second so that anything the service posted after the
        // failed try runs before the next entry.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two digits are too few, so the overlay stays and the toast text is asserted exactly as
        // the app spells it.
        typePassword(overlays().get(0), "12");
        assertEquals("Password to short", ShadowToast.getTextOfLatestToast());
        assertEquals(1, overlays().size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The right password removes the overlay and stops the service. Unlike the home and back
        // paths, this test does not check for a home intent.
        typePassword(overlays().get(0), "1234");
        assertTrue(overlays().isEmpty());
        assertEquals(LockService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void homeKeySendsTheUserHome() {
        overlays().get(0).findViewById(R.id.img_back_home).performClick();
        assertSentHome();
    }

    @Test
    public void backKeySendsTheUserHome() {
        // A single ACTION_DOWN back event sent to the overlay's root view is enough to trigger the
        // same exit as the home control.
        overlays().get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSentHome();
    }
}

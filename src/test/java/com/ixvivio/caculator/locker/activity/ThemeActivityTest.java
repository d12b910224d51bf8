/*
 * Robolectric tests that a theme or background picked on ThemeActivity's grid changes what
 * LockActivity draws. Each test starts ThemeActivity with an intent extra naming an assets folder,
 * clicks one grid item, and then builds a new LockActivity to check the result, so the choice has
 * to outlive the activity that made it. Native graphics mode is needed so the loaded background
 * bitmap has real pixels to read.
 */
package com.ixvivio.caculator.locker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeActivityTest {

    /**
     * Clicks the grid item at position, passing it as both position and id, and requires the
     * activity to finish after the choice.
     */
    private ThemeActivity pick(String folder, int position) {
        Intent intent = new Intent().putExtra("KEY_ASSETS_THEME", folder);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(activity.isFinishing());
        return activity;
    }

    private LockActivity lockScreen() {
        return Robolectric.buildActivity(LockActivity.class).setup().get();
    }

    @Test
    public void pickedThemeDrawsTheLockKeys() {
        // Position 3 of the six theme items is expected to give the lock key labelled "5" the
        // custom_button_heart background.
        ThemeActivity activity = pick(ThemeActivity.THEME, 3);
        assertEquals(6, ((GridView) activity.findViewById(R.id.grid_view)).getCount());
        LockActivity lock = lockScreen();
        int key = shadowOf(Screens.labelled(lock.findViewById(R.id.grid_layout_lock), "5").getBackground()).getCreatedFromResId();
        assertEquals(R.drawable.custom_button_heart, key);
    }

    @Test
    public void pickedBackgroundShowsBehindTheLockKeys() throws Exception {
        pick(ThemeActivity.BACKGROUND, 1);
        ImageView background = lockScreen().findViewById(R.id.img_theme);
        // Glide loads the image asynchronously, so this loop polls for up to 250 × 20 ms = 5 s and
        // idles the main looper each round so that the posted result is delivered.
        for (int i = 0; i < 250 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap picture = ((GlideBitmapDrawable) background.getDrawable()).getBitmap();
        // Both ints widen to doubles, so the delta 0x030303 (197379) bounds the difference of the
        // packed ARGB values as a whole, not of each channel.
        assertEquals(0xFF004D40, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), 0x030303);
    }
}

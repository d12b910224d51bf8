package com.ixvivio.caculator.locker.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.PreferenceManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.ixvivio.caculator.locker.Screens.labelled;
import static com.ixvivio.caculator.locker.Screens.press;
import static com.ixvivio.caculator.locker.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity start() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private CalculatorActivity startWithPassword() {
        PreferenceManger.getInstance().putPassword(RuntimeEnvironment.getApplication(), "1234");
        return start();
    }

    private String result(CalculatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void calculates() {
        CalculatorActivity activity = startWithPassword();
        press(activity, "12+30=");
        assertEquals("42.0", result(activity));
        press(activity, "C10/4=");
        assertEquals("2.5", result(activity));
        press(activity, "C123<");
        assertEquals("12", result(activity));
    }

    @Test
    public void firstPasswordIsAskedConfirmedThenStoredAndOpensTheLocker() {
        CalculatorActivity activity = start();
        assertTrue(dialogSays("Set App Password"));
        for (String tooShortOrLong : new String[]{"0=", "C123=", "C123456789="}) {
            ShadowDialog.getLatestDialog().dismiss();
            press(activity, tooShortOrLong);
            assertTrue(dialogSays("Set App Password"));
        }
        press(activity, "C1234=");
        assertTrue(dialogSays("Confirm Password"));
        assertEquals(CalculatorActivity.VALUES_PASS_NULL, PreferenceManger.getInstance().getPassWord(activity));
        press(activity, "1234=");
        assertEquals("1234", PreferenceManger.getInstance().getPassWord(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private boolean dialogSays(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(title);
    }

    @Test
    public void storedPasswordOpensTheLockerAndOtherNumbersDoNot() {
        CalculatorActivity activity = startWithPassword();
        press(activity, "4321=");
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(activity, "C1234=");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedColourPaintsTheDigitKeysAndStays() {
        CalculatorActivity activity = startWithPassword();
        activity.findViewById(R.id.img_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("Theme Color")).getDialog();
        int pink = activity.getResources().getIntArray(R.array.colors)[2];
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals(pink, colour(activity, "7"));
        assertEquals(pink, colour(startWithPassword(), "7"));
    }

    private int colour(CalculatorActivity activity, String key) {
        Button button = (Button) labelled((ViewGroup) activity.findViewById(R.id.gird_layout), key);
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void backAsksForARatingUntilRated() {
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        controller.get().onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(controller.get().isFinishing());
        ViewGroup content = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
        ((RatingBar) content.getChildAt(1)).setRating(4);
        content.getChildAt(2).performClick();
        assertFalse(rate.isShowing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}

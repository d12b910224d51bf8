package com.ixvivio.caculator.locker.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.PreferenceManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixvivio.caculator.locker.Screens.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    /**
     * Types a password that the step refuses: the field shakes, the toast tells why, the step
     * stays, and a second later the field is empty again.
     */
    private void refused(LockActivity activity, String digits, String toast) {
        TextView field = activity.findViewById(R.id.txt_pass_app);
        String step = ((TextView) activity.findViewById(R.id.txt_name_app)).getText().toString();
        typePassword(activity.getWindow().getDecorView(), digits);
        assertFalse(shadowOf(field).getAnimations().isEmpty());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(step, ((TextView) activity.findViewById(R.id.txt_name_app)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void changesThePasswordInThreeSteps() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).get();
        PreferenceManger.getInstance().putPassword(activity, "1234");
        activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        View pad = activity.getWindow().getDecorView();
        refused(activity, "9999", "Incorrect password");
        refused(activity, "12", "Password to short");
        typePassword(pad, "1234");
        assertEquals("Enter New Password", ((TextView) activity.findViewById(R.id.txt_name_app)).getText());

        refused(activity, "567", "Password to short");
        typePassword(pad, "5670");
        assertEquals("Repeat Password", ((TextView) activity.findViewById(R.id.txt_name_app)).getText());

        refused(activity, "5679", "Please enter correct  repeat password");
        assertFalse(activity.isFinishing());
        typePassword(pad, "5670");
        assertEquals("Password has been reset", ShadowToast.getTextOfLatestToast());
        assertEquals("5670", PreferenceManger.getInstance().getPassWord(activity));
        assertTrue(activity.isFinishing());
    }
}

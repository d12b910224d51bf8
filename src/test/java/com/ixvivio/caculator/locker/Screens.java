package com.ixvivio.caculator.locker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do on the screens as a user would: keys pressed by their labels, texts read.
 */
public class Screens {

    /**
     * Presses the calculator's keys: '/', 'C', '<' (DEL) and '=' by their views, the others by
     * their label in the grid.
     */
    public static void press(Activity calculator, String keys) {
        for (char key : keys.toCharArray()) {
            switch (key) {
                case '/': click(calculator.findViewById(R.id.rl_division)); break;
                case 'C': click(calculator.findViewById(R.id.rl_clear_all)); break;
                case '<': click(calculator.findViewById(R.id.rl_back)); break;
                case '=': click(calculator.findViewById(R.id.rl_result)); break;
                default: click(labelled((ViewGroup) calculator.findViewById(R.id.gird_layout), "" + key));
            }
        }
    }

    /**
     * Types digits on the lock keypad (LockActivity or CustomLockView), then presses its done key.
     */
    public static void typePassword(View lockPad, String digits) {
        for (char digit : digits.toCharArray()) {
            click(digit == '0' ? lockPad.findViewById(R.id.txt_zero)
                    : labelled((ViewGroup) lockPad.findViewById(R.id.grid_layout_lock), "" + digit));
        }
        click(lockPad.findViewById(R.id.img_done));
    }

    public static View labelled(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(label)) {
                return child;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Every text the view and its children show, one after another.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Installs another launcher app, as the phone's other apps are.
     */
    public static void installApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }
}

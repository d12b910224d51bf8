package com.ixvivio.caculator.locker.util;

import android.content.Context;

public class HelpUtils {

    /**
     * Converts dp to whole pixels with the display's density.
     */
    public static int pxFromDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}

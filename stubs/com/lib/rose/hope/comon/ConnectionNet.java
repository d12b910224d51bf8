/*
 * Stand-in for the maker's ad and network library (com.lib.rose.hope.comon), which no registry
 * serves. Ads are not rebuilt here: runSer does nothing.
 */
package com.lib.rose.hope.comon;

import android.content.Context;

public class ConnectionNet {

    /**
     * Started on the calculator's create; the stand-in starts nothing.
     */
    public static void runSer(Context context) {
    }
}

/*
 * Holds the app's custom permission name as one string constant.
 */
package com.ixvivio.caculator.locker;

public final class Manifest {
    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "com.ixvivio.caculator.locker.permission.C2D_MESSAGE";
    }
}

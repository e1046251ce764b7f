package com.ixvotec.base.util;

import android.util.Log;

/**
 * Debug log that writes only while the debug switch is on.
 */
public class CMLog {
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }
}

package com.appsflyer.internal;

import android.util.Log;

/**
 * Stand-in for the AppsFlyer SDK's internal logger, under the names DeviceHashGenerator calls;
 * AppsFlyer is not rebuilt.
 */
public class af {
    public static af ˎ;

    public void ˏ(Throwable error, String tag, String message) {
        Log.w(tag, message, error);
    }
}

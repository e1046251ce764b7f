package com.appsflyer;

import android.util.Log;

/**
 * Stand-in for the AppsFlyer SDK's logger; AppsFlyer is not rebuilt.
 */
public class AFLogger {
    public static void afRDLog(String message) {
        Log.d("AppsFlyer", message);
    }
}

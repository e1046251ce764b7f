/*
 * Keeps string values in the private "web_config" preferences behind one lazily created instance;
 * WebViewActivity reads its userId, deviceId and key_lan entries to build page urls.
 */
package com.ixvotec.webview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values that the web pages are opened with, kept in SharedPreferences.
 */
public class WebConfigManager {
    private static WebConfigManager sInstance;
    private final SharedPreferences mPrefs;

    private WebConfigManager(Context context) {
        mPrefs = context.getSharedPreferences("web_config", Context.MODE_PRIVATE);
    }

    public static synchronized WebConfigManager getInstanse(Context context) {
        if (sInstance == null) {
            // Holds the application context rather than the caller's, so no activity is kept
            // alive; later calls ignore their context argument.
            sInstance = new WebConfigManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setStringValue(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        // A missing key gives "", which WebViewActivity then appends as an empty query value.
        return mPrefs.getString(key, "");
    }
}

/*
 * Reads and writes int values in the default SharedPreferences of GameApp.mContext, so
 * GameApp.onCreate must have run before either method is used.
 */
package com.cmcm.arrowio.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cmcm.arrowio.GameApp;

/**
 * Int values kept in the app's SharedPreferences.
 */
public class IpcSpHelperUtil {
    private static IpcSpHelperUtil sInstance;

    public static synchronized IpcSpHelperUtil getInstance() {
        if (sInstance == null) {
            sInstance = new IpcSpHelperUtil();
        }
        return sInstance;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(GameApp.mContext);
    }

    public int sp_getIntValue(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void sp_setIntValue(String key, int value) {
        // apply commits in the background, but sp_getIntValue sees the new value at once through
        // the in-memory copy.
        prefs().edit().putInt(key, value).apply();
    }
}

package com.cmcm.arrowio.utils;

import android.preference.PreferenceManager;

import com.cmcm.arrowio.GameApp;

/**
 * String values kept in the app's SharedPreferences.
 */
public class SharePreferences {
    public static void setString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(GameApp.mContext).edit().putString(key, value).apply();
    }
}

package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Stand-in for the Huawei ads service's entry point; the service is not rebuilt. It only keeps
 * the user-info switch.
 */
public class HiAd {
    private static HiAd sInstance;
    private boolean userInfoEnabled;

    public static synchronized HiAd getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HiAd();
        }
        return sInstance;
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }
}

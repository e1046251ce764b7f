package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

/**
 * Stand-in for the Huawei ads service's rewarded ad; the service is not rebuilt.
 */
public interface IRewardAd {
    boolean isExpired();

    boolean isValid();

    void show(Activity activity, IRewardAdStatusListener listener);
}

package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the Huawei ads service's rewarded-video play callbacks; the service is not rebuilt.
 */
public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdError(int errorCode, int extra);

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onRewarded();
}

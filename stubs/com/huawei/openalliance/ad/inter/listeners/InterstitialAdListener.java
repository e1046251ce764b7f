package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the Huawei ads service's interstitial load callbacks; the service is not rebuilt.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);
}

package com.cmcm.arrowio;

import com.cmcm.arrowio.ad.AdListener;
import com.cmcm.arrowio.ad.AdsFactory;
import com.cmcm.arrowio.ad.base.IAds;

/**
 * The ad calls that the Unity bridge makes, by ad type (1 video, 2 interstitial), handed on to
 * AdsFactory.
 */
public class NativeUtil {
    private static NativeUtil sInstance;

    public static NativeUtil getInstance() {
        if (sInstance == null) {
            synchronized (NativeUtil.class) {
                if (sInstance == null) {
                    sInstance = new NativeUtil();
                }
            }
        }
        return sInstance;
    }

    public void prepareAd(int adType) {
        AdsFactory.prepareAd(adType);
    }

    public boolean adCanShow(int adType, int scene) {
        return AdsFactory.isSomeoneReady(scene, adType);
    }

    /**
     * Shows the ad of that type with a listener that reports the result for this scene.
     */
    public void showAd(int adType, int scene) {
        for (Integer id : AdsFactory.getCloudKey()) {
            if (AdsFactory.getAdType(id) == adType) {
                IAds ad = AdsFactory.getAdInstance(id, new AdListener(id, scene));
                if (ad != null) {
                    ad.show();
                }
                return;
            }
        }
    }

    public static void closeTuiaDobber(int adType) {
        AdsFactory.closeTuiaDobber(adType, AppActivity.getActivityRef());
    }

    /**
     * This build has no banner ad, so there is nothing to close.
     */
    public void closeBanner(int adType) {
    }
}

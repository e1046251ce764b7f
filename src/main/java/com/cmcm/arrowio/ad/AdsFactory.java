/*
 * Maps ad ids and ad types to the two Huawei ad singletons. Type 1 (video) maps to id 1011 and
 * type 2 (interstitial) to id 2011. getAdInstance resolves an id to its singleton and attaches a
 * listener when one is given. prepareAd and isSomeoneReady go from type to id to instance, then
 * call prepare or canShow.
 */
package com.cmcm.arrowio.ad;

import android.app.Activity;

import com.cmcm.arrowio.ad.base.IAdListener;
import com.cmcm.arrowio.ad.base.IAds;

public class AdsFactory {

    public static int HUAWEI_VIDEO_ADS = 1;
    public static int HUAWEI_INSTER_ADS = 2;
    public static int HUAWEI_VIDEO_ADS_NUM = 1011;
    public static int HUAWEI_INSTER_ADS_NUM = 2011;
    /**
     * Integer division recovers the type from an id: 1011/1000 = 1 (video) and 2011/1000 = 2
     * (interstitial).
     */
    public static int getAdType(int ad_id) {
        return ad_id / 1000;
    }

    public static Integer[] sCloudKey = null;

    public static Integer[] getCloudKey() {
        return new Integer[]{HUAWEI_VIDEO_ADS_NUM,HUAWEI_INSTER_ADS_NUM};
    }

    /**
     * Returns null for any id other than 1011 or 2011. The listener goes onto a shared singleton,
     * so the most recent non-null listener replaces earlier ones.
     */
    public static IAds getAdInstance(int id, IAdListener listener) {

        IAds ad = null;

        if (id == HUAWEI_VIDEO_ADS_NUM) {
            ad = HuaweiVideoAds.getInstance();
        }else if (id == HUAWEI_INSTER_ADS_NUM) {
            ad = HuweiInsterAdNew.getInstance();
        }

        if (ad != null && listener != null) {
            try {
                ad.setListener(listener);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return ad;
    }

    public static void prepareAd(int ad_type) {
        try {
            // An unknown type leaves adid at 0, so getAdInstance returns null and nothing is
            // prepared.
            int adid = 0;
            if (ad_type == HUAWEI_VIDEO_ADS) {
                adid = HUAWEI_VIDEO_ADS_NUM;
            }else if (ad_type == HUAWEI_INSTER_ADS) {
                adid = HUAWEI_INSTER_ADS_NUM;
            }
            IAds ads = AdsFactory.getAdInstance(adid, null);
            if (ads != null) {
                ads.prepare();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the mapped ad reports canShow(). An unknown source, an ad that is not
     * ready, or an exception all give false.
     */
    public static boolean isSomeoneReady(int policy_id, int source_id) {

        try {
            int adid = 0;
            if (source_id == HUAWEI_VIDEO_ADS) {
                adid = HUAWEI_VIDEO_ADS_NUM;
            }else if (source_id == HUAWEI_INSTER_ADS) {
                adid = HUAWEI_INSTER_ADS_NUM;
            }

            IAds ads = AdsFactory.getAdInstance(adid, null);
            if (ads != null && ads.canShow()) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static void closeTuiaDobber(int adid, Activity activity) {
    }

}

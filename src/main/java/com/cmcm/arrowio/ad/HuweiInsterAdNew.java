/*
 * Interstitial ad from the Huawei ads SDK, kept as a singleton. onCreate stores the activity and
 * starts a load. canShow reports whether the ad is loaded and starts a new load when it is not.
 * show displays the ad only if it is loaded. onCreate must run before prepare, because InitAd
 * builds the ad from mActivity.
 */
package com.cmcm.arrowio.ad;

import android.app.Activity;
import android.util.Log;

import com.cmcm.arrowio.ad.base.BaseAds;
import com.cmcm.arrowio.ad.base.IAdListener;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

public class HuweiInsterAdNew extends BaseAds {
    private static final String TAG = "HuaweiInsterAd";
    private IAdListener mIAdListener;
    public Activity mActivity;
    public InterstitialAd interstitialAd = null;

    private static HuweiInsterAdNew sInstance;

    public static HuweiInsterAdNew getInstance() {

        if (sInstance == null) {
            synchronized (HuaweiVideoAds.class) {
                if (sInstance == null) {
                    sInstance = new HuweiInsterAdNew();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        mActivity = activity;
        InitAd();
    }

    public void InitAd() {
        // Turns on user info in the SDK before the ad object is created.
        HiAd.getInstance(mActivity).enableUserInfo(true);
        // Each call replaces the ad object, so an earlier load is dropped.
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdId("YOUR_INTERSTITIAL_AD_SLOT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // 广告成功加载回调

                System.out.println("HuaweiInsterAd华为插屏广告加载陈宫");

            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败回调
                System.out.println("HuaweiInsterAd华为插屏广告加载失败 继续加载==" + errorCode);
            }
        });
        interstitialAd.loadAd();
    }

    public void ShowAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // 广告展示
            interstitialAd.show();

        }
    }

    @Override
    public void setListener(IAdListener adListener) {

        mIAdListener = adListener;
    }

    @Override
    public boolean canShow() {
        boolean loaded = false;
        Log.d(TAG,"into canShow" + (interstitialAd != null && interstitialAd.isLoaded()));
        // When no ad is loaded, this starts a load and returns false. A later call, after the load
        // has finished, returns true.
        if (!(interstitialAd != null && interstitialAd.isLoaded())) {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } else {
            loaded = interstitialAd != null && interstitialAd.isLoaded();
        }
        return loaded;
    }

    @Override
    public void prepare() {
        InitAd();
    }

    /**
     * Returns true only when a loaded ad was there to show.
     */
    @Override
    public boolean show() {
        System.out.println("HuaweiInsterAd华为插屏广告准备展示了====");
        // Read before ShowAd, so the result matches whether ShowAd actually displayed an ad.
        boolean loaded = interstitialAd != null && interstitialAd.isLoaded();
        ShowAd();
        return loaded;
    }


}

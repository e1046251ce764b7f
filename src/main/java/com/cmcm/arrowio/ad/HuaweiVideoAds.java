/*
 * Rewarded video ad from the Huawei ads SDK, kept in a lazily created singleton. onCreate stores
 * the activity and starts a load, and the loader's listener records the loaded ads and sets
 * isLoad, which canShow reports. show plays the first ad and clears isLoad. When that ad closes
 * after completing, show calls onVideoCompleted(false) on the IAdListener, and every close starts
 * a new load through prepare. onCreate must run first, because loading and showing use mActivity.
 */
package com.cmcm.arrowio.ad;

import android.app.Activity;
import android.util.Log;

import com.cmcm.arrowio.ad.base.BaseAds;
import com.cmcm.arrowio.ad.base.IAdListener;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.List;
import java.util.Map;

public class HuaweiVideoAds extends BaseAds {
    private static final String TAG = "HuaweiVideoAds";

    private Activity mActivity;
    private RewardAdLoader adLoader;
    /**
     * Filled by onAdsLoaded and read by show, which only ever uses index 0.
     */
    private List<IRewardAd> rewardAdList;
    private boolean isInit = false;
    private boolean isLoad = false;
    private IAdListener mIAdListener;
    /**
     * Set by onAdCompleted and read and cleared by onAdClosed. A close without completion sends no
     * result to the listener.
     */
    private boolean isComplete = false;

    private static HuaweiVideoAds sInstance;

    public static HuaweiVideoAds getInstance() {

        if (sInstance == null) {
            synchronized (HuaweiVideoAds.class) {
                if (sInstance == null) {
                    sInstance = new HuaweiVideoAds();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        Log.d(TAG,"into onCreate");
        mActivity = activity;
        InitAd();
        // Set after InitAd returns. canShow reports false until onCreate has run.
        isInit = true;
    }

    public void InitAd() {
        Log.d(TAG,"into InitAd");
        // Each call builds a new loader with its own listener and replaces the previous one.
        adLoader = new RewardAdLoader(mActivity, new String[]{"YOUR_REWARD_AD_SLOT_ID"});
        adLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
                isLoad = true;
                Log.d(TAG, "onAdsLoaded, addAd, ad==================");

                // After the loop, rewardAdList holds the list for the last key visited. With one
                // slot id there is one key.
                for (String adId : map.keySet()) {
                    rewardAdList = map.get(adId);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "fail to load ad, errorCode is:" + errorCode);
                isLoad = false;
            }
        });
        adLoader.loadAds(4, false);
    }

    @Override
    public void setListener(IAdListener adListener) {
        mIAdListener = adListener;
    }

    @Override
    public boolean canShow() {
        Log.d(TAG,"into canShow");
        Log.d(TAG,"=========="+(adLoader!=null) + "----------" + isInit + "==============" + isLoad);
        // isLoad is cleared when the loaded ad is shown or a load fails, and set again by the
        // next successful load.
        return adLoader != null && isInit && isLoad;
    }

    @Override
    public void prepare() {
        // Reloads with the mActivity kept from onCreate.
        InitAd();
    }

    /**
     * Returns true only when an ad is shown. Only the first ad in the list is tried, and only if
     * it is neither expired nor invalid.
     */
    @Override
    public boolean show() {
        Log.i(TAG, "isInit === " + isInit + "isLoad===" + isLoad + "mIAdListener" + (adLoader != null));
        boolean shown = false;
        if (rewardAdList != null && !rewardAdList.isEmpty()) {
            if(!rewardAdList.get(0).isExpired()) {
                if(rewardAdList.get(0).isValid()) {
                    // Cleared before showing so canShow stays false until the next successful
                    // load.
                    isLoad = false;
                    shown = true;
                    rewardAdList.get(0).show(mActivity, new IRewardAdStatusListener() {
                        @Override
                        public void onAdShown() {
                            // 广告成功展示回调
                            Log.i(TAG, "onAdShown === ");
                        }

                        @Override
                        public void onAdError(int errorCode, int extra) {
                        }

                        @Override
                        public void onAdClicked() {
                            // 广告点击回调
                            Log.i(TAG, "onAdClicked === ");
                        }

                        @Override
                        public void onAdCompleted() {
                            Log.i(TAG, "onAdCompleted === ");
                            isComplete = true;
                        }

                        @Override
                        public void onAdClosed() {
                            if (isComplete) {
                                Log.i(TAG, "onAdClosed === ");
                                if (mIAdListener != null) {
                                    Log.i(TAG, "mIAdListener != null======== ");
                                    mIAdListener.onVideoCompleted(false);
                                }
                                isComplete = false;
                            }
                            // Runs on every close, completed or not, so a fresh ad starts loading
                            // each time.
                            prepare();
                        }

                        @Override
                        public void onRewarded() {
                            Log.i(TAG, "onRewarded =========== ");
                        }
                    });
                }
            }
        }
        return shown;
    }


}

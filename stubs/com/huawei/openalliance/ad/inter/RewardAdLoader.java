package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Huawei ads service's rewarded-video loader; the service is not rebuilt. A load
 * answers on the main looper after the call returns, with one ad for each slot id; an empty slot
 * id fails the load. An ad's show plays it through at once, and it is not valid afterwards.
 */
public class RewardAdLoader {
    private final String[] slotIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean muted) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, List<IRewardAd>> ads = new HashMap<String, List<IRewardAd>>();
                for (String slotId : slotIds) {
                    if (TextUtils.isEmpty(slotId)) {
                        listener.onAdFailed(InterstitialAd.ERROR_NO_SLOT_ID);
                        return;
                    }
                    ads.put(slotId, Collections.<IRewardAd>singletonList(new RewardAd()));
                }
                listener.onAdsLoaded(ads);
            }
        });
    }

    private static class RewardAd implements IRewardAd {
        private boolean shown;

        @Override
        public boolean isExpired() {
            return false;
        }

        @Override
        public boolean isValid() {
            return !shown;
        }

        @Override
        public void show(Activity activity, IRewardAdStatusListener statusListener) {
            shown = true;
            statusListener.onAdShown();
            statusListener.onAdCompleted();
            statusListener.onRewarded();
            statusListener.onAdClosed();
        }
    }
}

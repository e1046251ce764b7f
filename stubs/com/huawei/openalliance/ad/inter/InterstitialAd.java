package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

/**
 * Stand-in for the Huawei ads service's interstitial; the service is not rebuilt. A load answers
 * on the main looper after the call returns: an empty slot id fails, any other loads an ad that
 * stays loaded until it is shown.
 */
public class InterstitialAd {
    static final int ERROR_NO_SLOT_ID = 1;

    private String adId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    if (listener != null) {
                        listener.onAdFailed(ERROR_NO_SLOT_ID);
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}

package com.cmcm.arrowio.ad;

import android.util.Log;

import com.cmcm.arrowio.ad.base.IAdListener;
import com.unity3d.player.UnityPlayer;

/**
 * Binds a listener to an ad id and a scene. The interstitial callbacks only log.
 */
public class AdListener implements IAdListener {


    private int mAdId = -1;
    private int mScene = -1;

    /**
     * Play status codes 1 to 5, distinct across interstitial and video. The video's result goes to
     * the game as VIDEO_PLAY_STATUES_SUCCESS or VIDEO_PLAY_STATUES_FAILURE.
     */
    public static final int INTERSTITIAL_PLAY_STATUES_SUCCESS = 1;
    public static final int INTERSTITIAL_PLAY_STATUES_FAILURE = 2;
    public static final int VIDEO_PLAY_STATUES_START = 3;

    public static final int VIDEO_PLAY_STATUES_SUCCESS = 4;
    public static final int VIDEO_PLAY_STATUES_FAILURE = 5;

    public static final String REPORT_TABLE_SHOWED = "rollingsky_games_adsource";

    public AdListener(int id, int scene) {
        mAdId = id;
        mScene = scene;
    }



    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted(boolean isSkip) {
        int status = isSkip ? VIDEO_PLAY_STATUES_FAILURE : VIDEO_PLAY_STATUES_SUCCESS;
        UnityPlayer.UnitySendMessage("DeviceHelper", "videoPlayStatus", mAdId + "," + mScene + "," + status);
    }

    @Override
    public void onInterstitialShow() {
        Log.d("zzb_ads","onInterstitialShow");
    }

    @Override
    public void onInterstitialClose() {
        Log.d("zzb_ads","onInterstitialClose");

    }
}

package com.cmcm.arrowio.ad.base;

/**
 * What an ad tells the game about its play.
 */
public interface IAdListener {
    void onVideoStarted();

    void onVideoCompleted(boolean isSkip);

    void onInterstitialShow();

    void onInterstitialClose();
}

package com.cmcm.arrowio.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * A channel's pay agent: sign-in, purchase and exit. A channel that pays through its own service
 * hands that agent out as getThirdPartyPay.
 */
public abstract class AbsPayAgentHolder {
    public abstract boolean isSupportThirdPartyPay();

    public abstract AbsPayAgentHolder getThirdPartyPay();

    public abstract void onNewIntent(Intent intent);

    public abstract void loginBySDK(IplPayCallback callback);

    public abstract void pay(String userId, String productId, IplPayCallback callback);

    /**
     * Ends the game by finishing its activity.
     */
    public void exitGame(Activity activity) {
        activity.finish();
    }
}

package com.cmcm.arrowio.pay;

import android.content.Intent;

import com.huawei.channel.ChannelService;

/**
 * The Huawei channel's pay agent, the app's one holder: it signs in and pays through the channel's
 * service.
 */
public class PayAgentHolder extends AbsPayAgentHolder {
    private static PayAgentHolder sInstance;

    public static synchronized AbsPayAgentHolder createInstance() {
        if (sInstance == null) {
            sInstance = new PayAgentHolder();
        }
        return sInstance;
    }

    @Override
    public boolean isSupportThirdPartyPay() {
        return true;
    }

    @Override
    public AbsPayAgentHolder getThirdPartyPay() {
        return this;
    }

    /**
     * This channel knows no intent, the Oppo community one included, so nothing is done.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void loginBySDK(IplPayCallback callback) {
        String account = ChannelService.signIn();
        callback.onLoginResult(account != null, account);
    }

    @Override
    public void pay(String userId, String productId, IplPayCallback callback) {
        callback.onPayResult(productId, ChannelService.pay(userId, productId));
    }
}

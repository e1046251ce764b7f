package com.cmcm.arrowio.pay;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the login and purchase results to the game, as "success,account" and
 * "productId,paid".
 */
public class IplPayCallback {
    public void onLoginResult(boolean success, String account) {
        UnityPlayer.UnitySendMessage("DeviceHelper", "loginResult", success + "," + (success ? account : ""));
    }

    public void onPayResult(String productId, boolean paid) {
        UnityPlayer.UnitySendMessage("DeviceHelper", "purchaseResult", productId + "," + paid);
    }
}

package com.cmcm.arrowio;

/**
 * The host's callbacks that PublicMethodUtil forwards to. The host hands an implementation in
 * through PublicMethodUtil.setiPublicMethod.
 */
public interface IPublicMethod {
    String getUserData(String userid, String productcode);

    String getUserData(String userid, String productcode, String orderid);

    void saveOrderId(String orderId);

    String getOrderId();

    void onGameExit();

    void channelKillProcess();
}

package com.huawei.channel;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Huawei channel's account and billing service, which is not served here and not
 * rebuilt. Sign-in answers that no account is signed in and every purchase answers unpaid; only a
 * test's own call may set a signed-in account or mark a product paid.
 */
public final class ChannelService {
    private static String sAccount;
    private static final Set<String> sPaidProducts = new HashSet<String>();

    /** The signed-in account, or null when none is. */
    public static String signIn() {
        return sAccount;
    }

    public static boolean pay(String userId, String productId) {
        return sPaidProducts.contains(productId);
    }

    public static void setSignedInAccount(String account) {
        sAccount = account;
    }

    public static void markPaid(String productId) {
        sPaidProducts.add(productId);
    }
}

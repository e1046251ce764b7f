package com.appsflyer.internal;

import java.security.MessageDigest;

/**
 * Stand-in for the AppsFlyer SDK's digest helper, under the names DeviceHashGenerator calls;
 * AppsFlyer is not rebuilt. ॱ gives the SHA-1 hex of a text, ˋ its MD5 hex (32 characters).
 */
public final class ah {
    public static String ॱ(String text) {
        return hex("SHA-1", text);
    }

    public static String ˋ(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

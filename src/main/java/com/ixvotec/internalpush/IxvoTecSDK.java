package com.ixvotec.internalpush;

public class IxvoTecSDK {
    /**
     * Whether the internal rewarded video may be offered; a language change turns it off.
     */
    public static boolean isVideoCanshow = true;
}

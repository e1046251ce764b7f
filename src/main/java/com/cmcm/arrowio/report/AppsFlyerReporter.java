/*
 * Sends analytics events through the AppsFlyer SDK; so far only an ad-close event, with its
 * placement as the one attribute.
 */
package com.cmcm.arrowio.report;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerReporter {
    private static final String EVENT_CLOSE_AD = "af_advertisement";

    /**
     * Tracks the closing of an ad, with its placement.
     */
    public static void reportCloseAd(Context context, String placement) {
        Map<String, Object> values = new HashMap<String, Object>();
        // A null placement is kept as a null value, which HashMap allows.
        values.put("placement", placement);
        AppsFlyerLib.getInstance().trackEvent(context, EVENT_CLOSE_AD, values);
    }
}

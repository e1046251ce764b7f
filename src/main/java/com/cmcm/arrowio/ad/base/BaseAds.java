package com.cmcm.arrowio.ad.base;

import android.app.Activity;

/**
 * Base of the ads. onCreate is the hook that each ad calls through super before its own set-up.
 */
public abstract class BaseAds implements IAds {
    @Override
    public void onCreate(Activity activity) {
    }
}

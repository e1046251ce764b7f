package com.cmcm.arrowio.ad.base;

import android.app.Activity;

/**
 * One ad: created with the activity, then prepared (loaded), checked and shown.
 */
public interface IAds {
    void onCreate(Activity activity);

    void setListener(IAdListener listener);

    boolean canShow();

    void prepare();

    boolean show();
}

/*
 * Turns a fired alarm broadcast into a promotion notification: the id, title and text arrive as
 * intent extras and go to CMPPromotionUtils.showNotify with the notify action that AppActivity
 * later checks for on a tap.
 */
package com.cmcm.arrowio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvotec.internalpush.CMPPromotionUtils;

/**
 * Receives the alarm that CMPPromotionUtils.setNotify sets and shows its notification.
 */
public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; the constant-first compare also gives false for a null
        // action.
        if ("com.arrow.ARROW_TIMER".equals(intent.getAction())) {
            CMPPromotionUtils.showNotify(CMPPromotionUtils.NOTIFY_ACTION, intent.getIntExtra("id", 0),
                    intent.getStringExtra("title"), intent.getStringExtra("des"));
        }
    }
}

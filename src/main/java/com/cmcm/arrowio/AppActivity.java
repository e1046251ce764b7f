package com.cmcm.arrowio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcm.arrowio.ad.AdsFactory;
import com.ixvotec.internalpush.CMPPromotionUtils;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

/**
 * The game's activity: it shows the Unity player and creates the ads. A tap on a promotion
 * notification opens it, and the notification's id is handed on to the game.
 */
public class AppActivity extends Activity {
    private static WeakReference<Activity> sActivityRef;
    private UnityPlayer mUnityPlayer;

    /**
     * The running AppActivity, held weakly; null before one is created.
     */
    public static Activity getActivityRef() {
        return sActivityRef != null ? sActivityRef.get() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivityRef = new WeakReference<Activity>(this);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // The ads keep this activity for loading and showing, so their onCreate comes first.
        for (Integer id : AdsFactory.getCloudKey()) {
            AdsFactory.getAdInstance(id, null).onCreate(this);
        }
        onNotifyIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onNotifyIntent(intent);
    }

    private void onNotifyIntent(Intent intent) {
        if (intent.getIntExtra(CMPPromotionUtils.BUNDLE_KEY_NOTIFY_ACTION, 0) == CMPPromotionUtils.NOTIFY_ACTION) {
            CMPPromotionUtils.sendUnityFormNotify(intent.getIntExtra("id", 0));
        }
    }
}

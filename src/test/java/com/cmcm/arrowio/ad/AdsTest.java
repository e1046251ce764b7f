/*
 * Exercises the ad calls on CMPPromotionUtils and AdsFactory with a started AppActivity. prepareAd
 * and showAd lead to loads that finish only when the main looper is idled, and adCanShow reports
 * readiness. Results reach the game as log messages that unity() collects. Each test idles the
 * looper exactly where a load is supposed to complete.
 */
package com.cmcm.arrowio.ad;

import android.os.Looper;

import com.cmcm.arrowio.AppActivity;
import com.ixvotec.internalpush.CMPPromotionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ShadowLooper main;

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Kept so tests can decide when queued ad loads on the main looper run.
        main = shadowOf(Looper.getMainLooper());
    }

    private static List<String> unity() {
        List<String> msgs = new ArrayList<String>();
        // Only message text is kept, in logging order, so assertions compare exact lists.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void rewardedVideoTellsTheGameAndReloads() {
        CMPPromotionUtils.prepareAd(1);
        main.idle();
        assertTrue(CMPPromotionUtils.adCanShow(1, 3));
        // Showing the ready video logs id 1011, the 3 passed in, and status 4.
        CMPPromotionUtils.showAd(1, 3);
        String watched = "DeviceHelper.videoPlayStatus 1011,3,4";
        assertEquals(singletonList(watched), unity());
        // The show consumes the ad, so it can't show again until the next idle runs the reload.
        assertFalse(CMPPromotionUtils.adCanShow(1, 3));
        main.idle();
        CMPPromotionUtils.showAd(1, 3);
        assertEquals(asList(watched, watched), unity());
    }

    @Test
    public void interstitialLoadsWhenAskedAndIsShownOnce() {
        CMPPromotionUtils.prepareAd(2);
        // The interstitial is not ready until the looper has run the load that prepareAd queued.
        assertFalse(CMPPromotionUtils.adCanShow(2, 3));
        main.idle();
        assertTrue(CMPPromotionUtils.adCanShow(2, 3));
        CMPPromotionUtils.showAd(2, 3);
        assertFalse(CMPPromotionUtils.adCanShow(2, 3));
        // only that adCanShow call can have started this load
        main.idle();
        assertTrue(CMPPromotionUtils.adCanShow(2, 3));
    }

    @Test
    public void idAndTypeRulesAndSkippedVideo() {
        main.idle();
        assertEquals(1, AdsFactory.getAdType(1011));
        assertEquals(2, AdsFactory.getAdType(2011));
        // A bare type value such as 1 yields no instance; ids like 1011 and 2011 are the ones that
        // map to types.
        assertNull(AdsFactory.getAdInstance(1, new AdListener(1, 3)));
        AdsFactory.prepareAd(7);
        assertFalse(CMPPromotionUtils.adCanShow(5, 3));
        // The unknown ids 7 and 5 must leave nothing queued on the main looper.
        assertTrue(main.isIdle());
        // Calling the listener directly with true logs status 5, not the 4 of the watched video
        // above.
        new AdListener(1011, 3).onVideoCompleted(true);
        assertEquals(singletonList("DeviceHelper.videoPlayStatus 1011,3,5"), unity());
    }
}

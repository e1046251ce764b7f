/*
 * Tests the purchase, login and exit calls of CMPPromotionUtils against a started AppActivity and
 * ChannelService. The tests set ChannelService's static state (paid products, signed-in account)
 * directly. A purchase shows a confirmation AlertDialog. The pressed button, together with whether
 * the channel marked the product paid, decides the purchaseResult message logged for the game.
 */
package com.cmcm.arrowio.pay;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cmcm.arrowio.AppActivity;
import com.huawei.channel.ChannelService;
import com.ixvotec.internalpush.CMPPromotionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Needed for its assets and to check that exit finishes it.
     */
    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void signOut() {
        // The signed-in account is static, so it is cleared to keep login state from leaking
        // between tests.
        ChannelService.setSignedInAccount(null);
    }

    private static List<String> unity() {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Starts a purchase and checks the dialog names the product. It then presses the given button
     * and idles the main looper, so any posted result is logged before the caller asserts.
     */
    private static void buy(String productId, String name, int button) {
        CMPPromotionUtils.CMPBuyProduct("u1", "huawei", productId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(name));
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initStoresProtocolAndProductsAreTheShippedOnes() throws Exception {
        CMPPromotionUtils.CMPInitPurchase("2", "u1", "huawei", "[]");
        // The first argument of CMPInitPurchase is expected to be stored as protocolVer in the
        // default shared preferences.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("protocolVer", null));
        CMPPromotionUtils.CMPRequestProducts();
        // The \A delimiter makes Scanner return the whole asset as one token, so the expected
        // message carries products.json verbatim.
        String shipped = new Scanner(game.getAssets().open("products.json"), "UTF-8").useDelimiter("\\A").next();
        assertEquals(singletonList("DeviceHelper.sendPurchaseInfo " + shipped), unity());
    }

    @Test
    public void buyPaysOnlyWhatTheChannelPaidAndCancelNeverPays() {
        ChannelService.markPaid("no_ads");
        // Only no_ads is marked paid. Confirming coins_100 reports false, confirming no_ads
        // reports true, and cancelling no_ads reports false even though it is paid.
        buy("coins_100", "100 Coins", AlertDialog.BUTTON_POSITIVE);
        buy("no_ads", "Remove Ads", AlertDialog.BUTTON_POSITIVE);
        buy("no_ads", "Remove Ads", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(asList("DeviceHelper.purchaseResult coins_100,false",
                "DeviceHelper.purchaseResult no_ads,true",
                "DeviceHelper.purchaseResult no_ads,false"), unity());
    }

    @Test
    public void loginReportsTheSignedInAccount() {
        CMPPromotionUtils.LoginSDKLogic();
        ChannelService.setSignedInAccount("a1");
        CMPPromotionUtils.LoginSDKLogic();
        // With no account the result is false with an empty id after the comma; after sign-in it
        // is true followed by the account id.
        assertEquals(asList("DeviceHelper.loginResult false,", "DeviceHelper.loginResult true,a1"), unity());
    }

    @Test
    public void exitFinishesTheGame() {
        CMPPromotionUtils.onGameExit();
        // Exit is expected to finish the game activity itself.
        assertTrue(game.isFinishing());
    }
}

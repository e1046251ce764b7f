/*
 * Tests the cross-promotion cards and inner rewarded video of CMPPromotionUtils against the
 * shipped promotion config, which lists the three example packages below. A card offers a game
 * only while that game is not installed. A click or dialog confirm starts an ACTION_VIEW intent
 * with a market details URI, and installing the package stops the card offering it. Helpers fake
 * installs, press dialog buttons, pop started intents and count logged game messages.
 */
package com.ixvotec.internalpush;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.cmcm.arrowio.AppActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private static final String MAZE = "com.example.ballmaze";
    private static final String TOWER = "com.example.towerstack";
    private static final String JUMP = "com.example.colorjump";
    private Application app;

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The loop after this pops every intent started while the game came up, so assertOpened
        // sees only intents a test triggers.
        app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        // isVideoCanshow is static and languageChangeTurnsTheRewardedVideoOff leaves it false, so
        // it is restored for later tests.
        IxvoTecSDK.isVideoCanshow = true;
    }

    private void install(String... pkgs) {
        for (String pkg : pkgs) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Pops the next started intent and checks that it views the market details URI for pkg.
     */
    private void assertOpened(String pkg) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    /**
     * Builds the minimal JSON with package and url that isInnerPushAppInstalled reads.
     */
    private static String json(String pkg) {
        return "{\"package\":\"" + pkg + "\",\"url\":\"market://details?id=" + pkg + "\"}";
    }

    /**
     * Clicks a button on the latest dialog and idles the main looper so posted reactions run. It
     * returns the dialog so callers can check whether it closed.
     */
    private static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Counts exact matches, so the tests can check that a message was sent a given number of
     * times, not just that it was sent.
     */
    private static int unityLogs(String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }

    /**
     * Shared flow: the card is offered, its dialog is titled with the game, confirm opens that
     * game's page, and after the install the card is no longer offered.
     */
    private void screenCard(BooleanSupplier canShow, Runnable show, String title, String pkg) {
        assertTrue(canShow.getAsBoolean());
        show.run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertOpened(pkg);
        install(pkg);
        assertFalse(canShow.getAsBoolean());
    }

    @Test
    public void openAndInsertScreensShowADialogThatOpensTheGame() {
        // In the shipped config the open screen promotes Ball Maze and the insert screen promotes
        // Tower Stack.
        screenCard(() -> CMPPromotionUtils.canShowOpenScreen(1, true), CMPPromotionUtils::showOpenScreen, "Ball Maze", MAZE);
        screenCard(CMPPromotionUtils::canShowInsertScreen, CMPPromotionUtils::showInsertScreen, "Tower Stack", TOWER);
    }

    @Test
    public void resultCardListsItsGameAndAClickOpensIt() throws Exception {
        assertTrue(CMPPromotionUtils.canShowResultCard());
        JSONArray games = new JSONArray(CMPPromotionUtils.getResultCardData());
        // The result card holds one game; once that game is installed the card is off and its data
        // is an empty array.
        assertEquals(1, games.length());
        assertEquals(JUMP, games.getJSONObject(0).getString("package"));
        CMPPromotionUtils.clickResultCard(games.getJSONObject(0).toString());
        assertOpened(JUMP);
        install(JUMP);
        assertFalse(CMPPromotionUtils.canShowResultCard());
        assertEquals("[]", CMPPromotionUtils.getResultCardData());
    }

    /**
     * Shared flow for list cards: the red dot stays on until every listed game has been clicked,
     * and the card stays offered until every listed game is installed, after which its data is [].
     */
    private void listCard(BooleanSupplier canShow, BooleanSupplier redDot, Supplier<String> data,
                          Consumer<String> click, String... pkgs) throws Exception {
        assertTrue(canShow.getAsBoolean());
        JSONArray games = new JSONArray(data.get());
        assertEquals(pkgs.length, games.length());
        for (int i = 0; i < pkgs.length; i++) {
            // Checked before each click, so the dot must still be on right up to the last click.
            assertTrue(redDot.getAsBoolean());
            assertEquals(pkgs[i], games.getJSONObject(i).getString("package"));
            click.accept(games.getJSONObject(i).toString());
            assertOpened(pkgs[i]);
        }
        assertFalse(redDot.getAsBoolean());
        for (int i = 0; i < pkgs.length; i++) {
            // Checked before each install, so one game that isn't installed is enough to keep the
            // card offered.
            assertTrue(canShow.getAsBoolean());
            install(pkgs[i]);
        }
        assertFalse(canShow.getAsBoolean());
        assertEquals("[]", data.get());
    }

    @Test
    public void settingCardRedDotClearsOnceEachGameIsClicked() throws Exception {
        listCard(CMPPromotionUtils::canShowSettingCard, CMPPromotionUtils::canShowSettingCardRedDot,
                CMPPromotionUtils::getSettingCardData, CMPPromotionUtils::clickSettingCard, MAZE, TOWER);
    }

    @Test
    public void familyGamesRedDotClearsOnceEachGameIsClicked() throws Exception {
        // Family games lists all three games in this order; the setting card lists only the first
        // two.
        listCard(CMPPromotionUtils::canShowFamilyGamesCard, CMPPromotionUtils::canShowFamilyGamesRedDot,
                CMPPromotionUtils::getFamilyGamesData, CMPPromotionUtils::clickFamilyGameCard, MAZE, TOWER, JUMP);
    }

    @Test
    public void settingAndFamilyPushUpdatesAreSentOnce() throws Exception {
        // The pushed set is static; clear it to start as a fresh process does.
        Field field = CMPPromotion.class.getDeclaredField("sPushedSections");
        // The field is private, so reflection is needed to reach and clear it.
        field.setAccessible(true);
        ((Set<?>) field.get(null)).clear();
        for (int i = 0; i < 2; i++) {
            CMPPromotionUtils.canShowSettingCard();
            CMPPromotionUtils.getSettingCardData();
            CMPPromotionUtils.canShowFamilyGamesRedDot();
            CMPPromotionUtils.getFamilyGamesData();
        }
        // Two rounds of calls give one push update per section; the static set cleared above is
        // what holds each section to one push.
        assertEquals(1, unityLogs("UIFreeAdPanel.onSettingsPushUpdate "));
        assertEquals(1, unityLogs("UIFreeAdPanel.onFamilyGamesPushUpdate "));
    }

    @Test
    public void innerPushAppInstalledReadsThePackage() {
        assertFalse(CMPPromotionUtils.isInnerPushAppInstalled(json(MAZE)));
        install(MAZE);
        assertTrue(CMPPromotionUtils.isInnerPushAppInstalled(json(MAZE)));
        // Input that isn't JSON gives false instead of throwing.
        assertFalse(CMPPromotionUtils.isInnerPushAppInstalled("not json"));
    }

    @Test
    public void rewardedVideoReportsCloseAndWatch() {
        CMPPromotionUtils utils = new CMPPromotionUtils();
        assertTrue(CMPPromotionUtils.canShowRewardedVideo(1, false));
        assertTrue(utils.canShowHitTopRewardedVideo(1, false));
        assertTrue(CMPPromotionUtils.showRewardedVideo(1));
        // Declining closes the dialog, reports innerVideoComplete false and opens nothing.
        assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertEquals(1, unityLogs("DeviceHelper.innerVideoComplete false"));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(CMPPromotionUtils.showRewardedVideo(1));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, unityLogs("DeviceHelper.innerVideoComplete true"));
        // Confirming reports true and opens the page of JUMP, the game this video promotes.
        assertOpened(JUMP);

        install(JUMP);
        assertFalse(CMPPromotionUtils.canShowRewardedVideo(1, false));
        assertFalse(utils.canShowHitTopRewardedVideo(1, false));
        // Once that game is installed, neither check offers the video and showRewardedVideo
        // returns false.
        assertFalse(CMPPromotionUtils.showRewardedVideo(1));
    }

    @Test
    public void languageChangeTurnsTheRewardedVideoOff() {
        CMPPromotionUtils.changeLanguage("en", "en");
        assertTrue(IxvoTecSDK.isVideoCanshow);
        // The stored language, not the default, is what a change is measured against.
        CMPPromotionUtils.changeLanguage("en", "fr");
        assertTrue(IxvoTecSDK.isVideoCanshow);
        assertTrue(CMPPromotionUtils.canShowRewardedVideo(1, false));
        // This is the call that turns the static flag off, and canShowRewardedVideo follows the
        // flag.
        CMPPromotionUtils.changeLanguage("fr", "en");
        assertFalse(IxvoTecSDK.isVideoCanshow);
        assertFalse(CMPPromotionUtils.canShowRewardedVideo(1, false));
    }
}

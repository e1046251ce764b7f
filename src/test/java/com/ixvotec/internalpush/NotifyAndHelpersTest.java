/*
 * Covers the notification, cloud-config, feedback, share, tracking and device-info helpers of
 * CMPPromotionUtils with a started AppActivity. Checks go through platform shadows. Alarms and
 * notifications are fired and read back, started intents are popped from the activity shadow, and
 * installed packages are faked on the package-manager shadow. Messages to the game or to tracking
 * are read back from the log by tag. GameApp.mContext is used only after startGame has built the
 * activity.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cmcm.arrowio.AppActivity;
import com.cmcm.arrowio.GameApp;
import com.cmcm.arrowio.NotifyReceiver;
import com.cmcm.netsdk.AndroidUtils;
import com.ixvotec.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyAndHelpersTest {
    /**
     * Kept as a controller so a test can deliver a new intent to the running game.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /**
     * Registers a bare PackageInfo so that installed-app checks find the package.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(GameApp.mContext.getPackageManager()).installPackage(info);
    }

    @Test
    public void alarmPostsNotificationWhoseTapReachesTheGame() {
        // Id 7, title t, text d and delay 1000 should come back on the alarm and the posted
        // notification.
        CMPPromotionUtils.setNotify(7, "t", "d", 1000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) GameApp.mContext.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // Exactly one RTC_WAKEUP alarm is expected, and its pending intent targets NotifyReceiver.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(NotifyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        // Firing delivers the saved intent to the receiver; idling runs any posted work so the
        // notification exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) GameApp.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("t", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("d", shadowOf(posted.get(0)).getContentText().toString());

        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // Nothing reaches the game before the tap intent is delivered.
        assertTrue(logs("Unity").isEmpty());
        Robolectric.buildActivity(AppActivity.class, tap).setup();
        // The tap is delivered twice, to a fresh activity and as a new intent to the running one,
        // and each delivery logs clickedNotify with id 7.
        game.newIntent(tap);
        assertEquals(2, logs("Unity").size());
        for (String msg : logs("Unity")) assertEquals("DeviceHelper.clickedNotify 7", msg);

        CMPPromotionUtils.showNotify(CMPPromotionUtils.NOTIFY_ACTION, 8, "u", "e");
        // The count is 1 while id 8 is present, so the id-7 notification is no longer active by
        // this point.
        assertEquals(1, shadowOf(nm).size());
        assertEquals("u", shadowOf(shadowOf(nm).getNotification(8)).getContentTitle().toString());
    }

    @Test
    public void cloudConfigAnswersFromTheShippedFile() throws Exception {
        // getCloudData returns a section as JSON text; here result_card's first game title is read
        // from it.
        JSONObject section = new JSONObject(CMPPromotionUtils.getCloudData(1, "result_card"));
        assertEquals("Color Jump", section.getJSONArray("games").getJSONObject(0).getString("title"));
        CMPPromotionUtils utils = new CMPPromotionUtils();
        // The family_games section's games entry holds 3 games in the shipped config.
        assertEquals(3, new JSONArray(utils.getCloudString(1, "family_games", "games", "d")).length());
        // A missing key or a missing section gives the default passed in, here d.
        assertEquals("d", utils.getCloudString(1, "family_games", "nokey", "d"));
        assertEquals("d", utils.getCloudString(1, "nosection", "games", "d"));
        assertEquals("", CMPPromotionUtils.getCloudData(1, "nosection"));
        // An unknown section or config id 9 yields an empty string.
        assertEquals("", CMPPromotionUtils.getCloudData(9, "video"));
    }

    @Test
    public void feedbackPageOpensWithTheUserId() {
        CMPPromotionUtils.setUserId("u1");
        CMPPromotionUtils.openFeedback("https://fb.example/form?a=1");
        Intent started = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // The WebView is the first child of the content frame, so the page is expected to set it
        // as its content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The loaded URL keeps the original query and appends more parameters after &, including
        // userId from setUserId.
        assertTrue(loaded.toString().startsWith("https://fb.example/form?a=1&"));
        assertEquals("u1", loaded.getQueryParameter("userId"));
    }

    @Test
    public void sharesGoToInstalledAppsOnly() throws Exception {
        install("com.tencent.mm");
        install("com.facebook.orca");
        assertTrue(CMPPromotionUtils.isWechatInstalled());
        assertTrue(CMPPromotionUtils.isMessengerInstalled());
        // Only the two installed packages count; the other three checks fail because nothing else
        // is installed.
        assertFalse(CMPPromotionUtils.isQQInstalled());
        assertFalse(CMPPromotionUtils.isFacebookInstalled());
        assertFalse(CMPPromotionUtils.isTwitterInstalled());

        ShadowActivity shadow = shadowOf(game.get());
        CMPPromotionUtils.shareToQQ(0, "hi", "");
        // A share to an app that isn't installed starts nothing.
        assertNull(shadow.getNextStartedActivity());
        // A missing image path falls back to a plain-text share aimed at the app's package.
        CMPPromotionUtils.shareToWechat(0, "hi", "/no/such.png");
        Intent sent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("hi", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", sent.getType());
        File image = File.createTempFile("shot", ".png");
        // An existing file is sent as an image stream using a file Uri.
        CMPPromotionUtils.shareToMessenger(0, "hi", image.getPath());
        sent = shadow.getNextStartedActivity();
        assertEquals("com.facebook.orca", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        CMPPromotionUtils.shareToSystem(0, "hi", "/no/such.png");
        // The system share goes through a chooser started for result with SYSTEM_SHARE_REQUEST.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(CMPPromotionUtils.SYSTEM_SHARE_REQUEST, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", inner.getType());
        assertEquals("hi", inner.getStringExtra(Intent.EXTRA_TEXT));
        // The missing image again leaves only text inside the chooser's intent.
        assertFalse(inner.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void closedAdIsTrackedWithItsPlacement() {
        CMPPromotionUtils.CMPAppsFlyerReportEvent("af_advertisement", "{\"placement\":\"x\"}");
        assertEquals(1, logs("AppsFlyer").size());
        assertTrue(logs("AppsFlyer").get(0).contains("placement=x"));
        CMPPromotionUtils.CMPAppsFlyerReportEvent("af_advertisement", "{\"where\":\"x\"}");
        CMPPromotionUtils.CMPAppsFlyerReportEvent("af_advertisement", "not json");
        CMPPromotionUtils.CMPAppsFlyerReportEvent("other", "{\"placement\":\"x\"}");
        // Only af_advertisement events whose JSON has placement are logged. A missing key, invalid
        // JSON or another event name adds nothing, so the count stays 1.
        assertEquals(1, logs("AppsFlyer").size());
    }

    @Test
    public void deviceFactsComeFromTheRunningApp() {
        assertEquals("huawei", CMPPromotionUtils.getChanel());
        ConnectivityManager cm = (ConnectivityManager) GameApp.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi, mobile and no active network map to the three AndroidUtils network constants.
        assertEquals(AndroidUtils.NETWORK_WIFI, CMPPromotionUtils.getNetworkState());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(AndroidUtils.NETWORK_MOBILE, CMPPromotionUtils.getNetworkState());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(AndroidUtils.NETWORK_NONE, CMPPromotionUtils.getNetworkState());

        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("x1");
        assertEquals("acme", CMPPromotionUtils.getDeviceBranch());
        assertEquals("x1", CMPPromotionUtils.getDeviceModel());
        // The app under test reports version code 1.
        assertEquals("1", CMPPromotionUtils.getAppVersionCode());
        assertTrue(CMPPromotionUtils.isApplicationExsit(GameApp.mContext.getPackageName()));
        assertFalse(CMPPromotionUtils.isApplicationExsit("no.such.app"));
        // A null package name yields false instead of throwing.
        assertFalse(CMPPromotionUtils.isApplicationExsit(null));
        assertFalse(CMPPromotionUtils.isAndroidRoot());
        assertFalse(CMPPromotionUtils.isHeteromorphism());
        shadowOf(GameApp.mContext.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        // The check turns true once the package manager reports this system feature.
        assertTrue(CMPPromotionUtils.isHeteromorphism());
        CMPPromotionUtils.showToast("hello");
        // Idling lets any work showToast posted to the main thread run before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}

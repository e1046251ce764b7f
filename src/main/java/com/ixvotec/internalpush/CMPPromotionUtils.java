/*
 * Static bridge between the Unity game layer and Android-side services: local notifications and
 * alarms, ads, in-house promotion cards and rewarded video, payment and login, sharing, and device
 * queries. Most methods pass their arguments, along with the shared application context
 * GameApp.mContext, to one helper such as CMPPromotion, NativeUtil, CMShareUtils, a pay agent or
 * an IPC helper. Results headed back to the game go through UnityPlayer.UnitySendMessage to the
 * DeviceHelper or UIFreeAdPanel objects. Calls that touch UI take the current activity from
 * AppActivity.getActivityRef and post work with runOnUiThread, and they do nothing when no
 * activity is available. Shared state is small: the id of the last shown notification, kept in IPC
 * shared preferences, and IxvoTecSDK.isVideoCanshow, which changeLanguage can clear and
 * canShowRewardedVideo reads.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cmcm.arrowio.AppActivity;
import com.cmcm.arrowio.GameApp;
import com.cmcm.arrowio.NativeUtil;
import com.cmcm.arrowio.NotifyReceiver;
import com.cmcm.arrowio.PublicMethodUtil;
import com.cmcm.arrowio.pay.AbsPayAgentHolder;
import com.cmcm.arrowio.pay.AbsProductInfoGenerator;
import com.cmcm.arrowio.pay.IplPayCallback;
import com.cmcm.arrowio.pay.PayAgentHolder;
import com.cmcm.arrowio.report.AppsFlyerReporter;
import com.cmcm.arrowio.ui.PayConfirmDialog;
import com.cmcm.arrowio.utils.IpcCloudHelperUtil;
import com.cmcm.arrowio.utils.IpcSpHelperUtil;
import com.cmcm.arrowio.utils.SharePreferences;
import com.cmcm.netsdk.AndroidUtils;
import com.ixvotec.base.util.CMLog;
import com.ixvotec.share.CMShareUtils;
import com.ixvotec.util.Commons;
import com.ixvotec.webview.WebConfigManager;
import com.ixvotec.webview.WebViewActivity;
import com.ijinshan.cloudconfig.util.UtilsHelper;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CMPPromotionUtils {
    public static final String BUNDLE_KEY_NOTIFY_ACTION = "notify_action";
    public static final int NOTIFY_ACTION = 100;
    public static final int SYSTEM_SHARE_REQUEST = 1001;
    /**
     * Counter for notification ids; static initialisers run in text order, so it is 5000 before
     * the next field's pre-increment.
     */
    private static int NOTIFICATION_ID_BASE = 5000;
    /**
     * Pre-increment makes this 5001 and leaves the base at 5001 as well.
     */
    public static final int NOTIFICATION_ID_REMIND_MESSAGE = ++NOTIFICATION_ID_BASE;
//-------------------------------------内部推广----------------------------------------------


    public static void sendUnityFormNotify(int id)
    {
        // Unity receives the id as a decimal string, for example 7 becomes "7", on
        // DeviceHelper.clickedNotify.
        CMLog.d("zzb_notify", "发送给unity  id:" + id);
        UnityPlayer.UnitySendMessage("DeviceHelper", "clickedNotify", String.valueOf(id));
    }

    /**
     * Schedules a one-shot wall-clock alarm that fires NotifyReceiver after time milliseconds,
     * carrying title, des and id as extras.
     */
    public static void setNotify(int id, String title, String des, long time) {
        Intent intent = new Intent(GameApp.mContext, NotifyReceiver.class);
        intent.setAction("com.arrow.ARROW_TIMER");
        intent.putExtra("title", title);
        intent.putExtra("des", des);
        intent.putExtra("id", id);

        CMLog.d("zzb_notify", "setNotify  id:" + id);

        // Request code 0 and an intent that does not change between calls mean every call gets the
        // same PendingIntent, with its extras replaced by FLAG_UPDATE_CURRENT. AlarmManager.set
        // then replaces any earlier alarm for it, so only the latest setNotify stays pending.
        PendingIntent sender = PendingIntent.getBroadcast(GameApp.mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) GameApp.mContext.getSystemService(Context.ALARM_SERVICE);

        //从当前时间起延迟 time 毫秒后触发
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, sender);
    }

    /**
     * Shows a single notification that opens AppActivity; the previous id stored under "notify_id"
     * is cancelled first, so at most one such notification stays visible.
     */
    public static void showNotify(int notifyAction, int id, String title, String msg) {
        int oldId = IpcSpHelperUtil.getInstance().sp_getIntValue("notify_id", -1);
        // -1 is the stored default, meaning no notification has been shown yet, so nothing is
        // cancelled.
        if (-1 != oldId) {
            cancelNotification(GameApp.mContext, oldId);
        }

        Intent resultIntent = new Intent(GameApp.mContext, AppActivity.class);
        // A notifyAction of 0 adds no extra, so AppActivity sees the key as absent rather than as
        // 0.
        if (notifyAction != 0) {
            resultIntent.putExtra(CMPPromotionUtils.BUNDLE_KEY_NOTIFY_ACTION, notifyAction);
        }
        resultIntent.putExtra("id", id);
        // Saved before posting, so the next showNotify call can cancel this one even after the
        // process restarts.
        IpcSpHelperUtil.getInstance().sp_setIntValue("notify_id", id);

        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for request code 1, so a tap
        // always delivers the current id and action extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(GameApp.mContext, 1, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(GameApp.mContext)
                .setContentTitle(TextUtils.isEmpty(title) ? "" : title)
                .setContentText(TextUtils.isEmpty(msg) ? "" : msg)
                .setSmallIcon(com.cmcm.arrowio.R.drawable.app_icon)
                .setColor(0xFF2B4D62);

        Notification notification = builder.build();
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = resultPendingIntent;

        NotificationManager nm = (NotificationManager)  GameApp.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id doubles as the notification tag, which is why cancelNotification can remove it by
        // id alone.
        nm.notify(id, notification);
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(final Context context, int id) {
        CMLog.d("zzb_notify", "cancelNotification  id:" + id);
        // Cancelling an id that is not showing has no effect.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    public static void closeTuiaDobber(int adType) {

        NativeUtil.closeTuiaDobber(adType);
    }

    public static void closeBanner(int adType){
        // The call reaches NativeUtil only when getChanel yields "vivo" or "oppo"; getChanel
        // returns "huawei", so this check is false.
        if(getChanel()=="vivo" || getChanel()=="oppo"){
           NativeUtil.getInstance().closeBanner(adType);
        }
    }

    public static void prepareAd(int adType) {
        CMLog.d("zzb_ads","prepareAd --"+adType);
        NativeUtil.getInstance().prepareAd(adType);
    }

    /**
     * Returns NativeUtil's answer unchanged; scene is passed through but not logged.
     */
    public static boolean adCanShow(int adType,int scene) {
        CMLog.d("zzb_ads","adCanShow --"+adType);
        return NativeUtil.getInstance().adCanShow(adType,scene);
    }

    public static void showAd(int adType,int scene) {
        CMLog.d("zzb_ads","showAd --"+adType);
        NativeUtil.getInstance().showAd(adType,scene);
    }

    public static String getCloudData(int fun_type, String section) {
        return IpcCloudHelperUtil.getInstance().ipc_getCloudData(fun_type, section);
    }
    /**
     * Only the "af_advertisement" event is handled; every other event name is ignored.
     */
    public static void CMPAppsFlyerReportEvent(String eventName, String json){
        if ("af_advertisement".equals(eventName)) {
            try {
                JSONObject obj = new JSONObject(json);
                // getString throws JSONException when "placement" is missing, and so does a json
                // string that cannot be parsed; either way the catch prints the stack trace and
                // nothing is reported.
                String placement = obj.getString("placement");
                AppsFlyerReporter.reportCloseAd(GameApp.mContext, placement);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Instance method, unlike its static neighbours, so it needs an instance of this class to be
     * called.
     */
    public String getCloudString(int fun_type, String section, String key, String defValue) {
        return IpcCloudHelperUtil.getInstance().ipc_getCloudString(fun_type, section, key, defValue);
    }

    /**
     * Every test compares two fixed literals, so the result is the same on every run: both
     * inequality checks are true, "huawei" does not equal "taptap", and "huawei" is returned.
     */
    public static String getChanel() {
        if (!"huawei".equals("gpArm") && !"huawei".equals("gpX86")) {
            return "huawei".equals("taptap") ? "taptap" : "huawei";
        }
        return "gp";
    }

    public static int getNetworkState() {
        return AndroidUtils.getNetworkState(GameApp.mContext);
    }

    //切换语言
    public static void changeLanguage(String currentLanguage, String defaultLanguage) {
        CMLog.d("internal_push", "changeLanguage  currentLanguage:" + currentLanguage + "  defultLanguage:" + defaultLanguage);
        CMLog.d("zzb_ads","changeLanguage ------" + currentLanguage);
        CMLog.d("zzb_video","changeLanguage =" + IxvoTecSDK.isVideoCanshow);
        // The language is stored for the web-view configuration before CMPPromotion is told about
        // it.
        WebConfigManager.getInstanse(GameApp.mContext).setStringValue("key_lan",currentLanguage);

        // When CMPPromotion reports a change, rewarded video is switched off through the shared
        // flag, and canShowRewardedVideo then answers false until something sets the flag back.
        if(CMPPromotion.changeLanguage(currentLanguage, defaultLanguage)){
            IxvoTecSDK.isVideoCanshow = false;
        }
    }


    /**
     * 是否展示开屏卡
     *
     * @param scenes      场景
     * @param isNewPlayer 是否新用户
     */
    public static boolean canShowOpenScreen(int scenes, boolean isNewPlayer) {
        CMLog.d("internal_push", "canShowOpenScreen   scenes:" + scenes + "  isNewPlayer:" + isNewPlayer);
        return CMPPromotion.canShowOpenScreen(GameApp.mContext, scenes, isNewPlayer);
    }

    //展示开屏卡
    public static void showOpenScreen() {
        CMLog.d("internal_push", "showOpenScreen");


        // getMainActivityRef can return null, for example when no game activity is alive; the
        // open-screen card is then skipped silently.
        Activity activity = getMainActivityRef();
        if(activity != null)
        {
            CMPPromotion.showOpenScreen(activity);
        }


    }

    //是否展示插屏
    public static boolean canShowInsertScreen() {
        CMLog.d("internal_push", "canShowInsertScreen");


        return CMPPromotion.canShowInsertScreen(GameApp.mContext);


    }

    //展示插屏
    public static void showInsertScreen() {
        CMLog.d("internal_push", "showInsertScreen");

        // With no current activity, the interstitial is skipped and no callback is sent.
        Activity activity = getMainActivityRef();
        if(activity != null)
        {
            CMPPromotion.showInsertScreen(activity);
        }
    }

    //是否展示结算卡片
    public static boolean canShowResultCard() {
        CMLog.d("internal_push", "canShowResultCard");

        // Always asks with scene 0 and isNewPlayer false; callers cannot vary these.
        return CMPPromotion.canShowResultCard(GameApp.mContext, 0, false);

    }

    //获取结算卡片数据
    public static String getResultCardData() {
        CMLog.d("internal_push", "getResultCardData");

        return CMPPromotion.getResultCardData(GameApp.mContext);
    }

    //点击结算卡片
    public static void clickResultCard(String jsonData) {
        CMLog.d("internal_push", "clickResultCard  jsonData:" + jsonData);


        CMPPromotion.clickResultCard(GameApp.mContext, jsonData);
    }

    //是否展示设置卡片上的红点
    public static boolean canShowSettingCardRedDot() {
        CMLog.d("internal_push", "canShowSettingCardRedDot");

        // The result is logged before it is returned, so both calls and answers show up under the
        // internal_push tag.
        boolean has = CMPPromotion.canShowSettingCardRedDot(GameApp.mContext);
        CMLog.d("internal_push", "canShowSettingCardRedDot:" + has);

        return has;

    }

    //是否展示设置卡片
    public static boolean canShowSettingCard() {
        CMLog.d("internal_push", "canShowSettingCard");


        return CMPPromotion.canShowSettingCard(GameApp.mContext);


    }

    //获取设置卡片数据
    public static String getSettingCardData() {
        CMLog.d("internal_push", "getSettingCardData");
        return CMPPromotion.getSettingCardData(GameApp.mContext);
    }

    //点击设置卡片
    public static void clickSettingCard(String jsonData) {
        CMLog.d("internal_push", "clickSettingCard  jsonData:" + jsonData);


        CMPPromotion.clickSettingCard(GameApp.mContext, jsonData);
    }

    //是否展示家族游戏卡片上的红点
    public static boolean canShowFamilyGamesRedDot() {
        CMLog.d("internal_push", "canShowFamilyGamesRedDot");


        boolean has = CMPPromotion.canShowFamilyGamesRedDot(GameApp.mContext);
        CMLog.d("internal_push", "canShowFamilyGamesRedDot:" + has);
        return has;
    }

    //是否展示家族游戏卡片
    public static boolean canShowFamilyGamesCard() {
        CMLog.d("internal_push", "canShowFamilyGamesCard");

        return CMPPromotion.canShowFamilyGamesCard(GameApp.mContext);

    }

    //获取家族游戏数据
    public static String getFamilyGamesData() {
        CMLog.d("internal_push", "getFamilyGamesData");

        return CMPPromotion.getFamilyGamesData(GameApp.mContext);
    }

    //点击家族游戏卡片
    public static void clickFamilyGameCard(String jsonData) {
        CMLog.d("internal_push", "clickFamilyGameCard  jsonData:" + jsonData);

        CMPPromotion.clickFamilyGameCard(GameApp.mContext, jsonData);

    }

    /**
     * Takes the same JSON string used for display and lets CMPPromotion decide which package to
     * check.
     */
    public static boolean isInnerPushAppInstalled(String jsonDataForShow) {
        return CMPPromotion.isInnerPushAppInstalled(GameApp.mContext,jsonDataForShow);
    }

    //是否可以显示激励视频
    public static boolean canShowRewardedVideo(int scene,boolean isClicked) {
        CMLog.d("internal_push", "canShowRewardedVideo");
        CMLog.d("zzb_video", "canShowRewardedVideo =" + IxvoTecSDK.isVideoCanshow);

        // The shared flag is checked first, so when changeLanguage has cleared it the answer is
        // false without asking CMPPromotion.
        if(!IxvoTecSDK.isVideoCanshow){
            return false;
        }
        return CMPPromotion.canShowRewardedVideo(scene,isClicked);
    }

    //显示激励视频
    public static boolean showRewardedVideo(int scene) {
        CMLog.d("internal_push", "showRewardedVideo");


        return CMPPromotion.showRewardedVideo(scene);


    }


    //是否可以显示激励视频
    public boolean canShowHitTopRewardedVideo(int scene,boolean isClicked) {

        // Unlike canShowRewardedVideo, this method does not read IxvoTecSDK.isVideoCanshow.
        boolean canShow = CMPPromotion.canShowHitTopRewardedVideo(scene,isClicked);


        CMLog.d("internal_push", "canShowHitTopRewardedVideo:" + canShow + "  scene:" + scene);


        return canShow;

    }

    //显示激励视频
    public void showHitTopRewardedVideo(int scene) {
        CMLog.d("internal_push", "showHitTopRewardedVideo  sence:" + scene);
        // Uses the same CMPPromotion.showRewardedVideo as showRewardedVideo and drops its boolean
        // result.
        CMPPromotion.showRewardedVideo(scene);
    }

    //激励视频观看结果
    public static void onVideoClosed(boolean isCompleteView) {
        CMLog.d("internal_push", "onVideoClosed    UnityPlayer.UnitySendMessage");
        // Unity receives "true" when the video was watched to the end and "false" otherwise.
        UnityPlayer.UnitySendMessage("DeviceHelper", "innerVideoComplete", String.valueOf(isCompleteView));
    }

    //设置卡片下发推送数据
    public static void onSettingsPushUpdate() {
        CMLog.d("internal_push", "onSettingsPushUpdate    UnityPlayer.UnitySendMessage");
        // The empty string is only a required message argument; the UIFreeAdPanel object must
        // fetch the new data itself, for example through getSettingCardData.
        UnityPlayer.UnitySendMessage("UIFreeAdPanel", "onSettingsPushUpdate", "");
    }

    //家族游戏卡片下发推送数据
    public static void onFamilyGamesPushUpdate() {
        CMLog.d("internal_push", "onFamilyGamesPushUpdate    UnityPlayer.UnitySendMessage");
        UnityPlayer.UnitySendMessage("UIFreeAdPanel", "onFamilyGamesPushUpdate", "");
    }


    public static void setDebugModel(boolean isDebug) {
        CMPPromotion.setDebugModel(isDebug);
        CMLog.d("internal_push", "setDebugModel  isDebug:" + isDebug);
    }


    public static void reportData(String tableName, String data) {
        CMLog.d("internal_push", "reportData  tableName:" + tableName + "  data:" + data);
        CMPPromotion.reportData(tableName, data);
    }

    public static String getDeviceBranch(){
        return UtilsHelper.getBranch();
    }
    public static String getDeviceModel(){
        return UtilsHelper.getModel();
    }
//--------------------------------------------------------------支付--------------------------------------------------------

    public static Activity getMainActivityRef() {
        // May return null; each caller in this class checks before use, except openFeedback, which
        // passes the value straight through.
        return AppActivity.getActivityRef();
    }

    /**
     * A package counts as present when getPackageInfo succeeds. A missing package throws
     * NameNotFoundException, and any exception or a null name gives false.
     */
    public static boolean isApplicationExsit(String pkgName) {
        boolean exsit = false;
        if(pkgName!=null) {
            try {
                GameApp.mContext.getPackageManager().getPackageInfo(pkgName,
                        PackageManager.GET_SHARED_LIBRARY_FILES);
                exsit = true;
            } catch (Exception e) {
            }
        }
        return exsit;
    }

    public static void onGameExit() {
        Log.d("cheng", "onGameExit");
        // Final, so the Runnable below can use it; the exit flow runs on the UI thread and is
        // skipped when no activity exists.
        final Activity context = AppActivity.getActivityRef();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                public void run() {

                    // Compares two fixed literals and is false, so the process-kill branch is
                    // never taken and control goes to the pay-agent branch.
                    if ("huawei".equals("unicom")) {
                        Log.d("cheng", "not support mobile pay");
                        PublicMethodUtil iPublicMethod = PublicMethodUtil.getInst();
                        if (iPublicMethod != null && iPublicMethod.getiPublicMethod() != null) {
                            iPublicMethod.getiPublicMethod().channelKillProcess();
                        }
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        AbsPayAgentHolder payAgentHolder = PayAgentHolder.createInstance();
                        // Also false for the same reason, so exit is decided only by whether
                        // third-party pay is supported.
                        if ("huawei".equals("chinamobile")
                                || "huawei".equals("telecom")
                                ) {
                            payAgentHolder.exitGame(context);
                        } else {
                            // Without third-party pay, exit is handed to the listener mSWTListener
                            // when one is set; otherwise nothing happens and the game keeps
                            // running.
                            if (!payAgentHolder.isSupportThirdPartyPay()) {
                                Log.d("cheng", "not isSupportThirdPartyPay exit");

                                PublicMethodUtil iPublicMethod = PublicMethodUtil.getInst();
                                if (iPublicMethod != null && iPublicMethod.mSWTListener != null) {
                                    Log.d("cheng", "swt onThirdExit 2");
                                    iPublicMethod.mSWTListener.onSWTExit();
                                }
                            } else {
                                payAgentHolder.getThirdPartyPay().exitGame(context);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void CMPInitPurchase(String protocolVer, String userId, String platformType, String productIdJson) {
        // Only protocolVer is persisted, under the key "protocolVer".
        SharePreferences.setString("protocolVer",protocolVer);

    }

    public static void CMPRequestProducts() {
        CMLog.d("gp_pay", "CMPRequestProducts");

        // Answers the product request asynchronously through DeviceHelper.sendPurchaseInfo instead
        // of a return value.
        UnityPlayer.UnitySendMessage("DeviceHelper", "sendPurchaseInfo", AbsProductInfoGenerator.getProductIds());
    }

    public static void CMPBuyProduct(final String userId, final String platformType, final String productId) {
        Log.d("gp_pay", "买买买： userId =" +userId+", platformType=" + platformType +", productId=" + productId);

        Activity context = AppActivity.getActivityRef();
        if (context != null) {
            // The confirm dialog is opened on the UI thread; with no current activity the purchase
            // request is dropped with no message to Unity.
            context.runOnUiThread(new Runnable() {
                public void run() {

                    PayConfirmDialog.startPayConfirmDialog(userId, platformType, productId);
                }
            });
        }
    }

    public static void LoginSDKLogic() {
        AbsPayAgentHolder payAgentHolder = PayAgentHolder.createInstance();
        // A fresh IplPayCallback is passed on every call; the login result flows through it, not
        // through a return value.
        payAgentHolder.loginBySDK(new IplPayCallback());
    }

    public static String getDeviceId() {
        // Returns the system ANDROID_ID setting for this device and app-signing key, read through
        // the application's content resolver.
        return Settings.Secure.getString(GameApp.mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);

    }

    public static void showToast(final String toast) {
        final Activity activity = AppActivity.getActivityRef();
        if (activity != null) {
            // Toasts need a Looper thread, so display is posted to the activity's UI thread; with
            // no activity nothing is shown.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void openFeedback(String url) {
        try {
            // The activity reference is passed as is, even when null; any exception thrown here is
            // caught and only its message is printed.
            WebViewActivity.StartWebViewActivity(AppActivity.getActivityRef(),
                url, 0);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public static void setUserId(String userId) {
        // Stored in the same WebConfigManager store as "key_lan", "deviceId" and "log_path", for
        // the web view to read.
        WebConfigManager.getInstanse(GameApp.mContext).setStringValue("userId",
            userId);
    }

    public static void setDeviceId(String deviceId) {
        WebConfigManager.getInstanse(GameApp.mContext).setStringValue("deviceId",
            deviceId);
    }

    public static void setLogFilePath(String logFilePath) {
        WebConfigManager.getInstanse(GameApp.mContext).setStringValue("log_path", logFilePath);
    }

//-------------------------------------------------------------- share--------------------------------------------------------

    public static boolean isExistGoogleMarket() {
        // Returns true on every call, without checking the device.
        return true;
    }

    /**
     * Same check as the single-argument overload, but against the given context, and also false
     * when that context is null.
     */
    public static boolean isApplicationExsit(Context context,String pkgName) {
        boolean exsit = false;
        if(context!=null&&pkgName!=null) {
            try {
                context.getPackageManager().getPackageInfo(pkgName,
                        PackageManager.GET_SHARED_LIBRARY_FILES);
                exsit = true;
            } catch (Exception e) {
            }
        }
        return exsit;
    }

    public static boolean isMessengerInstalled() {
        return CMShareUtils.isMessengerInstalled();
    }

    public static boolean isFacebookInstalled() {
        return CMShareUtils.isFacebookInstalled();
    }

    public static boolean isTwitterInstalled() {
        return CMShareUtils.isTwitterInstalled();
    }

    public static boolean isWechatInstalled() {
        return CMShareUtils.isWechatInstalled();
    }

    public static boolean isQQInstalled() {
        return CMShareUtils.isQQInstalled();
    }


    public static void shareToMessenger(int sceneType, String msg, String imagePath) {
        CMShareUtils.shareToMessenger(sceneType, msg, imagePath);
    }


    public static void shareToWechat(int sceneType, String msg, String imagePath) {
        CMShareUtils.shareToWechat(sceneType, msg, imagePath);
    }


    public static void shareToQQ(int sceneType, String msg, String imagePath) {
        CMShareUtils.shareToQQ(sceneType, msg, imagePath);
    }

    /*
     * 通过系统分享面板分享文字，图片存在时一并分享
     */
    public static void shareToSystem(int sceneType, String msg, String imagePath) {
        // Nothing is shared when there is no current activity.
        Activity activity = AppActivity.getActivityRef();
        if (activity != null) {
            StringBuilder builder = new StringBuilder();
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A null or empty message leaves the builder empty, so the text extras become ""
            // rather than null.
            if (!TextUtils.isEmpty(msg)) {
                builder.append(msg);
            }

            String msgWithGpUrl = builder.toString();
            intent.putExtra(Intent.EXTRA_TEXT, msgWithGpUrl);
            // The same text is also placed under two extra keys that some receiving apps read
            // instead of EXTRA_TEXT.
            intent.putExtra("sms_body", msgWithGpUrl);
            intent.putExtra("Kdescription", msgWithGpUrl);
            intent.setType("text/plain");

            if (!TextUtils.isEmpty(imagePath)) {
                File f = new File(imagePath);
                if (f.exists() && f.isFile()) {
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                }
            }
            // NEW_TASK is set on the inner intent; the chooser wraps it and takes its title from
            // the share_title string resource.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent it = Intent.createChooser(intent, activity.getResources().getString(com.cmcm.arrowio.R.string.share_title));
            // SYSTEM_SHARE_REQUEST (1001) is the request code, so the activity's result handling
            // can tell this share apart.
            Commons.startActivityForResult(activity, it, SYSTEM_SHARE_REQUEST);
        }
    }

    public static void openInvite(String json) {
        UnityPlayer.UnitySendMessage("DeviceHelper", "openInvite", json);
    }

    public static boolean isHeteromorphism() {
        // Short-circuit order: the system-feature query comes first, then the two reflection
        // checks, and each later check runs only when the earlier ones are false.
        return GameApp.mContext.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism") ||
                CMPPromotionUtils.isHeteromorphism_huawei() || CMPPromotionUtils.isHeteromorphism_vivo();

    }

    public static boolean isCanShowChannalRewarded() {
        // Both comparisons are between fixed literals, so this returns false on every call.
        boolean isChannelShow = "huawei".equals("sisanjj") || "huawei".equals("jiuyou") ;
        Log.d("promotionutil", "isCanShowRewardedBtn --" + isChannelShow);
        return isChannelShow;
    }

    public static void gotoOppoCommunity(){


        AbsPayAgentHolder payAgentHolder = PayAgentHolder.createInstance();

        Intent mIntent = new Intent();
        mIntent.setAction("OppoCommunity");
        // The pay agent's onNewIntent receives an intent that carries only a custom action, with
        // no component or data; the agent decides what to open.
        payAgentHolder.getThirdPartyPay().onNewIntent(mIntent);

    }

    /**
     * 刘海屏全面屏手机-华为判断
     */
    private static boolean isHeteromorphism_huawei() {
        final String TAG = "NativeUtil";
        boolean ret = false;
        try {
            ClassLoader cl = GameApp.mContext.getClassLoader();
            // The vendor class is loaded by name, so devices without it throw
            // ClassNotFoundException, which is logged, and the method returns false.
            Class<?> notchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            Method hasNotchInScreen = notchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method; the class object passed as receiver
            // is ignored for static calls.
            ret = (Boolean) hasNotchInScreen.invoke(notchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "isHeteromorphism_huawei-ClassNotFoundException:" + e.toString());
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "isHeteromorphism_huawei-NoSuchMethodException:" + e.toString());
        } catch (Exception e) {
            Log.e(TAG, "isHeteromorphism_huawei-Exception:" + e.toString());
        } finally {
            Log.i(TAG, "isHeteromorphism_huawei-finally:ret=" + ret);
            // Returning from finally ends the method with ret whatever happened above, so ret
            // stays false unless the invoke succeeded.
            return ret;
        }
    }

    /**
     * 刘海屏全面屏手机-vivo判断
     */
    private static boolean isHeteromorphism_vivo() {
        final String TAG = "NativeUtil";
        boolean ret = false;
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            // invoke(null, ...) calls the static isFeatureSupport with the given flag; a missing
            // class or method is logged, and the result stays false.
            ret = (Boolean) method.invoke(null, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "isHeteromorphism_vivo-ClassNotFoundException:" + e.toString());
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "isHeteromorphism_vivo-NoSuchMethodException:" + e.toString());
        } catch (Exception e) {
            Log.e(TAG, "isHeteromorphism_vivo-Exception:" + e.toString());
        } finally {
            Log.i(TAG, "isHeteromorphism_huawei-finally:ret=" + ret);
            // As in the method above, the return in finally discards any exception and yields ret.
            return ret;
        }

    }

    public String isChinaLocal() {//返回当前默认地区的国家代码
        // Returns the default locale's country code, such as "CN" or "US", not a boolean; a locale
        // with no country gives "".
        return Locale.getDefault().getCountry();
    }



    /********************************************************************************************
     *
     * 获取App版本号
     */
    public static String getAppVersionCode() {
        Context context = GameApp.mContext;
        // Stays 0 when the package lookup fails, so the caller then gets "0".
        long versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo pi = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //大于28的系统
                versionCode = pi.versionCode;
            } else {
                //小于28的系统
                versionCode =  pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        // Converted to a decimal string; for example, versionCode 123 returns "123".
        return versionCode+"";
    }

    /**
     * 判断手机是否ROOT
     *
     * @return true root
     */

    public static boolean isAndroidRoot() {

        String binPath = "/system/bin/su";
        String xBinPath = "/system/xbin/su";

        // A su binary counts only when it exists and its listing shows an owner execute or setuid
        // bit; /system/bin is checked before /system/xbin.
        if (new File(binPath).exists() && isCanExecute(binPath))
            return true;
        if (new File(xBinPath).exists() && isCanExecute(xBinPath))
            return true;
        return false;
    }

    private static boolean isCanExecute(String filePath) {
        Process process = null;
        char flag = '-';
        try {
            // Reads the first line of ls -l, whose mode string starts at character 0, for example
            // "-rwsr-xr-x".
            process = Runtime.getRuntime().exec("ls -l " + filePath);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            if (str != null && str.length() >= 4) {
                // Index 3 is the owner execute position; in "-rwsr-xr-x" it is 's', which returns
                // true, and "-rw-r--r--" gives '-', which returns false.
                flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The child process is destroyed whether the check succeeds, fails or throws,
                // including on the early return.
                process.destroy();
            }
        }
        return false;
    }
}

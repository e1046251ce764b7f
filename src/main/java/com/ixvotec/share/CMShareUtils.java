/*
 * Checks whether a few messaging and social apps are installed and sends a share straight to one
 * of them. Each shareTo method hands its app's package to shareToApp, which builds an ACTION_SEND
 * intent bound to that package, with the message as text and, when the image path names an
 * existing file, that file attached as a stream. The installed checks and the share both go
 * through CMPPromotionUtils.isApplicationExsit.
 */
package com.ixvotec.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.arrowio.AppActivity;
import com.ixvotec.internalpush.CMPPromotionUtils;

import java.io.File;

/**
 * Shares to one app by its package: the text, and the image when that file exists.
 */
public class CMShareUtils {
    private static final String PKG_MESSENGER = "com.facebook.orca";
    private static final String PKG_FACEBOOK = "com.facebook.katana";
    private static final String PKG_TWITTER = "com.twitter.android";
    private static final String PKG_WECHAT = "com.tencent.mm";
    private static final String PKG_QQ = "com.tencent.mobileqq";

    public static boolean isMessengerInstalled() {
        return CMPPromotionUtils.isApplicationExsit(PKG_MESSENGER);
    }

    public static boolean isFacebookInstalled() {
        return CMPPromotionUtils.isApplicationExsit(PKG_FACEBOOK);
    }

    public static boolean isTwitterInstalled() {
        return CMPPromotionUtils.isApplicationExsit(PKG_TWITTER);
    }

    public static boolean isWechatInstalled() {
        return CMPPromotionUtils.isApplicationExsit(PKG_WECHAT);
    }

    public static boolean isQQInstalled() {
        return CMPPromotionUtils.isApplicationExsit(PKG_QQ);
    }

    public static void shareToMessenger(int sceneType, String msg, String imagePath) {
        shareToApp(PKG_MESSENGER, msg, imagePath);
    }

    public static void shareToWechat(int sceneType, String msg, String imagePath) {
        shareToApp(PKG_WECHAT, msg, imagePath);
    }

    public static void shareToQQ(int sceneType, String msg, String imagePath) {
        shareToApp(PKG_QQ, msg, imagePath);
    }

    /**
     * Does nothing without a current activity or when the app is not installed.
     */
    private static void shareToApp(String pkgName, String msg, String imagePath) {
        Activity activity = AppActivity.getActivityRef();
        // The install check matters because an intent bound to a missing package has no receiver,
        // and startActivity would throw ActivityNotFoundException.
        if (activity == null || !CMPPromotionUtils.isApplicationExsit(pkgName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkgName);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(imagePath)) {
            File f = new File(imagePath);
            if (f.isFile()) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }
        }
        // Started from the current activity, so no new-task flag is added.
        activity.startActivity(intent);
    }
}

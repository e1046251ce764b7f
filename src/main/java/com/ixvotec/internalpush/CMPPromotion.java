/*
 * Drives the in-house cross-promotion: splash and interstitial dialogs, a result card, a settings
 * card, a family-games card and a rewarded video, each backed by one section under fun type 1 of
 * the cloud config. games() is the one source for every card: it reads the section's "games"
 * array, keeps the entries whose package is not installed, and on the first non-empty result for
 * the settings or family-games section notifies the game. Each check runs that lookup again, so
 * installing a promoted game hides it without a restart. Clicks are stored per package in the
 * private "internal_push" preferences, which feed the red-dot checks; the same file holds the last
 * language.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.cmcm.arrowio.AppActivity;
import com.cmcm.arrowio.GameApp;
import com.cmcm.arrowio.utils.IpcCloudHelperUtil;
import com.ixvotec.base.util.CMLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Promotes the maker's other games. Each card is a section of the cloud config listing games with
 * package, title and url; a card shows the listed games that are not installed.
 */
public class CMPPromotion {
    private static final String TAG = "internal_push";
    /**
     * Every section is looked up under this one fun type.
     */
    private static final int FUN_TYPE = 1;
    private static final String OPEN_SCREEN = "open_screen";
    private static final String INSERT_SCREEN = "insert_screen";
    private static final String RESULT_CARD = "result_card";
    private static final String SETTING_CARD = "setting_card";
    private static final String FAMILY_GAMES = "family_games";
    private static final String VIDEO = "video";
    private static final String PREFS_NAME = "internal_push";
    private static final String KEY_LANGUAGE = "language";
    /**
     * Prefix of the per-package click flags: a clicked game is stored as clicked_ followed by its
     * package name.
     */
    private static final String KEY_CLICKED = "clicked_";
    /** The sections whose push update the game has been told of. */
    private static final Set<String> sPushedSections = new HashSet<String>();

    /**
     * The section's games that are not installed. The first time the setting card or the family
     * games card finds some, the game is told of the update.
     */
    private static JSONArray games(Context context, String section) {
        JSONArray result = new JSONArray();
        // A missing section or key falls back to "[]", so the result is an empty list rather than
        // an error.
        String data = IpcCloudHelperUtil.getInstance().ipc_getCloudString(FUN_TYPE, section, "games", "[]");
        try {
            JSONArray games = new JSONArray(data);
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                // getString throws on an entry without a package, which ends the loop in the
                // catch; the games kept before it are still returned.
                if (!CMPPromotionUtils.isApplicationExsit(context, game.getString("package"))) {
                    result.put(game);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set.add is true only when the section is first added, so each update fires at most once
        // per process. Open-screen, insert-screen, result and video sections enter the set too but
        // trigger nothing.
        if (result.length() > 0 && sPushedSections.add(section)) {
            if (SETTING_CARD.equals(section)) {
                CMPPromotionUtils.onSettingsPushUpdate();
            } else if (FAMILY_GAMES.equals(section)) {
                CMPPromotionUtils.onFamilyGamesPushUpdate();
            }
        }
        return result;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the section lists a game that is neither installed nor clicked yet.
     */
    private static boolean hasUnclicked(Context context, String section) {
        // Built on the not-installed list, so an installed game never lights the dot even when it
        // was never clicked.
        JSONArray games = games(context, section);
        SharedPreferences prefs = prefs(context);
        for (int i = 0; i < games.length(); i++) {
            // Example: with games A and B listed, clicking A leaves the dot on until B is clicked
            // as well.
            if (!prefs.getBoolean(KEY_CLICKED + games.optJSONObject(i).optString("package"), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the clicked game's url and remembers the click.
     */
    private static void click(Context context, String jsonData) {
        try {
            JSONObject game = new JSONObject(jsonData);
            // The flag is written before the url is read, so an entry whose url is missing or
            // can't be opened is still marked clicked; bad JSON or a missing package throws before
            // anything is saved. Each such error is only logged.
            prefs(context).edit().putBoolean(KEY_CLICKED + game.getString("package"), true).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(game.getString("url")));
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presents the section's first game; the positive button opens it as a click does.
     */
    private static boolean showGameDialog(final Activity activity, String section, String positive,
                                          final DialogInterface.OnClickListener onOpen,
                                          final DialogInterface.OnClickListener onClose) {
        // Computed again here, so the dialog shows the first game that is not installed at the
        // time of the call.
        JSONArray games = games(activity, section);
        if (games.length() == 0) {
            return false;
        }
        final JSONObject game = games.optJSONObject(0);
        new AlertDialog.Builder(activity)
                .setTitle(game.optString("title"))
                .setCancelable(false)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The shared click path runs before the caller's hook; the Close button
                        // gets onClose directly, and a null listener there just dismisses the
                        // dialog.
                        click(activity, game.toString());
                        if (onOpen != null) {
                            onOpen.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton("Close", onClose)
                .show();
        return true;
    }

    public static boolean canShowOpenScreen(Context context, int scenes, boolean isNewPlayer) {
        return games(context, OPEN_SCREEN).length() > 0;
    }

    public static void showOpenScreen(Activity activity) {
        showGameDialog(activity, OPEN_SCREEN, "Play", null, null);
    }

    public static boolean canShowInsertScreen(Context context) {
        return games(context, INSERT_SCREEN).length() > 0;
    }

    public static void showInsertScreen(Activity activity) {
        showGameDialog(activity, INSERT_SCREEN, "Play", null, null);
    }

    public static boolean canShowResultCard(Context context, int scene, boolean isNewPlayer) {
        return games(context, RESULT_CARD).length() > 0;
    }

    /**
     * The click methods expect one object of this array back as JSON text, with its package and
     * url.
     */
    public static String getResultCardData(Context context) {
        return games(context, RESULT_CARD).toString();
    }

    public static void clickResultCard(Context context, String jsonData) {
        click(context, jsonData);
    }

    public static boolean canShowSettingCard(Context context) {
        return games(context, SETTING_CARD).length() > 0;
    }

    public static boolean canShowSettingCardRedDot(Context context) {
        return hasUnclicked(context, SETTING_CARD);
    }

    public static String getSettingCardData(Context context) {
        return games(context, SETTING_CARD).toString();
    }

    public static void clickSettingCard(Context context, String jsonData) {
        click(context, jsonData);
    }

    public static boolean canShowFamilyGamesCard(Context context) {
        return games(context, FAMILY_GAMES).length() > 0;
    }

    public static boolean canShowFamilyGamesRedDot(Context context) {
        return hasUnclicked(context, FAMILY_GAMES);
    }

    public static String getFamilyGamesData(Context context) {
        return games(context, FAMILY_GAMES).toString();
    }

    public static void clickFamilyGameCard(Context context, String jsonData) {
        click(context, jsonData);
    }

    /**
     * Bad JSON or a missing package counts as not installed.
     */
    public static boolean isInnerPushAppInstalled(Context context, String jsonData) {
        try {
            return CMPPromotionUtils.isApplicationExsit(context, new JSONObject(jsonData).getString("package"));
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean canShowRewardedVideo(int scene, boolean isClicked) {
        // No context is passed in, so the application context from GameApp is used.
        return games(GameApp.mContext, VIDEO).length() > 0;
    }

    public static boolean canShowHitTopRewardedVideo(int scene, boolean isClicked) {
        return canShowRewardedVideo(scene, isClicked);
    }

    /**
     * Presents the video card's game. Watching opens it and reports a complete view; closing
     * reports an incomplete one. Returns whether a video was shown.
     */
    public static boolean showRewardedVideo(int scene) {
        // The dialog needs the live activity; when there is none, false is returned and no video
        // result is reported.
        Activity activity = AppActivity.getActivityRef();
        if (activity == null) {
            return false;
        }
        // True as soon as the dialog is shown; the outcome comes later through onVideoClosed, true
        // for Watch and false for Close.
        return showGameDialog(activity, VIDEO, "Watch", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CMPPromotionUtils.onVideoClosed(true);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CMPPromotionUtils.onVideoClosed(false);
            }
        });
    }

    /**
     * Stores the language; true when it differs from the one stored before, the default when none
     * was.
     */
    public static boolean changeLanguage(String currentLanguage, String defaultLanguage) {
        SharedPreferences prefs = prefs(GameApp.mContext);
        // Example: a first call with ("en", "en") stores en and returns false; then ("fr", "en")
        // returns true, and repeating it returns false. A null currentLanguage throws at equals.
        String before = prefs.getString(KEY_LANGUAGE, defaultLanguage);
        prefs.edit().putString(KEY_LANGUAGE, currentLanguage).apply();
        return !currentLanguage.equals(before);
    }

    public static void setDebugModel(boolean isDebug) {
        CMLog.setDebug(isDebug);
    }

    /**
     * The report server is not part of this app, so the row is written to the log.
     */
    public static void reportData(String tableName, String data) {
        // Uses Log.i directly, so the row is logged whatever the switch set through setDebugModel.
        Log.i(TAG, "report " + tableName + ": " + data);
    }
}

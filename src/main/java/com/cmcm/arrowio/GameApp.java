package com.cmcm.arrowio;

import android.app.Application;
import android.content.Context;

/**
 * The application. mContext is the app context that the helpers and the Unity bridge use.
 */
public class GameApp extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}

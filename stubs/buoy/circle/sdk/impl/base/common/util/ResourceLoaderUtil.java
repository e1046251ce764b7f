package buoy.circle.sdk.impl.base.common.util;

import android.content.Context;

/**
 * Stand-in for the Huawei floating-window SDK's resource loader, which no registry here serves.
 * Names resolve against the app whose context is handed in once through setContext.
 */
public class ResourceLoaderUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static int getDrawableId(String name) {
        return sContext.getResources().getIdentifier(name, "drawable", sContext.getPackageName());
    }
}

package buoy.circle.sdk.impl.base.common.util;

import android.content.Context;

/**
 * Stand-in for the Huawei floating-window SDK's display utility, which no registry here serves.
 */
public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Returns the device brand and model as android.os.Build reports them.
 */
package com.ijinshan.cloudconfig.util;

import android.os.Build;

public class UtilsHelper {
    public static String getBranch() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}

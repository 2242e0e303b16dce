/*
 * Logging helpers that share one tag, plus a reader for the application's manifest meta-data.
 */
package com.calnelor.platform.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

public class SystemUtils {
    private static final String TAG = "PlatformSdk";

    public static void showAllLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void showAllLog(String msg, boolean info) {
        // The boolean is not read; this overload always logs at info level, while the one-argument
        // form logs at debug.
        Log.i(TAG, msg);
    }

    /** The application's meta-data value as text (aapt keeps a number as an Integer), or null. */
    public static String getMetaData(Activity activity, String key) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Objects.toString turns a missing key into null and any other value into its text; a
            // package with no meta-data also gives null.
            return metaData == null ? null : Objects.toString(metaData.get(key), null);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives null instead of throwing.
            return null;
        }
    }
}

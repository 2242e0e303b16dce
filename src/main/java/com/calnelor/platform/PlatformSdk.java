/*
 * Entry point a game holds for the channel: getInstance builds one PlatformExecutor on first use
 * and keeps it. init stores the activity here and in the user and payment singletons. onResume,
 * onPause and release do nothing here unless the executor overrides them.
 */
package com.calnelor.platform;

import android.app.Activity;

import com.calnelor.platform.common.SpecialScreen;
import com.calnelor.platform.executor.PlatformExecutor;

public abstract class PlatformSdk {
    private static PlatformSdk sInstance;
    protected Activity mActivity;

    /** The start that a game calls: the channel's executor, created once. */
    public static PlatformSdk getInstance() {
        if (sInstance == null) {
            sInstance = new PlatformExecutor();
        }
        return sInstance;
    }

    public abstract String getPlatformId();

    public abstract String getPlatformName();

    public abstract String getPlatformVersion();

    public abstract SpecialScreen getScreenInfo();

    public void init(Activity activity) {
        mActivity = activity;
        // Going through getInstance creates the user and payment singletons if they do not exist
        // yet.
        UserInterface.getInstance().mActivity = activity;
        PaymentInterface.getInstance().mActivity = activity;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }
}

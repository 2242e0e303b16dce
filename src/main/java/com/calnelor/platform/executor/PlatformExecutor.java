/*
 * Supplies a fixed platform identity and ties the LdSdkManger SDK to the activity lifecycle. init
 * asks the SDK to check user consent, and only when consent is granted does initSdk build an
 * LdInfo from manifest meta-data and initialise the SDK. Each outcome is reported through the
 * shared UserInterface listener: 100 or 101 for the init result, or 112 when consent is refused.
 * onResume, onPause and release show, hide and free the floating view and the SDK through the
 * inherited mActivity.
 */
package com.calnelor.platform.executor;

import android.app.Activity;

import com.ld.sdk.LdInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.UserEmpowerCallback;
import com.calnelor.platform.PlatformSdk;
import com.calnelor.platform.UserInterface;
import com.calnelor.platform.common.SpecialScreen;
import com.calnelor.platform.common.SystemUtils;

public class PlatformExecutor extends PlatformSdk {
    @Override
    public String getPlatformId() {
        return "50009";
    }

    @Override
    public String getPlatformName() {
        return "leidian";
    }

    @Override
    public String getPlatformVersion() {
        return "2.5.11";
    }

    @Override
    public SpecialScreen getScreenInfo() {
        // No special-screen information is supplied, so callers get null.
        return null;
    }
    @Override
    public void init(final Activity activity) {
        super.init(activity);
        LdSdkManger.getInstance().checkUserEmpower(activity, null, new UserEmpowerCallback() {
            @Override
            public void callback(boolean isEmpower) {
                if (isEmpower) {
                    initSdk(activity);
                } else {
                    // Refused consent is reported with the same code and text used for quitting
                    // the game, and initSdk is not called on this path.
                    UserInterface.getListener().onCallBack(112, "退出游戏");
                }
            }
        });
    }

    /**
     * 初始化平台SDK
     *
     * @param activity 上下文
     */
    private void initSdk(Activity activity) {
        LdInfo ldInfo = new LdInfo();
        // All four LdInfo values come from manifest meta-data keys, so changing a key here means
        // changing the manifest too.
        ldInfo.gameId = SystemUtils.getMetaData(activity, "GAME_ID");
        ldInfo.channel = SystemUtils.getMetaData(activity, "CHANNEL_ID");
        ldInfo.sunChannel = SystemUtils.getMetaData(activity, "SUN_CHANNEL_ID");
        ldInfo.appSecret = SystemUtils.getMetaData(activity, "APP_KEY");
        LdSdkManger.getInstance().init(activity, ldInfo, new InitCallBack() {
            @Override
            public void onSuccess() {
                UserInterface.getListener().onCallBack(100, "初始化成功");
            }

            @Override
            public void onFail(String msg) {
                // The SDK's message is logged before the listener gets the generic failure text,
                // so the reason is kept in the log.
                SystemUtils.showAllLog("初始换失败:" + msg, true);
                UserInterface.getListener().onCallBack(101, "初始化失败");
            }
        });
    }


    @Override
    public void onResume() {
        // The float view is shown before the base resume and hidden after the base pause, so the
        // two calls mirror each other around the base work.
        LdSdkManger.getInstance().showFloatView(mActivity);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LdSdkManger.getInstance().hideFlowView(mActivity);
    }

    @Override
    public void release() {
        super.release();
        // SDK resources are freed after the base release has run.
        LdSdkManger.getInstance().DoRelease(mActivity);
    }
}

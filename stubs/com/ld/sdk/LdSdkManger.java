// Stand-in for the channel SDK.
package com.ld.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.UserEmpowerCallback;

import java.util.UUID;

public class LdSdkManger {
    private static final String TAG = "LdSdk";
    private static final LdSdkManger sInstance = new LdSdkManger();

    // The player consents, and billing answers unpaid, unless a test sets these.
    public boolean empower = true;
    public boolean paid;
    public LdInfo lastInfo;
    public LdGameInfo lastGameInfo;
    public LdPayInfo lastPayInfo;

    public static LdSdkManger getInstance() {
        return sInstance;
    }

    public void checkUserEmpower(Activity activity, String permission, UserEmpowerCallback callback) {
        Log.d(TAG, "checkUserEmpower " + empower);
        callback.callback(empower);
    }

    public void init(Activity activity, LdInfo info, InitCallBack callback) {
        lastInfo = info;
        Log.d(TAG, "init " + info.gameId);
        String missing = TextUtils.isEmpty(info.gameId) ? "gameId"
                : TextUtils.isEmpty(info.channel) ? "channel"
                : TextUtils.isEmpty(info.appSecret) ? "appSecret" : null;
        if (missing == null) {
            callback.onSuccess();
        } else {
            callback.onFail("missing " + missing);
        }
    }

    public void showLoginView(Activity activity, LoginCallBack callback) {
        // Logs in at once without player input: a random uid, a guest name from its first eight
        // characters, and a random session id.
        String uid = UUID.randomUUID().toString();
        Log.d(TAG, "showLoginView " + uid);
        callback.loginSuccess(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString());
    }

    public void enterGame(Activity activity, LdGameInfo info, EntryCallback callback) {
        lastGameInfo = info;
        Log.d(TAG, "enterGame " + info.uid + " " + info.roleId);
        if (TextUtils.isEmpty(info.uid)) {
            callback.callback(1, "not signed in");
        } else {
            callback.callback(0, "ok");
        }
    }

    public void showChargeView(Activity activity, LdPayInfo info, PayCallback callback) {
        lastPayInfo = info;
        Log.d(TAG, "showChargeView " + info.orderId + " " + info.amount);
        // The result comes only from the paid field, and payCancel is never called.
        if (paid) {
            callback.paySuccess(info.orderId, info.amount, info.productId);
        } else {
            callback.payFail("unpaid");
        }
    }

    public void showExitView(Activity activity, ExitCallBack callback) {
        Log.d(TAG, "showExitView");
        callback.onFinish(0, "exit");
    }

    /**
     * Only logs here; nothing is shown.
     */
    public void showFloatView(Activity activity) {
        Log.d(TAG, "showFloatView");
    }

    public void hideFlowView(Activity activity) {
        Log.d(TAG, "hideFlowView");
    }

    public void DoRelease(Activity activity) {
        Log.d(TAG, "DoRelease");
    }
}

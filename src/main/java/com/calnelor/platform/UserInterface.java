/*
 * Holds the single user object: getInstance builds a UserExecutor on first call and returns it
 * afterwards. Apart from the per-call listener in mPlatformSdkListener, a static listener set
 * through setListener is shared by every instance. Subclasses fill mThirdLoginMessage and call
 * sendThirdLoginInfoResult to report the login.
 */
package com.calnelor.platform;

import android.app.Activity;

import com.calnelor.platform.executor.UserExecutor;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserInterface {
    private static UserInterface sInstance;
    /**
     * Static, so setListener works before getInstance has created the executor.
     */
    private static PlatformSdkListener sListener;
    protected Activity mActivity;
    protected PlatformSdkListener mPlatformSdkListener;
    protected ThirdLoginMessage mThirdLoginMessage = new ThirdLoginMessage();

    public static UserInterface getInstance() {
        if (sInstance == null) {
            sInstance = new UserExecutor();
        }
        return sInstance;
    }

    public static void setListener(PlatformSdkListener listener) {
        sListener = listener;
    }

    public static PlatformSdkListener getListener() {
        return sListener;
    }

    public abstract void thirdLogin(PlatformSdkListener platformSdkListener);

    public abstract void callFunction(String functionName, Map<String, String> params);

    public abstract void callFunction(String functionName);

    public abstract String getExt();

    /**
     * Every name gives false here; subclasses may override this.
     */
    public boolean isSupportFunction(String functionName) {
        return false;
    }

    /** Reports the login: 104 and a JSON of uid, sessionid, username and ext. */
    protected void sendThirdLoginInfoResult(JSONObject ext) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("uid", mThirdLoginMessage.getUid());
        result.put("sessionid", mThirdLoginMessage.getSessionid());
        result.put("username", mThirdLoginMessage.getUsername());
        // A null value leaves its key out, since org.json's put removes a name given null.
        result.put("ext", ext);
        // mPlatformSdkListener must already be set, because this class never assigns it; if it is
        // null, this line throws NullPointerException.
        mPlatformSdkListener.onCallBack(104, result.toString());
    }
}

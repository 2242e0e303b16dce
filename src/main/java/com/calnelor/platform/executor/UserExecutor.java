/*
 * Connects game login, role reporting and exit requests to LdSdkManger. thirdLogin opens the login
 * view with this object as the LoginCallBack. loginSuccess then records the uid, which later role
 * reports and getExt reuse, and fills the inherited login message before sendThirdLoginInfoResult.
 * Login failure and logout go to the listener saved in thirdLogin, while the exit paths use the
 * shared UserInterface listener. The two-argument callFunction uploads role data whatever name it
 * is given; the one-argument form acts only on "exit".
 */
package com.calnelor.platform.executor;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.calnelor.platform.PlatformSdkListener;
import com.calnelor.platform.UserInterface;
import com.calnelor.platform.common.SystemUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExecutor extends UserInterface implements LoginCallBack {
    /**
     * Set only in loginSuccess; it stays null until a login succeeds, and role reports sent before
     * then carry a null uid.
     */
    private String mUid;

    @Override
    public void thirdLogin(PlatformSdkListener platformSdkListener) {
        mPlatformSdkListener = platformSdkListener;
        LdSdkManger.getInstance().showLoginView(mActivity, this);
    }

    @Override
    public boolean isSupportFunction(String functionName) {
        // These three names are reported as supported here; any other name is left to the base
        // class.
        if (functionName.equals("exit")) {
            return true;
        } else if (functionName.equals("create_role")) {
            return true;
        } else if (functionName.equals("submitData")) {
            return true;
        } else {
            return super.isSupportFunction(functionName);
        }
    }

    @Override
    public void callFunction(String functionName, final Map<String, String> params) {
        // functionName is not checked, so every call builds and uploads the same kind of role
        // snapshot.
        LdGameInfo ldGameInfo = new LdGameInfo();
        ldGameInfo.uid = mUid;
        String server_id = params.get("server_id");
        // A missing server id defaults to "1"; the other missing text fields default to empty
        // strings.
        ldGameInfo.serverId = "1";
        if (server_id != null) {
            ldGameInfo.serverId = server_id;
        }
        String server_name = params.get("server_name");
        ldGameInfo.serverName = "";
        if (server_name != null) {
            ldGameInfo.serverName = server_name;
        }
        String role_id = params.get("role_id");
        ldGameInfo.roleId = "";
        if (role_id != null) {
            ldGameInfo.roleId = role_id;
        }
        String role_name = params.get("role_name");
        ldGameInfo.roleName = "";
        if (role_name != null) {
            ldGameInfo.roleName = role_name;
        }
        ldGameInfo.roleType = "";
        // The level is read from the key "role_lever" as spelled, so callers must use that exact
        // key.
        String level = params.get("role_lever");
        ldGameInfo.level = "";
        if (level != null) {
            ldGameInfo.level = level;
        }
        ldGameInfo.money = "";
        String party_name = params.get("society_name");
        ldGameInfo.partyName = "";
        if (party_name != null) {
            ldGameInfo.partyName = party_name;
        }
        // VIP level, role type and money are never taken from params; they always get these fixed
        // defaults.
        ldGameInfo.vipLevel = 0;
        String power = params.get("power");
        ldGameInfo.powerNum = 0;
        if (power != null) {
            // A non-numeric power value throws NumberFormatException here, before enterGame is
            // called, so nothing is uploaded.
            ldGameInfo.powerNum =Integer.valueOf(power);
        }
        LdSdkManger.getInstance().enterGame(mActivity, ldGameInfo, new EntryCallback() {
            @Override
            public void callback(int ret, String msg) {
                // Only ret 0 is logged; other return codes produce no output and no listener
                // callback.
                if(ret==0){
                    SystemUtils.showAllLog("上传角色信息成功",true);
                }
            }
        });

    }

    @Override
    public void callFunction(String functionName) {
        if (functionName.equals("exit")) {
            LdSdkManger.getInstance().showExitView(mActivity, new ExitCallBack() {
                @Override
                public void onFinish(int code, String msg) {
                    // Only code 0 releases the SDK and reports the quit; any other code leads to
                    // no action.
                    if (code == 0) {
                        LdSdkManger.getInstance().DoRelease(mActivity);
                        UserInterface.getListener().onCallBack(112, "退出游戏");
                    }
                }
            });
        }
    }

    @Override
    public String getExt() {
        return mUid;
    }

    @Override
    public void loginSuccess(String uid, String username, String sessionId) {
        mUid = uid;
        mThirdLoginMessage.setUid(uid);
        mThirdLoginMessage.setSessionid(sessionId);
        mThirdLoginMessage.setUsername(username);
        try {
            // An empty JSON object is passed as the extra data; a JSONException is printed and not
            // rethrown.
            sendThirdLoginInfoResult(new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void accountCancellation() {
    }

    @Override
    public void loginFail(String msg) {
        // Uses the listener saved by thirdLogin, so thirdLogin must have run before the SDK calls
        // this.
        mPlatformSdkListener.onCallBack(105, "登录失败");
    }

    @Override
    public void loginLogout() {
        mPlatformSdkListener.onCallBack(107, "登出成功");
    }

    @Override
    public void exitGame() {
        // A quit started from the SDK side reports the same code and text as a confirmed exit
        // view, but skips the DoRelease call made there.
        UserInterface.getListener().onCallBack(112, "退出游戏");
    }
}

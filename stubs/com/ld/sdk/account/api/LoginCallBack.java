// Stand-in for the channel SDK.
package com.ld.sdk.account.api;

public interface LoginCallBack {
    void loginSuccess(String uid, String username, String sessionId);

    void accountCancellation();

    void loginFail(String msg);

    void loginLogout();

    void exitGame();
}

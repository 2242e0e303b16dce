// Stand-in for the channel SDK.
package com.ld.sdk.account.api;

public interface InitCallBack {
    void onSuccess();

    void onFail(String msg);
}

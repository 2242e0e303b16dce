// Stand-in for the channel SDK.
package com.ld.sdk.account.api;

public interface EntryCallback {
    void callback(int ret, String msg);
}

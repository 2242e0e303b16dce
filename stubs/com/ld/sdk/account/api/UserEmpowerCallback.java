// Stand-in for the channel SDK.
package com.ld.sdk.account.api;

public interface UserEmpowerCallback {
    void callback(boolean isEmpower);
}

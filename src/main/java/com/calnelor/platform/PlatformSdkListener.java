/*
 * Callback through which the channel layer reports a result code and message.
 */
package com.calnelor.platform;

public interface PlatformSdkListener {
    void onCallBack(int code, String msg);
}

/*
 * Holds the single payment object: the first getInstance call builds a PaymentExecutor and later
 * calls return that same object. thirdPay takes the order as a map of strings plus the listener
 * for its result.
 */
package com.calnelor.platform;

import android.app.Activity;

import com.calnelor.platform.executor.PaymentExecutor;

import java.util.Map;

public abstract class PaymentInterface {
    private static PaymentInterface sInstance;
    /**
     * PlatformSdk.init fills this in.
     */
    protected Activity mActivity;
    protected PlatformSdkListener mListener;
    protected String mOrderId;

    public static PaymentInterface getInstance() {
        if (sInstance == null) {
            sInstance = new PaymentExecutor();
        }
        return sInstance;
    }

    public abstract String parseObject(String json);

    public abstract void thirdPay(Map<String, String> params, PlatformSdkListener listener);
}

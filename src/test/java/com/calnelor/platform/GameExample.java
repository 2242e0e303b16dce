/*
 * Walks once, under Robolectric, through the calls a game makes, printing each listener callback
 * and each log line to standard output. It sets the static listener, reads the platform identity,
 * runs init, steps through resume and pause, logs in, submits role data, exits, pays and releases.
 * It asserts nothing, so it passes unless a call throws.
 */
package com.calnelor.platform;

import android.app.Activity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: a game's part, each job once. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Log output, including the SDK's, to standard output.
        ShadowLog.stream = System.out;
        PlatformSdkListener listener = (code, msg) -> System.out.println("game got " + code + ": " + msg);
        UserInterface.setListener(listener);
        PlatformSdk sdk = PlatformSdk.getInstance();
        System.out.println("platform " + sdk.getPlatformId() + " " + sdk.getPlatformName() + " " + sdk.getPlatformVersion());
        sdk.init(activity);
        sdk.onResume();
        sdk.onPause();
        UserInterface user = UserInterface.getInstance();
        user.thirdLogin(listener);
        user.callFunction("submitData", Map.of("server_id", "3", "server_name", "S3", "role_id", "r42",
                "role_name", "Hero", "role_lever", "12", "society_name", "Guild", "power", "3500"));
        user.callFunction("exit");
        // The price goes in as the text 0.29; the tests show it reaching the SDK as 29.
        PaymentInterface.getInstance().thirdPay(Map.of("trade_code", "T1001", "product_price", "0.29",
                "product_name", "Gems", "role_id", "r42", "role_name", "Hero", "server_id", "3"), listener);
        sdk.release();
    }
}

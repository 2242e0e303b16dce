/*
 * Tests that drive the platform singletons against the LdSdkManger object and check what reaches
 * it and which codes come back. Each listener call appends its code to codes and keeps the last
 * message. setUp resets paid, builds a new activity and installs the listener as the static one.
 * The SDK side is read through its last* fields and through the lines it logs under the tag LdSdk.
 */
package com.calnelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * LdSdkManger.getInstance always returns the same static object, so its last* fields hold
     * whatever the executors last sent.
     */
    private final LdSdkManger ld = LdSdkManger.getInstance();
    private final List<Integer> codes = new ArrayList<>();
    private String msg;
    private final PlatformSdkListener listener = (code, m) -> {
        codes.add(code);
        msg = m;
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Only paid is reset here, so a test that changes empower sets it back itself.
        ld.paid = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInterface.setListener(listener);
    }

    private List<String> sdkCalls() {
        // The messages logged under LdSdk, in order; the lifecycle calls log just their method
        // name.
        return ShadowLog.getLogsForTag("LdSdk").stream().map(log -> log.msg).toList();
    }

    /**
     * Places an order with the given price text and otherwise fixed fields, reporting to the
     * shared listener.
     */
    private void pay(String price) {
        PaymentInterface.getInstance().thirdPay(Map.of("trade_code", "T1", "product_price", price,
                "product_name", "Gems", "role_id", "r1", "role_name", "Hero", "server_id", "3"), listener);
    }

    @Test
    public void initHandsManifestValuesToSdkAsText() {
        PlatformSdk.getInstance().init(activity);
        // A successful init reports 100 and nothing else.
        assertEquals(List.of(100), codes);
        // The numeric game id 1001 from the manifest arrives as the text 1001.
        assertEquals(List.of("1001", "ld", "ld_sub", "sample_app_key"),
                List.of(ld.lastInfo.gameId, ld.lastInfo.channel, ld.lastInfo.sunChannel, ld.lastInfo.appSecret));
    }

    @Test
    public void initRefusedConsentGives112AndMissingAppKey101() {
        ld.empower = false;
        ld.lastInfo = null;
        // With consent refused, init never reaches the SDK's init, so lastInfo stays null, and it
        // reports 112.
        PlatformSdk.getInstance().init(activity);
        assertNull(ld.lastInfo);
        ld.empower = true;
        // Removes APP_KEY from the meta-data Robolectric serves, so the second init reports 101.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("APP_KEY");
        PlatformSdk.getInstance().init(activity);
        assertEquals(List.of(112, 101), codes);
    }

    @Test
    public void lifecycleShowsHidesAndReleasesSdk() {
        PlatformSdk sdk = PlatformSdk.getInstance();
        sdk.onResume();
        sdk.onPause();
        sdk.release();
        // onResume shows and onPause hides the floating view, and release calls DoRelease, in call
        // order.
        assertEquals(List.of("showFloatView", "hideFlowView", "DoRelease"), sdkCalls());
    }

    @Test
    public void loginReports104ThenSdkLoginEvents() throws Exception {
        UserInterface user = UserInterface.getInstance();
        user.thirdLogin(listener);
        JSONObject login = new JSONObject(msg);
        // The login report has exactly four keys and its uid equals getExt, so getExt returns the
        // login uid.
        assertEquals(List.of(user.getExt(), 4), List.of(login.getString("uid"), login.length()));
        // The user executor is itself the SDK's login callback, so the test can fire SDK events
        // directly.
        LoginCallBack sdkSide = (LoginCallBack) user;
        sdkSide.loginFail("no network");
        sdkSide.loginLogout();
        sdkSide.exitGame();
        // After the login's 104, a failed login gives 105, a logout 107 and the SDK's exit request
        // 112.
        assertEquals(List.of(104, 105, 107, 112), codes);
    }

    @Test
    public void roleDataReachesSdkWithLoginUid() {
        UserInterface user = UserInterface.getInstance();
        user.thirdLogin(listener);
        assertEquals(List.of(true, true, true, false), List.of(user.isSupportFunction("exit"),
                user.isSupportFunction("create_role"), user.isSupportFunction("submitData"), user.isSupportFunction("pay")));
        user.callFunction("submitData", Map.of("server_id", "3", "server_name", "S3", "role_id", "r1",
                "role_name", "Hero", "role_lever", "12", "society_name", "Guild", "power", "3500"));
        LdGameInfo info = ld.lastGameInfo;
        // The SDK's uid comes from the login, role_lever lands in level, and the power text 3500
        // becomes the int 3500.
        assertEquals(List.of(user.getExt(), "3", "S3", "r1", "Hero", "12", "Guild", 3500), List.of(info.uid,
                info.serverId, info.serverName, info.roleId, info.roleName, info.level, info.partyName, info.powerNum));
    }

    @Test
    public void roleDataDefaultsAndNonNumericPower() {
        UserInterface user = UserInterface.getInstance();
        user.callFunction("create_role", Map.of());
        LdGameInfo info = ld.lastGameInfo;
        // With no params, the server id defaults to 1, the other texts to empty strings and both
        // ints to 0.
        assertEquals(List.of("1", "", "", "", "", "", "", "", 0, 0), List.of(info.serverId, info.serverName,
                info.roleId, info.roleName, info.roleType, info.level, info.money, info.partyName, info.vipLevel,
                info.powerNum));
        // Non-numeric power text throws NumberFormatException out of callFunction.
        assertThrows(NumberFormatException.class, () -> user.callFunction("create_role", Map.of("power", "high")));
        // lastGameInfo is still the earlier object, so the failed call never reached enterGame.
        assertEquals(info, ld.lastGameInfo);
    }

    @Test
    public void exitReleasesSdkAndReports112() {
        UserInterface.getInstance().callFunction("exit");
        // exit shows the exit view, then releases the SDK, and reports 112 once.
        assertEquals(List.of("showExitView", "DoRelease"), sdkCalls());
        assertEquals(List.of(112), codes);
    }

    @Test
    public void paidOrderReports200WithTradeCodeAndFen() {
        ld.paid = true;
        pay("0.29");
        // The price 0.29 is sent as the amount 29, and a paid order reports 200 with the trade
        // code as its message.
        assertEquals(List.of("29", 200, "T1"), List.of(ld.lastPayInfo.amount, codes.get(0), msg));
    }

    @Test
    public void unpaidCancelAndNonNumericPrice() {
        // Billing answers unpaid by default, which reports 201; the SDK's cancel then reports 202.
        pay("6");
        ((PayCallback) PaymentInterface.getInstance()).payCancel();
        assertEquals(List.of(201, 202), codes);
        ld.lastPayInfo = null;
        assertThrows(NumberFormatException.class, () -> pay("six"));
        // lastPayInfo stays null, so the bad price threw before showChargeView was called.
        assertNull(ld.lastPayInfo);
    }
}

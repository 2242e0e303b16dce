/*
 * Turns a game's payment request map into a charge request for the LdSdkManger charge view, and
 * passes the SDK's result to the listener saved in thirdPay. thirdPay stores the listener and
 * order id in inherited fields before it opens the view. The three PayCallback methods later read
 * those fields, so thirdPay must run before any result arrives.
 */
package com.calnelor.platform.executor;

import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.PayCallback;
import com.calnelor.platform.PaymentInterface;
import com.calnelor.platform.PlatformSdkListener;
import com.calnelor.platform.common.SystemUtils;

import java.util.Map;

public class PaymentExecutor extends PaymentInterface implements PayCallback {
    @Override
    public String parseObject(String json) {
        return null;
    }

    @Override
    public void thirdPay(Map<String, String> params, PlatformSdkListener listener) {
        mListener = listener;
        // trade_code is sent to the SDK as the order id and is also kept so paySuccess can report
        // it.
        mOrderId = params.get("trade_code");
        String money = params.get("product_price");
        String productName = params.get("product_name");
        String roleId = params.get("role_id");
        String roleName = params.get("role_name");
        String serverId = params.get("server_id");
        // 金额由元转换为分
        // Round rather than truncate: 0.29 * 100 gives 28.999999999999996, which must become 29. A
        // null or non-numeric price throws before the charge view opens.
        money = "" + Math.round(Double.valueOf(money) * 100.0);
        SystemUtils.showAllLog("支付金额:" + money);
        LdPayInfo payInfo = new LdPayInfo();
        payInfo.orderId = mOrderId;
        payInfo.amount = money;
        payInfo.roleId = roleId;
        payInfo.roleName = roleName;
        // The product id is always the fixed string "12" whatever params hold; the product name
        // doubles as the description, and the server id fills both server fields.
        payInfo.productId = "12";
        payInfo.productName = productName;
        payInfo.serverId = serverId;
        payInfo.serverName = serverId;
        payInfo.productDesc = productName;
        LdSdkManger.getInstance().showChargeView(mActivity, payInfo, this);
    }

    @Override
    public void paySuccess(String orderId, String amount, String productId) {
        // Reports code 200 with the order id saved by thirdPay; the three values the SDK passes in
        // are not used.
        mListener.onCallBack(200, mOrderId);
    }

    @Override
    public void payFail(String msg) {
        // The SDK's message is not forwarded: the listener always gets code 201 with a fixed text.
        mListener.onCallBack(201, "支付失败");
    }

    @Override
    public void payCancel() {
        mListener.onCallBack(202, "取消支付");
    }
}

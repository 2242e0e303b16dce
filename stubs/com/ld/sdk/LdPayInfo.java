// Stand-in for the channel SDK.
package com.ld.sdk;

public class LdPayInfo {
    public String orderId;
    public String amount;
    public String roleId;
    public String roleName;
    public String productId;
    public String productName;
    public String serverId;
    public String serverName;
    public String productDesc;
}

// Stand-in for the WeChat share SDK (not served by Maven Central); see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    /** True when WeChat took the request. */
    boolean sendReq(SendMessageToWX.Req req);
}

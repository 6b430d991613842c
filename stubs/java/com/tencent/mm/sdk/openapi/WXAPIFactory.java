// Stand-in for the WeChat share SDK (not served by Maven Central). The SDK hands a request to the
// WeChat app on the phone; the host here has no WeChat app, so every request is refused, as the SDK
// does when WeChat is not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i("WXAPI", "WeChat is not installed: " + req.transaction + " scene " + req.scene
                        + " " + req.message.mediaObject.webpageUrl);
                return false;
            }
        };
    }
}

// Stand-in for the WeChat share SDK (not served by Maven Central).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}

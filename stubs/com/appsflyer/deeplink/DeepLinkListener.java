// Part of the AppsFlyer stand-in (see com.appsflyer.AppsFlyerLib): the deep-link callback the app implements.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}

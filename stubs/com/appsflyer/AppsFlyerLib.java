// A stand-in for the AppsFlyer attribution SDK; not the vendor's code. The served SDK loads its event and
// attribution engine at run time from an encrypted payload that only Android's runtime can load, so its
// first event kills a JVM host. There is no attribution server here: no conversion data or deep link ever
// arrives, and each event is answered with an error. Holds only the members the app calls.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
    }

    public void setDebugLog(boolean debug) {
    }

    public void setCustomerUserId(String id) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        logEvent(context, eventName, values, null);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {
        if (listener == null) return;
        if (!started || devKey == null) listener.onError(41, "SDK not started");
        else listener.onError(40, "no attribution server on this device");
    }
}

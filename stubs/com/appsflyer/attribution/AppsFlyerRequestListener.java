// Part of the AppsFlyer stand-in (see com.appsflyer.AppsFlyerLib): what an event's send reports.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}

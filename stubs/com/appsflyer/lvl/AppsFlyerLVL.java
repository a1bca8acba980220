// A stand-in for AppsFlyer's optional licence-verification (LVL) library, which no served artifact holds;
// not the vendor's code. AppsFlyer's SDK calls checkLicense at start; there is no licence server here,
// so the check always refuses: the listener gets a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}

package com.fendavo

import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk

/**
 * The application Robolectric runs the tests in (it picks Test + the manifest's class name). Robolectric
 * creates no manifest providers before Application.onCreate, so this does what WorkManager's and
 * Facebook's init providers would (Facebook's background work is not run: no test reaches its servers)
 * and gives the device the ANDROID_ID a real one has, then runs FendaVoApp's own onCreate.
 */
class TestFendaVoApp : FendaVoApp() {
    override fun onCreate() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        FacebookSdk.setExecutor {}
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}

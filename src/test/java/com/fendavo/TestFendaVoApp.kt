package com.fendavo

import android.content.ComponentName
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric runs the tests in (it picks Test + the manifest's class name). Robolectric
 * creates no manifest providers, so this does what WorkManager's, Facebook's, Firebase's and
 * Compose resources' providers would (with the Firebase components the merged manifest would list;
 * Facebook's background work is not run: no test reaches its servers)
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
        val registrars = Bundle()
        listOf("FirebaseCommonKtxRegistrar", "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar",
            "installations.FirebaseInstallationsRegistrar", "datatransport.TransportRegistrar").forEach {
            registrars.putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar")
        }
        shadowOf(packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = this@TestFendaVoApp.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = registrars
        })
        // Tests collect no crash data: Crashlytics then waits for consent instead of reaching its servers.
        getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit()
            .putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        FirebaseApp.initializeApp(this)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "$packageName.resources.AndroidContextProvider")
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Robolectric keeps a process's statics between tests; FendaVoApp starts Koin once per process.
        stopKoin()
        super.onCreate()
    }
}

/*
 * Starts Koin once for the process with the given Android context, and loads one platform module
 * together with commonAppModule. Each binding is a single, so it is built on its first request and
 * then shared. Three analytics clients share the AnalyticsClient type and are told apart only by
 * qualifiers, and AnalyticsLogger pulls all three in by those qualifiers. Call init only once,
 * since startKoin throws if Koin is already running.
 */
package com.fendavo.di

import android.app.Application
import android.content.Context
import com.fendavo.core.analytics.AnalyticsClient
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.analytics.client.appsFlyer.AppsFlyerAnalyticsClient
import com.fendavo.core.analytics.client.firebase.FirebaseAnalyticsClient
import com.fendavo.core.analytics.client.moengage.MoEngageAnalyticsClient
import com.fendavo.core.arch.util.deeplink.DeepLinkNavigationHelper
import com.fendavo.core.remoteConfig.client.RemoteConfigClient
import com.fendavo.core.remoteConfig.client.firebase.FirebaseRemoteConfigClient
import com.fendavo.util.media.ImageSaver
import com.fendavo.util.media.ImageSaverAndroid
import com.fendavo.util.urlOpener.AndroidUrlOpener
import com.fendavo.util.urlOpener.UrlOpener
import com.fendavo.widgets.KMMDownloadManager
import com.evdaren.core.utils.ShareChooser
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class KoinInitializer(private val context: Context) {
    fun init() {
        startKoin {
            // The AnalyticsClient bindings below resolve Context, and the MoEngage one resolves
            // Application, both from this call. Pass an Application so that both can be resolved.
            androidContext(context)
            modules(
                module {
                    single<UrlOpener> { AndroidUrlOpener(get<Context>()) }
                    single<DeepLinkNavigationHelper> { DeepLinkNavigationHelper() }
                    single<ShareChooser> { ShareChooser() }
                    // This fully qualified type is separate from the imported ShareChooser, so
                    // both get their own binding.
                    single<com.fendavo.util.shareChooser.ShareChooser> { com.fendavo.util.shareChooser.ShareChooser() }
                    single<ImageSaver> { ImageSaverAndroid(get<Context>()) }
                    single<KMMDownloadManager> { KMMDownloadManager(get<Context>()) }

                    // Without distinct qualifiers these three definitions would collide as one
                    // AnalyticsClient binding.
                    single<AnalyticsClient>(FirebaseQualifier) {
                        FirebaseAnalyticsClient(get<Context>())
                    }

                    single<AnalyticsClient>(AppsFlyerQualifier) {
                        AppsFlyerAnalyticsClient(get<Context>())
                    }

                    single<AnalyticsClient>(MoEngageQualifier) {
                        MoEngageAnalyticsClient(get<Application>())
                    }

                    single<AnalyticsLogger> {
                        // The clients are passed in the order Firebase, AppsFlyer, MoEngage.
                        // Building the logger creates all three.
                        AnalyticsLogger(
                            listOf<AnalyticsClient>(
                                get(FirebaseQualifier),
                                get(AppsFlyerQualifier),
                                get(MoEngageQualifier)
                            )
                        )
                    }

                    single<RemoteConfigClient> {
                        FirebaseRemoteConfigClient()
                    }
                } + commonAppModule
            )
        }
    }
}

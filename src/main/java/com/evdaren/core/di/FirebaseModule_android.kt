/*
 * Registers the Firebase messaging, remote config, analytics and token-posting services as Koin
 * singletons, each created on first request and then shared. The analytics logger and token use
 * case resolve AppSession and AppCommonRemoteDataSource from the same container, so those must be
 * registered in a loaded module.
 */
package com.evdaren.core.di

import com.evdaren.core.analytics.AnalyticsLogger
import com.evdaren.core.firebase.FirebaseRemoteConfigAndroidImp
import com.evdaren.core.firebase.PostFCMTokenUseCase
import com.evdaren.core.firebase.fcm.FirebaseMessagingAndroidImpl
import com.evdaren.core.firebase.fcm.PwFirebaseMessaging
import com.evdaren.core.firebase.fcm.PwFirebaseMessingDriver
import com.evdaren.core.firebase.remoteConfig.RemoteConfigInterface
import com.evdaren.core.remote.common.AppCommonRemoteDataSource
import com.evdaren.core.session.AppSession
import org.koin.dsl.module

fun firebaseModule() = module {
    single<PwFirebaseMessaging> {
        FirebaseMessagingAndroidImpl()
    }
    single<PwFirebaseMessingDriver> {
        PwFirebaseMessingDriver()
    }

    single<RemoteConfigInterface> {
        FirebaseRemoteConfigAndroidImp()
    }

    // If no AppSession is registered, Koin throws when this logger is first requested, not at
    // startup.
    single<AnalyticsLogger> { (AnalyticsLogger(get<AppSession>())) }
    single<PostFCMTokenUseCase> { (PostFCMTokenUseCase(get<AppCommonRemoteDataSource>())) }
}

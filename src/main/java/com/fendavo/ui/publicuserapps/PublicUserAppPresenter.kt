/*
 * Re-exposes UserAppsPublishedViewModel's loading state, app list and open events under other
 * names. Each list result is wrapped in a UserAppsState holding its data. Each open event becomes
 * an Event carrying only the app id. fetchUserApps and logBackPressed pass straight through to the
 * inherited showUserApps and logScreenExit.
 */
package com.fendavo.ui.publicuserapps

import analytics.EventLogger
import androidx.lifecycle.map
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.common.App
import viewmodels.UserAppsPublishedViewModel

/** The other version's names for a user's published apps, loaded as UserAppsPublishedViewModel loads them. */
class PublicUserAppPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    appStoreRepository: AppRepository
) : UserAppsPublishedViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, appStoreRepository) {

    /** One user's published apps, as loaded. */
    class UserAppsState(private val apps: List<App>?) {
        fun getData(): List<App>? = apps
    }

    /**
     * A getter, so it reads isLoading on every access instead of once at construction.
     */
    val loading get() = isLoading
    /**
     * The lifecycle map runs only while userApps is observed, once for each new value of appList.
     */
    val userApps = appList.map { UserAppsState(it.data) }
    val appDetailsEvent = appOpenEvent.map { Event(it.appId) }

    fun fetchUserApps(userId: String) = showUserApps(userId)

    fun logBackPressed(screenName: String) = logScreenExit(screenName)
}

package app.viewmodel2

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class MainViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository = appMetricRepository
){

    /**
     * The companion object has no members; loadInitialData below also does nothing.
     */
    companion object {
    }

    override fun loadInitialData() {
    }

    /**
     * This only reports the opted status to the tracker. Nothing here stores the flag, so callers
     * must keep it themselves.
     */
    fun setEnabled(enabled: Boolean) {
        tracker.logAudioAssistantOptedStatus(enabled)
    }
}

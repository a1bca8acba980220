/*
 * Holds the close signal for concept rows: requestClose writes a success resource into closeEvent,
 * and ConceptViewHolder observes it to run its click listener. No initial data is loaded.
 */
package app.ui.concepts

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import analytics.EventLogger

class ConceptViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository
) {

    private val closeEvent = MutableLiveData<Resource>()

    override fun loadInitialData() {

    }

    /**
     * Returns the mutable LiveData itself, so any caller can also write to it, not only
     * requestClose.
     */
    fun getCloseEvent(): MutableLiveData<Resource> {
        return closeEvent
    }

    /**
     * index is not used. Every call posts Resource.success(true). LiveData's value setter must run on the
     * main thread.
     */
    fun requestClose(index: Int) {
        // Setting value dispatches at once to active observers.
        closeEvent.value = Resource.success(true)
    }
}

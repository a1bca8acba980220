package storyviewmodels

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * Shared by a story screen and its story fragments: which story is current, and the requests to
 * move to the next or previous one.
 */
class SharedStoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val advanceEvent = MutableLiveData<Boolean>()
    val previousEvent = MutableLiveData<Boolean>()
    val position = MutableLiveData<Int?>()

    override fun loadInitialData() {}

    fun setCurrentStoryIndex(index: Int) {
        position.value = index
    }

    /** The current story has shown its last page: move to the next story. */
    fun showLoading() {
        advanceEvent.value = true
    }

    /** The current story was tapped back on its first page: move to the previous story. */
    fun showError() {
        previousEvent.value = true
    }
}

/*
 * Holds a single finished flag for the quiz flow. It stays unset until markFinished sets it to
 * true, and nothing here sets it back. loadInitialData does nothing, so creating this view model
 * makes no calls.
 */
package app.quiz3

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class QuizStateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val finished = MutableLiveData<Boolean>()

    override fun loadInitialData() {
    }

    fun markFinished(){
        finished.value = true
    }
}

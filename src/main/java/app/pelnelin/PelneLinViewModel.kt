/*
 * Holds the project for one list row and turns a selection request into an Event on
 * selectionEvent, which the row's holder observes.
 */
package app.pelnelin

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Project

class PelneLinViewModel (networkHelper: NetworkHelper,
                               tracker: EventLogger,
                               userRepository: UserRepository,
                               remoteConfigRepository: AppConfig,
                               appMetricRepository: AppMetricsRepository) : LiveDataViewModel
(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectionEvent = MutableLiveData<Event<*>>()

    override fun loadInitialData() {
    }

    fun selectProject(activeItem: Int) {
        // This reads the project currently held in liveData. If none has been set yet, nothing is
        // posted.
        val project = liveData.value as Project?
        project?.let {
            // postValue delivers the value on the main thread later, so observers receive it
            // asynchronously.
            selectionEvent.postValue(Event(it))
        }

    }
}

/*
 * Holds the selection signal for the skills list: selectSkill posts Event(true) to selectionEvent,
 * which each SkillViewHolder observes.
 */
package skills

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event

class SkillsViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger,
    userRepository: UserRepository, remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    val selectionEvent = MutableLiveData<Event<Boolean>>()

    override fun loadInitialData() {

    }

    fun selectSkill(position: Int) {
        // Assigning value calls LiveData.setValue, so this must run on the main thread, as the
        // click path here does.
        selectionEvent.value = Event(true)
    }
}

/*
 * Holds a single Topic in the inherited liveData and republishes it on each toggle.
 * loadInitialData does nothing, so the topic has to be placed in liveData from elsewhere.
 */
package app.lessons.ui

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Topic

class TopicViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository, appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    val selectedTopic: MutableLiveData<Topic?> = MutableLiveData()

    override fun loadInitialData() {
    }

    /**
     * Flips isExpanded in place unless isToggleLocked is set. It then assigns the same object to
     * both LiveData fields, because changing a field alone notifies no observer. If liveData is
     * empty, both fields receive null.
     */
    fun toggleTopicExpanded(position: Int) {
        (liveData.value as Topic?).also {
            // A topic with a locked toggle keeps its expanded state
            it?.let {
                if (!it.isToggleLocked) {
                    it.isExpanded = !it.isExpanded
                }
            }
        }.let {
            liveData.value = it
            selectedTopic.value = it
        }
    }
}

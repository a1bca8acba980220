/*
 * Holds one concept preview in liveData and republishes it on selectedPreview when a tap asks for
 * it.
 */
package app.concept

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import analytics.EventLogger

class ConceptPreviewViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * Set only by selectCurrentPreview, each time with a new Event wrapping the preview.
     * ConceptItemViewHolder observes it and reads the preview back from its data.
     */
    val selectedPreview: MutableLiveData<Event<*>> = MutableLiveData<Event<*>>()

    override fun loadInitialData() {
    }

    /**
     * Emits whatever preview liveData currently holds, wrapped in Event. While liveData has no
     * value, nothing is emitted.
     */
    fun selectCurrentPreview(concept: Int) {
        liveData.value?.let {
            selectedPreview.value = Event(
                data = it
            )
        }
    }


}

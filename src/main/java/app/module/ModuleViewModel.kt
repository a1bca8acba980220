package app.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.home.model.ModuleData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event

internal class ModuleViewModel(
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
     * Title of the current module.
     */
    val moduleTitle: LiveData<String?> = liveData.map { (it as ModuleData).module?.title }

    /**
     * Subtitle of the current module.
     */
    val moduleSubtitle: LiveData<String?> = liveData.map { (it as ModuleData).module?.title }


    /**
     * Emits the current item when its detail should be opened.
     */
    val detailEvents = MutableLiveData<Event<ModuleData>>()

    /**
     * Emits the current item when its preview should be opened.
     */
    val previewEvents = MutableLiveData<Event<ModuleData>>()

    override fun loadInitialData() {}
    /**
     * Toggles the expanded state of the current item and re-emits it.
     */
    fun togglePublished(position: Int) {
        // The item is changed in place, so setting the value again is what notifies observers.
        // Position is not used. With no current value, null is set again.
        liveData.value = liveData.value?.also {
            (it as ModuleData).isExpanded = !it.isExpanded
        }

    }

    /**
     * Emits a preview event for the current item, if there is one.
     */
    fun openPreview(position: Int) {
        // Nothing is emitted when there is no current item. Position is not used.
        liveData.value?.let { previewEvents.value = Event(it as ModuleData) }

    }

    /**
     * Emits a detail event for the current item, if there is one.
     */
    fun openDetail(position: Int) {
        liveData.value?.let {
            detailEvents.run {
                value = Event(it as ModuleData)
            }
        }
    }
}

/*
 * Holds dashboard screen state on top of LiveDataViewModel. It exposes the base liveData as
 * OtherAppsDataHolder and posts a navigation Event or an enabled flag when the selection callbacks
 * fire. loadInitialData is empty, so nothing is loaded here.
 */
package home

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import app.home.model.OtherAppsDataHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

class DashboardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    override fun loadInitialData() {
    }

    val enabledState = MutableLiveData<Boolean>()

    val navigationState = MutableLiveData<Event<Any>>()

    /**
     * The map is lazy: the cast runs for each value that liveData emits while the result is
     * observed.
     */
    fun getOtherAppsData(): LiveData<OtherAppsDataHolder> = liveData.map { it as OtherAppsDataHolder }

    fun getDataList(): List<String> {
        // toMutableList makes a new list, so changes a caller makes through a cast do not reach
        // the repository's list.
        return remoteConfigRepository.getEvdeNexPriorityList().toMutableList()
    }

    /**
     * index is not read; nothing is posted when liveData holds null.
     */
    fun onCourseSelected(index: Int) {
        liveData.value?.apply {
            // The Event carries the whole current liveData value, not an item chosen by position.
            navigationState.value = Event(this)
        }
    }

    /**
     * Only ever posts true, and only when liveData holds a value; index is not read.
     */
    fun onCheckEnabled(index: Int) {
        liveData.value?.apply {
                enabledState.value = true
        }
    }
}

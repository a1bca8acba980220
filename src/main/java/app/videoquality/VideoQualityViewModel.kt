/*
 * Backs a video quality row: selectQuality republishes the VideoQuality held in liveData on
 * selectedItem, which the row observes so it can report the choice.
 */
package app.videoquality

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.home.model.VideoQuality
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class VideoQualityViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
    ) {
    override fun loadInitialData() {
    }

    /**
     * setValue emits even when the same item is set again, so tapping a row twice notifies the
     * listener twice. It must be called on the main thread, which holds for calls coming from the
     * click listener.
     */
    val selectedItem = MutableLiveData<VideoQuality>()

    // Emits the current item as selected; the position is not used.
    fun selectQuality(position: Int) {
        (liveData.value as VideoQuality?)?.let {
            // Nothing is emitted while liveData holds no value.
            selectedItem.value = it
        }
    }
}

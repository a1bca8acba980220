/*
 * View model that publishes a bitmap to observers together with share texts. The texts are read
 * from remote config each time `postBitmap` is called.
 */
package image.viewmodel

import analytics.EventLogger
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.home.model.BitmapState
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class ImageViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    companion object {
        const val MAX_SELECTION = 8
    }

    val bitmapData = MutableLiveData<BitmapState>()
    override fun loadInitialData() {

    }

    fun postBitmap(bitmap: Bitmap) {
        // Uses `LiveData.setValue`, so it must be called on the main thread. The message and
        // description are fetched at call time, so they reflect the remote config values current
        // then.
        bitmapData.value = BitmapState(message = remoteConfigRepository.genericRewindShareText,
            description = remoteConfigRepository.metadataDescriptionShareText,
            bitmap)
    }
}

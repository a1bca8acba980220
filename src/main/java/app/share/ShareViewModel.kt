/*
 * Holds the share dialog's state as LiveData. loadShareMedia fetches media from ShareRepository
 * and publishes it through shareMediaState, or sets finishedState on failure. postShareBitmap
 * wraps the downloaded bitmap into DeeplinkShareMetaData for bitmapState.
 */
package app.share

import analytics.EventLogger
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.DeeplinkShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.ShareMediaData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ShareViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val shareRepository: ShareRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val loadingState = MutableLiveData<Boolean>()
    val finishedState = MutableLiveData<Boolean>()
    val shareMediaState = MutableLiveData<ShareMediaData>()
    val bitmapState = MutableLiveData<DeeplinkShareMetaData>()

    companion object {}

    override fun loadInitialData() {

    }

    fun loadShareMedia(category: String, res: String) {
        // When this check returns false, nothing is launched and none of the states change.
        if (checkNetworkWithMessage()) {
            loadingState.value = true
            viewModelScope.launch {
                shareRepository.fetchShareMedia(category = category, res = res)
                    .catch {
                        handleNetworkError(it)
                        loadingState.value = false
                        finishedState.value = true
                    }
                    .collect {
                        loadingState.value = false
                        shareMediaState.value = it
                    }
            }
        }
    }
    fun postShareBitmap(title: String, bitmap: Bitmap, whatsAppShare: Boolean) {
        // The caller's filled share text becomes the title, while the description always comes
        // from remote config.
        bitmapState.value = DeeplinkShareMetaData(
            title = title,
            description = remoteConfigRepository.getMetadataDescriptionShareText(),
            bitmap = bitmap,
            isWhatsAppShare = whatsAppShare

        )
    }
}

/*
 * Holds the share payload for CertificateStoryFragment. postBitmap pairs a bitmap with two share
 * texts from remoteConfigRepository into DeeplinkShareMetaData and posts it to the LiveData the
 * fragment observes.
 */
package certificate.story

import androidx.lifecycle.MutableLiveData
import android.graphics.Bitmap
import app.base.BaseViewModel
import app.home.model.DeeplinkShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger

class CertificateStoryViewModel (
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
   /**
    * Backing field; bitmapLiveData returns this same instance.
    */
   private val _bitmapLiveData: MutableLiveData<DeeplinkShareMetaData> = MutableLiveData()

    /**
     * Left empty, so nothing is loaded when the screen starts.
     */
    override fun loadInitialData() {

    }

    val bitmapLiveData: MutableLiveData<DeeplinkShareMetaData>
      get() = _bitmapLiveData

    fun postBitmap(bitmap: Bitmap) {
        // postValue may be called off the main thread, as the fragment's collector does; if
        // several values are posted before dispatch, only the last is delivered.
        _bitmapLiveData.postValue(
            DeeplinkShareMetaData(
                remoteConfigRepository.getOwnCourseCertificateShareText(),
                remoteConfigRepository.getMetadataDescriptionShareText(),
                bitmap
            )
        )
    }
}

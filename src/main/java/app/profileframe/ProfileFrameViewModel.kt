/*
 * Supplies share data and analytics for the profile frame sheet. publishFrame bundles the frame
 * id, bitmap and WhatsApp flag with the two share texts read from remoteConfigRepository into one
 * ProfileFrameShareMetaData and sets it on frameResult, which the dialog observes.
 * trackShareOption forwards the chosen option's label to the event logger.
 */
package app.profileframe

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.home.model.ProfileFrameShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.UserRepository
import analytics.EventLogger
import app.remote.repository.AppMetricsRepository

class ProfileFrameViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger,
    userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    val frameResult = MutableLiveData<ProfileFrameShareMetaData>()

    override fun loadInitialData() {

    }

    fun publishFrame(frameId: String, bitmap: Bitmap, whatsAppShare: Boolean) {

        // Assigning value must happen on the main thread and notifies active observers at once.
        frameResult.value = ProfileFrameShareMetaData(
            frameId,
            remoteConfigRepository.getGenericProfileFrameShareText(),
            remoteConfigRepository.getMetadataDescriptionShareText(),
            bitmap,whatsAppShare
        )
    }

    fun trackShareOption(option: String) {
        tracker.logProfileOptionsBsClick(option)
    }

    companion object
}

/*
 * Holds the view model behind the image picker dialog, and its only work is sending the camera or
 * gallery tap to the tracker. It loads no data.
 */
package app.imagepicker

import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import javax.inject.Inject

class ImagePickerViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository,remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {

    }

    fun openCamera() {
        // This is called after the shared choice has been published and the dialog dismissed, so
        // the event is logged last.
        tracker.logImagePickerCameraClick()
    }

    fun openGallery() {
        tracker.logImagePickerGalleryClick()
    }
}

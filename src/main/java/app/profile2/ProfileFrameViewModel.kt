/*
 * Holds the profile-frame screen's state as LiveData for a view to observe: the current user
 * wrapped as a success Resource, the profile picture URL, a loading flag, a one-shot navigation
 * event and share metadata. Only updateFrame starts a coroutine. It checks the network first, then
 * sets the loading flag, collects the repository's update flow, saves the result and fires
 * navigation. Share metadata combines the caller's frame id and bitmap with two texts read from
 * remote config.
 */
package app.profile2

import analytics.EventLogger as Tracker
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.AppUser
import app.home.model.ProfileFrameShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProfileFrameViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object

    val selectedFrame = MutableLiveData<Resource>()

    val isLoading = MutableLiveData<Boolean>()

    val frameUrl = MutableLiveData<String?>()

    val navigationEvent = MutableLiveData<Event<*>>()

    val shareEvent = MutableLiveData<ProfileFrameShareMetaData>()

    override fun loadInitialData() {
        // The user is wrapped as success as it stands; no loading or error state is posted here.
        selectedFrame.value = Resource.success(userRepository.user)
    }

    fun refreshFrameUrl() {
        frameUrl.value = userRepository.user?.profilePicUrl
    }

    fun postShareFrame(frameId: String, bitmap: Bitmap, whatsAppShare: Boolean) {
        shareEvent.value = ProfileFrameShareMetaData(
            frameId,
            remoteConfigRepository.getGenericProfileFrameShareText(),
            remoteConfigRepository.getMetadataDescriptionShareText(),
            bitmap,
            whatsAppShare
        )
    }

    fun retryDownload() {
        // Only logs the apply-frame click; no request is started.
        tracker.logApplyFrameClick()
    }

    fun updateFrame(frameId: String) {
        // When the check fails nothing is posted and isLoading keeps its previous value.
        if (checkNetworkWithMessage()) {
            isLoading.value = true
            viewModelScope.launch {
                userRepository.updateProfile(frame = frameId)
                    .catch {
                        // Errors go to the base class handler; the flag is cleared too, so the
                        // spinner cannot stay on after a failed update.
                        handleNetworkError(it)
                        isLoading.value = false
                    }.collect {
                        isLoading.value = false
                        userRepository.saveProfileUpdate(it)
                        // A fresh Event wraps an empty map on each collected value, so observers
                        // get one navigation per successful update.
                        navigationEvent.value = Event(emptyMap<String, Any>())
                    }
            }
        }
    }
}

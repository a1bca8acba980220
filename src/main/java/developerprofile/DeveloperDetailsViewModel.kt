/*
 * Submits the user's name, gender and date of birth as a profile update, reporting progress
 * through isLoading and isSuccess. Nothing runs when the network check fails. Otherwise the update
 * flow is collected in viewModelScope, each result is stored with saveProfileUpdate, and only then
 * is isSuccess set. Errors clear isLoading and go to handleNetworkError, so isSuccess is never set
 * to false here.
 */
package developerprofile

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DeveloperDetailsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val isLoading = MutableLiveData<Boolean>()
    val isSuccess = MutableLiveData<Boolean>()

    /**
     * No data loads when the screen starts.
     */
    override fun loadInitialData() {

    }

    fun submitInfo(fullName: String, gender: String, dateOfBirth: String) {
        if (checkNetworkWithMessage()) {
            isLoading.value = true
            viewModelScope.launch {
                userRepository.updateProfile(name = fullName, gender = gender, dob = dateOfBirth)
                    .catch {
                        isLoading.value = false
                        handleNetworkError(it)
                    }.collect {
                        // The returned profile is saved before the flags change.
                        userRepository.saveProfileUpdate(it)
                        isLoading.value = false
                        isSuccess.value = true
                    }
            }
        }
    }

    /**
     * Only ends page tracking for screenName; no payment data is fetched.
     */
    fun getPaymentInfo(screenName: String) {
        endPageTracking(screenName)
    }
}

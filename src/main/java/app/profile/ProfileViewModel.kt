/*
 * Sends a profile edit to the user repository and reports its progress through two LiveData
 * holders. updateProfile runs only after the network check passes, sets loading and converts the
 * gender through ViewHelper before the request. On a reply it saves the result locally before
 * setting updateSuccess. On failure it reports the error and clears loading, leaving updateSuccess
 * unchanged.
 */
package app.profile

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.ViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProfileViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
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

    private val loading = MutableLiveData<Boolean>()
    private val updateSuccess = MutableLiveData<Boolean>()

    override fun loadInitialData() {

    }

    /**
     * Returns the private holder itself, typed as mutable, so callers can write it as well as
     * observe it.
     */
    val getUpdateSuccess: MutableLiveData<Boolean>
        get() = updateSuccess

    val getLoading: MutableLiveData<Boolean>
        get() = loading

    fun updateProfile(name: String, gender: String, dob: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true

                // Only name, gender and date of birth are sent; every other field keeps its default
                userRepository.updateProfile(name, gender = ViewHelper.genderToApi(gender), dob = dob)
                    .catch {
                        handleNetworkError(it)

                        loading.value = false
                    }.collect {
                        // Saved before updateSuccess is set, so an observer reacting to success
                        // finds the stored profile already updated.
                        userRepository.saveProfileUpdate(it)

                        loading.value = false
                        updateSuccess.value = true
                    }
            }
        }
    }

    companion object
}

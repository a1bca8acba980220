/*
 * Drives the login screen: initial load requests the available login services and picks the
 * carousel items for the user's country code, publishing both through LiveData. termsStateEvent is
 * set to true before the remote fetch and set back to false whether the fetch emits or fails. With
 * no network, or on a fetch error, observers get a LoginServices built from
 * Account.defaultServices() instead. The remaining methods read flags and video data from remote
 * config or pass user actions to the tracker.
 */
package app.login

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.Account
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.model.LoginCarousel
import com.fendavo.data.remote.response.LoginServices
import com.fendavo.data.remote.response.VideoAccessData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val loginRepository: AuthRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    val loginServicesEvent = MutableLiveData<Event<LoginServices>>()
    val carouselItems = MutableLiveData<List<LoginCarousel>?>()
    val termsStateEvent = MutableLiveData<Event<Boolean>>()


    companion object {}

    /**
     * Requests login services first, then fills the carousel synchronously from config.
     */
    override fun loadInitialData() {
        onLoginClicked()
        loadCarousel()
    }

    /**
     * Only the exact string "hi" selects the Hindi chapter data; any other value, including an
     * empty string, gets the English data.
     */
    fun getVideoAccessData(videoLang: String): VideoAccessData? {
        return if (videoLang == "hi") {
            remoteConfigRepository.getChapterT1C1L1Hi()
        } else {
            remoteConfigRepository.getChapterT1C1L1En()
        }
    }

    private fun loadCarousel() {
        // Any country code other than "hi" gets the en list; if the config has no carousel data,
        // carouselItems is set to null.
        if (userRepository.getCountryCode() == "hi") {
            carouselItems.value = remoteConfigRepository.getLoginCarouselData()?.hi
        } else {
            carouselItems.value = remoteConfigRepository.getLoginCarouselData()?.en
        }
    }

    fun onLoginClicked() {
        if (isNetworkAvailable()) {
            // This is set on the calling thread before the coroutine starts, so observers see it
            // before any result arrives.
            termsStateEvent.value = Event(true)

            viewModelScope.launch {
                loginRepository.getLoginServices()
                    .catch { ex ->
                        termsStateEvent.value = Event(false)
                        // Fallback to default login services
                        loginServicesEvent.value = Event(LoginServices(Account.defaultServices()))
                        // The fallback services are published before the error is handled, so the
                        // screen still gets a service list when the fetch fails.
                        handleNetworkError(ex)
                    }
                    .collect { data ->
                        termsStateEvent.value = Event(false)
                        // Each emission from the flow clears the terms state and publishes a new
                        // Event, so a flow that emits twice publishes twice.
                        loginServicesEvent.value = Event(data)
                    }
            }
        } else {
            // Offline — use default login services
            loginServicesEvent.value = Event(LoginServices(Account.defaultServices()))
        }
    }

    fun setLanguage(language: String) {
        tracker.logLoginAgreeAndContinue(language)
    }

    fun onPrivacyPolicyClicked() {
        tracker.logLoginPrivacyPolicyClick()
    }

    fun onTermsClicked() {
        tracker.logLoginTermsClick()
    }

    fun shouldCacheVideos(): Boolean {
        return remoteConfigRepository.getIsVideoCacheEnabled()
    }

}

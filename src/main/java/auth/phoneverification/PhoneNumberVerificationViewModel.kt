/*
 * Backs a phone-number login screen. It checks a typed country code against local region files,
 * publishes the full region list, and forwards many UI actions to the event tracker.
 * loginWithTruecaller sends a signed payload and raises a loading flag. It maps HTTP failures onto
 * separate error LiveData. On success it stores the session and emits a navigation Event toward
 * onboarding or the main screen. A successful login then starts two GlobalScope jobs for
 * push-token and profile follow-up, which are not tied to this view model's lifetime.
 */
package auth.phoneverification

import analytics.EventLogger
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.mapping.LoginMapper
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.LocalFilesRepository
import app.remote.repository.UserRepository
import app.util.CrashReporter
import app.util.Resource
import app.util.Event
import com.fendavo.R
import com.fendavo.data.model.Region
import app.home.model.AppUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import logging.Logger
import retrofit2.HttpException

/**
 * Only the region-file and auth repositories are kept as this class's own properties; tracker,
 * userRepository and remoteConfigRepository used below come from BaseViewModel.
 */
class PhoneNumberVerificationViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val countryCodeRepository: LocalFilesRepository,
    private val loginRepository: AuthRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    companion object {
        private const val TAG = "PhoneNumberVerificationViewModel"
    }

    /**
     * Start-up work is left out here; loadAfterLogin runs after login instead.
     */
    override fun loadInitialData() {
        // do nothing
    }

    /**
     * Called only from the success path of loginWithTruecaller; the two jobs run independently and
     * in no guaranteed order.
     */
    private fun loadAfterLogin() {
        loadUserProfile()
        loadWhatsappOptedStatus()
    }

    /**
     * Despite its name, this only sends the error text to the tracker; nothing is stored here.
     */
    private fun saveAuthVerifiedInfo(errorMessage: String) {
        tracker.logTruecallerLoginPhoneError(errorMessage)
    }

    fun setTruecallerUsable(isVerified: Boolean) {
        tracker.logTruecallerInstalledStatus(isVerified)
    }

    fun setWhatsappChecked(isVerified: Boolean) {
        tracker.logPhoneWhatsappOpted(isVerified)
    }

    private fun loadUserProfile() {
        // GlobalScope is not cancelled when the view model is cleared, so the registration can
        // finish after the screen has closed.
        GlobalScope.launch {
            // Registration happens only when onboarding is not marked complete and an email is
            // stored; clearTokens runs only after the registration flow emits.
            if (!userRepository.isOnboardingComplete) {
                userRepository.userEmail?.let {
                    userRepository.registerPushToken(it)
                        .catch {
                            Logger.logInfo(TAG, "registerNotification error: $it")
                        }.collect {
                            userRepository.clearTokens()
                            Logger.logInfo(TAG, "registerNotification success")
                        }
                }
            }
        }
    }

    private fun loadWhatsappOptedStatus() {
        GlobalScope.launch {
            // The profile update is sent only when push is disabled and an opted value exists; a
            // null from isWhatsappOpted skips it entirely.
            if (!userRepository.isPushEnabled()) {
                userRepository.isWhatsappOpted()?.let { isOpted ->
                    userRepository.updateProfile(whatsappOpted = isOpted)
                        .catch {
                            Logger.logInfo(TAG, "registerWhatsappOptedStatus error: $it")
                        }.collect {
                            userRepository.clearUserCache()
                            Logger.logInfo(TAG, "registerWhatsappOptedStatus success")
                        }
                }
            }
        }
    }

    /**
     * True while a login request is in flight; both the error and the success branch reset it to
     * false.
     */
    val autoLoginReady = MutableLiveData<Boolean>()
    /**
     * Both navigation events carry an empty list, so observers react only to the Event's arrival.
     */
    val mainNavigation = MutableLiveData<Event<List<Any?>>>()
    val onboardingNavigation = MutableLiveData<Event<List<Any?>>>()
    val networkError = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val genericError = MutableLiveData<Boolean>()
    val addressInfo = MutableLiveData<AppUser>()
    /**
     * Mutable backing fields are private and exposed read-only below; the lookup result and its
     * message travel on separate LiveData so each can be observed alone.
     */
    private val countryCodeResultLive = MutableLiveData<Resource>()
    private val countryCodeErrorLive = MutableLiveData<Resource>()
    private val countriesLive = MutableLiveData<List<Region>>()

    val countryLookup: LiveData<Resource> = countryCodeResultLive
    val regionCode: LiveData<Resource> = countryCodeErrorLive
    val countryList: LiveData<List<Region>> = countriesLive

    /**
     * Errors from the region files are sent to the crash reporter and leave the last list in
     * place; each emission replaces the whole list.
     */
    fun resetLoginState() {
        viewModelScope.launch {
            countryCodeRepository.observeFiles().flowOn(Dispatchers.IO).catch {
                CrashReporter.logThrowable(it)
            }.collect {
                countriesLive.value = it
            }
        }
    }

    fun saveCountryAndPhone(countryCode: String, number: String) {
        userRepository.savePhoneNumber(countryCode, number)
    }

    fun isLanguageSupported(): Boolean {
        return remoteConfigRepository.getIsShouldUseUserLangInTruecaller()
    }

    fun onScreenCreated() {
        tracker.logCjrLoginPageVisit("PhoneNumberVerificationActivity")
    }

    fun trackBackPressed(screenName: String) {
        endPageTracking(screenName)
    }

    fun trackTruecallerEvent(callback: String, info: String) {
        tracker.logTruecallerCallback(callback, info)
    }

    fun onTruecallerLoginRequested() {
        tracker.logPhoneTruecallerLoginClick()
    }

    fun isWhatsappEnabled(): Boolean {
        return remoteConfigRepository.getIsUseWhatsappOtpLogin()
    }

    /**
     * Stores the preference through setBiometricEnabled; a null argument is passed through
     * unchanged.
     */
    fun setWhatsappPreference(isVerified: Boolean?) {
        userRepository.setBiometricEnabled(isVerified)
    }

    fun getReferralTimeoutMs(): Long {
        return remoteConfigRepository.getBranchFirstReferringParamsTimeout()
    }


    /**
     * The filter runs upstream of flowOn(Dispatchers.IO), so it executes off the main thread and
     * must use postValue; collect runs on viewModelScope's main dispatcher and can set value
     * directly. A null code passes the filter. For example, "9 1" posts the space error and is
     * never looked up.
     */
    fun bindCountryCodeInput(context: Context, countryCode: StateFlow<String?>) {
        viewModelScope.launch {
            // Empty codes and codes with spaces are reported and not looked up
            countryCode.filter { keyword ->
                if (keyword != null && keyword.isEmpty()) {
                    val errorMessage = context.getString(R.string.err_msg_empty_country_code)
                    countryCodeResultLive.postValue(Resource.error(null))
                    countryCodeErrorLive.postValue(Resource.error(errorMessage))
                    false
                } else if (keyword != null && keyword.contains(" ")) {
                    val errorMessage = context.getString(R.string.err_msg_space_in_country_code)
                    countryCodeResultLive.postValue(Resource.error(null))
                    countryCodeErrorLive.postValue(Resource.error(errorMessage))
                    false
                } else {
                    true
                }
            }.transformLatest { keyword ->
                emitAll(countryCodeRepository.observeFile("+" + keyword).catch {
                    val errorMessage = context.getString(R.string.err_msg_invalid_country_code)
                    // A failed lookup ends that code's flow without emitting, so collect never
                    // sees it; only the error message is posted.
                    if (keyword != null) {
                        countryCodeResultLive.postValue(Resource.error(null))
                        countryCodeErrorLive.postValue(Resource.error(errorMessage))
                    }
                })
            }.flowOn(Dispatchers.IO).collect {
                // An empty match list means the code parsed but no region uses it.
                if (it.isEmpty()) {
                    val errorMessage = context.getString(R.string.err_msg_no_country_found_for_code)
                    countryCodeResultLive.value = Resource.error(null)
                    countryCodeErrorLive.value = Resource.error(errorMessage)
                } else {
                    countryCodeResultLive.value = Resource.success(it)
                    // An empty success string clears any message left by an earlier invalid input.
                    countryCodeErrorLive.value = Resource.success("")
                }
            }
        }
    }

    fun getUserLanguage(): String? {
        return userRepository.getCountryCode()
    }

    fun clearPhoneFields() {
        tracker.logPhoneCountryCodeClick()
    }

    fun loginWithTruecaller(
        payload: String,
        signature: String,
        signatureAlgorithm: String,
        nonce: String? = null
    ) {
        viewModelScope.launch {
            autoLoginReady.value = true
            loginRepository.loginWithTruecaller(
                payload,
                signature,
                signatureAlgorithm,
                nonce,
                userRepository.emailAddress
            ).catch { e ->
                try {
                    if (e is HttpException) {

                        // The status is null when the exception carries no response, which falls
                        // to the generic-error branch.
                        val exception = e.response()?.code()

                        when (exception) {
                            // A 401 shows the server's message text, a 500 is reported as a
                            // network error, and every other status sets the generic flag; all
                            // three are then logged.
                            401 -> {
                                message.value = e.message()
                            }

                            500 -> {
                                networkError.value = true
                            }

                            else -> {
                                genericError.value = true
                            }
                        }
                        saveAuthVerifiedInfo(e.toString())
                    } else {
                        handleNetworkError(e)
                    }

                } catch (ex: Exception) {
                    handleNetworkError(e)
                }

                autoLoginReady.value = false
            }.collect {
                autoLoginReady.value = false
                // The session is saved before addressInfo reads userRepository.user, so observers
                // receive the freshly logged-in user.
                userRepository.saveUser(LoginMapper.toUserSession(it))
                userRepository.markOnboardingComplete()
                addressInfo.value = userRepository.user

                // Only a SIGNUP response with onboarding enabled in remote config opens
                // onboarding; any other mode, or SIGNUP with the flag off, goes to the main
                // screen.
                if (it.mode == "SIGNUP" && remoteConfigRepository.getIsUseOnboarding()) {
                    onboardingNavigation.value = Event(emptyList())
                } else {
                    mainNavigation.value = Event(emptyList())
                }

                loadAfterLogin()

            }
        }
    }

    fun recordLoginMethod(mode: String) {
        tracker.logLoginMode(mode)
    }

    fun trackLoginMethod(configName: String) {
        // One call records both the config-based success event and the SDK login event.
        tracker.logLoginConfigSuccess(configName)
        tracker.logFbSdkSuccessfulLogin()
    }

}

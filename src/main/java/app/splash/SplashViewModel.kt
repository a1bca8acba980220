/*
 * Runs the splash screen's startup work. Construction counts an app open. loadInitialData
 * publishes the country code, and openDefaultScreen routes to login or main through one-shot Event
 * wrappers that the observing screen reads. initialize and collectSource start jobs in
 * GlobalScope, so these jobs are not cancelled when this view model is cleared.
 */
package app.splash

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.home.model.BranchDeepLinkMetaData
import app.network2.NetworkHelper
import app.remote.repository.AnalyticsUploader
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.request.AnalyticsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date

/**
 * Most collaborators pass straight to BaseViewModel. Only analyticsRepository is kept here, and
 * collectSource uses it to upload device info.
 */
class SplashViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val analyticsRepository: AnalyticsUploader,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    // ==================== Events ====================

    val mainEvent = MutableLiveData<Event<Map<String, Any?>>>()
    /**
     * loginEvent and mainEvent both carry an empty map. Which one fires depends only on
     * isSessionValid in openDefaultScreen.
     */
    val loginEvent = MutableLiveData<Event<Map<String, Any?>>>()
    val phoneVerificationEvent = MutableLiveData<Event<Map<String, Any?>>>()
    val pushDataEvent = MutableLiveData<String>()
    val splashState = MutableLiveData<String?>()
    val branchLinkEvent = MutableLiveData<BranchDeepLinkMetaData>()
    val permissionEvents = MutableLiveData<Any>()

    // ==================== Initialization ====================

    init {
        // This runs on every view model creation, so a recreated instance counts another open.
        appMetricRepository.incrementAppOpenCount()
    }

    override fun loadInitialData() {
        splashState.value = userRepository.getCountryCode()
    }

    fun initialize() {
        registerNotification()
        registerWhatsappOptedStatus()
    }

    fun isSourceCollected(): Boolean {
        return appMetricRepository.isDeviceInfoSent()
    }

    /**
     * A timeout of 0 or below turns off deferred-link polling.
     */
    fun shouldPollDeepLink(): Boolean = remoteConfigRepository.getBranchFirstReferringParamsTimeout() > 0

    fun trackAppOpen(source: String, action: String) {
        tracker.logAppOpenSource(source, action)
    }

    fun handleDeepLink(branchDeepLinkMetaData: BranchDeepLinkMetaData) {
        branchLinkEvent.value = branchDeepLinkMetaData
    }

    fun openDefaultScreen() {
        if (!isSessionValid()) {
            loginEvent.value = Event(mapOf())
        } else {
            mainEvent.value = Event(mapOf())
        }
    }

    fun collectSource(deviceInfoFlow: Flow<String>) {
        // flowOn(Dispatchers.IO) moves only the upstream deviceInfoFlow to IO. The map upload and
        // collect run on the launch dispatcher, which is Dispatchers.Default. catch handles errors
        // from upstream and from the upload, but not errors thrown inside collect.
        GlobalScope.launch {
            deviceInfoFlow
                .flowOn(Dispatchers.IO)
                .map { deviceInfo ->
                    analyticsRepository.uploadRequest(
                        AnalyticsRequest(
                            "DEVICE_INFO",
                            deviceInfo
                        )
                    )
                }
                .catch { cause -> Logger.logInfo(TAG, "sendDeviceInfo error: $cause") }
                .collect {
                    // This runs once for each upload that completes without throwing. A failed
                    // upload skips it, so isSourceCollected stays false and the upload can be
                    // tried again.
                    appMetricRepository.markDeviceInfoSent()
                    Logger.logInfo(TAG, "sendDeviceInfo success")
                }
        }
    }

    fun onCreated() {
        appMetricRepository.clearIsStudyExplored()
        // A value of 0 means no launch date is stored. Only the first launch writes the date, and
        // later launches leave it unchanged.
        if (appMetricRepository.getLastAppLaunchDate() == 0L) {
            appMetricRepository.updateLastAppLaunchDate(Date().time)
        }
    }

    // True for a signed-in user, whose link splash routes at once; without a session splash first
    // polls Branch for a deferred link and sends links other than phone verification to login.
    fun isDeferredDeepLinkEnabled(): Boolean = isSessionValid()

    // ==================== Background Tasks ====================

    private fun registerNotification() {
        GlobalScope.launch {
            // The push token is registered only when onboarding is incomplete, a user exists and
            // the stored email is non-null. Otherwise the job ends without doing anything.
            if (!userRepository.isOnboardingComplete) {
                userRepository.user?.let {
                    val email = userRepository.userEmail
                    if (email != null) {
                        userRepository.registerPushToken(email)
                            .catch { cause ->
                                Logger.logInfo(TAG, "registerNotification error: $cause")
                            }
                            .collect {
                                // Tokens are cleared after each value the registration flow emits.
                                // An error routed to catch leaves them in place.
                                userRepository.clearTokens()
                                Logger.logInfo(TAG, "registerNotification success")
                            }
                    }
                }
            }
        }
    }

    private fun registerWhatsappOptedStatus() {
        GlobalScope.launch {
            // Sync runs only while push is disabled and a user exists.
            if (!userRepository.isPushEnabled()) {
                userRepository.user?.let {
                    val isVerified: Boolean? = userRepository.isWhatsappOpted()
                    // Null means no stored WhatsApp choice, so the profile is not updated.
                    if (isVerified != null) {
                        userRepository.updateProfile(
                            whatsappOpted = isVerified
                        ).catch { cause ->
                                Logger.logInfo(TAG, "registerWhatsappOptedStatus error: $cause")
                            }
                            .collect {
                                // The user cache is cleared only after the profile update emits. A
                                // failed update keeps the cache.
                                userRepository.clearUserCache()
                                Logger.logInfo(TAG, "registerWhatsappOptedStatus success")
                            }
                    }
                }
            }
        }
    }

    // ==================== Constants ====================

    companion object {
        private const val TAG = "SplashViewModel"
    }
}

/*
 * Holds the shared state and helpers that every screen ViewModel builds on. It exposes LiveData
 * channels for errors, connectivity, logout, app updates and user changes, which
 * SessionAwareActivity observes, plus thin readers over UserRepository and the remote config.
 * Network failures flow through handleNetworkError, which maps a status code to one message
 * channel and may trigger logout. Daily profile sync, update checks and remote config fetches
 * start from the activity's onCreate and report back only through these LiveData fields.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.DateUtils
import app.util.LessonType
import app.util.Resource
import app.util.Event
import com.fendavo.data.model.ErrorInfo
import com.fendavo.utils.network.NetworkError
import com.google.android.gms.tasks.Task
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

abstract class BaseViewModel(
    private val networkHelper: NetworkHelper,
    protected val tracker: EventLogger,
    protected val userRepository: UserRepository,
    protected val remoteConfigRepository: AppConfig,
    protected val appMetricRepository: AppMetricsRepository
) : ViewModel() {

    /**
     * defaultErrorMessage carries string resource ids and serverErrorMessage carries server text;
     * the observing activity casts the data to match and drops any other type.
     */
    val defaultErrorMessage = MutableLiveData<Resource>()
    val serverErrorMessage = MutableLiveData<Resource>()
    val networkErrorEvent = MutableLiveData<Event<Boolean>>()
    val logoutEvent = MutableLiveData<Event<Boolean>>()
    val appUpdateEvent = MutableLiveData<Event<Boolean>>()
    /**
     * A null value makes checkAndSyncDate start a sync.
     */
    private val lastSyncDate: String?
        get() = userRepository.getUserName()
    val sameUserEvent = MutableLiveData<Boolean>()
    val userSwitchEvent = MutableLiveData<String>()

    fun getStoredUserId(): String{
        // Returns an empty string when no user is stored, whereas getCurrentUserId returns null.
        return userRepository.user?.userId ?: ""
    }


    fun getCurrentUserName(): String? {
        return userRepository.user?.name
    }

    fun getCurrentUserId(): String? {
        return userRepository.user?.userId
    }

    fun getCurrentUserPhone(): String? {
        return userRepository.user?.phoneNumber
    }

    fun getAuthToken(): String? {
        return userRepository.cachedToken
    }

    fun getLanguageCode(): String?{
        return userRepository.getCountryCode()
    }

    fun isSessionValid(): Boolean {
        // True only when a user is stored and isFirstLaunch also reports true; if either fails,
        // the result is false.
        return userRepository.user != null && userRepository.isFirstLaunch()
    }


    /**
     * Example: a stored value equal to today's formatted date does nothing, while null or any
     * other string starts syncDailyDate.
     */
    fun checkAndSyncDate() {
        val lastSyncDate = this.lastSyncDate

        when {
            lastSyncDate == null -> syncDailyDate()
            lastSyncDate != DateUtils.formatDayMonthYear(Date()) -> syncDailyDate()
        }
    }

    private fun syncDailyDate() {
        viewModelScope.launch {
            // Errors go to handleNetworkError with hasConnectivity false, so they post a message
            // but never networkErrorEvent. Each successful emission records today's date, and a
            // null formatted date skips saving.
            userRepository.fetchProfileFlow()
                .catch { error ->
                    handleNetworkError(error)
                }
                .collect {
                    val currentDate = DateUtils.formatDayMonthYear(Date())
                    if(currentDate!=null){
                        saveLastSyncDate(currentDate)
                    }
                }
        }
    }

    /**
     * Maps a throwable to a NetworkError and posts one message by status. 400 and 403 show the
     * server text, 0, 500 and 503 show fixed resources, and 401 logs out first. Any other status
     * shows a generic message and is reported and logged. Example: status 404 with hasConnectivity
     * true posts the generic message, reports the throwable, then posts networkErrorEvent.
     */
    protected fun handleNetworkError(throwable: Throwable?, hasConnectivity:Boolean = false): NetworkError {
        // A null throwable returns a default NetworkError and posts nothing.
        if (throwable == null) {
            return NetworkError()
        }

        val networkError = networkHelper.toNetworkError(throwable)

        when (networkError.status) {
            0 -> defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.err_msg_server_connection))
            403 -> serverErrorMessage.postValue(Resource.error(networkError.message))
            500 -> defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.err_msg_network_internal))
            503 -> defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.err_msg_server_not_available))
            400 -> serverErrorMessage.postValue(Resource.error(networkError.message))
            401 -> {
                logout()
                defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.msg_login_again))
            }
            else -> {
                defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.err_msg_something_went_wrong))
                CrashReporter.logThrowable(throwable)
                Logger.logInfo(
                    TAG,
                    "handleNetworkError else case error : $throwable"
                )
            }
        }

        // A 401 never posts networkErrorEvent, because logout already sends the user to login
        // through logoutEvent.
        if (hasConnectivity && networkError.status != 401) {
            networkErrorEvent.postValue(Event(true))
        }

        return networkError
    }

    fun isCurrentUser(userId:String): Boolean {
        // With no stored user this compares against null and returns false for any id.
        return userId == userRepository.user?.userId
    }

    private fun saveLastSyncDate(date: String) {
        userRepository.saveLastAttendanceDate(date)
    }

    fun trackScreenView(screenName: String) {

    }

    abstract fun loadInitialData()

    fun releaseResources() {
        onCleared()
    }

    fun isConfigAvailable(): Boolean {
        return remoteConfigRepository.getIsUseTamilTelugu()
    }

    fun startPageTracking(pageName: String) {
        tracker.logAppShare(pageName)
    }

    fun endPageTracking(pageName: String) {
        tracker.logPageOpen(pageName)
    }

    fun logAnalyticsEvent(identifier: String, name: String, category: ContentCategory, subCategory: LessonType, durationSeconds: Long, totalDurationSeconds: Long) {
    }

    fun handleUserChange(userId: String) {
        // A matching id posts sameUserEvent; any other id is posted on userSwitchEvent for the
        // screen to act on.
        if(isCurrentUser(userId)){
            sameUserEvent.postValue(true)
        } else {
            userSwitchEvent.postValue(userId)
        }
    }

    fun checkForAppUpdate(){
        val currentInstalledVersion = appMetricRepository.getCurrentStoredVersion()
        val latestWorkingVersion = remoteConfigRepository.getForceUpdateLatestWorkingVersion()
        val lastUpdatedVersion = appMetricRepository.getLastAvailableAppVersionCode()
        val lastForceVersionUpdate = remoteConfigRepository.getForceUpdateAppVersion()
        // Example: installed 40, latest working 42 and last available 41 give 42, and 40 < 42
        // posts the event. Installed 45 equal to a force-update version of 45 also posts it, even
        // though 45 is above 42.
        val highestAcceptedVersion = maxOf(latestWorkingVersion, lastUpdatedVersion)
        if((currentInstalledVersion<highestAcceptedVersion) || currentInstalledVersion==lastForceVersionUpdate){
            appUpdateEvent.postValue(Event(true))
        }
    }

    protected open fun logout(){
        // Stored user data is cleared before the event is posted, so observers reacting to
        // logoutEvent already see no user.
        userRepository.clearUserData()
        logoutEvent.postValue(Event(true))
    }
    protected fun isOtpRequestLimitExceeded(message: String?): Boolean {
        val parsedMessage = parseErrorMessage(message)
        // Case-insensitive substring match; a null, non-JSON or field-less body parses to an empty
        // string, which gives false.
        return parsedMessage.contains("Too many OTP requests", ignoreCase = true)
    }


    protected fun isNetworkAvailable(): Boolean {
        return networkHelper.isNetworkAvailable()
    }


    /**
     * Posts the connection-error resource and returns false when offline; checkNetworkWithEvent
     * instead posts networkErrorEvent, which shows the no-connectivity fragment rather than a
     * toast.
     */
    protected fun checkNetworkWithMessage(): Boolean {
        return when {
            !networkHelper.isNetworkAvailable() -> {
                defaultErrorMessage.postValue(Resource.error(com.fendavo.R.string.err_msg_network_connection))
                false
            }
            else -> true
        }
    }

    protected fun checkNetworkWithEvent(): Boolean {
        return when {
            !networkHelper.isNetworkAvailable() -> {
                networkErrorEvent.postValue(Event(true))
                false
            }
            else -> true
        }
    }

    private fun parseErrorMessage(errorBody: String?): String {
        return errorBody?.let { body ->
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(ErrorInfo::class.java)
            // Exceptions thrown while parsing the body map to an empty string.
            try {
                val errorInfo = adapter.fromJson(body)
                errorInfo?.error?.message ?: ""
            } catch (e: Exception) {
                ""
            }
        } ?: ""
    }

    fun fetchRemoteConfig() {
        // Fetch and activation run asynchronously, and the completion listener only logs the
        // outcome without touching any LiveData.
        remoteConfigRepository.config
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                logRemoteConfigResult(task)
            }
    }

    companion object {
        private const val TAG = "BaseViewModel"

        /**
         * On success, the value returned through the task by fetchAndActivate is logged as is.
         */
        private fun logRemoteConfigResult(task: Task<*>) {
            if (task.isSuccessful) {
                Logger.logInfo(
                    TAG, "FirebaseRemoteConfig addOnCompleteListener isSuccessful updated: " + task.result
                )
            } else {
                Logger.logInfo(
                    TAG, "FirebaseRemoteConfig addOnCompleteListener Not Successful"
                )
            }
        }
    }
}

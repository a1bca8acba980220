/*
 * Loads one app's details through the repository and exposes the result, along with separate
 * loading flags, as LiveData for a screen to observe. Each fetch checks connectivity, launches in
 * viewModelScope and raises its loading flag. It lowers the flag again on either an emitted value
 * or an error, and sends errors to the base class handler. A successful details load also caches
 * the link, developer id, procure and resource id that the later action methods read.
 */
package app.details

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.AppDetails
import com.fendavo.data.remote.response.Procure
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger,
    userRepository: UserRepository, remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository,
    private val shareRepository: ShareRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    /**
     * These are assigned only inside the details collect, so calling publishProcure, trackEvent,
     * trackCourseSource, updateAppLinkText or openDeveloper before a details value arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appLink: String
    private lateinit var developerId: String
    private lateinit var procure: Procure
    private lateinit var courseId: String

    val detailsLoading = MutableLiveData<Boolean>()
    val shareLinkLoading = MutableLiveData<Boolean>()
    val appLinkLoading = MutableLiveData<Boolean>()
    val freeOrderLoadingState = MutableLiveData<Boolean>()
    val detailsState = MutableLiveData<Resource>()

    val shareLinkState = MutableLiveData<Resource>()
    val appLinkState = MutableLiveData<Resource>()
    val appLinkText = MutableLiveData<Resource>()

    val procureState = MutableLiveData<Procure>()
    val courseState = MutableLiveData<String>()

    /**
     * Left empty, so nothing loads until loadAppDetails is called with an id.
     */
    override fun loadInitialData() {
    }

    val currentCourseId: String
        get() = remoteConfigRepository.getProdStorePrefixUrl()


    private fun fetchAppDetails(appId: String) {
        // When the check returns false no coroutine is launched and no loading flag changes.
        if (checkNetworkWithEvent()) viewModelScope.launch {
            detailsLoading.value = true
            // On failure only the loading flag is reset; detailsState keeps its previous value and
            // the cached fields stay as they were.
            appStoreRepository.getAppDetails(appId).catch { throwable ->
                detailsLoading.value = false
                handleNetworkError(throwable, hasConnectivity = true)
            }.collect {
                detailsState.value = Resource.success(it)
                // Each emitted value overwrites these caches, so a flow that emits several times
                // leaves the last one in place.
                appLink = it.applink
                developerId = it.developer.id
                procure = it.procure
                courseId = it.resId
                detailsLoading.value = false
            }
        }
    }

    fun fetchAppLink(appId: String) {
        if (checkNetworkWithMessage()) viewModelScope.launch {
            appLinkLoading.value = true
            // Same pattern as the details fetch, but the result only goes to appLinkState and
            // nothing is cached.
            appStoreRepository.unlikeApp(appId).catch { throwable ->
                appLinkLoading.value = false
                handleNetworkError(throwable, hasConnectivity = true)
            }
                .collect {
                    appLinkState.value = Resource.success(it)
                    appLinkLoading.value = false
                }
        }
    }

    fun loadAppDetails(appId: String) {
        fetchAppDetails(appId)
    }

    fun fetchShareLink(appId: String) {
        if (checkNetworkWithMessage()) viewModelScope.launch {
            shareLinkLoading.value = true
            appStoreRepository.likeApp(appId).catch { throwable ->
                shareLinkLoading.value = false
                handleNetworkError(throwable, hasConnectivity = true)
            }.collect {
                shareLinkState.value = Resource.success(it)
                shareLinkLoading.value = false
            }
        }
    }

    fun publishProcure() {
        // Republishes whatever procure the last details load cached.
        procureState.value = procure

    }

    fun trackEvent(type: String, appId: String) {
        tracker.logAppDetailsOptionClick(type, appId, courseId)
    }

    fun trackCourseSource(source: String) {
        tracker.logCourseCardClick(source, courseId)
    }

    fun updateAppLinkText() {
        appLinkText.value = Resource.success(appLink)
    }

    fun openDeveloper() {
        handleUserChange(developerId)
    }

    companion object
}

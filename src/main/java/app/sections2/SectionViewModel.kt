/*
 * Loads app-store sections into LiveData for a screen and pages through them. onSectionSelected
 * picks one of two loaders by comparing the section name with a remote-config value, and both
 * loaders publish the first result to sections. loadPage then fetches later pages into
 * pageSections. The paging fields pageIndex, hasMorePages and pageLoading are shared by all
 * loaders. reset returns them to their start values before another section is paged.
 */
package app.sections2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import app.util.ViewHelper
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.Section
import com.fendavo.data.remote.response.common.App
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object

    /**
     * Last page received. loadPage asks for pageIndex + 1 and only advances it after a page
     * arrives, so the first call asks for page 2.
     */
    private var pageIndex = 1
    /**
     * Cleared as soon as any response is empty, which stops further paging until reset.
     */
    private var hasMorePages = true
    private var pageLoading = false

    override fun loadInitialData() {
    }

    val loading = MutableLiveData<Boolean>()
    val sections = MutableLiveData<Resource>()
    /**
     * Later pages go here rather than into sections, so the screen can tell a fresh section from
     * an appended page.
     */
    val pageSections = MutableLiveData<Resource>()
    val myApps = MutableLiveData<MyAppsData>()
    /**
     * The app id is wrapped in an Event.
     */
    val selectedApp = MutableLiveData<Event<*>>()

    private fun loadSectionApps(sectionName: String) {
        // When this check returns false, nothing is launched and loading is left unchanged.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                appStoreRepository.getAppStoreSection(sectionName)
                    .catch { throwable ->
                        loading.value = false
                        // Clearing loading before the error is handled keeps the indicator from
                        // staying on; sections gets no value on failure.
                        handleNetworkError(throwable, true)
                    }
                    .collect { response ->
                        if (!ViewHelper.isNotEmpty(response)) {
                            // An empty first response means there are no pages to follow, so
                            // canLoadMore will refuse loadPage.
                            setHasMorePages(false)
                        }
                        sections.value = Resource.success(response)
                        loading.value = false
                    }
            }
        }
    }

    private fun loadMyApps(sectionName: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                // Each base response is stored in myApps before the section request starts. A
                // newer base response cancels a section request that is still running.
                appStoreRepository.fetchBaseResponse().flatMapLatest { baseResponse ->
                    myApps.value = baseResponse
                    appStoreRepository.getAppStoreSection(sectionName)
                }.catch { throwable ->
                    loading.value = false
                    handleNetworkError(throwable, true)
                }.collect { response ->
                    if (!ViewHelper.isNotEmpty(response)) {
                        setHasMorePages(false)
                    }
                    sections.value = Resource.success(response)
                    loading.value = false
                }
            }
        }
    }

    fun loadPage(sectionName: String) {
        // Calls made while a page is loading, or after an empty page, do nothing.
        if (canLoadMore()) {
            viewModelScope.launch {
                setPageLoading(true)
                // With pageIndex 1 this asks for page 2, and pageIndex becomes 2 after it arrives.
                // If the request fails, pageIndex stays put, so a retry asks for the same page.
                appStoreRepository.getAppStoreSection(sectionName, pageIndex + 1)
                    .catch { throwable ->
                        setPageLoading(false)
                        handleNetworkError(throwable, true)
                    }
                    .collect { response ->
                        setPageLoading(false)
                        pageIndex++
                        if (!ViewHelper.isNotEmpty(response)) {
                            setHasMorePages(false)
                        }
                        pageSections.value = Resource.success(response)
                    }
            }
        }
    }

    fun getCurrentSectionName(): String {
        return remoteConfigRepository.getProdStorePrefixUrl()
    }

    /**
     * The name the user gave on the developer details screen, kept with the signed-in user.
     */
    fun getDeveloperName(): String? {
        return userRepository.user?.name
    }

    fun onSectionSelected(section: Section) {
        // Only the section named by remote config also loads myApps; any other section loads just
        // its apps.
        if (section.name == remoteConfigRepository.getAppPublishLandingSectionName()) { // load my apps together with the section
            loadMyApps(section.name)
        } else { // load a regular section
            loadSectionApps(section.name)
        }
    }

    fun refreshHome() {
        tracker.logOtherAppCourseClick()
    }

    fun selectApp(app: App) {
        selectedApp.value = Event(app.id)
    }

    fun reset() {
        // Only paging state is reset; the LiveData values keep their last contents.
        pageIndex = 1
        pageLoading = false
        hasMorePages = true
    }

    fun setPageLoading(loading: Boolean) {
        pageLoading = loading
    }

    fun setHasMorePages(hasMore: Boolean) {
        hasMorePages = hasMore
    }

    fun canLoadMore() : Boolean {
        // Both conditions must hold, so one request at a time and none after an empty page.
        return !pageLoading && hasMorePages
    }

    fun setFilterType(type: String) {
        tracker.logAppStorePersonalisedAppsClick(type)
    }

    fun selectAppById(appId: String) {
        // Only logs the id; selectedApp is not changed.
        tracker.logAppStoreOtherAppsClick(appId)
    }

}

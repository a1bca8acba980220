/*
 * Loads one app record, either by id or by first creating one from a course id, and then publishes
 * it under a name and description. Each path checks the network, raises a busy flag, collects a
 * repository flow and stores the result in both appDataResult and appStoreAppData. createApp and
 * trackAppData read that stored record, so a load must have delivered a value first.
 */
package app.store

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.common.AppData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AppCreateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    companion object {
        const val PAGE_SIZE = 8
    }

    override fun loadInitialData() {}

    /**
     * Latest record from any load or publish; being lateinit, reading it before the first
     * collected value throws UninitializedPropertyAccessException.
     */
    private lateinit var appStoreAppData: AppData

    private val loading = MutableLiveData<Boolean>()
    /**
     * Busy flag for publishing only, while loading covers the two fetch paths.
     */
    private val creating = MutableLiveData<Boolean>()
    private val created = MutableLiveData<AppData>()
    private val appDataResult = MutableLiveData<Resource>()
    private val messages = MutableLiveData<String>()
    private val states = MutableLiveData<Any>()

    fun getAppDataResult(): MutableLiveData<Resource> {
        return appDataResult
    }

    fun getMessages(): MutableLiveData<String> {
        return messages
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getStates(): MutableLiveData<Any> {
        return states
    }

    fun getCreating(): MutableLiveData<Boolean> {
        return creating
    }

    fun getCreated(): MutableLiveData<AppData> {
        return created
    }

    fun loadApp(appId: String) {
        fetchApp(appId)
    }

    fun loadCourseApp(courseId: String) {
        fetchCourseApp(courseId)
    }

    private fun fetchCourseApp(courseId: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                // The created record's id feeds fetchApp; flatMapLatest cancels a still-running
                // fetch when a newer created record arrives, so only the newest id's data reaches
                // collect.
                appStoreRepository.createApp(courseId)
                    .flatMapLatest { createAppData ->
                        appStoreRepository.fetchApp(createAppData.id)
                    }
                    .catch { throwable ->
                        loading.value = false
                        // catch only sees upstream failures from createApp or fetchApp, clearing
                        // loading before handleNetworkError runs; an exception thrown inside
                        // collect is not caught here.
                        handleNetworkError(throwable, true)
                    }
                    .collect {
                        appDataResult.value = Resource.success(it)
                        appStoreAppData = it
                        // Cleared after appStoreAppData is set, so once loading turns false the
                        // record id is available to createApp.
                        loading.value = false
                    }
            }
        }

    }

    private fun fetchApp(appId: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                appStoreRepository.fetchApp(appId)
                    .catch { throwable ->
                        loading.value = false
                        handleNetworkError(throwable, true)
                    }
                    .collect {
                        appDataResult.value = Resource.success(it)
                        appStoreAppData = it
                        loading.value = false
                    }
            }
        }

    }

    fun createApp(name: String, about: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                creating.value = true
                // Sends the id of the last loaded record together with the new name and about
                // text.
                appStoreRepository.publishApp(appStoreAppData.id, name, about)
                    .catch { throwable ->
                        creating.value = false
                        handleNetworkError(throwable, true)
                    }.collect {
                        appDataResult.value = Resource.success(it)
                        appStoreAppData = it
                        creating.value = false
                        // created is set only by a successful publish, after appDataResult, so
                        // observers of either see the same new record.
                        created.value = it

                        // Only a result reporting published as true is counted in the metrics; an
                        // unpublished result still updates all the LiveData above.
                        if (it.published) {
                            appMetricRepository.markNewAppPublished()
                        }
                    }
            }
        }

    }

    fun trackAppData() {
        // Logs the current record's id, so it also needs a prior load or publish result.
        tracker.logAppPublishClick(appStoreAppData.id)
    }
}

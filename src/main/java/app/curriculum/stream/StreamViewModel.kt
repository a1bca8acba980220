/*
 * Holds the stream screen's state as LiveData: a user summary, one stream module, the stream data
 * with the current date, and certificate launch events. loadInitialData fills the summary from the
 * user held by userRepository. loadModule and loadStreamData first check the network, then collect
 * repository flows in viewModelScope. Each sets its own loading flag and sends failures to
 * handleNetworkError. Only loadStreamData keeps its Job, so that a newer call can cancel the one
 * still running.
 */
package app.curriculum.stream

import analytics.EventLogger as Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.StreamData
import com.fendavo.data.remote.response.StreamModule
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StreamViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streamRepository: LessonProgressRepository,
    private val dateTimeRepository: CurrentDateRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object {}

    override fun loadInitialData() {
        loadSummary()
    }

    val dataLoading = MutableLiveData<Boolean>()
    val summary = MutableLiveData<Resource>()
    fun loadSummary() {
        summary.value = Resource.success(userRepository.user)
    }

    val moduleLoading = MutableLiveData<Boolean>()
    val streamData = MutableLiveData<StreamData>()
    val streamModule = MutableLiveData<StreamModule>()
    fun loadModule(
        streamId: String,
        moduleId: String
    ) {
        // When the network check fails this returns before moduleLoading is touched, so the flag
        // keeps its earlier value.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            moduleLoading.value = true
            streamRepository.fetchModule(
                streamId, moduleId
            ).catch {
                // The flag is cleared here because a failed flow emits nothing, so the collect
                // block below never clears it.
                moduleLoading.value = false
                handleNetworkError(it, true)
            }.collect {
                // A null emission sets no module but still clears moduleLoading, and any non-null
                // value is cast to StreamModule.
                it?.let {
                    streamModule.value = it as StreamModule
                }
                moduleLoading.value = false
            }
        }
    }

    private var streamDataJob: Job? = null

    fun loadStreamData(
        id: String,
        courseId: String?
    ) {
        if (!checkNetworkWithEvent()) return
        // A new load cancels the earlier one, so the previous stream cannot overwrite this one.
        streamDataJob?.cancel()
        streamDataJob = viewModelScope.launch {
            dataLoading.value = true
            // Each date the repository emits is stored in elapsedTime and then starts a lesson
            // fetch, and flatMapLatest drops a fetch still running when a newer date arrives.
            dateTimeRepository.getCurrentDate().flatMapLatest {
                elapsedTime.value = it
                streamRepository.fetchLessonById(id, courseId)
            }.catch {
                dataLoading.value = false
                handleNetworkError(it, true)
            }.collect {
                it?.let {
                    streamData.value = it as StreamData
                }
                dataLoading.value = false
            }
        }
    }

    /**
     * This stays null until loadStreamData receives its first date from getCurrentDate.
     */
    val elapsedTime = MutableLiveData<Long?>()
    val certificate = MutableLiveData<Event<CertificateLaunchData>>()
    fun updateCertificate(pathId: String, certificate: Certificate?) {
        // Every call posts a new Event that wraps the path id and the certificate, which may be
        // null.
        this.certificate.value = Event(CertificateLaunchData(pathId, certificate))
    }

    fun trackEvent(
        type: String,
        pathName: String?,
        type_id: String?,
        course_id: String?
    ) {
        // Null names or ids are sent as "UNKNOWN", so the tracker always gets four non-null
        // strings.
        tracker.logStreamOptionClick(
            type,
            pathName ?: "UNKNOWN",
            type_id ?: "UNKNOWN",
            course_id ?: "UNKNOWN"
        )
    }

}

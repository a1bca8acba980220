/*
 * Backs a curriculum screen by reading the stored user into a LiveData, fetching the grade
 * curriculum and then the subjects page, and publishing certificate launch requests for the view
 * to observe. Both network loads first call checkNetworkWithMessage and return without doing
 * anything when it returns false. Collection runs in viewModelScope, whose main dispatcher lets
 * each emission be assigned directly to a LiveData value. Results reach the UI only through the
 * public LiveData fields.
 */
package curriculum

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import app.util.HomeTab
import app.util.Resource
import app.util.Resource2
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.GradeCurriculum
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CurriculumViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val commodityRepository: CommodityRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Always set to a success Resource, even when readUser returns null.
     */
    val userInfoLiveData = MutableLiveData<Resource<Any?>>()
    val certificateEvent = MutableLiveData<Resource2<CertificateLaunchData>>()
    val curriculumLiveData = MutableLiveData<GradeCurriculum>()
    val subjectLiveData = MutableLiveData<List<Any>>()

    override fun loadInitialData() {
        loadUserInfo()
    }

    fun loadUserInfo() {
        userInfoLiveData.value = Resource.success(userRepository.readUser())
    }

    fun loadSubjects() {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            // Each emission of the first subjects page replaces subjectLiveData. A failed flow
            // goes to handleNetworkError and leaves the previous list in place.
            commodityRepository.streamPage(
                HomeTab.SUBJECTS.label,
                page = 1,
                image = 1000
            ).catch {
                handleNetworkError(it)
            }.collect {
                subjectLiveData.value = it
            }
        }
    }

    fun loadCurriculum() {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            // The loading flag is cleared in catch and on each emission. A flow that completes
            // without emitting leaves it true.
            loadingLiveData.value = true
            curriculumRepository.getGradeCurriculum()
                .catch {
                    loadingLiveData.value = false
                    mapError(it, true)
                }.collect {
                    curriculumLiveData.value = it
                    loadingLiveData.value = false
                    // Subjects are requested only after a curriculum value arrives, and again for
                    // every later emission.
                    loadSubjects()
                }
        }
    }

    fun onBack() {
        appMetricRepository.clearShareRank()
    }

    fun openCertificate(pathId: String, certificate: Certificate?) {
        certificateEvent.value = Resource2(
            CertificateLaunchData(
                pathId,
                certificate
            )
        )
    }

    companion object {}
}

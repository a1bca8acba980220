/*
 * Drives the all-subjects screen. fetchCurriculum loads the grade curriculum and, after each
 * curriculum arrives, chains into loadFlyers, which loads a first page of sales flyers;
 * showCurriculum runs only the flyer step. The loading flag is raised by fetchCurriculum and
 * cleared by the curriculum error or by either flyer outcome. Certificate claims take two calls:
 * onCertificateRequested records the subject and emits its arguments, and requestCertificate later
 * uses that recorded subject.
 */
package viewmodel

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.GradeCurriculum
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import model.CertificateArgs
import model.UserProfile

/** The all-subjects screen: the grade curriculum, the sales flyers of the page and certificate claims. */
class AllSubjectsViewModel internal constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val commodityRepository: CommodityRepository,
    private val certificateRepository: CertificateRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val resource = MutableLiveData<Event<UserProfile>>()
    val loading = MutableLiveData<Boolean>()
    val curriculum = MutableLiveData<GradeCurriculum>()
    val subjects = MutableLiveData<List<MarketPlaceSalesFlyerData>?>()
    val certificate = MutableLiveData<Event<CertificateArgs>>()

    override fun loadInitialData() {
        resource.value = Event(UserProfile(getCurrentUserName(), null))
    }

    /** The subjects are already held by the helper: only the flyers are loaded. */
    fun showCurriculum() = loadFlyers()

    fun fetchCurriculum() {
        viewModelScope.launch {
            loading.postValue(true)
            // Updates here use postValue, so they may be made from any thread; each curriculum
            // emission also starts a fresh flyer load, which is what finally clears loading on
            // success.
            curriculumRepository.getGradeCurriculum()
                .catch { loading.postValue(false); this@AllSubjectsViewModel.handleNetworkError(it, true) }
                .collect { curriculum.postValue(it); loadFlyers() }
        }
    }

    private fun loadFlyers() {
        viewModelScope.launch {
            // Fixed request for the ALL_SUBJECTS listing with arguments 1 and 10. On error the
            // flyer list is set to null, so observers see null, not an empty list, as the failure
            // case.
            commodityRepository.streamPage("ALL_SUBJECTS", 1, 10)
                .catch { loading.postValue(false); subjects.postValue(null) }
                .collect {
                    loading.postValue(false)
                    // The cast checks only that the emission is a List, since element types are
                    // erased at run time; a non-list emission posts null, the same value as the
                    // error path.
                    @Suppress("UNCHECKED_CAST")
                    subjects.postValue(it as? List<MarketPlaceSalesFlyerData>)
                }
        }
    }

    /**
     * Set by onCertificateRequested and read by requestCertificate; until the first request it is
     * null and requestCertificate returns without doing anything.
     */
    private var claimedSubjectId: String? = null

    fun onCertificateRequested(subjectId: String, saved: Certificate?) {
        claimedSubjectId = subjectId
        certificate.value = Event(CertificateArgs(subjectId, saved))
    }

    /** Asks the server for the claimed subject's path certificate, which it makes when there is none yet. */
    fun requestCertificate() {
        val subjectId = claimedSubjectId ?: return
        viewModelScope.launch {
            // The emitted value is ignored: the flow is collected only so the request runs. Errors
            // go to handleNetworkError with true as its second argument, as in fetchCurriculum.
            certificateRepository.fetchCertificate("PATH", subjectId)
                .catch { this@AllSubjectsViewModel.handleNetworkError(it, true) }
                .collect { }
        }
    }
}

package presenter

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.CurrentlyLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.MyLearningRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Material
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.UserProfile
import util.AnalyticsCategory
import util.ContentType

/**
 * The video material screen: the material it plays (fresh from the course), the learner's profile
 * for the certificate, the points the material earned and the course certificate.
 */
class VideoPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: MyLearningRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val material = MutableLiveData<Event<Material?>>()
    val certificateAddress = MutableLiveData<Event<UserProfile>>()
    val userPoints = MutableLiveData<Int>()
    /** Set by nothing yet: the screen closes on it once a badge save reports back. */
    val badgeSaved = MutableLiveData<Boolean>()
    val certificate = MutableLiveData<Event<CertificateLaunchData>>()

    override fun loadInitialData() {
        certificateAddress.value = Event(UserProfile(getCurrentUserName(), null))
        if (!checkNetworkWithMessage()) return
        val current = currentlyLearningHelper.currentMaterial()
        viewModelScope.launch {
            courseRepository.observeCourse(currentlyLearningHelper.currentCourse().id)
                .catch { handleNetworkError(it) }
                .collect { material.value = Event(currentlyLearningHelper.refreshCourse(it, current.id)) }
        }
    }

    /** Posts the score the current material earned, once it is completed. */
    fun getUserPoints() {
        val current = currentlyLearningHelper.currentMaterial()
        if (current.completed) current.score?.let { userPoints.value = it }
    }

    /** The course is finished with a certificate: the rank shown for it starts afresh. */
    fun saveBadge() {
        appMetricRepository.clearRankState()
    }

    fun evaluateCertificateEligibility(courseId: String, certificate: Certificate?) {
        this.certificate.value = Event(CertificateLaunchData(courseId, certificate))
    }

    /** No ad network is in this build: no interstitial shows, and the request ends at once. */
    fun checkAndShowInterstitial(onShown: () -> Unit, onDone: () -> Unit) {
        onDone()
    }

    fun saveInterstitialShown(materialId: String) {
        tracker.logVideoNextClick(materialId)
    }

    fun saveInterstitialDismissed(materialId: String) {
        tracker.logVideoPreviousClick(materialId)
    }

    fun topUpEarningBalance(materialId: String, courseTitle: String, category: AnalyticsCategory, contentType: ContentType, score: Int, points: Int) {
        tracker.logActivityCompleted(materialId, courseTitle, category.name, contentType.name, score.toLong(), points.toLong())
    }

    fun pauseAndLogTimer(screenName: String) {
        endPageTracking(screenName)
    }
}

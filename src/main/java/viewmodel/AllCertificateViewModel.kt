/*
 * Loads certificate lists for a screen that shows either the student's own certificates or another
 * user's. Both public loaders pass a repository flow to load, which toggles mLoadingLiveData and
 * posts the result into one of two LiveData, so the screen can tell the two cases apart by which
 * one fires. Nothing loads on its own: loadInitialData is empty, and the screen must call one of
 * the loaders itself.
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
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.UserCertificate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * View model of AllCertificateActivity: the student's own certificates, or another user's (shown
 * with the viewing banner).
 */
internal class AllCertificateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val certificateRepository: CertificateRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val mLoadingLiveData = MutableLiveData<Boolean>()
    val mCertificatesLiveData = MutableLiveData<List<UserCertificate>>()
    /**
     * Filled only by loadUserCertificates; keeping it apart from mCertificatesLiveData lets the
     * screen show the viewing banner only for another user's list.
     */
    val mCertificatesLiveDataWithBanner = MutableLiveData<List<UserCertificate>>()

    override fun loadInitialData() {
        // The activity picks what to load from its intent.
    }

    fun loadAllCertificates() = load(certificateRepository.fetchAllCertificates(), mCertificatesLiveData)

    fun loadUserCertificates(userId: String) =
        load(certificateRepository.fetchUserCertificates(userId), mCertificatesLiveDataWithBanner)

    /**
     * Shared by both loaders: sets the loading flag to true, then clears it on each emission or on
     * an error, which goes to handleNetworkError; each emission replaces target's value, so
     * repeated emissions keep only the latest list.
     */
    private fun load(certificates: Flow<List<UserCertificate>>, target: MutableLiveData<List<UserCertificate>>) {
        viewModelScope.launch {
            mLoadingLiveData.value = true
            certificates
                .catch { error ->
                    mLoadingLiveData.value = false
                    handleNetworkError(error)
                }
                .collect {
                    mLoadingLiveData.value = false
                    target.value = it
                }
        }
    }

    fun trackContinueLearning() {
        tracker.logAllCertificatesContinueLearningClick()
    }

    fun trackBackPress(screenName: String) {
        endPageTracking(screenName)
    }
}

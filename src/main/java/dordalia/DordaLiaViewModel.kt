/*
 * Holds the two streams the certificate list screen observes and forwards that screen's analytics
 * clicks. loadInitialData publishes the repository's current user, selectCertificate wraps a
 * chosen certificate in a success Resource, and the two remaining methods only call the tracker.
 */
package dordalia

import app.base.BaseViewModel
import app.home.model.AppUser
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import com.fendavo.data.remote.response.UserCertificate

class DordaLiaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val certificateLiveData = MutableLiveData<Resource>()
    val userLiveData = MutableLiveData<AppUser>()

    override fun loadInitialData() {
        // userRepository and tracker resolve to members of BaseViewModel, because these
        // constructor parameters are not declared as properties.
        val user = userRepository.user
        userLiveData.value = user
    }

    fun saveCertificateName(certificateName: String) {
        // Nothing is stored; the name is only attached to the click event.
        tracker.logAllCertificatesCardClick(certificateName)
    }

    fun selectCertificate(certificate: UserCertificate) {
        certificateLiveData.value = Resource.success(certificate)
    }

    fun onGoToCompetition() {
        tracker.logCompetitionCertificatesAllClick()
    }

    companion object
}

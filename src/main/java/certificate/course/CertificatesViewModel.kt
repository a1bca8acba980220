/*
 * Relays data to CertificatesFragment through two LiveData fields and forwards certificate events
 * to the tracker. loadInitialData posts the repository's current user. postCertificate wraps a
 * picked certificate in a success Resource, which the fragment's observer opens.
 */
package certificate.course

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.home.model.AppUser
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.UserCertificate

class CertificatesViewModel(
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
    /**
     * Filled by postValue, so updates can come from any thread; when several are posted before
     * delivery, only the latest reaches observers.
     */
    val certificateLiveData: MutableLiveData<Resource> = MutableLiveData()
    val userLiveData: MutableLiveData<AppUser> = MutableLiveData()

    override fun loadInitialData() {
        userLiveData.postValue(userRepository.user)
    }

    fun postCertificate(certificate: UserCertificate) {
        certificateLiveData.postValue(Resource.success(certificate))
    }

    /**
     * Called by the fragment with the certificate's subject after the viewer is started.
     */
    fun onCertificateNameSelected(certificateName: String) {
        tracker.logAllCertificatesCardClick(certificateName)
    }

    fun navigateToAllApps() {
        tracker.logCourseCertificatesAllClick()
    }

    companion object
}

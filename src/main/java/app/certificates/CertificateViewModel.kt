/*
 * Holds one certificate for a row view holder and republishes it as a success resource on demand.
 * This keeps selection events on a separate stream from the item data that drives binding. No data
 * is loaded at start.
 */
package app.certificates

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.UserCertificate

class CertificateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    private val certificateLiveData: MutableLiveData<Resource> = MutableLiveData<Resource>()

    fun getCertificateLiveData(): MutableLiveData<Resource> {
        return certificateLiveData
    }

    override fun loadInitialData() {
        // Do nothing
    }

    /**
     * Emits nothing while no certificate is set. Otherwise every call sets the value again, so
     * each tap notifies observers even if the certificate is unchanged.
     */
    fun emitCurrentCertificate(position: Int) {
        val data = liveData.value as UserCertificate?
        if (data != null) {
            certificateLiveData.value = Resource.success(data)
        }
    }
}

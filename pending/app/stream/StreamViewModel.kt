package app.stream

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.StreamRvData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Certificate

class StreamViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricsRepository = appMetricRepository
) {
    companion object

    override fun loadInitialData() {
    }

    val certificateLiveData = MutableLiveData<Certificate>()
    val skippedLiveData = MutableLiveData<Any?>()
    val completedLiveData = MutableLiveData<Boolean>()
    fun setCertificate(certificate: Certificate) {
        certificateLiveData.n(certificate)
    }

    /**
     * Expansion is toggled only for incomplete modules. An incomplete module with no details posts
     * its id to skippedLiveData instead of republishing. Otherwise the same item is posted again
     * so observers redraw. Completed modules also signal completedLiveData.
     */
    fun onModuleClicked(position: Int) {
        val rvData = liveData.value as StreamRvData?
        if (rvData != null && !rvData.module?.isCompleted!!) {
            rvData.module!!.isExpanded = !rvData.module!!.isExpanded
        }
        val isCompleted = rvData?.module?.isCompleted!!
        if (!isCompleted && rvData!!.module!!.details == null) {
            skippedLiveData.n(rvData.module!!.id)
        } else {
            liveData.n(rvData)
        }

        if (rvData!!.module!!.isCompleted) {
            completedLiveData.n(true)
        }
    }
}

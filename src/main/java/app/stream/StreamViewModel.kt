/*
 * Keeps stream screen state in LiveData: the current certificate, the id of a skipped module, a
 * completed flag, and the inherited liveData holding the current StreamRvData. onModuleClicked
 * toggles a module's expansion and routes the result to one of these streams. loadInitialData does
 * nothing here.
 */
package app.stream

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.StreamRVData as StreamRvData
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
    appMetricRepository = appMetricRepository
) {
    companion object {}

    override fun loadInitialData() {
    }

    val certificateLiveData = MutableLiveData<Certificate?>()
    val skippedLiveData = MutableLiveData<Any?>()
    val completedLiveData = MutableLiveData<Boolean>()
    fun setCertificate(certificate: Certificate?) {
        certificateLiveData.value = certificate
    }

    /**
     * Expects liveData to hold a StreamRvData with a non-null module and isLocked. An unlocked
     * module toggles isExpanded. If currModule is also null, only skippedLiveData gets the module
     * id, and liveData is left unchanged. A locked module is not toggled, liveData is reassigned
     * and completedLiveData becomes true.
     */
    fun onModuleClicked(position: Int) {
        val rvData = liveData.value as StreamRvData?
        if (rvData != null && !rvData.module?.isLocked!!) {
            rvData.module!!.isExpanded = !rvData.module!!.isExpanded
        }
        val isCompleted = rvData?.module?.isLocked!!
        if (!isCompleted && rvData!!.module!!.currModule == null) {
            skippedLiveData.value = rvData.module!!.id
        } else {
            // Assigning the same object again still notifies observers, so they redraw the toggled
            // expansion.
            liveData.value = rvData
        }

        if (rvData!!.module!!.isLocked) {
            completedLiveData.value = true
        }
    }
}

/*
 * Keeps one row's data plus a LiveData that announces each selection of that row.
 */
package app.lanrafen

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import app.network2.NetworkHelper
import com.fendavo.data.remote.response.StreamInfoPreview

class LanraFenViewModel(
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
    companion object {
        const val DEFAULT_SIZE = 8
    }

    override fun loadInitialData() {
    }

    private val selectedPreview = MutableLiveData<StreamInfoPreview>()

    fun getPreviewLiveData(): MutableLiveData<StreamInfoPreview> {
        return selectedPreview
    }

    /**
     * Copies the current liveData preview into selectedPreview and emits nothing while liveData is
     * empty. setValue notifies even when the same preview is set again, so each tap fires the
     * selection anew. It must be called on the main thread.
     */
    fun selectPreview(index: Int) {
        val preview = liveData.value as StreamInfoPreview?
        preview?.let { selectedPreview.value = it }
    }
}

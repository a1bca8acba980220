/*
 * Holds state for a single preview cell. The inherited liveData carries the preview, and a tap
 * becomes a one-shot open event on openPreview. loadInitialData does nothing, so the preview
 * appears only when liveData is set from outside.
 */
package layoutmanager

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import analytics.EventLogger
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class ProjectPreviewViewModel (
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository:UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {
    override fun loadInitialData() {}

    val openPreview = MutableLiveData<Event<StreamModuleTaskTopicProjectPreview>>()

    // Emits the current preview as a one-time open event.
    fun onPreviewRequested(position: Int) {
        (liveData.value as StreamModuleTaskTopicProjectPreview?)?.let{
            // Nothing is posted while liveData is empty, so a tap that comes before any preview
            // arrives is ignored.
            openPreview.value = Event(it)
        }
    }
}

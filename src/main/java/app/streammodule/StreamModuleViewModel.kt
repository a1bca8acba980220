/*
 * Holds one module row's state and turns a preview tap into LiveData signals. refreshPreview flips
 * isExpanded for unlocked modules. It then publishes the module id on infoLiveData when there is
 * no current module, or otherwise reassigns the item so observers rebind. A locked module also
 * fires completedLiveData.
 */
package app.streammodule

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.ModuleListItem
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class StreamModuleViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricsRepository: AppMetricsRepository) :
    LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricsRepository) {
    private val stateLiveData: MutableLiveData<ModuleListItem> = MutableLiveData()
    val infoLiveData: MutableLiveData<String> = MutableLiveData()
    val completedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override fun loadInitialData() {
    }

    fun refreshPreview(position: Int) {
        var previewLayout: ModuleListItem? = liveData.value as ModuleListItem?
        if (previewLayout != null) {
            // liveData must hold a ModuleListItem with moduleInfo. If the item is present but
            // moduleInfo is missing, the !! on isLocked throws NullPointerException.
            if (!previewLayout.moduleInfo?.isLocked!!) {
                previewLayout.moduleInfo!!.isExpanded = !previewLayout.moduleInfo!!.isExpanded
            }
        }

        // Example: an unlocked item with currModule null is toggled and sends its id, with
        // liveData left unassigned. A locked item is not toggled, is republished, and also
        // triggers completedLiveData below.
        if (!previewLayout?.moduleInfo?.isLocked!! && previewLayout!!.moduleInfo!!.currModule == null) {
            infoLiveData.value = previewLayout.moduleInfo!!.id
        } else {
            liveData.value = previewLayout
        }
        if (previewLayout!!.moduleInfo!!.isLocked) {
            completedLiveData.value = true
        }
    }

    companion object {
        const val SPAN_COUNT: Int = 8
    }
}

/*
 * Holds one project preview in liveData and republishes it as a successful Resource in
 * selectedProject when the row asks for selection. loadInitialData does no work. selectProject
 * therefore publishes only after liveData holds a value, and it does nothing while that value is
 * null.
 */
package app.project

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class ProjectViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedProject = MutableLiveData<Resource>()

    override fun loadInitialData() = Unit // no-op

    fun selectProject(index: Int) {
        val projectPreview = this.liveData.value
        projectPreview?.let { selectedProject.value = Resource.success(it) }
    }
}

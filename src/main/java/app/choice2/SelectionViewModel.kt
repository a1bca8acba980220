/*
 * Holds one Choice in the inherited liveData and republishes it into selectedChoice on request,
 * which ChoiceViewHolder observes to toggle selection. No data is loaded initially.
 */
package app.choice2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Choice

class SelectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedChoice = MutableLiveData<Choice>()

    override fun loadInitialData() = Unit

    /**
     * If liveData holds no value, nothing is published. Setting value must happen on the main
     * thread, and republishing the same Choice still notifies observers.
     */
    fun publishSelectedChoice(index: Int) {
        liveData.value?.let {
            selectedChoice.value = it as Choice
        }
    }
}

/*
 * Holds one option in liveData and republishes it through selectedOption when selectOption is
 * called. Each observing view holder turns that into a selection callback.
 */
package app.onboarding2

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.model.OnboardingOption

class OnboardingViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedOption = MutableLiveData<OnboardingOption>()

    /**
     * Left empty, so this view model loads nothing on its own.
     */
    override fun loadInitialData() {
    }

    // Publishes the currently held option as the selection; the position is not used.
    fun selectOption(position: Int) {
        val option = liveData.value
        // With no option held yet, the call does nothing and selectedOption keeps its previous
        // value, or stays empty.
        if (option != null) {
            selectedOption.value = option as OnboardingOption
        }
    }
}

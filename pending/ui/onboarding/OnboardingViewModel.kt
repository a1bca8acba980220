/*
 * Holds one onboarding option in liveData and re-publishes it on selectedOption on request.
 * Because loadInitialData does nothing, liveData stays empty until something else sets it.
 */
package ui.onboarding

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.Tracker
import com.fendavo.data.model.OnboardingOption

class OnboardingViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel<OnboardingOption>(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository
) {
    val selectedOption = MutableLiveData<OnboardingOption>()

    override fun loadInitialData() = Unit

    /**
     * The index argument is not read, and the current liveData value is sent instead. When that
     * value is null, nothing is emitted.
     */
    fun selectOptionAt(index: Int) {
        (liveData.value as OnboardingOption?)?.let {
            selectedOption.n(it)
        }
    }
}

/*
 * Serves as the screen view model type for OnboardingQuestionsFragment and passes its five
 * dependencies unchanged to BaseViewModel. Option selections from that screen go to the separate
 * OnboardingSelectionViewModel instead.
 */
package onboarding

import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class OnboardingViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object Factory {}

    override fun loadInitialData() {

    }
}

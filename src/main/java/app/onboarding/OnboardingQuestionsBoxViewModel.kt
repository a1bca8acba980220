/*
 * A view model for the onboarding box question fragment that only forwards its five dependencies
 * to BaseViewModel. The fragment takes its data from its arguments and from the injected selection
 * view model instead.
 */
package app.onboarding

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class OnboardingQuestionsBoxViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * The empty body means no initial data is loaded for this screen.
     */
    override fun loadInitialData() {
    }

    companion object

}

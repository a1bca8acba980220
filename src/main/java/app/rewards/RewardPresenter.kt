/*
 * A rewards view model on BaseViewModel with the shared dependencies. It loads nothing at start
 * and adds no methods, so all its behaviour comes from the base class.
 */
package app.rewards

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class RewardPresenter (
	networkHelper: NetworkHelper,
	tracker: EventLogger,
	userRepository: UserRepository,
	remoteConfigRepository: AppConfig,
	appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

	override fun loadInitialData() {}
	
	companion object RewardPresenterCompanion {}
	
}

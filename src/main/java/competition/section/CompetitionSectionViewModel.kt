/*
 * Supplies the competition section screen with a view model that only passes its five dependencies
 * on to BaseViewModel; loadInitialData is empty, so this class loads no data itself.
 */
package competition.section

import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class CompetitionSectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
  override fun loadInitialData() {}

  companion object Factory
}

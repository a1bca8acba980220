/*
 * Extends the shared LiveData view model base and passes all five injected dependencies to its
 * constructor. It adds no state of its own.
 */
package lesson.list

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LessonListViewModel(
  networkHelper: NetworkHelper,
  tracker: EventLogger,
  userRepository: UserRepository,
  remoteConfigRepository: AppConfig,
  appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

  companion object

  /**
   * This override is empty, so nothing is loaded when the base asks for initial data.
   */
  override fun loadInitialData() {
  }
}

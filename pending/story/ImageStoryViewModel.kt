/*
 * Gives the image story screen its own view model by passing the common dependencies to
 * BaseViewModel and keeping a ShareRepository as a private property. Its loadInitialData override
 * returns Unit and does nothing else.
 */
package story

import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.ShareRepository
import app.remote.repository.UserRepository

class ImageStoryViewModel(
  networkHelper: NetworkHelper,
  tracker: EventLogger,
  userRepository: UserRepository,
  remoteConfigRepository: RemoteConfigRepository,
  appMetricRepository: AppMetricsRepository,
  private val shareRepository: ShareRepository,
) : BaseViewModel(
  networkHelper,
  tracker,
  userRepository,
  remoteConfigRepository,
  appMetricRepository
) {
  override fun loadInitialData() = Unit

  companion object
}

/*
 * View model for each milestone view holder. It only passes its dependencies to LiveDataViewModel
 * and does no loading on start.
 */
package app.milestone

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class MilestoneViewModel(
 networkHelper: NetworkHelper,
 tracker: EventLogger,
 userRepository: UserRepository,
 remoteConfigRepository: AppConfig,
 appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {

	override fun loadInitialData(){

	}
}

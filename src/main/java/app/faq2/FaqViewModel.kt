/*
 * View model behind each FAQ view holder. It passes its dependencies to LiveDataViewModel and
 * loads nothing on start.
 */
package app.faq2

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.FAQ

class FaqViewModel(
	networkHelper: NetworkHelper,
	tracker: EventLogger,
	userRepository: UserRepository,
	remoteConfigRepository: AppConfig,
	appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {

	override fun loadInitialData(){}

	fun selectFaq(position: Int){
		// The nullable cast lets null through but throws ClassCastException for a non-FAQ value.
		val faq = liveData.value as FAQ?
	}
}

/*
 * Holds one banner in the inherited liveData and turns a tap into a one-off Event carrying that
 * banner, published on bannerClickEvent for the view holder to observe; no initial data is loaded.
 */
package app.banner

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Banner

class BannerViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val bannerClickEvent: MutableLiveData<Event<Banner?>> =
        MutableLiveData<Event<Banner?>>()

    override fun loadInitialData() {}

    fun postBannerClick(position: Int) {
        (liveData.value as Banner?)?.let {
            bannerClickEvent.value = Event(it)
        }
    }
}

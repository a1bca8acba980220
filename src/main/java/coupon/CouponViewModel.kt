/*
 * Keeps a coupon in the inherited liveData. A selection request republishes that coupon, wrapped
 * in an Event, on a separate stream for the view holder.
 */
package coupon

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import app.util.Event
import com.fendavo.data.remote.response.Coupon

class CouponViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {}

    private val couponLiveData = MutableLiveData<Event<Coupon>>()

    fun getCouponLiveData(): MutableLiveData<Event<Coupon>> = couponLiveData

    /**
     * Nothing is emitted while liveData holds null, so a click before a coupon is set selects
     * nothing; the position argument is not read.
     */
    fun selectCoupon(position: Int) {
        (liveData.value as Coupon?)?.let {
            // Assigning value must happen on the main thread.
            couponLiveData.value = Event(it)
        }
    }
}

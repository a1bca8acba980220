/*
 * Holds one Benchmark in the inherited liveData and turns a row tap into a one-shot share event.
 * shareBenchmark ignores its position argument and wraps whatever liveData holds, doing nothing
 * while it is empty. loadInitialData loads nothing, so any value comes from elsewhere.
 */
package app.benchmark

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Benchmark

class BenchmarkViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) :
    LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val shareEvents = MutableLiveData<Event<Benchmark>>()

    fun getShareEvents() = shareEvents

    override fun loadInitialData() {

    }

    fun shareBenchmark(position: Int) {
        // The cast throws ClassCastException if liveData holds anything but a Benchmark, and
        // setting value this way must happen on the main thread.
        liveData.value?.let { data ->
            // Set value on event object.
            shareEvents.value = Event(data as Benchmark)
        }
    }
}

package app.transaction

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.TransactionHistoryData

class TransactionHistoryViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
){
    /**
     * This carries the clicked item back to the view holder, which passes it to its selection
     * listener.
     */
    private val resultLiveData = MutableLiveData<Event<*>>()
    override fun loadInitialData() {
    }

    fun getResultLiveData(): MutableLiveData<Event<*>> {
        return resultLiveData
    }

    /**
     * Wraps the current value of getLiveData in an Event and publishes it. While that value is
     * null nothing is posted, so result observers see no change.
     */
    fun postTransaction(position: Int) {
        val dataList = liveData.value as TransactionHistoryData?
        if (dataList != null) {
            // Handle the case where dataList is not null
            resultLiveData.value = Event(dataList)
        }
    }


}

/*
 * Holds UI state for cohort selection as plain LiveData flags that the screen sets through small
 * post methods. loadInitialData does no work, so every value starts unset until a post method
 * runs, and cohortId starts as an empty string.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event

class CohortSelectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Wrapped in Event, unlike confirmLiveData and resultLiveData, which hold plain Booleans.
     */
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    private val statusLiveData = MutableLiveData<Event<Boolean>>()
    val confirmLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Boolean>()
    /**
     * Mutable and starts empty; nothing in this class assigns it.
     */
    var cohortId = ""

    override fun loadInitialData() {


    }

    fun postResultTrue(){
        resultLiveData.value = true
    }

    fun postConfirmTrue(){
        confirmLiveData.value = true
    }

    fun postLoadingTrue() {
        loadingLiveData.value = Event(true)
    }


    /**
     * The only setter for the private statusLiveData, and it accepts either value, unlike the
     * other post methods, which only ever post true.
     */
    fun postStatus(status:Boolean) {
        statusLiveData.value = Event(status)
    }

}

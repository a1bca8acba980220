/*
 * Holds the state behind one choice row. liveData carries the bound Choice, and choiceResult
 * republishes it on click so the holder can toggle it.
 */
package app.choice

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Choice

class ChoiceViewModel: LiveDataViewModel {

    constructor(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricsRepository: AppMetricsRepository
    ) : super(
        networkHelper, tracker, userRepository,
        remoteConfigRepository, appMetricsRepository
    )

    val choiceResult = MutableLiveData<Choice>()

    override fun loadInitialData() {}

    /**
     * While liveData holds no Choice, nothing is posted. Assigning value must happen on the main
     * thread.
     */
    fun postSelectedChoice(position: Int) {
        (liveData.value as Choice?)?.let {
            choiceResult.value = it
        }
    }
}

/*
 * Backs one user row. liveData carries the bound UserResult, and userResult emits a one-shot Event
 * carrying it whenever the row is clicked.
 */
package app.userlist

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.UserResult

class UserViewModel: LiveDataViewModel {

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

    val userResult = MutableLiveData<Event<*>>()

    override fun loadInitialData() {}

    /**
     * Nothing is emitted while liveData has no UserResult. Each click creates a fresh Event, so
     * every repeated click on the same user is delivered once.
     */
    fun postSelectedUser(position: Int) {
        (liveData.value as UserResult?)?.let {
            // Wrapping in Event lets the holder consume each selection only once.
            userResult.value = Event(it)
        }
    }
}

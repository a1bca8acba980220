/*
 * Holds one leaderboard row's user in the inherited liveData and turns share requests into
 * one-shot events. postShareEvent wraps the user's user field in an Event and posts it on
 * shareEvent, which the row's view holder observes. loadInitialData is empty, so nothing is loaded
 * at start.
 */
package app.leaderboard

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.LeaderboardUser

class LeaderboardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    companion object

    /**
     * Each Event carries the string that the view holder hands to its selection listener.
     */
    val shareEvent = MutableLiveData<Event<String>>()

    override fun loadInitialData() {
    }

    fun postShareEvent() {
        // The nullable cast lets an empty liveData reach the elvis, so a share request with no
        // user is ignored.
        val user = liveData.value as LeaderboardUser? ?: return
        // postValue can be called from any thread. Observers get the value later on the main
        // thread.
        shareEvent.postValue(Event(user.user))
    }
}

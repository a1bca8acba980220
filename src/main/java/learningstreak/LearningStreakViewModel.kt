/*
 * Drives a learning-streak screen. loadInitialData first publishes the last attendance date from
 * the stored user. Then, if the network check passes, it fetches the current streak, all streak
 * details and the streak pathway coin info one after another, keeping only the first value of each
 * flow. markStreakMissed and loadStreakForDate send their own requests and publish results on
 * their own. streakTag and isInfoLayoutEnabled only record UI state.
 */
package learningstreak

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RewardRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.MyAllStreakDetail
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.utils.common.PathwayCode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the current streak, then all streak details, then the streak coin pathway, in that order:
 * the screen reads the first two when the pathway arrives.
 */
class LearningStreakViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streakRepository: StreakRepository,
    private val rewardRepository: RewardRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loading = MutableLiveData<Boolean>()
    val streakTag = MutableLiveData<String?>()
    val streakDetail = MutableLiveData<MyAllStreakDetail>()
    val pathwayCoinInfo = MutableLiveData<PathwayCoinInfoData>()
    val streakDate = MutableLiveData<String?>()
    val todayStreak = MutableLiveData<Resource>()
    val currentStreak = MutableLiveData<MyCurrentStreak>()

    var isInfoLayoutEnabled = false
        private set

    override fun loadInitialData() {
        // Taken from the cached user before any request, so it is published even offline; it is
        // null when there is no user or no stored date.
        streakDate.value = userRepository.user?.lastMarkedAttendanceDate
        if (checkNetworkWithMessage()) {
            loading.value = true
            viewModelScope.launch {
                try {
                    // One try covers all three calls, so if an earlier one throws, the later ones
                    // are skipped and their LiveData keep their previous values.
                    currentStreak.value = streakRepository.getCurrentStreak().first()
                    streakDetail.value = streakRepository.getAllStreakDetail().first()
                    pathwayCoinInfo.value = rewardRepository.getPathwayCoinInfo(PathwayCode.STREAK.value).first()
                } catch (e: Exception) {
                    handleNetworkError(e)
                }
                // Runs after success and after a caught failure alike, so the spinner clears in
                // both cases.
                loading.value = false
            }
        }
    }

    fun markStreakDone() {
        streakTag.value = "done"
    }

    /**
     * Marks today's attendance; todayStreak tells the screen once it is stored.
     */
    fun markStreakMissed() {
        streakTag.value = "missed"
        viewModelScope.launch {
            // Unlike loadInitialData there is no network check or loading flag here, and failures
            // only reach handleNetworkError.
            streakRepository.getGeneralResponse()
                .catch { handleNetworkError(it) }
                .collect { todayStreak.value = Resource.success(it) }
        }
    }

    fun loadStreakForDate(date: String) {
        // The date is saved before the request, so it stays stored even when getCurrentStreak
        // fails.
        userRepository.saveLastAttendanceDate(date)
        viewModelScope.launch {
            streakRepository.getCurrentStreak()
                .catch { handleNetworkError(it) }
                .collect { currentStreak.value = it }
        }
    }

    fun setReminderEnabled(enabled: Boolean) {
        isInfoLayoutEnabled = enabled
    }

    fun shareKey(): String? = getCurrentUserId()
}

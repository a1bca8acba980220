/*
 * Drives a streak screen by loading the current streak, the full streak detail and pathway coin
 * info from repositories into LiveData fields that a view observes. Each network load sets
 * loadingState true, chains a second request with flatMapLatest, and sets it false in either
 * collect or catch. loadCurrentStreak starts the remote chain: whether its request succeeds or
 * fails, it then calls loadStreakDetails, which runs only when checkNetworkWithEvent passes. Local
 * values come straight from userRepository and appMetricRepository without coroutines.
 */
package app.streak

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RewardRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.util.ItemType
import app.util.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendavo.data.remote.response.MyAllStreakDetail
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.PathwayCoinInfoData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class StreakViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streakRepository: StreakRepository,
    private val rewardRepository: RewardRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    companion object

    /**
     * Shared by every load in this class, so whichever load ends first sets it false, even if
     * another is still running.
     */
    val loadingState = MutableLiveData<Boolean>()
    val streakDetail = MutableLiveData<MyAllStreakDetail>()
    val userData = MutableLiveData<String>()
    val currentStreak = MutableLiveData<MyCurrentStreak>()
    val attendanceMarks = MutableLiveData<String>()
    val rewardStatusState = MutableLiveData<Resource<String>>()
    val pathwayCoinInfo = MutableLiveData<PathwayCoinInfoData>()


    /**
     * The detail is published inside flatMapLatest before the coin request starts, so streakDetail
     * can update even when that coin request later fails; the coins are requested for
     * ItemType.STREAK.key.
     */
    private fun loadStreakDetails() {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.value = true
                streakRepository.getAllStreakDetail()
                    .flatMapLatest {
                        streakDetail.value = it
                        rewardRepository.getPathwayCoinInfo(ItemType.STREAK.key)
                    }
                    .catch {
                        loadingState.value = false
                        handleNetworkError(it, true)
                    }
                    .collect {
                        pathwayCoinInfo.value = it
                        loadingState.value = false
                    }

            }
        }
    }

    private fun loadAttendance() {
        // The value published as attendanceMarks is whatever getUserName returns.
        val lastMarkedAttendanceDate: String = userRepository.getUserName()
        attendanceMarks.value = lastMarkedAttendanceDate

    }

    /**
     * The general response is posted as a success Resource before the current streak is fetched;
     * if the first request fails, catch runs and rewardStatusState keeps its previous value.
     */
    fun syncDailyDate() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                streakRepository.getGeneralResponse()
                    .flatMapLatest {
                        rewardStatusState.value = Resource.success(it )
                        streakRepository.getCurrentStreak()
                    }
                    .catch {
                        loadingState.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        loadingState.value = false
                        currentStreak.value = it
                    }
            }
        }
    }

    /**
     * Only local reads happen here: attendanceMarks through loadAttendance and userData from
     * getStateCode, with no network request.
     */
    override fun loadInitialData() {
        loadAttendance()
        userData.value = userRepository.getStateCode()
    }

    fun markAttendance(lastMarkedAttendanceDate: String) {
        userRepository.saveLastAttendanceDate(lastMarkedAttendanceDate)
    }

    /**
     * Unlike the other loaders, this one has no network check of its own. Both branches call
     * loadStreakDetails, so details are requested whether or not the current streak arrived; on
     * error that request starts before handleNetworkError runs.
     */
    fun loadCurrentStreak() {
        viewModelScope.launch {
            loadingState.value = true
            streakRepository.getCurrentStreak()
                .catch {
                    loadingState.value = false
                    loadStreakDetails()
                    handleNetworkError(it)
                }
                .collect {
                    loadingState.value = false
                    currentStreak.value = it
                    loadStreakDetails()
                }
        }
    }

    fun isRewardClaimable(): Boolean {
        // Returns the survey-done flag from appMetricRepository as the claimable result.
        return appMetricRepository.isSurveyDone()
    }
    /**
     * Passes the given flag straight to setPremium.
     */
    fun setRewardClaimable(isPreminum: Boolean) {
        appMetricRepository.setPremium(isPreminum)
    }

}

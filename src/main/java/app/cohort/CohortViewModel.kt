/*
 * Loads the cohort list, then fetches the profile to find the user's cohort id, stores it through
 * userRepository and sets eligible to true. loadInitialData starts the cohort fetch and the
 * purchase-status fetch side by side. The profile fetch always comes after the cohort fetch, on
 * success or error, because its fallback picks a default from the loaded cohort list. retryCount
 * is shared state that caps profile fetches. The remaining methods expose streak, active status,
 * stored user values and cohort-change tracking.
 */
package app.cohort

import android.util.Log
import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.remote.repository.ProfileRepository
import app.util.DateUtils
import com.fendavo.data.remote.response.CohortData
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.Referral
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.Date

class CohortViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, val profileRepository: ProfileRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository, val streakRepository: StreakRepository) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Counts profile-fetch attempts, readable from outside but changed only here; nothing shown
     * resets it.
     */
    var retryCount = 0
        private set

    private val cohortsLiveData = MutableLiveData<Any>()

    private val selectedCohortMutableLiveData = MutableLiveData<MyCurrentStreak>()
    val selectedCohortLiveData: LiveData<MyCurrentStreak>
        get() = selectedCohortMutableLiveData

    private val purchaseMutableLiveData = MutableLiveData<Boolean>()
    val purchaseLiveData: LiveData<Boolean>
        get() = purchaseMutableLiveData
    private val cohortsMutableLiveData = MutableLiveData<List<CohortData>>()
    val cohorts: LiveData<List<CohortData>> = cohortsMutableLiveData
    private val eligibleLiveData = MutableLiveData(false)
    val eligible: LiveData<Boolean> = eligibleLiveData


    /**
     * Skipped entirely when checkNetworkWithMessage reports no network, so neither cohorts nor
     * profile are fetched then.
     */
    private fun fetchAllCohorts() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // On error, the network error is handled, the cohort list keeps its previous
                // value and the profile is still fetched.
                userRepository.fetchLoggedOutFlow()
                    .catch { e -> handleNetworkError(e); fetchUserProfile() }
                    .collect { response ->
                        cohortsMutableLiveData.value = response.data
                        Log.d("CD", "fetchAllCohorts: ${getUserId()}")
                        fetchUserProfile()
                    }
            }

        }
    }


    override fun loadInitialData() {
        fetchAllCohorts()
        fetchPurchaseStatus()
    }

    /**
     * The counter rises before the network check, so offline attempts also use up the limit. Calls
     * pass while retryCount is at most 4. Trace with a profile that has no cohort id: counts 1, 2
     * and 3 retry, and count 4 falls through to the default branch.
     */
    fun fetchUserProfile() {
        if (retryCount > 4) {
            return
        }
        retryCount += 1
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                profileRepository.fetchFollowRequests()
                    .catch { e -> e.printStackTrace() }
                    .collect { response ->
                        if (response.data.profileId.cohortId == null && retryCount < 4) {
                            // Starts a fresh launch rather than awaiting, so retries run as
                            // separate coroutines.
                            fetchUserProfile()
                        } else if (response.data.profileId.cohortId == null) {
                            //send default cohort
                            cohortsMutableLiveData.value?.firstOrNull {
                                it.id == "65e99476c863730018401036"
                            }?.let {
                                userRepository.saveUserType(it.id)
                                // saveCountryName runs only when getUserType still returns null
                                // right after saveUserType.
                                if (userRepository.getUserType() == null) {
                                    userRepository.saveCountryName(it.id)
                                }
                                eligibleLiveData.value = true
                            }
                        } else {
                            userRepository.saveUserType(response.data.profileId.cohortId)
                            if (userRepository.getUserType() == null) {
                                userRepository.saveCountryName(response.data.profileId.cohortId)
                            }
                            eligibleLiveData.value = true
                        }
                    }
            }
        }
    }

    /**
     * Unlike the other fetches, this runs without a network check. A non-empty list marks the
     * profile complete, and an empty one marks it incomplete.
     */
    fun fetchPurchaseStatus() {
        viewModelScope.launch {
            profileRepository.getFriends()
                .catch { e -> handleNetworkError(e) }
                .collect { response ->
                    try {
                        if (response.data.isNotEmpty()) {
                            userRepository.setProfileComplete(true)
                        } else {
                            userRepository.setProfileComplete(false)
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
        }
    }

    /**
     * Returns null when the list is not loaded. An index outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    fun getCohortId(i: Int): String? {
        return cohortsMutableLiveData.value?.get(i)?.id
    }



    /**
     * Each emitted streak replaces selectedCohortLiveData; on error the previous value stays.
     */
    fun fetchStreak() {
        viewModelScope.launch {

            streakRepository.getCurrentStreak()
                .catch { e -> handleNetworkError(e) }
                .collect { response ->
                    selectedCohortMutableLiveData.value = response
                }
        }
    }

    fun getCohortName() = userRepository.cachedToken

    fun isPremium() = userRepository.isPhoneVerified

    fun getUserId(): String? {
        return userRepository.getUserType()
    }

    fun getReferral(): Referral? {
        return userRepository.referral
    }

    /**
     * Any emission sets purchaseLiveData to true and an error sets it to false. A flow that
     * completes without emitting leaves it unchanged.
     */
    fun fetchActiveStatus() {
        viewModelScope.launch {

            streakRepository.getCurrentStreak()
                .catch { e -> purchaseMutableLiveData.value = false; handleNetworkError(e) }
                .collect { response ->
                    purchaseMutableLiveData.value = true
                }
        }

    }

    fun setLastSelectedCohort(lastSelectedCohort: String) {
        userRepository.saveCountryName(lastSelectedCohort)
    }

    /**
     * Returns false when no first-class-progress value is stored or parsing yields no date.
     * Example: that date is yesterday and no quiz attempt is stored, so the result is true.
     */
    fun isCohortPeriodActive(): Boolean {
        val startedAt = appMetricRepository.getLastQuizAttemptDate()
        val deviceId = appMetricRepository.getFirstClassProgressEventOn()
        val lastInstallDate = deviceId?.let { DateUtils.parseDate(it) }

        // Neither the parsed date nor the start date may be today
        return lastInstallDate?.let {
            !DateUtils.isSameDay(lastInstallDate, Date()) &&
                    (startedAt == null || !DateUtils.isSameDay(startedAt, Date()))
        } ?: false
    }

    /**
     * A missing user country is sent as an empty string, so the logger always gets a non-null
     * value.
     */
    fun trackCohortChange(cameFrom: String, prevCohortId: String, newCohortId: String, userStatus: String) {
        tracker.logCohortChange(
            cameFrom,
            prevCohortId,
            newCohortId,
            userRepository.getUserCountry() ?: "",
            userStatus
        )
    }
}

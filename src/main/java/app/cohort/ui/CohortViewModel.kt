/*
 * Holds onboarding state for cohort selection. It loads the cohort list, keeps the user's name,
 * cohort and option choices, and submits them as a profile update. Results reach the UI through
 * state flows: loading while a request runs, the cohort list, the filter choices, and updating
 * once the profile is saved. loadInitialData starts the cohort fetch, and updateProfile is called
 * later with the chosen values.
 */
package app.cohort.ui

import analytics.EventLogger
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.OnboardingScreenUiState
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.CohortData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CohortViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val loading = MutableStateFlow(false)
    /**
     * This is the same flow object as loading, exposed without a read-only type; it is true while
     * a cohort fetch or profile update runs.
     */
    val loadingState = loading

    private val updating = MutableStateFlow(false)
    /**
     * Becomes true only after a profile update succeeds and is not set back to false in this
     * class.
     */
    val updatingState = updating

    private val cohorts = MutableStateFlow<List<CohortData>>(emptyList())
    val cohortsFlow: StateFlow<List<CohortData>> = cohorts

    /**
     * Holds the name, selected cohort and selected option that the onboarding form edits through
     * the setters below.
     */
    private val filters = MutableStateFlow(OnboardingScreenUiState())
    val filtersFlow: StateFlow<OnboardingScreenUiState> = filters

    fun setName(name: String) {
        filters.value = filters.value.copy(name = name)
    }

    /**
     * Clears the option whenever the cohort changes, because each cohort carries its own options
     * list, so an old option may not apply to the new cohort.
     */
    fun setCohort(cohort: String) {
        filters.value = filters.value.copy(
            selectedCohort = cohort,
            selectedOption = ""
        )
    }

    fun setOption(option: String) {
        filters.value = filters.value.copy(selectedOption = option)
    }

    override fun loadInitialData() {
        fetchCohorts()
    }

    /**
     * Does nothing when checkNetworkWithMessage returns false; loading then stays false and
     * cohorts keeps its current value.
     */
    private fun fetchCohorts() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                userRepository.fetchLoggedOutFlow()
                    .catch { e ->
                        loading.value = false
                        // On failure the error is only printed, so cohortsFlow keeps its previous
                        // list, which is empty before the first success.
                        e.printStackTrace()
                    }
                    .collect { response ->
                        loading.value = false
                        // Options are numeric strings; sort them by their numeric value
                        response.cohorts.forEach { cohort ->
                            cohort.filters.options.sortedWith { a, b ->
                                if (a!!.toInt() < b!!.toInt()) -1 else 1
                            }.let { options -> cohort.filters.options = options }
                        }
                        // Published only after every cohort's options were replaced by a
                        // numerically sorted copy. For example, ["10","2","9"] becomes
                        // ["2","9","10"] rather than the string order ["10","2","9"].
                        cohorts.value = response.cohorts
                    }
            }
        }
    }

    /**
     * Sends userClass as grade and userCohort as category, and sets loading before the coroutine
     * starts so the UI shows progress at once.
     */
    fun updateProfile(name: String, userClass: String, userCohort: String) {
        if (checkNetworkWithMessage()) {
            loading.value = true
            viewModelScope.launch {
                userRepository.updateProfile(
                    name = name,
                    grade = userClass,
                    category = userCohort
                )
                    .catch { e ->
                        loading.value = false
                        // Failures go to the base handleNetworkError; updating stays false and
                        // nothing is saved locally.
                        handleNetworkError(e)
                    }
                    .collect {
                        loading.value = false
                        // Runs for each success emission and is set before the local saves and the
                        // analytics event that follow.
                        updating.value = true
                        userRepository.markOnboardingComplete()
                        userRepository.saveUserClass(userClass)
                        userRepository.saveUserType(userCohort)
                        userRepository.saveCountryName(userCohort)
                        // Reads the country after the saves above and sends an empty string when
                        // none is stored.
                        tracker.logOnboardingDetailsFilled(
                            userRepository.getUserCountry() ?: "",
                            name,
                            userClass,
                            userCohort
                        )
                    }
            }
        }
    }
}

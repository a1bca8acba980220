/*
 * Runs two curriculum-path requests. setExperience saves the chosen experience to the profile and
 * then fetches the base curriculum paths, and updatePaths sends a personalised path selection to
 * the server. Each request is skipped when its network check fails. Otherwise the request sets its
 * own loading flag and clears it on both success and error. Results reach the screen through the
 * public LiveData fields paths and pathCompleted, while submit only logs an analytics event.
 */
package app.curriculum.viewmodel

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import com.fendavo.data.remote.request.UpdatePersonalisedCurriculumPathsRequest
import com.fendavo.data.remote.response.PersonalisedCurriculumPathsData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class CurriculumPathsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This flag is kept apart from loading so that the paths update and the experience save each
     * show their own progress state.
     */
    val loadingChanged: MutableLiveData<Boolean> = MutableLiveData()
    val pathCompleted: MutableLiveData<Boolean> = MutableLiveData()
    val paths: MutableLiveData<PersonalisedCurriculumPathsData> = MutableLiveData()

    override fun loadInitialData() {}

    fun setExperience(experience: String) {
        if (checkNetworkWithMessage()) {
            loading.value = true
            viewModelScope.launch {
                userRepository.updateProfile(experience = experience)
                    .flatMapLatest {
                        userRepository.saveProfileUpdate(it)
                        curriculumRepository.getBaseData()
                    }
                    .catch {
                        // Loading is cleared before the error is passed on, so the progress state
                        // does not stay on after a failure.
                        loading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        paths.value = it
                        loading.value = false
                    }
            }
        }
    }

    fun submit() {
        tracker.logOnboardingPlanClick()
    }

    fun updatePaths(personalisedPath: UpdatePersonalisedCurriculumPathsRequest) {
        if (checkNetworkWithEvent()) {
            loadingChanged.value = true
            viewModelScope.launch {
                curriculumRepository.updatePersonalisedCurriculumPaths(personalisedPath)
                    .catch {
                        loadingChanged.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        loadingChanged.value = false
                        // This is set to true on every emission of the update flow and is never
                        // set back to false here.
                        pathCompleted.value = true
                    }
            }
        }
    }

    companion object
}

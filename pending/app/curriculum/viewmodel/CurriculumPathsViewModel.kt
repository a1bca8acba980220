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

/**
 * Exposes loading and result state for two network actions. loadInitialData does nothing, so
 * nothing loads until a method is called.
 */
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

    val experienceLoading: MutableLiveData<Boolean> = MutableLiveData()
    val pathsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val pathsSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val pathsData: MutableLiveData<PersonalisedCurriculumPathsData> = MutableLiveData()

    override fun loadInitialData() {}

    fun updateExperience(experience: String) {
        // Without a network the method returns early, and no loading flag changes.
        if (checkNetworkWithMessage()) {
            experienceLoading.value = true
            viewModelScope.launch {
                userRepository.updateProfile(experience = experience)
                    .flatMapLatest {
                        userRepository.saveProfileUpdate(it)
                        curriculumRepository.baseData
                    }
                    .catch {
                        experienceLoading.value = false
                        handleError(it)
                    }
                    .collect {
                        pathsData.value = it
                        experienceLoading.value = false
                    }
            }
        }
    }

    fun refreshCurriculum() {
        tracker.logOnboardingPlanClick()
    }

    fun savePersonalisedPaths(personalisedPath: UpdatePersonalisedCurriculumPathsRequest) {
        if (checkNetworkWithEvent()) {
            pathsLoading.value = true
            viewModelScope.launch {
                curriculumRepository.updatePersonalisedCurriculumPaths(personalisedPath)
                    .catch {
                        pathsLoading.value = false
                        handleError(it)
                    }
                    .collect {
                        pathsLoading.value = false
                        pathsSuccess.value = true
                    }
            }
        }
    }

    companion object
}

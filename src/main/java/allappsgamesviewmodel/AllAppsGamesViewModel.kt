/*
 * Each load method first calls checkNetworkWithEvent and returns without work when it is false;
 * otherwise it launches in viewModelScope, collects a flow from curriculumRepository and writes
 * each emitted value into the matching LiveData as Resource.success. Failures in either flow go to
 * handleNetworkError. The programming code used for course sections is stored through
 * appMetricRepository, so saveProgrammingCode must run before loadAllCourses can load anything.
 */
package allappsgamesviewmodel

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import app.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Backs the all apps & games screen: the programming sections for the top list and the course
 * sections (pager tabs) of the chosen programming code.
 */
class AllAppsGamesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Toggled only by loadProgrammingSections; course-section requests never change it.
     */
    private val loading = MutableLiveData<Boolean>()
    private val programmingSections = MutableLiveData<Resource>()
    private val courseSections = MutableLiveData<Resource>()

    override fun loadInitialData() {}

    fun loadingState(): LiveData<Boolean> = loading

    fun programmingSectionsState(): LiveData<Resource> = programmingSections

    fun courseSectionsState(): LiveData<Resource> = courseSections

    /**
     * On null, loadAllCourses skips the course request.
     */
    fun getSavedProgrammingCode(): String? = appMetricRepository.getCurrentProgrammingCode()

    fun saveProgrammingCode(programmingCode: String) {
        appMetricRepository.saveProgrammingCode(programmingCode)
    }

    fun loadProgrammingSections() {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                // Each emission clears the loading flag and replaces programmingSections with a
                // success Resource; an upstream failure also clears the flag before
                // handleNetworkError, so the spinner never stays on after an error.
                curriculumRepository.getCurriculumSections()
                    .catch { loading.value = false; handleNetworkError(it, true) }
                    .collect { loading.value = false; programmingSections.value = Resource.success(it) }
            }
        }
    }

    /** The course sections of the saved programming code, if one is saved. */
    fun loadAllCourses() {
        getSavedProgrammingCode()?.let { loadCourseSections(it) }
    }

    fun loadCourseSections(programmingCode: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // No loading state is set here, and each call launches its own collector, so
                // overlapping calls for different codes can both write courseSections.
                curriculumRepository.getProgrammingCodeSections(programmingCode)
                    .catch { handleNetworkError(it, true) }
                    .collect { courseSections.value = Resource.success(it) }
            }
        }
    }
}

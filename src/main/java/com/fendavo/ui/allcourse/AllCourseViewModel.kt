/*
 * Loads the sections of one programming course and exposes a loading flag and the result as
 * LiveData. Nothing loads at start; the screen has to call loadCourses.
 */
package com.fendavo.ui.allcourse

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
import com.fendavo.data.remote.response.CourseSection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AllCourseViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val lessonRemoteSource: LessonRemoteSource
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /** The course sections of one programming language; data stays null until they load. */
    class DataState<T>(val data: T?)

    private val loading = MutableLiveData<Boolean>()
    private val courses = MutableLiveData<DataState<List<CourseSection>>>()

    /**
     * Left empty, so nothing is fetched until loadCourses is called.
     */
    override fun loadInitialData() {
    }

    fun loadingState(): LiveData<Boolean> = loading

    fun coursesState(): LiveData<DataState<List<CourseSection>>> = courses

    fun trackScreen(screenName: String) = endPageTracking(screenName)

    fun loadCourses(programmingCode: String) {
        // With no network it returns early, leaving both the loading flag and the courses
        // unchanged.
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            loading.value = true
            // An error turns loading off and goes to the base class's handler; each emitted list
            // replaces courses whole.
            lessonRemoteSource.getProgrammingCodeSections(programmingCode).catch { e ->
                loading.value = false
                handleNetworkError(e, true)
            }.collect {
                loading.value = false
                courses.value = DataState(it)
            }
        }
    }
}

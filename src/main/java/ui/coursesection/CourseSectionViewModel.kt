/*
 * Loads the courses of one programming code and section from the remote lesson source. It exposes
 * the outcome through two LiveData fields: a loading flag and the latest list wrapped in
 * Resource.success. Nothing loads at init; fetchCourses must be called with both values.
 */
package ui.coursesection

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.Course
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CourseSectionViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository : AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val orderRepository : PaymentRepository
): BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val loadingLiveData = MutableLiveData<Boolean>()
    val coursesLiveData = MutableLiveData<Resource>()

    companion object {}

    override fun loadInitialData() {
        // Courses are loaded through fetchCourses
    }

    fun fetchCourses(programmingCode: String, courseSection: String) {
        loadCourses(programmingCode, courseSection)
    }

    private fun loadCourses(programmingCode: String, courseSection: String) {
        // If the network check fails, no coroutine starts and the loading flag keeps its last
        // value.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so setting value directly is
                // allowed.
                loadingLiveData.value = true
                // catch handles only failures from the repository flow: it clears loading and
                // passes the error to handleNetworkError with true. Each emitted list replaces
                // coursesLiveData and then clears loading.
                curriculumRepository.getProgrammingCodeCourseSection(programmingCode, courseSection)
                    .catch { throwable ->
                        loadingLiveData.value = false
                        handleNetworkError(throwable, true)
                    }
                    .collect { courses ->
                        coursesLiveData.value = Resource.success(courses)
                        loadingLiveData.value = false
                    }
            }
        }
    }
}

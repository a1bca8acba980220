/*
 * Holds LiveData state for a my-apps screen: a loading flag, apps data and a selected course.
 * showLoading and postCourse write through the value setter, which LiveData only allows on the
 * main thread. loadInitialData has an empty body, so none of these values is filled when loading
 * starts.
 */
package app.evdenex

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.MyAppsData

class MyAppsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {

    val loadingLiveData = MutableLiveData<Boolean>()
    private val appsLiveData = MutableLiveData<MyAppsData>()
    val courseLiveData = MutableLiveData<Course>()

    override fun loadInitialData() {

    }

    fun showLoading() {
        // Setting value dispatches synchronously to active observers; calling this off the main
        // thread throws.
        loadingLiveData.value = true
    }

    fun postCourse(course: Course) {
        courseLiveData.value = course
    }

}

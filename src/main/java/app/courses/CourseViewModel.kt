/*
 * Per-item view model that holds a course in its inherited liveData. On publishCourse it re-emits
 * that course as a success Resource on courseData, which CourseViewHolder observes to report
 * selection. It loads no data of its own.
 */
package app.courses

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.Course

@Suppress("Unused")
/**
 * Course View Model
 */
class CourseViewModel(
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
    appMetricRepository
) {
    /**
     * Don't load data from Course View Model
     */
    override fun loadInitialData() {}

    /**
     * Course published when the item is clicked
     */
    private val courseData = MutableLiveData<Resource>()
    fun getCourseData() = courseData

    /**
     * Notify Course Selection
     */
    fun publishCourse(position: Int) {
        // The position argument is not used; whatever course liveData holds now is published, and
        // nothing is emitted while it is null.
        val value = liveData.value as Course?
        if (value != null) {
            val resource = Resource.success(value)
            // Assigning value follows LiveData's main-thread rule; the card click handler calls
            // this on that thread.
            courseData.value = resource
        }
    }

    companion object CourseViewModelCompanion
}

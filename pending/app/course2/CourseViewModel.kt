/*
 * A course-screen view model that returns two remote config values through getCourseId and
 * isEnrolled and passes course-view events to the tracker. Its loadInitialData override does
 * nothing.
 */
package app.course2

class CourseViewModel(
    networkHelper: app.network2.NetworkHelper,
    tracker: analytics.EventLogger,
    userRepository: app.remote.repository.UserRepository,
    remoteConfigRepository: app.remote.repository.RemoteConfigRepository,
    appMetricRepository: app.remote.repository.AppMetricsRepository,
    private val courseRepository: app.remote.repository.CourseRepository,
    private val orderRepository: app.remote.repository.OrderRepository
) : app.base.BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {
    }

    override fun loadInitialData() {
    }

    /**
     * Reads remote config on every call and keeps no cached copy in this class.
     */
    fun getCourseId() = remoteConfigRepository.getProdStorePrefixUrl()

    fun isEnrolled() = remoteConfigRepository.isShowViewAppInLandscape()

    fun trackCourseView(source: String, courseId: String) {
        // Sends the source and course id to the tracker in the order they were passed.
        tracker.trackCourseView(source, courseId)
    }
}

package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.response.MyLearningCourse
import com.fendavo.data.remote.response.MyLearningCourseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Loads the details of a course the user is learning from the network service.
 */
class MyLearningRepository(
    private val networkService: ApiService
) {

    /**
     * Fetches the course once and emits only the course taken from the response.
     */
    fun observeCourse(courseId: String): Flow<MyLearningCourse> = CourseFlow(
        flow {
            // The request runs again on every collection, not once per observeCourse call, and its
            // exceptions reach the collector.
            emit(networkService.getMyCourseDetails(courseId))
        }
    )

    private class CourseFlow(
        private val source: Flow<MyLearningCourseResponse>
    ) : Flow<MyLearningCourse> {
        override suspend fun collect(collector: FlowCollector<MyLearningCourse>) {
            source.collect(CourseCollector(collector))
        }
    }

    private class CourseCollector(
        private val downstream: FlowCollector<MyLearningCourse>
    ) : FlowCollector<MyLearningCourseResponse> {
        override suspend fun emit(value: MyLearningCourseResponse) {
            // Each response becomes exactly one emission of its course, so every collection emits
            // a single value.
            downstream.emit(value.data)
        }
    }

}

/*
 * Wraps two ApiService calls in cold Flows, one fetching course info and one posting a progress
 * update, and each emits only the response's data field instead of the whole response.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.UpdateCourseProgressRequest
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.UpdateCourseProgressData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CourseRepository(private val networkService: ApiService) {

  fun getCourse(courseId: String): Flow<Course> {
    return flow {
      emit(networkService.getCourseInfo(courseId))
    }.map {
      it.data
    }
  }

  fun updateCourseProgress(
      courseId: String,
      moduleId: String,
      materialId: String,
      isCompleted: Boolean?,
      lastPosition: String?,
      timeSpent: String?,
      score: Int?
  ): Flow<UpdateCourseProgressData> {
    return flow {
      // The request is built inside the flow block, so nothing is sent until a collector starts,
      // and every new collection sends it again.
      val updateCourseProgressRequest =
          UpdateCourseProgressRequest(
              courseId, moduleId, materialId, isCompleted, lastPosition, timeSpent, score)
      emit(networkService.updateCourseProgress(updateCourseProgressRequest))
    }.map {
      it.data
    }
  }
}

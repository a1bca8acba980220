/*
 * Backs a course-learning screen by exposing LiveData holders that the screen observes, while most
 * course state lives in CurrentlyLearningHelper. loadInitialData picks between showing course
 * details and flagging subject loading. updateCourseProgress sends the current material's
 * completion to CourseRepository and then writes the result back into the helpers: progress, a new
 * tick or badge, and the subject helper's enabled flag. The remaining methods either publish a
 * value for the screen or pass an id to the tracker or metrics repository.
 */
package app.course

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Resource2
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.UpdateCourseProgressData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CourseProgressViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: CourseRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper,
    private val currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    private val courseProgressState = MutableLiveData<String>()
    val progressUpdatedState = MutableLiveData<Int>()
    val subjectLoadingState = MutableLiveData<Boolean>()
    val currentMaterialState = MutableLiveData<Resource<Any>>()
    val courseDetailsState = MutableLiveData<Resource<Any>>()
    val certificateRequestState = MutableLiveData<Resource2<CertificateLaunchData>>()

    /**
     * When the helper reports a current course, the user read from userRepository is posted as a
     * success and the state code is copied. When there is none, only subjectLoadingState becomes
     * true and courseDetailsState keeps its old value. Because these are direct value assignments,
     * this must run on the main thread.
     */
    override fun loadInitialData() {
        if(currentlyLearningHelper.hasCurrentCourse()) {
            courseDetailsState.value = Resource.success(userRepository.readUser())
            courseProgressState.value = userRepository.stateCode
        } else {
            subjectLoadingState.value = true
        }
    }

    fun completeCourse() {
        appMetricRepository.clearShareRank()
    }

    fun requestCertificate(courseId: String, certificate: Certificate) {
        // Each call wraps the course id and certificate in a new Resource2, so two requests for
        // the same certificate still give two distinct values.
        certificateRequestState.value = Resource2(CertificateLaunchData(courseId, certificate))
    }

    fun startMaterial(materialId: String) {
        tracker.logVideoNextClick(materialId)
    }

    fun finishMaterial(materialId: String) {
        tracker.logVideoPreviousClick(materialId)
    }

    fun loadCurrentMaterial() {
        currentMaterialState.value = Resource.success(
            currentlyLearningHelper.currentMaterial()
        )
    }

    /**
     * Nothing runs, including neither callback, unless checkNetworkWithMessage returns true. The
     * request always sends isComplete true with a null score and null minutes watched. The ids and
     * progress are read from the helper when the call is built. The coroutine belongs to
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun updateCourseProgress(success: () -> Unit, error: () -> Unit) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
               courseRepository.updateCourseProgress(
                   courseId = currentlyLearningHelper.currentCourse().courseId(),
                   chapterId = currentlyLearningHelper.currentChapterId(),
                   materialId = currentlyLearningHelper.currentMaterial().materialId(),
                   isComplete = true,
                   score = null,
                   minsWatched = null,
                   currentProgress = currentlyLearningHelper.currentMaterial().progress())
                   .catch {
                       // On failure the caller's error callback runs before handleNetworkError,
                       // and no local progress, tick or badge state is changed.
                       error1 -> error()
                       handleNetworkError(error1)
                   }
                   .collect {
                       // success() runs first, before any local updates, and the whole block runs
                       // once for each value the flow emits. After the tick or badge step, the
                       // subject helper is always re-enabled.
                       data ->

                       success()

                       // if already completed, don't update
                       if(!currentlyLearningHelper.currentMaterial().isCompleted()) {
                           // Progress is published and stored only when the helper does not yet
                           // mark the material as completed, so replaying a finished material
                           // leaves the stored progress unchanged.
                           progressUpdatedState.value =
                               currentlyLearningHelper.currentMaterial().progress()

                           // set progress
                           currentlyLearningHelper.setProgress(
                               currentlyLearningHelper.currentMaterial().progress())
                       }

                       // The tick takes precedence: if a response carries both a tick and a badge,
                       // only the tick is stored and logged. The tick count is converted with
                       // toInt, while the badge count is logged as it is.
                       if(data.tick != null) {
                           // set new tick
                           currentlyLearningHelper.setNewTick(Resource2(data.tick))
                           tracker.logNewTickEarned(data.tick.count.toInt())

                       }
                       else if(data.badge != null) {
                           // set new badge
                           currentlyLearningHelper.setNewBadge(Resource2(data.badge))
                           tracker.logNewBadgeEarned(data.badge.count)
                       }

                       // enable
                       currentlySubjectLearningHelper.setEnabled(true)
                   }
            }
        }
    }

}

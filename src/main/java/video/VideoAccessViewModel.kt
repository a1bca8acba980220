/*
 * Fetches video access data for several kinds of content and passes player signals between a
 * player and its hosting screen through LiveData. Each load function first calls
 * checkNetworkWithMessage from BaseViewModel. It then collects a repository Flow in viewModelScope
 * and wraps each emitted value in an Event on videoAccess, while flow errors go to
 * handleNetworkError. The remaining functions set Boolean or Long LiveData for observers, and
 * three of these are exposed again as read-only LiveData under other names.
 */
package video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.remote.repository.VideoAccessRepository as VideoRepository
import app.util.Event
import analytics.EventLogger
import com.fendavo.data.remote.response.VideoAccessData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The first five dependencies are only passed on to BaseViewModel. Only videoRepository is kept as
 * a property of this class.
 */
class VideoAccessViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val videoRepository: VideoRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Only successful emissions are written here; failures go to handleError, so these loaders
     * never post an error Event.
     */
    val videoAccess = MutableLiveData<Event<VideoAccessData?>>()
    /**
     * refresh() only ever writes true here, and setting a LiveData value notifies observers even
     * when the value is unchanged. Observers should therefore treat each emission as a signal
     * rather than compare values.
     */
    val refreshSignal = MutableLiveData<Boolean>()
    val showSignal = MutableLiveData<Boolean>()
    val dismissSignal = MutableLiveData<Boolean>()

    private val retryLiveData = MutableLiveData<Any>()
    private val pauseSignal = MutableLiveData<Boolean>()
    val resetSignal = MutableLiveData<Boolean>()

    /**
     * Holds the latest time given to updatePosition, with no unit conversion. As with any
     * LiveData, a newly attached observer receives the stored value at once.
     */
    val position = MutableLiveData<Long>()

    // Nothing is loaded up front; callers use the load functions below.
    override fun loadInitialData() = Unit

    /**
     * If checkNetworkWithMessage returns false, nothing is launched and videoAccess keeps its
     * earlier value. The coroutine is cancelled together with viewModelScope. If the flow emits
     * more than once, each value becomes a separate Event.
     */
    fun loadCommodityVideo(commodityId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchCommodityVideo(commodityId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        // Setting value directly is allowed because collect resumes on
                        // viewModelScope's main dispatcher.
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    /**
     * Follows the loadCommodityVideo pattern and forwards subjectId, lessonId and videoId in that
     * order to fetchConceptVideo.
     */
    fun loadSubjectLessonVideo(subjectId: String, lessonId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchConceptVideo(subjectId, lessonId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    fun loadCourseMaterialVideo(courseId: String, materialId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchCourseVideo(courseId, materialId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    fun loadEventVideo(eventId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchEventVideo(eventId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    fun loadStoryVideo(storyId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchStoryVideo(storyId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    /**
     * The four ids go to fetchStreamConceptVideo in the same order they are received, so callers
     * must keep commodity, stream, task, video.
     */
    fun loadStreamTaskVideo(commodityId: String, streamId: String, taskId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchStreamConceptVideo(commodityId, streamId, taskId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    /**
     * productId is passed as the first argument of fetchVimeoVideo.
     */
    fun loadProductVideo(productId: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchVimeoVideo(productId, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    /**
     * The category string is passed unchanged as the first argument of fetchVimeoVideoMeta.
     */
    fun loadCategoryVideo(category: String, videoId: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                videoRepository.fetchVimeoVideoMeta(category, videoId)
                    .catch { e -> handleNetworkError(e) }
                    .collect {
                        videoAccess.value = Event(data = it)
                    }
            }
        }
    }

    /**
     * Observers see this through onCountdownGone().
     */
    fun dismiss() {
        dismissSignal.value = true
    }

    /**
     * Observers see this through onNext().
     */
    fun show() {
        showSignal.value = true
    }

    fun updatePosition(time: Long) {
        position.value = time
    }

    fun pause() {
        pauseSignal.value = true
    }

    fun refresh() {
        refreshSignal.value = true
    }

    /**
     * resetSignal has no read-only accessor, so observers subscribe to the public field directly.
     */
    fun reset() {
        resetSignal.value = true
    }

    /** The hosting screen's view of the signals: the video started, was dismissed, played to its end. */
    fun onPageLoaded(): LiveData<Boolean> = refreshSignal

    fun onCountdownGone(): LiveData<Boolean> = dismissSignal

    fun onNext(): LiveData<Boolean> = showSignal

    companion object
}

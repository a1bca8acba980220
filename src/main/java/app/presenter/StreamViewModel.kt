/*
 * Loads lesson or assessment lists into LiveData for a screen and forwards screen actions to the
 * analytics tracker. Each loader checks the network, raises the loading flag, collects one
 * repository flow, then clears the flag and publishes the list on success or hands the error to
 * the base class. All three loaders write the same loading and tasks fields, so whichever flow
 * emits last sets what observers see.
 */
package app.presenter

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.StreamTaskFetchData
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.StreamTaskDetailData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StreamViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val streamRepository: LessonProgressRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    /**
     * True while a request is in flight; every loader clears it on both the error and the data
     * path.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Shared by all loaders and may hold lessons or assessments; loadChapter and loadTaskList can
     * post null.
     */
    val tasks = MutableLiveData<List<Lesson>>()

    /**
     * Only logs the page view; no data is fetched until a loader is called.
     */
    override fun loadInitialData() {
        tracker.logLessonPageView()
    }

    fun loadSubject(subjectId: String, topicId: String, chapterId: String) {
        // With no network the loader returns before touching loading, so no indicator is shown.
        if (!checkNetworkWithEvent()) {
            return
        }
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            loading.value = true
            curriculumRepository.getConceptLessons(subjectId, topicId, chapterId)
                .catch { e ->
                    loading.value = false
                    // Loading is cleared before the error is handled so the indicator does not
                    // stay on after a failure.
                    handleNetworkError(e, true)
                }
                .collect { data ->
                    loading.value = false
                    // Each emission replaces the whole list.
                    tasks.value = data.topic.chapter.lessons
                }
        }
    }

    fun loadChapter(chapterId: String, fetchData: StreamTaskFetchData) {
        if (!checkNetworkWithEvent()) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            streamRepository.fetchChapter(chapterId, fetchData)
                .catch { e ->
                    loading.value = false
                    handleNetworkError(e, true)
                }
                .collect { data ->
                    loading.value = false
                    // The safe cast and safe calls mean a different response type or any missing
                    // link posts null instead of throwing.
                    tasks.value = (data as? StreamTaskDetailData)?.module?.task?.topic?.chapter?.lessons
                }
        }
    }

    fun loadTaskList(taskFetchData: StreamTaskFetchData) {
        if (!checkNetworkWithEvent()) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            streamRepository.fetchTasks(taskFetchData)
                .catch { e ->
                    loading.value = false
                    handleNetworkError(e, true)
                }
                .collect { data ->
                    tasks.value = (data as? StreamTaskDetailData)?.module?.task?.assessments
                    // Unlike the other loaders, the list is published before loading is cleared.
                    loading.value = false
                }
        }
    }

    /**
     * Analytics
     */
    fun openStreamTask(streamId: String, moduleId: String, taskId: String, chapterId: String, isBookMarked: Boolean) {
        // Logs the stream chapter-completed event; nothing is loaded.
        tracker.logStreamChapterCompleted(streamId, moduleId, taskId, chapterId, isBookMarked)
    }

    fun openStreamTaskDetail(streamId: String, moduleId: String, taskId: String, chapterId: String, isBookMarked: Boolean) {
        // Logs the stream chapter-started event.
        tracker.logStreamChapterStarted(streamId, moduleId, taskId, chapterId, isBookMarked)
    }

    fun openChapter(
        subjectName: String,
        chapterName: String,
        subjectId: String,
        chapterId: String,
        isBookMarked: Boolean
    ) {
        // Logs the curriculum chapter-completed event.
        tracker.logCurriculumChapterCompleted(subjectName, chapterName, subjectId, chapterId, isBookMarked)
    }

    fun openLesson(
        subjectName: String,
        chapterName: String,
        subjectId: String,
        chapterId: String,
        lessonId: String,
        isBookMarked: Boolean
    ) {
        // Logs the curriculum chapter-started event, which also carries the lesson id.
        tracker.logCurriculumChapterStarted(subjectName, chapterName, subjectId, chapterId, lessonId, isBookMarked)
    }
}

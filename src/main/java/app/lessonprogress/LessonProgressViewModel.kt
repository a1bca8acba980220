/*
 * Sends lesson progress to the server for two content shapes: subject/topic/chapter through
 * curriculumRepository and stream/module/task/lesson through streamRepository. Both load methods
 * follow the same path. They check the network, set the loading flag, collect the repository Flow,
 * clear the flag on error or on each response, publish the response and log a badge or tick
 * reward. Other methods read or set user and app-metric flags, the state code and the video
 * language, and expose mutable LiveData to observers.
 */
package app.lessonprogress

import analytics.EventLogger as Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import app.util.ViewHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LessonProgressViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val streamRepository: LessonProgressRepository
            ) : BaseViewModel(networkHelper, tracker, userRepository,remoteConfigRepository, appMetricRepository) {

    /**
     * This is set to true when a submit starts, then back to false on an error or on each emitted
     * response.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only loadLanguage fills this, with the user's state code.
     */
    private val languageLiveData: MutableLiveData<String?> = MutableLiveData()
    private val subjectDataLiveData: MutableLiveData<UpdatedSubjectData?> = MutableLiveData()
    private val completedLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    private val streamDataLiveData: MutableLiveData<UpdatedPelreVanData?> = MutableLiveData()

    override fun loadInitialData() {

    }

    fun getSubjectDataLiveData() : MutableLiveData<UpdatedSubjectData?> {
        return subjectDataLiveData
    }

    fun getStreamDataLiveData() : MutableLiveData<UpdatedPelreVanData?> {
        return streamDataLiveData
    }

    fun isOfflineMode() : Boolean {
        // The result comes straight from the first-time language dialog flag, and no network state
        // is checked.
        return appMetricRepository.isFirstTimeShowLanguageDialog()
    }



    fun getCompletedLiveData() : MutableLiveData<Boolean?> {
        return completedLiveData
    }
    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }
    fun loadLanguage() {
        languageLiveData.value = userRepository.getStateCode()
    }

    fun getLanguageLiveData(): MutableLiveData<String?> {
        return languageLiveData
    }

    fun refreshCurriculum() {
        // This only marks the topic language configuration as displayed, and the return yields
        // Unit.
        return appMetricRepository.markTopicLanguageConfigurationDisplayed()
    }

    fun markCompleted() {
        completedLiveData.value = true
    }
    fun clearCache() {
        // This resets the same flag that isOfflineMode reads, so a later isOfflineMode call
        // reflects the reset.
        appMetricRepository.resetFirstTimeShowLanguageDialog()
    }

    fun logLanguageChange(screenName: String, newLanguageSelected: String) {
        tracker.logVideoLanguageChange(screenName,newLanguageSelected)
    }

    fun loadSubjectProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest
    ) {
        // Without network the method returns before launching, so no request is sent and
        // loadingLiveData keeps its previous value.
        if (!checkNetworkWithMessage()) {
            return
        }
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadingLiveData.value = true
            curriculumRepository
                .submitVideoTextHtmlLessonProgress(
                    subjectId,
                    topicId,
                    chapterId,
                    videoTextHtmlLessonProgressRequest
                )
                .catch { e ->
                    loadingLiveData.value = false
                    // catch only handles exceptions from the repository Flow upstream. Here
                    // subjectDataLiveData keeps its previous value, and handleNetworkError
                    // receives false as its second argument.
                    handleNetworkError(e, false)
                }
                .collect { response: UpdatedSubjectData ->
                    loadingLiveData.value = false
                    // The response is published before any reward is logged.
                    subjectDataLiveData.value = response
                    // Badge takes priority: if a response carries both a badge and a tick, only
                    // the badge is logged, with its value passed through ViewHelper.parseDigits.
                    if (response.rewards.badge != null) {
                        tracker.logNewBadgeEarned(ViewHelper.parseDigits(response.rewards.badge.value))
                    } else if (response.rewards.tick != null) {

                        // The tick is logged only when its value is non-null and
                        // ViewHelper.colorIndex returns non-null for it.
                        response.rewards.tick?.value?.let { it1 -> ViewHelper.colorIndex(
                            it1
                        )
                        }?.let { it2 -> tracker.logNewTickEarned(it2) }
                    }

                }
        }
    }

    /**
     * This is the stream counterpart of loadSubjectProgress, and lessonId may be null; it is
     * passed through unchanged.
     */
    fun loadStreamProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        lessonId: String?,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest
    ) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            loadingLiveData.value = true
            streamRepository
                .submitVideoTextHtmlProgress(
                    streamId,
                    moduleId,
                    taskId,
                    lessonId,
                    videoTextHtmlLessonProgressRequest
                )
                .catch { e ->
                    loadingLiveData.value = false
                    handleNetworkError(e, false)
                }
                .collect { result -> val response = result as UpdatedPelreVanData?
                    loadingLiveData.value = false

                    streamDataLiveData.value = response
                    // The same badge-before-tick priority applies as in loadSubjectProgress.
                    val badgeEarnedData = response?.rewards?.badge
                    if (badgeEarnedData != null) {
                        tracker.logNewBadgeEarned(ViewHelper.parseDigits(badgeEarnedData.value))
                    } else if (response?.rewards?.tick != null) {
                        response.rewards?.tick?.value?.let { it1 ->
                            ViewHelper.colorIndex(
                                it1
                            )
                        }?.let { it2 -> tracker.logNewTickEarned(it2) }
                    }



                }
        }
    }

    fun setVideoLanguage(userVideoLanguage: String) {
        // This saves only to userRepository; languageLiveData is not updated, and loadLanguage
        // reads the state code instead.
        userRepository.saveUserVideoLanguage(userVideoLanguage)
    }
}

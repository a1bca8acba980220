/*
 * Turns events and progress submissions from the VelmeVo screen into analytics calls and LiveData
 * updates for the view to observe. handleNativeAction logs each action to the tracker, with a
 * provider set chosen by the action name. The two submit methods follow one pattern. Each checks
 * the network, raises loadingState, collects a repository flow and clears loadingState on either a
 * result or an error. It then publishes the returned data and logs at most one reward event, with
 * a badge taking precedence over a tick. Both submit paths share loadingState, while each writes
 * its own result LiveData.
 */
package app.velmevo

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.AnalyticsProvider
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource as CurriculumRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.ViewHelper
import com.fendavo.data.model.VelmeVoNativeAction
import com.fendavo.data.remote.request.VelmeVoProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VelmeVoViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: CurriculumRepository,
    private val streamRepository: LessonProgressRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Both submit methods set this true when a request starts and false when its flow emits or
     * fails.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, through triggerDialog, so observers react to each assignment rather
     * than to a change of value.
     */
    val dialogTrigger = MutableLiveData<Boolean>()
    val subjectData = MutableLiveData<UpdatedSubjectData>()
    /**
     * Nullable because the stream response is cast to a nullable type and posted as it is.
     */
    val pelreVanData = MutableLiveData<UpdatedPelreVanData?>()
    // The code page's external link, opened once the page loads; nothing in this version sets it.
    val externalLinkUrl: String? = null

    override fun loadInitialData() {
        // Not implemented
    }

    fun triggerDialog() {
        dialogTrigger.value = true
    }

    fun handleNativeAction(nativeAction: VelmeVoNativeAction) {
        // Actions missing either data or addon are dropped without any event being logged.
        if (nativeAction.data != null && nativeAction.addon != null) {
            val actionName = nativeAction.data
            val eventValue = nativeAction.addon
            // RUN_CODE<suffix> actions are logged as RUN_CODE, with the suffix as context
            var eventName = "RUN_CODE"
            var eventContext = "UNKNOWN"
            val providers: Array<AnalyticsProvider>
            // For "RUN_CODEPY" the name is RUN_CODE, the context "PY" and three providers are
            // used. A bare "RUN_CODE" gets context BLOCKLY, and "HINT" is logged as HINT with
            // context UNKNOWN to two providers. replace strips every occurrence of RUN_CODE, not
            // only the prefix.
            if (actionName.startsWith("RUN_CODE")) {
                providers = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY, AnalyticsProvider.MOE)
                eventContext = actionName.replace("RUN_CODE", "")
                if (eventContext.isEmpty()) {
                    eventContext = "BLOCKLY"
                }
            } else {
                eventName = actionName
                providers = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
            }
            tracker.logNamedMaterialEvent(eventName, eventValue, eventContext, providers)
        }
    }

    fun submitSubjectProgress(subjectId: String, topicId: String, chapterId: String, velmeVoProgressRequest: VelmeVoProgressRequest) {
        // Nothing is sent, and loadingState stays unchanged, when checkNetworkWithMessage returns
        // false.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                // catch comes before collect, so it handles failures raised by the repository
                // flow. Clearing loadingState there first keeps the loading indicator from staying
                // on after an error.
                curriculumRepository.submitVelmeVoProgress(subjectId, topicId, chapterId, velmeVoProgressRequest)
                    .catch { error ->
                        loadingState.value = false
                        handleNetworkError(error, false)
                    }
                    .collect { updatedSubjectData ->
                        loadingState.value = false
                        subjectData.value = updatedSubjectData
                        // When a badge is present, only the badge event is logged and any tick is
                        // ignored. A tick is logged only when its value is non-null, with the
                        // colour mapped through ViewHelper.colorIndex.
                        val chapterBadgePointReward = updatedSubjectData.rewards.badge
                        if (chapterBadgePointReward != null) {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(updatedSubjectData.rewards.badge?.value))
                        } else {
                            val chapterBadgeTickReward = updatedSubjectData.rewards.tick
                            if (chapterBadgeTickReward != null) {
                                chapterBadgeTickReward.value?.let { color ->
                                    tracker.logNewTickEarned(ViewHelper.colorIndex(color))
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * lessonId may be null and is passed to the repository unchanged.
     */
    fun submitPelreVanProgress(streamId: String, moduleId: String, taskId: String, lessonId: String?, velmeVoProgressRequest: VelmeVoProgressRequest) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                streamRepository.submitCodeProgress(streamId, moduleId, taskId, lessonId, velmeVoProgressRequest)
                    .catch { error ->
                        loadingState.value = false
                        handleNetworkError(error, false)
                    }
                    .collect { response ->
                        val updatedLessonProgress = response as UpdatedPelreVanData?
                        loadingState.value = false
                        pelreVanData.value = updatedLessonProgress
                        val chapterBadgePointReward = updatedLessonProgress?.rewards?.badge
                        if (chapterBadgePointReward != null) {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(updatedLessonProgress?.rewards?.badge?.value))
                        } else {
                            val chapterBadgeTickReward = updatedLessonProgress?.rewards?.tick
                            if (chapterBadgeTickReward != null) {
                                chapterBadgeTickReward.value?.let { color ->
                                    tracker.logNewTickEarned(ViewHelper.colorIndex(color))
                                }
                            }
                        }
                    }
            }
        }
    }
}

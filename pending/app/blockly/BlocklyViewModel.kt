/*
 * Backs a Blockly lesson screen. The screen observes the MutableLiveData fields, lesson events go
 * to the EventLogger, and course progress is posted through CourseRepository. loadInitialData
 * picks between showing the current lesson and the no-course state, based on
 * CurrentlyLearningHelper. Each of the three update methods collects a progress flow from
 * updateCourseProgress. On success they refresh the helper's progress and call setEnabled(true) on
 * the subject helper; on failure they log, and the done and next variants also call handleError.
 * The done and next updates read the course, module and lesson from CurrentlyLearningHelper at
 * call time, so they rely on it already holding a current lesson.
 */
package app.blockly

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.helper.AnalyticsProvider
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.BlocklyShareMetaData
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Resource2
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.remote.response.Certificate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import logging.Logger

class BlocklyViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: CourseRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper,
    private val currentlySubjectLearningHelper: CurrentlySubjectLearningHelper,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Receives a step count only from updateBlocklyDoneData, and only when that count is higher
     * than the lesson's stored one.
     */
    val progressLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set to true only after a successful next update; nothing in this class sets it back to
     * false.
     */
    val nextEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val noCourseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val currentLessonLiveData: MutableLiveData<CurrentLesson> = MutableLiveData()
    val materialImageLiveData: MutableLiveData<BlocklyShareMetaData> = MutableLiveData()
    val stepProgressLiveData: MutableLiveData<Resource> = MutableLiveData()
    val certificateLiveData: MutableLiveData<Resource2<CertificateLaunchData>> = MutableLiveData()


    override fun loadInitialData() {
        // Only one branch runs, so the no-course flag stays unset when a lesson exists, and the
        // lesson and step fields stay unset when none does.
        if (currentlyLearningHelper.hasCurrentLesson()) {
            stepProgressLiveData.value = Resource.success(userRepository.user)

            currentLessonLiveData.value = currentlyLearningHelper.currentLesson
        } else {
            noCourseLiveData.value = true
        }
    }

    fun navigateBack(){
        // Only clears the share rank in the metrics repository; the navigation itself does not
        // happen here.
        appMetricRepository.clearShareRank()
    }

    /**
     * A null certificate is passed through unchanged inside the launch data.
     */
    fun showCertificate(courseId: String, certificate: Certificate?){
        certificateLiveData.value = Resource2(
            CertificateLaunchData(
                courseId = courseId,
                certificate = certificate
            )
        )
    }

    fun submitMaterialBitmap(materialId: String, bitmap: Bitmap){

        // The headline and share URL are read from remote config at the moment of each call, so
        // later config changes reach the next share.
        materialImageLiveData.value = BlocklyShareMetaData(
            materialId = materialId,
            headline = remoteConfigRepository.getShareTextBlockly(),
            shareUrl = remoteConfigRepository.shareFromBlocklyLink,
            bitmap = bitmap
        )
    }

    fun saveMaterialTime(materialId: String, timeSpent: Long) {
        tracker.logBlocklyTimeSpent(materialId, timeSpent)
    }

    fun trackNativeAction(nativeAction: BlocklyNativeAction) {
        // An action missing either its data or its materialId is dropped without logging any
        // event.
        if (nativeAction.data != null && nativeAction.materialId != null) {
            var eventName = "RUN_CODE"
            var material = "UNKNOWN"
            val providers: Array<AnalyticsProvider>
            // A RUN_CODE action carries the material type after the prefix
            if (nativeAction.data.contains("RUN_CODE")) {
                providers = arrayOf(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsProvider.FLURRY,
                    AnalyticsProvider.MOE
                )
                // For example, data "RUN_CODEPYTHON" gives material "PYTHON", while bare
                // "RUN_CODE" leaves an empty remainder and falls back to "BLOCKLY".
                material =  if (nativeAction.data.replace("RUN_CODE", "").isEmpty()) "BLOCKLY"
                else nativeAction.data.replace("RUN_CODE", "")
            } else {
                // Any other action uses its whole data string as the event name, keeps material
                // "UNKNOWN", and goes to two providers instead of three.
                eventName = nativeAction.data
                providers = arrayOf(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsProvider.FLURRY
                )
            }
            tracker.logNamedMaterialEvent(eventName, nativeAction.materialId, material, providers)
        }
    }

    fun sendPendingEvents() {
        tracker.logFbSdkCourseRunCodeClick()
    }

    /**
     * API ==================
     **/

    fun updateBlocklyBackData(
        courseId: String,
        moduleId: String,
        materialId: String,
        subjectId: String?,
        topicId: String?
    ) {
        if (isNetworkAvailable()){
            // This runs in GlobalScope rather than viewModelScope, so it is not cancelled when the
            // view model is cleared. Without network the update is skipped with no message, and
            // failures are only logged, with no handleError.
            GlobalScope.launch {
                courseRepository.updateCourseProgress(
                    id = courseId,
                    moduleId = moduleId,
                    materialId = materialId,
                    completed = null,
                    subjectId = subjectId,
                    topicId = topicId,
                    stepCount = null
                ).catch { e -> Logger.logInfo(tag = "BlocklyViewModel", "updateBlocklyBackData error : $e") }
                    .collect {
                        // Uses the module and material passed in, not the ones the helper
                        // currently holds.
                        currentlyLearningHelper.updateProgress(moduleId, materialId, subjectId)
                        currentlySubjectLearningHelper.setEnabled(true)
                        Logger.logInfo("BlocklyViewModel", "updateBlocklyBackData success")
                    }
            }
        }
    }

    fun updateBlocklyDoneData(subjectId: String?, topicId: String?, stepCount: String?) {
        if (checkNetworkWithMessage()) {

            // A null step count becomes 0; non-numeric text makes toInt throw before any request
            // starts.
            val newStepCount = stepCount?.toInt() ?: 0

            // Both counts are taken before the coroutine starts, so the later comparison uses the
            // values from call time.
            val oldStepCount = currentlyLearningHelper.currentLesson.stepCount ?: 0

            viewModelScope.launch {

                // The step count sent never goes down: old 3 and new 2 sends 3, while old 3 and
                // new 5 sends 5.
                courseRepository.updateCourseProgress(
                    id = currentlyLearningHelper.currentCourse.id,
                    moduleId = currentlyLearningHelper.currentModuleId,
                    materialId = currentlyLearningHelper.currentLesson.materialId,
                    completed = true,
                    subjectId = subjectId,
                    topicId = topicId,
                    stepCount = if (newStepCount > oldStepCount) newStepCount else oldStepCount
                ).catch { e ->
                    handleError(e)
                    Logger.logInfo(
                        "BlocklyViewModel",
                        "updateBlocklyDoneData error : $e"
                    )
                }
                    .collect { result ->

                        if (oldStepCount < newStepCount) {
                            // Runs only when the count strictly rises, so an equal count leaves
                            // both the LiveData and the helper unchanged.
                            progressLiveData.value = newStepCount
                            currentlyLearningHelper.updateStepCount(newStepCount)
                        }

                        currentlyLearningHelper.updateProgress(currentlyLearningHelper.currentModuleId, currentlyLearningHelper.currentLesson.materialId, subjectId)

                        // A tick takes precedence: if the result carries both a tick and a badge,
                        // only the tick is stored and logged.
                        if (result.tick != null) {
                            currentlyLearningHelper.setNewTick(Resource2(result.tick))
                            // The tick count is converted with toInt before logging, while the
                            // badge count is passed as it is.
                            tracker.logNewTickEarned(result.tick.count.toInt())

                        } else if (result.badge != null) {

                            currentlyLearningHelper.setNewBadge(Resource2(result.badge))
                            tracker.logNewBadgeEarned(result.badge.count)

                        }

                        currentlySubjectLearningHelper.setEnabled(true)


                        Logger.logInfo(
                            "BlocklyViewModel",
                            "updateBlocklyDoneData success"
                        )
                    }
            }
        }
    }

    fun updateBlocklyNextData(subjectId: String?, topicId: String?) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // Sends completed and stepCount as null, so it records only the learner's position
                // in the course, not completion.
                courseRepository.updateCourseProgress(
                    id = currentlyLearningHelper.currentCourse.id,
                    moduleId = currentlyLearningHelper.currentModuleId,
                    materialId = currentlyLearningHelper.currentLesson.materialId,
                    completed = null,
                    subjectId = subjectId,
                    topicId = topicId,
                    stepCount = null
                ).catch {e->
                    handleError(e)
                    Logger.logInfo(tag = "BlocklyViewModel", "updateBlocklyNextData error : $e")
                }
                    .collect {
                        currentlyLearningHelper.updateProgress(currentlyLearningHelper.currentModuleId, currentlyLearningHelper.currentLesson.materialId, subjectId)
                        currentlySubjectLearningHelper.setEnabled(true)

                        // Next is enabled only after the server accepts the update; on failure the
                        // flag is left as it was.
                        nextEnabledLiveData.value = true
                        Logger.logInfo(tag = "BlocklyViewModel", "updateBlocklyNextData success")
                    }
            }
        }
    }

    companion object

}

/*
 * Backs the in-app code editor screen. It reports where the learner is in the current course,
 * writes step changes to the server through CourseRepository, mirrors successful writes in
 * CurrentlyLearningHelper, and forwards editor events to the analytics tracker. The three update
 * methods all call saveCurrentStep last and synchronously, so the local step id changes even when
 * there is no network or the request later fails. Results reach the screen through the LiveData
 * fields, and each getter returns the same mutable object.
 */
package app.ide

import analytics.EventLogger
import app.base.BaseViewModel
import app.helper.AnalyticsProvider
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Resource2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendavo.data.model.IDENativeAction
import com.fendavo.data.remote.response.Certificate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import logging.Logger

class IdeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: CourseRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper,
    private val currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {
        private const val TAG = "IDEViewModel"
    }


    /**
     * Set only when a done update succeeds with a step number higher than the stored one.
     */
    private val _stepProgressLiveData = MutableLiveData<Int>()
    val stepProgressLiveData get() = _stepProgressLiveData
    /**
     * Only ever set to true, after a successful next-step update.
     */
    private val _nextEnabledLiveData = MutableLiveData<Boolean>()
    val nextEnabledLiveData get() = _nextEnabledLiveData
    private val _noCourseLiveData = MutableLiveData<Boolean>()
    val noCourseLiveData get() = _noCourseLiveData
    private val _courseProgressLiveData = MutableLiveData<CurrentlyLearningHelper.CourseProgress?>()
    val courseProgressLiveData get() = _courseProgressLiveData
    private val _currentLessonLiveData = MutableLiveData<Resource<*>>()
    val currentLessonLiveData get() = _currentLessonLiveData
    private val _certificateLiveData = MutableLiveData<Resource2<CertificateLaunchData>>()
    val certificateLiveData get() = _certificateLiveData
    /**
     * Holds the text built by shareIdeCode and is exposed through shareCode at the end of the
     * class.
     */
    private val shareCodeLiveData = MutableLiveData<String>()

    private fun saveCurrentStep(currentStepId: String?) {
        currentlyLearningHelper.setCurrentStepId(currentStepId)
    }


    /**
     * With a current course, it posts a success Resource wrapping the user read from
     * userRepository, plus the course progress. Otherwise only noCourseLiveData is set to true.
     */
    override fun loadInitialData() {
        if(currentlyLearningHelper.hasCurrentCourse()) {
            _currentLessonLiveData.value = Resource.success(userRepository.readUser())
            _courseProgressLiveData.value = currentlyLearningHelper.getCourseProgress()
        }
        else _noCourseLiveData.value = true
    }

    /**
     * Only clears the share rank in the metrics repository. Nothing else happens here.
     */
    fun navigateNext() {
        appMetricRepository.clearShareRank()
    }

    fun showCertificate(courseId: String, certificate: Certificate?) {
        _certificateLiveData.value = Resource2(CertificateLaunchData(courseId, certificate))
    }

    /**
     * The step number appears twice, in the intro sentence and in the heading, and the code
     * follows a dashed divider.
     */
    fun shareIdeCode(appName: String, step: Int, code: String) {
        val str = "Hi! I am creating \"$appName\" app and I am currently on Step: $step.\n\nHere is my Code for Step $step:\n--------------------------------------------------\n\n$code"
        shareCodeLiveData.value = str
    }

    fun saveMaterialTime(materialId: String, time: Long) {
        tracker.logIdeTimeSpent(materialId, time)
    }

    fun runNativeAction(nativeAction: IDENativeAction) {
        // Events missing either field are dropped without logging anything.
        if(nativeAction.eventName != null && nativeAction.courseModuleId != null) {
            val name: String
            var source: String
            val analyticsProviders: Array<AnalyticsProvider>
            with(nativeAction) {
                // Any event name containing RUN_CODE is logged under the fixed name RUN_CODE to
                // three providers. Every other name is logged as is, with source UNKNOWN, to two
                // providers.
                if(eventName!!.contains("RUN_CODE")) {
                    name = "RUN_CODE"
                    analyticsProviders = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY, AnalyticsProvider.MOE)
                    // replace removes every occurrence, so "RUN_CODE_JS" gives source "_JS". A
                    // bare "RUN_CODE" leaves an empty string, which becomes BLOCKLY.
                    source = if(eventName!!.replace("RUN_CODE", "").isEmpty()) "BLOCKLY" else eventName!!.replace("RUN_CODE", "")
                }
                else {
                    name = eventName!!
                    source = "UNKNOWN"
                    analyticsProviders = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
                }
            }
            tracker.logNamedMaterialEvent(name, nativeAction.courseModuleId, source, analyticsProviders)
        }
    }

    fun flushAnalytics() {
        tracker.logFbSdkCourseRunCodeClick()
    }

    /**
     * Uses the silent isNetworkAvailable check and GlobalScope, so no message is shown when
     * offline. The request is not cancelled when the view model is cleared, and failures are only
     * logged.
     */
    fun updateIdeBackData(courseId: String, moduleId: String, materialId: String, stepId: String?, substepId: String?) {
        if(isNetworkAvailable()) {
            GlobalScope.launch {
                courseRepository.updateCourseProgress(courseId, moduleId, materialId, null, stepId, substepId, null)
                    .catch {
                        Logger.logInfo(TAG, "updateIDEBackData error : $it")
                    }
                    .collect {
                        currentlyLearningHelper.updateCurrentStep(moduleId, materialId, stepId)
                        currentlySubjectLearningHelper.setEnabled(true)
                        Logger.logInfo(TAG, "updateIDEBackData success")

                    }
            }
        }
        // Runs right after the launch, before the request finishes, and also when offline.
        saveCurrentStep(stepId)
    }

    /**
     * materialId is sent in the step-id position. The course, module and material ids are read
     * from CurrentlyLearningHelper, which must hold a current course.
     */
    fun updateIdeNextData(materialId: String?, substepId: String?) {
        if(checkNetworkWithMessage()) {
            viewModelScope.launch {
                courseRepository.updateCourseProgress(currentlyLearningHelper.getCurrentCourse().getId(), currentlyLearningHelper.getModuleId(), currentlyLearningHelper.getCourseProgress().getMaterialId(), null, materialId, substepId, null)
                    .catch {
                        // Errors also go to the shared network error handler, unlike the back
                        // path.
                        handleNetworkError(it)
                        Logger.logInfo(TAG, "updateIDENextData error : $it")
                    }
                    .collect {
                        currentlyLearningHelper.updateCurrentStep(currentlyLearningHelper.getModuleId(), currentlyLearningHelper.getCourseProgress().getMaterialId(), materialId)
                        _nextEnabledLiveData.value = true
                        currentlySubjectLearningHelper.setEnabled(true)
                        Logger.logInfo(TAG, "updateIDENextData success")
                    }
            }
        }
        saveCurrentStep(materialId)
    }

    fun updateIdeDoneData(materialId: String?, substepId: String?, materialNumber: String?) {
        if(checkNetworkWithMessage()) {
            // materialNumber must be numeric text or null; null counts as 0, and other text makes
            // toInt throw NumberFormatException.
            val newStepProgress = materialNumber?.toInt() ?: 0
            // Captured before the launch, so the success branch compares against the progress as
            // it was at call time.
            val oldStepProgress = currentlyLearningHelper.getCourseProgress().getStepProgress() ?: 0
            viewModelScope.launch {
                // The server gets the larger of the two values, so progress never moves back. With
                // old 5 and new 3 it sends 5 and posts nothing; with old 3 and new 5 it sends 5
                // and posts 5.
                courseRepository.updateCourseProgress(
                    currentlyLearningHelper.getCurrentCourse().getId(),
                    currentlyLearningHelper.getModuleId(),
                    currentlyLearningHelper.getCourseProgress().getMaterialId(),
                    true, materialId, substepId, Math.max(newStepProgress, oldStepProgress))
                    .catch {
                        handleNetworkError(it)
                        Logger.logInfo(TAG, "updateIDEDoneData error : $it")
                    }
                    .collect {
                        if(oldStepProgress < newStepProgress) {
                            _stepProgressLiveData.value = newStepProgress
                            currentlyLearningHelper.setStepProgress(newStepProgress)
                        }
                        currentlyLearningHelper.updateCurrentStep(currentlyLearningHelper.getModuleId(), currentlyLearningHelper.getCourseProgress().getMaterialId(), materialId)
                        // A tick takes precedence: when a response carries both a tick and a
                        // badge, only the tick is announced and logged.
                        if(it.newTick != null) {
                            currentlyLearningHelper.setNewTickEvent(Resource2(it.newTick))
                            tracker.logNewTickEarned(it.newTick!!.count.toInt())
                        }
                        else if(it.newBadge != null) {
                            currentlyLearningHelper.setNewBadgeEvent(Resource2(it.newBadge))
                            tracker.logNewBadgeEarned(it.newBadge!!.id)
                        }
                        currentlySubjectLearningHelper.setEnabled(true)
                        Logger.logInfo(TAG, "updateIDEDoneData success")
                    }
            }
        }
        saveCurrentStep(materialId)
    }

    /**
     * Returns the mutable object itself, so callers can write to it as well as observe it.
     */
    val shareCode: MutableLiveData<String>
        get() = shareCodeLiveData
}

/*
 * Backs the code-editor material screen through public LiveData fields. loadInitialData publishes
 * the learner's name, then follows the current course and publishes the current material each time
 * refreshCourse returns it, or asks the screen to finish if the load fails. onNext, onBack and
 * onDone save the page's data through the helper. onDone also stores the score on the local
 * material and posts it once the save reports back. completeLesson marks the material completed
 * only locally and signals proceed. The other methods log analytics or publish share text and
 * certificate data.
 */
package com.fendavo.ui.ide

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.CurrentlyLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.MyLearningRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.model.IDENativeAction
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Material
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.UserProfile
import util.AnalyticsCategory
import util.ContentType

/**
 * The code-editor (JavaScript) material screen: the material its page runs (fresh from the course),
 * the progress the page hands over (saved with the course), and the course-end certificate.
 */
class IdePresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: CourseRepository,
    private val myLearningRepository: MyLearningRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val addressInfo = MutableLiveData<Event<UserProfile>>()
    val finishEvent = MutableLiveData<Boolean>()
    val snackbarMessage = MutableLiveData<Int>()
    val proceedEvent = MutableLiveData<Boolean>()
    val materialLoaded = MutableLiveData<Material>()
    val certificateArgs = MutableLiveData<Event<CertificateLaunchData>>()
    val messageText = MutableLiveData<String>()
    /** Set by nothing yet: a link the lesson opens beside its page. */
    var externalLink: String? = null

    override fun loadInitialData() {
        addressInfo.value = Event(UserProfile(getCurrentUserName(), null))
        if (!checkNetworkWithMessage()) return
        // The id of the material that is current at load time is used for every course update. A
        // null result from refreshCourse leaves materialLoaded unchanged.
        val current = currentlyLearningHelper.currentMaterial()
        viewModelScope.launch {
            myLearningRepository.observeCourse(currentlyLearningHelper.currentCourse().id)
                .catch { handleNetworkError(it); finishEvent.value = true }
                .collect { course -> currentlyLearningHelper.refreshCourse(course, current.id)?.let { materialLoaded.value = it } }
        }
    }

    /** Saves the page's state; completed is null, so the material's state stays as it is. */
    private fun saveProgress(completed: Boolean?, data: String?, score: Int?, onSaved: () -> Unit = {}) {
        // The code argument is always null here, so only the data, the completed value and the
        // score are sent. onSaved runs for each value the flow emits. An error goes to
        // handleNetworkError and ends the collection.
        viewModelScope.launch {
            currentlyLearningHelper.saveProgress(courseRepository, completed, data, null, score)
                .catch { handleNetworkError(it) }
                .collect { onSaved() }
        }
    }

    fun onNext(data: String?, addon: String?) {
        // Proceed is signalled only after the save emits, so on a failed save the screen stays.
        saveProgress(null, data, null) { proceedEvent.value = true }
    }

    /** The lesson is done: its code and score (addon, else the material's points) are saved, and the score shown. */
    fun onDone(data: String?, addon: String?, extra: String?) {
        val material = currentlyLearningHelper.currentMaterial()
        // addon is read as a number. "7" gives 7, while null or "seven" falls back to the
        // material's points.
        val score = addon?.toIntOrNull() ?: material.points
        // The local data and score change only after the save reports back. The local completed
        // flag is not set here; completeLesson sets it.
        saveProgress(true, data, score) {
            material.data = data
            material.score = score
            snackbarMessage.value = score
        }
    }

    fun completeLesson() {
        // Only local: nothing is saved here. The saved completed state comes from onDone.
        currentlyLearningHelper.currentMaterial().completed = true
        proceedEvent.value = true
    }

    fun onBack(courseId: String, moduleId: String, materialId: String, data: String?, addon: String?) {
        // Saves only when the page's material is still the helper's current one, so leaving a page
        // for another material does not write onto the current one.
        if (currentlyLearningHelper.currentMaterial().id == materialId) saveProgress(null, data, null)
    }

    fun onShare(courseTitle: String, moduleNumber: Int, data: String) {
        // Course "Basics", module 3 and data "done" give "Basics #3: done".
        messageText.value = "$courseTitle #$moduleNumber: $data"
    }

    fun trackShare(screenName: String) {
        tracker.logAppShare(screenName)
    }

    fun trackAnalytics(action: IDENativeAction) {
        // Falls back to action.type.type when the action carries no data.
        tracker.logIdentifier(action.data ?: action.type.type)
    }

    fun trackSuggestion(materialId: String, courseTitle: String, category: AnalyticsCategory, contentType: ContentType, score: Int, points: Int) {
        tracker.logActivityCompleted(materialId, courseTitle, category.name, contentType.name, score.toLong(), points.toLong())
    }

    /** The course is finished with a certificate: the rank shown for it starts afresh. */
    fun markCourseCompleted() {
        appMetricRepository.clearRankState()
    }

    fun openCertificate(courseId: String, certificate: Certificate?) {
        certificateArgs.value = Event(CertificateLaunchData(courseId, certificate))
    }

    fun trackBack(screenName: String) {
        endPageTracking(screenName)
    }

    fun trackTime(materialId: String, timeInMilli: Long) {
        tracker.logIdeTimeSpent(materialId, timeInMilli)
    }
}

/*
 * Backs the blocks lesson screen. loadInitialData publishes the learner's name, then follows the
 * current course and publishes the current material each time refreshCourse returns it, or asks
 * the screen to finish if the load fails. onNext and onBack save the page state of a material not
 * yet completed. onDone saves it as completed with the material's points and updates the local
 * material once the save reports back. onDone keeps its save job so that onCompleted can wait for
 * it before signalling proceed. The other methods log events or publish share and certificate data
 * through LiveData.
 */
package com.fendavo.ui.blockly

import analytics.EventLogger
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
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
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.remote.response.Material
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.UserProfile
import util.AnalyticsCategory
import util.ContentType

/** A lesson screenshot to share, with the texts that go with it. */
data class BlocklyShare(val title: String, val message: String, val bitmap: Bitmap, val resource: String)

/**
 * The blocks lesson screen: loads the current material from the course, saves the page's progress
 * (NEXT keeps it unfinished, DONE completes it with the material's points) and then lets the
 * learner proceed.
 */
class BlocklyPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val courseRepository: CourseRepository,
    private val myLearningRepository: MyLearningRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val result = MutableLiveData<Event<UserProfile>>()
    private val finishRequested = MutableLiveData<Boolean>()
    private val points = MutableLiveData<Int>()
    private val campaign = MutableLiveData<BlocklyShare>()
    private val proceed = MutableLiveData<Boolean>()
    private val material = MutableLiveData<Material>()
    private val certificate = MutableLiveData<Event<CertificateLaunchData>>()
    /**
     * Holds only the save started by onDone, and onCompleted joins it. It is null until onDone
     * runs, so an earlier onCompleted proceeds at once.
     */
    private var saveJob: Job? = null

    override fun loadInitialData() {
        // The name is posted before the network check, so it shows even when nothing else loads.
        result.value = Event(UserProfile(getCurrentUserName(), null))
        // When the check fails, the course is not observed and materialLiveData never emits.
        if (!checkNetworkWithMessage()) return
        // The id of the material that is current at load time is used for every course update. A
        // null result from refreshCourse leaves the published material unchanged.
        val current = currentlyLearningHelper.currentMaterial()
        viewModelScope.launch {
            myLearningRepository.observeCourse(currentlyLearningHelper.currentCourse().id)
                .catch {
                    handleNetworkError(it)
                    // The catch operator ends the flow, so once the screen is asked to finish, no
                    // later material arrives.
                    finishRequested.value = true
                }
                .collect { course -> currentlyLearningHelper.refreshCourse(course, current.id)?.let { material.value = it } }
        }
    }

    fun resultLiveData(): LiveData<Event<UserProfile>> = result

    fun booleanLiveData(): LiveData<Boolean> = finishRequested

    fun intLiveData(): LiveData<Int> = points

    fun campaignLiveData(): LiveData<BlocklyShare> = campaign

    fun proceedLiveData(): LiveData<Boolean> = proceed

    fun materialLiveData(): LiveData<Material> = material

    fun certificateLiveData(): LiveData<Event<CertificateLaunchData>> = certificate

    /** A step of the lesson is done: an unfinished material's page state is saved, it stays unfinished. */
    fun onNext(data: String?, addon: String?) {
        // A completed material is skipped, so its saved state is never overwritten as unfinished.
        if (!currentlyLearningHelper.currentMaterial().completed) saveProgress(false, data, addon, null)
    }

    /** The lesson is done: its blocks and code are saved as completed with the material's points. */
    fun onDone(data: String?, addon: String?, extra: String?) {
        val current = currentlyLearningHelper.currentMaterial()
        // The job is kept for onCompleted, and a second onDone replaces it. The local material
        // changes only in onSaved, after the save emits. On failure handleNetworkError runs
        // instead and the material stays as it was.
        saveJob = saveProgress(true, data, addon, current.points) {
            current.completed = true
            current.score = current.points
            // This posts the material's full points, so a material worth 10 posts 10.
            points.value = current.points
        }
    }

    /** Proceeds once the save started by DONE has reported back. */
    fun onCompleted() {
        // The job is read before launching, so a later onDone does not change what this call waits
        // for. join returns whether the save succeeded or failed, so proceed is signalled either
        // way.
        val job = saveJob
        viewModelScope.launch {
            job?.join()
            proceed.value = true
        }
    }

    fun onBack(courseId: String, courseTitle: String, materialId: String, data: String?, addon: String?) {
        tracker.logNamedMaterialEvent("blockly_back", materialId, courseTitle, emptyArray())
        // The back event is logged first, whatever the material's state. The save follows the same
        // rule as onNext.
        if (!currentlyLearningHelper.currentMaterial().completed) saveProgress(false, data, addon, null)
    }

    fun onShare(screenName: String) {
        tracker.logAppShare(screenName)
    }

    fun onAnalytics(action: BlocklyNativeAction) {
        // Missing fields fall back to a fixed event name and to empty strings.
        tracker.logNamedMaterialEvent(action.data ?: "blockly_analytics", action.materialId ?: "", action.addon ?: "", emptyArray())
    }

    fun onShareBitmap(materialId: String, bitmap: Bitmap) {
        val material = currentlyLearningHelper.currentMaterial()
        // The material's title becomes the share title and the course's title becomes its message.
        campaign.value = BlocklyShare(material.title, currentlyLearningHelper.currentCourse().title, bitmap, materialId)
    }

    fun onOpenCertificate(courseId: String, courseTitle: String) {
        // The certificate is read from the helper's current course.
        certificate.value = Event(CertificateLaunchData(courseId, currentlyLearningHelper.currentCourse().certificate))
    }

    /** The course is finished with a certificate: the rank shown for it starts afresh. */
    fun onCertificateReady() {
        appMetricRepository.clearRankState()
    }

    fun onSnackbarShown(materialId: String, completionType: String, category: AnalyticsCategory, contentType: ContentType, type: Int, points: Int) {
        tracker.logActivityCompleted(materialId, completionType, category.name, contentType.name, type.toLong(), points.toLong())
    }

    /** The course's demo app link, opened once beside its lesson. */
    fun shareUrl(): String? {
        val course = currentlyLearningHelper.currentCourse()
        // also returns the link and then clears it on the course. So only the first call after it
        // is set gets the link, and later calls get null.
        return course.demoApp?.also { course.demoApp = null }
    }

    fun onBackPressed(screenName: String) {
        endPageTracking(screenName)
    }

    fun onSessionEnded(materialId: String, duration: Long) {
        tracker.logBlocklyTimeSpent(materialId, duration)
    }

    /**
     * Returns the launched job so that onDone can keep it. onSaved runs once for each value the
     * helper's flow emits. An error goes to handleNetworkError and ends the collection.
     */
    private fun saveProgress(completed: Boolean, data: String?, code: String?, score: Int?, onSaved: () -> Unit = {}): Job =
        viewModelScope.launch {
            currentlyLearningHelper.saveProgress(courseRepository, completed, data, code, score)
                .catch { handleNetworkError(it) }
                .collect { onSaved() }
        }
}

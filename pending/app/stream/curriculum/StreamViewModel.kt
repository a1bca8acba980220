/*
 * Keeps one LiveData stream per kind of curriculum click and republishes the shared liveData's
 * current SessionItemState into the matching stream. Each publish method reads liveData.value as a
 * SessionItemState and posts nothing when it is null. The chapter and project methods send the
 * clicked item instead of the state, and the masterclass method sends only the state's task.
 */
package app.stream.curriculum

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.SessionItemState
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource2
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project

class StreamViewModel (
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val assessmentEvent = MutableLiveData<Resource2>()
    val competitionEvent = MutableLiveData<Resource2>()
    val sessionEvent = MutableLiveData<Resource2>()
    val masterclassEvent = MutableLiveData<Resource2>()
    val reportCardEvent = MutableLiveData<Resource2>()
    /**
     * topicEvent and projectEvent are private, so outside observers cannot subscribe to either.
     */
    private val topicEvent = MutableLiveData<Resource2>()
    val chapterEvent = MutableLiveData<Resource2>()
    private val projectEvent = MutableLiveData<Resource2>()

    override fun loadInitialData() {

    }

    fun publishAssessment(position: Int) {
        // The nullable cast lets an empty liveData skip the post rather than fail, while a
        // non-null value of another type would throw.
        val state = liveData.value as SessionItemState?
        state?.let { assessmentEvent.n(Resource2(it)) }
    }

    fun publishChapter(position: Int, item: Chapter) {
        // The state only gates the post; the payload is the given chapter.
        val state = liveData.value as SessionItemState?
        state?.let { chapterEvent.n(Resource2(item)) }
    }

    fun publishCompetition(position: Int) {
        val state = liveData.value as SessionItemState?
        state?.let { competitionEvent.n(Resource2(it)) }
    }

    fun publishSession(position: Int) {
        val state = liveData.value as SessionItemState?
        state?.let { sessionEvent.n(Resource2(it)) }
    }

    fun publishProject(position: Int, item: Project) {
        val state = liveData.value as SessionItemState?
        state?.let { projectEvent.n(Resource2(item)) }
    }

    fun publishMasterclass(position: Int) {
        val state = liveData.value as SessionItemState?
        state?.let { masterclassEvent.n(Resource2(it.task)) }
    }

    fun publishReportCard(position: Int) {
        val state = liveData.value as SessionItemState?
        state?.let { reportCardEvent.n(Resource2(it)) }
    }
}

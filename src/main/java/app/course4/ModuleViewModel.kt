/*
 * Each on...Selected method reads the inherited liveData as a SessionItemState and posts an Event
 * only when that value is non-null. Assessment, competition, session and report card events carry
 * that state itself. The masterclass event carries its task. The lanreDex and pelneLin events
 * carry the chapter or project passed in.
 */
package app.course4

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.SessionItemState
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModuleTask

/**
 * Turns module item selections into one-shot Events, one LiveData per kind of item.
 */
class ModuleViewModel(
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

  // One-shot selection events, one per kind of module item
  private val _assessmentEvent = MutableLiveData<Event<SessionItemState>>()
  private val _competitionEvent = MutableLiveData<Event<SessionItemState>>()
  private val _sessionEvent = MutableLiveData<Event<SessionItemState>>()
  /**
   * Nullable, unlike the others, because it carries item.task rather than the whole state.
   */
  private val _masterclassEvent = MutableLiveData<Event<StreamModuleTask?>>()
  private val _reportCardEvent = MutableLiveData<Event<SessionItemState>>()
  private val _topicEvent = MutableLiveData<Event<Chapter>>()
  private val _lanreDexEvent = MutableLiveData<Event<Chapter>>()
  private val _pelneLinEvent = MutableLiveData<Event<Project>>()

  /**
   * Nothing is loaded up front: each item comes in through liveData.
   */
  override fun loadInitialData() = Unit

  /**
   * Each getter returns the MutableLiveData itself, so a holder of it can also set values.
   */
  val assessmentEvent: MutableLiveData<Event<SessionItemState>>
    get() = _assessmentEvent

  val competitionEvent: MutableLiveData<Event<SessionItemState>>
    get() = _competitionEvent

  val sessionEvent: MutableLiveData<Event<SessionItemState>>
    get() = _sessionEvent

  val masterclassEvent: MutableLiveData<Event<StreamModuleTask?>>
    get() = _masterclassEvent

  val reportCardEvent: MutableLiveData<Event<SessionItemState>>
    get() = _reportCardEvent

  fun onAssessmentSelected(position: Int) {
    // A null value posts nothing, while a value of any type other than SessionItemState makes this
    // cast throw ClassCastException.
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _assessmentEvent.value = Event(item)
    }
  }

  fun onLanreDexSelected(position: Int, chapter: Chapter) {
    // The current state is only checked for null; the event carries the chapter argument, not the
    // state.
    if (liveData.value as SessionItemState? != null) {
      _lanreDexEvent.value = Event(chapter)
    }
  }

  fun onCompetitionSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _competitionEvent.value = Event(item)
    }
  }

  fun onSessionSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _sessionEvent.value = Event(item)
    }
  }

  fun onPelneLinSelected(position: Int, project: Project) {
    // Same rule as onLanreDexSelected: a non-null state is required, but the project argument is
    // what gets posted.
    if (liveData.value as SessionItemState? != null) {
      _pelneLinEvent.value = Event(project)
    }
  }

  fun onMasterclassSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      // item.task is wrapped as it is, so the event may hold null when the state has no task.
      _masterclassEvent.value = Event(item.task)
    }
  }

  fun onReportCardSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _reportCardEvent.value = Event(item)
    }
  }

  companion object
}

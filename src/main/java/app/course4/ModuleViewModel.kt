package app.course4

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
import com.fendavo.data.remote.response.StreamModuleTask

/**
 * Turns module item selections into one-shot Resource2 events, one LiveData per kind of item.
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
  private val _assessmentEvent = MutableLiveData<Resource2<SessionItemState>>()
  private val _competitionEvent = MutableLiveData<Resource2<SessionItemState>>()
  private val _sessionEvent = MutableLiveData<Resource2<SessionItemState>>()
  private val _masterclassEvent = MutableLiveData<Resource2<StreamModuleTask?>>()
  private val _reportCardEvent = MutableLiveData<Resource2<SessionItemState>>()
  private val _topicEvent = MutableLiveData<Resource2<Chapter>>()
  private val _lanreDexEvent = MutableLiveData<Resource2<Chapter>>()
  private val _pelneLinEvent = MutableLiveData<Resource2<Project>>()

  /**
   * Nothing is loaded up front: each item comes in through liveData.
   */
  override fun loadInitialData() = Unit

  val assessmentEvent: MutableLiveData<Resource2<SessionItemState>>
    get() = _assessmentEvent

  val competitionEvent: MutableLiveData<Resource2<SessionItemState>>
    get() = _competitionEvent

  val sessionEvent: MutableLiveData<Resource2<SessionItemState>>
    get() = _sessionEvent

  val masterclassEvent: MutableLiveData<Resource2<StreamModuleTask?>>
    get() = _masterclassEvent

  val reportCardEvent: MutableLiveData<Resource2<SessionItemState>>
    get() = _reportCardEvent

  /**
   * Every selection handler reads the current LiveData value as a SessionItemState. It emits
   * nothing while that value is null.
   */
  fun onAssessmentSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _assessmentEvent.value = Resource2(item)
    }
  }

  /**
   * The held item only gates the event; the emitted value is the chapter passed in, not the held
   * item.
   */
  fun onLanreDexSelected(position: Int, chapter: Chapter) {
    if (liveData.value as SessionItemState? != null) {
      _lanreDexEvent.value = Resource2(chapter)
    }
  }

  fun onCompetitionSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _competitionEvent.value = Resource2(item)
    }
  }

  fun onSessionSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _sessionEvent.value = Resource2(item)
    }
  }

  /**
   * As with chapters, the project passed in is emitted, provided an item is held.
   */
  fun onPelneLinSelected(position: Int, project: Project) {
    if (liveData.value as SessionItemState? != null) {
      _pelneLinEvent.value = Resource2(project)
    }
  }

  /**
   * Only the item's task is emitted, and it may be null, which the event type allows.
   */
  fun onMasterclassSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _masterclassEvent.value = Resource2(item.task)
    }
  }

  fun onReportCardSelected(position: Int) {
    val item = liveData.value as SessionItemState?
    if (item != null) {
      _reportCardEvent.value = Resource2(item)
    }
  }

  companion object
}

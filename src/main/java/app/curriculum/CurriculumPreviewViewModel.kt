/*
 * Loads a curriculum preview for a curriculum and optional course and exposes loading, preview and
 * current-time values as LiveData. A load is gated on a network check, cancels any earlier load,
 * and fetches again each time the current-date flow emits. Errors stop the loading indicator and
 * go to the shared network error handler.
 */
package app.curriculum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.StreamCurriculumPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CurriculumPreviewViewModel(
  networkHelper: NetworkHelper,
  tracker: EventLogger,
  userRepository: UserRepository,
  remoteConfigRepository: RemoteConfigRepository,
  appMetricRepository: AppMetricsRepository,
  private val streamRepository: LessonProgressRepository,
  private var dateTimeRepository: CurrentDateRepository,
) : BaseViewModel(
  networkHelper,
  tracker,
  userRepository,
  remoteConfigRepository,
  appMetricRepository
) {

  /**
   * The public getter returns this same object, so outside code can also post values into it.
   */
  private val loadingLiveData = MutableLiveData<Boolean>()
  val loadingState: MutableLiveData<Boolean>
    get() = loadingLiveData

  private val previewLiveData = MutableLiveData<StreamCurriculumPreview>()
  val previewState: MutableLiveData<StreamCurriculumPreview>
    get() = previewLiveData

  /**
   * Set to each value from getCurrentDate just before the matching fetch starts.
   */
  val timeLiveData = MutableLiveData<Long>()

  /**
   * Kept only so the next loadCurriculumPreview can cancel the running collection.
   */
  private var previewJob: Job? = null

  public override fun loadInitialData() {
    // NO-OP
  }

  /**
   * A second call cancels any earlier collection from this view model before starting a new one.
   */
  fun loadCurriculumPreview(curriculumId: String, courseId: String?) {
    // On a failed check the method returns before cancelling, so an earlier collection keeps
    // running.
    if (!checkNetworkWithEvent()) {
      return
    }

    previewJob?.cancel()
    previewJob = viewModelScope.launch {
      loadingLiveData.value = true

      // Each emitted current time triggers a fresh curriculum fetch
      dateTimeRepository.getCurrentDate()
        .flatMapLatest { it ->
          timeLiveData.value = it
          // Because of flatMapLatest, a newer time cancels a fetch still in flight. Only the
          // latest fetch's results reach collect.
          streamRepository.fetchCurriculum(
            curriculumId = curriculumId,
            streamId = courseId
          )
        }
        .catch { error ->
          loadingLiveData.value = false
          // Catch ends the flow, so after an error no more times are handled until
          // loadCurriculumPreview is called again.
          handleNetworkError(error, true)
        }
        .collect {
          // The cast throws if the fetch emits any other type. The loading flag clears after each
          // emission.
          previewLiveData.value = it as StreamCurriculumPreview
          loadingLiveData.value = false
        }
    }
  }

  fun updateScreenTitle(title: String?){
    tracker.logPreviewPageOptionClick(title ?: "UNKNOWN")
  }

  companion object

}

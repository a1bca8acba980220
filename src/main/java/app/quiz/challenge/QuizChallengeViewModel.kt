/*
 * Loads leaderboard pages one at a time and publishes each result with its page number to
 * leaderboardLiveData, while loadingState marks the start and end of each request. The loading and
 * hasMore flags keep loadNextPage to one request at a time and to none after a short page. The
 * page counter moves forward before a request and steps back when the device is offline or the
 * request fails.
 */
package app.quiz.challenge

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.model.ShareRankCheckpointData
import com.fendavo.data.remote.response.QuizpacksLeaderboard
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * View Model class for Leaderboard Screen
 */
class QuizChallengeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val quizChallengeRepository: TelreniaRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

  /**
   * Number of the last page requested; because it starts at 0, the first request asks for page 1.
   */
  private var page = 0
  private var loading = false
  private var hasMore = true

  private var pageSize = 100

  val loadingState = MutableLiveData<Pair<Boolean, Int>>()
  val leaderboardLiveData = MutableLiveData<Pair<QuizpacksLeaderboard, Int>>()

  var shareRankCheckpointData: ShareRankCheckpointData?
    get() {
      return appMetricRepository.getShareRankCheckpoint()
    }
    set(value) {
      // Assigning null throws, since the value is asserted non-null before it is saved.
      appMetricRepository.saveShareRankCheckpoint(value!!)
    }

  override fun loadInitialData() {
    loadNextPage()
  }

  fun loadNextPage() {
    if (loading || !hasMore) return
    loading = true
    page++
    fetchLeaderboard(page, pageSize)
  }

  private fun fetchLeaderboard(page: Int, pageSize: Int) {
    if (checkNetworkWithMessage()) {
      this.viewModelScope.launch {
        loadingState.value = Pair(true, this@QuizChallengeViewModel.page)
        quizChallengeRepository.getLeaderboard(page, pageSize)
            .catch {
              // Steps back so the next loadNextPage call asks for the failed page again.
              this@QuizChallengeViewModel.page -= 1
              loading = false
              loadingState.value = Pair(false, this@QuizChallengeViewModel.page)
              // A failure on page 1 brings page back to 0 and is reported with the extra flag set.
              if (this@QuizChallengeViewModel.page == 0)
                handleNetworkError(it, true)
              else
                handleNetworkError(it)
            }
            .collect {
              // A page shorter than requested means there is nothing more to load
              if (it.leaderboard.size < pageSize)
                // With pageSize 100, a page of 40 entries ends paging here, while a page of
                // exactly 100 keeps it open.
                hasMore = false
              leaderboardLiveData.value = Pair(it, this@QuizChallengeViewModel.page)
              loadingState.value = Pair(false, this@QuizChallengeViewModel.page)
              loading = false
            }
      }
    } else {
      // Offline: give the page number back so a later call asks for the same page.
      this.page -= 1
      // Clearing the flag lets a later loadNextPage call try again.
      loading = false
    }
  }

  fun trackSource(source: String) {
    tracker.logQuizNextQuizClick(source)
  }

  companion object
}

/*
 * Loads quiz packs for the challenge screen and exposes them with a loading flag, and reads event,
 * page and image values from remote config. A load starts only when checkNetworkWithEvent returns
 * true. Inside the coroutine, loadingState goes true and returns to false on either success or
 * error. cacheTimestamp moves a stored quiz end time forward and resets the share-rank checkpoints
 * whenever it does.
 */
package app.quiz2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.StoryKind
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.QuizpacksData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import utils.GradeOptions

class QuizChallengeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val quizChallengeRepository: TelreniaRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loadingState = MutableLiveData<Boolean>()
    val quizpacks = MutableLiveData<QuizpacksData>()

    companion object {}

    override fun loadInitialData() {
        loadQuizpacks()
    }

    private fun loadQuizpacks() {
        // When this returns false, nothing is launched and loadingState keeps its previous value.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.value = true
                quizChallengeRepository.getQuizpacks().catch { ex ->
                    loadingState.value = false
                    handleNetworkError(ex, true)
                }.collect {
                    quizpacks.value = it
                    // quizpacks is assigned before loading ends, so an observer reacting to false
                    // already has the data.
                    loadingState.value = false
                }
            }
        }
    }

    fun getTelreniaEvent(): EventInfo? {
        return remoteConfigRepository.getEventInfo(StoryKind.TELRENIA.label)
    }

    fun getLanguage(): String {
        return remoteConfigRepository.getTelreniaTreasureHuntImage()
    }

    fun cacheTimestamp(lastVisit: Long) {
        val reviewCount = appMetricRepository.getTodaysQuizEndTime()
        // A stored 0 counts as unset. For example, stored 1000 with lastVisit 1500 saves 1500 and
        // resets the checkpoints, while lastVisit 800 or 1000 leaves everything unchanged.
        if (reviewCount == 0L || reviewCount < lastVisit) {
            appMetricRepository.setTodaysQuizEndTime(lastVisit)
            appMetricRepository.saveShareRankCheckpoint(GradeOptions.defaultCheckpoints())
        }
    }

    fun isTelreniaPurchased(): Boolean {
        // True only if the pages list holds the TELRENIA label exactly.
        return remoteConfigRepository.getTreasureHuntPages().contains(StoryKind.TELRENIA.label)
    }

    fun setSource(source: String) {
        tracker.logQuizViewLeaderboardClick(source)
    }

    /**
     * Passes both arguments to the tracker unchanged.
     */
    fun trackTelreniaEvent(isForAquaeFlow: Boolean, telreniaId: String) {
        tracker.logTelreniaClick(isForAquaeFlow, telreniaId)
    }
}

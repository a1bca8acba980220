/*
 * Exposes quiz screen data as LiveData: a grade curriculum wrapped in a Resource, and quiz pack
 * data. Each is fetched as a flow on viewModelScope after a network check. Both loaders share one
 * loading flag, which is set true before collecting and false after each emitted value or on
 * error. Overlapping calls can therefore clear the flag while the other load is still running.
 * startTelrenia separately records a quiz end time and resets share-rank checkpoints through the
 * metrics repository.
 */
package quiz.curriculum

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.TelreniaRepository as QuizpacksRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.GradeCurriculum
import com.fendavo.data.remote.response.QuizpacksData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import utils.GradeOptions

class QuizViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val quizChallengeRepository: QuizpacksRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    /**
     * Shared by both loaders. Because postValue may coalesce rapid updates, a quick
     * true-then-false can reach observers as false only.
     */
    val loading = MutableLiveData<Boolean>()
    val curriculum = MutableLiveData<Resource>()
    val quizpacks = MutableLiveData<QuizpacksData>()

    override fun loadInitialData() {
    }

    fun loadCurriculum() {
        // Nothing is launched or posted when this check returns false.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.postValue(true)
                curriculumRepository.getGradeCurriculum()
                    .catch { throwable ->
                        loading.postValue(false)
                        // The flag is cleared first, then the error goes to the base class
                        // handler. The curriculum LiveData keeps whatever value it held before.
                        this@QuizViewModel.handleNetworkError(throwable, true)
                    }.collect { res ->
                        curriculum.postValue(Resource.success(res))
                        loading.postValue(false)
                    }
            }
        }
    }

    fun loadQuizpacks() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.postValue(true)
                quizChallengeRepository.getQuizpacks()
                    .catch { throwable ->
                        loading.postValue(false)
                        // The quizpacks LiveData is left unchanged on error. Only the loading flag
                        // and the base error handler react.
                        this@QuizViewModel.handleNetworkError(throwable, true)
                    }.collect { data ->
                        quizpacks.postValue(data)
                        loading.postValue(false)
                    }
            }
        }
    }

    fun startTelrenia(newSyncTime: Long) {
        // Example: with 1000 stored, a new time of 1500 saves 1500 and resets the checkpoints. A
        // new time of 800 or 1000 leaves both untouched.
        val prev = appMetricRepository.getTodaysQuizEndTime()
        // Store the new time only when none is stored yet or the stored one is older.
        if (prev == 0L || prev < newSyncTime) {
            appMetricRepository.setTodaysQuizEndTime(newSyncTime)
            // Checkpoints are reset only together with an advanced end time, never on their own.
            appMetricRepository.saveShareRankCheckpoint(GradeOptions.defaultCheckpoints())
        }
    }

}

/*
 * Runs a quiz challenge screen. It loads a challenge by id, submits answers along with the time
 * taken, and passes click and completion events to the tracker. Each network call first checks
 * connectivity, then launches in viewModelScope and sets loading to true. Results land in LiveData
 * fields that the screen observes. Loading publishes telreniaData before elapsedTime, and on
 * submit a 400 response raises isNotFound before the shared error handling runs. The theme and
 * access flag are read straight from the remote config repository.
 */
package app.quiz3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.UserRepository

import com.fendavo.data.remote.request.QuizChallengeRequest
import com.fendavo.data.remote.response.TelreniaActivityData
import com.fendavo.data.remote.response.TelreniaActivityUpdateData
import com.fendavo.data.remote.response.common.PageTheme

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import retrofit2.HttpException
import util.AnalyticsCategory
import util.ContentType

class QuizChallengeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val quizChallengeRepository: TelreniaRepository,
    private val dateTimeRepository: CurrentDateRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    /**
     * Set to true while a load or submit is running; every catch and collect branch below sets it
     * back to false.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Only submitTelrenia sets this, and only on an HTTP 400; nothing here resets it.
     */
    val isNotFound = MutableLiveData<Boolean>()
    val telreniaData = MutableLiveData<TelreniaActivityData>()
    /**
     * Receives the value read from dateTimeRepository after a load, or 0 when that value is null.
     */
    val elapsedTime = MutableLiveData<Long>()
    val updateData = MutableLiveData<TelreniaActivityUpdateData>()
    val showDialog = MutableLiveData<Boolean>()

    fun showDialog(){
        showDialog.value = true
    }

    override fun loadInitialData() {
    }

    fun getTelreniaTheme() : PageTheme?{
        return remoteConfigRepository.getQuizBgData()
    }

    fun loadTelrenia(telreniaId : String){
        // When checkNetworkWithEvent returns false, nothing is launched and loading keeps its
        // previous value.
        if(checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                // The map step publishes the telrenia, then replaces the emitted value with the
                // current date, so collect receives a date rather than the telrenia. It runs in
                // the collecting coroutine, on viewModelScope's main dispatcher, where setting
                // LiveData values directly is allowed.
                quizChallengeRepository
                    .getTelreniaActivity(telreniaId)
                    .map {
                        telreniaData.value = it
                        dateTimeRepository.getCurrentDate().first()
                    }
                    .catch {
                        loading.value = false
                        // Passes true as the second argument, while the submit path calls
                        // handleNetworkError with the error alone.
                        handleNetworkError(it, true)
                    }
                    .collect {
                        elapsedTime.value = it ?: 0
                        loading.value = false
                    }
            }
        }
    }

    fun trackSource(source : String){
        tracker.logQuizNextQuizClick(source)
    }

    fun submitTelrenia(telreniaId: String, elapsedTime: Long, quizzesData: List<QuizChallengeRequest>) {
        // Uses checkNetworkWithMessage, not the event variant that loadTelrenia uses.
        if(checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                quizChallengeRepository
                    .updateTelreniaActivity(telreniaId, elapsedTime, quizzesData)
                    .catch {
                        loading.value = false
                        try {
                            if (it is HttpException) {
                                // response() may return null, hence the safe call below; for
                                // example, a 400 sets isNotFound while a 500 leaves it untouched,
                                // and both reach handleNetworkError.
                                val response = it.response()
                                if (response?.code() == 400) {
                                    isNotFound.value = true
                                }
                            }
                        } catch (exception: Exception) {
                            // Ignored; the error is still passed to handleNetworkError below
                        }
                        handleNetworkError(it)
                    }
                    .collect {
                        // Each emitted update replaces the previous one, so observers see only the
                        // latest.
                        updateData.value = it
                        loading.value = false
                    }
            }
        }
    }

    fun updateActivityStatus(isCorrect : Boolean,  index : Int){
        tracker.logQuizChallengeNextClick(isCorrect,  index)
    }

    fun logActivityCompleted(recordId: String, nextQuizId: String?, category: AnalyticsCategory, contentType: ContentType, totalScore: Long, totalPoints: Long) {
        // The enums are logged by name, so renaming a constant changes the logged string.
        tracker.logActivityCompleted(recordId, nextQuizId, category.name, contentType.name, totalScore, totalPoints)
    }

    fun hasActivityAccess() : Boolean{
        // A remote config read with no network check.
        return remoteConfigRepository.getIsUseQuizBg()
    }
}

/*
 * Fetches previous competitions for a programming code and exposes the list and a loading flag as
 * LiveData. loadCompetition checks the network first, then collects the repository flow inside
 * viewModelScope, so the work is cancelled when the view model is cleared. The loading flag is
 * true while the request runs and returns to false on a result or an error.
 */
package competition3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.CompetitionDetail as Competition
import analytics.EventLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CompetitionViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val competitionRepository: CompetitionRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loading = MutableLiveData<Boolean>()
    val competitions = MutableLiveData<List<Competition>>()

    override fun loadInitialData() {

    }

    fun loadCompetition(programmingCode: String) {
        // When the network check fails, nothing is launched and loading is left unchanged.
        if (checkNetworkWithEvent()) {

            viewModelScope.launch {
                loading.value = true
                // Requests at most DEFAULT_LIMIT items, which is 6.
                competitionRepository.getPreviousCompetitions(programmingCode, DEFAULT_LIMIT)
                    .catch { e ->
                        loading.value = false
                        // catch handles only exceptions from upstream of it. Loading is cleared
                        // before the error is handed on.
                        handleNetworkError(e)
                    }
                    .collect { tests ->
                        competitions.value = tests
                        // Every emission replaces the list and clears loading.
                        loading.value = false
                    }
            }


        }
    }

    companion object {
        /**
         * The fixed number of previous competitions requested per load.
         */
        const val DEFAULT_LIMIT = 6
    }
}

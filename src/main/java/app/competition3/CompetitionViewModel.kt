/*
 * Loads competitions and then their sections from CompetitionRepository, exposes both as LiveData
 * along with a loading flag, and logs page views. loadInitialData starts the load only when
 * checkNetworkWithMessage passes. Competitions are posted to results before the sections flow is
 * collected, and an error from either flow clears loading and is passed to handleNetworkError.
 */
package app.competition3

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class CompetitionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val competitionRepository: CompetitionRepository
): BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val loading = MutableLiveData<Boolean>()

    val results = MutableLiveData<List<Any>>()

    val sections = MutableLiveData<List<com.fendavo.data.remote.response.Section>>()

    private fun loadCompetitions() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                // flatMapLatest switches to a fresh sections flow on each competitions emission
                // and cancels the previous one. A null emission leaves results unchanged but still
                // fetches sections.
                competitionRepository.getCompetitions().flatMapLatest {
                    it?.let {

                        val tempList = it

                        results.value = tempList as List<Any>
                    }

                    competitionRepository.getCompetitionSections()
                }.catch { error ->
                    loading.value = false
                    handleNetworkError(error)
                }.collect { sect ->
                    if (sect.isNotEmpty()) sections.value = sect
                    loading.value = false
                }
            }
        }
    }

    override fun loadInitialData() {
        loadCompetitions()
        tracker.logAllCompetitionPageView()
    }

    fun selectSection(sectionName: String) {
        tracker.logCompetitionPageView(sectionName)
    }
}

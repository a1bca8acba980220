/*
 * Loads competition lists for a programming code into LiveData for a screen to observe. loadPages
 * chains three repository flows (current date, then live competitions, then upcoming competitions)
 * and publishes the live entries followed by the upcoming ones in pages. searchCompetitions
 * fetches previous competitions into searchResults. Both launch work only when
 * checkNetworkWithEvent returns true, and each sets its own loading flag true before the request
 * and false on a result or an error.
 */
package app.competition4

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.CompetitionDetail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class CompetitionDetailViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val competitionRepository: CompetitionRepository,
    private val dateTimeRepository: CurrentDateRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val pages: MutableLiveData<List<Any>> = MutableLiveData()

    val searchLoading: MutableLiveData<Boolean> = MutableLiveData()
    val searchResults: MutableLiveData<List<Any>> = MutableLiveData()

    val competitionDetail: MutableLiveData<Event<CompetitionDetail>> = MutableLiveData()

    val totalCount: MutableLiveData<Long> = MutableLiveData()

    /**
     * Does nothing, so no data is fetched until a caller invokes loadPages or searchCompetitions.
     */
    override fun loadInitialData() {}

    fun loadPages(programmingCode: String) {
        if (checkNetworkWithEvent()) { // check to ensure where network connectivity is available
            viewModelScope.launch {
                // Created once per call and filled across both flatMapLatest stages, so live
                // competitions come before upcoming ones in the list posted to pages.
                val items = mutableListOf<Any>()
                loading.value = true
                dateTimeRepository.getCurrentDate()
                    .flatMapLatest { timeInMillis ->
                        totalCount.value = timeInMillis
                        competitionRepository.getLiveCompetitions(programmingCode)
                    }
                    .flatMapLatest { liveCompetitions ->
                        if (liveCompetitions.isNotEmpty()) {
                            items.addAll(liveCompetitions)
                        }
                        competitionRepository.getUpcomingCompetitions(programmingCode)
                    }
                    .catch { cause: Throwable ->
                        loading.value = false
                        // This catch covers failures from any of the three chained flows, and it
                        // clears the loading flag before handing the error on.
                        handleNetworkError(cause)
                    }
                    .collect {
                        loading.value = false
                        // An empty upcoming list still posts pages, so with no live and no
                        // upcoming entries observers receive an empty list.
                        if (it.isNotEmpty()) {
                            items.addAll(it)
                        }
                        pages.value = items
                    }
            }
        }
    }

    fun searchCompetitions(programmingCode: String) {
        if (checkNetworkWithEvent()) { // check to ensure where network connectivity is available
            viewModelScope.launch {
                searchLoading.value = true
                competitionRepository
                    .getPreviousCompetitions(programmingCode, 1000)
                    .catch { cause: Throwable ->
                        searchLoading.value = false
                        handleNetworkError(cause)
                    }
                    .collect {
                        // Results are posted even when empty, and searchLoading is cleared only
                        // after they are set.
                        searchResults.value = it
                        searchLoading.value = false
                    }
            }
        }
    }

    fun setCompetitionDetail(competitionDetail: CompetitionDetail) {
        // Each call wraps the detail in a new Event, so selecting the same detail twice still
        // notifies observers.
        this.competitionDetail.value = Event(competitionDetail)
    }

    companion object

}

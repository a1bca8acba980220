/*
 * Holds the state for one competition card: liveData, inherited from LiveDataViewModel, carries a
 * CompetitionsData. Two event LiveData turn card taps into a detail event or a register event that
 * CompetitionViewHolder observes.
 */
package app.competition.ui2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.CompetitionsData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource2

class CompetitionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val itemClickEvent = MutableLiveData<Resource2>()
    val registerClickEvent = MutableLiveData<Resource2>()

    override fun loadInitialData() {
    }

    /**
     * The position argument is not read. If liveData has no value, nothing is emitted.
     */
    fun onItemClicked(position: Int) {
        (liveData.value as CompetitionsData?)?.let { resource ->
            itemClickEvent.value = Resource2(data = resource.competitionDetail)
        }
    }

    fun onRegisterClicked() {
        (liveData.value as CompetitionsData?)?.let { resource ->
            registerClickEvent.value = Resource2(data = resource.competitionDetail.id)
        }
    }

    fun isRegistered(): Boolean {
        // Returns false when liveData is empty or holds no detail.
        return (liveData.value as CompetitionsData?)?.competitionDetail?.isRegistered ?: false
    }
}

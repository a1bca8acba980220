/*
 * Carries the image source choice as a String in LiveData. A picker dialog writes it through
 * selectChoice, and another screen reads it from getChoiceLiveData, which returns the same mutable
 * instance.
 */
package app.imagepicker

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import javax.inject.Inject

class SharedImagePickerViewModel  @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository,remoteConfigRepository, appMetricRepository) {
    private val choiceLiveData = MutableLiveData<String>()
    override fun loadInitialData() {

    }

    fun getChoiceLiveData() : MutableLiveData<String> {
        return choiceLiveData
    }

    fun selectChoice(choice: String) {
        // This uses LiveData's value setter, so it must run on the main thread. Picking the same
        // source twice still notifies observers each time.
        choiceLiveData.value = choice
    }
}

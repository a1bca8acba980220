/*
 * Holds pager state for the stories screen as LiveData: the current position, a loading flag and
 * an error flag. Every method writes through setValue, so callers must be on the main thread.
 */
package app.ui.stories

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StoryPagerViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {

    /** TODO: Define all the MutableLiveData here */
    val position = MutableLiveData<Int>()
    /**
     * No method here sets this back to false.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Like loading, it is only ever set to true in this class.
     */
    val error = MutableLiveData<Boolean>()

    override fun loadInitialData() {
    }

    fun showLoading() {
        loading.value = true
    }


    fun showError() {
        error.value = true
    }

    fun setPosition(value: Int) {
        position.value = value
    }

    companion object

}

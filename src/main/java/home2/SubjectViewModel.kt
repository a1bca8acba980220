/*
 * Holds one subject row's data in the inherited liveData and turns a tap into a selectedSubject
 * event that carries that subject.
 */
package home2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Subject

class SubjectViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository) {

    companion object

    val selectedSubject = MutableLiveData<Subject>()

    override fun loadInitialData() {

    }

    /**
     * The position argument is not used. The value published is whatever liveData currently holds,
     * cast to Subject. Nothing is posted while liveData is empty.
     */
    fun publishSubject(position: Int) {
        liveData.value?.apply { selectedSubject.value = this as Subject }
    }
}

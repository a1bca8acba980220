/*
 * Holds one chapter in the inherited liveData and turns a tap into an event: selectChapter
 * republishes the current value as a success Resource on chapterEvent, which the item holder
 * observes.
 */
package app.home.concept

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.Chapter

class ConceptViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val chapterEvent = MutableLiveData<Resource>()
    override fun loadInitialData() {
    }

    fun selectChapter(position: Int) {
        // When liveData holds null nothing is emitted, so a tap made before data arrives is
        // dropped.
        liveData.value?.let {
            chapterEvent.value =
                Resource.success(it)
        }
    }

}

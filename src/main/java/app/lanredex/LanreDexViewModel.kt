/*
 * Keeps one chapter in liveData for a chapter tile and republishes it as the selected chapter when
 * asked. ChapterViewHolder both calls publishSelectedChapter and observes selectedChapter to learn
 * which chapter was chosen.
 */
package app.lanredex

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Chapter
import javax.inject.Inject

class LanreDexViewModel @Inject constructor(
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
    appMetricRepository,
) {
    /**
     * Holds the selected chapter wrapped in Event.
     */
    val selectedChapter = MutableLiveData<Event<*>>()

    override fun loadInitialData() {

    }

    /**
     * Does nothing while liveData holds null. Otherwise it wraps the current chapter in a new
     * Event and stores it with setValue, which must run on the main thread and notifies active
     * observers immediately.
     */
    fun publishSelectedChapter(position: Int) {
        (liveData.value as Chapter?)?.let { Event(it).also(selectedChapter::setValue) }
    }
}

/*
 * Holds one chapter for a row and turns a selection into a chapter result wrapped in Event.
 */
package app.chapters

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import com.fendavo.data.remote.response.Chapter
import javax.inject.Inject
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event

class ChapterViewModel @Inject constructor(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    /**
     * ChapterViewHolder observes this and reports the chapter to its selection listener.
     */
    val chapterResult = MutableLiveData<Event<Chapter>>()

    override fun loadInitialData() {

    }


    // Emits the currently bound chapter; the position is not used
    fun selectChapter(position: Int) {
        // With no chapter bound yet, nothing is emitted, so a tap before binding is ignored.
        liveData.value?.let {
            chapterResult.value = Event(it as Chapter)
        }
    }

}

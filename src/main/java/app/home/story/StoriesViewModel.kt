/*
 * Holds the state for one story bubble. The bound story sits in the inherited liveData, a
 * storyEvent is raised when the bubble is tapped, and treasure-hunt settings are read from remote
 * config under the story label.
 */
package app.home.story

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import app.util.StoryKind
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.MyStories

class StoriesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val storiesLiveData = MutableLiveData<Event<*>>()
    val storyEvent: MutableLiveData<Event<*>>
        get() = storiesLiveData

    /**
     * position is not used. The event wraps whatever story liveData currently holds, and nothing
     * is emitted if that is null.
     */
    fun selectStory(position: Int) {
        (liveData.value as MyStories?)?.let {
            storiesLiveData.value = Event(it)
        }
    }

    /**
     * Nothing is loaded here; the story is supplied through liveData.
     */
    override fun loadInitialData() {}

    fun hasStoryEvent(): Boolean {
        return remoteConfigRepository.getTreasureHuntPages().contains(StoryKind.STORY.label)
    }

    fun getTreasureHuntInfo(): EventInfo? {
        return remoteConfigRepository.getEventInfo(StoryKind.STORY.label)
    }

    fun getTreasureHuntImageUrl(): String {
        return remoteConfigRepository.getStoryTreasureHuntImage()
    }
}

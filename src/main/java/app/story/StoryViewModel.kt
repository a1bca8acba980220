/*
 * Holds shared state for a story viewer. Each post method writes a (page, story) pair, or a triple
 * with a duration, into its own LiveData, so observers of one channel hear only that kind of
 * change. The same pair type means different things per channel, and which LiveData is observed
 * decides the meaning. loadStory asks the repository for a story and sends failures to
 * handleNetworkError, and trackStoryEvents sends analytics for seen, CTA and share actions.
 */
package app.story

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val storyRepository: StoryRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * The nullable types let these channels hold null, unlike viewCountLiveData and likeLiveData.
     */
    val progressLiveData = MutableLiveData<Pair<Int, Int>?>()
    val indexLiveData = MutableLiveData<Pair<Int, Int>?>()
    val storyCountLiveData = MutableLiveData<Pair<Int, Int>?>()
    val viewCountLiveData = MutableLiveData<Pair<Int, Int>>()
    val likeLiveData = MutableLiveData<Pair<Int, Int>>()
    val durationLiveData = MutableLiveData<Triple<Int, Int, Long>?>()
    val pageLiveData = MutableLiveData<Pair<Int, Int>?>()

    override fun loadInitialData() = Unit

    fun loadStory(storyId: String) {
        // When offline, this returns at once and the flow is never started.
        if (!isNetworkAvailable()) return
        viewModelScope.launch {
            // catch sees only errors from upstream of it, meaning the repository flow.
            storyRepository.fetchStory(storyId).catch {
                handleNetworkError(it)
            }.collect {

            }
        }
    }

    fun postProgress(pageIndex: Int, storyIndex: Int) {
        // Assigning value is setValue, which must run on the main thread. All the post methods
        // here do this, so their callers must be on the main thread.
        progressLiveData.value = Pair(pageIndex, storyIndex)
    }

    fun postIndex(pageIndex: Int, storyIndex: Int) {
        indexLiveData.value = Pair(pageIndex, storyIndex)
    }

    fun postPage(pagePosition: Int, currentStory: Int) {
        pageLiveData.value = Pair(pagePosition, currentStory)
    }

    fun postViewCount(pagePosition: Int, currentStory: Int) {
        viewCountLiveData.value = Pair(pagePosition, currentStory)
    }

    fun postLike(pagePosition: Int, currentStory: Int) {
        likeLiveData.value = Pair(pagePosition, currentStory)
    }


    /**
     * For example, postDuration(2, 0, 5000L) emits Triple(2, 0, 5000).
     */
    fun postDuration(pagePosition: Int, currentStory: Int, duration: Long) {
        durationLiveData.value = Triple(pagePosition, currentStory, duration)
    }

    fun postStoryCount(pagePosition: Int, currentStory: Int) {
        storyCountLiveData.value = Pair(pagePosition, currentStory)
    }

    fun trackStoryEvents(
        storyId: String,
        category: String,
        caption: String,
        contentType: String,
        pagePosition: Int,
        currentStory: Int,
        expression: Boolean = false,
        like: Boolean = false, share: Boolean = false
    ) {
        // The flags are independent. expression=true with share=true logs both a seen event and a
        // share event, and with all flags false nothing is logged.
        if (expression) tracker.logStorySeen(
            storyId,
            category,
            caption,
            contentType,
            pagePosition,
            currentStory
        )
        if (like) tracker.logStoryCtaClick(storyId, category, caption, contentType, pagePosition, currentStory)
        if (share) tracker.logStoryShareClick(storyId, category, caption, contentType, pagePosition, currentStory)
    }

    companion object
}

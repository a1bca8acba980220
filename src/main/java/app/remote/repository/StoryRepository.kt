package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.MarkStorySeenRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each flow is cold: the request runs on every collect and emits one value; errors reach the
 * collector.
 */
class StoryRepository(private val networkService: ApiService) {

    fun getStories() = flow {
        emit(networkService.getMyStories())
    }.map { it.data }

    fun fetchStories(category: String) = flow {
        emit(networkService.getStoryCategory(category))
    }.map { it.data }

    /**
     * Marks the story seen; emits the whole response.
     */
    fun fetchStory(storyId: String) = flow {
        emit(networkService.markStorySeen(MarkStorySeenRequest(storyId)))
    }
}

package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.CommodityVideoRequest
import com.fendavo.data.remote.request.ConceptVideoRequest
import com.fendavo.data.remote.request.CourseVideoAccessRequest
import com.fendavo.data.remote.request.EventVideoRequest
import com.fendavo.data.remote.request.StoryVideoRequest
import com.fendavo.data.remote.request.StreamConceptVideoRequest
import com.fendavo.data.remote.request.VideoOtpBody
import com.fendavo.data.remote.request.VimeoVideoMetaAccessRequest
import com.fendavo.data.remote.request.VimeoVideoRequest
import com.fendavo.data.remote.response.VideoAccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each method returns a cold flow. The request is sent only when the flow is collected, and again
 * on every collection. Each flow emits one value and then completes. Exceptions thrown by
 * networkService are not caught here and reach the collector.
 */
class VideoAccessRepository(
    private val networkService: ApiService
) {

    /**
     * Fetches video access data for a commodity video.
     *
     * @param commodityId The commodity identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchCommodityVideo(commodityId: String, videoId: String): Flow<VideoAccessData?> = flow {
        // The data field may be null, so a call that succeeds can still emit null.
        emit(
            networkService.getCommodityVideoAccess(
                CommodityVideoRequest(commodityId, videoId)
            )
        )
    }.map { it.data }

    /**
     * Fetches video access data for a concept video.
     *
     * @param subjectId The subject identifier.
     * @param lessonId The lesson identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchConceptVideo(subjectId: String, lessonId: String, videoId: String): Flow<VideoAccessData?> = flow {
        // These arguments are passed by position and are all Strings, so their order must match
        // ConceptVideoRequest.
        emit(
            networkService.getConceptVideoAccess(
                ConceptVideoRequest(
                    subjectId,
                    lessonId,
                    videoId
                )
            )
        )
    }.map { it.data }

    /**
     * Fetches video access data for a course video.
     *
     * @param courseId The course identifier.
     * @param materialId The material identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchCourseVideo(courseId: String, materialId: String, videoId: String): Flow<VideoAccessData?> = flow {
        // These arguments are passed by position and are all Strings, so their order must match
        // CourseVideoAccessRequest.
        emit(
            networkService.getCourseVideoAccess(
                CourseVideoAccessRequest(
                    courseId,
                    materialId,
                    videoId
                )
            )
        )
    }.map { it.data }

    /**
     * Fetches video access data for an event video.
     *
     * @param eventId The event identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchEventVideo(eventId: String, videoId: String): Flow<VideoAccessData?> = flow {
        emit(
            networkService.getEventVideoAccess(EventVideoRequest(eventId, videoId))
        )
    }.map { it.data }

    /**
     * Fetches the video OTP.
     *
     * @param key The key.
     * @param token The token.
     * @return Flow emitting the data of the response.
     */
    fun fetchVideoOtp(key: String, token: String) = flow {
        // No return type is declared, so the element type comes from the data field of
        // getVideoOtp's response and changes with it.
        emit(
            networkService.getVideoOtp(VideoOtpBody(key, token))
        )
    }.map { it.data }

    /**
     * Fetches the response for a video URL.
     *
     * @param videoUrl The video URL.
     * @return Flow emitting the raw response.
     */
    fun fetchVideoByUrl(videoUrl: String) = flow {
        // Unlike the other methods, this one emits the whole response without mapping it to its
        // data field.
        emit(networkService.getSignedCookie(videoUrl))
    }

    /**
     * Fetches video access data for a stream concept video.
     *
     * @param commodityId The commodity identifier.
     * @param streamId The stream identifier.
     * @param taskId The task identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchStreamConceptVideo(commodityId: String, streamId: String, taskId: String, videoId: String): Flow<VideoAccessData?> = flow {
        // The four String arguments are passed by position, so their order must match the
        // StreamConceptVideoRequest constructor. Swapping any two still compiles.
        emit(
            networkService.getStreamConceptVideoAccess(
                StreamConceptVideoRequest(
                    commodityId,
                    streamId,
                    taskId,
                    videoId
                )
            )
        )
    }.map { it.data }

    /**
     * Fetches the Vimeo video meta.
     *
     * @param category The category.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchVimeoVideoMeta(category: String, videoId: String): Flow<VideoAccessData?> = flow {
        emit(
            networkService.getVimeoVideoMeta(
                VimeoVideoMetaAccessRequest(
                    category,
                    videoId
                )
            )
        )
    }.map { it.data }

    /**
     * Fetches video access data for a stories video.
     *
     * @param storyId The story identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchStoryVideo(storyId: String): Flow<VideoAccessData?> = flow {
        emit(
            networkService.getStoryVideoAccess(
                StoryVideoRequest(storyId)
            )
        )
    }.map { it.data }

    /**
     * Fetches video access data for a product video.
     *
     * @param productId The product identifier.
     * @param videoId The video identifier.
     * @return Flow emitting [VideoAccessData].
     */
    fun fetchVimeoVideo(productId: String, videoId: String): Flow<VideoAccessData?> = flow {
        // A product video is requested with VimeoVideoRequest through getProductVideoAccess.
        emit(
            networkService.getProductVideoAccess(
                VimeoVideoRequest(
                    productId,
                    videoId
                )
            )
        )
    }.map { it.data }
}

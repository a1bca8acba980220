/*
 * Wraps calls on ApiService in cold flows that hand callers only the payload of each response.
 * Each public method builds a flow{} block that makes one suspending network call when collected
 * and emits its BaseResponse. That raw flow goes to a paired wrapper Flow class, which collects it
 * through a matching FlowCollector that re-emits value.data downstream. Nothing runs until a
 * caller collects, and each collection repeats the request. The submit methods with a chapterId
 * choose between an assessment endpoint and a chapter-lesson endpoint by whether that id is null.
 */
package app.remote.repository

import app.home.model.StreamTaskFetchData
import app.network.ApiService
import com.fendavo.data.remote.request.VelmeVoProgressRequest
import com.fendavo.data.remote.request.ExtraClassProgressRequest
import com.fendavo.data.remote.request.JumbleLessonProgressRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * networkService is the only dependency. Every fetch and submit method delegates to it and nothing
 * is cached, so repeated calls with the same ids reach the network again.
 */
class LessonProgressRepository (private val networkService: ApiService){

    //Fetch
    fun fetchPage(streamId : String, moduleId: String, pageName: String): Flow<Any?> = PageDataFlow(flow{
        emit(networkService.getStreamModuleReportCard(streamId, moduleId, pageName))
    })

    /**
     * Takes no arguments, so the request depends only on networkService itself. HomeDataFlow
     * reduces the response to its data field.
     */
    fun fetchHome(): Flow<Any?> = HomeDataFlow(flow{
        emit(networkService.getMyStreamCurriculums())
    })

    /**
     * streamId is nullable and passed through as is, so a null goes straight to
     * getMyStreamByCurriculum; no default is chosen here.
     */
    fun fetchLessonById(id: String, streamId: String?): Flow<Any?> = LessonByIdFlow(flow{
        emit(networkService.getMyStreamByCurriculum(id, streamId))
    })

    /**
     * A nullable streamId is forwarded unchanged. The emitted value is the preview's data field,
     * which may itself be null.
     */
    fun fetchCurriculum(curriculumId: String, streamId: String?): Flow<Any?> = CurriculumFlow(flow{
        emit(networkService.getStreamCurriculumPreview(curriculumId, streamId))
    })

    fun fetchModule(streamId: String, moduleId: String): Flow<Any?> = ModuleDataFlow(flow{
        emit(networkService.getStreamModule(streamId, moduleId))
    })

    /**
     * Four fields of StreamTaskFetchData are read and passed in the order streamId, moduleId,
     * taskId, type, matching the argument order of getStreamTaskByType.
     */
    fun fetchTasks(streamTaskFetchData: StreamTaskFetchData): Flow<Any?> = TaskDataFlow(flow{
        emit(networkService.getStreamTaskByType(streamTaskFetchData.streamId, streamTaskFetchData.moduleId, streamTaskFetchData.taskId, streamTaskFetchData.type))
    })

    /**
     * Only streamId, moduleId and taskId come from streamTaskFetchData, and the separate chapterId
     * goes last. The type field is not used here.
     */
    fun fetchChapter(chapterId: String, streamTaskFetchData: StreamTaskFetchData): Flow<Any?> = ChapterDataFlow(flow{
        emit(networkService.getStreamChapterLessons(
            streamTaskFetchData.streamId,
            streamTaskFetchData.moduleId,
            streamTaskFetchData.taskId,
            chapterId
        ))
    })

    //Update
    fun submitVideoTextHtmlProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        request: VideoTextHtmlLessonProgressRequest
    ): Flow<Any?> = VideoTextHtmlProgressFlow(flow{
        // A null chapterId selects the assessment update. For example, chapterId = null calls
        // updateStreamVideoTextAssessment with four arguments, while chapterId = "c1" calls
        // updateStreamVideoTextChapterLesson with "c1" placed between taskId and request.
        emit(
            if (chapterId == null) {
                networkService.updateStreamVideoTextAssessment(streamId, moduleId, taskId, request)
            } else {
                // In this branch chapterId is smart-cast to a non-null String, which lets it be
                // passed to the chapter endpoint.
                networkService.updateStreamVideoTextChapterLesson(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    request
                )
            }
        )
    })

    fun submitJumbleProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        request: JumbleLessonProgressRequest
    ): Flow<Any?> = JumbleProgressFlow(flow{
        // Uses the same null test as submitVideoTextHtmlProgress, routed to the jumble endpoints.
        // Only one of the two requests is sent per collection.
        emit(
            if (chapterId == null) {
                networkService.updateStreamJumbleAssessment(streamId, moduleId, taskId, request)
            } else {
                networkService.updateStreamJumbleChapterLesson(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    request
                )
            }
        )
    })

    fun submitQuizProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        request: QuizLessonProgressRequest
    ): Flow<Any?> = QuizProgressFlow(flow{
        // Quiz progress follows the same rule. With no chapter id the assessment is updated;
        // otherwise the chapter-lesson update runs with chapterId after taskId.
        emit(
            if (chapterId == null) {
                networkService.updateStreamQuizAssessment(streamId, moduleId, taskId, request)
            } else {
                networkService.updateStreamQuizChapterLesson(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    request
                )
            }
        )
    })

    fun submitCodeProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        request: VelmeVoProgressRequest
    ): Flow<Any?> = CodeProgressFlow(flow{
        // Takes a VelmeVoProgressRequest and picks the code endpoint by the same chapterId null
        // check as the other chapter-aware submit methods.
        emit(
            if (chapterId == null) {
                networkService.updateStreamCodeAssessment(streamId, moduleId, taskId, request)
            } else {
                networkService.updateStreamCodeChapterLesson(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    request
                )
            }
        )
    })

    /**
     * Has no chapter branch. type is the first parameter here but is passed fourth to
     * updateExtraClassProgress, after taskId, so the two argument orders differ.
     */
    fun submitExtraClassProgress(
        type: String,
        streamId: String,
        moduleId: String,
        taskId: String,
        request: ExtraClassProgressRequest
    ): Flow<Any?> = ExtraClassProgressFlow(flow{
        emit(networkService.updateExtraClassProgress(streamId, moduleId, taskId, type, request))
    })

    //Collectors
    class ExtraClassProgressFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        // Builds a fresh ExtraClassProgressCollector around the downstream collector on every
        // call. Each collection therefore re-runs rawFlow and the network call behind it.
        override suspend fun collect(collector: FlowCollector<Any?>) {
            rawFlow.collect(ExtraClassProgressCollector(collector))
        }
    }
    class ExtraClassProgressCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            // Only data is forwarded; every other field of BaseResponse is dropped here and never
            // reaches the caller.
            collector.emit(value.data)
        }
    }

    class CodeProgressFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        /**
         * Collection is delegated straight to rawFlow. Cancelling the downstream collector cancels
         * the pending updateStreamCode call as well.
         */
        override suspend fun collect(collector: FlowCollector<Any?>) {
            rawFlow.collect(CodeProgressCollector(collector))
        }
    }
    class CodeProgressCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            // A null data is emitted as null rather than skipped, so collectors of
            // submitCodeProgress must accept a null element.
            collector.emit(value.data)
        }
    }

    class QuizProgressFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Follows the same wrapping pattern: the quiz response flow is collected through
            // QuizProgressCollector, with no buffering or context switch added.
            rawFlow.collect(QuizProgressCollector(collector))
        }
    }
    class QuizProgressCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            // The downstream emit runs inline in the upstream emit, so the request flow stays
            // suspended until the caller has handled the payload.
            collector.emit(value.data)
        }
    }

    class JumbleProgressFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Each submitted jumble flow emits once upstream, so this collection yields exactly
            // one item to the caller.
            rawFlow.collect(JumbleProgressCollector(collector))
        }
    }
    class JumbleProgressCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class VideoTextHtmlProgressFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Any exception from the video, text or HTML update propagates out of this collect
            // call to whoever collected the flow.
            rawFlow.collect(VideoTextHtmlProgressCollector(collector))
        }
    }
    class VideoTextHtmlProgressCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class PageDataFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the report-card response returned by fetchPage.
            rawFlow.collect(PageDataCollector(collector))
        }
    }

    class PageDataCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            // data is typed Any? after the star projection, so callers must cast it to the page
            // model they expect.
            collector.emit(value.data)
        }
    }

    class TaskDataFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the task response for fetchTasks.
            rawFlow.collect(TaskDataCollector(collector))
        }
    }

    class TaskDataCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class ChapterDataFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the chapter lessons response for fetchChapter.
            rawFlow.collect(ChapterDataCollector(collector))
        }
    }

    class ChapterDataCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class HomeDataFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the curriculum list response for fetchHome.
            rawFlow.collect(HomeDataCollector(collector))
        }
    }

    class HomeDataCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class LessonByIdFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the curriculum stream response for fetchLessonById.
            rawFlow.collect(LessonByIdCollector(collector))
        }
    }

    class LessonByIdCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class CurriculumFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the curriculum preview response for fetchCurriculum.
            rawFlow.collect(CurriculumCollector(collector))
        }
    }

    class CurriculumCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            collector.emit(value.data)
        }
    }

    class ModuleDataFlow(private val rawFlow: Flow<BaseResponse<*>>): Flow<Any?>{
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Unwraps the module response for fetchModule.
            rawFlow.collect(ModuleDataCollector(collector))
        }
    }

    class ModuleDataCollector(private val collector: FlowCollector<Any?>): FlowCollector<BaseResponse<*>>{
        override suspend fun emit(value: BaseResponse<*>) {
            // Like every collector here, it passes value.data on unchanged, with no validation or
            // mapping of the payload.
            collector.emit(value.data)
        }
    }
}

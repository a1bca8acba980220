/*
 * Wraps each ApiService call for lesson, curriculum and progress data in a cold Flow that emits
 * one response and maps it to the part callers use. Nothing is sent until a flow is collected, and
 * each collection repeats the request. No flow here catches errors, so an exception from a service
 * call reaches the collector.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.VelmeVoProgressRequest
import com.fendavo.data.remote.request.JumbleLessonProgressRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.UpdatePersonalisedCurriculumPathsRequest
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides the injected ApiService, so its methods need no call order.
 */
class LessonRemoteSource(private val networkService: ApiService) {
    /**
     * Arguments pass through unchanged in subject, topic, chapter order, and the flow emits the
     * response's data field.
     */
    fun getConceptLessons(subjectId: String, topicId: String, chapterId: String) = flow {
        emit(networkService.getSubjectChapterLessons(subjectId, topicId, chapterId))
    }.map { it.data }

    /**
     * Unwraps two levels, data then sections, so collectors get the section list itself.
     */
    fun getProgrammingCodeSections(programmingCode: String) = flow {
        emit(networkService.getCourseTagSections(programmingCode))
    }.map { it.data.sections }

    fun getProgrammingCodeCourseSection(programmingCode: String, courseSection: String) = flow {
        emit(networkService.getProgrammingCourseTagSection(programmingCode, courseSection))
    }.map { it.data }

    fun getCurriculumSections() = flow {
        emit(networkService.getCurriculumSections())
    }.map { it.data.sections }

    fun getGradeCurriculum() = flow {
        emit(networkService.getMyGradeCurriculum())
    }.map { it.data }

    /**
     * Reads the personalised curriculum paths endpoint, the resource that
     * updatePersonalisedCurriculumPaths writes.
     */
    fun getBaseData() = flow {
        emit(networkService.getPersonalisedCurriculumPaths())
    }.map { it.data }

    /**
     * The request object is sent only when the returned flow is collected, and collecting twice
     * submits the progress twice.
     */
    fun submitVelmeVoProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        velmeVoProgressRequest: VelmeVoProgressRequest
    ) = flow {
        emit(
            networkService.updateSubjectVelmeVo(
                subjectId,
                topicId,
                chapterId,
                velmeVoProgressRequest
            )
        )
    }.map { it.data }

    fun submitJumbleLessonProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        jumbleLessonProgressRequest: JumbleLessonProgressRequest
    ) = flow {
        emit(
            networkService.updateSubjectJumbleLesson(
                subjectId,
                topicId,
                chapterId,
                jumbleLessonProgressRequest
            )
        )
    }.map { it.data }

    /**
     * Maps to message rather than data, so collectors get the server's text reply and not an
     * updated path object.
     */
    fun updatePersonalisedCurriculumPaths(personalisedPath: UpdatePersonalisedCurriculumPathsRequest) =
        flow {
            emit(
                networkService.updatePersonalisedCurriculumPaths(
                    personalisedPath
                )
            )
        }
            .map { it.message }

    fun submitQuizLessonProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        quizLessonProgressRequest: QuizLessonProgressRequest
    ) = flow {
        emit(
            networkService.updateSubjectQuizLessonProgress(
                subjectId,
                topicId,
                chapterId,
                quizLessonProgressRequest
            )
        )
    }.map { it.data }

    /**
     * Same collect-to-send rule as the other submit methods, for video, text and HTML lessons.
     */
    fun submitVideoTextHtmlLessonProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest
    ) = flow {
        emit(
            networkService.updateSubjectVideoTextLesson(
                subjectId,
                topicId,
                chapterId,
                videoTextHtmlLessonProgressRequest
            )
        )
    }.map { it.data }
}

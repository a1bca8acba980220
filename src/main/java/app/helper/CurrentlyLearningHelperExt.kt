package app.helper

import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Subject
import java.util.WeakHashMap

// The all-subjects screen's part of the learning state, kept beside the shared helper (one per app graph).
private class SubjectsState {
    var subjects: List<Subject>? = null
    var subjectId: String? = null
    var lastChapter: String? = null
    var hasProfile = false
    val certificates = HashMap<String, Certificate>()
}

private val states = WeakHashMap<CurrentlyLearningHelper, SubjectsState>()
private val CurrentlyLearningHelper.state get() = states.getOrPut(this) { SubjectsState() }

fun CurrentlyLearningHelper.setSubjects(subjects: List<Subject>) { state.subjects = subjects }
fun CurrentlyLearningHelper.hasSubjects() = state.subjects != null
fun CurrentlyLearningHelper.getSubjects(): List<Subject> = state.subjects.orEmpty()
fun CurrentlyLearningHelper.getSubject(id: String): Subject = getSubjects().single { it.id == id }
fun CurrentlyLearningHelper.setSubjectId(id: String) { state.subjectId = id }
fun CurrentlyLearningHelper.getCurrentSubjectId(): String? = state.subjectId
fun CurrentlyLearningHelper.setLastChapter(resUrl: String) { state.lastChapter = resUrl }
fun CurrentlyLearningHelper.setHasProfile(has: Boolean) { state.hasProfile = has }

/** Drops the subject selection so a new one can be marked. */
fun CurrentlyLearningHelper.clearSelection() = getSubjects().forEach { it.isCurrent = false }

/** Forgets the saved certificates, which belong to the subjects loaded before. */
fun CurrentlyLearningHelper.clear() = state.certificates.clear()

fun CurrentlyLearningHelper.getCertificate(subjectId: String): Certificate? =
    state.certificates[subjectId] ?: state.subjects?.firstOrNull { it.id == subjectId }?.certificate

fun CurrentlyLearningHelper.saveCertificate(subjectId: String, certificate: Certificate) {
    state.certificates[subjectId] = certificate
}

/** What to finish before a locked item of the topic opens: its current chapter, else its current project. */
fun CurrentlyLearningHelper.getLockedPair(subjectId: String?, topicId: String?): Pair<Chapter?, Project?>? =
    state.subjects?.firstOrNull { it.id == subjectId }?.topics?.firstOrNull { it.id == topicId }
        ?.let { topic -> Pair(topic.chapters.firstOrNull { it.isCurrent }, topic.projects.firstOrNull { it.isCurrent }) }

/** The same, for the subject's current topic. */
fun CurrentlyLearningHelper.getLockedTopic(subjectId: String?): Pair<Chapter?, Project?>? =
    state.subjects?.firstOrNull { it.id == subjectId }?.topics?.firstOrNull { it.isCurrent }?.id
        ?.let { getLockedPair(subjectId, it) }

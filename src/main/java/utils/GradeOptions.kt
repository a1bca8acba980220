package utils

import com.fendavo.data.model.CheckPoint
import com.fendavo.data.model.ShareRankCheckpointData

/** The choices the app offers; the app languages are those the language screens handle. */
object GradeOptions {
    fun appLanguages(): List<String> = listOf("en", "hi", "te", "ta")

    /** The certificate tabs: course certificates first, then competition certificates. */
    fun defaultSections(): List<String> = listOf("Courses", "Competitions")

    /** "Class 1" .. "Class 12", then "Others" (grade 0). */
    fun getGradeLabels(): List<String> = (1..12).map { "Class $it" } + "Others"

    val grades: List<String> get() = getGradeLabels()

    /** The quiz ranks that offer the share-rank sheet once each, from the top 100 down to the top spot; none shown yet. */
    fun defaultCheckpoints(): ShareRankCheckpointData =
        ShareRankCheckpointData(listOf(100L, 50L, 10L, 1L).map { CheckPoint(it, false) })
}

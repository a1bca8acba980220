package app.util

/**
 * The lesson categories the lesson pager can show; value is the lesson's category as served.
 */
enum class SupportedLessonType(val value: String) {
    CONCEPT_VIDEO("VIDEO"),
    TEXT_IMAGE("TEXT_IMAGE"),
    HTML("HTML"),
    BLOCKS_LESSON("CODE"),
    JAVASCRIPT_LESSON("JAVASCRIPT"),
    QUIZ("QUIZ"),
    JUMBLE("JUMBLE")
}

package util

enum class ContentType {
    QUIZ,
    VIDEO,
    VIDEO_EXTRA_SESSION,
    VIDEO_MASTERCLASS
}

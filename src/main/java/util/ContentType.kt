package util

enum class ContentType {
    QUIZ,
    VIDEO,
    CODE,
    VIDEO_EXTRA_SESSION,
    VIDEO_MASTERCLASS
}

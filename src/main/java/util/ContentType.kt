package util

enum class ContentType {
    QUIZ,
    VIDEO,
    CODE
}

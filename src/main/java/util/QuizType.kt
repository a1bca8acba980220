package util

// The quiz categories this version can render; a quiz of any other category needs an app update.
enum class QuizType {
    MULTIPLE_CHOICE,
    BOOLEAN
}

package app.util

/**
 * Whether a [Resource] holds a result or an error.
 */
enum class ResultStatus {
    SUCCESS,
    ERROR
}

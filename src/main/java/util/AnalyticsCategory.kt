package util

enum class AnalyticsCategory {
    QUIZ_PACK,
    APPS_GAMES,
    PAID_CURRICULUM
}

package utils

/** The settings rows whose taps are logged, with the option name the log carries. */
enum class SettingsClickEvent(val value: String) {
    APP_LANGUAGE("app_language"),
    VIDEO_LANGUAGE("video_language"),
    RATE_US("rate_us"),
    IN_APP_UPDATE("in_app_update"),
    PRIVACY_POLICY("privacy_policy"),
    AUDIO_ASSISTANCE("audio_assistance"),
}

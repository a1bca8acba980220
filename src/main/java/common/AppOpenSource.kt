package common

/** Where an app open came from, as tracked with it. */
enum class AppOpenSource(val value: String) {
    APP_ICON("APP_ICON"),
    HANDLED_DEEP_LINK("HANDLED_DEEP_LINK"),
    NOT_HANDLED_DEEP_LINK("NOT_HANDLED_DEEP_LINK"),
    MOENGAGE_NOTIFICATION("MOENGAGE_NOTIFICATION")
}

package common

/** The action an app open asks for (the APP_OPEN_ACTION extra). */
enum class NavigationSource(val value: String) {
    LAUNCH_APP("LAUNCH_APP"),
    HANDLE_DEEPLINK("HANDLE_DEEPLINK")
}

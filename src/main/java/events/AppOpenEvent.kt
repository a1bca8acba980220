package events

/** Asks the screen to open the details of this app. */
class AppOpenEvent(val appId: String?)

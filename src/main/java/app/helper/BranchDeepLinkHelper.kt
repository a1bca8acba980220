package app.helper

import app.home.model.BranchDeepLinkMetaData

/** Holds the deep link that the Branch session callback publishes until a screen consumes it. */
class BranchDeepLinkHelper {
    var deepLinkData: BranchDeepLinkMetaData? = null
        private set

    var isEventHandled = false
        private set

    /** Called on every session callback, before any publish. */
    fun prepare() {
        isEventHandled = true
    }

    fun publish(data: BranchDeepLinkMetaData) {
        deepLinkData = data
    }

    fun hasDeepLink(): Boolean = deepLinkData != null

    fun clear() {
        deepLinkData = null
        isEventHandled = false
    }
}

package routing

import deeplink.DeepLink

/** A resolved link, under the names the splash screen reads. */
typealias DeeplinkResult = DeepLink

val DeepLink.isHandled: Boolean get() = handled

val DeepLink.activityName: String get() = nextScreen

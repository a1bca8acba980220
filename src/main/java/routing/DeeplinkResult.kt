package routing

import deeplink.DeepLink

/** A resolved link, under the names the splash screen reads. */
typealias DeeplinkResult = DeepLink

val DeepLink.isHandled: Boolean get() = handled

val DeepLink.activityName: String get() = nextScreen

/** The same link under the names the deep-link screen reads. */
val DeepLink.isSuccess: Boolean get() = handled

val DeepLink.destination: String get() = nextScreen

val DeepLink.params: List<String>? get() = pathSegments

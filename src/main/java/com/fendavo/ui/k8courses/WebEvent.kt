/*
 * Lists, as one sealed type, the requests a courses page can make of the app, so a when over
 * WebEvent can cover every case without an else branch. Requests that carry values are classes
 * holding them. The others are single objects, compared by identity.
 */
package com.fendavo.ui.k8courses

/**
 * What the courses page asks the app to do through JsBridge.
 */
sealed class WebEvent {
    class LiveClassPlayer(val id: String) : WebEvent()
    class VideoPlayer(val id: String) : WebEvent()
    object BackVideo : WebEvent()
    class OrientationEvent(val fullScreen: Boolean) : WebEvent()
    class Download(val url: String, val name: String) : WebEvent()
    object ReloadWebview : WebEvent()
    object ContinueLearning : WebEvent()
    class UrlEvent(val url: String) : WebEvent()
    class RazorpayPayment(val payload: RazorpayPayload) : WebEvent()
    class CopyToClipboard(val url: String) : WebEvent()
    class StartTest(val code: String) : WebEvent()
    object TrackPaymentsDialogOpen : WebEvent()
}

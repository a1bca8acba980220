// A stand-in for the YouTube Android Player API's YouTubeInitializationResult (that API is in no registry
// here); not the vendor's code.
package com.google.android.youtube.player

enum class YouTubeInitializationResult {
    // There is no YouTube service on this device to play through.
    SERVICE_MISSING
}

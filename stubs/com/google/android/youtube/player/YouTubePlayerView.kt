// A stand-in for the YouTube Android Player API's YouTubePlayerView (that API is in no registry here); not
// the vendor's code. There is no YouTube service here to play through, so the view stays empty and
// initialising it fails.
package com.google.android.youtube.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), YouTubePlayer.Provider {

    override fun initialize(developerKey: String?, listener: YouTubePlayer.OnInitializedListener) {
        post { listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING) }
    }
}

// A stand-in for the YouTube Android Player API's YouTubeBaseActivity (that API is in no registry here);
// not the vendor's code.
package com.google.android.youtube.player

import android.app.Activity

open class YouTubeBaseActivity : Activity()

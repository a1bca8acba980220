/*
 * Lists five media playback states: playing, paused, ended, buffering and ready.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer

enum class MediaPlaybackState { PLAYING, PAUSED, ENDED, BUFFERING, READY }

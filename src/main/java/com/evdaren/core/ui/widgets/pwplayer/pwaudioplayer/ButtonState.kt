/*
 * Two internal button states, Pressed or Idle, switched by bounceClick.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer

internal enum class ButtonState { Pressed, Idle }

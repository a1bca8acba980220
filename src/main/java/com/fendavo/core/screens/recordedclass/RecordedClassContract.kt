/*
 * Declares the state, incoming events and one-off outgoing effects for a recorded-class screen.
 * State holds the url, an optional requested orientation and two permission flags. Events bring in
 * load, link, download, orientation and permission requests. Effects send out exit, link and
 * download actions.
 */
package com.fendavo.core.screens.recordedclass

import com.fendavo.core.screens.web.Orientation

interface RecordedClassContract {
  /**
   * Defaults give an empty url, no orientation request and both permissions off.
   */
  data class State(
    val url: String = "",
    val requestedOrientation: Orientation? = null,
    val micPermission: Boolean = false,
    val cameraPermission: Boolean = false,
  )

  sealed class Event {
    data object Exit : Event()

    data class OpenLink(val link: String) : Event()

    data class LoadData(
      val url: String,
      val requiresAuth: Boolean,
      val batchId: String,
      val scheduleId: String,
    ) : Event()

    data class DownloadFile(
      val name: String,
      val url: String,
    ) : Event()

    data class ChangeOrientation(val orientation: Orientation) : Event()
    data class UpdatePermissions(
      val micPermission: Boolean,
      val cameraPermission: Boolean,
    ) : Event()
  }

  sealed class Effect {
    data object Exit : Effect()

    data class OpenLink(val link: String) : Effect()

    data class DownloadFile(
      val name: String,
      val url: String,
    ) : Effect()
  }
}

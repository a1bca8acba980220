/*
 * Defines the web screen's state, the events the view sends in, and the effects it sends back out.
 * Three events share their names with effects.
 */
package com.fendavo.core.screens.web

interface GenericWebContract {
	data class State(
		val url: String = "",
		val requestedOrientation: Orientation? = null
	)

	sealed class Event {
		data class LoadData(val url: String, val requiresAuth: Boolean) : Event()
		data class OpenLink(val link: String) : Event()
		/**
		 * The OnBackPressed effect is an object with no fields, so closingMsg cannot travel in it.
		 */
		data class OnBackPressed(val closingMsg: String? = null) : Event()
		data class DownloadFile(val name: String, val url: String) : Event()
		data class ChangeOrientation(val orientation: Orientation) : Event()
	}

	sealed class Effect {
		data class OpenLink(val link: String) : Effect()
		data object OnBackPressed : Effect()
		data class DownloadFile(val name: String, val url: String) : Effect()
	}
}

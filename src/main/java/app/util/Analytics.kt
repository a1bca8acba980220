package app.util

import app.remote.repository.AppConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Static look-ups for screens that have no repository at hand. */
object Analytics {

    /** The video languages offered, as remote config lists them (its default when none is fetched). */
    fun supportedLanguages(): List<String> = AppConfig(FirebaseRemoteConfig.getInstance()).getVideoLanguageList()
}

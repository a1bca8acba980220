// A stand-in for firebase-config's FirebaseRemoteConfig (firebase-config is not served here); not the
// vendor's code. The config server is the backend replacement that the "fendavo.server" setting names
// (GET firebase/remote-config: the served values); without that setting there is no server and a fetch
// fails. Fetched values, once activated, win over the defaults the app sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    // The stand-in fetches on each call, so there is no fetch interval for the settings to govern.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Fetches the served values on a worker thread and activates them; true when they changed what was active. */
    fun fetchAndActivate(): Task<Boolean> {
        val server = System.getProperty("fendavo.server")
            ?: return Tasks.forException(IllegalStateException("no config server"))
        val result = TaskCompletionSource<Boolean>()
        Thread {
            try {
                val data = JSONObject(URL("$server/firebase/remote-config").readText()).getJSONObject("data")
                val served = data.keys().asSequence().associateWith { data.get(it).toString() }
                val changed = served != activated
                activated.clear()
                activated.putAll(served)
                result.setResult(changed)
            } catch (e: Exception) {
                result.setException(e)
            }
        }.start()
        return result.task
    }

    fun getValue(key: String) = FirebaseRemoteConfigValue(activated[key] ?: defaults[key])

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

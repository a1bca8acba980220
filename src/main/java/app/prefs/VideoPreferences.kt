package app.prefs

import android.content.SharedPreferences

// ── Preference Key Constants ───────────────────────────────────────────────────
private const val PREF_KEY_VIDEO_ACCESS_TOKEN = "PREF_KEY_VIDEO_ACCESS_TOKEN"

/**
 * Video preferences: the video access token and values stored under a key id.
 */
class VideoPreferences(private val prefs: SharedPreferences) {

    val videoAccessToken: String?
        get() = prefs.getString(PREF_KEY_VIDEO_ACCESS_TOKEN, null)

    fun setVideoAccessToken(videoToken: String) = prefs.edit().putString(PREF_KEY_VIDEO_ACCESS_TOKEN, videoToken).apply()


    /**
     * kid is the stored key itself, so a kid equal to PREF_KEY_VIDEO_ACCESS_TOKEN would read or
     * overwrite the video token.
     */
    fun getValue(kid: String): String? {
        return prefs.getString(kid, null)
    }

    fun setValue(kid: String, key: String) = prefs.edit().putString(kid, key).apply()


    companion object
}

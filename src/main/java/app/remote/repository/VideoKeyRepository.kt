package app.remote.repository

import app.network.ApiService

/**
 * Keeps, for the life of the process, the player's session token and the ClearKey licences already
 * fetched through ApiService (key id -> licence JSON), so a key is requested once per video.
 */
class VideoKeyRepository(private val networkService: ApiService) {
    private val decryptionKeys = HashMap<String, String>()
    private var videoToken: String? = null

    @Synchronized
    fun getDecryptionKey(keyId: String): String? = decryptionKeys[keyId]

    @Synchronized
    fun saveDecryptionKey(keyId: String, value: String) {
        decryptionKeys[keyId] = value
    }

    fun getVideoToken(): String? = videoToken

    fun saveVideoToken(videoToken: String) {
        this.videoToken = videoToken
    }
}

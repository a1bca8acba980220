/*
 * Answers Clear Key license requests by reading the key id from the request JSON and returning a
 * stored license for it when one exists. Otherwise it requests an otp through the video
 * repository, decodes it with the access token, and wraps it into a license JSON that is stored
 * and returned. The work runs inside runBlocking because the callback must return bytes
 * synchronously. When neither path gives a license, the request fails with an IOException.
 */
package app.player

import android.content.Context
import app.codec.XorCodec
import app.remote.repository.VideoAccessRepository
import app.remote.repository.VideoKeyRepository
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.gson.JsonParser
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ClearKeyDrmCallback(
    private val context: Context,
    private val videoRepository: VideoAccessRepository,
    private val videoTokenRepository: VideoKeyRepository,
    private val videoAccessToken: String
    )
    : MediaDrmCallback {
    /**
     * String.format fills this with the key first and the key id second, which matches the
     * argument order at the format call below.
     */
    private val licenseTemplate = "{\"keys\":[{\"kty\":\"oct\",\"k\":\"%s\",\"kid\":\"%s\"}],\"type\":\"temporary\"}"
    /**
     * Returns an empty response, so no provisioning server is contacted.
     */
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        return ByteArray(0)
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val requestData = request.data
        var response: String? = null
        runBlocking {
            val requestBodyJson = JsonParser.parseString(String(requestData, Charsets.UTF_8))
            // Key id taken from the request's "kids" entry
            val keyId = requestBodyJson.asJsonObject.getAsJsonArray("kids").asString

            val decryptionKey = videoTokenRepository.getDecryptionKey(keyId)
            response = decryptionKey
            // A stored value is the full license JSON saved further down, so it is returned as is,
            // with no network call.
            if (decryptionKey != null) return@runBlocking

            withContext(Dispatchers.IO){
                val decodedKeyString = XorCodec.decodeBase64Utf8(keyId)
                // A null from encrypt leaves the block with response still null, which ends in the
                // IOException below.
                val encryptedKeyId = XorCodec.encrypt(videoAccessToken, decodedKeyString) ?: return@withContext
                val otpResult = OtpRequester(videoRepository)
                    .requestOtp(encryptedKeyId, videoAccessToken)
                val otp = otpResult.toResponseOtpOrNull()
                val raw = if (otp != null) {
                    XorCodec.decrypt(videoAccessToken, otp)
                } else return@withContext

                // Clear Key expects base64url-encoded keys
                val keyIdAndKey = String.format(licenseTemplate, XorCodec.hexToBase64Url(raw), keyId)
                response = keyIdAndKey

                // The license is saved under the same key id, so the next request for that id is
                // answered by the lookup above.
                videoTokenRepository.saveDecryptionKey(keyId = keyId, value = keyIdAndKey)

            }
        }

        // No cached key and no otp: the key request fails as a failed fetch does
        return (response ?: throw IOException("No clear key for key id")).toByteArray(Charsets.UTF_8)
    }
}

package com.moengage.core.internal.security

import com.moengage.core.internal.model.IntegratedModule
import com.moengage.core.internal.crypto.CipherText
import com.moengage.core.internal.crypto.PlainText
import androidx.annotation.Keep
import com.moengage.core.internal.compliance.ModuleHandler
import javax.crypto.SecretKey

@Keep
internal interface SecurityHandler : ModuleHandler {

    /**
     * Processes the given text.
     * @param text text which has to be processed.
     * @return {@link CipherText} object containing the result
     */
    fun cryptoText(text: PlainText): CipherText

    /**
     * Method will encrypt [bytes] using secret key passed
     * @param secret The key which will be used for encryption.
     * @param bytes Array of bytes to be encrypted.
     * @return Encrypted string
     */
    fun encryptUsingSecretKey(secret: SecretKey, bytes: ByteArray): String?

    /**
     * Method will decrypt [text] with secret key passed
     * @param secret The key which will be used for decryption.
     * @param text String to be decrypted.
     * @return Decrypted data as ByteArray
     */
    fun decryptUsingSecretKey(secret: SecretKey, text: String): ByteArray

    /**
     * Get the module information, needs to be overridden by the implementation
     * and return the correct value
     */
    override fun getModuleInfo(): List<IntegratedModule>
}

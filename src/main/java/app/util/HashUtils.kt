/*
 * Produces a lowercase hex MD5 digest of a string's UTF-8 bytes, two digits per byte. A failure is
 * logged and gives an empty string.
 */
package app.util

import java.security.MessageDigest

fun ByteArray.toHex(): String {
    return this.joinToString("") { "%02x".format(it) }
}

fun String.md5(): String {
    return try {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(this.toByteArray())
        return digest.toHex()
    } catch (exception: Exception) {
        logThrowable(Throwable("String.toMD5 exception: $exception"))
        ""

    }
}

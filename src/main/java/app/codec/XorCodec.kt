/*
 * Applies repeating-key XOR to text and carries the result as Base64: encrypt XORs each character
 * code with a key character, narrows each result to one byte and Base64-encodes it, while decrypt
 * decodes Base64 to signed byte values and XORs them with the same key. Hex and UTF-8 conversions
 * are standalone helpers.
 */
package app.codec

import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.binary.StringUtils
import java.nio.ByteBuffer
import org.apache.commons.codec.DecoderException

object XorCodec {
    fun decodeBase64Utf8(base64: String?): String {
        return StringUtils.newStringUtf8(Base64.decodeBase64(base64))
    }

    fun ByteArray.toIntArray(): IntArray {
        // Bytes are signed, so values above 127 become negative ints, e.g. 0xFF becomes -1.
        return map { it.toInt() }.toIntArray()
    }

    private fun IntArray.toByteString(): String {
        val byteBuffer = ByteBuffer.allocate(size)
        forEach { byte ->
            byteBuffer.put(byte.toByte())
        }
        return Base64.encodeBase64String(byteBuffer.array())
    }

    // base64 to int array
    fun base64ToInts(string: String): IntArray {
        return Base64.decodeBase64(string).toIntArray()
    }

    fun hexToBase64Url(hex: String?): String {
        try {
            val byteArray = Hex.decodeHex(
                hex?.toCharArray()
            )
            return Base64.encodeBase64URLSafeString(byteArray).replace("=", "")
        } catch (e: DecoderException) {
            e.printStackTrace()
        }
        // Reached only when hex decoding fails, after the exception is printed.
        return ""
    }

    fun decrypt(key: String, encodedText: String): String {
        return base64ToInts(encodedText).xorToString(key)
    }

    fun encrypt(inputKey: String?, inputText: String?): String {
        // A null or empty key or text yields an empty string rather than an error.
        if (inputKey.isNullOrEmpty() || inputText.isNullOrEmpty()) return ""
        val intKey = inputKey.xorToInts(inputText)
        return intKey.toByteString()
    }

    fun IntArray.xorToString(key: String): String {
        var result = ""
        this.forEachIndexed { index, vByt ->
            result += (vByt xor key[index % (key.length - 1)].code).toChar()
        }
        return result
    }

    fun String.xorToInts(data: String): IntArray {
        return data.mapIndexed { index, vByt ->
            vByt.code xor this[index % (this.length - 1)].code
        }.toIntArray()
    }
}

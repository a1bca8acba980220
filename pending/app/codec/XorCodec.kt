package app.codec

import Th.a_2
import Th.c_2
import java.nio.ByteBuffer
import shaded.org.apache.commons.codec.DecoderException

object XorCodec {
    fun decodeBase64Utf8(base64: String?): String {
        return c_2.e(a_2.o(base64))
    }

    fun ByteArray.toIntArray(): IntArray {
        return map { it.toInt() }.toIntArray()
    }

    private fun IntArray.toByteString(): String {
        val byteBuffer = ByteBuffer.allocate(size)
        forEach { byte ->
            byteBuffer.put(byte.toByte())
        }
        return a_2.s(byteBuffer.array())
    }

    // base64 to int array
    fun base64ToInts(string: String): IntArray {
        return a_2.o(string).toIntArray()
    }

    fun hexToBase64Url(hex: String?): String {
        try {
            val byteArray = c_2.a(
                hex?.toCharArray()
            )
            return a_2.t(byteArray).replace("=", "")
        } catch (e: DecoderException) {
            e.printStackTrace()
        }
        return ""
    }

    fun decrypt(key: String, encodedText: String): String {
        return base64ToInts(encodedText).xorToString(key)
    }

    fun encrypt(inputKey: String?, inputText: String?): String {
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

/*
 * MD5-hashes a string's bytes into lowercase hex; any exception yields an empty string.
 */
package com.fendavo.util

import java.security.MessageDigest

fun String.toMD5(): String {
    return try {
        MessageDigest.getInstance("MD5")
            .digest(this.toByteArray())
            .toHex()
    } catch (e: Exception) {
        ""
    }
}

/**
 * Negative bytes format unsigned (-1 becomes ff), so each byte gives two digits.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

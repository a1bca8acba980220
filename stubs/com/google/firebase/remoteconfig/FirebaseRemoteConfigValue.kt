// A stand-in for firebase-config's FirebaseRemoteConfigValue (firebase-config is not served here); not
// the vendor's code. A key with no value reads as "", false or 0.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    fun asBoolean(): Boolean = value?.trim().equals("true", ignoreCase = true)

    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
}

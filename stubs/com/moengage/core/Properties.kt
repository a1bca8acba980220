// A stand-in for the MoEngage SDK's Properties (the MoEngage SDK is not served here); not the vendor's
// code. The attributes of one event.
package com.moengage.core

class Properties {
    val attributes = mutableMapOf<String, Any?>()

    fun addAttribute(name: String, value: Any?): Properties {
        attributes[name] = value
        return this
    }
}

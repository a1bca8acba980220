/*
 * Holds a user's identity and serializes it to a JSON object.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

data class User(
    val email: String?,
    val mobile: String?,
    val name: String?,
    val uid: String
) {
    /**
     * Null email, mobile or name keys are left out of the JSON entirely rather than written as
     * null, while uid is always put.
     */
    fun toJson(): JSONObject {
        val userJson = JSONObject()
        if (email != null) {
            userJson.put("email", email)
        }
        if (mobile != null) {
            userJson.put("mobile", mobile)
        }
        if (name != null) {
            userJson.put("name", name)
        }
        userJson.put("uid", uid)
        return userJson
    }
}

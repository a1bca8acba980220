/*
 * Fluent wrapper that writes key-value pairs into a single JSONObject. It uses the caller's
 * object, which is then changed in place, or a new one. Each put returns the builder so calls
 * chain, and json exposes the result.
 */
package core.util

import org.json.JSONArray
import org.json.JSONObject

internal class JsonBuilder(jsonObject: JSONObject? = null) {

    val json: JSONObject = jsonObject ?: JSONObject()

    fun putBoolean(key: String, value: Boolean): JsonBuilder {
        // Writing an existing key replaces its value.
        json.put(key, value)
        return this
    }

    fun putInt(key: String, value: Int): JsonBuilder {
        json.put(key, value)
        return this
    }

    fun putArray(key: String, value: JSONArray): JsonBuilder {
        json.put(key, value)
        return this
    }

    fun putObject(key: String, value: JSONObject): JsonBuilder {
        json.put(key, value)
        return this
    }

    fun putLong(key: String, value: Long): JsonBuilder {
        json.put(key, value)
        return this
    }

    fun putString(key: String, value: String?): JsonBuilder {
        // In org.json, putting a null value removes the key, so putString(key, null) deletes any
        // existing entry.
        json.put(key, value)
        return this
    }
}
